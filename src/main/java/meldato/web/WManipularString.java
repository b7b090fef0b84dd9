package meldato.web;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Clase para el manejo de Strings
 */
public class WManipularString{

	/**
	Capitaliza con mayuscula solo la primera letra de una cadena
	@param campo la cadena a capitalizar ej: javier  retornaría: Javier 
	*/
	public static String capitalizar (String campo){
		// Empty input throws at substring(0,1). Only the first character is upper-cased and the
		// rest is lower-cased: "jAVIER" gives "Javier".
		String subCadena="",texto=new String(campo);			
		subCadena=new String(texto.substring(0,1));
		texto=new String(texto.substring(1).toLowerCase());
		subCadena=subCadena.toUpperCase();		
		return subCadena+texto;		
	}
	/**
	Capitaliza con mayuscula cada sub cadena dependiendo de las palabras que tenga la cadena como tal.
	@param campo la cadena a capitalizar . ej: soobraN tE deEs     LLeveeeeee
	@return cada palabra capitalizada, precedida de un espacio. ej: " Soobran Te Dees Lleveeeeee"
	*/
	public static String capitalizarTipoTitulo (String campo){
		// StringTokenizer splits on spaces, tabs and line breaks and skips runs of them, so extra
		// blanks collapse. Blank or empty input returns "".
		StringTokenizer st= new StringTokenizer(campo);
		String temp=new String("");
		while (st.hasMoreTokens()){
			temp=temp+" "+capitalizar (st.nextToken());			
		}			
		return temp;
	}
	/**
	Este metodo se utiliza para llenar de blancos un String
	@param cad La cadena que se va aumentar
	@param longitud El tamaño que debe tener la cadena final
	@return Retorna la cadena con espacios agregados al final
	*/		
	public static String llenaEspacios (String cad, int longitud){
		StringBuffer cad2=new StringBuffer (cad);
		// This only pads. A string already at or past longitud is returned unchanged and is never
		// cut: ("ab", 5) gives "ab   ".
		for ( int i=0;i< (longitud-cad.length());i++){
			cad2.append( ' ');	
		}
		return cad2.toString();
	}
	/**
	Este metodo se utiliza para llenar un String con un caracter dado
	@param cad   La cadena a aumentar
	@param longitud  El tamaño que debe tener la cadena final
	@param c     El caracter utilizado para llenar
	@param left  Si es 0 la cadena se llena por la izquierda, de lo contrario por la derecha
	@return 	 Retorna la cadena con indicadores agregados a la izquierda o derecha
	*/			
	public static String llenaCaracter (String cad, int longitud,char c, int left){
		StringBuffer cad2=null;
		// veces may be zero or negative, and then no fill is added.
		int veces=longitud-cad.length();
		// left == 0 pads on the left, so ("7", 3, '0', 0) gives "007". Any other value pads on the
		// right.
		if (left==0){
			cad2=new StringBuffer ("");
		}else{
			cad2=new StringBuffer (cad);		          
		}
		for ( int i=0;i<veces;i++){
			cad2.append( c);
		}
		if (left==0)
			cad2.append(cad);
	
		return cad2.toString();
	}
	/**
	Retorna la fecha ingresada con el formato indicado
	@param entrada La fecha de entrada 01-12-2001
	@param origen El formato de la entrada DD-MM-YY, DD/MM/YYYY, etc
	@param destino El formato de salida MM/DD/YYYY, MM/DD/YY, etc
	@param hora La fecha sale con la hora, en el mismo formato de entrada
	@return Retorna la fecha con el formato indicado
	*/					
		
  	public static String formatoFecha(String entrada,String  origen, String destino,boolean hora){
		String salida= "",vacio="";
		String sepo="",sepd="",ordo="",ordd="", parte1=vacio,parte2=vacio,parte3=vacio,res="",horaTxt="";
		int i=0,j=0;
		// Separators are looked up in this order: space, then "/", then "-". The value "-1" marks
		// that none has been found yet.
		sepo=(origen.indexOf(" ")!=-1?" ":"-1");
		sepo=(origen.indexOf("/")!=-1&&sepo.equals("-1")?"/":sepo);
	 	sepo=(origen.indexOf("-")!=-1&&sepo.equals("-1")?"-":sepo);
			
		sepd=(destino.indexOf(" ")!=-1?" ":"-1");
		sepd=(destino.indexOf("/")!=-1&&sepd.equals("-1")?"/":sepd);
	 	sepd=(destino.indexOf("-")!=-1&&sepd.equals("-1")?"-":sepd);
			
		// Only the first two letters of each format decide the field order: YY = year-month-day,
		// MM = month-day-year, DD = day-month-year. Pieces are copied as they are, so YY versus
		// YYYY changes nothing.
		ordo=origen.substring(0,2).toUpperCase();
		ordd=destino.substring(0,2).toUpperCase();		

		// The text "null", the empty string and a single space all yield "".
		if (!entrada.equals("null")&&!entrada.equals("")&&!entrada.equals(" ")){
			//verificar si tiene la hora en la entrada	
			Vector cfs=separadores(entrada," ");//para obtener la fecha
			if (sepo.equals(" ")){
				if (cfs.size()==4){
					entrada=cfs.get(0)+sepo+cfs.get(1)+sepo+cfs.get(2);
					horaTxt=(String)cfs.get(3);
				}
			}else{
				if (cfs.size()==2){
					entrada=(String)cfs.get(0);
					horaTxt=(String)cfs.get(1);
				}
			}
			Vector v=separadores(entrada,sepo);
			// Normalise to parte1 = year, parte2 = month, parte3 = day.
			if (ordo.equals("YY")){
				parte1=(String)v.get(0);
				parte2=(String)v.get(1);
				parte3=(String)v.get(2);		
			}
			if (ordo.equals("MM")){
				parte1=(String)v.get(2);
				parte2=(String)v.get(0);
				parte3=(String)v.get(1);		
			}
			if (ordo.equals("DD")){
				parte1=(String)v.get(2);
				parte2=(String)v.get(1);
				parte3=(String)v.get(0);		
			}
			// Example: ("01-12-2001 10:30", "DD-MM-YYYY", "YYYY/MM/DD", true) gives "2001/12/01
			// 10:30".
			if (ordd.equals("YY")){
				res=parte1+sepd+parte2+sepd+parte3;		
			}
			if (ordd.equals("MM")){
				res=parte2+sepd+parte3+sepd+parte1;			
			}
			if (ordd.equals("DD")){
				res=parte3+sepd+parte2+sepd+parte1;
			}
			// With hora set and no time in the input, a trailing space is still added.
			if (hora){
				res+= " "+horaTxt;			
			}
		}
		return res;
  	}

	/**
	Retorna un vector con cada parte de la cadena separada por los diferentes caracteres 
	@param cad la cadena a separar
	@param separador El separador indicado para la separacion
	@return Un vector con la cadena separada por el caracter.
	*/
	public static Vector separadores(String cad,String separador){
		// separador is matched as literal text. The result always has at least one element, and
		// adjacent or trailing separators give empty strings: "a,,b," gives [a, "", b, ""].
		// separador must not be empty, since an empty match never moves inicio forward.
		Vector v = new Vector (19,7);
		int longSep=separador.length();
		int indice=0,inicio=0,offset=0,len=cad.length(),tokens=0;	
			
		indice=cad.indexOf(separador);		
		while (indice!=-1){
			offset=indice;
			v.add(tokens++,cad.substring(inicio,offset));
			inicio=indice+longSep;
			indice=cad.indexOf(separador,inicio);
		}
		offset=len;
		v.add(tokens,cad.substring(inicio,offset));
	return v;
	}
	/**
	Retorna un vector de vectores con cada parte de la cadena separada grupalmente por los diferentes caracteres 
	@param cad la cadena a separar
	@param separador1 El primer separador que indica las unidades  de separacion
	@param separador2 El segundo separador que indica las parte de separacion por cada unidad 
	@return Un vector de vectores con la cadena separada por cada caracter1 separado por cada caracter2.
	*/
	public static Vector separadores(String cad,String separador1,String separador2){
		// Same splitting as above, with each unit split again: "a|1^b|2" with "^" and "|" gives
		// [[a, 1], [b, 2]].
		String cad1;
		Vector v1;
		int longSep=separador1.length();
		int indice=0,inicio=0,offset=0,len=cad.length(),tokens=0;
		Vector v = new Vector (5,3);		
		indice=cad.indexOf(separador1);
		while (indice!=-1){
			offset=indice;
			cad1 = cad.substring(inicio,offset);
			v1=separadores(cad1,separador2);
			v.add(tokens++,v1);
			inicio=indice+longSep;
			indice=cad.indexOf(separador1,inicio);
		}//fin del while
		offset=len;
		cad1 = cad.substring(inicio,offset);
		v1=separadores(cad1,separador2);
		v.add(tokens,v1);			
	return v;
	}
	/**
	Retorna si la cadena tiene numeros unicamente
	@param cad la cadena para validar
	@return true si la cadena es numerica o false si tiene otros caracteres diferentes a numericos
	*/
	public static boolean soloNumero (String cad){
		// An empty string passes this check and the other solo... checks. Character.isDigit also
		// accepts non-ASCII Unicode digits.
		for (int i=0;i<cad.length();i++){
			if (!Character.isDigit(cad.charAt(i))){
				return false;	
			}	
		}
	return true;
	}
	/**
	Retorna si la cadena tiene numeros unicamente incluyendo el punto
	@param cad la cadena para validar
	@return true si la cadena es numerica o false si tiene otros caracteres diferentes a numericos
	*/
	public static boolean soloNumeroPunto (String cad){
		// Any number of points is accepted, so "." and "1.2.3" pass.
		for (int i=0;i<cad.length();i++){
			if (!Character.isDigit(cad.charAt(i))&&cad.charAt(i)!='.'){
				return false;	
			}	
		}
	return true;
	}
	/**
	Retorna si la cadena tiene letras en mayuscula unicamente
	@param cad la cadena para validar
	@return Retorna true si la cadena tiene letras mayusculas o false si tiene otros caracteres adicionales
	*/
	public static boolean soloLetraMayuscula (String cad){
		for ( int i=0;i<cad.length();i++){
			if (!Character.isLetter(cad.charAt(i))||(!Character.isUpperCase(cad.charAt(i)))){
				return false;	
			}	
		}
	return true;
	}
	/**
	Retorna si la cadena tiene letras en minuscula unicamente
	@param cad la cadena para validar
	@return Retorna true si la cadena tiene letras minusculas o false si tiene otros caracteres adicionales
	*/
	public static boolean soloLetraMinuscula (String cad){
		for ( int i=0;i<cad.length();i++)
			if (!Character.isLetter(cad.charAt(i))||(!Character.isLowerCase(cad.charAt(i))))
				return false;				
	return true;
	}
	/**
	Retorna si la cadena tiene letras mayusculas y minusculas unicamente.
	@param cad Cadena para verificar si tiene letras unicamente
	@return Retorna true si la cadena contiene solo letras o false de los contrario.
	*/
	public static boolean soloLetras(String cad){
		for ( int i=0;i<cad.length();i++)
			if (!Character.isLetter(cad.charAt(i)))
				return false;				
	return true;
	}
	/**
	Retorna si la cadena tiene letras y espacios unicamente
	@param cad la cadena para validar
	@return Retorna true si la cadena tiene letras y espacios
	*/
	public static boolean soloLetrasBlanco(String cad){
		for (int i=0;i<cad.length();i++){
			if (!Character.isLetter(cad.charAt(i))&&!Character.isWhitespace(cad.charAt(i))){
				return false;
			}   
		}		
	return true;
	}
	/**
	Metodo que le da formato en dinero a un String suministrado con el separador para los miles especificado
	@param cad	    String que se le desea dar formato
	@param separadorDecimal Separador para los decimales(. o , )
	@param separadorMiles Separador para los miles(. o , )
	@param separadorMillones Separador para los millones y grupos superiores
	@param decimales Numero total de decimales a mostrar en el formateo
	@return retorna el String con el formato, o null si la cadena no es numerica
	*/
	 public static String formatoValor(String cad,char separadorDecimal,char separadorMiles,char separadorMillones,int decimales){
	    	String formateado=null,enteros=null,decs="";
	    	String control="0000000000";
	    	int negativo=0;
	    	int exp,desp;
	    	
	    	// Empty input throws here. The sign is removed now and put back at the end.
	    	if (cad.charAt(0)=='-'){
	    		negativo=1;
	    		cad=cad.substring(1);
	    	}
		// Handles scientific text such as "1.234567895E8": desp = 11 - 1 - 1 - 8 = 1 decimal left,
		// giving "123456789.5".
		desp=cad.indexOf("E");//verificar si tiene la E	    	
		if (desp!=-1){		
			exp=cad.indexOf(".");//buscar el punto			
			int p=Integer.parseInt(cad.substring(desp+1));	//tomar el exponente
			desp=desp-exp-1-p;//obtener cuantos decimales tiene/ o cuantos ceros se le deben  agregar;
			//posicion exponente menos  posicion . menos exponente
			cad=cad.substring(0,exp)+cad.substring(exp+1,desp+exp+1+p);
			if (desp>0){//quedan decimales: ubicar el punto
				// "1.5E-4" gives desp = 3 - 1 - 1 + 4 = 5 for "15": zeros go in front, "0.00015".
				while (cad.length()<=desp) cad="0"+cad;
				cad=cad.substring(0,cad.length()-Math.abs(desp))+"."+cad.substring(cad.length()-Math.abs(desp));
			}else{
				// Example: "1.5E3" gives desp = 3 - 1 - 1 - 3 = -2, so "15" gets two zeros and
				// becomes "1500". The mantissa must contain a point, and control limits the
				// padding to ten zeros.
				if (desp<0){//faltan digitos enteros: agregar ceros al final
						cad=cad.substring(0,cad.length())+control.substring(0,Math.abs(desp));	
				}
			}
		}		    	
		// Text that is not numeric after the exponent step returns null.
		if (WManipularString.soloNumeroPunto(cad)){
		   	if (cad.indexOf(".")!=-1){
		    		enteros=cad.substring(0,cad.indexOf("."));		    	
		    		decs=cad.substring(cad.indexOf(".")+1);
		    		if (decs==null)
                    			decs="";		    		
		    	}else{
		    			enteros=cad;		    		
		    	}
		    	
		    	char ci[] = new char [enteros.length()];
			// The buffer holds the digits plus one separator per three digits: "1234567" needs 7 +
			// 2 = 9.
			int ta = enteros.length()+enteros.length()/3;
			int s=ta-1;		    	
		    	char ca[] = new char [ta];
		    	
		    	// Digits are reversed so that groups of three are counted from the units side.
		    	for (int i=0;i<enteros.length();i++)
		    		ci [i]=enteros.charAt(enteros.length()-i-1);//no importa sin los decimales		    	
		    			    		    				    	
		    	for (int i=0;i<enteros.length();i++){		    		
				ca[s--]=ci[i];	    			    		
		    		// A separator follows every third digit, and from the sixth digit on (i >= 5)
		    		// separadorMillones is used. With '.' for thousands and '\'' for millions,
		    		// 1234567890 gives 1'234'567.890.
		    		if ((i+1)%3==0){
		    			if (i>=5)
		    				ca[s--]=separadorMillones;
		    			else
		    				ca[s--]=separadorMiles;		    			
		    		}
		    	} 		    	
			// When the digit count is a multiple of three, the loop has written a separator before
			// the first digit, so it is skipped and the length shortened by one. s points one
			// before the last character written, hence the final s++.
			if (enteros.length()%3==0){
				s++;//no hay separador
				ta--;
			}
			s++;	    			    		  
		    	formateado=String.valueOf(ca,s,ta);
		    	// Ten zeros are appended and the result is cut to decimales, so there is no
		    	// rounding: "5" with 2 gives "50", and "999" gives "99". decimales up to 10 always
		    	// fit.
		    	decs=decs+control;//completar los decimales con ceros
		    	if (decimales>0){
		    		if (decs!=null)
		    			decs=separadorDecimal+decs.substring(0,decimales);
		    		else
		    			decs=separadorDecimal+control.substring(0,decimales);
		    	}
		    	else
		    		decs="";		    	
			formateado=formateado+decs;
			if (negativo!=0)
				formateado="-"+formateado;
		}    	
  	return formateado;
	}
	/**
	Metodo que le da formato en dinero a un String suministrado con el separador para los miles y los millones serán iguales
	Se usa la coma para los decimales y el punto para los miles. (1.234.567.890,45)
	@param cad	    String que se le desea dar formato
	@param decimales Numero total de decimales a mostrar en el formateo
	@return retorna el String con el formato
	*/
	 public static String formatoValor(String cad,int decimales){
	 	// Example: ("1234567.5", 2) gives "1.234.567,50".
	 	return formatoValor(cad,',','.','.',decimales);
	}
  /** 
      remplazarString toma una cadena y dependiendo del String/caracter se remplaza
      @param cadena cadena para remplazar los caracteres dados
      @param caracterVB caracter/string a remplazar
      @param conSpace cadena que remplaza cada aparicion de caracterVB
      @return retorna la cadena con los cambios efectuados
    */ 
  public static String remplazarString(String cadena,String caracterVB,String conSpace){
  	StringBuffer buffer=new StringBuffer("");
  	// Replacement is literal, not a pattern. separadores always returns at least one piece, so
  	// get(i) after the loop always finds an element, and conSpace goes only between pieces.
  	Vector trozos = WManipularString.separadores(cadena,caracterVB);
  	int i=0;
  	for (i=0;i<trozos.size()-1;i++){
  		buffer.append(trozos.get(i)+conSpace);  		  		  		
  	}
  	buffer.append(trozos.get(i));  		  		  		
  	return buffer.toString();
  }
public static void main ( String a[]){
	double prueb=1.234567895E08;prueb=0.0;
	String cad="";
	// Each space becomes one underscore, so runs of blanks keep their length.
	cad="HOLA COMO    ESTAMOS       12-22     334-45";
	System.out.println("formateado \n"+WManipularString.remplazarString(cad," ","_"));
}

								
}
