/*
 * Builds a fixed-layout form page as an internal frame with three bordered blocks stacked down the
 * content pane: a cooperation flag with an editable company table, a free-text justification area,
 * and an entrepreneurship block with owner details and a declaration checkbox. The row buttons
 * pass clicks to CBData.MajorCoop. The holding-type and gender controls start online validation of
 * named fields in CBData.Major. set_params stores the page tag, which is later used to look up the
 * caption for printing and validation, and it can hide the entrepreneurship block. print_page
 * creates the CHPrint handler that print then delegates to, so print_page must run first.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Frame_Major extends JInternalFrame implements Pagina_Base{
 private static final long serialVersionUID = 1L;
 /**
  * Stays null until print_page runs, and each print_page call replaces it with a new handler.
  */
 CHPrint print_handler;
 private JPanel jContentPane = null;
 private JLabel jLabel_Titulo = null;
 private JLabel jLabel_PT2020 = null;
 private JPanel jPanel_MajorCoop = null;
 private JLabel jLabel_MajorCoop = null;
 private JCheckBox jCheckBox_MajorCoop = null;
 /**
  * The public *Clear checkboxes are created eagerly, unlike the lazily built controls. Of them,
  * only the holding one joins a button group in this class.
  */
 public JCheckBox jCheckBox_MajorCoopClear = new JCheckBox();
 private JLabel jLabel_MajorCoop_L = null;
 private JScrollPane jScrollPane_MajorCoop = null;
 private JTable_Tip jTable_MajorCoop = null;
 private JButton jButton_MajorCoopUp = null;
 private JButton jButton_MajorCoopAdd = null;
 private JButton jButton_MajorCoopIns = null;
 private JButton jButton_MajorCoopDel = null;
 private JPanel jPanel_Fundam = null;
 private JLabel jLabel_Fundam = null;
 private JScrollPane jScrollPane_Fundam = null;
 private JTextArea jTextArea_Fundam = null;
 private JPanel jPanel_MajorEmpreend = null;
 private JLabel jLabel_MajorEmpreendJovem = null;
 private JLabel jLabel_MajorDetem = null;
 private JLabel jLabel_MajorEmpreendFem = null;
 private JCheckBox jCheckBox_MajorEmpreendJovem = null;
 public JCheckBox jCheckBox_MajorEmpreendJovemClear = new JCheckBox();
 private JCheckBox jCheckBox_MajorEmpreendFem = null;
 public JCheckBox jCheckBox_MajorEmpreendFemClear = new JCheckBox();
 private JTable_Tip jTable_MajorEmpreend = null;
 private JCheckBox jCheckBox_Directa = null;
 private JCheckBox jCheckBox_Indirecta = null;
 /**
  * Not placed on any panel here; it is only a member of jButtonGroup_Detem.
  */
 public JCheckBox jCheckBox_Detem_Clear = new JCheckBox();
 private ButtonGroup jButtonGroup_Detem = null;
 public JLabel jLabel_NIF = null;
 private JTextField jTextField_NIF = null;
 public JLabel jLabel_Nome = null;
 private JTextField jTextField_Nome = null;
 public JLabel jLabel_Part = null;
 private JFormattedTextField jTextField_Part = null;
 public JLabel jLabel_Genero = null;
 private SteppedComboBox jComboBox_Genero = null;
 public JLabel jLabel_Idade = null;
 private JFormattedTextField jTextField_Idade = null;
 public JLabel jLabel_Cargo = null;
 private JTextField jTextField_Cargo = null;
 private JLabel jLabel_Texto = null;
 private JScrollPane jScrollPane_Texto = null;
 private JTextArea jTextArea_Texto = null;
 public JCheckBox jCheckBox_Declaracao = null;
 public JCheckBox jCheckBox_Declaracao_Clear = new JCheckBox();
 /**
  * Empty until set_params assigns it. Both print_page and validar_pg pass it to
  * fmeApp.Paginas.getCaption.
  */
 String tag = "";
 public JLabel jLabel_FormaInd = null;
 
 public Frame_Major() {
  super();
  initialize();
 }

 /**
  * Reports a fixed height of 830 rather than the 1000 passed to setSize. The last block spans y
  * 480 to 820 (480 + 340), so 830 leaves a 10 px margin below it. The width follows fmeApp.width
  * less 35.
  */
 public Dimension getSize(){
  return(new Dimension(fmeApp.width-35, 830));
 }
 
 /**
  * params must not be null, because get is called on it directly.
  */
 public void set_params(String _tag, HashMap params){
  tag = _tag;

  // The block is hidden only when the key, spelled exactly as written, maps to a value equal to
  // "0". A missing key or any other value leaves it visible.
  if (params.get("empreeendedorismo")!=null && params.get("empreeendedorismo").equals("0"))
   jPanel_MajorEmpreend.setVisible(false);
 }

 
 /** This method initializes this */
 private void initialize() {
  // The height set here differs from the one getSize reports, and the getSize override is what
  // callers of that method see.
  this.setSize(fmeApp.width-35, 1000);
  this.setContentPane(getJContentPane());
  this.setResizable(false);
  this.setBorder(null);
  // With a null layout, every child appears only where its own setBounds puts it, so each
  // component below carries absolute coordinates.
  this.getContentPane().setLayout(null);
  this.setDebugGraphicsOptions(0);
  this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
 }
 
 /** This method initializes jContentPane */
 private JPanel getJContentPane() {
  // Lazy guard: the panel and its whole subtree are built on the first call, and later calls
  // return the same instance.
  if (jContentPane == null) {
   jLabel_PT2020 = new Label2020();
   jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
   jContentPane = new JPanel();
   jContentPane.setLayout(null);
   jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,0));
   jContentPane.add(jLabel_Titulo, null);
   jContentPane.add(jLabel_PT2020, null);
   // The blocks sit at y 50, 280 and 480 with heights 220, 190 and 340. Each ends 10 px above the
   // next one: 50 + 220 = 270 and 280 + 190 = 470.
   jContentPane.add(getJPanel_MajorCoop(), null);
   jContentPane.add(getJPanel_Fundam(), null);
   jContentPane.add(getJPanel_MajorEmpreend(), null);
  }
  return jContentPane;
 }

 /** This method initializes jPanel_MajorCoop  */
 private JPanel getJPanel_MajorCoop(){
  if (jPanel_MajorCoop == null) {
   jButton_MajorCoopAdd = new JButton(fmeComum.novaLinha);
   jButton_MajorCoopAdd.setBorder(BorderFactory.createEtchedBorder());
   // Each adapter gets this frame, and the package-private handlers below are where the row
   // actions happen.
   jButton_MajorCoopAdd.addMouseListener(new Frame_Major_jButton_MajorCoopAdd_mouseAdapter(this));
   jButton_MajorCoopAdd.setToolTipText("Nova Linha");
   // The three buttons are 30 px wide at x 517, 557 and 597, so each starts 40 px after the
   // previous one.
   jButton_MajorCoopAdd.setBounds(new Rectangle(517, 36, 30, 22));
   jButton_MajorCoopIns = new JButton(fmeComum.inserirLinha);
   jButton_MajorCoopIns.setBorder(BorderFactory.createEtchedBorder());
   jButton_MajorCoopIns.addMouseListener(new Frame_Major_jButton_MajorCoopIns_mouseAdapter(this));
   jButton_MajorCoopIns.setToolTipText("Inserir Linha");
   jButton_MajorCoopIns.setBounds(new Rectangle(557, 36, 30, 22));
   jButton_MajorCoopDel = new JButton(fmeComum.apagarLinha);
   jButton_MajorCoopDel.setBorder(BorderFactory.createEtchedBorder());
   jButton_MajorCoopDel.addMouseListener(new Frame_Major_jButton_MajorCoopDel_mouseAdapter(this));
   jButton_MajorCoopDel.setToolTipText("Apagar Linha");
   jButton_MajorCoopDel.setBounds(new Rectangle(597, 36, 30, 22));
   jLabel_MajorCoop = new JLabel();
   jLabel_MajorCoop.setBounds(new Rectangle(12, 10, 175, 18));
   jLabel_MajorCoop.setText("O projeto inclui cooperação");
   jLabel_MajorCoop.setFont(fmeComum.letra_bold);
   jLabel_MajorCoop_L = new JLabel();
   jLabel_MajorCoop_L.setBounds(new Rectangle(12, 40, 381, 18));
   jLabel_MajorCoop_L.setText("Lista de empresas com quem coopera");
   jLabel_MajorCoop_L.setFont(fmeComum.letra_bold);
   jPanel_MajorCoop = new JPanel();
   jPanel_MajorCoop.setLayout(null);
   // The width tracks the application width less 60, while the inner scroll pane keeps a fixed 619
   // px width.
   jPanel_MajorCoop.setBounds(new Rectangle(15, 50, fmeApp.width-60, 220));
   jPanel_MajorCoop.setBorder(fmeComum.blocoBorder);
   jPanel_MajorCoop.add(jLabel_MajorCoop, null);
   jPanel_MajorCoop.add(getJCheckBox_MajorCoop(), null);
   jPanel_MajorCoop.add(jLabel_MajorCoop_L, null);
   jPanel_MajorCoop.add(jButton_MajorCoopAdd, null);
   jPanel_MajorCoop.add(jButton_MajorCoopIns, null);
   jPanel_MajorCoop.add(jButton_MajorCoopDel, null);
   jPanel_MajorCoop.add(getJScrollPane_MajorCoop(), null);
  }
  return jPanel_MajorCoop;
 }

 public JCheckBox getJCheckBox_MajorCoop(){
  if (jCheckBox_MajorCoop == null) {
   jCheckBox_MajorCoop = new JCheckBox();
   jCheckBox_MajorCoop.setBounds(new Rectangle(189, 10, 29, 18));
   // A black line border is assigned, but because borderPainted is set false below, Swing does not
   // draw it.
   jCheckBox_MajorCoop.setBorder(BorderFactory.createLineBorder(Color.black));
   jCheckBox_MajorCoop.setDebugGraphicsOptions(0);
   jCheckBox_MajorCoop.setBorderPainted(false);
   jCheckBox_MajorCoop.setContentAreaFilled(true);
   jCheckBox_MajorCoop.setFocusPainted(false);
   jCheckBox_MajorCoop.setMargin(new Insets(0, 0, 0, 0));
   jCheckBox_MajorCoop.setBorderPaintedFlat(true);
   jCheckBox_MajorCoop.setFont(fmeComum.letra);
  }
  return jCheckBox_MajorCoop;
 }
 
 /** This method initializes jScrollPane_MajorCoop  */
 public JScrollPane getJScrollPane_MajorCoop() {
  // The bounds must be set before getJTable_MajorCoop runs, because the table reads this pane's
  // width while it is being built.
  if (jScrollPane_MajorCoop == null) {
   jScrollPane_MajorCoop = new JScrollPane();
   jScrollPane_MajorCoop.setBounds(new Rectangle(10, 67, 619, 138));
   jScrollPane_MajorCoop.setViewportView(getJTable_MajorCoop());
   jScrollPane_MajorCoop.setName("MajorCoop_ScrollPane");
   jScrollPane_MajorCoop.setVerticalScrollBarPolicy(
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
   jScrollPane_MajorCoop.setBorder(BorderFactory.createEtchedBorder());
  }
  return jScrollPane_MajorCoop;
 }
 
 public JTable getJTable_MajorCoop() {
  if (jTable_MajorCoop == null) {
   // Depends on jScrollPane_MajorCoop already existing with its bounds set. If called earlier, the
   // field is null and this line throws; with bounds not yet set, the width would be 0 instead of
   // 619.
   jTable_MajorCoop = new JTable_Tip(40, jScrollPane_MajorCoop.getWidth());
   jTable_MajorCoop.setRowHeight(18);
   jTable_MajorCoop.setFont(fmeComum.letra);
   jTable_MajorCoop.setName("MajorCoop_Tabela");
   jTable_MajorCoop.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_MajorCoop;
 }

 /**
  * Package-private so adapter classes in fme can call it. The row is added entirely by
  * CBData.MajorCoop.
  */
 void jButton_MajorCoopAdd_mouseClicked(MouseEvent e) {
  CBData.MajorCoop.on_add_row();
 }

 /**
  * Unlike add and insert, deletion is followed by revalidating and repainting the handler's
  * component, so the removed row's space is laid out again and redrawn.
  */
 void jButton_MajorCoopDel_mouseClicked(MouseEvent e) {
  CBData.MajorCoop.on_del_row();
  CBData.MajorCoop.handler.j.revalidate();
  CBData.MajorCoop.handler.j.repaint();
 }

 void jButton_MajorCoopIns_mouseClicked(MouseEvent e) {
  CBData.MajorCoop.on_ins_row();
 }
 
 
 /**
  * The name set on this panel is read by nothing in this class.
  */
 private JPanel getJPanel_Fundam() {
  if (jPanel_Fundam == null) {
   jLabel_Fundam = new JLabel();
   jLabel_Fundam.setBounds(new Rectangle(12, 10, 446, 18));
   jLabel_Fundam.setText("Fundamentação da cooperação");
   jLabel_Fundam.setFont(fmeComum.letra_bold);
   jPanel_Fundam = new JPanel();
   jPanel_Fundam.setLayout(null);
   jPanel_Fundam.setBounds(new Rectangle(15, 280, fmeApp.width-60, 190));
   jPanel_Fundam.setBorder(fmeComum.blocoBorder);
   jPanel_Fundam.setName("cond_eleg_texto");
   jPanel_Fundam.add(jLabel_Fundam, null);
   jPanel_Fundam.add(getJScrollPane_Fundam(), null);
  }
  return jPanel_Fundam;
 }
 /**
  * The bounds are what place this pane under the null layout. The 250×250 preferred size only
  * matters to a layout manager that asks for it.
  */
 public JScrollPane getJScrollPane_Fundam() {
  if (jScrollPane_Fundam == null) {
   jScrollPane_Fundam = new JScrollPane();
   jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 140));
   jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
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
   // Word wrapping breaks lines at word boundaries inside the 606 px viewport, so the pane only
   // ever scrolls vertically.
   jTextArea_Fundam.setLineWrap(true);
   jTextArea_Fundam.setWrapStyleWord(true);
   jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
  }
  return jTextArea_Fundam;
 }
 /** This method initializes jPanel_MajorEmpreend	
  * 	
  * @return javax.swing.JPanel	
  */
 private JPanel getJPanel_MajorEmpreend() {
  // The labels are positioned for a grid of partner fields: NIF at y 187, Nome at 212,
  // Part/Género/Idade sharing y 237, and Cargo at 263. The declaration follows at 294.
  if (jPanel_MajorEmpreend == null) {
   
   // Sits beside the Indireta box (x 32, y 89) and directly above the read-only text area at x
   // 140, y 110.
   jLabel_FormaInd = new JLabel();
   jLabel_FormaInd.setBounds(new Rectangle(140, 92, 193, 17));
   jLabel_FormaInd.setText("Forma de Participação Indireta");
   jLabel_FormaInd.setFont(fmeComum.letra);
   jLabel_FormaInd.setForeground(fmeComum.color_2);
   jLabel_MajorEmpreendJovem = new JLabel();
   jLabel_MajorEmpreendJovem.setBounds(new Rectangle(12, 10, 258, 18));
   jLabel_MajorEmpreendJovem.setText("Majoração de Empreendedorismo Jovem");
   jLabel_MajorEmpreendJovem.setFont(fmeComum.letra_bold);
   jLabel_MajorDetem = new JLabel();
   jLabel_MajorDetem.setBounds(new Rectangle(12, 40, 258, 18));
   jLabel_MajorDetem.setText("Detém participação igual ou superior a 50%:");
   jLabel_MajorDetem.setFont(fmeComum.letra);
   jLabel_MajorEmpreendFem = new JLabel();
   jLabel_MajorEmpreendFem.setBounds(new Rectangle(328, 10, 258, 18));
   jLabel_MajorEmpreendFem.setText("Majoração de Empreendedorismo Feminino");
   jLabel_MajorEmpreendFem.setFont(fmeComum.letra_bold);
   jLabel_Nome = new JLabel();
   jLabel_Nome.setBounds(new Rectangle(38, 212, 40, 18));
   jLabel_Nome.setText("Nome");
   jLabel_Nome.setFont(fmeComum.letra);
   jLabel_NIF = new JLabel();
   jLabel_NIF.setBounds(new Rectangle(38, 187, 40, 18));
   jLabel_NIF.setText("NIF");
   jLabel_NIF.setFont(fmeComum.letra);
   jLabel_Part = new JLabel();
   jLabel_Part.setBounds(new Rectangle(38, 237, 53, 18));
   jLabel_Part.setText("Part. (%)");
   jLabel_Part.setFont(fmeComum.letra);
   jLabel_Genero = new JLabel();
   jLabel_Genero.setBounds(new Rectangle(194, 237, 40, 18));
   jLabel_Genero.setText("Género");
   jLabel_Genero.setFont(fmeComum.letra);
   jLabel_Idade = new JLabel();
   jLabel_Idade.setBounds(new Rectangle(359, 237, 40, 18));
   jLabel_Idade.setText("Idade");
   jLabel_Idade.setFont(fmeComum.letra);
   jLabel_Cargo = new JLabel();
   jLabel_Cargo.setBounds(new Rectangle(38, 263, 40, 18));
   jLabel_Cargo.setText("Cargo");
   jLabel_Cargo.setFont(fmeComum.letra);
   jPanel_MajorEmpreend = new JPanel();
   jPanel_MajorEmpreend.setLayout(null);
   jPanel_MajorEmpreend.setName("txt_texto");
   // Spans y 480 to 820, which is the height getSize reports once the 10 px margin is added.
   jPanel_MajorEmpreend.setBounds(new Rectangle(15, 480, fmeApp.width-60, 340));
   jPanel_MajorEmpreend.setBorder(fmeComum.blocoBorder);
   jPanel_MajorEmpreend.add(jLabel_MajorEmpreendJovem, null);
   jPanel_MajorEmpreend.add(jLabel_MajorEmpreendFem, null);
   jPanel_MajorEmpreend.add(jLabel_MajorDetem, null);
   jPanel_MajorEmpreend.add(getJCheckBox_MajorEmpreendJovem(), null);
   jPanel_MajorEmpreend.add(getJCheckBox_MajorEmpreendFem(), null);
   jPanel_MajorEmpreend.add(getJCheckBox_Directa(), null);
   jPanel_MajorEmpreend.add(getJCheckBox_Indirecta(), null);
   // Called only after the Direta and Indireta boxes have been created above. Earlier, their
   // fields would still be null when added to the group.
   getJButtonGroup_Detem();
   jPanel_MajorEmpreend.add(jLabel_NIF, null);
   jPanel_MajorEmpreend.add(getJTextField_NIF(), null);
   jPanel_MajorEmpreend.add(jLabel_Nome, null);
   jPanel_MajorEmpreend.add(getJTextField_Nome(), null);
   jPanel_MajorEmpreend.add(jLabel_Part, null);
   jPanel_MajorEmpreend.add(getJTextField_Part(), null);
   jPanel_MajorEmpreend.add(jLabel_Genero, null);
   jPanel_MajorEmpreend.add(getJComboBox_Genero(), null);
   jPanel_MajorEmpreend.add(jLabel_Idade, null);
   jPanel_MajorEmpreend.add(getJTextField_Idade(), null);
   jPanel_MajorEmpreend.add(jLabel_Cargo, null);
   jPanel_MajorEmpreend.add(getJTextField_Cargo(), null);
   jPanel_MajorEmpreend.add(getJScrollPane_Texto(), null);
   jPanel_MajorEmpreend.add(getJCheckBox_Declaracao(), null);
   jPanel_MajorEmpreend.add(jLabel_FormaInd, null);
  }
  return jPanel_MajorEmpreend;
 }
 /** This method initializes jCheckBox_Directa 
  * @return javax.swing.JCheckBox 
  */
 public JCheckBox getJCheckBox_Directa() {
  // Selecting Direta or Indireta revalidates the "detem" field.
  if (jCheckBox_Directa == null) {
   jCheckBox_Directa = new JCheckBox();
   jCheckBox_Directa.setBounds(new Rectangle(32, 69, 70, 19));
   jCheckBox_Directa.setText("Direta");
   jCheckBox_Directa.setFont(fmeComum.letra);
   jCheckBox_Directa.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // Any exception from the field lookup or its validation is dropped, so a click never surfaces
     // an error. A failed validation simply leaves no visible trace.
     try{
      CBData.Major.getByName("detem").vldOnline();     
     }
     catch(Exception e1){
     }
    }
   });
  }
  return jCheckBox_Directa;
 }
 /** This method initializes jCheckBox_Indirecta 
  * @return javax.swing.JCheckBox 
  */
 public JCheckBox getJCheckBox_Indirecta() {
  // Mirrors Direta: the same "detem" revalidation, with exceptions ignored.
  if (jCheckBox_Indirecta == null) {
   jCheckBox_Indirecta = new JCheckBox();
   jCheckBox_Indirecta.setBounds(new Rectangle(32, 89, 83, 23));
   jCheckBox_Indirecta.setText("Indireta");
   jCheckBox_Indirecta.setFont(fmeComum.letra);
   jCheckBox_Indirecta.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try{
      CBData.Major.getByName("detem").vldOnline();
     }
     catch(Exception e1){}
    }
   });
  }
  return jCheckBox_Indirecta;
 }
 /** This method initializes jButtonGroup_Detem	
  * 	
  * @return javax.swing.ButtonGroup	
  */
 private ButtonGroup getJButtonGroup_Detem() {
  // Grouping the checkboxes makes them mutually exclusive, so at most one of Direta, Indireta and
  // the hidden member is selected at any time.
  if (jButtonGroup_Detem == null) {
   jButtonGroup_Detem = new ButtonGroup();
   jButtonGroup_Detem.add(jCheckBox_Directa);
   jButtonGroup_Detem.add(jCheckBox_Indirecta);
   // hidden member, selected to leave both visible options unchecked
   jButtonGroup_Detem.add(jCheckBox_Detem_Clear);
  }
  return jButtonGroup_Detem;
 }
 /** This method initializes jTextField_NIF 
  * @return javax.swing.JTextField 
  */
 public JTextField getJTextField_NIF() {
  if (jTextField_NIF == null) {
   jTextField_NIF = new JTextField();
   jTextField_NIF.setBounds(new Rectangle(87, 187, 80, 18));
   jTextField_NIF.setBorder(BorderFactory.createLineBorder(Color.black));
   jTextField_NIF.setFont(fmeComum.letra);
  }
  return jTextField_NIF;
 }
 /** This method initializes jTextField_Nome 
  * @return javax.swing.JTextField 
  */
 public JTextField getJTextField_Nome() {
  if (jTextField_Nome == null) {
   jTextField_Nome = new JTextField();
   jTextField_Nome.setBounds(new Rectangle(87, 212, 450, 18));
   jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
   jTextField_Nome.setFont(fmeComum.letra);
  }
  return jTextField_Nome;
 }
 /** This method initializes jTextField_Part 
  * @return javax.swing.JFormattedTextField 
  */
 public JFormattedTextField getJTextField_Part() {
  if (jTextField_Part == null) {
   jTextField_Part = new JFormattedTextField();
   jTextField_Part.setBounds(new Rectangle(87, 237, 79, 18));
   jTextField_Part.setBorder(BorderFactory.createLineBorder(Color.black));
   jTextField_Part.setFont(fmeComum.letra);
  }
  return jTextField_Part;
 }
 /** This method initializes jComboBox_Genero 
  * @return SteppedComboBox 
  */
 public SteppedComboBox getJComboBox_Genero() {
  // Its items are not set here. Each action event revalidates the "socio_genero" field in
  // CBData.Major, and any exception is ignored.
  if (jComboBox_Genero == null) {
   jComboBox_Genero = new SteppedComboBox();
   jComboBox_Genero.setBorder(BorderFactory.createLineBorder(Color.black));
   jComboBox_Genero.setBounds(new Rectangle(236, 237, 79, 18));
   jComboBox_Genero.setFont(fmeComum.letra);
   jComboBox_Genero.setBackground(Color.WHITE);
   jComboBox_Genero.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try{
      CBData.Major.getByName("socio_genero").vldOnline();
     }
     catch(Exception e1){
     }
    }
   });
  }
  return jComboBox_Genero;
 }
 /** This method initializes jTextField_Idade 
  * @return javax.swing.JFormattedTextField 
  */
 public JFormattedTextField getJTextField_Idade() {
  if (jTextField_Idade == null) {
   jTextField_Idade = new JFormattedTextField();
   jTextField_Idade.setBounds(new Rectangle(401, 237, 40, 18));
   jTextField_Idade.setBorder(BorderFactory.createLineBorder(Color.black));
   jTextField_Idade.setFont(fmeComum.letra);
  }
  return jTextField_Idade;
 }
 /** This method initializes jTextField_Cargo 
  * @return javax.swing.JTextField 
  */
 public JTextField getJTextField_Cargo() {
  if (jTextField_Cargo == null) {
   jTextField_Cargo = new JTextField();
   jTextField_Cargo.setBounds(new Rectangle(87, 263, 450, 18));
   jTextField_Cargo.setBorder(BorderFactory.createLineBorder(Color.black));
   jTextField_Cargo.setFont(fmeComum.letra);
  }
  return jTextField_Cargo;
 }
 /** This method initializes jCheckBox_MajorEmpreendJovem 
  * @return javax.swing.JCheckBox 
  */
 public JCheckBox getJCheckBox_MajorEmpreendJovem() {
  if (jCheckBox_MajorEmpreendJovem == null) {
   jCheckBox_MajorEmpreendJovem = new JCheckBox();
   // Placed at x 271, one pixel past the end of its 258 px label that starts at 12 (12 + 258 =
   // 270).
   jCheckBox_MajorEmpreendJovem.setBounds(new Rectangle(271, 10, 28, 18));
   jCheckBox_MajorEmpreendJovem.setBorder(BorderFactory.createLineBorder(Color.black));
   jCheckBox_MajorEmpreendJovem.setDebugGraphicsOptions(0);
   jCheckBox_MajorEmpreendJovem.setBorderPainted(false);
   jCheckBox_MajorEmpreendJovem.setContentAreaFilled(true);
   jCheckBox_MajorEmpreendJovem.setFocusPainted(false);
   jCheckBox_MajorEmpreendJovem.setMargin(new Insets(0, 0, 0, 0));
   jCheckBox_MajorEmpreendJovem.setBorderPaintedFlat(true);
   jCheckBox_MajorEmpreendJovem.setFont(fmeComum.letra);
  }
  return jCheckBox_MajorEmpreendJovem;
 }
 /** This method initializes jCheckBox_MajorEmpreendFem 
  * @return javax.swing.JCheckBox 
  */
 public JCheckBox getJCheckBox_MajorEmpreendFem() {
  if (jCheckBox_MajorEmpreendFem == null) {
   jCheckBox_MajorEmpreendFem = new JCheckBox();
   // The same one-pixel offset applies: the label runs from 328 to 586, so the box starts at 587.
   jCheckBox_MajorEmpreendFem.setBounds(new Rectangle(587, 10, 28, 18));
   jCheckBox_MajorEmpreendFem.setBorder(BorderFactory.createLineBorder(Color.black));
   jCheckBox_MajorEmpreendFem.setDebugGraphicsOptions(0);
   jCheckBox_MajorEmpreendFem.setBorderPainted(false);
   jCheckBox_MajorEmpreendFem.setContentAreaFilled(true);
   jCheckBox_MajorEmpreendFem.setFocusPainted(false);
   jCheckBox_MajorEmpreendFem.setMargin(new Insets(0, 0, 0, 0));
   jCheckBox_MajorEmpreendFem.setBorderPaintedFlat(true);
   jCheckBox_MajorEmpreendFem.setFont(fmeComum.letra);
  }
  return jCheckBox_MajorEmpreendFem;
 }
 /** This method initializes jScrollPane_Texto 
  * @return javax.swing.JScrollPane 
  */
 public JScrollPane getJScrollPane_Texto() {
  // This is the display area next to the indirect-participation label. It is 406 × 50, so longer
  // text scrolls vertically.
  if (jScrollPane_Texto == null) {
   jScrollPane_Texto = new JScrollPane();
   jScrollPane_Texto.setBounds(new Rectangle(140, 110, 406, 50));
   jScrollPane_Texto.setPreferredSize(new Dimension(250, 250));
   jScrollPane_Texto.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
   jScrollPane_Texto.setBorder(BorderFactory.createLineBorder(Color.black));
   jScrollPane_Texto.setViewportView(getJTextArea_Texto());
  }
  return jScrollPane_Texto;
 }
 /** This method initializes jTextArea_Texto 
  * @return javax.swing.JTextArea 
  */
 public JTextArea getJTextArea_Texto() {
  if (jTextArea_Texto == null) {
   jTextArea_Texto = new JTextArea();
   jTextArea_Texto.setFont(fmeComum.letra);
   jTextArea_Texto.setLineWrap(true);
   jTextArea_Texto.setWrapStyleWord(true);
   jTextArea_Texto.setMargin(new Insets(5, 5, 5, 5));
   // Disabled, non-editable and non-focusable, so the user can neither type in it nor tab into it.
   // Any text must be set through code.
   jTextArea_Texto.setEnabled(false);
   jTextArea_Texto.setEditable(false);
   jTextArea_Texto.setFocusable(false);
   jTextArea_Texto.setBackground(new Color(238, 238, 238));
  }
  return jTextArea_Texto;
 }
 /** This method initializes jCheckBox_Declaracao 
  * @return javax.swing.JCheckBox 
  */
 public JCheckBox getJCheckBox_Declaracao() {
  if (jCheckBox_Declaracao == null) {
   jCheckBox_Declaracao = new JCheckBox();
   jCheckBox_Declaracao.setBounds(new Rectangle(37, 294, 502, 34));
   jCheckBox_Declaracao.setBorder(BorderFactory.createLineBorder(Color.black));
   jCheckBox_Declaracao.setDebugGraphicsOptions(0);
   jCheckBox_Declaracao.setBorderPainted(false);
   jCheckBox_Declaracao.setContentAreaFilled(true);
   jCheckBox_Declaracao.setFocusPainted(false);
   jCheckBox_Declaracao.setMargin(new Insets(0, 0, 0, 0));
   jCheckBox_Declaracao.setBorderPaintedFlat(true);
   jCheckBox_Declaracao.setFont(fmeComum.letra);
   // The label sits to the left of the box. The HTML text wraps within the 502 px width across the
   // 34 px height.
   jCheckBox_Declaracao.setHorizontalTextPosition(SwingConstants.LEFT);
   jCheckBox_Declaracao.setText("<html>Compromete-se a manter as funções executivas e a participação igual ou superior a 50% durante, pelo menos, dois anos após a conclusão do projeto</html>");
  }
  return jCheckBox_Declaracao;
 }
 public JTable getJTable_MajorEmpreend() {
  if (jTable_MajorEmpreend == null) {
   // Reads its width from jScrollPane_MajorCoop, not from a pane of its own, so that scroll pane
   // must already exist when this is called.
   jTable_MajorEmpreend = new JTable_Tip(40, jScrollPane_MajorCoop.getWidth());
   jTable_MajorEmpreend.setRowHeight(18);
   jTable_MajorEmpreend.setFont(fmeComum.letra);
   jTable_MajorEmpreend.setName("MajorCoop_Tabela");
   jTable_MajorEmpreend.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_MajorEmpreend;
 }
 public void print_page(){
  // If set_params has not run, tag is still empty, and that is what gets passed for the caption
  // lookup.
  String caption = fmeApp.Paginas.getCaption(tag);
  print_handler = new CHPrint(this);

  print_handler.start();
  
  // This is how much wider the table is than its viewport, and it is negative when the table is
  // narrower. For example, a 700 px table in the 619 px pane gives 81.
  print_handler.dx_expand = jTable_MajorCoop.getWidth() - jScrollPane_MajorCoop.getWidth();
  int w = jPanel_MajorCoop.getWidth() + print_handler.dx_expand;
    
  // The page is scaled to 5% more than the widened block. With a 640 px panel and dx_expand 81, w
  // is 721, and (int)(1.05 × 721) truncates 757.05 to 757.
  print_handler.scaleToWidth((int)(1.05 * w));
  print_handler.margem_x = 10;
  print_handler.margem_y = 50;
  
  print_handler.header = _lib.get_titulo(caption);
  print_handler.footer_medida = fmeComum.title;
  print_handler.footer_pag = _lib.get_pagina(caption);
  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v; 
  print_handler.print_page();
 }

 /**
  * Delegates to the handler that print_page created. Before print_page runs, print_handler is null
  * and this call throws.
  */
 public int print(Graphics g, PageFormat pf, int pageIndex){
  return(print_handler.print(g, pf, pageIndex));
 }

 /**
  * Both data stores are cleared first. Afterwards, on_update is issued for "detem" so that this
  * field is processed again on the emptied data.
  */
 public void clear_page() {
  CBData.Major.Clear();
  CBData.MajorCoop.Clear();
  CBData.Major.on_update("detem");
 } 
 /**
  * The validators run in the order 1, 3, 2, each with a null argument, and each result is added to
  * a group titled with this page's caption.
  */
 public CHValid_Grp validar_pg() {
  CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));

  grp.add_grp(CBData.Major.validar_1(null));
  grp.add_grp(CBData.Major.validar_3(null));
  grp.add_grp(CBData.Major.validar_2(null));
  
  return(grp);
 }
}
