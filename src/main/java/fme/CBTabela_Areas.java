/*
 * Builds the fixed six-row "Areas" table on the DescFisica page, with preset ids 01 to 06, preset
 * designations, and "m2" as the unit of every row. Only the fourth column, "area", carries the
 * CFLib.VLD_VALOR validator. When the page is missing, the constructor returns before any columns
 * or rows are set up. validar adds no checks on the table itself and hands the group to CBData.Emp
 * under a turismo and CAE condition.
 */
package fme;

class CBTabela_Areas extends CBTabela
{
	@Override
	public String getPagina(){return "DescFisica";}
	Frame_DescFisica	P09;

	CBTabela_Areas()
		{
		tag="Areas";
		P09=(Frame_DescFisica)(fmeApp.Paginas.getPage("DescFisica"));
		if (P09==null) return;
		started=true;

		cols=new CHTabColModel[4];
		cols[0]=new CHTabColModel("codigo",	"Id",			true, false, false, null);
		cols[1]=new CHTabColModel("design",	"Designação",	true, false, true, null);
		cols[2]=new CHTabColModel("unidade","Unidade",		false, false, true, null);
		cols[3]=new CHTabColModel("area",	"Área",			true, true, true, CFLib.VLD_VALOR);
		init_dados(6);
		init_handler( P09.getJTable_Areas() );
		P09.getJTable_Areas().addKeyListener(new TableKeyListener(this));
		// Columns 1 to 3 are then sized as fractions of this width; column 0 gets no width here.
		handler.width=P09.getJScrollPane_Areas().getWidth()-2;
		handler.set_col_text(1, 0.6505, null);
		handler.set_col_text(2, 0.15, "C");
		handler.set_col_text(3, 0.2, "R");

		// The code column is the key column, and its ids are filled in below.
		keyCol=0;
		((String[])dados.elementAt(0))[0]="01";
		((String[])dados.elementAt(1))[0]="02";
		((String[])dados.elementAt(2))[0]="03";
		((String[])dados.elementAt(3))[0]="04";
		((String[])dados.elementAt(4))[0]="05";
		((String[])dados.elementAt(5))[0]="06";
		((String[])dados.elementAt(0))[1]="Área do Terreno existente";
		((String[])dados.elementAt(1))[1]="Área do Terreno a adquirir";
		((String[])dados.elementAt(2))[1]="Área de Construção existente";
		((String[])dados.elementAt(3))[1]="Área de Construção a ampliar";
		((String[])dados.elementAt(4))[1]="Área Total de Construção";
		((String[])dados.elementAt(5))[1]="Área de Logradouro";
		// Every row gets the same unit, "m2".
		for (int i=0; i<dados.size(); i++) ((String[])dados.elementAt(i))[2]="m2";
		}
	
	CHValid_Grp validar(CHValid_Grp err_list)
		{
		if (err_list==null) err_list=new CHValid_Grp(this, "Áreas");
		// CBData.Emp.validar runs only when turismo is "1" and the CAE starts with none of 791,
		// 799 or 77110; otherwise the group is returned with nothing added.
		if (CBData.turismo.equals("1") &&
			!CBData.cae.startsWith("791") && !CBData.cae.startsWith("799") && !CBData.cae.startsWith("77110"))
			{CBData.Emp.validar(err_list);}
		return err_list;
		}
	}
