/*
 * Lays out a project-data page that is as wide as the application: a top block of three labelled
 * combo boxes and two bordered tables below it, named for areas and capacity. Small factory
 * methods build labels, combo boxes, scroll panes, tables and titled table blocks at given
 * coordinates, and lazy getters call them once per component. Each table block takes its height
 * from its scroll pane, and each scroll pane takes its height from a fixed row count, so the
 * blocks' y positions are set to stack with 10-pixel gaps. Clearing resets the Emp, Areas and
 * Capacidade models, while validation checks only Areas and Capacidade.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Frame_DescFisica extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel   jContentPane  = null;
	private JLabel   jLabel_Titulo = null;
	private JLabel   jLabel_PT2020 = null;

	private JPanel         jPanel_Emp = null;
	private SteppedComboBox jComboBox_GrupoEmp = null;
	private SteppedComboBox jComboBox_Empreendimento = null;
	private SteppedComboBox jComboBox_Regime = null;
	private JPanel      jPanel_Areas = null;
	private JScrollPane jScrollPane_Areas = null;
	private JTable_Tip  jTable_Areas = null;
	private JPanel      jPanel_Capacidade = null;
	private JScrollPane jScrollPane_Capacidade = null;
	private JTable_Tip  jTable_Capacidade = null;

	String tag = "";

	public Frame_DescFisica() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// The width follows fmeApp.width, while the height stays at 1100, enough for the lowest
		// block, which ends at y 1086.
		return new Dimension(fmeApp.width-35, 1100);
	}

	public void set_params(String _tag, HashMap params) {
		// The params map is ignored, and only the tag is kept for caption lookups.
		tag = _tag;
	}

	private void initialize() {
		this.setSize(fmeApp.width-35, 1100);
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
			jContentPane.add(getJPanel_Emp(), null);
			// The top block spans y 50 to 180, so this block starts 10 pixels below it. Its 6-row
			// pane is 141 high, which makes the block 191 high and ends it at 381, just before the
			// next block at 391.
			jPanel_Areas = getJPanel_Tabela("Áreas", 190, getJScrollPane_Areas());
			jContentPane.add(jPanel_Areas, null);
			// A 34-row pane is 30 + 34·18 + 3 = 645 high, which makes the block 695 high, from y
			// 391 to 1086.
			jPanel_Capacidade = getJPanel_Tabela("Capacidade", 391, getJScrollPane_Capacidade());
			jContentPane.add(jPanel_Capacidade, null);
		}
		return jContentPane;
	}

	/* Descrição Física do Empreendimento */
	private JPanel getJPanel_Emp() {
		if (jPanel_Emp == null) {
			JLabel jLabel_Emp = new JLabel("Descrição Física do Empreendimento");
				jLabel_Emp.setBounds(new Rectangle(12, 10, 400, 18));
				jLabel_Emp.setFont(fmeComum.letra_bold);
			jPanel_Emp = new JPanel();
				jPanel_Emp.setLayout(null);
				jPanel_Emp.setBounds(new Rectangle(15, 50, fmeApp.width-60, 130));
				jPanel_Emp.setBorder(fmeComum.blocoBorder);
				jPanel_Emp.add(jLabel_Emp, null);
				jPanel_Emp.add(getJLabel("Grupo de Empreendimento", 40), null);
				jPanel_Emp.add(getJComboBox_GrupoEmp(), null);
				jPanel_Emp.add(getJLabel("Empreendimento", 70), null);
				jPanel_Emp.add(getJComboBox_Empreendimento(), null);
				jPanel_Emp.add(getJLabel("Regime de Construção", 100), null);
				jPanel_Emp.add(getJComboBox_Regime(), null);
		}
		return jPanel_Emp;
	}

	private JLabel getJLabel(String texto, int y) {
		JLabel jLabel = new JLabel(texto);
			// Labels take x 25 to 195, and the combo boxes start at x 200 on the same y.
			jLabel.setBounds(new Rectangle(25, y, 170, 18));
			jLabel.setFont(fmeComum.letra);
		return jLabel;
	}

	private SteppedComboBox getJComboBox(int y) {
		// Each call creates a new box, so the three getters cache their own instance and pass a y
		// that matches their label's row.
		SteppedComboBox jComboBox = new SteppedComboBox();
			jComboBox.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox.setBounds(new Rectangle(200, y, 420, 18));
			jComboBox.setFont(fmeComum.letra);
			jComboBox.setBackground(Color.WHITE);
		return jComboBox;
	}

	public SteppedComboBox getJComboBox_GrupoEmp() {
		if (jComboBox_GrupoEmp == null) jComboBox_GrupoEmp = getJComboBox(40);
		return jComboBox_GrupoEmp;
	}

	public SteppedComboBox getJComboBox_Empreendimento() {
		if (jComboBox_Empreendimento == null) jComboBox_Empreendimento = getJComboBox(70);
		return jComboBox_Empreendimento;
	}

	public SteppedComboBox getJComboBox_Regime() {
		if (jComboBox_Regime == null) jComboBox_Regime = getJComboBox(100);
		return jComboBox_Regime;
	}

	/* bloco com título e tabela de linhas fixas */
	private JPanel getJPanel_Tabela(String titulo, int y, JScrollPane sp) {
		JLabel jLabel = new JLabel(titulo);
			jLabel.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel.setFont(fmeComum.letra_bold);
		JPanel jPanel = new JPanel();
			jPanel.setLayout(null);
			// The scroll pane sits at y 35 inside the block, so adding 50 leaves 15 pixels below
			// it. This needs the pane's bounds to be set already, and getJScrollPane sets them
			// when it creates the pane.
			jPanel.setBounds(new Rectangle(15, y, fmeApp.width-60, sp.getHeight()+50));
			jPanel.setBorder(fmeComum.blocoBorder);
			jPanel.add(jLabel, null);
			jPanel.add(sp, null);
		return jPanel;
	}

	/* tabela sem barra vertical, com todas as linhas à vista */
	private JScrollPane getJScrollPane(int n_linhas, JTable jTable) {
		JScrollPane jScrollPane = new JScrollPane();
			// The height is 30 pixels plus 18 per row, which matches getJTable's row height, plus
			// 3. Only the horizontal bar is switched off. The vertical bar keeps Swing's as-needed
			// default and shows up only if the table grows taller than this.
			jScrollPane.setBounds(new Rectangle(15, 35, fmeApp.width-90, 30+n_linhas*18+3));
			jScrollPane.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane.setViewportView(jTable);
		return jScrollPane;
	}

	private JTable_Tip getJTable(String name) {
		// The table is as wide as its scroll pane (fmeApp.width - 90), and horizontal scrolling is
		// disabled.
		JTable_Tip jTable = new JTable_Tip(30, fmeApp.width-90);
			jTable.setRowHeight(18);
			jTable.setFont(fmeComum.letra);
			jTable.setName(name);
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		return jTable;
	}

	public JScrollPane getJScrollPane_Areas() {
		if (jScrollPane_Areas == null) jScrollPane_Areas = getJScrollPane(6, getJTable_Areas());
		return jScrollPane_Areas;
	}

	public JTable getJTable_Areas() {
		if (jTable_Areas == null) jTable_Areas = getJTable("Areas_Tabela");
		return jTable_Areas;
	}

	public JScrollPane getJScrollPane_Capacidade() {
		if (jScrollPane_Capacidade == null) jScrollPane_Capacidade = getJScrollPane(34, getJTable_Capacidade());
		return jScrollPane_Capacidade;
	}

	public JTable getJTable_Capacidade() {
		if (jTable_Capacidade == null) jTable_Capacidade = getJTable("Capacidade_Tabela");
		return jTable_Capacidade;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// All blocks share the width fmeApp.width - 60, so the top block serves as the scale
		// basis. It already exists because the constructor builds the page.
		print_handler.scaleToWidth((int)(1.05*jPanel_Emp.getWidth()));
		print_handler.margem_x = 10;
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
		CBData.Emp.Clear();
		CBData.Areas.Clear();
		CBData.Capacidade.Clear();
	}

	public CHValid_Grp validar_pg() {
		// Emp is cleared in clear_page but is not validated here.
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.Areas.validar(null));
		grp.add_grp(CBData.Capacidade.validar(null));
		return grp;
	}
}
