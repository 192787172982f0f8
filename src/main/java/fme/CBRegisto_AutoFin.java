/*
 * Holds the interim-balance data used for the financial-autonomy calculation on page IdProm_3: a
 * yes/no option, a date and four amounts. A record is built from the page looked up by name or
 * from a given page and tab index, and initialize adds the fields. validar extracts the values,
 * finds the beneficiary type of the promoter for the tab index, and then requires the date and two
 * amounts when the option is "S" or requires all five to be blank when it is "N".
 */
package fme;

class CBRegisto_AutoFin extends CBRegisto {
    @Override
    public String getPagina() { return "IdProm_3"; }
    Frame_IdProm_3 P02 = null;
    /**
     * Zero selects the main Promotor; k greater than zero selects entry k-1 of Lista_Promotor.
     */
    int tab_index = 0;
    // Contrutor inicial
    CBRegisto_AutoFin() {
        P02 = (Frame_IdProm_3) fmeApp.Paginas.getPage( "IdProm_3" );
        if( P02 == null ) return;
        initialize();
    }
    // Contrutor de Tab_Index>0
    CBRegisto_AutoFin( Frame_IdProm_3 p, int idx ) {
        P02 = p;
        tab_index = idx;
        initialize();
    }
    // Inicializador
    void initialize() {
        tag = "AutonomiaFinanc";
        started = true;
        // Campo Balanco Intercalar (RADIO2)
        CHCampo_Opt opt_BI_ = new CHCampo_Opt( "bal_intercalar" );
        opt_BI_.setOptions( "S", "N" );
        opt_BI_.addComponent( P02.getJCheckBox_BISim() );
        opt_BI_.addComponent( P02.getJCheckBox_BINao() );
        opt_BI_.dummy = P02.jCheckBox_BIClear;
        Campos.add( opt_BI_ );
        // Demais campos
        Campos.add( new CHCampo_Text( "data", P02.getJTextField_DataBI(), CFLib.VLD_DATA ) );
        Campos.add( new CHCampo_Text( "act_liq", P02.getJTextField_Activo(), CFLib.VLD_VALOR ) );
        Campos.add( new CHCampo_Text( "cap_prop", P02.getJTextField_CapProp(), CFLib.VLD_VALOR_S ) );
        Campos.add( new CHCampo_Text( "suprim", P02.getJTextField_Sup(), CFLib.VLD_VALOR ) );
        Campos.add( new CHCampo_Text( "suprim_cons", P02.getJTextField_SupCons(), CFLib.VLD_VALOR ) );
    }

    // ---------------------------------
    // CALLBACKS (CALLERS/HANDLERS)
    // ---------------------------------
	// Valida campos (chama this.extract!)
	CHValid_Grp validar( CHValid_Grp err_list, String cp ) {
        String titulo = "Dados para o Cálculo da Autonomia Financeira";
        if( cp.length() > 0 ) titulo += cp;
        String msg = "";
        // Cria CHValid_Grp
        if( err_list == null ) err_list = new CHValid_Grp( this, titulo );
        extract();
        // Only the main Promotor is extracted; when tab_index selects a list entry, that entry's
        // tipo_benef is read without a fresh extract.
        CBData.Promotor.extract();
        CBRegisto_Promotor promotor = CBData.Promotor;
        String tipo_benef = promotor.getByName("tipo_benef").v;
        if( tab_index > 0 ) {
            promotor = (CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt( tab_index-1 );
            tipo_benef = promotor.getByName("tipo_benef").v;
        }
        // Balanco Intercalar: obrigatorio excepto para tipo_benef "310"
        if( getByName("bal_intercalar").isEmpty() && !tipo_benef.equals("310") )
            err_list.add_msg( new CHValid_Msg( "bal_intercalar", "Possui Balanço Intercalar certificado por um ROC - %o" ) );
        // Se ha balanco Itercalar
        if( getByName("bal_intercalar").v.equals("S") ) {
        	// With "S", data, act_liq and cap_prop are required; suprim and suprim_cons are only
        	// compared with each other.
        	msg = "Se há Balanço Intercalar: ";
            if( getByName("data").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "data", msg + "Data - %o" ) );
            else {
            	// ano_cand must parse as an integer or parseInt throws NumberFormatException; for
            	// a reference year N only years N and N-1 pass, and any other year adds a 'W'
            	// message under key "ano".
            	int ano = Integer.parseInt( CBData.Params.getByName("ano_cand").v.toString() ); 
            	// Takes the first four characters of the date as its year, so the stored date must
            	// start with a four-digit year; text shorter than four characters makes substring
            	// throw.
            	int ano_bal = Integer.parseInt( getByName("data").v.substring(0,4) ); 
            	if( ano_bal != ano && ano_bal != ano-1 )
            		err_list.add_msg( new CHValid_Msg("ano",'W',"Ano do Balanço Intercalar deve ser o mesmo ou o anterior ao de Referência ("+ano+")") );
            }
            if( getByName("act_liq").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "act_liq", msg + "Ativo - %o" ) );
            if( getByName("cap_prop").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "cap_prop", msg + "Capital Próprio - %o" ) );
            // Both amounts are rounded before comparing, so differences lost in rounding do not
            // add the message.
            double suprim = getByName("suprim").valueAsDouble();
            double suprim_c = getByName("suprim_cons").valueAsDouble();
            // Suprimento a consolidar nao pode ser maior que os totais
            if( _lib.round( suprim_c ) > _lib.round( suprim ) )
                err_list.add_msg( new CHValid_Msg( "suprim_cons", "Suprimentos a consolidar não podem ser superiores a Suprimentos" ) );
        }
        // Nao ha Balanco Itercalar
        if( getByName("bal_intercalar").v.equals("N") ) {
        	// With "N" every one of the five fields must be blank. An empty option, which passes
        	// above only for tipo_benef "310", runs neither block.
        	msg = "Se não há Balanço Intercalar: ";
            if( !getByName("data").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "data", msg + "Data - Neste Caso Não Preenche" ) );
            if( !getByName("act_liq").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "act_liq", msg + "Ativo - Neste Caso Não Preenche" ) );
            if( !getByName("cap_prop").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "cap_prop", msg + "Capital Próprio - Neste Caso Não Preenche" ) );
            if( !getByName("suprim").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "suprim", msg + "Suprimentos - Neste Caso Não Preenche" ) );
            if( !getByName("suprim_cons").isEmpty() )
                err_list.add_msg( new CHValid_Msg( "suprim_cons", msg + "Suprimentos a Consolidar - Neste Caso Não Preenche" ) );
        }
        // Devolve CHValid_Grp
        return err_list;
    }
}
