/*
 * Builds the fixed left-hand table of the SNC income statement: a hidden account-code column and a
 * visible caption column, with one row per entry of rubricas. Each constructor binds the frame and
 * then calls initialize, which creates the columns, allocates the rows and attaches a CHTabQuadro
 * handler to the frame's fixed JTable. It then writes each row's code and caption and marks the
 * total rows, whose code starts with "r", as not editable. CBTabela_DR_SNC holds the values of
 * these rows in the same row order.
 */
package fme;

/* CBTabela_DR_SNCFixed
 * Rubricas da Demonstração dos resultados por naturezas (SNC), ao lado da tabela de valores CBTabela_DR_SNC
 */
class CBTabela_DR_SNCFixed extends CBTabela {

  @Override
  public String getPagina() { return "DR_SNC"; }

  Frame_DR_SNC P;
  int tab_index = 0;

  /* conta, rubrica; as contas "r.." são resultados (totais) */
  static final String[][] rubricas = {
    {"d01", " Vendas e serviços prestados"},
    {"d02", " Subsídios à exploração"},
    {"d03", " Ganhos/perdas imputados de subsidiárias, associadas e empreendimentos conjuntos"},
    {"d04", " Variação nos inventários da produção"},
    {"d05", " Trabalhos para a própria entidade"},
    {"d06", " Custo das mercadorias vendidas e das matérias consumidas"},
    {"d07", " Fornecimentos e serviços externos"},
    {"d08", " Gastos com o pessoal"},
    {"d09", " Imparidade de inventários (perdas/reversões)"},
    {"d10", " Imparidade de dívidas a receber (perdas/reversões)"},
    {"d11", " Provisões (aumentos/reduções)"},
    {"d12", " Imparidade de investimentos não depreciáveis/amortizáveis (perdas/reversões)"},
    {"d13", " Aumentos/reduções de justo valor"},
    {"d14", " Outros rendimentos"},
    {"d15", " Outros gastos"},
    {"r1",  " RESULTADO ANTES DE DEPRECIAÇÕES, GASTOS DE FINANCIAMENTO E IMPOSTOS"},
    {"d16", " Gastos/reversões de depreciação e de amortização"},
    {"d17", " Imparidade de investimentos depreciáveis/amortizáveis (perdas/reversões)"},
    {"r2",  " RESULTADO OPERACIONAL (ANTES DE GASTOS DE FINANCIAMENTO E IMPOSTOS)"},
    {"d18", " Juros e rendimentos similares obtidos"},
    {"d19", " Juros e gastos similares suportados"},
    {"r3",  " RESULTADO ANTES DE IMPOSTOS"},
    {"d20", " Imposto sobre o rendimento do período"},
    {"r4",  " RESULTADO LÍQUIDO DO PERÍODO"} };

  CBTabela_DR_SNCFixed() {
    // When the page is not registered, the table is left unstarted, with no columns or rows.
    P = (Frame_DR_SNC) fmeApp.Paginas.getPage("DR_SNC"); if (P == null) return;
    initialize();
  }

  CBTabela_DR_SNCFixed(Frame_DR_SNC p, int idx) {
    P = p;
    tab_index = idx;
    initialize();
  }

  void initialize() {
    tag = "DR_SNC"; started = true;

    // Column 0 holds the account code and is written to XML but hidden. Column 1 shows the caption
    // and is not written. Neither column is editable.
    cols = new CHTabColModel[2];
    cols[0] = new CHTabColModel("conta", "Conta", true, false, false, null);
    cols[1] = new CHTabColModel("conta_d", "Rubricas", false, false, true, null);
    // Keeps CHTabQuadro.calc from ever writing sums into the code or caption columns.
    cols[0].disable_row_calc = true;
    cols[1].disable_row_calc = true;

    // The rows must exist before init_handler, because the model reports dados.size() as its row
    // count.
    init_dados(rubricas.length);
    init_handler(new CHTabQuadro(), P.getJTable_DR_Fixed());
    P.getJTable_DR_Fixed().addKeyListener(new TableKeyListener(this));
    handler.width = P.getJScrollPane_DR_Fixed().getWidth();
    handler.set_col_text(1, 1.0, null);

    ((CHTabQuadro) handler).start_rows();
    keyCol = 0;
    // start_rows must come first, because it sizes row_editable by dados. For example, "r1" at
    // index 15 becomes read-only, while "d16" at index 16 stays editable.
    for (int r = 0; r < rubricas.length; r++) {
      ((String[]) dados.elementAt(r))[0] = rubricas[r][0];
      ((String[]) dados.elementAt(r))[1] = rubricas[r][1];
      ((CHTabQuadro) handler).row_editable[r] = !rubricas[r][0].startsWith("r");
    }
  }
}
