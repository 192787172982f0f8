/*
 * Page with a single block of free text for criterion A. It has a heading, a gray character
 * counter on the right and a text area that wraps lines. The text area and both labels are public
 * so that code outside the class can fill them. The page is sized from fmeApp.width, so it must be
 * built after that width is known. Clearing and validating go to CBData.CritSelA.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

// Critérios de Seleção - A (também a base da página CriteriosSelecao4)
public class Frame_CriteriosSelecao extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;

	CHPrint print_handler;

	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	private JPanel jPanel_Txt_1 = null;
	private JScrollPane jScrollPane_Txt_1 = null;
	public JLabel jLabel_Design_1 = null;
	public JTextArea jTextArea_Txt_1 = null;
	public JLabel jLabel_Count_1 = null;
	String tag = "";

	public Frame_CriteriosSelecao() {
		initialize();
	}

	public Dimension getSize() {
		// Height is fixed at 420. The width follows the application: the frame is width - 35, the
		// block width - 60, and the text pane 30 less again.
		return new Dimension(fmeApp.width - 35, 420);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		setSize(getSize());
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("CRITÉRIOS DE SELEÇÃO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getjPanel_Txt_1(), null);
		}
		return jContentPane;
	}

	private JPanel getjPanel_Txt_1() {
		if (jPanel_Txt_1 == null) {
			jPanel_Txt_1 = new JPanel();
			jPanel_Txt_1.setLayout(null);
			jPanel_Txt_1.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 360));
			jPanel_Txt_1.setBorder(fmeComum.blocoBorder);

			jLabel_Design_1 = new JLabel("A. Qualidade do projeto");
			jLabel_Design_1.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_Design_1.setFont(fmeComum.letra_bold);

			jLabel_Count_1 = new JLabel("");
			// The right edge is 15 pixels inside the panel. For a panel 900 wide, x = 900 - 200 -
			// 15 = 685.
			jLabel_Count_1.setBounds(new Rectangle(jPanel_Txt_1.getWidth() - 200 - 15, 15, 200, 20));
			jLabel_Count_1.setFont(fmeComum.letra_pequena);
			jLabel_Count_1.setForeground(Color.GRAY);
			jLabel_Count_1.setHorizontalAlignment(SwingConstants.RIGHT);

			jPanel_Txt_1.add(jLabel_Design_1, null);
			jPanel_Txt_1.add(jLabel_Count_1, null);
			jPanel_Txt_1.add(getjScrollPane_Txt_1(), null);
		}
		return jPanel_Txt_1;
	}

	private JScrollPane getjScrollPane_Txt_1() {
		if (jScrollPane_Txt_1 == null) {
			jTextArea_Txt_1 = new JTextArea();
			jTextArea_Txt_1.setFont(fmeComum.letra);
			jTextArea_Txt_1.setLineWrap(true);
			jTextArea_Txt_1.setWrapStyleWord(true);
			jTextArea_Txt_1.setMargin(new Insets(5, 5, 5, 5));
			jScrollPane_Txt_1 = new JScrollPane();
			// Depends on jPanel_Txt_1 already having its bounds, which getjPanel_Txt_1 sets before
			// it calls this getter.
			jScrollPane_Txt_1.setBounds(new Rectangle(15, 35, jPanel_Txt_1.getWidth() - 30, 310));
			// The scroll bar is always shown, so the wrap width does not change when the text
			// grows past the visible height.
			jScrollPane_Txt_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Txt_1.setViewportView(jTextArea_Txt_1);
		}
		return jScrollPane_Txt_1;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5% more than the block's width.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Txt_1.getWidth()));

		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.CritSelA.Clear();
		// Runs after Clear so the counter is recalculated from the emptied text.
		CBData.CritSelA.after_open(); // contador
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		// A null result is ignored by add_grp.
		grp.add_grp(CBData.CritSelA.validar(null));
		return grp;
	}
}
