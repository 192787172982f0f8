/*
 * Builds a page of rows, each a text label, a percentage label, a bordered cell and a checkbox,
 * inside jPanel_Majoracoes, with an observations panel below that holds a titled, word-wrapped
 * text area. set_params creates the rows from the params map, then grows the row panel and moves
 * the observations panel down by the same amount. print_page builds a new CHPrint and stores it,
 * and print delegates to that handler, so print_page must run before print. Validation returns a
 * group with no checks, and clearing does nothing.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_Maj extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint				print_handler; 
	
	private JPanel 		jContentPane = null;
	private JLabel 		jLabel_Maj = null;
	private JPanel 		jPanel_Majoracoes = null;
	private JLabel 		jLabel_Texto_0 = null;
	private JLabel 		jLabel_Perc_0 = null;
	private JCheckBox 	jCheckBox_0 = null;
	private JLabel 		jLabel_Check_0 = null;
	private JPanel 		jPanel_Obs = null;
	private JLabel 		jLabel_ObsTitulo = null;
	private JScrollPane jScrollPane_ObsTexto = null;

	public Frame_Maj()
	{
		super();
		initialize();
	}
	
	/**
	 * These arrays stay null until set_params runs. Index i holds the row whose params keys end in
	 * i+1.
	 */
	public JLabel[] JLabel_Texto;
	public JLabel[] JLabel_Perc;
	public JLabel[] JLabel_Check; 
	public JCheckBox[] JCheck_List;
	
	public  void set_params(String tag, HashMap params)
	{
		 int i;
		 // Three map entries per row are assumed, though only the "Design_k" and "Perc_k" keys are
		 // read. Integer division drops any remainder, so 7 entries give n = 2.
		 int n = params.size()/3;
		 // Rows are 40 pixels tall and 50 apart, which leaves a 10-pixel gap between them.
		 int dh = 50;
		 
		 JLabel_Texto   = new JLabel[n];
		 JLabel_Perc    = new JLabel[n];
		 JLabel_Check   = new JLabel[n];
		 JCheck_List    = new JCheckBox[n];
		 
		 // Row i has its top at 13 + i*50, so row index 2 sits at y 113. Each call adds new
		 // components and removes none.
		 for(i=0;i<n;i++)
		 {
				JLabel_Texto[i] = new JLabel();
				JLabel_Texto[i].setText((String)params.get("Design_"+(i+1)));
				// The columns run over x 10–524, 523–579 and 578–630. Neighbouring borders overlap
				// by one pixel, so they draw as a single line.
				JLabel_Texto[i].setBounds(new Rectangle(10, 13 + i*dh, 514, 40));
				JLabel_Texto[i].setBorder(BorderFactory.createLineBorder(Color.black,1));
				JLabel_Texto[i].setFont(fmeComum.letra);
				this.jPanel_Majoracoes.add(JLabel_Texto[i], null);
				
				JLabel_Perc[i] = new JLabel();
				JLabel_Perc[i].setText((String)params.get("Perc_"+(i+1)));
				JLabel_Perc[i].setBounds(new Rectangle(523, 13 + i*dh, 56, 40));
				JLabel_Perc[i].setFont(fmeComum.letra_bold);
				JLabel_Perc[i].setBorder(BorderFactory.createLineBorder(Color.black,1));
				JLabel_Perc[i].setHorizontalAlignment(0);
				this.jPanel_Majoracoes.add(JLabel_Perc[i], null);
			
				// An empty bordered cell drawn behind the checkbox.
				JLabel_Check[i] = new JLabel();
				JLabel_Check[i].setBounds(new Rectangle(578, 13 + i*dh, 52, 40));
				JLabel_Check[i].setHorizontalAlignment(0);
				JLabel_Check[i].setText("");
				JLabel_Check[i].setBorder(BorderFactory.createLineBorder(Color.black,1));
				JLabel_Check[i].setFont(fmeComum.letra_bold);
				this.jPanel_Majoracoes.add(JLabel_Check[i], null);
				
				JCheck_List[i] = new JCheckBox();
				JCheck_List[i].setFont(fmeComum.letra);
				JCheck_List[i].setBorder(BorderFactory.createLineBorder(Color.black));
				JCheck_List[i].setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
				JCheck_List[i].setBorderPainted(false);
				JCheck_List[i].setContentAreaFilled(true);
				JCheck_List[i].setBorderPaintedFlat(true);
				// The box is centred in its cell. Horizontally, 595 + 9 = 604, the cell's
				// midpoint. Vertically, 25 + 9 = 34, close to the cell's midpoint of 13 + 20 = 33.
				JCheck_List[i].setBounds(new Rectangle(595, 25 + i*dh, 18, 18));
				JCheck_List[i].setMargin(new Insets(0, 0, 0, 0));
				JCheck_List[i].setFocusPainted(false);
				this.jPanel_Majoracoes.add(JCheck_List[i],   null);
		 }
		 
		 // After the loop i equals n. The initial height of 70 already fits one row, so only n-1
		 // extra rows are added. For n = 3 the panel grows from 70 to 170 and the observations
		 // panel moves from y 134 to 234. With n = 0 both stay unchanged.
		 Dimension d = this.jPanel_Majoracoes.getSize();
	     d.height    += (i>0)?(i-1)*dh:0; 
	     this.jPanel_Majoracoes.setSize(d);
	     
	     Rectangle r = this.jPanel_Obs.getBounds();
	     r.y         += (i>0)?(i-1)*dh:0;  
	     this.jPanel_Obs.setBounds(r);	    	 
	}
	
	private void initialize()
	{
		// The frame height is fixed at 1000 and does not follow how many rows set_params adds.
		this.setSize(fmeApp.width - 35, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}
	
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Maj = new JLabel();
			jLabel_Maj.setBounds(new Rectangle(15, 10, fmeApp.width - 60, 30));
			jLabel_Maj.setText("MAJORAÇÕES");
			jLabel_Maj.setFont(fmeComum.letra_titulo);
			jLabel_Maj.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			
			jContentPane.add(jLabel_Maj, null);
			jContentPane.add(getJPanel_Majoracoes(), null);
			jContentPane.add(getJPanel_Obs(), null);
		}
		return jContentPane;
	}

	/**
	 * The initial bounds start at y 50, just below the title label (10 + 30), and are 70 high to
	 * fit the first row.
	 */
	private JPanel getJPanel_Majoracoes()
	{
		if(jPanel_Majoracoes == null)
		{
			jLabel_Check_0 = new JLabel();
			jLabel_Check_0.setBounds(new Rectangle(578, 13, 52, 40));
			jLabel_Check_0.setHorizontalAlignment(0);
			jLabel_Check_0.setText("");
			jLabel_Check_0.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_Check_0.setFont(fmeComum.letra_bold);
			
			jLabel_Texto_0 = new JLabel();
			jLabel_Texto_0.setText("Texto");
			jLabel_Texto_0.setBounds(new Rectangle(10, 13, 514, 40));
			jLabel_Texto_0.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_Texto_0.setFont(fmeComum.letra);
			
			jLabel_Perc_0 = new JLabel();
			jLabel_Perc_0.setText("x%");
			jLabel_Perc_0.setBounds(new Rectangle(523, 13, 56, 40));
			jLabel_Perc_0.setFont(fmeComum.letra_bold);
			jLabel_Perc_0.setBorder(BorderFactory.createLineBorder(Color.black,1));
			jLabel_Perc_0.setHorizontalAlignment(0);
			
			jPanel_Majoracoes = new JPanel();
			jPanel_Majoracoes.setLayout(null);
			jPanel_Majoracoes.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 70));
			jPanel_Majoracoes.setBorder(BorderFactory.createEtchedBorder());
		}
		return jPanel_Majoracoes;
	}

	/**
	 * Uses the same bounds as the first row's checkbox in set_params.
	 */
	public JCheckBox getJCheckBox_0()
	{
		if (jCheckBox_0 == null)
		{
			jCheckBox_0 = new JCheckBox();
			jCheckBox_0.setFont(fmeComum.letra);
			jCheckBox_0.setBorder(BorderFactory.createLineBorder(Color.black));
			jCheckBox_0.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
			jCheckBox_0.setBorderPainted(false);
			jCheckBox_0.setContentAreaFilled(true);
			jCheckBox_0.setBorderPaintedFlat(true);
			jCheckBox_0.setBounds(new Rectangle(595, 25, 18, 18));
			jCheckBox_0.setMargin(new Insets(0, 0, 0, 0));
			jCheckBox_0.setFocusPainted(false);
		}
		return jCheckBox_0;
	}
	
	private JPanel getJPanel_Obs()
	{
		if(jPanel_Obs == null)
		{
			BorderFactory.createLineBorder(SystemColor.inactiveCaption, 1);
			
			jPanel_Obs = new JPanel();
			jPanel_Obs.setLayout(null);
			// y 134 is the row panel's 50 + 70 plus a 14-pixel gap. set_params moves it further
			// down as rows are added.
			jPanel_Obs.setBounds(new Rectangle(15, 134, fmeApp.width - 60, 305));
			jPanel_Obs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Obs.add(getJLabel_ObsTitulo());
			jPanel_Obs.add(getJScrollPane_ObsTexto());
		}
		return jPanel_Obs;
	}
	  
	JLabel getJLabel_ObsTitulo()
	{
		if(this.jLabel_ObsTitulo == null)
		{
			this.jLabel_ObsTitulo = new JLabel();
			this.jLabel_ObsTitulo.setFont(fmeComum.letra_bold);
			this.jLabel_ObsTitulo.setBorder(BorderFactory.createLineBorder(SystemColor.inactiveCaption,1));
			this.jLabel_ObsTitulo.setText("  CRITÉRIO E - Contributo do projeto para a inovação e diversificação da oferta");
			this.jLabel_ObsTitulo.setBounds(new Rectangle(9, 11, 600, 25));
		}
		return this.jLabel_ObsTitulo;
	}
	  
	/**
	 * The viewport shows the word-wrapped text area, so the text scrolls only vertically.
	 */
	public JScrollPane getJScrollPane_ObsTexto()
	{
		if(this.jScrollPane_ObsTexto == null)
		{
			this.jScrollPane_ObsTexto = new JScrollPane();
			this.jScrollPane_ObsTexto.setBounds(new Rectangle(13, 45, 597, 245));
			this.jScrollPane_ObsTexto.setPreferredSize(new Dimension(250, 250));
			this.jScrollPane_ObsTexto.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			this.jScrollPane_ObsTexto.setViewportView(getJTextArea_Fundamento());
			this.jScrollPane_ObsTexto.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jScrollPane_ObsTexto;
	}

	/**
	 * The caption is looked up by page index 17. A fresh handler replaces any earlier one on each
	 * call. It is scaled to 1.05 times the row panel's width, and the promoter's "nome" value goes
	 * in the footer.
	 */
	public void print_page()
	{
		 String caption = fmeApp.Paginas.getCaption(17);
		 
		 this.print_handler 			 = new CHPrint(this);
		 this.print_handler.start();
		 this.print_handler.scaleToWidth((int) (1.05 * this.getJPanel_Majoracoes().getWidth()));
		 this.print_handler.margem_y    = 50;
		 this.print_handler.header      = _lib.get_titulo(caption);
		 this.print_handler.footer_medida	 = fmeComum.title;
		 this.print_handler.footer_pag       = _lib.get_pagina(caption);
		 this.print_handler.footer_promotor  = CBData.Promotor.getByName("nome").v;
		 this.print_handler.print_page();
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		// print_handler is null until print_page has assigned it.
		return(this.print_handler.print(g, pf, pageIndex));
	}
	     
	public void clear_page()
	{
	}    
	
	public CHValid_Grp validar_pg()
	{   
		// The caption is looked up by the "Pagina_17" key, unlike print_page, which uses index 17.
		// No checks are added, so the group is always empty.
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption("Pagina_17"));
		return grp;
	}

	  private JTextArea jTextArea_Fundamento = null;
	  
	  public JTextArea getJTextArea_Fundamento()
	  {
	    if(this.jTextArea_Fundamento == null)
	    {
	      // Line wrap with word boundaries lets long text break at spaces inside the fixed-width
	      // scroll pane.
	      this.jTextArea_Fundamento = new JTextArea();
	      
	      this.jTextArea_Fundamento.setFont(fmeComum.letra);
	      this.jTextArea_Fundamento.setLineWrap(true);
	      this.jTextArea_Fundamento.setWrapStyleWord(true);
	      this.jTextArea_Fundamento.setMargin(new Insets(5, 5, 5, 5));
	    }
	    return this.jTextArea_Fundamento;
	  }
}
