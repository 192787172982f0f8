/*
 * Binds three combo boxes of the DescFisica page, grupo_empreend, empreendimento and reg_constr,
 * each filled from a named code table. on_update keeps group and empreendimento consistent:
 * choosing an empreendimento sets the group from the first two characters of its code, and
 * changing the group refills the empreendimento list with or without a filter. on_xml emits a
 * description element for each code, and validar requires all three to be chosen.
 */
package fme;

class CBRegisto_Emp extends CBRegisto {
	
	// PAGINA DE INTERFACE
	Frame_DescFisica P09;
	public String getPagina() { return "DescFisica"; }	
		
	CBRegisto_Emp() {
		// tag is set before the page check, so it holds even when the page is missing and no
		// fields are added.
		tag = "DescFisicaEmp";
		P09 = (Frame_DescFisica) fmeApp.Paginas.getPage("DescFisica");
		if (P09==null) return;
		started = true;
		Campos.add(new CHCampo_Combo("grupo_empreend","GrupoEmpreend",P09.getJComboBox_GrupoEmp(),this));
		Campos.add(new CHCampo_Combo("empreendimento","EmpreendimentosF1",P09.getJComboBox_Empreendimento(),this));
		Campos.add(new CHCampo_Combo("reg_constr","RegimeConstrucao",P09.getJComboBox_Regime(),this));
	}
	
	void on_update(String tag) {
		// Sincronizar campos do grupo de empreendimentos com o empreendimento
		if (tag.equals("empreendimento")) {
			String empreendimento = getByName("empreendimento").getStringValue();
			// The group is the empreendimento code's first two characters, e.g. a code beginning
			// "03" selects group "03".
			if (empreendimento.length()>0)
				getByName("grupo_empreend").setStringValue(empreendimento.substring(0,2));
		}
		if (tag.equals("grupo_empreend")) {
			String grupo_empreend = getByName("grupo_empreend").getStringValue();
			String empreendimento = getByName("empreendimento").getStringValue();
			// An empty group clears the empreendimento and removes the filter, so the combo lists
			// every empreendimento again.
			if (grupo_empreend.length()==0) {
				getByName("empreendimento").setStringValue("");
				// ve todos os empreendimentos
				CTabelaF1 t = CTabelas.EmpreendimentosF1;
				t.clear_filter(); // sem filtro
				t._populateComboBox(P09.getJComboBox_Empreendimento()); // repopula a combo
			} else {
				// The list is refiltered only when the empreendimento is blank or from another
				// group; one already in the group keeps the list unchanged.
				if (empreendimento.length()==0 || !grupo_empreend.equals(empreendimento.substring(0,2))) {
					// ve empreendimentos so desse grupo
					CTabelaF1 t = CTabelas.EmpreendimentosF1;
					// The filter is set before repopulating so the combo is refilled with the
					// filtered rows.
					t.set_filter(2,grupo_empreend); // prepara filtro
					t._populateComboBox(P09.getJComboBox_Empreendimento()); // repopula a combo
				}
			}
		}
	}
	
    /**
     * Builds extra XML for one field: an empty element when its code is blank, otherwise the
     * encoded description from the matching table; any other tag returns an empty string.
     */
    String on_xml(String tag) {
    	// gerar xml adicional
		String s = "";
		// descricoes dos codigos dos grupos, empreendimentos e regimes de construcao
		if (tag.equals("grupo_empreend")) {
			String c = getByName(tag).getStringValue();
			if (c.length()==0)
				s += "<grupo_empreend_d/>\n";
			else
				s += _lib.xml_encode("grupo_empreend_d", CTabelas.GrupoEmpreend.getDesign(c)); 
		}
		if (tag.equals("empreendimento")) {
			String c = getByName(tag).getStringValue();
			if (c.length()==0)
				s += "<empreendimento_d/>\n";
			else
				s += _lib.xml_encode("empreendimento_d", CTabelas.Empreendimentos.getDesign(c)); 
		}
		if (tag.equals("reg_constr")) {
			String c = getByName(tag).getStringValue();
			if (c.length()==0)
				s += "<reg_constr_d/>\n";
			else
				s += _lib.xml_encode("reg_constr_d", CTabelas.RegimeConstrucao.getDesign(c)); 
		}
		return s;
    }

	CHValid_Grp validar(CHValid_Grp err_list) {
		String msg = "";
		if (err_list==null)
			err_list = new CHValid_Grp(this,"Descrição Física do Empreendimento"); // torna nao nulo se receber nulo
		// Unlike the text records, no extract() call precedes these checks; each empty combo adds
		// its own message.
		if (getByName("grupo_empreend").isEmpty()) err_list.add_msg(new CHValid_Msg("grupo_empreend","Grupo de Empreendimento - %o"));
		if (getByName("empreendimento").isEmpty()) err_list.add_msg(new CHValid_Msg("empreendimento","Empreendimento - %o"));
		if (getByName("reg_constr").isEmpty()) err_list.add_msg(new CHValid_Msg("reg_constr","Regime de Construção - %o"));
		return err_list;
	}
	
}
