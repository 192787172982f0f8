/*
 * An internal-frame page with one tab per copromotor, each tab wrapping a Frame_PTrabalho
 * sub-frame built by nova_pagina. Printing, clearing and validation cover every copromotor when
 * the app context is not "toolbar" and only the selected tab otherwise. Tab changes are reported
 * to CBData.ListaCoop so its current row follows the visible tab. Tab index i is assumed to match
 * position i in both ListaCoop.dados and ListaCoop.Lista_PTrabalho.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_PTrabalho_N extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;

  CHPrint print_handler;
  private JPanel jContentPane = null;
  String tag = "";
  
  public JTabbedPane jTabbedPane = null;
  private JPanel jPanel_1 = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_PT2020 = null;
  
  
  /**
   * Width follows fmeApp.width minus 35; initialize sizes the frame from this, and getJTabbedPane
   * derives its bounds from it.
   */
  public Dimension getSize() {
    return new Dimension(fmeApp.width-35,445);
  }

  /**
   * This is the default constructor
   */
  public Frame_PTrabalho_N() {
    super();
    initialize();
  }
  /**
   * Copied into each sub-frame only when nova_pagina creates it, so set_params must run before
   * tabs are added for a new value to reach them.
   */
  int n_anos = 3;
  public void set_params(String _tag,HashMap params) { // Define o tag
    tag = _tag;
    // A non-numeric "n_anos" value throws NumberFormatException.
    if(params.get("n_anos")!=null) n_anos = Integer.parseInt((String) params.get("n_anos"));
  };
  
  /**
   * This method initializes this
   */
  private void initialize() {
    this.setSize(this.getSize());
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(0x7fffffff, 0x7fffffff));
  }
  
  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_PT2020 = new Label2020();
      jLabel_Titulo = new LabelTitulo("COPROMOTORES (Postos de Trabalho)");
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder());
      jContentPane.add(getJTabbedPane(), null);
      jContentPane.add(jLabel_Titulo, null);
      jContentPane.add(jLabel_PT2020, null);
    }
    return jContentPane;
  }
  
  public void print_page() { // Impressão
    if(! fmeApp.contexto.equals("toolbar")) {
      // The loop count comes from ListaCoop.dados, so one tab must exist for each entry.
      for(int i=0; i<CBData.ListaCoop.dados.size(); i++) {
        Component p = getJTabbedPane().getComponentAt(i);
        // The tab component is the JPanel from nova_pagina; the child at point 100,100 is the
        // Frame_PTrabalho placed at 0,0 that fills it.
        p = p.getComponentAt(100, 100);
        Frame_PTrabalho frame = (Frame_PTrabalho) p;
        // Handing over this page's tag lets the sub-frame print under this page's caption.
        frame.tag = tag;
        frame.print_page();
      }
      return;
    }
    else {
      int i = getJTabbedPane().getSelectedIndex();
      Component p = getJTabbedPane().getComponentAt(i);
      p = p.getComponentAt(100, 100);
      Frame_PTrabalho frame = (Frame_PTrabalho) p;
      frame.tag = tag;
      frame.print_page();
    }
  }
  
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g, pf, pageIndex);
  }
  
  public void clear_page() {
    if(! fmeApp.contexto.equals("toolbar")) {
      for(int i=0; i<CBData.ListaCoop.dados.size(); i++) {
        ((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).Clear();
      }
      return;
    }
    else {
      int i = getJTabbedPane().getSelectedIndex();
      ((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).Clear();
    }
  }

  public CHValid_Grp validar_pg() {
    CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    if(! fmeApp.contexto.equals("toolbar")) {
      for(int i=0; i<CBData.ListaCoop.dados.size(); i++) {
        // Tab index i is labelled copromotor i+2, for example the third tab (i = 2) gives "nº 4".
        String cp = " - copromotor n\u00ba "+ (i+2);
        grp.add_grp(((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).validar(null,cp));
      }
      return grp;
    }
    else {
      int i = getJTabbedPane().getSelectedIndex();
      String cp = " - copromotor n\u00ba "+ (i+2);
      grp.add_grp(((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).validar(null,cp));
      return grp;
    }
  }

  public JTabbedPane getJTabbedPane() {
    if (jTabbedPane == null) {
      jTabbedPane = new JTabbedPane();
      // Placed 50 pixels down, below the title; for example with fmeApp.width 1300 the frame is
      // 1265 by 445, and the tabs get 0, 50, 1275, 395.
      jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width+10, getSize().height-50));
      jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
      jTabbedPane.setFont(fmeComum.letra);
      jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
      jTabbedPane.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent evt) {
            // getSelectedIndex gives -1 when no tab is selected; any exception from on_row is
            // ignored so the tab switch still completes.
            int sel = ((JTabbedPane)evt.getSource()).getSelectedIndex();
            try
            {
                CBData.ListaCoop.on_row(sel);
            }catch(Exception e) {};
        }  
      });
    }
    return jTabbedPane;
  }
  
  /**
   * Inserts a tab titled s at index n; jTabbedPane is used directly, which works because the
   * constructor already built it through getJContentPane.
   */
  public Frame_PTrabalho nova_pagina(String s, int n) {
    Frame_PTrabalho pg = new Frame_PTrabalho();
    Dimension d = pg.getSize();
    pg.setPreferredSize(d);
    pg.setBounds(new Rectangle(0,0,fmeApp.width-20,1400));
    ((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
    pg.setVisible(true);
    pg.tirar_titulo();
    // The sub-frame takes the year count current at creation time; later set_params calls do not
    // update it.
    pg.n_anos = this.n_anos;
    
    JPanel jp = new JPanel();
    jp.setLayout(null);
    jp.setBounds(new Rectangle(0,0,fmeApp.width-20,1400));
    jp.add(pg, null);
    jp.setBorder(BorderFactory.createEmptyBorder());

    jTabbedPane.insertTab(s,null,jp,null,n);
    jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    return pg;
  }

}
