/*
 * Shows one Frame_DR_SNC page per copromotor, each in its own tab, and fans printing, clearing and
 * validation out to those pages. Tab i is paired with row i of CBData.ListaCoop and element i of
 * its Lista_DR_SNC. Outside the "toolbar" context these actions run over every row; inside it they
 * touch only the selected tab. Tab switches are forwarded to ListaCoop.on_row. Call set_params
 * before nova_pagina so that n_anos reaches new pages.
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

public class Frame_DR_SNC_N extends javax.swing.JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;
	private javax.swing.JPanel jContentPane = null;
	String tag = "";
	public javax.swing.JTabbedPane jTabbedPane = null;
	private javax.swing.JPanel jPanel_1 = null;
	private javax.swing.JLabel jLabel_Titulo = null;
	private JLabel jLabel_PT2020 = null;

	/**
	 * This is the default constructor
	 */
	public Frame_DR_SNC_N() {
		super();
		initialize();
	}

	/**
	 * The fixed 945x728 is returned whatever the real bounds are, and both initialize and
	 * getJTabbedPane size themselves from it.
	 */
	public Dimension getSize() {
		return new Dimension(945, 728);
	}
	
	/**
	 * Copied into each page at nova_pagina time, so later changes do not reach pages that already
	 * exist.
	 */
	int n_anos = 3;

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// A missing key keeps the current value, while a value that is not numeric makes parseInt
		// throw NumberFormatException.
		if (params.get("n_anos") != null) {
			n_anos = Integer.parseInt((String) params.get("n_anos"));
		}
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(this.getSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		
		// Integer.MAX_VALUE on both axes leaves the maximum size effectively unbounded.
		this.setMaximumSize(new Dimension(2147483647,2147483647));

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane() {
		// The panel is built lazily, so the labels and the tabbed pane are created and added only
		// once.
		if (jContentPane == null) {
			jLabel_PT2020 = new Label2020();
			jLabel_Titulo = new LabelTitulo(
					"COPROMOTORES (Demonstrações de Resultados Históricos e Previsionais)");
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory
					.createEmptyBorder());
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_PT2020, null);
			
		}
		return jContentPane;
	}

	public void print_page() {
		if (!fmeApp.contexto.equals("toolbar")) {
			// Tab count is taken from the number of rows in ListaCoop.dados, so there must be a
			// tab for every row.
			for (int i = 0; i < CBData.ListaCoop.dados.size(); i++) {
				Component p = getJTabbedPane().getComponentAt(i);
				// Picks the child at point (100,100) of the wrapper panel, which is the
				// Frame_DR_SNC that nova_pagina placed at 0,0 with a size of 950x920.
				p = p.getComponentAt(100, 100);
				Frame_DR_SNC frame = (Frame_DR_SNC) p;
				// The page receives this frame's tag before it prints.
				frame.tag = tag;
				frame.print_page();
			}
		} else {
			int i = getJTabbedPane().getSelectedIndex();
			Component p = getJTabbedPane().getComponentAt(i);
			p = p.getComponentAt(100, 100);
			Frame_DR_SNC frame = (Frame_DR_SNC) p;
			frame.tag = tag;
			frame.print_page();
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		if (!fmeApp.contexto.equals("toolbar")) {
			// Each row's table is cleared directly, whether or not a tab is showing it.
			for (int i = 0; i < CBData.ListaCoop.dados.size(); i++) {
				((CBTabela_DR_SNC)CBData.ListaCoop.Lista_DR_SNC.elementAt(i)).Clear();
			}
		} else {
			int i = getJTabbedPane().getSelectedIndex();
			((CBTabela_DR_SNC)CBData.ListaCoop.Lista_DR_SNC.elementAt(i)).Clear();
		}

	}

	/**
	 * This method validates the data in this page calling the validate method
	 * of the CBTabela_DR_SNC class.
	 * 
	 * @return CHValid_Grp
	 */
	public CHValid_Grp validar_pg() {
		String cp;
		CHValid_Grp grp = new CHValid_Grp(fmeApp.Paginas.getCaption(tag));
		if (!fmeApp.contexto.equals("toolbar")) {
			for (int i = 0; i < CBData.ListaCoop.dados.size(); i++) {
				// Empty rows are skipped, so they add no messages to the group.
				if (!CBData.ListaCoop.isRowEmpty(i)) {
					// The label is offset by two. For example, i=0 gives " - copromotor nº 2".
					cp = " - copromotor nº " + (i + 2);
					grp.add_grp(((CBTabela_DR_SNC) CBData.ListaCoop.Lista_DR_SNC
							.elementAt(i)).validar(null, cp));
				}
			}
			return grp;
		} else {
			int i = getJTabbedPane().getSelectedIndex();
			if (!CBData.ListaCoop.isRowEmpty(i)) {
				cp = " - copromotor nº " + (i + 2);
				grp.add_grp(((CBTabela_DR_SNC) CBData.ListaCoop.Lista_DR_SNC
						.elementAt(i)).validar(null, cp));
			}
			return grp;
		}
	}

	/**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	public javax.swing.JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new javax.swing.JTabbedPane();
			// y=50 leaves room for the title labels, giving bounds of 955 wide by 678 high from
			// getSize.
			jTabbedPane.setBounds(new java.awt.Rectangle(0,50,getSize().width+10,getSize().height-50));
			jTabbedPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeComum.letra);
			jTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new javax.swing.event.ChangeListener() { 
				public void stateChanged(javax.swing.event.ChangeEvent evt) {
					int sel = ((JTabbedPane) evt.getSource())
							.getSelectedIndex();
					// Any exception from on_row is swallowed, so a tab change never propagates an
					// error.
					try {
						CBData.ListaCoop.on_row(sel);
					} catch (Exception e) {
					}

				}
			});
		}
		return jTabbedPane;
	}

	/**
	 * Reads the jTabbedPane field directly, which the constructor has already built. n must lie
	 * between 0 and the tab count, or insertTab throws IndexOutOfBoundsException.
	 */
	public Frame_DR_SNC nova_pagina(String s, int n) {
		Frame_DR_SNC pg = new Frame_DR_SNC();
		Dimension d = pg.getSize();
		pg.setPreferredSize(d);
		pg.setBounds(new Rectangle(0,0,950,920));
		((javax.swing.plaf.basic.BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
		pg.setVisible(true);
		pg.tirar_titulo();
		pg.n_anos = n_anos;
		JPanel jp = new JPanel();
		jp.setLayout(null);
		// The wrapper uses a null layout, so the page keeps its explicit bounds inside it.
		jp.setBounds(new java.awt.Rectangle(0,0,680,1400));
		jp.add(pg,null);
		jp.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		jTabbedPane.insertTab(s, null, jp, null, n);
		jTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;
	}

}
