/*
 * Binds the text area of the EntExt page as "texto", keeps its remaining-characters label current
 * on each update and validates it against limite.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_EntExtTxt extends CBRegisto {

	// PAGINA DE INTERFACE
	Frame_EntExt P;
	public String getPagina() { return "EntExt"; }
	
	// ESPECIFICOS
	int limite = 10000;
	
	CBRegisto_EntExtTxt() {
		tag = "TxtEntExt";
		P = (Frame_EntExt) fmeApp.Paginas.getPage("EntExt");
		if (P==null) return;
		started = true;
		Campos.add(new CHCampo_TextArea("texto",P.getJTextArea_Fundam(),this));
	}
	
	void on_update(String tag) {
		// Atualiza contagem do jLabel
		if (tag.equals("texto")) {
			CHCampo chc = getByName(tag);
			if (chc instanceof CHCampo_TextArea) {
				JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
				int n = jta.getText().length();
				// Live length, e.g. 9990 characters show "10/10000".
				P.jLabel_Fundam_Count.setText(""+(limite-n)+"/"+limite);
			}
		}
	}
		
	// Valida (completa se nula) estrutura de validacao
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null)
			err_list = new CHValid_Grp(this,"Competências específicas das entidades"); // torna nao nulo se receber nulo
		extract();
		String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres."; 
		// An empty text is reported only when CBData.EntExt is not empty; filled text is checked
		// only for length, giving at most one message.
		if (getByName("texto").isEmpty()) {
			if (!CBData.EntExt.isEmpty())
				err_list.add_msg(new CHValid_Msg("texto","%o"));
		} else
			if (getByName("texto").v.length()>limite)
	            err_list.add_msg(new CHValid_Msg("texto",erro));
		return err_list;
	}	

}
