package meldato.web;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

/**
 * Clase para el manejo de las fechas
 */
 public class WManipularFecha {
	
 	/**
 	  Obtiene la fecha del Sistema
 	  @param sep Separador para la fecha. si es "" entonces devolveria: 09122000 ppor ejemplo
 	  @return fecha La fecha del sistema con el separador/formato indicado , la hora es opcional. Ej. 09/12/2000 16:23
 	  */  
 	public static String fecDMY(String sep,boolean hora){
 		// Reads the clock once through fecs(), so the date and time fields all come from the same
 		// instant. Example: fecDMY("/", true) gives "09/12/2000 16:23", and with sep "" the date
 		// part is "09122000".
 		String [] fec= fecs();
 		String fecha = fec[0]+sep+fec[1]+sep+fec[2];
 		if (hora){
 			fecha+=" "+fec[3]+":"+fec[4];		
 		}
 		return fecha;
 	}
 	/**
 	  Obtiene la fecha del Sistema
 	  @param sep Separador para la fecha. si es "" entonces devolveria: 09122000 ppor ejemplo
 	  @return fecha La fecha del sistema con el separador/formato indicado , la hora es opcional en formato 12 horas con zona. Ej. 09/12/2000 04:23 PM (COT)
 	  */  
 	public static String fecDMY12(String sep,boolean hora){
 		SimpleDateFormat formato;
 		java.util.Date fecha;		
		String fec="";
		// sep goes into the SimpleDateFormat pattern unchanged, so a letter in it is read as a
		// pattern letter. An unknown letter makes the constructor throw, and the method then
		// returns "".
		String formatoFecha = "dd"+sep+"MM"+sep+"yyyy";
		if (hora){
			// hh is the 01-12 hour, a is the AM/PM marker and zzz is the short zone name. Marker
			// and zone text follow the default locale and time zone.
			formatoFecha+=" hh:mm a (zzz)";
		}			
 		try{
    			formato = new SimpleDateFormat (formatoFecha) ;   		
    			fecha = new java.util.Date();
    			fec = formato.format(fecha) ;
		}catch(Exception e){
		}    
    		return fec;
 	}
 	/**
 	  Obtiene la fecha del Sistema
 	  @param sep Separador para la fecha. si es "" entonces devolveria: 20001209 ppor ejemplo
 	  @return fecha La fecha del sistema con el separador/formato indicado , la hora es opcional. Ej. 2000/12/09 16:23
 	  */
 	public static String fecYMD(String sep,boolean incluirHora){
 		String [] fec= fecs();
 		String fecha = fec[2]+sep+fec[1]+sep+fec[0];
 		if (incluirHora){
 			fecha+=" "+fec[3]+":"+fec[4];		
 		}
 		return fecha;
 	}
 	/**
 	  Obtiene la fecha del Sistema completa 
 	  @return fecha La fecha del sistema con el formato indicado Ej: 00/12/09 16:23:46:00546
 	  */
 	public static String fecYMDHMSM(){
 		String [] fec= fecs();
 		// substring(2) keeps the last two digits of a four-digit year, so 2000 becomes "00".
 		String fecha = fec[2].substring(2)+"/"+fec[1]+"/"+fec[0]+" "+fec[3]+":"+fec[4]+":"+fec[5]+":"+fec[6];		
 		return fecha;
 	}
 	/**
 	  Obtiene la fecha del Sistema completa sin separadores
 	  @return fecha La fecha del sistema con el formato indicado Ej: 00120916234600546
 	  */
 	public static String fecYMDHMSMPegado(){
 		String [] fec= fecs();
 		// Same fields as fecYMDHMSM with no separators. A four-digit year gives 17 characters: six
 		// two-digit fields plus five for milliseconds.
 		String fecha = fec[2].substring(2)+fec[1]+fec[0]+fec[3]+fec[4]+fec[5]+fec[6];		
 		return fecha;
 	}
 	/**
 	  Obtiene la fecha del Sistema como un array de enteros
 	  @return fecha La fecha del sistema con los siguientes datos en el array:<br>
 	  			0-dia del mes<br>1-mes<br>2-año<br>3-hora(formato 24)
 	  			<br>4-minutos<br>5-segundos<br>6-milisegundos<br>7-hora(formato12)
 	  			<br>8-AM/PM(0=AM; 1=PM;)<br>
 	  			9-Dia de semana(domingo 1- sabado 7)
 	  			10-Dia del año 365
 	  */	
 	public static int [] fec(){
 		int dia,mes,ano,hh,mm,ss,mili,ghh,gamPM,dsem,dayYear;		 		
 		// Uses the default time zone and locale. Every field below is read from this one Calendar,
 		// so the fields agree with each other.
 		Calendar calendario = Calendar.getInstance ();
 		calendario.setTime(new java.util.Date());
 		dia = calendario.get ( calendario.DATE);
 	 
 		// Calendar.MONTH is zero-based (January = 0), hence the +1 to give 1-12.
 		mes = ((calendario.get ( calendario.MONTH))+1);
 		ano = calendario.get ( calendario.YEAR );

 		hh = calendario.get ( calendario.HOUR_OF_DAY );
 		mm = calendario.get ( calendario.MINUTE);
 		ss = calendario.get ( calendario.SECOND );
 		mili= calendario.get ( calendario.MILLISECOND);
 		// HOUR is the 0-11 hour, so noon and midnight both give 0. AM_PM is 0 for AM and 1 for PM.
 		ghh = calendario.get ( calendario.HOUR);
 		gamPM = calendario.get ( calendario.AM_PM);
 		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7.
 		dsem = calendario.get ( calendario.DAY_OF_WEEK);
 		dayYear = calendario.get ( calendario.DAY_OF_YEAR);
       	int []lafecha = {dia,mes,ano,hh,mm,ss,mili,ghh,gamPM,dsem,dayYear};
 		return lafecha;			
 	}
 	/**
 	  Obtiene la fecha del Sistema como un array de cadenas
 	  @return fecha La fecha del sistema con los siguientes datos en el array:<br>
 	  			0-dia del mes(2 digitos)<br>1-mes(2 digitos)<br>2-año<br>3-hora(2 digitos)
 	  			<br>4-minutos(2 digitos)<br>5-segundos(2 digitos)<br>6-milisegundos(5 digitos)
 	  */	
 	public static String []  fecs(){
		// Only the first seven fields of fec() are turned into text.
		String [] fec = new String [7];
		int []  fecx = fec();
		// Day, month, hour, minute and second are left-padded to two digits. The year is copied
		// unpadded.
		if (fecx[0]<10){
			fec[0]= "0"+String.valueOf(fecx[0]);
		}else{
			fec[0]= String.valueOf(fecx[0]);	
		}
		if (fecx[1]<10){
			fec[1]= "0"+String.valueOf(fecx[1]);
		}else{
			fec[1]= String.valueOf(fecx[1]);	
		}
		fec[2]=String.valueOf(fecx[2]);
		if (fecx[3]<10){
			fec[3]= "0"+String.valueOf(fecx[3]);
		}else{
			fec[3]= String.valueOf(fecx[3]);	
		}
		if (fecx[4]<10){
			fec[4]= "0"+String.valueOf(fecx[4]);
		}else{
			fec[4]= String.valueOf(fecx[4]);	
		}
		if (fecx[5]<10){
			fec[5]= "0"+String.valueOf(fecx[5]);
		}else{
			fec[5]= String.valueOf(fecx[5]);	
		}
		// Milliseconds (0-999) are left-padded to five digits by taking as many zeros as are
		// missing, so 46 becomes "00046".
		String milis="00000";
		fec[6]=String.valueOf(fecx[6]);
		fec[6]=milis.substring(fec[6].length())+fec[6];
		return fec;
	}
	/**
 	  Obtiene el numero de dias entre dos fechas
 	  @param f1 fecha inicial
 	  @param f2 fecha final
 	  @return El total de dias entre dos fechas  
    */
	public static int cuantosDiasEntreFechas(String f1,String f2){
		Calendar f1C = Calendar.getInstance(); 
		Calendar f2C  = Calendar.getInstance(); 
		int totalDias=0;
		try{
			SimpleDateFormat formator = new SimpleDateFormat ("yyyy-MM-dd") ;   					
			// The names cross here: f1C holds the end date f2 and f2C holds the start date f1. If
			// a parse fails, the method returns 0.
			f1C.setTime(formator.parse(f2)); //fecha final
			f2C.setTime(formator.parse(f1)); //fecha inicial				
		}catch(Exception e){return totalDias;}		
		// Moving the end one day forward makes the count inclusive. 2003-01-19 to 2003-01-21 gives
		// 3, the same date gives 1, and a start after the end gives 0.
		f1C.add(java.util.Calendar.DAY_OF_MONTH,1);
		
		while (f2C.before(f1C)){
			f2C.add(java.util.Calendar.DAY_OF_MONTH,1);	
			totalDias++;
		}
		// Every call prints the result to standard output.
		System.out.println("Numero de dias entre el "+f1+" y el "+f2+" las fechas es :"+totalDias);					
		return totalDias;		
	}
	/**
 	  Obtiene el numero de dias por semana entre dos fechas
 	  @param f1 fecha inicial
 	  @param f2 fecha final
 	  @return El total de dias de cada tipo entre dos fechas. Devuelve un objeto de tipo Hashtable con las llaves(LUNES, MARTES, ... DOMINGO) y como valor el numero de dias en texto
    */
	public static Hashtable 	cuantosDiasSemanaFechas(String f1,String f2){
		int ll=0, lm=0, lx=0, lj=0, lv=0, ls=0, ld=0;		
		Hashtable dias = new Hashtable (7,3f);
		Calendar f1C = Calendar.getInstance(); 
		Calendar f2C  = Calendar.getInstance(); 
		try{
			SimpleDateFormat formator = new SimpleDateFormat ("yyyy-MM-dd") ;   					
			// If a parse fails, the table is returned empty.
			f1C.setTime(formator.parse(f2)); //fecha final
			f2C.setTime(formator.parse(f1)); //fecha inicial				
		}catch(Exception e){return dias;}		
		// The range is inclusive, as in cuantosDiasEntreFechas, and each day is counted under
		// exactly one weekday.
		f1C.add(java.util.Calendar.DAY_OF_MONTH,1);
		
		while (f2C.before(f1C)){
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.MONDAY){
				ll++;
			}
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.TUESDAY){
				lm++;
			}
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.WEDNESDAY){
				lx++;
			}
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.THURSDAY){
				lj++;
			}
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.FRIDAY){
				lv++;
			}
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY){
				ls++;
			}
			if (f2C.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY){
				ld++;
			}										
			f2C.add(java.util.Calendar.DAY_OF_MONTH,1);	
		}
		// Counts are stored as String values, not numbers, under Spanish weekday keys.
		dias.put("LUNES",String.valueOf(ll));
		dias.put("MARTES",String.valueOf(lm));
		dias.put("MIERCOLES",String.valueOf(lx));
		dias.put("JUEVES",String.valueOf(lj));
		dias.put("VIERNES",String.valueOf(lv));
		dias.put("SABADO",String.valueOf(ls));
		dias.put("DOMINGO",String.valueOf(ld));
						
		return dias;		
	}

	/**
 	  Obtiene el numero de minutos entre dos fechas
 	  @param f1 fecha inicial
 	  @param f2 fecha final
 	  @return El total de minutos entre dos fechas  
    */
	public static long cuantosMinutosFechas(String f1,String f2){
		int indice=-1;
		long fec1a=0, fec2a=0, diferencia=0;
		Date fecha1 = new Date(); 
		Date fecha2 = new Date(); 		
		Hashtable dias = new Hashtable (7,3f);
		Calendar f1C = Calendar.getInstance(); 
		Calendar f2C  = Calendar.getInstance(); 
		try{
			// HH is the 00-23 hour, as fecDMY("-",true) writes it: "12:30" is half past noon. If a
			// parse fails, the method returns 0.
			SimpleDateFormat formator = new SimpleDateFormat ("dd-MM-yyyy HH:mm") ;   					
			f1C.setTime(formator.parse(f2)); //fecha final
			f2C.setTime(formator.parse(f1)); //fecha inicial				
		}catch(Exception e){return diferencia;}		
			
		fecha1=f2C.getTime();
		fecha2=f1C.getTime();
		fec1a=fecha1.getTime();
		fec2a=fecha2.getTime();

		// Integer division truncates toward zero. 08:00 to 09:30 on the same day gives 90, and a
		// start after the end gives a negative count.
		diferencia=fec2a-fec1a;
		diferencia/=60000;
		return diferencia;		
	}
		
		

	/* metodo main solo para pruebas
	*/
	public static void main ( String args[]){
		// Sunday 2003-01-19 to Wednesday 2003-02-19 inclusive is 32 days, so Friday counts 4 and
		// the line prints "lunes 4".
		Hashtable dias=cuantosDiasSemanaFechas("2003-01-19","2003-02-19");
		System.out.println ("lunes "+dias.get("VIERNES"));	
	}	 			
}
