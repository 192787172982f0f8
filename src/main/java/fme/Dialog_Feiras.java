package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

// Escolha de uma das ações da Lista de Ações (CTabelas.Feiras); devolve a designação escolhida ou null
class Dialog_Feiras
{
	static String showDialog()
	{
		Vector<String> accoes = new Vector<String>();
		for (int i=0; i<CTabelas.Feiras.data_table.size(); i++) {
			String [] d = (String []) CTabelas.Feiras.data_table.elementAt(i);
			// matches needs the whole code, so only exactly "AP" or "TR" is skipped, as are rows
			// without a designation.
			if (!d[0].matches("AP|TR") && d[1].length()>0) accoes.add(d[1]);
		}
		// With nothing to choose, a notice is shown instead of an empty chooser.
		if (accoes.isEmpty()) {
			JOptionPane.showMessageDialog(null, "A Lista de Ações não tem ações para escolher.", "Escolher Feira", JOptionPane.INFORMATION_MESSAGE);
			return null;
		}
		// Also returns null when the user cancels; the first action is preselected.
		return (String) JOptionPane.showInputDialog(null, "Ação:", "Escolher Feira",
			JOptionPane.QUESTION_MESSAGE, null, accoes.toArray(), accoes.firstElement());
	}
}
