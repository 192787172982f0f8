/*
 * Turns a SAX stream of a saved form into calls on the form's data blocks. path holds the open
 * elements, as in "/fme/PME/n". Each direct child of <fme> is matched to a block through
 * CBData.getHandler, and deeper elements may switch to a sub-block through getHandler(path).
 * handlers and paths are pushed together and popped together. CBData.reading_xml is true only
 * between startDocument and endDocument.
 */
package fme;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// Leitura de um formulario em XML (<fme><bloco>...</bloco>...</fme>) para os blocos do CBData
class CParse extends DefaultHandler {
    String path = "";
    Vector handlers = new Vector();   // bloco que trata cada sub-arvore
    Vector paths = new Vector();      // elemento onde cada bloco comecou
    StringBuffer texto = new StringBuffer();
    /**
     * Set by every start and cleared by every end, so only an element with no child element inside
     * it counts as a leaf and gets its text passed on.
     */
    boolean folha = false;

    XMLDataHandler atual() {
        return handlers.size() == 0 ? null : (XMLDataHandler) handlers.lastElement();
    }

    public void startDocument() {
        CBData.reading_xml = true;
    }

    public void endDocument() {
        CBData.reading_xml = false;
    }

    public void startElement(String uri, String localName, String qName, Attributes atts) {
        path += "/" + qName;
        texto.setLength(0);
        folha = true;
        if (path.equals("/fme")) {
            if (atts.getValue("versao") != null) CBData.vs_old = atts.getValue("versao");
            return;
        }
        XMLDataHandler h = atual();
        // With no block open, only direct children of /fme are looked up; other elements outside a
        // block get no xmlBegin and no value.
        XMLDataHandler sub = h == null ? (path.equals("/fme/" + qName) ? CBData.getHandler(qName) : null) : h.getHandler(path);
        if (sub != null) {
            handlers.add(sub);
            paths.add(path);
            h = sub;
        }
        if (h != null) h.xmlBegin(path);
    }

    public void characters(char[] ch, int start, int length) {
        texto.append(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName) {
        XMLDataHandler h = atual();
        // Example: in <fme><PME><n>1</n></PME></fme>, closing n gives xmlValue("/fme/PME/n", "n",
        // "1"), and closing PME matches the path that pushed it, so the block is popped.
        if (h != null && !path.equals(paths.lastElement())) {
            if (folha) h.xmlValue(path, qName, texto.toString());
        } else if (h != null) {
            handlers.removeElementAt(handlers.size() - 1);
            paths.removeElementAt(paths.size() - 1);
        }
        folha = false;
        path = path.substring(0, path.lastIndexOf('/'));
    }
}
