/*
 * Lets a user ask the server for a password reset and then sends them to SignInActivity with the
 * server's message. onCreate binds the layout, wires the back and submit buttons and starts an FCM
 * token fetch. Tapping submit checks ACCESS_NETWORK_STATE on API 23 and up, then calls signIn.
 * signIn copies the form into fields, validates the email and, when session URLs exist, calls
 * callTaskForLogIn. That method posts one encrypted request and maps the JSON code in the reply to
 * a redirect or a dialog. The email field is shared state: signIn sets it, and both the request
 * body and the success message read it later.
 */
package com.dormevel.checkinscan;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dormevel.checkinscan.databinding.ForgotPasswordBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.VolleyMultipartRequest;
import com.support.checkinscan.utils.VolleySingleton;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the bound buttons, so every tap goes through onClick;
 * onFocusChange has an empty body.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    ForgotPasswordBinding binding;
    private AppSession appSession;
    private Context context;
    private Utilities utilities;
    /**
     * fcmRegistrationId starts with a fixed value until onCreate overwrites it with
     * generateFCMToken's return value; later token callbacks may overwrite it again.
     */
    private String deviceId = "", appVersion = "", fcmRegistrationId = "1234", email = "", password = "";
    int permissionStatus;
    /**
     * Stays -1 until onCreate reads the saved index from the session.
     */
    int languageIndex = -1;
    /**
     * onRequestPermissionsResult checks this code to recognise the ACCESS_NETWORK_STATE request
     * made by this screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Used only in the token callback, to pass each newly fetched FCM token to Intercom.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();


    /**
     * Sends the reset request for the email held in the email field. Without a network it shows a
     * dialog and sends nothing. Otherwise it shows a loader that cannot be cancelled, and every
     * response path dismisses that loader before it shows a result.
     */
    private void callTaskForLogIn() {
        if (!Utilities.isNetworkAvailable(ForgotPasswordActivity.this)) {
            utilities.dialogOK(ForgotPasswordActivity.this, "", getResources().getString(R.string.network_error), getString(R.string.ok), false);
        } else {
            final ProgressDialog progressDialog = ProgressDialog.show(ForgotPasswordActivity.this, null, null);
            progressDialog.setContentView(R.layout.progress_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            progressDialog.setCancelable(false);

            // Builds the URL from the session base URL plus the session language, so the server
            // can return its message in that language.
            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, appSession.getUrls().getBaseurl() + "/auth/forgot_password?language=" + appSession.getAppLanguage(),
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            // new String(byte[]) decodes the body with the platform default
                            // charset before JSON parsing.
                            String resultResponse = new String(response.data);
                            JSONObject result;
                            try {
                                result = new JSONObject(resultResponse);
                                Log.i(getClass().getName(), "Result ==> " + resultResponse);
                                // This dismissal only runs after the body parses; on a parse
                                // failure the catch block dismisses the loader instead.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                // Any code of zero or above counts as success. Negative codes fall
                                // through to the branches below.
                                if (result.getInt("code") >= 0) {
                                    String msgResponse = result.optString("message", "");
                                    msgResponse = msgResponse.replace("{{email}}", email);

                                    Intent intent = new Intent(ForgotPasswordActivity.this, SignInActivity.class);
                                    intent.putExtra("message_reset", msgResponse);
                                    startActivity(intent);
                                    // finish takes this form off the back stack, so Back from the
                                    // sign-in screen does not return here.
                                    finish();

                                } else if (result.getInt("code") == -500) {
                                    // Code -500 is handed to the maintenance dialog along with the
                                    // server's message.
                                    utilities.showDialogMaintenance(context, result.getString("message"));
                                } else if (result.getInt("code") == -106) {
                                    // Skips the dialog while the activity is closing, because the
                                    // window would be gone.
                                    if (!isFinishing()) {
                                        utilities.dialogOK(context, "", result.optString("message"), getString(R.string.ok), false);
                                    }

                                } else {
                                    String msgResponse = result.optString("message", "");
                                    // Unknown negative codes show the code and the message. For
                                    // example, code -3 with message "Bad" shows "Error: -3. Bad".
                                    utilities.dialogOK(context, "", "Error: " + result.getInt("code") + ". " + msgResponse, getString(R.string.ok), false);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                if (!isFinishing()) {
                                    utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right), getString(R.string.ok), false);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Covers timeouts, HTTP errors and lost connections alike; all of them show
                    // the same network error dialog.
                    Log.i(getClass().getName(), error + "  " + error.toString());
                    error.printStackTrace();

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (!isFinishing()) {
                        utilities.dialogOK(context, "", context.getString(R.string.network_error),
                                getString(R.string.ok), false);
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<>();
                    CipherUtil cipherUtil = new CipherUtil();
                    JSONObject dataObject = new JSONObject();
                    try {
                        // The build number gets an "A" suffix, so build 42 is sent as "42A".
                        dataObject.put("build_number_app", utilities.getAppBuildNumber() + "A");
                        dataObject.put("email", email);
                    } catch (JSONException e) {
                        // If a put fails, the payload is still encrypted and sent without that
                        // field.
                        e.printStackTrace();
                    }

                    String encryptData = cipherUtil.encryptAES(dataObject.toString());
                    cipherUtil.setPublic(appSession.getPliKy());
                    byte[] encryptedKey = null;
                    try {
                        // The three values are joined with colons into one string before RSA
                        // encryption.
                        encryptedKey = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" + cipherUtil.getIV() + ":" + cipherUtil.getTag());
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                        // These exceptions are only logged, so encryptedKey stays null when
                        // RSAEncrypt throws.
                        e.printStackTrace();
                    }

                    // Base64.DEFAULT wraps long output with line breaks, so the server must accept
                    // a wrapped key.
                    params.put("key", Base64.encodeToString(encryptedKey, Base64.DEFAULT));
                    params.put("data", encryptData);

                    return params;
                }

                @Override
                protected Map<String, VolleyMultipartRequest.DataPart> getByteData() {
                    Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();

                    return params;
                }
            };
            // Default timeout, zero retries and zero backoff multiplier, so Volley sends this request
            // once and never resends it.
            volleyMultipartRequest.setRetryPolicy(new
                    DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 0));
            // The shared queue sends the request asynchronously, and the listeners above run when
            // it completes.
            VolleySingleton.getInstance(ForgotPasswordActivity.this).addToRequestQueue(volleyMultipartRequest);
        }
    }

    /**
     * Subscribes to the topic and starts an asynchronous token fetch, then returns at once with
     * whatever id the session already holds. The callback runs later: it writes the new token into
     * fcmRegistrationId, sends it to Intercom and saves it in the session. So a caller only gets
     * that new token on a later call.
     */
    public String generateFCMToken() {
        Log.i("Firebase_Token1", "generate");
        FirebaseMessaging.getInstance().subscribeToTopic("CheckInScan");
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // On failure the session keeps its previous id, and that is what this method
                // returns.
                if (!task.isSuccessful()) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                fcmRegistrationId = task.getResult();
                Log.i("Firebase_Token", "generates");
                intercomPushClient.sendTokenToIntercom(getApplication(), fcmRegistrationId);
                appSession.setIdNotification(fcmRegistrationId);
            }
        });
        // Runs before the callback in the usual case, so the field briefly holds the stored id
        // until the fetch completes.
        fcmRegistrationId = appSession.getIdNotification();
        Log.i("Firebase_Token1", "-");
        return appSession.getIdNotification();
    }

    /**
     * Checks the email held in the email field: first for empty or null, then the format through
     * utilities.checkEmail. Only the first failing check shows a dialog, and it moves focus to the
     * email field so the user can correct it.
     */
    public boolean isValid() {
        boolean valid = true;
        if (email == null || email.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
            binding.etEmail.requestFocus();
            valid = false;
        } else if (!utilities.checkEmail(email)) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
            binding.etEmail.requestFocus();
            valid = false;
        }
        return valid;
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen without sending anything.
            case R.id.linearBack:
                finish();
                break;
            case R.id.linearLogin:
                Utilities.hideKeyboard();
                try {
                    // Below API 23 permissions are granted at install, so the runtime check is
                    // skipped.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                        permissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
                        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                            signIn();
                        } else {
                            requestPermission();
                        }
                    } else {
                        signIn();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        context = this;

        // The binding must exist before the listeners are attached, because the views are reached
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.forgot_password);
        binding.linearBack.setOnClickListener(this);
        binding.linearLogin.setOnClickListener(this);
        {
            // Starts two token fetches. The first call's return value seeds fcmRegistrationId, and
            // each fetch's callback overwrites it when it finishes.
            fcmRegistrationId = generateFCMToken();
            generateFCMToken();
        }
        appVersion = utilities.getAppVersion();

        languageIndex = appSession.getLanguageIndex();
        // Stored in deviceId once, at creation.
        deviceId = utilities.getIMEIorDeviceId();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                // Index 0 holds the ACCESS_NETWORK_STATE result, because that is the only
                // permission requested.
                boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                // only one permission is requested, so a second result may be absent
                boolean cameraAccepted = grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (locationAccepted && cameraAccepted) {
                    signIn();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE},
                                PERMISSION_REQUEST_CODE);
                    }

                }
            }
        }
    }

    /**
     * Copies the email and password fields from the form, then sends the request only after the
     * email passes validation and the session holds URLs.
     */
    public void signIn() {
        email = binding.etEmail.getText().toString();
        password = binding.etPassword.getText().toString();
        if (isValid()) {
            if (appSession.getUrls() != null) {
                callTaskForLogIn();

            } else {
                // Without session URLs there is no base URL to build the request from, so a
                // generic error dialog is shown instead.
                utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right), getString(R.string.ok), false);
            }
        }
    }

    /**
     * The result arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
    }

}
