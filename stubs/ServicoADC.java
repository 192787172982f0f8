// SUBSTITUTO (stub): servico de importacao de dados de empresas por NIF (ADC) usado pelo fme.
// O servico real nao esta disponivel aqui; este responde ao mesmo pedido a partir de um ficheiro de
// empresas ficticias (stubs/empresas.xml). Arranque: java stubs/ServicoADC.java [porta] [ficheiro]
//
// Pedido: POST /acesso/formulario/atend-import-adc.php?NIF=<nif>&QDR=<quadro>  (ou QDR2=<quadro>)
// Resposta: <fme> com os elementos <quadro> da empresa com esse NIF; sem dados se o NIF nao existe.

import java.io.File;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpServer;

public class ServicoADC {
    public static void main(String[] args) throws Exception {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File ficheiro = new File(args.length > 1 ? args[1] : "stubs/empresas.xml");
        Document dados = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(ficheiro);
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        s.createContext("/acesso/formulario/atend-import-adc.php", ex -> {
            byte[] r;
            try {
                r = responder(dados, parametros(ex.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                r = "<fme/>".getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            ex.sendResponseHeaders(200, r.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(r);
            }
        });
        s.start();
        System.out.println("ServicoADC (substituto) em http://localhost:" + porta + "/");
    }

    static Map<String, String> parametros(String q) {
        Map<String, String> m = new HashMap<>();
        if (q != null)
            for (String p : q.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) m.put(p.substring(0, i), URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    // os elementos do quadro pedido (QDR ou QDR2) da empresa com o NIF pedido
    static String responder(Document dados, Map<String, String> q) throws Exception {
        String quadro = q.containsKey("QDR2") ? q.get("QDR2") : q.get("QDR");
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>");
        NodeList empresas = dados.getElementsByTagName("empresa");
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        for (int i = 0; i < empresas.getLength(); i++) {
            Element e = (Element) empresas.item(i);
            if (!e.getAttribute("nif").equals(q.get("NIF"))) continue;
            for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!n.getNodeName().equals(quadro)) continue;
                StringWriter w = new StringWriter();
                t.transform(new DOMSource(n), new StreamResult(w));
                out.append(w);
            }
        }
        return out.append("</fme>\n").toString();
    }
}
