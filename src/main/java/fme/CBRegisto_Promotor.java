package fme;

class CBRegisto_Promotor extends CBRegisto {
	@Override
	public String getPagina() {
		return "IdProm_1";
	}

	// ==================
	Frame_IdProm_1 P01; // APP Frame
	// ==================

	int tab_index = 0;

	// construtor
	CBRegisto_Promotor() {
		// Without the page, started stays false and the block is neither written nor read.
		P01 = (Frame_IdProm_1) fmeApp.Paginas.getPage("IdProm_1");
		if (P01 == null)
			return; // page not instantiated
		initialize();
	}

	// construtor (copromotor)
	CBRegisto_Promotor(Frame_IdProm_1 pg, int idx) {
		P01 = pg;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Promotor";
		started = true;

		Campos.add(new CHCampo_Text("nif", P01.getJTextField_NIF(), CFLib.VLD_NIF));
		Campos.add(new CHCampo_Text("nome", P01.getJTextField_Nome(), null, this));
		// código do tipo de beneficiário (199, 220/230/240 associações, 310 ...)
		Campos.add(new CHCampo_Text("tipo_benef", P01.getJTextField_TipoBenef(), null));
		Campos.add(new CHCampo_Text("dt_inicio_act", P01.getJTextField_DtInicioAct(), CFLib.VLD_DATA));
	}

	// o nome do promotor entra na lista de empresas dos quadros (1 - nome)
	void on_update(String tag) {
		// Also runs on Clear() and on XML reading, because both call on_update().
		if (tag.equals("nome")) CTabelas.Empresas.refresh();
	}

	// novo NIF do copromotor na lista: os dados do anterior deixam de valer
	void Clear2() {
		Clear();
		// tab_index 0 is the main promoter; copromoter idx reads ListaCoop row idx - 1 so the NIF
		// survives the clear.
		if (tab_index > 0) getByName("nif").setStringValue(CBData.ListaCoop.getColValue("nif", tab_index - 1));
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Identificação do Promotor" + cp);
		// get ultimos valores
		extract();
		String[][] obrig = { { "nif", "NIF" }, { "nome", "Nome" }, { "tipo_benef", "Tipo de Beneficiário" },
				{ "dt_inicio_act", "Data de Início de Atividade" } };
		// Each empty mandatory field adds its own message.
		for (String[] o : obrig)
			if (getByName(o[0]).isEmpty())
				err_list.add_msg(new CHValid_Msg(o[0], o[1] + " - %o"));
		return err_list;
	}
}
