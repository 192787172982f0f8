/*
 * Maps one territorial-level option and twelve separate checkboxes (five regions, seven sectors)
 * of page IdProm_3 into fields, keeps the region boxes usable only when the level is "R", and
 * validates the choices for certain beneficiary types. A record is built from the page looked up
 * by name or from a given page and tab index; initialize registers it as the page's cbd_assoc and
 * adds every field. after_open replays the level update so the region boxes match the opened data,
 * and validar extracts the values before checking them against the promoter chosen by the same tab
 * index.
 */
package fme;

class CBRegisto_Assoc extends CBRegisto {
    @Override
    public String getPagina() { return "IdProm_3"; }
    Frame_IdProm_3 P01 = null;
    /**
     * Zero selects the main Promotor in validar; k greater than zero selects entry k-1 of
     * Lista_Promotor.
     */
    int tab_index = 0;
    // Contrutor
    CBRegisto_Assoc() {
        P01 = (Frame_IdProm_3) fmeApp.Paginas.getPage( "IdProm_3" );
        // Without the page no fields are created and started is not set here.
        if( P01 == null ) return;
        initialize();
    }
    // Contrutor
    CBRegisto_Assoc( Frame_IdProm_3 p, int idx ) {
        P01 = p;
        tab_index = idx;
        initialize();
    }
    // Inicializador
    void initialize() {
        tag = "Assoc";
        started = true;
        P01.cbd_assoc = this;
        // Campo Nivel Territorial (EXCLUSIVE-MANY-2)
        CHCampo_Opt opt_niv = new CHCampo_Opt( "nivel_territorial", this );
        opt_niv.setOptions( "N", "R" );
        opt_niv.addComponent( P01.getJCheckBox_Nac() );
        opt_niv.addComponent( P01.getJCheckBox_Reg() );
        opt_niv.dummy = P01.jCheckBox_NivelClear;
        Campos.add( opt_niv );
        // Campos de Regiao (INDEPENDENT-MANY-MANY)
        String[] opt_vl = { "S" };
        // Each region and sector gets its own field whose single option is "S", so any combination
        // may be ticked; validar treats an empty field as not ticked.
        CHCampo_Opt  opt_n = new CHCampo_Opt  ("norte", opt_vl, this );
        opt_n.addComponent( P01.getJCheckBox_Norte() );
        opt_n.dummy = P01.jCheckBox_NorteClear;
        Campos.add( opt_n );
        CHCampo_Opt  opt_c = new CHCampo_Opt  ("centro", opt_vl, this );
        opt_c.addComponent( P01.getJCheckBox_Centro() );
        opt_c.dummy = P01.jCheckBox_CentroClear;
        Campos.add( opt_c );
        CHCampo_Opt  opt_l = new CHCampo_Opt  ("lvt", opt_vl, this );
        opt_l.addComponent( P01.getJCheckBox_LVT() );
        opt_l.dummy = P01.jCheckBox_LVTClear;
        Campos.add( opt_l );
        CHCampo_Opt  opt_al = new CHCampo_Opt  ("alentejo", opt_vl, this );
        opt_al.addComponent( P01.getJCheckBox_Alentejo() );
        opt_al.dummy = P01.jCheckBox_AlentejoClear;
        Campos.add( opt_al );
        CHCampo_Opt  opt_alg = new CHCampo_Opt  ("algarve", opt_vl, this );
        opt_alg.addComponent( P01.getJCheckBox_Algarve() );
        opt_alg.dummy = P01.jCheckBox_AlgarveClear;
        Campos.add( opt_alg );
        // Campos de Sector (INDEPENDENT-MANY-MANY)
        CHCampo_Opt  opt_i = new CHCampo_Opt  ("industria", opt_vl, this );
        opt_i.addComponent( P01.getJCheckBox_Industria() );
        opt_i.dummy = P01.jCheckBox_IndustriaClear;
        Campos.add( opt_i );
        CHCampo_Opt  opt_cons = new CHCampo_Opt  ("construcao", opt_vl, this );
        opt_cons.addComponent( P01.getJCheckBox_Construcao() );
        opt_cons.dummy = P01.jCheckBox_ConstrucaoClear;
        Campos.add( opt_cons );
        CHCampo_Opt  opt_com = new CHCampo_Opt  ("comercio", opt_vl, this );
        opt_com.addComponent( P01.getJCheckBox_Comercio() );
        opt_com.dummy = P01.jCheckBox_ComercioClear;
        Campos.add( opt_com );
        CHCampo_Opt  opt_t = new CHCampo_Opt  ("turismo", opt_vl, this );
        opt_t.addComponent( P01.getJCheckBox_Turismo() );
        opt_t.dummy = P01.jCheckBox_TurismoClear;
        Campos.add( opt_t );
        CHCampo_Opt  opt_s = new CHCampo_Opt  ("servicos", opt_vl, this );
        opt_s.addComponent( P01.getJCheckBox_Servicos() );
        opt_s.dummy = P01.jCheckBox_ServicosClear;
        Campos.add( opt_s );
        CHCampo_Opt  opt_tr = new CHCampo_Opt  ("transportes", opt_vl, this );
        opt_tr.addComponent( P01.getJCheckBox_Transportes() );
        opt_tr.dummy = P01.jCheckBox_TransportesClear;
        Campos.add( opt_tr );
        CHCampo_Opt  opt_o = new CHCampo_Opt  ("outros", opt_vl, this );
        opt_o.addComponent( P01.getJCheckBox_Outros() );
        opt_o.dummy = P01.jCheckBox_OutrosClear;
        Campos.add( opt_o );
    }
    /**
     * Running the level listener here makes the enabled state of the region boxes follow the level
     * just opened.
     */
    void after_open() {
        // Nivel Territorial
        on_update( "nivel_territorial" );
    }
    // ---------------------------------
    // CALLBACKS (OVERRIDDEN)
    // ---------------------------------
    // Listener
    @Override
    void on_update(String tag) {
        // Campos de Regiao
        if( tag.equals("nivel_territorial") ) {
            // Any level other than "R", including "N" or empty, disables and unticks all five
            // region boxes, so no region stays ticked under a national level.
            if( getByName("nivel_territorial").v.equals("R") ) {
                // Enabling only unlocks the boxes; ticks removed by an earlier non-"R" level are
                // not restored.
                P01.getJCheckBox_Norte().setEnabled(true);
                P01.getJCheckBox_Centro().setEnabled(true);
                P01.getJCheckBox_LVT().setEnabled(true);
                P01.getJCheckBox_Alentejo().setEnabled(true);
                P01.getJCheckBox_Algarve().setEnabled(true);
            }
            else {
                P01.getJCheckBox_Norte().setEnabled(false);
                P01.getJCheckBox_Norte().setSelected(false);
                P01.getJCheckBox_Centro().setEnabled(false);
                P01.getJCheckBox_Centro().setSelected(false);
                P01.getJCheckBox_LVT().setEnabled(false);
                P01.getJCheckBox_LVT().setSelected(false);
                P01.getJCheckBox_Alentejo().setEnabled(false);
                P01.getJCheckBox_Alentejo().setSelected(false);
                P01.getJCheckBox_Algarve().setEnabled(false);
                P01.getJCheckBox_Algarve().setSelected(false);
            }
        }
    }
    // ---------------------------------
    // CALLBACKS (CALLERS/HANDLERS)
    // ---------------------------------
    // Valida campos (chama this.extract!)
    CHValid_Grp validar( CHValid_Grp err_list, String cp ) {
        String titulo = "Representatividade Sectorial dos Associados";
        if( cp.length() > 0 ) titulo += cp;
        if( err_list == null ) err_list = new CHValid_Grp( this, titulo );
        // Extract must come first because every check below reads the field values v.
        extract();
        //--- Definicao de todas as regras de validacao
        // So valida para tipo_benef 220, 230 ou 240
        CBRegisto_Promotor promotor = CBData.Promotor;
        // Entry tab_index-1 must exist in Lista_Promotor for tab indexes above zero.
        if( tab_index > 0 ) promotor = (CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt( tab_index-1 );
        // matches needs the whole value to equal 220, 230 or 240, so "2200" or an empty tipo_benef
        // returns the list unchanged. Past this point an empty level, level "R" with no region
        // ticked, and no sector ticked each add one message; the sector message is filed under
        // "industria".
        if( !promotor.getByName("tipo_benef").v.matches("220|230|240") ) return err_list;
        // Nivel Territorial
        if( getByName("nivel_territorial").isEmpty() )
            err_list.add_msg( new CHValid_Msg( "nivel_territorial", "Nível Territorial - %o" ) );
        else
            if( !getByName("nivel_territorial").isEmpty() &&
                getByName("nivel_territorial").v.equals("R") &&
                getByName("norte").isEmpty() &&
                getByName("centro").isEmpty() &&
                getByName("lvt").isEmpty() &&
                getByName("alentejo").isEmpty() &&
                getByName("algarve").isEmpty()
            ) err_list.add_msg( new CHValid_Msg( "nivel_territorial","Nível Territorial - tem de escolher pelo menos uma das regiões" ) );
        // Ambito Sectorial
        if( getByName("industria").isEmpty() &&
            getByName("construcao").isEmpty() &&
            getByName("comercio").isEmpty() &&
            getByName("turismo").isEmpty() &&
            getByName("servicos").isEmpty() &&
            getByName("transportes").isEmpty() &&
            getByName("outros").isEmpty() )
            err_list.add_msg( new CHValid_Msg( "industria", "Âmbito Sectorial - %o" ) );
        // Devolve CHValid_Grp
        return err_list;
    }
}
