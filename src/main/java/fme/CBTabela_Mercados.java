/*
 * Manages the market-activity grid of the "Mercados" page. Ten columns pair a code with a
 * description for market type, good/service and country, followed by quantity and value before the
 * project and n_anos years after its end. on_update keeps each code and description in step
 * through the CTabelas lookups, and on_xml writes each description next to its code.
 * on_external_update relabels the year headers from ano_cand and dt_fim once bind_updates has
 * registered the table. validar requires the descriptions, the post-project figures on non-empty
 * rows, and the pre-project figures only when the activity start year calls for them.
 */
package fme;

class CBTabela_Mercados extends CBTabela {

    @Override
    public String getPagina() {
        return "Mercados";
    }

    int tab_index = 0;
    /**
     * Three years when the "extensao" setting is "i20", otherwise one; the value feeds the
     * post-project headers and column names.
     */
    int n_anos = (CParseConfig.hconfig.get("extensao").equals("i20")) ? 3 : 1;

    CBTabela_Mercados() {
        tag = "Mercados";
        P12 = (Frame_Mercados) fmeApp.Paginas.getPage("Mercados");
        if (P12 == null) return;

        initialize();
    }

    /**
     * For extra tables: the frame is passed in rather than looked up, and tab_index > 0 ties
     * validation to entry tab_index-1 of ListaCoop.Lista_Promotor.
     */
    CBTabela_Mercados(Frame_Mercados p, int idx) {
        tag = "Mercados";
        tab_index = idx;

        P12 = p;
        initialize();
    }

    /**
     * Neither constructor calls this, so the table receives ano_cand and dt_fim updates only after
     * it is invoked.
     */
    void bind_updates() {

        /*
         * Bind aos seguintes updates
         */
        CBData.Params.bind_ano_cand_update(this);
        CBData.DadosProjecto.bind_dt_fim_update(this);
    }

    void initialize() {

        /* regista esta tabela na pagina */
        P12.cbd_mercados = this;
        // started gates on_external_update and validar, which do nothing for a table that was
        // never set up.
        started = true;

        // Columns come in pairs: indices 0, 2 and 4 hold codes and the following odd ones their
        // descriptions, then quantity/value before (6, 7) and after (8, 9) the project.
        cols = new CHTabColModel[10];

        cols[0] = new CHTabColModel("tipo", "Tipo (id)", true, true, false, null);
        cols[1] = new CHTabColModel("tipo_d", "Tipo", false, true, true, null);
        cols[2] = new CHTabColModel("bem_serv", "Bem / Serviço (id)", true, true, false, null);
        cols[3] = new CHTabColModel("bem_serv_d", "Bem / Serviço", false, true, true, null);
        cols[4] = new CHTabColModel("pais", "Mercado (País) (id)", true, true, false, null);
        cols[5] = new CHTabColModel("pais_d", "Mercado (País)", false, true, true, null);
        cols[6] = new CHTabColModel("quant_pre", "Ano Pré-Proj. (Quant.)", true, true, true, CFLib.VLD_NUM_0);
        cols[7] = new CHTabColModel("val_pre", "Ano Pré-Proj. (Valor)", true, true, true, CFLib.VLD_VALOR_0);
        cols[8] = new CHTabColModel("quant_pos", "Ano Fim Proj. +" + n_anos + " (Quant.)", true, true, true, CFLib.VLD_NUM_0);
        cols[9] = new CHTabColModel("val_pos", "Ano Fim Proj. +" + n_anos + " (Valor)", true, true, true, CFLib.VLD_VALOR_0);

        init_dados(13);
        init_handler(P12.getJTable_Mercados());
        /* associa o assistente TableKeyListener a tabela e permite a edicao */
        P12.getJTable_Mercados().addKeyListener(new TableKeyListener(this));
        handler.width = P12.getJScrollPane_Mercados().getWidth();

        /* label agrupadas */
        ui = new GroupableTableHeaderUI();
        // Two header rows: the three descriptive headers span both, while each year group spans a
        // quantity/value pair in row 0 above its Quant./Valor labels in row 1. Header indices 0–6
        // count the seven columns sized below.
        ui.setH(2, P12.getJTable_Mercados());

        ui.add_col(0, 0, 1, 2, "Tipo");
        ui.add_col(1, 0, 1, 2, "Bem / Serviço");
        ui.add_col(2, 0, 1, 2, "<html><div align='center'>Mercado<br>(País)</div></html>");
        ui.add_col(3, 0, 2, 1, "Ano Pré-Proj.");
        ui.add_col(3, 1, 1, 1, "Quant.");
        ui.add_col(4, 1, 1, 1, "Valor");
        ui.add_col(5, 0, 2, 1, "Ano Fim Proj.+" + n_anos);
        ui.add_col(5, 1, 1, 1, "Quant.");
        ui.add_col(6, 1, 1, 1, "Valor");
        P12.getJTable_Mercados().getTableHeader().setUI(ui);

        /* att. gerais */
        handler.set_col_comboS(1, 0.06, null, CTabelas.TipoMercado, 1, 60);
        handler.set_col_comboS(3, 0.18, null, CTabelas.BensServicos, 1, 500);
        handler.set_col_comboS(5, 0.098, null, CTabelas.Pais, 1, 200);
        handler.set_col_text(6, 0.06, "R");
        handler.set_col_text(7, 0.10, "R");
        handler.set_col_text(8, 0.06, "R");
        handler.set_col_text(9, 0.10, "R");
    }

    /* actualiza os campos id / descricao correspondentes */
    void on_update(String colname, int nRow, String v) {

        // Each description edit looks up its code (search column 1, return column 0) and each code
        // edit the reverse; an empty value clears the partner cell instead of searching.
        if (colname.equals("tipo_d")) {
            String tipo = "";
            if (v.length() > 0) tipo = CTabelas.TipoMercado.lookup(1, v, 0);
            setColValue("tipo", nRow, tipo);
        }
        if (colname.equals("tipo")) {
            // Type code "04" is not kept: the code cell is emptied and, with v now empty, the
            // description is cleared too.
            if (v.equals("04")) {
                v = "";
                setColValue("tipo", nRow, "");
            }
            String tipo_d = "";
            if (v.length() > 0) tipo_d = CTabelas.TipoMercado.lookup(0, v, 1);
            setColValue("tipo_d", nRow, tipo_d);
        }
        if (colname.equals("bem_serv_d")) {
            String bem_serv = "";
            if (v.length() > 0) bem_serv = CTabelas.BensServicos.lookup(1, v, 0);
            setColValue("bem_serv", nRow, bem_serv);
        }
        if (colname.equals("bem_serv")) {
            String bem_serv_d = "";
            if (v.length() > 0) bem_serv_d = CTabelas.BensServicos.lookup(0, v, 1);
            setColValue("bem_serv_d", nRow, bem_serv_d);
        }
        if (colname.equals("pais_d")) {
            String pais = "";
            if (v.length() > 0) pais = CTabelas.Pais.lookup(1, v, 0);
            setColValue("pais", nRow, pais);
        }
        if (colname.equals("pais")) {
            String pais_d = "";
            if (v.length() > 0) pais_d = CTabelas.Pais.lookup(0, v, 1);
            setColValue("pais_d", nRow, pais_d);
        }
    }

    /**
     * escreve a descricao correspondente junto das tags de id
     */
    String on_xml(String tag, int row, String v) {
        String s = "";
        // For the three code tags this returns the matching description element to be written with
        // the code; every other tag gets an empty string.
        if (tag.equals("tipo"))
            s += _lib.xml_encode("tipo_d", getColValue("tipo_d", row));
        if (tag.equals("bem_serv"))
            s += _lib.xml_encode("bem_serv_d", getColValue("bem_serv_d", row));
        if (tag.equals("pais"))
            s += _lib.xml_encode("pais_d", getColValue("pais_d", row));
        return s;
    }

    /**
     * Handler para updates externos
     */
    public void on_external_update(String tag) {
        if (!started) return;

        // The header UI is rebuilt from scratch on every update, so its labels reflect the current
        // ano_cand and dt_fim.
        ui = new GroupableTableHeaderUI();
        ui.setH(2, P12.getJTable_Mercados());

        ui.add_col(0, 0, 1, 2, "Tipo");
        ui.add_col(1, 0, 1, 2, "Bem / Serviço");
        ui.add_col(2, 0, 1, 2, "<html><div align='center'>Mercado<br>(País)</div></html>");
        ui.add_col(3, 1, 1, 1, "Quant.");
        ui.add_col(4, 1, 1, 1, "Valor");
        ui.add_col(5, 1, 1, 1, "Quant.");
        ui.add_col(6, 1, 1, 1, "Valor");

        // An empty ano_cand keeps the generic pre-project label; otherwise the group and columns
        // 6–7 are named after the year before, e.g. ano_cand N gives "N-1 (Quant.)".
        if (!CBData.Params.getByName("ano_cand").v.equals("")) {
            int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
            ui.add_col(3, 0, 2, 1, ((ano - 1) + ""));
            cols[6].col_name = ((ano - 1) + " (Quant.)");
            cols[7].col_name = ((ano - 1) + " (Valor)");
        } else
            ui.add_col(3, 0, 2, 1, "Ano Pré-Proj.");

        String dt_fim = CBData.DadosProjecto.getByName("dt_fim").v;
        // Only a 10-character date is used, with its first four characters parsed as end year Y.
        // The labels then read Y+n_anos, e.g. Y+3 under "i20".
        if (dt_fim.length() == 10) {
            int ano_fim = Integer.parseInt(dt_fim.substring(0, 4));

            ui.add_col(5, 0, 2, 1, ((ano_fim + n_anos) + ""));
            cols[8].col_name = (ano_fim + n_anos + " (Quant.)");
            cols[9].col_name = (ano_fim + n_anos + " (Valor)");
        } else
            ui.add_col(5, 0, 2, 1, "Ano Fim Proj.+" + n_anos);

        P12.getJTable_Mercados().getTableHeader().setUI(ui);
    }

    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        int j;

        String titulo = "Atividade económica por mercado";
        // cp is appended to the title as given, with no separator.
        if (cp.length() > 0) titulo += cp;

        if (err_list == null) err_list = new CHValid_Grp(this, titulo);

        if (!started) return err_list; // tabela nao inicializada

        /* lista vazia */
        if (isEmpty() && tab_index == 0) err_list.add_msg(new CHValid_Msg("mercados", "Lista vazia"));

        int ano_cand = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
        int ano_inicial = ano_cand;

        // The activity start date comes from the main promoter for tab_index 0, else from the
        // promoter at tab_index-1; if it is not 10 characters long, ano_inicial stays equal to
        // ano_cand.
        String v = CBData.Promotor.getByName("dt_inicio_act").v;
        if (tab_index > 0) {
            CBRegisto_Promotor prom = (CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt(tab_index - 1);
            v = prom.getByName("dt_inicio_act").v;
        }

        if (v.length() == 10) {
            ano_inicial = Integer.parseInt(v.substring(0, 4));
        }

        // First column whose pre-project value is required. A start year equal to ano_cand gives
        // 6-(-1)*2 = 8, so columns 6–7 are optional. One year earlier gives 6, so both are
        // required, and a later start only raises it. The clamp at 0 does not change the outcome,
        // since the loop starts at 6.
        int idx_i = 6 - (ano_cand - ano_inicial - 1) * 2;
        if (idx_i < 0) idx_i = 0;
        for (j = 0; j < dados.size(); j++) {

            /* linha incompleta */
            String mask="-R-R-R----";

            // The mask requires the description columns 1, 3 and 5; the numeric columns are
            // checked separately below.
            TabError[] e = isIncompletAll(j,mask.toString());

            for (int ii = 0; (e != null) && (ii < e.length); ii++)
                err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

            // Empty rows skip the figure checks; a non-empty row always needs both post-project
            // figures (8–9).
            if (!isRowEmpty(j)) {
                String ano_s, s;

                /* se existir linha, estes dados sao requeridos */
                for (int i = 6; i <= 7; i++) {

                    // The column name, possibly renamed by on_external_update, labels the message;
                    // the replaceAll calls strip line breaks and HTML tags so the text reads
                    // plainly.
                    ano_s = cols[i].col_name;
                    s = ((String[]) dados.elementAt(j))[i];

                    if (i >= idx_i && s.length() == 0) {
                        String _msg;
                        _msg = "Linha " + (j + 1) + " incompleta: " + ano_s
                                + " - %o";
                        _msg = _msg.replaceAll("\n", " ");
                        _msg = _msg.replaceAll("<br>", " ");
                        _msg = _msg.replaceAll("<html>", "");
                        _msg = _msg.replaceAll("</html>", "");
                        _msg = _msg.replaceAll("<div align='center'>", "");
                        _msg = _msg.replaceAll("</div>", "");
                        err_list.add_msg(new CHValid_Msg("mercados", _msg));
                    }
                }
                for (int i = 8; i <= 9; i++) {

                    ano_s = cols[i].col_name;
                    s = ((String[]) dados.elementAt(j))[i];

                    if (s.length() == 0) {
                        String _msg;
                        _msg = "Linha " + (j + 1) + " incompleta: " + ano_s
                                + " - %o";
                        _msg = _msg.replaceAll("\n", " ");
                        _msg = _msg.replaceAll("<br>", " ");
                        _msg = _msg.replaceAll("<html>", "");
                        _msg = _msg.replaceAll("</html>", "");
                        _msg = _msg.replaceAll("<div align='center'>", "");
                        _msg = _msg.replaceAll("</div>", "");
                        err_list.add_msg(new CHValid_Msg("mercados", _msg));
                    }
                }

            }
        }

        return err_list;
    }

    /**
     * Set by either constructor; it stays null when the default constructor finds no page, in
     * which case initialize is never called.
     */
    Frame_Mercados P12;
}
