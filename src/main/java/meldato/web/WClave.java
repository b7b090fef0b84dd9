package meldato.web;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Random;

import properties.AcquiringCodesProperties;

/******************************************************************
* IClase: WClave.java                                        *
*                                                                 *
* IDescripcion: Modulo encargado del almacenamiento y consulta    *
* del archivo de datos encriptado                                 *
*                                                                 *
* IInvocacion: generaClave(String clave)                          *
* Se encarga de generar la clave y tambien de desencriptarla.     *
******************************************************************/
public class WClave
{
	private static String rutaEncriptado;
	
	static
	{
		   try
		   {
            rutaEncriptado=AcquiringCodesProperties.appProperties.getProperty("archivoEncriptado");

		   }
		   catch (Exception ex){WGeneral.log("Error Inicializando la clase Conexion: " + ex.getMessage());}
	}

	/**
	* Modulo: generaClave                                             *
	*                                                                 *
	* IDescripcion: Toma como parametro el clave que se asignara      *
	* tendra una longitud maxima de 9 caracteres, se oculta en una    *
	* cadena aleatoria que se escribe en el archivo configurado en    *
	* archivoEncriptado.                                              *
	* IInvocacion: WClave.generaClave(parametro(String)               *
	*/
	public static final void generaClave(String clave)
	{
		if(clave.length()<0||clave.length()>9){System.out.println("Error en longitud de clave (entre 1 y 9 caracteres)");return;}

		StringBuffer mensaje = generaStringAleatorio();
		try
		{
			mensaje=ocultaClave(mensaje,clave);
			String nomFile=rutaEncriptado;
			File f= new File(nomFile);
			f.delete();
			RandomAccessFile file=new RandomAccessFile(nomFile,"rw");
			file.writeBytes(mensaje.toString()+"\n");
			file.close();
		}
		catch(Exception e){ System.out.println("error "+e);}
	}

	/**
	* Modulo: tomarClave                                              *
	*                                                                 *
	* IDescripcion: lee el archivo configurado en archivoEncriptado   *
	* recuperando la clave, esta descencriptacion se realiza dentro   *
	* del mismo metodo                                                *
	*                                                                 *
	* IInvocacion: WClave.tomarClave()                                *
	*/
	public static final String tomarClave()
	{
		StringBuffer texto=null;
		try
		{
			String nomFile=rutaEncriptado;
			RandomAccessFile file=new RandomAccessFile(nomFile,"r");
			texto=new StringBuffer(file.readLine());
			file.close();
		}
		catch(Exception e){ System.out.println("error "+e);}
		String clave="";
		int longitud;
		int posini=texto.charAt(texto.length()-1);
		longitud=texto.charAt(500+posini)-'0';
		if(longitud>9) return null;
		clave=clave+((char)(texto.charAt(posini)-(texto.length()-2)%10));
		for(int i=1; i<longitud; i++)
		{
			posini+=texto.charAt(posini+1);
			clave=clave+((char)(texto.charAt(posini)-(texto.length()-2-i)%10));
		}

		return clave;
	}

	/**
	* IModulo: ocultaClave                                             *
	*                                                                  *
	* IDescripcion: Es llamado en el genera Clave, para ocultar la     *
	* clave dentro de la cadena aleatoria generada. El ultimo caracter *
	* indica la posicion inicial; en esa posicion mas 500 se guarda la *
	* longitud de la clave y cada caracter de la clave se guarda en la *
	* posicion que indica el caracter siguiente al anterior.           *
	*                                                                  *
	* IInvocacion: texto = cadena aleatoria (StringBuffer)             *
	*              clave = clave (String)                              *
	*/
	private static final StringBuffer ocultaClave(StringBuffer texto, String clave)
	{
		int posini=texto.charAt(texto.length()-1);
		texto.setCharAt(500+posini, (char)('0'+clave.length()));
		texto.setCharAt(posini, (char)(clave.charAt(0) + (texto.length()-2)%10));
		for(int i=1; i<clave.length(); i++)
		{
			posini+=texto.charAt(posini+1);
			texto.setCharAt(posini, (char)(clave.charAt(i) + (texto.length()-2-i)%10));
		}
		return texto;
	}

	/**
	* IModulo: generaStringAleatorio                                  *
	*                                                                 *
	* IDescripcion: Se crea una cadena aleatoria, entre 50.000 y      *
	* 50.999 bytes, toma caracteres de 45 a 122 que es lo que         *
	* considero caracteres validos, la cadena aleatoria se almacena   *
	* en un buffer de tipo StringBuffer,                              *
	*                                                                 *
	* IInvocacion: WClave.generaStringAleatorio()                     *
	*/
    private static final StringBuffer generaStringAleatorio()
	{
        StringBuffer res = new StringBuffer();
	Random ale = new Random();
	int numCarac = 50000+Math.abs(ale.nextInt()%1000);
	int caracter; 

		for(int i=0; i<numCarac; i++)
		{
			caracter = 45+Math.abs(ale.nextInt()%(122-45+1));
			res = res.append((char)caracter);
		}
		return res;
	}

	public static void main(String arg[]) 
	{
		WClave.generaClave(arg[0]);
		System.out.println("Clave = <"+WClave.tomarClave()+">");

	}
}
