package meldato.web;

public class Desencripta {

	public static String f_desencriptar(String p_dato){
		String valor_des=new String();
		String valor_inv=new String();

		int num_char= p_dato.length()-1;
		int tam_block=111;
		int tam_block2=117;
		// An empty input skips every loop and yields an empty string.
		for(int i=num_char;i>=0;i--){

			valor_inv = valor_inv + p_dato.substring(i,i+1);

		}

		// Integer division gives the extra character of an odd length to the second half, so
		// length 5 splits into 2 and 3.
		String primero=valor_inv.substring(0,valor_inv.length()/2);
		String segundo=valor_inv.substring(valor_inv.length()/2);

		for(int i=0;i<primero.length();i++){
			int letra= primero.charAt(i);



			// Three specific code points are swapped for fixed values before the shift; all other
			// characters are shifted unchanged.
			if(letra==376){
				letra=159;
			}else{
				if(letra==65533){
					letra=143;
				}else{
					if(letra==8226){
						letra=149;
					}
				}

			}


			// The char cast wraps modulo 65536, so 200 becomes 89, but 98 becomes 65523 rather
			// than a negative number.
			letra= (char)(letra-tam_block);

			valor_des=valor_des+(char)letra;


		}// cierre del for
		for(int i=0;i<segundo.length();i++){
			int letra= segundo.charAt(i);

			if(letra==376){
				letra=159;
			}else{
				if(letra==65533){
					letra=143;
				}else{
					if(letra==8226){
						letra=149;
					}
				}
			}

			letra= (char)(letra-tam_block2);

			valor_des=valor_des+(char)letra;
		}      // cierre del for

		return valor_des;
	}//cierre del metodo
	
	/**
	 * Decodes like f_desencriptar, also remapping 339, then rebuilds a record; fewer than 240
	 * decoded characters makes substring throw.
	 */
	public static String f_desencriptarInscripciones(String p_dato, String pCodMerchant, String pTipoTrans){
		String valor_des=new String();
		String valor_inv=new String();

		int num_char= p_dato.length()-1;
		int tam_block=111; 
		int tam_block2=117; 
		for(int i=num_char;i>=0;i--){

			valor_inv = valor_inv + p_dato.substring(i,i+1);

		}

		String primero=valor_inv.substring(0,valor_inv.length()/2);
		String segundo=valor_inv.substring(valor_inv.length()/2);

		for(int i=0;i<primero.length();i++){
			int letra= primero.charAt(i);



			if(letra==376){ 
				letra=159;
			}else{ 
				if(letra==65533){
					letra=143;
				}else{
					if(letra==8226){
						letra=149;
					}else{
						if (letra==339){
							letra=156;
						}
					}
				}

			}
			
			

			letra= (char)(letra-tam_block);

			valor_des=valor_des+(char)letra;


		}// cierre del for
		for(int i=0;i<segundo.length();i++){
			int letra= segundo.charAt(i);

			if(letra==376){
				letra=159;
			}else{
				if(letra==65533){
					letra=143;
				}else{
					if(letra==8226){
						letra=149;
					}else{
						if (letra==339){
							letra=156;
						}
					}
				}
			}

			letra= (char)(letra-tam_block2);

			valor_des=valor_des+(char)letra;
		}      // cierre del for
		
		// Record layout: 37 decoded characters, 19 more, the merchant code, 145 more, CR and the
		// transaction type, which is 203 characters plus the lengths of both parameters.
		valor_inv = valor_des.substring(12,49);
		valor_inv = valor_inv + valor_des.substring(57,76);
		valor_inv = valor_inv + pCodMerchant;
		valor_inv = valor_inv + valor_des.substring(95,240);
		valor_inv = valor_inv + "CR"; //Tipo de registro es 2 byte
		valor_inv = valor_inv + pTipoTrans;

		return valor_inv;
	}//cierre del metodo
	
	/**
	 * Same decoding as f_desencriptarInscripciones; the record built below needs at least 202
	 * decoded characters.
	 */
	public static String f_desencriptarMovimientos(String p_dato, String pCodMerchant){
		String valor_des	= new String();
		String valor_inv	= new String();
		String valor_id		= new String();

		int num_char   = p_dato.length()-1;
		int tam_block  = 111; 
		int tam_block2 = 117; 
		
		for(int i=num_char;i>=0;i--){valor_inv = valor_inv + p_dato.substring(i,i+1);}

		String primero = valor_inv.substring(0,valor_inv.length()/2);
		String segundo = valor_inv.substring(valor_inv.length()/2);

		for(int i=0;i<primero.length();i++){
			int letra= primero.charAt(i);
			
			if(letra==376){letra=159;
			}else{ 
				if(letra==65533){letra=143;
				}else{
					if(letra==8226){letra=149;
					}else{
						if (letra==339){letra=156;}
					}
				}
			}
			

			letra= (char)(letra-tam_block);

			valor_des=valor_des+(char)letra;
		}// cierre del for
		
		for(int i=0;i<segundo.length();i++){
			int letra= segundo.charAt(i);

			if(letra==376){letra=159;
			}else{
				if(letra==65533){letra=143;
				}else{
					if(letra==8226){letra=149;
					}else{
						if (letra==339){letra=156;}
					}
				}
			}

			letra         = (char)(letra-tam_block2); 

			valor_des = valor_des+(char)letra;
		}// cierre del for

		//Se Arma valor_IDMovimiento
		valor_id = valor_des.substring(10, 18);
		// Reorders the eight characters starting at 10, so ABCDEFGH becomes EFGHCD and the first
		// two are dropped.
		valor_id = valor_id.substring(4) + valor_id.substring(2, 4);

		valor_inv = valor_des.substring(5, 10);				// Se usa IDMovimiento original
		valor_inv = valor_inv + "00001";					// Sec8Reg y Canal (Z201)
		valor_inv = valor_inv + valor_id;					// Se usa IDMovimiento Nuevo
		
		valor_inv = valor_inv + valor_des.substring(31, 68);// CodUsuario original
		valor_inv = valor_inv + valor_des.substring(29, 31);// CodTipIdentificadorCom original
		valor_inv = valor_inv + valor_des.substring(68, 164);//IDTransaccion Original
		valor_inv = valor_inv + "01";
		valor_inv = valor_inv + pCodMerchant;
		valor_inv = valor_inv + valor_des.substring(181, 202);//CodClienteDebito Orginal

		return valor_inv;
	}//cierre del metodo


	/**
	 * Byte version of the same reversal, split and shift; only 376 is remapped, and only in the
	 * first half, and the result is decoded with the platform default charset.
	 */
	public String f_desencriptar(byte[] p_dato){
		byte[] valor_des=new byte[p_dato.length];
		byte[] valor_inv=new byte[p_dato.length];

		int num_char= p_dato.length-1;
		int tam_block=111;
		int tam_block2=117;
		for(int i=num_char, j=0;i>=0;i--, j++){

			valor_inv[j] = p_dato[i];

		}

		byte[] primero=new byte[valor_inv.length/2];
		byte[] segundo=new byte[p_dato.length-(p_dato.length/2)];

		System.arraycopy(valor_inv, 0, primero, 0, valor_inv.length/2);
		System.arraycopy(valor_inv, (valor_inv.length/2), segundo, 0, (p_dato.length-(p_dato.length/2)));


		for(int i=0;i<primero.length;i++){
			// Bytes are signed, so 0xC8 reads as -56; minus 111 gives -167, and the byte cast
			// keeps the low eight bits, 89, matching the String method.
			int letra= primero[i];



			if(letra==376){
				letra=159;
			}

			letra-=tam_block;
			valor_des[i] = (byte)letra;
		}

		// f starts after the first half's output, so both halves land in order in valor_des.
		for(int i = 0, f = primero.length; i<segundo.length; i++, f++){

			int letra= segundo[i];
			letra-=tam_block2;
			valor_des[f] = (byte)letra;

		}     

		return new String(valor_des);
	}//cierre del metodo

}                            //cierre clase
