/*
 * Holds the optional consultancy identification, NIF and name, from the IdProm_1 page, and checks
 * that it is given either whole or not at all.
 */
package fme;

class CBRegisto_Consultora extends CBRegisto {
	@Override
	public String getPagina() {
		return "IdProm_1";
	}

	// ==================
	Frame_IdProm_1 P01; // APP Frame
	// ==================

	int tab_index = 0;

	// construtor
	CBRegisto_Consultora() {
		P01 = (Frame_IdProm_1) fmeApp.Paginas.getPage("IdProm_1");
		// Without the page, initialize is skipped, so started stays false and CBData leaves the
		// block out of the XML and out of tag lookups.
		if (P01 == null)
			return; // page not instantiated
		initialize();
	}

	// construtor (copromotor)
	CBRegisto_Consultora(Frame_IdProm_1 pg, int idx) {
		P01 = pg;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Consultora";
		started = true;

		Campos.add(new CHCampo_Text("nif", P01.getJTextField_ConsNIF(), CFLib.VLD_NIF));
		Campos.add(new CHCampo_Text("nome", P01.getJTextField_ConsNome(), null));
	}

	// a entidade consultora é facultativa, mas quando indicada fica completa
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Entidade Consultora" + cp);
		// get ultimos valores
		extract();
		boolean sem_nif = getByName("nif").isEmpty(), sem_nome = getByName("nome").isEmpty();
		// Only a half-filled pair is an error: with a name but no NIF the message goes on nif, and
		// vice versa; both blank or both filled add nothing.
		if (sem_nif && !sem_nome)
			err_list.add_msg(new CHValid_Msg("nif", "NIF - %o"));
		if (sem_nome && !sem_nif)
			err_list.add_msg(new CHValid_Msg("nome", "Nome - %o"));
		return err_list;
	}
}
