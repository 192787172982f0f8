/*
 * Builds a page of four titled blocks placed at fixed y positions. They hold identity text fields,
 * a contact section with a Yes/No checkbox pair, address and phone fields and two combo boxes, an
 * activity-code table, and a consultant NIF and name. Small helpers make labels, fields, combos
 * and checkboxes with a shared font, border and 18 px height, and lazy getters create each widget
 * once; getJContentPane, called from initialize, triggers the whole build. print_page, clear_page
 * and validar_pg tie the page to CHPrint and to the CBData records Promotor, Contacto, Consultora
 * and PromCae, with the tag deciding whether clearing happens.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	/**
	 * Page key: clear_page acts only when it is "IdProm_1", and it also keys the caption lookup
	 * for printing and validation.
	 */
	public String tag = "";

	// Promotor
	private JPanel jPanel_Promotor = null;
	private JTextField jTextField_NIF = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_TipoBenef = null;
	private JTextField jTextField_DtInicioAct = null;

	// Contactos
	private JPanel jPanel_Contacto = null;
	private JCheckBox jCheckBox_CSim = null;
	private JCheckBox jCheckBox_CNao = null;
	/**
	 * Never added to a panel. Its only role is in the contact button group, where selecting it
	 * deselects both visible Yes and No boxes and leaves neither ticked.
	 */
	public JCheckBox jCheckBox_CContactoClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Contacto = null;
	private JTextField jTextField_CMorada = null;
	private JTextField jTextField_CLocalidade = null;
	private JTextField jTextField_CCodPostal = null;
	private JTextField jTextField_CCodPostalLocal = null;
	private SteppedComboBox jComboBox_CDistrito = null;
	private SteppedComboBox jComboBox_CConcelho = null;
	private JTextField jTextField_CTelefone = null;
	private JTextField jTextField_CTelefax = null;
	private JTextField jTextField_CEmail = null;
	private JTextField jTextField_CUrl = null;
	public CBRegisto_Contacto cbd_contacto;

	// CAE
	private JPanel jPanel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;

	// Entidade Consultora
	private JPanel jPanel_Consultora = null;
	private JTextField jTextField_ConsNIF = null;
	private JTextField jTextField_ConsNome = null;

	public Frame_IdProm_1() {
		super();
		initialize();
	}

	/**
	 * Height reported by getSize; 705 leaves 12 px below the last block, which ends at 600+93=693.
	 * Field initialisers run before the constructor body, so h is already set when initialize
	 * runs, even though it is declared after the constructor.
	 */
	int h = 705;
	public Dimension getSize() {
		return new Dimension(fmeApp.width - 35, h);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Moves c up by n pixels from its current place, so repeated calls keep adding up; two calls
	 * with 40 lift it 80.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides both title labels and lifts all four blocks by 40 px, for example the first from y 50
	 * to 10 and the last from 600 to 560; h is not changed. Run it only once, since each call
	 * moves the blocks again.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_PT2020.setVisible(false);

		up_component(getJPanel_Promotor(), 40);
		up_component(getJPanel_Contacto(), 40);
		up_component(getJPanel_CAE(), 40);
		up_component(getJPanel_Consultora(), 40);
	}

	private void initialize() {
		// The frame is sized 1000 px tall here directly, while getSize reports h.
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
			jLabel_Titulo = new LabelTitulo("IDENTIFICAÇÃO DO PROMOTOR");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Contacto(), null);
			jContentPane.add(getJPanel_CAE(), null);
			jContentPane.add(getJPanel_Consultora(), null);
		}
		return jContentPane;
	}

	// bloco com título
	private JPanel bloco(String titulo, int y, int alt) {
		// Each block sits at x 15 and is fmeApp.width-60 wide, 25 px narrower than the frame. It
		// gets a bold 400 px title at (12,10); the caller adds the block to the content pane.
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(15, y, fmeApp.width - 60, alt));
		p.setBorder(fmeComum.blocoBorder);
		rotulo(p, titulo, 12, 10, 400).setFont(fmeComum.letra_bold);
		return p;
	}

	private JLabel rotulo(JPanel p, String s, int x, int y, int w) {
		// Added to p here and returned so callers can change its font or alignment afterwards; the
		// height is always 18.
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setFont(fmeComum.letra);
		p.add(l, null);
		return l;
	}

	private JTextField campo(int x, int y, int w) {
		// Unlike rotulo, the field is returned without being added; the block getter adds it.
		JTextField t = new JTextField();
		t.setBounds(new Rectangle(x, y, w, 18));
		t.setBorder(BorderFactory.createLineBorder(Color.black));
		t.setFont(fmeComum.letra);
		return t;
	}

	private SteppedComboBox combo(int x, int y, int w) {
		SteppedComboBox c = new SteppedComboBox();
		c.setBounds(new Rectangle(x, y, w, 18));
		c.setBorder(BorderFactory.createLineBorder(Color.black));
		c.setFont(fmeComum.letra);
		c.setBackground(Color.WHITE);
		return c;
	}

	private JCheckBox caixa(int x) {
		// Only x varies: y 38 and the 40x19 size match the single Yes/No row of the contact block,
		// under the headings at x 550 and 590.
		JCheckBox c = new JCheckBox();
		c.setBounds(new Rectangle(x, 38, 40, 19));
		c.setFont(fmeComum.letra);
		c.setHorizontalAlignment(SwingConstants.CENTER);
		return c;
	}

	/** Identificação do Promotor */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			// Rows step 25 px (38, 63, 88); labels start at x 15 and are 125 wide, and fields
			// start at x 145. This block ends at 168, 10 px above the contact block at 178.
			jPanel_Promotor = bloco("Identificação do Promotor", 50, 118);
			rotulo(jPanel_Promotor, "NIF", 15, 38, 125);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			rotulo(jPanel_Promotor, "Data de Início de Atividade", 300, 38, 165);
			jPanel_Promotor.add(getJTextField_DtInicioAct(), null);
			// The date field spans 470 to 550 (470+80), so the format hint starts just after it at
			// 555.
			rotulo(jPanel_Promotor, "(aaaa-mm-dd)", 555, 38, 80).setFont(fmeComum.letra_pequena);
			rotulo(jPanel_Promotor, "Nome", 15, 63, 125);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			rotulo(jPanel_Promotor, "Tipo de Beneficiário", 15, 88, 125);
			jPanel_Promotor.add(getJTextField_TipoBenef(), null);
		}
		return jPanel_Promotor;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) jTextField_NIF = campo(145, 38, 80);
		return jTextField_NIF;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = campo(145, 63, 480);
		return jTextField_Nome;
	}

	public JTextField getJTextField_TipoBenef() {
		if (jTextField_TipoBenef == null) jTextField_TipoBenef = campo(145, 88, 50);
		return jTextField_TipoBenef;
	}

	public JTextField getJTextField_DtInicioAct() {
		if (jTextField_DtInicioAct == null) jTextField_DtInicioAct = campo(470, 38, 80);
		return jTextField_DtInicioAct;
	}

	/** Contactos do Promotor */
	private JPanel getJPanel_Contacto() {
		if (jPanel_Contacto == null) {
			// Spans y 178 to 428; the address rows below step 25 px from 68 to 218.
			jPanel_Contacto = bloco("Contactos do Promotor", 178, 250);
			rotulo(jPanel_Contacto, "Sim", 550, 20, 40).setHorizontalAlignment(SwingConstants.CENTER);
			rotulo(jPanel_Contacto, "Não", 590, 20, 40).setHorizontalAlignment(SwingConstants.CENTER);
			rotulo(jPanel_Contacto, "Dados de contacto diferentes dos da Sede Social?", 15, 38, 520);
			jPanel_Contacto.add(getJCheckBox_CSim(), null);
			jPanel_Contacto.add(getJCheckBox_CNao(), null);
			// Built after both checkboxes because the group reads their fields directly instead of
			// going through the getters. The return value is not needed; the group only has to
			// exist.
			getJButtonGroup_Contacto();
			rotulo(jPanel_Contacto, "Morada", 15, 68, 125);
			jPanel_Contacto.add(getJTextField_CMorada(), null);
			rotulo(jPanel_Contacto, "Localidade", 15, 93, 125);
			jPanel_Contacto.add(getJTextField_CLocalidade(), null);
			rotulo(jPanel_Contacto, "Código Postal", 15, 118, 125);
			jPanel_Contacto.add(getJTextField_CCodPostal(), null);
			// The second postal-code field starts at 220, 5 px after the first one ends (145+70).
			jPanel_Contacto.add(getJTextField_CCodPostalLocal(), null);
			rotulo(jPanel_Contacto, "Distrito", 15, 143, 125);
			jPanel_Contacto.add(getJComboBox_CDistrito(), null);
			rotulo(jPanel_Contacto, "Concelho", 330, 143, 60);
			jPanel_Contacto.add(getJComboBox_CConcelho(), null);
			rotulo(jPanel_Contacto, "Telefone(s)", 15, 168, 125);
			jPanel_Contacto.add(getJTextField_CTelefone(), null);
			rotulo(jPanel_Contacto, "Fax", 330, 168, 60);
			jPanel_Contacto.add(getJTextField_CTelefax(), null);
			rotulo(jPanel_Contacto, "E-mail", 15, 193, 125);
			jPanel_Contacto.add(getJTextField_CEmail(), null);
			rotulo(jPanel_Contacto, "Página Web", 15, 218, 125);
			jPanel_Contacto.add(getJTextField_CUrl(), null);
		}
		return jPanel_Contacto;
	}

	public JCheckBox getJCheckBox_CSim() {
		if (jCheckBox_CSim == null) jCheckBox_CSim = caixa(550);
		return jCheckBox_CSim;
	}

	public JCheckBox getJCheckBox_CNao() {
		if (jCheckBox_CNao == null) jCheckBox_CNao = caixa(590);
		return jCheckBox_CNao;
	}

	private ButtonGroup getJButtonGroup_Contacto() {
		// Created once. Ticking any of its three boxes unticks the others, so Yes and No exclude
		// each other and the hidden third box can clear both.
		if (jButtonGroup_Contacto == null) {
			jButtonGroup_Contacto = new ButtonGroup();
			jButtonGroup_Contacto.add(jCheckBox_CSim);
			jButtonGroup_Contacto.add(jCheckBox_CNao);
			jButtonGroup_Contacto.add(jCheckBox_CContactoClear);
		}
		return jButtonGroup_Contacto;
	}

	public JTextField getJTextField_CMorada() {
		if (jTextField_CMorada == null) jTextField_CMorada = campo(145, 68, 480);
		return jTextField_CMorada;
	}

	public JTextField getJTextField_CLocalidade() {
		if (jTextField_CLocalidade == null) jTextField_CLocalidade = campo(145, 93, 250);
		return jTextField_CLocalidade;
	}

	public JTextField getJTextField_CCodPostal() {
		if (jTextField_CCodPostal == null) jTextField_CCodPostal = campo(145, 118, 70);
		return jTextField_CCodPostal;
	}

	public JTextField getJTextField_CCodPostalLocal() {
		if (jTextField_CCodPostalLocal == null) jTextField_CCodPostalLocal = campo(220, 118, 160);
		return jTextField_CCodPostalLocal;
	}

	public SteppedComboBox getJComboBox_CDistrito() {
		if (jComboBox_CDistrito == null) jComboBox_CDistrito = combo(145, 143, 175);
		return jComboBox_CDistrito;
	}

	public SteppedComboBox getJComboBox_CConcelho() {
		if (jComboBox_CConcelho == null) jComboBox_CConcelho = combo(395, 143, 230);
		return jComboBox_CConcelho;
	}

	public JTextField getJTextField_CTelefone() {
		if (jTextField_CTelefone == null) jTextField_CTelefone = campo(145, 168, 150);
		return jTextField_CTelefone;
	}

	public JTextField getJTextField_CTelefax() {
		if (jTextField_CTelefax == null) jTextField_CTelefax = campo(395, 168, 150);
		return jTextField_CTelefax;
	}

	public JTextField getJTextField_CEmail() {
		if (jTextField_CEmail == null) jTextField_CEmail = campo(145, 193, 250);
		return jTextField_CEmail;
	}

	public JTextField getJTextField_CUrl() {
		if (jTextField_CUrl == null) jTextField_CUrl = campo(145, 218, 480);
		return jTextField_CUrl;
	}

	/** Atividade(s) Económica(s) do Promotor */
	private JPanel getJPanel_CAE() {
		if (jPanel_CAE == null) {
			// Spans y 438 to 590, 10 px above the consultant block.
			jPanel_CAE = bloco("Atividade(s) Económica(s) do Promotor (CAE Rev.3)", 438, 152);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}

	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			jScrollPane_CAE.setBounds(new Rectangle(10, 36, 619, 104));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			jScrollPane_CAE.setName("CAE_ScrollPane");
			// Horizontal scrolling is switched off, so the table is seen within the pane's fixed
			// 619 px width.
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}

	public JTable getJTable_CAE() {
		if (jTable_CAE == null) {
			// Reads the scroll pane's width, so the pane must already exist; getJScrollPane_CAE
			// calls this only after setBounds, which makes the width 619.
			jTable_CAE = new JTable_Tip(28, jScrollPane_CAE.getWidth());
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setFont(fmeComum.letra);
			jTable_CAE.setName("CAE_Tabela");
			jTable_CAE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_CAE;
	}

	/** Entidade Consultora */
	private JPanel getJPanel_Consultora() {
		if (jPanel_Consultora == null) {
			// Starts at y 600, 10 px after the activity block ends; at 93 px tall it ends at 693.
			jPanel_Consultora = bloco("Entidade Consultora", 600, 93);
			rotulo(jPanel_Consultora, "NIF", 15, 38, 125);
			jPanel_Consultora.add(getJTextField_ConsNIF(), null);
			rotulo(jPanel_Consultora, "Nome", 15, 63, 125);
			jPanel_Consultora.add(getJTextField_ConsNome(), null);
		}
		return jPanel_Consultora;
	}

	public JTextField getJTextField_ConsNIF() {
		if (jTextField_ConsNIF == null) jTextField_ConsNIF = campo(145, 38, 80);
		return jTextField_ConsNIF;
	}

	public JTextField getJTextField_ConsNome() {
		if (jTextField_ConsNome == null) jTextField_ConsNome = campo(145, 63, 480);
		return jTextField_ConsNome;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Reads jPanel_Promotor directly, which initialize has already built. The scale target is
		// 5% wider than that block, e.g. 640 px gives 672.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Promotor.getWidth()));
		// Only the vertical margin is set here; the header and footers come from the caption and
		// the promoter name.
		print_handler.margem_y = 50;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Passes each page request to the handler from the most recent print_page, so print_page
		// has to run first.
		return print_handler.print(g, pf, pageIndex);
	}

	// as cópias dos copromotores são limpas pela página IdProm_1_N
	public void clear_page() {
		// Any other tag returns without clearing anything.
		if (!tag.equals("IdProm_1"))
			return;
		// Clears the four records this page shows; validar_pg checks the same four in the same
		// order.
		CBData.Promotor.Clear();
		CBData.Contacto.Clear();
		CBData.Consultora.Clear();
		CBData.PromCae.Clear();
	}

	public CHValid_Grp validar_pg() {
		// Results are added under the page caption in the order Promotor, Contacto, Consultora,
		// PromCae.
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.Promotor.validar(null, ""));
		grp.add_grp(CBData.Contacto.validar(null, ""));
		grp.add_grp(CBData.Consultora.validar(null, ""));
		grp.add_grp(CBData.PromCae.validar(null, ""));
		return grp;
	}
}
