/*
 * Collects a new password, its confirmation and a reset code, checks them locally and posts them
 * to the server's reset_password endpoint, returning to the sign-in screen on success. A tap on
 * the submit view goes to onClick, which on Android M and later first checks the network-state
 * permission; if it is missing, the flow resumes in onRequestPermissionsResult. signIn then copies
 * the input into fields, isValid checks them and callTaskForLogIn sends them. getParams reads
 * those same fields when Volley builds the body, so signIn must set them first. On creation the
 * screen also fetches a push token and shows the message passed by the launching intent.
 */
package com.dormevel.checkinscan;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dormevel.checkinscan.databinding.ResetPasswordBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.PasswordValidator;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.VolleyMultipartRequest;
import com.support.checkinscan.utils.VolleySingleton;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener,
        AppConstants {
    /**
     * Ties the request made in requestPermission to the matching branch in
     * onRequestPermissionsResult, so both must use this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private AppSession appSession;
    ResetPasswordBinding binding;
    private Utilities utilities;
    private Context context;
    int permissionStatus;
    /**
     * Filled in onCreate; fcmRegistrationId is also overwritten later, whenever the asynchronous
     * token callback in generateFCMToken succeeds.
     */
    private String deviceId = "", appVersion = "", fcmRegistrationId = "";
    private String email = "", password = "", cpassword = "", otp = "";
    boolean submitted = false;
    /**
     * -1 means no saved language, and getParams then sends "en". Any other value indexes
     * languageCodes, so it must be 0..4.
     */
    int languageIndex = -1;
    String[] languageCodes = {"en", "es", "ca", "it", "pt"};
    private String blockCharacterAllowed = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^\\&amp;*+=-_(){}[]:;'?/|\\\\\\”>.&lt;&gt;,&quot;";
    PasswordValidator passwordValidator;
    /**
     * Holds the dialog built by the latest showDialog call so its button listeners can dismiss it.
     */
    Dialog checkEmail_dialog = null;
    /**
     * Receives each freshly fetched push token in generateFCMToken's callback.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * Without a network connection it only shows a dialog and sends nothing. Otherwise it shows a
     * non-cancelable loader and queues one multipart POST. Each listener dismisses the loader
     * before acting, so the loader is closed on a reply, on a parse failure and on an error alike.
     */
    private void callTaskForLogIn() {
        if (!Utilities.isNetworkAvailable(ResetPasswordActivity.this)) {
            utilities.dialogOK(ResetPasswordActivity.this, "", getResources().getString(R.string.network_error),
                    getString(R.string.ok), false);
        } else {
            final ProgressDialog progressDialog;
            // Method.POST is defined, so the request will be sent as a POST request

            progressDialog = ProgressDialog.show(this, null, null);
            // The loader cannot be cancelled (see below), so the user cannot back out while the
            // request runs and only the response listeners close it.
            progressDialog.setContentView(R.layout.progress_loader);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);

            Log.e("URL", appSession.getUrls().getBaseurl() + "/auth/reset_password");


            // The language goes out twice: as a query parameter taken from
            // appSession.getAppLanguage(), and as a form field taken from languageIndex in
            // getParams.
            VolleyMultipartRequest jsObjectRequest = new VolleyMultipartRequest(Request.Method.POST,
                    appSession.getUrls().getBaseurl() + "/auth/reset_password?language=" + appSession.getAppLanguage(),
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            // Decodes the raw body bytes with the platform default charset before
                            // parsing them as JSON.
                            final String result = new String(response.data);
                            //If this block is called it means a JSONObject is expected in the response
                            try {
                                final JSONObject resultObject = new JSONObject(result);
                                Log.i(getClass().getName(), "Result ==> " + result);
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();

                                // optBoolean gives false when "success" is missing, so such
                                // replies fall into the branch that shows the server's msg in a
                                // dialog.
                                if (resultObject.optBoolean("success") == true) {
                                    Intent intent = new Intent(ResetPasswordActivity.this, SignInActivity.class);
                                    // CLEAR_TOP closes any activities above an existing
                                    // SignInActivity in the task. The server's msg travels as the
                                    // "message" extra, and finish removes this screen from the
                                    // back stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("message", resultObject.optString("msg", ""));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    utilities.dialogOK(context, "", resultObject.optString("msg"),
                                            getString(R.string.ok), false);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                // A reply that is not JSON gets a generic error dialog, skipped
                                // when the activity is already closing.
                                if (!isFinishing()) {
                                    utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right),
                                            getString(R.string.ok), false);
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(final VolleyError error) {
                            Log.i(getClass().getName(), error + "  " + error.toString());
                            error.printStackTrace();
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            //This condition is to ensure that we do not display the dialog, in
                            //case finish() has been called on the activity.
                            if (!isFinishing()) {
                                utilities.dialogOK(context, "", context.getString(R.string.network_error),
                                        getString(R.string.ok), false);
                            }
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // These values come from the fields that signIn filled just before the request
                    // was queued.
                    params.put("password", password);
                    params.put("token", otp);
                    params.put("language", languageIndex != -1 ? languageCodes[languageIndex]
                            : "en");
                    Log.i(getClass().getName(), "email = " + email + " ," + "password = " + "****" + " ," + "user_type = " + "Customer" + " ," + "language = " + "en" + " ," + "notification_id = " + fcmRegistrationId + " ," + "device_id = " + deviceId + " ," + "device_type = " + "android" + " ," + "app_version = " + appVersion);
                    return params;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    // No files are attached, so the multipart body carries only the text fields
                    // from getParams.
                    Map<String, DataPart> params = new HashMap<>();
                    return params;
                }
            };
            // Zero retries and a zero backoff multiplier mean a timed-out POST is reported once to
            // the error listener rather than being sent again.
            jsObjectRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 0));

            VolleySingleton.getInstance(this).addToRequestQueue(jsObjectRequest);
        }
    }

    /**
     * Starts an asynchronous token fetch and returns at once with whatever id the session already
     * holds. The fresh token reaches fcmRegistrationId, Intercom and the session only when the
     * callback fires later, so the return value can lag behind the current token.
     */
    public String generateFCMToken() {
        // FCM token
        String TAG = "Firebase_Token1";
        Log.i(TAG, "generate");
        // Each call also subscribes this install to the CheckInScan topic.
        FirebaseMessaging.getInstance().subscribeToTopic("CheckInScan");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // On failure the id already saved in the session and in fcmRegistrationId
                        // is left unchanged.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        fcmRegistrationId = task.getResult();
                        String TAG = "Firebase_Token";
                        Log.i(TAG, fcmRegistrationId + "generates");
                        intercomPushClient.sendTokenToIntercom(getApplication(), fcmRegistrationId);
                        appSession.setIdNotification(fcmRegistrationId);
                    }
                });
        fcmRegistrationId = appSession.getIdNotification();
        TAG = "Firebase_Token1";
        Log.i(TAG, appSession.getIdNotification() + "-");
        return appSession.getIdNotification();
    }

    /**
     * The checks run in order and stop at the first failure, which shows a dialog, focuses the
     * offending field and returns false. A password of eight spaces fails the first check because
     * it is trimmed. A 16-character password passes the blank check but fails the 8 to 15 length
     * check, which counts untrimmed characters. The confirmation is compared with equals, so it
     * must match exactly, including case and spaces.
     */
    public boolean isValid() {
        if (password.trim().length() == 0) {
            utilities.dialogOK(ResetPasswordActivity.this, getString(R.string.validation_title),
                    getString(R.string.please_enter_new_password), getString(R.string.ok), false);
            binding.etPassword.requestFocus();

            return false;

        } else if (password.length() < 8 || password.length() > 15) {
            utilities.dialogOK(ResetPasswordActivity.this, getString(R.string.validation_title),
                    getString(R.string.please_enter_valid_password), getString(R.string.ok), false);
            binding.etPassword.requestFocus();

            return false;

        } else if (!passwordValidator.validate(password)) {
            utilities.dialogOK(ResetPasswordActivity.this, getString(R.string.validation_title),
                    getString(R.string.password_required_chars), getString(R.string.ok), false);
            binding.etPassword.requestFocus();
            return false;
        }
        else if (cpassword.trim().length() == 0) {
            utilities.dialogOK(ResetPasswordActivity.this, getString(R.string.validation_title),
                    getString(R.string.please_confirm_password), getString(R.string.ok), false);
            binding.etCPassword.requestFocus();
            return false;

        } else if (!password.equals(cpassword)) {
            utilities.dialogOK(ResetPasswordActivity.this, getString(R.string.validation_title),
                    getString(R.string.your_confirm_pass_doesnot), getString(R.string.ok), false);
            binding.etCPassword.requestFocus();
        return false;

    } else if (otp.trim().length() == 0) {
        utilities.dialogOK(ResetPasswordActivity.this, getString(R.string.validation_title),
                getString(R.string.please_enter_otp), getString(R.string.ok), false);
        binding.etOTP.requestFocus();
        return false;

    }

        return true;
}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLogin:
                try {
                    // Below Android M permissions are granted at install, so signIn runs directly.
                    // From M on, a missing grant triggers a request, and signIn then continues
                    // from onRequestPermissionsResult.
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
                    // Any exception from the permission check or from sign-in is only printed, and
                    // the screen stays as it is.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        context = this;
        // The binding must exist before signIn reads the input views or the click listener is
        // attached.
        binding = DataBindingUtil.setContentView(ResetPasswordActivity.this, R.layout.reset_password);
        binding.linearLogin.setOnClickListener(this);

        // The first call's return seeds fcmRegistrationId with the session's saved id; each of the
        // two calls starts its own token fetch.
        fcmRegistrationId = generateFCMToken();
        generateFCMToken();
        appVersion = utilities.getAppVersion();

                // Read once here; getParams uses it to choose the language form field.
                languageIndex = appSession.getLanguageIndex();
        Log.e("savedIndex",""+languageIndex);

        passwordValidator = new PasswordValidator();

        String message = getIntent().getStringExtra("message");


        // Show the passed message after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms after creation and shows the launching intent's "message" extra in a
                // dialog.
                showDialog(message);
            }
        }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array does nothing. With a single result, the second flag is
                // true because fewer than two results exist, so grantResults[0] alone decides. On
                // denial the network-state permission is asked for again.
                if (grantResults.length > 0) {
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (locationAccepted && cameraAccepted) {
                        signIn();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds a full-height dialog that cannot be cancelled and shows the given message. ivClose is
     * hidden, so the yes button is the only way to close it. Each call creates a new dialog and
     * replaces checkEmail_dialog.
     */
    public void showDialog(String message) {
        checkEmail_dialog = new Dialog(context, R.style.CustomAlertDialog);
        checkEmail_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        checkEmail_dialog.setContentView(R.layout.dialog_check_email);
        Window window = checkEmail_dialog.getWindow();
        checkEmail_dialog.setCanceledOnTouchOutside(false);
        checkEmail_dialog.setCancelable(false);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final LinearLayout linearYes = (carbon.widget.LinearLayout) checkEmail_dialog.findViewById(R.id.linearYes);
        final TextView linearYesTrxt = (TextViewSemiBold) checkEmail_dialog.findViewById(R.id.linearYesText);
        final LinearLayout linearFooter = checkEmail_dialog.findViewById(R.id.linearFooter);
        final ImageView ivClose = checkEmail_dialog.findViewById(R.id.ivClose);
        final TextViewRegular tvMessage = checkEmail_dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        linearYesTrxt.setText(getResources().getString(R.string.ok));
        ivClose.setVisibility(View.GONE);


        linearYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEmail_dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEmail_dialog.dismiss();
            }
        });
        checkEmail_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        checkEmail_dialog.show();
    }

    /**
     * Copies the three inputs into fields before validating, because both isValid and getParams
     * read these fields and not the views.
     */
    public void signIn() {
        password = binding.etPassword.getText().toString();
        cpassword = binding.etCPassword.getText().toString();
        otp = binding.etOTP.getText().toString();
        if (isValid()) {

            // callTaskForLogIn builds its URL from getUrls(), so when no URL set is stored a
            // generic error is shown instead.
            if (appSession.getUrls() != null) {
                callTaskForLogIn();
            } else {
                utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right),
                        getString(R.string.ok), false);
            }
        }
    }


    /**
     * The result comes back to onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


}
