/*
 * Builds a page of six titled blocks: company-size checkboxes, a shareholders table, territorial
 * and sector checkboxes, two Yes/No questions, an editable jobs table with row buttons, and
 * balance-sheet fields. Blocks are created at y 0 and positioned afterwards by empilhar, which
 * stacks the visible ones 6 px apart and recomputes the height that getSize reports. tirar_titulo
 * hides two blocks and restacks the rest. Exclusive choices use ButtonGroups, several of which
 * hold an extra hidden box that clears the choice. Row buttons pass clicks through adapter objects
 * to handlers that call cbd_ptrabalho, printing goes through CHPrint, and clear_page and
 * validar_pg act on seven CBData records.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_IdProm_3 extends JInternalFrame implements Pagina_Base {
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	public String tag = "";
	/**
	 * Starts at 1000, but initialize replaces it through empilhar(50): the six block heights add
	 * up to 1019, plus six 6 px gaps, so the last gap ends at 50+1019+36=1105, and h becomes 1115.
	 */
	int h = 1000;

	public CBRegisto_Assoc cbd_assoc;
	public CBTabela_Socios cbd_socios;
	/**
	 * Read by every jobs-table row handler below, so it must be assigned before any row button is
	 * clicked.
	 */
	public CBTabela_PTrabalho cbd_ptrabalho;
	public CBRegisto_RecomPME cbd_recom_pme;

	// Dimensão e Recomendação PME
	private JPanel jPanel_Dimensao = null;
	private JCheckBox jCheckBox_Micro = null;
	private JCheckBox jCheckBox_Pequena = null;
	private JCheckBox jCheckBox_Media = null;
	private JCheckBox jCheckBox_NaoPME = null;
	/**
	 * Hidden fifth member of the size group; selecting it unticks all four visible size boxes.
	 */
	public JCheckBox jCheckBox_DimensaoClear = new JCheckBox();
	private JCheckBox jCheckBox_RecomPME = null;
	/**
	 * Paired in a group with the single visible recommendation box. Inside a ButtonGroup a box is
	 * unticked by selecting another member, and this hidden box is that other member.
	 */
	public JCheckBox jCheckBox_RecomPMEClear = new JCheckBox();

	// Sócios
	private JPanel jPanel_Socios = null;
	private JScrollPane jScrollPane_Socios = null;
	private JTable_Tip jTable_Socios = null;

	// Associação
	private JPanel jPanel_Assoc = null;
	private JCheckBox jCheckBox_Nac = null;
	private JCheckBox jCheckBox_Reg = null;
	/**
	 * Hidden third member of the Nacional/Regional group; selecting it leaves neither level
	 * ticked.
	 */
	public JCheckBox jCheckBox_NivelClear = new JCheckBox();
	private JCheckBox jCheckBox_Norte = null;
	public JCheckBox jCheckBox_NorteClear = new JCheckBox();
	private JCheckBox jCheckBox_Centro = null;
	public JCheckBox jCheckBox_CentroClear = new JCheckBox();
	private JCheckBox jCheckBox_LVT = null;
	public JCheckBox jCheckBox_LVTClear = new JCheckBox();
	private JCheckBox jCheckBox_Alentejo = null;
	public JCheckBox jCheckBox_AlentejoClear = new JCheckBox();
	private JCheckBox jCheckBox_Algarve = null;
	public JCheckBox jCheckBox_AlgarveClear = new JCheckBox();
	private JCheckBox jCheckBox_Industria = null;
	public JCheckBox jCheckBox_IndustriaClear = new JCheckBox();
	private JCheckBox jCheckBox_Construcao = null;
	public JCheckBox jCheckBox_ConstrucaoClear = new JCheckBox();
	private JCheckBox jCheckBox_Comercio = null;
	public JCheckBox jCheckBox_ComercioClear = new JCheckBox();
	private JCheckBox jCheckBox_Turismo = null;
	public JCheckBox jCheckBox_TurismoClear = new JCheckBox();
	private JCheckBox jCheckBox_Servicos = null;
	public JCheckBox jCheckBox_ServicosClear = new JCheckBox();
	private JCheckBox jCheckBox_Transportes = null;
	public JCheckBox jCheckBox_TransportesClear = new JCheckBox();
	private JCheckBox jCheckBox_Outros = null;
	public JCheckBox jCheckBox_OutrosClear = new JCheckBox();

	// Parametrização do projeto
	private JPanel jPanel_ParamProj = null;
	private JCheckBox jCheckBox_Sim_1 = null;
	private JCheckBox jCheckBox_Nao_1 = null;
	/**
	 * Hidden third member of the first Yes/No question's group, used to leave both answers
	 * unticked.
	 */
	public JCheckBox jCheckBox_1Clear = new JCheckBox();
	private JCheckBox jCheckBox_Sim_2 = null;
	private JCheckBox jCheckBox_Nao_2 = null;
	/**
	 * Hidden third member of the second Yes/No question's group, used to leave both answers
	 * unticked.
	 */
	public JCheckBox jCheckBox_2Clear = new JCheckBox();

	// Postos de trabalho
	private JPanel jPanel_PTrabalho = null;
	private JScrollPane jScrollPane_PTrabalho = null;
	private JTable_Tip jTable_PTrabalho = null;

	// Autonomia financeira
	private JPanel jPanel_AutoFin = null;
	private JCheckBox jCheckBox_BISim = null;
	private JCheckBox jCheckBox_BINao = null;
	/**
	 * Hidden third member of the interim-balance Yes/No group, used to leave both answers
	 * unticked.
	 */
	public JCheckBox jCheckBox_BIClear = new JCheckBox();
	private JTextField jTextField_DataBI = null;
	private JFormattedTextField jTextField_Activo = null;
	private JFormattedTextField jTextField_CapProp = null;
	private JFormattedTextField jTextField_Sup = null;
	private JFormattedTextField jTextField_SupCons = null;

	public Frame_IdProm_3() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// Returns h, so the reported height follows the most recent empilhar call.
		return new Dimension(fmeApp.width - 35, h);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	// nos copromotores não há registos de Dimensão, Recomendação PME e Parametrização: blocos escondidos
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_PT2020.setVisible(false);
		// Hiding comes before restacking because empilhar skips blocks that are not visible.
		getJPanel_Dimensao().setVisible(false);
		getJPanel_ParamProj().setVisible(false);
		// Restacking from 10 puts the four remaining blocks at 10, 168, 324 and 651, and h becomes
		// 833 (651+166+6+10).
		empilhar(10);
	}

	// dispõe os blocos visíveis uns por baixo dos outros a partir de y
	private void empilhar(int y) {
		// Components are walked in the order getJContentPane added them, so blocks stack in that
		// order. The title labels are not JPanels, so they keep their places.
		Component[] c = getJContentPane().getComponents();
		for (int i = 0; i < c.length; i++)
			if (c[i] instanceof JPanel && c[i].isVisible()) {
				c[i].setLocation(15, y);
				y += c[i].getHeight() + 6;
			}
		// h is 10 px below the last block's trailing 6 px gap; for all six blocks from y 50 that
		// is 1105+10=1115.
		h = y + 10;
	}

	private void initialize() {
		// The frame is sized 1000 px tall here, before empilhar computes h; getSize reports h from
		// then on.
		this.setSize(fmeApp.width - 35, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// Starting at y 50 leaves room for the title labels above; with all six blocks visible
		// this places them at 50, 200, 358, 514, 606 and 933.
		empilhar(50);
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
			jContentPane.add(getJPanel_Dimensao(), null);
			jContentPane.add(getJPanel_Socios(), null);
			jContentPane.add(getJPanel_Assoc(), null);
			jContentPane.add(getJPanel_ParamProj(), null);
			jContentPane.add(getJPanel_PTrabalho(), null);
			jContentPane.add(getJPanel_AutoFin(), null);
		}
		return jContentPane;
	}

	// bloco com título
	private JPanel bloco(String titulo, int alt) {
		JPanel p = new JPanel();
		p.setLayout(null);
		// y is 0 because empilhar sets every block's position afterwards.
		p.setBounds(new Rectangle(15, 0, fmeApp.width - 60, alt));
		p.setBorder(fmeComum.blocoBorder);
		rotulo(p, titulo, 12, 8, 420, 18).setFont(fmeComum.letra_bold);
		return p;
	}

	private JLabel rotulo(JPanel p, String s, int x, int y, int w, int alt) {
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(x, y, w, alt));
		l.setFont(fmeComum.letra);
		// A JLabel centres its text vertically by default; HTML labels are top-aligned so that
		// multi-line text starts at the top of their taller bounds.
		if (s.startsWith("<html>")) l.setVerticalAlignment(SwingConstants.TOP);
		p.add(l, null);
		return l;
	}

	private JCheckBox caixa(String s, int x, int y, int w, int alt) {
		JCheckBox c = new JCheckBox(s);
		c.setBounds(new Rectangle(x, y, w, alt));
		c.setFont(fmeComum.letra);
		return c;
	}

	// caixa com o texto por baixo (regiões e setores)
	private JCheckBox caixa_v(String s, int x, int y, int w) {
		// The 37 px height leaves room for the box above its label, which is centred underneath
		// it.
		JCheckBox c = caixa(s, x, y, w, 37);
		c.setHorizontalTextPosition(SwingConstants.CENTER);
		c.setHorizontalAlignment(SwingConstants.CENTER);
		c.setVerticalTextPosition(SwingConstants.BOTTOM);
		return c;
	}

	private void grupo(JCheckBox... c) {
		// The group is not kept in any field; it stays in effect through the boxes added to it.
		// Ticking one member unticks the others.
		ButtonGroup g = new ButtonGroup();
		for (int i = 0; i < c.length; i++) g.add(c[i]);
	}

	private JPanel getJPanel_Dimensao() {
		if (jPanel_Dimensao == null) {
			jPanel_Dimensao = bloco("Escalão dimensional do Promotor", 144);
			// 575 px wide and 60 px tall, so the declaration text wraps over several lines.
			rotulo(jPanel_Dimensao, "<html>Nos termos da Recomendação da Comissão Europeia 2003/361/CE, declaro que, para efeitos da qualificação da empresa como autónoma, parceira ou associada, os dados relativos aos limiares definidos para aferição do critério de PME, são os seguintes:</html>", 15, 28, 575, 60);
			// An empty bordered label that only draws a frame around the size choices: x 22 to 375
			// and y 90 to 136, enclosing the boxes at x 110 to 365.
			JLabel jLabel_Moldura = rotulo(jPanel_Dimensao, "", 22, 90, 353, 46);
			jLabel_Moldura.setBorder(fmeComum.fieldBorder);
			rotulo(jPanel_Dimensao, "Dimensão", 32, 104, 70, 18);
			jPanel_Dimensao.add(getJCheckBox_RecomPME(), null);
			jPanel_Dimensao.add(getJCheckBox_Micro(), null);
			jPanel_Dimensao.add(getJCheckBox_Pequena(), null);
			jPanel_Dimensao.add(getJCheckBox_Media(), null);
			jPanel_Dimensao.add(getJCheckBox_NaoPME(), null);
			// The four sizes and the hidden clear box form one group, so at most one size is
			// ticked at a time.
			grupo(jCheckBox_Micro, jCheckBox_Pequena, jCheckBox_Media, jCheckBox_NaoPME, jCheckBox_DimensaoClear);
			grupo(jCheckBox_RecomPME, jCheckBox_RecomPMEClear);
		}
		return jPanel_Dimensao;
	}

	public JCheckBox getJCheckBox_RecomPME() {
		// Placed at x 600, just right of the declaration text, which runs from 15 to 590.
		if (jCheckBox_RecomPME == null) jCheckBox_RecomPME = caixa("", 600, 36, 22, 30);
		return jCheckBox_RecomPME;
	}

	public JCheckBox getJCheckBox_Micro() {
		if (jCheckBox_Micro == null) jCheckBox_Micro = caixa("Micro empresa", 110, 93, 130, 20);
		return jCheckBox_Micro;
	}

	public JCheckBox getJCheckBox_Pequena() {
		if (jCheckBox_Pequena == null) jCheckBox_Pequena = caixa("Pequena empresa", 110, 113, 130, 20);
		return jCheckBox_Pequena;
	}

	public JCheckBox getJCheckBox_Media() {
		if (jCheckBox_Media == null) jCheckBox_Media = caixa("Média empresa", 250, 93, 115, 20);
		return jCheckBox_Media;
	}

	public JCheckBox getJCheckBox_NaoPME() {
		if (jCheckBox_NaoPME == null) jCheckBox_NaoPME = caixa("Não PME", 250, 113, 115, 20);
		return jCheckBox_NaoPME;
	}

	private JPanel getJPanel_Socios() {
		if (jPanel_Socios == null) {
			jPanel_Socios = bloco("Participantes no Capital do Promotor", 152);
			jPanel_Socios.add(getJScrollPane_Socios(), null);
		}
		return jPanel_Socios;
	}

	public JScrollPane getJScrollPane_Socios() {
		if (jScrollPane_Socios == null) {
			jScrollPane_Socios = new JScrollPane();
			jScrollPane_Socios.setBounds(new Rectangle(14, 32, 612, 114));
			jScrollPane_Socios.setViewportView(getJTable_Socios());
			jScrollPane_Socios.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Socios;
	}

	public JTable getJTable_Socios() {
		if (jTable_Socios == null) {
			jTable_Socios = new JTable_Tip(40, jScrollPane_Socios.getWidth());
			jTable_Socios.setRowHeight(18);
			jTable_Socios.setFont(fmeComum.letra);
			jTable_Socios.setName("Socios_Tabela");
			jTable_Socios.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Socios;
	}

	private JPanel getJPanel_Assoc() {
		if (jPanel_Assoc == null) {
			jPanel_Assoc = bloco("Representatividade Sectorial dos Associados", 150);
			rotulo(jPanel_Assoc, "Nível Territorial", 16, 30, 110, 18).setFont(fmeComum.letra_bold);
			// Frames the region boxes: it spans x 130 to 412, and the five regions placed at
			// 136+54k end at 406 (352+54 for k=4).
			JLabel jLabel_Regioes = rotulo(jPanel_Assoc, "", 130, 30, 282, 54);
			jLabel_Regioes.setBorder(fmeComum.fieldBorder);
			rotulo(jPanel_Assoc, "Âmbito Sectorial", 16, 90, 110, 18).setFont(fmeComum.letra_bold);
			// The getters run while this array is built, so every box exists before it is added
			// and before grupo reads the fields below.
			JCheckBox[] c = { getJCheckBox_Nac(), getJCheckBox_Reg(), getJCheckBox_Norte(), getJCheckBox_Centro(),
					getJCheckBox_LVT(), getJCheckBox_Alentejo(), getJCheckBox_Algarve(), getJCheckBox_Industria(),
					getJCheckBox_Construcao(), getJCheckBox_Comercio(), getJCheckBox_Turismo(), getJCheckBox_Servicos(),
					getJCheckBox_Transportes(), getJCheckBox_Outros() };
			for (int i = 0; i < c.length; i++) jPanel_Assoc.add(c[i], null);
			// Only Nacional and Regional exclude each other; region and sector boxes are not
			// grouped, so several can be ticked.
			grupo(jCheckBox_Nac, jCheckBox_Reg, jCheckBox_NivelClear);
		}
		return jPanel_Assoc;
	}

	public JCheckBox getJCheckBox_Nac() {
		if (jCheckBox_Nac == null) jCheckBox_Nac = caixa("Nacional", 16, 48, 100, 18);
		return jCheckBox_Nac;
	}

	public JCheckBox getJCheckBox_Reg() {
		if (jCheckBox_Reg == null) jCheckBox_Reg = caixa("Regional", 16, 66, 100, 18);
		return jCheckBox_Reg;
	}

	// regiões: só ativas com nível Regional (CBRegisto_Assoc.on_update)
	private JCheckBox regiao(String s, int k) {
		// The k-th region is at x 136+54k: Norte 136, Centro 190, Lisboa 244, Alentejo 298,
		// Algarve 352. Each is 54 wide, so neighbours touch.
		JCheckBox c = caixa_v(s, 136 + 54 * k, 38, 54);
		c.setEnabled(false);
		return c;
	}

	public JCheckBox getJCheckBox_Norte() {
		if (jCheckBox_Norte == null) jCheckBox_Norte = regiao("Norte", 0);
		return jCheckBox_Norte;
	}

	public JCheckBox getJCheckBox_Centro() {
		if (jCheckBox_Centro == null) jCheckBox_Centro = regiao("Centro", 1);
		return jCheckBox_Centro;
	}

	public JCheckBox getJCheckBox_LVT() {
		if (jCheckBox_LVT == null) jCheckBox_LVT = regiao("Lisboa", 2);
		return jCheckBox_LVT;
	}

	public JCheckBox getJCheckBox_Alentejo() {
		if (jCheckBox_Alentejo == null) jCheckBox_Alentejo = regiao("Alentejo", 3);
		return jCheckBox_Alentejo;
	}

	public JCheckBox getJCheckBox_Algarve() {
		if (jCheckBox_Algarve == null) jCheckBox_Algarve = regiao("Algarve", 4);
		return jCheckBox_Algarve;
	}

	private JCheckBox setor(String s, int k) {
		// The k-th sector is at x 20+85k, from Indústria at 20 to Outros at 530, whose box ends at
		// 615.
		return caixa_v(s, 20 + 85 * k, 108, 85);
	}

	public JCheckBox getJCheckBox_Industria() {
		if (jCheckBox_Industria == null) jCheckBox_Industria = setor("Indústria", 0);
		return jCheckBox_Industria;
	}

	public JCheckBox getJCheckBox_Construcao() {
		if (jCheckBox_Construcao == null) jCheckBox_Construcao = setor("Construção", 1);
		return jCheckBox_Construcao;
	}

	public JCheckBox getJCheckBox_Comercio() {
		if (jCheckBox_Comercio == null) jCheckBox_Comercio = setor("Comércio", 2);
		return jCheckBox_Comercio;
	}

	public JCheckBox getJCheckBox_Turismo() {
		if (jCheckBox_Turismo == null) jCheckBox_Turismo = setor("Turismo", 3);
		return jCheckBox_Turismo;
	}

	public JCheckBox getJCheckBox_Servicos() {
		if (jCheckBox_Servicos == null) jCheckBox_Servicos = setor("Serviços", 4);
		return jCheckBox_Servicos;
	}

	public JCheckBox getJCheckBox_Transportes() {
		if (jCheckBox_Transportes == null) jCheckBox_Transportes = setor("Transportes", 5);
		return jCheckBox_Transportes;
	}

	public JCheckBox getJCheckBox_Outros() {
		if (jCheckBox_Outros == null) jCheckBox_Outros = setor("Outros", 6);
		return jCheckBox_Outros;
	}

	private JPanel getJPanel_ParamProj() {
		if (jPanel_ParamProj == null) {
			jPanel_ParamProj = bloco("Parametrização do Projeto", 86);
			// The headings at x 550 and 590 line up with the boxes from sim_nao, which use the
			// same x values and the same 40 px width.
			rotulo(jPanel_ParamProj, "Sim", 550, 8, 40, 18).setHorizontalAlignment(SwingConstants.CENTER);
			rotulo(jPanel_ParamProj, "Não", 590, 8, 40, 18).setHorizontalAlignment(SwingConstants.CENTER);
			// 32 px tall so the question wraps onto two lines beside the first Yes/No pair at y
			// 33.
			rotulo(jPanel_ParamProj, "<html>Possui ou pertence a um grupo empresarial com faturação anual consolidada superior a 75 milhões de euros?</html>", 18, 28, 525, 32);
			rotulo(jPanel_ParamProj, "Pretende candidatar-se aos benefícios fiscais previstos no DL 409/99?", 18, 62, 525, 18);
			jPanel_ParamProj.add(getJCheckBox_Sim_1(), null);
			jPanel_ParamProj.add(getJCheckBox_Nao_1(), null);
			jPanel_ParamProj.add(getJCheckBox_Sim_2(), null);
			jPanel_ParamProj.add(getJCheckBox_Nao_2(), null);
			// Each question's Yes, No and hidden clear box form a group of their own, so the two
			// answers do not affect each other.
			grupo(jCheckBox_Sim_1, jCheckBox_Nao_1, jCheckBox_1Clear);
			grupo(jCheckBox_Sim_2, jCheckBox_Nao_2, jCheckBox_2Clear);
		}
		return jPanel_ParamProj;
	}

	private JCheckBox sim_nao(int x, int y) {
		// A 40 px box with no text, centred under its Yes or No heading.
		JCheckBox c = caixa("", x, y, 40, 18);
		c.setHorizontalAlignment(SwingConstants.CENTER);
		return c;
	}

	public JCheckBox getJCheckBox_Sim_1() {
		if (jCheckBox_Sim_1 == null) jCheckBox_Sim_1 = sim_nao(550, 33);
		return jCheckBox_Sim_1;
	}

	public JCheckBox getJCheckBox_Nao_1() {
		if (jCheckBox_Nao_1 == null) jCheckBox_Nao_1 = sim_nao(590, 33);
		return jCheckBox_Nao_1;
	}

	public JCheckBox getJCheckBox_Sim_2() {
		if (jCheckBox_Sim_2 == null) jCheckBox_Sim_2 = sim_nao(550, 62);
		return jCheckBox_Sim_2;
	}

	public JCheckBox getJCheckBox_Nao_2() {
		if (jCheckBox_Nao_2 == null) jCheckBox_Nao_2 = sim_nao(590, 62);
		return jCheckBox_Nao_2;
	}

	private JPanel getJPanel_PTrabalho() {
		if (jPanel_PTrabalho == null) {
			jPanel_PTrabalho = bloco("Postos de Trabalho do Promotor", 321);
			// Buttons start at x 437 and step 40 px (30 wide with a 10 px gap) up to 597. Each
			// adapter is given this frame.
			jPanel_PTrabalho.add(botao(fmeComum.copiarLinha, "Copiar Linha", 437, new Frame_IdProm_3_jButton_PTrabalhoCopy_mouseAdapter(this)), null);
			jPanel_PTrabalho.add(botao(fmeComum.subirLinha, "Trocar Linhas", 477, new Frame_IdProm_3_jButton_PTrabalhoUp_mouseAdapter(this)), null);
			jPanel_PTrabalho.add(botao(fmeComum.novaLinha, "Nova Linha", 517, new Frame_IdProm_3_jButton_PTrabalhoAdd_mouseAdapter(this)), null);
			jPanel_PTrabalho.add(botao(fmeComum.inserirLinha, "Inserir Linha", 557, new Frame_IdProm_3_jButton_PTrabalhoIns_mouseAdapter(this)), null);
			jPanel_PTrabalho.add(botao(fmeComum.apagarLinha, "Apagar Linha", 597, new Frame_IdProm_3_jButton_PTrabalhoDel_mouseAdapter(this)), null);
			jPanel_PTrabalho.add(getJScrollPane_PTrabalho(), null);
		}
		return jPanel_PTrabalho;
	}

	private JButton botao(Icon icon, String tip, int x, MouseListener m) {
		JButton b = new JButton(icon);
		b.setBorder(BorderFactory.createEtchedBorder());
		b.setToolTipText(tip);
		b.setBounds(new Rectangle(x, 8, 30, 22));
		// Registered as a MouseListener, so the button reacts through mouse events rather than an
		// ActionListener.
		b.addMouseListener(m);
		return b;
	}

	public JScrollPane getJScrollPane_PTrabalho() {
		if (jScrollPane_PTrabalho == null) {
			jScrollPane_PTrabalho = new JScrollPane();
			jScrollPane_PTrabalho.setBounds(new Rectangle(14, 36, 612, 277));
			jScrollPane_PTrabalho.setViewportView(getJTable_PTrabalho());
			jScrollPane_PTrabalho.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_PTrabalho;
	}

	public JTable getJTable_PTrabalho() {
		if (jTable_PTrabalho == null) {
			// Reads the scroll pane's width, so the pane must already exist;
			// getJScrollPane_PTrabalho calls this only after setBounds, which makes the width 612.
			jTable_PTrabalho = new JTable_Tip(40, jScrollPane_PTrabalho.getWidth());
			jTable_PTrabalho.setRowHeight(18);
			jTable_PTrabalho.setFont(fmeComum.letra);
			jTable_PTrabalho.setName("PTrabalho_Tabela");
			jTable_PTrabalho.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_PTrabalho;
	}

	void jButton_PTrabalhoAdd_mouseClicked(MouseEvent e) {
		// Like the other row handlers below, this passes the request to cbd_ptrabalho and ignores
		// the MouseEvent.
		cbd_ptrabalho.on_add_row();
	}

	void jButton_PTrabalhoIns_mouseClicked(MouseEvent e) {
		cbd_ptrabalho.on_ins_row();
	}

	void jButton_PTrabalhoDel_mouseClicked(MouseEvent e) {
		cbd_ptrabalho.on_del_row();
	}

	void jButton_PTrabalhoCopy_mouseClicked(MouseEvent e) {
		cbd_ptrabalho.on_copy_row();
	}

	void jButton_PTrabalhoUp_mouseClicked(MouseEvent e) {
		cbd_ptrabalho.on_up_row();
	}

	private JPanel getJPanel_AutoFin() {
		if (jPanel_AutoFin == null) {
			jPanel_AutoFin = bloco("Dados para o Cálculo da Autonomia Financeira", 166);
			rotulo(jPanel_AutoFin, "<html>Possui Balanço Intercalar certificado por um ROC para efeitos de apresentação de situação económico-financeira equilibrada?</html>", 18, 28, 460, 36);
			rotulo(jPanel_AutoFin, "Data do Balanço Intercalar", 18, 68, 200, 18);
			rotulo(jPanel_AutoFin, "(aaaa-mm-dd)", 104, 88, 82, 18).setFont(fmeComum.letra_pequena);
			JLabel jLabel_Valores = rotulo(jPanel_AutoFin, "Valores a considerar para a Autonomia Financeira", 302, 64, 317, 20);
			jLabel_Valores.setFont(fmeComum.letra_bold);
			jLabel_Valores.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Valores.setBorder(BorderFactory.createLineBorder(Color.black));
			String[] linhas = { "Total do Ativo Líquido", "Total do Capital Próprio", "Suprimentos", "Suprimentos a consolidar" };
			// The four row labels sit at y 83+19k (83, 102, 121, 140) and are 202 wide from x 302;
			// valor(k) places the matching value field on the same y. The leading spaces indent
			// the text inside each border.
			for (int k = 0; k < linhas.length; k++)
				rotulo(jPanel_AutoFin, "    " + linhas[k], 302, 83 + 19 * k, 202, 20).setBorder(BorderFactory.createLineBorder(Color.black));
			jPanel_AutoFin.add(getJCheckBox_BISim(), null);
			jPanel_AutoFin.add(getJCheckBox_BINao(), null);
			jPanel_AutoFin.add(getJTextField_DataBI(), null);
			jPanel_AutoFin.add(getJTextField_Activo(), null);
			jPanel_AutoFin.add(getJTextField_CapProp(), null);
			jPanel_AutoFin.add(getJTextField_Sup(), null);
			jPanel_AutoFin.add(getJTextField_SupCons(), null);
			// Yes, No and the hidden clear box form one group, so at most one answer is ticked.
			grupo(jCheckBox_BISim, jCheckBox_BINao, jCheckBox_BIClear);
		}
		return jPanel_AutoFin;
	}

	public JCheckBox getJCheckBox_BISim() {
		if (jCheckBox_BISim == null) jCheckBox_BISim = caixa("Sim", 490, 35, 54, 18);
		return jCheckBox_BISim;
	}

	public JCheckBox getJCheckBox_BINao() {
		if (jCheckBox_BINao == null) jCheckBox_BINao = caixa("Não", 548, 35, 54, 18);
		return jCheckBox_BINao;
	}

	public JTextField getJTextField_DataBI() {
		if (jTextField_DataBI == null) {
			jTextField_DataBI = new JTextField();
			// Sits under the date label; the format hint at x 104 starts 4 px after the field ends
			// (18+82).
			jTextField_DataBI.setBounds(new Rectangle(18, 88, 82, 18));
			jTextField_DataBI.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataBI.setFont(fmeComum.letra);
		}
		return jTextField_DataBI;
	}

	private JFormattedTextField valor(int k) {
		JFormattedTextField t = new JFormattedTextField();
		// Starts at 503, so it overlaps the right border of the 302+202 row label by 1 px, and
		// ends at 619, the same right edge as the 317 px header (302+317).
		t.setBounds(new Rectangle(503, 83 + 19 * k, 116, 20));
		t.setBorder(BorderFactory.createLineBorder(Color.black));
		t.setFont(fmeComum.letra);
		t.setHorizontalAlignment(SwingConstants.RIGHT);
		return t;
	}

	public JFormattedTextField getJTextField_Activo() {
		if (jTextField_Activo == null) jTextField_Activo = valor(0);
		return jTextField_Activo;
	}

	public JFormattedTextField getJTextField_CapProp() {
		if (jTextField_CapProp == null) jTextField_CapProp = valor(1);
		return jTextField_CapProp;
	}

	public JFormattedTextField getJTextField_Sup() {
		if (jTextField_Sup == null) jTextField_Sup = valor(2);
		return jTextField_Sup;
	}

	public JFormattedTextField getJTextField_SupCons() {
		if (jTextField_SupCons == null) jTextField_SupCons = valor(3);
		return jTextField_SupCons;
	}

	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 5% wider than the jobs block, which stays visible even after
		// tirar_titulo.
		print_handler.scaleToWidth((int) (1.05 * jPanel_PTrabalho.getWidth()));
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
		// Clears all seven records, including the ones whose blocks tirar_titulo hides.
		CBData.Dimensao.Clear();
		CBData.RecomPME.Clear();
		CBData.Socios.Clear();
		CBData.Assoc.Clear();
		// after_open runs on the record that Clear has just emptied, so it must stay after Clear.
		CBData.Assoc.after_open();
		CBData.ParamProj.Clear();
		CBData.PTrabalho.Clear();
		CBData.AutoFin.Clear();
	}

	public CHValid_Grp validar_pg() {
		// Records are checked in the order their blocks appear, and the results are grouped under
		// the page caption.
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.Dimensao.validar(null, ""));
		grp.add_grp(CBData.RecomPME.validar(null, ""));
		grp.add_grp(CBData.Socios.validar(null, ""));
		grp.add_grp(CBData.Assoc.validar(null, ""));
		grp.add_grp(CBData.ParamProj.validar(null, ""));
		grp.add_grp(CBData.PTrabalho.validar(null, ""));
		grp.add_grp(CBData.AutoFin.validar(null, ""));
		return grp;
	}
}
