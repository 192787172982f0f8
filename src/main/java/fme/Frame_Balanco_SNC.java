/*
 * Page for the SNC balance sheet. It is laid out with absolute positions in a frame of fixed size
 * 925x1320. A table of items on the left and a table of values by year on the right sit side by
 * side, each without scroll bars. Widgets are built lazily by their getters, and the table models
 * are not attached here. set_params, print_page, clear_page and validar_pg are the page's link to
 * the application. Clearing and validating go to CBData.Balanco_SNC.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Frame_Balanco_SNC extends JInternalFrame implements Pagina_Base {
 private static final long serialVersionUID = 1L;
 CHPrint print_handler;
 private JPanel jContentPane = null;
 private JLabel jLabel_Titulo = null;
 private JLabel jLabel_PT2020 = null;
 private JPanel jPanel_Balanco = null;
 private JScrollPane jScrollPane_Balanco_Fixed = null;
 private JTable_Tip jTable_Balanco_Fixed = null;
 private JScrollPane jScrollPane_Balanco = null;
 private JTable_Tip jTable_Balanco = null;
 String tag = "";
 /**
  * Can be overridden by the n_anos page parameter. A value that is not a number makes parseInt
  * throw inside set_params.
  */
 int n_anos = 3;

 public Frame_Balanco_SNC() {
  super();
  initialize();
 }

 /**
  * Fixed size, so the frame never takes its size from its content. The panel width below is
  * derived from it: 925 - 60 = 865.
  */
 public Dimension getSize() {
  return new Dimension(925, 1320);
 }

 public void set_params(String _tag, HashMap params) {
  tag = _tag;
  if (params.get("n_anos") != null) n_anos = Integer.parseInt((String) params.get("n_anos"));
 }

 /**
  * The block moves up 40 pixels each time this is called, from y 50 to 10 on the first call, so it
  * is meant to be called only once.
  */
 public void tirar_titulo() {
  jLabel_Titulo.setVisible(false);
  jLabel_PT2020.setVisible(false);
  Rectangle r = getJPanel_Balanco().getBounds();
  r.y -= 40;
  getJPanel_Balanco().setBounds(r);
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
   jLabel_Titulo = new LabelTitulo("BALANÇOS HISTÓRICOS E PREVISIONAIS");
   jContentPane = new JPanel();
   jContentPane.setLayout(null);
   jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
   jContentPane.add(jLabel_Titulo, null);
   jContentPane.add(jLabel_PT2020, null);
   jContentPane.add(getJPanel_Balanco(), null);
  }
  return jContentPane;
 }

 /* rubricas (tabela fixa) à esquerda, valores por ano à direita */
 private JPanel getJPanel_Balanco() {
  if (jPanel_Balanco == null) {
   JLabel jLabel_Balanco = new JLabel();
   jLabel_Balanco.setBounds(new Rectangle(12, 10, 600, 18));
   jLabel_Balanco.setText("Balanço (SNC), em euros");
   jLabel_Balanco.setFont(fmeComum.letra_bold);
   JLabel jLabel_Nota = new JLabel();
   jLabel_Nota.setBounds(new Rectangle(12, 28, 840, 18));
   jLabel_Nota.setText("Ações (quotas) próprias e dividendos antecipados indicam-se com valor positivo: são deduzidos no total do capital próprio.");
   jLabel_Nota.setFont(fmeComum.letra_italico);
   jLabel_Nota.setForeground(Color.GRAY);
   jPanel_Balanco = new JPanel();
   jPanel_Balanco.setLayout(null);
   // 865 pixels wide and 1260 high, leaving room for the two 1196-pixel tables that start at y 50.
   jPanel_Balanco.setBounds(new Rectangle(15, 50, getSize().width-60, 1260));
   jPanel_Balanco.setBorder(fmeComum.blocoBorder);
   jPanel_Balanco.add(jLabel_Balanco, null);
   jPanel_Balanco.add(jLabel_Nota, null);
   jPanel_Balanco.add(getJScrollPane_Balanco_Fixed(), null);
   jPanel_Balanco.add(getJScrollPane_Balanco(), null);
  }
  return jPanel_Balanco;
 }

 public JScrollPane getJScrollPane_Balanco_Fixed() {
  if (jScrollPane_Balanco_Fixed == null) {
   jScrollPane_Balanco_Fixed = new JScrollPane();
   // Left pane from x 10 to 390, and the values pane starts at x 390, so the two tables join with
   // no gap. With no scroll bars, 1196 pixels hold about 66 rows of 18 pixels.
   jScrollPane_Balanco_Fixed.setBounds(new Rectangle(10, 50, 380, 1196));
   jScrollPane_Balanco_Fixed.setViewportView(getJTable_Balanco_Fixed());
   jScrollPane_Balanco_Fixed.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
   jScrollPane_Balanco_Fixed.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   jScrollPane_Balanco_Fixed.setBorder(BorderFactory.createEtchedBorder());
  }
  return jScrollPane_Balanco_Fixed;
 }

 public JTable getJTable_Balanco_Fixed() {
  if (jTable_Balanco_Fixed == null) {
   // Reads the scroll pane's width, so the scroll pane must already exist with its bounds set.
   // getJScrollPane_Balanco_Fixed sets the bounds before asking for the table. Calling this getter
   // first would fail on the null pane.
   jTable_Balanco_Fixed = new JTable_Tip(40, jScrollPane_Balanco_Fixed.getWidth());
   jTable_Balanco_Fixed.setRowHeight(18);
   jTable_Balanco_Fixed.setFont(fmeComum.letra);
   jTable_Balanco_Fixed.setName("Balanco_SNCFixed_Tabela");
   jTable_Balanco_Fixed.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_Balanco_Fixed;
 }

 public JScrollPane getJScrollPane_Balanco() {
  if (jScrollPane_Balanco == null) {
   jScrollPane_Balanco = new JScrollPane();
   jScrollPane_Balanco.setBounds(new Rectangle(390, 50, 465, 1196));
   jScrollPane_Balanco.setViewportView(getJTable_Balanco());
   jScrollPane_Balanco.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
   jScrollPane_Balanco.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   jScrollPane_Balanco.setBorder(BorderFactory.createEtchedBorder());
  }
  return jScrollPane_Balanco;
 }

 public JTable getJTable_Balanco() {
  if (jTable_Balanco == null) {
   // As with the left table, this depends on jScrollPane_Balanco having its bounds set first, here
   // giving a width of 465.
   jTable_Balanco = new JTable_Tip(40, jScrollPane_Balanco.getWidth());
   jTable_Balanco.setRowHeight(18);
   jTable_Balanco.setFont(fmeComum.letra);
   jTable_Balanco.setName("Balanco_SNC_Tabela");
   jTable_Balanco.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_Balanco;
 }

 public void print_page() {
  String caption = fmeApp.Paginas.getCaption(tag);
  print_handler = new CHPrint(this);
  print_handler.start();
  // Scales 5% wider than the block: 1.05 × 865 gives 908 pixels.
  print_handler.scaleToWidth((int)(1.05 * getJPanel_Balanco().getWidth()));
  print_handler.margem_x = 10;
  print_handler.margem_y = 50;
  print_handler.header = _lib.get_titulo(caption);
  print_handler.footer_medida = fmeComum.title;
  print_handler.footer_pag = _lib.get_pagina(caption);
  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
  print_handler.print_page();
 }

 /**
  * print_handler is only set by print_page, so the print framework must call print_page before any
  * call to this method.
  */
 public int print(Graphics g, PageFormat pf, int pageIndex) {
  return print_handler.print(g, pf, pageIndex);
 }

 public void clear_page() {
  CBData.Balanco_SNC.Clear();
 }

 public CHValid_Grp validar_pg() {
  CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
  // add_grp ignores a null result, so a block with nothing to report adds no subgroup.
  grp.add_grp(CBData.Balanco_SNC.validar(null, ""));
  return grp;
 }
}
