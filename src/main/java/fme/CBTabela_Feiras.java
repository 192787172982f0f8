/*
 * Keeps the list of actions shown on the Feiras page. Each visible description column has a hidden
 * code column beside it, and on_update keeps the two in step in both directions. Other tables
 * register as clients with a column that holds an action number. after_update renumbers the
 * actions in row order, then rewrites those client columns to the new numbers, or blanks them when
 * the action is gone. Edits to an action's type, designation or market are copied into QInv rows
 * with the same action number. Row selection fills a detail area from the text, date and
 * company-count columns, and detalhe records which row is shown.
 */
package fme;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

/* ------------------------------------------------------ class Feiras */

class CBTabela_Feiras extends CBTabela
{
  public String getPagina() { return "Feiras"; }

  Frame_Feiras pag;

  /**
   * For one client table, records the column that holds action numbers, the combo box rebuilt
   * after renumbering, and the text used in the delete-refusal dialog; a null msg leaves that
   * client out of the delete check.
   */
  class TagBoxMsg
  {
    private final String    tag;
    private final String    msg;
    private final JComboBox cbo;

    TagBoxMsg(String tag, JComboBox cbo, String msg)
    {
      this.tag = tag;
      this.cbo = cbo;
      this.msg = msg;
    }
  };

  /**
   * Keyed by table, so registering the same table again replaces its earlier entry.
   */
  Map<CBTabela, TagBoxMsg>  client = new HashMap<>();

  StringBuffer   errMask;
  /**
   * Row whose values are shown in the detail fields; -1 means none, and on_row compares against it
   * to skip reloading the same row.
   */
  int            detalhe = -1;
  boolean        col_inov = false;

  CBTabela_Feiras()
  {
    tag  = "Accoes";
    pag  = (Frame_Feiras)fmeApp.Paginas.getPage("Feiras");
    // Without the page the constructor stops here, leaving started false and no columns defined.
    if(pag == null) return;
    col_inov = pag.coluna_inov.equals("S");

    started = true;

    cols = new CHTabColModel[11];
    cols[0] = new CHTabColModel("accao"       , "Nº"                 , true , false , true , null);
    cols[1] = new CHTabColModel("tipo"        , null                 , true , true  , false, null);
    cols[2] = new CHTabColModel("tipo_d"      , "Tipo"               , false, true  , true , null);
    cols[3] = new CHTabColModel("design"      , "Designação"        , true , true  , true , null);
    cols[4] = new CHTabColModel("texto"       , "Descrição"          , true , false , false, null);
    cols[5] = new CHTabColModel("calendario"  , "Data (aaaa-mm)"    , true , false , false, null);
    cols[6] = new CHTabColModel("n_empresas"  , "Nº de Empresas"    , true , false , false, null);
    cols[7] = new CHTabColModel("inovacao"    , null                 , true , true  , false, null);
    cols[8] = new CHTabColModel("inovacao_d"  , "Tipo de Atividade<br>de Inovação", false, true  , col_inov, null);
    cols[9] = new CHTabColModel("mercado"     , null                 , true , true  , false, null);
    cols[10]= new CHTabColModel("mercado_d"   , "Mercado"            , false, true  , true , null);

    // One character per column, eleven in all, matching cols; the character for inovacao_d is R
    // only when that column is shown.
    errMask = new StringBuffer("--RRRRR"+(col_inov?"-R":"--")+"-R");

    init_dados(6);
    init_handler(pag.getJTable_Feiras());

    pag.getJTable_Feiras().addKeyListener(new TableKeyListener(this));

    handler.width = pag.getJScrollPane_Feiras().getWidth()-17;
    handler.set_col_text (getColIndex("accao"    ) , 0.06, "C");
    handler.set_col_comboS(getColIndex("tipo_d"  ) , 0.21, null, CTabelas.TipoAccao, 1, 350);
    // Widths are fractions of the table width and add up to 1.0 either way:
    // 0.06+0.21+0.38+0.20+0.15 with the innovation column, or 0.06+0.21+0.58+0.15 without it, the
    // design column taking the freed 0.20.
    handler.set_col_text (getColIndex("design"   ) , col_inov?0.38:0.58, null);
    
    if(col_inov)
     handler.set_col_comboS(getColIndex("inovacao_d") , 0.20, null, CTabelas.TipoInovacao, 1, 200);
    handler.set_col_comboS(getColIndex("mercado_d"), 0.15, null, CTabelas.Pais, 1, 200);

    set_detalhe();

    started = true;
  }

  /**
   * Each code column and its description column are paired by looking one up from the other in the
   * same CTabelas table, column 0 for the code and column 1 for the description; an empty value
   * clears its partner without a lookup.
   */
  void on_update(String colname, int nRow, String v)
  {
    if(colname.equals("tipo"))
    {
      String tipo_d = "";
      if(v.length() > 0)
        tipo_d = CTabelas.TipoAccao.lookup(0, v, 1);
      setColValue("tipo_d", nRow, tipo_d);
    }

    if(colname.equals("tipo_d"))
    {
      String tipo = "";
      if(v.length() > 0)
        tipo = CTabelas.TipoAccao.lookup(1, v, 0);
      setColValue("tipo", nRow, tipo);
    }

    if(colname.equals("mercado"))
    {
      String pais_d = "";
      if(v.length() > 0)
        pais_d = CTabelas.Pais.lookup(0, v, 1);
      setColValue("mercado_d", nRow, pais_d);
    }

    if(colname.equals("mercado_d"))
    {
      String pais = "";
      if(v.length() > 0)
        pais = CTabelas.Pais.lookup(1, v, 0);
      setColValue("mercado", nRow, pais);
    }

    if(colname.equals("tipo_d")     ||
       colname.equals("design")     ||
       colname.equals("mercado_d"  )  )
    {
      // copia os dados para as linhas do QInv
      // com o mesmo numero de 'accao'
      String accao = getColValue("accao", nRow);
      if(accao.length() > 0)
      {
        for(int i=0; i<CBData.QInv.dados.size(); i++)
        {
          String accao_qi = CBData.QInv.getColValue("accao", i);
          // QInv rows holding AP or TR in their action column are left alone.
          if(accao_qi.matches("AP|TR"))        continue;
          if(!accao_qi.equals(accao)) continue;

          if(colname.equals("design"))
            CBData.QInv.setColValue("accao_d", i, v);

          if(colname.equals("tipo_d"))
          {
            String tipo = getColValue("tipo", nRow);
            String tipologia = "";
            // The QInv tipologia is taken from column 2 of the action-type table for this row's
            // code; calling QInv.on_update afterwards lets that table react as if the value had
            // been edited there.
            if(tipo.length() > 0)
              tipologia = CTabelas.TipoAccao.lookup(0, tipo, 2);
            CBData.QInv.setColValue("tipologia", i, tipologia);
            CBData.QInv.on_update  ("tipologia", i, tipologia);
          }

          if(colname.equals("mercado_d"))
          {
            String pais = getColValue("mercado", nRow);
            CBData.QInv.setColValue("mercado", i, pais);
            CBData.QInv.on_update  ("mercado", i, pais);
          }
        }
      }
    }

    if(colname.equals("inovacao"))
    {
      String inovacao_d = "";
      // Codes 01 and 02 are treated as empty, so such rows get a blank description.
      if(v.matches("01|02")) v = "";
      if(v.length() > 0)
        inovacao_d = CTabelas.TipoInovacao.lookup(0, v, 1);
      setColValue("inovacao_d", nRow, inovacao_d);
    }

    if(colname.equals("inovacao_d"))
    {
      String inovacao = "";
      if(v.length() > 0)
        inovacao = CTabelas.TipoInovacao.lookup(1, v, 0);
      setColValue("inovacao", nRow, inovacao);
    }

    // Renumbering and client refresh are skipped while XML is being read or the page is being
    // cleared.
    if(!CBData.reading_xml && !CBData.clear_pg) after_update();
  }

  public void set_detalhe()
  {
    int nRow = pag.getJTable_Feiras().getSelectedRow();
    if(nRow >= 0 && nRow < pag.getJTable_Feiras().getRowCount())
    {
      pag.setDescricao(getColValue("design", nRow));
      pag.getJTextArea_Descricao().setEditable(true);

      String tipo = getColValue("tipo", nRow);
      pag.getJPanel_Detalhe()   .setVisible(true);
      // The fair panel appears only for rows whose type code is 01; with no valid selection every
      // detail panel is hidden and the description is read-only.
      pag.getJPanel_Feira().setVisible(tipo.equals("01"));
    }
    else
    {
      pag.setDescricao("");
      pag.getJTextArea_Descricao().setEditable(false);
      pag.getJPanel_Detalhe   ().setVisible(false);
      pag.getJPanel_Feira().setVisible(false);
    }
  }

  public void after_update()
  {
    set_detalhe();

    // actualiza 'accao' e cbos dos outros
    Map<String, String> alt = new HashMap<>();

    // First pass: each action number a client refers to, except blank, AP and TR, goes into alt
    // mapped to blank, which stands for removed until a live row claims it.
    for(Map.Entry<CBTabela, TagBoxMsg> map: client.entrySet())
    {
      CBTabela tab = map.getKey();
      String tag   = map.getValue().tag;
      for(int i=0; i<tab.dados.size(); i++)
      {
        String v = tab.getColValue(tag, i);
        if(!v.equals("") && !v.matches("AP|TR") && !alt.containsKey(v))
          alt.put(v, "");
      }
    }

    int j = 1;

    // Second pass numbers rows from 1 in row order, skipping rows that are empty and not
    // referenced, whose accao is left as is. Example: rows with accao 1, 2, 3, where row 2 is
    // empty and unreferenced and a client points at 3, give 1, then skip, then 3 becomes 2, so alt
    // holds 1→1 and 3→2.
    for(int i=0; i<dados.size(); i++)
    {
      String v, w;

      // recupera valor actual da linha
      v = getColValue("accao", i);

      // linha tem de ficar vazia ?
      if(!alt.containsKey(v) && isRowEmpty(i)) continue;

      // linha nao esta vazia: actualiza accao
      w = Integer.toString(j++);
      setColValue("accao", i, w);

      // se nao for a linha do branco
      // guarda e verifica no array 'alt'
      if(!v.equals("")) alt.put(v, w);
    }

    // refaz a tabela de feiras
    CTabelas.Feiras.refresh();

    // refaz cbos e actualiza os outros
    for(Map.Entry<CBTabela, TagBoxMsg> map: client.entrySet())
    {
      // Third pass rewrites each client cell through alt: a moved number is replaced, a number no
      // longer present becomes blank, and each change goes to that client's on_update; the combo
      // is then rebuilt from the refreshed CTabelas.Feiras.
      CBTabela tab = map.getKey();
      String tag = map.getValue().tag;
      for(int i=0; i<tab.dados.size(); i++)
      {
        // recupera valor actual da linha
        String v = tab.getColValue(tag, i);
        if(v.equals("")) continue;
        if(v.matches("AP|TR")) continue;
        String w = "";
        if(alt.containsKey(v)) w = alt.get(v);
        if(v.equals(w)) continue;

        // v e w diferentes: faz altercao
        tab.setColValue(tag, i, w);
        tab.on_update(tag, i, w);
      }

      // refaz cbo e display
      CTabelas.Feiras._populateComboBox(map.getValue().cbo);
    }

    handler.j.repaint();
  }

  void on_current_row() { on_row(pag.getJTable_Feiras().getSelectedRow()); }

  void on_row(int nRow)
  {
    if(nRow == detalhe) return;
    altera_detalhe(nRow);
  }

  /**
   * Loads the row's text, design, company count and date into the detail fields, or clears them
   * for an out-of-range index such as -1, then records the row and runs after_update.
   */
  void altera_detalhe(int nRow)
  {
    if(nRow >= 0 && nRow < pag.getJTable_Feiras().getRowCount())
    {
      pag.getJTextArea_Descricao().setText(getColValue("texto", nRow));
      pag.getJTextField_Feira       ().setText(getColValue("design", nRow));
      pag.getJTextField_NrEmp       ().setText(getColValue("n_empresas", nRow));
      pag.getJTextField_Data        ().setText(getColValue("calendario", nRow));
    }
    else
    {
      pag.getJTextArea_Descricao().setText("");
      pag.getJTextField_Feira       ().setText("");
      pag.getJTextField_NrEmp       ().setText("");
      pag.getJTextField_Data        ().setText("");
    }

    detalhe = nRow;
    after_update();
  }

  public void addClient(CBTabela tab, String tag, JComboBox cbo, String msg)
    { client.put(tab, new TagBoxMsg(tag, cbo, msg)); }
  public void removeClient(CBTabela tab)
    { client.remove(tab); }

  public boolean on_ins_row()
  {
    // Clearing the detail first sets detalhe to -1, so the on_current_row that follows a
    // successful insert reloads the selected row unless nothing is selected.
    altera_detalhe(-1);
    if(super.on_ins_row()) { on_current_row(); return true; }
    return false;
  }

  public boolean on_add_row()
  {
    altera_detalhe(-1);
    if(super.on_add_row()) { on_current_row(); return true; }
    return false;
  }

  public boolean on_del_row()
  {
    // Deletion is refused while any client with a message still holds the selected row's action
    // number; clients with a null msg are not checked.
    String w = getColValue("accao", handler.j.getSelectedRow());
    for(Map.Entry<CBTabela, TagBoxMsg> map: client.entrySet())
    {
      if(map.getValue().msg == null) continue;
      CBTabela tab = map.getKey();
      String tag = map.getValue().tag;
      for(int i=0; i<tab.dados.size(); i++)
      {
        String v = tab.getColValue(tag, i);
        if(v.equals("")) continue;
        if(v.equals(w))
        {
          JOptionPane.showMessageDialog(null, "Esta acção está a ser utlizada"+map.getValue().msg+".",
                                        "Apagar Linha", JOptionPane.ERROR_MESSAGE, null);
          return false;
        }
      }
    }

    altera_detalhe(-1);
    if(super.on_del_row()) { on_current_row(); return true; }
    return false;
  }

  /**
   * For each code column written to XML, appends its paired description element so the text is
   * saved next to the code; other tags add nothing.
   */
  String on_xml(String tag, int row, String v)
  {
    String s = "";

    if(tag.equals("tipo"))
      s += _lib.xml_encode("tipo_d", getColValue("tipo_d", row));

    if(tag.equals("inovacao"))
      s += _lib.xml_encode("inovacao_d", getColValue("inovacao_d", row));

    if(tag.equals("mercado"))
      s += _lib.xml_encode("mercado_d", getColValue("mercado_d", row));

    return s;
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    handler.__garbage_stop_editing();

    if(err_list == null)
      err_list = new CHValid_Grp(this, "Lista de Ações");

    String data_i  = CBData.DadosProjecto.getByName("dt_inicio").v;
    // The first seven characters of the start date give a year-month string, so a non-empty start
    // date must have at least seven characters; fixed-width year-month text compares in date
    // order, so compareTo flags a calendario earlier than the project start.
    String calend_i = data_i.length() > 0 ? data_i.substring(0,7) : "";

    for(int i=0; i<dados.size(); i++)
    {
      TabError[] e = isIncompletAll(i, errMask.toString());
      for(int ii=0; e != null && ii<e.length; ii++)
      {
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o",
                        "Linha %L: %T - Neste Caso Não Preenche")));
      }

      String calend = getColValue("calendario", i);
      if(calend.length() > 0 && calend_i.length() > 0)
      {
        if(calend.compareTo(calend_i) < 0)
          err_list.add_msg(new CHValid_Msg("calendario", "Linha "+(i+1)+": "+
                                           "Data (aaaa-mm) - anterior a "+data_i+" (Data de Início do Projeto)"));
      }
    }

    return err_list;
  }
}

/* EOF */
