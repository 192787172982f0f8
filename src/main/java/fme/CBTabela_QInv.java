/*
 * Backs the investment table page "QInv" and keeps several project-wide figures in step with it.
 * The constructor builds 24 column models and binds them to the page's JTable, with combo editors
 * filled from CTabelas lists. on_update runs after a cell changes. It syncs each id column with
 * its description column, derives tipologia, mercado and custos from the chosen action, and then
 * calls calc_dados_projecto. That method writes totals and per-year sums into CBData,
 * DadosProjecto and the Finan table. on_xml adds description tags next to id tags, and validar
 * checks every row and the whole table against the project dates, Tipologia, Feiras and the
 * CParseConfig.hconfig settings.
 */
package fme;

class CBTabela_QInv extends CBTabela {
	/**
	 * Returns the same page key the constructor uses to fetch the frame, so the two must stay
	 * equal.
	 */
	@Override
    public String getPagina()
		{ return "QInv"; }

	/**
	 * The combos below are the editors returned by handler setup in the constructor; they stay
	 * null if the frame lookup fails.
	 */
	public SteppedComboBox cboEstabs = null;
	public SteppedComboBox cboEmpresas = null;
	public SteppedComboBox cboPME = null;
	public SteppedComboBox cboFeiras = null;

	/**
	 * Frame that owns the JTable and scroll pane; when the lookup returns null the constructor
	 * leaves cols and handler unset.
	 */
	Frame_QInv P12 = null;


	CBTabela_QInv()
	{
		this.tag = "Inv";

		// Without this page nothing below can run, so the constructor returns before started is
		// set.
		P12 = (Frame_QInv) fmeApp.Paginas.getPage("QInv");
		if (P12 == null)
			return;
		this.started = true;

		//tag,nome H L?,ext
		this.cols = new CHTabColModel[24];
		this.cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, CFLib.VLD_INT);
		this.cols[1] = new CHTabColModel("accao", "Ação", true, true, true, null);//combo
		this.cols[2] = new CHTabColModel("accao_d", "Ação (Designação)", true, false, true, null);
		this.cols[3] = new CHTabColModel("design", "Designação", true, true, true, null);
		this.cols[4] = new CHTabColModel("excepcao", "Exceção", true, true, true, null);
		// validar reads this column as checked only when its value is "S".
		this.cols[4].is_check = true;
		this.cols[5] = new CHTabColModel("calendario", "Aquisição<br>(aaaa-mm)", true, true, true, CFLib.VLD_ANO_MES);
		this.cols[6] = new CHTabColModel("investimento", "Investimento", true, true, true, CFLib.VLD_VALOR);
		this.cols[7] = new CHTabColModel("elegivel", "Elegível", true, true, true, CFLib.VLD_VALOR_0);
		this.cols[8] = new CHTabColModel("classe", "Classificação das Despesas (id)", true, true, false, null);
		this.cols[9] = new CHTabColModel("classe_d", "Classificação das Despesas", false, true, true, null);//combo
		this.cols[10] = new CHTabColModel("mercado", "Mercado (id)", true, true, false, null);
		this.cols[11] = new CHTabColModel("mercado_d", "Mercado", false, true, true, null);//combo
		this.cols[12] = new CHTabColModel("tipologia", "Tipologia de Operação (id)", true, true, false, null);
		this.cols[13] = new CHTabColModel("tipologia_d", "Tipologia de Operação", false, true, true, null);//combo
		this.cols[14] = new CHTabColModel("custos", "Imputação de Custos (id)", true, true, false, null);
		this.cols[15] = new CHTabColModel("custos_d", "Imputação de Custos", false, true, true, null);//combo
		this.cols[16] = new CHTabColModel("snc", "SNC (id)", true, true, false, null);
		this.cols[17] = new CHTabColModel("snc_d", "SNC", false, true, true, null);//combo
		this.cols[18] = new CHTabColModel("coprom", "Copromotor (id)", true, true, false, null);
		this.cols[19] = new CHTabColModel("coprom_d", "Copromotor", false, true, true, null);//combo
		this.cols[20] = new CHTabColModel("pme", "Empresas<br>envolvidas (id)", true, true, false, null);
		this.cols[21] = new CHTabColModel("pme_d", "Empresas<br>envolvidas", false, true, true, null);//combo
		this.cols[22] = new CHTabColModel("empresa", "Empresas<br>envolvidas", true, true, false, null);//combo
		this.cols[23] = new CHTabColModel("empresa_conj", "Empresas<br>envolvidas", true, true, false, null);//combo

		init_dados(14);

		// The key listener gets this table, not the handler, so key handling can act on the table
		// model directly.
		init_handler(P12.getJTable_QInv());
		P12.getJTable_QInv().addKeyListener(new TableKeyListener (this));

		// Widths are fractions of the scroll pane width, for example 0.08 for column 0 and 0.25
		// for column 3. Id columns 8 to 20 and columns 22 and 23 get no width or editor here.
		handler.width = P12.getJScrollPane_QInv().getWidth();
		handler.set_col_text(0, 0.08, "C");
		// Only the action column uses set_col_comboD; its combo is kept so it can be registered
		// with CBData.Feiras below.
		this.cboFeiras = handler.set_col_comboD(1, 0.08, "C", CTabelas.Feiras, 1, 200);
		handler.set_col_text(2, 0.2, null);
		handler.set_col_text(3, 0.25, null);
		handler.set_col_check(4, 0.08);
		handler.set_col_text(5, 0.10, null);
		handler.set_col_text(6, 0.15, "R");
		handler.set_col_text(7, 0.15, "R");
		handler.set_col_comboS( 9, 0.25, null, CTabelas.TipoDesp,  1, 380);
		handler.set_col_comboS(11, 0.25, null, CTabelas.Pais,      1, 170);
		handler.set_col_comboS(13, 0.25, null, CTabelas.TipoProj,  1, 350);
		handler.set_col_comboS(15, 0.20, null, CTabelas.ImpCustos, 1, 200);
		handler.set_col_comboS(17, 0.25, null, CTabelas.RubricasSNC,1, 320);
		this.cboEmpresas = handler.set_col_comboS(19, 0.20, null, CTabelas.Empresas, 1, 280);
		this.cboPME      = handler.set_col_comboS(21, 0.20, null, CTabelas.PME,     1, 280);

		// Registers this table's accao column and its combo as a client of CBData.Feiras, passing
		// a suffix for messages about this table.
		CBData.Feiras.addClient(this, "accao", this.cboFeiras, " no Quadro de Investimentos");

		this.started = true;
	}


	@Override
	void on_update(String colname,int nRow,String v)
	{
		// Column 0 is renumbered on every update, so row numbers follow insertions and deletions.
		numerar(0);

		//copromotor/empresa especial
		if(colname.equals("empresa") && v.length()>0 && CBData.vs_old.startsWith("1.00 ")) {
			v = v.substring(0, v.indexOf("-")-1);

			this.setColValue("coprom", nRow, v);	on_update("coprom", nRow, v);

			v = "";
			this.setColValue("empresa", nRow, "");
		}
		// Same handling as above, but it feeds the pme/pme_d pair from "empresa_conj".
		if(colname.equals("empresa_conj") && v.length()>0 && CBData.vs_old.startsWith("1.00 ")) {
			v = v.substring(0, v.indexOf("-")-1);

			this.setColValue("pme", nRow, v);	on_update("pme", nRow, v);

			v = "";
			this.setColValue("empresa_conj", nRow, "");
		}

		//custos_d -> custos
		if(colname.equals("custos_d")) {
			String custos = "";
			if(v.length()>0)
				custos = CTabelas.ImpCustos.lookup(1, v, 0);
			this.setColValue("custos", nRow, custos);
		}
		//custos -> custos_d
		if(colname.equals("custos")) {
			String custos_d = "";
			if(v.length()>0)
				custos_d = CTabelas.ImpCustos.lookup(0, v, 1);
			this.setColValue("custos_d", nRow, custos_d);
		}

		//classe_d -> classe
		if(colname.equals("classe_d")) {
			String classe = "";
			if(v.length()>0)
				classe = CTabelas.TipoDesp.lookup(1, v, 0);
			this.setColValue("classe", nRow, classe);
		}
		//classe -> classe_d
		if(colname.equals("classe")) {
			String classe_d = "";
			if(v.length()>0)
				classe_d = CTabelas.TipoDesp.lookup(0, v, 1);
			this.setColValue("classe_d", nRow, classe_d);
		}

		//mercado_d -> mercado
		if(colname.equals("mercado_d")) {
			String mercado = "";
			if(v.length()>0)
				mercado = CTabelas.Pais.lookup(1, v, 0);
			this.setColValue("mercado", nRow, mercado);
		}
		//mercado -> mercado_d
		if(colname.equals("mercado")) {
			String mercado_d = "";
			if(v.length()>0)
				mercado_d = CTabelas.Pais.lookup(0, v, 1);
			this.setColValue("mercado_d", nRow, mercado_d);
		}

		//snc_d -> snc
		if(colname.equals("snc_d")) {
			String snc = "";
			if(v.length()>0)
				snc = CTabelas.RubricasSNC.lookup(1, v, 0);
			this.setColValue("snc", nRow, snc);
		}
		//snc -> snc_d
		if(colname.equals("snc")) {
			String snc_d = "";
			if(v.length()>0)
				snc_d = CTabelas.RubricasSNC.lookup(0, v, 1);
			this.setColValue("snc_d", nRow, snc_d);
		}

		//tipologia_d -> tipologia
		if(colname.equals("tipologia_d")) {
			String tipologia = "";
			if(v.length()>0)
				tipologia = CTabelas.TipoProj.lookup(1, v, 0);
			this.setColValue("tipologia", nRow, tipologia);
		}
		//tipologia -> tipologia_d
		if(colname.equals("tipologia")) {
			String tipologia_d = "";
			if(v.length()>0)
				tipologia_d = CTabelas.TipoProj.lookup(0, v, 1);
			this.setColValue("tipologia_d", nRow, tipologia_d);
		}

		//ação
		if(colname.equals("accao")) {
			String accao_d = "";
			if(v.length()>0)
				accao_d = CTabelas.Feiras.lookup(0, v, 1);
			this.setColValue("accao_d", nRow, accao_d);

			// Only outside XML loading, so stored tipologia and mercado are not overwritten on
			// load. For a fair, the tipologia is its type from Feiras column 2, mapped through
			// TipoAccao column 2, and the mercado is Feiras column 3. An empty action clears both.
			// on_update is called for each so their description columns follow.
			if(!CBData.reading_xml && !v.matches("AP|TR")) {
				//tipologia e mercado a partir da feira
				String tipologia = "";
				String mercado = "";
				if(v.length()>0) {
					String tipo = CTabelas.Feiras.lookup(0, v, 2);
					if(tipo.length()>0)
						tipologia = CTabelas.TipoAccao.lookup(0, tipo, 2);
					mercado = CTabelas.Feiras.lookup(0, v, 3);
				}
				this.setColValue("tipologia", nRow, tipologia);		on_update("tipologia", nRow, tipologia);
				this.setColValue("mercado", nRow, mercado);			on_update("mercado", nRow, mercado);
			}
			else if(!CBData.reading_xml && v.matches("AP|TR")) {
				//AP -> custos 01, TR -> custos 02
				if(v.equals("AP"))	{
					this.setColValue("custos", nRow, "01");		on_update("custos", nRow, "01");
				}
				if(v.equals("TR"))	{
					this.setColValue("custos", nRow, "02");		on_update("custos", nRow, "02");
				}
			}
		}


		//coprom_d -> coprom
		if(colname.equals("coprom_d")) {
			String coprom = "";
			if(v.length()>0)
				coprom = CTabelas.Empresas.lookup(1, v, 0);
			this.setColValue("coprom", nRow, coprom);
		}
		//coprom -> coprom_d
		if(colname.equals("coprom")) {
			String coprom_d = "";
			if(v.length()>0)
				coprom_d = CTabelas.Empresas.lookup(0, v, 1);
			this.setColValue("coprom_d", nRow, coprom_d);
		}

		//pme_d -> pme
		if(colname.equals("pme_d")) {
			String pme = "";
			if(v.length()>0)
				pme = CTabelas.PME.lookup(1, v, 0);
			this.setColValue("pme", nRow, pme);
		}
		//pme -> pme_d
		if(colname.equals("pme")) {
			String pme_d = "";
			if(v.length()>0)
				pme_d = CTabelas.PME.lookup(0, v, 1);
			this.setColValue("pme_d", nRow, pme_d);
		}

		//dados do projecto
		if(!CBData.reading_xml && !CBData.clear_pg)
			calc_dados_projecto();

		// Repaint so values written by setColValue, including cells of other rows renumbered
		// above, appear at once.
		handler.j.repaint();
	}


	@Override
	String on_xml(String tag,int row, String v)
	{
		String s = "";
		//Combos: label unico: (*_d)
		if(tag.equals("classe"))
			s += _lib.xml_encode("classe_d", getColValue("classe_d", row));
		if(tag.equals("snc"))
			s += _lib.xml_encode("snc_d", getColValue("snc_d", row));
		if(tag.equals("tipologia"))
			s += _lib.xml_encode("tipologia_d", getColValue("tipologia_d", row));
		if(tag.equals("mercado"))
			s += _lib.xml_encode("mercado_d", getColValue("mercado_d", row));
		if(tag.equals("custos"))
			s += _lib.xml_encode("custos_d", getColValue("custos_d", row));
		if(tag.equals("coprom"))
			s += _lib.xml_encode("coprom_d", getColValue("coprom_d", row));
		if(tag.equals("pme"))
			s += _lib.xml_encode("pme_d", getColValue("pme_d", row));

		return s;
	}


	//dados do projecto
	void calc_dados_projecto()
	{
		// The per-year sums below are written into Finan rows, so nothing is done until Finan has
		// been built.
		if(!CBData.Finan.started) return;

		// Rounded totals are kept both as formatted strings in CBData and in DadosProjecto.
		// validar later reads DadosProjecto "elegivel" for the minimum-investment rule, so it
		// depends on this method having run.
		double inv = _lib.round(getSum("investimento"));
			CBData.investimento = _lib.to_string(inv);
			CBData.DadosProjecto.getByName("investimento").setStringValue(""+inv);
		double eleg = _lib.round(getSum("elegivel"));
			CBData.elegivel = _lib.to_string(eleg);
			CBData.DadosProjecto.getByName("elegivel").setStringValue(""+eleg);

		// ano_cand must be empty or numeric; parseInt throws on anything else.
		String ano_cand = CBData.Params.getByName("ano_cand").getStringValue();
		if(ano_cand.length()>0) {
			// Finan rows h(20) and h(21) receive investment and eligible sums per year.
			int row_inv  = CBData.Finan.h(20);
			int row_eleg = CBData.Finan.h(21);
			int ano = Integer.parseInt(ano_cand);

			// Columns hold one year each, starting at column 2: column 2 is ano-1, column 3 is
			// ano, and so on up to column 8 for ano+5. Each sum is filtered by the year string
			// passed to getSum.
			String inv_1 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano-1))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[2] = inv_1;
			String eleg_1 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano-1))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[2] = eleg_1;

			String inv0 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[3] = inv0;
			String eleg0 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[3] = eleg0;

			String inv1 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+1))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[4] = inv1;
			String eleg1 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+1))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[4] = eleg1;

			String inv2 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+2))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[5] = inv2;
			String eleg2 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+2))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[5] = eleg2;

			String inv3 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+3))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[6] = inv3;
			String eleg3 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+3))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[6] = eleg3;

			String inv4 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+4))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[7] = inv4;
			String eleg4 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+4))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[7] = eleg4;

			String inv5 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+5))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[8] = inv5;
			String eleg5 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+5))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[8] = eleg5;

			// The key "reg_especial" must be present in hconfig, or the equals call throws. A
			// value of "1" extends the row to column 10 (ano+7).
			if(((String)CParseConfig.hconfig.get("reg_especial")).equals("1")) {
			String inv6 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+6))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[9] = inv6;
			String eleg6 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+6))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[9] = eleg6;

				String inv7 = _lib.to_string(_lib.round(getSum("investimento",Integer.toString(ano+7))));
				((String[]) CBData.Finan.dados.elementAt(row_inv))[10] = inv7;
			String eleg7 = _lib.to_string(_lib.round(getSum("elegivel",Integer.toString(ano+7))));
				((String[]) CBData.Finan.dados.elementAt(row_eleg))[10] = eleg7;
			}
			// Tells Finan that both rows changed, so it can update whatever depends on them.
			CBData.Finan.on_update("val_p1", row_inv, "");
			CBData.Finan.on_update("val_p1", row_eleg, "");

			//% internacional
			double internac = 0;
			for(int i=0; i<this.dados.size(); i++) {
				if(this.getColValue("tipologia", i).equals("10"))
					internac += _lib.to_double(this.getColValue("investimento", i));
			}
			double perc_internac = (internac / inv * 100);
				CBData.perc_internac = _lib.to_string(perc_internac);

			boolean year_out = false;
			for(int i=0; i<this.dados.size(); i++) {
				if(this.getColValue("calendario", i).length() != 7)
					continue;
				int ano_qi = Integer.parseInt(this.getColValue("calendario", i).substring(0, 4));
				if(ano_qi < ano-1 || ano_qi > ano+1) {
					year_out = true;
					break;
				}
			}
		}
	}


	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();
		//Recolha de warnings/erros de validação
		if(err_list==null)
			err_list = new CHValid_Grp(this, "Quadro de Investimentos");


		//lista vazia (obrigatório incluir valores)
		if(this.isEmpty())
			err_list.add_msg(new CHValid_Msg("q_invest", "Lista vazia"));


		boolean custos_pessoal = false;

		String aviso = (String)CParseConfig.hconfig.get("aviso");
		String aviso_ids[] = aviso.split("_");

		// Dates are expected as "aaaa-mm-dd". The first 7 characters give "aaaa-mm", which sorts
		// correctly as a string against the calendario values.
		String data_i = CBData.DadosProjecto.getByName("dt_inicio").v;
		String data_f = CBData.DadosProjecto.getByName("dt_fim").v;
		String calend_i = data_i.length()>0? data_i.substring(0, 7) : "";//ano-mês
		String ano_i = data_i.length()>0? data_i.substring(0, 4) : "";//ano
		String ano_f = data_f.length()>0? data_f.substring(0, 4) : "";//ano


		//Verificar Linhas
		for(int i=0; i<this.dados.size(); i++) {
			//se campo selecionado/visivel: verificar se está vazio
			StringBuffer mask = new StringBuffer("R-RR-RRR-R---R-R-R-R----");

			//se "Classificação das Despesas" em {311|312|313|321|322|331|332|333|340}
			//	então obriga "Mercado"
			String classe = this.getColValue("classe", i);
			// These expense classes make mercado_d (index 11) required. It is otherwise unchecked.
			if(classe.matches("311|312|313|321|322|331|332|333|340"))
				mask.setCharAt( this.getColIndex("mercado_d"), 'R');

			//se "Imputação de Custos" = {01|04} então "Empresas envolvidas" = "Não Preenche"
			//se "Imputação de Custos" = 03 então "Empresas envolvidas" obrigatório
			String custos = this.getColValue("custos", i);
			// Custos "01" or "04" marks pme_d with N, which goes with the "Não Preenche" message
			// below. Custos "03" makes pme_d required, and other values leave it unchecked.
			if(custos.equals("01") || custos.equals("04"))
				mask.setCharAt( this.getColIndex("pme_d"), 'N');
			else if(custos.equals("03"))
				mask.setCharAt( this.getColIndex("pme_d"), 'R');



			// Each returned error is turned into one message, using the first text for missing
			// cells and the second for cells that should be empty.
			TabError e[] = this.isIncompletAll(i, mask.toString());
			for(int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o", "Linha %L: %T - Neste Caso Não Preenche")));


			//CALENDARIZAÇÃO
			//A - ANO-MÊS - anterior a data início projecto
			String calend = this.getColValue("calendario", i);
			// calendario must begin with four digits when not empty, since its year is parsed.
			if(calend.length()>0) {
				String ano_calend = calend.substring(0, 4);
				if(calend_i.length()>0) {
					//Exceção - anterior a Data Início -1 ano
					if(getColValue("excepcao", i).equals("S")) {
						if(Integer.parseInt(ano_calend) < Integer.parseInt(ano_i)-1) {
							err_list.add_msg(new CHValid_Msg(
								"calendario",
							    "Linha "+(i+1)+": Calendarização Ano-Mês - ano anterior a "+(Integer.parseInt(ano_i)-1)+" (Ano de Início do Projeto - 1)"
							));
						}
					}
					//Normal - anterior a Data Início
					else if(calend.compareTo(calend_i)<0) {
						err_list.add_msg(new CHValid_Msg(
							"calendario",
						    "Linha "+(i+1)+": Calendarização Ano-Mês - anterior a "+data_i+" (Data de Início do Projeto)"
						));
					}
				}
				//B - ANO-MÊS - posterior a data fim projecto
				if(!(data_f.length()<=0) && !(data_f.substring(0, 7).compareTo(calend)>=0))
					err_list.add_msg(new CHValid_Msg(
						"calendario",
					    "Linha "+(i+1)+": Calendarização Ano-Mês - posterior à Data de Fim do Projeto ("+data_f+")"
					));

			}
			//ELEGIVEL não pode ser superior ao Investimento
			double inv = _lib.to_double(((String[]) CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("investimento")]);
			double eleg = _lib.to_double(((String[]) CBData.QInv.dados.elementAt(i))[CBData.QInv.getColIndex("elegivel")]);
			// Compared after rounding, so equal amounts and tiny floating differences pass.
			if(_lib.round(eleg)>_lib.round(inv))
				err_list.add_msg(new CHValid_Msg(
					"elegivel",
				    "Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"
				));
			//Aviso Projetos com Despesas Elegíveis Classificadas como 'Despesas não elegíveis'
			if(eleg>0.0 && this.getColValue("classe", i).equals("999"))
				err_list.add_msg(new CHValid_Msg(
					"calendario", 'W',
					"Linha "+(i+1)+": despesa classificada como 'Despesas não elegíveis' com valor Elegível > 0"
				));


			//Selecção Tipologia Invest: 'Dados do Projecto'
			//Tipologia Inválida: Tipo Ação
			String tip = this.getColValue("tipologia", i);
			boolean tip_selected = false;
			boolean tip_different = false;
			// The tipologia must be a row in CBData.Tipologia with select "S". A code not found
			// there also counts as not selected.
			if(!tip.equals("")) {
				for(int tipIdx=0; tipIdx<CBData.Tipologia.dados.size(); tipIdx++) {
					if(tip.equals(CBData.Tipologia.getColValue("tipologia", tipIdx))) {
						if(CBData.Tipologia.getColValue("select", tipIdx).equals("S"))
							tip_selected = true;
						break;
					}
				}

				//accao preenchida e diferente de AP/TR
				String accao = this.getColValue("accao", i);
				// For a fair action found in CBData.Feiras, the expected tipologia is derived as
				// in on_update, and any other value is flagged. An action missing from Feiras is
				// not checked.
				if(accao.length()>0 && !accao.equals("AP") && !accao.equals("TR")) {
					for(int feiraIdx=0; feiraIdx<CBData.Feiras.dados.size(); feiraIdx++) {
						if(accao.equals(CBData.Feiras.getColValue("accao", feiraIdx))) {
							String tipo = CTabelas.Feiras.lookup(0, accao, 2);
							String tipologia = "";
							if(tipo.length()>0)
								tipologia = CTabelas.TipoAccao.lookup(0, tipo, 2);
							if(!tip.equals(tipologia))
								tip_different = true;
							break;
						}
					}
				}
			}
			else {
				//tipologia vazia: não validar
				tip_selected = true;
			}

			if(!tip_selected)
				err_list.add_msg(new CHValid_Msg(
					"tipologia",
					"Linha "+(i+1)+": Tipologia de Investimento não selecionada na página de Dados do Projeto"
				));
			if(tip_different)
				err_list.add_msg(new CHValid_Msg(
					"tipologia",
					"Linha "+(i+1)+": Tipologia de Investimento selecionada inválida para o Tipo da Ação"
				));


			//AMBITO: número de empresas promotoras vs copromotor
			if(CBData.Params.getByName("ambito").v.equals("1")) {
				String empresa = this.getColValue("coprom", i);
				if(!empresa.equals("") && !empresa.equals("1"))
					err_list.add_msg(new CHValid_Msg(
						"classe",
						"Linha "+(i+1)+": Copromotor inválido para o Nº de Entidades Promotoras selecionado"
					));
			}

			//verificar se inclui custos com o pessoal
			if(this.getColValue("classe", i).equals("718"))
				custos_pessoal = true;
		}


		//Obrigatório incluir custos com pessoal
		if(!custos_pessoal)
			if(CBData.QuadrosTecn_Conj.started)
				if(!CBData.QuadrosTecn_Conj.isEmpty())
					err_list.add_msg(new CHValid_Msg(
						"classe",
						"Obrigatório incluir custos com pessoal"
					));

		//Projetos com investimentos localizados nas regiões de Lisboa e Algarve
			String aviso_n_deve_lx_alg = "Nos termos do Aviso de Abertura, os projetos com investimentos localizados nas regiões de Lisboa ou Algarve, o promotor deverá apresentar uma candidatura autónoma para os investimentos localizados nessas regiões.";
			String aviso_n_deve_alg = "Nos projetos com investimentos localizados na região do Algarve o promotor deve apresentar candidatura autónoma para os investimentos localizados nessa região.";
			String aviso_n_pode_lisboa = "Nos termos do Aviso de Abertura, o projeto não deverá incluir investimentos localizados na região NUTS II Lisboa.";

		// A
		if(CParseConfig.hconfig.get("nuts_invest")!=null) {
	    	if((((String)CParseConfig.hconfig.get("nuts_invest")).equals("n_deve_lx_alg")) && (
				(_lib.to_double(CBData.nuts_ii_lisboa) > 0 && _lib.to_double(CBData.nuts_ii_lisboa) != 100) ||
				(_lib.to_double(CBData.nuts_ii_algarve) > 0 && _lib.to_double(CBData.nuts_ii_algarve) != 100)
			)) {
				err_list.add_msg(new CHValid_Msg(
					"concelho", 'W',
					aviso_n_deve_lx_alg
				));
			}

			// B
			if((((String)CParseConfig.hconfig.get("nuts_invest")).equals("n_deve_alg")) && (
					_lib.to_double(CBData.nuts_ii_algarve) > 0 && _lib.to_double(CBData.nuts_ii_algarve) != 100
				)) {
					err_list.add_msg(new CHValid_Msg(
						"concelho", 'W',
						aviso_n_deve_alg
					));
			}

			// C
			if((((String)CParseConfig.hconfig.get("nuts_invest")).equals("n_pode_lisboa")) && (
					_lib.to_double(CBData.nuts_ii_lisboa) > 0
				)) {
					err_list.add_msg(new CHValid_Msg(
						"concelho", 'W',
						aviso_n_pode_lisboa
					));
			}
		}

		//QI investimento total elegivel >= 25 milhoes
		//obrigatório em projectos  regime especial
		double cofin = _lib.to_double(CBData.DadosProjecto.getByName("elegivel").v);
		if(!this.isEmpty() && ((String)CParseConfig.hconfig.get("reg_especial")).equals("1"))
			if(cofin < 25000000)
				err_list.add_msg(new CHValid_Msg(
					"investimento",
					"O total do investimento elegível deve corresponder a uma despesa mínima de 25 milhões de euros"
				));

		return err_list;
	}//validar

}
