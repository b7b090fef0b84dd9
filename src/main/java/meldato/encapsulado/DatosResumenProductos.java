/*
 * Builds one row of a product summary from raw string fields and normalizes two of them on the way
 * in. The currency code is trimmed and "170" becomes "COP"; the status code is trimmed and
 * replaced by a readable label taken from a table that depends on the product code. Both
 * constructors funnel into iniDatosResumenProductos, which does all assignment and mapping. The
 * getters, toString and getLabel then read the stored values, and getLabel formats the active
 * balance through WManipularString. Setters change single fields afterwards without rerunning any
 * normalization.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosResumenProductos implements Serializable {
    public String secuenciaWebProducto;
    public String codEmpresa;
    public String nomProducto;
    public String numOperacion;
    /**
     * Active balance as an unformatted string; getLabel passes it to WManipularString.formatoValor
     * for display.
     */
    public String saldoActivo;
    public String saldoPasivo;
    /**
     * After construction this holds one of three things: a readable label, "ND" when no status was
     * given, or the trimmed original code when the product's table has no entry for it.
     */
    public String estado;
    public String codOpe;
    public String codProducto;
    public String codSubPro;
    public String anexo;
    /**
     * Trimmed currency code, with "170" rewritten to "COP" and null stored as "ND".
     */
    public String moneda;
    public String firmaAsignada;
    public String tieneRecaudo;
    public String montoMaximo;
    public String fechaVigencia;
    /**
     * The sixteen-argument constructor sets this to "N"; only the seventeen-argument form or
     * setTieneNotas supplies another value.
     */
    public String tieneNotas;


    /**
     * Delegates with tieneNotas fixed to "N", for callers that have no notes flag.
     */
    public DatosResumenProductos(String secuenciaWebProducto, String codEmpresa, String nomProducto, String numOperacion, String saldoActivo, String saldoPasivo, String estado, String codOpe, String codProducto, String codSubPro, String anexo, String moneda, String firmaAsignada, String tieneRecaudo, String montoMaximo, String fechaVigencia) {
        this.iniDatosResumenProductos(secuenciaWebProducto, codEmpresa, nomProducto, numOperacion, saldoActivo, saldoPasivo, estado, codOpe, codProducto, codSubPro, anexo, moneda, firmaAsignada, tieneRecaudo, montoMaximo, fechaVigencia, "N");
    }

    /**
     * Works like the shorter constructor but takes tieneNotas explicitly; both rely on
     * iniDatosResumenProductos for all field setup.
     */
    public DatosResumenProductos(String secuenciaWebProducto, String codEmpresa, String nomProducto, String numOperacion, String saldoActivo, String saldoPasivo, String estado, String codOpe, String codProducto, String codSubPro, String anexo, String moneda, String firmaAsignada, String tieneRecaudo, String montoMaximo, String fechaVigencia, String tieneNotas) {
        this.iniDatosResumenProductos(secuenciaWebProducto, codEmpresa, nomProducto, numOperacion, saldoActivo, saldoPasivo, estado, codOpe, codProducto, codSubPro, anexo, moneda, firmaAsignada, tieneRecaudo, montoMaximo, fechaVigencia, tieneNotas);
    }

    /**
     * Assigns every field first, then overwrites moneda and estado with their normalized forms, so
     * every other field keeps the raw argument. Because the method is public, it can be called
     * again on an existing instance to reset it entirely. codProducto must not be null, because
     * the group tests below call codProducto.equals and would throw NullPointerException.
     */
    public void iniDatosResumenProductos(String secuenciaWebProducto, String codEmpresa, String nomProducto, String numOperacion, String saldoActivo, String saldoPasivo, String estado, String codOpe, String codProducto, String codSubPro, String anexo, String moneda, String firmaAsignada, String tieneRecaudo, String montoMaximo, String fechaVigencia, String tieneNotas) {
        // sw queda en true si el producto no tiene tabla de estados propia
        boolean sw = true;
        this.secuenciaWebProducto = secuenciaWebProducto;
        this.codEmpresa = codEmpresa;
        this.nomProducto = nomProducto;
        this.numOperacion = numOperacion;
        this.saldoActivo = saldoActivo;
        this.saldoPasivo = saldoPasivo;
        this.estado = estado;
        this.codOpe = codOpe;
        this.codProducto = codProducto;
        this.codSubPro = codSubPro;
        this.anexo = anexo;
        this.moneda = moneda;
        this.firmaAsignada = firmaAsignada;
        this.tieneRecaudo = tieneRecaudo;
        this.montoMaximo = montoMaximo;
        this.fechaVigencia = fechaVigencia;
        this.tieneNotas = tieneNotas;
        // Trimming happens before the comparison, so a padded code such as " 170 " still maps to
        // "COP"; any other code, e.g. "USD", is kept trimmed as given.
        if (moneda != null) {
            this.moneda = moneda.trim();
            if (this.moneda.equals("170")) {
                this.moneda = "COP";
            }
        } else {
            this.moneda = "ND";
        }
        // A null status becomes "ND". No table below maps "ND", so it passes through every group
        // unchanged.
        if (estado != null) {
            this.estado = estado.trim();
        } else {
            this.estado = "ND";
        }
        if (this.estado != null) {
            // Each product group is tested with its own independent if, and the groups list
            // disjoint codes, so at most one group rewrites estado. Entering any group clears sw,
            // which skips the generic fallback at the end. Inside a group the ifs are sequential
            // rather than else-chained; this does no harm because no produced label equals another
            // code.
            if (codProducto.equals("AHO") || codProducto.equals("CTE") || codProducto.equals("ROT") || codProducto.equals("CDT") || codProducto.equals("DAT")) {
                sw = false;
                // In this group both the numeric code "1" and the text "Act" map to "Activo"; e.g.
                // estado " Act " is trimmed to "Act" and becomes "Activo". Any code other than 1
                // to 18, "Act", "Ina" and "Ren" is left as the trimmed code.
                if (this.estado.equals("1") || this.estado.equals("Act")) {
                    this.estado = "Activo";
                }
                if (this.estado.equals("2")) {
                    this.estado = "Confiscada";
                }
                if (this.estado.equals("3")) {
                    this.estado = "Cerrada";
                }
                if (this.estado.equals("4")) {
                    this.estado = "Devuelta";
                }
                if (this.estado.equals("5")) {
                    this.estado = "Embargada";
                }
                if (this.estado.equals("6")) {
                    this.estado = "Activo Efectivo";
                }
                if (this.estado.equals("7")) {
                    this.estado = "Activo Cheque";
                }
                // Code "8" and the text "Ina" share the "Inactivo" label here, matching the
                // fallback table at the end.
                if (this.estado.equals("8") || this.estado.equals("Ina")) {
                    this.estado = "Inactivo";
                }
                if (this.estado.equals("9")) {
                    this.estado = "Nuevo";
                }
                if (this.estado.equals("10")) {
                    this.estado = "Por Anular";
                }
                if (this.estado.equals("11")) {
                    this.estado = "Fecha Valor";
                }
                if (this.estado.equals("12")) {
                    this.estado = "Sin fondos";
                }
                if (this.estado.equals("13")) {
                    this.estado = "Anulada";
                }
                if (this.estado.equals("14")) {
                    this.estado = "Vencida";
                }
                if (this.estado.equals("15")) {
                    this.estado = "Protegida";
                }
                if (this.estado.equals("16")) {
                    this.estado = "Renovacion Pendiente";
                }
                if (this.estado.equals("17")) {
                    this.estado = "Restringida";
                }
                if (this.estado.equals("18")) {
                    this.estado = "Cerrmemo";
                }
                // "Ren" is the only text code in this group that has no numeric counterpart.
                if (this.estado.equals("Ren")) {
                    this.estado = "Renovado";
                }
            }
            // This group maps only codes 1 to 8 plus "Act" and "Ina". Codes 2 to 7 each get a
            // "Mora" label carrying a larger number, from 90 for "2" up to 240 for "7".
            if (codProducto.equals("FOM") || codProducto.equals("ORD") || codProducto.equals("DOC") || codProducto.equals("DEU")) {
                sw = false;
                if (this.estado.equals("1") || this.estado.equals("Act")) {
                    this.estado = "Activo";
                }
                if (this.estado.equals("2")) {
                    // These label literals contain Unicode escapes and are stored exactly as
                    // written, so editing the escapes changes the stored label.
                    this.estado = "Mora 90 D\u00c3\u00adas";
                }
                if (this.estado.equals("3")) {
                    this.estado = "Mora 120 D\u00c3\u00adas";
                }
                if (this.estado.equals("4")) {
                    this.estado = "Mora 150 D\u00c3\u00adas";
                }
                if (this.estado.equals("5")) {
                    this.estado = "Mora 180 D\u00c3\u00adas";
                }
                if (this.estado.equals("6")) {
                    this.estado = "Mora 210 D\u00c3\u00adas";
                }
                if (this.estado.equals("7")) {
                    this.estado = "Mora 240 D\u00c3\u00adas";
                }
                if (this.estado.equals("8") || this.estado.equals("Ina")) {
                    this.estado = "Inactivo";
                }
            }
            // TCR accepts only the numeric codes 1 to 21. Unlike the groups above, "Act" and "Ina"
            // are not mapped here, so a TCR product with estado "Act" keeps "Act". Trace: estado "
            // 13 " is trimmed to "13" and becomes "Mora".
            if (codProducto.equals("TCR")) {
                sw = false;
                if (this.estado.equals("1")) {
                    this.estado = "Activo";
                }
                if (this.estado.equals("2")) {
                    this.estado = "Aceleraci\u00c3\u00b3n Pago Total";
                }
                if (this.estado.equals("3")) {
                    this.estado = "Cancelada";
                }
                if (this.estado.equals("4")) {
                    this.estado = "Cartera";
                }
                if (this.estado.equals("5")) {
                    this.estado = "No Reclamada";
                }
                if (this.estado.equals("6")) {
                    this.estado = "Fallecido";
                }
                if (this.estado.equals("7")) {
                    this.estado = "Tarjeta Gemela";
                }
                if (this.estado.equals("8")) {
                    this.estado = "Clausula Aceleratoria";
                }
                if (this.estado.equals("9")) {
                    this.estado = "Pre Castigo";
                }
                if (this.estado.equals("10")) {
                    this.estado = "Cuenta en Cobro Juridico";
                }
                if (this.estado.equals("11")) {
                    this.estado = "Castigada";
                }
                if (this.estado.equals("12")) {
                    this.estado = "Preventivo por mora";
                }
                if (this.estado.equals("13")) {
                    this.estado = "Mora";
                }
                if (this.estado.equals("14")) {
                    this.estado = "Preventivo por Oficina";
                }
                if (this.estado.equals("15")) {
                    this.estado = "Aceleraci\u00c3\u00b3n cartera";
                }
                if (this.estado.equals("16")) {
                    this.estado = "Refinanciaci\u00c3\u00b3n";
                }
                if (this.estado.equals("17")) {
                    this.estado = "Sobrecupo";
                }
                if (this.estado.equals("18")) {
                    this.estado = "Cancelaci\u00c3\u00b3n voluntaria";
                }
                if (this.estado.equals("19")) {
                    this.estado = "Robo/Extravio";
                }
                if (this.estado.equals("20")) {
                    this.estado = "Uso Fraudulento comprobado";
                }
                if (this.estado.equals("21")) {
                    this.estado = "Reestructurada";
                }
            }
            // Six product codes share this smaller table of codes 1, 2, 3, 4 and 8; e.g. estado
            // "5" with codProducto "PEN" has no entry and stays "5".
            if (codProducto.equals("FOR") || codProducto.equals("FES") || codProducto.equals("PEN") || codProducto.equals("CAP") || codProducto.equals("C60") || codProducto.equals("FCP")) {
                sw = false;
                if (this.estado.equals("1")) {
                    this.estado = "Activo";
                }
                if (this.estado.equals("2")) {
                    this.estado = "Suspendido";
                }
                if (this.estado.equals("3")) {
                    this.estado = "Bloqueado";
                }
                if (this.estado.equals("4")) {
                    this.estado = "Cancelado";
                }
                if (this.estado.equals("8")) {
                    this.estado = "Inactivo";
                }
            }
            // LEA uses three-letter text codes instead of numbers, so a numeric estado such as "1"
            // is left unchanged for this product.
            if (codProducto.equals("LEA")) {
                sw = false;
                if (this.estado.equals("TER")) {
                    this.estado = "Terminado";
                }
                if (this.estado.equals("VIG")) {
                    this.estado = "Vigente";
                }
                if (this.estado.equals("REG")) {
                    this.estado = "Registrado";
                }
            }
            // COE uses single-letter codes; "N" maps to "Vencido" and "C" to "Cancelado", and any
            // other value is kept trimmed.
            if (codProducto.equals("COE")) {
                sw = false;
                if (this.estado.equals("V")) {
                    this.estado = "Vigente";
                }
                if (this.estado.equals("R")) {
                    this.estado = "Registrado sin Contabilizar";
                }
                if (this.estado.equals("N")) {
                    this.estado = "Vencido";
                }
                if (this.estado.equals("C")) {
                    this.estado = "Cancelado";
                }
            }
            // sw is still true here only when codProducto matched none of the groups above. Such
            // products get just the two shared mappings; e.g. codProducto "XYZ" with estado "8"
            // becomes "Inactivo", while "2" stays "2".
            if (sw) {
                if (this.estado.equals("1") || this.estado.equals("Act")) {
                    this.estado = "Activo";
                }
                if (this.estado.equals("8") || this.estado.equals("Ina")) {
                    this.estado = "Inactivo";
                }
            }
        }


    }


    /**
     * Lists every field except tieneNotas, using the normalized moneda and estado values.
     */
    public String toString() {
        return "[secuenciaWebProducto= " + this.secuenciaWebProducto + ", codEmpresa= " + this.codEmpresa + ", nomProducto =" + this.nomProducto + ", numOperacion =" + this.numOperacion + ", saldoActivo =" + this.saldoActivo + ", saldoPasivo =" + this.saldoPasivo + ", estado =" + this.estado + ", codOpe =" + this.codOpe + ", codProducto =" + this.codProducto + ", codSubPro =" + this.codSubPro + ", anexo =" + this.anexo + ", moneda =" + this.moneda + ", firmaAsignada =" + this.firmaAsignada + ", tieneRecaudo =" + this.tieneRecaudo + ", montoMaximo =" + this.montoMaximo + ", fechaVigencia =" + this.fechaVigencia + "]";
    }

    //GETTERS
    public String getSecuenciaWebProducto() {
        // Getters return the stored fields directly, so estado and moneda come back in their
        // normalized form.
        return this.secuenciaWebProducto;
    }

    public String getCodEmpresa() {
        return this.codEmpresa;
    }

    public String getNomProducto() {
        return this.nomProducto;
    }

    public String getNumOperacion() {
        return this.numOperacion;
    }

    public String getSaldoActivo() {
        return this.saldoActivo;
    }

    public String getSaldoPasivo() {
        return this.saldoPasivo;
    }

    public String getEstado() {
        return this.estado;
    }

    public String getCodOpe() {
        return this.codOpe;
    }

    public String getCodProducto() {
        return this.codProducto;
    }

    public String getCodSubPro() {
        return this.codSubPro;
    }

    public String getAnexo() {
        return this.anexo;
    }

    public String getMoneda() {
        return this.moneda;
    }

    public String getFirmaAsignada() {
        return this.firmaAsignada;
    }

    public String getTieneRecaudo() {
        return this.tieneRecaudo;
    }

    public String getMontoMaximo() {
        return this.montoMaximo;
    }

    public String getFechaVigencia() {
        return this.fechaVigencia;
    }

    public String getTieneNotas() {
        return this.tieneNotas;
    }

    public String getLabel() {
        // Formats saldoActivo through WManipularString.formatoValor with the separator characters
        // and count shown. It then joins product name and operation number with no separator,
        // followed by "__$ " and the formatted balance. E.g. nomProducto "Ahorros" and
        // numOperacion "123" give "Ahorros123__$ " plus the balance; a null name appears as "null"
        // through string concatenation.
        String saldo = WManipularString.formatoValor(this.saldoActivo, ',', '.', '\'', 2);
        return this.nomProducto + this.numOperacion + "__$ " + saldo;
    }

    /**
     * Setters only replace raw values: none of them reapplies the trimming or label mapping done
     * at construction, and there are none for estado or moneda.
     */
    public void setTieneRecaudo(String tieneRecaudo) {
        this.tieneRecaudo = tieneRecaudo;
    }

    public void setAnexo(String anexo) {
        this.anexo = anexo;
    }

    public void setCodEmpresa(String codEmpresa) {
        this.codEmpresa = codEmpresa;
    }

    public void setCodOpe(String codOpe) {
        this.codOpe = codOpe;
    }

    /**
     * Changing codProducto after construction leaves estado holding the label chosen for the old
     * product code.
     */
    public void setCodProducto(String codProducto) {
        this.codProducto = codProducto;
    }

    public void setNomProducto(String nomProducto) {
        this.nomProducto = nomProducto;
    }

    public void setNumOperacion(String numOperacion) {
        this.numOperacion = numOperacion;
    }

    public void setSecuenciaWebProducto(String secuenciaWebProducto) {
        this.secuenciaWebProducto = secuenciaWebProducto;
    }

    public void setTieneNotas(String tieneNotas) {
        this.tieneNotas = tieneNotas;
    }

    public void setCodSubPro(String codSubPro) {
        this.codSubPro = codSubPro;
    }

}
