package meldato.encapsulado;

import java.io.Serializable;

/**
 * Holds one service entry for a user type. Every value, including orden and es_visible, is stored
 * exactly as passed. Nothing is trimmed or defaulted, so any field may be null.
 */
public class DatosServiciosUsuario implements Serializable 
{
	public String codigo_servicio;
	public String cod_proceso;
	public String nombre_proceso;
	public String orden;
	public String es_visible;
	public String codigo_tipo_usu;
	public String url;
	public String imagen;
	public String aplicaAdmon;
	
	/**
	 * Se invoca al constructor cuando se quieran crear objetos nuevos con informacion previa 
	 * @param codigo_servicioIn Codigo del Servicio
	 * @param cod_procesoIn Codigo del proceso 
	 * @param nombre_procesoIn Nombre del proceso
	 * @param ordenIn Orden 
	 * @param es_visibleIn Es visible ?
	 * @param codigo_tipo_usuIn Codigo del tipo de usuario
	 * @param urlIn Direccion URL
	 * @param imagenIn Imagen
	 * @param aplicaAdmonIn Define si aplica al tipo de usuario administrador 
	 */
	public DatosServiciosUsuario( 
			String 	codigo_servicioIn,
			String 	cod_procesoIn,
			String 	nombre_procesoIn,
			String 	ordenIn,
			String 	es_visibleIn,
			String 	codigo_tipo_usuIn,
			String 	urlIn,
			String 	imagenIn,
			String 	aplicaAdmonIn	)
	{
		codigo_servicio = codigo_servicioIn ;
		cod_proceso = cod_procesoIn;
		nombre_proceso = nombre_procesoIn;
		orden = ordenIn;
		es_visible = es_visibleIn;
		codigo_tipo_usu = codigo_tipo_usuIn;
		url = urlIn;
		imagen = imagenIn;
		aplicaAdmon = aplicaAdmonIn;
	}
}
