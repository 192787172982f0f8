/*
 * Binds the forecast and presented counts of companies in a joint project to two integer fields of
 * the PME page. validar requires the forecast and adds a warning when the presented count falls
 * below half of it or below five. on_xml writes a nuts_ii_d element only for the tag nuts_ii and
 * an empty string for every other tag.
 */
package fme;

class CBRegisto_CaracConjuntos extends CBRegisto {
    @Override
    public String getPagina() { return "PME"; }
    Frame_PME P01;
        // Contrutor
    CBRegisto_CaracConjuntos() {
        tag = "Conjuntos";
        P01 = (Frame_PME) fmeApp.Paginas.getPage( "PME" );
        // Without the PME page no fields are added and started stays unset.
        if( P01 == null ) return;
        started = true;

        Campos.add( new CHCampo_Text( "n_pme_prev", P01.getjTextField_n_PME_prev(), CFLib.VLD_INT ) );
        Campos.add( new CHCampo_Text( "n_pme_apres", P01.getjTextField_n_PME_apres(), CFLib.VLD_INT ) );
    }
    // ---------------------------------
    // CALLBACKS (OVERRIDDEN)
    // ---------------------------------
    // Listener
    @Override
    void on_update(String tag) { }
    // Hardcoded XML Encoding
    @Override
    String on_xml( String tag ) {
        String s="";
    	if( tag.equals("nuts_ii") ) {
			String c=getByName(tag).getStringValue();
			// An empty code gives an empty element; otherwise the code's description from the
			// NUTS_II table is encoded.
			if( c.length() == 0 ) s += "<nuts_ii_d/>\n";
			else s += _lib.xml_encode("nuts_ii_d", CTabelas.NUTS_II.getDesign(c) );
		}
        return s;
    }
    // ---------------------------------
    // CALLBACKS (CALLERS/HANDLERS)
    // ---------------------------------
    // Valida campos (chama this.extract!)
	CHValid_Grp validar( CHValid_Grp err_list ) {
        if( err_list == null ) err_list = new CHValid_Grp( this, "Características do projeto conjunto" );
		extract();
        
        if( getByName("n_pme_prev").isEmpty() )
            err_list.add_msg( new CHValid_Msg( "n_pme_prev", "Nº de Empresas envolvidas no projeto conjunto (Previsto) - %o" ) );
        else {
            int prev = _lib.numUnNull(getByName("n_pme_prev").v);
            int apres = _lib.numUnNull(getByName("n_pme_apres").v);
            // Example: prev 12 and apres 5 warns because 5 < 6; prev 8 and apres 5 passes; prev 8
            // and apres 4 warns through the minimum of five. The warning is filed under
            // n_pme_prev.
            if(	apres < prev*0.5 || apres < 5 )
                err_list.add_msg( new CHValid_Msg( "n_pme_prev", 'W', "Nº de Empresas envolvidas no projeto conjunto - o Apresentado deverá ser 50% do Previsto, com um mínimo de 5" ) );

        }

        return err_list;
    }
}
