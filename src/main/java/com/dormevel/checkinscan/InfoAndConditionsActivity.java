/*
 * Fetches an HTML info-and-conditions text from the backend and shows it in a WebView on a
 * portrait screen with a back button. onCreate binds the layout and calls
 * callTaskForTermsAndConditions only when the session holds a URL set, because the request URL is
 * built from its base URL and the app language. The request sends an AES-encrypted JSON payload
 * plus the AES key material wrapped with the session's RSA public key. The reply's data field is
 * decrypted with the same CipherUtil instance before its content is loaded. A parse failure or a
 * network error each ends in an OK dialog unless the activity is finishing.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dormevel.checkinscan.databinding.TermsAndConditionsBinding;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.VolleyMultipartRequest;
import com.support.checkinscan.utils.VolleySingleton;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoAndConditionsActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {

    /**
     * Set to this in onCreate; callTaskForTermsAndConditions and its listeners use their own
     * context parameter instead.
     */
    private Context context;
    private AppSession appSession;
    private Utilities utilities;
    /**
     * Set by setContentView in onCreate before the request starts, and read later by the response
     * listener to fill the WebView.
     */
    TermsAndConditionsBinding termsBinding;


    public void callTaskForTermsAndConditions(Context context) {
        String url = appSession.getUrls().getBaseurl() + "/utility/getContent?language=" + appSession.getAppLanguage();
        // One instance serves both getParams, which encrypts the request, and onResponse, which
        // decrypts the reply, so it is final and shared by both anonymous classes.
        final CipherUtil cipherUtil = new CipherUtil();
        Log.e("URL", url);

        Request<NetworkResponse> request = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                String resultResponse = new String(response.data);
                try {
                    JSONObject jsonObject = new JSONObject(resultResponse);
                    Log.e(getClass().getName(), "Result ==> " + resultResponse);

                    String content = cipherUtil.decryptAES(jsonObject.getString("data"));
                    JSONObject jsonObject1 = new JSONObject(content);
                    // The decrypted object's content string is treated as HTML; when that key is
                    // absent, the fixed fallback text is shown instead, with no base URL for
                    // relative links.
                    termsBinding.viewTerms.loadDataWithBaseURL(null, jsonObject1.optString("content", "Content unavailable currently"), "text/html", "UTF-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The isFinishing check keeps a late reply from opening a dialog on a closing
                    // activity.
                    if (!isFinishing())
                        utilities.dialogOK(context, "", context.getString(R.string.something_is_not_right), context.getString(R.string.ok), true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(getClass().getName(), error + "  " + error.toString());
                error.printStackTrace();
                if (!isFinishing())
                    utilities.dialogOK(context, "", context.getString(R.string.network_error), context.getString(R.string.ok), true);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                JSONObject jsonObject = new JSONObject();
                try {
                    // The build number gets a literal A suffix, so build 57 is sent as 57A,
                    // alongside a fixed content id.
                    jsonObject.put("build_number_app", utilities.getAppBuildNumber() + "A");
                    jsonObject.put("id", "condiciones_sorteo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The payload is encrypted first, and only afterwards are getKey, getIV and getTag
                // read, so the wrapped triple comes from this same cipher state; setPublic must
                // precede RSAEncrypt.
                String encryptedString = cipherUtil.encryptAES(jsonObject.toString());
                cipherUtil.setPublic(appSession.getPliKy());
                byte[] cipherText = null;
                try {
                    // Key, IV and tag are joined with colons into one string, then RSA-encrypted
                    // as a single block.
                    cipherText = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" + cipherUtil.getIV() + ":" + cipherUtil.getTag());
                } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                    e.printStackTrace();
                }

                // The body carries two text fields: key, the Base64 of the RSA ciphertext, and
                // data, the AES ciphertext string.
                params.put("key", Base64.encodeToString(cipherText, Base64.DEFAULT));
                params.put("data", encryptedString);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Authorization is added only when a non-blank token exists; without one, no
                // header is sent.
                if (!Utilities.isStringNullOrBlank(appSession.getToken()))
                    params.put("Authorization", "Bearer " + appSession.getToken());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                // No file parts are added, so the multipart body holds only the getParams fields.
                Map<String, DataPart> params = new HashMap<>();
                return params;
            }
        };
        // Zero retries, so a single failure goes straight to onErrorResponse.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0));
        VolleySingleton.getInstance(context).addToRequestQueue(request);

    }

    @Override
    public void onClick(View view) {
        // Only the back container is handled, and it closes the screen; other ids fall through.
        switch (view.getId()) {
            case R.id.linearBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        context = this;
        termsBinding = DataBindingUtil.setContentView(this, R.layout.terms_and_conditions);
        termsBinding.header.setText(context.getResources().getString(R.string.info_and_conditions));
        termsBinding.linearBack.setOnClickListener(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Load content in WebView
        if (appSession.getUrls() != null)
            callTaskForTermsAndConditions(this);
        else
            utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right), getString(R.string.ok), false);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }
}
