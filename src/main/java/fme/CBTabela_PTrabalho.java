/*
 * Keeps the promoter's jobs table, with women and men counts per functional area and qualification
 * level for a pre-project year and for the year n_anos after the project ends. initialize binds
 * the columns to the page's JTable, builds a two-row grouped header and sets the combo and text
 * editors. on_update keeps each id column in step with its description and recomputes the row
 * totals. on_external_update rebuilds the header and the column names from the candidacy year and
 * the project end date. validar then reports an empty list or incomplete rows, using those column
 * names in its messages.
 */
package fme;

class CBTabela_PTrabalho extends CBTabela
{
  Frame_IdProm_3 P12;
  @Override public String getPagina(){ return "IdProm_3"; }


  int tab_index = 0;
  /**
   * Is 3 when the "extensao" config entry is "i20" and 1 otherwise; it appears in the "Fim
   * Proj.+N" labels and is added to the end year in on_external_update.
   */
  int n_anos = CParseConfig.hconfig.get("extensao").equals("i20") ? 3 : 1;

  CBTabela_PTrabalho()
  {
    P12 = (Frame_IdProm_3)fmeApp.Paginas.getPage("IdProm_3");
    // When the page is missing, initialize is skipped, so started is not set here and cols and
    // handler stay unset.
    if (P12==null) return;

    initialize();
  }

  CBTabela_PTrabalho(Frame_IdProm_3 f,int i)
  {
    P12 = f;
    // 0 means the main promoter; a positive value makes validar read the start date from
    // Lista_Promotor at position tab_index-1.
    tab_index = i;

    initialize();
  }

  void initialize()
  {
    tag = "PTrabalho";
    started = true;
    // Registers this table on the page, so the page points at the table that was initialized for
    // it last.
    P12.cbd_ptrabalho = this;

    // SET UP
    cols = new CHTabColModel[10];
    // Columns 0 and 2 hold the ids and 1 and 3 their descriptions, which on_update keeps paired; 6
    // and 9 are totals that on_update fills in, not the user.
    cols[0] = new CHTabColModel("area",    "Área Funcional (id)",         true, true, false, null);       // Chave (m)
    cols[1] = new CHTabColModel("area_d",  "Área Funcional",              false,true, true, null);        // Descrição
    cols[2] = new CHTabColModel("nivel",   "Nível (id)",                  true, true, false, null);       // Chave (m)
    cols[3] = new CHTabColModel("nivel_d", "Nível de<br>Qualificação",    false,true, true, null);        // Descrição
    cols[4] = new CHTabColModel("val_m_pre","Ano<br>Pré-Proj. Mulheres",  true, true, true, CFLib.VLD_NUM_0);  // Número (m)
    cols[5] = new CHTabColModel("val_h_pre","Ano<br>Pré-Proj. Homens",    true, true, true, CFLib.VLD_NUM_0);  // Número (m)
    cols[6] = new CHTabColModel("val_tt_pre","Ano<br>Pré-Proj. Total",    true,false, true, CFLib.VLD_NUM_0); // Número (auto)
    cols[7] = new CHTabColModel("val_m_pos","Ano<br>Fim Proj.+"+n_anos+" Mulheres", true, true, true, CFLib.VLD_NUM_0);  // Número (m)
    cols[8] = new CHTabColModel("val_h_pos","Ano<br>Fim Proj.+"+n_anos+" Homens", true, true, true, CFLib.VLD_NUM_0);    // Número (m)
    cols[9] = new CHTabColModel("val_tt_pos","Ano<br>Fim Proj.+"+n_anos+" Total", true, false, true, CFLib.VLD_NUM_0);  // Número (auto)

    init_dados(13);
    init_handler(P12.getJTable_PTrabalho());
    P12.getJTable_PTrabalho().addKeyListener(new TableKeyListener(this));
    handler.width = P12.getJScrollPane_PTrabalho().getWidth();

    ui = new GroupableTableHeaderUI();
    // The header counts eight positions, covering the two descriptions and the six counts, so
    // position 2 sits over model column 4 and the three-wide groups at positions 2 and 5 span the
    // pre and post blocks.
    ui.setH(2, P12.getJTable_PTrabalho());
    ui.add_col(0, 0, 1, 2, "Área Funcional");
    ui.add_col(1, 0, 1, 2, "<html><div align='center'>Nível de<br>Qualificação</div></html>");
    ui.add_col(2, 0, 3, 1, "Ano Pré-Proj.");
    ui.add_col(2, 1, 1, 1, "Mulheres");
    ui.add_col(3, 1, 1, 1, "Homens");
    ui.add_col(4, 1, 1, 1, "Total");
    ui.add_col(5, 0, 3, 1, "Ano Fim Proj.+"+n_anos);
    ui.add_col(5, 1, 1, 1, "Mulheres");
    ui.add_col(6, 1, 1, 1, "Homens");
    ui.add_col(7, 1, 1, 1, "Total");
    P12.getJTable_PTrabalho().getTableHeader().setUI(ui);

    // The width fractions add up to 0.98 (0.33 + 0.11 + 6 × 0.09).
    handler.set_col_comboS(1, 0.33, null, CTabelas.AreasFunc, 1, 250);
    handler.set_col_comboS(3, 0.11, null, CTabelas.NiveisQual, 1, 80);
    handler.set_col_text(4, 0.09, "R");
    handler.set_col_text(5, 0.09, "R");
    handler.set_col_text(6, 0.09, "R");
    handler.set_col_text(7, 0.09, "R");
    handler.set_col_text(8, 0.09, "R");
    handler.set_col_text(9, 0.09, "R");
  }

  void bind_updates()
  {
    // Subscribes to changes of ano_cand and dt_fim so on_external_update can relabel the year
    // groups.
    CBData.Params.bind_ano_cand_update(this);
    CBData.DadosProjecto.bind_dt_fim_update(this);
  }


  // ON_UPDATE() -> Chamado dentro do setColValue()
  @Override void on_update(String col, int i, String val)
  {
    if (col.equals("area_d"))
    {
      String cod = "";
      // An empty description clears the id without a lookup; otherwise the text is looked up in
      // column 1 and the column 0 code is returned.
      if (val.length() > 0) cod = CTabelas.AreasFunc.lookup(1,val,0);
      setColValue("area", i, cod);
    }
    if (col.equals("area"))
    {
      String s = "";
      if (val.length() > 0) s = CTabelas.AreasFunc.lookup(0,val,1);
      setColValue("area_d", i, s);
    }
    if (col.equals("nivel_d"))
    {
      String cod = "";
      if (val.length() > 0) cod = CTabelas.NiveisQual.lookup(1,val,0);
      setColValue("nivel", i, cod);
    }
    if (col.equals("nivel"))
    {
      String s = "";
      if (val.length() > 0) s = CTabelas.NiveisQual.lookup(0,val,1);
      setColValue("nivel_d", i, s);
    }
    if (col.startsWith("val_m_") || col.startsWith("val_h_"))   // Calcula o total (val_tt_pre / val_tt_pos) da linha
    {
      // Takes the suffix after the last underscore; for example "val_h_pos" gives "_pos", which
      // selects val_m_pos, val_h_pos and val_tt_pos.
      String x = "_"+col.substring(col.lastIndexOf("_")+1);
      int m  = _lib.to_int(getColValue("val_m"+x, i));
      int h  = _lib.to_int(getColValue("val_h"+x, i));
      int tt = m + h;
      // A zero sum leaves the total blank instead of "0"; for example m=3 and h=4 give "7".
      if (tt == 0) setColValue("val_tt"+x, i, "");
      else         setColValue("val_tt"+x, i, (new Integer(tt)).toString());
    }
  }

  // ON_EXTERNAL_UPDATE() -> Chamado pelo bind_dt_fim_update() quando se modifica a dt_fim no bloco DadosProjecto
  //                         Chamado pelo bind_ano_cand_update() quando se modifica o ano da candidatura no bloco Params
  @Override public void on_external_update(String tag)
  {
    // Does nothing before initialize has run.
    if (!started) return;

    // Actualiza conteúdo e definição das colunas de anos
    ui = new GroupableTableHeaderUI();
    ui.setH(2, P12.getJTable_PTrabalho());
    ui.add_col(0, 0, 1, 2, "Área Funcional");
    ui.add_col(1, 0, 1, 2, "<html><div align='center'>Nível de<br>Qualificação</div></html>");
    ui.add_col(2, 1, 1, 1, "Mulheres");
    ui.add_col(3, 1, 1, 1, "Homens");
    ui.add_col(4, 1, 1, 1, "Total");
    ui.add_col(5, 1, 1, 1, "Mulheres");
    ui.add_col(6, 1, 1, 1, "Homens");
    ui.add_col(7, 1, 1, 1, "Total");

    if (!CBData.Params.getByName("ano_cand").v.equals(""))
    {
      // For example ano_cand 2021 labels the pre group "2020" and renames columns 4–6 to "2020
      // Mulheres" and so on; validar uses these names in its messages.
      int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
      ui.add_col(2, 0, 3, 1, (new Integer(ano_cand-1)).toString());
      cols[4].col_name = Integer.toString(ano_cand-1)+" Mulheres"; // Uniformiza a pré_validação
      cols[5].col_name = Integer.toString(ano_cand-1)+" Homens";
      cols[6].col_name = Integer.toString(ano_cand-1)+" Total";
    }
    else
    {
      ui.add_col(2, 0, 3, 1, "Ano Pré-Proj.");
      cols[4].col_name = "Ano Pré-Proj. Mulheres"; // Uniformiza a pré_validação
      cols[5].col_name = "Ano Pré-Proj. Homens";
      cols[6].col_name = "Ano Pré-Proj. Total";
    }

    String dt_fim = CBData.DadosProjecto.getByName("dt_fim").v;
    // Only a 10-character date is used; its first four characters are taken as the year, so
    // "2023-06-30" with n_anos 3 gives "2026".
    if (dt_fim.length()==10) // Só datas completas
    {
      int ano_fim = Integer.parseInt(dt_fim.substring(0,4));
      ui.add_col(5, 0, 3, 1, (new Integer(ano_fim+n_anos)).toString());
      cols[7].col_name = Integer.toString(ano_fim+n_anos)+" Mulheres"; // Uniformiza a pré_validação
      cols[8].col_name = Integer.toString(ano_fim+n_anos)+" Homens";
      cols[9].col_name = Integer.toString(ano_fim+n_anos)+" Total";
    }
    else
    {
      ui.add_col(5, 0, 3, 1, "Ano Fim Proj.+"+n_anos);
      cols[7].col_name = "Ano Fim Proj."+"+"+n_anos+" Mulheres"; // Uniformiza a pré_validação
      cols[8].col_name = "Ano Fim Proj."+"+"+n_anos+" Homens";
      cols[9].col_name = "Ano Fim Proj."+"+"+n_anos+" Total";
    }

    // Guardar alterações nas colunas que contêm anos
    P12.getJTable_PTrabalho().getTableHeader().setUI(ui);
    // Makes the table show the new col_name values.
    handler.repaint_col_names();
  }

  // ON_XML()
  @Override String on_xml(String col, int i, String val)
  {
    // Writes the description next to each id so the XML carries both; the other columns add
    // nothing.
    String out = "";
    if (col.equals("area"))
      out += _lib.xml_encode("area_d", getColValue("area_d", i));

    if (col.equals("nivel"))
      out += _lib.xml_encode("nivel_d", getColValue("nivel_d", i));

    return out;
  }

  // VALIDAR()
  CHValid_Grp validar(CHValid_Grp lst, String tag)
  {
    String titulo = "Postos de Trabalho do Promotor";
    if (tag.length() > 0) titulo = titulo + tag;
    if (lst == null) lst = new CHValid_Grp(this, titulo);

    if (!this.started) return lst; // Bloco não iniciado, saída

	// Bloco não contém dados
    if (this.isEmpty() && tab_index==0 && !CBData.Promotor.getByName("tipo_benef").v.equals("199")) lst.add_msg(new CHValid_Msg("ptrabalho", "Lista vazia"));

    // Valida campos preenchidos
    TabError[] e;

    // Indicação obrigatória de trabalhadores no Ano Pré-Proj. a partir do 2º ano de actividade do promotor
    int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
    // Falls back to the candidacy year when no complete start date exists, so the pre-project
    // counts are then not required.
    int ano_inicial = ano_cand;

    String v = CBData.Promotor.getByName("dt_inicio_act").v;
    if (tab_index > 0) { CBRegisto_Promotor prom = (CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(tab_index-1); v = prom.getByName("dt_inicio_act").v; }
    if (v.length()==10) ano_inicial = Integer.parseInt(v.substring(0,4));

    // Sets the first pre-project column that must be filled. Start 2020 with ano_cand 2021 gives
    // 4, so columns 4 and 5 are required. A start in 2021 gives 7, so neither is required. Starts
    // far in the past give negative values, which are clamped to 0.
    int idx_i = 4 - (ano_cand-ano_inicial-1)*3;
    if (idx_i < 0) idx_i = 0;

    for (int j=0; j<this.dados.size(); j++)  // Cada linha
    {
      // Linha vazia é válida, incompleta não
      String mask = "-R-R------";
      // R marks positions 1 and 3, the two descriptions, as required on any row that is not empty.
      e = this.isIncompletAll(j,mask);
      for (int ii=0; e!=null && ii<e.length; ii++) lst.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

      if (this.isRowEmpty(j)) continue; // Linha vazia valida !
      for (int i=4; i<=9; i++)
      {
        String ano_s = cols[i].col_name;
        String tag_s = cols[i].col_tag;
        // The totals are derived, so they are never checked themselves.
        if (i==6 || i==9) continue; // Ignora colunas 6 e 9

        String s = ((String[])dados.elementAt(j))[i];

        // The post-project counts (7 and 8) are always required on a filled row; the pre-project
        // counts (4 and 5) only from idx_i on.
        if ( (i<6 && i>=idx_i && s.length()==0) || (i>6 && s.length()==0) )
        {
          String _msg = "Linha "+(j+1)+" incompleta: "+ano_s+" - %o";
          // col_name may still hold the "<br>" form from initialize, so line breaks and HTML are
          // stripped to keep the message plain.
          _msg = _msg.replaceAll("\n", " ");
          _msg = _msg.replaceAll("<br>", " ");
          _msg = _msg.replaceAll("<html>", "");
          _msg = _msg.replaceAll("</html>", "");
          _msg = _msg.replaceAll("<div align='center'>", "");
          _msg = _msg.replaceAll("</div>", "");

          lst.add_msg(new CHValid_Msg("ptrabalho", _msg));
        }
      }
    }
    return lst;
  }
}
