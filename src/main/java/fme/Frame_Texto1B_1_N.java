/*
 * Hosts one tab per row of CBData.ListaCoop, each holding a Frame_Texto1B_1 page built by
 * nova_pagina, and passes print, clear and validate requests on to those pages or to their
 * records. The tab index doubles as the row index into ListaCoop's lists, so tabs must be inserted
 * in row order. When fmeApp.contexto is anything but "toolbar", every row is handled; otherwise
 * only the selected tab is. The tag stored by set_params picks which record list, TxtEvolucao or
 * TxtProdutos, clear and validate work on, and the L_SUBDESIGN parameter adds 18 pixels of height
 * per line.
 */
package fme;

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

public class Frame_Texto1B_1_N extends javax.swing.JInternalFrame implements Pagina_Base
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
	 * Extra line count taken from L_SUBDESIGN; it stays 0 until set_params sees that key, and it
	 * feeds both getSize and the tab pane height.
	 */
	private int n_linhas=0;

	/**
	 * This is the default constructor
	 */
	public Frame_Texto1B_1_N() 
	{
		super();
		initialize()
		;
	}
	/**
	 * Height grows by 18 pixels per extra line: with n_linhas at 2 it is 730+36+35 = 801. Width
	 * follows fmeApp.width, which is read again on every call.
	 */
	public Dimension getSize() { return new Dimension(fmeApp.width -35,730+(n_linhas*18)+35); } 
	
	public String s_titulo="",s_design="",s_subdesign="",s_l_subdesign="";
	public HashMap s_params;
	/**
	 * Keeps the tag and params that nova_pagina later hands to each new page. L_SUBDESIGN must
	 * parse as an int, or Integer.parseInt throws; when the key is present, the tab pane and the
	 * frame both grow by n_linhas*18 pixels.
	 */
	public void set_params(String _tag,HashMap params)
	{
		tag=_tag;
		s_params=params;
		if(params.get("L_SUBDESIGN")!=null)
		{
			String s_linhas=(String)params.get("L_SUBDESIGN");
			n_linhas=Integer.parseInt(s_linhas);
			jTabbedPane.setSize(jTabbedPane.getWidth(),jTabbedPane.getHeight()+(n_linhas*18));
			setSize(getSize());
			setPreferredSize(getSize());
		}
	}	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() 
	{
		// Runs while n_linhas is still 0, so the frame starts 765 pixels high until set_params
		// resizes it.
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
			// With a null layout, the bounds set in getJTabbedPane and the labels' own placement
			// decide where everything goes.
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
		// Every ListaCoop row is printed, which assumes a tab exists for each row.
		if(!fmeApp.contexto.equals("toolbar")) //se chamado atraves do botao imprimir
		{
			Component p;
			Frame_Texto1B_1 frame;
			
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
			{
				p= getJTabbedPane().getComponentAt (i);		
				// The point (100,100) lies inside the page that nova_pagina placed at 0,0 in the
				// tab's panel, so this returns that page rather than the panel.
				p= p.getComponentAt (100,100);
				frame=(Frame_Texto1B_1)p;
				frame.tag=tag;
				frame.print_page();
	        }
			return;
		}
		// senao chamado pelo item de menu imprimir
		int i=getJTabbedPane().getSelectedIndex ();
		java.awt.Component p;
		Frame_Texto1B_1 frame;
		p= getJTabbedPane().getComponentAt (i);		
		p= p.getComponentAt (100,100);
		frame=(Frame_Texto1B_1)p;
		
		frame.tag=tag;
        frame.print_page(); 
		
		return;
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
    {
		return print_handler.print(g,pf,pageIndex);
	}

	public void clear_page() 	
	{
		if(!fmeApp.contexto.equals("toolbar")) //se chamado atraves do botao limpar
		{			
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
			{
				// Tags other than these two clear nothing.
				if(tag.equals("TxtEvolucao_N")) ((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtEvolucao.elementAt(i)).Clear();
				if(tag.equals("TxtProdutos_N")) ((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtProdutos.elementAt(i)).Clear();				
	        }
			return;
		}
		int i=getJTabbedPane().getSelectedIndex ();
		if(tag.equals("TxtEvolucao_N")) ((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtEvolucao.elementAt(i)).Clear();
		if(tag.equals("TxtProdutos_N")) ((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtProdutos.elementAt(i)).Clear();				 
	}

	public CHValid_Grp validar_pg() 
	{
		CHValid_Grp grp=new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		String cp;		

		if(!fmeApp.contexto.equals("toolbar")) // valida todos os copromotores
		{
			for(int i=0;i<CBData.ListaCoop.dados.size();i++)
			{
				// Empty rows are skipped and add no messages to the group.
				if(!CBData.ListaCoop.isRowEmpty(i))
				{
					// The shown number is the index plus 2, so tab 0 reports as copromotor nº 2.
					cp=" - copromotor nº "+String.valueOf(i+2) ;
					if(tag.equals("TxtEvolucao_N")) grp.add_grp(((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtEvolucao.elementAt(i)).validar(null,cp));
					if(tag.equals("TxtProdutos_N")) grp.add_grp(((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtProdutos.elementAt(i)).validar(null,cp));				 
				}
	        }
			return grp;
		}

		int i=getJTabbedPane().getSelectedIndex ();
		if(!CBData.ListaCoop.isRowEmpty(i))
		{
			cp=" - copromotor nº "+String.valueOf(i+2) ;		
			if(tag.equals("TxtEvolucao_N")) grp.add_grp(((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtEvolucao.elementAt(i)).validar(null,cp));
			if(tag.equals("TxtProdutos_N")) grp.add_grp(((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtProdutos.elementAt(i)).validar(null,cp));				 
		}
		return grp;
	}

	/**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	public JTabbedPane getJTabbedPane() 
	{
		if (jTabbedPane == null) 
		{
			jTabbedPane = new JTabbedPane();
			// Built during construction while n_linhas is 0, so the pane starts 50 pixels down, is
			// 715 pixels high (765-50) and is 10 pixels wider than the frame; set_params adds the
			// extra lines later.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width + 10, (getSize().height+n_linhas*18)-50));
			jTabbedPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeComum.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent evt)
				{
					int sel=((JTabbedPane)evt.getSource()).getSelectedIndex();
					// Keeps ListaCoop's current row in step with the visible tab; any exception
					// from on_row is discarded, so the selection change still completes.
					try{ CBData.ListaCoop.on_row(sel); }catch(Exception ex){}
				}
			});	
		}
		return jTabbedPane;
	}   

	public Frame_Texto1B_1 nova_pagina(String s,int n) 
	{		
		Frame_Texto1B_1 pg=new Frame_Texto1B_1();  
		Dimension d=pg.getSize();
		pg.setPreferredSize(d);
		pg.setBounds(new Rectangle(0, 0,fmeApp.width-20,1400));
		((BasicInternalFrameUI)pg.getUI()).setNorthPane(null); // não tem hipotese de arrastar
		
		pg.setVisible(true);
		
		//tag de pedido
		pg.set_params(tag,s_params);
		pg.tirar_titulo();
		
		javax.swing.JPanel jp=new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0,fmeApp.width-20,1400));
		jp.add(pg,null);
		jp.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		// The tab goes in at index n, which the other methods read as this page's ListaCoop row.
		jTabbedPane.insertTab(s, null, jp,null, n);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT); 		
		// Returned so the caller can fill in the page.
		return pg;
	}
	

}  //  @jve:decl-index=0:visual-constraint="10,10"
