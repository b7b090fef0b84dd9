-- Security database: the tables the code reaches through WManejaBaseSeg.tomarConexion
-- (WServicios; WAccesoSeguridad runs whatever query it is given).
-- Written for H2 2.3.232 in MSSQLServer mode with DATABASE_TO_UPPER=FALSE;
-- CASE_INSENSITIVE_IDENTIFIERS=TRUE, so the code's T-SQL runs unchanged.
-- Run once on a fresh database: RUNSCRIPT FROM 'classpath:db/seguridad.sql'.
-- Only the columns the code's queries name. No rows.

-- Other banks' accounts a client registers (WServicios.insertarCuentaCliente,
-- insertarCuentaClientexOpe, consultaOtrasCuentasCliente, activarOtrasCuentasCliente).
-- tipo_id_cte and tipo_id_titular are bound with setInt, numero_id_cte, numero_id_titular and
-- secuencia with setBigDecimal, the rest with setString; fec_ins and fec_act come from getdate().
CREATE TABLE seg_cliente_otrasCuentas (
    secuencia           numeric(18,0) IDENTITY(1,1) NOT NULL PRIMARY KEY,
    estado              varchar(1),
    fec_ins             datetime,
    anexo_ope           varchar(10),
    tipo_id_cte         int,
    numero_id_cte       numeric(18,0),
    codigo_banco        varchar(10),
    tipo_cuenta         varchar(30),
    numero_cuenta       varchar(30),
    nombre_titular      varchar(150),
    tipo_id_titular     int,
    numero_id_titular   numeric(18,0),
    tipo_operacion      varchar(1),
    trespormil          varchar(1),
    empresa_ope         varchar(10),
    subproducto_ope     varchar(10),
    usu_act             varchar(30),
    fec_act             datetime,
    -- An account is enrolled once per client: a second insert fails and the code answers "2".
    UNIQUE (tipo_id_cte, numero_id_cte, codigo_banco, tipo_cuenta, numero_cuenta)
);

-- Deleted accounts: filled by "insert into seg_cliente_otrasCtasBorradas select * from
-- seg_cliente_otrasCuentas where secuencia = ?", so the same columns in the same order
-- (secuencia keeps the value it had, no identity here).
CREATE TABLE seg_cliente_otrasCtasBorradas (
    secuencia           numeric(18,0) NOT NULL,
    estado              varchar(1),
    fec_ins             datetime,
    anexo_ope           varchar(10),
    tipo_id_cte         int,
    numero_id_cte       numeric(18,0),
    codigo_banco        varchar(10),
    tipo_cuenta         varchar(30),
    numero_cuenta       varchar(30),
    nombre_titular      varchar(150),
    tipo_id_titular     int,
    numero_id_titular   numeric(18,0),
    tipo_operacion      varchar(1),
    trespormil          varchar(1),
    empresa_ope         varchar(10),
    subproducto_ope     varchar(10),
    usu_act             varchar(30),
    fec_act             datetime
);

-- WServicios.tieneControlPseDual: clients whose PSE payments need a second approval.
CREATE TABLE seg_cliente_psedual (
    tipo_id_cliente     varchar(10),
    id_cliente          varchar(30),
    tiene_dual          varchar(1)
);

-- WServicios.valorValidacionPagoDoble: the amount over which a PSE payment is checked for
-- duplicates (read with getString; the code's default is "2000000").
CREATE TABLE parametros_empresa (
    tipo_id_cliente     varchar(10),
    id_cliente          varchar(30),
    monto_doblepago_pse numeric(18,0)
);

-- WServicios.insertarCuentaCliente*: who owns an account of the bank.
CREATE TABLE cliente_producto (
    id_cliente          varchar(30),
    producto_ope        varchar(30),
    numero_ope          varchar(30)
);

-- WServicios.insertarCuentaClientexOpe: the client must have a user.
CREATE TABLE usuario (
    usuario             varchar(50),
    tipo_id_cliente     varchar(10),
    id_cliente          varchar(30)
);
