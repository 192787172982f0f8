/*
 * Text field whose value passes through a CFLib validator. On focus loss or Enter, vldOnline calls
 * extract, which reads the text through ler. Invalid text beeps and yields null, so extract puts
 * the previous value back. mostrar writes the stored value into the field, in canonical form when
 * the validator is numeric.
 */
package fme;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

// Campo de texto com validador (CFLib.VLD_*)
class CHCampo_Text extends CHCampo {
    JTextField jcomp;
    String vld;

    CHCampo_Text(String tag, JTextField c, String vld) {
        this(tag, c, vld, null);
    }

    CHCampo_Text(String tag, JTextField c, String vld, CBRegisto reg) {
        this.tag = tag;
        this.jcomp = c;
        this.vld = vld;
        this.reg = reg;
        // The numeric key filter is attached only to formatted fields with a numeric validator.
        if (CFLib.numerico(vld) && c instanceof JFormattedTextField)
            c.addKeyListener(new NumKeyListener((JFormattedTextField) c));
        c.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) { vldOnline(); }
        });
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { vldOnline(); }
        });
    }

    java.awt.Component comp() {
        return jcomp;
    }

    String ler() {
        String s = CFLib.validar(vld, jcomp.getText());
        if (s == null) Toolkit.getDefaultToolkit().beep();
        return s;
    }

    void mostrar() {
        if (jcomp instanceof JFormattedTextField) ((JFormattedTextField) jcomp).setValue(null);
        // A numeric value is run through validar again so it shows as a typed entry would. If that
        // gives null, the raw v is shown.
        String s = CFLib.numerico(vld) ? CFLib.validar(vld, v) : null;   // numero como um valor escrito
        jcomp.setText(s == null ? v : s);
    }
}
