/*
 * Validates and normalizes the text of fields and cells by validator code. numerico groups the
 * numeric codes by their prefix. validar trims the text, parses numbers written with either ',' or
 * '.', applies the sign, zero, integer and percentage limits, and returns canonical text. The
 * other codes are checked with patterns, a NIF check digit or strict date parsing. Callers treat
 * null as invalid and "" as empty.
 */
package fme;

// Validadores dos campos e colunas: o valor guardado e o texto canonico (numeros com '.', datas aaaa-mm-dd)
class CFLib {
    static final String VLD_INT = "INT";                 // inteiro > 0
    static final String VLD_NUM_0 = "NUM_0";             // inteiro >= 0
    static final String VLD_VALOR = "VALOR";             // valor, 2 decimais, > 0
    static final String VLD_VALOR_0 = "VALOR_0";         // valor, 2 decimais, >= 0
    static final String VLD_VALOR_S = "VALOR_S";         // valor com sinal, diferente de 0
    static final String VLD_VALOR_S0 = "VALOR_S0";       // valor com sinal
    static final String VLD_PERC = "PERC";               // percentagem ]0,100]
    static final String VLD_PERC_0 = "PERC_0";           // percentagem [0,100]
    static final String VLD_NIF = "NIF";
    static final String VLD_EMAIL = "EMAIL";
    static final String VLD_COD_POSTAL = "COD_POSTAL";
    static final String VLD_DATA = "DATA";
    static final String VLD_ANO_MES = "ANO_MES";

    static boolean numerico(String vld) {
        return vld != null && (vld.startsWith("INT") || vld.startsWith("NUM") || vld.startsWith("VALOR") || vld.startsWith("PERC"));
    }

    // devolve o valor canonico, "" se vazio, ou null se invalido
    static String validar(String vld, String s) {
        if (s == null) return "";
        s = s.trim();
        // Empty text, or a null validator, accepts the trimmed text unchanged.
        if (s.length() == 0 || vld == null) return s;
        if (numerico(vld)) {
            String n = s.replace(" ", "");
            // When a comma is present, dots are taken as thousands separators, so "1.234,5"
            // becomes "1234.5". Without a comma, "1234.5" is parsed as is.
            if (n.indexOf(',') >= 0) n = n.replace(".", "").replace(',', '.');
            double d;
            try { d = Double.parseDouble(n); } catch (NumberFormatException e) { return null; }
            boolean inteiro = vld.startsWith("INT") || vld.startsWith("NUM");
            // INT and NUM codes reject fractions, so "2.5" gives null.
            if (inteiro && d != Math.floor(d)) return null;
            // Only the codes ending in "S" or "S0" (VALOR_S, VALOR_S0) allow negatives.
            if (!vld.endsWith("S") && !vld.endsWith("S0") && d < 0) return null;
            if (vld.startsWith("PERC") && d > 100) return null;
            // Codes ending in "0" (NUM_0, VALOR_0, PERC_0, VALOR_S0) accept zero. INT, VALOR, PERC
            // and VALOR_S reject it.
            if (!vld.endsWith("0") && d == 0) return null;
            return _lib.to_string(_lib.round(d));
        }
        if (vld.equals(VLD_NIF)) return nif_ok(s) ? s : null;
        if (vld.equals(VLD_EMAIL)) return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? s : null;
        if (vld.equals(VLD_COD_POSTAL)) return s.matches("\\d{4}-\\d{3}") ? s : null;
        if (vld.equals(VLD_DATA)) return data_ok(s, "yyyy-MM-dd") ? s : null;
        if (vld.equals(VLD_ANO_MES)) return data_ok(s, "yyyy-MM") ? s : null;
        return s;
    }

    // NIF/NIPC portugues: 9 digitos com digito de controlo (modulo 11)
    static boolean nif_ok(String s) {
        // The first digit must be 1-9 and exactly nine digits must follow from it.
        if (!s.matches("[1-9]\\d{8}")) return false;
        int soma = 0;
        for (int i = 0; i < 8; i++) soma += (s.charAt(i) - '0') * (9 - i);
        int c = 11 - soma % 11;
        // The first eight digits are weighted 9 down to 2. For 12345678 the sum is 156, and 156
        // mod 11 is 2, so the check digit is 11 - 2 = 9 and "123456789" passes. Results of 10 or
        // 11 become 0.
        if (c >= 10) c = 0;
        return c == s.charAt(8) - '0';
    }

    static boolean data_ok(String s, String fmt) {
        // The length check rejects one-digit months or days and any trailing characters, which
        // parse alone would accept.
        if (s.length() != fmt.length()) return false;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(fmt);
        // Non-lenient parsing rejects month 13 or a day past the month's end instead of rolling it
        // over.
        f.setLenient(false);
        try { f.parse(s); return true; } catch (java.text.ParseException e) { return false; }
    }
}
