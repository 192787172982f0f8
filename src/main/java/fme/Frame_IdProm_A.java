/*
 * Builds one page of a Swing form as an internal frame: territorial level, region and sector
 * checkboxes in one bordered panel, and a deferred-income amount field in a second panel, all
 * placed at fixed pixel positions. The constructor calls initialize, which builds the content
 * pane, which in turn builds both panels. Each panel getter creates its components once and
 * returns the same ones on later calls. Clicks on the level and sector checkboxes start online
 * validation of the matching association field. set_params and tirar_titulo resize or shift the
 * page after construction. print_page must run before print, because print forwards to the handler
 * that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class Frame_IdProm_A extends JInternalFrame implements Pagina_Base{
	private static final long serialVersionUID = 1L;
	/**
	 * Print handler for this page. It is replaced on every print_page call and stays null until
	 * the first one, so print depends on print_page having run.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JPanel jPanel_Promotor = null;
	
	public Border border_1  =  BorderFactory.createLineBorder(new Color(51,51,51),1);
	public Border border_2  =  BorderFactory.createLineBorder(new Color(153,153,153),1);
	/**
	 * Empty bordered label at (132, 64), 271 by 48 pixels. It draws a box around the region
	 * checkboxes, which sit from x 140 to 390 and y 70 to 107. It is added before the sector
	 * components, so it shares the promoter panel with them.
	 */
	public JLabel jLabel_Frame = null;
	
	private JLabel jLabel_NivelTerritorial = null;
	private JLabel jLabel_Nacional = null;
	private JLabel jLabel_Regional = null;
	private JCheckBox jCheckBox_Nac = null;
	private JCheckBox jCheckBox_Reg = null;
	/**
	 * Hidden member of the territorial-level ButtonGroup. A ButtonGroup can't return to having
	 * nothing selected through its visible buttons alone. Selecting this box deselects both
	 * Nacional and Regional. It is public so outside code can reset the choice.
	 */
	public JCheckBox jCheckBox_NivelClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Nivel = null;
	
	private JCheckBox jCheckBox_Norte = null;
	/**
	 * The region and sector "Clear" boxes are created eagerly and are public. Within this class
	 * they are never put in a panel or a group.
	 */
	public JCheckBox jCheckBox_NorteClear = new JCheckBox();
	private JCheckBox jCheckBox_Centro = null;
	public JCheckBox jCheckBox_CentroClear = new JCheckBox();
	private JCheckBox jCheckBox_LVT = null;
	public JCheckBox jCheckBox_LVTClear = new JCheckBox();
	private JCheckBox jCheckBox_Alentejo = null;
	public JCheckBox jCheckBox_AlentejoClear = new JCheckBox();
	private JCheckBox jCheckBox_Algarve = null;
	public JCheckBox jCheckBox_AlgarveClear = new JCheckBox();
	private ButtonGroup jButtonGroup_Regional = null;

	private JLabel jLabel_RepSectorial = null;
	private JCheckBox jCheckBox_Construcao = null;
	public JCheckBox jCheckBox_ConstrucaoClear = new JCheckBox();
	private JCheckBox jCheckBox_Industria = null;
	public JCheckBox jCheckBox_IndustriaClear = new JCheckBox();
	private JCheckBox jCheckBox_Comercio = null;
	public JCheckBox jCheckBox_ComercioClear = new JCheckBox();
	private JCheckBox jCheckBox_Turismo = null;
	public JCheckBox jCheckBox_TurismoClear = new JCheckBox();
	private JCheckBox jCheckBox_Servicos = null;
	public JCheckBox jCheckBox_ServicosClear = new JCheckBox();
	private JCheckBox jCheckBox_Transportes = null;
	public JCheckBox jCheckBox_TransportesClear = new JCheckBox();
	private JCheckBox jCheckBox_Outros = null;
	public JCheckBox jCheckBox_OutrosClear = new JCheckBox();
	
	private JLabel jLabel_Industria = null;
	private JLabel jLabel_Construcao = null;
	private JLabel jLabel_Comercio = null;
	private JLabel jLabel_Turismo = null;
	private JLabel jLabel_Servicos = null;
	/**
	 * Page key that set_params assigns. print_page and validar_pg use it to look up the page
	 * caption. It is empty until set_params is called.
	 */
	public String tag = "";
	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;
	private JLabel jLabel_Assoc = null;
	private JLabel jLabel_ProvDeferidos = null;
	private JLabel jLabel_ProvDeferidos2 = null;
	private JPanel jPanel_ProvDeferidos = null;
	private JFormattedTextField jTextField_ProvDiferidos = null;
	/**
	 * These are public and not assigned in this class. The territorial-level listeners read
	 * cbd_assoc only when a click happens.
	 */
	public CBRegisto_Assoc          cbd_assoc;
	public CBRegisto_AutoFin        cbd_auto_fin;
	
	/**
	 * Shifts a component up by n pixels and keeps its x, width and height; a negative n moves it
	 * down. The Rectangle returned by getBounds is changed and then written back with setBounds.
	 */
	void up_component(Component c,int n){
		Rectangle r = c.getBounds();
		r.y-=n;
		c.setBounds(r);
	}
	/**
	 * Hides both title labels and raises both panels by 40 pixels. The promoter panel moves from y
	 * 50 to 10 and the deferred panel from y 405 to 365. h is not changed, so the reported height
	 * keeps its 40 pixels of slack.
	 */
	public void tirar_titulo(){
		jLabel_Titulo.setVisible(false);
		jLabel_PT2020.setVisible(false);
		
		up_component(getJPanel_Promotor(),40);
		up_component(getJPanel_ProvDeferidos(),40);
		
	}
	/**
	 * Height reported by getSize. 495 equals the deferred panel's bottom edge (405 + 80) plus 10.
	 * set_params reduces it when that panel is hidden.
	 */
	int h = 495;
	/**
	 * Reports h rather than the 1000-pixel height set in initialize. The width matches initialize:
	 * the application width minus 35.
	 */
	public Dimension getSize(){	
		return new Dimension(fmeApp.width-35,h);
	}
	/**
	 * Stores the tag and adjusts the layout from params. A null params map throws before anything
	 * is resized.
	 */
	public void set_params(String _tag,HashMap params){
		tag = _tag;
		// The panel is hidden only when "ProvDif" is present and equals the string "0". A missing
		// key or any other value leaves the panel visible.
		if(params.get("ProvDif")!=null && params.get("ProvDif").equals("0")){
			jPanel_ProvDeferidos.setVisible(false);
			// Removes the panel height plus a 10-pixel gap from both h and the frame bounds: 495 -
			// 80 - 10 = 405. A second call with "ProvDif" = "0" subtracts again, because nothing
			// records that the panel is already hidden.
			h = h - jPanel_ProvDeferidos.getHeight()-10;
			Rectangle r = getBounds();
			r.height = r.height - jPanel_ProvDeferidos.getHeight()-10;
			setBounds(r);
		}
		
	}
	
	/**
	 * Sets a provisional 1000-pixel height; getSize reports h instead. The content pane is
	 * installed before its layout is set to null, so the null layout applies to jContentPane. With
	 * a null layout, every child's setBounds is its final position.
	 */
	private void initialize() {
        
		this.setSize(fmeApp.width-35, 1000);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        
	}
	
	public Frame_IdProm_A() {
		super();
		initialize();
	}
	
	/**
	 * Creates the title labels and the two panels once. tirar_titulo depends on the title label
	 * fields assigned here. jLabel_Assoc is configured here but is not added to the pane.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("CARACTERIZAÇÃO DO PROMOTOR");
		
			jLabel_Assoc = new JLabel();
			jLabel_Assoc.setBounds(new Rectangle(14, 58, 222, 20));
			jLabel_Assoc.setText("Caracterização da Associação");
			jLabel_Assoc.setFont(new Font("Tahoma", Font.BOLD, 11));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_ProvDeferidos(), null);
			
			
			
		}
		return jContentPane;
	}
	
	/**
	 * Builds the promoter panel at (15, 50), spanning the application width minus 60 and 210
	 * pixels high. That height covers the sector checkboxes, which end at y 195. The text labels
	 * created here for Nacional, Indústria and the others are not added, so the checkboxes show
	 * their own text.
	 */
	private JPanel getJPanel_Promotor(){
		if(jPanel_Promotor==null){
			this.jLabel_Frame= new JLabel();
			this.jLabel_Frame.setBounds(new Rectangle(132, 64, 271, 48));
			this.jLabel_Frame.setText("");
			this.jLabel_Frame.setBorder(fmeComum.fieldBorder);

    		jLabel_NivelTerritorial = new JLabel();
    		jLabel_NivelTerritorial.setFont(fmeComum.letra_bold);
    		jLabel_NivelTerritorial.setBounds(new Rectangle(16, 20, 109, 18));
    		jLabel_NivelTerritorial.setText("Nível Territorial");
    		
    		jLabel_Nacional = new JLabel();
    		jLabel_Nacional.setFont(fmeComum.letra);
    		jLabel_Nacional.setBounds(new Rectangle(48, 45, 77, 18));
    		jLabel_Nacional.setText("Nacional");
    		
    		jLabel_Regional = new JLabel();
    		jLabel_Regional.setFont(fmeComum.letra);
    		jLabel_Regional.setBounds(new Rectangle(48, 70, 77, 18));
    		jLabel_Regional.setText("Regional");
    		
    		jLabel_RepSectorial = new JLabel();
    		jLabel_RepSectorial.setFont(fmeComum.letra_bold);
    		jLabel_RepSectorial.setBounds(new Rectangle(16, 129, 109, 18));
    		jLabel_RepSectorial.setText("Âmbito Sectorial");
    		
    		jLabel_Industria = new JLabel();
    		jLabel_Industria.setFont(fmeComum.letra);
    		jLabel_Industria.setBounds(new Rectangle(48, 205, 77, 18));
    		jLabel_Industria.setText("Indústria");
    		
    		jLabel_Construcao = new JLabel();
    		jLabel_Construcao.setFont(fmeComum.letra);
    		jLabel_Construcao.setBounds(new Rectangle(48, 180, 77, 18));
    		jLabel_Construcao.setText("Construção");
    		
    		jLabel_Comercio = new JLabel();
    		jLabel_Comercio.setFont(fmeComum.letra);
    		jLabel_Comercio.setBounds(new Rectangle(48, 230, 77, 18));
    		jLabel_Comercio.setText("Comércio");
    		
    		jLabel_Turismo = new JLabel();
    		jLabel_Turismo.setFont(fmeComum.letra);
    		jLabel_Turismo.setBounds(new Rectangle(48, 255, 77, 18));
    		jLabel_Turismo.setText("Turismo");
    		
    		jLabel_Servicos = new JLabel();
    		jLabel_Servicos.setFont(fmeComum.letra);
    		jLabel_Servicos.setBounds(new Rectangle(48, 280, 77, 18));
    		jLabel_Servicos.setText("Serviços");
    		
    		
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(15, 50, fmeApp.width-60, 210));
			jPanel_Promotor.setBorder(fmeComum.blocoBorder);
			
			jPanel_Promotor.add(jLabel_NivelTerritorial, null);
    		jPanel_Promotor.add(getJCheckBox_Nac(), null);
    		jPanel_Promotor.add(getJCheckBox_Reg(), null);
    		// Must come after the Nacional and Regional getters. The group method reads those
    		// fields directly instead of calling the getters, so calling it earlier would pass
    		// nulls into the group.
    		getJButtonGroup_Nivel();
    		
    		jPanel_Promotor.add(getJCheckBox_Norte(), null);
    		jPanel_Promotor.add(getJCheckBox_Centro(), null);
    		jPanel_Promotor.add(getJCheckBox_LVT(), null);
    		jPanel_Promotor.add(getJCheckBox_Alentejo(), null);
    		jPanel_Promotor.add(getJCheckBox_Algarve(), null);
    		
    		
    		jPanel_Promotor.add(jLabel_Frame,null);
			jPanel_Promotor.add(jLabel_RepSectorial, null);
    		jPanel_Promotor.add(getJCheckBox_Industria(), null);
    		jPanel_Promotor.add(getJCheckBox_Construcao(), null);
    		jPanel_Promotor.add(getJCheckBox_Comercio(), null);
    		jPanel_Promotor.add(getJCheckBox_Turismo(), null);
    		jPanel_Promotor.add(getJCheckBox_Servicos(), null);
    		jPanel_Promotor.add(getJCheckBox_Transportes(), null);
    		jPanel_Promotor.add(getJCheckBox_Outros(), null);
    		
		}
		return jPanel_Promotor;
	}
	
	/**
	 * Text sits to the left of the box and is right-aligned within the 80-pixel width. A click
	 * asks cbd_assoc to validate "nivel_territorial" online. Any exception from that call is
	 * discarded, so the selection change still stands.
	 */
	public JCheckBox getJCheckBox_Nac() {
		if(jCheckBox_Nac==null){
			jCheckBox_Nac = new JCheckBox();
			jCheckBox_Nac.setBounds(new Rectangle(35, 45, 80, 18));
			jCheckBox_Nac.setText("Nacional");
			jCheckBox_Nac.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_Nac.setHorizontalAlignment(SwingConstants.RIGHT);
			jCheckBox_Nac.setFont(fmeComum.letra);
			jCheckBox_Nac.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						cbd_assoc.getByName("nivel_territorial").vldOnline();
					} catch (Exception e1) {}
				}
			});
	   }
	   return jCheckBox_Nac;
	}
	            
	/**
	 * Same layout and validation as Nacional, 25 pixels lower. The two boxes exclude each other
	 * through the level ButtonGroup.
	 */
	public JCheckBox getJCheckBox_Reg() {
		if(jCheckBox_Reg == null){
			jCheckBox_Reg = new JCheckBox();
			jCheckBox_Reg.setBounds(new Rectangle(35, 70, 80, 18));
			jCheckBox_Reg.setText("Regional");
			jCheckBox_Reg.setHorizontalTextPosition(SwingConstants.LEFT);
			jCheckBox_Reg.setHorizontalAlignment(SwingConstants.RIGHT);
			jCheckBox_Reg.setFont(fmeComum.letra);
			jCheckBox_Reg.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						cbd_assoc.getByName("nivel_territorial").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Reg;
	}
	          
	/**
	 * Keeps at most one of Nacional, Regional and the hidden clear box selected. Because the group
	 * uses the fields, both checkboxes must already exist when this runs.
	 */
	private ButtonGroup getJButtonGroup_Nivel() {
		if(jButtonGroup_Nivel==null){
			jButtonGroup_Nivel = new ButtonGroup();
			jButtonGroup_Nivel.add(jCheckBox_Nac);
			jButtonGroup_Nivel.add(jCheckBox_Reg);
			jButtonGroup_Nivel.add(jCheckBox_NivelClear);
		}
		return jButtonGroup_Nivel;
	}
	
	/**
	 * Region checkboxes are 50 by 37 pixels, with the text centred below the box, and are laid out
	 * 50 pixels apart from x 140. They start disabled, and nothing in this class enables them or
	 * attaches a listener.
	 */
	public JCheckBox getJCheckBox_Norte() {
		if(jCheckBox_Norte == null){
			jCheckBox_Norte = new JCheckBox();
			jCheckBox_Norte.setBounds(new Rectangle(140, 70, 50, 37));
			jCheckBox_Norte.setText("Norte");
			jCheckBox_Norte.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Norte.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Norte.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Norte.setEnabled(false);
			jCheckBox_Norte.setFont(fmeComum.letra);
		}
		return jCheckBox_Norte;
	}
	
	/**
	 * Second region box at x 190, built the same way as Norte.
	 */
	public JCheckBox getJCheckBox_Centro() {
		if(jCheckBox_Centro == null){
			jCheckBox_Centro = new JCheckBox();
			jCheckBox_Centro.setBounds(new Rectangle(190, 70, 50, 37));
			jCheckBox_Centro.setText("Centro");
			jCheckBox_Centro.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Centro.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Centro.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Centro.setEnabled(false);
			jCheckBox_Centro.setFont(fmeComum.letra);
		}
		return jCheckBox_Centro;
	}
	
	/**
	 * Third region box at x 240, labelled "Lisboa".
	 */
	public JCheckBox getJCheckBox_LVT() {
		if(jCheckBox_LVT == null){
			jCheckBox_LVT = new JCheckBox();
			jCheckBox_LVT.setBounds(new Rectangle(240, 70, 50, 37));
			jCheckBox_LVT.setText("Lisboa");
			jCheckBox_LVT.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_LVT.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_LVT.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_LVT.setEnabled(false);
			jCheckBox_LVT.setFont(fmeComum.letra);
		}
		return jCheckBox_LVT;
	}
	
	/**
	 * Fourth region box at x 290.
	 */
	public JCheckBox getJCheckBox_Alentejo() {
		if(jCheckBox_Alentejo == null){
			jCheckBox_Alentejo = new JCheckBox();
			jCheckBox_Alentejo.setBounds(new Rectangle(290, 70, 50, 37));
			jCheckBox_Alentejo.setText("Alentejo");
			jCheckBox_Alentejo.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Alentejo.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Alentejo.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Alentejo.setEnabled(false);
			jCheckBox_Alentejo.setFont(fmeComum.letra);
		}
		return jCheckBox_Alentejo;
	}
	
	/**
	 * Last region box at x 340; its right edge at 390 stays inside the 403-pixel edge of the frame
	 * label.
	 */
	public JCheckBox getJCheckBox_Algarve() {
		if(jCheckBox_Algarve == null){
			jCheckBox_Algarve = new JCheckBox();
			jCheckBox_Algarve.setBounds(new Rectangle(340, 70, 50, 37));
			jCheckBox_Algarve.setText("Algarve");
			jCheckBox_Algarve.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Algarve.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Algarve.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Algarve.setEnabled(false);
			jCheckBox_Algarve.setFont(fmeComum.letra);
		}
		return jCheckBox_Algarve;
	}
	
	/**
	 * Sector checkboxes are 70 by 40 pixels and sit 70 pixels apart from x 68: 68, 138, 208, 278,
	 * 348, 418, 488. They belong to no ButtonGroup, so several can be selected together. Each
	 * click validates the "sector" field through the static CBData.Assoc reference, not through
	 * cbd_assoc.
	 */
	public JCheckBox getJCheckBox_Construcao() {
		if(jCheckBox_Construcao == null){
			jCheckBox_Construcao = new JCheckBox();
			jCheckBox_Construcao.setBounds(new Rectangle(68, 155, 70, 40));
			jCheckBox_Construcao.setText("Construção");
			jCheckBox_Construcao.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Construcao.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Construcao.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Construcao.setFont(fmeComum.letra);
			jCheckBox_Construcao.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Construcao;
	}
	
	/**
	 * Second on screen at x 138, although it is added to the panel before Construção.
	 */
	public JCheckBox getJCheckBox_Industria() {
		if(jCheckBox_Industria == null){
			jCheckBox_Industria = new JCheckBox();
			jCheckBox_Industria.setBounds(new Rectangle(138, 155, 70, 40));
			jCheckBox_Industria.setText("Indústria");
			jCheckBox_Industria.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Industria.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Industria.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Industria.setFont(fmeComum.letra);
			jCheckBox_Industria.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Industria;
	}
	
	/**
	 * Third sector box at x 208.
	 */
	public JCheckBox getJCheckBox_Comercio() {
		if(jCheckBox_Comercio == null){
			jCheckBox_Comercio = new JCheckBox();
			jCheckBox_Comercio.setBounds(new Rectangle(208, 155, 70, 40));
			jCheckBox_Comercio.setText("Comércio");
			jCheckBox_Comercio.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Comercio.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Comercio.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Comercio.setFont(fmeComum.letra);
			jCheckBox_Comercio.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Comercio;
	}
	
	/**
	 * Fourth sector box at x 278.
	 */
	public JCheckBox getJCheckBox_Turismo() {
		if(jCheckBox_Turismo == null){
			jCheckBox_Turismo = new JCheckBox();
			jCheckBox_Turismo.setBounds(new Rectangle(278, 155, 70, 40));
			jCheckBox_Turismo.setText("Turismo");
			jCheckBox_Turismo.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Turismo.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Turismo.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Turismo.setFont(fmeComum.letra);
			jCheckBox_Turismo.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Turismo;
	}
	
	/**
	 * Fifth sector box at x 348.
	 */
	public JCheckBox getJCheckBox_Servicos() {
		if(jCheckBox_Servicos == null){
			jCheckBox_Servicos = new JCheckBox();
			jCheckBox_Servicos.setBounds(new Rectangle(348, 155, 70, 40));
			jCheckBox_Servicos.setText("Serviços");
			jCheckBox_Servicos.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Servicos.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Servicos.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Servicos.setFont(fmeComum.letra);
			jCheckBox_Servicos.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Servicos;
	}
	/**
	 * Sixth sector box at x 418.
	 */
	public JCheckBox getJCheckBox_Transportes() {
		if(jCheckBox_Transportes == null){
			jCheckBox_Transportes = new JCheckBox();
			jCheckBox_Transportes.setBounds(new Rectangle(418, 155, 70, 40));
			jCheckBox_Transportes.setText("Transportes");
			jCheckBox_Transportes.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Transportes.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Transportes.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Transportes.setFont(fmeComum.letra);
			jCheckBox_Transportes.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Transportes;
	}
	
	/**
	 * Last sector box at x 488, ending at x 558 inside the promoter panel.
	 */
	public JCheckBox getJCheckBox_Outros() {
		if(jCheckBox_Outros == null){
			jCheckBox_Outros = new JCheckBox();
			jCheckBox_Outros.setBounds(new Rectangle(488, 155, 70, 40));
			jCheckBox_Outros.setText("Outros");
			jCheckBox_Outros.setHorizontalTextPosition(SwingConstants.CENTER);
			jCheckBox_Outros.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Outros.setVerticalTextPosition(SwingConstants.BOTTOM);
			jCheckBox_Outros.setFont(fmeComum.letra);
			jCheckBox_Outros.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						CBData.Assoc.getByName("sector").vldOnline();
					} catch (Exception e1) {}
				}
			});
		}
		return jCheckBox_Outros;
	}

	/**
	 * Creates a new print handler for this frame and configures it before asking it to print.
	 */
	public void print_page(){
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
    	print_handler.start();
    	// Scales the page to 5% more than the promoter panel width. For example, a 700-pixel panel
    	// gives a target width of (int) 735.0 = 735.
    	print_handler.scaleToWidth((int)(1.05*jPanel_Promotor.getWidth()));
    	print_handler.margem_y = 50;
    	
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeComum.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the promoter's "nome" value, read from CBData.Promotor at print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    			
    	print_handler.print_page();
	}
	/**
	 * Forwards the printing callback to the handler that print_page created. It depends on
	 * print_page having run first.
	 */
	public int print(Graphics g,PageFormat pf,int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}
	
	/**
	 * Resets the association data and then re-runs its post-open step. The order matters:
	 * after_open runs against the cleared state.
	 */
	public void clear_page(){
		CBData.Assoc.Clear();
    	CBData.Assoc.after_open();
	}
	/**
	 * Collects the association validation results under this page's caption. It passes a null
	 * first argument and an empty string as the second.
	 */
	public CHValid_Grp validar_pg(){
    	CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
    	
    	grp.add_grp (CBData.Assoc.validar(null, ""));
    	return grp;
 	}
	/**
	 * This method initializes jPanel_ProvDeferidos	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ProvDeferidos() {
		// Builds the deferred-income panel at y 405, 80 pixels high. set_params subtracts this
		// height when it hides the panel, so the panel must be built before set_params runs, which
		// the constructor guarantees.
		if (jPanel_ProvDeferidos == null) {
			jLabel_ProvDeferidos2 = new JLabel();
			jLabel_ProvDeferidos2.setBounds(new Rectangle(16, 43, 452, 15));
			jLabel_ProvDeferidos2.setText("Valor dos proveitos diferidos relativos a incent"+
					"ivo não reembolsável de projetos encerrados");
			jLabel_ProvDeferidos2.setFont(fmeComum.letra);
			jLabel_ProvDeferidos = new JLabel();
			jLabel_ProvDeferidos.setBounds(new Rectangle(12, 10, 458, 18));
			jLabel_ProvDeferidos.setText("Proveitos Diferidos");
			jLabel_ProvDeferidos.setFont(fmeComum.letra_bold);
			jPanel_ProvDeferidos = new JPanel();
			jPanel_ProvDeferidos.setLayout(null);
			jPanel_ProvDeferidos.setBounds(new Rectangle(15, 405, fmeApp.width-60, 80));
			jPanel_ProvDeferidos.setBorder(fmeComum.blocoBorder);
			jPanel_ProvDeferidos.add(jLabel_ProvDeferidos, null);
			jPanel_ProvDeferidos.add(jLabel_ProvDeferidos2, null);
			jPanel_ProvDeferidos.add(getJTextField_ProvDiferidos(), null);
		}
		return jPanel_ProvDeferidos;
	}

	/**
	 * This method initializes jTextField_ProvDiferidos	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_ProvDiferidos() {
		// Right-aligned amount field with a black line border. It is placed at x 490, past the end
		// of the description label (16 + 452 = 468). No formatter is given here.
		if (jTextField_ProvDiferidos == null) {
			jTextField_ProvDiferidos = new JFormattedTextField();
			jTextField_ProvDiferidos.setBounds(new Rectangle(490, 42, 118, 18));
			jTextField_ProvDiferidos.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_ProvDiferidos.setHorizontalAlignment(JFormattedTextField.RIGHT);
			jTextField_ProvDiferidos.setFont(fmeComum.letra);
		}
		return jTextField_ProvDiferidos;
	}
}
