/*
 * Combo-box cell editor that, before each edit, narrows the combo's choices for the edited row
 * according to the table's name.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FreguesiaCellEditor extends DefaultCellEditor
{ 
	FreguesiaCellEditor(JComboBox jc) 
	{ super(jc); setClickCountToStart(1); }

	void force_stopCellEditing() {super.stopCellEditing(); }

	public Component getTableCellEditorComponent(JTable table, Object value,boolean isSelected,int row, int column) 
	{
		java.awt.Component c= super.getTableCellEditorComponent(table, value,isSelected,row, column); 
	
		// The table must have a name, and for these three kinds of table the editor's combo must
		// be a SteppedComboBox, or the cast fails.
		if(table.getName().equals("DesafiosSocietais_Tabela"))
				CBData.DesafiosSocietais._filter_populate_linhas((SteppedComboBox)c,row);			
				
		if(table.getName().equals("DominiosPrioritarios_Tabela"))
				CBData.DominiosPrioritarios._filter_populate_areas((SteppedComboBox)c,row);
		
		if(table.getName().startsWith("PME"))
				CBData.PME._filter_populate_caes((SteppedComboBox)c,row);		
		return c;
	 } 
}
