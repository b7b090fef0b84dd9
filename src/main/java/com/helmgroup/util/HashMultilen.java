package com.helmgroup.util;

import java.util.Hashtable;

/**
 * Etiquetas multilenguaje de una pagina. Cuando la tabla no tiene el texto de una etiqueta
 * devuelve la etiqueta misma, que es su texto en español.
 */
public class HashMultilen {
	private Hashtable etiquetas;

	public HashMultilen(Hashtable etiquetas) {
		this.etiquetas = etiquetas;
	}

	public String get(String llave) {
		Object valor = etiquetas.get(llave);
		return valor == null ? llave : valor.toString();
	}
}
