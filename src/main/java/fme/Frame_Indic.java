/*
 * Builds a fixed-layout page of three stacked blocks: two indicator tables and a wrapped text
 * area. The page joins the page framework through print, clear and validate calls, which act on
 * the CBData blocks IndicGerais, IndicIDT and TxtIndic. Each getter creates its component once and
 * keeps it in a field. Each block's height is derived from its scroll pane, and block tops are
 * hard-coded so the blocks stack with 10 px gaps. print_page must run before print, because print
 * uses the handler that print_page creates.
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
import javax.swing.JTable;
import javax.swing.JTextArea;

public class Frame_Indic extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel   jContentPane  = null;
	private JLabel   jLabel_Titulo = null;
	private JLabel   jLabel_PT2020 = null;

	private JPanel      jPanel_IndicGerais = null;
	private JScrollPane jScrollPane_IndicGerais = null;
	private JTable_Tip  jTable_IndicGerais = null;
	private JPanel      jPanel_IndicIDT = null;
	private JScrollPane jScrollPane_IndicIDT = null;
	private JTable_Tip  jTable_IndicIDT = null;
	private JPanel      jPanel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea   jTextArea_Fundam = null;

	String tag = "";

	public Frame_Indic() {
		super();
		initialize();
	}

	/**
	 * Returns a fixed height that fits all three blocks: the last block ends at 854+198 = 1052,
	 * leaving 10 px; initialize uses this value for the frame size.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width-35, 1062);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(getSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			// Tops are absolute: the first block is 36+626+12 = 674 px tall and ends at 724, so
			// the next starts at 734; that one is 110 px tall and ends at 844, so the third starts
			// at 854. Changing a row count means moving every top below it.
			jPanel_IndicGerais = getJPanel("Indicadores Gerais", 50, getJScrollPane_IndicGerais());
			jContentPane.add(jPanel_IndicGerais, null);
			jPanel_IndicIDT = getJPanel("Indicadores de I&DT", 734, getJScrollPane_IndicIDT());
			jContentPane.add(jPanel_IndicIDT, null);
			jPanel_Fundam = getJPanel("Fundamentação dos Indicadores", 854, getJScrollPane_Fundam());
			jContentPane.add(jPanel_Fundam, null);
		}
		return jContentPane;
	}

	/* bloco com título e conteúdo (tabela ou texto) */
	private JPanel getJPanel(String titulo, int y, JScrollPane sp) {
		JLabel jLabel = new JLabel(titulo);
			jLabel.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel.setFont(fmeComum.letra_bold);
		JPanel jPanel = new JPanel();
			jPanel.setLayout(null);
			// The height wraps the scroll pane: its bottom edge plus 12 px. The pane must
			// therefore already have its bounds when it is passed in.
			jPanel.setBounds(new Rectangle(15, y, fmeApp.width-60, sp.getY()+sp.getHeight()+12));
			jPanel.setBorder(fmeComum.blocoBorder);
			jPanel.add(jLabel, null);
			jPanel.add(sp, null);
		return jPanel;
	}

	private JScrollPane getJScrollPane(int h) {
		JScrollPane jScrollPane = new JScrollPane();
			// Placed 36 px down, below the block's title label; at width fmeApp.width-81 it leaves
			// 11 px on the right of the fmeApp.width-60 panel.
			jScrollPane.setBounds(new Rectangle(10, 36, fmeApp.width-81, h));
			jScrollPane.setBorder(BorderFactory.createEtchedBorder());
		return jScrollPane;
	}

	private JTable_Tip getJTable(int header, int width, String name) {
		JTable_Tip jTable = new JTable_Tip(header, width);
			jTable.setRowHeight(18);
			jTable.setFont(fmeComum.letra);
			jTable.setName(name);
			// Columns keep their own widths, so a wide table scrolls sideways instead of
			// shrinking.
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		return jTable;
	}

	/* 33 linhas fixas */
	public JScrollPane getJScrollPane_IndicGerais() {
		if (jScrollPane_IndicGerais == null) {
			// The height adds the 28 also passed as the table's first argument, 33 rows at the 18
			// px row height, and 4 px: 28+594+4 = 626.
			jScrollPane_IndicGerais = getJScrollPane(28+33*18+4);
			jScrollPane_IndicGerais.setViewportView(getJTable_IndicGerais());
		}
		return jScrollPane_IndicGerais;
	}

	public JTable getJTable_IndicGerais() {
		// The table takes its width from the scroll pane, so the pane must be assigned first;
		// getJScrollPane_IndicGerais does this before it asks for the table.
		if (jTable_IndicGerais == null) jTable_IndicGerais = getJTable(28, jScrollPane_IndicGerais.getWidth(), "IndicGerais_Tabela");
		return jTable_IndicGerais;
	}

	/* 1 linha fixa; títulos dos anos seguem o ano de candidatura */
	public JScrollPane getJScrollPane_IndicIDT() {
		if (jScrollPane_IndicIDT == null) {
			// Same pattern with 40 and a single row: 40+18+4 = 62.
			jScrollPane_IndicIDT = getJScrollPane(40+18+4);
			jScrollPane_IndicIDT.setViewportView(getJTable_IndicIDT());
		}
		return jScrollPane_IndicIDT;
	}

	public JTable getJTable_IndicIDT() {
		if (jTable_IndicIDT == null) jTable_IndicIDT = getJTable(40, jScrollPane_IndicIDT.getWidth(), "IndicIDT_Tabela");
		return jTable_IndicIDT;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = getJScrollPane(150);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeComum.letra);
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the printout to 5% more than the first block's width, e.g. 945 for a 900 px
		// block; all three blocks share that width.
		print_handler.scaleToWidth((int)(1.05*jPanel_IndicGerais.getWidth()));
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
		CBData.IndicGerais.Clear();
		// Runs after Clear, so it works on the emptied table.
		CBData.IndicGerais.after_open();	// renumera
		CBData.IndicIDT.Clear();
		CBData.TxtIndic.Clear();
	}

	public CHValid_Grp validar_pg() {
		// Collects the three blocks' results under the page caption, in on-screen order.
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.IndicGerais.validar(null));
		grp.add_grp(CBData.IndicIDT.validar(null));
		grp.add_grp(CBData.TxtIndic.validar(null));
		return grp;
	}
}
