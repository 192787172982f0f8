/*
 * Mouse listener that sends each click to Frame_Major's jButton_MajorCoopDel_mouseClicked, passing
 * the event unchanged.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Major_jButton_MajorCoopDel_mouseAdapter extends MouseAdapter {
	Frame_Major adaptee;

	Frame_Major_jButton_MajorCoopDel_mouseAdapter(Frame_Major adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_MajorCoopDel_mouseClicked(e);
	}
}
