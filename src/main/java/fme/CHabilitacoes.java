/*
 * Table cell editor for the concelho_act_d cell of the PME rows. It shows the current value in a
 * read-only field and opens Dialog_Habilitacoes on a mouse press. getTableCellEditorComponent
 * stores the row and its concelho_act_d, pergunta_1, pergunta_2 and txt_outra values, which
 * mousePressed relies on. On OK it writes all four back to CBData.PME and ends the edit; on cancel
 * it ends the edit with no change.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

@SuppressWarnings("serial")
public class CHabilitacoes extends AbstractCellEditor implements TableCellEditor, MouseListener
{
	String currentColor;
	JTextField dummy_field = new JTextField();
	JColorChooser colorChooser;
	JDialog dialog;
	String concelho;
	String p1,p2,txt;

	int n;
	int row;
	String tit;

	public CHabilitacoes(int _nCol)
	{
		// The field only shows the value and catches clicks; focus and typing are off.
		dummy_field.setEditable(false);
		dummy_field.setFocusable(false);
		dummy_field.addMouseListener(this);
		dummy_field.setBorder(BorderFactory.createLineBorder(Color.black));
		dummy_field.setOpaque(false);
	}

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e)
	{
		// No dialog opens when excepcao is not "S" and concelho_act_d is still empty; the edit
		// then stays open.
		if (! CBData.PME.getColValue("excepcao",row).equals("S") &&
			 CBData.PME.getColValue("concelho_act_d",row).equals(""))
			return;


		Dialog_Habilitacoes d = new Dialog_Habilitacoes(this);
		d.setSize(new Dimension(680,310));
		// Centres the 680×310 dialog; on a 1920×1080 screen it lands at (620, 385).
		d.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 2)  - (d.getSize().width / 2),
					  (Toolkit.getDefaultToolkit().getScreenSize().height / 2) - (d.getSize().height / 2));
		d.set_values(concelho,p1,p2,txt);
		d.show(true);


		// d.ok is read as soon as show returns.
		boolean ok = d.ok;
		if (!ok) { fireEditingCanceled(); return; }
		p1 = d.get_p1();
		p2 = d.get_p2();
		txt = d.get_txt();
		concelho = d.get_concelho();

		CBData.PME.setColValue("concelho_act_d",row,concelho);
		// on_update runs for concelho_act_d only; the other three columns are set directly.
		CBData.PME.on_update("concelho_act_d",row,concelho);
		CBData.PME.setColValue("pergunta_1",row,p1);
		CBData.PME.setColValue("pergunta_2",row,p2);
		CBData.PME.setColValue("txt_outra",row,txt);

		fireEditingStopped();
	}

	public void mouseReleased(MouseEvent e) {}

	@Override
	public Object getCellEditorValue()
	{
		// Returns the concelho from the last OK, or the one read when editing began.
		return (concelho);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
												 boolean isSelected, int row, int column)
	{
		this.row = row;
		p1 = CBData.PME.getColValue("pergunta_1",row);
		p2 = CBData.PME.getColValue("pergunta_2",row);
		txt = CBData.PME.getColValue("txt_outra",row);
		concelho = CBData.PME.getColValue("concelho_act_d",row);

		dummy_field.setText(concelho);
		return dummy_field;
	}

}
