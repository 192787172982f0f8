package fme;

// Uma mensagem de validacao: 'E' erro, 'W' aviso
class CHValid_Msg {
    static final String OBRIGATORIO = "Preenchimento obrigatório";
    String tag;
    /**
     * Defaults to error; only the (tag, type, msg) constructor sets another type.
     */
    char type = 'E';
    String msg;
    /**
     * -1 means the message is not tied to a table cell.
     */
    int row = -1, col = -1;

    CHValid_Msg(String tag, String msg) {
        this.tag = tag;
        this.msg = msg;
    }

    CHValid_Msg(String tag, char type, String msg) {
        this(tag, msg);
        this.type = type;
    }

    CHValid_Msg(String tag, String msg, int row, int col) {
        this(tag, msg);
        this.row = row;
        this.col = col;
    }

    // texto mostrado ao utilizador (%o por extenso)
    public String toString() {
        // The "%o" placeholder is expanded only at display time; msg itself keeps it.
        return msg.replace("%o", OBRIGATORIO);
    }
}
