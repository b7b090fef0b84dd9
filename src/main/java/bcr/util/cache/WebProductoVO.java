/*
 * Holds the product description that WebProductoCM stores under each product code.
 */
package bcr.util.cache;

/**
 * Registro de WEB_PRODUCTO.
 */
public class WebProductoVO {
    private String proDescProd;

    public WebProductoVO(String proDescProd) {
        this.proDescProd = proDescProd;
    }

    public String getProDescProd() {
        return proDescProd;
    }
}
