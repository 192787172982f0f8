/*
 * Application entry point and main window. iniciar must run first: it loads configuration and
 * lookup tables, builds each configured page by class name, registers it in Paginas in
 * configuration order, then creates the data blocks with CBData.criar. The window lists page
 * captions on the left and shows the selected page as an internal frame on the right. Menu actions
 * cover every page, toolbar buttons act on the current one, and the static contexto records which
 * of the two started the action. Validation results become a list whose message lines jump to the
 * field or table cell concerned.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

// Programa principal: configuracao, tabelas, paginas, dados e a janela
public class fmeApp extends JFrame {
    private static final long serialVersionUID = 1L;
    static int width = 700;                 // largura para que as paginas estao desenhadas
    static String contexto = "";            // "toolbar": a acao e so sobre a pagina atual
    static String versao = "2.00";
    static Lista Paginas = new Lista();

    // lista de paginas: tag, caption e a pagina
    static class Lista {
        /**
         * Three parallel vectors: position i in tags, captions and paginas describes the same
         * page, so every addition goes to all three in the same order.
         */
        Vector tags = new Vector(), captions = new Vector(), paginas = new Vector();

        JInternalFrame getPage(String tag) {
            // An unknown tag gives null here, while getCaption(String) falls back to the tag
            // itself.
            int i = tags.indexOf(tag);
            return i < 0 ? null : (JInternalFrame) paginas.elementAt(i);
        }

        String getCaption(String tag) {
            int i = tags.indexOf(tag);
            return i < 0 ? tag : (String) captions.elementAt(i);
        }

        String getCaption(int i) {
            // Out-of-range indices give an empty caption instead of throwing.
            return i >= 0 && i < captions.size() ? (String) captions.elementAt(i) : "";
        }

        int size() {
            return tags.size();
        }
    }

    // cria tudo o que o formulario tem, sem mostrar a janela
    static void iniciar() throws Exception {
        CParseConfig.load();
        // A missing atend_pas key becomes an empty string, and ON is true only when the key holds
        // non-empty text.
        fmeComum.atend_pas = CParseConfig.hconfig.get("atend_pas") == null ? "" : (String) CParseConfig.hconfig.get("atend_pas");
        fmeComum.ON = fmeComum.atend_pas.length() > 0;
        CTabelas.load();
        // A fresh list means a second call does not append the pages twice.
        Paginas = new Lista();
        for (int i = 0; i < CParseConfig.paginas.size(); i++) {
            Object[] p = (Object[]) CParseConfig.paginas.elementAt(i);
            // Each configuration entry holds the tag, the class name without the "fme." prefix,
            // the caption and a parameter map. The class needs a no-argument constructor, must be
            // a JInternalFrame, and must implement Pagina_Base.
            JInternalFrame pg = (JInternalFrame) Class.forName("fme." + p[1]).getDeclaredConstructor().newInstance();
            ((Pagina_Base) pg).set_params((String) p[0], (HashMap) p[3]);
            Paginas.tags.add(p[0]);
            Paginas.captions.add(p[2]);
            Paginas.paginas.add(pg);
        }
        // Runs last, once every page is built and registered.
        CBData.criar();
    }

    // Novo: limpa todas as paginas
    static void novo() {
        // contexto is set to "menu" so that each page's clear_page sees a whole-form action.
        contexto = "menu";
        for (int i = 0; i < Paginas.size(); i++) ((Pagina_Base) Paginas.paginas.elementAt(i)).clear_page();
    }

    static void guardar(File f) throws Exception {
        // The form is serialized to a string before the file is opened, so a failing CBData.xml
        // leaves the target untouched. The text is written as UTF-8, and the writer is closed even
        // if writing fails.
        String xml = CBData.xml();
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        try { w.write(xml); } finally { w.close(); }
    }

    static void abrir(File f) throws Exception {
        // Every page is cleared before reading, so values absent from the file do not survive from
        // the previous form.
        novo();
        InputStream in = new FileInputStream(f);
        try { CBData.ler(in); } finally { in.close(); }
    }

    // uma linha da lista de validacao; nas mensagens, o bloco e a pagina de onde vem
    static class Linha {
        /**
         * Group title lines carry null owner and msg. pagina is the index into Paginas that
         * ir_para selects.
         */
        String texto;
        XMLDataHandler owner;
        CHValid_Msg msg;
        int pagina;

        public String toString() {
            return texto;
        }
    }

    // linhas de um resultado de validacao: titulos dos grupos e mensagens do tipo dado ('E' ou 'W')
    static void listar(CHValid_Grp g, char type, String margem, Vector linhas, XMLDataHandler owner, int pagina) {
        // Null groups, and groups whose count for this type is zero, are skipped together with
        // their title.
        if (g == null || g.count(type) == 0) return;
        // A group's own owner replaces the inherited one, so nested messages point at the nearest
        // enclosing group that has an owner.
        if (g.owner != null) owner = g.owner;
        linhas.add(linha(margem + g.titulo, null, null, pagina));
        for (int i = 0; i < g.msgs.size(); i++) {
            CHValid_Msg m = (CHValid_Msg) g.msgs.elementAt(i);
            // Messages sit four spaces under their group title, and each nested group adds two
            // spaces to the margin. For example, an error in a subgroup of "Projeto" appears as "
            // Sub" and then "      msg".
            if (m.type == type) linhas.add(linha(margem + "    " + m, owner, m, pagina));
        }
        for (int i = 0; i < g.grps.size(); i++) listar((CHValid_Grp) g.grps.elementAt(i), type, margem + "  ", linhas, owner, pagina);
    }

    static Linha linha(String texto, XMLDataHandler owner, CHValid_Msg m, int pagina) {
        Linha l = new Linha();
        l.texto = texto;
        l.owner = owner;
        l.msg = m;
        l.pagina = pagina;
        return l;
    }

    // Validar tudo: as paginas pela ordem da lista, com todos os copromotores
    static CHValid_Grp[] validar_tudo() {
        contexto = "menu";
        if (CBData.ListaCoop.started) CBData.ListaCoop.update_dados_adc();   // copromotores atualizados primeiro
        CHValid_Grp[] grupos = new CHValid_Grp[Paginas.size()];
        // The result array is indexed like Paginas; mostrar_validacao relies on this to record
        // each message's page.
        for (int i = 0; i < grupos.length; i++) grupos[i] = ((Pagina_Base) Paginas.paginas.elementAt(i)).validar_pg();
        return grupos;
    }

    // Imprimir tudo: cada pagina, com todos os separadores dos copromotores
    static void imprimir_tudo() {
        contexto = "menu";
        for (int i = 0; i < Paginas.size(); i++) ((Pagina_Base) Paginas.paginas.elementAt(i)).print_page();
    }

    // campo ou tabela de uma mensagem: escolhe a linha da tabela e o separador do copromotor, e acerta a pagina
    static Component localizar(Linha l) {
        Component c = null;
        // A record message finds its field by tag. If the tag is not in the record, c stays null.
        if (l.owner instanceof CBRegisto && ((CBRegisto) l.owner).getByName(l.msg.tag) != null)
            c = ((CBRegisto) l.owner).getByName(l.msg.tag).comp();
        if (l.owner instanceof CBTabela && ((CBTabela) l.owner).handler != null) {
            JTable j = ((CBTabela) l.owner).handler.j;
            // The message column is converted to view order, and a negative result falls back to
            // the first column. The row is selected only when it exists in the table.
            int col = Math.max(0, ((CBTabela) l.owner).handler.vista(l.msg.col));
            if (l.msg.row >= 0 && l.msg.row < j.getRowCount()) j.changeSelection(l.msg.row, col, false, false);
            c = j;
        }
        // Walking up the ancestors selects every enclosing tab, such as a co-promoter tab. The
        // walk stops at the page frame, whose index overwrites l.pagina.
        for (Component p = c; p != null; p = p.getParent()) {
            if (p.getParent() instanceof JTabbedPane) ((JTabbedPane) p.getParent()).setSelectedComponent(p);
            if (Paginas.paginas.contains(p)) {
                l.pagina = Paginas.paginas.indexOf(p);
                break;
            }
        }
        return c;
    }

    // ------------------------------------------------------------------ janela
    JList lista;
    JDesktopPane desktop = new JDesktopPane();
    JScrollPane scroll = new JScrollPane(desktop);
    JInternalFrame atual;
    File ficheiro;

    fmeApp() {
        super(fmeComum.title);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // The list shows the captions in Paginas order, so a selected index is also an index into
        // Paginas.paginas.
        lista = new JList(Paginas.captions);
        lista.setFont(fmeComum.letra);
        lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lista.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Adjusting events and cleared selections are ignored, so the page is shown once
                // per choice.
                if (!e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0)
                    mostrar((JInternalFrame) Paginas.paginas.elementAt(lista.getSelectedIndex()));
            }
        });
        scroll.getVerticalScrollBar().setUnitIncrement(18);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(lista), scroll);
        split.setDividerLocation(260);

        JToolBar tb = new JToolBar();
        tb.setFloatable(false);
        tb.add(botao("Validar", new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                contexto = "toolbar";
                CHValid_Grp[] g = new CHValid_Grp[Paginas.size()];
                // Only the current page's slot is filled. The other entries stay null, and listar
                // skips null groups.
                g[Paginas.paginas.indexOf(atual)] = ((Pagina_Base) atual).validar_pg();
                mostrar_validacao(g);
            }
        }));
        tb.add(botao("Imprimir", new ActionListener() {
            public void actionPerformed(ActionEvent e) { contexto = "toolbar"; ((Pagina_Base) atual).print_page(); }
        }));
        tb.add(botao("Limpar", new ActionListener() {
            public void actionPerformed(ActionEvent e) { contexto = "toolbar"; ((Pagina_Base) atual).clear_page(); }
        }));

        JMenu m = new JMenu("Ficheiro");
        m.add(item("Novo", new ActionListener() {
            // With no file, the next file chooser opens at its default directory.
            public void actionPerformed(ActionEvent e) { novo(); ficheiro = null; }
        }));
        m.add(item("Abrir...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { abrir_ficheiro(); }
        }));
        m.add(item("Guardar...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { guardar_ficheiro(); }
        }));
        m.addSeparator();
        m.add(item("Validar tudo", new ActionListener() {
            public void actionPerformed(ActionEvent e) { mostrar_validacao(validar_tudo()); }
        }));
        m.add(item("Imprimir tudo", new ActionListener() {
            public void actionPerformed(ActionEvent e) { imprimir_tudo(); }
        }));
        m.addSeparator();
        m.add(item("Sair", new ActionListener() {
            public void actionPerformed(ActionEvent e) { System.exit(0); }
        }));
        JMenuBar mb = new JMenuBar();
        mb.add(m);
        setJMenuBar(mb);

        getContentPane().add(tb, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        setSize(new Dimension(1000, 750));
        // Selecting the first caption shows its page and sets atual, which the toolbar buttons act
        // on.
        lista.setSelectedIndex(0);
    }

    JButton botao(String s, ActionListener a) {
        JButton b = new JButton(s);
        b.addActionListener(a);
        return b;
    }

    JMenuItem item(String s, ActionListener a) {
        JMenuItem i = new JMenuItem(s);
        i.addActionListener(a);
        return i;
    }

    // mostra uma pagina na area de trabalho (o tamanho e lido agora: as paginas mudam de tamanho)
    void mostrar(JInternalFrame pg) {
        // Only one page sits in the desktop at a time. Its size is read before it is added, its
        // title pane is removed under the basic internal frame UI, and the desktop's preferred
        // size follows the page so the scroll pane can scroll over all of it.
        desktop.removeAll();
        Dimension d = pg.getSize();
        if (pg.getUI() instanceof BasicInternalFrameUI) ((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
        desktop.add(pg);
        pg.setBounds(0, 0, d.width, d.height);
        pg.setVisible(true);
        desktop.setPreferredSize(d);
        desktop.revalidate();
        desktop.repaint();
        atual = pg;
        // The scroll reset is deferred so that it runs after the new layout, bringing the view
        // back to the top-left corner.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() { scroll.getViewport().setViewPosition(new java.awt.Point(0, 0)); }
        });
    }

    // lista de erros e avisos; escolher uma mensagem mostra a sua pagina e poe o cursor no campo
    void mostrar_validacao(CHValid_Grp[] grupos) {
        // Errors and warnings are gathered separately so that all errors come first. Warnings
        // follow a blank line and an "AVISOS" heading, and with no errors the list starts with
        // "Sem erros.".
        Vector linhas = new Vector();
        Vector avisos = new Vector();
        for (int i = 0; i < grupos.length; i++) {
            listar(grupos[i], 'E', "", linhas, null, i);
            listar(grupos[i], 'W', "", avisos, null, i);
        }
        if (linhas.size() == 0) linhas.add("Sem erros.");
        if (avisos.size() > 0) {
            linhas.add(" ");
            linhas.add("AVISOS");
            linhas.addAll(avisos);
        }
        final JList l = new JList(linhas);
        l.setFont(fmeComum.letra);
        l.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Only message lines react. Group titles, headings and plain strings carry no msg
                // and are ignored.
                if (!e.getValueIsAdjusting() && l.getSelectedValue() instanceof Linha && ((Linha) l.getSelectedValue()).msg != null)
                    ir_para((Linha) l.getSelectedValue());
            }
        });
        JScrollPane sp = new JScrollPane(l);
        sp.setPreferredSize(new Dimension(700, 400));
        JDialog d = new JOptionPane(sp, JOptionPane.PLAIN_MESSAGE).createDialog(this, "Validação");
        // The dialog is non-modal, so the form can still be edited while the list stays open.
        d.setModal(false);
        d.setVisible(true);
    }

    void ir_para(Linha l) {
        final Component c = localizar(l);
        // The page is selected after localizar has updated l.pagina. Scrolling and focus wait
        // until the shown page has been laid out.
        lista.setSelectedIndex(l.pagina);
        if (c == null) return;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ((JComponent) c).scrollRectToVisible(new Rectangle(0, 0, c.getWidth(), c.getHeight()));
                c.requestFocusInWindow();
            }
        });
    }

    JFileChooser escolher() {
        JFileChooser fc = new JFileChooser(ficheiro);
        String ext = (String) CParseConfig.hconfig.get("extensao");
        // Files with the configured extension and .xml files are both offered.
        fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*." + ext + ")", ext, "xml"));
        return fc;
    }

    void abrir_ficheiro() {
        JFileChooser fc = escolher();
        if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
        try {
            abrir(fc.getSelectedFile());
            // ficheiro changes only after reading succeeds, and the current page is shown again
            // with its reloaded data and size.
            ficheiro = fc.getSelectedFile();
            mostrar(atual);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Não foi possível abrir o ficheiro:\n" + ex, "Abrir", JOptionPane.ERROR_MESSAGE);
        }
    }

    void guardar_ficheiro() {
        JFileChooser fc = escolher();
        if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return;
        File f = fc.getSelectedFile();
        String ext = "." + CParseConfig.hconfig.get("extensao");
        // The configured extension is added only when the chosen name has no dot. "proj" gains the
        // extension, while "proj.v2" is kept as is.
        if (f.getName().indexOf('.') < 0) f = new File(f.getPath() + ext);
        try {
            guardar(f);
            ficheiro = f;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Não foi possível guardar o ficheiro:\n" + ex, "Guardar", JOptionPane.ERROR_MESSAGE);
        }
    }

    public static void main(String[] args) throws Exception {
        // The form is built before any window exists, and the frame is then created on the event
        // thread.
        iniciar();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() { new fmeApp().setVisible(true); }
        });
    }
}
