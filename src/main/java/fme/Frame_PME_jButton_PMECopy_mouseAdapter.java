/*
 * Forwards every mouse click this listener receives, unchanged, to jButton_PMECopy_mouseClicked on
 * the Frame_PME given to the constructor.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_PME_jButton_PMECopy_mouseAdapter extends MouseAdapter {
  Frame_PME adaptee;

  Frame_PME_jButton_PMECopy_mouseAdapter(Frame_PME adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jButton_PMECopy_mouseClicked(e);
  }
}
