/*
 * Base for register blocks: a list of CHCampo fields bound to a page, with hooks (on_update,
 * on_xml, after_open, validar) that subclasses override. Writing first pulls the current component
 * values with extract, then encodes each field. Reading sets a field by tag and calls on_update,
 * so loading and clearing trigger the same reactions as an edit.
 */
package fme;

import java.util.Vector;

// Bloco de campos simples (registo), gravado como <tag><campo>valor</campo>...</tag>
abstract class CBRegisto implements XMLDataHandler {
    String tag = "";
    boolean started = false;
    Vector Campos = new Vector();

    public String getPagina() {
        return tag;
    }

    CHCampo getByName(String n) {
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            // The first field with that tag wins; null when absent, which xmlValue uses to ignore
            // unknown tags.
            if (c.tag.equals(n)) return c;
        }
        return null;
    }

    // chamado depois de cada alteracao de um campo
    void on_update(String tag) {
    }

    // XML extra escrito a seguir ao campo (descricoes)
    String on_xml(String tag) {
        return "";
    }

    void after_open() {
    }

    CHValid_Grp validar(CHValid_Grp err) {
        return err;
    }

    // le os ultimos valores dos componentes
    void extract() {
        for (int i = 0; i < Campos.size(); i++) ((CHCampo) Campos.elementAt(i)).extract();
    }

    boolean isEmpty() {
        // True when there are no fields at all.
        for (int i = 0; i < Campos.size(); i++) if (!((CHCampo) Campos.elementAt(i)).isEmpty()) return false;
        return true;
    }

    public void Clear() {
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            c.clear();
            // on_update runs after each field is cleared, so listeners such as tables bound to a
            // date see the blank value.
            on_update(c.tag);
        }
    }

    public String xmlPrint() {
        extract();
        String s = "";
        for (int i = 0; i < Campos.size(); i++) {
            CHCampo c = (CHCampo) Campos.elementAt(i);
            s += _lib.xml_encode(c.tag, c.v) + on_xml(c.tag);
        }
        return s;
    }

    public String xmlPrintEnd() {
        return "</" + tag + ">";
    }

    public void xmlBegin(String path) {
    }

    public XMLDataHandler getHandler(String path) {
        return null;
    }

    public void xmlValue(String path, String t, String v) {
        CHCampo c = getByName(t);
        if (c == null) return;
        c.setStringValue(v);
        on_update(t);
    }
}
