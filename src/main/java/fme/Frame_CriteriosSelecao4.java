package fme;

import javax.swing.JLabel;
import javax.swing.JTextArea;

// Critérios de Seleção - D: o mesmo bloco de texto com contador da página CriteriosSelecao
public class Frame_CriteriosSelecao4 extends Frame_CriteriosSelecao {
	private static final long serialVersionUID = 1L;

	/**
	 * Subclass field initializers run after super() returns, so these alias whatever
	 * jTextArea_Txt_1 and jLabel_Count_1 hold once the superclass has been built.
	 */
	public JTextArea jTextArea_D1_Txt = jTextArea_Txt_1;
	public JLabel jLabel_Count_D1 = jLabel_Count_1;

	public Frame_CriteriosSelecao4() {
		super();
		jLabel_Design_1.setText("D1. Nível de enquadramento na RIS3");
	}

	public void clear_page() {
		CBData.CritSelD1.Clear();
		// Refreshes the character counter after clearing, so the page shows the count of the
		// now-empty text.
		CBData.CritSelD1.after_open(); // contador
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.CritSelD1.validar(null));
		return grp;
	}
}
