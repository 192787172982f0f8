/*
 * Selection criteria C1 and C2 page. It is laid out as four stacked blocks in a 1900-pixel frame:
 * three C1 text questions, a Domínios Prioritários table with a justification text, four C2 text
 * questions, and a Desafios Societais table with its own justification. The helper methods build
 * every block the same way at a given y. The two tables forward row changes to their data model.
 * The add, insert and delete buttons, as well as clearing and validating, go to the CBData blocks.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class Frame_CriteriosSelecao3 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane  = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	private JPanel jPanel_C1 = null, jPanel_Dominios = null, jPanel_C2 = null, jPanel_Desafios = null;

	/* C1 */
	public JTextArea jTextArea_C1_Txt_1, jTextArea_C1_Txt_2, jTextArea_C1_Txt_3;
	/**
	 * Labels are created when the object is constructed, before initialize places them, so the
	 * getJContentPane helpers can position them.
	 */
	public JLabel jLabel_Count_C1_1 = new JLabel(""), jLabel_Count_C1_2 = new JLabel(""), jLabel_Count_C1_3 = new JLabel("");
	public JLabel jLabel_C1_Design_1 = new JLabel("C1.1 Enquadramento do projeto nos domínios prioritários da ENEI");
	public JLabel jLabel_C1_Design_2 = new JLabel("C1.2 Contributo do projeto para os objetivos dos domínios prioritários identificados");
	public JLabel jLabel_C1_Design_3 = new JLabel("C1.3 Impacto esperado nas empresas envolvidas e na respetiva cadeia de valor");

	/* C2 */
	public JTextArea jTextArea_C2_Txt_1, jTextArea_C2_Txt_2, jTextArea_C2_Txt_3, jTextArea_C2_Txt_4;
	public JLabel jLabel_Count_C2_1 = new JLabel(""), jLabel_Count_C2_2 = new JLabel(""), jLabel_Count_C2_3 = new JLabel(""), jLabel_Count_C2_4 = new JLabel("");
	public JLabel jLabel_C2_Design_1 = new JLabel("C2.1 Enquadramento do projeto nos desafios societais identificados");
	public JLabel jLabel_C2_Design_2 = new JLabel("C2.2 Contributo do projeto para as principais linhas de atuação identificadas");
	public JLabel jLabel_C2_Design_3 = new JLabel("C2.3 Articulação do projeto com as prioridades da RIS3 regional");
	public JLabel jLabel_C2_Design_4 = new JLabel("C2.4 Resultados esperados e formas da sua difusão");

	/* Domínios Prioritários */
	public JTable_Tip  jTable_Dominios = null;
	public JScrollPane jScrollPane_Dominios = null;
	private JTextArea  jTextArea_Dominios_Txt = null;
	public JLabel      jLabel_Dominios_Count = new JLabel("");
	private JLabel     jLabel_Dominios_Descricao = new JLabel();

	/* Desafios Societais */
	public JTable_Tip  jTable_Desafios = null;
	public JScrollPane jScrollPane_Desafios = null;
	private JTextArea  jTextArea_Desafios_Txt = null;
	public JLabel      jLabel_Desafios_Count = new JLabel("");
	private JLabel     jLabel_Desafios_Descricao = new JLabel();

	String tag = "";
	/**
	 * Prefix of the justification heading, completed with the selected row number.
	 */
	static final String texto_Descricao = "Justificação";

	public Frame_CriteriosSelecao3() {
		super();
		initialize();
	}

	public Dimension getSize() {
		return new Dimension(fmeApp.width-35, 1900);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		// Uses the same values that getSize returns.
		this.setSize(fmeApp.width-35, 1900);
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
			jLabel_Titulo = new LabelTitulo("CRITÉRIOS DE SELEÇÃO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);

			// Blocks are stacked 10 pixels apart: C1 runs from y 50 to 535, Domínios from 545 to
			// 890, C2 from 900 to 1535 and Desafios from 1545 to 1890, all inside the 1900-pixel
			// frame.
			jPanel_C1 = getJPanel("C1. Contributo do projeto para os domínios prioritários da ENEI", 50, 485);
			// Questions are 150 pixels apart. Each takes its label at y, its counter at y+18 and a
			// 100-pixel text at y+36, so the last one, at 335, ends at 471, inside the 485-pixel
			// block.
			jTextArea_C1_Txt_1 = getJTextArea(jPanel_C1,  35, jLabel_C1_Design_1, jLabel_Count_C1_1);
			jTextArea_C1_Txt_2 = getJTextArea(jPanel_C1, 185, jLabel_C1_Design_2, jLabel_Count_C1_2);
			jTextArea_C1_Txt_3 = getJTextArea(jPanel_C1, 335, jLabel_C1_Design_3, jLabel_Count_C1_3);

			jPanel_Dominios = getJPanel("C1. Domínios Prioritários", 545, 345);
			// The table shows 139 pixels of rows under the heading and buttons at y 11.
			jScrollPane_Dominios = getJScrollPane(jPanel_Dominios, 40, 139);
			jTable_Dominios = getJTable(jPanel_Dominios, jScrollPane_Dominios, "DominiosPrioritarios_Tabela",
				new Frame_CriteriosSelecao3_jButton_DominiosPrioritariosAdd_mouseAdapter(this),
				new Frame_CriteriosSelecao3_jButton_DominiosPrioritariosIns_mouseAdapter(this),
				new Frame_CriteriosSelecao3_jButton_DominiosPrioritariosDel_mouseAdapter(this));
			// The justification heading and its counter share y 192, and the text follows at 212
			// with a height of 120, ending at 332 in the 345-pixel block.
			addJLabel(jPanel_Dominios, jLabel_Dominios_Descricao, 192);
			addJLabel_Count(jPanel_Dominios, jLabel_Dominios_Count, 192);
			// Must come after jTable_Dominios is assigned, because it reads the selected row. With
			// no selection, the justification starts read-only.
			setDescricao_Dominios("");
			getJScrollPane(jPanel_Dominios, 212, 120).setViewportView(getjTextArea_Dominios_Txt());

			jPanel_C2 = getJPanel("C2. Contributo do projeto para as prioridades da RIS3", 900, 635);
			jTextArea_C2_Txt_1 = getJTextArea(jPanel_C2,  35, jLabel_C2_Design_1, jLabel_Count_C2_1);
			jTextArea_C2_Txt_2 = getJTextArea(jPanel_C2, 185, jLabel_C2_Design_2, jLabel_Count_C2_2);
			jTextArea_C2_Txt_3 = getJTextArea(jPanel_C2, 335, jLabel_C2_Design_3, jLabel_Count_C2_3);
			jTextArea_C2_Txt_4 = getJTextArea(jPanel_C2, 485, jLabel_C2_Design_4, jLabel_Count_C2_4);

			jPanel_Desafios = getJPanel("C2. Desafios Societais", 1545, 345);
			jScrollPane_Desafios = getJScrollPane(jPanel_Desafios, 40, 139);
			jTable_Desafios = getJTable(jPanel_Desafios, jScrollPane_Desafios, "DesafiosSocietais_Tabela",
				new Frame_CriteriosSelecao3_jButton_DesafiosSocietaisAdd_mouseAdapter(this),
				new Frame_CriteriosSelecao3_jButton_DesafiosSocietaisIns_mouseAdapter(this),
				new Frame_CriteriosSelecao3_jButton_DesafiosSocietaisDel_mouseAdapter(this));
			addJLabel(jPanel_Desafios, jLabel_Desafios_Descricao, 192);
			addJLabel_Count(jPanel_Desafios, jLabel_Desafios_Count, 192);
			// Must follow the assignment of jTable_Desafios, for the same reason as for Domínios.
			setDescricao_Desafios("");
			getJScrollPane(jPanel_Desafios, 212, 120).setViewportView(getjTextArea_Desafios_Txt());
		}
		return jContentPane;
	}

	/* bloco com título */
	private JPanel getJPanel(String titulo, int y, int h) {
		JLabel jLabel = new JLabel(titulo);
			jLabel.setBounds(new Rectangle(12, 10, 450, 18));
			jLabel.setFont(fmeComum.letra_bold);
		JPanel jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(15, y, fmeApp.width-60, h));
			jPanel.setBorder(fmeComum.blocoBorder);
			jPanel.add(jLabel, null);
		// Adds to jContentPane, so it may only be called once that panel exists.
		jContentPane.add(jPanel, null);
		return jPanel;
	}

	/* rótulo (negrito) na linha y */
	private void addJLabel(JPanel jPanel, JLabel jLabel, int y) {
		jLabel.setBounds(new Rectangle(15, y, jPanel.getWidth()-30, 18));
		jLabel.setFont(fmeComum.letra_bold);
		jPanel.add(jLabel, null);
	}

	/* contador de caracteres, à direita na linha y */
	private void addJLabel_Count(JPanel jPanel, JLabel jLabel_Count, int y) {
		jLabel_Count.setBounds(new Rectangle(jPanel.getWidth()-200-15, y, 200, 18));
		jLabel_Count.setFont(fmeComum.letra_pequena);
		jLabel_Count.setForeground(Color.GRAY);
		jLabel_Count.setHorizontalAlignment(SwingConstants.RIGHT);
		jPanel.add(jLabel_Count, null);
	}

	private JScrollPane getJScrollPane(JPanel jPanel, int y, int h) {
		JScrollPane jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(15, y, jPanel.getWidth()-30, h));
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jPanel.add(jScrollPane, null);
		return jScrollPane;
	}

	/* texto de um critério: pergunta, contador e área de texto */
	private JTextArea getJTextArea(JPanel jPanel, int y, JLabel jLabel_Design, JLabel jLabel_Count) {
		addJLabel(jPanel, jLabel_Design, y);
		// The counter sits under the question label on the right, and the text area 18 pixels
		// lower.
		addJLabel_Count(jPanel, jLabel_Count, y+18);
		JTextArea jTextArea = newJTextArea();
		getJScrollPane(jPanel, y+36, 100).setViewportView(jTextArea);
		return jTextArea;
	}

	private JTextArea newJTextArea() {
		JTextArea jTextArea = new JTextArea();
			jTextArea.setFont(fmeComum.letra);
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setMargin(new Insets(5, 5, 5, 5));
		return jTextArea;
	}

	/* tabela com botões Nova/Inserir/Apagar Linha; o detalhe acompanha a linha escolhida */
	private JTable_Tip getJTable(JPanel jPanel, JScrollPane jScrollPane, String nome, MouseListener add, MouseListener ins, MouseListener del) {
		// Every selection change made through changeSelection, by mouse or keyboard, is passed on
		// after the base class has moved the selection, so the row read back is the new one.
		// Models that are not CHTabela are left alone.
		JTable_Tip jTable = new JTable_Tip(28, jScrollPane.getWidth()) {
			private static final long serialVersionUID = 1L;

			public void changeSelection(final int rowIndex, final int columnIndex, boolean toggle, boolean extend) {
				super.changeSelection(rowIndex, columnIndex, toggle, extend);
				if (getModel() instanceof CHTabela) {
					CHTabela handler = (CHTabela) getModel();
					handler.d.on_row(handler.j.getSelectedRow());
				}
			}
		};
			// The Excel button is at x 477, followed by the three row buttons every 40 pixels at
			// 517, 557 and 597, all at y 11.
			jTable.addExcelButton(jPanel, 477, 11, 14);
			jTable.setRowHeight(18);
			jTable.setFont(fmeComum.letra);
			jTable.setName(nome);
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPane.setViewportView(jTable);
		jPanel.add(getJButton(fmeComum.novaLinha, "Nova Linha", 517, add), null);
		jPanel.add(getJButton(fmeComum.inserirLinha, "Inserir Linha", 557, ins), null);
		jPanel.add(getJButton(fmeComum.apagarLinha, "Apagar Linha", 597, del), null);
		return jTable;
	}

	private JButton getJButton(Icon icon, String tip, int x, MouseListener l) {
		JButton jButton = new JButton(icon);
			jButton.setBorder(BorderFactory.createEtchedBorder());
			// These are mouse listeners, so the actions run on mouse clicks only and not on a
			// keyboard activation of the button.
			jButton.addMouseListener(l);
			jButton.setToolTipText(tip);
			jButton.setBounds(new Rectangle(x, 11, 30, 22));
		return jButton;
	}

	public JTextArea getjTextArea_Dominios_Txt() {
		// Created lazily because getJContentPane asks for it while building the block.
		if (jTextArea_Dominios_Txt == null) jTextArea_Dominios_Txt = newJTextArea();
		return jTextArea_Dominios_Txt;
	}

	public JTextArea getjTextArea_Desafios_Txt() {
		if (jTextArea_Desafios_Txt == null) jTextArea_Desafios_Txt = newJTextArea();
		return jTextArea_Desafios_Txt;
	}

	/* a justificação só se escreve com uma linha escolhida */
	public void setDescricao_Dominios(String n_ordem) {
		// Example: n_ordem "3" gives "Justificação - Linha 3", and an empty n_ordem gives
		// "Justificação" alone.
		jLabel_Dominios_Descricao.setText(texto_Descricao + (n_ordem.length() > 0 ? " - Linha " + n_ordem : ""));
		// The justification belongs to a row, so it can be edited only while a row of the table is
		// selected.
		getjTextArea_Dominios_Txt().setEditable(jTable_Dominios.getSelectedRow() >= 0);
	}

	public void setDescricao_Desafios(String n_ordem) {
		jLabel_Desafios_Descricao.setText(texto_Descricao + (n_ordem.length() > 0 ? " - Linha " + n_ordem : ""));
		getjTextArea_Desafios_Txt().setEditable(jTable_Desafios.getSelectedRow() >= 0);
	}

	/* Actions */
	void jButton_DominiosPrioritariosAdd_mouseClicked(MouseEvent e) {
		// The row buttons only delegate. The data block adds, inserts or deletes the row and
		// updates the table.
		CBData.DominiosPrioritarios.on_add_row();
	}

	void jButton_DominiosPrioritariosIns_mouseClicked(MouseEvent e) {
		CBData.DominiosPrioritarios.on_ins_row();
	}

	void jButton_DominiosPrioritariosDel_mouseClicked(MouseEvent e) {
		CBData.DominiosPrioritarios.on_del_row();
	}

	void jButton_DesafiosSocietaisAdd_mouseClicked(MouseEvent e) {
		CBData.DesafiosSocietais.on_add_row();
	}

	void jButton_DesafiosSocietaisIns_mouseClicked(MouseEvent e) {
		CBData.DesafiosSocietais.on_ins_row();
	}

	void jButton_DesafiosSocietaisDel_mouseClicked(MouseEvent e) {
		CBData.DesafiosSocietais.on_del_row();
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5% more than the width of the blocks, which all have the same width.
		print_handler.scaleToWidth((int) (1.05*jPanel_C1.getWidth()));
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
		// The flag is true only while the four blocks are being cleared. It goes back to false
		// before after_open and before the selection is reset.
		CBData.clear_pg = true;
			CBData.CritSelC1.Clear();
			CBData.CritSelC2.Clear();
			CBData.DominiosPrioritarios.Clear();
			CBData.DesafiosSocietais.Clear();
		CBData.clear_pg = false;
		// Run after clearing so that the character counters match the emptied texts.
		CBData.CritSelC1.after_open();
		CBData.CritSelC2.after_open();
		// The selection is cleared first, and on_row(-1) then tells each block that no row is
		// current, so the justification texts refer to no row.
		jTable_Dominios.clearSelection();
		jTable_Desafios.clearSelection();
		CBData.DominiosPrioritarios.on_row(-1);
		CBData.DesafiosSocietais.on_row(-1);
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
			// Groups are added in the order the blocks appear on the page: C1, Domínios, C2,
			// Desafios. add_grp ignores null results.
			grp.add_grp(CBData.CritSelC1.validar(null));
			grp.add_grp(CBData.DominiosPrioritarios.validar(null));
			grp.add_grp(CBData.CritSelC2.validar(null));
			grp.add_grp(CBData.DesafiosSocietais.validar(null));
		return grp;
	}
}
