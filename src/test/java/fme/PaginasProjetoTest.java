/*
 * Checks the project pages, whose values depend on each other. The application year renames year
 * columns and moves dated investment between them, company concelhos drive the Norte share, entity
 * rows feed the team combo, balance rows are summed, and save and open restore all of it. The app
 * starts once if no other class has, and each test starts from fmeApp.novo(), filling fields and
 * cells with the FormularioTest helpers.
 */
package fme;

import static fme.FormularioTest.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// Paginas do projeto: Proj_1, Indic, EntExt, DescFisica, Major, Financ, Balanco_SNC, DR_SNC
public class PaginasProjetoTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        if (CBData.Promotor == null) fmeApp.iniciar();
    }

    @Before
    public void limpar() {
        fmeApp.novo();
    }

    static Frame_Proj_1 proj() {
        return (Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1");
    }

    @Test
    public void anoDeCandidaturaRenomeiaAsColunasDosAnos() {
        // Year 2024: IndicIDT column 4 and Finan column 3 take 2024, Finan column 2 takes 2023,
        // Balanco_SNC column 1 takes 2021 as historical and DR_SNC column 4 takes 2024 as
        // forecast.
        escrever(proj().getJTextField_AnoCand(), "2024");
        assertEquals("2024", CBData.IndicIDT.cols[4].col_name);
        assertEquals("2023", CBData.Finan.cols[2].col_name);
        assertEquals("2024", CBData.Finan.cols[3].col_name);
        assertEquals("2021<br>Histórico", CBData.Balanco_SNC.cols[1].col_name);
        assertEquals("2024<br>Previsional", CBData.DR_SNC.cols[4].col_name);
    }

    @Test
    public void mudarOAnoPoeCadaValorSobOSeuAno() {
        escrever(proj().getJTextField_AnoCand(), "2016");
        celula(CBData.QInv, "calendario", 0, "2016-03");
        celula(CBData.QInv, "investimento", 0, "1000");
        celula(CBData.QInv, "calendario", 1, "2017-05");
        celula(CBData.QInv, "investimento", 1, "500");
        // With year 2016, the March 2016 amount lands in val_0 of the row given by h(20).
        assertEquals("1000", CBData.Finan.getColValue("val_0", CBData.Finan.h(20)));
        escrever(proj().getJTextField_AnoCand(), "2017");
        // Changing the year to 2017 shifts each amount: 1000 from 2016 moves to val_p1, the year
        // before, and 500 from 2017-05 becomes val_0.
        assertEquals("1000", CBData.Finan.getColValue("val_p1", CBData.Finan.h(20)));
        assertEquals("500", CBData.Finan.getColValue("val_0", CBData.Finan.h(20)));
    }

    @Test
    public void valoresCalculadosMostradosComoUmValorEscritoEEmBrancoNumFormularioNovo() {
        for (int i = 0; i < 3; i++) {
            String concelho = i < 2 ? "1312" : "1106";
            CBData.PME.setColValue("concelho", i, concelho);
            // setColValue does not notify the table, so on_update is called directly.
            CBData.PME.on_update("concelho", i, concelho);
        }
        escrever(proj().getJTextField_AnoCand(), "2016");
        celula(CBData.QInv, "calendario", 0, "2016-03");
        celula(CBData.QInv, "investimento", 0, "10000000");
        // Two of three companies in concelho 1312 give 2/3 = 66.67 for Norte.
        assertEquals("66.67", proj().getJTextField_Norte().getText());
        // The 10000000 investment is shown in full, without exponent.
        assertEquals("10000000", proj().getJTextField_Investimento().getText());
        fmeApp.novo();
        // novo leaves the computed field and the Finan cell blank, not zero.
        assertEquals("", proj().getJTextField_Investimento().getText());
        assertEquals("", CBData.Finan.getColValue("val_0", CBData.Finan.h(20)));
    }

    @Test
    public void datasDoProjetoSaoValidadas() {
        escrever(proj().getJTextField_DtInicio(), "2025-06-01");
        escrever(proj().getJTextField_DtFim(), "2025-01-01");
        // An end date before the start date has its own error, while other required project fields
        // are still empty.
        String e = mensagens(proj().validar_pg(), 'E').toString();
        assertTrue(e, e.contains("posterior à data de início"));
        assertTrue(e, e.contains("Preenchimento obrigatório"));
    }

    @Test
    public void entidadesExternasNumeradasParaAEquipa() {
        celula(CBData.EntExt, "design", 0, "Universidade A");
        celula(CBData.EntExt, "design", 1, "Centro B");
        // n_ordem numbers the rows from 1.
        assertEquals("2", CBData.EntExt.getColValue("n_ordem", 1));
        // Three combo items for two entities.
        assertEquals(3, CBData.EquipaCoord.cboEntExt.getItemCount());
        // The entity table is keyed by order number, so code 2 gives the second row's name.
        assertEquals("Centro B", CTabelas.EntExt.getDesign("2"));
    }

    @Test
    public void formaIndiretaSoComDetencaoIndireta() {
        Frame_Major p = (Frame_Major) fmeApp.Paginas.getPage("Major");
        p.getJCheckBox_MajorEmpreendJovem().doClick();
        p.getJCheckBox_Indirecta().doClick();
        // Choosing the indirect form keeps detem at N and enables the text; choosing direct
        // disables it.
        assertEquals("N", CBData.Major.getByName("detem").v);
        assertTrue(p.getJTextArea_Texto().isEnabled());
        p.getJCheckBox_Directa().doClick();
        assertFalse(p.getJTextArea_Texto().isEnabled());
    }

    @Test
    public void balancoSomaOsTotais() {
        celula(CBData.Balanco_SNC, "val_p1", 2, "1000");
        celula(CBData.Balanco_SNC, "val_p1", 3, "250,50");
        // Rows 2 and 3 add into rows 1 and 27: 1000 + 250,50 (comma as decimal mark) = 1250.5.
        assertEquals("1250.5", CBData.Balanco_SNC.getColValue("val_p1", 1));
        assertEquals("1250.5", CBData.Balanco_SNC.getColValue("val_p1", 27));
        String e = mensagens(CBData.Balanco_SNC.validar(null, ""), 'E').toString();
        assertTrue(e, e.contains("Total do Ativo difere"));
    }

    @Test
    public void guardarEAbrirAsPaginasDoProjeto() throws Exception {
        escrever(proj().getJTextField_AnoCand(), "2025");
        proj().getJCheckBox_Copromocao().doClick();
        escrever(proj().getJTextField_DtInicio(), "2025-01-01");
        celula(CBData.EntExt, "design", 0, "Universidade A");
        // The country is entered by its design and stored as its code ES.
        celula(CBData.EntExt, "pais_d", 0, CTabelas.Pais.getDesign("ES"));
        celula(CBData.Balanco_SNC, "val_1", 45, "300");
        celula(CBData.IndicGerais, "pos_proj", 30, "4");
        Frame_DescFisica d = (Frame_DescFisica) fmeApp.Paginas.getPage("DescFisica");
        d.getJComboBox_Empreendimento().setSelectedIndex(1);
        String emp = CBData.Emp.getByName("empreendimento").v;

        File f = File.createTempFile("fme", ".i20");
        f.deleteOnExit();
        fmeApp.guardar(f);
        fmeApp.abrir(f);

        assertEquals("2025", CBData.Params.getByName("ano_cand").v);
        assertEquals("2", CBData.Params.getByName("ambito").v);
        assertEquals("2025-01-01", proj().getJTextField_DtInicio().getText());
        assertEquals("ES", CBData.EntExt.getColValue("pais", 0));
        assertEquals("1", CBData.EntExt.getColValue("n_ordem", 0));
        assertEquals("300", CBData.Balanco_SNC.getColValue("val_1", 45));
        // Row 44 is expected to carry the 300 written in row 45.
        assertEquals("300", CBData.Balanco_SNC.getColValue("val_1", 44));
        assertEquals("4", CBData.IndicGerais.getColValue("pos_proj", 30));
        assertEquals(emp, CBData.Emp.getByName("empreendimento").v);
        // grupo_empreend is the first two characters of the chosen empreendimento.
        assertEquals(emp.substring(0, 2), CBData.Emp.getByName("grupo_empreend").v);
        // Column names are rebuilt from the reopened year.
        assertEquals("2025", CBData.Finan.cols[3].col_name);
    }
}
