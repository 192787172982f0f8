package fme;

import javax.swing.JTextArea;

/**
 * Record for one "Ações" page chosen by tag: two free-text areas, each with a live
 * remaining-characters counter and a length cap of limite.
 */
class CBRegisto_Accoes extends CBRegisto {
    @Override
    public String getPagina() { return tag; }
    String titulo1 = "";       // Titulo do primeiro texto (usado nas mensagens de validacao)
    String titulo2 = "";       // Titulo do segundo texto (usado nas mensagens de validacao)
    Frame_Accoes P;
    int limite = 10000;        // N. maximo de caracteres para jTextArea_txt1/jTextArea_txt2
    // Contrutor
    CBRegisto_Accoes( String _tag, String _titulo1, String _titulo2 ) {
        tag = _tag;
        // If the page lookup fails, the constructor stops here, leaving the titles empty, no
        // fields added and started unset.
        P   = (Frame_Accoes) fmeApp.Paginas.getPage( tag );
        if( P == null ) return;
        titulo1 = _titulo1;
        titulo2 = _titulo2;
        initialize();
    }
    // Inicializador
    void initialize() {
        started = true;
        Campos.add( new CHCampo_TextArea( "texto1", P.getJTextArea_Txt1(), this ) );
        Campos.add( new CHCampo_TextArea( "texto2", P.getJTextArea_Txt2(), this ) );
    }
    /**
     * Refreshes both counters once, so they reflect text that was already loaded rather than the
     * full limite.
     */
    void after_open() {
        // Actualiza contador com nr. caracteres disponiveis
        on_update( "texto1" );
        on_update( "texto2" );
    }
    // Listener
    @Override
    void on_update(String tag) {
        // limite
        CHCampo chc = getByName( tag );
        if( chc instanceof CHCampo_TextArea ) {
            JTextArea jta = ((CHCampo_TextArea) chc ).jcomp;
            // Conta caracteres que utilizador declarou na TextArea
            int n = jta.getText().length();
            // Actualiza campos Contador
            if( tag.equals("texto1") ) P.jLabel_Count1.setText( (limite - n) + "/" + limite );
            // The counter is not clamped: 10250 characters with limite 10000 shows "-250/10000".
            if( tag.equals("texto2") ) P.jLabel_Count2.setText( (limite - n) + "/" + limite );
        }
    }
    // ---------------------------------
    // METODOS
    // ---------------------------------
    // Valida campos (chama this.extract!)
    CHValid_Grp validar( CHValid_Grp err_list, String cp ) {
        // Define titulo genrico
        String tit = "Plano de Ação";
        // cp is appended directly, with no separator added.
        if( cp.length() > 0 ) tit += cp;
        // Cria CHValid_Grp
        if( err_list == null ) err_list = new CHValid_Grp( this, tit );
        extract();
        //--- Definicao de todas as regras de validacao
        String erro = "Texto demasiado extenso. Por favor, abrevie até " + limite + " caracteres.";
        if( getByName("texto1").isEmpty() )
            err_list.add_msg( new CHValid_Msg( "texto1", titulo1 + " - %o" ) );
        // The length check runs only on non-empty text; empty text gets the "%o" message instead,
        // so a field never gets both messages.
        if( !getByName("texto1").isEmpty() && getByName("texto1").v.length() > limite  )
            err_list.add_msg( new CHValid_Msg( "texto1", titulo1 + " - " + erro ) );

        if( getByName("texto2").isEmpty() )
            err_list.add_msg( new CHValid_Msg( "texto2", titulo2 + " - %o" ) );
        if( !getByName("texto2").isEmpty() && getByName("texto2").v.length() > limite  )
            err_list.add_msg( new CHValid_Msg( "texto2", titulo2 + " - " + erro ) );

        // Devolve CHValid_Grp
        return err_list;
    }
}
