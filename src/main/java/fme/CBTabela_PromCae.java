/*
 * Keeps the promoter's economic activity codes (CAE), each with its share of activity as a
 * percentage. initialize binds three columns to the page's CAE table. on_update fills the
 * description from the Cae table, and on_xml writes it next to the code. validar requires distinct
 * codes, complete rows and shares that add up to 100.
 */
package fme;

class CBTabela_PromCae extends CBTabela
{
  Frame_IdProm_1 P01;
  @Override public String getPagina(){ return "IdProm_1"; }

  // SET UP
  int tab_index = 0;

  CBTabela_PromCae()
  {
    P01 = (Frame_IdProm_1)fmeApp.Paginas.getPage("IdProm_1");
    if (P01==null) return;

    initialize();
  }

  CBTabela_PromCae(Frame_IdProm_1 f, int i)
  {
    P01 = f;
    tab_index = i;

    initialize();
  }

  void initialize()
  {
    tag = "PromCae";
    started = true;
    force_xml = true;

    // SET UP
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("cae",   "CAE",         true, true,  true, null);     // Chave (m)
    cols[1] = new CHTabColModel("cae_d", "Designação",  false,false, true, null);     // Descrição
    cols[2] = new CHTabColModel("perc",  "%",           true, true,  true, CFLib.VLD_PERC);    // Percentagem

    init_dados(4);
    init_handler(P01.getJTable_CAE());
    P01.getJTable_CAE().addKeyListener(new TableKeyListener(this));
    handler.width = P01.getJScrollPane_CAE().getWidth() - 2;

    handler.set_col_comboD(0, 0.10, null, CTabelas.Cae, 0, 450);
    handler.set_col(1, 0.80, null);
    handler.set_col_text(2, 0.10, "R");
  }

  // ON_UPDATE() -> Chamado dentro do setColValue()
  @Override void on_update(String col, int i, String val)
  {
    if (col.equals("cae"))
    {
      String s = "";
      if (val.length() > 0) s = CTabelas.Cae.lookup(0,val,1);
      setColValue("cae_d", i, s);
    }
  }

  // VALIDAR()
  CHValid_Grp validar(CHValid_Grp lst, String tag)
  {
    String titulo = "Atividade(s) Econ\u00f3mica(s) do Promotor";
    if (tag.length() > 0) titulo = titulo + tag;
    if (lst == null) lst = new CHValid_Grp(this, titulo);

    // Valida se existem CAE's repetidos
    if (!isUnique("cae")) lst.add_msg(new CHValid_Msg("unique", "Não podem existir CAE's repetidas"));

    // Valida campos preenchidos
    TabError e;

    // "R-R" requires the code and the percentage; only the one error that isIncomplet returns is
    // reported, with its row and column.
    e = this.isIncomplet("R-R");
    if (e!=null) lst.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col));

    // The rounded sum must be exactly 100, so 60 and 40 pass and 60 and 30 do not.
    if (_lib.round(getSum("perc")) != 100) // Valida campo total percentagem a 100%
      lst.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da atividade"));

    return lst;
  }

  // ON_XML()
  @Override String on_xml(String col, int i, String val)
  {
    String out = "";
    if (col.equals("cae"))
      out += _lib.xml_encode("cae_d", getColValue("cae_d", i));

    return out;
  }

  @Override void clearRow(int row)
  {
    // Blanks every cell and calls on_update for each column, so clearing cae also clears cae_d.
    for (int i=0; i<cols.length; i++)
    {
      ((String [])this.dados.elementAt(row))[i] = "";
      if (((String [])this.dados.elementAt(row))[i] == null)
        ((String [])this.dados.elementAt(row))[i] = "";

      this.on_update(cols[i].col_tag,row,"");
    }
  }
}
