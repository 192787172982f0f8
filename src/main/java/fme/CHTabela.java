/*
 * Swing table model over a CBTabela's rows, showing only the visible columns; vis maps each view
 * column to its model column. An edit flows from setValueAt to CFLib.validar with the row's
 * validator, is stored in the row array, and then calls d.on_update, calc and refresh. Check
 * columns appear as Booleans in the view and as "S" or "" in the data. The set_col_* helpers size
 * columns as a fraction of width and install renderers or combo editors.
 */
package fme;

import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

// Modelo da JTable de um bloco CBTabela: so as colunas visiveis; edicao -> validacao -> on_update
class CHTabela extends AbstractTableModel {
    private static final long serialVersionUID = 1L;
    CBTabela d;
    JTable j;
    int width;
    int[] vis = new int[0];   // coluna da vista -> coluna do modelo (d.cols)

    /**
     * Must run after d.cols is set. vis is built once, so a column made visible later does not
     * appear. width comes from the JTable, and callers may overwrite it.
     */
    void init(CBTabela _d, JTable _j) {
        d = _d;
        j = _j;
        Vector v = new Vector();
        for (int i = 0; i < d.cols.length; i++) if (d.cols[i].visible) v.add(Integer.valueOf(i));
        vis = new int[v.size()];
        for (int i = 0; i < vis.length; i++) vis[i] = ((Integer) v.elementAt(i)).intValue();
        // setModel makes the JTable build its column model, which coluna then indexes, so init
        // must come before any set_col_* call.
        j.setModel(this);
        width = j.getWidth();
    }

    public int getRowCount() {
        return d.dados.size();
    }

    public int getColumnCount() {
        return vis.length;
    }

    public String getColumnName(int c) {
        String s = d.cols[vis[c]].col_name;
        if (s == null) return "";
        // A name containing <br> is wrapped in centred HTML so the header shows on several lines,
        // for example "Ano<br>0".
        if (s.indexOf("<br>") >= 0 && !s.startsWith("<html>")) s = "<html><div align='center'>" + s + "</div></html>";
        return s;
    }

    public Class getColumnClass(int c) {
        return d.cols[vis[c]].is_check ? Boolean.class : String.class;
    }

    public Object getValueAt(int r, int c) {
        String s = ((String[]) d.dados.elementAt(r))[vis[c]];
        // Shows as checked only when the stored text is exactly "S".
        if (d.cols[vis[c]].is_check) return Boolean.valueOf("S".equals(s));
        return s;
    }

    public boolean isCellEditable(int r, int c) {
        return d.cols[vis[c]].editable;
    }

    String vld(int r, int m) {
        return d.cols[m].vld;
    }

    public void setValueAt(Object o, int r, int c) {
        int m = vis[c];
        // A Boolean becomes "S" or "", and null becomes "".
        String s = o instanceof Boolean ? (((Boolean) o).booleanValue() ? "S" : "") : (o == null ? "" : o.toString());
        s = CFLib.validar(vld(r, m), s);
        // Invalid input beeps and keeps the old value.
        if (s == null) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        String[] linha = (String[]) d.dados.elementAt(r);
        // An unchanged value returns early, with no on_update and no recalculation.
        if (s.equals(linha[m])) return;
        linha[m] = s;
        // on_update receives the column tag, the row and the canonical text before the formulas
        // run.
        d.on_update(d.cols[m].col_tag, r, s);
        calc();
        refresh();
    }

    // formulas de linha (CHTabQuadro)
    void calc() {
    }

    void refresh() {
        // An empty table is skipped, since a range from 0 to -1 would be invalid.
        if (getRowCount() > 0) fireTableRowsUpdated(0, getRowCount() - 1);
        j.repaint();
    }

    // poe na tabela o valor atual e termina a edicao
    void __garbage_stop_editing() {
        if (j == null || !j.isEditing()) return;
        // A FreguesiaCellEditor uses its forced stop. Other editors cancel when stopping fails,
        // dropping the pending text.
        if (j.getCellEditor() instanceof FreguesiaCellEditor) ((FreguesiaCellEditor) j.getCellEditor()).force_stopCellEditing();
        else if (!j.getCellEditor().stopCellEditing()) j.getCellEditor().cancelCellEditing();
    }

    void repaint_col_names() {
        // Bounded by both counts, so a column model of a different size does not throw.
        for (int i = 0; i < vis.length && i < j.getColumnModel().getColumnCount(); i++)
            j.getColumnModel().getColumn(i).setHeaderValue(getColumnName(i));
        if (j.getTableHeader() != null) j.getTableHeader().repaint();
    }

    // coluna da vista de uma coluna do modelo (-1 se escondida)
    int vista(int m) {
        for (int i = 0; i < vis.length; i++) if (vis[i] == m) return i;
        return -1;
    }

    TableColumn coluna(int m, double w, String align) {
        int i = vista(m);
        if (i >= 0) {
            TableColumn tc = j.getColumnModel().getColumn(i);
            // The width is a fraction of width: 0.24 of 600 gives 144 px.
            tc.setPreferredWidth((int) (w * width));
            if (!d.cols[m].is_check) {
                DefaultTableCellRenderer r = new DefaultTableCellRenderer();
                // A null align is left, "C" is centred and any other code, such as "R", is right.
                r.setHorizontalAlignment(align == null ? SwingConstants.LEFT
                        : align.equals("C") ? SwingConstants.CENTER : SwingConstants.RIGHT);
                tc.setCellRenderer(r);
            }
            return tc;
        }
        // A hidden column returns a detached TableColumn, so an editor set on it has no effect.
        return new TableColumn();
    }

    void set_col(int c, double w, String align) {
        coluna(c, w, align);
    }

    void set_col_text(int c, double w, String align) {
        coluna(c, w, align);
    }

    // celula editada num dialogo (localizacao do investimento das PME)
    void set_col_textX(int c, double w, String align) {
        coluna(c, w, align).setCellEditor(new CHabilitacoes(c));
    }

    void set_col_check(int c, double w) {
        coluna(c, w, null);
    }

    // filtrada: o FreguesiaCellEditor repovoa a combo para a linha editada
    SteppedComboBox combo(int c, double w, String align, int popupWidth, boolean filtrada) {
        SteppedComboBox cbo = new SteppedComboBox();
        cbo.setFont(fmeComum.letra);
        if (popupWidth > 0) cbo.setPopupWidth(popupWidth);
        // A filtered combo gets a FreguesiaCellEditor, and any other gets a DefaultCellEditor.
        coluna(c, w, align).setCellEditor(filtrada ? new FreguesiaCellEditor(cbo) : new DefaultCellEditor(cbo));
        return cbo;
    }

    // combo numa coluna de descricao (_d): itens = coluna col da tabela
    SteppedComboBox set_col_comboS(int c, double w, String align, CTabela t, int col, int popupWidth) {
        SteppedComboBox cbo = combo(c, w, align, popupWidth, false);
        // The items are taken from column col of the reference table.
        t._populateComboBox(cbo, col);
        return cbo;
    }

    // combo numa coluna de codigo visivel
    SteppedComboBox set_col_comboD(int c, double w, String align, CTabela t, int col, int popupWidth) {
        return set_col_comboS(c, w, align, t, col, popupWidth);
    }

    // combo filtrada, preenchida por quem a usa
    SteppedComboBox set_col_comboF(int c, double w, String align, CTabela t, int col, int popupWidth) {
        // The combo starts empty; whoever uses it fills its items.
        return combo(c, w, align, popupWidth, true);
    }

    // combo filtrada numa coluna de codigo
    SteppedComboBox set_col_comboFD(int c, double w, String align, CTabela t, int col, int popupWidth) {
        return combo(c, w, align, popupWidth, true);
    }

    // combo com uma lista fixa: o valor e o proprio texto
    SteppedComboBox set_col_comboL(int c, double w, String align, String[] items, int col, int popupWidth) {
        SteppedComboBox cbo = combo(c, w, align, popupWidth, false);
        // Items are added as-is, so the stored value is the item's own text.
        for (int i = 0; i < items.length; i++) cbo.addItem(items[i]);
        return cbo;
    }
}
