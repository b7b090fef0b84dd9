/*
 * Loads a main properties file, whose path comes from the system property configAcqCodes, once
 * when the class is initialised, and prints every key and value. Values under keys matching
 * appProp, dsProp or logProp (ignoring case) are read as paths to further files, which are loaded
 * into the public static appProperties, dsProperties and logProperties. getInstance returns the
 * single instance, and getPropertyValue looks keys up only in the main file.
 */
package properties;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.Set;

public class AcquiringCodesProperties {

	private static String CONFIG_ACQ_CODES = "configAcqCodes";

	/**
	 * The properties object is shared static state. It must be initialised before instance below,
	 * because the constructor fills it through init; if instance were declared first, properties
	 * would still be null during loading.
	 */
	private static Properties properties = new Properties();

	/**
	 * Creating the instance here runs init during class initialisation, so the files are read
	 * exactly once, the first time the class is used.
	 */
	private static AcquiringCodesProperties instance = new AcquiringCodesProperties();
	
	/**
	 * These are assigned inside init while instance is being built. They have no initializers, so
	 * nothing resets them afterwards; adding "= null" here would erase the loaded values once
	 * instance is set.
	 */
	public static Properties appProperties;
	public static Properties dsProperties;
	public static Properties logProperties;
	
    private AcquiringCodesProperties() {
        init();
    }

    private static void init() {

        try {
            // If the system property is unset, fileName is null and the FileInputStream call
            // throws. That exception is caught below, so loading stops and properties stays empty.
            String fileName = System.getProperty(CONFIG_ACQ_CODES);
            System.out.println("El nombre del archivo de Propiedades Cargado es [" + fileName + "]");
            try (FileInputStream in = new FileInputStream(fileName)) {
                properties.load(in);
            }
            System.out.println("\n\n========= LAS PROPIEDADES ACQ CODES =========\n");
            Set portalKeys = properties.keySet();
            for (Object object : portalKeys) {
				String key = (String) object;
				String value = properties.getProperty(key);
				// Matching ignores case. If the file holds two keys that differ only in case, such
				// as appProp and APPPROP, whichever the key set yields last wins, and that order
				// is not defined.
				if ( key.equalsIgnoreCase("appProp") ) {
				    appProperties = getProperties(value);
				}
				if ( key.equalsIgnoreCase("dsProp") ) {
				    dsProperties = getProperties(value);
				}
				if ( key.equalsIgnoreCase("logProp") ) {
				    logProperties = getProperties(value);
				}
				System.out.println("PropertyKey [" + key + "] - PropertyValue [" + value + "]");
			}
            System.out.println("\n=====================================\n");
        } catch (Exception e) {
        	System.out.println("\n****************************\nERROR CARGANDO CONFIGURACION ACQ CODES\n****************************\n");
			e.printStackTrace();
        }
    }

    public static AcquiringCodesProperties getInstance() {
        return instance;
    }

    /**
     * Looks only in the main file's properties, not in the three files loaded from it, and returns
     * null for an unknown key.
     */
    public String getPropertyValue(String key) {
        return properties.getProperty(key);
    }
    
    /**
     * Loads the file at fileName and prints each entry. On an IOException it prints the stack
     * trace and returns whatever was loaded, which is empty if the file could not be opened. A
     * null fileName throws and is left for init's catch to handle.
     */
    private static Properties getProperties(String fileName){ 			
	    Properties fileProperties = new Properties();
	    try{
			try (FileInputStream in = new FileInputStream(fileName)) {
				fileProperties.load(in);
			}
			Set props = fileProperties.keySet();
			for(Object o : props){
			    System.out.println("\t" + o.toString() + ": " + fileProperties.get(o).toString());
			}
	    }catch(IOException ioex){ 
	        ioex.printStackTrace(); 
	    } 
	    return fileProperties;
    }

}
