/*
 * Hosts a fixed-size page with a title bar over a tab pane. nova_pagina fills the tab pane with
 * Frame_Financ pages, each wrapped in its own null-layout panel with the internal frame's title
 * bar removed. Switching tabs passes the selected index to CBData.ListaCoop.on_row. The tab pane
 * is built during construction, so nova_pagina can be called once the object exists.
 */
package fme;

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

public class Frame_Financ_N extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;
	
	String tag = "";
	
	 /** This is the default constructor */
	public Frame_Financ_N() {
		super();
		initialize();
    }
	
	public Dimension getSize() {
		// A fixed 680 by 940. initialize, the title label and the tab pane all size themselves
		// from this.
		return new Dimension(680, 940);
	}
	
	public void set_params(String _tag, HashMap params) {
		// Only the tag is kept; params are not read.
		this.tag = _tag;
    	
    }

    /** This method initializes this
     * @return void
     */
    private void initialize() {
    	this.setSize(getSize());
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    }

    /** This method initializes jContentPane
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_P01 = new JLabel();
				// The title spans the frame width less 5, starting at x 5.
				jLabel_P01.setBounds(new Rectangle(5, 9, getSize().width-5, 25));
				jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
				jLabel_P01.setText("   COPROMOTORES (Financiamento do Projeto)");
				jLabel_P01.setFont(fmeComum.letra_titulo);
			jContentPane = new JPanel();
				jContentPane.setLayout(null);
				jContentPane.setBorder(BorderFactory.createEmptyBorder());
				jContentPane.add(getJTabbedPane(), null);
				jContentPane.add(jLabel_P01, null);
		}
		return jContentPane;
	}
    
	/* print */
	public void print_page() {
		
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/* clear */
	public void clear_page() {}

	/* validar */
	public CHValid_Grp validar_pg() {
		return null;
	}

	/* jLabel_P01 */
	private JLabel jLabel_P01 = null;
	
	/* jTabbedPane */
	public JTabbedPane jTabbedPane = null;
	
	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
				// Starts below the 25 px title, at y 40, and is 675 wide and 910 high.
				jTabbedPane.setBounds(new Rectangle(5, 40, getSize().width-5, getSize().height-30));
				jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
				jTabbedPane.setFont(fmeComum.letra);
				jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
				jTabbedPane.addChangeListener(new ChangeListener() {
		            public void stateChanged(ChangeEvent evt) {
		            	// getSelectedIndex gives -1 once no tab is selected. Any exception from
		            	// on_row is discarded, so a tab change does not fail because of it.
		            	int sel = ((JTabbedPane)(evt.getSource())).getSelectedIndex();
		            	try { CBData.ListaCoop.on_row(sel); } catch (Exception e) {}
		            }
		        });
		}
		return jTabbedPane;
	}
	
	/* jPanel_1 */
	private JPanel jPanel_1 = null;
	
	/**
	 * Adds a new Frame_Financ tab at posicao and returns the page so the caller can fill it.
	 */
	public Frame_Financ nova_pagina(String titulo, int posicao) {
		Frame_Financ pg = new Frame_Financ();
			Dimension d = pg.getSize();
			pg.setPreferredSize(d);
			// The page and its wrapper both get explicit 680 by 1400 bounds, because their
			// null-layout parents place nothing on their own.
			pg.setBounds(new Rectangle(0, 0, 680, 1400));
			((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
			pg.setVisible(true);
			pg.tirar_titulo();
		JPanel jp = new JPanel();
			jp.setLayout(null);
			jp.setBounds(new Rectangle(0, 0, 680, 1400));
			jp.add(pg, null);
			jp.setBorder(BorderFactory.createEmptyBorder());
		// posicao must be from 0 to the current tab count, or insertTab throws. Later tabs shift
		// right by one, so their indices no longer match earlier on_row calls.
		jTabbedPane.insertTab(titulo, null, jp, null, posicao);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;
	}
}
