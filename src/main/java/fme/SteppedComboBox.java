package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

// ComboBox cuja lista (popup) pode ser mais larga que a propria combo
class SteppedComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;
	private int popupWidth = 0;
	private boolean layingOut = false;

	SteppedComboBox() {
		super();
	}

	void setPopupWidth(int w) {
		popupWidth = w;
	}

	public void doLayout() {
		try {
			layingOut = true;
			super.doLayout();
		} finally {
			layingOut = false;
		}
	}

	// o popup usa getSize() para a sua largura
	public Dimension getSize() {
		Dimension d = super.getSize();
		// Widens only outside layout, so the combo keeps its real width while the popup gets at
		// least popupWidth. Zero changes nothing.
		if (!layingOut) d.width = Math.max(d.width, popupWidth);
		return d;
	}
}
