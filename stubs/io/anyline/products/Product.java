// Stands in for io.anyline.products.Product of the scanning SDK (not in the vendored copy): the products
// whose assets the updater keeps, by name.
package io.anyline.products;

public enum Product {
    MRZ("mrz"),
    UNIVERSAL_ID("universal_id"),
    JAPANESE_LANDING_PERMISSION("japanese_landing_permission");

    private final String product;

    Product(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    /**
     * @return the product of that name, or null for an unknown one
     */
    public static Product fromString(String product) {
        for (Product value : values()) {
            if (value.product.equals(product)) {
                return value;
            }
        }
        return null;
    }
}
