/*
 * Binds six numeric text fields of the Uploads page to a record and recomputes a total and a
 * percentage whenever one of the four account fields changes. A record is built either from the
 * page looked up by name or from a given page plus a tab index; initialize then registers the
 * record on the page and adds the fields. on_update reads the four accounts and writes the derived
 * total and perc back. validar extracts the values, picks the ContPubl record matching the tab
 * index, and requires the four accounts only when all six cp_01 answers of that record are "N".
 */
package fme;

class CBRegisto_AferirFinanc extends CBRegisto {
    @Override
    public String getPagina() { return "Uploads"; }
    Frame_Uploads P = null;
    /**
     * Zero means the main record; a value k greater than zero makes validar read entry k-1 of the
     * ListaCoop lists.
     */
    int tab_index = 0;
    // Contrutor
    CBRegisto_AferirFinanc() {
        P = (Frame_Uploads) fmeApp.Paginas.getPage( "Uploads" );
        // With no Uploads page, initialize is skipped, so no fields are added and started is not
        // set by this record.
        if( P == null ) return;
        initialize();
    }
    // Contrutor
    CBRegisto_AferirFinanc( Frame_Uploads p, int idx ) {
        P = p;
        tab_index = idx;
        initialize();
    }
    // Inicializador
    void initialize() {
        tag = "AferirFinanc";
        // Publishes this record on the page as cbd_af_financ.
        P.cbd_af_financ = this;
        started = true;

        Campos.add( new CHCampo_Text( "conta_593",  P.getJTextField_593(),  CFLib.VLD_VALOR_S0, this ) );
        Campos.add( new CHCampo_Text( "conta_75",   P.getJTextField_75(),   CFLib.VLD_VALOR_S0, this ) );
        Campos.add( new CHCampo_Text( "conta_7883", P.getJTextField_7883(), CFLib.VLD_VALOR_S0, this ) );
        Campos.add( new CHCampo_Text( "conta_7",    P.getJTextField_7(),    CFLib.VLD_VALOR_S0, this ) );
        Campos.add( new CHCampo_Text( "total",      P.getJTextField_Total() , CFLib.VLD_VALOR_S0 ) );
        Campos.add( new CHCampo_Text( "perc",       P.getJTextField_Perc()  , CFLib.VLD_PERC_0 ) );

    }

    // ---------------------------------
    // CALLBACKS (OVERRIDDEN)
    // ---------------------------------
    // Listener
    @Override
    void on_update(String tag) {
        // Only the four conta_ tags recompute; total and perc do not match the prefix, so updates
        // to them never trigger this block.
        if( tag.startsWith("conta_") ) {
            double v_593  = _lib.to_double(getByName("conta_593").v);		
            double v_75   = _lib.to_double(getByName("conta_75").v);		
            double v_7883 = _lib.to_double(getByName("conta_7883").v);	
            double v_7    = _lib.to_double(getByName("conta_7").v);	

            // The total is 593 plus class 7 only; 75 and 7883 count only in the numerator.
            // Example: 593=100, 75=50, 7883=30, 7=400 gives total 500, total_aux 180 and perc
            // 36.0.
            double total = _lib.round(v_593+v_7);
            
            double total_aux = _lib.round(v_593+v_75+v_7883);
            // A zero or negative total gives perc 0 instead of dividing by it.
            double perc = total>0 ? _lib.round(total_aux / total * 100) : 0;
            
            // Results that are not positive clear the field rather than show 0.
            getByName("total").setStringValue( total>0 ? ""+(total) : "" );
            getByName("perc").setStringValue( perc>0 ? ""+(perc) : "" );
        }
    }
    // ---------------------------------
    // CALLBACKS (CALLERS/HANDLERS)
    // ---------------------------------
	// Valida campos (chama this.extract!)
	CHValid_Grp validar( CHValid_Grp err_list, String cp ) {
        String titulo = "Quadro Auxiliar para Aferição do Financiamento";
        if( cp.length() > 0 ) titulo += cp;
        if( err_list == null ) err_list = new CHValid_Grp( this, titulo );
        extract();

        CBRegisto_ContPubl cb_cp = CBData.ContPubl;
        // For tab index k above zero this reads entry k-1 of Lista_ContPubl, so that list must
        // already hold at least k records.
        if( tab_index > 0 ) cb_cp = (CBRegisto_ContPubl) CBData.ListaCoop.Lista_ContPubl.elementAt( tab_index-1 );
        	// Every answer must be exactly "N"; any other value, including an empty one, skips the
        	// four checks below.
        	if(
	        	cb_cp.getByName("cp_01_a").v.equals("N") &&
	        	cb_cp.getByName("cp_01_b").v.equals("N") &&
	        	cb_cp.getByName("cp_01_c").v.equals("N") &&
	        	cb_cp.getByName("cp_01_d").v.equals("N") &&
	        	cb_cp.getByName("cp_01_e").v.equals("N") &&
	        	cb_cp.getByName("cp_01_f").v.equals("N")
        	) {
	            if( getByName("conta_593").isEmpty() )
	                err_list.add_msg( new CHValid_Msg( "conta_593",  "593 - Outras Variações no Capital Próprio - Subsídios - %o" ) );
	            if( getByName("conta_75").isEmpty() )
	                err_list.add_msg( new CHValid_Msg( "conta_75",   "75 - Subsídios à Exploração (públicos) - %o" ) );
	            if( getByName("conta_7883").isEmpty() )
	                err_list.add_msg( new CHValid_Msg( "conta_7883", "7883 - Outros Rendimentos e Ganhos - Imputação de Subsídios para Investimentos - %o" ) );
	            if( getByName("conta_7").isEmpty() )
	                err_list.add_msg( new CHValid_Msg( "conta_7",    "Classe 7 - Rendimentos - %o" ) );
        	}

        return err_list;
    }
}
