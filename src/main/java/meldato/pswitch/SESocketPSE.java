/*
 * Keeps one shared ESocketWeb connection, configured from a fixed cfg file and rebuilt on demand,
 * and runs each request on it through an SESocketMain worker. Each public static call takes the
 * socket, starts the worker on a new thread with an operation code and the fixed acquiring id, and
 * polls every 125 ms until the thread ends. It then returns the worker's res field. Callers block
 * for the whole exchange, and this loop has no timeout of its own.
 */
package meldato.pswitch;

import java.util.Hashtable;

import postilion.esocketweb.ESocketWeb;

import meldato.web.WGeneral;

public class SESocketPSE {
	/**
	 * Shared by all callers; it is set back to null whenever initialization fails, so tomarSocket
	 * tries again.
	 */
	private static ESocketWeb esock= null;
	private static String acquiring= "00000000001";
	
	public void init() {
		inicializar();
	}
	
	/**
	 * Rebuilds the connection from scratch; any exception from initialize or connect leaves esock
	 * null.
	 */
	private static void inicializar() {
		try {
			esock= null;
			esock = new ESocketWeb();
			esock.initialize( "c:\\ArchivosPortal\\esocketwebConsultaProductos.cfg");
			esock.connect();
			WGeneral.log( "Inicializo conexion a ESocketWeb NEW Consulta productos");
		} catch ( Exception e) {
			esock= null;
			WGeneral.log( "Problemas conexion a ESocketWeb NEW Consulta productos");
		}
	}

	// Retorna un socket conectado al switch
	private static synchronized ESocketWeb tomarSocket() {
		// Retries inicializar with no pause until a connection is up; because the method is
		// synchronized, other callers wait here meanwhile.
		while( esock==null || (!esock.isConnected() ))  {
			inicializar();
		}
		return esock;
	}

	// Envia una peticion de seguridad al switch
	public static Hashtable seguridad( String transactionId, String trama) {
		Hashtable res= null;
		ESocketWeb socket= null;
		socket= tomarSocket();
		// Operation code 1 selects the security request inside SESocketMain; the codes used in
		// this class are 1, 2, 3, 4 and 6.
		SESocketMain main = new SESocketMain( socket, transactionId, trama, 1, acquiring);
		Thread thread= new Thread( main);
		thread.start();
		// Polls every 125 ms until the worker finishes; interruptions are ignored, so the wait
		// always lasts until the thread ends.
		while( thread.isAlive() ) {
			try {
				Thread.sleep( 125L);
			} catch (Exception e) {
			}
		}
		// Por si acaso, bajar thread
		thread.stop();		
		res= main.res;
		return res;
	}
	
	// Envia una transaccion cualquiera.
	public static Hashtable transaccion( String transactionId, String trama) {
		Hashtable res= null;
		ESocketWeb socket= null;
		socket= tomarSocket();
		SESocketMain main = new SESocketMain( socket, transactionId, trama, 2, acquiring);
		Thread thread= new Thread( main);
		thread.start();
		while( thread.isAlive() ) {
			try {
				Thread.sleep( 125L);
			} catch (Exception e) {
			}
		}
		// Por si acaso, bajar thread
		thread.stop();		
		res= main.res;
		return res;
	}

	public static Hashtable transaccionPSP( String sesion, String numFactura, String codConvenio) {
		Hashtable res= null;
		ESocketWeb socket= null;
		socket= tomarSocket();
		SESocketMain main = new SESocketMain( socket, sesion, numFactura, codConvenio, 3, acquiring);
		Thread thread= new Thread( main);
		thread.start();
		while( thread.isAlive() ) {
			try {
				Thread.sleep( 125L);
			} catch (Exception e) {
			}
		}
		// Por si acaso, bajar thread
		thread.stop();		
		res= main.res;
		return res;
	}

	public static Hashtable pagoPSPhoenix( String sesion, String numFactura, String codConvenio) {
		Hashtable res= null;
		ESocketWeb socket= null;
		socket= tomarSocket();
		// Here codConvenio comes after the operation code 4, which selects a different
		// SESocketMain constructor than the one transaccionPSP uses.
		SESocketMain main = new SESocketMain( socket, sesion, numFactura, 4, codConvenio, acquiring);
		Thread thread= new Thread( main);
		thread.start();
		while( thread.isAlive() ) {
			try {
				Thread.sleep( 125L);
			} catch (Exception e) {
			}
		}
		// Por si acaso, bajar thread
		thread.stop();		
		res= main.res;
		return res;
	}
	
	public static Hashtable nodoTransferencias( String transactionId, String trama, String cliente, String monto) {
		Hashtable res= null;
		ESocketWeb socket= null;
		socket= tomarSocket();
		// Operation code 6 carries monto, the acquiring id and cliente for the transfer request.
		SESocketMain main = new SESocketMain( socket, transactionId, trama, 6, monto, acquiring, cliente);
		Thread thread= new Thread( main);
		thread.start();
		while( thread.isAlive() ) {
			try {
				Thread.sleep( 125L);
			} catch (Exception e) {
			}
		}
		// Por si acaso, bajar thread
		thread.stop();		
		res= main.res;
		return res;
	}
	
	public static void main(String args[] ) {
		// The instance is not needed: transaccion is static and tomarSocket connects lazily on
		// first use.
		new SESocketPSE();
		Hashtable res= transaccion( "0902",  "087|LEA|FIN|0|4225");
		System.out.println(" respuesta "+ (String) res.get( "RESPONSECODE"));
		System.out.println(" trama\t"+            (String) res.get( "TRAMARESPUESTA"));

		System.out.println("\nFin ");
	}
	
	/**
	 * Returns "arriba" if the connection was already up, "arranco" if a reconnect attempt made
	 * here succeeded, and a failure text otherwise.
	 */
	public static String estaConectado() {
		if( esock!=null && esock.isConnected()) {
		   return "arriba";
		} else {
		   inicializar();	
		   if( esock!=null && esock.isConnected()) {
			 return "arranco";
		   }
		}
		return "Falla en conexion a Switch";
	}
}
