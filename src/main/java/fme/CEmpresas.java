/*
 * Combo source listing companies. refresh lists the promoter as code "1" first, then each
 * CBData.ListaCoop row with a non-empty n_ordem, shown as "n_ordem - nome". It then refills the
 * company combos of CBData.QInv and CBData.QuadrosTecn_Conj when they are started and present.
 * Both _populateComboBox overrides keep the last combo filled in j.
 */
package fme;

import javax.swing.JComboBox;

class CEmpresas extends CTabela
{
	JComboBox j;

	CEmpresas()
	{
		// Starts with one blank row until refresh runs.
		name = "Empresas";
		cCol = 0;
		dCol = 1;
		String [] d = new String [2];
	    d[0]=  "" ;d[1]=  "" ;
	    data_table.add(d);

	    j=null;
	}

  	@Override
	public boolean _populateComboBox(JComboBox cbo, int cCol)
  	{
  		int n = data_table.size();
		int m = this.dCol;
		this.j = cbo;

		// The code column is forced to 0, whatever cCol is passed.
		return super._populateComboBox(cbo, 0);
	}

  	@Override
	public boolean _populateComboBox(JComboBox cbo)
	{
	 	this.j = cbo;
  		return super._populateComboBox(cbo);
	}

	//-------------------------------------------------------------------
	void refresh()
	{
		data_table.clear();
   		data_table.removeAllElements();

		String [] d = new String [2];
	    d[0]=  "" ;d[1]=  "" ;

		// Rows without n_ordem are skipped. Example: rows with n_ordem "2" and "3" give entries "2
		// - " and "3 - " followed by each row's nome.
		for (int i=0;i<CBData.ListaCoop.dados.size();i++)
		{
			String n_empresa = CBData.ListaCoop.getColValue("n_ordem",i);
			if ( n_empresa.length()>0)
			{
				d = new String [2];
			    d[0]=  n_empresa;
			    d[1]= CBData.ListaCoop.getColValue("n_ordem",i) + " - " + CBData.ListaCoop.getColValue("nome",i);
			    if (i>=data_table.size()) data_table.add(d);
				else
				{
					((String [])data_table.elementAt(i))[0] = d[0];
					((String [])data_table.elementAt(i))[1] = d[1];
				}
			}
		}

		d = new String [2];
		d[0]=  "1";
		d[1]=  "1" + " - " + CBData.Promotor.getByName("nome").v;
		// The promoter goes in front with code "1" only after the list rows are built.
		data_table.insertElementAt(d,0);

		//------------------------------------------------------------------------
		// Repovoa os combos nos Investimentos se iniciados
		//------------------------------------------------------------------------
		if (CBData.QInv.started && CBData.QInv.cboEmpresas != null)
		{
			// Each combo is cleared and gets a leading blank item, then one description per table
			// row, so combo item i+1 matches table row i.
			CBData.QInv.cboEmpresas.removeAllItems();
			CBData.QInv.cboEmpresas.addItem("");
			for (int i=0;i<data_table.size();i++)
			{
				String []item = (String [])data_table.elementAt(i);
				CBData.QInv.cboEmpresas.addItem(item[1]);
			}
		}

		//------------------------------------------------------------------------
		// Repovoa os combos nos Quadros Técnicos se iniciados
		//------------------------------------------------------------------------
		if (CBData.QuadrosTecn_Conj.started && CBData.QuadrosTecn_Conj.cboEmpresas != null)
		{

			// Same refill for the technical tables' company combo.
			CBData.QuadrosTecn_Conj.cboEmpresas.removeAllItems();
			CBData.QuadrosTecn_Conj.cboEmpresas.addItem("");
			for (int i=0;i<data_table.size();i++)
			{
				String []item = (String [])data_table.elementAt(i);
				CBData.QuadrosTecn_Conj.cboEmpresas.addItem(item[1]);
			}

		}

		return;
	}

}
