/*
 * Number, text and XML helpers: parsing that falls back to zero, two-decimal rounding, canonical
 * number text, element encoding, and splitting of "N - Title" captions into a title and a page.
 */
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;

// Funcoes utilitarias
class _lib {
    static double round(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return d;
        // Rounding the shortest decimal text from Double.toString means 2.675 becomes 2.68, not
        // the 2.67 its binary value would give.
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static double to_double(String s) {
        if (s == null) return 0;
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    static int to_int(String s) {
        // The cast truncates toward zero: "7.9" gives 7, "-7.9" gives -7, and unparsable or null
        // text gives 0.
        return (int) to_double(s);
    }

    static int numUnNull(String s) {
        return to_int(s);
    }

    // texto canonico de um numero: sem agrupamento, '.' decimal, sem expoente, sem zeros a direita
    static String to_string(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) return "0";
        // For example, 1500.0 prints as 1500 rather than 1.5E+3, and 2.50 prints as 2.5.
        String s = new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    static String xml_encode(String tag, String v) {
        // Null or empty values become a self-closing element. '&' is replaced first so that the
        // entities added after it are not escaped again.
        if (v == null || v.length() == 0) return "<" + tag + "/>\n";
        v = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        return "<" + tag + ">" + v + "</" + tag + ">\n";
    }

    // caption "3 - Identificação do Promotor": titulo e pagina
    static String get_titulo(String caption) {
        // For "3 - Identificação do Promotor", get_titulo gives the text after the first " - " and
        // get_pagina gives "Página 3". Without a separator, the title is the whole caption and the
        // page is empty.
        int i = caption.indexOf(" - ");
        return i < 0 ? caption : caption.substring(i + 3);
    }

    static String get_pagina(String caption) {
        int i = caption.indexOf(" - ");
        return i < 0 ? "" : "Página " + caption.substring(0, i);
    }
}
