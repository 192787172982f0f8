/*
 * A single acknowledgement checkbox on page "IdProm_3" that must be ticked. initialize() stores
 * this record on the page as cbd_recom_pme, and validar reads the checkbox through that page
 * reference instead of this instance.
 */
package fme;

/* CBRegisto_RecomPME
 * Tag: RecomPME
 */
class CBRegisto_RecomPME extends CBRegisto {

    public String getPagina() {
        return "IdProm_3";
    }
    Frame_IdProm_3 P;
    /**
     * Set only by the two-argument constructor and not read elsewhere in this class.
     */
    int tab_index = 0;

    CBRegisto_RecomPME() {  // New do registo
        P = (Frame_IdProm_3) fmeApp.Paginas.getPage("IdProm_3");
        if (P == null) {
            return;
        }
        initialize();
    }

    CBRegisto_RecomPME(Frame_IdProm_3 p, int idx) {  // New do registo para a pagina e indice dados
        P = p;
        tab_index = idx;
        initialize();
    }

    void initialize() {
        // Each initialize() overwrites the page's cbd_recom_pme, so the latest record built for a
        // page wins.
        P.cbd_recom_pme = this;
        tag = "RecomPME";
        started = true;

        String[] opt_v = {"S"};
        CHCampo_Opt opt = new CHCampo_Opt("visto", opt_v, this);
        opt.addComponent(P.getJCheckBox_RecomPME());
        opt.dummy = P.jCheckBox_RecomPMEClear;
        Campos.add(opt);
    }

    CHValid_Grp validar(CHValid_Grp err_list, String cp) {
        String titulo = "Nos termos da Recomendação da Comissão Europeia...";
        if (cp.length() > 0) {
            titulo += cp;
        }
        if (err_list == null) {
            err_list = new CHValid_Grp(this, titulo);
        }
        // Extracts and checks the record held by the page. If several were built for the same
        // page, that is the most recently initialized one.
        P.cbd_recom_pme.extract();
        if (P.cbd_recom_pme.getByName("visto").isEmpty()) {
            err_list.add_msg(new CHValid_Msg("visto", "%o"));
        }
        return (err_list);
    }
}
