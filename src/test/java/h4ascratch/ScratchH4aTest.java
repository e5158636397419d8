package h4ascratch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.dormevel.checkinscan.CheckInScanApp;
import com.google.firebase.FirebaseApp;
import com.support.checkinscan.utils.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchH4aTest {
    @Test
    public void all() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CheckInScanApp);
        assertEquals("checkinscan-placeholder", FirebaseApp.getInstance().getOptions().getProjectId());
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(CheckInScanApp.IS_APP_IN_FOREGROUND);
        CheckInScanApp.getInstance(c.get()).setCurrentActivity("X");
        assertEquals("X", CheckInScanApp.currentActivity);
        new BeepManager(c.get()).playBeepSoundAndVibrate();
        c.pause().stop();
        assertFalse(CheckInScanApp.IS_APP_IN_FOREGROUND);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String reply = ex.getRequestHeaders().getFirst("Content-Type") + "|" + ex.getRequestHeaders().getFirst("Authorization") + "|" + body;
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/x";
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> m = new HashMap<>(); m.put("name", "data"); m.put("value", "a+b/c=\n"); list.add(m);
        final String[] got = {null};
        new YourAsyncTask(RuntimeEnvironment.getApplication(), r -> got[0] = r, list, "Bearer t", "2").execute(url);
        for (int i = 0; i < 100 && got[0] == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("ASYNC=" + got[0]);
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8|Bearer t|data=a%2Bb%2Fc%3D%0A", got[0]);

        final String[] got2 = {null};
        VolleyMultipartRequest req = new VolleyMultipartRequest(Request.Method.POST, url, r -> got2[0] = new String(r.data), e -> got2[0] = "ERR " + e) {
            @Override protected Map<String, String> getParams() { Map<String, String> p = new HashMap<>(); p.put("key", "K\n"); return p; }
        };
        VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).addToRequestQueue(req);
        for (int i = 0; i < 100 && got2[0] == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("VOLLEY=" + got2[0]);
        assertTrue(got2[0].contains("name=\"key\"\r\n\r\nK\n\r\n"));
        server.stop(0);

        assertTrue(new PasswordValidator().validate("Abcdef12"));
        assertFalse(new PasswordValidator().validate("abcdef12"));
        assertTrue(AppConstants.EMAIL_ADDRESS_PATTERN.matcher("a.b@c.es").matches());
        try {
            io.intercom.android.sdk.Intercom.initialize(RuntimeEnvironment.getApplication(), "android_sdk-placeholder", "placeholder");
            io.intercom.android.sdk.Intercom.client().logout();
            System.out.println("INTERCOM ok");
        } catch (Throwable t) { System.out.println("INTERCOM fail " + t); t.printStackTrace(System.out); }
    }
}
