/*
 * Keeps an editable list of NIF and company-name pairs on the "Major" page. The constructor calls
 * initialize only when the page exists. initialize builds two columns, three starting rows, key
 * handling and widths. validar flags an empty list, incomplete rows and repeated NIFs.
 */
package fme;

/**
 *
 * Lista das pessoas colectivas com as quais se tem o maior
 * volume de cooperacao
 */
class CBTabela_MajorCoop extends CBTabela {
    Frame_Major P;

    @Override
    public String getPagina() {
        return "Major";
    }

    CBTabela_MajorCoop() {
        tag = "MajorCoop";
        P = (Frame_Major) fmeApp.Paginas.getPage("Major");
        // Without the page initialize never runs, so started stays false and no table is built.
        if (P == null) return;
        initialize();
    }

    void initialize() {
        started = true;

        cols = new CHTabColModel[2];

        cols[0] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
        cols[1] = new CHTabColModel("design", "Designação Social", true, true, true, null);

        init_dados(3);
        init_handler(P.getJTable_MajorCoop());
        /* associa o assistente TableKeyListener a tabela e permite a edicao */
        P.getJTable_MajorCoop().addKeyListener(new TableKeyListener(this));
        handler.width = P.getJScrollPane_MajorCoop().getWidth() - 2;

        // The two width fractions cover 0.97 of the handler width.
        handler.set_col_text(0, 0.15, null);
        handler.set_col_text(1, 0.82, null);

    }

    void on_update(String tag, int nRow, String v) {
    }

    CHValid_Grp validar(CHValid_Grp err_list) {

        if (err_list == null) err_list = new CHValid_Grp(this, "Lista de empresas com quem coopera");

        if (isEmpty()) err_list.add_msg(new CHValid_Msg("major_coop", "Lista vazia"));

        for (int i = 0; i < dados.size(); i++) {

            /* linha incompleta */
            TabError[] e = isIncompletAll(i, "RR");
            for (int ii = 0; (e != null) && (ii < e.length); ii++) {
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
            }

        }

        /* campos com valores repetidos */
        if (!isUnique("nif")) err_list.add_msg(new CHValid_Msg("unique", "Não podem existir NIF's repetidos"));

        return err_list;
    }

}
