/*
 * Modal dialog that edits four values: a concelho picked from the Concelhos table, two yes/no
 * answers and a free text. The caller sets the starting values with set_values, shows the dialog,
 * and then reads them back with the getters. OK copies the widgets into the fields and sets ok.
 * Cancel only closes the dialog, so the getters return what set_values stored. The answers are
 * kept as "", "S" or "N", while the combos show "", "Sim" or "Não".
 */
package fme;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// Localização do Investimento de uma empresa envolvida (página PME, coluna "Localização do Investimento")
class Dialog_Habilitacoes extends JDialog
{
	private static final long serialVersionUID = 1L;
	/**
	 * Entries line up by index with the yes/no combo items. For example, index 2 ("Não") is stored
	 * as "N".
	 */
	private static final String[] SIM_NAO = {"", "S", "N"};

	boolean ok = false;
	private String concelho = "", p1 = "", p2 = "", txt = "";

	private JPanel jPanel = new JPanel(null);
	private SteppedComboBox jComboBox_Concelho = new SteppedComboBox();
	private JComboBox jComboBox_P1 = new JComboBox(new String[] {"", "Sim", "Não"});
	private JComboBox jComboBox_P2 = new JComboBox(new String[] {"", "Sim", "Não"});
	private JTextArea jTextArea_Txt = new JTextArea();

	Dialog_Habilitacoes(CHabilitacoes owner)
	{
		super((java.awt.Frame) null, "Localização do Investimento", true);
		setResizable(false);
		setContentPane(jPanel);
		// The combo holds an empty item and then the designation column, so the saved concelho is
		// the designation text and not its code.
		CTabelas.Concelhos._populateComboBox(jComboBox_Concelho);
		jTextArea_Txt.setFont(fmeComum.letra);
		jTextArea_Txt.setLineWrap(true);
		jTextArea_Txt.setWrapStyleWord(true);

		colocar(new JLabel("Concelho de localização do investimento:"), 15, 15, 250);
		colocar(jComboBox_Concelho, 270, 15, 250);
		colocar(new JLabel("<html>1. A empresa dispõe de estabelecimento no concelho de localização do investimento?</html>"), 15, 50, 500);
		colocar(jComboBox_P1, 550, 50, 80);
		colocar(new JLabel("<html>2. O investimento será realizado e explorado nesse estabelecimento?</html>"), 15, 85, 500);
		colocar(jComboBox_P2, 550, 85, 80);
		colocar(new JLabel("Outra situação (descrever):"), 15, 120, 500);
		// colocar gives the pane a height of 20, so its size is set to 70 afterwards.
		colocar(new JScrollPane(jTextArea_Txt), 15, 140, 615).setSize(615, 70);

		JButton jButton_OK = new JButton("OK");
		jButton_OK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok = true;
				concelho = (String) jComboBox_Concelho.getSelectedItem();
				// getSelectedItem is null when nothing is selected, and the stored value stays a
				// string.
				if (concelho == null) concelho = "";
				p1 = SIM_NAO[jComboBox_P1.getSelectedIndex()];
				p2 = SIM_NAO[jComboBox_P2.getSelectedIndex()];
				txt = jTextArea_Txt.getText();
				dispose();
			}
		});
		JButton jButton_Cancelar = new JButton("Cancelar");
		jButton_Cancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { dispose(); }
		});
		colocar(jButton_OK, 230, 230, 90);
		colocar(jButton_Cancelar, 330, 230, 90);
	}

	private JComponent colocar(JComponent c, int x, int y, int w)
	{
		// Labels are 30 pixels tall so that the two-line HTML questions fit. Other widgets are 20.
		c.setBounds(new Rectangle(x, y, w, c instanceof JLabel ? 30 : 20));
		c.setFont(fmeComum.letra);
		jPanel.add(c);
		return c;
	}

	// Valores iniciais (os que ficam se a janela for cancelada)
	void set_values(String _concelho, String _p1, String _p2, String _txt)
	{
		concelho = _concelho; p1 = _p1; p2 = _p2; txt = _txt;
		// A concelho that is not in the list leaves the combo's current selection as it is,
		// because the combo is not editable.
		jComboBox_Concelho.setSelectedItem(concelho);
		// An unknown or empty code gives indexOf -1, and max turns that into 0, the blank item.
		jComboBox_P1.setSelectedIndex(Math.max(0, java.util.Arrays.asList(SIM_NAO).indexOf(p1)));
		jComboBox_P2.setSelectedIndex(Math.max(0, java.util.Arrays.asList(SIM_NAO).indexOf(p2)));
		jTextArea_Txt.setText(txt);
	}

	String get_concelho() { return concelho; }
	String get_p1() { return p1; }
	String get_p2() { return p2; }
	String get_txt() { return txt; }
}
