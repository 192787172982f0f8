/*
 * Keeps a table on the CriteriosSelecao3 page where each row holds a desafio code and description,
 * a linha code and description, and a justification text. on_update keeps each code column matched
 * to its description column, and clears the linha whenever its first character no longer matches
 * the chosen desafio code. Row selection, through on_row and altera_detalhe, loads the selected
 * row's justificacao into a text area and records that row in detalhe. validar reports each row
 * that is missing a required column.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_DesafiosSocietais extends CBTabela {

	/**
	 * Set in the constructor; if the page lookup returns null the constructor returns early, so
	 * initialize never runs and every column setting stays unset.
	 */
	Frame_CriteriosSelecao3 P;
	public String getPagina() { return "CriteriosSelecao3"; }

	JComboBox cbo_linhas;
	/**
	 * detalhe is the row whose justification the text area currently shows, with -1 meaning no
	 * row.
	 */
	int detalhe = -1, limite = 9000;

	CBTabela_DesafiosSocietais() {
		P = (Frame_CriteriosSelecao3)fmeApp.Paginas.getPage("CriteriosSelecao3"); if(P==null)return;
		initialize();
	}

	void initialize() {

		tag = "DesafiosSocietais";
		started = true;
		force_xml = true;

		// info das colunas
		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("n_ordem", "Nº", true, false,true,null);
		cols[1] = new CHTabColModel("desafio", "", true, false, false, null);
		cols[2] = new CHTabColModel("desafio_d", "Desafio Societal", false, true, true, null);
		cols[3] = new CHTabColModel("linha", "", true, false, false, null);
		cols[4] = new CHTabColModel("linha_d", "Principal Linha de Atuação", false, true, true, null);
		cols[5] = new CHTabColModel("justificacao", "Justificação", true, false, true, null);

		init_dados(7);
		init_handler(P.jTable_Desafios);

		P.jTable_Desafios.addKeyListener(new TableKeyListener(this));

		// info dos campos
		handler.width = P.jScrollPane_Desafios.getWidth();
		// Width fractions 0.05 + 0.3 + 0.3 + 0.345 add up to 0.995 of the scroll pane width;
		// hidden code columns 1 and 3 get no widget.
		handler.set_col_text (0, 0.05, "C");
		handler.set_col_comboS (2, 0.3, null, CTabelas.DesafiosSocietais, 1, 550);
		// This combo gets no table here, and _filter_populate_linhas fills a given combo for one
		// row.
		cbo_linhas = handler.set_col_comboF (4, 0.3, null, null, 1, 550);
		handler.set_col_text (5, 0.345, null);
	}

	/**
	 * Filters LinhasAtuacaoF1 on its column 2 by the row's desafio code and loads the result; an
	 * empty desafio leaves the combo with no items.
	 */
	void _filter_populate_linhas (SteppedComboBox cbo_linhas, int row) {
		String desafio = getColValue ("desafio", row), linha = getColValue ("linha", row);

		if(desafio.length()==0)cbo_linhas.removeAllItems();
		else {
			CTabelas.LinhasAtuacaoF1.set_filter (2, desafio);
			CTabelas.LinhasAtuacaoF1._populateComboBox (cbo_linhas);
		}

		// Table index n is selected at combo position n+1, and an unknown code (n < 0) leaves the
		// selection unchanged.
		if(linha.length()>0){ int n=CTabelas.LinhasAtuacaoF1.getIndexFromCode(linha); if(n>=0)cbo_linhas.setSelectedIndex(n+1); }
	}
	
	void on_update(String colname, int nRow, String v) {
		
		String linha, linha_d, desafio, desafio_old, desafio_d;

		numerar(0);

		// A chosen linha description is turned back into its code, and the code's first character
		// is read as the desafio code; if that desafio's description differs from the row's,
		// desafio_d is cleared.
		if(colname.equals("linha_d")) {
			linha="";
			desafio_old=getColValue("desafio_d", nRow);

			if(v.length()>0) {
				linha=CTabelas.LinhasAtuacaoF1.lookup(1, v, 0);
				// Precondition: v must be found in LinhasAtuacaoF1, or linha is empty and
				// substring(0,1) throws.
				desafio_d=CTabelas.DesafiosSocietais.lookup(0,linha.substring(0,1),1);
				if(!desafio_old.equals(desafio_d))setColValue("desafio_d",nRow,"");
			}

			setColValue("linha",nRow,linha);
		}

		// A code written directly is resolved through the unfiltered LinhasAtuacao table rather
		// than LinhasAtuacaoF1.
		if(colname.equals("linha")) {
			linha_d="";
			if(v.length()>0)linha_d=CTabelas.LinhasAtuacao.lookup(0, v, 1);
			setColValue("linha_d",nRow,linha_d);
		}

		if(colname.equals("desafio_d")) {
			desafio="";
			desafio_old="";

			// The desafio that the current linha belongs to is the first character of the linha
			// code.
			if(getColValue("linha",nRow).length()>0)desafio_old=getColValue("linha",nRow).substring(0,1);

			// Clearing the desafio, or choosing one that differs from the linha's prefix, clears
			// both linha and linha_d.
			if(v.length()==0) {
				on_update("linha_d",nRow,"");
				setColValue("linha_d",nRow,"");
			} else {
				desafio=CTabelas.DesafiosSocietais.lookup(1, v, 0);
				if(!desafio_old.equals(desafio)) {
					on_update("linha_d",nRow,"");
					setColValue("linha_d",nRow,"");
				}
			}

			setColValue("desafio",nRow,desafio);
		}

		// Filling desafio_d and then re-running the desafio_d branch makes a code loaded on its
		// own go through the same linha consistency check.
		if(colname.equals("desafio")) {
			desafio_d="";
			if(v.length()>0)desafio_d=CTabelas.DesafiosSocietais.lookup(0, v, 1);
			setColValue("desafio_d",nRow,desafio_d);
			on_update("desafio_d", nRow, desafio_d);

		}

		// Skipped while the CBData flags show XML reading or page clearing.
		if (!CBData.reading_xml && !CBData.clear_pg) after_update();

		handler.j.repaint();
	}

	public void set_detalhe() { int nRow = P.jTable_Desafios.getSelectedRow(); if(nRow>=0 && nRow< P.jTable_Desafios.getRowCount())P.setDescricao_Desafios(getColValue("n_ordem",nRow)); else P.setDescricao_Desafios(""); }

	public void after_update() { set_detalhe(); handler.j.repaint(); }

	void on_current_row () { on_row (P.jTable_Desafios.getSelectedRow()); }
	/**
	 * The text area is reloaded only when the row changes, but on_update2 runs on every call.
	 */
	void on_row (int nRow) {
		if (nRow != this.detalhe) altera_detalhe (nRow);
		CBData.DadosDesafioSocietal.on_update2();
	}
	void altera_detalhe (int nRow) {
		System.out.println("nrow "+nRow);
		if (nRow >= 0 && nRow < P.jTable_Desafios.getRowCount()) P.getjTextArea_Desafios_Txt().setText (getColValue("justificacao", nRow));
		else P.getjTextArea_Desafios_Txt().setText ("");
		this.detalhe = nRow; this.after_update();
	}

	/**
	 * Resetting detalhe to -1 first clears the text area before rows shift, and also makes
	 * on_current_row reload it afterwards for any selected row.
	 */
	@Override public boolean on_ins_row() { altera_detalhe(-1); if(super.on_ins_row()){ on_current_row(); return true; } else return false; }
	@Override public boolean on_add_row() { altera_detalhe(-1); if(super.on_add_row()){ on_current_row(); return true; } else return false; }
	@Override public boolean on_del_row() { altera_detalhe(-1); if(super.on_del_row()){ on_current_row(); return true; } else return false; }
	
	/**
	 * Returns an encoded desafio_d element for the desafio tag and linha_d for the linha tag; any
	 * other tag gives an empty string.
	 */
	String on_xml(String tag, int row, String v) {
		String s="";
		if(tag.equals("desafio"))s+=_lib.xml_encode("desafio_d",getColValue("desafio_d",row));
		if(tag.equals("linha"))s+=_lib.xml_encode("linha_d",getColValue("linha_d",row));
		return s;
	}

	CHValid_Grp validar (CHValid_Grp err_list) {
		if (err_list==null)err_list = new CHValid_Grp(this,"C2. Desafios Societais");
		for(int j=0;j<dados.size();j++) {
			// One character per column: 'R' marks n_ordem, desafio_d, linha_d and justificacao as
			// required, and '-' leaves the two code columns unchecked.
			StringBuffer mask = new StringBuffer("R-R-RR");
			TabError e[] = isIncompletAll(j, mask.toString()); for(int ii=0; e!=null && ii<e.length; ii++)err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o"))); }
		return err_list;
	}
}
