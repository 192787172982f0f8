/*
 * Table model for fixed-row statements. Per-row arrays make a row read-only, give it a
 * "$soma(...)" formula that fills it from other rows, or override the column validator. start_rows
 * must run after the rows exist, because it sizes the arrays by d.dados. Before that the arrays
 * are empty and every row behaves as a plain CHTabela row.
 */
package fme;

// Quadro de linhas fixas: linhas so de leitura, linhas calculadas ("$soma(+2,+3,-4)") e validador por linha
class CHTabQuadro extends CHTabela {
    private static final long serialVersionUID = 1L;
    boolean[] row_editable = new boolean[0];
    String[] row_autocalc = new String[0];
    String[] row_vld = new String[0];

    void start_rows() {
        int n = d.dados.size();
        row_editable = new boolean[n];
        java.util.Arrays.fill(row_editable, true);
        row_autocalc = new String[n];
        row_vld = new String[n];
    }

    public boolean isCellEditable(int r, int c) {
        // Rows beyond the arrays fall back to the column rule. Formula rows are never editable.
        return super.isCellEditable(r, c) && (r >= row_editable.length || row_editable[r])
                && (r >= row_autocalc.length || row_autocalc[r] == null);
    }

    String vld(int r, int m) {
        return r < row_vld.length && row_vld[r] != null ? row_vld[r] : super.vld(r, m);
    }

    void calc() {
        // Three passes let a formula that reads another formula row pick up that row's new value,
        // up to a chain three formulas deep.
        for (int passo = 0; passo < 3; passo++)
            for (int r = 0; r < row_autocalc.length && r < d.dados.size(); r++) {
                String f = row_autocalc[r];
                if (f == null || !f.startsWith("$soma(")) continue;
                // "$soma(+15,-16,-17)" yields the terms "+15", "-16" and "-17".
                String[] termos = f.substring(6, f.indexOf(')')).split(",");
                for (int m = 0; m < d.cols.length; m++) {
                    // Skips disabled columns, the key column, and columns that are both
                    // non-editable and non-numeric.
                    if (d.cols[m].disable_row_calc || m == d.keyCol || (!d.cols[m].editable && !CFLib.numerico(d.cols[m].vld))) continue;
                    double soma = 0;
                    boolean algum = false;
                    for (int t = 0; t < termos.length; t++) {
                        String termo = termos[t].trim();
                        // The row index is the term with its signs removed. Only a leading "-"
                        // subtracts.
                        String cel = ((String[]) d.dados.elementAt(Integer.parseInt(termo.replace("+", "").replace("-", ""))))[m];
                        // Empty cells are ignored. If every term is empty, the row gets "" instead
                        // of 0. For example, 15 = 100, 16 = 30 and 17 empty give 70.
                        if (cel.length() == 0) continue;
                        algum = true;
                        soma += termo.startsWith("-") ? -_lib.to_double(cel) : _lib.to_double(cel);
                    }
                    ((String[]) d.dados.elementAt(r))[m] = algum ? _lib.to_string(_lib.round(soma)) : "";
                }
            }
    }
}
