/*
 * Shows one Frame_IdProm_A page per tab, each wrapped in a null-layout panel that nova_pagina
 * inserts and remove_pagina deletes by index. Printing, clearing and validation cover every row of
 * CBData.ListaCoop when fmeApp.contexto is not "toolbar", and only the selected tab's row when it
 * is. Tab index i is therefore taken to match row i of both ListaCoop.dados and
 * ListaCoop.Lista_Assoc. Selecting a tab passes its index to CBData.ListaCoop.on_row.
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

public class Frame_IdProm_A_N extends JInternalFrame implements Pagina_Base
{
	
	private static final long serialVersionUID = 1L;
	CHPrint				print_handler;
	private JPanel      jContentPane = null;
	String 				tag ="";
	HashMap             params_N;
	
	public Frame_IdProm_A_N()
	{
		super();
		initialize();
	}
       
	/**
	 * Returns a fixed size rather than the current bounds: height 530 and width fmeApp.width minus
	 * 35. initialize and the tab pane bounds both rely on it.
	 */
	public Dimension getSize()
	{
		return new Dimension (fmeApp.width - 35,530); 
	}
	
	/**
	 * nova_pagina hands these values to every page it creates, so pages built before this call
	 * keep the earlier values.
	 */
	public void set_params(String _tag, HashMap params)
	{
		tag = _tag;
		params_N = params;
	}
	
	private void initialize()
    {
        this.setSize(getSize());
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
        this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    }
 
    private JPanel getJContentPane()
    {
        if(jContentPane == null)
        {
        	jLabel_PT2020       = new Label2020();
        	jLabel_Titulo       = new LabelTitulo("COPROMOTORES");
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.setBorder(BorderFactory.createEmptyBorder()); 
            
            // The constructor reaches this through initialize, so jTabbedPane exists before
            // nova_pagina or remove_pagina use the field directly.
            jContentPane.add(getJTabbedPane(),    null);
            
            jContentPane.add(jLabel_Titulo,       null);
        	jContentPane.add(jLabel_PT2020,       null);
        }
        return jContentPane;
    }
 
    /**
     * Each tab holds the wrapper panel from nova_pagina. getComponentAt(100,100) returns the
     * Frame_IdProm_A placed at 0,0, which spans fmeApp.width minus 20 by 1400, so the cast depends
     * on that point lying inside it. The tag is copied so each page prints under this frame's tag.
     */
    public void print_page() 
	{
 	   if(!fmeApp.contexto.equals("toolbar")) 
 	   {
 		   // The loop runs to dados.size(), so at least that many tabs must exist.
 		   for(int i=0;i<CBData.ListaCoop.dados.size();i++)
 		   {
 			   Component p = this.getJTabbedPane().getComponentAt(i);
 	    	   p = p.getComponentAt(100,100);
 	    	   Frame_IdProm_A frame = (Frame_IdProm_A) p;
 	    	   frame.tag = tag;
 	    	   frame.print_page();
 		   }
 	   }
 	   else
 	   {
 		   int i = this.getJTabbedPane().getSelectedIndex();
 		   Component p = this.getJTabbedPane().getComponentAt(i);
 		   p = p.getComponentAt(100,100);
 		   Frame_IdProm_A frame = (Frame_IdProm_A) p;
 		   frame.tag = tag;
 		   frame.print_page();
 	   }
	}
    
    public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		return(this.print_handler.print(g, pf, pageIndex));
	}
	     
    /**
     * on_update("nivel_territorial") runs after Clear, so it acts on the already cleared record.
     */
    public void clear_page() 
	{
		if(!fmeApp.contexto.equals("toolbar")) 
	 	{
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
	 		{
				((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).Clear();
				((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).on_update("nivel_territorial");
	 		}
	 	}
		else
		{
			int i = this.getJTabbedPane().getSelectedIndex();
			((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).Clear();
	 		((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).on_update("nivel_territorial");
		}
	}  
    
    /**
     * The caption is looked up by this frame's tag. Only non-empty rows are validated, and each is
     * labelled by its 1-based position. For example, row index 0 gives " n.º 1".
     */
    public CHValid_Grp validar_pg()
	{   	
    	CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    	if(!fmeApp.contexto.equals("toolbar")) 
	 	{   
    		for(int i=0;i<CBData.ListaCoop.dados.size();i++)
	 		{
	    		if(!CBData.ListaCoop.isRowEmpty(i))
	    		{
	    			String cp = " n.º "+(i+1);
	    			grp.add_grp(((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).validar(null,cp));
	    		}
	 		}
	 	}
		else
		{
			int i = this.getJTabbedPane().getSelectedIndex();
			if(!CBData.ListaCoop.isRowEmpty(i))
    		{
    			String cp = " n.º "+(i+1);
    			grp.add_grp(((CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(i)).validar(null,cp));
    		}
		}
    	
    	return grp;
	}
	
	  public JTabbedPane 	jTabbedPane = null;
	  private JPanel 		jPanel_1 = null;
	  private JLabel 		jLabel_Titulo = null;
	  private JLabel 		jLabel_PT2020 = null;
	  
	  public JTabbedPane getJTabbedPane() 
	  {
		  if (jTabbedPane == null) 
		  {
			  jTabbedPane = new JTabbedPane();
			  // The pane starts at y 50, below the title labels. With fmeApp.width 1000 its bounds
			  // are 975 wide and 530 minus 50, or 480, high.
			  jTabbedPane.setBounds(new java.awt.Rectangle(0,50,getSize().width+10,getSize().height-50));
			  jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			  jTabbedPane.setFont(fmeComum.letra);
			  jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			  // Exceptions from on_row are discarded, so tab switching carries on even if
			  // selecting the row fails.
			  jTabbedPane.addChangeListener( new ChangeListener(){
				public void stateChanged(ChangeEvent evt)
				{
					JTabbedPane pane = (JTabbedPane)evt.getSource();
					int sel = pane.getSelectedIndex();
					try
					{
						CBData.ListaCoop.on_row(sel);
					}
					catch(Exception e){}
				}			    	
			    	});
      }
      return jTabbedPane;
	  }

	  /**
	   * Removing the north pane drops the inner frame's title bar. The wrapper panel uses a null
	   * layout, so both it and the page need explicit bounds. The page is returned so the caller
	   * can fill it.
	   */
	  public Frame_IdProm_A nova_pagina(String titulo, int posicao)
	  {
		  Frame_IdProm_A pg = new Frame_IdProm_A();
		  Dimension d = pg.getSize();
		  pg.setPreferredSize(d);
		  pg.setBounds(new Rectangle(0, 0, fmeApp.width - 20, 1400));
		  ((BasicInternalFrameUI)pg.getUI()).setNorthPane(null); 
		  pg.setVisible(true);
		  pg.set_params(tag,params_N);
		  pg.setBackground(Color.green);
		  pg.tirar_titulo();
		  JPanel jp = new JPanel();
		  jp.setLayout(null);
		  jp.setBounds(new Rectangle(0, 0, fmeApp.width - 20, 1400));
		  jp.add(pg, null);
		  jp.setBorder(BorderFactory.createEmptyBorder()); 
		  jTabbedPane.insertTab(titulo, null,jp,null , posicao);
		  jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		  return pg;
	  }
	  
	  public void remove_pagina(int posicao)
	  {
		  // Only the tab is removed; the matching ListaCoop row is not touched here.
		  jTabbedPane.removeTabAt(posicao);
	  }
	
}
