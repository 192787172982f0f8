/*
 * Builds a fixed-layout page listing actions in a table, with add, insert and delete row buttons,
 * a description area, and a detail panel holding a fair name, a year-month date and a company
 * count. Components are created lazily by getters, chained from initialize through getJContentPane
 * and getJPanel_Feiras. Their order matters: the table reads its scroll pane's width, and it
 * places its Excel button on the outer panel. Row buttons, clearing and validation all act on the
 * shared CBData.Feiras data. Table selection changes are passed to the table model's handler.
 * print_page prepares a CHPrint that later print calls reuse.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Frame_Feiras extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * A new handler is created by each print_page call and then used by print, so print relies on
	 * print_page having run first.
	 */
	CHPrint print_handler;
	
	private JPanel   jContentPane  = null;
	private JLabel	 jLabel_Titulo = null;
	private JLabel	 jLabel_PT2020 = null;
	
	private JPanel        jPanel_Feiras = null;
	private JLabel 		  jLabel_Feiras = null;
		private JScrollPane   jScrollPane_Feiras = null;
			private JTable_Tip      jTable_Feiras = null;
				private JButton	  jButton_FeirasAdd = null;
				private JButton	  jButton_FeirasIns = null;
				private JButton	  jButton_FeirasDel = null;
			private JLabel 		  jLabel_Descricao = null;
			private JScrollPane   jScrollPane_Descricao = null;
				private JTextArea jTextArea_Descricao = null;
			private JPanel        jPanel_Detalhe = null;
				private JPanel  jPanel_Feira = null;
					private JLabel     jLabel_Feira = null;
					private JTextField jTextField_Feira = null;
						private JButton    jButton_Feira = null;
				
				private JLabel     jLabel_Data = null;
				private JTextField jTextField_Data = null;
				
				private JLabel     jLabel_NrEmp = null;
				private JTextField jTextField_NrEmp = null;
				
				/**
				 * Holds the description label's base text, read once in initialize. setDescricao
				 * always builds from it, so repeated calls replace the prefix instead of stacking
				 * prefixes.
				 */
				String texto_Descricao;
	
	/* parâmetros */
	String coluna_inov = "N";
	/**
	 * Page key passed to fmeApp.Paginas.getCaption, both for the print header and footer and for
	 * the name of the validation group.
	 */
	String tag = "";
	
   
	/**
     * Constructor
     */
	public Frame_Feiras() {
		super();
		initialize();
    }
	
	/**
	 * Reports a fixed height of 450, while initialize sets the frame itself to 1000 high. The
	 * width is fmeApp.width less 35 in both cases.
	 */
	public Dimension getSize() {
		return new Dimension(fmeApp.width-35, 450);
	}
	
	/**
	 * Keeps the tag. The inovacao entry replaces the default "N" only when present, and it must be
	 * a String or the cast throws.
	 */
	public void set_params(String _tag, HashMap params) {
		this.tag = _tag;
		if(params.get("inovacao") != null) {
			coluna_inov = (String) params.get("inovacao");
		}
	}
	
    /**
     * Initialize this class.
     */
    private void initialize() {
    	this.setSize(fmeApp.width-35, 1000);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        // This must follow setContentPane, because jLabel_Descricao exists only once
        // getJContentPane has run getJPanel_Feiras.
        texto_Descricao = jLabel_Descricao.getText();
    }
    
    /**
     * Prefixes the base label text with the given design. For example, "Expo" gives "Expo —
     * Descrição / Justificação", while null or blank input restores the base text.
     */
    public void setDescricao(String design) {
    	// Makes sure the label exists before it is set; after construction this just returns the
    	// existing panel.
    	getJPanel_Feiras();
    	
    	if (design == null || design.trim().equals("")) {
    		jLabel_Descricao.setText(texto_Descricao);
    	}
    	
    	else {
    		jLabel_Descricao.setText(design + " — " + texto_Descricao);
    	}
    }

	/**
	 * Built on the first call only, and later calls return the same pane. Layouts are null
	 * throughout, so each child is placed only by the bounds its getter sets.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo("DADOS DO PROJETO");
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
				
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			jContentPane.add(getJPanel_Feiras(), null);
		}
		return jContentPane;
    }
	
    /* jPanel_Feiras */
    private JPanel getJPanel_Feiras() {
		// The three row buttons sit at x 517, 557 and 597, 40 px apart, to the right of the Excel
		// button that getJTable_Feiras places at x 477.
		if (jPanel_Feiras == null) {
			
			/* Botões */
			jButton_FeirasAdd = new JButton(fmeComum.novaLinha);
				jButton_FeirasAdd.setBorder(BorderFactory.createEtchedBorder());
				jButton_FeirasAdd.addMouseListener(new Frame_Feiras_jButton_FeirasAdd_mouseAdapter(this));
				jButton_FeirasAdd.setToolTipText("Nova Linha");
				jButton_FeirasAdd.setBounds(new Rectangle(517, 11, 30, 22));
					
			jButton_FeirasIns = new JButton(fmeComum.inserirLinha);
				jButton_FeirasIns.setBorder(BorderFactory.createEtchedBorder());
				jButton_FeirasIns.addMouseListener(new Frame_Feiras_jButton_FeirasIns_mouseAdapter(this));
				jButton_FeirasIns.setToolTipText("Inserir Linha");
				jButton_FeirasIns.setBounds(new Rectangle(557, 11, 30, 22));
					
			jButton_FeirasDel = new JButton(fmeComum.apagarLinha);
				jButton_FeirasDel.setBorder(BorderFactory.createEtchedBorder());
				jButton_FeirasDel.addMouseListener(new Frame_Feiras_jButton_FeirasDel_mouseAdapter(this));
				jButton_FeirasDel.setToolTipText("Apagar Linha");
				jButton_FeirasDel.setBounds(new Rectangle(597, 11, 30, 22));
				
			/* Labels */	
			jLabel_Feiras = new JLabel();
				jLabel_Feiras.setBounds(new Rectangle(12, 10, 262, 18));
				jLabel_Feiras.setText("Lista de Ações");
				jLabel_Feiras.setFont(fmeComum.letra_bold);
				
			jLabel_Descricao = new JLabel();
				jLabel_Descricao.setBounds(new Rectangle(12, 192, 620, 18));
				jLabel_Descricao.setText("Descrição / Justificação");
				jLabel_Descricao.setFont(fmeComum.letra_bold);
				
			jPanel_Feiras = new JPanel();
				jPanel_Feiras.setLayout(null);
				jPanel_Feiras.setName("Feiras_Quadro");
				jPanel_Feiras.setBounds(new Rectangle(15, 50, fmeApp.width-60, 480));
				jPanel_Feiras.setBorder(fmeComum.blocoBorder);
				jPanel_Feiras.add(jLabel_Feiras, null);
				jPanel_Feiras.add(jButton_FeirasAdd, null);
				jPanel_Feiras.add(jButton_FeirasIns, null);
				jPanel_Feiras.add(jButton_FeirasDel, null);
				
				// jPanel_Feiras must already exist here, because getJTable_Feiras, reached through
				// this call, adds its Excel button to this panel.
				jPanel_Feiras.add(getJScrollPane_Feiras(), null);
				jPanel_Feiras.add(jLabel_Descricao, null);
				jPanel_Feiras.add(getJScrollPane_Descricao(), null);
				jPanel_Feiras.add(getJPanel_Detalhe(), null);
		}
		return jPanel_Feiras;
	}
	
	/** This method initializes jScrollPane_Feiras
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Feiras() {
		if (jScrollPane_Feiras == null) {
			jScrollPane_Feiras = new JScrollPane();
				// Bounds are set before setViewportView, so getJTable_Feiras can read this pane's
				// width of fmeApp.width-90.
				jScrollPane_Feiras.setBounds(new Rectangle(15, 40, fmeApp.width-90, 139));
				jScrollPane_Feiras.setViewportView(getJTable_Feiras());
				jScrollPane_Feiras.setName("Feiras_ScrollPane");
				jScrollPane_Feiras.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				// Horizontal scrolling is off. To show a table wider than the viewport, on_resize
				// widens the pane and print_page widens the printout.
				jScrollPane_Feiras.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jScrollPane_Feiras;
	}
	
	/** This method initializes jTable_Feiras
	 *
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_Feiras() {
		if (jTable_Feiras == null) {	
			// The table takes the scroll pane's current width. This getter is therefore reached
			// from getJScrollPane_Feiras after that pane's bounds are set; called earlier, it
			// would find jScrollPane_Feiras null.
			jTable_Feiras = new JTable_Tip(28, jScrollPane_Feiras.getWidth()) {
				private static final long serialVersionUID = 1L;
				
				// After the normal selection update, passes the row that the model's j reports as
				// selected to on_row of its d. The model must be a CHTabela or the cast fails.
				public void changeSelection(final int rowIndex, final int columnIndex, boolean toggle, boolean extend) {
					super.changeSelection(rowIndex, columnIndex, toggle, extend);				
					CHTabela handler = (CHTabela) this.getModel();	
					handler.d.on_row(handler.j.getSelectedRow());
				}
			};
				// Puts the button on jPanel_Feiras at (477, 11), on the same line as the row
				// buttons.
				jTable_Feiras.addExcelButton(jPanel_Feiras, 477, 11, 14);
					jTable_Feiras.setRowHeight(18);
					jTable_Feiras.setFont(fmeComum.letra);
					jTable_Feiras.setName("Feiras_Tabela");
					// Column widths are kept as set rather than squeezed to the viewport. This is
					// why the table can be wider than its scroll pane, which on_resize and
					// print_page measure.
					jTable_Feiras.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_Feiras;
	}
	
	/** This method initializes jScrollPane_Descricao
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Descricao() {
		if (jScrollPane_Descricao == null) {
			jScrollPane_Descricao = new JScrollPane();
				// Sits at y 212, just under the description label at y 192, with the same width as
				// the table's scroll pane.
				jScrollPane_Descricao.setBounds(new Rectangle(15, 212, fmeApp.width-90, 120));
				jScrollPane_Descricao.setPreferredSize(new Dimension(250, 250));
				jScrollPane_Descricao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				jScrollPane_Descricao.setViewportView(getJTextArea_Descricao());
		}
		return jScrollPane_Descricao;
	}

	/** This method initializes jTextArea_Descricao
	 *
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Descricao() {
		if (jTextArea_Descricao == null) {
			jTextArea_Descricao = new JTextArea();
				jTextArea_Descricao.setFont(fmeComum.letra);
				// Line wrap at word boundaries means the text never needs a horizontal scroll bar.
				jTextArea_Descricao.setLineWrap(true);
				jTextArea_Descricao.setWrapStyleWord(true);
				jTextArea_Descricao.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Descricao;
	}

    /* jPanel_Detalhe */
    public JPanel getJPanel_Detalhe() {
    	if (jPanel_Detalhe == null) {
    		jLabel_Data  = new JLabel("Data (aaaa-mm):");
    			jLabel_Data.setBounds(new Rectangle(16, 30, 136, 18));
    			jLabel_Data.setFont(fmeComum.letra_bold);
    		jLabel_NrEmp = new JLabel("Nº de Empresas:");
				jLabel_NrEmp.setBounds(new Rectangle(280, 30, 136, 18));
				jLabel_NrEmp.setFont(fmeComum.letra_bold);
    		jPanel_Detalhe = new JPanel();
    			jPanel_Detalhe.setLayout(null);
    			// Placed at y 346 in jPanel_Feiras, below the description area, which ends at y
    			// 332. It holds the fair row at y 0 and the date and company-count row at y 30.
    			jPanel_Detalhe.setBounds(new Rectangle(0, 346, 640, 50));
    			jPanel_Detalhe.setOpaque(false);
    			jPanel_Detalhe.add(getJPanel_Feira(), null);
    			jPanel_Detalhe.add(jLabel_Data, null);
    			jPanel_Detalhe.add(getJTextField_Data(), null);
    			jPanel_Detalhe.add(jLabel_NrEmp, null);
    			jPanel_Detalhe.add(getJTextField_NrEmp(), null);
    	}
    	return jPanel_Detalhe;
    }
    
    /* jPanel_Feira */
    public JPanel getJPanel_Feira() {
    	if (jPanel_Feira == null) {
    		jLabel_Feira  = new JLabel("Feira:");
    			jLabel_Feira.setBounds(new Rectangle(16, 2, 36, 18));
    			jLabel_Feira.setFont(fmeComum.letra_bold);
    		jPanel_Feira = new JPanel();
    			jPanel_Feira.setLayout(null);
    			jPanel_Feira.setBounds(new Rectangle(0, 0, 640, 20));
    			jPanel_Feira.setOpaque(false);
    			jPanel_Feira.add(jLabel_Feira, null);
    			jPanel_Feira.add(getJTextField_Feira(), null);
    	}
    	return jPanel_Feira;
    }
    
	public JTextField getJTextField_Feira() {
		if(jTextField_Feira == null) {
			jTextField_Feira = new JTextField();
				jTextField_Feira.setBounds(new Rectangle(60, 2, 529, 18));
				jTextField_Feira.setHorizontalAlignment(JTextField.LEFT);
		}
		return jTextField_Feira;
	}
	
	private JButton getJButton_Feira() {
		if(jButton_Feira == null) {
			jButton_Feira = new JButton(fmeComum.search);
				jButton_Feira.setBorder(null);
				jButton_Feira.setBounds(new Rectangle(590, 0, 26, 22));
				jButton_Feira.setOpaque(false);
				jButton_Feira.setToolTipText("Escolher Feira");
				jButton_Feira.setBackground(new Color(228, 228, 228));
				jButton_Feira.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String sel = Dialog_Feiras.showDialog();
						if(sel != null) {				
							CBData.DadosFeira.getByName("design").setValue(sel);
							CBData.DadosFeira.on_update("design");
						}
					}
				});
		}
		return jButton_Feira;
	}

	public JTextField getJTextField_Data() {
		if(jTextField_Data == null) {
			jTextField_Data = new JFormattedTextField();
				jTextField_Data.setBounds(new Rectangle(130, 30, 60, 18));
				jTextField_Data.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField_Data;
	}

	public JTextField getJTextField_NrEmp() {
		if(jTextField_NrEmp == null) {
			jTextField_NrEmp = new JFormattedTextField();
				jTextField_NrEmp.setBounds(new Rectangle(384, 30, 50, 18));
				jTextField_NrEmp.setHorizontalAlignment(JTextField.CENTER);
		}
		return jTextField_NrEmp;
	}
	
	/* Actions */
    void jButton_FeirasAdd_mouseClicked(MouseEvent e) {
    	CBData.Feiras.on_add_row();
    }	
    
    void jButton_FeirasDel_mouseClicked(MouseEvent e) {
    	CBData.Feiras.on_del_row();
    }
    
    void jButton_FeirasIns_mouseClicked(MouseEvent e) {
    	CBData.Feiras.on_ins_row();
    }
    
	/**
	 * Widens the outer panel and the table's scroll pane to follow the content width. It never
	 * shrinks them below 640 and never grows them past what the table needs.
	 */
	void on_resize() {
		int pw = getContentPane().getWidth();
		/* incrementa jan */
		int org = 640;
		/* margens */
		int margem_x   = jPanel_Feiras.getX();
		int i_margem_x = jScrollPane_Feiras.getX();
		/* incrementa */
		int w, max = (jTable_Feiras.getWidth()+2*i_margem_x)+20;
		
		// Growth starts only when the pane is wider than 640 plus both outer margins. It is capped
		// at the table width plus both inner margins and 20 px. For example, with margins of 15,
		// pw 900 and a table 800 wide: dw is 230, 870 is capped to 850, and the scroll pane
		// becomes 820.
		if (pw > org + 2*margem_x) {
			int dw = pw - (org + 2*margem_x);
			w =  (org+dw) > max? max : org+dw;
		} else {
			w = org;
		}
		
		jPanel_Feiras.setBounds(jPanel_Feiras.getX(), jPanel_Feiras.getY(), w, jPanel_Feiras.getHeight());
		// The scroll pane keeps an inner margin on each side, so its width is w less twice its own
		// x.
		jScrollPane_Feiras.setBounds(jScrollPane_Feiras.getX(), jScrollPane_Feiras.getY(), w-2*i_margem_x, jScrollPane_Feiras.getHeight());
		jPanel_Feiras.revalidate();
		jPanel_Feiras.repaint();
		jScrollPane_Feiras.revalidate();
		jScrollPane_Feiras.repaint();
	}

	/**
	 * Prints the page in landscape, scaled so that the part of the table hidden by the viewport
	 * also fits on the sheet.
	 */
	public void print_page() {
		String caption = fmeApp.Paginas.getCaption(tag);
		print_handler  = new CHPrint(this);
			print_handler.start();
			print_handler.setOrientation(PageFormat.LANDSCAPE);
			// The table width the viewport hides. For example, a table 800 wide in a scroll pane
			// 620 wide gives 180.
			print_handler.dx_expand = (jTable_Feiras.getWidth() - jScrollPane_Feiras.getWidth());
			
			int w = jPanel_Feiras.getWidth()+print_handler.dx_expand;
			// Scales to the panel width plus the hidden width, with 5% slack. A 650 panel and
			// dx_expand 180 give w 830 and scaleToWidth(871).
			print_handler.scaleToWidth((int) (w*1.05));
			
			print_handler.margem_x = 10;
			print_handler.margem_y = 50;
			
			print_handler.header = _lib.get_titulo(caption);
			print_handler.footer_medida = fmeComum.title;
			print_handler.footer_pag = _lib.get_pagina(caption);
			print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
			print_handler.print_page();
	}
	
	/**
	 * Delegates each page request to the handler built by the last print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Raises the shared CBData.clear_pg flag only around clearing the Feiras data, then lowers
		// it.
		CBData.clear_pg = true;
			CBData.Feiras.Clear();
		CBData.clear_pg = false;
	}

	public CHValid_Grp validar_pg() {
		// Groups the Feiras validation results under this page's caption; validar is given null as
		// its argument.
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
			grp.add_grp(CBData.Feiras.validar(null));
			
		return grp;
	}
}
