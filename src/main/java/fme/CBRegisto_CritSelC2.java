/*
 * Handles four text areas of the CriteriosSelecao3 page as texto1 to texto4, each with its own
 * remaining-characters label and the same limite. initialize registers the four fields, after_open
 * runs on_update for each so every counter shows a value when the page opens, and validar adds,
 * per field, a message when it is empty or longer than limite, prefixed by that field's design
 * label text. It shares its page with the C1 record but binds a separate set of components.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_CritSelC2 extends CBRegisto {

	// PAGINA DE INTERFACE
	Frame_CriteriosSelecao3 P;
	public String getPagina() { return "CriteriosSelecao3"; }
	
	// ESPECIFICOS
	int limite = 1000;
	
	CBRegisto_CritSelC2() {
		P = (Frame_CriteriosSelecao3) fmeApp.Paginas.getPage("CriteriosSelecao3");
		if (P==null) return;
		initialize();
	}
	
	void initialize() {
		tag = "CritSelC2";
		started = true;
		Campos.add(new CHCampo_TextArea("texto1",P.jTextArea_C2_Txt_1,this));
		Campos.add(new CHCampo_TextArea("texto2",P.jTextArea_C2_Txt_2,this));
		Campos.add(new CHCampo_TextArea("texto3",P.jTextArea_C2_Txt_3,this));
		Campos.add(new CHCampo_TextArea("texto4",P.jTextArea_C2_Txt_4,this));
	}
	
	void after_open() {
		on_update("texto1");
		on_update("texto2");
		on_update("texto3");
		on_update("texto4");
	}
	
	/**
	 * tag selects which of the four labels to refresh; an unknown tag or a non-text-area field
	 * leaves every label untouched.
	 */
	void on_update(String tag) {
		// Updates resumo counters
		CHCampo chc = getByName(tag);
		if (chc instanceof CHCampo_TextArea) {
			JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
			// Measured on the component's live text, so 1000 minus 400 characters shows
			// "600/1000".
			int n = jta.getText().length();
			if (tag.equals("texto1"))
				P.jLabel_Count_C2_1.setText(""+(limite-n)+"/"+limite);
			if (tag.equals("texto2"))
				P.jLabel_Count_C2_2.setText(""+(limite-n)+"/"+limite);
			if (tag.equals("texto3"))
				P.jLabel_Count_C2_3.setText(""+(limite-n)+"/"+limite);
			if (tag.equals("texto4"))
				P.jLabel_Count_C2_4.setText(""+(limite-n)+"/"+limite);
		}
	}
		
	// Valida (completa se nula) estrutura de validacao
	CHValid_Grp validar(CHValid_Grp err_list) {
		String tit = "C2. Contributo do projeto para as prioridades da RIS3";
		if (err_list==null)
			err_list = new CHValid_Grp(this,tit); // torna nao nulo se receber nulo
		// Values are extracted first so the checks below read current text through v.
		extract();
		String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres."; 
		if (getByName("texto1").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto1",P.jLabel_C2_Design_1.getText()+" - %o"));
		// The emptiness guard makes the length test apply only to filled text, giving at most one
		// message per field.
		if ( (!getByName("texto1").isEmpty()) && getByName("texto1").v.length()>limite)
            err_list.add_msg(new CHValid_Msg("texto1",P.jLabel_C2_Design_1.getText()+" - "+erro));
		if (getByName("texto2").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto2",P.jLabel_C2_Design_2.getText()+" - %o"));
		if ( (!getByName("texto2").isEmpty()) && getByName("texto2").v.length()>limite)
            err_list.add_msg(new CHValid_Msg("texto2",P.jLabel_C2_Design_2.getText()+" - "+erro));
		if (getByName("texto3").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto3",P.jLabel_C2_Design_3.getText()+" - %o"));
		if ( (!getByName("texto3").isEmpty()) && getByName("texto3").v.length()>limite)
            err_list.add_msg(new CHValid_Msg("texto3",P.jLabel_C2_Design_3.getText()+" - "+erro));
		if (getByName("texto4").isEmpty())
			err_list.add_msg(new CHValid_Msg("texto4",P.jLabel_C2_Design_4.getText()+" - %o"));
		if ( (!getByName("texto4").isEmpty()) && getByName("texto4").v.length()>limite)
            err_list.add_msg(new CHValid_Msg("texto4",P.jLabel_C2_Design_4.getText()+" - "+erro));
		return err_list;
	}	

}
