/*
 * Runs the whole form against a local HTTP process that answers NIF lookups. It checks that typing
 * a NIF in the company, partner or co-promoter tables fills the row from the service, that full
 * validation and full printing walk every page, and that a page prints its table headers without
 * being shown. The app is started once unless another class already did. stubs/ServicoADC.java is
 * launched on a free port before the first test and fmeComum.atend_pas is pointed at it before
 * each one, after fmeApp.novo() has reset the form.
 */
package fme;

import static fme.CopromotoresInvestimentoTest.separadores;
import static fme.FormularioTest.*;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Validar e imprimir tudo, e a importacao por NIF contra o servico substituto de stubs/ numa porta livre
public class FormularioInteiroTest {
    /**
     * Child JVM running the stub, kept so parar can destroy it.
     */
    static Process servico;
    static String endereco;

    /**
     * Port 0 lets the system pick an unused port; the socket closes on return so another process
     * can bind the port, and the same call gives an address where nothing listens.
     */
    static int porta_livre() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @BeforeClass
    public static void arrancar() throws Exception {
        // Skips start-up when another test class in this JVM has already filled CBData.
        if (CBData.Promotor == null) fmeApp.iniciar();
        int porta = porta_livre();
        // Runs the stub from source with the JVM of this test run, passing the port and the
        // company file; error output is merged so a start-up failure also reaches the reader
        // below.
        servico = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ServicoADC.java", "" + porta, "stubs/empresas.xml")
                .redirectErrorStream(true).start();
        // Blocks until the child prints its first line, which ServicoADC does only after its
        // server has started, so no request is sent too early.
        new BufferedReader(new InputStreamReader(servico.getInputStream())).readLine();   // ja a escutar
        endereco = "http://localhost:" + porta + "/";
    }

    @AfterClass
    public static void parar() {
        servico.destroy();
        fmeComum.ON = false;
    }

    @Before
    public void limpar() {
        // Set before every test because servicoParadoDeixaOFormularioComoEstava points it at a
        // dead port.
        fmeComum.atend_pas = endereco;
        // The reset runs with ON false; ON is set true afterwards so the test's own edits reach
        // the service.
        fmeComum.ON = false;
        fmeApp.novo();
        fmeComum.ON = true;
    }

    static void copromocao() {
        ((Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1")).getJCheckBox_Copromocao().doClick();
    }

    @Test
    public void nifNaListaDeEmpresasImportaOsDados() {
        // Going through celula fires the table's update handling, which asks the service for this
        // NIF and fills the row with the data the stub holds for it.
        celula(CBData.PME, "nif", 0, "501000003");
        assertEquals("Alfa Metalomecânica, Lda", CBData.PME.getColValue("design", 0));
        assertEquals("2", CBData.PME.getColValue("dimensao", 0));
        assertEquals("25110", CBData.PME.getColValue("cae", 0));
        assertEquals("25110|25620|33120", CBData.PME.getColValue("lst_cae", 0));
        assertEquals("1312", CBData.PME.getColValue("concelho", 0));
        // With one company in concelho 1312 the norte parameter is 100; PaginasProjetoTest gets
        // 66.67 with two of three.
        assertEquals("100", CBData.Params.getByName("norte").v);
    }

    @Test
    public void atualizarReimportaTodasAsLinhas() {
        // setColValue writes the model directly, so nothing is imported until the update button
        // handler runs, here with a null mouse event.
        CBData.PME.setColValue("nif", 0, "502000007");
        CBData.PME.setColValue("nif", 1, "503000000");
        ((Frame_PME) fmeApp.Paginas.getPage("PME")).jButton_Update_mouseClicked(null);
        assertEquals("Beta Têxteis, SA", CBData.PME.getColValue("design", 0));
        assertEquals("Gama Software, Lda", CBData.PME.getColValue("design", 1));
    }

    @Test
    public void nifNosSociosImportaONome() {
        celula(CBData.Socios, "nif", 0, "504000004");
        assertEquals("Delta Participações, SA", CBData.Socios.getColValue("design", 0));
    }

    @Test
    public void nifNaListaCoopImportaOCopromotor() throws Exception {
        copromocao();
        celula(CBData.ListaCoop, "nif", 0, "501000003");
        assertEquals("Alfa Metalomecânica, Lda", CBData.ListaCoop.getColValue("nome", 0));
        assertTrue(separadores("IdProm_3_N").getTitleAt(0).startsWith("2 - Alfa Met"));
        // Each co-promoter has its own CAE table in Lista_PromCae; index 0 is the first
        // co-promoter's, and its row 1 holds the second imported CAE.
        CBTabela_PromCae cae = (CBTabela_PromCae) CBData.ListaCoop.Lista_PromCae.elementAt(0);
        assertEquals("33120", cae.getColValue("cae", 1));
        assertEquals("20", cae.getColValue("perc", 1));
        assertEquals("1998-03-02", ((CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt(0)).getByName("dt_inicio_act").v);
        assertEquals("Delta Participações, SA", ((CBTabela_Socios) CBData.ListaCoop.Lista_Socios.elementAt(0)).getColValue("design", 0));
        // The import into ListaCoop leaves the promoter's own CAE table empty.
        assertEquals("", CBData.PromCae.getColValue("cae", 0));
    }

    @Test
    public void validarTudoReimportaEVaiAoCampoDoCopromotor() throws Exception {
        copromocao();
        celula(CBData.ListaCoop, "nif", 0, "501000003");
        CBData.ListaCoop.on_add_row();
        celula(CBData.ListaCoop, "nif", 1, "502000007");
        // Blanking the name lets the check after validar_tudo show that validation imports the row
        // again.
        CBData.ListaCoop.setColValue("nome", 1, "");
        CBRegisto_Contacto contacto = (CBRegisto_Contacto) CBData.ListaCoop.Lista_Contacto.elementAt(1);

        // One validation group per page, in page order.
        CHValid_Grp[] g = fmeApp.validar_tudo();
        assertEquals(fmeApp.Paginas.size(), g.length);
        assertEquals("Beta Têxteis, SA", CBData.ListaCoop.getColValue("nome", 1));

        Vector erros = new Vector();
        // Collects error messages of every group, passing i as the page index so each line records
        // its page.
        for (int i = 0; i < g.length; i++) fmeApp.listar(g[i], 'E', "", erros, null, i);
        fmeApp.Linha l = null;
        for (Object o : erros) {
            if (((fmeApp.Linha) o).owner == contacto) l = (fmeApp.Linha) o;
            // A message owned by the imported socios table would mean that import left the table
            // incomplete.
            assertNotSame(o.toString(), CBData.ListaCoop.Lista_Socios.elementAt(0), ((fmeApp.Linha) o).owner);   // socio importado completo
        }
        assertNotNull(erros.toString(), l);
        // localizar returns the field's component and also selects tab 1 of IdProm_1_N, the tab
        // matching elementAt(1).
        assertSame(contacto.getByName("contacto").comp(), fmeApp.localizar(l));
        assertEquals(fmeApp.Paginas.tags.indexOf("IdProm_1_N"), l.pagina);
        assertEquals(1, separadores("IdProm_1_N").getSelectedIndex());
    }

    @Test
    public void imprimirTudoPassaPorTodosOsSeparadores() {
        copromocao();
        CBData.ListaCoop.on_add_row();
        fmeApp.imprimir_tudo();
        assertEquals("menu", fmeApp.contexto);
    }

    @Test
    public void paginaForaDoEcraImprimeOsCabecalhosDasTabelas() {
        Frame_IdProm_3 p = (Frame_IdProm_3) fmeApp.Paginas.getPage("IdProm_3");
        // A fresh print handler started without scale or margins, so page coordinates match the
        // content pane offset by the imageable origin.
        p.print_handler = new CHPrint(p);
        p.print_handler.start();   // sem escala nem margens
        PageFormat pf = new PageFormat();
        // 800 pixels wide and one default page high; the white fill makes drawn text show up as
        // dark pixels.
        BufferedImage img = new BufferedImage(800, (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        p.print(g, pf, 0);
        JScrollPane sp = p.getJScrollPane_Socios();
        Rectangle r = SwingUtilities.convertRectangle(sp, sp.getColumnHeader().getBounds(), p.getContentPane());
        int escuros = 0;   // texto dos titulos das colunas
        // Counts pixels whose low byte, the blue channel, is below 100; white is 255 there, so
        // only drawn text or lines count.
        for (int x = r.x; x < r.x + r.width; x++)
            for (int y = r.y; y < r.y + r.height; y++)
                if ((img.getRGB(x + (int) pf.getImageableX(), y + (int) pf.getImageableY()) & 0xff) < 100) escuros++;
        assertTrue(r + " " + escuros, escuros > 100);
    }

    @Test
    public void servicoParadoDeixaOFormularioComoEstava() throws Exception {
        // Nothing listens on this freshly freed port, so each lookup fails.
        fmeComum.atend_pas = "http://localhost:" + porta_livre() + "/";
        celula(CBData.PME, "nif", 0, "501000003");
        assertEquals("501000003", CBData.PME.getColValue("nif", 0));
        // A failed lookup keeps the typed NIF and leaves the other cells empty.
        assertEquals("", CBData.PME.getColValue("design", 0));
        celula(CBData.Socios, "nif", 0, "504000004");
        assertEquals("", CBData.Socios.getColValue("design", 0));
    }
}
