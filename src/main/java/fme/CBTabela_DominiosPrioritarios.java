/*
 * Keeps a table on the CriteriosSelecao3 page where each row holds a domínio code and description,
 * an área code and description, and a justification text. on_update keeps each code column matched
 * to its description column, and clears the área when the first two characters of its code no
 * longer match the chosen domínio code. Row selection, through on_row and altera_detalhe, loads
 * the selected row's justificacao into a text area and records that row in detalhe. validar
 * reports each row that is missing a required column.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_DominiosPrioritarios extends CBTabela {

	Frame_CriteriosSelecao3 P;
	public String getPagina() { return "CriteriosSelecao3"; }

	JComboBox cbo_areas;
	/**
	 * detalhe is the row whose justification the text area currently shows, with -1 meaning no
	 * row.
	 */
	int detalhe = -1, limite = 9000;

	CBTabela_DominiosPrioritarios() {
		P = (Frame_CriteriosSelecao3)fmeApp.Paginas.getPage("CriteriosSelecao3"); if(P==null)return;
		initialize();
	}

	void initialize() {

		tag = "DominiosPrioritarios";
		started = true;
		force_xml = true;

		// info das colunas
		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false,true,null);
		cols[1] = new CHTabColModel("dominio", "", true, false, false, null);
		cols[2] = new CHTabColModel("dominio_d", "Domínio Prioritário", false, true, true, null);
		cols[3] = new CHTabColModel("area", "", true, false, false, null);
		cols[4] = new CHTabColModel("area_d", "Principal Área de Atuação", false, true, true, null);
		cols[5] = new CHTabColModel("justificacao", "Justificação", true, false, true, null);

		init_dados(7);
		init_handler(P.jTable_Dominios);

		P.jTable_Dominios.addKeyListener(new TableKeyListener(this));

		// info dos campos
		handler.width = P.jScrollPane_Dominios.getWidth();
		// Width fractions 0.05 + 0.3 + 0.3 + 0.345 add up to 0.995 of the scroll pane width;
		// hidden code columns 1 and 3 get no widget.
		handler.set_col_text (0, 0.05, "C");
		handler.set_col_comboS (2, 0.3, null, CTabelas.ENEIDominio, 1, 550);
		cbo_areas = handler.set_col_comboF (4, 0.3, null, null, 1, 550);
		handler.set_col_text (5, 0.345, null);

		// Brings the description label in line with the current selection at startup, and makes it
		// empty when no row is selected.
		set_detalhe();
	}

	/**
	 * Filters ENEIAreaF1 on its column 2 by the row's domínio code; then table index n is selected
	 * at combo position n+1, and an unknown área code leaves the selection as it is.
	 */
	void _filter_populate_areas (SteppedComboBox cbo_areas, int row) {
		String dominio = getColValue ("dominio", row), area = getColValue ("area", row);

		if(dominio.length()==0)cbo_areas.removeAllItems();
		else {
			CTabelas.ENEIAreaF1.set_filter (2, dominio);
			CTabelas.ENEIAreaF1._populateComboBox (cbo_areas);
		}

		if(area.length()>0){ int n=CTabelas.ENEIAreaF1.getIndexFromCode(area); if(n>=0)cbo_areas.setSelectedIndex(n+1); }
	}
	
	void on_update(String colname, int nRow, String v) {
		
		String area, area_d, dominio, dominio_old, dominio_d;

		numerar(0);

		// The área code's two-character prefix is read as its domínio code; if that domínio's
		// description differs from the row's, dominio_d is cleared.
		if(colname.equals("area_d")) {
			area="";
			dominio_old=getColValue("dominio_d", nRow);

			if(v.length()>0) {
				area=CTabelas.ENEIAreaF1.lookup(1, v, 0);
				// Precondition: v must be found in ENEIAreaF1 with a code of at least two
				// characters, or substring(0,2) throws.
				dominio_d=CTabelas.ENEIDominio.lookup(0,area.substring(0,2),1);
				if(!dominio_old.equals(dominio_d))setColValue("dominio_d",nRow,"");
			}

			setColValue("area",nRow,area);
		}

		if(colname.equals("area")) {
			area_d="";
			// A code written directly is resolved through the unfiltered ENEIArea table rather
			// than ENEIAreaF1.
			if(v.length()>0)area_d=CTabelas.ENEIArea.lookup(0, v, 1);
			setColValue("area_d",nRow,area_d);
		}

		if(colname.equals("dominio_d")) {
			dominio="";
			dominio_old="";

			// The domínio that the current área belongs to is the first two characters of the área
			// code.
			if(getColValue("area",nRow).length()>0)dominio_old=getColValue("area",nRow).substring(0,2);

			// Clearing the domínio, or choosing one that differs from the área's prefix, clears
			// both area and area_d.
			if(v.length()==0) {
				on_update("area_d",nRow,"");
				setColValue("area_d",nRow,"");
			} else {
				dominio=CTabelas.ENEIDominio.lookup(1, v, 0);
				if(!dominio_old.equals(dominio)) {
					on_update("area_d",nRow,"");
					setColValue("area_d",nRow,"");
				}
			}

			setColValue("dominio",nRow,dominio);
		}

		// Re-running the dominio_d branch after filling the description makes a code loaded on its
		// own go through the same área consistency check.
		if(colname.equals("dominio")) {
			dominio_d="";
			if(v.length()>0)dominio_d=CTabelas.ENEIDominio.lookup(0, v, 1);
			setColValue("dominio_d",nRow,dominio_d);
			on_update("dominio_d", nRow, dominio_d);

		}

		handler.j.repaint();
		// Unlike the Desafios table, the repaint here comes before this flag-guarded after_update.
		if (!CBData.reading_xml && !CBData.clear_pg) after_update();
	}

	public void set_detalhe() { int nRow = P.jTable_Dominios.getSelectedRow(); if(nRow>=0 && nRow< P.jTable_Dominios.getRowCount())P.setDescricao_Dominios(getColValue("n_ordem",nRow)); else P.setDescricao_Dominios(""); }

	public void after_update() { set_detalhe(); handler.j.repaint(); }

	void on_current_row () { on_row (P.jTable_Dominios.getSelectedRow()); }
	/**
	 * The text area is reloaded only when the row changes, but on_update2 runs on every call.
	 */
	void on_row (int nRow) {
		if (nRow != this.detalhe) altera_detalhe (nRow);
		CBData.DadosDominioPrioritario.on_update2();
	}
	void altera_detalhe (int nRow) {
		if (nRow >= 0 && nRow < P.jTable_Dominios.getRowCount()) P.getjTextArea_Dominios_Txt().setText (getColValue("justificacao", nRow));
		else P.getjTextArea_Dominios_Txt().setText ("");
		this.detalhe = nRow; this.after_update();
	}

	/**
	 * Resetting detalhe to -1 first clears the text area, so on_current_row reloads it for
	 * whichever row is selected after the change.
	 */
	@Override public boolean on_ins_row() { altera_detalhe(-1); if(super.on_ins_row()){ on_current_row(); return true; } else return false; }
	@Override public boolean on_add_row() { altera_detalhe(-1); if(super.on_add_row()){ on_current_row(); return true; } else return false; }
	@Override public boolean on_del_row() { altera_detalhe(-1); if(super.on_del_row()){ on_current_row(); return true; } else return false; }
		
	/**
	 * Returns an encoded dominio_d element for the dominio tag and area_d for the area tag; any
	 * other tag gives an empty string.
	 */
	String on_xml(String tag, int row, String v) {
		String s="";
		if(tag.equals("dominio"))s+=_lib.xml_encode("dominio_d",getColValue("dominio_d",row));
		if(tag.equals("area"))s+=_lib.xml_encode("area_d",getColValue("area_d",row));
		return s;
	}

	CHValid_Grp validar (CHValid_Grp err_list) {
		if (err_list==null)err_list = new CHValid_Grp(this,"C1. Domínios Prioritários");
		for(int j=0;j<dados.size();j++) {
			// 'R' marks n_ordem, dominio_d, area_d and justificacao as required, and '-' leaves
			// the code columns unchecked.
			StringBuffer mask = new StringBuffer("R-R-RR");
			TabError e[] = isIncompletAll(j, mask.toString()); for(int ii=0; e!=null && ii<e.length; ii++)err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"))); }
		return err_list;
	}
}
