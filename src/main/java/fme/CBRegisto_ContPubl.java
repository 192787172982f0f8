/*
 * Holds the answers to a yes/no questionnaire kept as option groups bound to check boxes on a
 * Frame_Uploads page, and uses them to drive an uploads record. initialize registers the fields
 * and links the page back to this record. on_update, called with a field tag, recomputes which
 * documents aplicavel_01 to aplicavel_05 mark as applicable; it writes to CBData.Uploads or to an
 * entry of CBData.ListaCoop.Lista_Uploads, chosen by tab_index. validar pulls current widget
 * values through extract and reports unanswered questions.
 */
package fme;

class CBRegisto_ContPubl extends CBRegisto {

	@Override
	public String getPagina() {
		return "Uploads";
	}

	// ==================
	Frame_Uploads P; // APP Frame
	// ==================

	int tab_index = 0;

	// construtor
	CBRegisto_ContPubl() {
		// The cast assumes whatever is registered under "Uploads" is a Frame_Uploads.
		P = (Frame_Uploads) fmeApp.Paginas.getPage("Uploads");
		// Without the page, initialize is skipped, so no fields are registered and the page is not
		// linked to this record.
		if (P == null)
			return; // page not instantiated
		initialize();
	}

	// construtor
	CBRegisto_ContPubl(Frame_Uploads frame, int idx) {
		// idx 0 makes on_update target CBData.Uploads, while idx n > 0 targets entry n-1 of
		// Lista_Uploads.
		P = frame;
		tab_index = idx;
		initialize();
	}

	/**
	 * Requires P to be non-null, since it writes P.cbd_cont_publ and reads the page's check boxes
	 * and text fields.
	 */
	void initialize() {
		tag = "ContPublicos";
		// ligar a página a este registo
		P.cbd_cont_publ = this;
		// inicializar campos

		// regime
		Campos.add(new CHCampo_Text("regime", P.getJTextField_Regime(), null));

		// ano
		Campos.add(new CHCampo_Text("ano", P.getJTextField_Ano(), null));

		// group campos OPTION
		String opt_v[] = { "S", "N" };
		// Each group below repeats one pattern: a field name, the shared values opt_v, two check
		// boxes added in the same order as opt_v, and a Clear check box set as dummy. A new
		// question repeats these five lines and, if it affects documents or is required, also
		// needs entries in on_update and validar.
		CHCampo_Opt opt_g;
		// cp_01_a
		opt_g = new CHCampo_Opt("cp_01_a", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_a);
		opt_g.addComponent(P.jCheckBox_Nao_1_a);
		opt_g.dummy = P.jCheckBox_1_a_Clear;
		Campos.add(opt_g);
		// cp_01_b
		opt_g = new CHCampo_Opt("cp_01_b", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_b);
		opt_g.addComponent(P.jCheckBox_Nao_1_b);
		opt_g.dummy = P.jCheckBox_1_b_Clear;
		Campos.add(opt_g);
		// cp_01_c
		opt_g = new CHCampo_Opt("cp_01_c", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_c);
		opt_g.addComponent(P.jCheckBox_Nao_1_c);
		opt_g.dummy = P.jCheckBox_1_c_Clear;
		Campos.add(opt_g);
		// cp_01_d
		opt_g = new CHCampo_Opt("cp_01_d", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_d);
		opt_g.addComponent(P.jCheckBox_Nao_1_d);
		opt_g.dummy = P.jCheckBox_1_d_Clear;
		Campos.add(opt_g);
		// cp_01_e
		opt_g = new CHCampo_Opt("cp_01_e", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_e);
		opt_g.addComponent(P.jCheckBox_Nao_1_e);
		opt_g.dummy = P.jCheckBox_1_e_Clear;
		Campos.add(opt_g);
		// cp_01_f
		opt_g = new CHCampo_Opt("cp_01_f", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_f);
		opt_g.addComponent(P.jCheckBox_Nao_1_f);
		opt_g.dummy = P.jCheckBox_1_f_Clear;
		Campos.add(opt_g);
		// cp_01_g_i
		opt_g = new CHCampo_Opt("cp_01_g_i", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_g_i);
		opt_g.addComponent(P.jCheckBox_Nao_1_g_i);
		opt_g.dummy = P.jCheckBox_1_g_i_Clear;
		Campos.add(opt_g);
		// cp_01_g_ii
		opt_g = new CHCampo_Opt("cp_01_g_ii", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_g_ii);
		opt_g.addComponent(P.jCheckBox_Nao_1_g_ii);
		opt_g.dummy = P.jCheckBox_1_g_ii_Clear;
		Campos.add(opt_g);
		// cp_01_g_iii
		opt_g = new CHCampo_Opt("cp_01_g_iii", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_g_iii);
		opt_g.addComponent(P.jCheckBox_Nao_1_g_iii);
		opt_g.dummy = P.jCheckBox_1_g_iii_Clear;
		Campos.add(opt_g);
		// cp_01_g_iv
		opt_g = new CHCampo_Opt("cp_01_g_iv", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_1_g_iv);
		opt_g.addComponent(P.jCheckBox_Nao_1_g_iv);
		opt_g.dummy = P.jCheckBox_1_g_iv_Clear;
		Campos.add(opt_g);
		// cp_02_a_i
		opt_g = new CHCampo_Opt("cp_02_a_i", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_a_i);
		opt_g.addComponent(P.jCheckBox_Nao_2_a_i);
		opt_g.dummy = P.jCheckBox_2_a_i_Clear;
		Campos.add(opt_g);
		// cp_02_a_ii
		opt_g = new CHCampo_Opt("cp_02_a_ii", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_a_ii);
		opt_g.addComponent(P.jCheckBox_Nao_2_a_ii);
		opt_g.dummy = P.jCheckBox_2_a_ii_Clear;
		Campos.add(opt_g);
		// cp_02_a_iii
		opt_g = new CHCampo_Opt("cp_02_a_iii", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_a_iii);
		opt_g.addComponent(P.jCheckBox_Nao_2_a_iii);
		opt_g.dummy = P.jCheckBox_2_a_iii_Clear;
		Campos.add(opt_g);
		// cp_02_a_iv
		opt_g = new CHCampo_Opt("cp_02_a_iv", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_a_iv);
		opt_g.addComponent(P.jCheckBox_Nao_2_a_iv);
		opt_g.dummy = P.jCheckBox_2_a_iv_Clear;
		Campos.add(opt_g);
		// cp_02_b
		opt_g = new CHCampo_Opt("cp_02_b", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_b);
		opt_g.addComponent(P.jCheckBox_Nao_2_b);
		opt_g.dummy = P.jCheckBox_2_b_Clear;
		Campos.add(opt_g);
		// cp_02_d_i
		opt_g = new CHCampo_Opt("cp_02_d_i", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_d_i);
		opt_g.addComponent(P.jCheckBox_Nao_2_d_i);
		opt_g.dummy = P.jCheckBox_2_d_i_Clear;
		Campos.add(opt_g);
		// cp_02_d_ii
		opt_g = new CHCampo_Opt("cp_02_d_ii", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_d_ii);
		opt_g.addComponent(P.jCheckBox_Nao_2_d_ii);
		opt_g.dummy = P.jCheckBox_2_d_ii_Clear;
		Campos.add(opt_g);
		// cp_02_d_iii
		opt_g = new CHCampo_Opt("cp_02_d_iii", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_d_iii);
		opt_g.addComponent(P.jCheckBox_Nao_2_d_iii);
		opt_g.dummy = P.jCheckBox_2_d_iii_Clear;
		Campos.add(opt_g);
		// cp_02_d_iv
		opt_g = new CHCampo_Opt("cp_02_d_iv", opt_v, this);
		opt_g.addComponent(P.jCheckBox_Sim_2_d_iv);
		opt_g.addComponent(P.jCheckBox_Nao_2_d_iv);
		opt_g.dummy = P.jCheckBox_2_d_iv_Clear;
		Campos.add(opt_g);
		// === inicializar ===
		started = true;
	}

	/**
	 * Overwrites regime and ano with fixed default texts each time it runs, replacing whatever the
	 * fields held before.
	 */
	void after_open() {
		// carregar valores default
		getByName("regime").setStringValue("Decreto Lei n.º 149/2012, de 12 de julho");
		getByName("ano").setStringValue("2014");
	}

	// propagar alterações ao registo de uploads respetivo
	@Override
	void on_update(String tag) {
		// get cb_upd
		CBRegisto_Uploads cb_upd = CBData.Uploads;
		// A positive tab_index picks the list entry one lower, e.g. tab_index 2 uses elementAt(1);
		// the cast assumes the list holds CBRegisto_Uploads objects.
		if (tab_index > 0)
			cb_upd = (CBRegisto_Uploads) CBData.ListaCoop.Lista_Uploads.elementAt(tab_index - 1);
		// verificar opção
		if (getByName("cp_01_g_i").v.equals("") && getByName("cp_01_g_ii").v.equals("") && getByName("cp_01_g_iii").v.equals("")
				&& getByName("cp_01_g_iv").v.equals("") && getByName("cp_02_a_i").v.equals("")
				&& getByName("cp_02_a_ii").v.equals("") && getByName("cp_02_a_iii").v.equals("")
				&& getByName("cp_02_a_iv").v.equals("") && getByName("cp_02_b").v.equals("")
				&& getByName("cp_02_d_i").v.equals("") && getByName("cp_02_d_ii").v.equals("")
				&& getByName("cp_02_d_iii").v.equals("") && getByName("cp_02_d_iv").v.equals("")) {
			// -> não precisa enviar documentos
			cb_upd.getByName("aplicavel_02").setStringValue("");
			// Reached only when all 13 questions from 1 g.i) to 2 d.iv) are blank. Documents 02 to
			// 04 are cleared, and 01 then depends on 1 e) and 1 f) alone. Each setStringValue is
			// followed by the uploads record's on_update with the matching upload tag, so that
			// record runs its own handling for that document.
			cb_upd.on_update("upload_02");
			cb_upd.getByName("aplicavel_03").setStringValue("");
			cb_upd.on_update("upload_03");
			cb_upd.getByName("aplicavel_04").setStringValue("");
			cb_upd.on_update("upload_04");
			// resposta "S" em 1 e) ou 1 f) -> documento 01 aplicável
			if (getByName("cp_01_e").v.equals("S") || getByName("cp_01_f").v.equals("S")) {
				// -> enviar documentos
				cb_upd.getByName("aplicavel_01").setStringValue("S");
				// Example: 1 e) = N and 1 f) = S, with every later question blank, gives
				// aplicavel_01 = S and leaves 02 to 04 blank.
				cb_upd.on_update("upload_01");
			} else {
				cb_upd.getByName("aplicavel_01").setStringValue("");
				cb_upd.on_update("upload_01");
			}
		} else {
			// -> enviar documentos
			cb_upd.getByName("aplicavel_01").setStringValue("S");
			// Reached when any one of the 13 later questions holds a value, S or N alike; that
			// marks documents 01 to 04 as applicable whatever 1 e) and 1 f) say.
			cb_upd.on_update("upload_01");
			cb_upd.getByName("aplicavel_02").setStringValue("S");
			cb_upd.on_update("upload_02");
			cb_upd.getByName("aplicavel_03").setStringValue("S");
			cb_upd.on_update("upload_03");
			cb_upd.getByName("aplicavel_04").setStringValue("S");
			cb_upd.on_update("upload_04");
		}
		// documento 05 aplicável conforme resposta a 2 a.i)
		if (tag.equals("cp_02_a_i")) {
			// Here tag is the method parameter, which shadows the record's tag field. Document 05
			// is recomputed only when the change came from cp_02_a_i, so updates from other fields
			// leave aplicavel_05 as it was.
			if(getByName("cp_02_a_i").v.equals("S"))
				cb_upd.getByName("aplicavel_05").setStringValue("S");
			else 
				cb_upd.getByName("aplicavel_05").setStringValue("");
			cb_upd.on_update("upload_05");
		}
	}

	/**
	 * When err_list is null, a new group is created with cp appended to the fixed title. Otherwise
	 * messages go into the caller's group and titulo is not used.
	 */
	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Verificação do enquadramento da Entidade Promotora no código dos Contratos Públicos";
		if (cp.length() > 0)
			titulo += cp;
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);
		// get ultimos valores
		extract();
		// 1 a)
		if (getByName("cp_01_a").isEmpty()) {
			// Questions 1 a) to 1 f) are always required, and each missing one adds its own
			// message.
			err_list.add_msg(new CHValid_Msg("cp_01_a", "n.º 1 a) - %o"));
		}
		// 1 b)
		if (getByName("cp_01_b").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("cp_01_b", "n.º 1 b) - %o"));
		}
		// 1 c)
		if (getByName("cp_01_c").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("cp_01_c", "n.º 1 c) - %o"));
		}
		// 1 d)
		if (getByName("cp_01_d").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("cp_01_d", "n.º 1 d) - %o"));
		}
		// 1 e)
		if (getByName("cp_01_e").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("cp_01_e", "n.º 1 e) - %o"));
		}
		// 1 f)
		if (getByName("cp_01_f").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("cp_01_f", "n.º 1 f) - %o"));
		}
		// The 13 follow-up questions are checked only when all six of 1 a) to 1 f) are N. A single
		// S or a blank among them skips every follow-up check, e.g. 1 c) = S with 2 b) blank gives
		// no message for 2 b).
		if (getByName("cp_01_a").v.equals("N") && getByName("cp_01_b").v.equals("N") && getByName("cp_01_c").v.equals("N")
				&& getByName("cp_01_d").v.equals("N") && getByName("cp_01_e").v.equals("N")
				&& getByName("cp_01_f").v.equals("N")) {
			// 1 g.i)
			if (getByName("cp_01_g_i").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_01_g_i", "n.º 1 g.i) - %o"));
			}
			// 1 g.ii)
			if (getByName("cp_01_g_ii").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_01_g_ii", "n.º 1 g.ii) - %o"));
			}
			// 1 g.iii)
			if (getByName("cp_01_g_iii").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_01_g_iii", "n.º 1 g.iii) - %o"));
			}
			// 1 g.iv)
			if (getByName("cp_01_g_iv").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_01_g_iv", "n.º 1 g.iv) - %o"));
			}
			// 2 a.i)
			if (getByName("cp_02_a_i").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_a_i", "n.º 2 a.i) - %o"));
			}
			// 2 a.ii)
			if (getByName("cp_02_a_ii").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_a_ii", "n.º 2 a.ii) - %o"));
			}
			// 2 a.iii)
			if (getByName("cp_02_a_iii").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_a_iii", "n.º 2 a.iii) - %o"));
			}
			// 2 a.iv)
			if (getByName("cp_02_a_iv").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_a_iv", "n.º 2 a.iv) - %o"));
			}
			// 2 b)
			if (getByName("cp_02_b").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_b", "n.º 2 b) - %o"));
			}
			// 2 d.i)
			if (getByName("cp_02_d_i").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_d_i", "n.º 2 d.i) - %o"));
			}
			// 2 d.ii)
			if (getByName("cp_02_d_ii").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_d_ii", "n.º 2 d.ii) - %o"));
			}
			// 2 d.iii)
			if (getByName("cp_02_d_iii").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_d_iii", "n.º 2 d.iii) - %o"));
			}
			// 2 d.iv)
			if (getByName("cp_02_d_iv").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cp_02_d_iv", "n.º 2 d.iv) - %o"));
			}
		}
		// Messages are added in question order, so a fully answered questionnaire returns err_list
		// with nothing added.
		return err_list;
	}
}
