/*
 * Base for table blocks: rows are String arrays in dados, one cell per column model in cols,
 * edited through a CHTabela handler bound to a JTable. Row commands (add, insert, delete, copy,
 * move up) first stop any cell edit, change dados, then refresh and reselect through atualizar and
 * selecionar. Reading XML goes through xmlBegin and xmlValue: each Reg either advances to the next
 * row or, for keyed fixed-row tables, waits for the key column to locate its row; each stored
 * value triggers on_update and a recalculation. Writing skips empty rows unless force_xml is set.
 */
package fme;

import java.util.Vector;

import javax.swing.JTable;

// Bloco de linhas (tabela), gravado como <tag><Reg><coluna>valor</coluna>...</Reg>...</tag>
abstract class CBTabela implements XMLDataHandler {
    String tag = "";
    boolean started = false;
    boolean force_xml = false;         // grava tambem as linhas vazias
    CHTabColModel[] cols = new CHTabColModel[0];
    Vector dados = new Vector();       // String[] por linha
    CHTabela handler;
    GroupableTableHeaderUI ui;
    /**
     * When set, rows are never appended on read; a value in this column chooses which existing row
     * receives the cells that follow.
     */
    int keyCol = -1;                   // coluna chave das tabelas de linhas fixas
    /**
     * -1 means no row is chosen; the first Reg of an ordinary table moves it to 0.
     */
    int idx_xml = -1;                  // linha a preencher na leitura do XML

    public String getPagina() {
        return tag;
    }

    void init_dados(int n) {
        dados = new Vector();
        for (int i = 0; i < n; i++) dados.add(nova_linha());
    }

    /**
     * Cells start as empty strings, never null, so the length checks elsewhere work on new rows
     * without a null check.
     */
    String[] nova_linha() {
        String[] linha = new String[cols.length];
        java.util.Arrays.fill(linha, "");
        return linha;
    }

    void init_handler(JTable j) {
        init_handler(new CHTabela(), j);
    }

    void init_handler(CHTabela h, JTable j) {
        handler = h;
        h.init(this, j);
    }

    int getColIndex(String col) {
        for (int i = 0; i < cols.length; i++) if (cols[i].col_tag.equals(col)) return i;
        return -1;
    }

    String getColValue(String col, int row) {
        int c = getColIndex(col);
        // An unknown column or an out-of-range row gives an empty string instead of an exception,
        // so sums and counts treat it as blank.
        if (c < 0 || row < 0 || row >= dados.size()) return "";
        return ((String[]) dados.elementAt(row))[c];
    }

    void setColValue(String col, int row, String v) {
        int c = getColIndex(col);
        // After the range check, a null value is stored as an empty string, and the handler, if
        // any, repaints that one row.
        if (c < 0 || row < 0 || row >= dados.size()) return;
        ((String[]) dados.elementAt(row))[c] = v == null ? "" : v;
        if (handler != null) handler.fireTableRowsUpdated(row, row);
    }

    // ---- ganchos
    void on_update(String col, int row, String v) {
    }

    String on_xml(String col, int row, String v) {
        return "";
    }

    String xmlPrintInternal(int row) {
        return "";
    }

    void on_row(int row) {
    }

    void after_open() {
    }

    CHValid_Grp validar(CHValid_Grp err) {
        return err;
    }

    public void on_external_update(String tag) {
    }

    // ---- linhas
    void atualizar() {
        if (handler == null) return;
        handler.fireTableDataChanged();
        handler.j.revalidate();
        handler.j.repaint();
    }

    void selecionar(int row) {
        if (handler != null && row >= 0 && row < dados.size()) handler.j.setRowSelectionInterval(row, row);
    }

    boolean on_add_row() {
        if (handler != null) handler.__garbage_stop_editing();
        dados.add(nova_linha());
        atualizar();
        selecionar(dados.size() - 1);
        return true;
    }

    boolean on_ins_row() {
        handler.__garbage_stop_editing();
        int n = handler.j.getSelectedRow();
        // Inserting needs a selected row; the new blank row goes at its index, pushing the
        // selected row down.
        if (n < 0) return false;
        dados.insertElementAt(nova_linha(), n);
        atualizar();
        selecionar(n);
        return true;
    }

    boolean on_del_row() {
        return on_del_row(true);
    }

    // apaga a linha escolhida; manter: a tabela nunca fica sem linhas
    boolean on_del_row(boolean manter) {
        handler.__garbage_stop_editing();
        int n = handler.j.getSelectedRow();
        if (n < 0 || n >= dados.size()) return false;
        dados.removeElementAt(n);
        // With manter, deleting the only row leaves one blank row. The new selection is min(n,
        // size-1): deleting row 2 of 3 selects row 1; without manter, an emptied table gives -1,
        // which selecionar ignores.
        if (manter && dados.size() == 0) dados.add(nova_linha());
        atualizar();
        selecionar(Math.min(n, dados.size() - 1));
        return true;
    }

    boolean on_copy_row() {
        handler.__garbage_stop_editing();
        int n = handler.j.getSelectedRow();
        if (n < 0) return false;
        // The copy is a clone of the row array placed right below it, so editing one row does not
        // change the other.
        dados.insertElementAt(((String[]) dados.elementAt(n)).clone(), n + 1);
        atualizar();
        selecionar(n + 1);
        return true;
    }

    boolean on_up_row() {
        handler.__garbage_stop_editing();
        int n = handler.j.getSelectedRow();
        if (n < 1) return false;
        Object o = dados.elementAt(n);
        dados.setElementAt(dados.elementAt(n - 1), n);
        dados.setElementAt(o, n - 1);
        atualizar();
        selecionar(n - 1);
        return true;
    }

    // numera as linhas preenchidas (1..k), as vazias ficam sem numero
    void numerar(int col) {
        // Filled rows get consecutive numbers and empty ones a blank: rows that are filled, empty,
        // filled become 1, blank, 2.
        int n = 1;
        for (int i = 0; i < dados.size(); i++)
            ((String[]) dados.elementAt(i))[col] = isRowEmpty(i) ? "" : Integer.toString(n++);
    }

    void del_row_at(int row) {
        dados.removeElementAt(row);
        atualizar();
    }

    // limpa as celulas editaveis da linha
    void clearRow(int row) {
        String[] linha = (String[]) dados.elementAt(row);
        for (int i = 0; i < cols.length; i++) {
            // Only editable cells are blanked, but on_update fires for every column with that
            // cell's current value.
            if (cols[i].editable) linha[i] = "";
            on_update(cols[i].col_tag, row, linha[i]);
        }
    }

    public void Clear() {
        if (handler != null) handler.__garbage_stop_editing();
        for (int i = 0; i < dados.size(); i++) clearRow(i);
        // Resetting idx_xml lets the next XML read start again from row 0.
        idx_xml = -1;
        if (handler != null) {
            handler.calc();
            atualizar();
        }
    }

    // ---- consultas
    boolean isRowEmpty(int row) {
        String[] linha = (String[]) dados.elementAt(row);
        // Only editable columns count, so a row holding just a fixed label or key is empty.
        for (int i = 0; i < cols.length; i++) if (cols[i].editable && linha[i].length() > 0) return false;
        return true;
    }

    boolean isEmpty() {
        for (int i = 0; i < dados.size(); i++) if (!isRowEmpty(i)) return false;
        return true;
    }

    boolean isUnique(String col) {
        java.util.HashSet vistos = new java.util.HashSet();
        for (int i = 0; i < dados.size(); i++) {
            String v = getColValue(col, i);
            // Blank values are ignored; HashSet.add returns false on the second occurrence of a
            // value, which ends the check.
            if (v.length() > 0 && !vistos.add(v)) return false;
        }
        return true;
    }

    double getSum(String col) {
        double s = 0;
        for (int i = 0; i < dados.size(); i++) s += _lib.to_double(getColValue(col, i));
        return s;
    }

    // soma das linhas do ano dado (ano = 4 primeiros caracteres da coluna calendario)
    double getSum(String col, String ano) {
        double s = 0;
        for (int i = 0; i < dados.size(); i++)
            if (getColValue("calendario", i).startsWith(ano)) s += _lib.to_double(getColValue(col, i));
        return s;
    }

    int countIf(String col, String v) {
        int n = 0;
        for (int i = 0; i < dados.size(); i++) if (getColValue(col, i).equals(v)) n++;
        return n;
    }

    // mascara: um caracter por coluna: 'R' obrigatoria, 'N' nao preenche, '-' sem verificacao
    TabError[] isIncompletAll(int row, String mask) {
        // An empty row is never reported. The mask is read up to the shorter of its length and the
        // column count; with mask R-N, a blank first cell gives an R error and a filled third cell
        // gives an N error.
        if (isRowEmpty(row)) return null;
        Vector e = new Vector();
        String[] linha = (String[]) dados.elementAt(row);
        for (int i = 0; i < mask.length() && i < cols.length; i++) {
            char k = mask.charAt(i);
            if ((k == 'R' && linha[i].length() == 0) || (k == 'N' && linha[i].length() > 0))
                e.add(new TabError(row, i, k, cols[i].col_name));
        }
        return e.size() == 0 ? null : (TabError[]) e.toArray(new TabError[0]);
    }

    TabError isIncomplet(String mask) {
        for (int i = 0; i < dados.size(); i++) {
            TabError[] e = isIncompletAll(i, mask);
            if (e != null) return e[0];
        }
        return null;
    }

    // ---- XML
    public String xmlPrint() {
        if (handler != null) handler.__garbage_stop_editing();
        String s = "";
        for (int r = 0; r < dados.size(); r++) {
            // Empty rows are left out unless force_xml is set, and columns with xml unset never
            // appear; xmlPrintInternal adds any nested content before the row closes.
            if (isRowEmpty(r) && !force_xml) continue;
            s += "<Reg>\n";
            for (int c = 0; c < cols.length; c++) {
                if (!cols[c].xml) continue;
                String v = ((String[]) dados.elementAt(r))[c];
                s += _lib.xml_encode(cols[c].col_tag, v) + on_xml(cols[c].col_tag, r, v);
            }
            s += xmlPrintInternal(r) + "</Reg>\n";
        }
        return s;
    }

    public String xmlPrintEnd() {
        return "</" + tag + ">";
    }

    public void xmlBegin(String path) {
        if (!path.endsWith("/Reg")) return;
        // For keyed tables, a new Reg only forgets the previous row until its key cell arrives.
        if (keyCol >= 0) {          // linhas fixas: a linha e encontrada pela chave
            idx_xml = -1;
            return;
        }
        // Ordinary tables grow as needed, so the Nth Reg always has row N-1 to fill.
        idx_xml++;
        while (dados.size() <= idx_xml) dados.add(nova_linha());
    }

    public XMLDataHandler getHandler(String path) {
        return null;
    }

    public void xmlValue(String path, String t, String v) {
        int c = getColIndex(t);
        if (c < 0 || !cols[c].xml) return;
        if (c == keyCol) {
            idx_xml = -1;
            // The last row whose key equals v is chosen; if none matches, idx_xml stays -1 and the
            // cells that follow are dropped.
            for (int i = 0; i < dados.size(); i++) if (((String[]) dados.elementAt(i))[c].equals(v)) idx_xml = i;
            return;
        }
        if (idx_xml < 0 || idx_xml >= dados.size()) return;
        ((String[]) dados.elementAt(idx_xml))[c] = v;
        on_update(t, idx_xml, v);
        if (handler != null) {
            handler.calc();
            atualizar();
        }
    }
}
