/*
 * Paints a table header split into levels rows of 18 px, where cells registered with add_col can
 * span several columns and rows. paint draws each registered cell over its columns, then fills
 * every column that no cell covers with its own header value at full height. pintar turns column
 * and row spans into pixel rectangles and paints them with the header's default renderer. Cell
 * positions are view column indices, so setH turns off column reordering.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;

// Cabecalho de tabela com varias linhas e celulas agrupadas (colspan/rowspan); o texto pode ser HTML
class GroupableTableHeaderUI extends BasicTableHeaderUI {
	int levels = 1;
	Vector<Object[]> cels = new Vector<Object[]>();   // {col, row, colspan, rowspan, texto} (colunas da vista)

	void setH(int levels, JTable t) {
		this.levels = levels;
		t.getTableHeader().setReorderingAllowed(false);
	}

	void add_col(int col, int row, int colspan, int rowspan, String html) {
		cels.add(new Object[] { col, row, colspan, rowspan, html });
	}

	/**
	 * Keeps the default width and fixes the height at 18 px per level.
	 */
	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		d.height = levels * 18;
		return d;
	}

	public void paint(Graphics g, JComponent c) {
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount();
		boolean[] coberta = new boolean[n];
		for (Object[] k : cels) {
			int col = (Integer) k[0], cs = (Integer) k[2];
			// Only columns inside a registered cell are marked; indices past the column count are
			// ignored.
			for (int i = col; i < col + cs && i < n; i++) coberta[i] = true;
			pintar(g, col, cs, (Integer) k[1], (Integer) k[3], k[4]);
		}
		for (int i = 0; i < n; i++)
			if (!coberta[i]) pintar(g, i, 1, 0, levels, cm.getColumn(i).getHeaderValue());
	}

	// pinta uma celula do cabecalho: colunas col..col+cs-1, linhas row..row+rs-1
	void pintar(Graphics g, int col, int cs, int row, int rs, Object v) {
		TableColumnModel cm = header.getColumnModel();
		int n = cm.getColumnCount(), x = 0, w = 0, hh = header.getHeight(), rh = hh / levels;
		// Rows share the header height evenly, and a span reaching the last level takes the
		// remainder: with a 40 px header and 3 levels, rh is 13, so row 2 starts at 26 and is 14
		// tall.
		int y = row * rh, h = (row + rs >= levels ? hh : (row + rs) * rh) - y;  // a ultima linha fica com o resto
		if (col >= n) return;
		for (int i = 0; i < Math.min(col + cs, n); i++)
			if (i < col) x += cm.getColumn(i).getWidth(); else w += cm.getColumn(i).getWidth();
		// Cells outside the clip area are skipped.
		if (g.getClipBounds() != null && !g.getClipBounds().intersects(x, y, w, h)) return;
		// Row -1 asks the renderer for a header cell rather than a body cell.
		Component k = header.getDefaultRenderer().getTableCellRendererComponent(header.getTable(), v, false, false, -1, col);
		rendererPane.paintComponent(g, k, header, x, y, w, h, true);
	}
}
