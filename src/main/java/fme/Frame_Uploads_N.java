/*
 * Holds one tab per ListaCoop row, each wrapping a Frame_Uploads page made by nova_pagina, and
 * routes print, clear and validate to those pages or to the row's records in Lista_ContPubl,
 * Lista_Uploads and Lista_AferirFinanc. Tab index and row index are used interchangeably, so
 * nova_pagina and remove_pagina must keep the tabs lined up with ListaCoop rows. Outside the
 * "toolbar" context every row is handled; inside it, only the selected tab. Sizes come from
 * throwaway Frame_Uploads instances, whose h field sets the page height.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_Uploads_N extends javax.swing.JInternalFrame implements Pagina_Base
{	
    private static final long serialVersionUID = 1L;
    CHPrint print_handler;
    private JPanel jContentPane = null;
    String tag="";
    public JTabbedPane jTabbedPane = null;  //  @jve:visual-info  decl-index=0 visual-constraint="10,10"
    private JPanel jPanel_1 = null;
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;

	/**
	 * This is the default constructor
	 */
	public Frame_Uploads_N() 
	{
		super();
		initialize();
	}

	/**
	 * Builds a new Frame_Uploads on each call only to read its h; the frame is h+35 pixels high.
	 */
	public Dimension getSize() { Frame_Uploads pg=new Frame_Uploads(); return new Dimension(fmeApp.width -35,pg.h+35); } 
	
	/**
	 * Only the tag is kept and params are ignored; nova_pagina passes neither to new pages, so
	 * print_page sets each page's tag just before printing.
	 */
	public void set_params(String _tag,HashMap params)
	{
		tag=_tag;
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() 
	{
		setSize(getSize());
		setContentPane(getJContentPane());
		setResizable(false);  //  @jve:decl-index=0:
		setBorder(null);
		getContentPane().setLayout(null);
		setDebugGraphicsOptions(0);
	    setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}


	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() 
	{
		if (jContentPane == null) 
		{
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("COPROMOTORES");
			jContentPane = new JPanel();
			
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			jContentPane.add(getJTabbedPane(), null);		
			
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);			
		}
		return jContentPane;
	}


	public void print_page()
	{
		if(!fmeApp.contexto.equals("toolbar")) //se chamado atraves do botao imprimir
		{
			Component p;
			Frame_Uploads frame;
			
			// Prints one tab per ListaCoop row, which assumes a tab exists for each row.
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
			{
				p= getJTabbedPane().getComponentAt (i);		
				// The point (100,100) falls inside the page placed at 0,0, so this yields the
				// Frame_Uploads and not its panel.
				p= p.getComponentAt (100,100);
				frame=(Frame_Uploads)p;
				frame.tag=tag;
				frame.print_page();
	        }
			return;
		}
		// senao chamado pelo item de menu imprimir
		int i=getJTabbedPane().getSelectedIndex ();
		java.awt.Component p;
		Frame_Uploads frame;
		p= getJTabbedPane().getComponentAt (i);		
		p= p.getComponentAt (100,100);
		frame=(Frame_Uploads)p;
		
		frame.tag=tag;
        frame.print_page(); 		
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
    {
		return print_handler.print(g,pf,pageIndex);
	}
	
	public void clear_page() 
	{
		if(!fmeApp.contexto.equals("toolbar")) //se chamado atraves do botao limpar
		{			
			// For each row, the ContPubl record is cleared and then given after_open, and the
			// Uploads and AferirFinanc records are cleared.
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
			{		
				((CBRegisto_ContPubl)CBData.ListaCoop.Lista_ContPubl.elementAt(i)).Clear();
				((CBRegisto_ContPubl)CBData.ListaCoop.Lista_ContPubl.elementAt(i)).after_open();
				((CBRegisto_Uploads)CBData.ListaCoop.Lista_Uploads.elementAt(i)).Clear();	
				((CBRegisto_AferirFinanc)CBData.ListaCoop.Lista_AferirFinanc.elementAt(i)).Clear();
	        }
			return;
		}
		
		// Runs the same four steps for the selected tab's row only.
		int i=getJTabbedPane().getSelectedIndex ();
		((CBRegisto_ContPubl)CBData.ListaCoop.Lista_ContPubl.elementAt(i)).Clear();
		((CBRegisto_ContPubl)CBData.ListaCoop.Lista_ContPubl.elementAt(i)).after_open();
		((CBRegisto_Uploads)CBData.ListaCoop.Lista_Uploads.elementAt(i)).Clear();	
		((CBRegisto_AferirFinanc)CBData.ListaCoop.Lista_AferirFinanc.elementAt(i)).Clear();
		
	}

	public CHValid_Grp validar_pg() 
	{
		CHValid_Grp grp=new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		String cp;		

		if(!fmeApp.contexto.equals("toolbar")) // valida todos os copromotores
		{
			// Only the all-rows branch refreshes ListaCoop through update_dados_adc before
			// checking rows; the single-tab branch uses the data as it stands.
			CBData.ListaCoop.update_dados_adc();
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
			{
				// Empty rows add nothing; every other row adds three validation groups labelled
				// with its index plus 2, so row 0 appears as copromotor nº 2.
				if(!CBData.ListaCoop.isRowEmpty(i))
				{
					cp=" - copromotor nº "+String.valueOf(i+2) ;
					grp.add_grp(((CBRegisto_ContPubl)CBData.ListaCoop.Lista_ContPubl.elementAt(i)).validar(null,cp));
					grp.add_grp(((CBRegisto_Uploads)CBData.ListaCoop.Lista_Uploads.elementAt(i)).validar(null,cp));
					grp.add_grp(((CBRegisto_AferirFinanc)CBData.ListaCoop.Lista_AferirFinanc.elementAt(i)).validar(null,cp));					
				}
	        }
			return grp;
		}

		int i=getJTabbedPane().getSelectedIndex ();
		if(!CBData.ListaCoop.isRowEmpty(i))
		{
			cp=" - copromotor nº "+String.valueOf(i+2) ;		
			grp.add_grp(((CBRegisto_ContPubl)CBData.ListaCoop.Lista_ContPubl.elementAt(i)).validar(null,cp));
			grp.add_grp(((CBRegisto_Uploads)CBData.ListaCoop.Lista_Uploads.elementAt(i)).validar(null,cp));
			grp.add_grp(((CBRegisto_AferirFinanc)CBData.ListaCoop.Lista_AferirFinanc.elementAt(i)).validar(null,cp));		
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
			Frame_Uploads pg=new Frame_Uploads();
			// The height is the page's h minus 20, taken from another throwaway Frame_Uploads; the
			// pane starts 50 pixels down and is 10 pixels wider than the frame.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 10, pg.h-20)); 
			jTabbedPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeComum.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);  
			jTabbedPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent evt)
				{
					int sel=((JTabbedPane)evt.getSource()).getSelectedIndex();
					// Moves ListaCoop to the selected row; exceptions are dropped, so switching
					// tabs is never interrupted.
					try{ CBData.ListaCoop.on_row(sel); }catch(Exception ex){}
				}
			});	
		}
		return jTabbedPane;
	}   
	

	public Frame_Uploads nova_pagina(String s,int n) 
	{		
		Frame_Uploads pg=new Frame_Uploads();  
		Dimension d=pg.getSize();
		pg.setPreferredSize(d);
		// The page is sized to its own h, while the panel that wraps it is 2000 pixels tall.
		pg.setBounds(new Rectangle(0, 0,fmeApp.width-20,pg.h));
		((BasicInternalFrameUI)pg.getUI()).setNorthPane(null); // não tem hipotese de arrastar
		
		pg.setVisible(true);
		pg.setBackground(Color.green);
		pg.tirar_titulo();

		JPanel jp=new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0,fmeApp.width-20,2000));
		jp.add(pg,null);
		jp.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		// Index n is the ListaCoop row this page stands for.
		jTabbedPane.insertTab(s, null, jp,null, n);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT); 
		

		return pg;
	}
	/**
	 * Tabs after n shift down by one index, and print_page, clear_page and validar_pg then read
	 * them as the following rows.
	 */
	public void remove_pagina(int n)  { jTabbedPane.removeTabAt(n);}	

		
	
	
}  //  @jve:decl-index=0:visual-constraint="10,10"
