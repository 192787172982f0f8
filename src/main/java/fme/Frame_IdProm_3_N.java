/*
 * Holds one tab per copromoter row of CBData.ListaCoop, and each tab is a title-less
 * Frame_IdProm_3 page built by nova_pagina, which hands every new page this frame's tag and extra
 * params. The constructor lazily builds the content pane, labels and tab pane, so jTabbedPane
 * exists before nova_pagina uses it. Printing, clearing and validation of the Socios, Assoc,
 * PTrabalho and AutoFin records cover all ListaCoop rows, or only the selected tab's row when
 * fmeApp.contexto is "toolbar".
 */
package fme;

import java.awt.Color;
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

public class Frame_IdProm_3_N extends JInternalFrame implements Pagina_Base { 
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	String tag="";
	/**
	 * Extra parameters from set_params, passed unchanged to every page that nova_pagina creates.
	 */
	HashMap params_N; // params extra
	public JTabbedPane jTabbedPane = null;
	private JPanel jPanel_1 = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	/**
	 * This is the default constructor
	 */
	public Frame_IdProm_3_N() {
		super();
		initialize();
	}
	//calcular as dimensões
	public Dimension getSize(){
	  // Height is fixed at 900 and width is fmeApp.width less 35; the tab pane derives its bounds
	  // from this override.
	  return (new Dimension(fmeApp.width-35, 900));
	}
    // receber parâmetros da página
	public void set_params(String _tag,HashMap params) {
		tag = _tag; // guardar
		params_N = params;
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		//calcular as dimensões
		this.setSize(getSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Null layout, so children are positioned only by their own bounds.
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
		setMaximumSize(new Dimension(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE));
	 }

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("COPROMOTORES");
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			// Building the tab pane here, inside the constructor, is what allows nova_pagina to
			// use the field directly.
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
		}
		return jContentPane;
	}
	public void print_page(){
		Component p;
		// Outside the toolbar context every row's page is printed; the for loop is the whole if
		// branch and the else pairs with this if.
		if (!fmeApp.contexto.equals("toolbar")) // imprimir todos
		for (int i = 0; i < CBData.ListaCoop.dados.size(); i++) { 
		   p = getJTabbedPane().getComponentAt(i);
		   // The child frame fills the wrapper panel from (0,0) to fmeApp.width-20 by 1400, so
		   // point (100,100) returns it and the cast to Frame_IdProm_3 holds.
		   p = p.getComponentAt(100, 100); 
		   Frame_IdProm_3 frame = (Frame_IdProm_3)p;
		   frame.tag = tag; // copiar tag da página N
           frame.print_page();
	   }
	  else {
	       int i = getJTabbedPane().getSelectedIndex();
		   p = getJTabbedPane().getComponentAt(i);
		   p = p.getComponentAt(100, 100); 
		   Frame_IdProm_3 frame = (Frame_IdProm_3)p;
		   frame.tag = tag; // copiar tag da página N
           frame.print_page();
	   }
	}
    //imprimir
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Delegates to print_handler, which must be assigned before printing reaches this.
		return print_handler.print(g,pf,pageIndex);
    }
	//limpar pg dados
	public void clear_page() {
	  // Clears the Socios, Assoc, PTrabalho and AutoFin records for every row, or only the
	  // selected tab's row in toolbar context; no nif or nome is restored afterwards.
	  if (!fmeApp.contexto.equals("toolbar"))
		for (int i = 0; i < CBData.ListaCoop.dados.size(); i++) { 
	      ((CBTabela_Socios)CBData.ListaCoop.Lista_Socios.elementAt(i)).Clear();
		  ((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).Clear();
		  ((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).after_open();
		  ((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).Clear();
		  ((CBRegisto_AutoFin)CBData.ListaCoop.Lista_AutoFin.elementAt(i)).Clear();
	    }
	  else {
	       int i = getJTabbedPane().getSelectedIndex();
		   ((CBTabela_Socios)CBData.ListaCoop.Lista_Socios.elementAt(i)).Clear();
		   ((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).Clear();
		   ((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).after_open();
		   ((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).Clear();
		   ((CBRegisto_AutoFin)CBData.ListaCoop.Lista_AutoFin.elementAt(i)).Clear();
	   }
	} 
	//validar grupo de dados
	public CHValid_Grp validar_pg() {
	   String cp;
	   // All results are grouped under the caption of this page's tag.
	   CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(this.tag));
	   if (!fmeApp.contexto.equals("toolbar")) {
		// No additional-data refresh runs first; non-empty rows are validated straight from their
		// current records.
		for (int i = 0; i < CBData.ListaCoop.dados.size(); i++) { 
		   if (!CBData.ListaCoop.isRowEmpty(i)) {
             // Row index plus 2 numbers the copromoter: row 0 is reported as nº 2 and row 1 as nº
             // 3.
             cp = " - copromotor nº " + (i + 2);
		     grp.add_grp(((CBTabela_Socios)CBData.ListaCoop.Lista_Socios.elementAt(i)).validar(null,cp));
			 grp.add_grp(((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).validar(null,cp));
			 grp.add_grp(((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).validar(null,cp));
			 grp.add_grp(((CBRegisto_AutoFin)CBData.ListaCoop.Lista_AutoFin.elementAt(i)).validar(null,cp));
		   }
		}
	  } else { // apenas o index selecionado
	     // Toolbar context validates only the selected tab's row, and only when that row is not
	     // empty.
	     int i = getJTabbedPane().getSelectedIndex();
         if (!CBData.ListaCoop.isRowEmpty(i)) {
		   cp = " - copromotor nº " + (i + 2);
	       grp.add_grp(((CBTabela_Socios)CBData.ListaCoop.Lista_Socios.elementAt(i)).validar(null,cp));
		   grp.add_grp(((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).validar(null,cp));
		   grp.add_grp(((CBTabela_PTrabalho)CBData.ListaCoop.Lista_PTrabalho.elementAt(i)).validar(null,cp));
		   grp.add_grp(((CBRegisto_AutoFin)CBData.ListaCoop.Lista_AutoFin.elementAt(i)).validar(null,cp));
		 }
	  }
	  return grp;
   }  
	
	/**
	 * This method initializes jTabbedPane	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// A top offset of 50 leaves room for the labels; height is 900 - 50 = 850 and width is
			// fmeApp.width - 25.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width+10, getSize().height-50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeComum.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT); 
			// acção ao mudar de painel
			jTabbedPane.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                  int sel = ((JTabbedPane)evt.getSource()).getSelectedIndex();
                  try {
                    // Makes the newly selected row current in ListaCoop; any exception is caught
                    // and ignored, so the tab still changes.
                    CBData.ListaCoop.on_row(sel); // chamar método para 2..n parcerias
                  } catch(Exception e){}
              }
            }); 
		}
		return jTabbedPane;
	}
	
   /**
    * Builds a Frame_IdProm_3 page, removes its title bar, wraps it in a null-layout panel and
    * inserts it as tab s at position n, which must lie between 0 and the tab count.
    */
   public Frame_IdProm_3 nova_pagina(String s,int n) {
	  Frame_IdProm_3 pg = new Frame_IdProm_3();
	  // ajustar inundação limítrofe da página caso necessário
      Dimension d = pg.getSize();
   	  pg.setPreferredSize(d);
   	  pg.setBounds(new Rectangle(0, 0, fmeApp.width-20, 1400));
   	  ((BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
	  pg.setVisible(true);
	  // The new page copies the current tag and params_N, so set_params should run before pages
	  // are added, or the pages get the field defaults.
	  pg.set_params(tag,params_N); // receber tag/params_N
	  pg.setBackground(Color.green);
	  pg.tirar_titulo();
	  JPanel jp = new JPanel();
	  jp.setLayout(null);
	  jp.setBounds(new Rectangle(0, 0, fmeApp.width-20, 1400)); 
	  jp.add(pg,null);
	  jp.setBorder(BorderFactory.createEmptyBorder());
	  jTabbedPane.insertTab(s,null,jp,null,n);
      jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT); 
	  return pg;
   }

}
