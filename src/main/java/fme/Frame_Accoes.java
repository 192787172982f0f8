/*
 * Shows one page with two wrapped text areas, each in a bordered panel with a sub-heading and a
 * grey right-aligned counter label, and ties it to one of four CBData text tables chosen by the
 * tag passed to set_params. The constructor builds every widget once through initialize,
 * getJContentPane and the lazy getters. set_params then sets the label texts and, from line
 * counts, re-lays both panels and the frame height that getSize computes. Key releases, clear_page
 * and validar_pg all act on the table whose name equals tag. print_page must run before print,
 * which uses the handler that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame_Accoes extends JInternalFrame implements Pagina_Base{
	  private static final long serialVersionUID = 1L;

	  /**
	   * Created anew by each print_page call; print delegates to it, so it relies on print_page
	   * having set it first.
	   */
	  CHPrint print_handler;
	  
	  private JPanel jContentPane = null;
	  private JLabel jLabel_Titulo = null;
	  private JLabel jLabel_PT2020 = null;
	  private JPanel jPanel_Txt1 = null;
	  private JLabel jLabel_Design = null;
	  private JLabel jLabel_SubDesign1 = null;
	  private JScrollPane jScrollPane_Txt1 = null;
	  public JTextArea jTextArea_Txt1 = null;
	  public JLabel jLabel_Count1 = null;
	  /**
	   * Line counts of the two sub-heading labels, read from L_SUBDESIGN1 and L_SUBDESIGN2; each
	   * line adds 18 px to its label, to its panel and to the frame height.
	   */
	  private int n_linhas1 = 0;
	  private int n_linhas2 = 0;
	  
	  private JPanel jPanel_Txt2 = null;
	  private JLabel jLabel_SubDesign2 = null;
	  private JScrollPane jScrollPane_Txt2 = null;
	  public JTextArea jTextArea_Txt2 = null;
	  public JLabel jLabel_Count2 = null;
	  /**
	   * Names the CBData table (TxtAccoesConj1 to TxtAccoesConj4) that key releases, clearing and
	   * validation act on; any other value matches none of them.
	   */
	  String tag = "";
	  int limite = 32000;
	  
	  public Frame_Accoes()
	  {
	    initialize();
	  }
	  /**
	   * Height is panel 1's bottom (y 50 plus 350 plus 18 per line), a 10 px gap, panel 2's height
	   * and a 10 px margin; with 2 and 1 lines that is 400+36+10+350+18+10 = 824.
	   */
	  public Dimension getSize()
	  {
		  return new Dimension(fmeApp.width, 400 + this.n_linhas1*18 + 10 + 350 + this.n_linhas2*18 + 10);
	  }
	  void up_component(Component c, int n)
	  {
		  Rectangle r = c.getBounds();
		  r.y -= n;
		  c.setBounds(r);
	  }
	  /**
	   * Every key is optional and looked up by exact name; values are cast to String, so a value
	   * of another type fails with ClassCastException.
	   */
	  public void set_params(String _tag, HashMap params)
	  {
		  tag = _tag;
		  if(params.get("LIMITE1") != null)limite = _lib.to_int((String)params.get("LIMITE1"));			// limite caracteres txt 
		  if(params.get("TITULO") != null)jLabel_Titulo.setText((String)params.get("TITULO"));			// ajustar titulo
		  if(params.get("DESIGN") != null)jLabel_Design.setText((String)params.get("DESIGN"));			// ajustar titulo design
		  if(params.get("SUBDESIGN1") != null)
		  { 
			String s =(String)params.get("SUBDESIGN1");
			// Turns each two-character backslash-n sequence into an HTML break and wraps the text
			// in html tags so the JLabel renders several lines; text with a literal backslash-n
			// between two words becomes <html>first<br>second</html>.
			s = s.replace("\\n", "<br>");
			s="<html>" + s + "</html>"; 
			jLabel_SubDesign1.setText(s);				// ajustar titulo subdesign
		  }
		  if(params.get("L_SUBDESIGN1") != null)
		  {
			  // Integer.parseInt throws NumberFormatException on non-numeric text. With 3 lines
			  // the label is 55 px high at y 30, the scroll pane starts at 30+54+5 = 89, the panel
			  // grows to 404 px and the counter sits 15 px above the scroll pane, at y 74.
			  this.n_linhas1 = Integer.parseInt((String)params.get("L_SUBDESIGN1"));
			  
			  jLabel_SubDesign1.setBounds(new Rectangle(15, 30, jPanel_Txt1.getWidth() - 30, 1+ this.n_linhas1*18));
			  getjScrollPane_Txt1().setBounds(new Rectangle(15, 30 + this.n_linhas1*18 + 5, jPanel_Txt1.getWidth() - 30, 300));
			  jPanel_Txt1.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 350 + this.n_linhas1*18));
			  jLabel_Count1.setBounds(new Rectangle(jPanel_Txt1.getWidth()-200-15, getjScrollPane_Txt1().getY() - 15, 200, 20));
			  
			  // Panel 2 is re-laid here as well because its y (panel 1's bottom plus 10) depends
			  // on n_linhas1; it uses whatever n_linhas2 holds at this moment.
			  jLabel_SubDesign2.setBounds(new Rectangle(15, 30, jPanel_Txt2.getWidth() - 30, 1+ this.n_linhas2*18));
			  getjScrollPane_Txt2().setBounds(new Rectangle(15, 35 + this.n_linhas2*18, jPanel_Txt2.getWidth() - 30, 300));
			  jPanel_Txt2.setBounds(new Rectangle(15, 400 + this.n_linhas1*18 + 10, fmeApp.width - 60, 350 + this.n_linhas2*18));
			  jLabel_Count2.setBounds(new Rectangle(jPanel_Txt2.getWidth()-200-15, getjScrollPane_Txt2().getY() - 15, 200, 20));
			  
			  // Both sizes come from the overridden getSize, so the frame's height follows the new
			  // line count.
			  setSize(getSize());
			  setPreferredSize(getSize());
			  
		  }	
		  if(params.get("SUBDESIGN2") != null)
		  { 
			String s =(String)params.get("SUBDESIGN2");
			s = s.replace("\\n", "<br>");
			s="<html>" + s + "</html>"; 
			jLabel_SubDesign2.setText(s);				// ajustar titulo subdesign
		  }
		  if(params.get("L_SUBDESIGN2") != null)
		  {
			  // Same layout as for panel 1 but with the sub-heading at y 10; 2 lines give a 36 px
			  // label, a scroll pane at 10+36+5 = 51 and a 386 px panel.
			  this.n_linhas2 = Integer.parseInt((String)params.get("L_SUBDESIGN2"));
			  
			  jLabel_SubDesign2.setBounds(new Rectangle(15, 10, jPanel_Txt2.getWidth() - 30, this.n_linhas2*18));
			  getjScrollPane_Txt2().setBounds(new Rectangle(15, 10 + this.n_linhas2*18 + 5, jPanel_Txt2.getWidth() - 30, 300));
			  jPanel_Txt2.setBounds(new Rectangle(15, 400+this.n_linhas1*18+10, fmeApp.width - 60, 350 + this.n_linhas2*18));
			  jLabel_Count2.setBounds(new Rectangle(jPanel_Txt2.getWidth()-200-15, getjScrollPane_Txt2().getY() - 15, 200, 20));
			  
			  setSize(getSize());
			  setPreferredSize(getSize());
		  }
	  }
	  private void initialize()
	  {
	    // The starting height of 1000 is replaced whenever set_params receives a line count.
	    setSize(fmeApp.width - 35, 1000);
	    setContentPane(getJContentPane());
	    setResizable(false);
	    setBorder(null);
	    getContentPane().setLayout(null);
	    setDebugGraphicsOptions(0);
	    // Integer.MAX_VALUE in both directions.
	    setMaximumSize(new Dimension(2147483647, 2147483647));
	  }

	  /**
	   * Built once; panel 1 and panel 2 come from their getters, which create and add all their
	   * child widgets.
	   */
	  private JPanel getJContentPane()
	  {
	    if (this.jContentPane == null)
	    {
	      this.jLabel_PT2020 = new Label2020();
	      this.jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
	      this.jContentPane = new JPanel();
	      this.jContentPane.setLayout(null);
	      this.jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
	      this.jContentPane.add(this.jLabel_Titulo, null);
	      this.jContentPane.add(this.jLabel_PT2020, null);
	      this.jContentPane.add(getjPanel_Txt1(), null);
	      this.jContentPane.add(this.getjPanel_Txt2(), null);
	    }
	    return this.jContentPane;
	  }
	  public JPanel getjPanel_Txt1()
	  {
	    if (this.jPanel_Txt1 == null)
	    {
	      this.jPanel_Txt1 = new JPanel();
	      this.jPanel_Txt1.setLayout(null);
	      // The panel must be assigned and sized before the widgets below, since they read
	      // jPanel_Txt1.getWidth() and getjScrollPane_Txt1 reads it too when it first builds the
	      // scroll pane.
	      this.jPanel_Txt1.setBounds(new Rectangle(15, 50, fmeApp.width - 60, 385));
	      this.jPanel_Txt1.setBorder(fmeComum.blocoBorder);
	      this.jPanel_Txt1.setName("evolucao_texto");
	      
	      jLabel_Design = new JLabel();
	      jLabel_Design.setBounds(new Rectangle(12, 10, 620, 18));
	      jLabel_Design.setFont(fmeComum.letra_bold);
	      jLabel_Design.setText("SI-Qualificação - Projetos Conjuntos - Plano de Ação");
	      
	      this.jLabel_Count1 = new JLabel("");
	      // Calling getjScrollPane_Txt1 here creates the scroll pane and text area first, so the
	      // counter can sit 15 px above the scroll pane's top, right-aligned with a 15 px inner
	      // margin.
	      this.jLabel_Count1.setBounds(new Rectangle(jPanel_Txt1.getWidth()-200-15, getjScrollPane_Txt1().getY() - 15, 200, 20));      
	      this.jLabel_Count1.setFont(fmeComum.letra_pequena);      
	      this.jLabel_Count1.setForeground(Color.GRAY);      
	      this.jLabel_Count1.setHorizontalAlignment(SwingConstants.RIGHT);      
	      
	      this.jLabel_SubDesign1 = new JLabel();
	      this.jLabel_SubDesign1.setBounds(new Rectangle(15, 35, jPanel_Txt1.getWidth() - 30, 36));
	      this.jLabel_SubDesign1.setFont(fmeComum.letra);
	      this.jLabel_SubDesign1.setText("<html>Tipologia e a área de intervenção nas empresas, descrevendo um programa coerente face a problemas ou oportunidades a explorar, claramente identificadas e justificadas, no quadro das empresas a envolver</html>");
	      
	      this.jPanel_Txt1.add(jLabel_Design, null);
	      this.jPanel_Txt1.add(this.jLabel_SubDesign1, null);
	      this.jPanel_Txt1.add(this.jLabel_Count1, null);
	      this.jPanel_Txt1.add(getjScrollPane_Txt1(), null);
	      
	      
	    }
	    return this.jPanel_Txt1;
	  }
	  public JScrollPane getjScrollPane_Txt1()
	  {
	    if (this.jScrollPane_Txt1 == null)
	    {
	      this.jScrollPane_Txt1 = new JScrollPane();
	      this.jScrollPane_Txt1.setBounds(new Rectangle(15, 70, jPanel_Txt1.getWidth() - 30, 300));
	      this.jScrollPane_Txt1.setPreferredSize(new Dimension(250, 250));
	      // 20 is ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED.
	      this.jScrollPane_Txt1.setVerticalScrollBarPolicy(20);
	      this.jScrollPane_Txt1.setViewportView(getJTextArea_Txt1());
	    }
	    return this.jScrollPane_Txt1;
	  }
	  public JTextArea getJTextArea_Txt1()
	  {
	    if (this.jTextArea_Txt1 == null)
	    {
	      this.jTextArea_Txt1 = new JTextArea();
	      this.jTextArea_Txt1.setFont(fmeComum.letra);
	      this.jTextArea_Txt1.setLineWrap(true);
	      this.jTextArea_Txt1.setWrapStyleWord(true);
	      this.jTextArea_Txt1.setMargin(new Insets(5, 5, 5, 5));
	      this.jTextArea_Txt1.addKeyListener(new KeyListener()
	      {
	        public void keyTyped(KeyEvent arg0)
	        {
	        }

	        // Each key release calls on_update with field name texto1 on the table whose name
	        // equals tag; the checks are independent, but at most one can match.
	        public void keyReleased(KeyEvent arg0)// alterar a informacao
	        {
	        	if(tag.equals("TxtAccoesConj1"))CBData.TxtAccoesConj1.on_update("texto1");
	        	if(tag.equals("TxtAccoesConj2"))CBData.TxtAccoesConj2.on_update("texto1");
	        	if(tag.equals("TxtAccoesConj3"))CBData.TxtAccoesConj3.on_update("texto1");
	        	if(tag.equals("TxtAccoesConj4"))CBData.TxtAccoesConj4.on_update("texto1");
	        	
	        }

	        public void keyPressed(KeyEvent arg0)
	        {
	        }
	      });
	    }
	    return this.jTextArea_Txt1;
	  }
	 
	  public JPanel getjPanel_Txt2()
	  {
	    if (this.jPanel_Txt2 == null)
	    {
	      this.jPanel_Txt2 = new JPanel();
	      this.jPanel_Txt2.setLayout(null);
	      // Default y of 445 until set_params runs; afterwards it becomes 400 + 18 × n_linhas1 +
	      // 10 whenever L_SUBDESIGN1 or L_SUBDESIGN2 is applied.
	      this.jPanel_Txt2.setBounds(new Rectangle(15, 445,  fmeApp.width - 60, 342));
	      this.jPanel_Txt2.setBorder(fmeComum.blocoBorder);
	      this.jPanel_Txt2.setName("evolucao_texto");
	      
	      
	      this.jLabel_Count2 = new JLabel("");
	      // As for panel 1, this getter call builds the scroll pane and text area before the
	      // counter is placed relative to it.
	      this.jLabel_Count2.setBounds(new Rectangle(jPanel_Txt2.getWidth()-200-15, getjScrollPane_Txt2().getY() - 15, 200, 20));      
	      this.jLabel_Count2.setFont(fmeComum.letra_pequena);      
	      this.jLabel_Count2.setForeground(Color.GRAY);      
	      this.jLabel_Count2.setHorizontalAlignment(SwingConstants.RIGHT);      
	      
	      this.jLabel_SubDesign2 = new JLabel();
	      this.jLabel_SubDesign2.setBounds(new Rectangle(15, 10, jPanel_Txt2.getWidth() - 30, 18));
	      this.jLabel_SubDesign2.setFont(fmeComum.letra);
	      this.jLabel_SubDesign2.setText("<html>Metodologia de intervenção nas empresas</html>");
	      
	      this.jPanel_Txt2.add(jLabel_SubDesign2, null);
	      this.jPanel_Txt2.add(jLabel_Count2, null);
	      this.jPanel_Txt2.add(getjScrollPane_Txt2(), null);
	      
	      
	    }
	    return this.jPanel_Txt2;
	  }
	  public JScrollPane getjScrollPane_Txt2()
	  {
	    if (this.jScrollPane_Txt2 == null)
	    {
	      this.jScrollPane_Txt2 = new JScrollPane();
	      this.jScrollPane_Txt2.setBounds(new Rectangle(15, 30, jPanel_Txt2.getWidth() - 30, 300));
	      this.jScrollPane_Txt2.setPreferredSize(new Dimension(250, 250));
	      this.jScrollPane_Txt2.setVerticalScrollBarPolicy(20);
	      this.jScrollPane_Txt2.setViewportView(getJTextArea_Txt2());
	    }
	    return this.jScrollPane_Txt2;
	  }
	  public JTextArea getJTextArea_Txt2()
	  {
	    if (this.jTextArea_Txt2 == null)
	    {
	      this.jTextArea_Txt2 = new JTextArea();
	      this.jTextArea_Txt2.setFont(fmeComum.letra);
	      this.jTextArea_Txt2.setLineWrap(true);
	      this.jTextArea_Txt2.setWrapStyleWord(true);
	      this.jTextArea_Txt2.setMargin(new Insets(5, 5, 5, 5));
	      this.jTextArea_Txt2.addKeyListener(new KeyListener()
	      {
	        public void keyTyped(KeyEvent arg0)
	        {
	        }

	        // Same dispatch as in text area 1, but for field texto2.
	        public void keyReleased(KeyEvent arg0)// alterar a informacao
	        {
	        	if(tag.equals("TxtAccoesConj1"))CBData.TxtAccoesConj1.on_update("texto2");
	        	if(tag.equals("TxtAccoesConj2"))CBData.TxtAccoesConj2.on_update("texto2");
	        	if(tag.equals("TxtAccoesConj3"))CBData.TxtAccoesConj3.on_update("texto2");
	        	if(tag.equals("TxtAccoesConj4"))CBData.TxtAccoesConj4.on_update("texto2");
	        }

	        public void keyPressed(KeyEvent arg0)
	        {
	        }
	      });
	    }
	    return this.jTextArea_Txt2;
	  }
	 
	  /**
	   * Creates a fresh CHPrint for this frame, calls scaleToWidth with 105 % of panel 1's width
	   * (a 900 px panel gives 945), then sets a 50 px top margin and header and footer texts from
	   * the tag's page caption, fmeComum.title and the promoter's name before printing.
	   */
	  public void print_page()
	  {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int)(1.05*getjPanel_Txt1().getWidth()));
        
		print_handler.margem_y = 50;
	    print_handler.header = _lib.get_titulo(caption); 		
	    print_handler.footer_medida = fmeComum.title; 
	    print_handler.footer_pag = _lib.get_pagina(caption); 
	    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v; 
	    
		print_handler.print_page();
	  }
	  /**
	   * Printing callback; print_handler must already hold the handler set by print_page.
	   */
	  public int print(Graphics g,
                PageFormat pf,
                int pageIndex)
	  {
		return this.print_handler.print(g, pf, pageIndex);  
	  }
	  /**
	   * Clears both texto1 and texto2 of the table matching tag and only then calls on_update for
	   * each field; an unmatched tag changes nothing.
	   */
	  public void clear_page()
	  {
		  if(tag.equals("TxtAccoesConj1"))
		  {
			CBData.TxtAccoesConj1.getByName("texto1").clear();
			CBData.TxtAccoesConj1.getByName("texto2").clear();
			CBData.TxtAccoesConj1.on_update("texto1");
			CBData.TxtAccoesConj1.on_update("texto2");
			
		  }
		  if(tag.equals("TxtAccoesConj2"))
		  {
			CBData.TxtAccoesConj2.getByName("texto1").clear();
			CBData.TxtAccoesConj2.getByName("texto2").clear();
			CBData.TxtAccoesConj2.on_update("texto1");
			CBData.TxtAccoesConj2.on_update("texto2");
			
		  }
		  if(tag.equals("TxtAccoesConj3"))
		  {
			CBData.TxtAccoesConj3.getByName("texto1").clear();
			CBData.TxtAccoesConj3.getByName("texto2").clear();
			CBData.TxtAccoesConj3.on_update("texto1");
			CBData.TxtAccoesConj3.on_update("texto2");
			
		  }
		  if(tag.equals("TxtAccoesConj4"))
		  {
			CBData.TxtAccoesConj4.getByName("texto1").clear();
			CBData.TxtAccoesConj4.getByName("texto2").clear();
			CBData.TxtAccoesConj4.on_update("texto1");
			CBData.TxtAccoesConj4.on_update("texto2");
			
		  }
	  }
	  /**
	   * Returns a group captioned with the tag's page caption that holds the matching table's
	   * validation result; with an unmatched tag nothing is added to it.
	   */
	  public CHValid_Grp validar_pg()
	  {
		  CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		  if(tag.equals("TxtAccoesConj1"))
		  {
			 grp.add_grp(CBData.TxtAccoesConj1.validar(null,""));
		  }
		  if(tag.equals("TxtAccoesConj2"))
		  {
			 grp.add_grp(CBData.TxtAccoesConj2.validar(null,""));
		  }
		  if(tag.equals("TxtAccoesConj3"))
		  {
			 grp.add_grp(CBData.TxtAccoesConj3.validar(null,""));
		  }
		  if(tag.equals("TxtAccoesConj4"))
		  {
			 grp.add_grp(CBData.TxtAccoesConj4.validar(null,""));
		  }
		  return grp;
	  }
}
