/*
 * Shows help text from the server in a screen that reuses the terms-and-conditions layout.
 * onCreate binds the layout, sets the help title and shows the text view in place of the terms
 * view. When session URLs exist it calls callTaskForTermsAndConditions; otherwise it shows an
 * error dialog. That method sends one GET to the content endpoint and writes the returned content
 * into the text view, or shows a dialog when parsing or the network fails.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dormevel.checkinscan.databinding.TermsAndConditionsBinding;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.VolleyMultipartRequest;
import com.support.checkinscan.utils.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself only as the back button's listener in onCreate; onFocusChange has an empty
 * body.
 */
public class HelpActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    TermsAndConditionsBinding binding;
    private AppSession appSession;
    private Context context;
    private Utilities utilities;
    private String deviceId = "", appVersion = "", fcmRegistrationId = "", email = "", password = "";

    /**
     * Loads the help content for the session language. The given context is used both for the
     * dialogs and for the request queue, so it must be a live activity for a dialog to appear.
     */
    public void callTaskForTermsAndConditions(Context networkcontext) {

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.GET, appSession.getUrls().getBaseurl() + "/utility/getContent?language=" + appSession.getAppLanguage(),
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // new String(byte[]) uses the platform default charset.
                        String resultResponse = new String(response.data);
                        JSONObject result;
                        try {
                            result = new JSONObject(resultResponse);
                            // Expects {"result":{"content":...}}. A missing key shows an error dialog,
                            // and the text view keeps its previous text.
                            JSONObject result1 = result.getJSONObject("result");

                            String content = result1.getString("content");
                            // Replaces whatever the view showed before with the server text,
                            // unformatted.
                            binding.tvContent.setText(content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!isFinishing()) {
                                utilities.dialogOK(networkcontext, "", networkcontext.getString(R.string.something_is_not_right),
                                        networkcontext.getString(R.string.ok), false);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(getClass().getName(), error + "  " + error.toString());
                error.printStackTrace();
                // Shows the network error dialog only while the activity is still open.
                if (!isFinishing()) {
                    utilities.dialogOK(networkcontext, "", networkcontext.getString(R.string.network_error),
                            networkcontext.getString(R.string.ok), false);
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                return params;
            }
        };
        // Sets the timeout to 0 ms with zero retries and zero backoff, so the request is never
        // resent.
        volleyMultipartRequest.setRetryPolicy(new
                DefaultRetryPolicy(0, 0, 0));
        VolleySingleton.getInstance(networkcontext).addToRequestQueue(volleyMultipartRequest);
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.tvForgotPassword:
                // Starts the reset screen on top of this one, so finishing it returns here.
                Intent intent = new Intent(HelpActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        context = this;

        binding = DataBindingUtil.setContentView(this, R.layout.terms_and_conditions);
        binding.linearBack.setOnClickListener(this);

        // Copies the stored notification id into fcmRegistrationId.
        if (appSession.getIdNotification() != "") {
            fcmRegistrationId = appSession.getIdNotification();
        }
        binding.header.setText("" + getResources().getString(R.string.help_title));
        // The help text goes in the text view, which the shared layout keeps hidden.
        binding.viewTerms.setVisibility(View.GONE);
        binding.tvContent.setVisibility(View.VISIBLE);
        if (appSession.getUrls() != null) {
            callTaskForTermsAndConditions(HelpActivity.this);

        } else {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right), getString(R.string.ok), false);

        }
    }
}
