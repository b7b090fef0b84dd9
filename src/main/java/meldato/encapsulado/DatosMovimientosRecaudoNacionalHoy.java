/*
 * Holds one collection movement as thirty-one public String fields and normalizes them in the
 * constructor. It stores every argument, cuts effectiveDt at its first space, and turns the
 * literal text "null" into an empty string in twenty-one fields. It then renames one city, expands
 * a one-letter formaPago code into a word, and trims the eight texto and valor fields. Each step
 * rewrites fields in place, so every later step sees the result of the earlier ones. The fields
 * stay public and can be changed after construction without any of these rules running again.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosMovimientosRecaudoNacionalHoy implements Serializable{
	 public String codRes;
     public String codigo;
     public String descripcion;
     public String effectiveDt;
     public String tranCode;
     public String referencia;
     public String ptid;
     public String ciudad;
     public String montoNeto;
     public String formaPago;
     /**
      * texto1 to texto8 pair by number with valor1 to valor8; the constructor clears and trims
      * each field of a pair on its own.
      */
     public String texto1;
     public String valor1;
     public String texto2;
     public String valor2;
     public String texto3;
     public String valor3;
     public String texto4;
     public String valor4;
     public String texto5;
     public String valor5;
     public String texto6;
     public String valor6;
     public String texto7;
     public String valor7;
     public String texto8;
     public String valor8;
     public String moneda;
     public String valorEfectivo;
     public String valorCheque;
     public String numReg;
     public String indicadorConsulta;

	 /** Creates a new instance of DatosMovimientosRecaudoNacionalHoy */
	 public DatosMovimientosRecaudoNacionalHoy(String codRes
	                                ,String codigo
	                                ,String descripcion
	                                ,String effectiveDt
	                                ,String tranCode
	                                ,String referencia
	                                ,String ptid
	                                ,String ciudad
	                                ,String montoNeto
	                                ,String formaPago
	                                ,String texto1
	                                ,String valor1
	                                ,String texto2
	                                ,String valor2
	                                ,String texto3
	                                ,String valor3
	                                ,String texto4
	                                ,String valor4
	                                ,String texto5
	                                ,String valor5
	                                ,String texto6
	                                ,String valor6
	                                ,String texto7
	                                ,String valor7
	                                ,String texto8
	                                ,String valor8
	                                ,String moneda
	                                ,String valorEfectivo
	                                ,String valorCheque
	                                ,String numReg
	                                ,String indicadorConsulta) {

        // Every argument is first stored exactly as given; the checks that follow only rewrite
        // fields that need it.
        this.codRes                 = codRes;
        this.codigo                 = codigo;
        this.descripcion            = descripcion;
        this.effectiveDt            = effectiveDt;
        this.tranCode               = tranCode;
        this.referencia             = referencia;
        this.ptid                   = ptid;
        this.ciudad                 = ciudad;
        this.montoNeto              = montoNeto;
        this.formaPago              = formaPago;
        this.texto1                 = texto1;
        this.valor1                 = valor1;
        this.texto2                 = texto2;
        this.valor2                 = valor2;
        this.texto3                 = texto3;
        this.valor3                 = valor3;
        this.texto4                 = texto4;
        this.valor4                 = valor4;
        this.texto5                 = texto5;
        this.valor5                 = valor5;
        this.texto6                 = texto6;
        this.valor6                 = valor6;
        this.texto7                 = texto7;
        this.valor7                 = valor7;
        this.texto8                 = texto8;
        this.valor8                 = valor8;
        this.moneda                 = moneda;
        this.valorEfectivo          = valorEfectivo;
        this.valorCheque            = valorCheque;
        this.numReg                 = numReg;
        this.indicadorConsulta      = indicadorConsulta;


        // Keeps only the text before the first space, so "A B" becomes "A". A value that starts
        // with a space becomes "", and a value with no space is kept whole.
        if (this.effectiveDt != null && this.effectiveDt.indexOf(" ")!=-1)
        	this.effectiveDt = this.effectiveDt.substring(0,this.effectiveDt.indexOf(" "));


        // This matches the four-character text "null", not a Java null, which is left as null. The
        // effectiveDt cut runs first, but "null" has no space, so the cut never changes this
        // result.
        if (this.codigo != null &&  this.codigo.equals("null"))
        	this.codigo= "";

            if (this.descripcion != null &&  this.descripcion.equals("null"))
         		this.descripcion= "";

            if (this.effectiveDt != null &&  this.effectiveDt.equals("null"))
         		this.effectiveDt= "";

            // Once cleared, ciudad is "" and does not match the city name tested further down.
            if (this.ciudad != null &&  this.ciudad.equals("null"))
         		this.ciudad= "";

            // Clearing runs before the code mapping, so a "null" formaPago ends as "" and matches
            // none of the codes below.
            if (this.formaPago != null &&  this.formaPago.equals("null"))
         		this.formaPago= "";

            // Matching is exact and happens before trimming. A padded " null " is not cleared
            // here, and after the trim further down it stays "null".
            if (this.texto1 != null &&  this.texto1.equals("null"))
         		this.texto1= "";

            if (this.valor1 != null &&  this.valor1.equals("null"))
         		this.valor1= "";

            if (this.texto2 != null &&  this.texto2.equals("null"))
         		this.texto2= "";

            if (this.valor2 != null &&  this.valor2.equals("null"))
         		this.valor2= "";

            if (this.texto3 != null &&  this.texto3.equals("null"))
         		this.texto3= "";

            if (this.valor3 != null &&  this.valor3.equals("null"))
         		this.valor3= "";

            if (this.texto4 != null &&  this.texto4.equals("null"))
         		this.texto4= "";

            if (this.valor4 != null &&  this.valor4.equals("null"))
         		this.valor4= "";

            if (this.texto5 != null &&  this.texto5.equals("null"))
         		this.texto5= "";

            if (this.valor5 != null &&  this.valor5.equals("null"))
         		this.valor5= "";

            if (this.texto6 != null &&  this.texto6.equals("null"))
         		this.texto6= "";

            if (this.valor6 != null &&  this.valor6.equals("null"))
         		this.valor6= "";

            if (this.texto7 != null &&  this.texto7.equals("null"))
         		this.texto7= "";

            if (this.valor7 != null &&  this.valor7.equals("null"))
         		this.valor7= "";

            if (this.texto8 != null &&  this.texto8.equals("null"))
         		this.texto8= "";

            if (this.valor8 != null &&  this.valor8.equals("null"))
         		this.valor8= "";




        // Only this exact upper-case name is rewritten, to "Bogotá". Other spellings and "" are
        // kept.
        if(this.ciudad != null )
        	 if(this.ciudad.equals("SANTAFE DE BOGOTA D.C."))
               		this.ciudad="Bogot\u00e1";


        // Maps E, C, O, M and T to words, so "T" becomes "transferencia". Any other value,
        // including lower-case letters or "", is kept, so "X" stays "X".
        if (this.formaPago!= null)
        {
          // Codes match exactly and are not trimmed here, so " E" is not expanded.
          if (this.formaPago.equals("E"))
           	this.formaPago = "efectivo";
          else if (this.formaPago.equals("C"))
           	this.formaPago = "cheque";
          else if (this.formaPago.equals("O"))
           	this.formaPago = "cheque otro banco";
          else if (this.formaPago.equals("M"))
           	this.formaPago = "mixto";
          else if (this.formaPago.equals("T"))
           	this.formaPago = "transferencia";
        }

        // Trimming runs last, so the "null" checks above do not see the trimmed text.
        if (this.texto1 != null)
          this.texto1 = this.texto1.trim();
        if (this.texto2 != null)
          this.texto2 = this.texto2.trim();
        if (this.texto3 != null)
          this.texto3 = this.texto3.trim();
        if (this.texto4 != null)
          this.texto4 = this.texto4.trim();
        if (this.texto5 != null)
          this.texto5 = this.texto5.trim();
        if (this.texto6 != null)
          this.texto6 = this.texto6.trim();
        if (this.texto7 != null)
          this.texto7 = this.texto7.trim();
        if (this.texto8 != null)
          this.texto8 = this.texto8.trim();


        // The valor fields are trimmed but not parsed, so " 1500 " becomes "1500" with no numeric
        // check.
        if (this.valor1 != null)
          this.valor1 = this.valor1.trim();
        if (this.valor2 != null)
          this.valor2 = this.valor2.trim();
        if (this.valor3 != null)
          this.valor3 = this.valor3.trim();
        if (this.valor4 != null)
          this.valor4 = this.valor4.trim();
        if (this.valor5 != null)
          this.valor5 = this.valor5.trim();
        if (this.valor6 != null)
          this.valor6 = this.valor6.trim();
        if (this.valor7 != null)
          this.valor7 = this.valor7.trim();
        if (this.valor8 != null)
          this.valor8 = this.valor8.trim();


    }

}
