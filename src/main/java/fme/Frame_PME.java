/*
 * An internal-frame page showing a block for the number of companies in a joint project and a
 * table identifying those companies, with buttons that add, insert and delete rows and refresh
 * company data. Widgets are built lazily by getters chained from initialize through
 * getJContentPane into each panel, so each is created once and placed at fixed pixel positions.
 * Button clicks reach the handlers here through separate mouse-adapter classes, and the handlers
 * change the shared CBData.PME data object rather than the table directly. Printing, clearing and
 * validation serve the Pagina_Base calls, using the tag given to set_params to find the page
 * caption.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class Frame_PME extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  /**
   * Assigned only in print_page and read by print, so print relies on print_page having run first.
   */
  CHPrint print_handler;
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_PT2020 = null;
  private JPanel jPanel_PME = null;
  private JLabel jLabel_PME = null;
  private JScrollPane jScrollPane_PME = null;
  private JTable_Tip jTable_PME = null;
  private JButton jButton_PMECopy = null;
  private JButton jButton_PMEUp = null;
  private JButton jButton_PMEAdd = null;
  private JButton jButton_PMEIns = null;
  private JButton jButton_PMEDel = null;
  private JButton jButton_Update = null;
  private JLabel jLabel_notas = null;

  /**
   * Page identifier from set_params; print_page and validar_pg use it to look up the page caption.
   */
  String tag = "";

  private JPanel jPanel_Conjuntos = null;
  private JLabel jLabel_n_PME = null;
  private JTextField jTextField_n_PME_apres = null;
  private JLabel jLabel_ProjConj = null;
  private JTextField jTextField_n_PME_prev = null;
  private JLabel jLabel_n_PME_A = null;
  private JLabel jLabel_n_PME_P = null;
  
  public JCheckBox jCheckBox_RegiaoClear = new JCheckBox();
  private ButtonGroup jButtonGroup_Regiao = null;

  /**
   * Defaults to "N"; set_params replaces it only when params holds an "inovacao" entry.
   */
  String coluna_inov="N";

  /**
   * Reports a fixed 1260 by 735 whatever size the frame actually has, so callers get this constant
   * and not the 1470 by 1000 set in initialize.
   */
  public Dimension getSize() {
      return new Dimension(1260, 735);
  }

  /**
   * This is the default constructor
   */
  public Frame_PME() {
    super();
    initialize();
  }

  /**
   * params must be non-null, and an "inovacao" value that is not a String fails the cast with
   * ClassCastException.
   */
  public void set_params(String _tag,HashMap params) { // Define o tag
    tag = _tag;
    if(params.get("inovacao")!=null) coluna_inov = (String) params.get("inovacao");
  };

  /**
   * This method initializes this
   */
  private void initialize() {
    this.setSize(1470,1000);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // Absolute positioning: every child below gives its own bounds, and nothing moves when the
    // frame changes size.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(0x7fffffff, 0x7fffffff));
  }

  /**
   * This method initializes jContentPane
   * @return javax.swing.JPanel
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
      // The project block sits above the company table at y 50; the table panel starts at y 135.
      jContentPane.add(getJPanel_Conjuntos(), null);
      jContentPane.add(getJPanel_PME(), null);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_Conjuntos
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_Conjuntos() {
    if (jPanel_Conjuntos == null) {
      jLabel_n_PME_P = new JLabel();
      jLabel_n_PME_P.setBounds(new Rectangle(412, 35, 46, 18));
      jLabel_n_PME_P.setText("Previsto");
      jLabel_n_PME_P.setFont(fmeComum.letra_italico);
      jLabel_n_PME_A = new JLabel();
      jLabel_n_PME_A.setBounds(new Rectangle(270, 35, 70, 18));
      jLabel_n_PME_A.setText("<html>Apresentado</html>");
      jLabel_n_PME_A.setFont(fmeComum.letra_italico);
      jLabel_ProjConj = new JLabel();
      jLabel_ProjConj.setBounds(new Rectangle(15, 11, 586, 14));
      jLabel_ProjConj.setText("<html>Caracter\u00edsticas do projeto conjunto</html>");
      jLabel_ProjConj.setFont(fmeComum.letra_bold);
      jLabel_n_PME = new JLabel();
      jLabel_n_PME.setBounds(new Rectangle(15, 35, 250, 18));
      jLabel_n_PME.setText("<html>N\u00ba de Empresas envolvidas no projeto conjunto</html>");
      jLabel_n_PME.setFont(fmeComum.letra);
      jPanel_Conjuntos = new JPanel();
      jPanel_Conjuntos.setLayout(null);
      // Only this panel's width follows fmeApp.width; the other bounds here are fixed pixels.
      jPanel_Conjuntos.setBounds(new Rectangle(15,50,fmeApp.width-60,75));
      jPanel_Conjuntos.setBorder(fmeComum.blocoBorder);
      jPanel_Conjuntos.add(jLabel_ProjConj, null);
      jPanel_Conjuntos.add(jLabel_n_PME, null);
      jPanel_Conjuntos.add(jLabel_n_PME_A, null);
      jPanel_Conjuntos.add(getjTextField_n_PME_apres(), null);
      jPanel_Conjuntos.add(jLabel_n_PME_P, null);
      jPanel_Conjuntos.add(getjTextField_n_PME_prev(), null);
    }
    return jPanel_Conjuntos;
  }

  /**
   * This method initializes jTextField_n_PME_apres
   * @return javax.swing.JTextField
   */
  public JTextField getjTextField_n_PME_apres() {
    if (jTextField_n_PME_apres == null) {
      jTextField_n_PME_apres = new JTextField();
      jTextField_n_PME_apres.setBounds(new Rectangle(341, 35, 43, 18));
      jTextField_n_PME_apres.setHorizontalAlignment(JTextField.RIGHT);
      // The presented count can't be typed into or reached by tabbing, so only code sets its text,
      // while the planned count beside it stays editable.
      jTextField_n_PME_apres.setEditable(false);
      jTextField_n_PME_apres.setFocusable(false);
    }
    return jTextField_n_PME_apres;
  }

  /**
   * This method initializes jTextField_n_PME_prev
   * @return javax.swing.JTextField
   */
  public JTextField getjTextField_n_PME_prev() {
    if (jTextField_n_PME_prev == null) {
      jTextField_n_PME_prev = new JTextField();
      jTextField_n_PME_prev.setBounds(new Rectangle(458, 35, 42, 18));
      jTextField_n_PME_prev.setHorizontalAlignment(JTextField.RIGHT);
    }
    return jTextField_n_PME_prev;
  }

  /**
   * This method initializes jPanel_PME
   * @return javax.swing.JPanel	
   */    
  private JPanel getJPanel_PME() {
    if (jPanel_PME == null) {

      jButton_PMECopy = new JButton(fmeComum.copiarLinha);
      jButton_PMECopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jButton_PMECopy.addMouseListener(new fme.Frame_PME_jButton_PMECopy_mouseAdapter(this));
      jButton_PMECopy.setToolTipText("Copiar Linha");
      jButton_PMECopy.setBounds(new Rectangle(436, 14, 30, 22));
      jButton_PMEUp = new JButton(fmeComum.subirLinha);
      jButton_PMEUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jButton_PMEUp.addMouseListener(new fme.Frame_PME_jButton_PMEUp_mouseAdapter(this));
      jButton_PMEUp.setToolTipText("Trocar Linhas");
      jButton_PMEUp.setBounds(new Rectangle(476, 14, 30, 22));
      jButton_PMEAdd = new JButton(fmeComum.novaLinha);
      jButton_PMEAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jButton_PMEAdd.addMouseListener(new fme.Frame_PME_jButton_PMEAdd_mouseAdapter(this));
      jButton_PMEAdd.setToolTipText("Nova Linha");
      jButton_PMEAdd.setBounds(new Rectangle(516, 14, 30, 22));
      jButton_PMEIns = new JButton(fmeComum.inserirLinha);
      jButton_PMEIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jButton_PMEIns.addMouseListener(new fme.Frame_PME_jButton_PMEIns_mouseAdapter(this));
      jButton_PMEIns.setToolTipText("Inserir Linha");
      jButton_PMEIns.setBounds(new Rectangle(556, 14, 30, 22));
      jButton_PMEDel = new JButton(fmeComum.apagarLinha);
      jButton_PMEDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      jButton_PMEDel.addMouseListener(new fme.Frame_PME_jButton_PMEDel_mouseAdapter(this));
      jButton_PMEDel.setToolTipText("Apagar Linha");
      jButton_PMEDel.setBounds(new Rectangle(596, 14, 30, 22));
      jLabel_PME = new JLabel();
      jLabel_PME.setBounds(new Rectangle(11, 13, 414, 18));
      jLabel_PME.setText("<html>Identifica\u00e7\u00e3o das Empresas envolvidas (50% com um m\u00ednimo de 5)</html>");
      jLabel_PME.setFont(fmeComum.letra_bold);
      jLabel_notas = new JLabel();
      jLabel_notas.setBounds(new Rectangle(16, 285, 1017, 91));
      // hconfig must hold an "aviso" entry, since equals is called on the lookup result; the extra
      // clause is added only when that value is "2012_11".
      jLabel_notas.setText("<html><u>Notas</u>:<br>- Pr\u00e9-Projeto: Valor do volume de neg\u00f3cios no \u00faltimo ano "
    		  + "completo anterior \u00e0 candidatura"+(CParseConfig.hconfig.get("aviso").equals("2012_11")?", tal como definido no Aviso para apresenta\u00e7\u00e3o de candidaturas":"")
          +";<br>- P\u00f3s-Projeto: Valor previsto de volume de neg\u00f3cios um ano ap\u00f3s a data de conclus\u00e3o do projeto;<br>"
          +"- Marca: Identificar as marcas da empresa (de produtos e servi\u00e7os da empresa ou marca 'nome da Empresa'), no caso de possuir/prever posicionamento nos mercados alvo do plano conjunto com essas marcas.</html>");
      jLabel_notas.setFont(fmeComum.letra_pequena);
      jPanel_PME = new JPanel();
      jPanel_PME.setLayout(null);
      jPanel_PME.setBounds(new Rectangle(15,135,1071,380));
      jPanel_PME.setBorder(fmeComum.blocoBorder);
      jPanel_PME.add(jLabel_PME, null);
      jPanel_PME.add(jButton_PMEAdd, null);
      jPanel_PME.add(jButton_PMEIns, null);
      jPanel_PME.add(jButton_PMEDel, null);
      jPanel_PME.add(jLabel_notas, null);
      jPanel_PME.add(getJButton_Update(), null);
      // Must come after jPanel_PME is assigned at the top of this block: building the scroll pane
      // builds the table, which attaches its Excel button to jPanel_PME.
      jPanel_PME.add(getJScrollPane_PME(), null);
    }
    return jPanel_PME;
  }
  
  /**
   * This method initializes jButton_Update
   * @return javax.swing.JButton
   */
  public JButton getJButton_Update() {
    if (jButton_Update == null) {
      jButton_Update = new JButton("Atualizar");
      jButton_Update.setBounds(new Rectangle(635, 14, 60, 22));
      jButton_Update.setToolTipText("Atualizar dados das empresas");
      jButton_Update.addMouseListener(new Frame_PME_jButton_Update_mouseAdapter(this));
      jButton_Update.setBorder(javax.swing.BorderFactory.createEtchedBorder());
    }
    return jButton_Update;
  }
  
  /**
   * This method initializes jScrollPane_PME
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_PME() {
    if (jScrollPane_PME == null) {
      jScrollPane_PME = new JScrollPane();
      jScrollPane_PME.setBounds(new Rectangle(15, 39, 1042, 244));
      // The bounds above are set before the table is created, because getJTable_PME reads this
      // pane's width; with width 1042 the table gets 1042.
      jScrollPane_PME.setViewportView(getJTable_PME());
      jScrollPane_PME.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_PME.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_PME;
  }

  /**
   * This method initializes jTable_PME
   * @return javax.swing.JTable
   */
  public JTable getJTable_PME() {
    if (jTable_PME == null) {
      // Uses jScrollPane_PME, so calling getJTable_PME before getJScrollPane_PME would hit a null
      // pane.
      jTable_PME = new JTable_Tip(60,jScrollPane_PME.getWidth());
      jTable_PME.addExcelButton(jPanel_PME, 476, 14, 14);
      jTable_PME.setFont(fmeComum.letra);
      jTable_PME.setRowHeight(18);
      jTable_PME.setName("PME_Tabela");
      // With auto-resize off, columns keep their own widths and the table can grow wider than its
      // pane; print_page measures that excess.
      jTable_PME.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_PME.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_PME;
  }

  /**
   * Every handler below changes CBData.PME only; none of them touches jTable_PME itself.
   */
  void jButton_Update_mouseClicked(MouseEvent e) { // Atualizar os dados das empresas
    CBData.PME.update_dados_adc();
  }

  /**
   * After copying, runs the same on_update("", 0, "") call that deletion runs after removing a
   * row.
   */
  void jButton_PMECopy_mouseClicked(MouseEvent e) { // Copiar linha
    CBData.PME.on_copy_row();
    CBData.PME.on_update("", 0, "");
  }
  
  void jButton_PMEUp_mouseClicked(MouseEvent e) { // Trocar com linha de cima
    CBData.PME.on_up_row();
  }
  
  /**
   * Adding, inserting and deleting are each followed by numerar(0) once the row set has changed.
   */
  void jButton_PMEAdd_mouseClicked(MouseEvent e) { // Adicionar linha
    CBData.PME.on_add_row();
    CBData.PME.numerar(0);
  }
  
  void jButton_PMEDel_mouseClicked(MouseEvent e) { // Apagar linha
    // If del_ins_ok("Apagar") returns false, nothing is changed; otherwise the row is deleted,
    // then on_update, numerar, upd_caes and upd_nuts run in that order.
    if(CBData.PME.del_ins_ok("Apagar")) {
      CBData.PME.on_del_row();
      CBData.PME.on_update("", 0, "");
      CBData.PME.numerar(0);
      CBData.PME.upd_caes();
      CBData.PME.upd_nuts();
    }
  }

  void jButton_PMEIns_mouseClicked(MouseEvent e) { // Inserir linha
    // Guarded like deletion, but after an insert only numerar(0) follows, with no on_update or
    // upd_ calls.
    if(CBData.PME.del_ins_ok("Inserir")) {
      CBData.PME.on_ins_row();
      CBData.PME.numerar(0);
    }
  }
  
  public void print_page() { // Impressão
      

    String caption = fmeApp.Paginas.getCaption(tag);

    // A new CHPrint is made on every print request and kept in the field so that print can reach
    // it later.
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    // How far the table extends beyond its visible pane; for example a 1300-pixel table in the
    // 1042-pixel pane gives 258.
    print_handler.dx_expand = (jTable_PME.getWidth() - jScrollPane_PME.getWidth());
    int w = jPanel_PME.getWidth()+print_handler.dx_expand;
    // Continuing that example, w is 1071 + 258 = 1329, and 1.05 * 1329 = 1395.45 is cast down to
    // 1395 for scaling.
    print_handler.scaleToWidth((int) (1.05*w));
    print_handler.margem_x = 10;
    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeComum.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // Footer uses the "nome" field of the promoter data.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();             

  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g, pf, pageIndex);
  }

  public void clear_page() {
    // clear_pg is true only while the two data objects are cleared and is reset before the table
    // refresh.
    CBData.clear_pg = true;
    CBData.CaracConjuntos.Clear();
    // CaracConjuntos is always cleared, but the company list is cleared only when the app context
    // is not "toolbar".
    if(!fmeApp.contexto.equals("toolbar")) {
      CBData.PME.Clear();
    }
    CBData.clear_pg = false;
    CTabelas.PME.refresh();
  }
  
  public CHValid_Grp  validar_pg() {
    // The group takes the page caption; project data is validated first, then the company list.
    CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    grp.add_grp(CBData.CaracConjuntos.validar(null));
    grp.add_grp(CBData.PME.validar(null));
    return grp;
  }
  
}
