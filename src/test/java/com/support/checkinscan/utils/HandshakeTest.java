/*
 * Drives the two calls to /startconnection through YourAsyncTask against a BackendStub started for
 * each test. The first call, mode "1", returns the server's public key. The second, mode "2",
 * sends a payload encrypted with CipherUtil's AES key, plus that key material wrapped with RSA
 * under the public key. A good request gets code 0 and data that only the same CipherUtil instance
 * can open; a payload with one flipped bit gets code -1 and no data. post blocks by idling the
 * main looper until the callback fires or twenty seconds pass.
 */
package com.support.checkinscan.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import backend.BackendStub;

/**
 * The two-step /startconnection handshake as HomeActivity runs it (YourAsyncTask + CipherUtil)
 * against the backend stand-in, and the cases where the envelope does not hold.
 */
@RunWith(RobolectricTestRunner.class)
public class HandshakeTest {

    private BackendStub server;

    @Before
    public void setUp() {
        // A new server per test; stop in the @After method runs even when a test fails.
        server = BackendStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void handshakeRepliesWithUrlsUnderTheSameKey() throws Exception {
        CipherUtil cipher = new CipherUtil();
        // Step one must run first, since step two wraps its key under the public key that step one
        // returns.
        JSONObject reply = stepTwo(cipher, fetchPublicKey(), false);

        assertEquals(0, reply.getInt("code"));
        // Only the CipherUtil that encrypted the request can open this, so a successful decryption
        // shows the server used the key sent in step two.
        JSONObject data = new JSONObject(cipher.decryptAES(reply.getString("data")));
        assertEquals(server.baseUrl(), data.getString("baseurl"));
        assertEquals("0", data.getString("is_app_expire_permanent"));
        assertEquals("", data.getString("thegoodsausage"));
        assertTrue(data.has("demo_property"));

        // Another instance holds another AES key: the reply does not open with it.
        try {
            // The test expects decryptAES to report a reply it cannot open by throwing
            // JSONException; any other exception errors the test, and a normal return reaches
            // fail.
            new CipherUtil().decryptAES(reply.getString("data"));
            fail("reply opened with a foreign key");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void tamperedPayloadIsRefused() throws Exception {
        // With tamper set, one bit of the payload changes after the key was wrapped, so the key is
        // intact and only the payload is damaged.
        JSONObject reply = stepTwo(new CipherUtil(), fetchPublicKey(), true);
        assertEquals(-1, reply.getInt("code"));
        assertFalse(reply.has("data"));
    }

    private String fetchPublicKey() throws JSONException {
        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        maps.add(pair("so", "android"));
        // Step one posts only so=android; the reply must carry code 0 and data.public_key.
        JSONObject reply = new JSONObject(post(server.baseUrl() + "/startconnection", maps, "1"));
        assertEquals(0, reply.getInt("code"));
        return reply.getJSONObject("data").getString("public_key");
    }

    private JSONObject stepTwo(CipherUtil cipher, String publicKey, boolean tamper) throws Exception {
        JSONObject js = new JSONObject().put("build_number_app", "1A");
        String dat = cipher.encryptAES(js.toString());
        cipher.setPublic(publicKey);
        // The wrapped string joins key, IV and tag with colons, as "K:I:T", read after encryptAES
        // has run on the payload.
        byte[] dataKeys = cipher.RSAEncrypt(cipher.getKey() + ":" + cipher.getIV() + ":" + cipher.getTag());
        if (tamper) {
            // Decodes, flips bit 0 of byte 0, and re-encodes with NO_WRAP so the field stays on
            // one line.
            byte[] raw = Base64.decode(dat, Base64.DEFAULT);
            raw[0] ^= 1;
            dat = Base64.encodeToString(raw, Base64.NO_WRAP);
        }
        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        maps.add(pair("data", dat));
        // DEFAULT breaks lines every 76 characters and ends with a newline; the passing handshake
        // shows the server reads the key field in that form.
        maps.add(pair("key", Base64.encodeToString(dataKeys, Base64.DEFAULT)));
        return new JSONObject(post(server.baseUrl() + "/startconnection?language=en", maps, "2"));
    }

    /**
     * Each request field travels as a map holding its name under "name" and its text under
     * "value".
     */
    private static HashMap<String, String> pair(String name, String value) {
        HashMap<String, String> hash = new HashMap<>();
        hash.put("name", name);
        hash.put("value", value);
        return hash;
    }

    /** Runs YourAsyncTask and lets the main looper deliver its callback. */
    private static String post(String url, ArrayList<HashMap<String, String>> maps, String mode) {
        // One-element arrays, because the lambda can capture only effectively final locals yet
        // must hand the reply back.
        final String[] result = new String[1];
        final boolean[] done = new boolean[1];
        YourAsyncTask task = new YourAsyncTask(RuntimeEnvironment.getApplication(), response -> {
            result[0] = response;
            done[0] = true;
        }, maps, "", mode);
        task.setShouldShowProgressBar(false);
        task.execute(url);
        // Under Robolectric the main looper runs only when idled, so the loop idles it every 10
        // ms; the 20000 ms deadline bounds a server that never answers.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout result[0] stays null, and the assertion message names the URL that went
        // unanswered.
        assertNotNull("no reply from " + url, result[0]);
        return result[0];
    }
}
