package fme;

import java.awt.Dimension;

import javax.swing.JInternalFrame;

// Página substituída: os postos de trabalho dos copromotores estão nos separadores de Frame_IdProm_3_N.
// Tem apenas o que Frame_PTrabalho_N usa.
public class Frame_PTrabalho extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	String tag = "";
	int n_anos = 3;

	/**
	 * Width follows fmeApp.width minus 35, and the height stays 445 whatever the content.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width - 35, 445);
	}

	public void tirar_titulo() {
	}

	public void print_page() {
	}
}
