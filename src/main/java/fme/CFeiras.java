/*
 * Combo source built from CBData.Feiras. refresh keeps each row with a non-empty accao, storing
 * its code, design, tipo and mercado. It then appends two fixed entries, "AP" and "TR", with empty
 * tipo and mercado.
 */
package fme;

import javax.swing.JComboBox;

class CFeiras extends CTabela
{
	CFeiras()
	{
		name = "Feiras";
		cCol = 0;
		dCol = 1;
	}

	@Override
	public boolean _populateComboBox(JComboBox cbo, int cCol)
	{
		// The code column is always 0.
		return super._populateComboBox(cbo, 0);
	}

	@Override
	public boolean _populateComboBox(JComboBox cbo)
	{
		return super._populateComboBox(cbo);
	}

	//-------------------------------------------------------------------
	void refresh()
	{
		data_table.clear();

		for (int i=0;i<CBData.Feiras.dados.size();i++)
		{
			String accao = CBData.Feiras.getColValue("accao",i);
			if ( accao.length()>0)
			{
				String [] d = new String [4];
				d[0]=  accao;
				d[1]=  CBData.Feiras.getColValue("design",i);
				d[2]=  CBData.Feiras.getColValue("tipo",i);
				d[3]=  CBData.Feiras.getColValue("mercado",i);
				data_table.add(d);
			}
		}

		String [] d;

		d = new String [4];
   		d[0]=  "AP";d[1]=  "AP";d[2]=  "";d[3]=  "";
    	data_table.add(d);

    	d = new String [4];
   		d[0]=  "TR";d[1]=  "TOC/ROC";d[2]=  "";d[3]=  "";
    	data_table.add(d);
	}
}
