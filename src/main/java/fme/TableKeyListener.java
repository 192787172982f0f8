package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTable;

// Assistente de teclado das tabelas: Delete limpa a celula selecionada (se editavel) atraves do modelo
class TableKeyListener extends KeyAdapter {
	CBTabela tab;

	TableKeyListener(CBTabela tab) {
		this.tab = tab;
	}

	public void keyPressed(KeyEvent e) {
		JTable t = (JTable) e.getSource();
		int row = t.getSelectedRow(), col = t.getSelectedColumn();
		// Only Delete on a selected cell reacts. While an editor is open, the key is left to the
		// editor.
		if (e.getKeyCode() != KeyEvent.VK_DELETE || t.isEditing() || row < 0 || col < 0) return;
		e.consume();
		// The key is consumed before this check, so Delete on a read-only or Boolean cell does
		// nothing at all.
		if (!t.isCellEditable(row, col) || t.getColumnClass(col) == Boolean.class) return;
		// The view column is converted because the model's column order can differ from the
		// view's.
		tab.handler.setValueAt("", row, t.convertColumnIndexToModel(col));
	}
}
