/*
 * Builds the single-row I&D indicator table on the "Indic" page. The constructor defines six
 * columns, prefills the row's id and label, wires key handling and widths, and registers for
 * ano_cand updates. on_external_update then retitles three year columns. validar reports empty
 * value cells.
 */
package fme;

class CBTabela_IndicIDT extends CBTabela {
    Frame_Indic P;

    @Override
    public String getPagina() {
        return "Indic";
    }

    CBTabela_IndicIDT() {
        tag = "IndicadoresIDT";

        // If the page is missing, construction stops with started false and no columns, rows or
        // handler, so on_external_update ignores later updates.
        P = (Frame_Indic) fmeApp.Paginas.getPage("Indic");
        if (P == null) return;
        started = true;

        cols = new CHTabColModel[6];
        cols[0] = new CHTabColModel("indicador", "Indicador (Id)", true, false, false, null);
        cols[1] = new CHTabColModel("indicador_d", "Indicador", true, false, true, null);
        cols[2] = new CHTabColModel("val_p2", "Ano -2", true, true, true, CFLib.VLD_VALOR_0);
        cols[3] = new CHTabColModel("val_p1", "Ano -1", true, true, true, CFLib.VLD_VALOR_0);
        cols[4] = new CHTabColModel("val_0", "Ano 0", true, true, true, CFLib.VLD_VALOR_0);
        cols[5] = new CHTabColModel("val_fim_proj", "No Ano de Conclusão<br>do Projeto", true, true, true, CFLib.VLD_VALOR_0);

        init_dados(1);
        init_handler(P.getJTable_IndicIDT());
        /* associa o assistente TableKeyListener a tabela e permite a edicao */
        P.getJTable_IndicIDT().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_IndicIDT().getWidth() - 2;

        // The width fractions for columns 1–5 add up to 1.0 (0.32 + 3×0.16 + 0.20); column 0 gets
        // none.
        handler.set_col_text(1, 0.32, null);
        handler.set_col_text(2, 0.16, "R");
        handler.set_col_text(3, 0.16, "R");
        handler.set_col_text(4, 0.16, "R");
        handler.set_col_text(5, 0.20, "R");

        // Row 0 gets the fixed id "51" and its label, which relies on init_dados(1) having created
        // that row.
        keyCol = 0;
        ((String[]) dados.elementAt(0))[0] = "51";
        ((String[]) dados.elementAt(0))[1] = "Total das despesas de I&D";

        /*
         * Bind aos seguintes updates
         */
        CBData.Params.bind_ano_cand_update(this);
    }

    public void on_external_update(String tag) {
        if (!started) return;

        /* ano candidatura selecionado */
        if (tag.equals("ano_cand")) {
            int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();

            // With ano_cand = N the headers become N-2, N-1 and N, while column 5 keeps its fixed
            // label.
            cols[2].col_name = Integer.toString(ano - 2);
            cols[3].col_name = Integer.toString(ano - 1);
            cols[4].col_name = Integer.toString(ano);
            handler.repaint_col_names();
        }
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this, "Indicadores de I&DT");

        for (int i = 0; i < dados.size(); i++) {
            // One mask character per column: R at positions 2–5 makes the four value columns
            // required, and the id and label columns are not checked.
            String mask="--RRRR";
            TabError[] e;

            /* linha incompleta */
            e = isIncompletAll(i, mask.toString());
            for (int ii = 0; (e != null) && (ii < e.length); ii++)
                err_list.add_msg(new CHValid_Msg("incomplet",
                        e[ii].msg("Linha %L incompleta: %T - %o")));

        }
        return err_list;
    }

}
