/*
 * Keeps an optional contact address for the promoter, shown on a Frame_IdProm_1 page: a yes/no
 * group contacto plus the address text and combo fields. on_update keeps the distrito and concelho
 * combos consistent with each other. on_xml writes their table descriptions as extra XML elements.
 * validar requires the address when contacto is S and rejects a filled one when it is N.
 */
package fme;

class CBRegisto_Contacto extends CBRegisto {
	@Override
	public String getPagina() {
		return "IdProm_1";
	}

	// ==================
	Frame_IdProm_1 P01; // APP Frame
	// ==================

	int tab_index = 0;

	// tabela de concelhos (filtrável por distrito)
	CTabelaF2 ConcelhosF2 = new CTabelaF2(CTabelas.Concelhos);

	// construtor
	CBRegisto_Contacto() {
		// If no IdProm_1 page is registered, initialize is skipped and the record gets no fields
		// and no page link.
		P01 = (Frame_IdProm_1) fmeApp.Paginas.getPage("IdProm_1");
		if (P01 == null)
			return; // page not instantiated
		initialize();
	}

	// construtor
	CBRegisto_Contacto(Frame_IdProm_1 pg, int idx) {
		P01 = pg;
		tab_index = idx;
		initialize();
	}

	void initialize() {
		tag = "Contacto";
		started = true;

		// ligar a página a este registo
		P01.cbd_contacto = this;
		// inicializar campos
		CHCampo_Opt opt_c = new CHCampo_Opt("contacto", this);
		opt_c.setOptions("S", "N");
		opt_c.addComponent(P01.getJCheckBox_CSim());
		opt_c.addComponent(P01.getJCheckBox_CNao());
		opt_c.dummy = P01.jCheckBox_CContactoClear;
		Campos.add(opt_c);

		// morada
        Campos.add(new CHCampo_Text("morada", P01.getJTextField_CMorada(), null));

		// localidade
        Campos.add(new CHCampo_Text("localidade", P01.getJTextField_CLocalidade(), null));

		// cod_postal
        Campos.add(new CHCampo_Text("cod_postal", P01.getJTextField_CCodPostal(), CFLib.VLD_COD_POSTAL));

		// cod_postal (localidade)
        Campos.add(new CHCampo_Text("cod_postal_loc", P01.getJTextField_CCodPostalLocal(), null));

		// distrito
        Campos.add(new CHCampo_Combo("distrito", "Distritos", P01.getJComboBox_CDistrito(), this));

		// concelho
        Campos.add(new CHCampo_Combo("concelho", ConcelhosF2, P01.getJComboBox_CConcelho(), this));

		// telefone
        Campos.add(new CHCampo_Text("telefone", P01.getJTextField_CTelefone(), null));

		// telefax
        Campos.add(new CHCampo_Text("telefax", P01.getJTextField_CTelefax(), null));

		// email
        Campos.add(new CHCampo_Text("email", P01.getJTextField_CEmail(), CFLib.VLD_EMAIL));

		// home page
        Campos.add(new CHCampo_Text("url", P01.getJTextField_CUrl(), null));
	}

	@Override
	void on_update(String tag) {
		// Picking a concelho sets distrito to the first two characters of its code, e.g. concelho
		// 1106 gives distrito 11; an empty concelho leaves distrito untouched. A code shorter than
		// two characters would make substring throw StringIndexOutOfBoundsException.
		if (tag.equals("concelho")) {
			String s = getByName("concelho").getStringValue();
			if (s.length() > 0) {
				getByName("distrito").setStringValue(s.substring(0, 2));
			}
		}
		if (tag.equals("distrito")) {
			String dist = getByName("distrito").getStringValue();
			String conc = getByName("concelho").getStringValue();
			// Clearing distrito also clears concelho and lifts the filter, so the combo lists
			// every concelho again.
			if (dist.length() == 0) {
				getByName("concelho").setStringValue("");
				CTabelaF2 tab = ConcelhosF2;
				tab.clear_filter();
				tab._populateComboBox(P01.getJComboBox_CConcelho());
			} else if (conc.length() == 0 || !dist.equals(conc.substring(0, 2))) {
				// Runs when no concelho is chosen or its first two characters differ from the
				// district code; the list is then filtered on column 3 by that code. If the
				// concelho already belongs to the district, e.g. 11 with 1106, the combo is left
				// as it is.
				CTabelaF2 tab = ConcelhosF2;
				tab.set_filter(3, dist);
				tab._populateComboBox(P01.getJComboBox_CConcelho());
			}
		}
	}

	@Override
	// on_xml caller
	String on_xml(String tag) {
		// Only the concelho and distrito tags produce output: an empty element when no code is
		// chosen, otherwise the table's description of the code. Any other tag returns an empty
		// string.
		String s = "";
		// concelho -> concelho_d (true xml element)
		if (tag.equals("concelho")) {
			String c = getByName(tag).getStringValue();
			if (c.length() == 0)
				s += "<concelho_d/>\n";
			else
				s += _lib.xml_encode("concelho_d", CTabelas.Concelhos.getDesign(c));
		}
		// distrito -> distrito_d (true xml element)
		if (tag.equals("distrito")) {
			String d = getByName(tag).getStringValue();
			if (d.length() == 0)
				s += "<distrito_d/>\n";
			else
				s += _lib.xml_encode("distrito_d", CTabelas.Distritos.getDesign(d));
		}
		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list, String cp) {
		String titulo = "Contactos do Promotor";
		if (cp.length() > 0)
			titulo += cp;
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);
		// get ultimos valores
		extract();
		// An empty contacto gives one message and no further checks. S requires the eight fields
		// below, not telefax or url. N flags each of those eight that was filled. Any other value
		// adds nothing.
		if (getByName("contacto").isEmpty()) {
			err_list.add_msg(new CHValid_Msg("contacto", "Dados de contacto diferentes dos da Sede Social? - %o"));
		} else if (getByName("contacto").v.equals("S")) {
			if (getByName("morada").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("morada", "Morada - %o"));
			}
			if (getByName("localidade").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("localidade", "Localidade - %o"));
			}
			if (getByName("cod_postal").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - %o"));
			}
			if (getByName("cod_postal_loc").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - %o"));
			}
			if (getByName("distrito").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("distrito", "Distrito - %o"));
			}
			if (getByName("concelho").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("concelho", "Concelho - %o"));
			}
			if (getByName("telefone").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("telefone", "Telefone(s) - %o"));
			}
			if (getByName("email").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("email", "E-mail - %o"));
			}
		} else if (getByName("contacto").v.equals("N")) {
			String s = "Neste Caso Não Preenche";
			if (!getByName("morada").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("morada", "Morada - " + s));
			}
			if (!getByName("localidade").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("localidade", "Localidade - " + s));
			}
			if (!getByName("cod_postal").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cod_postal", "Código Postal - " + s));
			}
			if (!getByName("cod_postal_loc").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("cod_postal_loc", "Código Postal (localidade) - " + s));
			}
			if (!getByName("distrito").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("distrito", "Distrito - " + s));
			}
			if (!getByName("concelho").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("concelho", "Concelho - " + s));
			}
			if (!getByName("telefone").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("telefone", "Telefone(s) - " + s));
			}
			if (!getByName("email").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("email", "E-mail - " + s));
			}
		}
		return err_list;
	}

}
