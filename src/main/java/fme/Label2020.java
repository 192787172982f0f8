/*
 * Builds the fixed, right-aligned "PORTUGAL 2020" label. Its position comes from the shared page
 * width, so the label sits near the right end of the page title bar.
 */
package fme;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

// Marca "PORTUGAL 2020" no extremo direito da barra de titulo
class Label2020 extends JLabel {
	private static final long serialVersionUID = 1L;

	Label2020() {
		super("PORTUGAL 2020", SwingConstants.RIGHT);
		// With width 700, the label spans x = 532 to 652.
		setBounds(new Rectangle(fmeApp.width - 168, 12, 120, 19));
		setFont(fmeComum.letra_pequena.deriveFont(Font.BOLD));
		setForeground(new Color(0, 70, 140));
		setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
	}
}
