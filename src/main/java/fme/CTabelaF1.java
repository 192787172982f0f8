/*
 * Filtered view over a base table, starting with the base's titles, code and description columns
 * and row vector. set_filter swaps in a new vector of the base rows whose column nfCol equals key,
 * and set_filter2 keeps those matching the regex keys. Kept rows are the same arrays as in the
 * base. clear_filter restores the base vector, and clear_combo leaves no rows.
 */
package fme;

import java.util.Vector;

class CTabelaF1 extends CTabela
{
	CTabela base;

	CTabelaF1(CTabela _base)
	{
		base = _base;
		name = base.name + "F1";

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


	public boolean set_filter(int nfCol,String key)
	{
		data_table = new Vector();


		for ( int i=0;i < base.data_table.size();i++)
		{
			String [] item = (String[])base.data_table.elementAt(i);
			if ( item[nfCol].equals(key)) data_table.addElement(item);
		}

		return true;
	}

	public boolean set_filter2(int nfCol,String keys)
	{
		data_table = new Vector();

		for ( int i=0;i < base.data_table.size();i++)
		{
			String [] item = (String[])base.data_table.elementAt(i);
			if ( item[nfCol].matches(keys)) data_table.addElement(item);
		}

		return true;
	}


}
