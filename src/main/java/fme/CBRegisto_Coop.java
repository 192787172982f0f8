/*
 * Stores the fundamento text from the ListaCoop page, checks it against the ambito parameter and a
 * character limit, and updates a label with the characters left as the text changes.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_Coop extends CBRegisto {

	@Override
	public String getPagina() {
		return "ListaCoop";
	}

	// ==================
	Frame_ListaCoop P; // APP Frame
	// ==================

	// construtor
	CBRegisto_Coop() {
		// tag is set before the page check, so it holds even when the page is missing and no field
		// is added.
		tag = "Coop";
		P = (Frame_ListaCoop) fmeApp.Paginas.getPage("ListaCoop");
		if (P == null)
			return; // page not instantiated
		started = true;
		// inicializar campos
		// fundamento
		Campos.add(new CHCampo_TextArea("fundamento", P.getJTextArea_Fundam(), this));
	}

	// número máximo de caracteres do fundamento
	int limite = 32000;

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Fatores que induziram a opção pela modalidade de copromoção");
		// get ultimos valores
		extract();
		String erro = "Texto demasiado extenso. Por favor, abrevie até " + limite + " caracteres.";
		// fundamento só é preenchido quando ambito = "2"
		if (!getByName("fundamento").isEmpty() && !CBData.Params.getByName("ambito").v.equals("2")) {
			err_list.add_msg(new CHValid_Msg("empty", "Neste Caso Não Preenche"));
		} else if (getByName("fundamento").isEmpty() && CBData.Params.getByName("ambito").v.equals("2")) {
			err_list.add_msg(new CHValid_Msg("fundamento", "%o"));
		}
		// Checked regardless of ambito, so an over-long text can add a second message after the
		// ambito one.
		if (!getByName("fundamento").isEmpty() && getByName("fundamento").v.length() > limite) {
			err_list.add_msg(new CHValid_Msg("fundamento", erro));
		}
		return err_list;
	}

	@Override
	void on_update(String tag) {
		if (tag.equals("fundamento")) {
			CHCampo chc = getByName(tag);
			if (chc instanceof CHCampo_TextArea) {
				JTextArea jta = ((CHCampo_TextArea) chc).jcomp;
				int n = jta.getText().length();
				// Shows remaining/limit, e.g. 50 characters typed gives 31950/32000; past the
				// limit the count turns negative.
				P.jLabel_Fundam_Count.setText("" + (limite - n) + '/' + limite);
			}
		}
	}

}
