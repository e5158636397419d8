// Stands in for io.anyline.AnylineDebugListener of the scanning SDK (not in the vendored copy): receives
// skipped runs and debug values of a scan view plugin.
package io.anyline;

import at.bravalia.anyline.core.RunFailure;

public interface AnylineDebugListener {

    void onRunSkipped(RunFailure runFailure);

    /**
     * A value the engine reported under a debug key (see io.anyline.view.DebugUtil).
     */
    void onDebug(String name, Object value);
}
