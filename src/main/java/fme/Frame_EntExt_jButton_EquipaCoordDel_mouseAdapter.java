/*
 * Forwards each mouse click it receives to Frame_EntExt.jButton_EquipaCoordDel_mouseClicked on the
 * frame given at construction.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_EntExt_jButton_EquipaCoordDel_mouseAdapter extends MouseAdapter {
	Frame_EntExt adaptee;

	Frame_EntExt_jButton_EquipaCoordDel_mouseAdapter(Frame_EntExt adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_EquipaCoordDel_mouseClicked(e);
	}
}
