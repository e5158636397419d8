/*
 * Fetches one legal text from the server and shows it as HTML in a WebView. The same two boolean
 * extras choose both the header and the content id, with privacy checked before consent. The
 * request body is encrypted with this activity's CipherUtil, and the reply is decrypted with that
 * same instance. Without network only an error dialog appears and no request is made.
 */
package com.dormevel.checkinscan;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.TermsAndConditionsBinding;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the terms and conditions, the privacy policy (extra isPrivacyPolicy) or the express
 * consent (extra isExpressConsent) in the app language, as content of /utility/getContent
 * (ids terms_and_conditions, privacy_policy, express_consent). vertical_view keeps it portrait.
 */
public class TermsAndConditionsActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    AppSession appSession;
    Utilities utilities;
    TermsAndConditionsBinding binding;
    /**
     * One instance serves both the request encryption and the reply decryption.
     */
    CipherUtil cipherUtil = new CipherUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        binding = DataBindingUtil.setContentView(this, R.layout.terms_and_conditions);
        binding.linearBack.setOnClickListener(this);
        // With neither extra set, the header keeps the text from the layout.
        if (getIntent().getBooleanExtra("isPrivacyPolicy", false))
            binding.header.setText(R.string.privacy_title);
        else if (getIntent().getBooleanExtra("isExpressConsent", false))
            binding.header.setText(R.string.consent_title);
        if (getIntent().getBooleanExtra("vertical_view", false))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Returning here leaves the WebView empty behind the network error dialog.
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), true);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("build_number_app", utilities.getAppBuildNumber() + "A");
            // For example, isPrivacyPolicy true gives "privacy_policy" even if isExpressConsent is
            // also true.
            json.put("id", getIntent().getBooleanExtra("isPrivacyPolicy", false) ? "privacy_policy"
                    : getIntent().getBooleanExtra("isExpressConsent", false) ? "express_consent" : "terms_and_conditions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YourAsyncTask task = new YourAsyncTask(this, result -> {
            try {
                JSONObject response = new JSONObject(result);
                // A negative code shows the server's message, or an empty one when the message key
                // is missing, and skips decryption.
                if (response.getInt("code") < 0) {
                    utilities.dialogOK(this, "", response.optString("message"), getString(R.string.ok), true);
                    return;
                }
                // A decrypted object without a content key shows the fallback sentence instead of
                // a blank page.
                String html = new JSONObject(cipherUtil.decryptAES(response.getString("data")))
                        .optString("content", "Content unavailable currently");
                binding.viewTerms.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            } catch (Exception e) {
                e.printStackTrace();
                // The error dialog is skipped if the activity is already finishing, for example
                // after the user left with back.
                if (!isFinishing())
                    utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), true);
            }
        }, HomeLoggedInActivity.encrypt(cipherUtil, appSession, json), "", "2");
        task.execute(appSession.getBaseUrl() + "/utility/getContent?language=" + appSession.getAppLanguage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
        }
    }
}
