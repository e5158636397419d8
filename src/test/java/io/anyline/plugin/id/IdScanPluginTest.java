/*
 * Checks that a raw MRZ result handed to IdScanPlugin on a background thread reaches the view
 * plugin's result listener only when the main looper runs, and on the main thread. The plugin
 * comes from an IdScanViewPlugin built on the low view config. It is given an image as lastImage
 * and then fed an AnylineRawResult whose map holds the parsed fields and the MRZ text.
 */
package io.anyline.plugin.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import io.anyline.models.AnylineImage;
import io.anyline.models.AnylineRawResult;
import io.anyline.view.ScanViewPluginConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class IdScanPluginTest {

    @Test
    public void resultHandedToThePluginReachesTheListenerOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IdScanViewPlugin viewPlugin = new IdScanViewPlugin(context,
                new ScanViewPluginConfig(context, "mrz_view_config_low.json"), new MrzConfig());
        List<MrzIdentification> results = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        viewPlugin.addScanResultListener(result -> {
            results.add((MrzIdentification) result.getResult());
            threads.add(Thread.currentThread());
        });
        IdScanPlugin plugin = (IdScanPlugin) viewPlugin.getScanPlugin();
        // Filled by hand before onRawResult, since no camera frame ever passes through this
        // plugin.
        plugin.lastImage = new AnylineImage(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        AnylineRawResult rawResult = new AnylineRawResult(Map.of(
                "surname", "ERIKSSON", "givenNames", "ANNA MARIA", "documentType", "P",
                "documentNumber", "L898902C3", "issuingCountryCode", "UTO", "nationalityCountryCode", "UTO",
                "formattedDateOfBirth", "12.08.1974",
                "mrzString", "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\nL898902C36UTO7408122F1204159ZE184226B<<<<<10"),
                null);

        // Handed over from another thread, as the engine would.
        Thread engine = new Thread(() -> plugin.onRawResult(rawResult));
        engine.start();
        // join waits until onRawResult has returned, so the empty list below proves the listener
        // was posted for later rather than called on the engine thread.
        engine.join();
        assertTrue(results.isEmpty());
        // Idling the main looper runs the posted delivery.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one delivery, made on the main looper's thread.
        assertEquals(List.of(Looper.getMainLooper().getThread()), threads);
        assertEquals("ERIKSSON", results.get(0).getSurname());
        assertEquals("L898902C3", results.get(0).getDocumentNumber());
        // The birth date is given only as formattedDateOfBirth text, so a non-null object shows
        // the result turned that text into a date.
        assertNotNull(results.get(0).getDateOfBirthObject());
    }
}
