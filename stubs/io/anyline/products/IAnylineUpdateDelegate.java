// Stands in for io.anyline.products.IAnylineUpdateDelegate of the scanning SDK (not in the vendored copy).
package io.anyline.products;

public interface IAnylineUpdateDelegate {

    void onUpdateProgress(String file, float progress);

    void onUpdateError(String error);

    void onUpdateFinished();
}
