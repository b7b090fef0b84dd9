package meldato.pswitch;

import postilion.esocketweb.ESocketWeb;

import properties.AcquiringCodesProperties;

import meldato.web.WGeneral;

/**
 * <p>Conexion al switch compartida por todos los llamados de SESocket.</p>
 * El ESocketWeb se crea, se inicializa con el archivo cfg que nombra la llave
 * "archivoESocketWeb" de las propiedades de la aplicacion y se conecta en el primer uso.
 */
public class Conexion {
	private static String archivoCfg;
	private static ESocketWeb esock= null;
	static {
		try {
			archivoCfg= AcquiringCodesProperties.appProperties.getProperty("archivoESocketWeb");
		} catch (Exception ex) {
			WGeneral.log("Error Inicializando la clase Conexion: " +ex.getMessage());
		}
	}

	/**
	 * Devuelve el socket compartido; si no esta conectado intenta conectarlo una vez.
	 */
	public ESocketWeb getEsock() {
		synchronized (Conexion.class) {
			if( esock==null || !esock.isConnected()) {
				try {
					esock= new ESocketWeb();
					esock.initialize( archivoCfg);
					esock.connect();
				} catch ( Exception e) {
					WGeneral.log( "Problemas conexion a ESocketWeb " +e);
				}
			}
			return esock;
		}
	}
}
