/*
 * Home screen that shows the stored user and reloads it from the server. onCreate applies the app
 * language, builds a loader that cannot be cancelled, wires the entries, shows the cached user,
 * starts loadUser and handles any push data in the launch intent. onNewIntent and a local
 * "notification" broadcast, registered only between onStart and onStop, feed the same
 * runPushEvent. loadUser and refreshToken are static so other screens can reuse them: each
 * encrypts its JSON body with encrypt, posts it through YourAsyncTask and decrypts the reply's
 * "data". readUser turns that data into a UserDTO and also stores the language, cities and clients
 * in the session.
 */
package com.dormevel.checkinscan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevel.checkinscan.databinding.HomeUserLoggedActivityBinding;
import com.dormevel.checkinscan.dto.ClientDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import io.intercom.android.sdk.Intercom;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home of a signed-in landlord (or of an agent working for the client chosen in
 * ClientListActivity): credit, subscription and unread activities from /auth/getUser, and the
 * entries to check-in, reservations, activities, settings and chat. Push events reach it as the
 * local "notification" broadcast or as a tapped notification, both carrying "dataBundle".
 */
public class HomeLoggedInActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    /**
     * These static fields are overwritten by each onCreate, so they refer to the most recently
     * created instance.
     */
    public static AppSession appSession;
    public static HomeLoggedInActivity homeLoggedInActivity;
    public static HomeUserLoggedActivityBinding homeLoggedBinding;
    /**
     * True while this screen is in front; the messaging service then shows dialog while it
     * reloads the user.
     */
    public static boolean isActive = false;
    /**
     * Loader shown while the user reloads.
     */
    public static Dialog dialog;
    Context context;
    Utilities utilities;

    /**
     * Handles every local broadcast with the action "notification" while the screen is started.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runPushEvent(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        homeLoggedInActivity = this;
        utilities = Utilities.getInstance(this);
        appSession = new AppSession(this);
        // The user's language (stored at sign-in) applies to this screen's texts.
        Locale locale = new Locale(appSession.getAppLanguage());
        Locale.setDefault(locale);
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(locale);
        getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        homeLoggedBinding = DataBindingUtil.setContentView(this, R.layout.home_user_logged_activity);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cannot be cancelled by the user; loadUser dismisses it when a reply arrives.
        dialog.setCancelable(false);
        // linearStartCheckIn is left out of this list on purpose: setListener attaches it
        // depending on credit.
        for (View v : new View[]{homeLoggedBinding.linearStartReserve, homeLoggedBinding.linearRefresh, homeLoggedBinding.refresh,
                homeLoggedBinding.linearChat, homeLoggedBinding.imageButtonChat, homeLoggedBinding.linearSettings,
                homeLoggedBinding.imageButtonSettings, homeLoggedBinding.linearActivities, homeLoggedBinding.imageButtonActivities,
                homeLoggedBinding.tvGetFreeScans})
            v.setOnClickListener(this);
        // The cached user is shown immediately; the server reload then redraws the screen when its
        // reply arrives.
        setValues(true, true);
        reloadDataUser();
        runPushEvent(getIntent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reachable only while setListener has attached this listener, that is, while credit
            // is not 0.
            case R.id.linearStartCheckIn:
                startActivity(new Intent(this, CheckInGuestsActivity.class));
                break;
            case R.id.linearStartReserve:
                startActivity(new Intent(this, ReserveActivity.class));
                break;
            case R.id.linearActivities:
            case R.id.imageButtonActivities:
                Intent intent = new Intent(this, CheckInActivity.class);
                intent.putExtra("sub_mode", appSession.getSubscriptionUser());
                intent.putExtra("sub_date", appSession.getSubscriptionDate());
                intent.putExtra("free_trial_end", appSession.getFreeTrialEnd());
                startActivity(intent);
                break;
            case R.id.linearSettings:
            case R.id.imageButtonSettings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.tvGetFreeScans:
                // The draw's conditions (content condiciones_sorteo).
                startActivity(new Intent(this, InfoAndConditionsActivity.class));
                break;
            case R.id.linearChat:
            case R.id.imageButtonChat:
                // Opens the chat messenger.
                Intercom.client().displayMessenger();
                break;
            case R.id.linearRefresh:
            case R.id.refresh:
                reloadDataUser();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        runPushEvent(intent);
    }

    /**
     * A push's data map (type, body, data, title, visibility_foreground) runs as a
     * SessionEventRunnable; intents without "dataBundle" are ignored.
     */
    @SuppressWarnings("unchecked")
    private void runPushEvent(Intent intent) {
        Bundle bundle = intent.getBundleExtra("dataBundle");
        // The unchecked cast assumes "dataHashMap" holds a String map; data is null when either
        // the bundle or the map is missing.
        HashMap<String, String> data = bundle == null ? null : (HashMap<String, String>) bundle.getSerializable("dataHashMap");
        if (data == null)
            return;
        String type = data.get("type"), body = data.get("body"), clientId = data.get("data"), visibility = data.get("visibility_foreground");
        // Missing type, body, data and visibility become "" or "3"; the title is passed on as it
        // is, possibly null.
        new SessionEventRunnable(this, type == null ? "" : type, body == null ? "" : body, clientId == null ? "" : clientId,
                data.get("title"), visibility == null ? "3" : visibility).run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so broadcasts are handled only while the
        // screen is visible.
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
        // Set here and cleared in onPause, so the flag is true only while this screen is in the
        // foreground.
        isActive = true;
        CheckInScanApp.getInstance(context).setCurrentActivity(getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * Reloads the user from the server and shows it.
     */
    public void reloadDataUser() {
        // Passes the shared loader; without network loadUser returns early, so the loader never
        // shows and setValues never runs.
        loadUser(this, dialog, () -> setValues(true, true));
    }

    /**
     * A check-in can start only while credit is left.
     */
    public void setListener(boolean enabled) {
        // The listener is removed and the view disabled together, so a tap does nothing while
        // credit is 0.
        homeLoggedBinding.linearStartCheckIn.setOnClickListener(enabled ? this : null);
        homeLoggedBinding.linearStartCheckIn.setEnabled(enabled);
    }

    /**
     * Shows the stored user. credit: the scan credit (the demo balance in demo mode; 0 turns the
     * check-in entry off), the subscription, the reservations entry and the pending offline
     * check-ins; count: the unread-activity badge (CheckInActivity keeps it up to date itself).
     */
    public void setValues(boolean credit, boolean count) {
        UserDTO user = appSession.getUser();
        if (user == null)
            return;
        if (credit) {
            // Example: demo_mode "1" with demo balance "3" shows 3; scan_credit "" gives 0 and
            // turns check-in off.
            int scans = toInt("1".equals(user.getDemo_mode()) ? user.getDemo_mode_balance() : user.getScanCredit());
            homeLoggedBinding.tvScanCredit.setText(String.valueOf(scans));
            setListener(scans != 0);
            // Subscription status as ClientAdapter reads it: 1/3 unlimited until the end date,
            // 2/4 finished, otherwise credits.
            String sub = appSession.getSubscriptionUser();
            // Example: "3" shows the subscription row with its end date, "4" shows the finished
            // text with no date, and "0" shows the credits row.
            boolean unlimited = sub.equals("1") || sub.equals("3"), finished = sub.equals("2") || sub.equals("4");
            homeLoggedBinding.linearSubscription.setVisibility(unlimited || finished ? View.VISIBLE : View.GONE);
            homeLoggedBinding.linearCredits.setVisibility(unlimited || finished ? View.GONE : View.VISIBLE);
            homeLoggedBinding.tvScanSubscription.setText(unlimited ? R.string.scans_unlimit : R.string.finishedSubscription);
            homeLoggedBinding.tvScanSubscriptionDate.setText(unlimited ? appSession.getSubscriptionDate() : "");
            homeLoggedBinding.linearStartReserve.setVisibility("1".equals(user.getAllow_reserves()) ? View.VISIBLE : View.GONE);
            homeLoggedBinding.tvalertOfflinePending.setVisibility(appSession.isFinalizePending() ? View.VISIBLE : View.GONE);
        }
        if (count) {
            // The badge is hidden at 0, including when activity_count is not a number.
            int unread = toInt(user.getActivity_count());
            homeLoggedBinding.count.setText(String.valueOf(unread));
            homeLoggedBinding.count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null and for non-numeric text alike, so
     * both read as 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The encrypted body of a server call: json AES-encrypted as "data", the AES key, IV and tag
     * RSA-encrypted with the server key as "key". The reply is decrypted with the same cipher.
     */
    static ArrayList<HashMap<String, String>> encrypt(CipherUtil cipher, AppSession session, JSONObject json) {
        // The same cipher object later decrypts the reply, so each request builds its own
        // CipherUtil and passes it to this method.
        String data = cipher.encryptAES(json.toString());
        cipher.setPublic(session.getPliKy());
        byte[] key = null;
        try {
            // Key, IV and tag are joined with colons and RSA-encrypted with the public key from
            // session.getPliKy.
            key = cipher.RSAEncrypt(cipher.getKey() + ":" + cipher.getIV() + ":" + cipher.getTag());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        ArrayList<HashMap<String, String>> params = new ArrayList<>();
        // The parameters are built as a list of name/value maps, the form YourAsyncTask receives.
        for (String[] pair : new String[][]{{"data", data}, {"key", Base64.encodeToString(key, Base64.DEFAULT)}}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("name", pair[0]);
            map.put("value", pair[1]);
            params.add(map);
        }
        return params;
    }

    /**
     * The user of a /auth/login or /auth/getUser reply, read as ContinueSignUpActivity and
     * CheckInActivity read it; an empty language falls back to the landlord locale. The app
     * language follows the user's.
     */
    static UserDTO readUser(JSONObject j, AppSession session) throws JSONException {
        UserDTO user = new UserDTO();
        user.setId(j.getString("id"));
        user.setName(j.getString("name"));
        // getString throws JSONException when a key is missing, so those keys are required; the
        // optString keys fall back to defaults, and free_trial_end is read only when present.
        user.setSubscription_date_end(j.getString("subscription_date_end"));
        user.setSubscription_status(j.getString("subscription_status"));
        if (j.has("free_trial_end"))
            user.setFreeTrialEnd(j.getString("free_trial_end"));
        user.setTelephone(j.getString("telephone"));
        user.setEmail(j.getString("email"));
        user.setLanguage(j.getString("language"));
        user.setNotification_id(j.getString("notification_id"));
        user.setUserType(j.getString("user_type"));
        user.setNotifyOnAgentCheckin(j.getString("notify_on_agent_checkin"));
        user.setNotifyOnSeftcheckin(j.getString("notify_on_seftcheckin"));
        user.setSignature_mode_portrait(j.optString("signature_mode_portrait", "0"));
        // A JSON null reads as "null" and counts as absent.
        String asociado = j.optString("asociado_id", "0");
        user.setAsociado_id(asociado.equals("null") ? "0" : asociado);
        user.setShow_extra_fields(j.optString("show_extra_fields", "0"));
        user.setMandatory_extra_fields(j.optString("mandatory_extra_fields", "0"));
        user.setCheckin_demo_active(j.optString("checkin_demo_active", "1"));
        user.setScanCredit(j.getString("scan_credit"));
        user.setSnoozEnd(j.getString("snooz_end"));
        user.setSnoozStart(j.getString("snooz_start"));
        user.setSnooz_active(j.getString("snooz_active"));
        user.setNotifyOnLowBalance(j.getString("notify_on_low_balance"));
        user.setUnique_code(j.getString("unique_code"));
        user.setCheckin_more_days(j.getString("checkin_more_days"));
        user.setDemo_mode_balance(j.getString("demo_mode_balance"));
        user.setDemo_mode(j.getString("demo_mode"));
        user.setActivity_count(j.getString("activity_count"));
        // Logo, CIF and allow_reserves default to null rather than "".
        user.setLogo(j.optString("logo", null));
        user.setCif(j.optString("cif", null));
        user.setAllow_reserves(j.optString("allow_reserves", null));
        // An empty language falls back to the landlord locale; the result becomes the app language
        // used in later request URLs.
        if (user.getLanguage().equals(""))
            user.setLanguage(Utilities.getLocaleAvailableLandlord());
        session.setAppLanguage(user.getLanguage());
        // The user's own properties come as a city tree, for the check-in form and the tutorial.
        SplashActivity.storeCities(session, j.optJSONArray("property"), false, false);
        // An agent's clients come with the user.
        JSONArray clients = j.optJSONArray("clients");
        // The client list is replaced only when the reply has one; otherwise the previously stored
        // clients remain.
        if (clients != null)
            session.setClients(new Gson().<List<ClientDTO>>fromJson(clients.toString(), new TypeToken<List<ClientDTO>>() {
            }.getType()));
        return user;
    }

    /**
     * Posts /auth/getUser with the access token; an expired token (-15) is renewed and the call
     * repeated. On success the user is stored and done runs. Without network nothing happens.
     * Shared with ClientListActivity.
     */
    static void loadUser(final Activity activity, final Dialog loader, final Runnable done) {
        // Returns before the loader is shown, so done never runs and the caller gets no callback.
        if (!Utilities.isNetworkAvailable(activity))
            return;
        final AppSession session = new AppSession(activity);
        final Utilities utilities = Utilities.getInstance(activity);
        final CipherUtil cipher = new CipherUtil();
        JSONObject json = new JSONObject();
        try {
            // The body carries the app build number with an "A" suffix.
            json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (loader != null)
            loader.show();
        YourAsyncTask task = new YourAsyncTask(activity, result -> {
            // The loader is dismissed first, on every reply path, including retries and errors.
            if (loader != null && loader.isShowing())
                loader.dismiss();
            try {
                JSONObject js = new JSONObject(result);
                int code = js.getInt("code");
                // Retries after the token is renewed; the retry reads the new token from the
                // session and keeps the same loader and done.
                if (code == -15) {
                    refreshToken(activity, () -> loadUser(activity, loader, done));
                } else if (code == -500) {
                    session.setLogin(false);
                    utilities.showDialogMaintenance(activity, js.getString("message"));
                } else if (code < 0) {
                    session.setLogin(false);
                } else {
                    // Read before the new user is saved, so the user type here is the previous
                    // one.
                    UserDTO old = session.getUser();
                    UserDTO user = readUser(new JSONObject(cipher.decryptAES(js.getString("data"))), session);
                    if (old != null && "Agent".equalsIgnoreCase(old.getUserType())) {
                        // An agent keeps working for the client chosen in ClientListActivity,
                        // with that client's current credit.
                        user.setCif(session.getCIFUser());
                        user.setLogo(session.getLogoUser());
                        List<ClientDTO> clients = session.getClients();
                        for (int i = 0; clients != null && i < clients.size(); i++) {
                            ClientDTO client = clients.get(i);
                            // Only the client whose id matches the session's client id overrides
                            // the user's values; if none matches, the user keeps its own.
                            if (client.getId().equals(session.getClientID())) {
                                user.setClient_id(client.getId());
                                user.setIs_paying_customer(client.getIs_paying_customer());
                                user.setAllow_reserves(client.getAllow_reserves());
                                user.setCheckin_more_days(client.getCheckin_more_days());
                                user.setShow_extra_fields(client.getShow_extra_fields());
                                user.setMandatory_extra_fields(client.getMandatory_extra_fields());
                                user.setCheckin_demo_active(client.getCheckin_demo_active());
                                user.setScanCredit(client.getScan_credit());
                                user.setDemo_mode_balance(client.getDemo_mode_balance());
                            }
                        }
                    } else {
                        // Only non-agents take their subscription from the reply; an agent keeps
                        // the client values that redirectHome stored.
                        session.setSubscriptionDate(user.getSubscription_date_end());
                        session.setSubscriptionUser(user.getSubscription_status());
                        session.setFreeTrialEnd(user.getFreeTrialEnd());
                    }
                    session.setLastGetUserTimestamp(Calendar.getInstance().getTimeInMillis());
                    // A successful reload ends demo mode and marks the session as logged in; the
                    // user is saved before done runs, so done sees the new values.
                    session.setDemoMode(false);
                    session.setLogin(true);
                    session.setUser(user);
                    done.run();
                }
            } catch (Exception e) {
                e.printStackTrace();
                utilities.showDialogMaintenance(activity, activity.getString(R.string.fail_connection_server));
            }
        }, encrypt(cipher, session, json), "Bearer " + session.getToken(), "2");
        // The task's own progress bar is turned off; this method manages the loader itself.
        task.setShouldShowProgressBar(false);
        // The app language goes in the query string, so readUser's language change affects the
        // next call.
        task.execute(session.getBaseUrl() + "/auth/getUser?language=" + session.getAppLanguage());
    }

    /**
     * Renews the access token with the refresh token (/auth/updateAccessToken) and runs done; a
     * refused refresh token (-107) ends the session with the server's message.
     */
    static void refreshToken(final Activity activity, final Runnable done) {
        final AppSession session = new AppSession(activity);
        final Utilities utilities = Utilities.getInstance(activity);
        final CipherUtil cipher = new CipherUtil();
        JSONObject json = new JSONObject();
        try {
            json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
            json.accumulate("oauth_client_id", "YOUR_OAUTH_CLIENT_ID");
            json.accumulate("oauth_client_secret", "YOUR_OAUTH_CLIENT_SECRET");
            json.accumulate("oauth_scopes", "app");
            json.accumulate("oauth_type_grant", "refresh_token");
            // The renewal uses the refresh token stored in the session.
            json.accumulate("refresh_token", session.getRefresh());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YourAsyncTask task = new YourAsyncTask(activity, result -> {
            try {
                // A null result means no reply: a dialog is shown and done does not run.
                if (result == null) {
                    utilities.showDialogMaintenance(activity, activity.getString(R.string.fail_connection_server));
                    return;
                }
                JSONObject js = new JSONObject(result);
                SqlHelper sqlHelper = new SqlHelper(activity, "db_check_in_scan", null, 5);
                if (js.getInt("code") >= 0) {
                    JSONObject oauth = new JSONObject(cipher.decryptAES(js.getString("data")));
                    Calendar now = Calendar.getInstance();
                    // Expiry equals now plus expires_in seconds. Example: 3600 stores a time one
                    // hour ahead in milliseconds.
                    now.add(Calendar.SECOND, oauth.getInt("expires_in"));
                    session.setToken(oauth.getString("access_token"));
                    session.setExpiresIn(now.getTimeInMillis());
                    // The token and expiry are stored in both the session and the database.
                    sqlHelper.insertExtraInfo("expires_in", String.valueOf(now.getTimeInMillis()));
                    sqlHelper.insertExtraInfo("AT", oauth.getString("access_token"));
                    done.run();
                } else if (js.getInt("code") == -107) {
                    sqlHelper.deleteExtraInfo("AT");
                    sqlHelper.deleteExtraInfo("RT");
                    sqlHelper.deleteExtraInfo("expires_in");
                    session.logout();
                    utilities.dialogLogOut(activity, activity.getString(R.string.oops), js.getString("message"), activity.getString(R.string.ok), true);
                }
                // Closed once either branch has finished.
                sqlHelper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, encrypt(cipher, session, json), "", "2");
        task.setShouldShowProgressBar(false);
        task.execute(session.getBaseUrl() + "/auth/updateAccessToken?language=" + session.getAppLanguage());
    }
}
