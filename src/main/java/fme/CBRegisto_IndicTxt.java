/*
 * Holds the justification text for the "Indic" page's indicators. The text is required only when a
 * specific indicator row in CBData.IndicGerais is marked "Sim" before or after the project. Its
 * length is capped at 32000 characters.
 */
package fme;

/* CBRegisto_IndicTxt
 * Tag: TxtIndic
 */
class CBRegisto_IndicTxt extends CBRegisto {
    public String getPagina() {
        return "Indic";
    }
    Frame_Indic P;

    CBRegisto_IndicTxt() {  // New do registo
        tag = "TxtIndic";
        P = (Frame_Indic) fmeApp.Paginas.getPage("Indic");
        if (P == null) {
            return;
        }
        started = true;
        Campos.add(new CHCampo_TextArea("texto", P.getJTextArea_Fundam(), this));
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Fundamentação dos Indicadores");
        }
        extract();
        // The cap here is a literal 32000, with no limite field and no live counter.
        String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        boolean outra = false;
        // Scans every row for indicador "2999" with pre_proj or pos_proj equal to "Sim". The first
        // match sets outra and stops the loop.
        for (int j = 0; j < CBData.IndicGerais.dados.size(); j++) {
            if (CBData.IndicGerais.getColValue("indicador", j).equals("2999")
                    && (CBData.IndicGerais.getColValue("pre_proj", j).equals("Sim")
                    || CBData.IndicGerais.getColValue("pos_proj", j).equals("Sim"))) {
                outra = true;
                break;
            }
        }
        // When no such row exists, an empty text raises no message.
        if (getByName("texto").isEmpty() && outra) {
            err_list.add_msg(new CHValid_Msg("texto", "%o"));
        }

        if (!getByName("texto").isEmpty() && getByName("texto").v.length() > 32000) {
            err_list.add_msg(new CHValid_Msg("texto", erro));
        }
        return (err_list);
    }
}
