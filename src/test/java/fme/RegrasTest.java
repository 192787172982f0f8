/*
 * Checks the rules the form rests on: field validators that return canonical text or null, row
 * masks that tell missing cells from forbidden ones, and numbers written without exponent.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

// Regras em que os trabalhos assentam: validadores, mascaras de tabela, numeros canonicos
public class RegrasTest {

    @Test
    public void validadoresDevolvemOValorCanonicoOuNull() {
        // Dot groups thousands, comma marks decimals and the trailing zero is dropped: 1.234,50
        // gives 1234.5.
        assertEquals("1234.5", CFLib.validar(CFLib.VLD_VALOR, "1.234,50"));
        // VLD_VALOR rejects zero, VLD_VALOR_0 accepts zero but not negatives, VLD_VALOR_S0 accepts
        // a sign.
        assertNull(CFLib.validar(CFLib.VLD_VALOR, "0"));
        assertEquals("0", CFLib.validar(CFLib.VLD_VALOR_0, "0"));
        assertEquals("-12", CFLib.validar(CFLib.VLD_VALOR_S0, "-12"));
        assertNull(CFLib.validar(CFLib.VLD_VALOR_0, "-12"));
        assertNull(CFLib.validar(CFLib.VLD_PERC, "100.01"));
        assertNull(CFLib.validar(CFLib.VLD_INT, "2.5"));
        assertEquals("500000000", CFLib.validar(CFLib.VLD_NIF, "500000000"));
        assertNull(CFLib.validar(CFLib.VLD_NIF, "500000001"));
        assertNull(CFLib.validar(CFLib.VLD_DATA, "2020-02-30"));
        assertEquals("2020-02", CFLib.validar(CFLib.VLD_ANO_MES, "2020-02"));
        assertNull(CFLib.validar(CFLib.VLD_COD_POSTAL, "1000"));
        // A blank email gives an empty string, not null.
        assertEquals("", CFLib.validar(CFLib.VLD_EMAIL, " "));
    }

    @Test
    public void numerosCanonicosSemExpoente() {
        assertEquals("25000000", _lib.to_string(2.5E7));
        assertEquals(25000000.0, _lib.to_double("2.5E7"), 0);
        assertEquals(0.0, _lib.to_double("abc"), 0);
    }

    @Test
    public void mascaraDeLinhaDistingueEmFaltaDeProibido() {
        CBTabela t = new CBTabela() { };
        t.cols = new CHTabColModel[]{
            new CHTabColModel("a", "Coluna<br>A", true, true, true, null),
            new CHTabColModel("b", "B", true, true, true, null)};
        t.init_dados(2);
        ((String[]) t.dados.elementAt(1))[1] = "x";
        // Mask RN has one letter per column; a fully empty row passes.
        assertNull(t.isIncompletAll(0, "RN"));             // linha vazia e valida
        TabError[] e = t.isIncompletAll(1, "RN");
        assertEquals(2, e.length);
        // Column A is empty under R, so its error uses the first template: %L becomes 2, %T the
        // title with <br> as a space, and %o stays.
        assertEquals("Linha 2: Coluna A - %o", e[0].msg("Linha %L: %T - %o", "proibido"));
        // Column B is filled under N, so its error takes the second text.
        assertEquals("proibido", e[1].msg("em falta", "proibido"));
    }
}
