/*
 * Drives the form through the app's own start-up and its Swing components: page creation,
 * character counters, district and concelho filtering, the CAE table, required-field validation,
 * clearing a page and save-then-open round trips. fmeApp.iniciar runs once for the class and
 * fmeApp.novo before each test, so every test starts from an empty form. The static helpers feed
 * input to components the way a user would and are imported by the other test classes, which rely
 * on that input reaching the same listeners and handlers.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Os trabalhos do formulario, pelo arranque do proprio programa (fmeApp.iniciar: config, tabelas, paginas, CBData)
public class FormularioTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        fmeApp.iniciar();
    }

    @Before
    public void limpar() {
        fmeApp.novo();
    }

    static Frame_IdProm_1 idProm1() {
        return (Frame_IdProm_1) fmeApp.Paginas.getPage("IdProm_1");
    }

    /**
     * postActionEvent runs the field's action listeners as pressing Enter would, so the text
     * reaches its record.
     */
    static void escrever(JTextField f, String s) {
        f.setText(s);
        f.postActionEvent();
    }

    // escreve numa area de texto como o utilizador (a tecla notifica o registo)
    static void teclar(JTextArea a, String s) {
        a.setText(s);
        // The key sent does not matter: the counters below show the listener reads the whole text,
        // five characters giving 9995 of 10000.
        for (KeyListener l : a.getKeyListeners()) l.keyReleased(new KeyEvent(a, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
    }

    // escreve numa celula como o utilizador (pela JTable: validacao e on_update)
    static void celula(CBTabela t, String col, int row, String v) {
        // getColIndex gives the model column and handler.vista turns it into the view column that
        // setValueAt expects; the value then passes through validation and on_update.
        t.handler.setValueAt(v, row, t.handler.vista(t.getColIndex(col)));
    }

    static Vector mensagens(CHValid_Grp g, char tipo) {
        Vector v = new Vector();
        // Page index 0 and an empty prefix; only messages of the given type are added.
        fmeApp.listar(g, tipo, "", v, null, 0);
        return v;
    }

    @Test
    public void arranqueCriaAsPaginasDaListaEOsSeusBlocos() {
        // No page is named Pagina_17, so getPage returns null for it.
        assertTrue(fmeApp.Paginas.getPage("TxtAccoesConj3") instanceof Frame_Accoes);
        assertNull(fmeApp.Paginas.getPage("Pagina_17"));
        assertEquals("3 - Identificação do Promotor", fmeApp.Paginas.getCaption("IdProm_1"));
        assertTrue(CBData.Promotor.started && CBData.PromCae.started && CBData.CritSelD1.started);
        // get_titulo drops the numbered prefix: "3 - Identificação do Promotor" becomes
        // "Identificação do Promotor".
        assertEquals("Identificação do Promotor", _lib.get_titulo(fmeApp.Paginas.getCaption("IdProm_1")));
    }

    @Test
    public void escreverMoveOsContadores() {
        Frame_Accoes p = (Frame_Accoes) fmeApp.Paginas.getPage("TxtAccoesConj2");
        teclar(p.getJTextArea_Txt1(), "abcde");
        // The counter shows remaining over limit: 10000 - 5 = 9995.
        assertEquals("9995/10000", p.jLabel_Count1.getText());
        Frame_CriteriosSelecao a = (Frame_CriteriosSelecao) fmeApp.Paginas.getPage("CriteriosSelecao");
        teclar(a.jTextArea_Txt_1, "xy");
        // The criteria text has a limit of 3000: 3000 - 2 = 2998.
        assertEquals("2998/3000", a.jLabel_Count_1.getText());
    }

    @Test
    public void distritoFiltraOsConcelhos() {
        JComboBox d = idProm1().getJComboBox_CDistrito(), c = idProm1().getJComboBox_CConcelho();
        int todos = c.getItemCount();
        // Selecting by design stores the district code 13 in the contact record and narrows the
        // concelho list.
        d.setSelectedItem(CTabelas.Distritos.getDesign("13"));
        assertEquals("13", CBData.Contacto.getByName("distrito").v);
        assertTrue(c.getItemCount() > 1 && c.getItemCount() < todos);
        // Item 0 is skipped; every other item maps back through lookup to a code starting with 13.
        for (int i = 1; i < c.getItemCount(); i++)
            assertTrue(CTabelas.Concelhos.lookup(1, (String) c.getItemAt(i), 0).startsWith("13"));
        c.setSelectedIndex(1);
        assertTrue(CBData.Contacto.getByName("concelho").v.startsWith("13"));
    }

    @Test
    public void tabelaDeCaeTraduzCodigoEValidaOsCemPorCento() {
        CHTabela h = CBData.PromCae.handler;
        // View columns 0 and 2 are the CAE code and its percentage; setting the code fills cae_d
        // with the code's design.
        h.setValueAt("10711", 0, 0);
        h.setValueAt("60", 0, 2);
        assertEquals(CTabelas.Cae.getDesign("10711"), CBData.PromCae.getColValue("cae_d", 0));
        assertFalse(CBData.PromCae.getColValue("cae_d", 0).isEmpty());
        h.setValueAt("120", 1, 2);   // percentagem invalida: nao fica
        assertEquals("", CBData.PromCae.getColValue("perc", 1));
        h.setValueAt("30", 2, 2);    // % sem CAE
        // 60 and 30 add to 90, not 100, so the table reports both the total and row 3, which has a
        // percentage but no CAE.
        Vector e = mensagens(CBData.PromCae.validar(null, ""), 'E');
        assertTrue(e.toString(), e.toString().contains("100% da atividade"));
        assertTrue(e.toString(), e.toString().contains("Linha 3 incompleta: CAE - Preenchimento obrigatório"));
    }

    @Test
    public void validarListaOsCamposObrigatorios() {
        Vector e = mensagens(idProm1().validar_pg(), 'E');
        assertTrue(e.toString(), e.toString().contains("Nome - Preenchimento obrigatório"));
        escrever(idProm1().getJTextField_Nome(), "Empresa Exemplo, Lda");
        e = mensagens(idProm1().validar_pg(), 'E');
        assertFalse(e.toString(), e.toString().contains("Nome - "));
    }

    @Test
    public void limparEsvaziaAPagina() {
        escrever(idProm1().getJTextField_Nome(), "Empresa Exemplo, Lda");
        CBData.PromCae.handler.setValueAt("10711", 0, 0);
        fmeApp.contexto = "toolbar";
        idProm1().clear_page();
        assertEquals("", idProm1().getJTextField_Nome().getText());
        // Clearing empties the promoter record and its CAE table, not only the fields on screen.
        assertTrue(CBData.Promotor.isEmpty() && CBData.PromCae.isEmpty());
    }

    @Test
    public void guardarEAbrirRepoemOsValores() throws Exception {
        escrever(idProm1().getJTextField_NIF(), "500000000");
        // The ampersand and angle brackets check that these characters come back unchanged after
        // save and open.
        escrever(idProm1().getJTextField_Nome(), "Têxteis & Filhos <Norte>");
        idProm1().getJCheckBox_CSim().doClick();
        idProm1().getJComboBox_CDistrito().setSelectedItem(CTabelas.Distritos.getDesign("03"));
        // Index 2 of the list filtered by district 03; its code is read from the record for the
        // comparison after reopening.
        idProm1().getJComboBox_CConcelho().setSelectedIndex(2);
        String concelho = CBData.Contacto.getByName("concelho").v;
        CBData.PromCae.handler.setValueAt("10711", 1, 0);
        CBData.PromCae.handler.setValueAt("100", 1, 2);
        ((Frame_Accoes) fmeApp.Paginas.getPage("TxtAccoesConj4")).getJTextArea_Txt2().setText("linha 1\nlinha 2");

        // Temporary .i20 file, deleted when the JVM exits.
        File f = File.createTempFile("fme", ".i20");
        f.deleteOnExit();
        fmeApp.guardar(f);
        // Opening replaces the form with the file's contents; the checks below read both the
        // records and the components shown from them.
        fmeApp.abrir(f);

        assertEquals("500000000", idProm1().getJTextField_NIF().getText());
        assertEquals("Têxteis & Filhos <Norte>", CBData.Promotor.getByName("nome").v);
        assertEquals("S", CBData.Contacto.getByName("contacto").v);
        assertTrue(idProm1().getJCheckBox_CSim().isSelected());
        assertEquals(concelho, CBData.Contacto.getByName("concelho").v);
        assertEquals(CTabelas.Concelhos.getDesign(concelho), idProm1().getJComboBox_CConcelho().getSelectedItem());
        assertEquals("10711", CBData.PromCae.getColValue("cae", 1));
        assertEquals("100", CBData.PromCae.getColValue("perc", 1));
        assertEquals("linha 1\nlinha 2", CBData.TxtAccoesConj4.getByName("texto2").v);
        // After opening a file saved by this build, vs_old holds the running version.
        assertEquals(fmeApp.versao, CBData.vs_old);
    }

    @Test
    public void documento1AplicavelContinuaAoAbrir() throws Exception {
        Frame_Uploads p = (Frame_Uploads) fmeApp.Paginas.getPage("Uploads");
        // Answering Sim for 1_e and Nao for 1_a marks document 1 as applicable.
        p.jCheckBox_Sim_1_e.doClick();
        p.jCheckBox_Nao_1_a.doClick();
        assertTrue(p.jCheckBox_Aplicavel_1.isSelected());
        File f = File.createTempFile("fme", ".i20");
        f.deleteOnExit();
        fmeApp.guardar(f);
        fmeApp.abrir(f);
        assertEquals("S", CBData.ContPubl.getByName("cp_01_e").v);
        // The applicable box is still ticked after the file is opened.
        assertTrue(p.jCheckBox_Aplicavel_1.isSelected());
    }
}
