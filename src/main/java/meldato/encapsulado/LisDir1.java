package meldato.encapsulado;

import java.io.File;
import java.io.Serializable;

public final class LisDir1 implements Serializable{

    /**
     * Devuelve un array de String con los nombres de los ficheros no ocultos
     * de un directorio dado, o null si no hay ninguno
     */
    public static String[] archivosDir1(String dirName) {
        // Obtenemos todos los ficheros y subdirectorios
        File f = new File(dirName);
        // Null means the path is not a directory or could not be read. The order of the entries is
        // not guaranteed.
        File[] ficheros = f.listFiles();
        // Si no es un directorio o no se puede leer, devolver null
        if (ficheros == null) {
          return null;
        }
        // Contar sólo los ficheros visibles (no directorios)
        String[] nombreFicheros = new String[ficheros.length];
        // j is both the count of kept names and the next free slot.
        int j = 0;
        for (int i = 0; i < ficheros.length; i++) {
          if (ficheros[i].isFile() && !ficheros[i].isHidden()) {
            nombreFicheros[j++] = ficheros[i].getName();
          }
        }
        // Si no hay ninguno, devolver null
        if (j == 0) {
          return null;
        }
        // Si no, ajustar el tamaño del array y devolverlo
        String[] nombreFich = new String[j];
        // Trims to the filled cells: 5 entries with 3 visible files give 3.
        for (int i = 0; i < j; i++) {
          nombreFich[i] = nombreFicheros[i];
        }
        return nombreFich;
      }
      /** Utilización del método anterior */
      public static void main(String args[]) {
        // Throws when run without an argument.
        String[] lista = archivosDir1(args[0]);
        if (lista != null) {
          for (int i = 0; i < lista.length; i++)
            System.out.println(" " + (i+1)+ lista[i]);
        }
      }
    }
