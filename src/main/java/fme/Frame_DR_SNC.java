/*
 * Lays out a fixed 945 by 600 page holding one bordered block with two side-by-side tables: a
 * label column on the left and per-year values on the right. Each component is built once by its
 * lazy getter, so getJContentPane creates the block, the block creates both scroll panes, and each
 * scroll pane creates its table. set_params must run first to supply the tag used for captions.
 * print_page must run before print, which forwards to the handler that print_page creates.
 * Clearing and validation go through the CBData.DR_SNC model rather than the tables.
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

public class Frame_DR_SNC extends JInternalFrame implements Pagina_Base {
 private static final long serialVersionUID = 1L;
 CHPrint print_handler;
 private JPanel jContentPane = null;
 private JLabel jLabel_Titulo = null;
 private JLabel jLabel_PT2020 = null;
 private JPanel jPanel_DR = null;
 private JScrollPane jScrollPane_DR_Fixed = null;
 private JTable_Tip jTable_DR_Fixed = null;
 private JScrollPane jScrollPane_DR = null;
 private JTable_Tip jTable_DR = null;
 String tag = "";
 /**
  * Defaults to 3 years and is replaced only when the params map holds an "n_anos" entry.
  */
 int n_anos = 3;

 public Frame_DR_SNC() {
  super();
  initialize();
 }

 /**
  * Always reports 945 by 600, whatever the frame's real size, and initialize and getJPanel_DR size
  * themselves from this value.
  */
 public Dimension getSize() {
  return new Dimension(945, 600);
 }

 public void set_params(String _tag, HashMap params) {
  tag = _tag;
  // The entry is cast to String and parsed, so a non-String value throws ClassCastException and
  // non-numeric text throws NumberFormatException.
  if (params.get("n_anos") != null) n_anos = Integer.parseInt((String) params.get("n_anos"));
 }

 public void tirar_titulo() {
  jLabel_Titulo.setVisible(false);
  jLabel_PT2020.setVisible(false);
  // Moves the block up by the 40 pixels the hidden title used, taking it from y 50 to y 10.
  Rectangle r = getJPanel_DR().getBounds();
  r.y -= 40;
  getJPanel_DR().setBounds(r);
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
   jLabel_Titulo = new LabelTitulo("DEMONSTRAÇÕES DE RESULTADOS HISTÓRICAS E PREVISIONAIS");
   jContentPane = new JPanel();
   jContentPane.setLayout(null);
   jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
   jContentPane.add(jLabel_Titulo, null);
   jContentPane.add(jLabel_PT2020, null);
   jContentPane.add(getJPanel_DR(), null);
  }
  return jContentPane;
 }

 /* rubricas (tabela fixa) à esquerda, valores por ano à direita */
 private JPanel getJPanel_DR() {
  if (jPanel_DR == null) {
   JLabel jLabel_DR = new JLabel();
   jLabel_DR.setBounds(new Rectangle(12, 10, 600, 18));
   jLabel_DR.setText("Demonstração dos resultados por naturezas (SNC), em euros");
   jLabel_DR.setFont(fmeComum.letra_bold);
   JLabel jLabel_Nota = new JLabel();
   jLabel_Nota.setBounds(new Rectangle(12, 28, 860, 18));
   jLabel_Nota.setText("Gastos, perdas, aumentos de provisões e imposto indicam-se com valor positivo (são deduzidos); reversões e reduções com sinal negativo.");
   jLabel_Nota.setFont(fmeComum.letra_italico);
   jLabel_Nota.setForeground(Color.GRAY);
   jPanel_DR = new JPanel();
   jPanel_DR.setLayout(null);
   // The width is 945 - 60 = 885, and the two scroll panes fit inside it: one at x 10 is 450 wide,
   // and one at x 460 is 415 wide and ends at 875.
   jPanel_DR.setBounds(new Rectangle(15, 50, getSize().width-60, 538));
   jPanel_DR.setBorder(fmeComum.blocoBorder);
   jPanel_DR.add(jLabel_DR, null);
   jPanel_DR.add(jLabel_Nota, null);
   jPanel_DR.add(getJScrollPane_DR_Fixed(), null);
   jPanel_DR.add(getJScrollPane_DR(), null);
  }
  return jPanel_DR;
 }

 public JScrollPane getJScrollPane_DR_Fixed() {
  if (jScrollPane_DR_Fixed == null) {
   jScrollPane_DR_Fixed = new JScrollPane();
   jScrollPane_DR_Fixed.setBounds(new Rectangle(10, 50, 450, 476));
   jScrollPane_DR_Fixed.setViewportView(getJTable_DR_Fixed());
   // Neither pane has scroll bars, and both panes share the same y, the same 476-pixel height and
   // 18-pixel rows, so each label on the left lines up with its values on the right.
   jScrollPane_DR_Fixed.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
   jScrollPane_DR_Fixed.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   jScrollPane_DR_Fixed.setBorder(BorderFactory.createEtchedBorder());
  }
  return jScrollPane_DR_Fixed;
 }

 public JTable getJTable_DR_Fixed() {
  if (jTable_DR_Fixed == null) {
   // Reads the width of the scroll pane, which is 450 here. This works only because
   // getJScrollPane_DR_Fixed assigns and sizes the pane before it asks for this table; calling
   // this getter first would dereference a null field.
   jTable_DR_Fixed = new JTable_Tip(40, jScrollPane_DR_Fixed.getWidth());
   jTable_DR_Fixed.setRowHeight(18);
   jTable_DR_Fixed.setFont(fmeComum.letra);
   jTable_DR_Fixed.setName("DR_SNCFixed_Tabela");
   jTable_DR_Fixed.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_DR_Fixed;
 }

 public JScrollPane getJScrollPane_DR() {
  if (jScrollPane_DR == null) {
   jScrollPane_DR = new JScrollPane();
   jScrollPane_DR.setBounds(new Rectangle(460, 50, 415, 476));
   jScrollPane_DR.setViewportView(getJTable_DR());
   jScrollPane_DR.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
   jScrollPane_DR.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
   jScrollPane_DR.setBorder(BorderFactory.createEtchedBorder());
  }
  return jScrollPane_DR;
 }

 public JTable getJTable_DR() {
  if (jTable_DR == null) {
   // Depends on getJScrollPane_DR having assigned and sized the pane first, so the table width
   // taken here is 415.
   jTable_DR = new JTable_Tip(40, jScrollPane_DR.getWidth());
   jTable_DR.setRowHeight(18);
   jTable_DR.setFont(fmeComum.letra);
   jTable_DR.setName("DR_SNC_Tabela");
   jTable_DR.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  }
  return jTable_DR;
 }

 public void print_page() {
  String caption = fmeApp.Paginas.getCaption(tag);
  print_handler = new CHPrint(this);
  print_handler.start();
  // Scales to 5% wider than the block: 1.05 × 885 = 929.25, which the int cast truncates to 929.
  print_handler.scaleToWidth((int)(1.05 * getJPanel_DR().getWidth()));
  print_handler.margem_x = 10;
  print_handler.margem_y = 50;
  print_handler.header = _lib.get_titulo(caption);
  print_handler.footer_medida = fmeComum.title;
  print_handler.footer_pag = _lib.get_pagina(caption);
  print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
  print_handler.print_page();
 }

 /**
  * print_handler is null until print_page has run at least once.
  */
 public int print(Graphics g, PageFormat pf, int pageIndex) {
  return print_handler.print(g, pf, pageIndex);
 }

 public void clear_page() {
  // Clears only the data model, and the tables show the result through that model.
  CBData.DR_SNC.Clear();
 }

 public CHValid_Grp validar_pg() {
  CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
  grp.add_grp(CBData.DR_SNC.validar(null, ""));
  return grp;
 }
}
