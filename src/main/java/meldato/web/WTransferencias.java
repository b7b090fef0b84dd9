package meldato.web;

import java.util.Hashtable;

/**
	Metodos para llamar los servicios disponibles de Transferencias
*/
public class WTransferencias{
/**
	Metodo que devuelve los lotes de transferencias disponibles para un usuario en el modulo de transferencias
	@param usuario identificador del usuario
	@return Hashtable con k=ID del lote y value=Naturaleza del lote
*/
public static Hashtable consultaLotesUsuario(String usuario){
	// usuario is not read: every call returns the same two fixed lots.
	Hashtable lotes = new Hashtable(11,3);
	lotes.put("11111","Proveedores");
	lotes.put("22222","Nomina");	
	return lotes;	
}
}
