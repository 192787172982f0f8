/*
 * load reads the config.xml resource with SAX. Each config element becomes a name to value entry
 * in hconfig. Each pagina element is appended as {tag, classe, caption, params}. Both collections
 * are emptied first, so calling load again replaces the previous contents.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// Leitura do ficheiro de configuracao (config.xml): parametros e lista de paginas
class CParseConfig extends DefaultHandler {
    static HashMap hconfig = new HashMap();
    static Vector paginas = new Vector();   // Object[]{tag, classe, caption, HashMap params}

    static void load() throws Exception {
        hconfig.clear();
        paginas.clear();
        InputStream in = CParseConfig.class.getResourceAsStream("/fme/config.xml");
        SAXParserFactory.newInstance().newSAXParser().parse(in, new CParseConfig());
        in.close();
    }

    public void startElement(String uri, String localName, String qName, Attributes a) {
        if (qName.equals("config")) hconfig.put(a.getValue("nome"), a.getValue("valor"));
        if (qName.equals("pagina"))
            paginas.add(new Object[]{a.getValue("tag"), a.getValue("classe"), a.getValue("caption"), new HashMap()});
        // A param goes into the params map of the most recent pagina, so it must come after at
        // least one pagina element.
        if (qName.equals("param"))
            ((HashMap) ((Object[]) paginas.lastElement())[3]).put(a.getValue("nome"), a.getValue("valor"));
    }
}
