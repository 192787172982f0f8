/*
 * Builds the project data page as an internal frame with absolute positioning: the title labels
 * and four bordered blocks for project characterisation (year, scope checkboxes, typology table),
 * NUTS II percentages, dates and amounts, and the technical responsible person. Each widget is
 * created lazily by its getter, and getJContentPane calls the block getters once, so each widget
 * exists as a single instance. Printing, clearing and validation follow the Pagina_Base contract.
 * print_page creates the CHPrint handler that print then delegates to, while clear_page and
 * validar_pg work on CBData blocks rather than on the widgets.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Replaced by a new handler on each print_page call; it stays null until print_page has run at
	 * least once.
	 */
	CHPrint print_handler;

	private JPanel   jContentPane  = null;
	private JLabel   jLabel_Titulo = null;
	private JLabel   jLabel_PT2020 = null;

	private JPanel      jPanel_Projecto = null;
	private JFormattedTextField jTextField_AnoCand = null;
	private JCheckBox   jCheckBox_Individual = null;
	private JCheckBox   jCheckBox_Copromocao = null;
	/**
	 * Public and created eagerly, but this class puts it on no panel. As the third member of the
	 * scope ButtonGroup, selecting it deselects both visible scope boxes, which a ButtonGroup
	 * cannot otherwise do.
	 */
	public  JCheckBox   jCheckBox_AmbitoClear = new JCheckBox();
	private JScrollPane jScrollPane_Tipologia = null;
	private JTable_Tip  jTable_Tipologia = null;

	private JPanel      jPanel_Fundam = null;
	private JFormattedTextField jTextField_Norte = null;
	private JFormattedTextField jTextField_Centro = null;
	private JFormattedTextField jTextField_Lisboa = null;
	private JFormattedTextField jTextField_Alentejo = null;
	private JFormattedTextField jTextField_Algarve = null;

	private JPanel      jPanel_Calendar = null;
	private JTextField  jTextField_DtInicio = null;
	private JTextField  jTextField_DtFim = null;
	private JFormattedTextField jTextField_Investimento = null;
	private JFormattedTextField jTextField_Elegivel = null;

	private JPanel      jPanel_Responsavel = null;
	private JTextField  jTextField_Nome = null;
	private JTextField  jTextField_Funcao = null;
	private JTextField  jTextField_Telemovel = null;
	private JTextField  jTextField_Email = null;

	String tag = "";
	int h = 600;	// altura da página; cresce com a lista de tipologias (CBTabela_Tipologia)

	public Frame_Proj_1() {
		super();
		initialize();
	}

	/**
	 * Overrides JInternalFrame.getSize to report the intended size rather than the current bounds,
	 * and initialize uses it for the first setSize. The height is read from h on each call. For
	 * example, with fmeApp.width 800 it returns 765 x 600.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width-35, h);
	}

	/**
	 * Only the tag is kept and params is ignored. The tag is the key used to look up the page
	 * caption for printing and validation.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(getSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// The content pane is jContentPane, so every child is placed by its own setBounds call.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * The block y offsets 50, 284, 364 and 469 leave 10-pixel gaps: 50+224=274, then 284+70=354,
	 * then 364+95=459. The last block ends at 469+120=589, which fits inside the default height
	 * h=600.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_Projecto(), null);
			jContentPane.add(getJPanel_Fundam(), null);
			jContentPane.add(getJPanel_Calendar(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
		}
		return jContentPane;
	}

	/* bloco com título */
	private JPanel getJPanel(String titulo, int y, int altura) {
		JPanel jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setBounds(new Rectangle(15, y, fmeApp.width-60, altura));
			jPanel.setBorder(fmeComum.blocoBorder);
			jPanel.add(getJLabel(titulo, 12, 10, 500, true), null);
		return jPanel;
	}

	/**
	 * The height is fixed at 18 pixels, the same as the text fields and checkboxes, so a label and
	 * its field line up on a shared y.
	 */
	private JLabel getJLabel(String texto, int x, int y, int w, boolean bold) {
		JLabel jLabel = new JLabel(texto);
			jLabel.setBounds(new Rectangle(x, y, w, 18));
			jLabel.setFont(bold ? fmeComum.letra_bold : fmeComum.letra);
		return jLabel;
	}

	/* campo de texto; os só de leitura são preenchidos por outras páginas */
	private <T extends JTextField> T getJTextField(T c, int x, int y, int w, boolean editavel) {
		c.setBounds(new Rectangle(x, y, w, 18));
		c.setBorder(BorderFactory.createLineBorder(Color.black));
		c.setFont(fmeComum.letra);
		// Formatted fields are right-aligned and plain text fields keep the default alignment.
		if (c instanceof JFormattedTextField) c.setHorizontalAlignment(JTextField.RIGHT);
		if (!editavel) {
			c.setEditable(false);
			// Taking read-only fields out of focus makes keyboard traversal skip them. The grey
			// background marks them as not editable.
			c.setFocusable(false);
			c.setBackground(new Color(238, 238, 238));
		}
		return c;
	}

	private JCheckBox getJCheckBox(String texto, int x, int y, int w) {
		JCheckBox jCheckBox = new JCheckBox(texto);
			jCheckBox.setBounds(new Rectangle(x, y, w, 18));
			jCheckBox.setFont(fmeComum.letra);
		return jCheckBox;
	}

	/**
	 * Adds the components in argument order. The null constraint is fine because the panels from
	 * getJPanel have no layout manager.
	 */
	private void adicionar(JPanel p, JComponent... c) {
		for (int i = 0; i < c.length; i++) p.add(c[i], null);
	}

	/* Projeto: ano de candidatura, âmbito e tipologias */
	public JPanel getJPanel_Projecto() {
		if (jPanel_Projecto == null) {
			jPanel_Projecto = getJPanel("Caracterização do Projeto", 50, 224);
			adicionar(jPanel_Projecto,
				getJLabel("Ano de candidatura", 12, 40, 130, false), getJTextField_AnoCand(),
				getJLabel("Âmbito do projeto", 12, 65, 130, false), getJCheckBox_Individual(), getJCheckBox_Copromocao(),
				getJLabel("Tipologia do projeto (selecione as aplicáveis)", 12, 95, 400, false), getJScrollPane_Tipologia());
			// bg.add reads the two scope fields directly. This works only because the adicionar
			// call above has already created them through their getters. In the group the two
			// boxes are mutually exclusive.
			ButtonGroup bg = new ButtonGroup();
			bg.add(jCheckBox_Individual);
			bg.add(jCheckBox_Copromocao);
			bg.add(jCheckBox_AmbitoClear);
		}
		return jPanel_Projecto;
	}

	public JFormattedTextField getJTextField_AnoCand() {
		// Editable; x 150 puts the field just past its 130-pixel label, which starts at 12.
		if (jTextField_AnoCand == null) jTextField_AnoCand = getJTextField(new JFormattedTextField(), 150, 40, 50, true);
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_Individual() {
		if (jCheckBox_Individual == null) jCheckBox_Individual = getJCheckBox("Individual (uma entidade promotora)", 146, 65, 240);
		return jCheckBox_Individual;
	}

	public JCheckBox getJCheckBox_Copromocao() {
		if (jCheckBox_Copromocao == null) jCheckBox_Copromocao = getJCheckBox("Em copromoção", 396, 65, 200);
		return jCheckBox_Copromocao;
	}

	public JScrollPane getJScrollPane_Tipologia() {
		if (jScrollPane_Tipologia == null) {
			jScrollPane_Tipologia = new JScrollPane();
			// A height of 94 equals 5*18+4, so five 18-pixel typology rows show before scrolling.
			// The width is 21 pixels less than the enclosing block.
			jScrollPane_Tipologia.setBounds(new Rectangle(10, 118, fmeApp.width-81, 94));
			jScrollPane_Tipologia.setBorder(BorderFactory.createEtchedBorder());
			// The table getter reads this scroll pane's width, so the field must be assigned
			// before the table is built.
			jScrollPane_Tipologia.setViewportView(getJTable_Tipologia());
		}
		return jScrollPane_Tipologia;
	}

	public JTable getJTable_Tipologia() {
		if (jTable_Tipologia == null) {
			// lista sem cabeçalho: a altura (n*18+4) é ajustada ao número de tipologias
			jTable_Tipologia = new JTable_Tip(18, jScrollPane_Tipologia.getWidth()) {
				private static final long serialVersionUID = 1L;
				// JTable installs its column header into the enclosing scroll pane from this
				// method. The empty override keeps the list headerless.
				protected void configureEnclosingScrollPane() {}
			};
			jTable_Tipologia.setRowHeight(18);
			jTable_Tipologia.setFont(fmeComum.letra);
			jTable_Tipologia.setName("Tipologia_Tabela");
			// With auto-resize off, the column widths stay as set instead of stretching to the
			// viewport width.
			jTable_Tipologia.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Tipologia;
	}

	/* repartição das PME envolvidas por NUTS II (calculada na página das PME) */
	public JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			// The five read-only fields sit at x 60, 185, 310, 440 and 560, each right after its
			// label, at about 125-pixel steps.
			jPanel_Fundam = getJPanel("Repartição das PME envolvidas por NUTS II (%)", 284, 70);
			adicionar(jPanel_Fundam,
				getJLabel("Norte", 12, 40, 45, false), getJTextField_Norte(),
				getJLabel("Centro", 137, 40, 45, false), getJTextField_Centro(),
				getJLabel("Lisboa", 262, 40, 45, false), getJTextField_Lisboa(),
				getJLabel("Alentejo", 387, 40, 50, false), getJTextField_Alentejo(),
				getJLabel("Algarve", 512, 40, 45, false), getJTextField_Algarve());
		}
		return jPanel_Fundam;
	}

	public JFormattedTextField getJTextField_Norte() {
		if (jTextField_Norte == null) jTextField_Norte = getJTextField(new JFormattedTextField(), 60, 40, 60, false);
		return jTextField_Norte;
	}

	public JFormattedTextField getJTextField_Centro() {
		if (jTextField_Centro == null) jTextField_Centro = getJTextField(new JFormattedTextField(), 185, 40, 60, false);
		return jTextField_Centro;
	}

	public JFormattedTextField getJTextField_Lisboa() {
		if (jTextField_Lisboa == null) jTextField_Lisboa = getJTextField(new JFormattedTextField(), 310, 40, 60, false);
		return jTextField_Lisboa;
	}

	public JFormattedTextField getJTextField_Alentejo() {
		if (jTextField_Alentejo == null) jTextField_Alentejo = getJTextField(new JFormattedTextField(), 440, 40, 60, false);
		return jTextField_Alentejo;
	}

	public JFormattedTextField getJTextField_Algarve() {
		if (jTextField_Algarve == null) jTextField_Algarve = getJTextField(new JFormattedTextField(), 560, 40, 60, false);
		return jTextField_Algarve;
	}

	/* calendário e montantes (do quadro de investimentos) */
	public JPanel getJPanel_Calendar() {
		if (jPanel_Calendar == null) {
			// Holds two editable date fields and two read-only amount fields. The amounts are
			// formatted fields and so are right-aligned.
			jPanel_Calendar = getJPanel("Calendarização e Investimento do Projeto", 364, 95);
			adicionar(jPanel_Calendar,
				getJLabel("Data de início (aaaa-mm-dd)", 12, 40, 160, false), getJTextField_DtInicio(),
				getJLabel("Data de conclusão (aaaa-mm-dd)", 320, 40, 180, false), getJTextField_DtFim(),
				getJLabel("Investimento total (€)", 12, 65, 160, false), getJTextField_Investimento(),
				getJLabel("Investimento elegível (€)", 320, 65, 180, false), getJTextField_Elegivel());
		}
		return jPanel_Calendar;
	}

	public JTextField getJTextField_DtInicio() {
		// A plain, editable JTextField. This page does no date formatting or parsing of the typed
		// text.
		if (jTextField_DtInicio == null) jTextField_DtInicio = getJTextField(new JTextField(), 175, 40, 80, true);
		return jTextField_DtInicio;
	}

	public JTextField getJTextField_DtFim() {
		if (jTextField_DtFim == null) jTextField_DtFim = getJTextField(new JTextField(), 505, 40, 80, true);
		return jTextField_DtFim;
	}

	public JFormattedTextField getJTextField_Investimento() {
		if (jTextField_Investimento == null) jTextField_Investimento = getJTextField(new JFormattedTextField(), 175, 65, 110, false);
		return jTextField_Investimento;
	}

	public JFormattedTextField getJTextField_Elegivel() {
		if (jTextField_Elegivel == null) jTextField_Elegivel = getJTextField(new JFormattedTextField(), 505, 65, 110, false);
		return jTextField_Elegivel;
	}

	/* Responsável técnico pelo projeto (CBRegisto_Responsavel) */
	public JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			// The last block, ending at y 589. Its four editable fields are at x 80 or 280.
			jPanel_Responsavel = getJPanel("Responsável Técnico pelo Projeto", 469, 120);
			adicionar(jPanel_Responsavel,
				getJLabel("Nome", 12, 40, 60, false), getJTextField_Nome(),
				getJLabel("Função", 12, 65, 60, false), getJTextField_Funcao(),
				getJLabel("Telefone", 12, 90, 60, false), getJTextField_Telemovel(),
				getJLabel("E-mail", 230, 90, 50, false), getJTextField_Email());
		}
		return jPanel_Responsavel;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = getJTextField(new JTextField(), 80, 40, 540, true);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) jTextField_Funcao = getJTextField(new JTextField(), 80, 65, 300, true);
		return jTextField_Funcao;
	}

	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) jTextField_Telemovel = getJTextField(new JTextField(), 80, 90, 120, true);
		return jTextField_Telemovel;
	}

	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) jTextField_Email = getJTextField(new JTextField(), 280, 90, 340, true);
		return jTextField_Email;
	}

	/**
	 * The caption looks up the tag stored by set_params. Output is scaled to 1.05 times the
	 * Projecto block width, for example 740 becomes 777, leaving a small side margin. The header,
	 * the page footer and the promoter name from the nome field of CBData.Promotor are all set
	 * before the handler prints.
	 */
	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int)(1.05*jPanel_Projecto.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler created by the latest print_page, so print_page must run before
	 * this is called.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/* limpa só o que se escreve nesta página (NUTS II e montantes vêm de outras páginas) */
	public void clear_page() {
		CBData.Params.getByName("ano_cand").clear();
		CBData.Params.getByName("ambito").clear();
		// on_update is called once per block, after its fields are cleared, naming ano_cand for
		// Params and dt_fim for DadosProjecto. ambito and dt_inicio get no call of their own.
		CBData.Params.on_update("ano_cand");
		CBData.DadosProjecto.getByName("dt_inicio").clear();
		CBData.DadosProjecto.getByName("dt_fim").clear();
		CBData.DadosProjecto.on_update("dt_fim");
		if (!fmeApp.contexto.equals("toolbar")) {   // totais do quadro de investimentos: em branco num formulário novo
			CBData.DadosProjecto.getByName("investimento").clear();
			CBData.DadosProjecto.getByName("elegivel").clear();
		}
		// The Responsavel and Tipologia blocks are cleared whole with Clear instead of field by
		// field, and no on_update follows.
		CBData.Responsavel.Clear();
		CBData.Tipologia.Clear();
	}

	/**
	 * Collects each block's result into one group titled with the page caption, in the order
	 * Params, DadosProjecto, Responsavel, Tipologia. Each validar call gets null.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.Params.validar(null));
		grp.add_grp(CBData.DadosProjecto.validar(null));
		grp.add_grp(CBData.Responsavel.validar(null));
		grp.add_grp(CBData.Tipologia.validar(null));
		return grp;
	}
}
