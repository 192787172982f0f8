/*
 * Holds one tab per copromotor, each a Frame_Balanco_SNC page wrapped in a panel and inserted by
 * nova_pagina, and spreads printing, clearing and validation over those pages and
 * CBData.ListaCoop's balance tables. Unless fmeApp.contexto equals toolbar, these act on every
 * ListaCoop row; in the toolbar context only the selected tab's index is used. Tab index i is
 * taken to match ListaCoop row i and element i of Lista_Balanco_SNC. Selecting a tab calls
 * ListaCoop.on_row with its index.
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

public class Frame_Balanco_SNC_N extends JInternalFrame implements Pagina_Base{
	  private static final long serialVersionUID = 1L;
	  CHPrint print_handler;
	 
	  private JPanel jContentPane = null;
	  String tag = "";
	  
	  public JTabbedPane jTabbedPane = null;
	  private JPanel jPanel_1 = null; 
	  private JLabel jLabel_Titulo = null;
	  private JLabel jLabel_PT2020 = null;
	  public Frame_Balanco_SNC_N()
	  {
	    initialize();
	  }
	  /**
	   * Fixed 925 × 1357 size; getJTabbedPane derives the tab area from it.
	   */
	  public Dimension getSize()
	  {
	    return new Dimension(625 + 300, 1357);
	  }
	  /**
	   * Year count handed to each page that nova_pagina creates after it is set; pages made
	   * earlier keep the value they received.
	   */
	  int n_anos = 3;
	  public void set_params(String _tag, HashMap params)
	  {
		tag = _tag;
		if(params.get("n_anos") != null)n_anos = Integer.parseInt((String)params.get("n_anos"));
	  }
	  private void initialize()
	  {
	    
	    setSize(getSize());
	    
	    setContentPane(getJContentPane());
	    setResizable(false);
	    setBorder(null);
	    getContentPane().setLayout(null);
	    setDebugGraphicsOptions(0);
	    setMaximumSize(new Dimension(2147483647, 2147483647));
	  }
	  private JPanel getJContentPane()
	  {
	    if (this.jContentPane == null)
	    {
	      this.jLabel_PT2020 = new Label2020();
	      this.jLabel_Titulo = new LabelTitulo("COPROMOTORES (Balanços Históricos e Previsionais)");
	      this.jContentPane = new JPanel();
	      this.jContentPane.setLayout(null);
	      this.jContentPane.setBorder(BorderFactory.createEmptyBorder());
	      this.jContentPane.add(getJTabbedPane(), null);
	      
	      this.jContentPane.add(this.jLabel_Titulo, null);
	      this.jContentPane.add(this.jLabel_PT2020, null);
	    }
	    return this.jContentPane;
	  }
	  public void print_page()
	  { 
		  if(!fmeApp.contexto.equals("toolbar"))
		  {
		    for(int i=0; i<CBData.ListaCoop.dados.size(); i++)
		    {
		  	  // The page sits at 0,0 in its wrapper panel with 945 × 1400 bounds, so the point
		  	  // 100,100 lands on it and the cast below relies on that; the page gets this frame's
		  	  // tag before printing.
		  	  Component p = this.getJTabbedPane().getComponentAt(i);
		  	  p = p.getComponentAt(100,100);
		  	  Frame_Balanco_SNC frame = (Frame_Balanco_SNC)p;
		  	  frame.tag = this.tag;
		  	  frame.print_page();
		    }
		  }
		  else
		  {
			int i = this.getJTabbedPane().getSelectedIndex();
	  	    Component p = this.getJTabbedPane().getComponentAt(i);
	  	    p = p.getComponentAt(100,100);
	  	    Frame_Balanco_SNC frame = (Frame_Balanco_SNC)p;
	  	    frame.tag = this.tag;
	  	    frame.print_page();
			 
		  }
	  }
	  public int print(Graphics g,
                PageFormat pf,
                int pageIndex)
	  {
		return this.print_handler.print(g, pf, pageIndex);  
	  }
	  public void clear_page()
	  {
		  if(!fmeApp.contexto.equals("toolbar"))
		  {
		   for(int i=0; i<CBData.ListaCoop.dados.size(); i++)
		   {
		  	  ((CBTabela_Balanco_SNC)CBData.ListaCoop.Lista_Balanco_SNC.elementAt(i)).Clear();
		   }
		  }
		  else
		  {
		    int i = this.getJTabbedPane().getSelectedIndex();
	        ((CBTabela_Balanco_SNC)CBData.ListaCoop.Lista_Balanco_SNC.elementAt(i)).Clear();
		  }
	  }
	  public CHValid_Grp validar_pg()
	  {
		  CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		  if(!fmeApp.contexto.equals("toolbar"))
		  {
		   for(int i=0; i<CBData.ListaCoop.dados.size(); i++)
		   {
		     if(!CBData.ListaCoop.isRowEmpty(i))
		     {
		    	// Copromotor numbers start at 2, so row 0 is reported as nº 2; rows that ListaCoop
		    	// reports empty are skipped.
		    	String cp = " - copromotor nº " +Integer.toString(i+2); 
		        grp.add_grp(((CBTabela_Balanco_SNC)CBData.ListaCoop.Lista_Balanco_SNC.elementAt(i)).validar(null,cp));
		     }
		   }
		   return grp;
		  }
		  else
		  {
		    int i = this.getJTabbedPane().getSelectedIndex();
		    if(!CBData.ListaCoop.isRowEmpty(i))
		    {
		     String cp = " - copromotor nº " +Integer.toString(i+2); 
		     grp.add_grp(((CBTabela_Balanco_SNC)CBData.ListaCoop.Lista_Balanco_SNC.elementAt(i)).validar(null,cp));
		    }
		    return grp;
		  }
	  }
	  public JTabbedPane getJTabbedPane()
	  {
		if (this.jTabbedPane == null)
		{
			this.jTabbedPane = new JTabbedPane();
			// Placed 50 px down, below the title label, 10 px wider and 50 px shorter than the
			// frame: 935 × 1307.
			this.jTabbedPane.setBounds(new Rectangle(0, 50, this.getSize().width+10, this.getSize().height-50));
			this.jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			this.jTabbedPane.setFont(fmeComum.letra); 
			this.jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);// disposicao das abas
			jTabbedPane.addChangeListener(new ChangeListener()
		      {
		          public void stateChanged(ChangeEvent evt)
		          {
		            int sel = ((JTabbedPane)(evt.getSource())).getSelectedIndex();
		            // Exceptions from on_row are ignored, so a failing row switch does not undo
		            // the tab change.
		            try{CBData.ListaCoop.on_row(sel);}catch(Exception e){}
		          }
		      }); 
		}
		return this.jTabbedPane;
	  }
	  /**
	   * Builds a Frame_Balanco_SNC without its title bar (north pane removed, then tirar_titulo),
	   * passes it n_anos, wraps it in a null-layout panel and inserts that as tab n labelled s,
	   * returning the page.
	   */
	  public Frame_Balanco_SNC nova_pagina(String s, int n)
	  {
		  Frame_Balanco_SNC pg = new Frame_Balanco_SNC();
		  Dimension d = pg.getSize();
		  pg.setPreferredSize(d);
		  pg.setBounds(new Rectangle(0, 0, 945, 1400));
		  ((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
		  pg.setVisible(true);
		  pg.tirar_titulo();
		  pg.n_anos = this.n_anos;
		  JPanel jp = new JPanel();
		  jp.setLayout(null);
		  jp.setBounds(new Rectangle(0, 0, 680, 1400));
		  jp.add(pg, null);
		  jp.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		  
		  jTabbedPane.insertTab(s,null,jp,null,n);
		  jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);// disposicao das abas
		  
		  return pg;
	  }
}
