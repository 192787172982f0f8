/*
 * Keeps the coordinating team table on the EntExt page, with one row per member: whether the
 * member is internal or external, the entity, the training area, a qualification level code and
 * description, and the member's role. on_update clears the entity unless the type is "Externa" and
 * keeps the level code and its description matched. validar flags an empty list and checks each
 * row against a required-column mask in which the entity is required only for external members.
 */
package fme;

class CBTabela_EquipaCoord extends CBTabela {

	Frame_EntExt P;
	public String getPagina() { return "EntExt"; }

	/**
	 * A combo for the entidade column, created with no table in this class.
	 */
	public SteppedComboBox cboEntExt = null;

	CBTabela_EquipaCoord() {
		// tags
		tag = "EquipaCoord";
		P = (Frame_EntExt)fmeApp.Paginas.getPage("EntExt"); if(P==null)return;
		started = true;
		
		// info das colunas
		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("tipo", "Interna/<br>Externa", true, true,true,null);
		cols[1] = new CHTabColModel("entidade", "Entidade",true,true,true,null);
		cols[2] = new CHTabColModel("area", "Área de Formação", true, true,true, null);
		cols[3] = new CHTabColModel("nivel", "Nível (id)", true, true, false, null);
		cols[4] = new CHTabColModel("nivel_d", "Nível de<br>Qualificação", false, true, true, null);
		cols[5] = new CHTabColModel("funcao", "Função na Equipa", true, true,true, null);
		
		init_dados(5);
		init_handler(P.getJTable_EquipaCoord());

		P.getJTable_EquipaCoord().addKeyListener(new TableKeyListener(this));

		// info dos campos
		handler.width = P.getJScrollPane_EquipaCoord().getWidth();
		
		// The leading empty entry lets a row have no type chosen.
		String []tipo={"","Interna","Externa"};
		// Width fractions 0.09 + 0.1 + 0.3 + 0.15 + 0.325 add up to 0.965 of the pane width; the
		// nivel code column gets no widget.
		handler.set_col_comboL(0, 0.09, "C",tipo,1,60);
		cboEntExt = handler.set_col_comboF (1, 0.1, "C", null, 1, 200);
		handler.set_col_text (2, 0.3, null);
		handler.set_col_comboS (4, 0.15, null, CTabelas.NiveisQual, 1, 90);
		handler.set_col_text (5, 0.325, null);
	}

	void on_update(String colname, int nRow, String v) {
		if(colname.equals("tipo")) {
			// Any type other than "Externa", including empty or "Interna", empties entidade.
			if(!v.equals("Externa")) setColValue("entidade",nRow,"");
		}
		if(colname.equals("nivel_d")) {
			String nivel="";
			if(v.length()>0) nivel = CTabelas.NiveisQual.lookup(1, v, 0);
			setColValue("nivel",nRow,nivel);
		}

		// A level code set directly fills its description from NiveisQual.
		if(colname.equals("nivel")) {
			String nivel_d="";
			if(v.length()>0) nivel_d = CTabelas.NiveisQual.lookup(0, v, 1);
			setColValue("nivel_d",nRow,nivel_d);
		}
		
		handler.j.repaint();
	}
	
	String on_xml(String tag, int row, String v) {
		String s="";
		if(tag.equals("nivel"))s+=_lib.xml_encode("nivel_d",getColValue("nivel_d",row));
		return s;
	}

	CHValid_Grp validar (CHValid_Grp err_list) {

		handler.__garbage_stop_editing();

		if (err_list==null)err_list = new CHValid_Grp(this,"Equipa Coordenadora");
			if (isEmpty()) err_list.add_msg (new CHValid_Msg ("ent_ext", "Lista vazia"));

			for(int i=0; i<dados.size(); i++) {
				// Starts as required for tipo, area, nivel_d and funcao; for an "Externa" row,
				// entidade (index 1) also becomes 'R', giving "RRR-RR".
				StringBuffer mask = new StringBuffer("R-R-RR");
				// a entidade só é obrigatória para membros externos
				if (this.getColValue("tipo", i).equals("Externa")) mask.setCharAt(this.getColIndex("entidade"), 'R');

				TabError e[] = isIncompletAll(i, mask.toString());
				for(int ii=0; e!=null && ii<e.length; ii++) {
						err_list.add_msg (new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"))); }
				}

		return err_list;
	}
}
