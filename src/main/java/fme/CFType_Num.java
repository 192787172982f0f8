package fme;

// Tipo numerico: teclas aceites enquanto se escreve um numero
class CFType_Num {
    boolean acceptKey(char c) {
        // Each key is checked alone. The position of the sign and separators is only checked by
        // CFLib.validar.
        return Character.isDigit(c) || c == ',' || c == '.' || c == '-';
    }
}
