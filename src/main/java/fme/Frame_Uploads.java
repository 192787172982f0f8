/*
 * Builds a fixed-layout page of three stacked blocks: a public-procurement questionnaire of
 * Sim/Não answers, a six-row table of account values, and five document rows with file chooser,
 * status and server-file fields, followed by a declaration and a notes area. Getters create each
 * block lazily with absolute bounds, and getJContentPane stacks them 10 px apart and stores the
 * page height in h for getSize. Answer and file components are public so the cbd_* record bindings
 * can drive them. escolher_ficheiro writes a chosen path into cbd_uploads, and update_icon turns a
 * document's flags into button state and status text. Printing, clearing and validation go through
 * CHPrint and CBData.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Uploads extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by print_page; print only delegates to it, so print must come after print_page
	 * or it dereferences null.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	/**
	 * Set by set_params and used as the key for the page caption in print_page and validar_pg.
	 */
	String tag = "";
	/**
	 * Stays 0 until getJContentPane has laid out the blocks, which is why initialize installs the
	 * content pane before calling setSize(getSize()).
	 */
	int h = 0; // altura da página, calculada no construtor

	/**
	 * Record bindings assigned from outside this class; of these only cbd_uploads is used here, by
	 * escolher_ficheiro, so it must be set before any document's file button is pressed.
	 */
	public CBRegisto_ContPubl cbd_cont_publ;
	public CBRegisto_Uploads cbd_uploads;
	public CBRegisto_AferirFinanc cbd_af_financ;

	// Contratação pública: Sim / Não / (nenhum) por questão
	private JPanel jPanel_ContPubl = null;
	private JTextField jTextField_Regime = null;
	private JTextField jTextField_Ano = null;
	/**
	 * Each question has a Sim box, a Não box and a Clear box, which questao puts in one
	 * ButtonGroup; the Clear box is never added to a panel, so selecting it in code leaves both
	 * visible boxes unchecked and the question shows as unanswered.
	 */
	public JCheckBox jCheckBox_Sim_1_a = new JCheckBox(), jCheckBox_Nao_1_a = new JCheckBox(), jCheckBox_1_a_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_b = new JCheckBox(), jCheckBox_Nao_1_b = new JCheckBox(), jCheckBox_1_b_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_c = new JCheckBox(), jCheckBox_Nao_1_c = new JCheckBox(), jCheckBox_1_c_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_d = new JCheckBox(), jCheckBox_Nao_1_d = new JCheckBox(), jCheckBox_1_d_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_e = new JCheckBox(), jCheckBox_Nao_1_e = new JCheckBox(), jCheckBox_1_e_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_f = new JCheckBox(), jCheckBox_Nao_1_f = new JCheckBox(), jCheckBox_1_f_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_g_i = new JCheckBox(), jCheckBox_Nao_1_g_i = new JCheckBox(), jCheckBox_1_g_i_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_g_ii = new JCheckBox(), jCheckBox_Nao_1_g_ii = new JCheckBox(), jCheckBox_1_g_ii_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_g_iii = new JCheckBox(), jCheckBox_Nao_1_g_iii = new JCheckBox(), jCheckBox_1_g_iii_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_1_g_iv = new JCheckBox(), jCheckBox_Nao_1_g_iv = new JCheckBox(), jCheckBox_1_g_iv_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_a_i = new JCheckBox(), jCheckBox_Nao_2_a_i = new JCheckBox(), jCheckBox_2_a_i_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_a_ii = new JCheckBox(), jCheckBox_Nao_2_a_ii = new JCheckBox(), jCheckBox_2_a_ii_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_a_iii = new JCheckBox(), jCheckBox_Nao_2_a_iii = new JCheckBox(), jCheckBox_2_a_iii_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_a_iv = new JCheckBox(), jCheckBox_Nao_2_a_iv = new JCheckBox(), jCheckBox_2_a_iv_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_b = new JCheckBox(), jCheckBox_Nao_2_b = new JCheckBox(), jCheckBox_2_b_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_d_i = new JCheckBox(), jCheckBox_Nao_2_d_i = new JCheckBox(), jCheckBox_2_d_i_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_d_ii = new JCheckBox(), jCheckBox_Nao_2_d_ii = new JCheckBox(), jCheckBox_2_d_ii_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_d_iii = new JCheckBox(), jCheckBox_Nao_2_d_iii = new JCheckBox(), jCheckBox_2_d_iii_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Sim_2_d_iv = new JCheckBox(), jCheckBox_Nao_2_d_iv = new JCheckBox(), jCheckBox_2_d_iv_Clear = new JCheckBox();

	// Aferição do financiamento
	private JPanel jPanel_AferirFinanc = null;
	/**
	 * Rows in getJPanel_AferirFinanc follow the order 593, 75, 7883, Classe 7, Total, Perc.
	 */
	private JFormattedTextField jTextField_593 = null;
	private JFormattedTextField jTextField_75 = null;
	private JFormattedTextField jTextField_7883 = null;
	private JFormattedTextField jTextField_7 = null;
	/**
	 * Total and Perc are made read-only in getJPanel_AferirFinanc, and this class writes no value
	 * into them.
	 */
	private JFormattedTextField jTextField_Total = null;
	private JFormattedTextField jTextField_Perc = null;

	// Documentos: aplicável (definido pelas respostas da contratação pública), ficheiro escolhido, upload
	private JPanel jPanel_Uploads = null;
	/**
	 * For each document, Aplicavel and Upload are each paired with an unplaced Clear box in a
	 * two-member ButtonGroup, so selecting Clear unchecks the visible box; both visible boxes are
	 * disabled and change only through code.
	 */
	public JCheckBox jCheckBox_Aplicavel_1 = new JCheckBox(), jCheckBox_Aplicavel_1_Clear = new JCheckBox(), jCheckBox_Upload_1 = new JCheckBox(), jCheckBox_Upload_1_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_2 = new JCheckBox(), jCheckBox_Aplicavel_2_Clear = new JCheckBox(), jCheckBox_Upload_2 = new JCheckBox(), jCheckBox_Upload_2_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_3 = new JCheckBox(), jCheckBox_Aplicavel_3_Clear = new JCheckBox(), jCheckBox_Upload_3 = new JCheckBox(), jCheckBox_Upload_3_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_4 = new JCheckBox(), jCheckBox_Aplicavel_4_Clear = new JCheckBox(), jCheckBox_Upload_4 = new JCheckBox(), jCheckBox_Upload_4_Clear = new JCheckBox();
	public JCheckBox jCheckBox_Aplicavel_5 = new JCheckBox(), jCheckBox_Aplicavel_5_Clear = new JCheckBox(), jCheckBox_Upload_5 = new JCheckBox(), jCheckBox_Upload_5_Clear = new JCheckBox();
	/**
	 * FileUpld fields sit in the Ficheiro column and FileSrvUpld fields in the Ficheiro no
	 * servidor column; all are read-only.
	 */
	public JTextField jTextField_FileUpld_1 = new JTextField(), jTextField_FileSrvUpld_1 = new JTextField();
	public JTextField jTextField_FileUpld_2 = new JTextField(), jTextField_FileSrvUpld_2 = new JTextField();
	public JTextField jTextField_FileUpld_3 = new JTextField(), jTextField_FileSrvUpld_3 = new JTextField();
	public JTextField jTextField_FileUpld_4 = new JTextField(), jTextField_FileSrvUpld_4 = new JTextField();
	public JTextField jTextField_FileUpld_5 = new JTextField(), jTextField_FileSrvUpld_5 = new JTextField();
	/**
	 * Indexed 0..4 by document row, filled by getJPanel_Uploads and updated by update_icon.
	 */
	private JButton[] jButton_File = new JButton[5];
	private JLabel[] jLabel_Estado = new JLabel[5];
	private JCheckBox jCheckBox_Visto = null;
	private JTextArea jTextArea_Obs = null;

	public Frame_Uploads() {
		super();
		initialize();
	}

	/**
	 * Width is the application width less 35 and height is the computed h, so getSize returns this
	 * whatever setSize was given; with fmeApp.width 700 the width is 665.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width - 35, h);
	}

	/**
	 * Only the tag is kept; params is ignored.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Moves c up by n pixels and keeps its x, width and height.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides both title labels and shifts every block up 40 px, so the blocks keep their 10 px
	 * gaps; h is left as computed.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_PT2020.setVisible(false);
		up_component(getJPanel_ContPubl(), 40);
		up_component(getJPanel_AferirFinanc(), 40);
		up_component(getJPanel_Uploads(), 40);
	}

	/**
	 * The null layout lets the absolute bounds set by the block builders take effect.
	 */
	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setSize(getSize());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Built once. Each block getter places its panel at y 50 through bloco; ContPubl keeps that y,
	 * and each following block goes 10 px below the bottom of the one before. A ContPubl height of
	 * 608 puts AferirFinanc at 668, puts Uploads (330 tall) at 858, and makes h 1198.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("CONTRATAÇÃO PÚBLICA E DOCUMENTOS");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_ContPubl(), null);
			jContentPane.add(getJPanel_AferirFinanc(), null);
			jContentPane.add(getJPanel_Uploads(), null);
			Rectangle r = getJPanel_ContPubl().getBounds();
			getJPanel_AferirFinanc().setLocation(15, r.y + r.height + 10);
			r = getJPanel_AferirFinanc().getBounds();
			getJPanel_Uploads().setLocation(15, r.y + r.height + 10);
			r = getJPanel_Uploads().getBounds();
			h = r.y + r.height + 10;
		}
		return jContentPane;
	}

	// bloco com título
	private JPanel bloco(String titulo, int alt) {
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(15, 50, fmeApp.width - 60, alt));
		p.setBorder(fmeComum.blocoBorder);
		rotulo(p, titulo, 12, 8, 610, 18).setFont(fmeComum.letra_bold);
		return p;
	}

	/**
	 * HTML text is top-aligned, so wrapped text fills the box from its first line instead of being
	 * centred vertically; the label is returned so callers can change its font, alignment or
	 * border.
	 */
	private JLabel rotulo(JPanel p, String s, int x, int y, int w, int alt) {
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(x, y, w, alt));
		l.setFont(fmeComum.letra);
		if (s.startsWith("<html>")) l.setVerticalAlignment(SwingConstants.TOP);
		p.add(l, null);
		return l;
	}

	/**
	 * Gives any component the given bounds and the standard font, then adds it to p.
	 */
	private void pos(JPanel p, Component c, int x, int y, int w, int alt) {
		c.setBounds(new Rectangle(x, y, w, alt));
		c.setFont(fmeComum.letra);
		p.add(c, null);
	}

	/**
	 * A ButtonGroup keeps at most one member selected; the group is not stored here, but each
	 * button's model keeps a reference to it after add.
	 */
	private void grupo(JCheckBox... c) {
		ButtonGroup g = new ButtonGroup();
		for (int i = 0; i < c.length; i++) g.add(c[i]);
	}

	/**
	 * Starts at 54 in getJPanel_ContPubl and is advanced by each questao call, so the calls must
	 * run in display order.
	 */
	private int y_cp; // posição da próxima questão

	// questão (ou cabeçalho, sem caixas) do bloco de contratação pública, com texto em uma ou duas linhas
	private void questao(int x, String texto, JCheckBox sim, JCheckBox nao, JCheckBox clear) {
		int alt = texto.length() * 6 > 530 - x ? 30 : 18;
		rotulo(jPanel_ContPubl, "<html>" + texto + "</html>", x, y_cp, 535 - x, alt);
		if (sim != null) {
			// Centres the 18 px boxes on the label, so a 30 px row puts them 6 px lower.
			int y = y_cp + (alt - 18) / 2;
			pos(jPanel_ContPubl, sim, 550, y, 40, 18);
			pos(jPanel_ContPubl, nao, 590, y, 40, 18);
			sim.setHorizontalAlignment(SwingConstants.CENTER);
			nao.setHorizontalAlignment(SwingConstants.CENTER);
			grupo(sim, nao, clear);
		}
		y_cp += alt + 3;
	}

	/**
	 * Header rows come first: read-only Regime and Ano, then Sim/Não captions over columns 550 and
	 * 590. y_cp starts on the same line as the captions, where the first question is a heading
	 * without boxes. The g_i to g_iv texts are reused for 1 g) and 2 d), and g_iv also for 2 a)
	 * iv).
	 */
	private JPanel getJPanel_ContPubl() {
		if (jPanel_ContPubl == null) {
			jPanel_ContPubl = bloco("Verificação do enquadramento da Entidade Promotora no Código dos Contratos Públicos", 0);
			rotulo(jPanel_ContPubl, "Regime", 15, 30, 50, 18);
			pos(jPanel_ContPubl, getJTextField_Regime(), 65, 30, 340, 18);
			rotulo(jPanel_ContPubl, "Ano", 425, 30, 30, 18);
			pos(jPanel_ContPubl, getJTextField_Ano(), 455, 30, 50, 18);
			rotulo(jPanel_ContPubl, "Sim", 550, 54, 40, 18).setHorizontalAlignment(SwingConstants.CENTER);
			rotulo(jPanel_ContPubl, "Não", 590, 54, 40, 18).setHorizontalAlignment(SwingConstants.CENTER);
			y_cp = 54;
			String g_i = "i) Que integra uma ou várias das entidades referidas nas alíneas anteriores";
			String g_ii = "ii) Maioritariamente financiada por essas entidades";
			String g_iii = "iii) Sujeita ao controlo de gestão dessas entidades";
			String g_iv = "iv) Com órgão de administração, direção ou fiscalização cujos membros são, em mais de metade, designados por essas entidades";
			questao(15, "1. A Entidade Promotora é (artigo 2.º, n.º 1):", null, null, null);
			questao(30, "a) O Estado", jCheckBox_Sim_1_a, jCheckBox_Nao_1_a, jCheckBox_1_a_Clear);
			questao(30, "b) Uma Região Autónoma", jCheckBox_Sim_1_b, jCheckBox_Nao_1_b, jCheckBox_1_b_Clear);
			questao(30, "c) Uma autarquia local", jCheckBox_Sim_1_c, jCheckBox_Nao_1_c, jCheckBox_1_c_Clear);
			questao(30, "d) Um instituto público", jCheckBox_Sim_1_d, jCheckBox_Nao_1_d, jCheckBox_1_d_Clear);
			questao(30, "e) Uma fundação pública", jCheckBox_Sim_1_e, jCheckBox_Nao_1_e, jCheckBox_1_e_Clear);
			questao(30, "f) Uma associação pública", jCheckBox_Sim_1_f, jCheckBox_Nao_1_f, jCheckBox_1_f_Clear);
			questao(30, "g) Uma associação:", null, null, null);
			questao(45, g_i, jCheckBox_Sim_1_g_i, jCheckBox_Nao_1_g_i, jCheckBox_1_g_i_Clear);
			questao(45, g_ii, jCheckBox_Sim_1_g_ii, jCheckBox_Nao_1_g_ii, jCheckBox_1_g_ii_Clear);
			questao(45, g_iii, jCheckBox_Sim_1_g_iii, jCheckBox_Nao_1_g_iii, jCheckBox_1_g_iii_Clear);
			questao(45, g_iv, jCheckBox_Sim_1_g_iv, jCheckBox_Nao_1_g_iv, jCheckBox_1_g_iv_Clear);
			questao(15, "2. A Entidade Promotora, independentemente da sua natureza pública ou privada (artigo 2.º, n.º 2):", null, null, null);
			questao(30, "a) É uma pessoa coletiva:", null, null, null);
			questao(45, "i) Criada especificamente para satisfazer necessidades de interesse geral, sem caráter industrial ou comercial", jCheckBox_Sim_2_a_i, jCheckBox_Nao_2_a_i, jCheckBox_2_a_i_Clear);
			questao(45, "ii) Maioritariamente financiada por entidades referidas no n.º 1 ou por outros organismos de direito público", jCheckBox_Sim_2_a_ii, jCheckBox_Nao_2_a_ii, jCheckBox_2_a_ii_Clear);
			questao(45, "iii) Com gestão sujeita a controlo por parte dessas entidades", jCheckBox_Sim_2_a_iii, jCheckBox_Nao_2_a_iii, jCheckBox_2_a_iii_Clear);
			questao(45, g_iv, jCheckBox_Sim_2_a_iv, jCheckBox_Nao_2_a_iv, jCheckBox_2_a_iv_Clear);
			questao(30, "b) Encontra-se na situação da alínea a) relativamente a uma entidade que seja, ela própria, entidade adjudicante nos termos dessa alínea", jCheckBox_Sim_2_b, jCheckBox_Nao_2_b, jCheckBox_2_b_Clear);
			questao(30, "d) É uma associação:", null, null, null);
			questao(45, g_i, jCheckBox_Sim_2_d_i, jCheckBox_Nao_2_d_i, jCheckBox_2_d_i_Clear);
			questao(45, g_ii, jCheckBox_Sim_2_d_ii, jCheckBox_Nao_2_d_ii, jCheckBox_2_d_ii_Clear);
			questao(45, g_iii, jCheckBox_Sim_2_d_iii, jCheckBox_Nao_2_d_iii, jCheckBox_2_d_iii_Clear);
			questao(45, g_iv, jCheckBox_Sim_2_d_iv, jCheckBox_Nao_2_d_iv, jCheckBox_2_d_iv_Clear);
			// The height must be set after the last questao, since bloco was given 0 and
			// getJContentPane stacks the next block from this height.
			jPanel_ContPubl.setSize(fmeApp.width - 60, y_cp + 8);
		}
		return jPanel_ContPubl;
	}

	/**
	 * Read-only; created lazily so the panel builder and outside callers share one instance.
	 */
	public JTextField getJTextField_Regime() {
		if (jTextField_Regime == null) {
			jTextField_Regime = new JTextField();
			jTextField_Regime.setEditable(false);
		}
		return jTextField_Regime;
	}

	public JTextField getJTextField_Ano() {
		if (jTextField_Ano == null) {
			jTextField_Ano = new JTextField();
			jTextField_Ano.setEditable(false);
		}
		return jTextField_Ano;
	}

	/**
	 * Six rows 20 px apart from y 50, each 21 tall, so bordered rows overlap by a pixel and share
	 * lines; the label at 15..496 meets the field at 495. The label and field arrays must stay in
	 * the same order. The last row, at y 150, ends at 171, inside the 180 px block.
	 */
	private JPanel getJPanel_AferirFinanc() {
		if (jPanel_AferirFinanc == null) {
			jPanel_AferirFinanc = bloco("Quadro Auxiliar para Aferição do Financiamento", 180);
			rotulo(jPanel_AferirFinanc, "Preenchimento obrigatório quando as respostas ao n.º 1, alíneas a) a f), são todas «Não»", 15, 28, 610, 18).setFont(fmeComum.letra_pequena);
			String[] linhas = { "593 - Outras Variações no Capital Próprio - Subsídios", "75 - Subsídios à Exploração (públicos)",
					"7883 - Outros Rend. e Ganhos - Imputação de Subsídios para Investimentos", "Classe 7 - Rendimentos",
					"Total (593 + Classe 7)", "Peso dos Subsídios ((593 + 75 + 7883) / Total) (%)" };
			JFormattedTextField[] t = { getJTextField_593(), getJTextField_75(), getJTextField_7883(), getJTextField_7(),
					getJTextField_Total(), getJTextField_Perc() };
			for (int k = 0; k < linhas.length; k++) {
				rotulo(jPanel_AferirFinanc, "  " + linhas[k], 15, 50 + 20 * k, 481, 21).setBorder(BorderFactory.createLineBorder(Color.black));
				pos(jPanel_AferirFinanc, t[k], 495, 50 + 20 * k, 130, 21);
				t[k].setBorder(BorderFactory.createLineBorder(Color.black));
				t[k].setHorizontalAlignment(SwingConstants.RIGHT);
			}
			// Both fields are non-null here because the t array was built through their getters.
			jTextField_Total.setEditable(false);
			jTextField_Perc.setEditable(false);
		}
		return jPanel_AferirFinanc;
	}

	/**
	 * Each getter creates its field on first use; getJPanel_AferirFinanc calls all six before
	 * styling them.
	 */
	public JFormattedTextField getJTextField_593() {
		if (jTextField_593 == null) jTextField_593 = new JFormattedTextField();
		return jTextField_593;
	}

	public JFormattedTextField getJTextField_75() {
		if (jTextField_75 == null) jTextField_75 = new JFormattedTextField();
		return jTextField_75;
	}

	public JFormattedTextField getJTextField_7883() {
		if (jTextField_7883 == null) jTextField_7883 = new JFormattedTextField();
		return jTextField_7883;
	}

	public JFormattedTextField getJTextField_7() {
		if (jTextField_7 == null) jTextField_7 = new JFormattedTextField();
		return jTextField_7;
	}

	public JFormattedTextField getJTextField_Total() {
		if (jTextField_Total == null) jTextField_Total = new JFormattedTextField();
		return jTextField_Total;
	}

	public JFormattedTextField getJTextField_Perc() {
		if (jTextField_Perc == null) jTextField_Perc = new JFormattedTextField();
		return jTextField_Perc;
	}

	/**
	 * Five document rows 22 px apart from y 48 (48, 70, 92, 114, 136) sit under small column
	 * captions. The declaration at 158 starts just below the last row's bottom at 154, and the
	 * notes area runs from 218 to 318 inside the 330 px block.
	 */
	private JPanel getJPanel_Uploads() {
		if (jPanel_Uploads == null) {
			jPanel_Uploads = bloco("Documentos para Upload", 330);
			JLabel[] cab = { rotulo(jPanel_Uploads, "Aplicável", 12, 28, 50, 18), rotulo(jPanel_Uploads, "Ficheiro", 135, 28, 250, 18),
					rotulo(jPanel_Uploads, "Upload", 408, 28, 40, 18), rotulo(jPanel_Uploads, "Estado", 450, 28, 65, 18),
					rotulo(jPanel_Uploads, "Ficheiro no servidor", 520, 28, 105, 18) };
			for (int k = 0; k < cab.length; k++) cab[k].setFont(fmeComum.letra_pequena);
			JCheckBox[] apl = { jCheckBox_Aplicavel_1, jCheckBox_Aplicavel_2, jCheckBox_Aplicavel_3, jCheckBox_Aplicavel_4, jCheckBox_Aplicavel_5 };
			JCheckBox[] apl_c = { jCheckBox_Aplicavel_1_Clear, jCheckBox_Aplicavel_2_Clear, jCheckBox_Aplicavel_3_Clear, jCheckBox_Aplicavel_4_Clear, jCheckBox_Aplicavel_5_Clear };
			JCheckBox[] upl = { jCheckBox_Upload_1, jCheckBox_Upload_2, jCheckBox_Upload_3, jCheckBox_Upload_4, jCheckBox_Upload_5 };
			JCheckBox[] upl_c = { jCheckBox_Upload_1_Clear, jCheckBox_Upload_2_Clear, jCheckBox_Upload_3_Clear, jCheckBox_Upload_4_Clear, jCheckBox_Upload_5_Clear };
			JTextField[] fich = { jTextField_FileUpld_1, jTextField_FileUpld_2, jTextField_FileUpld_3, jTextField_FileUpld_4, jTextField_FileUpld_5 };
			JTextField[] srv = { jTextField_FileSrvUpld_1, jTextField_FileSrvUpld_2, jTextField_FileSrvUpld_3, jTextField_FileSrvUpld_4, jTextField_FileSrvUpld_5 };
			for (int k = 0; k < 5; k++) {
				int y = 48 + 22 * k;
				// The loop counter keeps changing, so the lambda captures this per-row copy.
				final int i = k;
				pos(jPanel_Uploads, apl[k], 25, y, 20, 18);
				rotulo(jPanel_Uploads, "Documento " + (k + 1), 50, y, 85, 18);
				pos(jPanel_Uploads, fich[k], 135, y, 248, 18);
				jButton_File[k] = new JButton("...");
				jButton_File[k].setMargin(new Insets(0, 0, 0, 0));
				jButton_File[k].setToolTipText("Escolher o ficheiro do Documento " + (k + 1));
				// Each file button starts disabled and is enabled only by update_icon, for an
				// applicable document.
				jButton_File[k].setEnabled(false);
				jButton_File[k].addActionListener((ActionEvent e) -> escolher_ficheiro(i));
				pos(jPanel_Uploads, jButton_File[k], 384, y, 22, 18);
				pos(jPanel_Uploads, upl[k], 415, y, 20, 18);
				// Empty until update_icon sets it.
				jLabel_Estado[k] = rotulo(jPanel_Uploads, "", 450, y, 65, 18);
				pos(jPanel_Uploads, srv[k], 520, y, 105, 18);
				apl[k].setEnabled(false); // definido pelas respostas da contratação pública
				upl[k].setEnabled(false); // marcado ao escolher o ficheiro
				fich[k].setEditable(false);
				srv[k].setEditable(false);
				grupo(apl[k], apl_c[k]);
				grupo(upl[k], upl_c[k]);
			}
			pos(jPanel_Uploads, getJCheckBox_Visto(), 15, 158, 610, 38);
			rotulo(jPanel_Uploads, "Observações", 15, 200, 200, 18);
			JScrollPane jScrollPane_Obs = new JScrollPane(getJTextArea_Obs());
			jScrollPane_Obs.setBounds(new Rectangle(15, 218, 610, 100));
			jScrollPane_Obs.setBorder(BorderFactory.createLineBorder(Color.black));
			jPanel_Uploads.add(jScrollPane_Obs, null);
		}
		return jPanel_Uploads;
	}

	/**
	 * HTML text lets the long declaration wrap within the 610 x 38 bounds set in
	 * getJPanel_Uploads.
	 */
	public JCheckBox getJCheckBox_Visto() {
		if (jCheckBox_Visto == null)
			jCheckBox_Visto = new JCheckBox("<html>Tomámos conhecimento e declaramos que os documentos assinalados como aplicáveis acompanham a candidatura.</html>");
		return jCheckBox_Visto;
	}

	/**
	 * Wraps at word boundaries with a 5 px margin; scrolling comes from the pane built in
	 * getJPanel_Uploads.
	 */
	public JTextArea getJTextArea_Obs() {
		if (jTextArea_Obs == null) {
			jTextArea_Obs = new JTextArea();
			jTextArea_Obs.setFont(fmeComum.letra);
			jTextArea_Obs.setLineWrap(true);
			jTextArea_Obs.setWrapStyleWord(true);
			jTextArea_Obs.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Obs;
	}

	// escolher no disco o ficheiro do documento i (0..4): fica no campo do ficheiro e marca o upload
	void escolher_ficheiro(int i) {
		JFileChooser fc = new JFileChooser();
		if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
		String s = "_0" + (i + 1);
		cbd_uploads.getByName("file" + s).setStringValue(fc.getSelectedFile().getAbsolutePath());
		cbd_uploads.getByName("upload" + s).setStringValue("S");
		cbd_uploads.on_update("upload" + s);
	}

	// estado do documento (tag "upload_01".."upload_05"): só os aplicáveis podem ter ficheiro
	void update_icon(String tag, String aplicavel, String upload) {
		int i = Integer.parseInt(tag.substring(tag.length() - 2)) - 1;
		boolean apl = aplicavel.equals("S"), upl = upload.equals("S");
		jButton_File[i].setEnabled(apl);
		jLabel_Estado[i].setText(!apl ? "" : upl ? "Carregado" : "Em falta");
		jLabel_Estado[i].setForeground(upl ? new Color(0, 128, 0) : Color.RED);
	}

	/**
	 * Configures a new CHPrint before calling its print_page: content scaled to 1.05 times the
	 * ContPubl width, a 50 px top margin, and header and footer texts from the page caption, the
	 * application title and the promoter's name record.
	 */
	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * getJPanel_ContPubl().getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Called back during printing, using the handler built by print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the three records behind the page; only ContPubl then gets after_open.
	 */
	public void clear_page() {
		CBData.ContPubl.Clear();
		CBData.ContPubl.after_open();
		CBData.Uploads.Clear();
		CBData.AferirFinanc.Clear();
	}

	/**
	 * Collects the validation results of ContPubl, Uploads and AferirFinanc, in that order, under
	 * the page caption.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.ContPubl.validar(null, ""));
		grp.add_grp(CBData.Uploads.validar(null, ""));
		grp.add_grp(CBData.AferirFinanc.validar(null, ""));
		return grp;
	}
}
