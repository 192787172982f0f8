package fme;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

// Pedido POST ao servidor de importacao de dados; a resposta XML e devolvida como DOM
class Http {
	String url;

	Http(String url) {
		this.url = url;
	}

	// devolve null em caso de falha (os chamadores nao tratam excecoes verificadas)
	org.w3c.dom.Document doPostRequestDoc(String body) {
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(url).openConnection();
			// A server that does not connect or answer within 5 s also yields null.
			c.setConnectTimeout(5000);
			c.setReadTimeout(5000);
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream o = c.getOutputStream()) {
				o.write(body.getBytes("UTF-8"));
			}
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// Any response with a DOCTYPE is rejected, so no DTD or external entity is loaded;
			// such a response returns null.
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			try (InputStream in = c.getInputStream()) {
				return f.newDocumentBuilder().parse(in);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (c != null) c.disconnect();
		}
	}
}
