/*
 * Builds the investment table page as an internal frame with absolute positioning: the title
 * labels and one bordered block holding add, insert and delete buttons and a scrolled JTable_Tip
 * with an Excel button. The button handlers act on CBData.QInv rather than on the table widget.
 * Printing switches to landscape and widens the scale by the table width hidden behind the scroll
 * pane. Clearing and validation work on the same QInv block.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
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
import javax.swing.ListSelectionModel;

public class Frame_QInv extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  CHPrint print_handler;
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_PT2020 = null;
  private JPanel jPanel_QInv = null;
  private JLabel jLabel_QInv = null;
  private JScrollPane jScrollPane_QInv = null;
  private JTable_Tip jTable_QInv = null;

  String tag = "";

  /**
   * Reports 420 = 50 + 355 + 15, the block's y plus its height plus a bottom margin. initialize
   * still sets the real bounds to a height of 1000.
   */
  public Dimension getSize() {
    return new Dimension(fmeApp.width-35, 420);
  }

  public Frame_QInv() {
    super();
    initialize();
  }

  public void set_params(String _tag, HashMap params) {
    tag = _tag;
  }

  private void initialize() {
    // Sets the real height to 1000, while the overridden getSize keeps reporting 420.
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
      jContentPane.add(getJPanel_QInv(), null);
    }
    return jContentPane;
  }

  /**
   * This method initializes jPanel_QInv
   * @return javax.swing.JPanel
   */
  private JPanel getJPanel_QInv() {
    if (jPanel_QInv == null) {
      jLabel_QInv = new JLabel();
      jLabel_QInv.setBounds(new Rectangle(12, 10, 400, 18));
      jLabel_QInv.setText("Quadro de Investimentos");
      jLabel_QInv.setFont(fmeComum.letra_bold);
      jPanel_QInv = new JPanel();
      jPanel_QInv.setLayout(null);
      jPanel_QInv.setBounds(new Rectangle(15, 50, fmeApp.width-60, 355));
      jPanel_QInv.setBorder(fmeComum.blocoBorder);
      jPanel_QInv.add(jLabel_QInv, null);
      // The three buttons sit at x 517, 557 and 597, 40 apart and 30 wide. The table's Excel
      // button goes at 477, just to their left.
      jPanel_QInv.add(getJButton(fmeComum.novaLinha, "Nova Linha", 517, new MouseAdapter() {
        public void mouseClicked(MouseEvent e) { CBData.QInv.on_add_row(); }
      }), null);
      jPanel_QInv.add(getJButton(fmeComum.inserirLinha, "Inserir Linha", 557, new MouseAdapter() {
        // Renumbers from row 0 only when on_ins_row returns true.
        public void mouseClicked(MouseEvent e) { if (CBData.QInv.on_ins_row()) CBData.QInv.numerar(0); }
      }), null);
      jPanel_QInv.add(getJButton(fmeComum.apagarLinha, "Apagar Linha", 597, new MouseAdapter() {
        // After a delete that returns true, runs the same on_update("", 0, "") call that
        // clear_page uses to recompute the project totals.
        public void mouseClicked(MouseEvent e) { if (CBData.QInv.on_del_row()) CBData.QInv.on_update("", 0, ""); }
      }), null);
      // Added last because building the table calls addExcelButton on jPanel_QInv, which is
      // assigned a few lines above.
      jPanel_QInv.add(getJScrollPane_QInv(), null);
    }
    return jPanel_QInv;
  }

  /**
   * All buttons share y 11 and a 30x22 size. Only the icon, tooltip, x and mouse handler differ.
   */
  private JButton getJButton(Icon icon, String tip, int x, MouseAdapter m) {
    JButton jButton = new JButton(icon);
    jButton.setBorder(BorderFactory.createEtchedBorder());
    jButton.addMouseListener(m);
    jButton.setToolTipText(tip);
    jButton.setBounds(new Rectangle(x, 11, 30, 22));
    return jButton;
  }

  /**
   * This method initializes jScrollPane_QInv
   * @return javax.swing.JScrollPane
   */
  public JScrollPane getJScrollPane_QInv() {
    if (jScrollPane_QInv == null) {
      jScrollPane_QInv = new JScrollPane();
      jScrollPane_QInv.setBounds(new Rectangle(15, 40, fmeApp.width-90, 300));
      // The viewport is set after setBounds because getJTable_QInv reads this scroll pane's width
      // while building the table.
      jScrollPane_QInv.setViewportView(getJTable_QInv());
      jScrollPane_QInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_QInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    }
    return jScrollPane_QInv;
  }

  /**
   * This method initializes jTable_QInv
   * @return javax.swing.JTable
   */
  public JTable getJTable_QInv() {
    if (jTable_QInv == null) {
      // The width argument comes from the scroll pane, which must already exist at this point.
      jTable_QInv = new JTable_Tip(40, jScrollPane_QInv.getWidth());
      // Places the Excel button on jPanel_QInv at x 477, y 11, so jPanel_QInv must already be
      // assigned.
      jTable_QInv.addExcelButton(jPanel_QInv, 477, 11, 14);
      jTable_QInv.setFont(fmeComum.letra);
      jTable_QInv.setRowHeight(18);
      jTable_QInv.setName("QInv_Tabela");
      jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Only one row can be selected at a time.
      jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_QInv;
  }

  public void print_page() {
    String caption = fmeApp.Paginas.getCaption(tag);
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    // dx_expand is the table width beyond the visible scroll pane. For example, with fmeApp.width
    // 800 the pane is 710 wide; with a 1200-pixel table dx_expand is 490, w is 740+490=1230 and
    // the scale width is 1291.
    print_handler.dx_expand = (jTable_QInv.getWidth() - jScrollPane_QInv.getWidth());
    int w = jPanel_QInv.getWidth()+print_handler.dx_expand;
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
    // CBData.clear_pg is true only while QInv.Clear runs and is reset right after it.
    CBData.clear_pg = true;
    CBData.QInv.Clear();
    CBData.clear_pg = false;
    if (fmeApp.contexto.equals("toolbar")) CBData.QInv.on_update("", 0, "");   // recalcula os totais do projeto
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    grp.add_grp(CBData.QInv.validar(null));
    return grp;
  }
}
