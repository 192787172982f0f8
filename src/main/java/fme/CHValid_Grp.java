package fme;

import java.util.Vector;

// Grupo de mensagens de validacao (pagina -> bloco -> mensagens)
class CHValid_Grp {
    String titulo;
    XMLDataHandler owner;
    Vector msgs = new Vector();
    Vector grps = new Vector();

    CHValid_Grp(String titulo) {
        this.titulo = titulo;
    }

    CHValid_Grp(XMLDataHandler owner, String titulo) {
        this(titulo);
        this.owner = owner;
    }

    void add_msg(CHValid_Msg m) {
        msgs.add(m);
    }

    void add_grp(CHValid_Grp g) {
        // A null group is ignored, so a caller may pass a block's validation result without
        // checking it first.
        if (g != null) grps.add(g);
    }

    // numero de mensagens do tipo dado ('E' ou 'W'), sub-grupos incluidos
    int count(char type) {
        int n = 0;
        for (int i = 0; i < msgs.size(); i++) if (((CHValid_Msg) msgs.elementAt(i)).type == type) n++;
        // Recurses, so messages in nested groups at any depth are counted too.
        for (int i = 0; i < grps.size(); i++) n += ((CHValid_Grp) grps.elementAt(i)).count(type);
        return n;
    }
}
