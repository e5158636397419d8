/*
 * Finishes account creation by collecting a password and its confirmation, registering the account
 * with the server, then logging straight in and opening the next screen. Tapping the login control
 * runs signIn, after a network-state permission check on API 23 and above. signIn reads both
 * password fields, validates them with isValid and calls callTaskForSignUp. A non-negative
 * registration reply code triggers loginConnection, which posts an encrypted login request whose
 * reply is handled by loginListener. Identity fields come from the launching Intent in onCreate,
 * and the push token is cached in AppSession by generateFCMToken.
 */
package com.dormevel.checkinscan;

import android.Manifest;
import android.app.Dialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dormevel.checkinscan.databinding.ContinueSignUpBinding;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.OnTaskCompleted;
import com.support.checkinscan.utils.PasswordValidator;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.VolleyMultipartRequest;
import com.support.checkinscan.utils.VolleySingleton;
import com.support.checkinscan.utils.YourAsyncTask;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click and focus listeners itself, so the binding's controls pass this activity as
 * their handler.
 */
public class ContinueSignUpActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    private AppSession appSession;
    private Utilities utilities;
    private Context context;
    /**
     * Filled in onCreate from the launching Intent and sent as device_id in both the register and
     * login payloads.
     */
    private String deviceId = "";
    private String appVersion = "";
    /**
     * Replaced in onCreate by the token cached in the session, and again whenever the asynchronous
     * token fetch in generateFCMToken succeeds.
     */
    private String fcmRegistrationId = "1234";
    private String email = "";
    /**
     * password and cpassword are refreshed from the two edit fields on every signIn call, so
     * isValid and both requests see the current text.
     */
    private String password = "";
    private String cpassword = "";
    private String name = "";
    private String phone = "";
    private String inviteCode = "";
    private String country_code = "";
    private String osVersion = "";
    private String language = "";
    private String displayname = "";
    private boolean expressConsent = false;

    int languageIndex = -1;
    String[] languageCodes = {"en", "es", "ca", "it", "pt"};
    private String blockCharacterAllowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^\\&amp;*+=-_(){}[]:;\'?/|\\\\\\”>.&lt;&gt;,&quot;";
    /**
     * Holds the last result of checkSelfPermission from onClick.
     */
    int permissionStatus;
    /**
     * Must match the case tested in onRequestPermissionsResult, or the permission answer is
     * ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    Dialog dialog = null;
    /**
     * Receives each freshly fetched push token so the Intercom SDK can deliver pushes to this
     * device.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();
    ContinueSignUpBinding binding;
    /**
     * Kept as a field, unlike the loader in callTaskForSignUp, because loginListener runs later
     * and must dismiss the loader that loginConnection showed.
     */
    ProgressDialog progressDialog = null;
    PasswordValidator passwordValidator;
    /**
     * loginConnection encrypts with this instance and loginListener decrypts the reply with it, so
     * the key state set by encryptAES is the one used to read the login response.
     */
    CipherUtil cipherUtil = new CipherUtil();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void onClick(View v) {
        // On API 23 and above, ACCESS_NETWORK_STATE is checked before signing in; if it is
        // missing, the request result continues in onRequestPermissionsResult. Below API 23
        // permissions are granted at install, so signIn runs directly.
        switch (v.getId()) {
           case R.id.linearLogin:
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
        // The binding must exist before the listeners below are attached, since its view fields
        // come from this inflation.
        binding = DataBindingUtil.setContentView(this, R.layout.continue_sign_up);
        binding.linearLogin.setOnClickListener(this);
        binding.linearBack.setOnClickListener(this);
        // The returned value is the token already cached in the session; the fetch started inside
        // completes later and overwrites the field from its callback.
        fcmRegistrationId = generateFCMToken();
        generateFCMToken();
        appVersion = utilities.getAppVersion();
        languageIndex = appSession.getLanguageIndex();
        passwordValidator = new PasswordValidator();
        // These extras are passed on unchanged to the register and login requests; country_code
        // must be present, because getParams calls replace on it.
        Intent intent = getIntent();
        deviceId = intent.getStringExtra("deviceId");;
        email = intent.getStringExtra("email");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        // A missing extra defaults to no consent.
        expressConsent = intent.getBooleanExtra("express_consent",false);
        inviteCode = intent.getStringExtra("inviteCode");
        country_code = intent.getStringExtra("country_code");
        language = intent.getStringExtra("language");
        // Used later as friendly_name in the login payload.
        displayname =  utilities.getUsername(context);
    }


    /**
     * Registers the account. It shows a blocking loader and a toast, then posts a Volley multipart
     * request whose text fields carry the encrypted payload. On success it continues into
     * loginConnection; otherwise it shows a dialog for the returned code.
     */
    private void callTaskForSignUp() {
        // Read once here and captured by getParams, which Volley calls later when it builds the
        // request body.
        String friendlyName =  utilities.getUsername(context);
        // With no network, only a dialog is shown and nothing is sent.
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getResources().getString(R.string.network_error), getString(R.string.ok), false);
        } else {
            // This loader is local and captured by both callbacks below, so whichever callback
            // runs first dismisses it.
            ProgressDialog dialog = ProgressDialog.show(this, null, null);
            dialog.setContentView(R.layout.progress_loader);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.activity_toast_msg_splash, null);
            TextView toastMsg = layout.findViewById(R.id.customToastText);
            toastMsg.setText(getResources().getString(R.string.processing_sign_up));
            // Uses a custom view instead of text, which is why the toast is created with an empty
            // message.
            Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
            CipherUtil cipherUtil = new CipherUtil();
            // The endpoint is the session's base URL plus the current app language as a query
            // parameter.
            String url = appSession.getUrls().getBaseurl() + "/auth/register?language=" + appSession.getAppLanguage();
            VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(Request.Method.POST, url,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            // The reply body is decoded with the platform default charset before
                            // JSON parsing.
                            String resultResponse = new String(response.data);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(resultResponse);
                                Log.i(getClass().getName(), "Result ==> " + resultResponse);
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                int code = jsonObject.getInt("code");
                                // Any code of zero or above counts as registered. The three saved
                                // back_ preferences are cleared, and login runs with the same
                                // email and password already held in the fields.
                                if (code >= 0) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.activity_toast_msg_splash, null);
                                    TextView toastMsg = layout.findViewById(R.id.customToastText);
                                    toastMsg.setText(getResources().getString(R.string.processing_sign_in));
                                    Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                    Utilities.getInstance(context).setSharedPreference(context, "back_name", "");
                                    Utilities.getInstance(context).setSharedPreference(context, "back_contact", "");
                                    Utilities.getInstance(context).setSharedPreference(context, "back_email", "");
                                    loginConnection();
                                } else if (jsonObject.getInt("code") == -500) {
                                    // Each dialog is guarded by isFinishing because the reply may
                                    // arrive after the activity has begun closing, when showing a
                                    // dialog on it is no longer possible.
                                    if (!ContinueSignUpActivity.this.isFinishing()) {
                                        utilities.showDialogMaintenance(context, jsonObject.getString("message"));
                                    }
                                } else if (jsonObject.getInt("code") == -103 || jsonObject.getInt("code") == -104 || jsonObject.getInt("code") == -105 || jsonObject.getInt("code") == -126 || jsonObject.getInt("code") == -132) {
                                    if (!ContinueSignUpActivity.this.isFinishing()) {
                                        utilities.dialogOK(context, "", jsonObject.optString("message"), getString(R.string.ok), false);
                                    }
                                } else {
                                    if (!ContinueSignUpActivity.this.isFinishing()) {
                                        utilities.dialogOK(context, "Error: " + jsonObject.getInt("code"), jsonObject.optString("message"), getString(R.string.ok), false);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if (!ContinueSignUpActivity.this.isFinishing()) {
                                    utilities.dialogOK(context, "", context.getString(R.string.network_error), getString(R.string.ok), false);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(getClass().getName(), error + "  " + error.toString());
                    error.printStackTrace();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (!ContinueSignUpActivity.this.isFinishing()) {
                        utilities.dialogOK(context, "", context.getString(R.string.network_error), getString(R.string.ok), false);
                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> temp = new HashMap<>();
                    JSONObject registerJSON = new JSONObject();
                    try {
                        registerJSON.put("build_number_app", utilities.getAppBuildNumber() + "A");
                        registerJSON.put("email", email);
                        registerJSON.put("name", name);
                        registerJSON.put("invite_code", inviteCode);
                        registerJSON.put("telephone", phone);
                        registerJSON.put("language", appSession.getAppLanguage());
                        registerJSON.put("notification_id", fcmRegistrationId);
                        registerJSON.put("device_id", deviceId);
                        registerJSON.put("device_type", "android");
                        registerJSON.put("app_version", appVersion);
                        // The plus sign is stripped, so an extra of "+34" is sent as "34".
                        registerJSON.put("country_code", country_code.replace("+",""));
                        osVersion = Build.VERSION.RELEASE + "";
                        registerJSON.put("os_version", osVersion);
                        registerJSON.put("password", password);
                        registerJSON.put("express_consent",expressConsent);
                        // A blank device user name is replaced by a single dot, so friendly_name
                        // is never sent empty.
                        if (!Utilities.isStringNullOrBlank(friendlyName)) {
                            registerJSON.put("friendly_name", friendlyName);
                        } else {
                            registerJSON.put("friendly_name", ".");
                        }
                        String deviceName = Build.MODEL;
                        Log.v("Model Name ", " " + deviceName);
                        registerJSON.put("device_name", deviceName + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Payload is AES-encrypted; the AES key material is RSA-encrypted with the server's public key
                    String encryptData = cipherUtil.encryptAES(registerJSON.toString());
                    // The server public key is loaded from the session before wrapping. The
                    // wrapped text joins the AES key, IV and tag with colons, in that order.
                    cipherUtil.setPublic(appSession.getPliKy());
                    byte[] key = null;
                    try {
                        key = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" + cipherUtil.getIV() + ":" + cipherUtil.getTag());
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                        e.printStackTrace();
                    }
                    temp.put("key", Base64.encodeToString(key, Base64.DEFAULT));
                    temp.put("data", encryptData);
                    return temp;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    return new HashMap<>();
                }
            };
            // Zero retries with the default timeout means a slow registration is reported through
            // the error listener instead of being posted a second time.
            multipartRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 0.0F));
            //Adding the volley request the request queue
            VolleySingleton.getInstance(context).addToRequestQueue(multipartRequest);

        }
    }
    /**
     * Callback for the login request sent by loginConnection. It closes the loader, then either
     * shows an error for a negative code or decrypts the reply, stores tokens and the user profile
     * in the session and database, and opens the screen for the user type.
     */
    OnTaskCompleted loginListener = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String result) {

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
                if (result == null) {

                } else {
                    JSONObject response = new JSONObject(result);
                    // Every negative branch re-enables the login control so the user can try
                    // again.
                    if (response.getInt("code") < 0) {
                        // -500 opens the maintenance dialog, and -100 or -101 show the server's
                        // message alone. Any other negative code shows the code and message
                        // together, for example "Error: -120. message".
                        if (response.getInt("code") == -500) {
                            binding.linearLogin.setEnabled(true);
                            if (!ContinueSignUpActivity.this.isFinishing()) {
                                utilities.showDialogMaintenance(context, response.getString("message"));
                            }
                        } else if (response.getInt("code") == -100 || response.getInt("code") == -101) {
                            binding.linearLogin.setEnabled(true);
                            if (!ContinueSignUpActivity.this.isFinishing()) {
                                utilities.dialogOK(context, "", response.optString("message"), getString(R.string.ok), false);
                            }
                        } else {
                            binding.linearLogin.setEnabled(true);
                            if (!ContinueSignUpActivity.this.isFinishing()) {
                                utilities.dialogOK(context, "", "Error: " + response.getInt("code") + ". " + response.optString("message"), getString(R.string.ok), false);
                            }
                        }
                    } else {
                        // The data field is AES-encrypted. Once decrypted, it is a JSON object
                        // with the user fields at the top level and the tokens in a nested oauth
                        // object.
                        String dataEncrypt = cipherUtil.decryptAES(response.getString("data"));
                        JSONObject jsonObject = new JSONObject(dataEncrypt);
                        JSONObject oauth = new JSONObject(jsonObject.getJSONObject("oauth").toString());
                        Calendar calendar = Calendar.getInstance();

                        appSession.setToken(oauth.getString("access_token"));
                        appSession.setRefresh(oauth.getString("refresh_token"));

                        // The expiry is made absolute: if the current time is 10:00:00 and
                        // expires_in is 3600, the stored value is the millisecond time of
                        // 11:00:00.
                        calendar.add(Calendar.SECOND, oauth.getInt("expires_in"));
                        appSession.setExpiresIn(calendar.getTimeInMillis());
                        Context context = ContinueSignUpActivity.this.context;
                        // Besides the session, the expiry and both tokens are written as
                        // extra-info rows keyed expires_in, AT and RT.
                        SqlHelper controller = new SqlHelper(context, "db_check_in_scan", null, 5);
                        controller.insertExtraInfo("expires_in", String.valueOf(calendar.getTimeInMillis()));
                        controller.insertExtraInfo("AT", oauth.getString("access_token"));
                        controller.insertExtraInfo("RT", oauth.getString("refresh_token"));

                        // Fields read with getString are required; a missing one throws
                        // JSONException, which lands in the catch below and shows the server error
                        // dialog. Fields checked with has() are optional.
                        UserDTO user = new UserDTO();
                        user.setId(jsonObject.getString("id"));
                        user.setName(jsonObject.getString("name"));
                        user.setSubscription_date_end(jsonObject.getString("subscription_date_end"));
                        user.setSubscription_status(jsonObject.getString("subscription_status"));
                        if (jsonObject.has("free_trial_end")) {
                            user.setFreeTrialEnd(jsonObject.getString("free_trial_end"));
                        }
                        user.setTelephone(jsonObject.getString("telephone"));
                        user.setEmail(jsonObject.getString("email"));
                        user.setLanguage(jsonObject.getString("language"));
                        user.setNotification_id(jsonObject.getString("notification_id"));
                        user.setUserType(jsonObject.getString("user_type"));
                        user.setNotifyOnAgentCheckin(jsonObject.getString("notify_on_agent_checkin"));
                        user.setNotifyOnSeftcheckin(jsonObject.getString("notify_on_seftcheckin"));
                        // A missing signature_mode_portrait defaults to "0".
                        boolean b = jsonObject.has("signature_mode_portrait");
                        if (b) {
                            user.setSignature_mode_portrait(jsonObject.getString("signature_mode_portrait"));
                        } else {
                            user.setSignature_mode_portrait("0");
                        }
                        if (jsonObject.has("asociado_id")) {
                            // getString turns a JSON null into the text "null", so that text is
                            // treated like a missing key and mapped to "0".
                            if (jsonObject.getString("asociado_id") != null && !jsonObject.getString("asociado_id").equals("null")) {
                                user.setAsociado_id(jsonObject.getString("asociado_id"));
                            } else {
                                user.setAsociado_id("0");
                            }
                        } else {
                            user.setAsociado_id("0");
                        }

                        if (jsonObject.has("show_extra_fields")) {
                            user.setShow_extra_fields(jsonObject.getString("show_extra_fields"));
                        } else {
                            user.setShow_extra_fields("0");
                        }

                        if (jsonObject.has("mandatory_extra_fields")) {
                            user.setMandatory_extra_fields(jsonObject.getString("mandatory_extra_fields"));
                        } else {
                            user.setMandatory_extra_fields("0");
                        }

                        // Unlike the other optional flags, a missing checkin_demo_active defaults
                        // to "1".
                        if (jsonObject.has("checkin_demo_active")) {
                            user.setCheckin_demo_active(jsonObject.getString("checkin_demo_active"));
                        } else {
                            user.setCheckin_demo_active("1");
                        }
                        user.setScanCredit(jsonObject.getString("scan_credit"));
                        user.setSnoozEnd(jsonObject.getString("snooz_end"));
                        user.setSnoozStart(jsonObject.getString("snooz_start"));
                        user.setSnooz_active(jsonObject.getString("snooz_active"));
                        user.setNotifyOnLowBalance(jsonObject.getString("notify_on_low_balance"));
                        user.setUnique_code(jsonObject.getString("unique_code"));
                        user.setCheckin_more_days(jsonObject.getString("checkin_more_days"));
                        user.setDemo_mode_balance(jsonObject.getString("demo_mode_balance"));
                        user.setDemo_mode(jsonObject.getString("demo_mode"));
                        user.setActivity_count(jsonObject.getString("activity_count"));
                        if (jsonObject.has("logo")) {
                            user.setLogo(jsonObject.getString("logo"));
                        }
                        if (jsonObject.has("cif")) {
                            user.setCif(jsonObject.getString("cif"));
                        }
                        if (jsonObject.has("allow_reserves")) {
                            user.setAllow_reserves(jsonObject.getString("allow_reserves"));
                        }
                        // An empty language from the server falls back to the locale chosen by
                        // Utilities, and both the session and the user are given that value.
                        if (user.getLanguage().equals("")) {
                            appSession.setAppLanguage(Utilities.getLocaleAvailableLandlord());
                            user.setLanguage(Utilities.getLocaleAvailableLandlord());
                        } else {
                            appSession.setAppLanguage(user.getLanguage());
                        }

                        // Marks the session as logged in with the fresh user, outside demo mode,
                        // and with the back camera selected.
                        appSession.setUser(user);
                        appSession.setFrontCamera(false);
                        appSession.setInstabugScreenshotEnabled(true);
                        appSession.setLogin(true);
                        appSession.setDemoMode(false);

                        // Clearing sync_time leaves no previous sync time saved for the new
                        // account.
                        Utilities.setSharedPreference(context, "sync_time", "");

                        // Agents go to the client list; every other user type goes to the home
                        // screen and increments the shared SplashActivity counter. NEW_TASK with
                        // CLEAR_TASK leaves the target as the only activity in the task, so Back
                        // cannot return to sign-up.
                        if (appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                            Intent intent = new Intent(ContinueSignUpActivity.this, ClientListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            SplashActivity.count = SplashActivity.count + 1;
                            Intent intent = new Intent(ContinueSignUpActivity.this, HomeLoggedInActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                        ContinueSignUpActivity.this.finish();
                    }

                }
            } catch (Exception t) {
                t.printStackTrace();
                binding.linearLogin.setEnabled(true);
                Log.e("Error InitConnection", t.getMessage());
                if (!ContinueSignUpActivity.this.isFinishing()) {
                    utilities.dialogOK(context, getString(R.string.oops), getString(R.string.server_error), getString(R.string.ok), false);
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();

                }
            }
        }
    };

    /**
     * Logs in with the credentials just registered. It builds an OAuth password-grant JSON,
     * encrypts it the same way as registration, and sends data and key through YourAsyncTask,
     * which delivers the reply to loginListener.
     */
    private void loginConnection() {

        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getResources().getString(R.string.network_error), getString(R.string.ok), false);
            // Without a network the login control is re-enabled, so the user can retry from this
            // screen.
            binding.linearLogin.setEnabled(true);
        } else {
            byte[] key = null;
            //Showing the progress dialog
            progressDialog = ProgressDialog.show(this, null, null);
            progressDialog.setContentView(R.layout.progress_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            // Each key is added once to a new object, so accumulate behaves like put here.
            JSONObject login = new JSONObject();
            try {
                login.accumulate("oauth_client_id", "YOUR_OAUTH_CLIENT_ID");
                login.accumulate("oauth_client_secret", "YOUR_OAUTH_CLIENT_SECRET");
                login.accumulate("oauth_scopes", "app");
                login.accumulate("oauth_type_grant", "password");
                login.accumulate("email", email);
                login.accumulate("password", password);
                login.accumulate("device_id", deviceId);
                login.accumulate("device_name", Build.MODEL);
                // A blank display name is sent as a single dot, as in the registration payload.
                if (!displayname.isEmpty() && displayname.length() >= 1) {
                    login.accumulate("friendly_name", "" + displayname);
                } else {
                    login.accumulate("friendly_name", ".");
                }
                login.accumulate("os_version", "" + Build.VERSION.RELEASE);
                login.accumulate("device_type", "android");
                login.accumulate("notification_id", fcmRegistrationId);
                login.accumulate("app_version", appVersion);
                login.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Encrypted with the field cipherUtil, because loginListener decrypts the reply with
            // the same instance.
            String encryptData = cipherUtil.encryptAES(login.toString());
            cipherUtil.setPublic(appSession.getPliKy());
            try {
                key = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" + cipherUtil.getIV() + ":" + cipherUtil.getTag());
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            }
            String base64key = Base64.encodeToString(key, Base64.DEFAULT);
            String url = appSession.getBaseUrl() + "/auth/login?language=" + appSession.getAppLanguage();
            // The request parameters are a list of name and value maps, with data first and key
            // second.
            ArrayList<HashMap<String, String>> postParam = new ArrayList<>();
            HashMap<String, String> objectData = new HashMap<>();
            HashMap<String, String> objectKey = new HashMap<>();
            objectData.put("name", "data");
            objectData.put("value", encryptData);
            objectKey.put("name", "key");
            objectKey.put("value", base64key);
            postParam.add(objectData);
            postParam.add(objectKey);
            YourAsyncTask yourAsyncTask = new YourAsyncTask(context, loginListener, postParam, "", "2");
            // The task's own progress bar is turned off because this activity already shows
            // progressDialog.
            yourAsyncTask.setShouldShowProgressBar(false);
            yourAsyncTask.execute(url);
        }


    }

    /**
     * Subscribes to the CheckInScan topic and starts an asynchronous token fetch. The value it
     * returns is whatever the session held before the call, because getToken completes later. On
     * success, the callback stores the new token in the field and the session and sends it to
     * Intercom. A later call then returns that token, while a failed fetch is only logged and
     * changes nothing.
     */
    public String generateFCMToken() {
        Log.i("Firebase_Token1", "generate");
        FirebaseMessaging.getInstance().subscribeToTopic("CheckInScan");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        } else {
                            // Get new FCM registration token
                            fcmRegistrationId = task.getResult();
                            Log.i("Firebase_Token", fcmRegistrationId + "generates");
                            intercomPushClient.sendTokenToIntercom(getApplication(), fcmRegistrationId);
                            appSession.setIdNotification(fcmRegistrationId);
                        }
                    }
                });
        fcmRegistrationId=appSession.getIdNotification();
        Log.i("Firebase_Token1", appSession.getIdNotification() + "-");
        return appSession.getIdNotification();

    }

    /**
     * Checks the rules in order and stops at the first failure, showing its message and focusing
     * the password field. The order is: non-blank, 8 to 15 characters, the PasswordValidator
     * rules, a non-blank confirmation, then equal texts.
     */
    public boolean isValid() {
        boolean valid = true;
        // Blankness is judged after trimming, so "   " gets the enter-password message, while the
        // length check below counts the untrimmed text.
        if (password.trim().length() == 0) {
            valid = false;
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_password), getString(R.string.ok), false);
            binding.etPassword.requestFocus();
        } else if (password.length() >= 8 && password.length() <= 15) {
            if (!passwordValidator.validate(password)) {
                valid = false;
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.password_required_chars), getString(R.string.ok), false);
                binding.etPassword.requestFocus();
            } else if (cpassword.trim().length() == 0) {
                valid = false;
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_confirm_password), getString(R.string.ok), false);
                binding.etPassword.requestFocus();
            } else if (!password.equals(cpassword)) {
                valid = false;
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.your_confirm_pass_doesnot), getString(R.string.ok), false);
                binding.etPassword.requestFocus();
            }
        } else {
            valid = false;
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_password), getString(R.string.ok), false);
            binding.etPassword.requestFocus();
        }
        return valid;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as when the request is interrupted, does nothing.
                if (grantResults.length > 0) {
                    boolean Internet = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    // requestPermission asks for one permission, so a missing second entry counts
                    // as granted.
                    boolean ACCESS_NETWORK = (grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED);
                    if (ACCESS_NETWORK && Internet) {
                        signIn();
                    } else {
                        // On denial, API 23 and above ask for the permission again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
                        }
                    }
                }
        }
    }

    /**
     * Reads both password fields into the shared fields, validates them with isValid, and
     * registers only when the session holds URL configuration; otherwise it shows a generic error
     * dialog.
     */
    public void signIn() {
        password = binding.etPassword.getText().toString();
        cpassword = binding.etCPassword.getText().toString();

        if (isValid()) {
            if (appSession.getUrls() != null) {
                callTaskForSignUp();
            } else {
                utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right), getString(R.string.ok), false);
            }
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
