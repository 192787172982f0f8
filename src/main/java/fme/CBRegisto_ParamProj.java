/*
 * Two yes/no project questions on page "IdProm_3", each a pair of checkboxes storing "S" or "N".
 * The record is set up either from the registered page or from a given page and data index. Both
 * paths share initialize(). Validation requires both answers only for index 0.
 */
package fme;

/* CBRegisto_ParamProj
 * Tag: ParamProj
 */
class CBRegisto_ParamProj extends CBRegisto {
    public String getPagina(){return "IdProm_3";}

    Frame_IdProm_3 P01;
    /**
     * Index of the data this record stands for. It stays 0 when the no-argument constructor is
     * used.
     */
    int tab_index = 0;
    
    CBRegisto_ParamProj() {  // New do registo
        P01 = (Frame_IdProm_3)fmeApp.Paginas.getPage("IdProm_3");
        // If the page is missing, initialize() is skipped, so tag, started and the fields stay
        // unset.
        if( P01 == null) return;
        initialize();
    }

    CBRegisto_ParamProj(Frame_IdProm_3 p, int idx) {  // New do registo para a pagina e indice dados
        P01 = p;
        tab_index = idx;
        initialize();
    }
    void initialize() {
        tag = "ParamProj";
        started = true;

        CHCampo_Opt opt_1 = new CHCampo_Opt("param_1", this);
        opt_1.setOptions("S","N");
        opt_1.addComponent(P01.getJCheckBox_Sim_1());
        opt_1.addComponent(P01.getJCheckBox_Nao_1());
        opt_1.dummy = P01.jCheckBox_1Clear;
        Campos.add(opt_1);

        CHCampo_Opt opt_2 = new CHCampo_Opt("param_2", this);
        opt_2.setOptions("S","N");
        opt_2.addComponent(P01.getJCheckBox_Sim_2());
        opt_2.addComponent(P01.getJCheckBox_Nao_2());
        opt_2.dummy = P01.jCheckBox_2Clear;
        Campos.add(opt_2);
        
    }

    void on_update(String tag) {
    }
    /**
     * cp is appended to the group title when non-empty. It must not be null, because length() is
     * called on it.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String cp ) {
        String titulo = "Parametrização do Projeto";
        if( cp.length()>0 ) titulo += cp;
        if(err_list==null) err_list = new CHValid_Grp(this,titulo);
        extract();
        // For any tab_index other than 0, neither question is checked, so the returned list gets
        // no messages from this method.
        if( getByName("param_1").isEmpty() && tab_index==0) err_list.add_msg( new CHValid_Msg("param_1","Possui ou pertence a um grupo empresarial com faturação anual consolidada superior a 75 milhões de Euros ?"+" - %o") );
        if( getByName("param_2").isEmpty() && tab_index==0) err_list.add_msg( new CHValid_Msg("param_2","Pretende candidatar-se aos benefícios fiscais previstos no DL 409/99 ?"+" - %o") );
        return(err_list);
    }
}
