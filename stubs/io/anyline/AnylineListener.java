// Stands in for io.anyline.AnylineListener of the scanning SDK (not in the vendored copy): what a worker
// reports to the plugin that owns it.
package io.anyline;

import at.bravalia.anyline.core.RunFailure;

public interface AnylineListener {

    /**
     * A scan run ended without a result; the failure says why.
     */
    void onAbortRun(RunFailure failure);
}
