/*
 * Builds a page with an editable list of co-promoting entities and a free-text block, both in
 * absolute positions. It also wires the page's print, clear and validate calls to the CBData
 * blocks ListaCoop and Coop. Components are created lazily by getters and cached in fields; the
 * table must be built after its scroll pane, whose width it reads. Row buttons call into
 * CBData.ListaCoop directly, and only the add action skips the del_ins_ok check. print_page must
 * run before print, which uses the handler that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

public class Frame_ListaCoop extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	String tag = "";

	private JPanel jPanel_ListaCoop = null;
	private JScrollPane jScrollPane_ListaCoop = null;
	private JTable_Tip jTable_ListaCoop = null;

	private JPanel jPanel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	public JLabel jLabel_Fundam_Count = null;

	public Frame_ListaCoop() {
		super();
		initialize();
	}

	/**
	 * Reports 520 px, enough for the text block ending at 290+220 = 510; initialize below sets the
	 * frame itself to a 1000 px height instead.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width - 35, 520);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(fmeApp.width - 35, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("ENTIDADES EM COPROMOÇÃO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_ListaCoop(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ListaCoop() {
		if (jPanel_ListaCoop == null) {
			JLabel jLabel_ListaCoop = new JLabel("Lista de Entidades em Copromoção (para além do Promotor Líder)");
			jLabel_ListaCoop.setBounds(new Rectangle(12, 10, 440, 18));
			jLabel_ListaCoop.setFont(fmeComum.letra_bold);
			jPanel_ListaCoop = new JPanel();
			jPanel_ListaCoop.setLayout(null);
			// The list block runs from 50 to 280; the text block starts 10 px lower, at 290.
			jPanel_ListaCoop.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 230));
			jPanel_ListaCoop.setBorder(fmeComum.blocoBorder);
			jPanel_ListaCoop.add(jLabel_ListaCoop, null);
			// The buttons are 30 px wide and 40 px apart, leaving 10 px gaps; the last ends at
			// 627, in line with the table pane's right edge at 626.
			jPanel_ListaCoop.add(botao(fmeComum.novaLinha, "Nova Linha", 517, "Nova"), null);
			jPanel_ListaCoop.add(botao(fmeComum.inserirLinha, "Inserir Linha", 557, "Inserir"), null);
			jPanel_ListaCoop.add(botao(fmeComum.apagarLinha, "Apagar Linha", 597, "Apagar"), null);
			jPanel_ListaCoop.add(getJScrollPane_ListaCoop(), null);
		}
		return jPanel_ListaCoop;
	}

	// botões de linha: Inserir e Apagar só quando nenhum quadro usa o copromotor (del_ins_ok)
	private JButton botao(Icon icon, String tip, int x, final String op) {
		JButton b = new JButton(icon);
		b.setBorder(BorderFactory.createEtchedBorder());
		b.setToolTipText(tip);
		b.setBounds(new Rectangle(x, 10, 30, 22));
		b.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (op.equals("Nova")) CBData.ListaCoop.on_add_row();
				else if (CBData.ListaCoop.del_ins_ok(op)) {
					if (op.equals("Inserir")) CBData.ListaCoop.on_ins_row();
					else CBData.ListaCoop.on_del_row();
				}
			}
		});
		return b;
	}

	public JScrollPane getJScrollPane_ListaCoop() {
		if (jScrollPane_ListaCoop == null) {
			jScrollPane_ListaCoop = new JScrollPane();
			jScrollPane_ListaCoop.setBounds(new Rectangle(14, 40, 612, 175));
			jScrollPane_ListaCoop.setViewportView(getJTable_ListaCoop());
			// With the bar always shown, the viewport keeps the same width whether the rows fit or
			// not.
			jScrollPane_ListaCoop.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ListaCoop.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ListaCoop;
	}

	public JTable getJTable_ListaCoop() {
		if (jTable_ListaCoop == null) {
			// Reads the pane's width, so it depends on getJScrollPane_ListaCoop having assigned
			// the pane before calling setViewportView.
			jTable_ListaCoop = new JTable_Tip(28, jScrollPane_ListaCoop.getWidth());
			jTable_ListaCoop.setRowHeight(18);
			jTable_ListaCoop.setFont(fmeComum.letra);
			jTable_ListaCoop.setName("ListaCoop_Tabela");
			jTable_ListaCoop.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Only one row can be selected at a time.
			jTable_ListaCoop.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ListaCoop;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			JLabel jLabel_Fundam = new JLabel("Fatores que induziram a opção pela modalidade de copromoção");
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_Fundam.setFont(fmeComum.letra_bold);
			// Starts empty; the field is public, so other classes can set its text. It is
			// right-aligned to end at 426+200 = 626, in line with the text pane.
			jLabel_Fundam_Count = new JLabel("");
			jLabel_Fundam_Count.setBounds(new Rectangle(426, 14, 200, 18));
			jLabel_Fundam_Count.setFont(fmeComum.letra_pequena);
			jLabel_Fundam_Count.setForeground(Color.GRAY);
			jLabel_Fundam_Count.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 290, fmeApp.width - 60, 220));
			jPanel_Fundam.setBorder(fmeComum.blocoBorder);
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(jLabel_Fundam_Count, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 610, 170));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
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
		// How much wider the table is than its viewport, for example 700-612 = 88. It is negative
		// when the table is narrower.
		print_handler.dx_expand = jTable_ListaCoop.getWidth() - jScrollPane_ListaCoop.getWidth();
		// Adds that overflow to the block width before the 5% margin, e.g. 1.05*(640+88) = 764 for
		// a 640 px block, so that columns hidden by scrolling are counted.
		print_handler.scaleToWidth((int) (1.05 * (jPanel_ListaCoop.getWidth() + print_handler.dx_expand)));
		// Unlike the other pages, this one sets a horizontal margin as well.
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
		// Clears both the entity list and the Coop block; validar_pg checks the same pair.
		CBData.ListaCoop.Clear();
		CBData.Coop.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.ListaCoop.validar(null));
		grp.add_grp(CBData.Coop.validar(null));
		return grp;
	}
}
