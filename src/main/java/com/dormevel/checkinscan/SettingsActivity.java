/*
 * Shows and edits the signed-in user's settings. onCreate applies the stored language before it
 * inflates the layout, wires the rows to onClick and fills them through setValues. The
 * notification and sign-mode switches copy their state into the session's UserDTO as "1" or "0"
 * and call saveUser, which also posts the server-side fields. The front-camera, bug-report and
 * scanner choices go to the session only. Snooze times sit in snoozeStart and snoozeEnd until Save
 * copies them to the user. Between onStart and onStop, a local "notification" broadcast goes
 * through onNewIntent into SettingsEventRunnable.
 */
package com.dormevel.checkinscan;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevel.checkinscan.databinding.SettingsBinding;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.instabug.bug.BugReporting;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The landlord's settings. Each row writes its value to the session at once (the user's
 * notification flags, sign mode and language live in the stored UserDTO, which saveUser also
 * stores on the server), except the snooze window, which Save stores. Push events that arrive
 * while the screen is open run SettingsEventRunnable.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {
    SettingsBinding binding;
    /**
     * Always this activity. SettingsEventRunnable and SettingsEventFollowUp read this and the
     * other package-private fields directly, and SettingsEventFollowUp casts it to Activity.
     */
    Context appContext;
    AppSession appSession;
    Utilities utilities;
    /**
     * The snooze window being edited; Save stores it.
     */
    String snoozeStart, snoozeEnd;

    /**
     * Registered in onStart and unregistered in onStop, so pushes are handled only while the
     * screen is visible. It reuses onNewIntent, so a broadcast and a tapped notification take the
     * same path.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNewIntent(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this;
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        // Must run before setContentView so that the inflated layout and getString use the chosen
        // locale. chooseLanguage relies on this when it calls recreate.
        changeAppLanguage(appSession.getAppLanguage());
        binding = DataBindingUtil.setContentView(this, R.layout.settings);
        // Every clickable row and switch shares the one onClick, which dispatches on the view id.
        for (View v : new View[]{binding.linearBack, binding.linearLanguage, binding.ivAgentCheckIn, binding.ivSelfCheckIn,
                binding.ivScanCredit, binding.cb, binding.linearFrom, binding.linearTo, binding.linearSave, binding.ivSignMode,
                binding.ivFrontCamera, binding.ivInstabugEnabled, binding.ivScanner1080, binding.linearStartCheckinDemo,
                binding.linearTestQR, binding.linearWatchTutorial, binding.linearLogOut, binding.linearExpand})
            v.setOnClickListener(this);
        binding.tvVersion.setText(getString(R.string.version) + " " + utilities.getAppVersion());
        // The lens choice is offered where ScanMrzActivity honours it: on tablets.
        binding.linearFrontCamera.setVisibility(Utilities.checkIsTablet(this) ? View.VISIBLE : View.GONE);
        setValues();
    }

    /**
     * Shows the stored user and session values on the rows.
     */
    void setValues() {
        // Read from the session each time, so a call after reloadDataUser shows the refreshed
        // user.
        UserDTO user = appSession.getUser();
        // With no stored user, every row keeps its layout default and the snooze buffers stay
        // null.
        if (user == null)
            return;
        binding.tvLanguage.setText(Utilities.getLangFromLocale(appSession.getAppLanguage()));
        // Flags arrive as strings. Only exactly "1" counts as on, so any other value, "0" or
        // otherwise, shows the switch off.
        binding.ivAgentCheckIn.setChecked(user.getNotifyOnAgentCheckin().equals("1"));
        binding.ivSelfCheckIn.setChecked(user.getNotifyOnSeftcheckin().equals("1"));
        binding.ivScanCredit.setChecked(user.getNotifyOnLowBalance().equals("1"));
        binding.cb.setChecked(user.getSnooz_active().equals("1"));
        // The time rows are shown only while the snooze box is ticked. The cb click repeats this
        // rule.
        binding.relativeTimings.setVisibility(binding.cb.isChecked() ? View.VISIBLE : View.GONE);
        // The buffers restart from the stored values, so a picked time that was not saved is lost
        // whenever setValues runs again.
        snoozeStart = user.getSnoozStart();
        snoozeEnd = user.getSnoozEnd();
        binding.tvFrom.setText(snoozeStart);
        binding.tvTo.setText(snoozeEnd);
        binding.ivSignMode.setChecked(user.getSignature_mode_portrait().equals("1"));
        binding.ivFrontCamera.setChecked(appSession.isFrontCamera());
        binding.ivInstabugEnabled.setChecked(appSession.isInstabugScreenshotEnabled());
        binding.ivScanner1080.setChecked(appSession.getActiveSuperScanner());
        // The demo row appears only when the user's demo flag is "1".
        binding.linearStartCheckinDemo.setVisibility(user.getCheckin_demo_active().equals("1") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Read fresh on each click, so each edit starts from whatever the session holds now,
        // including changes made by saveUser or reloadDataUser.
        UserDTO user = appSession.getUser();
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.linearLanguage:
                chooseLanguage();
                break;
            case R.id.ivAgentCheckIn:
                // The switch state read here becomes the stored "1"/"0", and saveUser sends it at
                // once.
                user.setNotifyOnAgentCheckin(binding.ivAgentCheckIn.isChecked() ? "1" : "0");
                saveUser(user);
                break;
            case R.id.ivSelfCheckIn:
                user.setNotifyOnSeftcheckin(binding.ivSelfCheckIn.isChecked() ? "1" : "0");
                saveUser(user);
                break;
            case R.id.ivScanCredit:
                user.setNotifyOnLowBalance(binding.ivScanCredit.isChecked() ? "1" : "0");
                saveUser(user);
                break;
            case R.id.cb:
                // Only changes visibility. The snooze flag reaches the user and the server only
                // when Save is pressed.
                binding.relativeTimings.setVisibility(binding.cb.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.linearFrom:
                pickTime(binding.tvFrom, true);
                break;
            case R.id.linearTo:
                pickTime(binding.tvTo, false);
                break;
            case R.id.linearSave:
                // Save sends the flag and both buffered times together, even if no picker was
                // opened, in which case the stored times go back unchanged.
                user.setSnooz_active(binding.cb.isChecked() ? "1" : "0");
                user.setSnoozStart(snoozeStart);
                user.setSnoozEnd(snoozeEnd);
                saveUser(user);
                Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivSignMode:
                user.setSignature_mode_portrait(binding.ivSignMode.isChecked() ? "1" : "0");
                saveUser(user);
                break;
            case R.id.ivFrontCamera:
                // Device-only choices like this one are kept in the session and never sent to the
                // server.
                appSession.setFrontCamera(binding.ivFrontCamera.isChecked());
                break;
            case R.id.ivInstabugEnabled:
                appSession.setInstabugScreenshotEnabled(binding.ivInstabugEnabled.isChecked());
                // Applied now as HomeActivity applies it at start.
                if (binding.ivInstabugEnabled.isChecked())
                    BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE, InstabugInvocationEvent.SCREENSHOT);
                else
                    BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE);
                break;
            case R.id.ivScanner1080:
                appSession.setActiveSuperScanner(binding.ivScanner1080.isChecked());
                break;
            case R.id.linearStartCheckinDemo:
                startDemoCheckIn();
                break;
            case R.id.linearTestQR:
                startActivity(new Intent(this, ScanQRActivity.class));
                break;
            case R.id.linearWatchTutorial:
                startActivity(new Intent(this, TutorialLiteActivity.class).putExtra("isFromSettings", true));
                break;
            case R.id.linearLogOut:
                logout();
                break;
            case R.id.linearExpand:
                // Toggles the extra section open or closed on each tap.
                binding.linearPublicise.setVisibility(binding.linearPublicise.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * The stored value is "HH:mm"; the snooze placeholder "_ _:_ _" opens the picker at 00:00.
     */
    private void pickTime(TextViewSemiBold label, boolean start) {
        // The picker is seeded from the buffer, not the label. For example, "07:30" opens at 7:30,
        // while null or "_ _:_ _" fails the pattern below and opens at 00:00.
        String current = start ? snoozeStart : snoozeEnd;
        int hour = 0, minute = 0;
        if (current != null && current.matches("\\d{2}:\\d{2}")) {
            hour = Integer.parseInt(current.substring(0, 2));
            // substring(3) skips the colon at index 2, so "07:30" gives 30.
            minute = Integer.parseInt(current.substring(3));
        }
        // The last argument true gives a 24-hour picker, which matches the HH:mm form. The label
        // and buffer change only when a time is confirmed.
        new TimePickerDialog(this, (view, h, m) -> {
            // Locale.US keeps ASCII digits whatever the app language, so the value still matches
            // the HH:mm pattern. For example, 9 and 5 become "09:05".
            String time = String.format(Locale.US, "%02d:%02d", h, m);
            label.setText(time);
            if (start)
                snoozeStart = time;
            else
                snoozeEnd = time;
        }, hour, minute, true).show();
    }

    /**
     * The landlord languages of the sign-up picker; the choice becomes the app's and the user's
     * language and the screen restarts in it.
     */
    private void chooseLanguage() {
        // Maps each display name in languages to the code utilities gives it, so the click handler
        // can look up the chosen code.
        HashMap<String, String> codes = new HashMap<>();
        for (String name : languages)
            codes.put(name, utilities.getLanguageCode(name));
        // indexOf gives -1 when the current language's name is not in the list, and the dialog
        // then opens with nothing checked.
        int current = Arrays.asList(languages).indexOf(Utilities.getLangFromLocale(appSession.getAppLanguage()));
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_pref_lang)
                .setSingleChoiceItems(languages, current, (dialog, which) -> {
                    dialog.dismiss();
                    String code = codes.get(languages[which]);
                    // Both the list index and the code are stored. The user's language is sent
                    // through saveUser before recreate, which reruns onCreate so that
                    // changeAppLanguage applies the new code.
                    appSession.setLanguageIndex(which);
                    appSession.setAppLanguage(code);
                    UserDTO user = appSession.getUser();
                    user.setLanguage(code);
                    saveUser(user);
                    recreate();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void changeAppLanguage(String language) {
        // Sets both the JVM default locale and the resources' configuration, so default-locale
        // formatting and getString follow the same code.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(locale);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
    }

    /**
     * A check-in on the demo city tree the start connection stored (the Spanish tree for languages
     * other than English), as CheckInGuestsActivity picks it in demo mode.
     */
    private void startDemoCheckIn() {
        // Only "en" picks the English tree. Every other code picks the Spanish tree first.
        boolean english = appSession.getAppLanguage().equals("en");
        List<CityDTO> cities = english ? appSession.getCityListDemo() : appSession.getCityListDemoSp();
        HashMap<String, Integer> cityMap = english ? appSession.getCityMapDemo() : appSession.getCityMapDemoSp();
        // A missing or empty preferred tree falls back to the English one. Only if that is also
        // unusable is an error shown, and demo mode is left off.
        if (cities == null || cities.isEmpty() || cityMap == null) {
            cities = appSession.getCityListDemo();
            cityMap = appSession.getCityMapDemo();
        }
        if (cities == null || cities.isEmpty() || cityMap == null) {
            utilities.dialogOK(this, "", getString(R.string.something_is_not_right), getString(R.string.ok), false);
            return;
        }
        // Demo mode is switched on only after a usable tree is found, and before the check-in
        // screen starts.
        appSession.setDemoMode(true);
        startActivity(new Intent(this, CheckInGuestsActivity.class));
    }

    /**
     * Ends the session as SettingsEventRunnable does for a logout push, then returns to the start.
     */
    private void logout() {
        // The same database name and version as the other SqlHelper uses in these screens. The
        // three token entries are removed before the session is cleared.
        SqlHelper sqlHelper = new SqlHelper(appContext, "db_check_in_scan", null, 5);
        sqlHelper.deleteExtraInfo("AT");
        sqlHelper.deleteExtraInfo("RT");
        sqlHelper.deleteExtraInfo("expires_in");
        appSession.logout();
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to a signed-in
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Keeps the user's settings in the session and stores them on the server (/auth/updateUser), so
     * the next user reload brings them back. An expired token is renewed and the call repeated.
     */
    void saveUser(UserDTO user) {
        // The session is updated first, so the local change stands even when the request fails.
        // Nothing here rolls it back.
        appSession.setUser(user);
        final CipherUtil cipher = new CipherUtil();
        JSONObject json = new JSONObject();
        try {
            // The build number carries an "A" suffix, as in the sign-in request.
            json.put("build_number_app", utilities.getAppBuildNumber() + "A");
            json.put("language", user.getLanguage());
            json.put("notify_on_agent_checkin", user.getNotifyOnAgentCheckin());
            json.put("notify_on_seftcheckin", user.getNotifyOnSeftcheckin());
            json.put("notify_on_low_balance", user.getNotifyOnLowBalance());
            json.put("snooz_active", user.getSnooz_active());
            json.put("snooz_start", user.getSnoozStart());
            json.put("snooz_end", user.getSnoozEnd());
            json.put("signature_mode_portrait", user.getSignature_mode_portrait());
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request still goes out with the fields put so
            // far.
            e.printStackTrace();
        }
        YourAsyncTask task = new YourAsyncTask(this, result -> {
            try {
                // A null result means no reply was received, which is shown as a network error.
                if (result == null) {
                    utilities.dialogOK(appContext, "", getString(R.string.network_error), getString(R.string.ok), false);
                    return;
                }
                JSONObject response = new JSONObject(result);
                int code = response.getInt("code");
                // For -15, refreshToken renews the token and then reruns saveUser with the
                // session's current user, so the retry sends the latest settings. -500 shows the
                // maintenance dialog and any other negative code shows the server's message. Zero
                // or above is silent success.
                if (code == -15)
                    HomeLoggedInActivity.refreshToken(this, () -> saveUser(appSession.getUser()));
                else if (code == -500)
                    utilities.showDialogMaintenance(appContext, response.getString("message"));
                else if (code < 0)
                    utilities.dialogOK(appContext, "", response.optString("message"), getString(R.string.ok), false);
            } catch (JSONException e) {
                e.printStackTrace();
                // A reply that is not valid JSON, or has no code, ends here.
                utilities.dialogOK(appContext, "", getString(R.string.something_is_not_right), getString(R.string.ok), false);
            }
        }, HomeLoggedInActivity.encrypt(cipher, appSession, json), "Bearer " + appSession.getToken(), "2");
        // No spinner is shown, because these saves run in the background on each switch tap.
        task.setShouldShowProgressBar(false);
        // The app language is sent in the query string as well as, for the user, in the body.
        task.execute(appSession.getBaseUrl() + "/auth/updateUser?language=" + appSession.getAppLanguage());
    }

    /**
     * Reloads the user from the server (renewing an expired token) and shows it.
     */
    public void reloadDataUser() {
        // Passes setValues as the callback, so the rows, and the snooze buffers with them, are
        // redrawn from the reloaded user.
        HomeLoggedInActivity.loadUser(this, null, this::setValues);
    }

    /**
     * A push's data map (type, body, data, title, visibility_foreground), from the local
     * "notification" broadcast or a tapped notification, runs as SettingsEventRunnable.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getBundleExtra("dataBundle");
        // An intent without the bundle or the map is ignored.
        HashMap<String, String> data = bundle == null ? null : (HashMap<String, String>) bundle.getSerializable("dataHashMap");
        if (data == null)
            return;
        String type = data.get("type"), body = data.get("body"), clientId = data.get("data"), title = data.get("title"),
                visibility = data.get("visibility_foreground");
        // A missing field becomes "" and a missing visibility becomes "3". The arguments follow
        // the constructor's order: type as action, body as message, data as clientId, then title
        // and visibility.
        runOnUiThread(new SettingsEventRunnable(this, type == null ? "" : type, body == null ? "" : body,
                clientId == null ? "" : clientId, title == null ? "" : title, visibility == null ? "3" : visibility));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the receiver is never left registered after the screen is hidden.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("notification"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the current one each time it comes to the front.
        CheckInScanApp.getInstance(this).setCurrentActivity(getClass().getName());
    }
}
