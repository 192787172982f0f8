/*
 * Defines a fixed table of general indicators on the Indic page. The constructor fills every row's
 * position, indicator code, description and unit, so the user only enters the pre-project and
 * post-project values. The code column is set as keyCol, and a numeric rule is set for some rows
 * by index on the CHTabQuadro handler. after_open renumbers positions once data is loaded, validar
 * checks each row against a fixed mask, and on_xml writes the description and unit next to each
 * code.
 */
package fme;

/* -------------------------------------------------- class IndicGerais */

class CBTabela_IndicGerais extends CBTabela
{
  public String getPagina() { return "Indic"; }

  Frame_Indic P;

  CBTabela_IndicGerais()
  {
    tag  = "Indicadores";
    P    = (Frame_Indic)fmeApp.Paginas.getPage("Indic");
    // If the page is missing, the constructor stops here, leaving started false and no columns or
    // rows.
    if(P == null) return;

    started = true;

    // Six columns: position, code, description, unit, then the two values the user enters.
    cols = new CHTabColModel[6];
    cols[0] = new CHTabColModel("n_ordem"    , "Nº"             , true , false, true , null);
    cols[1] = new CHTabColModel("indicador"  , "Nº"             , true , false, false, null);
    cols[2] = new CHTabColModel("indicador_d", "Indicador"      , false, false, true , null);
    cols[3] = new CHTabColModel("unidade"    , "Unidades"       , false, false, true, null);
    cols[4] = new CHTabColModel("pre_proj"   , "Pré-Projeto"  , true , true , true , null);
    cols[5] = new CHTabColModel("pos_proj"   , "Pós-Projeto", true , true , true , null);

    // The code below fills rows 0 to 32 directly, so this table must have at least 33 rows.
    init_dados(33);
    init_handler(new CHTabQuadro(), P.getJTable_IndicGerais());

    P.getJTable_IndicGerais().addKeyListener(new TableKeyListener(this));

    // Column 1, the code, gets no width or alignment here; the five listed fractions add up to
    // 1.002 of the available width.
    handler.width = P.getJScrollPane_IndicGerais().getWidth()-2;
    handler.set_col_text (0, 0.040, "C");
    handler.set_col_text (2, 0.592, null);
    handler.set_col_text (3, 0.110, "C");
    handler.set_col_text (4, 0.130, "R");
    handler.set_col_text (5, 0.130, "R");

    // After start_rows, rows 0 and 32 get VLD_VALOR_0 and rows 30 and 31 get VLD_NUM_0; these
    // indices follow the row order filled below, so adding or moving a row means shifting them
    // too.
    int i;

    ((CHTabQuadro)handler).start_rows();
    ((CHTabQuadro)handler).row_vld[0] = CFLib.VLD_VALOR_0;
    ((CHTabQuadro)handler).row_vld[30] = CFLib.VLD_NUM_0;
    ((CHTabQuadro)handler).row_vld[31] = CFLib.VLD_NUM_0;
    ((CHTabQuadro)handler).row_vld[32] = CFLib.VLD_VALOR_0;
    // keyCol points at column 1, where each row's indicator code is stored below.
    keyCol = 1;

    // Column 0 gets the 1-based position; the blocks that follow set, row by row, the code in
    // column 1, the label in column 2 and the unit in column 3, with row 0 in KW, rows 1 to 29
    // yes/no, rows 30 and 31 counts and row 32 tonnes per year.
    for(i=0; i<dados.size(); i++)
      ((String[])dados.elementAt(i))[0] = Integer.toString(i+1);

    ((String[])dados.elementAt( 0))[1] = "1";

    ((String[])dados.elementAt( 1))[1] = "2101";
    ((String[])dados.elementAt( 2))[1] = "2102";
    ((String[])dados.elementAt( 3))[1] = "2103";
    ((String[])dados.elementAt( 4))[1] = "2104";
    ((String[])dados.elementAt( 5))[1] = "2105";
    ((String[])dados.elementAt( 6))[1] = "2201";
    ((String[])dados.elementAt( 7))[1] = "2202";
    ((String[])dados.elementAt( 8))[1] = "2203";
    ((String[])dados.elementAt( 9))[1] = "2204";
    ((String[])dados.elementAt(10))[1] = "2205";
    ((String[])dados.elementAt(11))[1] = "2206";
    ((String[])dados.elementAt(12))[1] = "2207";
    ((String[])dados.elementAt(13))[1] = "2208";
    ((String[])dados.elementAt(14))[1] = "2301";
    ((String[])dados.elementAt(15))[1] = "2401";
    ((String[])dados.elementAt(16))[1] = "2402";
    ((String[])dados.elementAt(17))[1] = "2403";
    ((String[])dados.elementAt(18))[1] = "2404";
    ((String[])dados.elementAt(19))[1] = "2501";
    ((String[])dados.elementAt(20))[1] = "2502";
    ((String[])dados.elementAt(21))[1] = "2601";
    ((String[])dados.elementAt(22))[1] = "2602";
    ((String[])dados.elementAt(23))[1] = "2603";
    ((String[])dados.elementAt(24))[1] = "2701";

    ((String[])dados.elementAt(25))[1] = "2801";
    ((String[])dados.elementAt(26))[1] = "2901";
    ((String[])dados.elementAt(27))[1] = "2902";
    ((String[])dados.elementAt(28))[1] = "2903";
    ((String[])dados.elementAt(29))[1] = "2999";

    ((String[])dados.elementAt(30))[1] = "11";
    ((String[])dados.elementAt(31))[1] = "12";
    ((String[])dados.elementAt(32))[1] = "14";

    ((String[])dados.elementAt( 0))[2] = "Produção de Energias Renováveis (capacidade instalada)";

    ((String[])dados.elementAt( 1))[2] = "Qualidade - ISO 9001";
    ((String[])dados.elementAt( 2))[2] = "Qualidade - IQNet 9004";
    ((String[])dados.elementAt( 3))[2] = "Qualidade - ISO TS 16949";
    ((String[])dados.elementAt( 4))[2] = "Qualidade - ISO 13485";
    ((String[])dados.elementAt( 5))[2] = "Qualidade - IRIS";
    ((String[])dados.elementAt( 6))[2] = "Ambiente e Sustentabilidade - ISO 14001";
    ((String[])dados.elementAt( 7))[2] = "Ambiente e Sustentabilidade - CELE";
    ((String[])dados.elementAt( 8))[2] = "Ambiente e Sustentabilidade - EcoDesign - Norma UNE 150301";
    ((String[])dados.elementAt( 9))[2] = "Ambiente e Sustentabilidade - SGSPAG";
    ((String[])dados.elementAt(10))[2] = "Ambiente e Sustentabilidade - Eco-Hotel";
    ((String[])dados.elementAt(11))[2] = "Ambiente e Sustentabilidade - EMAS";
    ((String[])dados.elementAt(12))[2] = "Ambiente e Sustentabilidade - NP 4406";
    ((String[])dados.elementAt(13))[2] = "Ambiente e Sustentabilidade - Certificação FSC";
    ((String[])dados.elementAt(14))[2] = "Segurança e Saúde no Trabalho - OHSAS 18001 / NP 4397";
    ((String[])dados.elementAt(15))[2] = "Segurança Alimentar - ISO 22000:2005";
    ((String[])dados.elementAt(16))[2] = "Segurança Alimentar - Codex Alimentarius";
    ((String[])dados.elementAt(17))[2] = "Segurança Alimentar - APCER 3002";
    ((String[])dados.elementAt(18))[2] = "Segurança Alimentar - BRC/IFS";
    ((String[])dados.elementAt(19))[2] = "Responsabilidade Social - SA 8000";
    ((String[])dados.elementAt(20))[2] = "Responsabilidade Social - NP 4469-1";
    ((String[])dados.elementAt(21))[2] = "TIC - IS0/IEC 27001";
    ((String[])dados.elementAt(22))[2] = "TIC - ISO/IEC 20000-1";
    ((String[])dados.elementAt(23))[2] = "TIC - QWEB";
    ((String[])dados.elementAt(24))[2] = "IDI - NP 4457";

    ((String[])dados.elementAt(25))[2] = "Recursos Humanos - NP 4427";
    ((String[])dados.elementAt(26))[2] = "Outras - Marca CE";
    ((String[])dados.elementAt(27))[2] = "Outras - Produto Certificado";
    ((String[])dados.elementAt(28))[2] = "Outras - Serviços Certificados";
    ((String[])dados.elementAt(29))[2] = "Outras - Outra";

    ((String[])dados.elementAt(30))[2] = "Patentes Nacionais";
    ((String[])dados.elementAt(31))[2] = "Patentes Europeias";
    ((String[])dados.elementAt(32))[2] = "Emissão de gases com efeito de estufa";

    ((String[])dados.elementAt(0))[3] = "KW";

    ((String[])dados.elementAt(1))[3] = "Sim/Não";
    ((String[])dados.elementAt(2))[3] = "Sim/Não";
    ((String[])dados.elementAt(3))[3] = "Sim/Não";
    ((String[])dados.elementAt(4))[3] = "Sim/Não";
    ((String[])dados.elementAt(5))[3] = "Sim/Não";
    ((String[])dados.elementAt(6))[3] = "Sim/Não";
    ((String[])dados.elementAt(7))[3] = "Sim/Não";
    ((String[])dados.elementAt(8))[3] = "Sim/Não";
    ((String[])dados.elementAt(9))[3] = "Sim/Não";
    ((String[])dados.elementAt(10))[3] = "Sim/Não";
    ((String[])dados.elementAt(11))[3] = "Sim/Não";
    ((String[])dados.elementAt(12))[3] = "Sim/Não";
    ((String[])dados.elementAt(13))[3] = "Sim/Não";
    ((String[])dados.elementAt(14))[3] = "Sim/Não";
    ((String[])dados.elementAt(15))[3] = "Sim/Não";
    ((String[])dados.elementAt(16))[3] = "Sim/Não";
    ((String[])dados.elementAt(17))[3] = "Sim/Não";
    ((String[])dados.elementAt(18))[3] = "Sim/Não";
    ((String[])dados.elementAt(19))[3] = "Sim/Não";
    ((String[])dados.elementAt(20))[3] = "Sim/Não";
    ((String[])dados.elementAt(21))[3] = "Sim/Não";
    ((String[])dados.elementAt(22))[3] = "Sim/Não";
    ((String[])dados.elementAt(23))[3] = "Sim/Não";
    ((String[])dados.elementAt(24))[3] = "Sim/Não";

    ((String[])dados.elementAt(25))[3] = "Sim/Não";
    ((String[])dados.elementAt(26))[3] = "Sim/Não";
    ((String[])dados.elementAt(27))[3] = "Sim/Não";
    ((String[])dados.elementAt(28))[3] = "Sim/Não";
    ((String[])dados.elementAt(29))[3] = "Sim/Não";

    ((String[])dados.elementAt(30))[3] = "Nº";
    ((String[])dados.elementAt(31))[3] = "Nº";
    ((String[])dados.elementAt(32))[3] = "Ton./ano";
  }

  void after_open()
  {

    // Rewrites column 0 with the 1-based row position after loading, so the number shown follows
    // the row order whatever the saved data held.
    for(int i=0; i<dados.size(); i++)
      ((String[])dados.elementAt(i))[0] = Integer.toString(i+1);
  }

  /**
   * Checks every row against the mask and adds one incomplete-row message per error returned; a
   * null result adds nothing for that row.
   */
  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if(err_list == null)
      err_list = new CHValid_Grp(this, "Indicadores Gerais");

    for(int j=0; j<dados.size(); j++)
    {
      // One character per column: R on code, description and unit, dashes on position and both
      // value columns.
      String  mask = "-RRR--";
      TabError[] e = null;
      e = isIncompletAll(j, mask.toString());

      for(int ii=0; e != null && ii<e.length; ii++)
      {
        err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
      }
    }

    return err_list;
  }

  /**
   * Returns extra XML for a written cell; only the indicador tag produces any, and every other tag
   * gets an empty string.
   */
  String on_xml(String tag, int row, String v)
  {
    String s = "";

    if(tag.equals("indicador"))
    {
      // Both the description and the unit are written beside the code, in that order, each under
      // its own element name.
      s += _lib.xml_encode("indicador_d", getColValue("indicador_d", row));
      s += _lib.xml_encode("unidade", getColValue("unidade", row));
    }

    return s;
  }
}

/* EOF */
