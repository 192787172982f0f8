/*
 * Routes each mouseClicked event to jButton_PTrabalhoDel_mouseClicked on the Frame_IdProm_3 given
 * to the constructor; other mouse events do nothing.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_IdProm_3_jButton_PTrabalhoDel_mouseAdapter extends MouseAdapter {
	  Frame_IdProm_3 adaptee;
	  Frame_IdProm_3_jButton_PTrabalhoDel_mouseAdapter(Frame_IdProm_3 adaptee) {
	    this.adaptee = adaptee;
	   }
	  public void mouseClicked(MouseEvent e) {
	    adaptee.jButton_PTrabalhoDel_mouseClicked(e);
	   }
}
