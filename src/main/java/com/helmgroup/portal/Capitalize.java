package com.helmgroup.portal;

/**
 * Pone en mayuscula la primera letra de un texto, el resto queda como esta.
 */
public class Capitalize {
	public static String CapInit(String texto) {
		if (texto == null || texto.length() == 0) {
			return texto;
		}
		return texto.substring(0, 1).toUpperCase() + texto.substring(1);
	}
}
