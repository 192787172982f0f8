package fme;

/* CBTabela_DR_SNC
 * Tag: DR_SNC
 * Valores da Demonstração dos resultados por naturezas por ano (n_anos históricos e n_anos previsionais),
 * nas linhas das rubricas de CBTabela_DR_SNCFixed (mesma ordem, mesmas contas)
 */
class CBTabela_DR_SNC extends CBTabela {

  @Override
  public String getPagina() { return "DR_SNC"; }

  Frame_DR_SNC P;
  CBTabela_DR_SNCFixed fixed_buddy;
  int tab_index = 0;
  int n_anos = 3;

  CBTabela_DR_SNC() {
    // Without the DR_SNC page the table stays unstarted and empty, because initialize reads
    // everything from P.
    P = (Frame_DR_SNC) fmeApp.Paginas.getPage("DR_SNC"); if (P == null) return;
    initialize();
  }

  CBTabela_DR_SNC(Frame_DR_SNC p, int idx) {
    P = p;
    tab_index = idx;
    initialize();
  }

  void initialize() {
    tag = "DR_SNC"; started = true;
    n_anos = P.n_anos;

    CBTabela_Balanco_SNC.colunas_anos(this, n_anos);
    init_dados(CBTabela_DR_SNCFixed.rubricas.length);
    init_handler(new CHTabQuadro(), P.getJTable_DR());
    P.getJTable_DR().addKeyListener(new TableKeyListener(this));
    handler.width = P.getJScrollPane_DR().getWidth() - 2;
    // The value columns share the width equally. With n_anos = 3 there are 6 columns, each at 1/6.
    for (int c = 1; c < cols.length; c++) handler.set_col_text(c, 1.0 / (2 * n_anos), "R");

    keyCol = 0;
    // Column 0 repeats the account code of the same row in CBTabela_DR_SNCFixed, so the two tables
    // stay paired by row index.
    for (int r = 0; r < dados.size(); r++) ((String[]) dados.elementAt(r))[0] = CBTabela_DR_SNCFixed.rubricas[r][0];

    /* gastos, perdas, provisões e imposto são indicados com valor positivo e deduzidos */
    CHTabQuadro q = (CHTabQuadro) handler;
    q.start_rows();
    // Rows 15, 18, 21 and 23 are r1 to r4 in rubricas. If rubricas changes, these indexes and the
    // formulas must move with it.
    q.row_editable[15] = q.row_editable[18] = q.row_editable[21] = q.row_editable[23] = false;
    // Terms are row indexes. Cost, loss and provision rows (5 to 11 and 14) are entered positive
    // and subtracted here.
    q.row_autocalc[15] = "$soma(+0,+1,+2,+3,+4,-5,-6,-7,-8,-9,-10,-11,+12,+13,-14)"; // antes de depreciações, gastos de financiamento e impostos
    q.row_autocalc[18] = "$soma(+15,-16,-17)";                                         // operacional
    q.row_autocalc[21] = "$soma(+18,+19,-20)";                                         // antes de impostos
    q.row_autocalc[23] = "$soma(+21,-22)";                                             // líquido do período

    CBData.Params.bind_ano_cand_update(this);
    // Sets the year titles once at start. Later changes to ano_cand arrive through the binding
    // above.
    on_external_update("ano_cand");
  }

  @Override
  public void on_external_update(String tag) {
    if (started && tag.equals("ano_cand")) CBTabela_Balanco_SNC.titulos_anos(this, n_anos);
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp) {
    if (err_list == null) err_list = new CHValid_Grp(this, "Demonstração de Resultados" + cp);
    return err_list;
  }
}
