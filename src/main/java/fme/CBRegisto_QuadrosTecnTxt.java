/*
 * Binds the "QuadrosTecn" page's justification text to this record and keeps its
 * remaining-characters counter. The text is required only when the CBData.QuadrosTecn_Conj record
 * has started and holds data. It is capped at limite characters.
 */
package fme;

import javax.swing.JTextArea;

/* CBRegisto_QuadrosTecnTxt
 * Tag: TxtQuadrosTecn
 */
class CBRegisto_QuadrosTecnTxt extends CBRegisto {
    public String getPagina(){return "QuadrosTecn";}
    /**
     * For example, 400 typed characters make the label read "9600/10000".
     */
    int limite = 10000;
    Frame_QuadrosTecn P;

    CBRegisto_QuadrosTecnTxt() {  // New do registo
        tag = "TxtQuadrosTecn";
        P = (Frame_QuadrosTecn)fmeApp.Paginas.getPage("QuadrosTecn");
        if( P == null) return;
        started = true;

        Campos.add( new CHCampo_TextArea("texto", P.getJTextArea_Fundam(),this) );
    }
    void on_update(String tag) {
        if( tag.equals("texto") ) {
            CHCampo chc = getByName(tag);
            if( !(chc instanceof CHCampo_TextArea) )
                return;
            JTextArea jta = ((CHCampo_TextArea)chc).jcomp;
            int n = jta.getText().length();
            P.jLabel_Fundam_Count.setText( String.valueOf(limite-n)+"/"+limite );
        }
    }
    CHValid_Grp validar(CHValid_Grp err_list) {
        if(err_list==null) err_list = new CHValid_Grp(this,"Fundamentação");
        extract();
        String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres.";
        // All three conditions must hold for an empty text to be reported. If QuadrosTecn_Conj has
        // not started or is empty, the text may be left blank.
        if( getByName("texto").isEmpty()  && CBData.QuadrosTecn_Conj.started && !CBData.QuadrosTecn_Conj.isEmpty() )  err_list.add_msg( new CHValid_Msg("texto", "%o") );
        if( ! getByName("texto").isEmpty() && getByName("texto").v.length()>limite )  err_list.add_msg( new CHValid_Msg("texto", erro) );
        return(err_list);
    }
    
}
