/*
 * Builds a project-data page of four stacked blocks, as wide as the application, in which editable
 * tables alternate with free-text areas. Each table block has Nova, Inserir and Apagar Linha
 * buttons. Their mouse adapters call back into this frame's handlers, which pass row operations to
 * the CBData.EntExt or CBData.EquipaCoord model. Each text block carries a public character-count
 * label, created empty here, that nothing in this class fills in. Shared factories position every
 * block, and lazy getters make each component once. A table's scroll pane must exist before its
 * table, because the table's width comes from the pane. print_page widens its print scale by
 * however far the tables extend past their panes.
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
import javax.swing.SwingConstants;

public class Frame_EntExt extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel   jContentPane  = null;
	private JLabel   jLabel_Titulo = null;
	private JLabel   jLabel_PT2020 = null;

	private JPanel      jPanel_EntExt = null;
	private JScrollPane jScrollPane_EntExt = null;
	private JTable_Tip  jTable_EntExt = null;
	private JPanel      jPanel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea   jTextArea_Fundam = null;
	/**
	 * Created in getJContentPane, before getJPanel_Texto positions it, and its text is never set
	 * anywhere in this class.
	 */
	public  JLabel      jLabel_Fundam_Count = null;

	private JPanel      jPanel_EquipaCoord = null;
	private JScrollPane jScrollPane_EquipaCoord = null;
	private JTable_Tip  jTable_EquipaCoord = null;
	private JPanel      jPanel_Fundam2 = null;
	private JScrollPane jScrollPane_Fundam2 = null;
	private JTextArea   jTextArea_Fundam2 = null;
	public  JLabel      jLabel_Fundam2_Count = null;

	String tag = "";

	public Frame_EntExt() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// This reports a height of 920 while initialize sets 1000. The last block ends at y 910,
		// which lies inside both.
		return new Dimension(fmeApp.width-35, 920);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(fmeApp.width-35, 1000);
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
			// The blocks stack with 10-pixel gaps: a table from 50 to 265, text from 275 to 475, a
			// table from 485 to 700 and text from 710 to 910.
			jPanel_EntExt = getJPanel_Tabela("Entidades externas a envolver", 50, getJScrollPane_EntExt(),
				new Frame_EntExt_jButton_EntExtAdd_mouseAdapter(this),
				new Frame_EntExt_jButton_EntExtIns_mouseAdapter(this),
				new Frame_EntExt_jButton_EntExtDel_mouseAdapter(this));
			jContentPane.add(jPanel_EntExt, null);
			// Must exist before getJPanel_Texto, which sets its bounds and font and adds it to the
			// block.
			jLabel_Fundam_Count = new JLabel("");
			jPanel_Fundam = getJPanel_Texto("Competências específicas das entidades", 275, getJScrollPane_Fundam(), jLabel_Fundam_Count);
			jContentPane.add(jPanel_Fundam, null);
			jPanel_EquipaCoord = getJPanel_Tabela("Equipa Coordenadora", 485, getJScrollPane_EquipaCoord(),
				new Frame_EntExt_jButton_EquipaCoordAdd_mouseAdapter(this),
				new Frame_EntExt_jButton_EquipaCoordIns_mouseAdapter(this),
				new Frame_EntExt_jButton_EquipaCoordDel_mouseAdapter(this));
			jContentPane.add(jPanel_EquipaCoord, null);
			jLabel_Fundam2_Count = new JLabel("");
			jPanel_Fundam2 = getJPanel_Texto("Experiência da equipa em projetos de natureza semelhante", 710, getJScrollPane_Fundam2(), jLabel_Fundam2_Count);
			jContentPane.add(jPanel_Fundam2, null);
		}
		return jContentPane;
	}

	/* bloco com título, botões Nova/Inserir/Apagar Linha e tabela */
	private JPanel getJPanel_Tabela(String titulo, int y, JScrollPane sp, MouseListener add,
			MouseListener ins, MouseListener del) {
		JLabel jLabel = new JLabel(titulo);
			jLabel.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel.setFont(fmeComum.letra_bold);
		JPanel jPanel = new JPanel();
			jPanel.setLayout(null);
			// The 215-pixel height fits a pane at y 40 that is 160 high and ends at 200, leaving a
			// 15-pixel bottom margin.
			jPanel.setBounds(new Rectangle(15, y, fmeApp.width-60, 215));
			jPanel.setBorder(fmeComum.blocoBorder);
			jPanel.add(jLabel, null);
			// The three 30-pixel buttons sit 40 pixels apart at x 517, 557 and 597, on the same
			// row as the title.
			jPanel.add(getJButton(fmeComum.novaLinha, "Nova Linha", 517, add), null);
			jPanel.add(getJButton(fmeComum.inserirLinha, "Inserir Linha", 557, ins), null);
			jPanel.add(getJButton(fmeComum.apagarLinha, "Apagar Linha", 597, del), null);
			jPanel.add(sp, null);
		return jPanel;
	}

	private JButton getJButton(Icon icon, String tip, int x, MouseListener l) {
		JButton jButton = new JButton(icon);
			jButton.setBorder(BorderFactory.createEtchedBorder());
			jButton.addMouseListener(l);
			jButton.setToolTipText(tip);
			jButton.setBounds(new Rectangle(x, 11, 30, 22));
		return jButton;
	}

	/* bloco com título, contador de caracteres e texto */
	private JPanel getJPanel_Texto(String titulo, int y, JScrollPane sp, JLabel jLabel_Count) {
		JLabel jLabel = new JLabel(titulo);
			jLabel.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel.setFont(fmeComum.letra_bold);
		JPanel jPanel = new JPanel();
			jPanel.setLayout(null);
			// The pane sits at y 35 and is 150 high, ending at 185, which leaves 15 pixels inside
			// the 200-pixel block.
			jPanel.setBounds(new Rectangle(15, y, fmeApp.width-60, 200));
			jPanel.setBorder(fmeComum.blocoBorder);
			// The label is right-aligned 15 pixels from the block's right edge and sits in the 20
			// pixels directly above the pane, from y 15 to 35. It reads sp.getY(), so the pane's
			// bounds must already be set.
			jLabel_Count.setBounds(new Rectangle(jPanel.getWidth()-200-15, sp.getY()-20, 200, 20));
			jLabel_Count.setFont(fmeComum.letra_pequena);
			jLabel_Count.setForeground(Color.GRAY);
			jLabel_Count.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel.add(jLabel, null);
			jPanel.add(jLabel_Count, null);
			jPanel.add(sp, null);
		return jPanel;
	}

	private JScrollPane getJScrollPane(int y, int h) {
		JScrollPane jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new Rectangle(15, y, fmeApp.width-90, h));
			// The vertical bar is always shown, for both the tables and the text areas built from
			// this factory.
			jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return jScrollPane;
	}

	private JTable_Tip getJTable(int header, int width, String name) {
		// The header argument is passed straight through, with 50 for EntExt and 40 for
		// EquipaCoord.
		JTable_Tip jTable = new JTable_Tip(header, width);
			jTable.setRowHeight(18);
			jTable.setFont(fmeComum.letra);
			jTable.setName(name);
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		return jTable;
	}

	private JTextArea getJTextArea() {
		JTextArea jTextArea = new JTextArea();
			jTextArea.setFont(fmeComum.letra);
			jTextArea.setLineWrap(true);
			jTextArea.setWrapStyleWord(true);
			jTextArea.setMargin(new Insets(5, 5, 5, 5));
		return jTextArea;
	}

	public JScrollPane getJScrollPane_EntExt() {
		if (jScrollPane_EntExt == null) {
			// The pane is created and sized first because getJTable_EntExt reads its width.
			// Calling that getter before this one would dereference a null field.
			jScrollPane_EntExt = getJScrollPane(40, 160);
			jScrollPane_EntExt.setViewportView(getJTable_EntExt());
		}
		return jScrollPane_EntExt;
	}

	public JTable getJTable_EntExt() {
		if (jTable_EntExt == null) jTable_EntExt = getJTable(50, jScrollPane_EntExt.getWidth(), "EntExt_Tabela");
		return jTable_EntExt;
	}

	public JScrollPane getJScrollPane_EquipaCoord() {
		if (jScrollPane_EquipaCoord == null) {
			// The same ordering applies here: the pane must exist before getJTable_EquipaCoord
			// reads its width.
			jScrollPane_EquipaCoord = getJScrollPane(40, 160);
			jScrollPane_EquipaCoord.setViewportView(getJTable_EquipaCoord());
		}
		return jScrollPane_EquipaCoord;
	}

	public JTable getJTable_EquipaCoord() {
		if (jTable_EquipaCoord == null) jTable_EquipaCoord = getJTable(40, jScrollPane_EquipaCoord.getWidth(), "EquipaCoord_Tabela");
		return jTable_EquipaCoord;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			// The pane starts at y 35, which the count label in getJPanel_Texto depends on to sit
			// just above it.
			jScrollPane_Fundam = getJScrollPane(35, 150);
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) jTextArea_Fundam = getJTextArea();
		return jTextArea_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam2() {
		if (jScrollPane_Fundam2 == null) {
			jScrollPane_Fundam2 = getJScrollPane(35, 150);
			jScrollPane_Fundam2.setViewportView(getJTextArea_Fundam2());
		}
		return jScrollPane_Fundam2;
	}

	public JTextArea getJTextArea_Fundam2() {
		if (jTextArea_Fundam2 == null) jTextArea_Fundam2 = getJTextArea();
		return jTextArea_Fundam2;
	}

	/* Ações */
	void jButton_EntExtAdd_mouseClicked(MouseEvent e) {
		// Appending a row needs no check, unlike insert and delete, which first ask del_ins_ok
		// with the action name.
		CBData.EntExt.on_add_row();
	}

	void jButton_EntExtIns_mouseClicked(MouseEvent e) {
		if (CBData.EntExt.del_ins_ok("Inserir")) CBData.EntExt.on_ins_row();
	}

	void jButton_EntExtDel_mouseClicked(MouseEvent e) {
		// Both the deletion and the follow-up on_update run only when del_ins_ok allows the
		// deletion.
		if (CBData.EntExt.del_ins_ok("Apagar")) {
			CBData.EntExt.on_del_row();
			CBData.EntExt.on_update("", 0, ""); // renumera e atualiza a lista de entidades da equipa
		}
	}

	void jButton_EquipaCoordAdd_mouseClicked(MouseEvent e) {
		CBData.EquipaCoord.on_add_row();
	}

	void jButton_EquipaCoordIns_mouseClicked(MouseEvent e) {
		// For the team table, insert and delete go straight to the model without a del_ins_ok
		// check.
		CBData.EquipaCoord.on_ins_row();
	}

	void jButton_EquipaCoordDel_mouseClicked(MouseEvent e) {
		CBData.EquipaCoord.on_del_row();
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Takes the larger of the two tables' overflow beyond their panes. For example, if the
		// EntExt table is 300 pixels wider than its pane and the EquipaCoord table is 120 wider,
		// dx_expand is 300, and the scale target becomes 1.05 × (block width + 300). It reads the
		// table fields directly, which works only because the constructor builds them.
		print_handler.dx_expand = Math.max(jTable_EntExt.getWidth() - jScrollPane_EntExt.getWidth(),
			jTable_EquipaCoord.getWidth() - jScrollPane_EquipaCoord.getWidth());
		print_handler.scaleToWidth((int)(1.05*(jPanel_EntExt.getWidth() + print_handler.dx_expand)));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// print_handler is null until print_page has run.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears the two tables and the two text models in block order.
		CBData.EntExt.Clear();
		CBData.TxtEntExt.Clear();
		CBData.EquipaCoord.Clear();
		CBData.TxtEquipaCoord.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		// Validates the four models in the same top-to-bottom order, with each result added to the
		// page's group under its caption.
		grp.add_grp(CBData.EntExt.validar(null));
		grp.add_grp(CBData.TxtEntExt.validar(null));
		grp.add_grp(CBData.EquipaCoord.validar(null));
		grp.add_grp(CBData.TxtEquipaCoord.validar(null));
		return grp;
	}
}
