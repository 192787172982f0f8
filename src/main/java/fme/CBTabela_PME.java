/*
 * Drives the company table on the "PME" page. The constructor defines 33 column models, a
 * three-row grouped header and the cell editors. After a cell changes, on_update renumbers the
 * rows and keeps each code column and its description column in step. It also derives export
 * intensity and fetches company data by NIF from a remote service. Shares derived from the rows
 * (tourism CAE share, NUTS II percentages, company count) go to shared CBData fields and
 * parameters. validar, on_xml and del_ins_ok read those same columns to check the rows, add
 * description elements to the XML and guard row insertion or deletion against references from the
 * investment table.
 */
package fme;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

class CBTabela_PME extends CBTabela
{
  /**
   * The same key is assigned to tag in the constructor and used to look up the owning frame, so it
   * also forms the XPath node names in get_dados_adc and the QDR query parameter.
   */
  public String getPagina () { return "PME"; }

  /**
   * Owning page that holds the JTable and scroll pane; it stays null when no "PME" page is
   * registered.
   */
  Frame_PME P01 =  null;
  /**
   * Editor combo returned when the CAE column is set up.
   */
  JComboBox cboCaes;
  /**
   * True when the frame's coluna_inov is "S". It shows the organisational and marketing innovation
   * columns, adds their header group and combo editors, and makes them required in the validation
   * mask.
   */
  boolean col_inov = false;

  CBTabela_PME ()
  {
    tag = "PME";
    P01 = (Frame_PME) fmeApp.Paginas.getPage ("PME");
    // Without the page the constructor leaves before setting started, cols or the handler, so the
    // rest of the class has nothing to work on.
    if (P01 == null) return;
    col_inov = P01.coluna_inov.equals("S");

    started = true;
    // The order of these entries is the column index used by getColIndex and by the positional
    // validation mask in validar, so both must change together. Only columns whose last boolean is
    // true are counted by the header below: 17 of them, plus two when col_inov.
    cols = new CHTabColModel [33];
    cols[ 0] = new CHTabColModel ("n_ordem", "Nº",              true, false, true, null);
    cols[ 1] = new CHTabColModel ("nif",     "NIF",             true, true, true, CFLib.VLD_NIF);
    cols[ 2] = new CHTabColModel ("design",  "Designação",      true, false, true, null);
    cols[ 3] = new CHTabColModel ("dt_contrato",  "Data do<br>Acordo<br>de pré-adesão", true, true, true, CFLib.VLD_DATA);
    cols[ 4] = new CHTabColModel ("dimensao",  "Dimensão (id)",      true, true, false, null);
    cols[ 5] = new CHTabColModel ("dimensao_d","Dimensão",           false, false, true, null);
    cols[ 6] = new CHTabColModel ("lst_cae",   "CAE",            true, true, false, null);
    cols[ 7] = new CHTabColModel ("cae",       "CAE",               true, true, true, null);
    cols[ 8] = new CHTabColModel ("n_pt",      "PT",              true, true, true, CFLib.VLD_INT);
    cols[ 9] = new CHTabColModel ("concelho",  "Concelho (id)",  true, true, false, null);
    cols[10] = new CHTabColModel ("concelho_d","Concelho",            false, false, true, null);
    cols[11] = new CHTabColModel ("excepcao",  "Exceção",  true, true, true, null);
    // Rendered as a checkbox; validar treats the stored value "S" as checked.
    cols[11].is_check = true;
    cols[12] = new CHTabColModel ("concelho_act",  "Localização do Investimento (id)",  true, true, false, null);
    cols[13] = new CHTabColModel ("concelho_act_d",  "Localização do Investimento",  false, true, true, null);
    cols[14] = new CHTabColModel ("pergunta_1",    "",   true, true, false, null);
    cols[15] = new CHTabColModel ("pergunta_2",    "",   true, true, false, null);
    cols[16] = new CHTabColModel ("txt_outra",    "",   true, true, false, null);
    cols[17] = new CHTabColModel ("nuts_ii",       "NUTS II (id)",      true, true, false, null);
    cols[18] = new CHTabColModel ("vol_neg_tt_pre","Volume de Negócios Total (Pré-Projeto)",         true, true, true, CFLib.VLD_VALOR_0);
    cols[19] = new CHTabColModel ("vol_neg_tt_pos","Volume de Negócios Total (Pós-Projeto)",         true, true, true, CFLib.VLD_VALOR);
    cols[20] = new CHTabColModel ("vol_neg_ext_pre","Volume de Negócios no Exterior (Pré-Projeto)",   true, true, true, CFLib.VLD_VALOR_0);
    cols[21] = new CHTabColModel ("vol_neg_ext_pos","Volume de Negócios no Exterior (Pós-Projeto)",   true, true, true, CFLib.VLD_VALOR_0);
    cols[22] = new CHTabColModel ("int_exp_pre","Intensidade de Exportação (Pré-Projeto) (%)",        true, false, true, CFLib.VLD_PERC_0);
    cols[23] = new CHTabColModel ("int_exp_pos","Intensidade de Exportação (Pós-Projeto) (%)",        true, false, true, CFLib.VLD_PERC_0);
    cols[24] = new CHTabColModel ("marca",         "Marca",            true, true, true, null);    
    cols[25] = new CHTabColModel ("inov_prod",     "Inovação de Produto ou Serviço (id)",            true, true, false, null); 
    cols[26] = new CHTabColModel ("inov_prod_d",   "Inovação de Produto ou Serviço",                 false, true, false, null);   
    cols[27] = new CHTabColModel ("inov_proc",     "Inovação de Processo (id)",                      true, true, false, null);  
    cols[28] = new CHTabColModel ("inov_proc_d",   "Inovação de Processo",                           false, true, false, null); 
    cols[29] = new CHTabColModel ("inov_org",      "Inovação Organizacional (id)",                   true, true, false, null);  
    cols[30] = new CHTabColModel ("inov_org_d",    "Inovação Organizacional",                        false, true, col_inov, null); 
    cols[31] = new CHTabColModel ("inov_mktg",     "Inovação de Marketing (id)",                     true, true, false, null);  
    cols[32] = new CHTabColModel ("inov_mktg_d",   "Inovação de Marketing",                          false, true, col_inov, null);   
  
    // Clear repeats this call after super.Clear, so a cleared table returns to this same initial
    // shape.
    init_dados (5);
    init_handler (P01.getJTable_PME());
    P01.getJTable_PME().addKeyListener(new TableKeyListener(this));
    // Column widths below are fractions of this width, which is taken from the scroll pane.
    handler.width = P01.getJScrollPane_PME().getWidth () - 2;
    ui = new GroupableTableHeaderUI ();
    // Each add_col call, as used here, takes a displayed column, a header row, a column span and a
    // row span. Plain headers occupy rows 0 to 2 of a single column.
    ui.setH(3, P01.getJTable_PME());
    ui.add_col (0, 0,1,3, "Nº");
    ui.add_col (1, 0,1,3, "NIF");
    ui.add_col (2, 0,1,3, "Designação");
    ui.add_col (3, 0,1,3, "<html><div style='text-align:center'>Data do<br>Acordo de<br>pré-adesão</div></html>");
    ui.add_col (4, 0,1,3, "Dimensão");
    ui.add_col (5, 0,1,3, "CAE");
    ui.add_col (6, 0,1,3, "PT");
    ui.add_col (7, 0,1,3, "Concelho");
    ui.add_col (8, 0,1,3, "Exceção");
    ui.add_col (9, 0,1,3, "<html><div style='text-align:center'>Localização<br>do Investimento</div></html>");

    // Row 0 spans displayed columns 10 to 15, row 1 splits them into Total (10-11) and no Exterior
    // (12-13), and row 2 gives Pré/Pós per column. The intensity headers start at row 1 and are
    // two rows tall, so they sit under the same group.
    ui.add_col (10, 0,6,1, "Volume de Negócios");
    ui.add_col (10, 1,2,1, "Total");
    ui.add_col (12, 1,2,1, "no Exterior");
    ui.add_col (10, 2,1,1, "Pré-Projeto");
    ui.add_col (11, 2,1,1, "Pós-Projeto");
    ui.add_col (12, 2,1,1, "Pré-Projeto");
    ui.add_col (13, 2,1,1, "Pós-Projeto");

    ui.add_col (14, 1,1,2, "<html><div style='text-align:center'>Intensidade<br>de Exportação<br>Pré-Projeto (%)</div></html>");
    ui.add_col (15, 1,1,2, "<html><div style='text-align:center'>Intensidade<br>de Exportação<br>Pós-Projeto (%)</div></html>");
    ui.add_col (16, 0,1,3, "Marca");
    // The innovation group takes displayed positions 17 and 18, after Marca, only when those
    // columns are shown.
    if (col_inov) {
        ui.add_col (17, 0,2,2, "<html><div style='text-align:center'>Tipo de atividade de inovação<br>introduzida nos últimos 2 anos</div></html>");
        ui.add_col (17, 2,1,1, "<html><div style='text-align:center'>Organizacional</div></html>");
        ui.add_col (18, 2,1,1, "<html><div style='text-align:center'>de Marketing</div></html>");
    }
    P01.getJTable_PME().getTableHeader().setUI(ui);
    
    // Unlike add_col, the set_col_* calls take model indices (0 to 32). For example, 5 is
    // dimensao_d and 18 is vol_neg_tt_pre.
    handler.set_col_text (0, 0.030, "C");
    handler.set_col_text (1, 0.062, null);
    handler.set_col_text (2, 0.186, null);
    handler.set_col_text (3, 0.064, null);

    // The user picks a description here; on_update("dimensao_d") then writes the matching code
    // into the hidden dimensao column.
    handler.set_col_comboS(5, 0.058, null, CTabelas.Dimensao, 1, 60);
    // CAE entries come from CaeF1, the table that _filter_populate_caes narrows per row to the
    // pattern in lst_cae.
    cboCaes = handler.set_col_comboFD(7, 0.047, null, CTabelas.CaeF1, 1, 450);
    handler.set_col_text (8, 0.047, "R");
    handler.set_col_comboS (10, 0.12, null, CTabelas.Concelhos, 1, 200);
    handler.set_col_check (11, 0.06);
    handler.set_col_textX (13, 0.125, null);

    handler.set_col_text (18, 0.081, "R");
    handler.set_col_text (19, 0.081, "R");
    handler.set_col_text (20, 0.081, "R");
    handler.set_col_text (21, 0.081, "R");
    handler.set_col_text (22, 0.090, "C");
    handler.set_col_text (23, 0.090, "C");
    handler.set_col_text (24, 0.150, null);
    // inov_prod_d and inov_proc_d get no editor, so only the organisational and marketing answers
    // are edited in this table.
    if (col_inov) {
      handler.set_col_comboS(30, 0.080, null, CTabelas.SimNao, 1, 0);
      handler.set_col_comboS(32, 0.080, null, CTabelas.SimNao, 1, 0);
    }
  }

  // limpar
  public void Clear()
  {
      // The base clear runs first; the rows are then rebuilt and numbered 1..n, and the JTable is
      // revalidated and repainted so it shows the replaced data.
      super.Clear();
      init_dados (5);
      numerar (0);
      handler.j.revalidate();
      handler.j.repaint();  
  }

  // Devolve o número de PME's introduzidas
  int count_pme ()
  {
      // Counts rows that isRowEmpty reports as filled. With five rows and two filled the result is
      // 2; the end of on_update repeats this count.
      int n = 0;
      for (int i = 0; i < dados.size(); i++) {
          if (!isRowEmpty(i)) {
              n++;
          }
      }
      return n;
  }

  // renumerar linhas da tabela
  void numerar (int nCol)
  {
      String [] velho = new String[dados.size()];
      String [] novo  = new String[dados.size()];
      int n = 1;
      // Each row, empty ones included, gets its position as text starting at "1", so five rows get
      // "1" to "5". del_ins_ok and the QInv link depend on this sequence.
      for (int i = 0; i < dados.size(); i++) {
          velho[i] = ((String []) dados.elementAt(i))[nCol];
          novo[i] = Integer.toString(n++);
          ((String []) dados.elementAt(i))[nCol] = novo[i];
      }
  }

  void update_dados_adc ()
  {
    // Lookups run only when CBData.T is empty and fmeComum.ON is true; only 9-character NIFs are
    // sent, each with its current CAE so a still-valid one is kept.
    if (!CBData.T.equals("") || (fmeComum.ON == false)) return;
    for (int i = 0; i < dados.size(); i++) {
      String nif = getColValue ("nif", i);
      String cae_old = getColValue ("cae", i);
      if (nif.length() == 9) 
          get_dados_adc (nif, i, cae_old);
    }
  }

  void get_dados_adc (String nif, int nRow, String cae_old)
  {
    if (!CBData.T.equals("") || (fmeComum.ON == false)) return;
    // The service address is built from fmeComum.atend_pas, the NIF and this table's tag; the
    // reply is read as an XML document.
    String url = fmeComum.atend_pas + "acesso/formulario/atend-import-adc.php?NIF=" + nif + "&QDR=" + tag;
System.out.println ("pme " + nif);
    Http http = new Http (url);
    Document doc = http.doPostRequestDoc ("");
    try {
      XPath xp = XPathFactory.newInstance().newXPath();
      // XPath string evaluation yields "" when a node is absent, so a missing field blanks the
      // matching column rather than failing.
      String design = xp.evaluate("//fme/" + tag + "/nome", doc);
      String dimensao = xp.evaluate("//fme/" + tag + "/dimensao", doc);
      String cae = xp.evaluate("//fme/" + tag + "/cae", doc);
      String lst_cae = xp.evaluate("//fme/" + tag + "/lst_cae", doc);
      String concelho = xp.evaluate("//fme/" + tag + "/concelho", doc);
      setColValue ("design", nRow, design);
      // Each value is followed by an on_update call so its cascade runs as if typed: design
      // reaches the investment table, dimensao fills dimensao_d, and concelho fills concelho_d and
      // the NUTS code.
      on_update ("design", nRow, design);
      setColValue ("dimensao", nRow, dimensao);
      on_update ("dimensao", nRow, dimensao);
      setColValue ("lst_cae", nRow, lst_cae);
      on_update ("lst_cae", nRow, lst_cae);
      // lst_cae is used as a regular expression that the whole CAE must match. For example, with
      // "47.*|56101" an old "47111" is kept, while an old "10110" is replaced by the CAE the
      // service returned.
      if (cae_old.matches(lst_cae)) { // Se a CAE original ainda for válida mantém-se atual
          setColValue ("cae", nRow, cae_old);
          on_update ("cae", nRow, cae_old);
      }
      else {
          setColValue ("cae", nRow, cae);
          on_update ("cae", nRow, cae);
      }
      setColValue ("concelho", nRow, concelho);
      on_update ("concelho", nRow, concelho);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Central reaction to a changed cell. Every branch whose column name matches runs, and the
   * company count is always refreshed at the end. The calls this method makes to itself carry a
   * change along a chain of columns, such as concelho to concelho_d to the NUTS code.
   */
  void on_update (String colname, int nRow, String v)
  {
      // Numerar sempre que qq coisa mude
      numerar(0);

      // atualizar parâmetros no preenchimento normal
      if (!CBData.clear_pg) CTabelas.PME.refresh ();

      // A NIF change is ignored while reading XML. The old CAE is captured before the five fields
      // are blanked (each with its own cascade), so get_dados_adc can keep it if it still fits.
      if (colname.equals("nif") && (CBData.reading_xml == false)) {
        if (CBData.T.equals(""))  {
          String cae_old = getColValue ("cae", nRow);
          setColValue ("design", nRow, "");
          on_update ("design", nRow, "");
          setColValue ("dimensao", nRow, "");
          on_update ("dimensao", nRow, "");
          setColValue ("lst_cae", nRow, "");
          on_update ("lst_cae", nRow, "");
          setColValue ("cae", nRow, "");
          on_update ("cae", nRow, "");
          setColValue ("concelho", nRow, "");
          on_update ("concelho", nRow, "");
          if (v.length() == 9) {
              get_dados_adc (v, nRow, cae_old);
          }
        }
      }

      // Only investment rows whose pme value equals this row's number are touched. The designation
      // comes from column 1 of CTabelas.PME, looked up by the number in column 0.
      if (colname.equals("design")) {
        String n_ordem = getColValue ("n_ordem", nRow);
        // Passar a designação para o Quadro de Investimentos, desde que esteja ligado à PME
        for (int i = 0; i < CBData.QInv.dados.size(); i++) {
          String empresa = CBData.QInv.getColValue ("pme", i);
          if (!empresa.equals("") && n_ordem.equals(empresa)) {
            // Se a designação for alterada, atualizar a designação no Quadro de Investimentos
            String v_qi = CTabelas.PME.lookup (0, empresa, 1);
            CBData.QInv.setColValue ("pme_d", i, v_qi);
          }
        }
      }

      // The suffix after the last underscore selects the period: "vol_neg_ext_pos" gives "pos".
      // With total 200000 and exterior 50000 the stored value is the rounded 25. A zero or blank
      // total leaves the field empty instead of dividing.
      if (colname.startsWith("vol_neg_")) {
        // Intensidade de exportação do mesmo período (pre/pos) da coluna alterada
        String suffix = colname.substring (colname.lastIndexOf("_") + 1);
        double tt = _lib.to_double (getColValue ("vol_neg_tt_" + suffix, nRow));
        double ext = _lib.to_double (getColValue ("vol_neg_ext_" + suffix, nRow));
        setColValue ("int_exp_" + suffix, nRow, tt == 0 ? "" : Double.toString (_lib.round(ext / tt * 100)));
      }
      
      // Each pair converts one way: lookup(1, v, 0) finds the code for a description and lookup(0,
      // v, 1) the reverse. An empty value clears the partner column, and no on_update call
      // follows, so the pair does not bounce back and forth.
      if (colname.equals ("dimensao_d")) {
          String dimensao = "";
          if (v.length() > 0) {
              dimensao = CTabelas.Dimensao.lookup (1, v, 0);
          }
          setColValue ("dimensao", nRow, dimensao);
      }
      if (colname.equals ("dimensao")) {
          String dimensao_d = "";
          if (v.length() > 0) {
              dimensao_d = CTabelas.Dimensao.lookup (0, v, 1);
          }
          setColValue ("dimensao_d", nRow, dimensao_d);
      }

      if (colname.equals ("inov_prod_d")) {
          String inov_prod = "";
          if (v.length() > 0) {
              inov_prod = CTabelas.SimNao.lookup (1, v, 0);
          }
          setColValue ("inov_prod", nRow, inov_prod);
      }
      if (colname.equals ("inov_prod")) {
          String inov_prod_d = "";
          if (v.length() > 0) {
              inov_prod_d = CTabelas.SimNao.lookup (0, v, 1);
          }
          setColValue ("inov_prod_d", nRow, inov_prod_d);
      }
      if (colname.equals ("inov_proc_d")) {
          String inov_proc = "";
          if (v.length() > 0) {
              inov_proc = CTabelas.SimNao.lookup (1, v, 0);
          }
          setColValue ("inov_proc", nRow, inov_proc);
      }
      if (colname.equals ("inov_proc")) {
          String inov_proc_d = "";
          if (v.length() > 0) {
              inov_proc_d = CTabelas.SimNao.lookup (0, v, 1);
          }
          setColValue ("inov_proc_d", nRow, inov_proc_d);
      }
      if (colname.equals ("inov_org_d")) {
          String inov_org = "";
          if (v.length() > 0) {
              inov_org = CTabelas.SimNao.lookup (1, v, 0);
          }
          setColValue ("inov_org", nRow, inov_org);
      }
      if (colname.equals ("inov_org")) {
          String inov_org_d = "";
          if (v.length() > 0) {
              inov_org_d = CTabelas.SimNao.lookup (0, v, 1);
          }
          setColValue ("inov_org_d", nRow, inov_org_d);
      }
      if (colname.equals ("inov_mktg_d")) {
          String inov_mktg = "";
          if (v.length() > 0) {
              inov_mktg = CTabelas.SimNao.lookup (1, v, 0);
          }
          setColValue ("inov_mktg", nRow, inov_mktg);
      }
      if (colname.equals ("inov_mktg")) {
          String inov_mktg_d = "";
          if (v.length() > 0) {
              inov_mktg_d = CTabelas.SimNao.lookup (0, v, 1);
          }
          setColValue ("inov_mktg_d", nRow, inov_mktg_d);
      }
      
      // Any CAE change recomputes the tourism share over all rows, not just this one.
      if (colname.equals ("cae")) {
          upd_caes ();
      }
      // The NUTS code is the first two characters of column 2 at the concelho's table index plus
      // one, and "99" becomes empty. The company's own concelho sets nuts_ii only when no
      // investment location is filled, so the investment location takes precedence.
      if (colname.equals("concelho_d")) {
          String concelho = "";
          String nuts     = "";
          if (v.length() > 0) {
              concelho = CTabelas.Concelhos.lookup (1, v, 0);
              int idx = CTabelas.Concelhos.getIndexFromCode (concelho) +1;
              nuts = CTabelas.Concelhos.getColFromIndex (idx, 2).substring(0, 2);
              if (nuts.equals("99")) nuts = "";
          }
          if (getColValue("concelho_act", nRow).equals("")) {
              setColValue ("nuts_ii", nRow, nuts);
              upd_nuts ();
          }
          setColValue ("concelho", nRow, concelho);
      }
      // The description is set, and the concelho_d branch then runs to recompute NUTS; that branch
      // writes concelho back without calling on_update, which ends the chain.
      if (colname.equals ("concelho")) {
          String concelho_d = "";
          if (v.length() > 0) {
              concelho_d = CTabelas.Concelhos.lookup (0, v, 1);
          }
          setColValue ("concelho_d", nRow, concelho_d);
          on_update ("concelho_d", nRow, concelho_d);
      }
      // A filled investment location sets nuts_ii from its own concelho. Clearing it empties
      // concelho_act first and then reruns the concelho_d branch, which now sees no investment
      // location and restores the NUTS code from the company's concelho.
      if (colname.equals ("concelho_act_d")) {
          String concelho = "";
          String nuts     = "";
          if (v.length() > 0) {
              concelho = CTabelas.Concelhos.lookup (1, v, 0);
              int idx = CTabelas.Concelhos.getIndexFromCode (concelho) +1;
              nuts = CTabelas.Concelhos.getColFromIndex (idx, 2).substring(0, 2);
              if (nuts.equals("99")) nuts = "";
              setColValue ("nuts_ii", nRow, nuts);
              upd_nuts ();
              setColValue ("concelho_act", nRow, concelho);
          } else {
              setColValue ("concelho_act", nRow, concelho);
              on_update ("concelho_d", nRow, getColValue("concelho_d", nRow));
          }
          
      }
      // Fills the description, then hands over to the concelho_act_d branch so nuts_ii and the
      // regional shares follow.
      if (colname.equals ("concelho_act")) {
          String concelho_d = "";
          if (v.length() > 0) {
              concelho_d = CTabelas.Concelhos.lookup (0, v, 1);
          }
          setColValue ("concelho_act_d", nRow, concelho_d);
          on_update ("concelho_act_d", nRow, concelho_d);
      }

      // Atualizar o número de PME's
      int n = 0;
      for (int i = 0; i < dados.size(); i++) {
          if (!isRowEmpty(i)) {
              n++;
          }
      }
      // With no filled rows the characteristic is set to "" so the field shows empty instead of 0.
      if (n == 0) {
        // Coloca número a nulo para ficar automaticamente vazio
        CBData.CaracConjuntos.getByName("n_pme_apres").setStringValue("");
      } else {
        CBData.CaracConjuntos.getByName("n_pme_apres").setStringValue(n + "");
      }
      
  }

  /**
   * Fills a row's CAE combo: with no lst_cae the only item is "", otherwise CaeF1 is filtered by
   * the lst_cae pattern on column 0 before populating. The selected index is the table index plus
   * one.
   */
  void _filter_populate_caes (SteppedComboBox cbo_caes, int row)
  {
      String cae      = getColValue ("cae", row);
      String lst_cae  = getColValue ("lst_cae", row);
      if (lst_cae.length() == 0) {
          cbo_caes.removeAllItems ();
          cbo_caes.addItem("");
      } else {
          CTabelas.CaeF1.set_filter2(0, lst_cae);
          CTabelas.CaeF1._populateComboBox(cbo_caes, 0);
      }
      if (cae.length() > 0 && cae.matches(lst_cae)) {
          int n = CTabelas.CaeF1.getIndexFromCode (cae);
          if (n >= 0) {
            cbo_caes.setSelectedIndex (n + 1);
          }
      } else {
          // A CAE that does not fit lst_cae is blanked with setColValue only, so on_update's
          // cascades, including upd_caes, do not run here.
          cbo_caes.setSelectedIndex (0);
          setColValue ("cae", row, "");
      }
  }

  // Verifica se uma empresa pode ser eliminada/inserida
  boolean del_ins_ok (String option)
  {
      // Editing is stopped first so a value still in the cell editor is committed before the row
      // number is read.
      handler.__garbage_stop_editing();
      int n = handler.j.getSelectedRow ();
      int m = handler.j.getRowCount ();
      boolean emp_ok = false;
      String msg = "";
      // Having no selection, or a selection past the last row, imposes no restriction.
      if (n >= m || n == -1) return true;

      String emp = getColValue("n_ordem", n);

      // Se não houver empresas não se faz a validação
      if (emp.length() > 0) {
          // n_ordem is always numeric because numerar writes it. Inserting or deleting renumbers
          // this row and every later one, so any investment row referencing this number or a
          // higher one blocks the action. For example, with row 3 selected a reference to 4 blocks
          // it, while references to only 1 and 2 allow it.
          int emp_ = Integer.parseInt(emp);
          for (int i = 0; i < CBData.QInv.dados.size(); i++) {
            if (CBData.QInv.getColValue("pme", i).length() > 0) {
                String emp_qinv = CBData.QInv.getColValue("pme", i);
                int emp_qi = Integer.parseInt(emp_qinv);
                if(emp_ <= emp_qi) {
                   emp_ok = true;
                   msg = "Já existem linhas no Quadro de Investimentos definidas para a PME com o Nº " + emp + " e/ou superior.\n" + 
                         "Impossível " + option + " Linha!";
                   break;
                }
            }
          }
          if (emp_ok)
          {
              // option is used both in the message text and in the dialog title.
              JOptionPane.showMessageDialog (null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
              return false;
          } else {
              return true;
          }
      } else {
          return true;
      }
  }

  CHValid_Grp validar (CHValid_Grp err_list)
  {
      // A new group is created only when none is passed in; otherwise messages are appended to the
      // caller's group.
      if (err_list == null) err_list = new CHValid_Grp (this, "Identificação das Empresas envolvidas");
      for (int i = 0; i < dados.size(); i++) {
        // Com exceção, a localização do investimento é obrigatória; com localização, a exceção é obrigatória
        StringBuffer mask = new StringBuffer ("-RRR-R-RR-R-------RRRR---" + (col_inov ? "-----R-R" : "--------"));
        // The two fields require each other: an exception ("S") makes the investment location
        // required, and a filled location makes the exception required.
        if (getColValue("excepcao", i).equals("S")) {
          mask.setCharAt (getColIndex("concelho_act_d"), 'R');
        } else {
          if (getColValue("concelho_act_d", i).equals("")) {
            // mais nada!
          } else {
            mask.setCharAt (getColIndex("excepcao"), 'R');
          }  
        }
        TabError [] e = isIncompletAll (i, mask.toString());
        for (int ii = 0; e != null && ii < e.length; ii++) {
          err_list.add_msg(new CHValid_Msg ("incomplet", e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste Caso Não Preenche")));
        }
        // With nuts_invest set to "n_pode_lx_alg" only codes 11, 16 and 18 are accepted, otherwise
        // 11, 16, 17, 18 and 15. Since matches compares the whole string, "111" fails, and an
        // empty nuts_ii is never reported.
        if (((String) CParseConfig.hconfig.get("nuts_invest")) != null && ((String) CParseConfig.hconfig.get("nuts_invest")).equals("n_pode_lx_alg")) {
            if (!getColValue ("nuts_ii", i).equals("") && !getColValue ("nuts_ii", i).matches("11|16|18"))
                err_list.add_msg (new CHValid_Msg ("incomplet",  "Linha " + (i+1) + ": As empresas que não pertençam às NUTS II elegíveis referidas no aviso (sem que seja indicada a situação de exceção) devem ser retiradas"));
        } else {
            if (!getColValue ("nuts_ii", i).equals("") && !getColValue ("nuts_ii", i).matches("11|16|17|18|15"))
                err_list.add_msg (new CHValid_Msg ("incomplet",  "Linha " + (i+1) + ": As empresas que não pertençam às NUTS II elegíveis referidas no aviso (sem que seja indicada a situação de exceção) devem ser retiradas"));
        }    
        double vendas_tt_pre  = _lib.to_double(getColValue("vol_neg_tt_pre", i));
        double vendas_ext_pre = _lib.to_double(getColValue("vol_neg_ext_pre", i));
        // Validação 1
        if (vendas_tt_pre < vendas_ext_pre) {
          err_list.add_msg(new CHValid_Msg ("incomplet", "Linha " + (i+1) + ": o Volume de Negócios Total não pode ser inferior ao Volume de Negócios no Exterior (Pré-Projeto)"));
        }
        double vendas_ext_pos = _lib.to_double(getColValue("vol_neg_ext_pos", i));
        double vendas_tt_pos = _lib.to_double(getColValue("vol_neg_tt_pos", i));
        // Validação 2
        if (vendas_tt_pos < vendas_ext_pos) {
          err_list.add_msg(new CHValid_Msg ("incomplet", "Linha " + (i+1) + ": o Volume de Negócios Total não pode ser inferior ao Volume de Negócios no Exterior (Pós-Projeto)"));
        }
      }
      // Uniqueness is checked over the whole table, giving at most one message however many NIFs
      // repeat.
      if (isUnique ("nif") == false) {
        err_list.add_msg(new CHValid_Msg ("unique", "Não podem existir NIF's repetidos"));
      }
      return err_list;
  }

  /**
   * Returns extra XML written beside a coded column: its description, taken from the sibling
   * column or, for cae and nuts_ii, from CTabelas.Cae and NUTS_II. Only cae and nuts_ii skip empty
   * values; the other tags always emit their element.
   */
  String on_xml (String tag, int row, String v)
  {
      String s = "";
      if (tag.equals ("dimensao")) {
          s += _lib.xml_encode ("dimensao_d", getColValue ("dimensao_d", row));
      }
      if (tag.equals ("cae") && v.length() > 0) {
          s += _lib.xml_encode ("cae_d", CTabelas.Cae.getDesign (v));
      }
      if (tag.equals ("concelho")) {
          s += _lib.xml_encode ("concelho_d", getColValue("concelho_d", row));
      }
      if (tag.equals ("concelho_act")) {
          s += _lib.xml_encode ("concelho_act_d", getColValue("concelho_act_d", row));
      }
      if (tag.equals ("nuts_ii") && v.length() > 0) {
          s += _lib.xml_encode ("nuts_ii_d", CTabelas.NUTS_II.getDesign (v));
      }
      if (tag.equals ("inov_prod")) {
          s += _lib.xml_encode ("inov_prod_d", getColValue("inov_prod_d", row));
      }
      if (tag.equals ("inov_proc")) {
          s += _lib.xml_encode ("inov_proc_d", getColValue("inov_proc_d", row));
      }
      if (tag.equals ("inov_org")) {
          s += _lib.xml_encode ("inov_org_d", getColValue("inov_org_d", row));
      }
      if (tag.equals ("inov_mktg")) {
          s += _lib.xml_encode ("inov_mktg_d", getColValue("inov_mktg_d", row));
      }

      return s;
  }
  
  void upd_caes ()
  {
      // Tourism share is the number of rows with a CAE that matches lista_turismo, as a percentage
      // of rows with any CAE. With four CAEs filled and one match it is 25; with no matches
      // CBData.turismo stays "".
      double cae_turismo = 0;
      double total = 0;
      String lista_turismo = "55.*|561.*|563.*|771.*|79.*|77210|90.*|91.*|93110|93192|93210|93292|93293|93294|96040";
      
      for (int i = 0; i < dados.size(); i++) {
        String cae = getColValue ("cae", i);
        if (cae.equals("")) continue;
        total++;
        if (cae.matches(lista_turismo)) cae_turismo++;
      }

      CBData.turismo = "";
      if (cae_turismo > 0) {
          double turismo = cae_turismo / total * 100;
          CBData.turismo = turismo == 0 ? "" : _lib.to_string(turismo);
      }
 }

  /**
   * Counts rows per NUTS II code and stores each region's percentage of the counted rows in CBData
   * and in the matching parameter; regions at zero, and all regions when nothing is counted, get
   * "".
   */
  void upd_nuts ()
  {
      double nute_norte   = 0;
      double nute_centro  = 0;
      double nute_lisboa  = 0;
      double nute_alentejo= 0;
      double nute_algarve = 0;
      for (int i = 0; i < dados.size(); i++) {
        if (getColValue ("nuts_ii", i).equals("11")) nute_norte++;
        if (getColValue ("nuts_ii", i).equals("16")) nute_centro++;
        if (getColValue ("nuts_ii", i).equals("17")) nute_lisboa++;
        if (getColValue ("nuts_ii", i).equals("18")) nute_alentejo++;
        if (getColValue ("nuts_ii", i).equals("15")) nute_algarve++;
      }
      
      if (((String) CParseConfig.hconfig.get("nuts_invest")) != null && ((String) CParseConfig.hconfig.get("nuts_invest")).equals("n_pode_lx_alg")) {
          // Under this setting Lisboa and Algarve are dropped before summing. For example, two
          // norte rows and one lisboa row give norte 100 here, and about 66.67 otherwise.
          nute_lisboa = nute_algarve = 0;
      }
      
      double soma_nute = nute_norte + nute_centro + nute_lisboa + nute_alentejo + nute_algarve;
      CBData.nuts_ii_norte   = "";
      CBData.nuts_ii_centro  = "";
      CBData.nuts_ii_lisboa  = "";
      CBData.nuts_ii_alentejo= "";
      CBData.nuts_ii_algarve = "";
      if (soma_nute > 0) {
          double norte = nute_norte / soma_nute * 100;
          CBData.nuts_ii_norte  = norte == 0 ? "" : _lib.to_string(norte);
          double centro = nute_centro / soma_nute * 100;
          CBData.nuts_ii_centro  = centro == 0 ? "" : _lib.to_string(centro);
          double lisboa = nute_lisboa / soma_nute * 100;
          CBData.nuts_ii_lisboa  = lisboa == 0 ? "" : _lib.to_string(lisboa);
          double alentejo = nute_alentejo / soma_nute * 100;
          CBData.nuts_ii_alentejo  = alentejo == 0 ? "" : _lib.to_string(alentejo);
          double algarve = nute_algarve / soma_nute * 100;
          CBData.nuts_ii_algarve  = algarve == 0 ? "" : _lib.to_string(algarve);
      }
      // Atualizar os parâmetros correspondentes
      CBData.Params.getByName("norte").setStringValue(CBData.nuts_ii_norte);
      CBData.Params.getByName("centro").setStringValue(CBData.nuts_ii_centro);
      CBData.Params.getByName("lisboa").setStringValue(CBData.nuts_ii_lisboa);
      CBData.Params.getByName("alentejo").setStringValue(CBData.nuts_ii_alentejo);
      CBData.Params.getByName("algarve").setStringValue(CBData.nuts_ii_algarve);
  }
}
