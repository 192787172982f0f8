/*
 * Balance sheet table: one row per account code in contas and one column per year, with some rows
 * locked and computed from others. Column 0 holds the code and is the key column, so XML rows are
 * placed by code rather than by order. Year column titles follow ano_cand through the Params
 * listener, and validar checks for each year that total assets equal equity plus liabilities.
 */
package fme;

/* CBTabela_Balanco_SNC
 * Tag: Balanco_SNC
 * Valores do balanço por ano (n_anos históricos e n_anos previsionais), nas 64 linhas
 * das rubricas de CBTabela_Balanco_SNCFixed (mesma ordem, mesmas contas)
 */
class CBTabela_Balanco_SNC extends CBTabela {

  @Override
  public String getPagina() { return "Balanco_SNC"; }

  Frame_Balanco_SNC P;
  CBTabela_Balanco_SNCFixed fixed_buddy;
  int tab_index = 0;
  int n_anos = 3;

  /**
   * Row index i carries contas[i]; the fixed-row and autocalc indexes below refer to these
   * positions, so inserting a code would shift them all.
   */
  static final String[] contas = {
    "-", "s11", "s1101", "s1102", "s1103", "s1104", "s1105", "s1106", "s1107", "s1108", "s1109", "s1110", "s1111",
    "s12", "s1201", "s1202", "s1203", "s1204", "s1205", "s1206", "s1207", "s1208", "s1209", "s1210", "s1211", "s1213", "s1212",
    "s1", "-", "s2101", "s2102", "s2103", "s2104", "s2105", "s2106", "s2107", "s2108", "s2109", "s2110", "s22", "s23", "s24",
    "s2", "-", "s31", "s3101", "s3102", "s3103", "s3104", "s3105",
    "s32", "s3201", "s3202", "s3203", "s3204", "s3205", "s3206", "s3207", "s3208", "s3209", "s3210", "s3211", "s3", "s4" };

  CBTabela_Balanco_SNC() {
    P = (Frame_Balanco_SNC) fmeApp.Paginas.getPage("Balanco_SNC"); if (P == null) return;
    initialize();
  }

  CBTabela_Balanco_SNC(Frame_Balanco_SNC p, int idx) {
    P = p;
    tab_index = idx;
    initialize();
  }

  void initialize() {
    tag = "Balanco_SNC"; started = true;
    n_anos = P.n_anos;

    colunas_anos(this, n_anos);
    init_dados(contas.length);
    init_handler(new CHTabQuadro(), P.getJTable_Balanco());
    P.getJTable_Balanco().addKeyListener(new TableKeyListener(this));
    handler.width = P.getJScrollPane_Balanco().getWidth() - 2;
    // Each of the 2·n_anos value columns gets width fraction 1/(2·n_anos) through set_col_text, so
    // the value columns together get fraction 1.
    for (int c = 1; c < cols.length; c++) handler.set_col_text(c, 1.0 / (2 * n_anos), "R");

    keyCol = 0;
    // Writing the codes after init_dados fills the key cells that XML reading matches against.
    for (int r = 0; r < contas.length; r++) ((String[]) dados.elementAt(r))[0] = contas[r];

    CHTabQuadro q = (CHTabQuadro) handler;
    q.start_rows();
    int[] fixas = {0, 1, 13, 27, 28, 42, 43, 44, 50, 62, 63}; // títulos e totais
    for (int i = 0; i < fixas.length; i++) q.row_editable[fixas[i]] = false;
    q.row_autocalc[1]  = "$soma(+2,+3,+4,+5,+6,+7,+8,+9,+10,+11,+12)";                    // Ativo não corrente
    q.row_autocalc[13] = "$soma(+14,+15,+16,+17,+18,+19,+20,+21,+22,+23,+24,+25,+26)";     // Ativo corrente
    // Indexes in the formulas are row positions: row 27 adds rows 1 and 13, the two asset
    // subtotals.
    q.row_autocalc[27] = "$soma(+1,+13)";                                                  // Total do ativo
    q.row_autocalc[42] = "$soma(+29,-30,+31,+32,+33,+34,+35,+36,+37,+38,+39,+40,-41)";     // Total do capital próprio
    q.row_autocalc[44] = "$soma(+45,+46,+47,+48,+49)";                                     // Passivo não corrente
    q.row_autocalc[50] = "$soma(+51,+52,+53,+54,+55,+56,+57,+58,+59,+60,+61)";             // Passivo corrente
    q.row_autocalc[62] = "$soma(+44,+50)";                                                 // Total do passivo
    q.row_autocalc[63] = "$soma(+42,+62)";                                                 // Total do capital próprio + passivo

    CBData.Params.bind_ano_cand_update(this);
    // Titles are set once now and again on each ano_cand change; this needs CBData.Params to
    // exist, which criar ensures by creating it first.
    on_external_update("ano_cand");
  }

  /* colunas 1.. de valores: n_anos históricos (val_pN..val_p1) e n_anos previsionais (val_0..); coluna 0 = conta */
  static void colunas_anos(CBTabela t, int n_anos) {
    t.cols = new CHTabColModel[1 + 2 * n_anos];
    t.cols[0] = new CHTabColModel("conta", "Conta", true, false, false, null);
    t.cols[0].disable_row_calc = true;
    for (int c = 1; c < t.cols.length; c++) {
      // k runs from -n_anos to n_anos-1: with n_anos 3, the columns are conta, val_p3, val_p2,
      // val_p1, val_0, val_1, val_2.
      int k = c - 1 - n_anos;
      t.cols[c] = new CHTabColModel(k < 0 ? "val_p" + (-k) : "val_" + k, "", true, true, true, CFLib.VLD_VALOR_S0);
    }
  }

  /* títulos das colunas de anos: seguem o ano da candidatura */
  static void titulos_anos(CBTabela t, int n_anos) {
    String s = CBData.Params.getByName("ano_cand").v;
    int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
    for (int c = 1; c < t.cols.length; c++) {
      int k = c - 1 - n_anos;
      // With a four-character ano_cand Y, the title is Y+k; otherwise it is a relative label such
      // as Ano -3, Ano 0 or Ano +1. Columns with k below 0 are marked Histórico, the rest
      // Previsional.
      t.cols[c].col_name = (s.length() == 4 ? Integer.toString(ano + k) : "Ano " + (k > 0 ? "+" : "") + k)
          + "<br>" + (k < 0 ? "Histórico" : "Previsional");
    }
    t.handler.repaint_col_names();
  }

  @Override
  public void on_external_update(String tag) {
    if (started && tag.equals("ano_cand")) titulos_anos(this, n_anos);
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp) {
    if (err_list == null) err_list = new CHValid_Grp(this, "Balanço" + cp);
    if (!started) return err_list;

    for (int c = 1; c < cols.length; c++) {
      // Rows 27 and 63 are Total do ativo and Total do capital próprio + passivo; differences up
      // to 0.005 pass, so 100.004 against 100 is accepted and 100.01 is not.
      String a = getColValue(cols[c].col_tag, 27), b = getColValue(cols[c].col_tag, 63);
      if (Math.abs(_lib.to_double(a) - _lib.to_double(b)) > 0.005)
        err_list.add_msg(new CHValid_Msg(cols[c].col_tag, cols[c].col_name.replace("<br>", " ")
            + ": o Total do Ativo difere do Total do Capital Próprio + Passivo", 63, c));
    }
    return err_list;
  }
}
