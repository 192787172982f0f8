/*
 * Key listener that drops any typed character CFType_Num does not accept.
 */
package fme;

import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;

class NumKeyListener extends java.awt.event.KeyAdapter
{ 	
	JFormattedTextField j;
	NumKeyListener(JFormattedTextField _j)
	{ 	 j=_j; }
			
	public void keyTyped(java.awt.event.KeyEvent e) 
	{ 
		CFType_Num vld=new CFType_Num();
		char c = e.getKeyChar();
		// Backspace and delete skip the check, so they always reach the field.
		if(c == KeyEvent.VK_BACK_SPACE) return;
		if(c == KeyEvent.VK_DELETE) 	return;

		if(!vld.acceptKey(c)) e.consume();
	}
}
