/*
 * Backs the project-type checklist on page Proj_1, with one row per entry of CTabelas.TipoProj and
 * a check column the user ticks. The constructor sizes the scroll pane to the row count, shifts
 * the page's other panels to fit, and then copies ids and descriptions into the rows. validar
 * requires at least one tick and warns for each ticked type that no investment row uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Rectangle;

class CBTabela_Tipologia extends CBTabela
{
	public String getPagina() { return "Proj_1"; }

	Frame_Proj_1 P;


	CBTabela_Tipologia()
	{
		P = (Frame_Proj_1) fmeApp.Paginas.getPage("Proj_1");
		// Without the page nothing is set up and started stays unset.
		if ( P == null) return;

		// inicializa variáveis globais do modelo/tabela
		started = true;
		tag = "Tipologia";
		force_xml = true;
		cols = new CHTabColModel [3];
		cols[0] = new CHTabColModel("tipologia","Tipologia (id)",true,false,false,null);
		cols[1] = new CHTabColModel("tipologia_d","Tipologia",false,false,true,null);
		cols[2] = new CHTabColModel("select","",true,true,true,null);
		cols[2].is_check = true;

		int n = CTabelas.TipoProj.data_table.size();
		init_dados(n);
		Rectangle r = P.getJScrollPane_Tipologia().getBounds();
		// Height is 18 pixels per row plus 4, and dif is the change from the old height. For 5
		// rows and an old height of 60, the pane becomes 94 and dif is 34.
		int dif = n*18-r.height+4;
		r.height = n*18+4;
		P.getJScrollPane_Tipologia().setBounds(r);
		// The project panel grows by dif and the panels below move down by dif, so they keep their
		// gap from the resized table.
		r = P.getJPanel_Projecto().getBounds(); r.height+=dif; P.getJPanel_Projecto().setBounds(r);
		r = P.getJPanel_Fundam().getBounds(); r.y+=dif; P.getJPanel_Fundam().setBounds(r);
		r = P.getJPanel_Calendar().getBounds(); r.y+=dif; P.getJPanel_Calendar().setBounds(r);
		r = P.getJPanel_Responsavel().getBounds(); r.y+=dif; P.getJPanel_Responsavel().setBounds(r);

		Dimension d = P.getSize();
		d.height+=dif;
		// P.h and the page's preferred height both take the extra dif pixels.
		P.h = d.height;
		P.setSize(P.getSize());
		P.setPreferredSize(d);
		P.repaint();
		//--------------------------------

		init_handler(P.getJTable_Tipologia());  // cria modelo, handler e table
		P.getJTable_Tipologia().addKeyListener(new TableKeyListener(this));

		handler.width = P.getJScrollPane_Tipologia().getWidth()-2;
		// Column 0, the id, is the key column.
		keyCol = 0;

		String [] item={"",""};

		// init_dados(n) created the same number of rows as the table has entries, so row i takes
		// the id and description of table entry i.
		for (int i=0;i<CTabelas.TipoProj.data_table.size();i++)
		{
			item = (String [])CTabelas.TipoProj.data_table.elementAt(i);
			((String [])dados.elementAt(i))[0] = item[0];
			((String [])dados.elementAt(i))[1] = item[1];
		}

		handler.set_col_text(1,0.90,null);
		handler.set_col_check(2,0.10);
	}


   	@Override
   	String on_xml(String tag, int row, String v)
   	{
   		String s="";
   		if ( tag.equals("tipologia")) s+= _lib.xml_encode("tipologia_d", this.getColValue("tipologia_d",row));
   		return s;
   	}

   	/**
   	 * Edits need no follow-up here.
   	 */
   	@Override
	void on_update(String tag,int nRow,String v) {}


  	//---------------------- validar ---------------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		if (err_list==null)   err_list = new CHValid_Grp(this,"Tipologia");

		boolean selected=false;

		String lista="";
		for (int i=0;i<dados.size();i++) // check tipologia com todos os quadros invest ?
		{
			if ( getColValue("select",i).equals("S"))
			{
				selected=true;

	   			// A ticked type with no matching tipologia in CBData.QInv gets only a warning
	   			// ('W').
	   			if (CBData.QInv.countIf("tipologia",getColValue("tipologia",i))==0)
	   			{
   					 // apenas aviso (W)
	   		         err_list.add_msg(new CHValid_Msg("q_invest",'W',getColValue("tipologia_d",i)+" - as tipologias selecionadas neste quadro devem ter reflexo nos investimentos introduzidos no quadro Classificação de Investimentos"));
	   			}
	   		}
		}

		// Added only when no row has "S" in select.
		if (! selected) err_list.add_msg(new CHValid_Msg("q_invest","Tipologia - %o"));

		return err_list;
	}

}
