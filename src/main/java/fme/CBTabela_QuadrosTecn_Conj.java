/*
 * Keeps the staff cost rows for the joint project: person, qualification level, functional area,
 * pay, social security rate, months, copromoter and imputation share. The constructor builds
 * twelve columns and their editors. on_update keeps each id column in step with its description
 * through the NiveisQual, AreasFunc and Empresas tables, and on_xml writes those descriptions next
 * to the ids. validar ends the current edit and then checks rows against the investment table, the
 * tourism flag and the "ambito" parameter.
 */
package fme;

class CBTabela_QuadrosTecn_Conj extends CBTabela
{
  @Override public String getPagina(){ return "QuadrosTecn"; }

  /**
   * Holds the combo that the handler returns for the copromoter column.
   */
  public SteppedComboBox cboEmpresas = null;
  SteppedComboBox cboEstabs = null;

  Frame_QuadrosTecn P12;

  CBTabela_QuadrosTecn_Conj()
  {
    tag = "QuadrosTecn_Conj";
    P12 = (Frame_QuadrosTecn)fmeApp.Paginas.getPage("QuadrosTecn");
    // When the page is missing, started stays unset and no columns are built.
    if (P12==null) return;
    started = true;

    // SET UP
    cols = new CHTabColModel[12];
    // Columns 2, 4 and 9 hold ids hidden behind their description columns 3, 5 and 10; only the
    // descriptions get combo editors.
    cols[0]  = new CHTabColModel("nif",      "NIF",                          true, true, true, CFLib.VLD_NIF);                   // Campo Chave; Validador <- NIF
    cols[1]  = new CHTabColModel("nome",     "Nome",                         true, true, true, null);                // Campo Chave
    cols[2]  = new CHTabColModel("habilit",  "Nível (id)",                     true, true, false, null);              // Campo Chave
    cols[3]  = new CHTabColModel("habilit_d","Nível de<br>Qualificação",       false, true, true, null);              // Descrição
    cols[4]  = new CHTabColModel("area",     "Área Funcional (id)",           true, true, false, null);              // Campo Chave
    cols[5]  = new CHTabColModel("area_d",   "Área<br>Funcional",             false, true, true, null);              // Descrição
    cols[6]  = new CHTabColModel("remuneracao","Remuneração<br>Mensal",       true, true, true, CFLib.VLD_VALOR);    // Valor; Validador <- VALOR
    cols[7]  = new CHTabColModel("taxa",     "Taxa<br>de S.S.",               true, true, true, CFLib.VLD_PERC_0);  // Percentagem; Validador <- PERCENTAGEM
    cols[8]  = new CHTabColModel("n_meses",  "Duração<br>(meses)",            true, true, true, CFLib.VLD_VALOR);   // Número; Validador <- VALOR
    cols[9]  = new CHTabColModel("coprom",   "Copromotor (id)",               true, true, false, null);              // Campo Chave
    cols[10] = new CHTabColModel("coprom_d", "Copromotor",                    false,true, true, null);               // Descrição
    cols[11] = new CHTabColModel("imputacao","%<br>Imputação",                true, true, true, CFLib.VLD_PERC);     // Percentagem

    init_dados(7);
    init_handler(P12.getJTable_QuadrosTecn_2());
    P12.getJTable_QuadrosTecn_2().addKeyListener(new TableKeyListener(this));
    handler.width = P12.getJScrollPane_QuadrosTecn_2().getWidth();

    handler.set_col_text(0, 0.11, null);
    handler.set_col_text(1, 0.22, null);
    handler.set_col_comboS(3, 0.10, null, CTabelas.NiveisQual, 1, 65);
    handler.set_col_comboS(5, 0.15, null, CTabelas.AreasFunc, 1, 220);
    handler.set_col_text(6, 0.13, "R");
    handler.set_col_text(7, 0.08, "C");
    handler.set_col_text(8, 0.08, "R");
    // Keeps the returned combo so it can be reached after set-up.
    cboEmpresas = (handler.set_col_comboS(10, 0.20, null, CTabelas.Empresas, 1, 280));
    handler.set_col_text(11, 0.10, "C");

    started = true;
  }
  // ON_UPDATE() -> Chamado dentro do setColValue()
  @Override void on_update(String col, int i, String val)
  {
    if (col.equals("habilit_d"))
    {
      String cod = "";
      if (val.length() > 0) cod = CTabelas.NiveisQual.lookup(1,val,0);
      setColValue("habilit", i, cod);
    }
    if (col.equals("habilit"))
    {
      String s = "";
      if (val.length() > 0) s = CTabelas.NiveisQual.lookup(0,val,1);
      setColValue("habilit_d", i, s);
    }
    if (col.equals("area_d"))
    {
      String cod = "";
      if (val.length() > 0) cod = CTabelas.AreasFunc.lookup(1,val,0);
      setColValue("area", i, cod);
    }
    if (col.equals("area"))
    {
      String s = "";
      if (val.length() > 0) s = CTabelas.AreasFunc.lookup(0,val,1);
      setColValue("area_d", i, s);
    }
    if (col.equals("coprom_d"))
    {
      String cod = "";
      if (val.length() > 0) cod = CTabelas.Empresas.lookup(1,val,0);
      setColValue("coprom", i, cod);
    }
    if (col.equals("coprom"))
    {
      String s = "";
      if (val.length() > 0) s = CTabelas.Empresas.lookup(0,val,1);
      setColValue("coprom_d", i, s);
    }
    // Repaints after every update, including those that reach this method through the setColValue
    // calls above.
    handler.j.repaint();
  }

  // ON_XML()
  @Override String on_xml(String col, int i, String val)
  {
    String out = "";
    if (col.equals("habilit"))
      out += _lib.xml_encode("habilit_d", getColValue("habilit_d", i));

    if (col.equals("area"))
      out += _lib.xml_encode("area_d", getColValue("area_d", i));

    if (col.equals("coprom"))
      out += _lib.xml_encode("coprom_d", getColValue("coprom_d", i));

    return out;
  }

  CHValid_Grp validar(CHValid_Grp lst)
  {
    // Ends any open cell edit before the checks read dados.
    handler.__garbage_stop_editing();

    // Caso a lista a utilizar seja nula, usar um novo objecto
    if (lst == null) lst = new CHValid_Grp(this, "Custos com o pessoal da entidade promotora");

    // Verifica se o QInv possui linhas da classe "405"
    boolean qinv = false;
    // The first row with classe "405" ends the scan; an empty list is an error only when such a
    // row exists.
    for (int i=0; i<CBData.QInv.dados.size(); i++)
    { if (CBData.QInv.getColValue("classe",i).equals("405")) { qinv=true; break; } }

    // Lista vazia
    if (this.isEmpty() && qinv) lst.add_msg(new CHValid_Msg("quadros", "Lista vazia"));

    // Valida campos preenchidos
    for (int i=0; i<dados.size(); i++)
    {
      // Linha vazia é válida, incompleta não
      String mask = "RR-R-RRRR-RR";
      TabError e[] = this.isIncompletAll(i,mask);
      for (int ii=0; e!=null && ii<e.length; ii++)
        lst.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

      // Impede áreas funcionais iniciadas por "2" num projecto não turístico
      if (!getColValue("area_d", i).equals(""))
      {
        String area = getColValue("area",i);
        // When turismo is "0", area codes starting with "2" are rejected; rows with no area
        // description are skipped.
        if (CBData.turismo.equals("0") && area.startsWith("2"))
          lst.add_msg(new CHValid_Msg("qtecnicos_conj","Linha "+(i+1)+": Área Funcional inválida"));
      }

      if (CBData.Params.getByName("ambito").v.equals("1")) // Se o Ambito for 1 Entidade Promotora não pode ter associação a outras entidades copromotoras
      {
        String empresa = getColValue("coprom",i);
        // With ambito "1" only an empty copromoter or id "1" is accepted; for example "2" adds a
        // message for that row.
        if (!empresa.equals("") && !empresa.equals("1")) lst.add_msg(new CHValid_Msg("coprom", "Linha "+(i+1)+": Copromotor inválido para o Nº de Entidades Promotoras selecionado"));
      }
    }


    return lst;
  }
}
