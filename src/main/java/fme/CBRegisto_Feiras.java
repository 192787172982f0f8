/*
 * Binds four widgets of the "Feiras" page to whichever row of the shared CBData.Feiras table is
 * selected. Each field change is written into that row and then passed to the table's own
 * on_update. The date field is checked as year-month and the company count as an integer.
 */
package fme;

/* CBRegisto_Feiras
 */
class CBRegisto_Feiras extends CBRegisto {

    CBTabela_Feiras tab = null;

    CBRegisto_Feiras() {  // New do registo
        Frame_Feiras pag = (Frame_Feiras) fmeApp.Paginas.getPage("Feiras");
        if (pag == null) {
            return;
        }
        started = true;
        tab = CBData.Feiras;

        Campos.add(new CHCampo_TextArea("texto", pag.getJTextArea_Descricao(), this));
        Campos.add(new CHCampo_Text("design", pag.getJTextField_Feira(), null, this));
        Campos.add(new CHCampo_Text("calendario", pag.getJTextField_Data(), CFLib.VLD_ANO_MES, this));
        Campos.add(new CHCampo_Text("n_empresas", pag.getJTextField_NrEmp(), CFLib.VLD_INT, this));
    }

    void on_update(String tag) {
        // detalhe is the selected row index. Values outside 0..size-1, such as -1, make an edit
        // write nothing.
        if (tab.detalhe >= 0 && tab.detalhe < tab.dados.size()) {
            // Ends any cell edit still open in the table before setColValue writes the field value
            // into the same row.
            tab.handler.__garbage_stop_editing();
            String v = getByName(tag).v;
            tab.setColValue(tag, tab.detalhe, v);
            tab.on_update(tag, tab.detalhe, v);
        }
    }
}
