/*
 * Asset context for a product: the product's name is stored under the "product" parameter, and
 * getProduct turns it back into a Product.
 */
package io.anyline.products;

import android.content.Context;

import androidx.annotation.NonNull;

import io.anyline.Version;
import io.anyline.trainer.AssetContext;

import org.json.JSONObject;

public final class ProductContext extends AssetContext {
    public ProductContext(@NonNull Context context, String pluginId, Product product) {
        super(context, pluginId);
        // Stores the product's string form, which getProduct later passes to Product.fromString.
        setParameter("product", product.getProduct());
    }

    public ProductContext(@NonNull Context context, String pluginId, Product product, String assetDelegateServer) {
        super(context, pluginId, assetDelegateServer);
        setParameter("product", product.getProduct());
    }

    public ProductContext(@NonNull Context context, String pluginId, Product product, Version version) {
        // Same as the five-argument constructor with a null asset delegate server.
        this(context, pluginId, product, version, null);
    }

    public ProductContext(@NonNull Context context, String pluginId, Product product, Version version, String assetDelegateServer) {
        super(context, pluginId, version, assetDelegateServer);
        setParameter("product", product.getProduct());
    }

    public ProductContext(@NonNull Context context, JSONObject contextJsonObject) {
        // Does not set the product parameter itself, so getProduct relies on what the base
        // constructor reads from the JSON.
        super(context, contextJsonObject);
    }

    public Product getProduct() {
        // The cast throws ClassCastException if the "product" parameter holds something other than
        // a String.
        String productID = (String) parameters.get("product");
        return Product.fromString(productID);
    }
}
