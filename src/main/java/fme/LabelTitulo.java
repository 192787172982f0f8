/*
 * Page title label with an etched border that spans the page width, less 45 pixels. Plain text is
 * indented by three spaces.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

// Barra de titulo das paginas
class LabelTitulo extends JLabel {
	private static final long serialVersionUID = 1L;

	LabelTitulo(String text) {
		super(text);
		setBounds(new Rectangle(5, 9, fmeApp.width - 45, 25));
		setBorder(BorderFactory.createEtchedBorder());
		setFont(fmeComum.letra_titulo);
	}

	public void setText(String s) {
		// Null, text that already starts with a space, and text that starts with "<" (HTML) are
		// kept as they are. This means passing getText() back in never adds a second indent.
		super.setText(s == null || s.startsWith(" ") || s.startsWith("<") ? s : "   " + s);
	}
}
