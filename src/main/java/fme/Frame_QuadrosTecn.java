/*
 * Builds the page for the promoter staff costs table and its written justification, as an internal
 * frame with absolute positioning. The upper block holds add, insert and delete buttons and a
 * scrolled JTable_Tip with an Excel button, all acting on CBData.QuadrosTecn_Conj. The lower block
 * holds a wrapping text area and a public counter label that other code can update. Printing uses
 * landscape and scales from the table block widened by the table width hidden by scrolling.
 * clear_page and validar_pg cover both the table block and the text block.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

public class Frame_QuadrosTecn extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  CHPrint print_handler;
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_PT2020 = null;
  private JPanel jPanel_QuadrosTecn = null;
  private JLabel jLabel_QuadrosTecn = null;
  private JScrollPane jScrollPane_QuadrosTecn_2 = null;
  private JTable_Tip jTable_QuadrosTecn_2 = null;
  private JPanel jPanel_Fundam = null;
  private JLabel jLabel_Fundam = null;
  private JScrollPane jScrollPane_Fundam = null;
  private JTextArea jTextArea_Fundam = null;
  /**
   * Public and starts empty. This class only places and styles it and never sets its text.
   */
  public JLabel jLabel_Fundam_Count = null;

  String tag = "";

  public Dimension getSize() {
    // Reports 520 = 305 + 200 + 15, the text block's y plus its height plus a margin. initialize
    // sets the real height to 1000.
    return new Dimension(fmeApp.width-35, 520);
  }

  public Frame_QuadrosTecn() {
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
      jContentPane.add(getJPanel_QuadrosTecn(), null);
      // The table block spans y 50 to 295 and the text block starts at 305, leaving a 10-pixel
      // gap.
      jContentPane.add(getJPanel_Fundam(), null);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_QuadrosTecn
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_QuadrosTecn() {
    if (jPanel_QuadrosTecn == null) {
      jLabel_QuadrosTecn = new JLabel();
      jLabel_QuadrosTecn.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_QuadrosTecn.setText("Custos com o pessoal da entidade promotora");
      jLabel_QuadrosTecn.setFont(fmeComum.letra_bold);
      jPanel_QuadrosTecn = new JPanel();
      jPanel_QuadrosTecn.setLayout(null);
      jPanel_QuadrosTecn.setBounds(new Rectangle(15, 50, fmeApp.width-60, 245));
      jPanel_QuadrosTecn.setBorder(fmeComum.blocoBorder);
      jPanel_QuadrosTecn.add(jLabel_QuadrosTecn, null);
      // Same button positions as the investment page. The insert and delete handlers here ignore
      // the return value and do no renumbering or on_update.
      jPanel_QuadrosTecn.add(getJButton(fmeComum.novaLinha, "Nova Linha", 517, new MouseAdapter() {
        public void mouseClicked(MouseEvent e) { CBData.QuadrosTecn_Conj.on_add_row(); }
      }), null);
      jPanel_QuadrosTecn.add(getJButton(fmeComum.inserirLinha, "Inserir Linha", 557, new MouseAdapter() {
        public void mouseClicked(MouseEvent e) { CBData.QuadrosTecn_Conj.on_ins_row(); }
      }), null);
      jPanel_QuadrosTecn.add(getJButton(fmeComum.apagarLinha, "Apagar Linha", 597, new MouseAdapter() {
        public void mouseClicked(MouseEvent e) { CBData.QuadrosTecn_Conj.on_del_row(); }
      }), null);
      jPanel_QuadrosTecn.add(getJScrollPane_QuadrosTecn_2(), null);
    }
    return jPanel_QuadrosTecn;
  }

  private JButton getJButton(Icon icon, String tip, int x, MouseAdapter m) {
    JButton jButton = new JButton(icon);
    jButton.setBorder(BorderFactory.createEtchedBorder());
    jButton.addMouseListener(m);
    jButton.setToolTipText(tip);
    jButton.setBounds(new Rectangle(x, 11, 30, 22));
    return jButton;
  }

  /**
   * This method initializes jScrollPane_QuadrosTecn_2
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_QuadrosTecn_2() {
    if (jScrollPane_QuadrosTecn_2 == null) {
      jScrollPane_QuadrosTecn_2 = new JScrollPane();
      jScrollPane_QuadrosTecn_2.setBounds(new Rectangle(15, 40, fmeApp.width-90, 190));
      // Set after setBounds because the table getter reads this pane's width.
      jScrollPane_QuadrosTecn_2.setViewportView(getJTable_QuadrosTecn_2());
      jScrollPane_QuadrosTecn_2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_QuadrosTecn_2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_QuadrosTecn_2;
  }

  /**
   * This method initializes jTable_QuadrosTecn_2
   * @return javax.swing.JTable
   */
  public JTable getJTable_QuadrosTecn_2() {
    if (jTable_QuadrosTecn_2 == null) {
      // Requires jScrollPane_QuadrosTecn_2 already assigned, since its width is read here.
      jTable_QuadrosTecn_2 = new JTable_Tip(40, jScrollPane_QuadrosTecn_2.getWidth());
      // Puts the Excel button on jPanel_QuadrosTecn at x 477, so the panel must exist before the
      // table is built.
      jTable_QuadrosTecn_2.addExcelButton(jPanel_QuadrosTecn, 477, 11, 14);
      jTable_QuadrosTecn_2.setFont(fmeComum.letra);
      jTable_QuadrosTecn_2.setRowHeight(18);
      jTable_QuadrosTecn_2.setName("QuadrosTecn_Tabela");
      jTable_QuadrosTecn_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_QuadrosTecn_2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_QuadrosTecn_2;
  }

  private JPanel getJPanel_Fundam() {
    if (jPanel_Fundam == null) {
      jLabel_Fundam = new JLabel();
      jLabel_Fundam.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_Fundam.setText("Fundamentação");
      jLabel_Fundam.setFont(fmeComum.letra_bold);
      jLabel_Fundam_Count = new JLabel("");
      // Right-aligned so its right edge sits 15 pixels inside the block: x = (fmeApp.width-60) -
      // 200 - 15. With width 800 the block is 740, x is 525 and the right edge is 725.
      jLabel_Fundam_Count.setBounds(new Rectangle(fmeApp.width-60-200-15, 16, 200, 20));
      jLabel_Fundam_Count.setFont(fmeComum.letra_pequena);
      jLabel_Fundam_Count.setForeground(Color.GRAY);
      jLabel_Fundam_Count.setHorizontalAlignment(SwingConstants.RIGHT);
      jPanel_Fundam = new JPanel();
      jPanel_Fundam.setLayout(null);
      jPanel_Fundam.setBounds(new Rectangle(15, 305, fmeApp.width-60, 200));
      jPanel_Fundam.setBorder(fmeComum.blocoBorder);
      jPanel_Fundam.add(jLabel_Fundam, null);
      jPanel_Fundam.add(jLabel_Fundam_Count, null);
      jPanel_Fundam.add(getJScrollPane_Fundam(), null);
    }
    return jPanel_Fundam;
  }

  private JScrollPane getJScrollPane_Fundam() {
    if (jScrollPane_Fundam == null) {
      jScrollPane_Fundam = new JScrollPane();
      // At y 36 with a height of 150 it ends at 186, inside the 200-pixel block.
      jScrollPane_Fundam.setBounds(new Rectangle(15, 36, fmeApp.width-90, 150));
      // Only a vertical bar appears, and only when needed, because line wrapping keeps text within
      // the viewport width.
      jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
    }
    return jScrollPane_Fundam;
  }

  public JTextArea getJTextArea_Fundam() {
    if (jTextArea_Fundam == null) {
      jTextArea_Fundam = new JTextArea();
      jTextArea_Fundam.setFont(fmeComum.letra);
      jTextArea_Fundam.setLineWrap(true);
      // Wraps at word boundaries rather than at any character.
      jTextArea_Fundam.setWrapStyleWord(true);
      jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Fundam;
  }

  public void print_page() {
    String caption = fmeApp.Paginas.getCaption(tag);
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    // The hidden width is measured only for the table. The text block is printed at the same
    // scale.
    print_handler.dx_expand = (jTable_QuadrosTecn_2.getWidth() - jScrollPane_QuadrosTecn_2.getWidth());
    int w = jPanel_QuadrosTecn.getWidth()+print_handler.dx_expand;
    print_handler.scaleToWidth((int) (1.05*w));
    print_handler.margem_x = 10;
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
    // Clears the table and the text block, but only the text block gets an on_update call, naming
    // texto.
    CBData.QuadrosTecn_Conj.Clear();
    CBData.TxtQuadrosTecn.Clear();
    CBData.TxtQuadrosTecn.on_update("texto");
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    // Validates the table block first, then the text block, in one group titled with the page
    // caption.
    grp.add_grp(CBData.QuadrosTecn_Conj.validar(null));
    grp.add_grp(CBData.TxtQuadrosTecn.validar(null));
    return grp;
  }
}
