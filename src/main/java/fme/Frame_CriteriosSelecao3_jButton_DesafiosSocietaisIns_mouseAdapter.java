/*
 * Forwards mouse clicks from one button to the Frame_CriteriosSelecao3 handler
 * jButton_DesafiosSocietaisIns_mouseClicked, passing the same event along.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_CriteriosSelecao3_jButton_DesafiosSocietaisIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_CriteriosSelecao3 adaptee;

	Frame_CriteriosSelecao3_jButton_DesafiosSocietaisIns_mouseAdapter(Frame_CriteriosSelecao3 adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_DesafiosSocietaisIns_mouseClicked(e);
	}
}
