/*
 * Forwards each mouse click on the Feiras delete-row button to the owning Frame_Feiras, which
 * calls CBData.Feiras.on_del_row.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Feiras_jButton_FeirasDel_mouseAdapter extends MouseAdapter {
	Frame_Feiras adaptee;

	Frame_Feiras_jButton_FeirasDel_mouseAdapter(Frame_Feiras adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_FeirasDel_mouseClicked(e);
	}
}
