package fme;

import java.awt.print.Printable;
import java.util.HashMap;

// Contrato comum de todas as paginas do formulario
interface Pagina_Base extends Printable {
    void set_params(String tag, HashMap params);
    void print_page();
    void clear_page();
    /**
     * A page may return null, and listar skips it.
     */
    CHValid_Grp validar_pg();
}
