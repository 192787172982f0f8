/*
 * Builds a page holding a single markets table in absolute positions, with an Excel button placed
 * on the block's panel. The page's clear and validate calls act on CBData.Mercados. Getters create
 * each component once and cache it. The table is built inside the scroll-pane getter, which runs
 * inside the panel getter after the panel field is set, so both the pane width and the panel exist
 * when the table needs them. print_page must run before print, which uses the handler that
 * print_page creates.
 */
package fme;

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
import javax.swing.ListSelectionModel;

public class Frame_Mercados extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  CHPrint print_handler;
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_PT2020 = null;
  private JPanel jPanel_Mercados = null;
  private JLabel jLabel_Mercados = null;
  private JScrollPane jScrollPane_Mercados = null;
  private JTable_Tip jTable_Mercados = null;

  public CBTabela_Mercados cbd_mercados;
  String tag = "";

  /**
   * Reports 400 px, enough for the block ending at 50+335 = 385; initialize sets the frame itself
   * to a 1000 px height.
   */
  public Dimension getSize() {
    return new Dimension(fmeApp.width-35, 400);
  }

  public Frame_Mercados() {
    super();
    initialize();
  }

  public void set_params(String _tag, HashMap params) {
    tag = _tag;
  }

  private void initialize() {
    this.setSize(fmeApp.width-35, 1000);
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
      jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_Titulo, null);
      jContentPane.add(jLabel_PT2020, null);
      jContentPane.add(getJPanel_Mercados(), null);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_Mercados
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_Mercados() {
    if (jPanel_Mercados == null) {
      jLabel_Mercados = new JLabel();
      jLabel_Mercados.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Mercados.setText("Atividade económica por mercado");
      jLabel_Mercados.setFont(fmeComum.letra_bold);
      jPanel_Mercados = new JPanel();
      jPanel_Mercados.setLayout(null);
      // Height 335 leaves 15 px under the scroll pane, which spans 40 to 320.
      jPanel_Mercados.setBounds(new Rectangle(15, 50, fmeApp.width-60, 335));
      jPanel_Mercados.setBorder(fmeComum.blocoBorder);
      jPanel_Mercados.add(jLabel_Mercados, null);
      jPanel_Mercados.add(getJScrollPane_Mercados(), null);
    }
    return jPanel_Mercados;
  }

  /**
   * This method initializes jScrollPane_Mercados
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_Mercados() {
    if (jScrollPane_Mercados == null) {
      jScrollPane_Mercados = new JScrollPane();
      // Width fmeApp.width-90 from x 15 leaves 15 px on the right of the fmeApp.width-60 panel.
      jScrollPane_Mercados.setBounds(new Rectangle(15, 40, fmeApp.width-90, 280));
      jScrollPane_Mercados.setViewportView(getJTable_Mercados());
      jScrollPane_Mercados.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    }
    return jScrollPane_Mercados;
  }

  /**
   * This method initializes jTable_Mercados
   * @return javax.swing.JTable
   */
  public JTable getJTable_Mercados() {
    if (jTable_Mercados == null) {
      // Reads the scroll pane's width, so the pane must already be assigned, as
      // getJScrollPane_Mercados does before calling this getter.
      jTable_Mercados = new JTable_Tip(40, jScrollPane_Mercados.getWidth());
      // Needs jPanel_Mercados to be non-null, which holds because getJPanel_Mercados assigns it
      // before it asks for the scroll pane.
      jTable_Mercados.addExcelButton(jPanel_Mercados, 597, 11, 14);
      jTable_Mercados.setFont(fmeComum.letra);
      jTable_Mercados.setRowHeight(18);
      jTable_Mercados.setName("Mercados_Tabela");
      // as larguras das colunas são proporcionais: a tabela ocupa a largura do quadro
      jTable_Mercados.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      jTable_Mercados.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Mercados;
  }

  public void print_page() {
    String caption = fmeApp.Paginas.getCaption(tag);
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales the printout to 5% more than the block's width, e.g. 945 for a 900 px block.
    print_handler.scaleToWidth((int) (1.05*jPanel_Mercados.getWidth()));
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
    CBData.Mercados.Clear();
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    // Unlike the other blocks, Mercados.validar takes a second argument, passed here as an empty
    // string.
    grp.add_grp(CBData.Mercados.validar(null, ""));
    return grp;
  }
}
