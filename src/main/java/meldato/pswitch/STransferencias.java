package meldato.pswitch;

import java.util.Vector;

import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;

import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosResumenProductos;
import meldato.encapsulado.DatosTransferenciasPhoenix;
import meldato.web.WConsultaProductos;
import meldato.web.WGeneral;

public class STransferencias extends HttpServlet implements SingleThreadModel {
/*CONSULTA LOS DATOS DE LOS PRODUCTOS DE ORIGEN Y DESTINO DE LA SESION
Y ARMA CON ELLOS LOS DATOS DE LA TRANSFERENCIA PHOENIX*/

    public static DatosTransferenciasPhoenix consultaDatosPhoenix
    (String sesion, String numProductoOr, String numProducto, String anexoAdmin, String valor)
    {
      Vector vector = new Vector(15,15);
      StringBuffer resultado = new StringBuffer("");
      String tipoDContrato2 ="";
      String  tipoTrnD="", tipoTrnC="";

      String tipoIdBenefi;
      String idBenefi;

      DatosLogUsuario datUsu= WGeneral.consultaDatosSesion(sesion);

      DatosTransferenciasPhoenix datosTrf = new DatosTransferenciasPhoenix();
    
      String tipoDocumento = datUsu.tipo_id_cli;
      String idCliente = datUsu.numero_id_cli;
  
      tipoIdBenefi = datUsu.tipo_id;
      idBenefi = datUsu.identificacion;
  
      //OPCION DE ORIGEN PRODUCTO
      DatosResumenProductos datosProductoOr = WConsultaProductos.consultaProductoSesion(numProductoOr,sesion);
  
      String tipoProductoOrigen = datosProductoOr.codProducto;
  
      String contrato = datosProductoOr.codOpe;

      String numCuentaOrigen = datosProductoOr.numOperacion;
      String nombreCuentaOrigenHost = "";
      //OPCION DE DESTINO PRODUCTO
      DatosResumenProductos datosProductoDes = WConsultaProductos.consultaProductoSesion(numProducto, sesion);
  
      String tipoProducto = datosProductoDes.codProducto;
  
      String contrato2 = datosProductoDes.codOpe;
      
      String numCuentaDestino = datosProductoDes.numOperacion;
      
      if (tipoProductoOrigen.equals("CDT")){  // SI EL PRODUCTO DE ORIGEN ES UN CDT
        tipoTrnD = "CD";         //SE COLOCA SU TIPO
        nombreCuentaOrigenHost = "CDT";
      }
      else if (tipoProductoOrigen.equals("CTE")){ // SI ES UNA CUENTA CORRIENTE
        tipoTrnD = "CK";      //SE COLOCA SU TIPO
        nombreCuentaOrigenHost = "CUENTA CORRIENTE";
      }
      else if (tipoProductoOrigen.equals("AHO")){ //SI ES UN AHORRO
        tipoTrnD = "SV";       //SE COLOCA SU TIPO
        nombreCuentaOrigenHost = "CUENTA DE AHORROS";
      }
  
      if (tipoProducto.equals("CDT")){  // SI EL PRODUCTO DE DESTINO ES UN CDT
      tipoTrnC = "CD";         //SE COLOCA SU TIPO
      tipoDContrato2 = "CDT";
      }
      else if (tipoProducto.equals("CTE")){ // SI ES UNA CUENTA CORRIENTE
        tipoTrnC = "CK";      //SE COLOCA SU TIPO
        tipoDContrato2 = "CUENTA CORRIENTE";
      }
      else if (tipoProducto.equals("AHO")){ //SI ES UN AHORRO
        tipoTrnC = "SV";       //SE COLOCA SU TIPO
        tipoDContrato2 = "CUENTA DE AHORROS";
      }
        
      datosTrf = new DatosTransferenciasPhoenix
        ("12345", anexoAdmin, nombreCuentaOrigenHost, 
          numCuentaOrigen, tipoDContrato2, numCuentaDestino, valor); 
      
    return datosTrf;
  }
 
}//FIN DE CLASE
