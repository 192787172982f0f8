/*
 * load must run before any table is read. Each <tabela> in tabelas.xml becomes a CTabela
 * registered under its nome attribute. Pais is then built from the JDK country list, and filtered
 * CTabelaF1 views are built over four of the loaded tables. Finally every static CTabela field is
 * bound by its field name. Any failure is rethrown as a RuntimeException.
 */
package fme;

import java.lang.reflect.Field;
import java.text.Collator;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// tabelas de referência, lidas do recurso /fme/tabelas.xml (linhas <l>col0|col1|...</l>)
class CTabelas
{
	static CTabela Pais, Distritos, Concelhos, NUTS_II, Cae, Dimensao, SimNao, Genero,
		TipoAccao, TipoInovacao, TipoMercado, BensServicos, TipoPart, NiveisQual, AreasFunc,
		ImpCustos, TipoDesp, TipoProj, RubricasSNC, DesafiosSocietais, LinhasAtuacao,
		ENEIDominio, ENEIArea, Empreendimentos, GrupoEmpreend, RegimeConstrucao, FontesFinan;
	static CTabelaF1 CaeF1, EmpreendimentosF1, LinhasAtuacaoF1, ENEIAreaF1;
	static CEntExt EntExt = new CEntExt();
	static CEmpresas Empresas = new CEmpresas();
	static CFeiras Feiras = new CFeiras();
	static CPME PME = new CPME();

	static HashMap<String, CTabela> mapa = new HashMap<>();

	static CTabela get(String name)
	{
		return mapa.get(name);
	}

	static void reg(CTabela t)
	{
		mapa.put(t.name, t);
	}

	static void load()
	{
		try {
			NodeList tabs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(CTabelas.class.getResourceAsStream("/fme/tabelas.xml")).getElementsByTagName("tabela");
			for (int i=0;i<tabs.getLength();i++)
			{
				Element e = (Element)tabs.item(i);
				CTabela t = new CTabela();
				t.name = e.getAttribute("nome");
				NodeList ls = e.getElementsByTagName("l");
				for (int j=0;j<ls.getLength();j++)
					t.data_table.add(ls.item(j).getTextContent().split("\\|", -1));
				reg(t);
			}

			// países: código ISO e nome em português, por ordem alfabética
			CTabela p = new CTabela();
			p.name = "Pais";
			Locale pt = new Locale("pt", "PT");
			for (String c : Locale.getISOCountries())
				p.data_table.add(new String[] {c, new Locale("", c).getDisplayCountry(pt)});
			Collator col = Collator.getInstance(pt);
			// The Portuguese collator sorts names with accents next to their base letters instead
			// of after Z.
			p.data_table.sort((a, b) -> col.compare(((String[])a)[1], ((String[])b)[1]));
			reg(p);

			// These base tables must already be registered, because get(b) returns null for a name
			// that tabelas.xml did not define.
			for (String b : new String[] {"Cae", "Empreendimentos", "LinhasAtuacao", "ENEIArea"})
				reg(new CTabelaF1(get(b)));

			// liga cada campo estático à tabela do mesmo nome
			for (Field f : CTabelas.class.getDeclaredFields())
			{
				// Fields that are not CTabela or a subclass of it, such as mapa, are skipped.
				if (!CTabela.class.isAssignableFrom(f.getType())) continue;
				CTabela t = get(f.getName());
				// A table loaded from XML replaces the field's value. A field with no table of
				// that name keeps its prebuilt object, such as PME, which is then registered. A
				// field with neither stops the whole load.
				if (t != null) f.set(null, t);
				else if (f.get(null) != null) reg((CTabela)f.get(null));
				else throw new IllegalStateException("Tabela em falta: " + f.getName());
			}
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar as tabelas de referência", ex);
		}
	}
}
