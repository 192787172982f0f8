/*
 * Binds the single text area of the CriteriosSelecao4 page as "texto", keeps its
 * remaining-characters label current and validates it. The constructor registers the field only
 * when the page exists; validar reports an empty text or one longer than limite.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_CritSelD1 extends CBRegisto {

	// PAGINA DE INTERFACE
	Frame_CriteriosSelecao4 P;
	public String getPagina() { return "CriteriosSelecao4"; }
	
	// ESPECIFICOS
	int limite = 9000;
	
	CBRegisto_CritSelD1() {
		P = (Frame_CriteriosSelecao4) fmeApp.Paginas.getPage("CriteriosSelecao4");
		if (P==null) return;
		initialize();
	}
	
	void initialize() {
		tag = "CritSelD1";
		started = true;
		Campos.add(new CHCampo_TextArea("texto",P.jTextArea_D1_Txt,this));
	}
	
	void after_open() {
		on_update("texto");
	}
	
	void on_update(String tag) {
		// Updates resumo counters
		CHCampo chc = getByName(tag);
		if (chc instanceof CHCampo_TextArea) {
			JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
			int n = jta.getText().length();
			// With only one field, no tag name is checked; 8500 characters show "500/9000".
			P.jLabel_Count_D1.setText(""+(limite-n)+"/"+limite);
		}
	}
		
	// Valida (completa se nula) estrutura de validacao
	CHValid_Grp validar(CHValid_Grp err_list) {
		String tit = "D1. Nível de enquadramento na RIS3";
		if (err_list==null)
			err_list = new CHValid_Grp(this,tit); // torna nao nulo se receber nulo
		// Extract before reading v in the checks below.
		extract();
		String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres."; 
		if (getByName("texto").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto","%o"));
		// Only non-empty text is length-checked, so at most one message is added.
		if ( (!getByName("texto").isEmpty()) && getByName("texto").v.length()>limite)
            err_list.add_msg(new CHValid_Msg("texto",erro));
		return err_list;
	}	

}
