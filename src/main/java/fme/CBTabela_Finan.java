/*
 * Holds two calculated rows, investment (code 20) and eligible investment (code 21), with one
 * value column per year relative to ano_cand. There are 7 year columns, or 9 when the config key
 * reg_especial is "1". The constructor builds the layout and registers for ano_cand updates. Each
 * update renames the year columns and, for a four-character year outside XML reading, asks
 * CBData.QInv to recalculate. on_update only repaints the changed row.
 */
package fme;

/* CBTabela_Finan
 * Tag: Finan
 * Investimento e investimento elegível por ano (ano_cand-1 ... ano_cand+5, +7 em regime especial),
 * calculados pelo Quadro de Investimentos (CBTabela_QInv.calc_dados_projecto)
 */
class CBTabela_Finan extends CBTabela {
    Frame_Financ P;

    @Override
    public String getPagina() {
        return "Financ";
    }

    CBTabela_Finan() {
        tag = "Finan";

        P = (Frame_Financ) fmeApp.Paginas.getPage("Financ");
        if (P == null) return;
        started = true;

        // With n = 7 there are 9 columns: code, caption, val_p1, then val_0 to val_5.
        int n = "1".equals(CParseConfig.hconfig.get("reg_especial")) ? 9 : 7;
        cols = new CHTabColModel[2 + n];
        cols[0] = new CHTabColModel("codigo", "Código", true, false, false, null);
        cols[1] = new CHTabColModel("codigo_d", "Rubrica", false, false, true, null);
        // Column 2 is the year before ano_cand. Columns from 3 onward are val_0, val_1 and so on,
        // counting from ano_cand.
        cols[2] = new CHTabColModel("val_p1", "", true, false, true, CFLib.VLD_VALOR_0);
        for (int i = 3; i < cols.length; i++)
            cols[i] = new CHTabColModel("val_" + (i - 3), "", true, false, true, CFLib.VLD_VALOR_0);

        init_dados(2);
        init_handler(P.getJTable_Finan());
        P.getJTable_Finan().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_Finan().getWidth() - 2;

        handler.set_col_text(1, 0.24, null);
        // The caption column takes 24% of the width and the year columns share the remaining 76%
        // equally; with n = 7 each gets about 0.109.
        for (int i = 2; i < cols.length; i++)
            handler.set_col_text(i, 0.76 / n, "R");

        keyCol = 0;
        force_xml = true; /* valores calculados (colunas não editáveis) */
        ((String[]) dados.elementAt(0))[0] = "20";
        ((String[]) dados.elementAt(0))[1] = "Investimento";
        ((String[]) dados.elementAt(1))[0] = "21";
        ((String[]) dados.elementAt(1))[1] = "Investimento elegível";

        CBData.Params.bind_ano_cand_update(this);
        on_external_update("ano_cand");
    }

    /* linha da rubrica com o código dado */
    int h(int code) {
        // Returns the row index whose code text matches, or -1 when none does; for example, h(21)
        // gives 1.
        for (int i = 0; i < dados.size(); i++)
            if (((String[]) dados.elementAt(i))[0].equals(Integer.toString(code))) return i;
        return -1;
    }

    /* valores escritos diretamente pelo QInv: refrescar a linha */
    @Override
    void on_update(String col, int row, String v) {
        // Only repaints the row: the value is neither validated nor recalculated here.
        if (handler != null) handler.fireTableRowsUpdated(row, row);
    }

    @Override
    public void on_external_update(String tag) {
        if (!started || !tag.equals("ano_cand")) return;

        String s = CBData.Params.getByName("ano_cand").v;
        int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
        // With a four-character year, for example ano = 2020, column 2 is named 2019, column 3
        // 2020 and column 8 2025. Otherwise the labels are "Ano -1", "Ano 0", "Ano +1" and so on.
        for (int i = 2; i < cols.length; i++)
            cols[i].col_name = s.length() == 4 ? Integer.toString(ano + i - 3) : "Ano " + (i == 3 ? "0" : (i < 3 ? "-1" : "+" + (i - 3)));
        handler.repaint_col_names();
        // Recalculation runs only once the year has all four characters and not while
        // CBData.reading_xml is set.
        if (s.length() == 4 && !CBData.reading_xml) CBData.QInv.calc_dados_projecto();   // valores sob os novos anos
    }
}
