/*
 * Backs the table of capital participants of a promoter on page IdProm_3. It defines seven columns
 * and keeps each type and country id in step with its description. When a nine-character NIF is
 * typed, it fills in the participant's name from a remote lookup. Edits pass through on_update,
 * which also sets upd. validar checks each row against its own mask from getMask and then adds
 * whole-table checks, and on_xml adds the description elements when rows are written out. Rows are
 * validated against the main promoter, or against an entry of the cooperation list when tab_index
 * is above zero.
 */
package fme;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

class CBTabela_Socios extends CBTabela
{
	public String getPagina() { return "IdProm_3"; }

	/**
	 * Set on each edit made outside XML loading, so reading a file does not mark the table as
	 * changed.
	 */
	boolean upd = false;
	Frame_IdProm_3 P01;

	/**
	 * Also a one-based index into CBData.ListaCoop.Lista_Promotor, which validar uses to pick the
	 * promoter whose tipo_benef is checked; zero means CBData.Promotor.
	 */
	int tab_index = 0;	// >0 outro(s) promotor(es)

	CBTabela_Socios()
	{
		P01 = (Frame_IdProm_3)fmeApp.Paginas.getPage("IdProm_3");
		// When the page is not registered the constructor stops here, so initialize never runs and
		// the table stays unstarted.
		if ( P01==null) return;
		initialize();
	}

	CBTabela_Socios(Frame_IdProm_3 p,int idx)
	{
		P01 = p;
		tab_index = idx;
		initialize();
	}

	void initialize()
	{
		// Registers this table on the page before the columns and handler are built.
		P01.cbd_socios = this;
		tag = "Socios";
		started = true;
		cols = new CHTabColModel [7];
		cols[0] = new CHTabColModel("tipo_soc","Tipo(id)",true,true,false,null);
		cols[1] = new CHTabColModel("tipo_soc_d","\nTipo",false,true,true,null);
		cols[2] = new CHTabColModel("pais","País (id)",true,true,false,null);
		cols[3] = new CHTabColModel("pais_d","País",false,true,true,null);
		cols[4] = new CHTabColModel("nif","NIF/NIPC",true,true,true,CFLib.VLD_NIF);
		cols[5] = new CHTabColModel("design","Designação",true,true,true,null);
		cols[6] = new CHTabColModel("perc","Particip.<br>%",true,true,true,CFLib.VLD_PERC);

		init_dados(4);
		init_handler(P01.getJTable_Socios());
		P01.getJTable_Socios().addKeyListener(new TableKeyListener(this));
		// Handler width follows the scroll pane, less 20 pixels.
		handler.width = P01.getJScrollPane_Socios().getWidth()-20;
		String [] genero = {"","Feminino","Masculino"};

		// Combo columns show descriptions, column 1 from TipoPart and column 3 from Pais;
		// on_update fills the id columns 0 and 2 from them. The width shares of columns 1 to 6 add
		// up to 0.998.
		handler.set_col_comboS(1,0.27,null,CTabelas.TipoPart,1,340);
		handler.set_col_comboS(3,0.20,null,CTabelas.Pais,1,170);
		handler.set_col_text(4,0.128,null);
		handler.set_col_text(5,0.30,null);
		handler.set_col_text(6,0.10,"R");
	}


	//-------------------------------------------------------------------
	// obtém a designação do sócio a partir do atendimento adicional
	//-------------------------------------------------------------------
	void get_dados_adc(String nif, int nRow)
	{
		// The lookup runs only when CBData.T is empty and fmeComum.ON is set; otherwise the design
		// cell is left as it is.
		if (!CBData.T.equals("")) return;
		if ( ! fmeComum.ON) return;

		// The NIF is appended as given, and QDR carries the tag, so the query names the Socios
		// section.
		String url = fmeComum.atend_pas + "acesso/formulario/atend-import-adc.php?NIF="+nif+"&QDR="+tag;
		//----------------------------------------------------
		System.out.println("socios " + nif);
		//----------------------------------------------------

		Http http = new Http(url);
		// Sends an empty POST body and reads the reply as an XML document.
		Document doc = http.doPostRequestDoc("");
		try
		{
			XPath xp = XPathFactory.newInstance().newXPath();
			// Reads the text of fme/Socios/nome; an absent node yields an empty string, which
			// still overwrites design for that row.
			String design = xp.evaluate ("//fme/"+this.tag+"/nome", doc);
			setColValue("design",nRow,design);
		}
		catch (Exception e)
		{
			// Any failure is only printed, and the row keeps its current design.
			e.printStackTrace();
		}
	}


	/**
	 * The remote lookup fires only for a nine-character NIF on a row with no design, and not while
	 * XML is being read, so loading a file or editing a named row makes no request. Each
	 * description/id pair is mirrored: choosing tipo_soc_d writes the matching tipo_soc, and
	 * setting tipo_soc writes tipo_soc_d. An empty value clears the partner cell. The same holds
	 * for pais_d and pais.
	 */
	@Override
	void on_update(String colname,int nRow,String v)
    {
		// buscar info atendimento adicional
		if (colname.equals("nif") && v.length()==9 &&
				 getColValue("design",nRow).equals("") && ! CBData.reading_xml)
			get_dados_adc(v,nRow);

		// lookup de combos
		if (colname.equals("tipo_soc_d"))
		{
			String tipo_soc = "";
			if (v.length() > 0)
				tipo_soc = CTabelas.TipoPart.lookup(1,v,0);
			setColValue("tipo_soc",nRow,tipo_soc);
		}

		if (colname.equals("tipo_soc"))
		{
			String tipo_soc_d = "";
			if (v.length() > 0)
				tipo_soc_d = CTabelas.TipoPart.lookup(0,v,1);
			setColValue("tipo_soc_d",nRow,tipo_soc_d);
		}

		if (colname.equals("pais_d"))
		{
			String pais = "";
			if (v.length() > 0)
				pais = CTabelas.Pais.lookup(1,v,0);
			setColValue("pais",nRow,pais);
		}

		if (colname.equals("pais"))
		{
			String pais_d = "";
			if (v.length() > 0)
				pais_d = CTabelas.Pais.lookup(0,v,1);
			setColValue("pais_d",nRow,pais_d);
		}

    	if ( !CBData.reading_xml) upd = true;
    }


	//---------------------- validar ---------------------------
	CHValid_Grp validar(CHValid_Grp err_list, String cp)
    {
		// When cp is non-empty it is appended to the group title.
		String titulo="Participantes no Capital do Promotor";if ( cp.length() > 0) titulo+=cp;

		handler.__garbage_stop_editing();

		if (err_list==null) err_list = new CHValid_Grp(this,titulo);

		CBRegisto_Promotor promotor = CBData.Promotor;
		// tab_index is one-based, so index 1 reads element 0.
		if ( tab_index > 0) promotor = (CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt(tab_index-1);

		// An empty table returns at once with this single message, unless the chosen promoter's
		// tipo_benef is "310".
		if ( isEmpty() && ! promotor.getByName("tipo_benef").v.equals("310"))
		{
         	err_list.add_msg(new CHValid_Msg("socios","Lista vazia"));
            return err_list;
		}

		int i;
		TabError [] e;

		for (i=0;i<dados.size();i++)
		{
			// Each gap reported for a row becomes a separate message.
			e = isIncompletAll(i, getMask(i) );
			for (int ii=0;e!=null && ii<e.length;ii++)
			{
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o","Linha %L: %T - Neste Caso Não Preenche")));
			}
        }

		// Participation percentages must add up to 100 after rounding; an empty table skips this
		// check.
		double p2 = getSum("perc");
		if ( _lib.round(p2) != 100.00 && ! isEmpty())
            err_list.add_msg(new CHValid_Msg("100%","Deve indicar as Participações correspondentes a 100% do Capital"));

        // A non-unique nif column adds one message, however many rows repeat it.
        if ( ! isUnique("nif"))
            err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));

		return err_list;
	}


	/**
	 * Builds the row's mask with one character per column, in cols order. The default "-R-R-RR"
	 * marks tipo_soc_d, pais_d, design and perc. Type "08" cuts it to "-R----R". Country "PT" also
	 * marks nif, unless the type is "08". Example: pais "PT" with tipo "01" gives "-R-RRRR", and
	 * pais "PT" with tipo "08" gives "-R----R".
	 */
	String getMask(int nRow)
	{
		StringBuffer mask = new StringBuffer("-R-R-RR");
		String tmp,codigo;

		if ((tmp = getColValue("tipo_soc",nRow))!=null && tmp.equals("08"))
			mask.replace(0,10,"-R----R");

		if ((tmp = getColValue("pais",nRow)).length() > 0 && tmp.equals("PT")) mask.setCharAt(getColIndex("nif"),'R');
		if ((codigo = getColValue("tipo_soc",nRow))!=null && codigo.equals("08")) mask.setCharAt(getColIndex("nif"),'-');

		return mask.toString();
	}

	/**
	 * For the tipo_soc and pais cells this returns an extra element holding the matching
	 * description; for every other tag it returns an empty string.
	 */
	@Override
	String on_xml(String tag, int row, String v)
	{
		String s="";
		if ( tag.equals("tipo_soc")) s+= _lib.xml_encode("tipo_soc_d", this.getColValue("tipo_soc_d",row));
		if ( tag.equals("pais")) s+= _lib.xml_encode("pais_d", this.getColValue("pais_d",row));

		return s;
	}

}
