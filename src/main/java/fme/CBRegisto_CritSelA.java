/*
 * Binds the single text area of the CriteriosSelecao page as field "texto", keeps a
 * remaining-characters label in step with it and checks it on validation. The constructor
 * registers the field only when the page exists; after_open and on_update refresh the counter, and
 * validar reports a text that is empty or longer than limite.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_CritSelA extends CBRegisto {

	// PAGINA DE INTERFACE
	Frame_CriteriosSelecao P;
	public String getPagina() { return "CriteriosSelecao"; }
	
	// ESPECIFICOS
	int limite = 3000;
	
	CBRegisto_CritSelA() {
		P = (Frame_CriteriosSelecao) fmeApp.Paginas.getPage("CriteriosSelecao");
		// Without the page, initialize is skipped and no field is registered.
		if (P==null) return;
		initialize();
	}
	
	void initialize() {
		tag = "CritSelA";
		started = true;
		Campos.add(new CHCampo_TextArea("texto",P.jTextArea_Txt_1,this));
	}
	
	void after_open() {
		on_update("texto");
	}
	
	void on_update(String tag) {
		// Updates resumo counters
		CHCampo chc = getByName(tag);
		if (chc instanceof CHCampo_TextArea) {
			JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
			// Counts the component's live text, so 120 typed characters give "2880/3000"; past the
			// cap the left number goes negative.
			int n = jta.getText().length();
			if (tag.equals("texto"))
				P.jLabel_Count_1.setText(""+(limite-n)+"/"+limite);
		}
	}
		
	// Valida (completa se nula) estrutura de validacao
	CHValid_Grp validar(CHValid_Grp err_list) {
		String tit = "Critérios de Seleção - A";
		if (err_list==null)
			err_list = new CHValid_Grp(this,tit); // torna nao nulo se receber nulo
		extract();
		String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres."; 
		if (getByName("texto").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto",P.jLabel_Design_1.getText()+" - %o"));
		// The emptiness guard keeps the two checks exclusive, so the field adds at most one
		// message.
		if ( (!getByName("texto").isEmpty()) && getByName("texto").v.length()>limite)
            err_list.add_msg(new CHValid_Msg("texto",erro));
		return err_list;
	}	

}
