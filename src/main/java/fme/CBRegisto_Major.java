/*
 * Manages the "Major" page. It holds a cooperation checkbox with its justification text, two
 * entrepreneurship checkboxes, a direct/indirect holding choice with its text, the partner's
 * identity fields and a declaration checkbox. on_update and after_open enable or clear the holding
 * text depending on "detem". The three validar_N methods each check one part of the page against
 * the checkbox states, and each calls extract() first so the field values v match the widgets.
 */
package fme;

import java.awt.Color;

/* CBRegisto_Major
 * Tag: Major
 */
class CBRegisto_Major extends CBRegisto {

    public String getPagina() {
        return "Major";
    }
    Frame_Major P;

    CBRegisto_Major() {  // New do registo
        tag = "Major";
        P = (Frame_Major) fmeApp.Paginas.getPage("Major");
        if (P == null) {
            return;
        }
        started = true;

        // A single-option array, so each checkbox built with it stores "S" when ticked and stays
        // empty otherwise.
        String[] opt_v = {"S"};
        CHCampo_Opt opt_c = new CHCampo_Opt("coop", opt_v, this);
        opt_c.addComponent(P.getJCheckBox_MajorCoop());
        // The dummy checkbox is a separate widget from the page set on the field next to its real
        // checkbox.
        opt_c.dummy = P.jCheckBox_MajorCoopClear;
        Campos.add(opt_c);
        Campos.add(new CHCampo_TextArea("fund_coop", P.getJTextArea_Fundam(), this));

        CHCampo_Opt opt_ej = new CHCampo_Opt("empreend_jovem", opt_v, this);
        opt_ej.addComponent(P.getJCheckBox_MajorEmpreendJovem());
        opt_ej.dummy = P.jCheckBox_MajorEmpreendJovemClear;
        Campos.add(opt_ej);
        CHCampo_Opt opt_ef = new CHCampo_Opt("empreend_fem", opt_v, this);
        opt_ef.addComponent(P.getJCheckBox_MajorEmpreendFem());
        opt_ef.dummy = P.jCheckBox_MajorEmpreendFemClear;
        Campos.add(opt_ef);

        // The two checkboxes are added in the same order as the options "S" and "N". In on_update,
        // "N" is the value that opens the indirect-participation text.
        CHCampo_Opt opt_d = new CHCampo_Opt("detem", this);
        opt_d.setOptions("S", "N");
        opt_d.addComponent(P.getJCheckBox_Directa());
        opt_d.addComponent(P.getJCheckBox_Indirecta());
        opt_d.dummy = P.jCheckBox_Detem_Clear;
        Campos.add(opt_d);
        Campos.add(new CHCampo_TextArea("forma_ind", P.getJTextArea_Texto(), this));
        String[] genero = {"", "Feminino", "Masculino"};
        Campos.add(new CHCampo_Text("socio_nif", P.getJTextField_NIF(), CFLib.VLD_NIF, this));
        Campos.add(new CHCampo_Text("socio_nome", P.getJTextField_Nome(), null, this));
        Campos.add(new CHCampo_Text("socio_part", P.getJTextField_Part(), CFLib.VLD_PERC, this));
        Campos.add(new CHCampo_Combo("socio_genero", "Genero", P.getJComboBox_Genero(), this));
        // Age is validated as an integer and the holding share as a percentage by the CFLib
        // validators.
        Campos.add(new CHCampo_Text("socio_idade", P.getJTextField_Idade(), CFLib.VLD_INT, this));
        Campos.add(new CHCampo_Text("socio_cargo", P.getJTextField_Cargo(), null, this));
        CHCampo_Opt opt_ = new CHCampo_Opt("declaracao", opt_v, this);
        opt_.addComponent(P.getJCheckBox_Declaracao());
        opt_.dummy = P.jCheckBox_Declaracao_Clear;
        Campos.add(opt_);
    }

    /**
     * Re-applies the enabled state of the indirect-participation text after a load, since loading
     * does not pass through on_update here.
     */
    void after_open() {
        on_update("detem");
    }
    void on_update(String tag) {
        // Only "N" enables the text area. "S" and an empty value both clear and lock it.
        if (tag.equals("detem")) {
            if (getByName("detem").v.equals("N")) {
                P.jLabel_FormaInd.setForeground(fmeComum.color_1);
                P.getJTextArea_Texto().setFocusable(true);
                P.getJTextArea_Texto().setEnabled(true);
                P.getJTextArea_Texto().setEditable(true);
                P.getJTextArea_Texto().setBackground(new Color(255, 255, 255));
            } else {
                P.jLabel_FormaInd.setForeground(fmeComum.color_2);
                // Clearing happens on every non-"N" update, so switching from "N" to "S" discards
                // whatever was typed.
                P.getJTextArea_Texto().setText("");
                P.getJTextArea_Texto().setFocusable(false);
                P.getJTextArea_Texto().setEnabled(false);
                P.getJTextArea_Texto().setEditable(false);
                P.getJTextArea_Texto().setBackground(new Color(238, 238, 238));
            }
        }
    }
    /**
     * Cooperation partner list. When "coop" is "S", CBData.MajorCoop validates itself into the
     * same err_list. Otherwise, any rows in that table are reported as not to be filled.
     */
    CHValid_Grp validar_1(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Lista de empresas com quem coopera");
        }
        extract();
        if (getByName("coop").v.equals("S")) {
            CBData.MajorCoop.validar(err_list);
        }
        if (!getByName("coop").v.equals("S") && !CBData.MajorCoop.isEmpty()) {
            err_list.add_msg(new CHValid_Msg("major_coop", "Neste Caso Não Preenche"));
        }
        return (err_list);
    }
    CHValid_Grp validar_2(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Majoração de Empreendedorismo");
        }
        extract();
        // Applies when either entrepreneurship box is ticked. All partner fields and the
        // declaration become required.
        if (getByName("empreend_jovem").v.equals("S") || getByName("empreend_fem").v.equals("S")) {
            // The else-if requires forma_ind only once "detem" is set to "N". An empty "detem" is
            // reported instead.
            if (getByName("detem").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("detem", "Detém participação igual ou superior a 50% - %o"));
            } else if (getByName("detem").v.equals("N") && getByName("forma_ind").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("forma_ind", "Forma de Participação Indireta - %o"));
            }
            String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
            // The 32000-character cap on forma_ind is checked in both branches, whether or not a
            // box is ticked.
            if (!getByName("forma_ind").isEmpty() && getByName("forma_ind").v.length() > 32000) {
                err_list.add_msg(new CHValid_Msg("forma_ind", erro));
            }
            if (getByName("socio_nif").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_nif", "NIF - %o"));
            }
            if (getByName("socio_nome").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_nome", "Nome - %o"));
            }
            if (getByName("socio_part").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_part", "Part. (%) - %o"));
            }
            if (getByName("socio_genero").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_genero", "Género - %o"));
            }
            if (getByName("socio_idade").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_idade", "Idade - %o"));
            }
            if (getByName("socio_cargo").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_cargo", "Cargo - %o"));
            }
            if (getByName("declaracao").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("declaracao", "Compromete-se a manter as funções executivas... - %o"));
            }
        }
        // The mirror case: with neither box ticked, every filled partner field is reported.
        // forma_ind gets only the length check here.
        if (!getByName("empreend_jovem").v.equals("S") && !getByName("empreend_fem").v.equals("S")) {
            if (!getByName("detem").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("detem", "Detém participação igual ou superior a 50% - Neste Caso Não Preenche"));
            }
            String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
            if (!getByName("forma_ind").isEmpty() && getByName("forma_ind").v.length() > 32000) {
                err_list.add_msg(new CHValid_Msg("forma_ind", erro));
            }
            if (!getByName("socio_nif").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_nif", "NIF - Neste Caso Não Preenche"));
            }
            if (!getByName("socio_nome").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_nome", "Nome - Neste Caso Não Preenche"));
            }
            if (!getByName("socio_part").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_part", "Part. (%) - Neste Caso Não Preenche"));
            }
            if (!getByName("socio_genero").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_genero", "Género - Neste Caso Não Preenche"));
            }
            if (!getByName("socio_idade").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_idade", "Idade - Neste Caso Não Preenche"));
            }
            if (!getByName("socio_cargo").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("socio_cargo", "Cargo - Neste Caso Não Preenche"));
            }
            if (!getByName("declaracao").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("declaracao", "Compromete-se a manter as funções executivas... - Neste Caso Não Preenche"));
            }
        }
        return (err_list);
    }
    /**
     * Cooperation justification. With "coop" at "S", fund_coop is required and capped at 32000
     * characters. Without it, any text is reported as not to be filled.
     */
    CHValid_Grp validar_3(CHValid_Grp err_list) {
        if (err_list == null) {
            err_list = new CHValid_Grp(this, "Fundamentação da cooperação");
        }
        extract();
        if (getByName("coop").v.equals("S")) {
            String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
            if (getByName("fund_coop").isEmpty()) {
                err_list.add_msg(new CHValid_Msg("fund_coop", "%o"));
            }
            if (!getByName("fund_coop").isEmpty() && getByName("fund_coop").v.length() > 32000) {
                err_list.add_msg(new CHValid_Msg("fund_coop", erro));
            }
        }
        if (!getByName("coop").v.equals("S") && !getByName("fund_coop").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("fund_coop", "Neste Caso Não Preenche"));
        }
        return (err_list);
    }
}
