/*
 * Builds a fixed-size page laid out by absolute coordinates. An upper block holds a per-year
 * investment table; a lower block holds a funding-source combo box and a word-wrapped description
 * text area. Each widget is created lazily by its getter on first call, and getJContentPane drives
 * that creation, so the getters' call order is also the build order. The page reports a fixed
 * size, can drop its title and shift both blocks up, prints through a CHPrint made on each
 * print_page call, and clears and validates the data held in CBData.TxtFinanc and CBData.Finan.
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

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame_Financ extends JInternalFrame implements Pagina_Base {
 private static final long serialVersionUID = 1L;
 /**
  * Replaced by each print_page call; print uses whichever handler print_page made last, so
  * print_page has to run first.
  */
 CHPrint print_handler;
 private JPanel jContentPane = null;
 private JLabel jLabel_Titulo = null;
 private JLabel jLabel_PT2020 = null;
 private JPanel jPanel_Finan = null;
 private JScrollPane jScrollPane_Finan = null;
 private JTable_Tip jTable_Finan = null;
 private JPanel jPanel_Fundam = null;
 private SteppedComboBox jComboBox_Fonte = null;
 private JScrollPane jScrollPane_Fundam = null;
 private JTextArea jTextArea_Fundam = null;
 public JLabel jLabel_Fundam_Count = null;
 /**
  * Page key set by set_params; it is used to look up the page caption for printing and validation.
  */
 String tag = "";

 public Frame_Financ() {
  super();
  initialize();
 }

 /**
  * Reports a fixed height of 590 and a width 35 px less than fmeApp.width, whatever the current
  * bounds are; initialize sizes the frame from this value.
  */
 public Dimension getSize() {
  return new Dimension(fmeApp.width-35, 590);
 }

 /**
  * Only the tag is kept; the params map is not read here.
  */
 public void set_params(String _tag, HashMap params) {
  tag = _tag;
 }

 /**
  * Moves c up by n pixels from where it is now, so every call moves it again; for example, two
  * calls with 40 lift a block by 80.
  */
 void up_component(Component c, int n) {
  Rectangle r = c.getBounds();
  r.y -= n;
  c.setBounds(r);
 }

 /**
  * Hides both title labels and lifts each block by 40 px into the freed space: the table block
  * goes from y 50 to 10 and the text block from 190 to 150. Because up_component is relative, this
  * should run only once.
  */
 public void tirar_titulo() {
  jLabel_Titulo.setVisible(false);
  jLabel_PT2020.setVisible(false);
  up_component(getJPanel_Finan(), 40);
  up_component(getJPanel_Fundam(), 40);
 }

 private void initialize() {
  this.setSize(getSize());
  // Creating the content pane here builds every block and widget in one pass through the lazy
  // getters.
  this.setContentPane(getJContentPane());
  this.setResizable(false);
  this.setBorder(null);
  this.getContentPane().setLayout(null);
  this.setDebugGraphicsOptions(0);
  this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
 }

 private JPanel getJContentPane() {
  // Children are created and added only on the first call; later calls return the same panel.
  if (jContentPane == null) {
   jLabel_PT2020 = new Label2020();
   jLabel_Titulo = new LabelTitulo("FINANCIAMENTO DO PROJETO");
   jContentPane = new JPanel();
   jContentPane.setLayout(null);
   jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
   jContentPane.add(jLabel_Titulo, null);
   jContentPane.add(jLabel_PT2020, null);
   jContentPane.add(getJPanel_Finan(), null);
   jContentPane.add(getJPanel_Fundam(), null);
  }
  return jContentPane;
 }

 /* quadro do investimento por ano (calculado a partir do Quadro de Investimentos) */
 private JPanel getJPanel_Finan() {
  if (jPanel_Finan == null) {
   JLabel jLabel_Finan = new JLabel();
   jLabel_Finan.setBounds(new Rectangle(12, 10, 600, 18));
   jLabel_Finan.setText("Investimento e investimento elegível por ano (do Quadro de Investimentos)");
   jLabel_Finan.setFont(fmeComum.letra_bold);
   jPanel_Finan = new JPanel();
   jPanel_Finan.setLayout(null);
   // The blocks sit at fixed y values: this 130 px block ends at 180, which leaves a 10 px gap
   // above the text block at 190.
   jPanel_Finan.setBounds(new Rectangle(15, 50, fmeApp.width-60, 130));
   jPanel_Finan.setBorder(fmeComum.blocoBorder);
   jPanel_Finan.add(jLabel_Finan, null);
   jPanel_Finan.add(getJScrollPane_Finan(), null);
  }
  return jPanel_Finan;
 }

 public JScrollPane getJScrollPane_Finan() {
  if (jScrollPane_Finan == null) {
   jScrollPane_Finan = new JScrollPane();
   // 30 px narrower than its block, so the pane sits 15 px in from each side.
   jScrollPane_Finan.setBounds(new Rectangle(15, 36, fmeApp.width-90, 80));
   jScrollPane_Finan.setViewportView(getJTable_Finan());
   jScrollPane_Finan.setBorder(BorderFactory.createEtchedBorder());
  }
  return jScrollPane_Finan;
 }

 public JTable getJTable_Finan() {
  if (jTable_Finan == null) {
   // Reads the scroll pane's width, so the pane must already exist and be sized;
   // getJScrollPane_Finan calls this from setViewportView after setBounds, which keeps that order.
   jTable_Finan = new JTable_Tip(40, jScrollPane_Finan.getWidth());
   jTable_Finan.setRowHeight(18);
   jTable_Finan.setFont(fmeComum.letra);
   jTable_Finan.setName("Finan_Tabela");
   // Columns keep their own widths instead of being stretched to the viewport, so a wide table
   // scrolls sideways.
   jTable_Finan.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_Finan;
 }

 /* fonte de financiamento e descrição */
 private JPanel getJPanel_Fundam() {
  if (jPanel_Fundam == null) {
   JLabel jLabel_Fonte = new JLabel();
   jLabel_Fonte.setBounds(new Rectangle(12, 10, 170, 18));
   jLabel_Fonte.setText("Fonte de financiamento");
   jLabel_Fonte.setFont(fmeComum.letra_bold);
   JLabel jLabel_Fundam = new JLabel();
   jLabel_Fundam.setBounds(new Rectangle(12, 40, 400, 18));
   jLabel_Fundam.setText("Descrição das Fontes de Financiamento");
   jLabel_Fundam.setFont(fmeComum.letra_bold);
   jPanel_Fundam = new JPanel();
   jPanel_Fundam.setLayout(null);
   jPanel_Fundam.setBounds(new Rectangle(15, 190, fmeApp.width-60, 380));
   jPanel_Fundam.setBorder(fmeComum.blocoBorder);
   jPanel_Fundam.add(jLabel_Fonte, null);
   jPanel_Fundam.add(getJComboBox_Fonte(), null);
   jPanel_Fundam.add(jLabel_Fundam, null);
   jPanel_Fundam.add(getJScrollPane_Fundam(), null);
   jLabel_Fundam_Count = new JLabel("");
   // Positioned from the panel width that setBounds above has just fixed: the 200 px label ends 15
   // px inside the right edge. For example, a 640 px panel puts it at x 425. Right alignment keeps
   // the text against that edge.
   jLabel_Fundam_Count.setBounds(new Rectangle(jPanel_Fundam.getWidth()-200-15, 42, 200, 20));
   jLabel_Fundam_Count.setFont(fmeComum.letra_pequena);
   jLabel_Fundam_Count.setForeground(Color.GRAY);
   jLabel_Fundam_Count.setHorizontalAlignment(SwingConstants.RIGHT);
   jPanel_Fundam.add(jLabel_Fundam_Count, null);
  }
  return jPanel_Fundam;
 }

 public SteppedComboBox getJComboBox_Fonte() {
  if (jComboBox_Fonte == null) {
   jComboBox_Fonte = new SteppedComboBox();
   jComboBox_Fonte.setBorder(BorderFactory.createLineBorder(Color.black));
   jComboBox_Fonte.setBounds(new Rectangle(185, 10, 340, 18));
   jComboBox_Fonte.setFont(fmeComum.letra);
   jComboBox_Fonte.setBackground(Color.WHITE);
  }
  return jComboBox_Fonte;
 }

 public JScrollPane getJScrollPane_Fundam() {
  if (jScrollPane_Fundam == null) {
   jScrollPane_Fundam = new JScrollPane();
   jScrollPane_Fundam.setBounds(new Rectangle(15, 64, fmeApp.width-90, 300));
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
   // Wraps at word boundaries, so long descriptions grow downward and scroll vertically.
   jTextArea_Fundam.setLineWrap(true);
   jTextArea_Fundam.setWrapStyleWord(true);
   jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
  }
  return jTextArea_Fundam;
 }

 public void print_page() {
  // Each call builds a new CHPrint. start runs before the scale, margins, header and footers are
  // set, and print_page comes last so it sees them all. The scale target is 5% wider than the text
  // block; a 640 px block gives 672.
  String caption = fmeApp.Paginas.getCaption(tag);
  print_handler = new CHPrint(this);
  print_handler.start();
  print_handler.scaleToWidth((int)(1.05 * getJPanel_Fundam().getWidth()));
  print_handler.margem_x = 10;
  print_handler.margem_y = 50;
  print_handler.header = _lib.get_titulo(caption);
  print_handler.footer_medida = fmeComum.title;
  print_handler.footer_pag = _lib.get_pagina(caption);
  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
  print_handler.print_page();
 }

 /**
  * Hands each page request to the handler made by the most recent print_page.
  */
 public int print(Graphics g, PageFormat pf, int pageIndex) {
  return print_handler.print(g, pf, pageIndex);
 }

 /* o quadro por ano é calculado pelo QInv: na barra limpa-se só o texto e a fonte */
 public void clear_page() {
  // The text record is cleared in every context; only the per-year values below depend on the
  // context.
  CBData.TxtFinanc.Clear();
  // Outside the toolbar context, the loops blank every column from index 2 onward in every row of
  // Finan. The first two columns and the rows themselves are kept; for example, 5 columns and 3
  // rows means 9 cells are set to "".
  if (!fmeApp.contexto.equals("toolbar"))   // valores calculados pelo QInv: em branco num formulário novo
   for (int i = 2; i < CBData.Finan.cols.length; i++)
    for (int r = 0; r < CBData.Finan.dados.size(); r++) CBData.Finan.setColValue(CBData.Finan.cols[i].col_tag, r, "");
 }

 public CHValid_Grp validar_pg() {
  // Results are grouped under the page caption. Only TxtFinanc is checked; the per-year table is
  // not validated here.
  CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
  grp.add_grp(CBData.TxtFinanc.validar(null));
  return grp;
 }
}
