package meldato.encapsulado;

import java.io.Serializable;

/**
 * Bean que Contiene los datos del log del usuario
 */
public class DatosLogUsuario implements Serializable {

    /** sesion web del usuario */
    public String sesion_web;
    /** sesion de seguridad del usuario */
    public String sesion_seguridad;
    /** codigo de la banca */
    public String tipo_banca;
    /** codigo del tipo de usuario */
    public String codigo_tipo_usu;
    /** codigo con el tipo de identificacion */
    public String tipo_id;
    /** identificacion del usuario */
    public String identificacion;
    /** tipo de identificacion del cliente */
    public String tipo_id_cli;
    /** identificacion del cliente */
    public String numero_id_cli;
    /** nombre del usuario */
    public String nombre;
    /** informa si es administrador*/
    public String es_administrador;
    /** informa que idioma */
    public String idioma;
    /** fecha de inicio */
    public String fec_inicio;
    /** informa si tiene clave transaccional */
    public String siClaveTrans;
    /** nombre del cliente */
    public String nom_cliente;
    /** fecha del ultimo ingreso */
    public String fec_ultimo_ingreso;
    /** dependencia activa */
    public String dependencia_activa;
    /** fecha ultima */
    public String fec_ultima;
    /** url de origen */
    public String url_origen;
    /** centro de costo */
    public String centro_costo;
    /** canal del usuario */
    public String canal;
    /** 2do factor de ingreso.  S o N*/
    public String  siTokenIngreso;


    /**
     * Shorter constructor for callers without a second-factor flag. It delegates to the full
     * constructor with siTokenIngreso fixed to "N".
     */
    public DatosLogUsuario(String sesion_web, String sesion_seguridad, String tipo_banca, String codigo_tipo_usu, String tipo_id, String identificacion, String tipo_id_cli, String numero_id_cli, String nombre, String es_administrador, String idioma, String fec_inicio, String siClaveTrans, String nom_cliente, String fec_ultimo_ingreso, String dependencia_activa, String fec_ultima, String url_origen, String centro_costo, String canal ) {
        this (sesion_web, sesion_seguridad, tipo_banca, codigo_tipo_usu, tipo_id, identificacion, tipo_id_cli, numero_id_cli,
              nombre, es_administrador, idioma, fec_inicio, siClaveTrans, nom_cliente, fec_ultimo_ingreso, dependencia_activa,
              fec_ultima, url_origen, centro_costo, canal, "N");
    }

    /**
     * Crea una nueva instancia de clase.
     * @param sesion_web
     * @param sesion_seguridad
     * @param tipo_banca
     * @param codigo_tipo_usu
     * @param tipo_id
     * @param identificacion
     * @param tipo_id_cli
     * @param numero_id_cli
     * @param nombre
     * @param es_administrador
     * @param idioma
     * @param fec_inicio
     * @param siClaveTrans informa si tiene clave transaccional
     * @param nom_cliente
     * @param fec_ultimo_ingreso
     * @param dependencia_activa
     * @param fec_ultima
     * @param url_origen
     * @param centro_costo
     * @param canal
     * @param siTokenIngreso 2do factor de ingreso.  S o N
     */
    public DatosLogUsuario(String sesion_web, String sesion_seguridad, String tipo_banca, String codigo_tipo_usu, String tipo_id, String identificacion, String tipo_id_cli, String numero_id_cli, String nombre, String es_administrador, String idioma, String fec_inicio, String siClaveTrans, String nom_cliente, String fec_ultimo_ingreso, String dependencia_activa, String fec_ultima, String url_origen, String centro_costo, String canal, String  siTokenIngreso ) {

        // Every argument is stored as given, with no null check, trimming or validation. Flags
        // such as es_administrador, siClaveTrans and siTokenIngreso therefore hold whatever text
        // the caller passed, not booleans.
        this.sesion_web = sesion_web;
        this.sesion_seguridad = sesion_seguridad;
        this.tipo_banca  = tipo_banca;
        this.codigo_tipo_usu = codigo_tipo_usu;
        this.tipo_id = tipo_id;
        this.identificacion = identificacion;
        this.tipo_id_cli  = tipo_id_cli;
        this.numero_id_cli = numero_id_cli;
        this.nombre = nombre;
        this.es_administrador = es_administrador;
        this.idioma = idioma;
        this.fec_inicio = fec_inicio;
        this.siClaveTrans = siClaveTrans;
        this.nom_cliente = nom_cliente;
        this.fec_ultimo_ingreso = fec_ultimo_ingreso;
        this.dependencia_activa = dependencia_activa;
        this.fec_ultima = fec_ultima;
        this.url_origen = url_origen;
        this.centro_costo = centro_costo;
        this.canal = canal;
        this.siTokenIngreso = siTokenIngreso;

    }

    /**
     * The fields are public, so these accessors add no protection; code may read or write a field
     * directly and skip them. Bean tools derive property names from these methods, so
     * getSesion_web maps to the property sesion_web.
     */
    public String getSesion_web() {
        return this.sesion_web;
    }

    public void setSesion_web(String sesion_web) {
        this.sesion_web = sesion_web;
    }
    public String getSesion_seguridad() {
        return this.sesion_seguridad;
    }

    public void setSesion_seguridad(String sesion_seguridad) {
        this.sesion_seguridad = sesion_seguridad;
    }

    public String getTipo_banca() {
        return this.tipo_banca;
    }

    public void setTipo_banca(String tipo_banca) {
        this.tipo_banca = tipo_banca;
    }
    public String getCodigo_tipo_usu() {
        return this.codigo_tipo_usu;
    }

    public void setCodigo_tipo_usu(String codigo_tipo_usu) {
        this.codigo_tipo_usu = codigo_tipo_usu;
    }

    public String getTipo_id() {
        return this.tipo_id;
    }

    public void setTipo_id(String tipo_id) {
        this.tipo_id = tipo_id;
    }
    public String getIdentificacion() {
        return this.identificacion;
    }

    public void setIdentificacion(String identificacion) {
        this.identificacion = identificacion;
    }

    public String getTipo_id_cli() {
        return this.tipo_id_cli;
    }

    public void setTipo_id_cli(String tipo_id_cli) {
        this.tipo_id_cli = tipo_id_cli;
    }
    public String getNumero_id_cli() {
        return this.numero_id_cli;
    }

    public void setNumero_id_cli(String numero_id_cli) {
        this.numero_id_cli = numero_id_cli;
    }

    public String getNombre() {
        return this.nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
    /**
     * es_administrador is text rather than a boolean. Tests on it must compare the string with
     * equals, and a null value is possible.
     */
    public String getEs_administrador() {
        return this.es_administrador;
    }

    public void setEs_administrador(String es_administrador) {
        this.es_administrador = es_administrador;
    }

    public String getIdioma() {
        return this.idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }
    /**
     * Dates are kept as strings with no format enforced. Comparing or sorting them as text only
     * matches chronological order if every value uses the same fixed-width layout.
     */
    public String getFec_inicio() {
        return this.fec_inicio;
    }

    public void setFec_inicio(String fec_inicio) {
        this.fec_inicio = fec_inicio;
    }

    /**
     * Stored as free text. The setter does not restrict it to any set of values.
     */
    public String getSiClaveTrans() {
        return this.siClaveTrans;
    }

    public void setSiClaveTrans(String siClaveTrans) {
        this.siClaveTrans = siClaveTrans;
    }
    public String getNom_cliente() {
        return this.nom_cliente;
    }

    public void setNom_cliente(String nom_cliente) {
        this.nom_cliente = nom_cliente;
    }

    /**
     * Not formatted or checked against fec_inicio or fec_ultima; each date field is independent.
     */
    public String getFec_ultimo_ingreso() {
        return this.fec_ultimo_ingreso;
    }

    public void setFec_ultimo_ingreso(String fec_ultimo_ingreso) {
        this.fec_ultimo_ingreso = fec_ultimo_ingreso;
    }
    public String getDependencia_activa() {
        return this.dependencia_activa;
    }

    public void setDependencia_activa(String dependencia_activa) {
        this.dependencia_activa = dependencia_activa;
    }

    public String getFec_ultima() {
        return this.fec_ultima;
    }

    public void setFec_ultima(String fec_ultima) {
        this.fec_ultima = fec_ultima;
    }
    public String getUrl_origen() {
        return this.url_origen;
    }

    public void setUrl_origen(String url_origen) {
        this.url_origen = url_origen;
    }

    public String getCentro_costo() {
        return this.centro_costo;
    }

    public void setCentro_costo(String centro_costo) {
        this.centro_costo = centro_costo;
    }
    public String getCanal() {
        return this.canal;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }
    /**
     * The field comment expects "S" or "N", but neither this getter nor the setter checks that.
     * The short constructor always starts it at "N".
     */
    public String getSiTokenIngreso() {
        return this.siTokenIngreso;
    }

    /**
     * Accepts any string, null included. Code that tests for "S" will treat every other value as
     * not having the second factor.
     */
    public void setSiTokenIngreso(String siTokenIngreso) {
        this.siTokenIngreso = siTokenIngreso;
    }

}
