/*
 * JUnit tests drive the statically built form through its public hooks. They cover the co-promoter
 * list with its per-promoter tabs on each *_N page, and the investment tables with their
 * cross-table lookups. The form is built once per JVM and cleared before every test, so each test
 * starts from an empty form. Helpers such as escrever, celula, teclar, mensagens and idProm1 come
 * from the static import of FormularioTest.
 */
package fme;

import static fme.FormularioTest.*;
import static org.junit.Assert.*;

import java.awt.HeadlessException;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Copromotores (ListaCoop e as paginas *_N) e paginas de investimento (Feiras, PME, QInv, QuadrosTecn, Criterios C)
public class CopromotoresInvestimentoTest {
    static final String[] PAGINAS_N = {"IdProm_1_N", "IdProm_3_N", "TxtEvolucao_N", "TxtProdutos_N", "Uploads_N", "Balanco_SNC_N", "DR_SNC_N"};

    @BeforeClass
    public static void arrancar() throws Exception {
        // Building only when CBData.Promotor is null lets this class reuse a form already built in
        // the same JVM. ON is then forced off so that no test goes through the NIF import service.
        if (CBData.Promotor == null) fmeApp.iniciar();
        fmeComum.ON = false;
    }

    @Before
    public void limpar() {
        // novo clears every page before each test.
        fmeApp.novo();
    }

    static JTabbedPane separadores(String tag) throws Exception {
        Object p = fmeApp.Paginas.getPage(tag);
        // The tab pane is read by reflection from a public field named jTabbedPane, so each *_N
        // page class must expose that field.
        return (JTabbedPane) p.getClass().getField("jTabbedPane").get(p);
    }

    // tres copromotores, com o nome como a importacao o escreve
    static void tresCopromotores() {
        // The candidacy year is entered and co-promotion ticked first. Row 0 already exists, so
        // only rows 1 and 2 are appended.
        escrever(((Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1")).getJTextField_AnoCand(), "2025");
        ((Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1")).getJCheckBox_Copromocao().doClick();
        String[][] c = {{"501000003", "Alfa"}, {"502000007", "Beta"}, {"503000000", "Gama"}};
        for (int i = 0; i < 3; i++) {
            if (i > 0) CBData.ListaCoop.on_add_row();
            celula(CBData.ListaCoop, "nif", i, c[i][0]);
            // The name is set directly and on_update is called after it, without going through the
            // cell editor.
            CBData.ListaCoop.setColValue("nome", i, c[i][1]);
            CBData.ListaCoop.on_update("nome", i, c[i][1]);
        }
    }

    static CBRegisto_Texto1B_1 evolucao(int i) {
        return (CBRegisto_Texto1B_1) CBData.ListaCoop.Lista_TxtEvolucao.elementAt(i);
    }

    @Test
    public void cadaCopromotorTemOSeuSeparadorEmCadaPagina() throws Exception {
        tresCopromotores();
        for (String t : PAGINAS_N) {
            // The third co-promoter is titled "4 - Gama", so co-promoter numbers start at 2; "1"
            // is the promoter, as the empresas combo shows later.
            assertEquals(t, 3, separadores(t).getTabCount());
            assertEquals(t, "4 - Gama", separadores(t).getTitleAt(2));
        }
        // Typing in Beta's text area fills only Beta's record at index 1 and leaves Gama's empty.
        teclar(evolucao(1).P.getJTextArea_Txt(), "Beta cresceu");
        assertEquals("Beta cresceu", evolucao(1).getByName("texto").v);
        assertEquals("", evolucao(2).getByName("texto").v);
        // Choosing row 2 in the list selects the matching tab on the pages.
        CBData.ListaCoop.on_row(2);
        assertEquals(2, separadores("Uploads_N").getSelectedIndex());
    }

    @Test
    public void autonomiaFinanceiraDoCopromotorValidadaELimpa() {
        tresCopromotores();
        CBRegisto_AutoFin af = (CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(1);
        // Marking an interim balance for Beta makes its assets field required, and a menu
        // validation of IdProm_3_N reports it.
        af.getByName("bal_intercalar").setStringValue("S");
        Pagina_Base p = (Pagina_Base) fmeApp.Paginas.getPage("IdProm_3_N");
        fmeApp.contexto = "menu";
        String s = mensagens(p.validar_pg(), 'E').toString();
        assertTrue(s, s.contains("Se há Balanço Intercalar: Ativo - Preenchimento obrigatório"));
        // With contexto "toolbar" and row 1 selected, clearing the page must empty Beta's record.
        CBData.ListaCoop.on_row(1);
        fmeApp.contexto = "toolbar";
        p.clear_page();
        assertTrue(af.isEmpty());
    }

    @Test
    public void apagarOCopromotorDoMeioRenumeraOsSeparadores() throws Exception {
        tresCopromotores();
        teclar(evolucao(2).P.getJTextArea_Txt(), "texto da Gama");
        CBData.ListaCoop.handler.j.setRowSelectionInterval(1, 1);
        // Deleting Beta in row 1 leaves two tabs. Gama is renumbered from 4 to 3 in both the tab
        // title and n_ordem, and its text moves with it to index 1.
        assertTrue(CBData.ListaCoop.del_ins_ok("Apagar") && CBData.ListaCoop.on_del_row());
        for (String t : PAGINAS_N) assertEquals(t, 2, separadores(t).getTabCount());
        assertEquals("3 - Gama", separadores("TxtProdutos_N").getTitleAt(1));
        assertEquals("3", CBData.ListaCoop.getColValue("n_ordem", 1));
        assertEquals("texto da Gama", evolucao(1).getByName("texto").v);
    }

    @Test
    public void validarNoSeparadorNomeiaOCopromotor() {
        tresCopromotores();
        CBData.ListaCoop.on_row(1);
        // From the toolbar with row 1 selected, messages must name Beta as co-promoter 3 and never
        // Gama as 4.
        fmeApp.contexto = "toolbar";
        String s = mensagens(((Pagina_Base) fmeApp.Paginas.getPage("IdProm_1_N")).validar_pg(), 'E').toString();
        assertTrue(s, s.contains("copromotor nº 3"));
        assertFalse(s, s.contains("copromotor nº 4"));
    }

    @Test
    public void acaoDaListaEscolhidaNoQuadroNaoPodeSerApagada() {
        celula(CBData.Feiras, "design", 0, "Feira de Milão");
        String accao = CBData.Feiras.getColValue("accao", 0);
        // Entering a design gives the row an action code that the Feiras lookup maps back to the
        // same design.
        assertEquals("Feira de Milão", CTabelas.Feiras.getDesign(accao));
        celula(CBData.QInv, "accao", 0, accao);
        assertEquals("Feira de Milão", CBData.QInv.getColValue("accao_d", 0));
        CBData.Feiras.handler.j.setRowSelectionInterval(0, 0);
        // Deleting an action used in QInv tries to show a refusal dialog, which throws
        // HeadlessException in a headless run. That exception counts as the refusal, and the row
        // must keep its code.
        try {
            CBData.Feiras.on_del_row();
            fail("a ação está a ser usada");
        } catch (HeadlessException recusa) {
        }
        assertEquals(accao, CBData.Feiras.getColValue("accao", 0));
    }

    @Test
    public void concelhoDasEmpresasDaAsPercentagensNuts() {
        // Two companies in the two given concelhos give 50 percent each to norte and lisboa.
        CBData.PME.setColValue("concelho", 0, "1312");
        CBData.PME.on_update("concelho", 0, "1312");
        CBData.PME.setColValue("concelho", 1, "1106");
        CBData.PME.on_update("concelho", 1, "1106");
        assertEquals(CTabelas.Concelhos.getDesign("1312"), CBData.PME.getColValue("concelho_d", 0));
        assertEquals(50.0, CBData.Params.getByName("norte").valueAsDouble(), 0);
        assertEquals(50.0, CBData.Params.getByName("lisboa").valueAsDouble(), 0);
    }

    @Test
    public void investimentoPorAnoNoFinanciamentoENosDadosDoProjeto() {
        escrever(((Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1")).getJTextField_AnoCand(), "2025");
        // With candidacy year 2025, the 2026 row lands in val_1 and the 2025 row in val_0 of the
        // Finan rows given by h(20) and h(21). The project total is 1000 + 500 = 1500.
        celula(CBData.QInv, "design", 0, "Stand");
        celula(CBData.QInv, "calendario", 0, "2026-03");
        celula(CBData.QInv, "investimento", 0, "1000");
        celula(CBData.QInv, "elegivel", 0, "800");
        celula(CBData.QInv, "calendario", 1, "2025-05");
        celula(CBData.QInv, "investimento", 1, "500");
        assertEquals("1000", CBData.Finan.getColValue("val_1", CBData.Finan.h(20)));
        assertEquals("800", CBData.Finan.getColValue("val_1", CBData.Finan.h(21)));
        assertEquals("500", CBData.Finan.getColValue("val_0", CBData.Finan.h(20)));
        assertEquals(1500.0, CBData.DadosProjecto.getByName("investimento").valueAsDouble(), 0);
        // Validation must still flag the first row as incomplete, with rows counted from one.
        String s = mensagens(((Pagina_Base) fmeApp.Paginas.getPage("QInv")).validar_pg(), 'E').toString();
        assertTrue(s, s.contains("Linha 1 incompleta"));
    }

    @Test
    public void copromotorNaColunaDeEmpresasDosQuadros() {
        tresCopromotores();
        JComboBox q = CBData.QInv.cboEmpresas, t = CBData.QuadrosTecn_Conj.cboEmpresas;
        // Beta is item 3 in both empresas combos, and choosing "3 - Beta" must store the code "3"
        // in coprom.
        assertEquals("3 - Beta", q.getItemAt(3));
        assertEquals("3 - Beta", t.getItemAt(3));
        celula(CBData.QInv, "coprom_d", 0, "3 - Beta");
        assertEquals("3", CBData.QInv.getColValue("coprom", 0));
    }

    @Test
    public void combosDosQuadrosDaoONumeroDaAcaoEOPromotor() throws Exception {
        celula(CBData.Feiras, "design", 0, "Hannover Messe 2024");
        celula(CBData.Feiras, "design", 1, "Workshop Exportar Mais");
        celula(CBData.Feiras, "tipo_d", 1, CTabelas.TipoAccao.getDesign("05"));
        celula(CBData.Feiras, "mercado_d", 1, CTabelas.Pais.getDesign("ES"));
        // Feiras action 2 is item 2 of the action combo. Choosing it fills the description, type
        // and market columns of the QInv row.
        assertEquals("2", CBData.QInv.cboFeiras.getItemAt(2));
        celula(CBData.QInv, "accao", 0, (String) CBData.QInv.cboFeiras.getItemAt(2));
        assertEquals("Workshop Exportar Mais", CBData.QInv.getColValue("accao_d", 0));
        assertEquals("07", CBData.QInv.getColValue("tipologia", 0));
        assertEquals("ES", CBData.QInv.getColValue("mercado", 0));

        // Naming the promoter makes "1 - Promotora, SA" item 1 of the empresas combo, and both
        // table choices must survive a save and reopen.
        escrever(idProm1().getJTextField_Nome(), "Promotora, SA");
        assertEquals("1 - Promotora, SA", CBData.QuadrosTecn_Conj.cboEmpresas.getItemAt(1));
        celula(CBData.QInv, "coprom_d", 0, (String) CBData.QInv.cboEmpresas.getItemAt(1));
        celula(CBData.QuadrosTecn_Conj, "coprom_d", 0, "1 - Promotora, SA");
        // The temporary file is deleted when the JVM exits.
        File f = File.createTempFile("fme", ".i20");
        f.deleteOnExit();
        fmeApp.guardar(f);
        fmeApp.abrir(f);
        assertEquals("1", CBData.QInv.getColValue("coprom", 0));
        assertEquals("1 - Promotora, SA", CBData.QuadrosTecn_Conj.getColValue("coprom_d", 0));
    }

    @Test
    public void dominioFiltraAsAreas() {
        // After the domain with code "02" is chosen, the area editor combo must offer more than
        // its first item. Every item past the first must map to an area code starting with "02".
        String dom = CTabelas.ENEIDominio.lookup(0, "02", 1);
        celula(CBData.DominiosPrioritarios, "dominio_d", 0, dom);
        JTable tab = CBData.DominiosPrioritarios.handler.j;
        int col = 2;   // colunas visiveis: n_ordem, dominio_d, area_d, justificacao
        JComboBox c = (JComboBox) tab.getCellEditor(0, col).getTableCellEditorComponent(tab, "", false, 0, col);
        assertTrue(c.getItemCount() > 1);
        for (int i = 1; i < c.getItemCount(); i++)
            assertTrue(CTabelas.ENEIArea.lookup(1, (String) c.getItemAt(i), 0).startsWith("02"));
    }

    @Test
    public void guardarEAbrirRepoeCopromotoresEInvestimentos() throws Exception {
        tresCopromotores();
        teclar(evolucao(2).P.getJTextArea_Txt(), "texto da Gama");
        celula(CBData.Feiras, "design", 0, "Feira de Milão");
        celula(CBData.QInv, "accao", 0, "1");
        celula(CBData.QInv, "coprom_d", 0, "4 - Gama");
        CBData.PME.setColValue("concelho", 0, "1312");
        CBData.PME.on_update("concelho", 0, "1312");

        File f = File.createTempFile("fme", ".i20");
        f.deleteOnExit();
        fmeApp.guardar(f);
        fmeApp.abrir(f);

        // After the round trip, the three co-promoters, the tab titles, Gama's text, the action
        // description, the company choice and the 100 percent norte share from a single concelho
        // must all be restored.
        assertEquals(3, CBData.ListaCoop.dados.size());
        assertEquals("4 - Gama", separadores("DR_SNC_N").getTitleAt(2));
        assertEquals("texto da Gama", evolucao(2).getByName("texto").v);
        assertEquals("Feira de Milão", CBData.QInv.getColValue("accao_d", 0));
        assertEquals("4 - Gama", CBData.QInv.getColValue("coprom_d", 0));
        assertEquals("100", CBData.Params.getByName("norte").v);
    }
}
