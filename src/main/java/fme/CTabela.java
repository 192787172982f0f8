package fme;

import java.util.Vector;

import javax.swing.JComboBox;

// tabela de referência: linhas String[] com coluna de código (cCol) e de designação (dCol)
class CTabela
{
	String name = "";
	String [] titles;
	Vector data_table = new Vector();
	/**
	 * Defaults: code in column 0, designation in column 1; subclasses may change them.
	 */
	int cCol = 0;
	int dCol = 1;

	// valor da coluna toCol da primeira linha cuja coluna fromCol é v ("" se não existe)
	String lookup(int fromCol, String v, int toCol)
	{
		for (int i=0;i<data_table.size();i++)
		{
			String [] item = (String[])data_table.elementAt(i);
			// The first match wins. Every row needs at least as many columns as the larger index.
			// An unknown or null v gives "".
			if (item[fromCol].equals(v)) return item[toCol];
		}
		return "";
	}

	String getDesign(String code)
	{
		return lookup(cCol, code, dCol);
	}

	// índice (base 0) da linha com o código dado, -1 se não existe
	int getIndexFromCode(String code)
	{
		for (int i=0;i<data_table.size();i++)
			if (((String[])data_table.elementAt(i))[cCol].equals(code)) return i;
		return -1;
	}

	// idx é o índice na combo (0 = item vazio)
	String getColFromIndex(int idx, int col)
	{
		// Shifted by one because item 0 is the empty entry added by populate: idx 1 gives row 0,
		// and 0 gives "".
		if (idx < 1 || idx > data_table.size()) return "";
		return ((String[])data_table.elementAt(idx-1))[col];
	}

	public boolean _populateComboBox(JComboBox cbo)
	{
		return _populateComboBox(cbo, dCol);
	}

	public boolean _populateComboBox(JComboBox cbo, int col)
	{
		return populate(cbo, col);
	}

	// item vazio seguido da coluna col de cada linha
	private boolean populate(JComboBox cbo, int col)
	{
		// Cleared first, so refilling a combo on each refresh does not duplicate items.
		cbo.removeAllItems();
		cbo.addItem("");
		for (int i=0;i<data_table.size();i++)
			cbo.addItem(((String[])data_table.elementAt(i))[col]);
		return true;
	}

	// tabelas derivadas dos dados do formulário
	void refresh() {}
}
