/*
 * Exercises the scanning SDK's Java layer under Robolectric with the licence check in force. One
 * test shows AnylineSDK.init refusing an empty key, a malformed key and a 4096-character key.
 * Another starts a ScanView with an IdScanViewPlugin and waits for the camera to open and the
 * worker to report a skipped run for the uninitialized licence. It then stops and releases the
 * view and starts it again with a new plugin. The last test builds plugin composites, an
 * AssetContext and a view config from JSON. waitFor idles the main looper every 10 ms for up to
 * five seconds, so callbacks posted there can run.
 */
package io.anyline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import at.bravalia.anyline.core.LicenseException;
import at.bravalia.anyline.core.exception_error_codes;

import io.anyline.camera.CameraController;
import io.anyline.camera.CameraOpenListener;
import io.anyline.plugin.ScanRunSkippedReason;
import io.anyline.plugin.id.IdScanViewPlugin;
import io.anyline.plugin.id.MrzConfig;
import io.anyline.trainer.AssetContext;
import io.anyline.util.VersionUtil;
import io.anyline.view.AbstractBaseScanViewPlugin;
import io.anyline.view.BaseScanViewConfig;
import io.anyline.view.JsonParser;
import io.anyline.view.ScanView;
import io.anyline.view.ScanViewPluginConfig;
import io.anyline.view.SerialScanViewComposite;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ScanSdkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void initRefusesEveryLicence() {
        // Each key must throw LicenseException; reaching fail means the key was accepted.
        for (String key : new String[]{"", "not a licence", "x".repeat(4096)}) {
            try {
                AnylineSDK.init(key, context);
                fail("licence accepted: " + key);
            } catch (LicenseException expected) {
                // refused, as every licence is
            }
        }
    }

    /**
     * As ScanMrzActivity does it on resume, pause and the next resume.
     */
    @Test
    public void scanViewStartsCameraAndPluginAndStopsThem() {
        ScanView scanView = new ScanView(context, null);
        scanView.setScanViewConfig(new BaseScanViewConfig(context, "mrz_view_config.json"));
        IdScanViewPlugin plugin = newPlugin();
        scanView.setScanViewPlugin(plugin);
        List<CameraController> cameras = new ArrayList<>();
        List<String> sizes = new ArrayList<>();
        // Records each opening: the second start below must add a second entry, which is how the
        // test sees the camera reopen.
        scanView.setCameraOpenListener(new CameraOpenListener() {
            @Override
            public void onCameraOpened(CameraController cameraController, int width, int height) {
                cameras.add(cameraController);
                sizes.add(width + "x" + height);
            }

            @Override
            public void onCameraError(Exception e) {
                fail("camera error " + e);
            }
        });
        List<ScanRunSkippedReason> skipped = new ArrayList<>();
        // Collects the reasons for skipped runs; with no valid licence, the first reason must
        // carry LicenseNotInitialized's code.
        plugin.addScanRunSkippedListener(skipped::add);

        scanView.start();
        // The pool's runnables map is keyed by plugin id; the worker is fetched right after start
        // so it can be checked after stop.
        AnylineWorkerRunnable worker = AnylineWorkerThreadPool.runnables.get(plugin.getId());
        // The worker runs on the pool and stops at the refused licence.
        waitFor(() -> !skipped.isEmpty());
        assertEquals(exception_error_codes.LicenseNotInitialized.swigValue(), skipped.get(0).getCode());
        // One opening so far, reported at 1920x1080.
        assertEquals(List.of("1920x1080"), sizes);
        assertTrue(cameras.get(0).isOpen());

        scanView.stop();
        scanView.releaseCameraInBackground();
        // These two checks run without waiting, so stop must end the worker and remove it from the
        // pool at once. Only the camera's closing, done in the background, is awaited.
        assertTrue(worker.stopped);
        assertFalse(AnylineWorkerThreadPool.runnables.containsKey(plugin.getId()));
        waitFor(() -> !cameras.get(0).isOpen());

        // A fresh plugin, as on the next resume; start must register a new worker instead of the
        // stopped one.
        IdScanViewPlugin resumed = newPlugin();
        scanView.setScanViewPlugin(resumed);
        scanView.start();
        assertNotSame(worker, AnylineWorkerThreadPool.runnables.get(resumed.getId()));
        // The reopened camera arrives as the second entry in cameras.
        waitFor(() -> cameras.size() == 2);
        // Stopped and released again, so the camera and worker do not outlive the test.
        scanView.stop();
        scanView.releaseCameraInBackground();
    }

    /**
     * A composite nested in another, version keys read back from JSON, a view plugin config
     * without a scanFeedback node.
     */
    @Test
    public void configsReadFromJsonKeepWhatTheyHold() throws Exception {
        // A serial composite holding a nested parallel composite with no plugins and one MRZ view
        // plugin. The assert needs the MRZ plugin first among all plugins despite the composite
        // beside it.
        AbstractBaseScanViewPlugin<?> outer = JsonParser.init(new JSONObject("{serialViewPluginComposite:{id:'outer',"
                + "parallelViewPluginComposite:{id:'inner', viewPlugins:[]},"
                + "viewPlugins:[{viewPlugin:{plugin:{id:'MRZ', idPlugin:{mrzConfig:{}}}}}]}}"), context);
        assertTrue(outer instanceof SerialScanViewComposite);
        assertEquals("MRZ", outer.getAllScanViewPlugins().get(0).getId());

        AssetContext asset = new AssetContext(context, new JSONObject("{pluginID:'MRZ', assetVersion:'2.4.1'}"));
        AssetContext again = new AssetContext(context, asset.toJSONObject()); // from its own export
        // The version in the input survives the export and re-import.
        assertEquals("2.4.1", again.getAssetVersion().toString());
        // The input JSON gives no Anyline version, yet the result equals VersionUtil's, so the
        // export or the constructor supplies it.
        assertEquals(VersionUtil.getAnylineVersion(), again.getAnylineVersion());

        assertNotNull(new ScanViewPluginConfig(context, "mrz_view_config.json").getVisualFeedbackConfig());
    }

    /**
     * Builds a new config and plugin on each call, with MRZ strict mode off.
     */
    private IdScanViewPlugin newPlugin() {
        MrzConfig mrzConfig = new MrzConfig();
        mrzConfig.setStrictMode(false);
        return new IdScanViewPlugin(context, new ScanViewPluginConfig(context, "mrz_view_config.json"), mrzConfig);
    }

    /**
     * The condition is tested after each idle, so work posted to the main looper runs before it is
     * checked; fail after 5000 ms.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
