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
    static String vs_old = "";
    static String investimento = "", elegivel = "", perc_internac = "";
    static String nuts_ii_norte = "", nuts_ii_centro = "", nuts_ii_lisboa = "", nuts_ii_alentejo = "", nuts_ii_algarve = "";

    static CBRegisto_Params Params;
    static CBRegisto_DadosProjecto DadosProjecto;
    static CBRegisto_Responsavel Responsavel;
    static CBRegisto_Promotor Promotor;
    static CBRegisto_Contacto Contacto;
    static CBRegisto_Consultora Consultora;
    static CBTabela_PromCae PromCae;
    static CBRegisto_Accoes TxtAccoesConj1, TxtAccoesConj2, TxtAccoesConj3, TxtAccoesConj4;
    static CBRegisto_CritSelA CritSelA;
    static CBRegisto_CritSelD1 CritSelD1;
    static CBTabela_EquipaCoord EquipaCoord;
    static CBTabela_EntExt EntExt;
    static CBRegisto_EntExtTxt TxtEntExt;
    static CBRegisto_EquipaCoordTxt TxtEquipaCoord;
    static CBTabela_IndicGerais IndicGerais;
    static CBTabela_IndicIDT IndicIDT;
    static CBRegisto_IndicTxt TxtIndic;
    static CBRegisto_Major Major;
    static CBTabela_MajorCoop MajorCoop;
    static CBTabela_Finan Finan;
    static CBRegisto_FinanTxt TxtFinanc;
    static CBTabela_Balanco_SNC Balanco_SNC;
    static CBTabela_Balanco_SNCFixed Balanco_SNCFixed;
    static CBTabela_DR_SNC DR_SNC;
    static CBTabela_DR_SNCFixed DR_SNCFixed;
    static CBRegisto_Emp Emp;
    static CBTabela_Areas Areas;
    static CBTabela_Capacidade Capacidade;

    static Vector blocos = new Vector();   // blocos gravados no XML, pela ordem de criacao

    static Object reg(Object b) {
        blocos.add(b);
        return b;
    }

    static void criar() {
        blocos.clear();
        Params = (CBRegisto_Params) reg(new CBRegisto_Params());
        DadosProjecto = (CBRegisto_DadosProjecto) reg(new CBRegisto_DadosProjecto());
        Promotor = (CBRegisto_Promotor) reg(new CBRegisto_Promotor());
        Contacto = (CBRegisto_Contacto) reg(new CBRegisto_Contacto());
        Consultora = (CBRegisto_Consultora) reg(new CBRegisto_Consultora());
        PromCae = (CBTabela_PromCae) reg(new CBTabela_PromCae());
        TxtAccoesConj1 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj1", "Tipologia e área de intervenção nas empresas", "Metodologia de intervenção nas empresas"));
        TxtAccoesConj2 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj2", "Tipologia e área de intervenção nas empresas", "Metodologia de intervenção nas empresas"));
        TxtAccoesConj3 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj3", "Tipologia e área de intervenção nas empresas", "Metodologia de intervenção nas empresas"));
        TxtAccoesConj4 = (CBRegisto_Accoes) reg(new CBRegisto_Accoes("TxtAccoesConj4", "Tipologia e área de intervenção nas empresas", "Metodologia de intervenção nas empresas"));
        CritSelA = (CBRegisto_CritSelA) reg(new CBRegisto_CritSelA());
        CritSelD1 = (CBRegisto_CritSelD1) reg(new CBRegisto_CritSelD1());
        Balanco_SNC = (CBTabela_Balanco_SNC) reg(new CBTabela_Balanco_SNC());
        Balanco_SNCFixed = new CBTabela_Balanco_SNCFixed();   // rubricas fixas: nao sao gravadas
        Balanco_SNC.fixed_buddy = Balanco_SNCFixed;
        DR_SNC = (CBTabela_DR_SNC) reg(new CBTabela_DR_SNC());
        DR_SNCFixed = new CBTabela_DR_SNCFixed();
        DR_SNC.fixed_buddy = DR_SNCFixed;
        Responsavel = (CBRegisto_Responsavel) reg(new CBRegisto_Responsavel());
        Finan = (CBTabela_Finan) reg(new CBTabela_Finan());
        TxtFinanc = (CBRegisto_FinanTxt) reg(new CBRegisto_FinanTxt());
        EquipaCoord = (CBTabela_EquipaCoord) reg(new CBTabela_EquipaCoord());
        EntExt = (CBTabela_EntExt) reg(new CBTabela_EntExt());
        TxtEntExt = (CBRegisto_EntExtTxt) reg(new CBRegisto_EntExtTxt());
        TxtEquipaCoord = (CBRegisto_EquipaCoordTxt) reg(new CBRegisto_EquipaCoordTxt());
        IndicGerais = (CBTabela_IndicGerais) reg(new CBTabela_IndicGerais());
        IndicIDT = (CBTabela_IndicIDT) reg(new CBTabela_IndicIDT());
        TxtIndic = (CBRegisto_IndicTxt) reg(new CBRegisto_IndicTxt());
        Major = (CBRegisto_Major) reg(new CBRegisto_Major());
        MajorCoop = (CBTabela_MajorCoop) reg(new CBTabela_MajorCoop());
        Emp = (CBRegisto_Emp) reg(new CBRegisto_Emp());
        Areas = (CBTabela_Areas) reg(new CBTabela_Areas());
        Capacidade = (CBTabela_Capacidade) reg(new CBTabela_Capacidade());
        after_open();
    }

    static XMLDataHandler getHandler(String tag) {
        for (int i = 0; i < blocos.size(); i++) {
            XMLDataHandler b = (XMLDataHandler) blocos.elementAt(i);
            if (started(b) && tagDe(b).equals(tag)) return b;
        }
        return null;
    }

    static boolean started(Object b) {
        return b instanceof CBRegisto ? ((CBRegisto) b).started : ((CBTabela) b).started;
    }

    static String tagDe(Object b) {
        return b instanceof CBRegisto ? ((CBRegisto) b).tag : ((CBTabela) b).tag;
    }

    static void after_open() {
        for (int i = 0; i < blocos.size(); i++) {
            Object b = blocos.elementAt(i);
            if (!started(b)) continue;
            if (b instanceof CBRegisto) ((CBRegisto) b).after_open();
            else ((CBTabela) b).after_open();
        }
    }

    // o formulario inteiro em XML
    static String xml() {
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
        reading_xml = true;
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new CParse());
        } finally {
            reading_xml = false;
        }
        after_open();
    }
}
