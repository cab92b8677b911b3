package com.gartalia.utils;

/**
 * Estes validadores podem ser preciosos no evitamento de erros.
 *
 * methodName sempre vai começar com is para ficar facil assimilar o nome deste metodos
 * */
public class Validadores {

    /**
     * Accepts digits with an optional minus sign and decimal part; rejects "1.", ".5", "+1" and
     * exponents.
     */
    public static boolean isDouble(String valor){
        return valor.matches("-?\\d+(\\.\\d+)?");
    }
}
