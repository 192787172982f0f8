package fme;

// Tipo comum dos blocos de dados (registos e tabelas) na leitura/escrita do XML
interface XMLDataHandler {
    /**
     * Paths are complete, so the same tag under different parents can be told apart.
     */
    void xmlBegin(String path);                          // inicio de elemento (path completo)
    XMLDataHandler getHandler(String path);              // sub-bloco que trata o elemento, ou null
    void xmlValue(String path, String tag, String v);    // valor de um elemento folha
    String xmlPrint();                                   // conteudo do bloco (sem a tag do bloco)
    String xmlPrintEnd();                                // fecho do bloco
    String getPagina();                                  // pagina onde o bloco e mostrado
    void Clear();
}
