package meldato.web;

import java.util.Hashtable;
import java.util.Vector;

import meldato.pswitch.SESocket;

/**
	Metodos para llamar servicios de consulta a bancomex
*/
public class WServiciosBancomex{
/**
	Metodo que permite obtener las tasas de cambio de el banco mex de hoy.
	@return Hashtable con k los tipos de cambio hoy con su valor.
*/
public static Hashtable tomarTasasCambio(){
	Hashtable candidato = new Hashtable(10,2);
	// Fields in the request frame are separated by '|'.
	String trama="1|0";

	Hashtable datos = SESocket.transaccion("0355",trama);
	if (datos!=null){
		String  respuesta = (String)datos.get("RESPONSECODE");
		String  autorizacion =(String)datos.get("AUTHCODE");
		String  tramaResp = (String)datos.get("TRAMARESPUESTA");	
		// Only response code "00" fills the table. Any other code, or a null reply, returns the
		// table empty.
		if (respuesta.equals("00")){	
			// The reply is a set of units split by '^', each with fields split by '|'. The first
			// field is the key and the second the value. Each unit needs at least two fields, and
			// a repeated key keeps the last value.
			Vector  resultado = WManipularString.separadores(tramaResp,"^","|");
			for (int i=0;i<resultado.size();i++){
				Vector  candidatos =(Vector)resultado.get(i);
				candidato.put(candidatos.get(0),candidatos.get(1));
			}		
		}
	}
	return candidato;	
}

/**
	Metodo que permite obtener la taza de cambio de una moneda x a moneda Y.
	@param origen Identificador del tipo de moneda origen
	@param destino Identificador del tipo de moneda destino
	@return String con el tipo  de cambio actual entre las 2 monedas.
*/
public static String tomarCambio(String origen,String destino){
	String  respuesta,autorizacion,tramaResp;
	String  candidato=null;
	String  trama=origen+"|"+destino;
	Hashtable datos = SESocket.transaccion("0356",trama);
	if (datos!=null){
		respuesta = (String)datos.get("RESPONSECODE");
		autorizacion =(String)datos.get("AUTHCODE");
		tramaResp =  (String)datos.get("TRAMARESPUESTA");	
		// Returns the raw response frame unparsed, or null unless the code is "00".
		if (respuesta.equals("00")){	
			candidato=tramaResp;
		}
	}
	return candidato;	
}

}
