/*
 * Plain text area field: the text is stored without validation. Each key release runs vldOnline,
 * so the record is told of every change while typing.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

// Area de texto: notifica o registo a cada tecla (contadores de caracteres)
class CHCampo_TextArea extends CHCampo {
    JTextArea jcomp;

    CHCampo_TextArea(String tag, JTextArea c, CBRegisto reg) {
        this.tag = tag;
        this.jcomp = c;
        this.reg = reg;
        c.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) { vldOnline(); }
        });
    }

    java.awt.Component comp() {
        return jcomp;
    }

    /**
     * With no validator, ler never returns null, so extract never restores an earlier value.
     */
    String ler() {
        return jcomp.getText();
    }

    void mostrar() {
        jcomp.setText(v);
    }
}
