/*
 * Reference table of external entities, rebuilt from the rows of CBData.EntExt. refresh fills
 * data_table with [n_ordem, designação] pairs, skipping rows without a number. It then, when the
 * coordinating-team block is started and has its combo, refills that combo with a blank item
 * followed by each entity number. cCol and dCol mark column 0 as the code and column 1 as the
 * description.
 */
package fme;

class CEntExt extends CTabela
{
	CEntExt()
	{
		name = "EntExt";
		cCol = 0;
		dCol = 1;
	}

	//-------------------------------------------------------------------
	// Entidades externas numeradas: [n_ordem, designação]
	//-------------------------------------------------------------------
	void refresh()
	{
		data_table.clear();

		for (int i=0;i<CBData.EntExt.dados.size();i++)
		{
			String n_ordem = CBData.EntExt.getColValue("n_ordem",i);
			// Rows with an empty n_ordem are left out, so they never appear in the combo.
			if (n_ordem.length()>0)
			{
				String [] d = new String [2];
				d[0]=  n_ordem;
				d[1]=  CBData.EntExt.getColValue("design",i);
				data_table.add(d);
			}
		}

		//------------------------------------------------------------------------
		// Repovoa o combo da entidade na Equipa Coordenadora (guarda o nº da entidade)
		//------------------------------------------------------------------------
		if (CBData.EquipaCoord.started && CBData.EquipaCoord.cboEntExt != null)
		{
			CBData.EquipaCoord.cboEntExt.removeAllItems();
			// The leading empty item lets the user choose no entity.
			CBData.EquipaCoord.cboEntExt.addItem("");
			for (int i=0;i<data_table.size();i++)
				CBData.EquipaCoord.cboEntExt.addItem(((String [])data_table.elementAt(i))[0]);
		}
	}
}
