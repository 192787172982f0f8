package fme;

import javax.swing.JOptionPane;

/**
 * External entities. EquipaCoord rows refer to them by the number in n_ordem.
 */
class CBTabela_EntExt extends CBTabela {

	Frame_EntExt P;
	public String getPagina() { return "EntExt"; }

	CBTabela_EntExt() {
		// tags
		tag = "EntExt";
		// The tag is set even when the page is missing. Everything after this line is then
		// skipped.
		P = (Frame_EntExt)fmeApp.Paginas.getPage("EntExt"); if(P==null)return;
		started = true;
		
		// info das colunas
		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false,true,null);
		cols[1] = new CHTabColModel("pais", "País (id)", true, true, false, null);
		cols[2] = new CHTabColModel("pais_d", "País", false, true, true, null);
		cols[3] = new CHTabColModel("design", "Nome",true,true,true,null);
		cols[4] = new CHTabColModel( "sii", "Entidade não<br>empresarial<br>do SI&I", true, true, true, null); cols[4].is_check = true;
		
		init_dados(5);
		init_handler(P.getJTable_EntExt());

		P.getJTable_EntExt().addKeyListener(new TableKeyListener(this));

		// info dos campos
		handler.width = P.getJScrollPane_EntExt().getWidth();

		handler.set_col_text (0, 0.065, "C");
		handler.set_col_comboS (2, 0.2, null, CTabelas.Pais, 1, 170);
		handler.set_col_text (3, 0.570, null);
		handler.set_col_check (4, 0.13);
	}

	/**
	 * Blocks an insert or delete while any EquipaCoord row refers to the selected entity's number
	 * or a higher one. For example, with row 3 selected, an EquipaCoord row with entity 5 blocks
	 * it. No selection, or an empty number, always allows the operation.
	 */
	boolean del_ins_ok (String option) {
		handler.__garbage_stop_editing(); // modo garbage

		int n = handler.j.getSelectedRow(), m = handler.j.getRowCount();
		java.lang.String ent_ext, ent_ext_ec;
		int ent_ext_, ent_ext_ec_;

		boolean emp_ok = false;
		String msg = "";

		if(n<m && n!=-1) {
			ent_ext = getColValue("n_ordem",n);
			if (ent_ext.length()>0) ent_ext_ = Integer.parseInt(ent_ext); else return true;
			
			for (int i=0;i<CBData.EquipaCoord.dados.size();i++) {
				ent_ext_ec = CBData.EquipaCoord.getColValue("entidade",i);
				// Team rows without an entity are ignored.
				if (ent_ext_ec.length()>0) ent_ext_ec_ = Integer.parseInt(ent_ext_ec); else continue;
				
				if (ent_ext_ <= ent_ext_ec_) {
					emp_ok = true;
					msg = "Já existem linhas na Equipa Coordenadora com a Entidade Externa Nº "+ent_ext+" e/ou superior.\nImpossível "+option+" Linha!";
					break;
				}
			}
			if (emp_ok) {
				JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
				return false;
			} else return true;
		}

		return true;
	}

	void on_update(String colname, int nRow, String v) {
		if(colname.equals("pais_d")) {
			String pais="";
			if(v.length()>0) pais = CTabelas.Pais.lookup(1, v, 0);
			setColValue("pais",nRow,pais);
		}

		if(colname.equals("pais")) {
			String pais_d="";
			if(v.length()>0) pais_d = CTabelas.Pais.lookup(0, v, 1);
			setColValue("pais_d",nRow,pais_d);
		}
		
		// Runs on every change, so the CTabelas.EntExt list follows this table.
		numerar(0);
		CTabelas.EntExt.refresh();

		handler.j.repaint();
	}
	
	String on_xml(String tag, int row, String v) {
		String s="";
		if(tag.equals("pais"))s+=_lib.xml_encode("pais_d",getColValue("pais_d",row));
		return s;
	}

	CHValid_Grp validar (CHValid_Grp err_list) {
		
		handler.__garbage_stop_editing();
		if (err_list==null)err_list = new CHValid_Grp(this,"Entidades externas a envolver");
		for(int i=0; i<dados.size(); i++) {
			// Only the country description and the name are required.
			StringBuffer mask = new StringBuffer("--RR-");
			TabError e[] = isIncompletAll(i, mask.toString());
			for(int ii=0; e!=null && ii<e.length; ii++) {
				err_list.add_msg (new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"))); }
			}
		return err_list;
	}
}
