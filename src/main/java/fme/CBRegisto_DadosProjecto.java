/*
 * Keeps the project's start and end dates and investment totals from page Proj_1, forwards
 * end-date changes to the tables registered through bind_dt_fim_update, and validates the dates.
 */
package fme;

import java.util.Vector;

/* CBRegisto_DadosProjecto
 * Tag: DadosProjecto
 */
class CBRegisto_DadosProjecto extends CBRegisto {
	public String getPagina() { return "Proj_1"; }

	Frame_Proj_1 P;

	// tabelas cujos títulos dependem da data de conclusão do projeto
	Vector tabelas_dt_fim = new Vector();

	CBRegisto_DadosProjecto() {  // New do registo
		tag = "DadosProjecto";
		P = (Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1");
		// When the page is absent, no fields are added and started stays false.
		if (P == null) return;
		started = true;

		Campos.add(new CHCampo_Text("dt_inicio", P.getJTextField_DtInicio(), CFLib.VLD_DATA));
		Campos.add(new CHCampo_Text("dt_fim", P.getJTextField_DtFim(), CFLib.VLD_DATA, this));
		// totais do quadro de investimentos, preenchidos por CBTabela_QInv.calc_dados_projecto()
		Campos.add(new CHCampo_Text("investimento", P.getJTextField_Investimento(), CFLib.VLD_VALOR_0));
		Campos.add(new CHCampo_Text("elegivel", P.getJTextField_Elegivel(), CFLib.VLD_VALOR_0));
	}

	void bind_dt_fim_update(CBTabela t) {
		tabelas_dt_fim.add(t);
	}

	void on_update(String tag) {
		// Each bound table receives on_external_update("dt_fim") in registration order; changes to
		// any other field do nothing here.
		if (tag.equals("dt_fim"))
			for (int i = 0; i < tabelas_dt_fim.size(); i++)
				((CBTabela) tabelas_dt_fim.elementAt(i)).on_external_update("dt_fim");
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null) err_list = new CHValid_Grp(this, "Calendarização do Projeto");
		extract();
		String dt_inicio = getByName("dt_inicio").v;
		String dt_fim = getByName("dt_fim").v;
		if (dt_inicio.length() == 0) err_list.add_msg(new CHValid_Msg("dt_inicio", "Data de início - %o"));
		if (dt_fim.length() == 0) err_list.add_msg(new CHValid_Msg("dt_fim", "Data de conclusão - %o"));
		// Dates are compared as strings, and the end must sort strictly after the start: equal
		// values give compareTo 0 and are rejected. Empty dates only get the missing-value
		// messages above.
		if (dt_inicio.length() > 0 && dt_fim.length() > 0 && dt_fim.compareTo(dt_inicio) <= 0)
			err_list.add_msg(new CHValid_Msg("dt_fim", "A data de conclusão deve ser posterior à data de início"));
		return err_list;
	}
}
