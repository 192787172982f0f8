/*
 * Extends JTable with tooltips that show plain-text cell and header values, a header at least
 * header_h tall, and a button that exports the table to a semicolon-separated CSV file. texto is
 * the shared conversion from values, which may be HTML, to plain text for both tooltips and
 * export.
 */
package fme;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.PrintWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

// Tabela com tooltips (texto completo das celulas e dos cabecalhos) e exportacao para Excel (CSV)
class JTable_Tip extends JTable {
	private static final long serialVersionUID = 1L;
	int header_h;

	JTable_Tip(int header_h) {
		this.header_h = header_h;
	}

	JTable_Tip(int header_h, int width) {
		this(header_h);
		setSize(width, 0);
	}

	/**
	 * Null gives ""; <br> in any case becomes a space, other tags are dropped and the result is
	 * trimmed, so "<html>Valor<br>Anual</html>" gives "Valor Anual".
	 */
	static String texto(Object o) {
		return o == null ? "" : o.toString().replaceAll("(?i)<br>", " ").replaceAll("<[^>]*>", "").trim();
	}

	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;
			public Dimension getPreferredSize() {
				Dimension d = super.getPreferredSize();
				d.height = Math.max(d.height, header_h);
				return d;
			}
			// Returning null for empty text shows no tooltip.
			public String getToolTipText(MouseEvent e) {
				int c = columnAtPoint(e.getPoint());
				String s = c < 0 ? "" : texto(getColumnModel().getColumn(c).getHeaderValue());
				return s.length() == 0 ? null : s;
			}
		};
	}

	public String getToolTipText(MouseEvent e) {
		int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
		Object o = r < 0 || c < 0 ? null : getValueAt(r, c);
		// Boolean cells, such as checkboxes, get no tooltip.
		String s = o instanceof Boolean ? "" : texto(o);
		return s.length() == 0 ? null : s;
	}

	// botao de exportacao da tabela (colunas visiveis) para um ficheiro CSV
	void addExcelButton(JPanel p, int x, int y, int s) {
		JButton b = new JButton("X");
		b.setFont(fmeComum.letra_pequena);
		b.setMargin(new Insets(0, 0, 0, 0));
		b.setBorder(BorderFactory.createEtchedBorder());
		b.setToolTipText("Exportar para Excel (CSV)");
		b.setBounds(x, y, s, s);
		b.addActionListener((ActionEvent e) -> exportar());
		p.add(b, null);
	}

	void exportar() {
		// Stops an active edit first, so the value being typed is included in the export.
		if (isEditing()) getCellEditor().stopCellEditing();
		JFileChooser fc = new JFileChooser();
		fc.setSelectedFile(new File((getName() == null ? "tabela" : getName()) + ".csv"));
		if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
		File f = fc.getSelectedFile();
		// Adds ".csv" when the chosen name lacks it, ignoring case.
		if (!f.getName().toLowerCase().endsWith(".csv")) f = new File(f.getPath() + ".csv");
		try (PrintWriter w = new PrintWriter(f, "UTF-8")) {
			w.print('\uFEFF'); // BOM: o Excel reconhece o UTF-8
			// Row -1 writes the column names as the header line, and every line ends in CRLF.
			for (int r = -1; r < getRowCount(); r++) {
				StringBuilder l = new StringBuilder();
				for (int c = 0; c < getColumnCount(); c++) {
					String v = texto(r < 0 ? getColumnName(c) : getValueAt(r, c));
					// Values containing ';', a quote or a line break are quoted, with inner quotes
					// doubled: a"b becomes "a""b".
					if (v.matches("(?s).*[;\"\n\r].*")) v = "\"" + v.replace("\"", "\"\"") + "\"";
					l.append(c > 0 ? ";" : "").append(v);
				}
				w.print(l + "\r\n");
			}
		} catch (Exception ex) {
			// Failures, such as a file that cannot be written, are reported in a dialog.
			JOptionPane.showMessageDialog(this, "Erro ao exportar: " + ex.getMessage());
		}
	}
}
