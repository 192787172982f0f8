package fme;

// Tabela derivada das Empresas envolvidas (página PME): alimenta a coluna de empresas do Quadro de Investimentos
class CPME extends CTabela
{
	CPME()
	{
		name = "PME";
		// The code column is n_ordem; the designation column is "n_ordem - design".
		cCol = 0;
		dCol = 1;
	}

	//-------------------------------------------------------------------
	void refresh()
	{
		// Rebuilt from scratch on each refresh, so removed or renumbered companies do not linger.
		data_table.clear();

		for (int i=0;i<CBData.PME.dados.size();i++)
		{
			String n_ordem = CBData.PME.getColValue("n_ordem",i);
			// Rows without n_ordem, or empty rows, are left out, so only numbered companies can be
			// chosen.
			if (n_ordem.length()>0 && !CBData.PME.isRowEmpty(i))
			{
				String [] d = new String [2];
				d[0]=  n_ordem;
				d[1]=  n_ordem + " - " + CBData.PME.getColValue("design",i);
				data_table.add(d);
			}
		}

		//------------------------------------------------------------------------
		// Repovoa o combo nos Investimentos se iniciado
		//------------------------------------------------------------------------
		if (CBData.QInv != null && CBData.QInv.started && CBData.QInv.cboPME != null)
			_populateComboBox(CBData.QInv.cboPME);
	}
}
