/*
 * Builds a fixed-layout Swing page for entering a promoter's profile: a company-size choice with a
 * declaration tick box, two partner tables, a yes/no project question, a qualification-level table
 * and the inputs for financial autonomy. Each lazy getX method creates its component on its first
 * call and returns that same instance on later calls. The panel getters must run before the button
 * groups that gather their check boxes. Page-level actions go through set_params, print_page,
 * print, clear_page and validar_pg. set_params stores the tag used to look up the page caption,
 * print_page configures a CHPrint handler that print then delegates to, and clear_page and
 * validar_pg work on the shared CBData groups rather than on the widgets. Three small MouseAdapter
 * classes forward button clicks back to the frame.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class Frame_IdProm_2 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	/**
	 * Assigned only in print_page, so print relies on print_page having run before the printing
	 * system asks for pages.
	 */
	CHPrint print_handler;

	
	/**
	 * initialize reaches getJContentPane, which calls every panel getter and, through them, every
	 * component getter, so all fields below are built by the time the constructor returns.
	 */
	public Frame_IdProm_2() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed height of 1350 instead of the 1000 set in initialize. The lowest panel, the
	 * financial-autonomy one, ends at 947 + 212 = 1159, so the reported height covers every panel
	 * plus a margin. Width tracks fmeApp.width less 35, the same as initialize.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width - 35, 1350);
	}
	
	
	
	/**
	 * Moves a component up by n pixels while keeping x, width and height. For bounds with y = 215
	 * and n = 20 the component ends at y = 195, and a negative n moves it down. This has an effect
	 * because these panels use a null layout, where no manager recomputes bounds.
	 */
	void up_component(Component c, int n){
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	private JLabel jLabel_P01 = null;
	public JCheckBox jCheckBox_AutClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Aut = null;
	private JPanel jPanel_Dimensao = null;
	private JLabel jLabel_Promotor = null;



	/**
	 * Single line border instance used for the frame drawn around the size check boxes.
	 */
	Border border_1 = BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1);
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();

	private JLabel jLabel_declara = null;

	public JCheckBox jCheckBox_EmpresaClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Empresa = null;

	private JLabel jLabel_Dimensao = null;
	private JLabel jLabel_Dimensao_ = null;
	private JCheckBox jCheckBox_Micro = null;
	private JCheckBox jCheckBox_Pequena = null;
	private JCheckBox jCheckBox_Media = null;
	private JCheckBox jCheckBox_NaoPME = null;
	/**
	 * Never added to a panel. It sits in the size button group so that selecting it in code
	 * deselects the four visible size boxes, since a ButtonGroup keeps at most one member
	 * selected.
	 */
	public JCheckBox jCheckBox_DimensaoClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Dimensao = null;
	private JCheckBox jCheckBox_visto = null;
	public JCheckBox jCheckBox_vistoClear = new JCheckBox();;

	private JPanel jPanel_SociosPart = null;
	private JLabel jLabel_SociosPart = null;
	private JScrollPane jScrollPane_SociosPart = null;
	private JTable_Tip jTable_SociosPart = null;
	private JButton jButton_SociosPartAdd = null;
	private JButton jButton_SociosPartIns = null;
	private JButton jButton_SociosPartDel = null;
	private JPanel jPanel_RelCapital = null;
	private JLabel jLabel_RelCapital = null;
	private JScrollPane jScrollPane_RelCapital = null;
	private JTable_Tip jTable_RelCapital = null;
	private JButton jButton_RelCapitalAdd = null;
	private JButton jButton_RelCapitalIns = null;
	private JButton jButton_RelCapitalDel = null;
	private JPanel jPanel_ParamProj = null;
	private JLabel jLabel_ParamProj = null;
	private JLabel jLabel_param_1 = null;
	private JLabel jLabel_Sim = null;
	private JLabel jLabel_Nao = null;
	private JCheckBox jCheckBox_Sim_1 = null;
	private JCheckBox jCheckBox_Nao_1 = null;
	/**
	 * Hidden member of the yes/no group, used the same way as jCheckBox_DimensaoClear to leave
	 * neither Sim nor Não selected.
	 */
	public JCheckBox jCheckBox_1Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_1 = null;
	private JPanel jPanel_NivQual = null;
	private JLabel jLabel_NivQual = null;
	private JScrollPane jScrollPane_NivQual = null;
	private JTable_Tip jTable_NivQual = null;
	private JLabel jLabel_NivQual_nota = null;
	private JPanel jPanel_AutFin = null;
	private JLabel jLabel_AutFin = null;

	private JLabel jLabel_BI = null;
	private JCheckBox jCheckBox_BISim = null;
	private JCheckBox jCheckBox_BINao = null;
	/**
	 * Hidden member of the interim-balance group; selecting it clears both visible answers.
	 */
	public JCheckBox jCheckBox_BIClear = new JCheckBox();
	private ButtonGroup jButtonGroup_BI = null;
	private JLabel jLabel_DataBI = null;
	private JTextField jTextField_DataBI = null;
	private JLabel jLabel_DataBIFormat = null;
	private JLabel jLabel_Valores = null;
	private JLabel jLabel_Activo = null;
	private JFormattedTextField jTextField_Activo = null;
	private JLabel jLabel_CapProp = null;
	private JFormattedTextField jTextField_CapProp = null;
	private JLabel jLabel_Sup = null;
	private JFormattedTextField jTextField_Sup = null;
	private JLabel jLabel_SupCons = null;
	private JFormattedTextField jTextField_SupCons = null;
	
	/**
	 * Page key set by set_params and read by print_page and validar_pg to look up the page
	 * caption; it stays at its initial value until set_params runs.
	 */
	String tag = "";

	/**
	 * Hides the title label only. The panels below keep their absolute positions, so the band from
	 * y 10 to 40 it occupied stays blank.
	 */
	public void tirar_titulo(){
		jLabel_P01.setVisible(false);
	}

	/**
	 * Keeps only the tag; the params map is not read here.
	 */
	public void set_params(String _tag, HashMap params){
		tag = _tag;
	}



	private void initialize() {
		// Real bounds start at height 1000, while the overridden getSize reports 1350.
		this.setSize(fmeApp.width - 35, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout means every child is placed only by its setBounds rectangle, so moving or
		// resizing anything here means editing those coordinates by hand.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		// Lifts the maximum size cap so a containing layout is not limited in how far it may
		// stretch the frame.
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {

		// The null check makes repeated calls return the same pane, so the panels are built once.
		if (jContentPane == null) {

			// The title spans the frame width less 60, the same width given to every section
			// panel, so all their edges line up.
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, fmeApp.width - 60, 30));
			jLabel_P01.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_P01.setFont(fmeComum.letra_titulo);
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_P01, null);
			// Panels are stacked top to bottom at y = 50, 215, 420, 625, 705 and 947, each 10
			// pixels below the bottom of the previous one. For example, the size panel ends at 50
			// + 155 = 205 and the partners panel starts at 215. Changing one panel's height means
			// shifting every later panel by the same amount.
			jContentPane.add(getJPanel_Dimensao(), null);
			jContentPane.add(getJPanel_SociosPart(), null);
			jContentPane.add(getJPanel_RelCapital(), null);
			jContentPane.add(getJPanel_ParamProj(), null);
			jContentPane.add(getJPanel_NivQual(), null);
			jContentPane.add(getJPanel_AutFin(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Dimensao() {
		if(jPanel_Dimensao == null) {
			jLabel_Dimensao_ = new JLabel();
			jLabel_Dimensao_.setBounds(new Rectangle(36, 46, 63, 16));
			jLabel_Dimensao_.setText("Dimensão");
			jLabel_Dimensao_.setFont(fmeComum.letra);
			// An empty, bordered label acts purely as a frame. Its 353 by 51 rectangle at (22, 38)
			// encloses the "Dimensão" caption and the four size boxes, which span x 121 to 369 and
			// y 44 to 84.
			jLabel_Dimensao = new JLabel();
			jLabel_Dimensao.setBounds(new Rectangle(22, 38, 353, 51));
			jLabel_Dimensao.setText("");
			jLabel_Dimensao.setBorder(border_1);
			jLabel_declara = new JLabel();
			jLabel_declara.setBounds(new Rectangle(23, 97, 574, 49));
			jLabel_declara.setText("<html>Nos termos do n.º 5 da Recomendação da Comissão Europeia 2003/361/CE, declaro que para efeitos da qualificação da empresa como autónoma, parceira ou associada, os dados relativos aos limiares definidos para aferição do critério de PME, são os seguintes:</html>");
			jLabel_declara.setFont(fmeComum.letra);
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 0;
			jLabel_Promotor = new JLabel();
			jLabel_Promotor.setText("Aferição do escalão dimensional da empresa");
			jLabel_Promotor.setBounds(new Rectangle(12, 10, 363, 18));
			jLabel_Promotor.setFont(fmeComum.letra_bold);
			jPanel_Dimensao = new JPanel();
			jPanel_Dimensao.setLayout(null);
			jPanel_Dimensao.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 155));
			jPanel_Dimensao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Dimensao.add(jLabel_Promotor, gridBagConstraints3);
			jPanel_Dimensao.add(jLabel_declara, null);
			// The declaration tick box is added without any button group, so it toggles on its own
			// regardless of the size choice.
			jPanel_Dimensao.add(getJCheckBox_visto(), null);
			jPanel_Dimensao.add(jLabel_Dimensao, null);
			jPanel_Dimensao.add(jLabel_Dimensao_, null);
			jPanel_Dimensao.add(getJCheckBox_Micro(), null);
			jPanel_Dimensao.add(getJCheckBox_Pequena(), null);
			jPanel_Dimensao.add(getJCheckBox_Media(), null);
			jPanel_Dimensao.add(getJCheckBox_NaoPME(), null);
			// The group is built only after the four getJCheckBox calls above have created the
			// boxes. ButtonGroup.add returns silently for a null button, so building it earlier
			// would leave the visible boxes out of the group with no error.
			getJButtonGroup_Dimensao();
		}
		return jPanel_Dimensao;
	}

	/**
	 * This method initializes jCheckBox_Micro	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Micro() {
		if(jCheckBox_Micro == null) {
			jCheckBox_Micro = new JCheckBox();
			// The size boxes form a two-by-two grid: Micro and Média on the row at y 44, Pequena
			// and Não PME at y 63, in columns starting at x 121 and 266.
			jCheckBox_Micro.setBounds(new Rectangle(121, 44, 119, 21));
			jCheckBox_Micro.setText("Micro empresa");
			jCheckBox_Micro.setFont(fmeComum.letra);
		}
		return jCheckBox_Micro;
	}

	/**
	 * This method initializes jCheckBox_Pequena	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Pequena() {
		if(jCheckBox_Pequena == null) {
			jCheckBox_Pequena = new JCheckBox();
			jCheckBox_Pequena.setBounds(new Rectangle(121, 63, 124, 21));
			jCheckBox_Pequena.setText("Pequena empresa");
			jCheckBox_Pequena.setFont(fmeComum.letra);
		}
		return jCheckBox_Pequena;
	}

	/**
	 * This method initializes jCheckBox_Media	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Media() {
		if(jCheckBox_Media == null) {
			jCheckBox_Media = new JCheckBox();
			jCheckBox_Media.setBounds(new Rectangle(266, 44, 103, 21));
			jCheckBox_Media.setText("Média empresa");
			jCheckBox_Media.setFont(fmeComum.letra);
		}
		return jCheckBox_Media;
	}

	/**
	 * This method initializes jCheckBox_NaoPME	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_NaoPME() {
		if(jCheckBox_NaoPME == null) {
			jCheckBox_NaoPME = new JCheckBox();
			jCheckBox_NaoPME.setBounds(new Rectangle(266, 63, 89, 21));
			jCheckBox_NaoPME.setText("Não PME");
			jCheckBox_NaoPME.setFont(fmeComum.letra);
		}
		return jCheckBox_NaoPME;
	}

	/**
	 * This method initializes jButtonGroup_Dimensao	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Dimensao() {
		if (jButtonGroup_Dimensao == null) {
			jButtonGroup_Dimensao = new ButtonGroup();
			jButtonGroup_Dimensao.add(jCheckBox_Micro);
			jButtonGroup_Dimensao.add(jCheckBox_Pequena);
			jButtonGroup_Dimensao.add(jCheckBox_Media);
			jButtonGroup_Dimensao.add(jCheckBox_NaoPME);
			// Adding the hidden box lets callers deselect whichever visible size is chosen by
			// selecting it instead.
			jButtonGroup_Dimensao.add(jCheckBox_DimensaoClear);
		}
		return jButtonGroup_Dimensao;
	}

	/**
	 * This method initializes jCheckBox_visto	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_visto() {
		if (jCheckBox_visto == null) {
			jCheckBox_visto = new JCheckBox();
			// Placed at x 604, just right of the declaration label that ends at 23 + 574 = 597. It
			// has the same height (48) and vertical span (97 to 145) as that label, so it reads as
			// the tick for that text.
			jCheckBox_visto.setBounds(new Rectangle(604, 97, 19, 48));
			jCheckBox_visto.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_visto.setDebugGraphicsOptions(0);
			// With border painting off, the black line border set above is not drawn, and only the
			// box icon shows.
			jCheckBox_visto.setBorderPainted(false);
			jCheckBox_visto.setContentAreaFilled(true);
			jCheckBox_visto.setFocusPainted(false);
			jCheckBox_visto.setMargin(new Insets(0, 0, 0, 0));
			jCheckBox_visto.setBorderPaintedFlat(true);
			jCheckBox_visto.setFont(fmeComum.letra);
		}
		return jCheckBox_visto;
	}

	/**
	 * This method initializes jPanel_SociosPart	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_SociosPart() {
		if(jPanel_SociosPart == null) {
			jButton_SociosPartAdd = new JButton(fmeComum.novaLinha);
			jButton_SociosPartAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_SociosPartAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_SociosPartAdd.setToolTipText("Nova Linha");
			// Each of the three buttons gets its own adapter, which forwards mouseClicked to the
			// matching handler method on this frame. A MouseListener reacts to mouse clicks only,
			// not to keyboard activation of the button as an ActionListener would.
			jButton_SociosPartAdd.addMouseListener(new Frame_IdProm_2_jButton_SociosPartAdd_mouseAdapter(this));
			jButton_SociosPartIns = new JButton(fmeComum.inserirLinha);
			jButton_SociosPartIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_SociosPartIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_SociosPartIns.setToolTipText("Inserir Linha");
			jButton_SociosPartIns.addMouseListener(new Frame_IdProm_2_jButton_SociosPartIns_mouseAdapter(this));
			jButton_SociosPartDel = new JButton(fmeComum.apagarLinha);
			jButton_SociosPartDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_SociosPartDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_SociosPartDel.setToolTipText("Apagar Linha");
			jButton_SociosPartDel.addMouseListener(new Frame_IdProm_2_jButton_SociosPartDel_mouseAdapter(this));
			jLabel_SociosPart = new JLabel();
			jLabel_SociosPart.setBounds(new Rectangle(12, 10, 495, 32));
			jLabel_SociosPart.setText("<html>Empresas e particulares com participações ou participadas por via direta ou indireta incluindo o próprio</html>");
			jLabel_SociosPart.setFont(fmeComum.letra_bold);
			jPanel_SociosPart = new JPanel();
			jPanel_SociosPart.setLayout(null);
			// Height 195 holds the 32-pixel wrapped title and the table area, which runs from y 46
			// to 180.
			jPanel_SociosPart.setBounds(new Rectangle(15, 215, fmeApp.width - 60, 195));
			jPanel_SociosPart.setBorder(BorderFactory.createEtchedBorder());
			jPanel_SociosPart.add(jLabel_SociosPart, null);
			jPanel_SociosPart.add(jButton_SociosPartAdd, null);
			jPanel_SociosPart.add(jButton_SociosPartDel, null);
			jPanel_SociosPart.add(jButton_SociosPartIns, null);
			jPanel_SociosPart.add(getJScrollPane_SociosPart(), null);
		}
		return jPanel_SociosPart;
	}

	/**
	 * This method initializes jScrollPane_SociosPart	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_SociosPart() {
		if(jScrollPane_SociosPart == null) {
			jScrollPane_SociosPart = new JScrollPane();
			// Bounds are set before getJTable_SociosPart runs on the next line because that method
			// reads this scroll pane's width. With this order it receives 610, whereas a scroll
			// pane with no bounds yet would report 0.
			jScrollPane_SociosPart.setBounds(new Rectangle(14, 46, 610, 134));
			jScrollPane_SociosPart.setViewportView(getJTable_SociosPart());
			// Because the table turns auto resize off, its columns keep their own widths, and the
			// default horizontal policy adds a horizontal bar once they exceed the 610-pixel
			// viewport. The vertical bar is shown even for a few rows, which keeps the visible
			// width constant.
			jScrollPane_SociosPart.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_SociosPart.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_SociosPart;
	}

	/**
	 * This method initializes jTable_SociosPart	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_SociosPart() {
		if(jTable_SociosPart == null) {
			// Must be reached through getJScrollPane_SociosPart, because jScrollPane_SociosPart is
			// dereferenced here. Calling this getter first, while that field is still null, throws
			// a NullPointerException.
			jTable_SociosPart = new JTable_Tip(40, jScrollPane_SociosPart.getWidth());
			jTable_SociosPart.setRowHeight(18);
			jTable_SociosPart.setFont(fmeComum.letra);
			jTable_SociosPart.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_SociosPart;
	}

	/**
	 * This method initializes jPanel_RelCapital	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_RelCapital() {
		if(jPanel_RelCapital == null) {
			jButton_RelCapitalAdd = new JButton(fmeComum.novaLinha);
			jButton_RelCapitalAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_RelCapitalAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_RelCapitalAdd.setToolTipText("Nova Linha");
			// These buttons are wired to the same adapter classes as the partners panel, so their
			// clicks arrive at this frame's jButton_SociosPart handlers.
			jButton_RelCapitalAdd.addMouseListener(new Frame_IdProm_2_jButton_SociosPartAdd_mouseAdapter(this));
			jButton_RelCapitalIns = new JButton(fmeComum.inserirLinha);
			jButton_RelCapitalIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_RelCapitalIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_RelCapitalIns.setToolTipText("Inserir Linha");
			jButton_RelCapitalIns.addMouseListener(new Frame_IdProm_2_jButton_SociosPartIns_mouseAdapter(this));
			jButton_RelCapitalDel = new JButton(fmeComum.apagarLinha);
			jButton_RelCapitalDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_RelCapitalDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_RelCapitalDel.setToolTipText("Apagar Linha");
			jButton_RelCapitalDel.addMouseListener(new Frame_IdProm_2_jButton_SociosPartDel_mouseAdapter(this));
			jLabel_RelCapital = new JLabel();
			jLabel_RelCapital.setBounds(new Rectangle(12, 10, 495, 18));
			jLabel_RelCapital.setText("<html>Identificação das relações de capital entre as empresas e particulares identificados</html>");
			jLabel_RelCapital.setFont(fmeComum.letra_bold);
			jPanel_RelCapital = new JPanel();
			jPanel_RelCapital.setLayout(null);
			// Starts 10 pixels below the partners panel, which ends at 215 + 195 = 410. It reuses
			// the same inner geometry: buttons at x 517, 557 and 597, and a 610 by 134 scroll pane
			// at (14, 46).
			jPanel_RelCapital.setBounds(new Rectangle(15, 420, fmeApp.width - 60, 195));
			jPanel_RelCapital.setBorder(BorderFactory.createEtchedBorder());
			jPanel_RelCapital.add(jLabel_RelCapital, null);
			jPanel_RelCapital.add(jButton_RelCapitalAdd, null);
			jPanel_RelCapital.add(jButton_RelCapitalDel, null);
			jPanel_RelCapital.add(jButton_RelCapitalIns, null);
			jPanel_RelCapital.add(getJScrollPane_RelCapital(), null);
		}
		return jPanel_RelCapital;
	}

	/**
	 * This method initializes jScrollPane_RelCapital	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_RelCapital() {
		if(jScrollPane_RelCapital == null) {
			jScrollPane_RelCapital = new JScrollPane();
			jScrollPane_RelCapital.setBounds(new Rectangle(14, 46, 610, 134));
			jScrollPane_RelCapital.setViewportView(getJTable_RelCapital());
			jScrollPane_RelCapital.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_RelCapital.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_RelCapital;
	}

	/**
	 * This method initializes jTable_RelCapital	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_RelCapital() {
		if(jTable_RelCapital == null) {
			// Unlike the partners table, this one is built with no width argument, so it does not
			// depend on its scroll pane's bounds being set first.
			jTable_RelCapital = new JTable_Tip(40);
			jTable_RelCapital.setRowHeight(18);
			jTable_RelCapital.setFont(fmeComum.letra);
			jTable_RelCapital.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_RelCapital;
	}

	/**
	 * This method initializes jPanel_ParamProj	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ParamProj() {
		if(jPanel_ParamProj == null) {
			jLabel_param_1 = new JLabel();
			jLabel_param_1.setBounds(new Rectangle(18, 38, 545, 19));
			jLabel_param_1.setText("Possui ou pertence a um grupo empresarial com faturação anual consolidada superior a 75.000.000 Euros* . . .");
			jLabel_param_1.setFont(fmeComum.letra);
			jLabel_Sim = new JLabel();
			// The Sim and Não header labels share x (550 and 590) and width 40 with the check
			// boxes at y 38, so each header sits directly above its box as a column title.
			jLabel_Sim.setBounds(new Rectangle(550, 20, 40, 19));
			jLabel_Sim.setText("Sim");
			jLabel_Sim.setFont(fmeComum.letra);
			jLabel_Sim.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_Nao = new JLabel();
			jLabel_Nao.setBounds(new Rectangle(590, 20, 40, 19));
			jLabel_Nao.setText("Não");
			jLabel_Nao.setFont(fmeComum.letra);
			jLabel_Nao.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_ParamProj = new JLabel();
			jLabel_ParamProj.setText("Parametrização do Projeto");
			jLabel_ParamProj.setBounds(new Rectangle(12, 6, 304, 18));
			jLabel_ParamProj.setFont(fmeComum.letra_bold);
			jPanel_ParamProj = new JPanel();
			jPanel_ParamProj.setLayout(null);
			// Only 70 pixels tall: a title at y 6 and one question row at y 38. It ends at 695, 10
			// pixels above the qualification panel.
			jPanel_ParamProj.setBounds(new Rectangle(15, 625, fmeApp.width - 60, 70));
			jPanel_ParamProj.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ParamProj.add(jLabel_ParamProj);
			jPanel_ParamProj.add(jLabel_param_1);
			jPanel_ParamProj.add(jLabel_Sim);
			jPanel_ParamProj.add(jLabel_Nao);
			jPanel_ParamProj.add(getJCheckBox_Sim_1(), null);
			jPanel_ParamProj.add(getJCheckBox_Nao_1(), null);
			// As with the size group, this group is built after both boxes exist, since
			// ButtonGroup.add skips null buttons silently.
			getJButtonGroup_1();
		}
		return jPanel_ParamProj;
	}

	/**
	 * This method initializes jCheckBox_Sim_1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Sim_1() {
		if(jCheckBox_Sim_1 == null) {
			jCheckBox_Sim_1 = new JCheckBox();
			jCheckBox_Sim_1.setBounds(new Rectangle(550, 38, 40, 19));
			jCheckBox_Sim_1.setText("");
			jCheckBox_Sim_1.setFont(fmeComum.letra);
			jCheckBox_Sim_1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Sim_1;
	}

	/**
	 * This method initializes jCheckBox_Nao_1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Nao_1() {
		if(jCheckBox_Nao_1 == null) {
			jCheckBox_Nao_1 = new JCheckBox();
			jCheckBox_Nao_1.setBounds(new Rectangle(590, 38, 40, 19));
			jCheckBox_Nao_1.setText("");
			jCheckBox_Nao_1.setFont(fmeComum.letra);
			jCheckBox_Nao_1.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return jCheckBox_Nao_1;
	}

	/**
	 * This method initializes jButtonGroup_1	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_1() {
		if (jButtonGroup_1 == null) {
			jButtonGroup_1 = new ButtonGroup();
			jButtonGroup_1.add(jCheckBox_Sim_1);
			jButtonGroup_1.add(jCheckBox_Nao_1);
			// Hidden third member; selecting it leaves both answers unselected.
			jButtonGroup_1.add(jCheckBox_1Clear);
		}
		return jButtonGroup_1;
	}

	/**
	 * This method initializes jPanel_NivQual	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_NivQual() {
		if(jPanel_NivQual == null) {
			jLabel_NivQual = new JLabel();
			jLabel_NivQual.setBounds(new Rectangle(12, 10, 495, 18));
			jLabel_NivQual.setText("<html>Distribuição dos Postos de Trabalho por Níveis de Qualificação</html>");
			jLabel_NivQual.setFont(fmeComum.letra_bold);
			jLabel_NivQual_nota = new JLabel();
			// The note is right-aligned in a 298-pixel label at x 15, so its text ends near the
			// right edge of the 300-pixel table area above it (x 14 to 314). It sits just below
			// that area's bottom edge at 206.
			jLabel_NivQual_nota.setBounds(new Rectangle(15, 206, 298, 18));
			jLabel_NivQual_nota.setText("(último ano anterior ao da candidatura)");
			jLabel_NivQual_nota.setFont(fmeComum.letra_pequena);
			jLabel_NivQual_nota.setHorizontalAlignment(SwingConstants.RIGHT);
			jPanel_NivQual = new JPanel();
			jPanel_NivQual.setLayout(null);
			jPanel_NivQual.setBounds(new Rectangle(15, 705, fmeApp.width - 60, 232));
			jPanel_NivQual.setBorder(BorderFactory.createEtchedBorder());
			jPanel_NivQual.add(jLabel_NivQual, null);
			jPanel_NivQual.add(getJScrollPane_NivQual(), null);
			jPanel_NivQual.add(jLabel_NivQual_nota, null);
		}
		return jPanel_NivQual;
	}

	/**
	 * This method initializes jScrollPane_NivQual	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_NivQual() {
		if(jScrollPane_NivQual == null) {
			jScrollPane_NivQual = new JScrollPane();
			jScrollPane_NivQual.setBounds(new Rectangle(14, 36, 300, 170));
			jScrollPane_NivQual.setViewportView(getJTable_NivQual());
			// Both bars are off, so the table must fit in 300 by 170 pixels. At 18 pixels per row
			// that is nine full rows (162 pixels), less whatever the header takes, and any further
			// rows are clipped by the viewport rather than reachable by scrolling.
			jScrollPane_NivQual.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_NivQual.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_NivQual.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_NivQual;
	}

	/**
	 * This method initializes jTable_NivQual	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_NivQual() {
		if(jTable_NivQual == null) {
			jTable_NivQual = new JTable_Tip(40);
			jTable_NivQual.setRowHeight(18);
			jTable_NivQual.setFont(fmeComum.letra);
			jTable_NivQual.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_NivQual;
	}

	/**
	 * This method initializes jPanel_AutFin	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_AutFin() {
		if(jPanel_AutFin == null) {
			jLabel_AutFin = new JLabel();
			jLabel_AutFin.setBounds(new Rectangle(12, 10, 495, 18));
			jLabel_AutFin.setText("<html>Dados para o Cálculo da Autonomia Financeira</html>");
			jLabel_AutFin.setFont(fmeComum.letra_bold);
			jLabel_BI = new JLabel();
	
			// The question spans 610 pixels at y 36 with 18 pixels of height; the Sim and Não
			// boxes below it at y 60 hold the answer.
			jLabel_BI.setBounds(new Rectangle(18, 36, 610, 18));
			jLabel_BI.setVerticalTextPosition(SwingConstants.CENTER);
			jLabel_BI.setVerticalAlignment(SwingConstants.CENTER);
	
			jLabel_BI.setText("<html>Possui Balanço Intercalar certificado por um ROC para efeitos de apresentação de situação económico-financeira equilibrada?</html>");
			jLabel_BI.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabel_BI.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_BI.setRequestFocusEnabled(true);
			jLabel_BI.setFont(fmeComum.letra);
			jLabel_DataBI = new JLabel();
			jLabel_DataBI.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_DataBI.setToolTipText("");
			jLabel_DataBI.setOpaque(false);
			jLabel_DataBI.setDoubleBuffered(false);
			jLabel_DataBI.setBorder(null);
			jLabel_DataBI.setFont(fmeComum.letra);
			jLabel_DataBI.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabel_DataBI.setText("Data do Balanço Intercalar");
			jLabel_DataBI.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_DataBI.setVerticalTextPosition(SwingConstants.CENTER);
			jLabel_DataBI.setBounds(new Rectangle(18, 140, 158, 18));
			jLabel_DataBIFormat = new JLabel();
			// The "(aaaa-mm-dd)" hint sits at (149, 123), 17 pixels above the date field that
			// starts at x 155, so it reads as a caption for the text format expected in that
			// field.
			jLabel_DataBIFormat.setBounds(new Rectangle(149, 123, 93, 18));
			jLabel_DataBIFormat.setVerticalTextPosition(SwingConstants.CENTER);
			jLabel_DataBIFormat.setVerticalAlignment(SwingConstants.CENTER);
			jLabel_DataBIFormat.setText("(aaaa-mm-dd)");
			jLabel_DataBIFormat.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabel_DataBIFormat.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel_DataBIFormat.setFont(fmeComum.letra);
			jLabel_Valores = new JLabel();
	
			jLabel_Valores.setFont(fmeComum.letra_bold);
			jLabel_Valores.setBorder(BorderFactory.createLineBorder(Color.black));
			jLabel_Valores.setHorizontalAlignment(SwingConstants.CENTER);
	
			jLabel_Valores.setText("Valores a considerar para a Autonomia Financeira");
			// The values block is a bordered grid: a header at y 87 and four label/field rows at y
			// 113, 133, 153 and 173. Each row is 21 pixels tall but only 20 apart, so neighbouring
			// black borders overlap by one pixel and draw as one line. Likewise the labels end at
			// 302 + 202 = 504 while the fields start at 503.
			jLabel_Valores.setBounds(new Rectangle(302, 87, 317, 27));
			jLabel_Activo = new JLabel();
	
			jLabel_Activo.setFont(fmeComum.letra);
			jLabel_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
			jLabel_Activo.setHorizontalAlignment(SwingConstants.LEFT);
	
			jLabel_Activo.setText("    Total do Ativo Líquido");
			jLabel_Activo.setBounds(new Rectangle(302, 113, 202, 21));
			jLabel_CapProp = new JLabel();
			jLabel_CapProp.setFont(fmeComum.letra);
			jLabel_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
	
			jLabel_CapProp.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_CapProp.setText("    Total do Capital Próprio");
	
			jLabel_CapProp.setBounds(new Rectangle(302, 133, 202, 21));
			jLabel_Sup = new JLabel();
			jLabel_Sup.setFont(fmeComum.letra);
			jLabel_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
			
	
			jLabel_Sup.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Sup.setText("    Suprimentos");
	
			jLabel_Sup.setBounds(new Rectangle(302, 153, 202, 21));
			jLabel_SupCons = new JLabel();
			jLabel_SupCons.setFont(fmeComum.letra);
			jLabel_SupCons.setBorder(BorderFactory.createLineBorder(Color.black));
	
	
			jLabel_SupCons.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_SupCons.setText("    Suprimentos a consolidar");
	
			jLabel_SupCons.setBounds(new Rectangle(302, 173, 202, 21));
			jPanel_AutFin = new JPanel();
			jPanel_AutFin.setLayout(null);
			// Bottom panel, ending at 947 + 212 = 1159, inside the 1350 height reported by
			// getSize.
			jPanel_AutFin.setBounds(new Rectangle(15, 947, fmeApp.width - 60, 212));
			jPanel_AutFin.setBorder(BorderFactory.createEtchedBorder());
			jPanel_AutFin.add(jLabel_AutFin, null);
			jPanel_AutFin.add(jLabel_BI, null);
			jPanel_AutFin.add(getJCheckBox_BISim(), null);
			jPanel_AutFin.add(getJCheckBox_BINao(), null);
			// Called right after both BI boxes are added, so the group receives the real boxes
			// rather than nulls.
			getJButtonGroup_BI();
			jPanel_AutFin.add(jLabel_DataBI, null);
			jPanel_AutFin.add(getJTextField_DataBI(), null);
			jPanel_AutFin.add(jLabel_DataBIFormat, null);
			jPanel_AutFin.add(jLabel_Valores, null);
			jPanel_AutFin.add(jLabel_Activo, null);
			jPanel_AutFin.add(getJTextField_Activo(), null);
			jPanel_AutFin.add(jLabel_CapProp, null);
			jPanel_AutFin.add(getJTextField_CapProp(), null);
			jPanel_AutFin.add(jLabel_Sup, null);
			jPanel_AutFin.add(getJTextField_Sup(), null);
			jPanel_AutFin.add(jLabel_SupCons, null);
			jPanel_AutFin.add(getJTextField_SupCons(), null);
		}
		return jPanel_AutFin;
	}

	/**
	 * This method initializes jCheckBox_BISim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_BISim() {

		if(jCheckBox_BISim == null) {
			jCheckBox_BISim = new JCheckBox();
		
			jCheckBox_BISim.setBounds(new Rectangle(94, 60, 54, 17));
			jCheckBox_BISim.setText("Sim");
			jCheckBox_BISim.setFont(fmeComum.letra);
		}
		return jCheckBox_BISim;
	}

	/**
	 * This method initializes jCheckBox_BINao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_BINao() {

		if(jCheckBox_BINao == null) {
			jCheckBox_BINao = new JCheckBox();
		
			jCheckBox_BINao.setBounds(new Rectangle(152, 60, 54, 17));
			jCheckBox_BINao.setText("Não");
			jCheckBox_BINao.setFont(fmeComum.letra);
		}
		return jCheckBox_BINao;
	}

	/**
	 * This method initializes jButtonGroup_BI	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_BI() {

		if (jButtonGroup_BI == null) {
			jButtonGroup_BI = new ButtonGroup();
			jButtonGroup_BI.add(jCheckBox_BISim);
			jButtonGroup_BI.add(jCheckBox_BINao);
			jButtonGroup_BI.add(jCheckBox_BIClear);
		}
		return jButtonGroup_BI;
	}

	/**
	 * This method initializes jTextField_DataBI	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_DataBI() {

		if(jTextField_DataBI == null) {
			jTextField_DataBI = new JTextField();
		
			jTextField_DataBI.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_DataBI.setFont(fmeComum.letra);
			jTextField_DataBI.setBounds(new Rectangle(155, 140, 82, 18));
		}
		return jTextField_DataBI;
	}

	/**
	 * This method initializes jTextField_Activo	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_Activo() {

		if(jTextField_Activo == null) {
			jTextField_Activo = new JFormattedTextField();
		
			// Shares the x of 503 and the width of 116 with the other three amount fields; only
			// the y coordinate differs, in 20-pixel steps.
			jTextField_Activo.setBounds(new Rectangle(503, 113, 116, 21));
			jTextField_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Activo.setFont(fmeComum.letra);
			jTextField_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Activo;
	}

	/**
	 * This method initializes jTextField_CapProp	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_CapProp() {

		if(jTextField_CapProp == null) {
			jTextField_CapProp = new JFormattedTextField();
		
			jTextField_CapProp.setBounds(new Rectangle(503, 133, 116, 21));
			jTextField_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_CapProp.setFont(fmeComum.letra);
			jTextField_CapProp.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_CapProp;
	}

	/**
	 * This method initializes jTextField_Sup	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_Sup() {

		if(jTextField_Sup == null) {
			jTextField_Sup = new JFormattedTextField();
		
			jTextField_Sup.setBounds(new Rectangle(503, 153, 116, 21));
			jTextField_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Sup.setFont(fmeComum.letra);
			jTextField_Sup.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Sup;
	}

	/**
	 * This method initializes jTextField_SupCons	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_SupCons() {

		if(jTextField_SupCons == null) {
			jTextField_SupCons = new JFormattedTextField();
		
			jTextField_SupCons.setBounds(new Rectangle(503, 173, 116, 21));
			jTextField_SupCons.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_SupCons.setFont(fmeComum.letra);
			jTextField_SupCons.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_SupCons;
	}

	/**
	 * Prints this frame through a new CHPrint handler, replacing any earlier one. The handler is
	 * configured between start and the final print_page call, and this same instance is the one
	 * print later delegates to.
	 */
	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);	
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 5% more than the section panel width. For example, if fmeApp.width were 700,
		// the panels would be 640 wide and the target would be 672 pixels.
		print_handler.scaleToWidth ((int)(1.05 * jPanel_Dimensao.getWidth()));
		print_handler.margem_y = 50; 
		// The caption looked up from tag feeds both the header title and the page footer through
		// the _lib helpers.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the promoter name read from the shared CBData store at the moment of
		// printing.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();

	}

	/**
	 * Called per page by the printing system. It returns whatever the handler returns for
	 * pageIndex, so page count and layout are decided in CHPrint.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears only the Dimensao and AutoFin groups in CBData. ParamProj, PTrabalho and the partner
	 * data are not touched here, and the widgets themselves are not reset directly.
	 */
	public void clear_page(){
		CBData.Dimensao.Clear();
		CBData.AutoFin.Clear();
	}

	/**
	 * Collects validation results under the page caption, adding the Dimensao, ParamProj,
	 * PTrabalho and AutoFin groups in that order. Each validar call receives null and an empty
	 * string.
	 */
	public CHValid_Grp validar_pg(){

		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		grp.add_grp(CBData.Dimensao.validar(null,""));
		grp.add_grp(CBData.ParamProj.validar(null,""));
		grp.add_grp(CBData.PTrabalho.validar(null,""));
		grp.add_grp(CBData.AutoFin.validar(null,""));
		return grp;

	}

	void jButton_SociosPartAdd_mouseClicked(MouseEvent e) {


	}

	void jButton_SociosPartDel_mouseClicked(MouseEvent e) {


	}

	void jButton_SociosPartIns_mouseClicked(MouseEvent e) {


	}

}



//Adaptadores do componente


class Frame_IdProm_2_jButton_SociosPartAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	/**
	 * Frame that receives the forwarded clicks; it is set once, in the constructor.
	 */
	Frame_IdProm_2 adaptee;

	Frame_IdProm_2_jButton_SociosPartAdd_mouseAdapter(Frame_IdProm_2 adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Runs after a mouse press and release on the button and passes the event straight to the
	 * frame's handler.
	 */
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_SociosPartAdd_mouseClicked(e);
	}
}

class Frame_IdProm_2_jButton_SociosPartDel_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_IdProm_2 adaptee;

	Frame_IdProm_2_jButton_SociosPartDel_mouseAdapter(Frame_IdProm_2 adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Same forwarding as the add adapter, routed to the delete handler.
	 */
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_SociosPartDel_mouseClicked(e);
	}
}

class Frame_IdProm_2_jButton_SociosPartIns_mouseAdapter extends java.awt.event.MouseAdapter {
	Frame_IdProm_2 adaptee;

	Frame_IdProm_2_jButton_SociosPartIns_mouseAdapter(Frame_IdProm_2 adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Same forwarding, routed to the insert handler.
	 */
	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_SociosPartIns_mouseClicked(e);
	}
}
