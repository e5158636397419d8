/*
 * Collects a new user's name, email, phone, dial code, invite code, language and consent choices,
 * and forwards them to ContinueSignUpActivity once they pass validation. onCreate binds the layout
 * and exposes the binding and context through static fields, which the static setValue relies on.
 * It also loads the country list from an asset, restores values passed in the launching intent,
 * builds the clickable terms and consent text, and asks for an FCM token. Every click goes through
 * one onClick switch. The sign-up button checks the network-state permission first; continueSignUp
 * then reads the fields, and isValid checks them in a fixed order. Picking a language stores its
 * code in AppSession and restarts the screen with the entered values carried over as extras.
 */
package com.dormevel.checkinscan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.adapter.CountryCodeAdapter;
import com.dormevel.checkinscan.databinding.SignUpBinding;
import com.dormevel.checkinscan.dto.CountryCodeModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SimpleDividerItemDecoration;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.Utilities;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Static so that setValue, a static method, can reach the views. It stays null until onCreate
     * binds the layout, so setValue must not be called before that.
     */
    public static SignUpBinding binder;
    /**
     * Assigned in onCreate to this activity. Dialogs, resource lookups and the shared-preference
     * writes use it instead of this.
     */
    public static Context context;
    boolean hasInviteCode = false;
    int permissionStatus;
    LinearLayoutManager countryLayoutManager;
    CountryCodeAdapter countryCodeAdapter;
    ArrayList<CountryCodeModel> countryCodes;
    private String name = "", phone = "", inviteCode = "", deviceId = "";
    /**
     * Starts non-empty. generateFCMToken replaces it with whatever AppSession holds, and the token
     * listener replaces it again when a token arrives.
     */
    private String fcmRegistrationId = "1234";
    private String email = "", password = "", country_code = "", osVersion = "";
    String username = "";
    Dialog countryDialog;
    private AppSession appSession;
    HashMap<String, String> languageCodes;
    /**
     * -1 passed to setSingleChoiceItems means no row is preselected. Every restart from
     * changeAppLanguage creates a new instance, so it is back to -1 each time.
     */
    int languageIndex = -1;
    private Utilities utilities;
    /**
     * Compared against the request code in onActivityResult to decide whether to show the Play
     * services success message.
     */
    int googlePlayRequestCode = 1101;
    /**
     * Becomes true once a token lookup has been started, when Play services are unavailable, or
     * after any activity result. isValid only rejects an empty token while this is still false.
     */
    boolean tokenChecked = false;
    String language = "";
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();
    private boolean expressConsent = false;
    /**
     * Static so that setValue can update it. changeAppLanguage forwards it as the flag_url extra,
     * so the chosen flag survives the restart.
     */
    private static String selectedFlagUrl;

    /**
     * Entry point for putting a chosen dial code and flag image onto the form, through the shared
     * binder. The "" + concatenation turns a null argument into the text "null" instead of
     * throwing.
     */
    public static void setValue(String countryCode, String flagUrl) {
        binder.countryCode1.setText("" + countryCode);
        selectedFlagUrl = flagUrl;
        Picasso.get().load("" + flagUrl).into(binder.flag);
    }


    /**
     * Applies a language code in four steps: it sets the JVM default locale, pushes a lowercased
     * locale into the resources configuration, stores the code in AppSession, then recreates this
     * screen. If locale is null, new Locale throws NullPointerException before anything is stored.
     */
    public void changeAppLanguage(String locale) {
        Locale.setDefault(new Locale(locale));
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        // Only this copy and the stored values are lowercased; the default locale set above uses
        // the code exactly as passed in.
        config.locale = new Locale("" + locale.toLowerCase());
        resources.updateConfiguration(config, dm);

        // The span-offset methods switch on getAppLanguage(), so storing the code here makes the
        // restarted screen pick the offsets for the new language.
        appSession.setAppLanguage("" + locale.toLowerCase());

        appSession.setAppMultiLanguage("" + locale.toLowerCase());

        Log.e("Lange_after", appSession.getAppLanguage());
        // Restart this screen so the new locale is applied, keeping the entered values
        Intent intent = new Intent(this,SignUpActivity.class);
        // onCreate reads these same extra keys back into the fields. Without them the restart
        // would clear everything the user typed.
        intent.putExtra("name",binder.etName.getText().toString());
        intent.putExtra("email",binder.etEmail.getText().toString());
        intent.putExtra("phone",binder.etContact.getText().toString());
        intent.putExtra("inviteCode",binder.etInviteCode.getText().toString());
        intent.putExtra("country_code",binder.countryCode1.getText().toString());
        // May be null if no flag was chosen, in which case the new instance falls back to its
        // default flag image.
        intent.putExtra("flag_url", selectedFlagUrl);
        // A fresh instance is started and this one finished, so only one sign-up screen stays on
        // the back stack and it renders with the new configuration.
        startActivity(intent);
        finish();
    }

    /**
     * Refreshes the device id and OS version, then copies every form value into the fields,
     * converting the displayed language name to a code through utilities. It starts the next step
     * only when isValid passes. Button enabling is left to the caller in onClick.
     */
    public void continueSignUp() {
        deviceId = utilities.getIMEIorDeviceId();
        deviceId = utilities.getIMEIorDeviceId();
        if (osVersion.equals("")) {
            osVersion = utilities.getOsVersion();
        }
        email = binder.etEmail.getText().toString();
        name = binder.etName.getText().toString();
        phone = binder.etContact.getText().toString();
        inviteCode = binder.etInviteCode.getText().toString();
        country_code = binder.countryCode1.getText().toString();
        // Taken from the label shown in tvLanguage, not from AppSession, so the code sent on
        // matches what the user sees.
        language = utilities.getLanguageCode(binder.tvLanguage.getText().toString());
        // Read here and passed on; isValid does not require this box to be checked.
        expressConsent = binder.cbExpressConsent.isChecked();
        Log.e("LanguageContinue", language + "-");

        // On failure isValid has already shown a dialog and moved focus, so nothing else happens
        // here.
        if (isValid()) {
            Intent intent = new Intent(this, ContinueSignUpActivity.class);
            // With CLEAR_TOP, if a ContinueSignUpActivity is already in the task, the activities
            // above it are removed and that instance is brought forward instead of stacking a
            // second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("email", email);
            intent.putExtra("name", name);
            intent.putExtra("phone", phone);
            intent.putExtra("country_code", country_code);
            intent.putExtra("inviteCode", inviteCode);
            intent.putExtra("deviceId",deviceId);
            intent.putExtra("language", language);
            intent.putExtra("express_consent", expressConsent);
            startActivity(intent);
        }
    }

    /**
     * Subscribes to the topic and starts an asynchronous token request, then returns right away
     * with the value AppSession holds at call time. A token fetched by this call only arrives
     * later in the listener, which stores it in the field, sends it to the Intercom push client
     * and saves it in AppSession.
     */
    public String generateFCMToken() {
        FirebaseMessaging.getInstance().subscribeToTopic("CheckInScan");
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
                                       @Override
                                       public void onComplete(@NonNull Task<String> task) {
                                           // A failed fetch is only logged; the field and
                                           // AppSession keep their previous values.
                                           if (!task.isSuccessful()) {
                                               Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                                               return;
                                           }
                                           // Get new FCM registration token
                                           fcmRegistrationId = task.getResult();
                                           Log.i("Firebase_Token", fcmRegistrationId + "generates");
                                           intercomPushClient.sendTokenToIntercom(getApplication(), fcmRegistrationId);
                                           appSession.setIdNotification(fcmRegistrationId);
                                       }
                                   }
            );
        fcmRegistrationId = appSession.getIdNotification();
        // Set as soon as the request is started, regardless of its outcome, so isValid's token
        // branch no longer applies.
        tokenChecked = true;
        return appSession.getIdNotification();
    }


    /**
     * Parses the asset text into a JSONArray, turns it back into a string, and lets Gson map it
     * onto CountryCodeModel objects. Any failure, including a null string from loadJSONFromAsset,
     * is caught and logged, leaving countryCodes as it was: the empty list onCreate creates just
     * before this call.
     */
    public void getCountryList() {
        String countryCodesString = loadJSONFromAsset();
        Log.v("Country Code Response", " " + countryCodesString);
        Gson gson = new Gson();
        try {
            JSONArray jsArray = new JSONArray(countryCodesString);
            // The anonymous TypeToken subclass keeps the generic type ArrayList<CountryCodeModel>
            // so Gson builds model objects rather than maps.
            countryCodes = gson.fromJson(String.valueOf(jsArray), new TypeToken<ArrayList<CountryCodeModel>>() {
            }.getType());
        } catch (Exception ex) {
            Log.v("Exception ", " " + ex);
        }
    }

    /**
     * Returns the [start, end) range made clickable in the consent text. The start is a fixed
     * character offset per stored language, and the end is always the full text length, so the
     * link runs to the end of the string. For "en" with a 60-character string the result is [13,
     * 60]. A language not listed leaves start at 0, which links the whole text. The offsets must
     * be kept in step with the translated string resources, and setSpan throws if a start exceeds
     * the text length.
     */
    public int[] getStartAndEndConsent(String text_all) {
        int[] locations = new int[2];
        // Switching on a String throws NullPointerException if getAppLanguage() returns null.
        switch (appSession.getAppLanguage()) {
            case "es":
                locations[0] = 10;
                break;
            case "it":
                locations[0] = 11;
                break;
            case "de":
                locations[0] = 7;
                break;
            case "en":
                locations[0] = 13;
                break;
            case "pt":
                locations[0] = 9;
                break;
            case "fr":
                locations[0] = 4;
                break;
            case "ca":
                locations[0] = 11;
                break;
        }
        locations[1] = text_all.length();
        return locations;
    }

    /**
     * Same scheme as the consent range, applied to the terms text: a per-language start offset and
     * an end equal to the text length. For "es" and an 80-character string this gives [51, 80]. An
     * unlisted language starts the link at 0.
     */
    public int[] getStartAndEndTerms(String text_all) {
        int[] locations = new int[2];
        switch (appSession.getAppLanguage()) {
            case "es":
                locations[0] = 51;
                break;
            case "it":
                locations[0] = 52;
                break;
            case "de":
                locations[0] = 47;
                break;
            case "fr":
                locations[0] = 55;
                break;
            case "pt":
                locations[0] = 50;
                break;
            case "ca":
                locations[0] = 49;
                break;
            case "en":
                locations[0] = 47;
                break;
        }
        locations[1] = text_all.length();
        return locations;
    }

    /**
     * Builds two styled texts. The terms text gets two link ranges: the terms range from
     * getStartAndEndTerms and the privacy range from getStartAndEndPolicy. The consent text gets
     * one range. Each ClickableSpan opens TermsAndConditionsActivity with a different boolean
     * extra that selects the document. The offsets come from the language stored in AppSession, so
     * appSession must exist before this runs.
     */
    public void highlightClickableText() {
        {
            String text_all = context.getResources().getString(R.string.i_accept_terms_and_privacy);

            SpannableString fullText = new SpannableString(text_all);
            // Separate colour span objects are needed, because setting the same span object on a
            // Spannable a second time moves it instead of adding a copy.
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
            ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SignUpActivity.this, TermsAndConditionsActivity.class);
                    intent.putExtra("vertical_view", true);
                    intent.putExtra("isTermsAndConditions", true);
                    startActivity(intent);
                    // Redraws the tapped view so the link's pressed state is cleared.
                    view.invalidate();
                }
            };
            // For "en" the privacy link covers [24, 38) and the terms link starts at 47, so the
            // two ranges sit side by side without overlapping.
            int[] privacyPolicyLocation = getStartAndEndPolicy();
            int[] termsAndConditionsLocation = getStartAndEndTerms(text_all);

            ClickableSpan privacySpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SignUpActivity.this, TermsAndConditionsActivity.class);
                    intent.putExtra("vertical_view", true);
                    intent.putExtra("isPrivacyPolicy", true);
                    startActivity(intent);
                    view.invalidate();
                }
            };

            // Each range gets both a click span and a colour span. The text is never edited
            // afterwards, so the differing inclusive and exclusive flags have no visible effect
            // here.
            fullText.setSpan(clickableSpan, termsAndConditionsLocation[0], termsAndConditionsLocation[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            fullText.setSpan(foreColorSpan, termsAndConditionsLocation[0], termsAndConditionsLocation[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            fullText.setSpan(privacySpan, privacyPolicyLocation[0], privacyPolicyLocation[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            fullText.setSpan(policyColorSpan, privacyPolicyLocation[0], privacyPolicyLocation[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binder.tvTermsAndConditions.setText(fullText);
            // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
            binder.tvTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());

        }
        {
            String text_all = context.getResources().getString(R.string.i_accept_consent);
            SpannableString fullText = new SpannableString(text_all);
            // The end of the range is the consent string's own length, independent of the terms
            // string.
            int[] expressConsentLocation = getStartAndEndConsent(text_all);

            ClickableSpan consentSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SignUpActivity.this, TermsAndConditionsActivity.class);
                    intent.putExtra("vertical_view", true);
                    intent.putExtra("isExpressConsent", true);
                    startActivity(intent);
                    view.invalidate();
                }
            };
            fullText.setSpan(consentSpan, expressConsentLocation[0], expressConsentLocation[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));
            fullText.setSpan(foreColorSpan, expressConsentLocation[0], expressConsentLocation[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binder.tvExpressConsent.setText(fullText);
            binder.tvExpressConsent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Checks the fields in a fixed order: name, email present, email format, phone present, phone
     * format, token, device id, terms checkbox. It stops at the first failure, shows an OK dialog
     * for it, focuses the offending field where there is one, and returns false. The
     * express-consent checkbox is not part of these checks.
     */
    public boolean isValid() {
        if (name == null || name.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_name), getString(R.string.ok), false);
            binder.etName.requestFocus();
            return false;
        } else if (email == null || email.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
            binder.etEmail.requestFocus();
            return false;
        } else if (!utilities.validarEmail(email)) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
            binder.etEmail.requestFocus();
            return false;
        } else if (phone == null || phone.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_mobile_number), getString(R.string.ok), false);
            binder.etContact.requestFocus();
            return false;
        } else if (!utilities.checkMobile(phone)) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.mobile_number_invalid), getString(R.string.ok), false);
            binder.etContact.requestFocus();
            return false;
        } else if ((fcmRegistrationId == null || fcmRegistrationId.equals("")) && !tokenChecked) {
            utilities.dialogOK(context, "", getResources().getString(R.string.unrecoverable_error), getString(R.string.ok), false);
            return false;
        } else if (deviceId.equals("")) {
            utilities.dialogOK(context, "", getResources().getString(R.string.deviceid_validation), getString(R.string.ok), false);
            // The id is fetched again so that a later tap can pass; this attempt still fails.
            deviceId = utilities.getIMEIorDeviceId();
            return false;
        } else if (!binder.cb.isChecked()) {
            utilities.dialogOK(context, "", getResources().getString(R.string.plz_accept_terms_), getString(R.string.ok), false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads country.json fully into a buffer sized from available() and filled by a single read,
     * then decodes it as UTF-8. Any exception is logged and null is returned, which getCountryList
     * then fails to parse.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("country.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("Exception ", " " + ex);
            return null;
        }
        return json;
    }

    /**
     * Shows the success message only for the Play services request code with RESULT_OK. After any
     * result, tokenChecked is set so isValid stops rejecting an empty token.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == googlePlayRequestCode) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                utilities.dialogOK(context, "", context.getResources().getString(R.string.google_play_success), getString(R.string.ok), false);
            }
        }
        tokenChecked = true;
    }

    /**
     * super runs first, so the screen is already finishing when the draft fields are saved. Each
     * non-empty field overwrites its back_* preference, while an empty field keeps whatever was
     * stored before. For example, with only the name filled, back_name is updated and the other
     * three keep older values. Only when all four are empty are all four keys cleared.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            String emailText = binder.etEmail.getText().toString();
            String nameText = binder.etName.getText().toString();
            String contactText = binder.etContact.getText().toString();
            String inviteCodeText = binder.etInviteCode.getText().toString();
            if (nameText.length() > 0)
                Utilities.getInstance(context).setSharedPreference(context, "back_name", "" + nameText);
            if (contactText.length() > 0)
                Utilities.getInstance(context).setSharedPreference(context, "back_contact", "" + contactText);
            if (emailText.length() > 0)
                Utilities.getInstance(context).setSharedPreference(context, "back_email", "" + emailText);
            if (inviteCodeText.length() > 0)
                Utilities.getInstance(context).setSharedPreference(context, "back_invitecode", "" + inviteCodeText);
            if ((emailText.length() == 0) && (nameText.length() == 0) && (contactText.length() == 0) && (inviteCodeText.length() == 0)) {
                Utilities.getInstance(context).setSharedPreference(context, "back_email", "");
                Utilities.getInstance(context).setSharedPreference(context, "back_contact", "");
                Utilities.getInstance(context).setSharedPreference(context, "back_name", "");
                Utilities.getInstance(context).setSharedPreference(context, "back_invitecode", "");
            }
        } catch (Exception ex) {
            Log.v("SignUp Exception ", "" + ex);
        }
    }

    /**
     * Single dispatcher for the form's buttons and for the back arrow inside the country dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.country_code_layout:
                // Each open builds a new full-screen dialog, layout manager, adapter and divider,
                // so a dismissed dialog is simply discarded. The adapter receives this activity
                // and the dialog along with the parsed countryCodes.
                countryDialog = new Dialog(this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                countryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                countryDialog.setContentView(R.layout.activity_recycler_view);

                RecyclerView mRecyclerView = countryDialog.findViewById(R.id.list);
                ImageView back = countryDialog.findViewById(R.id.back);

                countryLayoutManager = new LinearLayoutManager(context);
                mRecyclerView.setLayoutManager(countryLayoutManager);

                countryCodeAdapter = new CountryCodeAdapter(this, countryCodes,countryDialog);
                mRecyclerView.setAdapter(countryCodeAdapter);
                mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));

                countryCodeAdapter.notifyDataSetChanged();
                // The dialog's back arrow is routed back into this same method and handled by the
                // R.id.back case.
                back.setOnClickListener(this);
                countryDialog.show();
                return;

            case R.id.back:
                if (countryDialog != null) {
                    countryDialog.dismiss();
                }
                break;

            // Saves the draft fields with the same rules as onBackPressed, then finishes the
            // screen.
            case R.id.linearBack:
                try {
                    String emailText = binder.etEmail.getText().toString();
                    String nameText = binder.etName.getText().toString();
                    String contactText = binder.etContact.getText().toString();
                    String inviteCodeText = binder.etInviteCode.getText().toString();
                    if (nameText.length() > 0)
                        Utilities.setSharedPreference(context, "back_name", "" + nameText);
                    if (contactText.length() > 0)
                        Utilities.getInstance(context).setSharedPreference(context, "back_contact", "" + contactText);
                    if (emailText.length() > 0)
                        Utilities.getInstance(context).setSharedPreference(context, "back_email", "" + emailText);
                    if (inviteCodeText.length() > 0)
                        Utilities.getInstance(context).setSharedPreference(context, "back_invitecode", "" + inviteCodeText);
                    if ((emailText.length() == 0) && (nameText.length() == 0) && (contactText.length() == 0) && (inviteCodeText.length() == 0)) {
                        Utilities.getInstance(context).setSharedPreference(context, "back_email", "");
                        Utilities.getInstance(context).setSharedPreference(context, "back_contact", "");
                        Utilities.getInstance(context).setSharedPreference(context, "back_name", "");
                        Utilities.getInstance(context).setSharedPreference(context, "back_invitecode", "");
                    }
                } catch (Exception ex) {
                    Log.v("SignUp Exception ", "" + ex);
                }
                finish();
                break;
            case R.id.linearChooseLanguage:
                // Shows the language chooser, which writes the chosen name into tvLanguage and
                // triggers a restart in changeAppLanguage.
                showPopup(binder.tvLanguage, languages);
                break;
            case R.id.linearSignUp:
                // The button is disabled while a tap is handled so a second tap is ignored. Every
                // path re-enables it, including the exception path, and continueSignUp runs
                // synchronously before that.
                if (binder.linearSignUp.isEnabled()) {
                    binder.linearSignUp.setEnabled(false);
                    try {
                        // From API 23 the network-state permission is checked at runtime. When it
                        // is not granted, the flow continues in onRequestPermissionsResult instead
                        // of here. Below API 23 sign-up proceeds directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            permissionStatus = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE);
                            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                                continueSignUp();
                                binder.linearSignUp.setEnabled(true);
                            } else {
                                requestPermission();
                                binder.linearSignUp.setEnabled(true);
                            }
                        } else {
                            continueSignUp();
                            binder.linearSignUp.setEnabled(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        binder.linearSignUp.setEnabled(true);
                    }
                }
                break;
            case R.id.tvTermsAndConditions:
                Intent in = new Intent(this, TermsAndConditionsActivity.class);
                in.putExtra("vertical_view", true);
                in.putExtra("isTermsAndConditions", true);
                startActivity(in);
                break;
        }

    }

    /**
     * Binding comes first so that binder exists for everything that follows. The default dial code
     * +34 is replaced if the intent carries a country_code extra. context, utilities and
     * appSession are assigned before any helper that depends on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binder = DataBindingUtil.setContentView(this, R.layout.sign_up);
        binder.linearBack.setOnClickListener(this);
        binder.linearSignUp.setOnClickListener(this);
        binder.tvTermsAndConditions.setOnClickListener(this);
        binder.tvExpressConsent.setOnClickListener(this);
        binder.countryCodeLayout.setOnClickListener(this);
        binder.countryCode1.setText("+34");
        binder.linearChooseLanguage.setOnClickListener(this);
        context = this;
        utilities = Utilities.getInstance(this);
        appSession = new AppSession(this);
        language = appSession.getAppLanguage();
        languageCodes = new HashMap<>();
        // Maps each display name to its code through utilities. Note that the Italiano entry is
        // looked up with the lowercase name italiano.
        languageCodes.put("Espa\u00f1ol", utilities.getLanguageCode("Espa\u00f1ol"));
        languageCodes.put("English", utilities.getLanguageCode("English"));
        languageCodes.put("Catal\u00e0", utilities.getLanguageCode("Catal\u00e0"));
        languageCodes.put("Italiano", utilities.getLanguageCode("italiano"));
        languageCodes.put("Portugu\u00eas", utilities.getLanguageCode("Portugu\u00eas"));
        // The express-consent row is shown only when AppSession reports "1"; any other value hides
        // it.
        if(appSession.getShowExpressConsent().equals("1")){
            binder.linearExpressConsent.setVisibility(View.VISIBLE);
        }else{
            binder.linearExpressConsent.setVisibility(View.GONE);
        }
        if(getIntent().getStringExtra("country_code")!=null){
            binder.countryCode1.setText(getIntent().getStringExtra("country_code"));
        }
        binder.tvLanguage.setText(Utilities.getLangFromLocale(languageCodes.get
            (Utilities.getLangFromLocale(language))));
        // Must run after appSession is created, since the span offsets depend on the stored
        // language.
        highlightClickableText();

        // A flag forwarded by changeAppLanguage takes priority; otherwise a fixed default flag
        // image is loaded.
        selectedFlagUrl = getIntent().getStringExtra("flag_url");
        if (selectedFlagUrl != null) {
            Picasso.get().load(selectedFlagUrl).into(binder.flag);
        } else {
            Picasso.get().load("https://app.guestdesk.example/assets/images/flags/ES.png").into(binder.flag);
        }

        // Created empty before parsing, so a failed parse still leaves the adapter a non-null,
        // empty list.
        countryCodes = new ArrayList<CountryCodeModel>();

        getCountryList();
        username = utilities.getUsername(context);
        hasInviteCode = getIntent().getBooleanExtra("hasInviteCode", false);
        if (hasInviteCode) {
            binder.tvSignUp.setText("" + getResources().getString(R.string.next));
        } else {
            binder.tvSignUp.setText("" + getResources().getString(R.string.next));
        }
        deviceId = utilities.getIMEIorDeviceId();
        osVersion = utilities.getOsVersion();

        // Missing extras give null, which TextView.setText displays as empty text.
        binder.etName.setText(getIntent().getStringExtra("name"));
        binder.etEmail.setText(getIntent().getStringExtra("email"));
        binder.etContact.setText(getIntent().getStringExtra("phone"));
        binder.etInviteCode.setText(getIntent().getStringExtra("inviteCode"));
        // Shows an environment badge based on the configured base URL: one environment shows the
        // default badge, a second swaps in a different image, and any other URL hides it. onResume
        // repeats this so the badge follows a change made while the screen was in the background.
        if(appSession.getBaseUrl().equals("https://appdev.guestdesk.example/api/v3")){
            binder.ivLogoDev.setVisibility(View.VISIBLE);
        }else if(appSession.getBaseUrl().equals("https://preapp.guestdesk.example/api/v3")){
            binder.ivLogoDev.setVisibility(View.VISIBLE);
            binder.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        }else{
            binder.ivLogoDev.setVisibility(View.GONE);
        }

        // When Play services are unavailable no token is requested, and tokenChecked is set
        // directly so validation does not block on the token.
        if (utilities.checkPlayServices(this)) {
            fcmRegistrationId = generateFCMToken();
        } else {
            tokenChecked = true;
        }

    }

    /**
     * Only request code 200 is handled. An empty grantResults array, as when the request is
     * cancelled, does nothing. Only one permission is requested, so grantResults.length is below 2
     * and write stays true; the outcome depends on the first result. A denial asks again
     * immediately, and a grant continues sign-up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean access_network_state = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean write = grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (!write || !access_network_state) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            requestPermissions(new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);
                    } else {
                        continueSignUp();
                    }
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {

    }

    /**
     * Re-evaluates the environment badge on every return to the screen, using the same rules as
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(appSession.getBaseUrl().equals("https://appdev.guestdesk.example/api/v3")){
            binder.ivLogoDev.setVisibility(View.VISIBLE);
        }else if(appSession.getBaseUrl().equals("https://preapp.guestdesk.example/api/v3")){
            binder.ivLogoDev.setVisibility(View.VISIBLE);
            binder.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        }else{
            binder.ivLogoDev.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a single-choice language list with the current languageIndex preselected. Choosing a
     * row records its index in the field and in AppSession, shows the name, looks up its code in
     * languageCodes and passes it to changeAppLanguage, which restarts the screen. Cancel only
     * closes the dialog.
     */
    public void showPopup(final TextViewSemiBold textView, final String[] languages) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
            this);
        builder.setTitle("" + getResources().getString(R.string.choose_pref_lang));
        builder.setSingleChoiceItems(languages, languageIndex,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(
                    DialogInterface dialog,
                    int which) {
                    languageIndex = which;
                    textView.setText(languages[which]);
                    appSession.setLanguageIndex(which);
                    String languageCode = languageCodes.get(languages[which]);
                    changeAppLanguage(languageCode);
                    dialog.dismiss();
                }
            });
        builder.setNegativeButton("" + getResources().getString(R.string.cancel),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
        AlertDialog li = builder.create();
        li.show();
    }


    /**
     * Captures the form exactly as continueSignUp does and runs isValid. It re-enables the sign-up
     * button when validation fails, and also when AppSession has no URLs; in that case it shows an
     * error dialog unless the activity is already finishing.
     */
    public void signUp() {
        deviceId = utilities.getIMEIorDeviceId();
        deviceId = utilities.getIMEIorDeviceId();
        if (osVersion.equals("")) {
            osVersion = utilities.getOsVersion();
        }
        email = binder.etEmail.getText().toString();
        name = binder.etName.getText().toString();
        phone = binder.etContact.getText().toString();
        inviteCode = binder.etInviteCode.getText().toString();
        country_code = binder.countryCode1.getText().toString();
        if (isValid()) {
            if (appSession.getUrls() == null) {
                if (!isFinishing()) {
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.something_is_not_right), getString(R.string.ok), false);
                }
                binder.linearSignUp.setEnabled(true);
            }
        } else {
            binder.linearSignUp.setEnabled(true);
        }
    }

    /**
     * ActivityCompat makes the request safe on every API level. The answer arrives in
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {

        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_NETWORK_STATE}, PERMISSION_REQUEST_CODE);

    }

    /**
     * Unlike the terms and consent ranges, the privacy link has both a fixed start and a fixed end
     * per language, independent of the text's length. "de", for example, gives [16, 30), a
     * 14-character link. An unlisted language leaves [0, 0], an empty span that makes nothing
     * clickable.
     */
    public int[] getStartAndEndPolicy() {
        int[] locations = new int[2];
        switch (appSession.getAppLanguage()) {
            case "es":
                locations[0] = 22;
                locations[1] = 44;
                break;
            case "it":
                locations[0] = 20;
                locations[1] = 47;
                break;
            case "de":
                locations[0] = 16;
                locations[1] = 30;
                break;
            case "en":
                locations[0] = 24;
                locations[1] = 38;
                break;
            case "pt":
                locations[0] = 21;
                locations[1] = 44;
                break;
            case "fr":
                locations[0] = 20;
                locations[1] = 47;
                break;
            case "ca":
                locations[0] = 22;
                locations[1] = 43;
                break;
        }
        return locations;
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }
}
