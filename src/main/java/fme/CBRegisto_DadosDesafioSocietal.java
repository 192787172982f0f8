package fme;

import javax.swing.JTextArea;

class CBRegisto_DadosDesafioSocietal extends CBRegisto {

	// ESPECIFICOS
	CBTabela_DesafiosSocietais tab = null;
	/**
	 * Resolved before the constructor body runs. If null, tab stays null and no field is added.
	 */
	Frame_CriteriosSelecao3 pag = (Frame_CriteriosSelecao3) fmeApp.Paginas.getPage("CriteriosSelecao3");
	
	CBRegisto_DadosDesafioSocietal() {
		if (pag==null) return;
		started = true;
		tab = CBData.DesafiosSocietais;
		Campos.add(new CHCampo_TextArea("justificacao",pag.getjTextArea_Desafios_Txt(),this));  		
	}
	
	void on_update(String tag) {
		// Atualiza dados tabela
		if (tab.detalhe<0 || tab.detalhe>=tab.dados.size()) return; 		
		tab.handler.__garbage_stop_editing(); // pe na tabela o valor atual e termina edicao
		String v = getByName(tag).v;
		tab.setColValue(tag, tab.detalhe, v);
		tab.on_update(tag, tab.detalhe, v);
	}
	
	/**
	 * Only refreshes the counter and does not touch the table.
	 */
	void on_update2() {
		// on_update extra para controla contador
		CHCampo chc = getByName("justificacao");
		if (chc instanceof CHCampo_TextArea) {
			JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
			int n = jta.getText().length();
			// Shown as remaining/limit, e.g. "limite-n/limite".
			pag.jLabel_Desafios_Count.setText(""+(tab.limite-n)+"/"+tab.limite);  // limite esta na tabela e nao no registo
		}
	}

}
