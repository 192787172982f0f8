/*
 * Binds one free-text area on the "EntExt" page to this record under the field name "texto". It
 * keeps a remaining-characters label in step with the typed text and checks that the text is
 * present and no longer than limite. The constructor registers the field only when the page
 * exists. on_update and validar then both reach it through getByName("texto").
 */
package fme;

import javax.swing.JTextArea;

/* CBRegisto_EquipaCoordTxt
 * Tag: TxtEquipaCoord
 */
class CBRegisto_EquipaCoordTxt extends CBRegisto{
    public String getPagina(){return "EntExt";}
    /**
     * Shared by the counter label and the length check. For example, 9,750 typed characters show
     * "250/10000", and 10,200 show "-200/10000".
     */
    int limite = 10000;
    Frame_EntExt P;
    
    CBRegisto_EquipaCoordTxt() {  // New do registo
        tag = "TxtEquipaCoord";
        P = (Frame_EntExt)fmeApp.Paginas.getPage("EntExt");
        // When the page is missing, started is not set and no field is added.
        if( P == null) return;
        started = true;

        Campos.add( new CHCampo_TextArea("texto", P.getJTextArea_Fundam2(),this) );
    }
    void on_update(String tag) {
        if( tag.equals("texto") ) {
            CHCampo chc = getByName(tag);
            if( !(chc instanceof CHCampo_TextArea) )
                return;
            JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
            // Counts the live widget text rather than the extracted value v, so the label follows
            // each keystroke.
            int n = jta.getText().length();
            P.jLabel_Fundam2_Count.setText( String.valueOf(limite-n)+"/"+limite );
        }
    }
    CHValid_Grp validar(CHValid_Grp err_list) {
        if(err_list==null) err_list = new CHValid_Grp(this,"Experiência da equipa em projetos de natureza semelhante");
        extract();
        String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres.";
        if( getByName("texto").isEmpty() )  err_list.add_msg( new CHValid_Msg("texto", "%o") );
        // The length rule is applied only to non-empty text, so an empty area yields just the "%o"
        // message above.
        if( ! getByName("texto").isEmpty() && getByName("texto").v.length()>limite )  err_list.add_msg( new CHValid_Msg("texto", erro) );
        return(err_list);
    }
    
}
