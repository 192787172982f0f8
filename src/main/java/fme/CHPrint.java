/*
 * Prints an internal frame as one or more sheets. start resets the job, the page format and all
 * settings. Callers then set orientation, the width to fit, margins and texts before print_page
 * opens the print dialog. print scales the frame so that largura fills the imageable width, draws
 * the header and three footers, and renders one vertical slice of the content pane per sheet. When
 * dx_expand is set, it first widens scroll panes whose tables overflow, and restores their bounds
 * afterwards. page is cast to Printable, so the frame class must implement it.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.HashMap;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

// Impressao de uma pagina: escala, margens, cabecalho, rodapes e divisao vertical em folhas
class CHPrint {
	JInternalFrame page;
	PrinterJob job;
	PageFormat pf;
	int largura = 0;                                   // largura (px) a ajustar a largura da folha
	int dx_expand, margem_x, margem_y;
	String header, footer_medida, footer_pag, footer_promotor;
	HashMap<Component, Rectangle> alargados = new HashMap<Component, Rectangle>();

	CHPrint(JInternalFrame page) {
		this.page = page;
	}

	// novo trabalho de impressao (retrato), sem escala, margens nem textos
	void start() {
		// In a headless environment there is no job: a default PageFormat is used and print_page
		// does nothing.
		job = GraphicsEnvironment.isHeadless() ? null : PrinterJob.getPrinterJob();
		pf = job == null ? new PageFormat() : job.defaultPage();
		largura = dx_expand = margem_x = margem_y = 0;
		header = footer_medida = footer_pag = footer_promotor = "";
	}

	void setOrientation(int o) {
		pf.setOrientation(o);
	}

	void scaleToWidth(int w) {
		largura = w;
	}

	void print_page() {
		if (job == null) return;
		job.setPrintable((Printable) page, pf);
		// Cancelling the dialog returns without printing.
		if (!job.printDialog()) return;
		try {
			job.print();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(page, "Erro na impressão: " + e.getMessage());
		}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		Graphics2D g2 = (Graphics2D) g.create();
		double W = pf.getImageableWidth(), H = pf.getImageableHeight();
		// With an imageable width of 540 and largura 900, s = 0.6. A largura of 0 prints at 1:1.
		double s = largura > 0 ? W / largura : 1;
		// The bottom 16 units of the sheet are kept for the footer.
		double topo = margem_y * s, fundo = H - 16;
		int alt = (int) ((fundo - topo) / s);                 // altura (px) de pagina por folha
		// alt is in frame pixels. With fundo - topo = 720 and s = 0.6, alt is 1200, and a frame
		// 2500 high needs (2500 + 1199) / 1200 = 3 sheets (ceiling division).
		int n = Math.max(1, (page.getSize().height + alt - 1) / alt);
		if (pageIndex >= n) { g2.dispose(); return Printable.NO_SUCH_PAGE; }
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setColor(java.awt.Color.BLACK);
		g2.setFont(fmeComum.letra_bold.deriveFont(10f));
		g2.drawString(header == null ? "" : header, (int) (margem_x * s), 12);
		g2.setFont(fmeComum.letra.deriveFont(7f));
		// The sheet counter "(i/n)" is added only when there is more than one sheet.
		String pag = (footer_pag == null ? "" : footer_pag) + (n > 1 ? " (" + (pageIndex + 1) + "/" + n + ")" : "");
		// Footers sit 4 units above the bottom, with a rule 10 units above them. They are drawn
		// left, centred and right-aligned.
		int y = (int) H - 4, wp = g2.getFontMetrics().stringWidth(pag);
		String prom = footer_promotor == null ? "" : footer_promotor;
		g2.drawString(footer_medida == null ? "" : footer_medida, 0, y);
		g2.drawString(prom, (int) (W - g2.getFontMetrics().stringWidth(prom)) / 2, y);
		g2.drawString(pag, (int) W - wp, y);
		g2.drawLine(0, y - 10, (int) W, y - 10);
		// conteudo: fatia vertical da pagina
		Container cp = page.getContentPane();
		// The order matters: offset by the margins in paper units, then scale, then shift up by
		// the slices already printed. The clip keeps only this sheet's slice, widened by
		// dx_expand.
		g2.translate(margem_x * s, topo);
		g2.scale(s, s);
		g2.translate(0, -pageIndex * alt);
		g2.clipRect(0, pageIndex * alt, Math.max(cp.getWidth(), page.getSize().width) + dx_expand, alt);
		boolean fora = !page.isDisplayable();   // pagina fora do ecra: sem peer, validate nao faz nada e as tabelas ficam sem cabecalho
		if (fora) {
			// The temporary peer is removed again after printing, so the frame is left as it was
			// found.
			page.getRootPane().addNotify();
			page.doLayout();
			page.getRootPane().validate();
		}
		if (dx_expand > 0) alargar(cp, cp);
		cp.validate();
		cp.printAll(g2);
		// Restores the original bounds of every widened component, so the screen layout is
		// unchanged after each sheet. alargar runs again on the next sheet.
		for (Component k : alargados.keySet()) {
			k.setBounds(alargados.get(k));
			k.doLayout();
		}
		// Cleared so the next sheet records fresh original bounds.
		alargados.clear();
		cp.validate();
		if (fora) page.getRootPane().removeNotify();
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}

	// alarga em dx_expand as tabelas mais largas que o seu scroll e os respetivos contentores
	void alargar(Container c, Container cp) {
		for (Component k : c.getComponents()) {
			// A scroll pane counts as overflowing when its view is wider than its viewport.
			if (k instanceof JScrollPane && ((JScrollPane) k).getViewport().getViewSize().width > ((JScrollPane) k).getViewport().getWidth()) {
				// Walks up from the scroll pane to cp, widening each ancestor only once and
				// keeping its first bounds for restoring. cp itself is widened before the loop
				// stops.
				for (Component p = k; p != null; p = p.getParent()) {
					if (!alargados.containsKey(p)) {
						alargados.put(p, p.getBounds());
						p.setSize(p.getWidth() + dx_expand, p.getHeight());
						p.doLayout();
					}
					if (p == cp) break;
				}
			} else if (k instanceof Container) alargar((Container) k, cp);
		}
	}
}
