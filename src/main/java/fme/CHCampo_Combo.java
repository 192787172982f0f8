/*
 * Binds a JComboBox to a field whose stored value is a code from a CTabela, while the combo itself
 * shows descriptions. ler maps the selected description back to its code through the table, and
 * mostrar selects the description of the stored code. Every selection event runs vldOnline, which
 * ignores the events raised while mostrar is setting the combo.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

// Combo ligada a uma tabela de referencia: v = codigo do item escolhido
class CHCampo_Combo extends CHCampo {
    JComboBox jcomp;
    CTabela tabela;

    CHCampo_Combo(String tag, String tabela, JComboBox c, CBRegisto reg) {
        // Resolves the reference table by name through CTabelas.
        this(tag, CTabelas.get(tabela), c, reg);
    }

    CHCampo_Combo(String tag, CTabela tabela, JComboBox c, CBRegisto reg) {
        this.tag = tag;
        this.tabela = tabela;
        this.jcomp = c;
        this.reg = reg;
        // The combo is filled before the listener is added, so filling it raises no updates.
        tabela._populateComboBox(c);
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { vldOnline(); }
        });
    }

    java.awt.Component comp() {
        return jcomp;
    }

    String ler() {
        Object o = jcomp.getSelectedItem();
        if (o == null || o.toString().length() == 0) return "";
        return tabela.lookup(tabela.dCol, o.toString(), tabela.cCol);
    }

    void mostrar() {
        // An empty value selects the first item, or nothing when the combo has no items.
        if (v.length() == 0) jcomp.setSelectedIndex(jcomp.getItemCount() > 0 ? 0 : -1);
        else jcomp.setSelectedItem(tabela.getDesign(v));
    }
}
