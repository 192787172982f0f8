/*
 * Forwards each mouse click on the Feiras insert-row button to the owning Frame_Feiras, which
 * calls CBData.Feiras.on_ins_row.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Feiras_jButton_FeirasIns_mouseAdapter extends MouseAdapter {
	Frame_Feiras adaptee;

	Frame_Feiras_jButton_FeirasIns_mouseAdapter(Frame_Feiras adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_FeirasIns_mouseClicked(e);
	}
}
