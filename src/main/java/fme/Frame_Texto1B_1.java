/*
 * A reusable page for one free text, shown in a bordered block with a bold heading, an optional
 * multi-line subheading, a counter label and a wrapping text area. set_params fills the labels
 * and, given a line count, pushes the counter and text area down and grows the block and the frame
 * to make room. bloco picks the data block for the tag: a fixed CBData block for the two base
 * tags, or otherwise the co-promoter list entry whose P is this frame. clear_page and validar_pg
 * both act on that block.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

// Página de um texto (TxtEvolucao, TxtProdutos e as suas cópias nos separadores dos copromotores)
public class Frame_Texto1B_1 extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	private JPanel jPanel_Txt = null;
	private JLabel jLabel_Design = null;
	private JLabel jLabel_SubDesign = null;
	private JScrollPane jScrollPane_Txt = null;
	private JTextArea jTextArea_Txt = null;
	public JLabel jLabel_Count = null;
	String tag = "";
	/**
	 * Subheading line count, 0 until set_params receives L_SUBDESIGN. getSize adds 18 pixels per
	 * line.
	 */
	private int n_linhas = 0;

	public Frame_Texto1B_1() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// With L_SUBDESIGN 3 the height is 730 + 54 = 784.
		return new Dimension(fmeApp.width - 35, 730 + n_linhas * 18);
	}

	/**
	 * Moves c up by n pixels and keeps its size; a negative n moves it down.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides both title labels and lifts the block 40 pixels, from y 50 to 10. getSize and the
	 * frame size are not changed.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_PT2020.setVisible(false);
		up_component(getJPanel_Txt(), 40);
	}

	// chaves: TITULO, DESIGN, SUBDESIGN ("\n" muda de linha), L_SUBDESIGN (n.º de linhas do SUBDESIGN)
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// Absent keys leave the current text. Values are cast to String, so any other type throws
		// a ClassCastException.
		if (params.get("TITULO") != null) jLabel_Titulo.setText((String) params.get("TITULO"));
		if (params.get("DESIGN") != null) jLabel_Design.setText((String) params.get("DESIGN"));
		if (params.get("SUBDESIGN") != null)
			jLabel_SubDesign.setText("<html>" + ((String) params.get("SUBDESIGN")).replace("\\n", "<br>") + "</html>");
		if (params.get("L_SUBDESIGN") != null) {
			// parseInt throws NumberFormatException on a non-numeric value.
			n_linhas = Integer.parseInt((String) params.get("L_SUBDESIGN"));
			// With n_linhas 3, d is 54: the subheading fills y 32 to 86, the counter moves to y 72
			// and the text area to y 94. The block grows to 709 and the frame to 784.
			int d = n_linhas * 18, w = jPanel_Txt.getWidth();
			jLabel_SubDesign.setBounds(new Rectangle(15, 32, w - 30, d));
			jLabel_Count.setBounds(new Rectangle(w - 215, 18 + d, 200, 18));
			jScrollPane_Txt.setBounds(new Rectangle(15, 40 + d, w - 30, 600));
			jPanel_Txt.setSize(w, 655 + d);
			// Sets both the actual and the preferred size, so a container that lays out by
			// preferred size also sees the new height.
			setSize(getSize());
			setPreferredSize(getSize());
		}
	}

	// bloco de dados desta página: o da página base ou o do copromotor cujo separador a contém
	CBRegisto_Texto1B_1 bloco() {
		// Only the exact base tags map to fixed blocks. Any other tag that starts with TxtEvolucao
		// searches Lista_TxtEvolucao, and every remaining tag searches Lista_TxtProdutos.
		if (tag.equals("TxtEvolucao")) return CBData.TxtEvolucao;
		if (tag.equals("TxtProdutos")) return CBData.TxtProdutos;
		Vector v = tag.startsWith("TxtEvolucao") ? CBData.ListaCoop.Lista_TxtEvolucao : CBData.ListaCoop.Lista_TxtProdutos;
		// Matches by identity on P and returns the first hit, or null when no entry holds this
		// frame.
		for (int i = 0; i < v.size(); i++)
			if (((CBRegisto_Texto1B_1) v.elementAt(i)).P == this) return (CBRegisto_Texto1B_1) v.elementAt(i);
		return null;
	}

	private void initialize() {
		this.setSize(getSize());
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
			jLabel_Titulo = new LabelTitulo("CARACTERIZAÇÃO DO PROMOTOR");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			// 655 tall at y 50: the text area ends at 640 and leaves a 15-pixel bottom margin.
			jPanel_Txt.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 655));
			jPanel_Txt.setBorder(fmeComum.blocoBorder);
			jLabel_Design = new JLabel("");
			jLabel_Design.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_Design.setFont(fmeComum.letra_bold);
			jLabel_SubDesign = new JLabel("");
			// Zero height until set_params receives L_SUBDESIGN.
			jLabel_SubDesign.setBounds(new Rectangle(15, 32, jPanel_Txt.getWidth() - 30, 0));
			jLabel_SubDesign.setFont(fmeComum.letra);
			jLabel_Count = new JLabel("");
			jLabel_Count.setBounds(new Rectangle(jPanel_Txt.getWidth() - 215, 18, 200, 18));
			jLabel_Count.setFont(fmeComum.letra_pequena);
			jLabel_Count.setForeground(Color.GRAY);
			jLabel_Count.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_Txt.add(jLabel_Design, null);
			jPanel_Txt.add(jLabel_SubDesign, null);
			jPanel_Txt.add(jLabel_Count, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			// Reads jPanel_Txt's width, so it must run after jPanel_Txt is assigned; getJPanel_Txt
			// calls it as its last step.
			jScrollPane_Txt.setBounds(new Rectangle(15, 40, jPanel_Txt.getWidth() - 30, 600));
			jScrollPane_Txt.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeComum.letra);
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Calls the getter rather than the field, which builds the block if needed.
		print_handler.scaleToWidth((int) (1.05 * getJPanel_Txt().getWidth()));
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
		bloco().Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		// This block's validar takes a second argument, passed here as an empty string.
		grp.add_grp(bloco().validar(null, ""));
		return grp;
	}
}
