package meldato.pswitch;

import java.util.Hashtable;

import postilion.esocketweb.ESocketWeb;

import properties.AcquiringCodesProperties;

/**
 * <p>Clase de acceso al Socket de Mensaje Web<p>
 */

public class SESocket {
	
	private static final String [] acqGen = { AcquiringCodesProperties.getInstance().getPropertyValue("sesocket.tecno") };
	private static int cualAcqGen = 0;
	
	/**
	 * <p>
	 * Decide qué acquiring code se usará
	 * 
	 * @return código que se usará
	 */
	private static int sigAcqGen() {
		
		if( cualAcqGen < acqGen.length - 1 )
			cualAcqGen++;
		else
			cualAcqGen = 0;
		
		return cualAcqGen;
	}
	
	/**
	 * <p>
	 * Instancia un ESocket y usa el método de SESocketMain seguridad(); para
	 * obtener la respuesta de la transacción realizada con position
	 * </p>
	 *
	 * @param opCode Código de la operación
	 * @param dat Trama con información
	 *
	 * @return <code>Hashtable</code> con el código de respuesta (en caso de que
	 * 		   haya entrado allá a revisarse) y con el mensaje de respuesta.
	 */
	public static Hashtable seguridad( String opCode , String dat ) {
		
		Hashtable result = null;
	    Conexion c = new Conexion();
		ESocketWeb es = c.getEsock();
		SESocketMainP sp = new SESocketMainP();
		result = sp.seguridad(es, acqGen[sigAcqGen()], opCode, dat);
		return (result);
	}
	
	/**
	 * <p>
	 * Instancia un ESocket y usa el método de SESocketMain transaccion() para
	 * obtener la respuesta de la transacción realizada con position
	 * </p>
	 *
	 * @param opCode Código de la operación
	 * @param dat Trama con información
	 *
	 * @return <code>Hashtable</code> con el código de respuesta (en caso de que
	 * 		   haya entrado allá a revisarse) y con el mensaje de respuesta.
	 */
	public static Hashtable pagoTerceros( String opCode , String dat ) {
		
		Hashtable result = null;
		Conexion c = new Conexion();
		ESocketWeb es = c.getEsock();
		SESocketMainP sp = new SESocketMainP();
		result = sp.transaccion(es, acqGen[sigAcqGen()], opCode, dat);

		return (result);
		
	}
	
	/**
	 * <p>
	 * Instancia un ESocket y usa el método de SESocketMain transaccion() para
	 * obtener la respuesta de la transacción realizada con position
	 * </p>
	 *
	 * @param opCode Código de la operación
	 * @param dat Trama con información
	 *
	 * @return <code>Hashtable</code> con el código de respuesta (en caso de que
	 * 		   haya entrado allá a revisarse) y con el mensaje de respuesta.
	 */
	public static Hashtable transaccion( String opCode , String dat ) {
		
		Hashtable result = null;
		Conexion c = new Conexion();
		ESocketWeb es = c.getEsock();
		SESocketMainP sp = new SESocketMainP();
		result = sp.transaccion(es, acqGen[sigAcqGen()], opCode, dat);

		return (result);
		
	}
	
	/**
	 * <p>
	 * Instancia un ESocket y usa el método de SESocketMain transaccionPSP() para
	 * obtener la respuesta de la transacción realizada con position (UTILIZADO PARA PSP)
	 * </p>
	 * 
	 * @param opCode Código de la operación
	 * @param dat Trama con información
	 * @param idTransaccion Identificador de la transacción
	 * @return <code>Hashtable</code> con el código de respuesta (en caso de que
	 * 		   haya entrado allá a revisarse) y con el mensaje de respuesta.
	 */
	public static Hashtable transaccionPSP( String opCode , String dat , String idTransaccion) 
	{
		
		Hashtable result = null;
		Conexion c = new Conexion();
		ESocketWeb es = c.getEsock();
		SESocketMainP sp = new SESocketMainP();
		result = sp.transaccionPSP(es, acqGen[sigAcqGen()], opCode, dat , idTransaccion);

		return (result);
		
	}
	
	/**
	 * 
	 * <p>
	 * Instancia un ESocket y usa el método de SESocketMain nodoTransferencias();
	 *  para obtener la respuesta del nodo realizada con position
	 * </p>
	 * 
	 * @param opCode
	 * @param trama
	 * @param monto
	 * @param usuario
	 * @return
	 */
	public static Hashtable nodoTransferencias( String opCode , String trama, String monto, String usuario ) {
		
		Hashtable result = null;
		Conexion c = new Conexion();
		ESocketWeb es = c.getEsock();
		SESocketMainP sp = new SESocketMainP();
		result = sp.nodoTransferencias(es, acqGen[sigAcqGen()], opCode, trama, usuario, monto);

		return (result);
		
	}

	public static void main (String args[])
	{
		System.out.println("\nFin ");
	}
	

}
