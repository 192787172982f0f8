package fme;

import java.util.Vector;

// tabela filtrada sobre uma tabela base
class CTabelaF3 extends CTabela
{
	CTabela base;

	CTabelaF3(CTabela _base)
	{
		base = _base;
		name = base.name + "F3";

		titles = base.titles; 		//String []
		data_table = base.data_table;		//Vector
		cCol = base.cCol;
		dCol = base.dCol;
	}

	public void clear_filter()
	{
		data_table = base.data_table;
	}

	public void clear_combo()
	{
		data_table = new Vector();
	}

	//filtra a tabela base Localizacao integral e constroi dummy object Vector
	public boolean set_filter(String nuts_ii)
	{

		// Column 2 holds the NUT II code.
		data_table = new Vector();

		for ( int i=0;i < base.data_table.size();i++)
		{
			String [] item = (String[])base.data_table.elementAt(i);
			//index: 0-codigo 1-design 2-NUT_II

			if ( nuts_ii.length()<=0 || item[2].matches(nuts_ii))
				data_table.addElement(item);
		}

		return true;
	}

}
