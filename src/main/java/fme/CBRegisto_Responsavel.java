/*
 * Holds the project's technical contact on page "Proj_1": name, role, phone and e-mail. All four
 * are required, and the e-mail is checked with CFLib.VLD_EMAIL.
 */
package fme;

/* CBRegisto_Responsavel
 * Tag: Responsavel
 */
class CBRegisto_Responsavel extends CBRegisto {
    public String getPagina(){return "Proj_1";}

    Frame_Proj_1 P07;
    
    CBRegisto_Responsavel() {  // New do registo
        tag = "Responsavel";
        P07 = (Frame_Proj_1)fmeApp.Paginas.getPage("Proj_1");
        if( P07 == null) return;
        started = true;

        // Unlike telemovel and email, nome and funcao are built without passing this as the last
        // argument.
        Campos.add( new CHCampo_Text("nome", P07.getJTextField_Nome(),null));
        Campos.add( new CHCampo_Text("funcao", P07.getJTextField_Funcao(),null));
        Campos.add( new CHCampo_Text("telemovel", P07.getJTextField_Telemovel(),null,this));
        Campos.add( new CHCampo_Text("email", P07.getJTextField_Email(),CFLib.VLD_EMAIL,this));
    }

    /**
     * Has an empty body, so field changes here trigger no extra behaviour.
     */
    void on_update(String tag) {
    }
    CHValid_Grp validar(CHValid_Grp err_list) {
        if(err_list==null) err_list = new CHValid_Grp(this,"Responsável Técnico pelo Projeto");
        extract();
        if( getByName("nome").isEmpty() ) err_list.add_msg( new CHValid_Msg("nome","Nome"+" - %o") );
        if( getByName("funcao").isEmpty() ) err_list.add_msg( new CHValid_Msg("funcao","Função no promotor"+" - %o") );
        // The phone field carries no validator, so only emptiness is checked.
        if(getByName("telemovel").isEmpty() ) err_list.add_msg( new CHValid_Msg("telemovel","Telefone"+" - %o") );
        if(getByName("email").isEmpty() ) err_list.add_msg( new CHValid_Msg("email","E-mail"+" - %o") );
        return(err_list);
    }
    
}
