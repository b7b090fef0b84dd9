/*
 * Stores seven strings. Each null or empty argument becomes "-" and then every value is trimmed,
 * so no field is null after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosSolicitudesEtapa implements Serializable
{
	public String etapa;
	public String interno;
	public String dia;
	public String hora;
	public String minutos;
	public String actividad;
	public String secuencia;
	
	public DatosSolicitudesEtapa( 
		String etapaIn, 
		String internoIn, 
		String diaIn, 
		String horaIn,
		String minutosIn,
		String actividadIn,
		String secuenciaIn	)
	{
		etapa = etapaIn;
		interno = internoIn;
		dia = diaIn;
		hora = horaIn;
		minutos = minutosIn;
		actividad = actividadIn;
		secuencia = secuenciaIn;
		
		// The empty check runs before trimming. A blank argument such as "  " therefore passes it
		// and ends as "" rather than "-".
		if (etapa == null || etapa.equals(""))
			etapa = "-";
		if (interno == null || interno.equals(""))
			interno = "-";
		if (dia == null || dia.equals(""))
			dia = "-";
		if (hora == null || hora.equals(""))
			hora = "-";
		if (minutos == null || minutos.equals(""))
			minutos = "-";
		if (actividad == null || actividad.equals(""))
			actividad = "-";
		if (secuencia == null || secuencia.equals(""))
			secuencia = "-";
		
		// Every field is non-null by this point, so none of these trim calls can throw a
		// NullPointerException.
		etapa = etapa.trim();
		interno = interno.trim();
		dia = dia.trim();
		hora = hora.trim();
		minutos = minutos.trim();
		actividad = actividad.trim();
		secuencia = secuencia.trim();
		
	}
}
