/*
 * Signs a user in. signIn checks the form and fetches the push token, and then login posts the
 * encrypted request. loginListener handles the reply. Errors become dialogs. On success, the
 * decrypted oauth block is stored in both the session and the SQLite extra-info table, the user is
 * read into the session with default device settings, and the task is replaced by the next screen.
 * The login row stays disabled from the request until the reply arrives. onCreate prefills the
 * last e-mail and handles the arrival extras only on first creation.
 */
package com.dormevel.checkinscan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.SignInBinding;
import com.dormevel.checkinscan.dto.UrlDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.firebase.messaging.FirebaseMessaging;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.OnTaskCompleted;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import io.intercom.android.sdk.push.IntercomPushClient;

/**
 * Landlord sign-in: e-mail and password to /auth/login as ContinueSignUpActivity sends them;
 * tokens go to the session and SQLite, then agents open their client list and everyone else the
 * logged-in home. Extra "message" is shown on arrival; extra "message_reset" (from
 * ForgotPasswordActivity) opens ResetPasswordActivity, which shows it.
 */
public class SignInActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    AppSession appSession;
    Utilities utilities;
    Context context;
    SignInBinding binding;
    /**
     * Shown by signIn and dismissed by loginListener. It is null until the first attempt.
     */
    ProgressDialog progressDialog = null;
    CipherUtil cipherUtil;
    /**
     * Hold the values signIn reads. isValid checks them, login sends them, and the listener keeps
     * the e-mail.
     */
    String email = "";
    String password = "";
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * The reply's data is decrypted with the cipher that encrypted the request.
     */
    OnTaskCompleted loginListener = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String result) {
            // The loader is dismissed and the row re-enabled before anything else, so every
            // outcome, including a null or unreadable reply, leaves the form usable again.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            binding.linearLogin.setEnabled(true);
            if (result == null) {
                utilities.dialogOK(context, "", getString(R.string.network_error), getString(R.string.ok), false);
                return;
            }
            try {
                JSONObject response = new JSONObject(result);
                int code = response.getInt("code");
                // -500 shows the maintenance dialog, and -100 or -101 show the server's message
                // alone. Any other negative code is prefixed with the code, so -7 with "x" shows
                // "Error: -7. x". Zero or above is success.
                if (code == -500) {
                    utilities.showDialogMaintenance(context, response.getString("message"));
                } else if (code == -100 || code == -101) {
                    utilities.dialogOK(context, "", response.optString("message"), getString(R.string.ok), false);
                } else if (code < 0) {
                    utilities.dialogOK(context, "", "Error: " + code + ". " + response.optString("message"), getString(R.string.ok), false);
                } else {
                    JSONObject data = new JSONObject(cipherUtil.decryptAES(response.getString("data")));
                    JSONObject oauth = data.getJSONObject("oauth");
                    // expires_in seconds become an absolute time in epoch milliseconds.
                    Calendar calendar = Calendar.getInstance();
                    // The expiry is now plus expires_in seconds. For example, 3600 at time T gives
                    // T + 3,600,000 ms.
                    calendar.add(Calendar.SECOND, oauth.getInt("expires_in"));
                    appSession.setToken(oauth.getString("access_token"));
                    appSession.setRefresh(oauth.getString("refresh_token"));
                    appSession.setExpiresIn(calendar.getTimeInMillis());
                    // These are the same three keys that logout deletes, kept in SQLite as well as
                    // in the session.
                    SqlHelper controller = new SqlHelper(context, "db_check_in_scan", null, 5);
                    controller.insertExtraInfo("expires_in", String.valueOf(calendar.getTimeInMillis()));
                    controller.insertExtraInfo("AT", oauth.getString("access_token"));
                    controller.insertExtraInfo("RT", oauth.getString("refresh_token"));
                    controller.close();

                    UserDTO user = HomeLoggedInActivity.readUser(data, appSession);
                    appSession.setUser(user);
                    // Every sign-in resets the device choices: back camera, bug-report screenshots
                    // on, and demo mode off.
                    appSession.setFrontCamera(false);
                    appSession.setInstabugScreenshotEnabled(true);
                    appSession.setLogin(true);
                    appSession.setDemoMode(false);
                    // The e-mail is offered again on the next visit of this screen.
                    appSession.setUserName(email);
                    // The stored sync time is emptied on each sign-in.
                    Utilities.setSharedPreference(context, "sync_time", "");

                    Intent intent;
                    if (user.getUserType().equalsIgnoreCase("Agent")) {
                        intent = new Intent(context, ClientListActivity.class);
                    } else {
                        // Only non-agent sign-ins increase SplashActivity's static counter.
                        SplashActivity.count = SplashActivity.count + 1;
                        intent = new Intent(context, HomeLoggedInActivity.class);
                    }
                    // Clears the sign-in screens from the back stack, so Back cannot return to
                    // them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading a success reply, such as a failed decryption or a
                // missing key, shows the server-error dialog here.
                utilities.dialogOK(context, getString(R.string.oops), getString(R.string.server_error), getString(R.string.ok), false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        context = this;
        binding = DataBindingUtil.setContentView(this, R.layout.sign_in);
        for (View v : new View[]{binding.linearBack, binding.showPassword, binding.linearLogin, binding.tvForgotPassword,
                binding.tvNotAMember, binding.linearCreateAccount, binding.linearVideo})
            v.setOnClickListener(this);
        // Prefilled with the e-mail saved by the last successful sign-in.
        binding.etEmail.setText(appSession.getUserName());

        String messageReset = getIntent().getStringExtra("message_reset");
        String message = getIntent().getStringExtra("message");
        // The savedInstanceState check keeps these one-time actions from repeating after a
        // rotation or recreation. message_reset wins when both extras are present.
        if (messageReset != null && savedInstanceState == null) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            intent.putExtra("message", messageReset);
            startActivity(intent);
        } else if (message != null && savedInstanceState == null) {
            utilities.dialogOK(this, "", message, getString(R.string.ok), false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.show_password:
                // The eye switches between masked and plain text. setSelection then puts the
                // cursor back at the end.
                boolean hidden = binding.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod;
                binding.etPassword.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.etPassword.setSelection(binding.etPassword.length());
                break;
            case R.id.tvForgotPassword:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.tvNotAMember:
            case R.id.linearCreateAccount:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.linearVideo:
                // The how-to video the handshake named, in the app language where there is one.
                UrlDTO urls = appSession.getUrls();
                if (urls != null) {
                    String language = appSession.getAppLanguage();
                    // "es" and "ca" have their own links, and any other language gets the default.
                    // A blank link does nothing.
                    String url = language.equals("es") ? urls.getVideo_url_es() : language.equals("ca") ? urls.getVideo_url_ca() : urls.getVideo_url();
                    if (!Utilities.isStringNullOrBlank(url))
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                break;
            case R.id.linearLogin:
                signIn();
                break;
        }
    }

    /**
     * The checks of the other account forms, first failure wins.
     */
    public boolean isValid() {
        // 0 means no error. The checks run in this order: empty e-mail, malformed e-mail, blank
        // password. A password of only spaces fails, yet a valid password is sent untrimmed.
        int message = 0;
        if (email.isEmpty())
            message = R.string.please_enter_email;
        else if (!utilities.checkEmail(email))
            message = R.string.please_enter_valid_email;
        else if (password.trim().isEmpty())
            message = R.string.please_enter_password;
        if (message == 0)
            return true;
        utilities.dialogOK(context, getString(R.string.validation_title), getString(message), getString(R.string.ok), false);
        (message == R.string.please_enter_password ? binding.etPassword : binding.etEmail).requestFocus();
        return false;
    }

    public void signIn() {
        // The e-mail is trimmed but the password is taken exactly as typed.
        email = binding.etEmail.getText().toString().trim();
        password = binding.etPassword.getText().toString();
        if (!isValid())
            return;
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), false);
            return;
        }
        // The row is disabled and a non-cancelable loader is shown before the token fetch, so a
        // second tap cannot start a second login.
        binding.linearLogin.setEnabled(false);
        progressDialog = ProgressDialog.show(this, null, null);
        progressDialog.setContentView(R.layout.progress_loader);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        // Logout clears the stored push token: fetch it first, as the sign-up screens do.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // login runs whether or not the fetch succeeds. On failure, the notification id
            // already in the session is sent instead.
            if (task.isSuccessful()) {
                appSession.setIdNotification(task.getResult());
                intercomPushClient.sendTokenToIntercom(getApplication(), task.getResult());
            }
            login();
        });
    }

    private void login() {
        cipherUtil = new CipherUtil();
        JSONObject login = new JSONObject();
        try {
            login.accumulate("oauth_client_id", "YOUR_OAUTH_CLIENT_ID");
            login.accumulate("oauth_client_secret", "YOUR_OAUTH_CLIENT_SECRET");
            login.accumulate("oauth_scopes", "app");
            login.accumulate("oauth_type_grant", "password");
            login.accumulate("email", email);
            login.accumulate("password", password);
            login.accumulate("device_id", utilities.getIMEIorDeviceId());
            login.accumulate("device_name", Build.MODEL);
            String displayName = utilities.getUsername(context);
            // A blank display name is sent as "." so the field is never empty.
            login.accumulate("friendly_name", Utilities.isStringNullOrBlank(displayName) ? "." : displayName);
            login.accumulate("os_version", Build.VERSION.RELEASE);
            login.accumulate("device_type", "android");
            login.accumulate("notification_id", appSession.getIdNotification());
            login.accumulate("app_version", utilities.getAppVersion());
            login.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty authorization argument means no bearer token is sent, unlike saveUser. The
        // progress bar is off because signIn's loader is already showing.
        YourAsyncTask task = new YourAsyncTask(context, loginListener, HomeLoggedInActivity.encrypt(cipherUtil, appSession, login), "", "2");
        task.setShouldShowProgressBar(false);
        // The app language rides in the query string, as in saveUser.
        task.execute(appSession.getBaseUrl() + "/auth/login?language=" + appSession.getAppLanguage());
    }

    @Override
    public void onBackPressed() {
        // Just closes the screen, the same as the back row.
        finish();
    }
}
