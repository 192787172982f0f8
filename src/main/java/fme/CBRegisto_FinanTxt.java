/*
 * Binds the "Financ" page's funding-source combo and text area to this record. It keeps a
 * remaining-characters counter for the text and requires that text, up to limite characters. When
 * the record is written as XML, on_xml adds the source's designation next to its code.
 */
package fme;

import javax.swing.JTextArea;

/* CBRegisto_FinanTxt
 * Tag: TxtFinanc
 */
class CBRegisto_FinanTxt extends CBRegisto {
    public String getPagina(){return "Financ";}
    int limite = 10000;
    Frame_Financ P;

    CBRegisto_FinanTxt() {  // New do registo
        tag = "TxtFinanc";
        P = (Frame_Financ)fmeApp.Paginas.getPage("Financ");
        if( P == null) return;
        started = true;

        // The combo's options come from the "FontesFinan" table. The stored value is a code that
        // on_xml maps back to a designation.
        Campos.add( new CHCampo_Combo("fonte", "FontesFinan", P.getJComboBox_Fonte(),this) );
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
        if(err_list==null) err_list = new CHValid_Grp(this,"Descrição das Fontes de Financiamento");
        extract();
        String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres.";
        // The text is always required here, whatever source is chosen.
        if( getByName("texto").isEmpty() )  err_list.add_msg( new CHValid_Msg("texto", "%o") );
        if( ! getByName("texto").isEmpty() && getByName("texto").v.length()>limite )  err_list.add_msg( new CHValid_Msg("texto", erro) );
        return(err_list);
    }
    /**
     * Returns extra XML for a field tag. For "fonte" it returns an empty <fonte_d/> when no code
     * is chosen. Otherwise it returns a fonte_d element holding
     * CTabelas.FontesFinan.getDesign(code). Every other tag yields "".
     */
    String on_xml(String tag) {
        String s = "";
        if( tag.equals("fonte") ) {
            String c = getByName(tag).getStringValue();
            if( c.length()==0 )
                s += "<fonte_d/>\n";
            else
                s += _lib.xml_encode("fonte_d", CTabelas.FontesFinan.getDesign(c));
        }
        return(s);
    }
}
