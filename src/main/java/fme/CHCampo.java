package fme;

// Um campo de um registo (CBRegisto): v e o valor guardado, "" quando vazio
abstract class CHCampo {
    String tag = "";
    String v = "";
    CBRegisto reg;
    boolean a_mostrar = false;     // true enquanto o valor e posto no componente (nao notifica)

    boolean isEmpty() {
        return v.length() == 0;
    }

    String getStringValue() {
        return v;
    }

    // guarda e mostra o valor, sem notificar o registo
    void setStringValue(String s) {
        v = s == null ? "" : s;
        a_mostrar = true;
        // While the flag is set, listeners fired by mostrar hit vldOnline and return. Showing a
        // value therefore never notifies the record, and finally clears the flag even on an
        // exception.
        try { mostrar(); } finally { a_mostrar = false; }
    }

    void setValue(String s) {
        setStringValue(s);
    }

    double valueAsDouble() {
        return _lib.to_double(v);
    }

    void clear() {
        setStringValue("");
    }

    // le o valor do componente (validado); devolve true se mudou
    boolean extract() {
        String s = ler();
        // On invalid input, the last valid value is put back in the component and no change is
        // reported.
        if (s == null) { setStringValue(v); return false; }    // invalido: repoe o valor anterior
        boolean mudou = !s.equals(v);
        v = s;
        return mudou;
    }

    // valida o que esta no componente e notifica o registo
    void vldOnline() {
        // Ignores events caused by setStringValue itself.
        if (a_mostrar) return;
        if (extract() && reg != null) reg.on_update(tag);
    }

    abstract String ler();

    // componente do campo (para ir ao campo de uma mensagem de validacao)
    abstract java.awt.Component comp();

    abstract void mostrar();
}
