/*
 * Holds one WEB_EMPRESA_GRUPO row, the operating company and its description, which the
 * constructor sets and the getters only read.
 */
package bcr.util.cache;

/**
 * Registro de WEB_EMPRESA_GRUPO.
 */
public class WebEmpresaGrupoVO {
    private String empresaOpe;
    private String descripcion;

    public WebEmpresaGrupoVO(String empresaOpe, String descripcion) {
        this.empresaOpe = empresaOpe;
        this.descripcion = descripcion;
    }

    public String getEmpresaOpe() {
        return empresaOpe;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
