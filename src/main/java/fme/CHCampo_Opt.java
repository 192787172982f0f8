/*
 * Exclusive option group built from check boxes: values[i] is the value of the i-th box added, and
 * v holds the chosen value or "". A click sets v through setStringValue, whose mostrar re-checks
 * the boxes so that only the box matching v stays selected, and then notifies the record. values
 * and comps are matched by position, so values must have an entry for every added box.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

// Grupo de caixas de escolha exclusiva: v = valor da caixa escolhida, "" se nenhuma (dummy)
class CHCampo_Opt extends CHCampo {
    String[] values = new String[0];
    Vector comps = new Vector();
    JCheckBox dummy;

    CHCampo_Opt(String tag) {
        this(tag, (CBRegisto) null);
    }

    CHCampo_Opt(String tag, CBRegisto reg) {
        this.tag = tag;
        this.reg = reg;
    }

    CHCampo_Opt(String tag, String[] values, CBRegisto reg) {
        this(tag, reg);
        this.values = values;
    }

    CHCampo_Opt(String tag, String value, CBRegisto reg, JCheckBox c) {
        this(tag, new String[]{value}, reg);
        addComponent(c);
    }

    void setOptions(String... values) {
        this.values = values;
    }

    void addComponent(final JCheckBox c) {
        comps.add(c);
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The clicked box's position in comps selects its value.
                String opcao = values[comps.indexOf(c)];
                // clicar na opcao ja escolhida desmarca-a
                if (!c.isSelected() || opcao.equals(v)) setStringValue("");
                else setStringValue(opcao);
                // Notifies on every click, even when v ends up unchanged.
                if (reg != null) reg.on_update(tag);
            }
        });
    }

    java.awt.Component comp() {
        // The first box is the target when a validation message jumps to this field; with no boxes
        // it returns null.
        return comps.size() > 0 ? (java.awt.Component) comps.elementAt(0) : null;
    }

    String ler() {
        for (int i = 0; i < comps.size(); i++)
            if (((JCheckBox) comps.elementAt(i)).isSelected()) return values[i];
        return "";
    }

    void mostrar() {
        boolean algum = false;
        for (int i = 0; i < comps.size(); i++) {
            boolean sel = values[i].equals(v);
            ((JCheckBox) comps.elementAt(i)).setSelected(sel);
            algum |= sel;
        }
        // When no box matches v, the dummy box is checked so the group shows no choice. dummy is
        // not in comps, so ler never reads it.
        if (!algum && dummy != null) dummy.setSelected(true);
    }
}
