package meldato.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import meldato.encapsulado.DatosServicioProceso;

/**
 * The Class WCargarDatosServicioProceso define los atributos necesarios para la consulta
 * de los distintos servicios y procesos en la base de datos.
 */
public class WCargarDatosServicioProceso
{
    private Vector vsp; // Vector donde se cargara la informacion de servicios y procesos
    private static WCargarDatosServicioProceso wCDServicioProceso = null; // instancia de este objeto
    
    /**
     * Instantiates a new w cargar datos servicio proceso.
     */
    private WCargarDatosServicioProceso()
    {
        vsp  = allServicioProceso();
    }

    /**
     * Gets the w cds servicio proceso.
     * 
     * @return the w cds servicio proceso
     */
    public static synchronized WCargarDatosServicioProceso getWCDServicioProceso()
    {
        if( wCDServicioProceso == null )
        {
            wCDServicioProceso = new WCargarDatosServicioProceso();
        }

        return wCDServicioProceso;
    }

    /**
     * Actualizar vsp.
     * 
     * @return the w cargar datos servicio proceso
     */
    public static synchronized WCargarDatosServicioProceso actualizarVsp()
    {
        wCDServicioProceso = null;
        WGeneral.log( "El valor de la instancia de clase es:  "+ wCDServicioProceso + " el tamaño del vector es: " + ( wCDServicioProceso == null ? 0 : wCDServicioProceso.getVsp().size() ) );
        wCDServicioProceso = new WCargarDatosServicioProceso();
        WGeneral.log( "El valor de la instancia de clase es:  "+ wCDServicioProceso + " el tamaño del vector es: " + wCDServicioProceso.getVsp().size() );
        return wCDServicioProceso;
    }

    /**
     * All servicio proceso.
     * 
     * @return the vector
     */
    private static Vector allServicioProceso()
    {
        Vector vres=new Vector(500,100);        
        Connection con    =null;
        PreparedStatement stmt   =null;
        ResultSet  rs     =null;
        
        String query= "SELECT S.CODIGO_SERVICIO, S.COD_PROCESO, S.NOMBRE_PROCESO, " +
                      "S.ORDEN, S.ES_VISIBLE, S.CODIGO_TIPO_USU, S.URL, S.IMAGEN, S.APLICA_ADMOR " +
                      "FROM WEB_SERVICIO_PROCESO S WHERE S.URL <> \'/\' and S.URL <> \'\'";
    
        WGeneral.log("En el metodo \"AllServicioProceso\" de la clase \"WCargarDatosServicioProceso\" ");
        try
        {        	
            con=WManejaBase.tomarConexion();
            stmt=con.prepareStatement( query );
            rs=stmt.executeQuery();
            int i=0;
            while( rs.next() )
            {
                String codSer= rs.getString(1);
                String codPro= rs.getString(2);
                String nomPro= rs.getString(3);
                String orden= rs.getString(4);
                String esVis= rs.getString(5);
                String codTipUsu= rs.getString(6);
                String url= rs.getString(7);
                String imagen= rs.getString(8);
                String aplAdm= rs.getString(9);
                
                vres.add( i++, new DatosServicioProceso( codSer, codPro, nomPro, orden, esVis,
                                                        codTipUsu, url, imagen, aplAdm ));
            }
           
	        DatosServicioProceso dsp = new DatosServicioProceso( "na", "na", "Requerimiento RFP", "na", "na", "na", "/servlet/GeneraMenu", "na", "na" );
            vres.add( dsp );
            
            WGeneral.log("Despues de haber ejecutado el for del metodo \"AllServicioProceso\" de la clase \"WCargarDatosServicioProceso\", el tamaño del vector es: " + vres.size());            
        }
        catch( Exception e ) 
        {
        		WGeneral.log( "El error al ejecutar el metodo \"AllServicioProceso\" en la clase \"WCargarDatosServicioProceso\" es: " +e );
        		WManejaBase.cerrar( con, stmt, rs );        		
        		return vres;
        }
        finally
        {
            WManejaBase.cerrar( con, stmt, rs );
        }

        return vres;
     }
    
    /**
     * Gets the vsp.
     * 
     * @return the vsp
     */
    public Vector getVsp()
    {
        return vsp;
    }

    /**
     * Sets the vsp.
     * 
     * @param vsp the new vsp
     */
    public void setVsp(Vector vsp )
    {
        this.vsp = vsp;
    }
}
