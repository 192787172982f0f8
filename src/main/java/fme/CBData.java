/*
 * Holds every data block of the form as static fields, builds them in criar, and keeps the
 * registered ones in blocos in creation order. That list drives everything else here: xml() writes
 * each started block in that order, getHandler finds a block by its XML tag, and after_open lets
 * each started block react once data is loaded, then refreshes derived tables and column titles.
 * ler parses a document with the SAX parser while reading_xml is true, then runs after_open.
 * Blocks whose page is not instantiated stay unstarted, and every loop here skips them.
 */
package fme;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

// Os blocos de dados do formulario, criados pela ordem em que dependem uns dos outros
class CBData {
    static boolean reading_xml = false;   // a ler um ficheiro ou uma resposta ADC
    static boolean clear_pg = false;      // a limpar uma pagina
    static String T = "";
    static String cae = "";
    static String turismo = "";
    /**
     * Reset to empty by ler at the start of every read.
     */
    static String vs_old = "";
    static String investimento = "", elegivel = "", perc_internac = "";
    static String nuts_ii_norte = "", nuts_ii_centro = "", nuts_ii_lisboa = "", nuts_ii_alentejo = "", nuts_ii_algarve = "";

    /**
     * Created first in criar: tables such as Balanco_SNC call Params.bind_ano_cand_update and read
     * its ano_cand field while they are being built, so Params must already exist.
     */
    static CBRegisto_Params Params;
    static CBRegisto_DadosProjecto DadosProjecto;
    static CBRegisto_Promotor Promotor;
    static CBRegisto_Contacto Contacto;
    static CBRegisto_Consultora Consultora;
    static CBTabela_PromCae PromCae;
    static CBRegisto_Dimensao Dimensao;
    static CBTabela_Socios Socios;
    static CBRegisto_Assoc Assoc;
    static CBRegisto_ParamProj ParamProj;
    static CBRegisto_RecomPME RecomPME;
    static CBTabela_PTrabalho PTrabalho;
    static CBRegisto_AutoFin AutoFin;
    static CBRegisto_Texto1B_1 TxtEvolucao, TxtProdutos;
    static CBRegisto_Uploads Uploads;
    static CBRegisto_ContPubl ContPubl;
    static CBRegisto_AferirFinanc AferirFinanc;
    static CBTabela_Balanco_SNC Balanco_SNC;
    static CBTabela_Balanco_SNCFixed Balanco_SNCFixed;
    static CBTabela_DR_SNC DR_SNC;
    static CBTabela_DR_SNCFixed DR_SNCFixed;
    static CBTabela_Tipologia Tipologia;
    static CBRegisto_Responsavel Responsavel;
    static CBTabela_Feiras Feiras;
    static CBRegisto_Feiras DadosFeira;
    static CBRegisto_Accoes TxtAccoesConj1, TxtAccoesConj2, TxtAccoesConj3, TxtAccoesConj4;
    static CBRegisto_CaracConjuntos CaracConjuntos;
    static CBTabela_PME PME;
    static CBTabela_Finan Finan;
    static CBRegisto_FinanTxt TxtFinanc;
    static CBTabela_QInv QInv;
    static CBTabela_QuadrosTecn_Conj QuadrosTecn_Conj;
    static CBRegisto_QuadrosTecnTxt TxtQuadrosTecn;
    static CBTabela_EquipaCoord EquipaCoord;
    static CBTabela_EntExt EntExt;
    static CBRegisto_EntExtTxt TxtEntExt;
    static CBRegisto_EquipaCoordTxt TxtEquipaCoord;
    static CBTabela_IndicGerais IndicGerais;
    static CBTabela_IndicIDT IndicIDT;
    static CBRegisto_IndicTxt TxtIndic;
    static CBTabela_Mercados Mercados;
    static CBRegisto_Major Major;
    static CBTabela_MajorCoop MajorCoop;
    static CBRegisto_CritSelA CritSelA;
    static CBTabela_DominiosPrioritarios DominiosPrioritarios;
    static CBRegisto_DadosDominioPrioritario DadosDominioPrioritario;
    static CBTabela_DesafiosSocietais DesafiosSocietais;
    static CBRegisto_DadosDesafioSocietal DadosDesafioSocietal;
    static CBRegisto_CritSelC1 CritSelC1;
    static CBRegisto_CritSelC2 CritSelC2;
    static CBRegisto_CritSelD1 CritSelD1;
    static CBRegisto_Emp Emp;
    static CBTabela_Areas Areas;
    static CBTabela_Capacidade Capacidade;
    static CBRegisto_Coop Coop;
    static CBTabela_ListaCoop ListaCoop;

    static Vector blocos = new Vector();   // blocos gravados no XML, pela ordem de criacao

    /**
     * Appends the block to blocos and returns the same object, so creation and registration fit in
     * one assignment; the caller casts it back to its own type. A block not passed through here is
     * never written by xml() and never found by getHandler.
     */
    static Object reg(Object b) {
        blocos.add(b);
        return b;
    }

    static void criar() {
        // Emptied first so that a repeated call registers only the new blocks instead of appending
        // them after the old ones.
        blocos.clear();
        // Each line registers in sequence, so the order below is also the order of sections in
        // xml() and of the after_open calls.
        Params = (CBRegisto_Params) reg(new CBRegisto_Params());
        DadosProjecto = (CBRegisto_DadosProjecto) reg(new CBRegisto_DadosProjecto());
        Promotor = (CBRegisto_Promotor) reg(new CBRegisto_Promotor());
        Contacto = (CBRegisto_Contacto) reg(new CBRegisto_Contacto());
        Consultora = (CBRegisto_Consultora) reg(new CBRegisto_Consultora());
        PromCae = (CBTabela_PromCae) reg(new CBTabela_PromCae());
        Dimensao = (CBRegisto_Dimensao) reg(new CBRegisto_Dimensao());
        Socios = (CBTabela_Socios) reg(new CBTabela_Socios());
        Assoc = (CBRegisto_Assoc) reg(new CBRegisto_Assoc());
        ParamProj = (CBRegisto_ParamProj) reg(new CBRegisto_ParamProj());
        RecomPME = (CBRegisto_RecomPME) reg(new CBRegisto_RecomPME());
        PTrabalho = (CBTabela_PTrabalho) reg(new CBTabela_PTrabalho());
        AutoFin = (CBRegisto_AutoFin) reg(new CBRegisto_AutoFin());
        TxtEvolucao = (CBRegisto_Texto1B_1) reg(new CBRegisto_Texto1B_1("TxtEvolucao", "Evolução da entidade promotora"));
        TxtProdutos = (CBRegisto_Texto1B_1) reg(new CBRegisto_Texto1B_1("TxtProdutos", "Atividade"));
        ContPubl = (CBRegisto_ContPubl) reg(new CBRegisto_ContPubl());
        Uploads = (CBRegisto_Uploads) reg(new CBRegisto_Uploads());
        AferirFinanc = (CBRegisto_AferirFinanc) reg(new CBRegisto_AferirFinanc());
        Balanco_SNC = (CBTabela_Balanco_SNC) reg(new CBTabela_Balanco_SNC());
        Balanco_SNCFixed = new CBTabela_Balanco_SNCFixed();   // rubricas fixas: nao sao gravadas
        // The fixed table is linked to its value table through fixed_buddy; since it is not in
        // blocos, xml(), getHandler and the after_open loop never reach it directly.
        Balanco_SNC.fixed_buddy = Balanco_SNCFixed;
        DR_SNC = (CBTabela_DR_SNC) reg(new CBTabela_DR_SNC());
        DR_SNCFixed = new CBTabela_DR_SNCFixed();
        DR_SNC.fixed_buddy = DR_SNCFixed;
        Tipologia = (CBTabela_Tipologia) reg(new CBTabela_Tipologia());
        Responsavel = (CBRegisto_Responsavel) reg(new CBRegisto_Responsavel());
        Feiras = (CBTabela_Feiras) reg(new CBTabela_Feiras());
        DadosFeira = new CBRegisto_Feiras();                    // detalhe da linha escolhida: gravado na tabela
        String t1 = "Tipologia e área de intervenção nas empresas", t2 = "Metodologia de intervenção nas empresas";
        TxtAccoesConj1 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj1", t1, t2));
        TxtAccoesConj2 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj2", t1, t2));
        TxtAccoesConj3 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj3", t1, t2));
        TxtAccoesConj4 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj4", t1, t2));
        CaracConjuntos = (CBRegisto_CaracConjuntos) reg(new CBRegisto_CaracConjuntos());
        PME = (CBTabela_PME) reg(new CBTabela_PME());
        Finan = (CBTabela_Finan) reg(new CBTabela_Finan());
        TxtFinanc = (CBRegisto_FinanTxt) reg(new CBRegisto_FinanTxt());
        QInv = (CBTabela_QInv) reg(new CBTabela_QInv());
        QuadrosTecn_Conj = (CBTabela_QuadrosTecn_Conj) reg(new CBTabela_QuadrosTecn_Conj());
        TxtQuadrosTecn = (CBRegisto_QuadrosTecnTxt) reg(new CBRegisto_QuadrosTecnTxt());
        EquipaCoord = (CBTabela_EquipaCoord) reg(new CBTabela_EquipaCoord());
        EntExt = (CBTabela_EntExt) reg(new CBTabela_EntExt());
        TxtEntExt = (CBRegisto_EntExtTxt) reg(new CBRegisto_EntExtTxt());
        TxtEquipaCoord = (CBRegisto_EquipaCoordTxt) reg(new CBRegisto_EquipaCoordTxt());
        IndicGerais = (CBTabela_IndicGerais) reg(new CBTabela_IndicGerais());
        IndicIDT = (CBTabela_IndicIDT) reg(new CBTabela_IndicIDT());
        TxtIndic = (CBRegisto_IndicTxt) reg(new CBRegisto_IndicTxt());
        Mercados = (CBTabela_Mercados) reg(new CBTabela_Mercados());
        Major = (CBRegisto_Major) reg(new CBRegisto_Major());
        MajorCoop = (CBTabela_MajorCoop) reg(new CBTabela_MajorCoop());
        CritSelA = (CBRegisto_CritSelA) reg(new CBRegisto_CritSelA());
        DominiosPrioritarios = (CBTabela_DominiosPrioritarios) reg(new CBTabela_DominiosPrioritarios());
        // DadosDominioPrioritario and DadosDesafioSocietal are not passed to reg, so neither gets
        // an XML section of its own.
        DadosDominioPrioritario = new CBRegisto_DadosDominioPrioritario();
        DesafiosSocietais = (CBTabela_DesafiosSocietais) reg(new CBTabela_DesafiosSocietais());
        DadosDesafioSocietal = new CBRegisto_DadosDesafioSocietal();
        CritSelC1 = (CBRegisto_CritSelC1) reg(new CBRegisto_CritSelC1());
        CritSelC2 = (CBRegisto_CritSelC2) reg(new CBRegisto_CritSelC2());
        CritSelD1 = (CBRegisto_CritSelD1) reg(new CBRegisto_CritSelD1());
        Emp = (CBRegisto_Emp) reg(new CBRegisto_Emp());
        Areas = (CBTabela_Areas) reg(new CBTabela_Areas());
        Capacidade = (CBTabela_Capacidade) reg(new CBTabela_Capacidade());
        Coop = (CBRegisto_Coop) reg(new CBRegisto_Coop());
        ListaCoop = (CBTabela_ListaCoop) reg(new CBTabela_ListaCoop());
        // These run only after every block above has been created and registered, and only for
        // tables whose page exists.
        if (PTrabalho.started) PTrabalho.bind_updates();
        if (Mercados.started) Mercados.bind_updates();
        // Ends with the same post-load pass as ler, so derived tables and titles match the newly
        // created, empty blocks.
        after_open();
    }

    /**
     * Linear scan in creation order: returns the first started block whose tag equals the given
     * one, or null when none matches, so the tag of an unstarted block is treated as unknown.
     */
    static XMLDataHandler getHandler(String tag) {
        for (int i = 0; i < blocos.size(); i++) {
            XMLDataHandler b = (XMLDataHandler) blocos.elementAt(i);
            if (started(b) && tagDe(b).equals(tag)) return b;
        }
        return null;
    }

    /**
     * Any block that is not a CBRegisto is taken to be a CBTabela; started and tag are separate
     * fields in the two classes, which share only the XMLDataHandler interface.
     */
    static boolean started(Object b) {
        return b instanceof CBRegisto ? ((CBRegisto) b).started : ((CBTabela) b).started;
    }

    static String tagDe(Object b) {
        return b instanceof CBRegisto ? ((CBRegisto) b).tag : ((CBTabela) b).tag;
    }

    static void after_open() {
        // Each started block runs its own after_open in creation order, and only then do the
        // derived refreshes below run.
        for (int i = 0; i < blocos.size(); i++) {
            Object b = blocos.elementAt(i);
            if (!started(b)) continue;
            if (b instanceof CBRegisto) ((CBRegisto) b).after_open();
            else ((CBTabela) b).after_open();
        }
        // tabelas derivadas dos dados do formulario
        if (Feiras.started) Feiras.after_update();
        // Each refresh is guarded by the started flag of the block it derives from, so a form
        // without that page skips it.
        if (PME.started) CTabelas.PME.refresh();
        if (ListaCoop.started) {
            CTabelas.Empresas.refresh();
            ListaCoop.upd_tab_labels();
        }
        if (EntExt.started) CTabelas.EntExt.refresh();
        // Firing the ano_cand update makes every table bound through Params.bind_ano_cand_update
        // retitle its year columns, for example Balanco_SNC through titulos_anos.
        Params.on_update("ano_cand");
    }

    // o formulario inteiro em XML
    static String xml() {
        // Builds the document by string concatenation: a header carrying fmeApp.versao, then for
        // each started block its opening tag, the body from xmlPrint and the closing tag from
        // xmlPrintEnd, then the closing fme tag. An empty blocos list gives only the header and
        // the root element.
        String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme versao=\"" + fmeApp.versao + "\">\n";
        for (int i = 0; i < blocos.size(); i++) {
            XMLDataHandler b = (XMLDataHandler) blocos.elementAt(i);
            if (started(b)) s += "<" + tagDe(b) + ">\n" + b.xmlPrint() + b.xmlPrintEnd() + "\n";
        }
        return s + "</fme>\n";
    }

    // le um formulario (o formulario deve estar limpo)
    static void ler(InputStream in) throws Exception {
        vs_old = "";
        // reading_xml stays true only while the parser runs; the finally clause clears it even
        // when parsing throws.
        reading_xml = true;
        try {
            // A new CParse receives the SAX callbacks for each read.
            SAXParserFactory.newInstance().newSAXParser().parse(in, new CParse());
        } finally {
            reading_xml = false;
        }
        // Reached only when parsing succeeded; on an exception the caller receives it and
        // after_open is skipped.
        after_open();
    }
}
