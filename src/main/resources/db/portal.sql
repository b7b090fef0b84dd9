-- Portal database: the tables the code reaches through WManejaBase.tomarConexion and
-- WBaseDatos.tomarConexionSy (and bcr.util.cache.Consulta, which uses WManejaBase).
-- Written for H2 2.3.232 in MSSQLServer mode with DATABASE_TO_UPPER=FALSE;
-- CASE_INSENSITIVE_IDENTIFIERS=TRUE, so the code's T-SQL runs unchanged.
-- Run once on a fresh database: RUNSCRIPT FROM 'classpath:db/portal.sql'.
-- Only the columns the code's queries name. A column the code writes as text is varchar.
-- Only WEB_PARAMETROS gets a row.

-- ---------------------------------------------------------------- session

-- Written by SInicialPSE.insertarDatosSesionUsuario (all text except SESION_SEGURIDAD, bound as
-- BigDecimal, CANAL as int, and FEC_INICIO/FEC_ULTIMA from getDate()); read by
-- WGeneral.consultaDatosSesion, validarSesion (dateadd over FEC_INICIO and FEC_ULTIMA),
-- tieneSesion, SCobroPSE, SP_EXISTE_SESION. DEPENDENCIA_ACTIVA is set by UPDATE;
-- SI_TOKEN_INGRESO is never written, so it stays null.
CREATE TABLE WEB_SESION_DATOS (
    SESION_WEB          varchar(40)   NOT NULL PRIMARY KEY,
    SESION_SEGURIDAD    numeric(18,0),
    CODIGO_TIPO_USU     varchar(10),
    TIPO_BANCA          varchar(10),
    TIPO_ID             varchar(10),
    IDENTIFICACION      varchar(30),
    NOMBRE              varchar(150),
    ES_ADMINISTRADOR    varchar(10),
    IDIOMA              varchar(10),
    TIPO_ID_CLI         varchar(10),
    NUMERO_ID_CLI       varchar(30),
    SI_CLAVE_TRANS      varchar(10),
    FEC_ULTIMO_INGRESO  varchar(30),
    NOM_CLIENTE         varchar(150),
    CENTRO_COSTO        varchar(30),
    EMAIL               varchar(150),
    URL_ORIGEN          varchar(255),
    CANAL               int,
    FEC_INICIO          datetime,
    FEC_ULTIMA          datetime,
    DEPENDENCIA_ACTIVA  varchar(100),
    SI_TOKEN_INGRESO    varchar(10)   NULL
);

-- Written by SInicialPSE.insertarDatosSesionProductos: SECUENCIA_OPE by setLong, SALDO by
-- setLong(-9999) ("ND") or setDouble, the rest (FEC_VIGENCIA and MONTO_MAXIMO too) by setString.
-- SALDO is decimal(18,2) so that getString gives "-9999.00", the text WConsultaProductos and the
-- "S.SALDO <> -9999" filters of WGeneral expect.
CREATE TABLE WEB_SESION_PRODUCTOS (
    SESION_WEB          varchar(40)   NOT NULL,
    SECUENCIA_OPE       numeric(18,0) NOT NULL,
    EMPRESA_OPE         varchar(10),
    PRODUCTO_OPE        varchar(10),
    SUBPRODUCTO_OPE     varchar(10),
    ANEXO_OPE           varchar(10),
    NUMERO_OPE          varchar(30),
    FIRMA_ASIGNADA      varchar(20),
    TIPO_MOVIMIENTO     varchar(10),
    SALDO               decimal(18,2),
    MONEDA              varchar(10),
    ESTADO              varchar(20),
    TIENE_RECAUDO       varchar(20),
    FEC_VIGENCIA        varchar(30),
    MONTO_MAXIMO        varchar(30)
);

-- SInicialPSE.insertarDatosSesionServicios; WInicial, WGeneral.validarAccesoProcesoTEMPO,
-- ManSesion.borrarSesion.
CREATE TABLE WEB_SESION_APLICATIVOS (
    SESION_WEB          varchar(40)   NOT NULL,
    CODIGO_SERVICIO     varchar(10),
    COD_PROCESO         varchar(10)
);

-- SInicialPSE.insertarDatosSesionLotes; WGeneral.consultaLotesUsuario.
CREATE TABLE WEB_SESION_LOTES (
    SESION_WEB          varchar(40)   NOT NULL,
    CODIGO_LOTE         varchar(100),
    NOMBRE_LOTE         varchar(150)
);

-- SInicialPSE.insertarDatosSesionGrupos.
CREATE TABLE WEB_SESION_GRUPOS (
    SESION_WEB          varchar(40)   NOT NULL,
    CODIGO_GRUPO        varchar(30)
);

-- WGeneral.registraAccesoProceso: SECUENCIA_OPE bound as BigDecimal, CANAL as int.
CREATE TABLE HIS_SESION_SERVICIO_PROCESO (
    CODIGO_SERVICIO     varchar(10),
    CODIGO_PROCESO      varchar(10),
    SESION_WEB          varchar(40),
    SECUENCIA_OPE       numeric(18,0),
    FEC_INS             datetime,
    CANAL               int
);

-- Older session tables read by WInicial.tomarAplicativosARBOL and tomarPrivilegiosAplicativos.
CREATE TABLE SESION_DATOS (
    SESION_WEB          varchar(40)   NOT NULL,
    TIPO_USUARIO        varchar(10)
);

CREATE TABLE SESION_APLICACION (
    SESION_WEB          varchar(40)   NOT NULL,
    SECUENCIA_APLICACION int
);

-- WInicial.tomarAplicativosARBOL: the menu tree of a user type, ordered by NIVEL (a level code);
-- SECUENCIA matches SESION_APLICACION.SECUENCIA_APLICACION.
CREATE TABLE APLICACION (
    CODIGO              varchar(20),
    IMAGEN              varchar(100),
    DESCRIPCION         varchar(150),
    URL                 varchar(255),
    NIVEL               varchar(20),
    SECUENCIA           int,
    TIPO_USUARIO        varchar(10)
);

-- ---------------------------------------------------------------- parameters

-- One row. WGeneral.validarSesion: a session is valid while now is before FEC_ULTIMA plus
-- TIEMPO_INACTIVIDAD minutes and before FEC_INICIO plus TIEMPO_SESION_WEB (user type W) or
-- TIEMPO_SESION_OPERADOR (other types) minutes. WGeneral.tieneSesion also reads
-- SESION_UNICA_USUARIO ('S': one session per user).
CREATE TABLE WEB_PARAMETROS (
    TIEMPO_SESION_WEB       int,
    TIEMPO_SESION_OPERADOR  int,
    TIEMPO_INACTIVIDAD      int,
    SESION_UNICA_USUARIO    varchar(1)
);

INSERT INTO WEB_PARAMETROS (TIEMPO_SESION_WEB, TIEMPO_SESION_OPERADOR, TIEMPO_INACTIVIDAD, SESION_UNICA_USUARIO)
VALUES (20, 20, 10, 'S');

-- Product catalogue. debitoPSE and PSEEstablecimiento are S/N flags that callers name as a column
-- at run time (WGeneral.productosDebito/productosCredito with nombreproceso, from
-- ManSesion.tomarProductos "debitoPSE"; WServicios.tomarProductosGrupo takes the same kind of
-- name). ES_INSCRIBIBLE: WGeneral.productosBancoInscripcion.
CREATE TABLE WEB_PRODUCTO (
    EMPR_COD            varchar(10)   NOT NULL,
    PRO_COD_PRO         varchar(10)   NOT NULL,
    PRO_SUB_PRO         varchar(10)   NOT NULL,
    PRO_DESC_PROD       varchar(100),
    COD_FAMILIA         varchar(10),
    ORDEN               int,
    APLICATIVO          varchar(20),
    CAUSAL              varchar(20),
    TIPO_CUENTA_MADRE   varchar(10),
    CUENTA_MADRE        varchar(30),
    ES_INSCRIBIBLE      varchar(1),
    debitoPSE           varchar(1),
    PSEEstablecimiento  varchar(1),
    PRIMARY KEY (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO)
);

-- WInicial.tomarAplicativos*, WCargarDatosServicioProceso.
CREATE TABLE WEB_SERVICIO_PROCESO (
    CODIGO_SERVICIO     varchar(10),
    COD_PROCESO         varchar(10),
    IMAGEN              varchar(100),
    NOMBRE_PROCESO      varchar(150),
    URL                 varchar(255),
    ORDEN               int,
    ES_VISIBLE          varchar(1),
    APLICA_ADMOR        varchar(1),
    CODIGO_TIPO_USU     varchar(10)
);

-- WGeneral.opcionesObligacionDEPRECATE, bcr.util.cache.WebOpcionesObligacionCM.
CREATE TABLE WEB_OPCIONES_OBLIGACION (
    EMP                 varchar(10),
    PRODUCTO            varchar(10),
    SUBPRODUCTO         varchar(10),
    COD_OPCION          varchar(10),
    DESCRIPCION         varchar(150),
    TRX_SWITCH          varchar(10),
    POS_EN_TRX          int,
    APLICA_OTRO_VALOR   varchar(1),
    TRX_SWITCH_APL      varchar(10),
    METODO_JAVA         varchar(100),
    ES_INFORMATIVO      varchar(1),
    FORMATO             varchar(50),
    COD_PARTICULAR      varchar(20)
);

-- WGeneral.filialesGrupo*, bcr.util.cache.WebEmpresaGrupoCM.
CREATE TABLE WEB_EMPRESA_GRUPO (
    EMPRESA_OPE         varchar(10),
    DESCRIPCION         varchar(150),
    ORDEN               int
);

-- WGeneral.monedasResumenProductosDEPRECATE, bcr.util.cache.WebParametrosMonedasCM.
CREATE TABLE WEB_PARAMETROS_MONEDAS (
    COD_MONEDA          varchar(10),
    NOMBRE              varchar(100),
    PRESENTE_WEB        varchar(1),
    ORDEN               int
);

-- SMensajesPortal: every column written with setString.
CREATE TABLE WEB_PARAMETROS_VENTANA (
    NOMBRE              varchar(50),
    ESTADO              varchar(10),
    TITULO_ICONO        varchar(100),
    TITULO_TIPO_LETRA   varchar(100),
    TITULO_TAMA_LETRA   varchar(20),
    TITULO_ESTILO       varchar(20),
    TITULO_ALINEACION   varchar(20),
    TITULO_COLOR_LETRA  varchar(20),
    TITULO_COLOR_FONDO  varchar(20),
    TITULO_MEN_E        varchar(255),
    TITULO_MEN_I        varchar(255),
    MENSAJE_TIPO_LETRA  varchar(100),
    MENSAJE_TAMA_LETRA  varchar(20),
    MENSAJE_ESTILO      varchar(20),
    MENSAJE_ALINEACION  varchar(20),
    MENSAJE_COLOR_LETRA varchar(20),
    MENSAJE_COLOR_FONDO varchar(20),
    MENSAJE_MEN_E       varchar(4000),
    MENSAJE_MEN_I       varchar(4000),
    ALTO                varchar(20),
    ANCHO               varchar(20)
);

-- ---------------------------------------------------------------- labels

-- WGeneral.tomarMultilenguajeDEPRECATE, WInicial, bcr.util.cache.WebMultilenguajeCM.
CREATE TABLE WEB_MULTILENGUAJE (
    APLICACION          varchar(20),
    PAGINA              varchar(100),
    LABEL               varchar(255),
    ESPANOL             varchar(2000),
    INGLES              varchar(2000)
);

-- WGeneral.tomarMultilenguajeSol.
CREATE TABLE WEB_MULTILENGUAJE_SOLICITUD (
    APLICACION          varchar(20),
    PAGINA              varchar(100),
    LABEL               varchar(255),
    ESPANOL             varchar(2000),
    INGLES              varchar(2000)
);

-- WGeneral.tomarMensajeMultilenguajeDEPRECATE, bcr.util.cache.WebMensajesMultilenguajeCM.
CREATE TABLE WEB_MENSAJES_MULTILENGUAJE (
    APLICACION          varchar(20),
    CODIGO              varchar(20),
    PROCESO             varchar(20),
    LABEL               varchar(255),
    ESPANOL             varchar(2000),
    INGLES              varchar(2000)
);

-- WGeneral.tomarMultilenguajeCorreo: only the Spanish text is ever read.
CREATE TABLE WEB_CORREO_MULTILENGUAJE (
    APLICACION          varchar(20),
    PAGINA              varchar(100),
    LABEL               varchar(255),
    ESPANOL             varchar(2000)
);

-- WGeneral.tomarMensajeMultilenguaje(codigo, idioma), WInicial.tomarAplicativosARBOL.
CREATE TABLE MULTILENGUAJE (
    APLICACION          varchar(20),
    PAGINA              varchar(100),
    LABEL               varchar(255),
    ESPANOL             varchar(2000),
    INGLES              varchar(2000)
);

-- ---------------------------------------------------------------- history and statistics

-- WEstadistica.registraMonetaria: everything bound with setString (VALOR and CANAL too).
CREATE TABLE HIS_SESION_MONETARIAS (
    SESION_WEB          varchar(40),
    FEC_INS             datetime,
    CODIGO_SERVICIO     varchar(10),
    CODIGO_PROCESO      varchar(10),
    EMPRESA_OPE_ORI     varchar(10),
    PRODUCTO_OPE_ORI    varchar(10),
    SUBPRODUCTO_OPE_ORI varchar(10),
    ANEXO_OPE_ORI       varchar(10),
    NUMERO_OPE_ORI      varchar(30),
    EMPRESA_OPE_DES     varchar(10),
    PRODUCTO_OPE_DES    varchar(10),
    SUBPRODUCTO_OPE_DES varchar(10),
    ANEXO_OPE_DES       varchar(10),
    NUMERO_OPE_DES      varchar(30),
    DESCRIPCION         varchar(255),
    VALOR               varchar(30),
    CANAL               varchar(10),
    CUENTA_INSCRITA_ORI varchar(10),
    CUENTA_INSCRITA_DES varchar(10)
);

-- WEstadistica.registroDaseDatosEstadistica: FECHA is written as text "d/m/y h:m:s".
CREATE TABLE HIS_PARTE_PUBLICA (
    FECHA               varchar(30),
    TIPO_COMPONENTE     varchar(100),
    NOM_COMPONENTE      varchar(150),
    CANAL               varchar(10)
);

-- SCobroPSE: manual PSE card payments. sec_trx_manual bound with setLong, valor (the amount) and
-- the rest with setString, fec_ins from getDate().
CREATE TABLE web_trx_manual (
    sec_trx_manual      numeric(18,0),
    tipo_id_cliente     varchar(10),
    id_cliente          varchar(30),
    fec_ins             datetime,
    valor               varchar(30),
    producto_ope_ori    varchar(10),
    subproducto_ope_ori varchar(10),
    anexo_ope_ori       varchar(10),
    numero_ope_ori      varchar(30),
    producto_ope_des    varchar(10),
    subproducto_ope_des varchar(10),
    anexo_ope_des       varchar(10),
    numero_ope_des      varchar(30),
    tipo_trx            varchar(50)
);

-- ---------------------------------------------------------------- movement files

-- WConsultaMovimientoArchivoPlano.archivoPhoenix*: lines of a flat file, in Secuencia order.
CREATE TABLE co_xapi_archivo (
    Sesion_Web          varchar(40),
    Id_Plano            varchar(30),
    Secuencia           int,
    Trama_1             varchar(2000),
    Trama_2             varchar(2000),
    Trama_3             varchar(2000)
);

-- WConsultaMovimientoArchivoPlano.archivoBcaExt*: movements of one consultation per product.
-- Fecha is read with getString and cut to "yyyy-mm-dd"; ConsultaNo is bound as BigDecimal.
-- Savings accounts (AHO).
CREATE TABLE BE_MovCa (
    MCaSesion           varchar(40),
    MCaConsultaNo       numeric(18,0),
    MCaFecha            datetime,
    MCaDescripcion      varchar(100),
    MCaTipoMov          varchar(1),
    MCaNoDocumento      varchar(20),
    MCaValor            numeric(18,2),
    MCaCiudad           varchar(50),
    MCaCodigoMov        varchar(10)
);

-- Current accounts (CTE).
CREATE TABLE BE_MovCc (
    MCcSesion           varchar(40),
    MCcConsultaNo       numeric(18,0),
    MCcFecha            datetime,
    MCcDescripcion      varchar(100),
    MCcTipoMov          varchar(1),
    MCcNoDocumento      varchar(20),
    MCcValor            numeric(18,2),
    MCcCiudad           varchar(50),
    MCcCodigoMov        varchar(10)
);

-- Credits (CRP, ROT): no city.
CREATE TABLE BE_MovCr (
    MCrSesion           varchar(40),
    MCrConsultaNo       numeric(18,0),
    MCrFecha            datetime,
    MCrDescripcion      varchar(100),
    MCrTipoMov          varchar(1),
    MCrNoDocumento      varchar(20),
    MCrValor            numeric(18,2),
    MCrCodigoMov        varchar(10)
);

-- CRT and SBR.
CREATE TABLE BE_MovCb (
    MCbSesion           varchar(40),
    MCbConsultaNo       numeric(18,0),
    MCbFecha            datetime,
    MCbDescripcion      varchar(100),
    MCbTipoMov          varchar(1),
    MCbNoDocumento      varchar(20),
    MCbValor            numeric(18,2),
    MCbCiudad           varchar(50),
    MCbCodigoMov        varchar(10)
);

-- Credit cards (TCR). The code reads the movement code and its description as MCrCodigoMov and
-- MCrDescMov from this table, so those are the column names here.
CREATE TABLE BE_MovTc (
    MTcSesion           varchar(40),
    MTcConsultaNo       numeric(18,0),
    MTcFecha            datetime,
    MTcDescripcion      varchar(100),
    MTcTipoMov          varchar(1),
    MTcNoDocumento      varchar(20),
    MTcValor            numeric(18,2),
    MTcCiudad           varchar(50),
    MCrCodigoMov        varchar(10),
    MCrDescMov          varchar(100)
);

-- WGeneral.ejecucionProcedimientoAlmacenadoTransfer (tipo 1 and other): num_consecutivo bound
-- with setInt.
CREATE TABLE TBL_TR_GENERA_MVTO (
    num_consecutivo     int,
    registro            varchar(2000)
);

CREATE TABLE TBL_TR_GENERA_TERCERO (
    num_consecutivo     int,
    registro            varchar(2000)
);

-- ---------------------------------------------------------------- stored procedure

-- WGeneral.tieneSesionSP calls {call SP_EXISTE_SESION(?,?,?,?)}: parameter 1 the client's
-- identification, 2 the user's, 3 and 4 registered as VARCHAR out parameters, and it reads
-- getString(3): anything but null or "N" means the user has a session.
-- H2 has no OUT parameters: a CALL answers with the function's result set and getString(n) on
-- the CallableStatement reads column n of it, so the function returns one row of four columns:
-- the two inputs, RESPUESTA ('S' when the client (NUMERO_ID_CLI) and user (IDENTIFICACION) have
-- a session in WEB_SESION_DATOS whose last use is within TIEMPO_INACTIVIDAD minutes, else 'N')
-- and the SESION_WEB of the most recent such session (null when none).
CREATE ALIAS SP_EXISTE_SESION AS $$
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
@CODE
ResultSet existeSesion(Connection conn, String identificacion, String usuario, String respuesta, String sesion) throws SQLException {
    String sesionWeb = null;
    PreparedStatement ps = conn.prepareStatement(
        "SELECT TOP 1 SESION_WEB FROM WEB_SESION_DATOS " +
        "WHERE NUMERO_ID_CLI = ? AND IDENTIFICACION = ? " +
        "AND GETDATE() < DATEADD(minute, (SELECT TIEMPO_INACTIVIDAD FROM WEB_PARAMETROS), FEC_ULTIMA) " +
        "ORDER BY FEC_ULTIMA DESC");
    try {
        ps.setString(1, identificacion);
        ps.setString(2, usuario);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            sesionWeb = rs.getString(1);
        }
        rs.close();
    } finally {
        ps.close();
    }
    PreparedStatement out = conn.prepareStatement(
        "SELECT CAST(? AS VARCHAR(30)) AS IDENTIFICACION, CAST(? AS VARCHAR(30)) AS USUARIO, " +
        "CAST(? AS VARCHAR(1)) AS RESPUESTA, CAST(? AS VARCHAR(40)) AS SESION_WEB");
    out.setString(1, identificacion);
    out.setString(2, usuario);
    out.setString(3, sesionWeb == null ? "N" : "S");
    out.setString(4, sesionWeb);
    return out.executeQuery();
}
$$;
