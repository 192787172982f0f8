/*
 * Stores the application year, the scope option and the NUTS II percentages from page Proj_1, and
 * notifies the tables registered through bind_ano_cand_update whenever ano_cand changes, which is
 * how year-dependent column titles stay current.
 */
package fme;

import java.util.Vector;

/* CBRegisto_Params
 * Tag: Params
 */
class CBRegisto_Params extends CBRegisto {
	public String getPagina() { return "Proj_1"; }

	Frame_Proj_1 P;

	// tabelas cujos títulos dependem do ano de candidatura
	Vector tabelas_ano_cand = new Vector();

	CBRegisto_Params() {  // New do registo
		tag = "Params";
		P = (Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1");
		if (P == null) return;
		started = true;

		Campos.add(new CHCampo_Text("ano_cand", P.getJTextField_AnoCand(), CFLib.VLD_INT, this));

		// 1 = uma entidade promotora, 2 = copromoção
		CHCampo_Opt opt_a = new CHCampo_Opt("ambito", this);
		opt_a.setOptions("1", "2");
		opt_a.addComponent(P.getJCheckBox_Individual());
		opt_a.addComponent(P.getJCheckBox_Copromocao());
		opt_a.dummy = P.jCheckBox_AmbitoClear;
		Campos.add(opt_a);

		// repartição por NUTS II (%), preenchida por CBTabela_PME.upd_nuts()
		Campos.add(new CHCampo_Text("norte", P.getJTextField_Norte(), CFLib.VLD_PERC_0));
		Campos.add(new CHCampo_Text("centro", P.getJTextField_Centro(), CFLib.VLD_PERC_0));
		Campos.add(new CHCampo_Text("lisboa", P.getJTextField_Lisboa(), CFLib.VLD_PERC_0));
		Campos.add(new CHCampo_Text("alentejo", P.getJTextField_Alentejo(), CFLib.VLD_PERC_0));
		Campos.add(new CHCampo_Text("algarve", P.getJTextField_Algarve(), CFLib.VLD_PERC_0));
	}

	/**
	 * Tables call this from their own construction, for example Balanco_SNC.initialize.
	 */
	void bind_ano_cand_update(CBTabela t) {
		tabelas_ano_cand.add(t);
	}

	void on_update(String tag) {
		// Only ano_cand is forwarded; CBData.after_open also calls this directly, so titles are
		// set after a load.
		if (tag.equals("ano_cand"))
			for (int i = 0; i < tabelas_ano_cand.size(); i++)
				((CBTabela) tabelas_ano_cand.elementAt(i)).on_external_update("ano_cand");
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Parâmetros do Projeto");
		extract();
		// The else if keeps this to one message per field: a blank year is reported as missing,
		// and a value such as 123 fails the four-character length check. Only the length is
		// checked here.
		if (getByName("ano_cand").isEmpty()) err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de candidatura - %o"));
		else if (getByName("ano_cand").v.length() != 4) err_list.add_msg(new CHValid_Msg("ano_cand", "Ano de candidatura - indique o ano com 4 algarismos"));
		if (getByName("ambito").isEmpty()) err_list.add_msg(new CHValid_Msg("ambito", "Âmbito do projeto - %o"));
		return err_list;
	}
}
