package fme;

// Descricao de uma coluna de uma tabela (CBTabela)
class CHTabColModel {
    String col_tag;
    String col_name;
    boolean xml;              // escrita no XML
    boolean editable;         // editavel pelo utilizador
    boolean visible;          // mostrada na JTable
    String vld;               // validador (CFLib.VLD_*) ou null
    boolean is_check = false; // caixa de escolha: "S" / ""
    boolean disable_row_calc = false;  // fora das formulas de linha (CHTabQuadro)

    /**
     * The flags come in the order xml, editable, visible. For example, Finan's "codigo" is written
     * to XML but hidden.
     */
    CHTabColModel(String col_tag, String col_name, boolean xml, boolean editable, boolean visible, String vld) {
        this.col_tag = col_tag;
        this.col_name = col_name;
        this.xml = xml;
        this.editable = editable;
        this.visible = visible;
        this.vld = vld;
    }
}
