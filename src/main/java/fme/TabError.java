package fme;

// Erro de preenchimento de uma celula de tabela (R: em falta, N: nao deve ser preenchida)
class TabError {
    int row, col;
    char kind;
    String titulo;

    TabError(int row, int col, char kind, String titulo) {
        this.row = row;
        this.col = col;
        this.kind = kind;
        // Line breaks and the HTML wrappers are stripped so the title reads as one line inside a
        // message.
        this.titulo = titulo == null ? "" : titulo.replace("\n", " ").replace("<br>", " ").replace("<html>", "")
                .replace("</html>", "").replace("<div align='center'>", "").replace("</div>", "");
    }

    String msg(String fmt) {
        // %L is the 1-based row, so row 0 prints "1".
        return fmt.replace("%L", "" + (row + 1)).replace("%T", titulo);
    }

    String msg(String fmt, String fmt_n) {
        return msg(kind == 'N' ? fmt_n : fmt);
    }
}
