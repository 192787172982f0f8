/*
 * Keeps the list of co-promoter entities as a three-column table (order number, NIF, name) and,
 * for each row, a matching set of per-entity data objects and one tab in each of seven tabbed
 * frames. Row i of dados, element i of every Lista_ Vector and tab i of every frame always
 * describe the same entity, so inserting, appending and deleting a row must update all three
 * together. Entering a nine-character NIF clears that row's data, fetches entity data from a
 * remote service and replays the reply through the XML import path. On export, each row's
 * sub-records are written as named elements. On import, the static counter xml_n_copromotores,
 * advanced in xmlBegin, tells getHandler which row's objects receive each nested element.
 */
package fme;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

class CBTabela_ListaCoop extends CBTabela
{
  public String getPagina() { return "ListaCoop"; }
  
  /**
   * Parallel per-row stores: adicionar_copromotor inserts into every Vector at the same index and
   * del_coop removes from every one, so their sizes follow dados. get_dados_adc scans these fields
   * by reflection, so each Vector field must hold an element at every row index.
   */
  Vector Lista_Promotor = new Vector();
  Vector Lista_Contacto = new Vector();
  Vector Lista_Consultora = new Vector();
  Vector Lista_PromCae = new Vector();
  Vector Lista_Assoc = new Vector();
  Vector Lista_Socios = new Vector();
  Vector Lista_PTrabalho = new Vector();
  Vector Lista_AutoFin = new Vector();
  Vector Lista_TxtEvolucao = new Vector();
  Vector Lista_TxtProdutos = new Vector();
  Vector Lista_ContPubl = new Vector();
  Vector Lista_Uploads = new Vector();
  Vector Lista_AferirFinanc = new Vector();
  Vector Lista_Balanco_SNC = new Vector();
  Vector Lista_Balanco_SNCFixed = new Vector();
  Vector Lista_DR_SNC = new Vector();
  Vector Lista_DR_SNCFixed = new Vector();

  /**
   * Frame holding this table, fetched by tag in the constructor; on_row selects rows in its
   * JTable.
   */
  Frame_ListaCoop P;
  
  /****************************************************************
   *  
   ****************************************************************/
  CBTabela_ListaCoop()
  {
    tag="ListaCoop";
    // Set before the page lookup, so it holds even when the constructor returns early.
    force_xml = true;
    P = (Frame_ListaCoop) fmeApp.Paginas.getPage(tag);
    // Without a registered frame nothing else is built: no columns, no handler, no per-row
    // objects, and started is not set.
    if (P==null) return;
    started=true;

    // Only the NIF column carries a validator (CFLib.VLD_NIF); n_ordem is filled by numerar, not
    // typed by the user.
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("n_ordem"   ,"Nº"   ,true ,false ,true, null);
    cols[1] = new CHTabColModel("nif"       ,"NIF"       ,true ,true  ,true,CFLib.VLD_NIF);
    cols[2] = new CHTabColModel("nome"      ,"Nome"      ,true ,false ,true,null);

    // One empty row to start; its order number "2" is the same value numerar gives row 0.
    init_dados(1);
    setColValue("n_ordem",0,"2");

    
    init_handler(P.getJTable_ListaCoop());
    P.getJTable_ListaCoop().addKeyListener(new TableKeyListener(this));

    handler.width = P.getJScrollPane_ListaCoop().getWidth();

    // Column widths are fractions of the scroll pane width: 0.0475 + 0.15 + 0.77 = 0.9675 of it.
    handler.set_col_text(0,0.0475,"C");
    handler.set_col_text(1,0.15,null);
    handler.set_col_text(2,0.77,null);

    // Builds the per-row objects and tabs for the initial row 0, so the Vectors start with one
    // element to match dados.
    adicionar_copromotor(0);

  }
    
  /****************************************************************
   *  
   ****************************************************************/
  void on_row(int i)
  {
    // A negative index is ignored. Otherwise the table row and tab i of all seven tabbed frames
    // are selected together, which relies on tabs and rows sharing indexes.
    if (i<0) return;
    ListSelectionModel rsm = P.getJTable_ListaCoop().getSelectionModel();
    rsm.setSelectionInterval(i,i);

    Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeApp.Paginas.getPage("IdProm_1_N");
    P1_N.jTabbedPane.setSelectedIndex(i);
	    
    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeApp.Paginas.getPage("IdProm_3_N");
    P3_N.jTabbedPane.setSelectedIndex(i);

    Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtEvolucao_N");
    PE_N.jTabbedPane.setSelectedIndex(i);

    Frame_Texto1B_1_N PP_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtProdutos_N");
    PP_N.jTabbedPane.setSelectedIndex(i);

    Frame_Uploads_N UP_N = (Frame_Uploads_N) fmeApp.Paginas.getPage("Uploads_N");
    UP_N.jTabbedPane.setSelectedIndex(i);

    Frame_Balanco_SNC_N PB_SNC_N = (Frame_Balanco_SNC_N) fmeApp.Paginas.getPage("Balanco_SNC_N");
    PB_SNC_N.jTabbedPane.setSelectedIndex(i);

    Frame_DR_SNC_N PD_SNC_N = (Frame_DR_SNC_N) fmeApp.Paginas.getPage("DR_SNC_N");
    PD_SNC_N.jTabbedPane.setSelectedIndex(i);

  }
	
  /****************************************************************
   *  
   ****************************************************************/
  void numerar(int nCol)
  {
    // Rewrites column nCol with consecutive numbers from 2, e.g. three rows get "2", "3", "4". The
    // same i+2 numbering is used for tab titles in upd_tab_labels and adicionar_copromotor.
    int n=2;
    for(int i=0; i<dados.size(); i++)
    {
      String[] linha = (String[])dados.elementAt(i);
      linha[nCol] = Integer.toString(n++);
    }
  }
	
  /****************************************************************
   *  boolean del_ins_ok(String option)
   *  - se já existem linhas nos quadros com o copromotor da linha
   *    selecionada ou superior, não permite a operação e envia mensagem
   ****************************************************************/
  boolean del_ins_ok(String option)
  {
	// Ends any cell edit in progress before the selected row is read.
	handler.__garbage_stop_editing();
	int n = handler.j.getSelectedRow();
    int m = handler.j.getRowCount();
		    		    
    boolean emp_ok = false;
    String msg = "";
    // With no selection, or a selection past the last row, the operation is allowed.
    if ((n>=m) || (n == -1)) return true;
    
  	String emp = getColValue("n_ordem", n);
  	if (emp.length()<=0) return true;
  	// Inserting or deleting here renumbers this row and every later one through numerar. So any
  	// reference in another table to this order number or a higher one blocks the operation.
  	// Example: selected n_ordem 3 and a QuadrosTecn_Conj row with coprom "4" give the error.
  	int emp_ = Integer.parseInt(emp);
		  	
    //Quadros Técnicos Conjuntos
 	for(int i=0; i< CBData.QuadrosTecn_Conj.dados.size(); i++)
 	{
 	  // Rows of the other table with no co-promoter set are skipped.
 	  if (CBData.QuadrosTecn_Conj.getColValue("coprom", i).length()<=0) continue;
 	  //copromotor da linha i do quadro
      String empresa_qt = CBData.QuadrosTecn_Conj.getColValue("coprom", i);
      int emp_qt = Integer.parseInt(empresa_qt);
      if (emp_ <= emp_qt)
      {
    	emp_ok = true;
    	msg = "Já existem Quadros Técnicos definidos para o Copromotor Nº " + emp + " e/ou superior.\n" +
    		  "Impossível " + option +" Linha!";
    	break;
      }
	}

 	
 	if (emp_ok)
	{
      JOptionPane.showMessageDialog(null,msg,option + " Linha",JOptionPane.ERROR_MESSAGE,null);
      return false;
	}
 	    
    //Quadro Investimentos
 	emp_ok = false;
 	// Same check against the investment table, run only if the technical-staff check passed.
 	for(int i=0; i< CBData.QInv.dados.size(); i++)
 	{
 	  if (CBData.QInv.getColValue("coprom", i).length()<=0) continue;
 	  //copromotor da linha i do quadro
      String empresa_qi = CBData.QInv.getColValue("coprom", i) ;
      int emp_qi = Integer.parseInt(empresa_qi);
      if (emp_ <= emp_qi)
  	  {
    	emp_ok = true;
    	msg = "Já existem linhas no Quadro de Investimentos com o Copromotor Nº " + emp + " e/ou superior.\n" +  
    		  "Impossível " + option + " Linha!";
    	break;
  	  }
  	}


 	if (emp_ok)
	{
      JOptionPane.showMessageDialog(null,msg,option + " Linha",JOptionPane.ERROR_MESSAGE,null);
      return false;
	}
		  	
    return true;
  }

  /****************************************************************
   * update_dados_adc();
   * - copia os dados atualizados ADC para a lista dos copromotores
   ****************************************************************/
  void update_dados_adc() 
  { 
    // Runs only when CBData.T is empty and fmeComum.ON is true; get_dados_adc repeats both guards.
    if (!CBData.T.equals("")) return;
	if (!fmeComum.ON) return;
    for(int i=0; i<dados.size(); i++)
    {
      // A remote fetch is made only for nine-character NIFs. The consultant record's
      // on_update("nif") runs for every row either way.
      String nif = getColValue("nif",i);
      //enviar pedido ADC para copromotor preenchido
      if (nif.length()==9) get_dados_adc(nif,i);
      CBRegisto_Consultora consultor_i = (CBRegisto_Consultora)Lista_Consultora.elementAt(i);
      consultor_i.on_update("nif");
    }
  }
  
  /****************************************************************
   * get_dados_adc(String nif,int nRow);
   * - envia pedido ADC para copromotor preenchido
   * - limpa os quadros presentes na resposta e importa os dados
   ****************************************************************/
  void get_dados_adc(String nif,int nRow)
  {
    if (!CBData.T.equals("")) return;
	if (!fmeComum.ON) return;
    // Request URL: the fmeComum.atend_pas base, the NIF and this table's tag as QDR2.
    String url = fmeComum.atend_pas + "acesso/formulario/atend-import-adc.php?NIF=" + nif + "&QDR2=" + tag;
    System.out.println("coprom "+nif);
    Http http = new Http(url);
    // POST with an empty body; the reply is parsed into a DOM Document.
    Document doc = http.doPostRequestDoc("");
    /* o xmlBegin seguinte avança para a linha nRow */
    xml_n_copromotores = nRow - 1;

    try
	{
      // Reply layout read here: //fme/ListaCoop/Reg holds the name and one element per sub-record
      // tag.
      XPath xp = XPathFactory.newInstance().newXPath();

      String nome = xp.evaluate("//fme/ListaCoop/Reg/Promotor/nome", doc);
      setColValue("nome",nRow, nome);
      // Calling on_update for "nome" copies the name into the Promotor record and refreshes tab
      // labels and co-promoter descriptions elsewhere.
      on_update("nome",nRow, nome);

      // For each Vector field whose element at nRow is a CBTabela, the reply is checked for an
      // element named after that table's tag. When it is present, the table is cleared before
      // import so the imported rows replace the old values instead of mixing with them. Elements
      // that are not CBTabela are left alone.
      Field[] gdf = (this.getClass()).getDeclaredFields();
      for(int j=0; j<gdf.length; j++)
	  {
        Object unknown = gdf[j].get(this);
        if (!(unknown instanceof Vector)) continue;
        Vector v = (Vector)unknown;
        if (!(v.get(nRow) instanceof CBTabela)) continue;
      	CBTabela cbt = (CBTabela)v.get(nRow);
        String cbPath = "//fme/ListaCoop/Reg/" + cbt.tag;
        if (xp.evaluate(cbPath, doc, XPathConstants.NODE) != null)
        {
          // CHTabQuadro is tested first. For such a table, only editable columns that appear in
          // the reply are blanked, in every row, and the other columns keep their values. A
          // CHTabela table is cleared whole.
          if (cbt.handler instanceof CHTabQuadro)
    	  {
    	    for(int n=0; n<cbt.cols.length; n++)
    	    {
              if (cbt.cols[n].editable && xp.evaluate(cbPath + "/Reg/" + cbt.cols[n].col_tag, doc, XPathConstants.NODE) != null)
    	      {
    	        for(int i=0; i<cbt.dados.size(); i++)
      	      	    ((String[])cbt.dados.elementAt(i))[n] = "";
    	      }
    	    }
  	      }
          else if (cbt.handler instanceof CHTabela)
            cbt.Clear();
        }
	  }
	    	
      // The DOM is written back to a string and re-read with a SAX parse through CParse, so the
      // reply goes through the same import path as a saved file, targeting row nRow via the
      // counter set above.
      DOMSource source = new DOMSource(doc);
      StringWriter xmlWriter = new StringWriter();
      StreamResult result = new StreamResult(xmlWriter);
      TransformerFactory.newInstance().
                                             newTransformer().transform(source, result);

      InputSource input =
        new InputSource(new StringReader(xmlWriter.toString()));
      SAXParserFactory.newInstance().
                                         newSAXParser().parse(input, new CParse());
	}
    catch(Exception e) { e.printStackTrace(); }
  }
  
  /****************************************************************
   *  
   ****************************************************************/
  void on_update(String colname,int nRow,String v)
  {
    // Every cell change renumbers all rows first.
    numerar(0);  /* Faz numeração dos copromotores */

    if (colname.equals("nif"))
    {
      // se valido, fazer pedido ADC
      if (!CBData.reading_xml)
        if (CBData.T.equals(""))
        {
          setColValue("nome",nRow,""); /* apagar nome para novo nif */
          CBRegisto_Promotor prom = (CBRegisto_Promotor)Lista_Promotor.elementAt(nRow);
          // A new NIF invalidates the old entity data: the name, the Promotor record (Clear2) and
          // the CAE table are reset before any fetch. An NIF that is not nine characters long only
          // clears.
          prom.Clear2();
          CBTabela_PromCae prComp = (CBTabela_PromCae)Lista_PromCae.elementAt(nRow);
          prComp.Clear();
          if (v.length()==9) get_dados_adc(v,nRow);
          upd_tab_labels();
        }
    }
    
    //copia o nome para o registo do Promotor correspondente
    if (colname.equals("nome"))
    {
      // The Promotor page's name field is read-only (see adicionar_copromotor), so this copy is
      // how the name reaches the per-row record.
      CBRegisto_Promotor prom_i = (CBRegisto_Promotor)Lista_Promotor.elementAt(nRow);
      prom_i.getByName("nome").setStringValue(v);
      upd_tab_labels();

      // Refreshes the company list first, so the lookups below see the new name.
      CTabelas.Empresas.refresh();
      
      //atualiza o nome do Copromotor no Quadro de Investimentos QInv
  		for(int j=0; j<CBData.QInv.dados.size(); j++)
        {
      	  //copromotor da linha j do quadro
      	  String empresa = CBData.QInv.getColValue("coprom", j);
      	  // Rows with no co-promoter are skipped; the others get coprom_d rewritten from a lookup
      	  // of their coprom code in CTabelas.Empresas.
      	  if (empresa.equals("")) continue;
      	  String empresa_d = CTabelas.Empresas.lookup(0, empresa, 1);
      	  CBData.QInv.setColValue("coprom_d",j, empresa_d);
        }
  	    		    
      //atualiza o nome do Copromotor nos Quadros Técnicos
  		for(int j=0; j<CBData.QuadrosTecn_Conj.dados.size (); j++)
        {
      	  //copromotor da linha j do quadro
      	  String empresa = CBData.QuadrosTecn_Conj.getColValue("coprom", j);
      	  if (empresa.equals("")) continue;
      	  String empresa_d = CTabelas.Empresas.lookup(0, empresa, 1);
      	  CBData.QuadrosTecn_Conj.setColValue("coprom_d",j, empresa_d);
        }
  	}
    if (colname.endsWith("nif"))
    {
    }
  }
  
  /****************************************************************
   *  
   ****************************************************************/
  void upd_tab_labels()
  {
    // Titles every tab i as "i+2 - name" in all seven tabbed frames; each frame needs at least
    // dados.size() tabs. A name longer than 11 characters is cut to 8 characters plus "...", e.g.
    // a 14-character name gives an 11-character title. The tooltip keeps the full name.
    for(int i=0; i<dados.size(); i++)
    {
      String _nome = getColValue("nome",i);
      String nome = _nome;
      if (nome.length()> 11) nome = _nome.substring(0,8) + "...";

      Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeApp.Paginas.getPage("IdProm_1_N");
      P1_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      P1_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);

	  Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeApp.Paginas.getPage("IdProm_3_N");
      P3_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      P3_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);
      
      Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtEvolucao_N");
      PE_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      PE_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);

	  Frame_Texto1B_1_N PP_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtProdutos_N");
      PP_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      PP_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);

      Frame_Uploads_N UP_N = (Frame_Uploads_N) fmeApp.Paginas.getPage("Uploads_N");
      UP_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      UP_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);

      Frame_Balanco_SNC_N PB_SNC_N = (Frame_Balanco_SNC_N) fmeApp.Paginas.getPage("Balanco_SNC_N");
      PB_SNC_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      PB_SNC_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);

      Frame_DR_SNC_N PD_SNC_N = (Frame_DR_SNC_N) fmeApp.Paginas.getPage("DR_SNC_N");
      PD_SNC_N.jTabbedPane.setTitleAt(i,(i+2) + " - " + nome);
      PD_SNC_N.jTabbedPane.setToolTipTextAt(i,(i+2) + " - " + _nome);
    }
  }
  
	
  /****************************************************************
   *  
   ****************************************************************/
  boolean on_ins_row()  /* virtual */
  {
    // Ends any cell edit in progress before the selected row is read.
    handler.__garbage_stop_editing();
    int n = handler.j.getSelectedRow();
    boolean ok=false;

    // inserir por defeito
	if (n>=0)
	{
      String col[] = new String[cols.length];
      for (int j=0; j<cols.length; j++)
        col[j]="";
      dados.insertElementAt(col, n);
      handler.j.revalidate();
      handler.j.repaint();
      numerar(0);
      ok=true;
	}
	
	if (!ok) return false;
	
	if (n>=0)
	{
	  // Objects and tabs are created at the same index as the new table row, keeping the parallel
	  // stores aligned.
	  adicionar_copromotor(n);
	  
	  // Rows after the insert moved down one place. Example: 3 rows with row 1 selected; old rows
	  // 1 and 2 become 2 and 3, and their tab_index changes to 3 and 4.
	  upd_tab_index(n+1);
	  
	  upd_tab_labels();
  	  return true;
	}
	 
  	return false;
  }
  
  /****************************************************************
   *  
   ****************************************************************/
  boolean on_add_row()  /* virtual */
  {
    // The base class appends the row; the matching objects and tabs are then added at the new last
    // index. xmlBegin uses this to grow the table during import.
    boolean ok = super.on_add_row();
    if (!ok) return false;
    int n = dados.size() - 1;
    numerar(0);
    adicionar_copromotor(n);
	return true;
  }
	
  /****************************************************************
   * Adiciona um copromotor na posição n
   * Após inserir no meio, atualizar tab_index das linhas seguintes
   ****************************************************************/
  void adicionar_copromotor(int n)
  {
    // Each tabbed frame gets a page at index n titled with the display number n+2. The objects
    // bound to that page are built with tab_index n+1 and inserted at n in their Vector.
    Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeApp.Paginas.getPage("IdProm_1_N");
    Frame_IdProm_1 P1 = P1_N.nova_pagina((n+2) + " - ",n);
    // NIF and name on the promoter page are read-only; they are entered in this table and copied
    // across by on_update.
    P1.getJTextField_NIF().setEditable(false);
    P1.getJTextField_Nome().setEditable(false);

    CBRegisto_Promotor dados_promotor = new CBRegisto_Promotor(P1,n+1);
    Lista_Promotor.insertElementAt(dados_promotor,n);

    CBRegisto_Contacto contacto = new CBRegisto_Contacto(P1,n+1);
    Lista_Contacto.insertElementAt(contacto,n);

    CBRegisto_Consultora consultora = new CBRegisto_Consultora(P1,n+1);
    Lista_Consultora.insertElementAt(consultora,n);
	
    CBTabela_PromCae prom_cae = new CBTabela_PromCae(P1,n+1);
    Lista_PromCae.insertElementAt(prom_cae,n);

    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeApp.Paginas.getPage("IdProm_3_N");
    Frame_IdProm_3 P3 = P3_N.nova_pagina((n+2) + " - ",n);

    CBTabela_Socios socios = new CBTabela_Socios(P3,n+1);
    Lista_Socios.insertElementAt(socios,n);
	    
    CBRegisto_Assoc assoc = new CBRegisto_Assoc(P3,n+1);
    Lista_Assoc.insertElementAt(assoc,n);

    CBTabela_PTrabalho ptrab = new CBTabela_PTrabalho(P3,n+1);
    // Only the work-plan table has bind_updates called here, and only the public-contracts record
    // has after_open called here.
    ptrab.bind_updates();
    Lista_PTrabalho.insertElementAt(ptrab,n);

    CBRegisto_AutoFin autofin = new CBRegisto_AutoFin(P3,n+1);
    Lista_AutoFin.insertElementAt(autofin,n);

    Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtEvolucao_N");
    Frame_Texto1B_1 PE = PE_N.nova_pagina((n+2) + " - ",n);
 
	CBRegisto_Texto1B_1 evolucao = new CBRegisto_Texto1B_1(PE,"TxtEvolucao","Evolução da entidade copromotora",n+1);
    Lista_TxtEvolucao.insertElementAt(evolucao,n);

    Frame_Texto1B_1_N PP_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtProdutos_N");
    Frame_Texto1B_1 PP = PP_N.nova_pagina((n+2) + " - ",n);
 
	CBRegisto_Texto1B_1 produtos = new CBRegisto_Texto1B_1(PP,"TxtProdutos","Atividade",n+1);
    Lista_TxtProdutos.insertElementAt(produtos,n);

	// The Uploads page holds three per-row objects, ContPubl, Uploads and AferirFinanc, under a
	// single tab.
	Frame_Uploads_N UP_N = (Frame_Uploads_N) fmeApp.Paginas.getPage("Uploads_N");
    Frame_Uploads UP = UP_N.nova_pagina((n+2) + " - ",n);
    
	CBRegisto_ContPubl cont_publ = new CBRegisto_ContPubl(UP,n+1);
	cont_publ.after_open();
    Lista_ContPubl.insertElementAt(cont_publ,n);

	CBRegisto_Uploads uploads= new CBRegisto_Uploads(UP,n+1);
    Lista_Uploads.insertElementAt(uploads,n);

	CBRegisto_AferirFinanc af_finan = new CBRegisto_AferirFinanc(UP,n+1);
    Lista_AferirFinanc.insertElementAt(af_finan,n);

	Frame_Balanco_SNC_N PB_SNC_N = (Frame_Balanco_SNC_N) fmeApp.Paginas.getPage("Balanco_SNC_N");
    Frame_Balanco_SNC PB_SNC = PB_SNC_N.nova_pagina((n+2) + " - ",n);
    
	CBTabela_Balanco_SNC balanco_SNC = new CBTabela_Balanco_SNC(PB_SNC,n+1);
    Lista_Balanco_SNC.insertElementAt(balanco_SNC,n);

	CBTabela_Balanco_SNCFixed balanco_SNC_fxd = new CBTabela_Balanco_SNCFixed(PB_SNC,n+1);
    Lista_Balanco_SNCFixed.insertElementAt(balanco_SNC_fxd,n);
    
    // Links each SNC table to the fixed companion built on the same page; the DR pair below is
    // linked the same way.
    balanco_SNC.fixed_buddy = balanco_SNC_fxd;
    
	Frame_DR_SNC_N PD_SNC_N = (Frame_DR_SNC_N) fmeApp.Paginas.getPage("DR_SNC_N");
    Frame_DR_SNC PD_SNC = PD_SNC_N.nova_pagina((n+2) + " - ",n);

	CBTabela_DR_SNC dr_SNC = new CBTabela_DR_SNC(PD_SNC,n+1);
    Lista_DR_SNC.insertElementAt(dr_SNC,n);

	CBTabela_DR_SNCFixed dr_SNC_fxd = new CBTabela_DR_SNCFixed(PD_SNC,n+1);
    Lista_DR_SNCFixed.insertElementAt(dr_SNC_fxd,n);

    dr_SNC.fixed_buddy = dr_SNC_fxd;

    // força a atualização dos dados dependentes do ano de candidatura
    CBData.Params.on_update("ano_cand");
  }
	
  /****************************************************************
   *  
   ****************************************************************/
  boolean on_del_row()  /* virtual */
  {
    // Size and selection are read before the base deletion changes them.
    int size  = dados.size();
    int n = handler.j.getSelectedRow();

    // Only after the base class has removed the table row are the matching objects and tabs
    // removed at the same index.
    if (!super.on_del_row(true)) return false;
    del_coop(n);
    // When the only row was deleted, a fresh set of objects and tabs is built at index 0.
    if (size == 1 && n == (size - 1))
      adicionar_copromotor(n);
    else if (size == 1 && (n < (size - 1)))
      adicionar_copromotor(size - 1);
    // Rows after n moved up one place. Example: deleting row 1 of 4 gives old rows 2 and 3
    // tab_index 2 and 3.
    upd_tab_index(n);
    numerar(0);
    upd_tab_labels();
    handler.j.revalidate();
    handler.j.repaint();
  	
    return true;
  }
	
  /****************************************************************
   *  
   ****************************************************************/
  void del_coop(int n)
  {
    // Removes element n from all 17 Vectors and tab n from each of the seven tabbed frames. A
    // single tab removal covers all the objects that share a page, e.g. the Uploads tab covers
    // three. The dados row is not removed here; callers do that.
    Lista_Promotor.remove(n);
    Lista_Contacto.remove(n);
    Lista_Consultora.remove(n);
    Lista_PromCae.remove(n);
    
    Frame_IdProm_1_N P1_N = (Frame_IdProm_1_N) fmeApp.Paginas.getPage("IdProm_1_N");
    P1_N.jTabbedPane.removeTabAt(n);
	    
    Lista_Assoc.remove(n);
    Lista_Socios.remove(n);
    Lista_PTrabalho.remove(n);
    Lista_AutoFin.remove(n);
    Frame_IdProm_3_N P3_N = (Frame_IdProm_3_N) fmeApp.Paginas.getPage("IdProm_3_N");
    P3_N.jTabbedPane.removeTabAt(n);

    Lista_TxtEvolucao.remove(n);
    Frame_Texto1B_1_N PE_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtEvolucao_N");
    PE_N.jTabbedPane.removeTabAt(n);

    Lista_TxtProdutos.remove(n);
    Frame_Texto1B_1_N PP_N = (Frame_Texto1B_1_N) fmeApp.Paginas.getPage("TxtProdutos_N");
    PP_N.jTabbedPane.removeTabAt(n);

    Lista_ContPubl.remove(n);

    Lista_Uploads.remove(n);

    Lista_AferirFinanc.remove(n);
    Frame_Uploads_N UP_N = (Frame_Uploads_N) fmeApp.Paginas.getPage("Uploads_N");
    UP_N.jTabbedPane.removeTabAt(n);
    
    Lista_Balanco_SNC.remove(n);
    Lista_Balanco_SNCFixed.remove(n);
    Frame_Balanco_SNC_N PB_SNC_N = (Frame_Balanco_SNC_N) fmeApp.Paginas.getPage("Balanco_SNC_N");
    PB_SNC_N.jTabbedPane.removeTabAt(n);  

    Lista_DR_SNC.remove(n);
    Lista_DR_SNCFixed.remove(n);
    Frame_DR_SNC_N PD_SNC_N = (Frame_DR_SNC_N) fmeApp.Paginas.getPage("DR_SNC_N");
    PD_SNC_N.jTabbedPane.removeTabAt(n);  

  }
  
  /****************************************************************
   *  
   ****************************************************************/
  void upd_tab_index(int n)
  {
	// From row n to the end, sets tab_index to i+1 on all 17 per-row objects. This restores the
	// tab_index = row + 1 rule after rows shift.
	for(int i=n; i<dados.size(); i++)
	{
      CBRegisto_Promotor prom = (CBRegisto_Promotor) Lista_Promotor.elementAt(i);
      prom.tab_index = i+1;
      CBRegisto_Contacto cont = (CBRegisto_Contacto) Lista_Contacto.elementAt(i);
      cont.tab_index = i+1;
      CBRegisto_Consultora cons = (CBRegisto_Consultora) Lista_Consultora.elementAt(i);
      cons.tab_index = i+1;
      CBTabela_PromCae cae = (CBTabela_PromCae) Lista_PromCae.elementAt(i);
      cae.tab_index = i+1;
      CBRegisto_Assoc assoc = (CBRegisto_Assoc) Lista_Assoc.elementAt(i);
      assoc.tab_index = i+1;
      CBTabela_Socios socios =  (CBTabela_Socios) Lista_Socios.elementAt(i);
      socios.tab_index = i+1;
      CBTabela_PTrabalho ptrab =  (CBTabela_PTrabalho) Lista_PTrabalho.elementAt(i);
      ptrab.tab_index = i+1;
      CBRegisto_AutoFin autofin =  (CBRegisto_AutoFin) Lista_AutoFin.elementAt(i);
      autofin.tab_index = i+1;

      CBRegisto_Texto1B_1 evol =  (CBRegisto_Texto1B_1) Lista_TxtEvolucao.elementAt(i);
      evol.tab_index = i+1;

      CBRegisto_Texto1B_1 prod =  (CBRegisto_Texto1B_1) Lista_TxtProdutos.elementAt(i);
      prod.tab_index = i+1;

      CBRegisto_ContPubl cont_publ =  (CBRegisto_ContPubl) Lista_ContPubl.elementAt(i);
	  cont_publ.tab_index = i+1;

      CBRegisto_Uploads uploads =  (CBRegisto_Uploads) Lista_Uploads.elementAt(i);
	  uploads.tab_index = i+1;

      CBRegisto_AferirFinanc af_finan =  (CBRegisto_AferirFinanc) Lista_AferirFinanc.elementAt(i);
	  af_finan.tab_index = i+1;

      CBTabela_Balanco_SNC bal_SNC =  (CBTabela_Balanco_SNC) Lista_Balanco_SNC.elementAt(i);
	  bal_SNC.tab_index = i+1;

      CBTabela_Balanco_SNCFixed bal_SNCfixed =  (CBTabela_Balanco_SNCFixed) Lista_Balanco_SNCFixed.elementAt(i);
	  bal_SNCfixed.tab_index = i+1;
	  
      CBTabela_DR_SNC dr_SNC =  (CBTabela_DR_SNC) Lista_DR_SNC.elementAt(i);
	  dr_SNC.tab_index = i+1;

      CBTabela_DR_SNCFixed dr_SNCfixed =  (CBTabela_DR_SNCFixed) Lista_DR_SNCFixed.elementAt(i);
      dr_SNCfixed.tab_index = i+1;
	}
  }
  
  /****************************************************************
   *  
   ****************************************************************/
  public void Clear()
  {
    // Resets the import counter so the next import's first Reg element maps to row 0.
    xml_n_copromotores = -1;
	super.Clear();
    // Removes row 1 until a single row remains, removing its objects and tabs first so Vectors and
    // tabs stay aligned with dados. Row 0's objects and tabs are kept. Example: 3 rows take two
    // passes.
    while(dados.size() > 1)
    {
      del_coop(1);
      del_row_at(1);
    }
    handler.j.revalidate();
    handler.j.repaint();
  }
  
  
  /****************************************************************
  *  
  ****************************************************************/
 CHValid_Grp validar(CHValid_Grp err_list)
 {
	 String mask;
	 TabError[] e;
	 // An error group is created on demand, so callers may pass null.
	 if (err_list==null)
		 err_list = new CHValid_Grp(this,"Lista de Entidades em Copromoção");

	 //os copromotores só são indicados quando o ambito é "2"
	 String ambito= CBData.Params.getByName("ambito").v;   
	   
	 // When ambito is not "2", any row is an error and no row checks run. An empty table with
	 // another ambito returns no messages.
	 if(!isEmpty() && !ambito.equals("2"))
	 {
		 err_list.add_msg(new CHValid_Msg("empty", "Neste Caso Não Preenche"));
		 return err_list;
	 }
	 
	 //caso seja necessário indicar copromotores,
	 if(ambito.equals("2"))
	 {
		 //vai buscar o nif do Promotor líder
		 String nif_lider = CBData.Promotor.getByName("nif").v;
		 
		 //e verifica se são iguais
		 for(int i=0;i<dados.size();i++)
		 {
			// Every row is checked for incomplete cells, each reported with its own message.
			mask = "RRR";

			e = isIncompletAll(i, mask.toString() );
			for(int ii=0;e!=null && ii<e.length;ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

			String nif = getColValue("nif",i);
			// A row's NIF equal to the lead promoter's NIF is reported with a 1-based row number.
			// The check is skipped while the lead NIF is empty.
			if(!nif_lider.equals("")) if(nif.equals(nif_lider)) err_list.add_msg(new CHValid_Msg("unique",("Linha "+(i+1))+": NIF repetido com o do Promotor Líder (Página 3)"));
		 }
		 
		 //vai ver se os copromotores são entidades distintas
		 if(!isUnique("nif")) err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));
		 return err_list;
	 }
	 return err_list; 
 }
  
  /****************************************************************
   * xmlPrintInternal
   ****************************************************************/
  String xmlPrintInternal(int row)
  {
    // Each sub-record is wrapped in an element whose name is a suffix that getHandler recognises
    // on import, e.g. ContPubl goes under ContPublicos.
    String xml="";
    	    
	xml+="<Promotor>\n"; 
	  xml+=  ((CBRegisto_Promotor)Lista_Promotor.elementAt(row)).xmlPrint();
	xml+="</Promotor>\n";
	
    xml+="<Contacto>\n"; 
      xml+=  ((CBRegisto_Contacto)Lista_Contacto.elementAt(row)).xmlPrint();
    xml+="</Contacto>\n";

    xml+="<Consultora>\n"; 
      xml+=  ((CBRegisto_Consultora)Lista_Consultora.elementAt(row)).xmlPrint();
    xml+="</Consultora>\n";

    xml+="<PromCae>\n"; 
      xml+=  ((CBTabela_PromCae)Lista_PromCae.elementAt(row)).xmlPrint();
    xml+="</PromCae>\n";
    
    xml+="<Assoc>\n"; 
      xml+=  ((CBRegisto_Assoc)Lista_Assoc.elementAt(row)).xmlPrint();
    xml+="</Assoc>\n";

    xml+="<Socios>\n"; 
      xml+=  ((CBTabela_Socios)Lista_Socios.elementAt(row)).xmlPrint();
    xml+="</Socios>\n";

    xml+="<PTrabalho>\n"; 
      xml+=  ((CBTabela_PTrabalho)Lista_PTrabalho.elementAt(row)).xmlPrint();
    xml+="</PTrabalho>\n";

    xml+="<AutoFin>\n"; 
      xml+=  ((CBRegisto_AutoFin)Lista_AutoFin.elementAt(row)).xmlPrint();
    xml+="</AutoFin>\n";

    xml+="<TxtEvolucao>\n"; 
      xml+=  ((CBRegisto_Texto1B_1)Lista_TxtEvolucao.elementAt(row)).xmlPrint();
    xml+="</TxtEvolucao>\n";

    xml+="<TxtProdutos>\n"; 
      xml+=  ((CBRegisto_Texto1B_1)Lista_TxtProdutos.elementAt(row)).xmlPrint();
    xml+="</TxtProdutos>\n";
    
    xml+="<ContPublicos>\n";
      xml+=  ((CBRegisto_ContPubl)Lista_ContPubl.elementAt(row)).xmlPrint();
    xml+="</ContPublicos>\n";

    xml+="<Uploads>\n";
      xml+=  ((CBRegisto_Uploads)Lista_Uploads.elementAt(row)).xmlPrint();
    xml+="</Uploads>\n";
    // The uploads list is appended after the closing Uploads tag, outside any wrapper element.
    xml+=  ((CBRegisto_Uploads)Lista_Uploads.elementAt(row)).xml_print_lista();

    xml+="<AferirFinanc>\n";
      xml+=  ((CBRegisto_AferirFinanc)Lista_AferirFinanc.elementAt(row)).xmlPrint();
    xml+="</AferirFinanc>\n";

    xml+="<Balanco_SNC>\n";
      xml+=  ((CBTabela_Balanco_SNC)Lista_Balanco_SNC.elementAt(row)).xmlPrint();
    xml+="</Balanco_SNC>\n";

    xml+="<DR_SNC>\n";
      xml+=  ((CBTabela_DR_SNC)Lista_DR_SNC.elementAt(row)).xmlPrint();
    xml+="</DR_SNC>\n";

    return xml;
  }
  
  /****************************************************************
   * xml_import
   ****************************************************************/
  static int xml_n_copromotores = -1;
  
  public void xmlBegin(String path) /* virtual  */
  {
    // Each Reg element starts the next co-promoter. idx_xml is raised to at least that index, and
    // a row is appended when the table is too short. Example: the third Reg takes the counter to
    // 2, and with only 2 rows on_add_row builds row 2 before getHandler needs it.
    if (path.endsWith("/ListaCoop/Reg"))
    {
      xml_n_copromotores++;
      if (idx_xml < xml_n_copromotores)
        idx_xml = xml_n_copromotores;
      if (dados.size() < (xml_n_copromotores + 1))
        on_add_row(); /* aproveita e preenche tabIndex e tabs.. */
    }  
  }
  public XMLDataHandler getHandler(String path) /* virtual  */
  {
    // Routes each nested element, by path suffix, to the current row's object; the suffixes match
    // the wrapper names written by xmlPrintInternal. Other paths get null.
    if (path.endsWith("/Promotor"))
      return (CBRegisto_Promotor)Lista_Promotor.elementAt(xml_n_copromotores);
    if (path.endsWith("/Contacto"))
      return (CBRegisto_Contacto)Lista_Contacto.elementAt(xml_n_copromotores);
    if (path.endsWith("/Consultora"))
      return (CBRegisto_Consultora)Lista_Consultora.elementAt(xml_n_copromotores);
    if (path.endsWith("/PromCae"))
      return (CBTabela_PromCae)Lista_PromCae.elementAt(xml_n_copromotores);
    if (path.endsWith("/Assoc"))
      return (CBRegisto_Assoc)Lista_Assoc.elementAt(xml_n_copromotores);
    if (path.endsWith("/Socios"))
      return (CBTabela_Socios)Lista_Socios.elementAt(xml_n_copromotores);
    if (path.endsWith("/PTrabalho"))
      return (CBTabela_PTrabalho)Lista_PTrabalho.elementAt(xml_n_copromotores);
    if (path.endsWith("/AutoFin"))
      return (CBRegisto_AutoFin)Lista_AutoFin.elementAt(xml_n_copromotores);
    if (path.endsWith("/TxtEvolucao"))
      return (CBRegisto_Texto1B_1)Lista_TxtEvolucao.elementAt(xml_n_copromotores);
    if (path.endsWith("/TxtProdutos"))
      return (CBRegisto_Texto1B_1)Lista_TxtProdutos.elementAt(xml_n_copromotores);
    if (path.endsWith("/ContPublicos"))
      return (CBRegisto_ContPubl)Lista_ContPubl.elementAt(xml_n_copromotores);
    if (path.endsWith("/Uploads"))
      return (CBRegisto_Uploads)Lista_Uploads.elementAt(xml_n_copromotores);
    if (path.endsWith("/AferirFinanc"))
      return (CBRegisto_AferirFinanc)Lista_AferirFinanc.elementAt(xml_n_copromotores);
    if (path.endsWith("/Balanco_SNC"))
      return (CBTabela_Balanco_SNC)Lista_Balanco_SNC.elementAt(xml_n_copromotores);
    if (path.endsWith("/DR_SNC"))
      return (CBTabela_DR_SNC)Lista_DR_SNC.elementAt(xml_n_copromotores);

    return null; 
  }
}
