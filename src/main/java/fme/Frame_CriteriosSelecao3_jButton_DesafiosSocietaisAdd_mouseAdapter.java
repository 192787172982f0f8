/*
 * Forwards each mouseClicked event to the adaptee's jButton_DesafiosSocietaisAdd_mouseClicked;
 * other mouse events keep MouseAdapter's empty defaults.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_CriteriosSelecao3_jButton_DesafiosSocietaisAdd_mouseAdapter extends MouseAdapter
{
  Frame_CriteriosSelecao3 adaptee;
  Frame_CriteriosSelecao3_jButton_DesafiosSocietaisAdd_mouseAdapter(Frame_CriteriosSelecao3 adaptee) {this.adaptee = adaptee;}
  public void mouseClicked(MouseEvent e){adaptee.jButton_DesafiosSocietaisAdd_mouseClicked(e);}
}
