/*
 * Handles Firebase data pushes for a logged-in session and turns them into in-app broadcasts,
 * silent logouts, user-data reloads or system notifications. onMessageReceived runs first on each
 * push and fills the shared fields that the helper methods read: appContext, utilities, session,
 * user, title, imageUrl, dataPayload and the visibility flags. The user reload and token refresh
 * form a loop: reloadDataUser posts to /auth/getUser, a -15 code calls refreshConnection, and that
 * request's listener stores the new access token and calls reloadDataUser again. Every request
 * AES-encrypts its JSON body and sends the AES key, IV and tag RSA-encrypted with the session's
 * public key. The responses are decrypted with the same shared cipher field. baseURLTask and its
 * listener rebuild the session's URLs, expiry flags and the indexed demo city, property and room
 * lists.
 */
package com.dormevel.checkinscan.fcm;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dormevel.checkinscan.CheckInScanApp;
import com.dormevel.checkinscan.HomeLoggedInActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.UrlDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.OnTaskCompleted;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.VolleyMultipartRequest;
import com.support.checkinscan.utils.VolleySingleton;
import com.support.checkinscan.utils.YourAsyncTask;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The helper methods take no context or session parameters and read these instance fields instead.
 * Each one relies on onMessageReceived having set appContext, utilities, session and user earlier
 * in the same delivery.
 */
public class MyFirebaseMessagingService2 extends FirebaseMessagingService implements AppConstants {

    /**
     * Log tag used by onMessageReceived for the sender data and the payload-accepted message.
     */
    private static final String TAG = "MyFirebaseMsgService2";
    /**
     * isAppOnForeground compares running process names against this literal. If the app's process
     * name differed from it, that check would return false and every push would take the
     * background path.
     */
    final String packageName = "com.dormevel.checkinscan";
    /**
     * Unlike the local variable of the same name in onMessageReceived, this field is written only
     * by showDialogNotification and by the background "4" branch.
     */
    String type = "";
    AppSession session;
    Context appContext;
    Bitmap bigPicture;
    Utilities utilities;
    OnTaskCompleted refreshTokenListener, initConnectionListener;
    UserDTO user;
    /**
     * Each push overwrites these values. On Android N and later, keys missing from the payload
     * become "key1"; on older versions they become null.
     */
    String title = "", body = "",visibilityForeground = "",visibilityBackground = "", dataPayload="";
    /**
     * Scratch lists used while initConnectionListener indexes the demo data. After parsing they
     * hold the last city's properties, and the full lists are kept in the session.
     */
    List<PropertyDTO> propertyList = null;
    List<PropertyDTO> spanishPropertyList = null;
    List<CityDTO> cityList = null;
    List<CityDTO> spanishCityList = null;

    /**
     * An empty or null value makes sendNotification use the big-text style. Any other value makes
     * it use the big-picture style with bigPicture.
     */
    String imageUrl = "";
    /**
     * Replaced before every request that is built. The matching response listener decrypts with
     * whatever instance this field holds when the response arrives.
     */
    private CipherUtil cipher;
    /**
     * Both allow-list checks use contains on a full class name. For example,
     * "com.dormevel.checkinscan.SettingsActivity" matches the entry "SettingsActivity".
     */
    ArrayList<String> allowedActivities = new ArrayList<>(Arrays.asList("HomeLoggedInActivity", "CheckInGuestsActivity", "CheckInActivity", "SettingsActivity", "ClientListActivity", "CheckInSuccessActivity", "ReserveActivity", "IntercomMessengerActivity"));

    /**
     * Decides whether a push belongs to Intercom, hands such pushes to Intercom, and forwards each
     * new FCM token to Intercom.
     */
    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * The constructor only builds the two response listeners. They read cipher, session and
     * appContext when the callback runs, not when they are created, so those fields must be set
     * before a request is sent.
     */
    public MyFirebaseMessagingService2() {
        initConnectionListener = new OnTaskCompleted() {
            public void onTaskCompleted(String resServ) {

                // A null response string is ignored, and the session keeps its current URLs, lists
                // and login state.
                if (resServ != null) {
                    try {

                        JSONObject json = new JSONObject(resServ);

                        // Any non-negative code counts as success. The data field is decrypted
                        // with the cipher that baseURLTask created for this request, so that
                        // instance must still be in the field.
                        if (json.getInt("code") >= 0) {
                            String decryptedData =
                                    (cipher.decryptAES(json.getString("data")));
                            JSONObject jsonData = new JSONObject(decryptedData);

                            Log.e("InitConnection FMS", jsonData.toString());

                            // Gson maps the whole decrypted object onto UrlDTO. Keys that UrlDTO
                            // does not declare, such as the demo arrays, are ignored here and
                            // handled below.
                            UrlDTO urls = new Gson().fromJson(
                                    jsonData.toString(), UrlDTO.class);

                            session.setUrls(urls);
                            // optJSONArray returns null when the key is missing or is not an
                            // array. In that case the demo lists are not rebuilt, and the session
                            // keeps the ones it already stores.
                            JSONArray array = jsonData.optJSONArray("demo_property");
                            // getString throws when these keys are absent. The jump to the catch
                            // block skips the later steps, but the URLs already saved by setUrls
                            // stay stored.
                            session.setExpirePermanent(Utilities.stringToBool(jsonData.getString("is_app_expire_permanent")));
                            session.setExpire(Utilities.stringToBool(jsonData.getString("is_app_expire")));
                            session.setSausage(jsonData.getString("thegoodsausage"));
                            // Optional key. When it is absent, the stored express-consent value is
                            // left as it was.
                            if (jsonData.has("show_express_consent")){
                                session.setShowExpressConsent(jsonData.getString("show_express_consent"));
                            }
                            //Demo
                            //cities List
                            if (array != null && array.length() > 0) {
                                // The TypeToken keeps the generic element type, so Gson builds
                                // CityDTO objects instead of plain maps.
                                Type type = new TypeToken<ArrayList<CityDTO>>() {
                                }.getType();
                                Gson gson = new Gson();
                                cityList = gson.fromJson(array.toString(), type);
                                if (cityList != null && cityList.size() > 0) {
                                    // Builds three lookup indexes. cityMap maps a city name to its
                                    // list index, propertyMap maps a property name to {cityIndex,
                                    // propertyIndex}, and roomMap maps a room number to
                                    // {propertyIndex, roomIndex}. For example, the third property
                                    // of the second city gets {1, 2}. When names repeat, the last
                                    // index wins because HashMap.put overwrites.
                                    HashMap<String, Integer> cityMap = new HashMap<>();
                                    for (int l = 0; l < cityList.size(); l++) {
                                        cityMap.put(cityList.get(l).getName(), l);

                                        propertyList = cityList.get(l).getPropertyList();
                                        if (propertyList != null && propertyList.size() > 0) {
                                            HashMap<String, Integer[]> propertyMap = new HashMap<>();
                                            for (int m = 0; m < propertyList.size(); m++) {
                                                propertyMap.put(propertyList.get(m).getName(), new Integer[]{l, m});

                                                List<PropertyDTO.Room> roomList = propertyList.get(m).getRoomList();
                                                if (roomList != null && roomList.size() > 0) {
                                                    HashMap<String, Integer[]> roomMap = new HashMap<>();
                                                    for (int n = 0; n < roomList.size(); n++) {
                                                        roomMap.put(roomList.get(n).getNumber(), new Integer[]{m, n});
                                                    }

                                                    // The room map is attached to the PropertyDTO inside
                                                    // cityList, so it is stored together with the list
                                                    // passed to setCityList below.
                                                    propertyList.get(m).setRoomMap(roomMap);

                                                }
                                            }

                                            cityList.get(l).setPropertyMap(propertyMap);

                                        }
                                    }
                                    // The map and the list are saved from the same parse, so each
                                    // stored index points into the list saved next to it.
                                    session.setCityMap(cityMap, true);
                                    session.setCityList(cityList, true);
                                }
                            }

                            //Spanish demo flag
                            JSONArray arrayESP = jsonData.optJSONArray("spanish_demo_property");
                            // Same indexing as the default demo data, but stored through the Sp
                            // setters so the two sets stay separate.
                            if (arrayESP != null && arrayESP.length() > 0) {
                                Type type = new TypeToken<ArrayList<CityDTO>>() {
                                }.getType();
                                Gson gson = new Gson();
                                spanishCityList = gson.fromJson(arrayESP.toString(), type);
                                if (spanishCityList != null && spanishCityList.size() > 0) {
                                    HashMap<String, Integer> cityMap = new HashMap<>();
                                    for (int l = 0; l < spanishCityList.size(); l++) {
                                        cityMap.put(spanishCityList.get(l).getName(), l);

                                        spanishPropertyList = spanishCityList.get(l).getPropertyList();
                                        if (spanishPropertyList != null && spanishPropertyList.size() > 0) {
                                            HashMap<String, Integer[]> propertyMap = new HashMap<>();
                                            for (int m = 0; m < spanishPropertyList.size(); m++) {
                                                propertyMap.put(spanishPropertyList.get(m).getName(), new Integer[]{l, m});

                                                List<PropertyDTO.Room> roomList = spanishPropertyList.get(m).getRoomList();
                                                if (roomList != null && roomList.size() > 0) {
                                                    HashMap<String, Integer[]> roomMap = new HashMap<>();
                                                    for (int n = 0; n < roomList.size(); n++) {
                                                        roomMap.put(roomList.get(n).getNumber(), new Integer[]{m, n});
                                                    }

                                                    spanishPropertyList.get(m).setRoomMap(roomMap);

                                                }
                                            }

                                            spanishCityList.get(l).setPropertyMap(propertyMap);

                                        }
                                    }
                                    session.setCityMapSp(cityMap, true);
                                    session.setCityListSp(spanishCityList, true);
                                }
                            }
                            // Recomputes the login flag. A blank access token with a non-empty
                            // refresh token means logged out. Otherwise validOauth decides from
                            // the stored expiry time.
                            if (Utilities.isStringNullOrBlank(session.getToken()) && !session.getRefresh().equals("")) {

                                session.setLogin(false);
                            } else {
                                if (Utilities.validOauth(session.getExpiresIn())) {
                                    session.setLogin(true);
                                } else {

                                    session.setLogin(false);
                                }

                            }
                        } else if (json.getInt("code") != -15) {
                            Log.e("ServErro InitConnection", json.getString("message"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        refreshTokenListener = new OnTaskCompleted() {
            @Override
            public void onTaskCompleted(String result) {


                // Handles the /auth/updateAccessToken response that refreshConnection requests.
                Log.e("ASDASREFR", "-" + result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);

                        if (json.getInt("code") >= 0) {

                            // The expiry is the current time plus expires_in seconds. For example,
                            // expires_in 3600 received at 10:00 stores the milliseconds for 11:00.
                            Calendar now = Calendar.getInstance();
                            String decryptedData =
                                    (cipher.decryptAES(json.getString("data")));

                            JSONObject jsonData = new JSONObject(decryptedData);
                            String token = jsonData.getString("access_token");
                            session.setToken(token);
                            now.add(Calendar.SECOND, jsonData.getInt("expires_in"));
                            session.setExpiresIn(now.getTimeInMillis());
                            // The token and expiry go to the database under "AT" and "expires_in"
                            // as well as to the session. Each SqlHelper in this class is opened
                            // with the same name and version 5.
                            SqlHelper sqlHelper = new SqlHelper(appContext, "db_check_in_scan", null, 5);
                            sqlHelper.insertExtraInfo("expires_in", String.valueOf(now.getTimeInMillis()));
                            sqlHelper.insertExtraInfo("AT", jsonData.getString("access_token"));
                            // Closes the refresh loop by repeating the user fetch with the new
                            // token that is now in the session.
                            reloadDataUser();

                        } else {// User has been deactivated: clear the stored tokens and log out
                            // Code -107 removes the stored access token, refresh token and expiry,
                            // logs out and shows a dialog. Other negative codes are ignored.
                            if (json.getInt("code") == -107) {
                                SqlHelper sqlHelper = new SqlHelper(appContext, "db_check_in_scan", null, 5);
                                sqlHelper.deleteExtraInfo("AT");
                                sqlHelper.deleteExtraInfo("RT");
                                sqlHelper.deleteExtraInfo("expires_in");
                                session.logout();
                                utilities.dialogLogOut(appContext, getResources().getString(R.string.oops), json.getString("message"), getResources().getString(R.string.ok), true);
                            }
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Log.e("Except InitConnection", e1.getMessage());
                    }
                }
            }
        };


    }

    /**
     * Posts the build number, suffixed with "A", to /startconnection, and the response goes to
     * initConnectionListener. Nothing is sent without a network connection.
     */
    private void baseURLTask() {
        if (Utilities.isNetworkAvailable(this)) {
            // getKey, getIV and getTag are read after encryptAES on this same instance. The
            // RSA-wrapped key therefore belongs to the data just encrypted, so the two calls must
            // stay in this order.
            cipher = new CipherUtil();
            JSONObject json = new JSONObject();
            try {
                json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String stringJsonEncry = cipher.encryptAES(json.toString());
            // The public key from the session encrypts the "key:iv:tag" string, and the server
            // needs that string to decrypt the data field.
            cipher.setPublic(session.getPliKy());
            byte[] encrypted = null;
            try {
                encrypted = cipher.RSAEncrypt(cipher.getKey() +
                        ":" + cipher.getIV() + ":" + cipher.getTag());
            } catch (NoSuchAlgorithmException |
                    NoSuchPaddingException
                    | IllegalBlockSizeException
                    | BadPaddingException e) {
                e.printStackTrace();
            }
            String key = Base64.encodeToString(encrypted, Base64.DEFAULT);

            // The app language is sent as a query parameter.
            String url = session.getBaseUrl() + "/startconnection" +
                    "?language=" + session.getAppLanguage();
            // YourAsyncTask receives the form fields as a list of name/value maps, here one entry
            // for "data" and one for "key".
            ArrayList<HashMap<String, String>> listPost = new ArrayList<>();
            HashMap<String, String> mapListDat = new HashMap<>();
            HashMap<String, String> mapListKey = new HashMap<>();
            mapListDat.put("name", "data");
            mapListDat.put("value", stringJsonEncry);

            mapListKey.put("name", "key");
            mapListKey.put("value", key);
            listPost.add(mapListDat);
            listPost.add(mapListKey);


            YourAsyncTask asyncTask = new YourAsyncTask(appContext, initConnectionListener,
                    listPost,
                    "", "2");

            // No progress bar is shown, since the service has no screen of its own.
            asyncTask.setShouldShowProgressBar(false);
            asyncTask.execute(url);
        } else {
            Log.e("Internet", "not avaiable");
        }


    }

    /**
     * Besides returning the launcher icon, this sets the builder's accent color to transparent as
     * a side effect.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        notificationBuilder.setColor(appContext.getResources().getColor(R.color.transparent));
        return R.mipmap.ic_launcher;
    }
    /**
     * Returns true only when some running process has IMPORTANCE_FOREGROUND and a name equal to
     * packageName. If the system returns no process list, the result is false.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides whether a background push logs the user out. LOGOUT_UNLINK_AGENT needs the payload
     * to equal the user's client id and the user to have exactly one client. For example, payload
     * "12" with client id "12" but two clients returns false, and the user is reloaded instead.
     * LOGOUT_USER_DELETED matches the client id or the user id. All comparisons ignore case.
     */
    private boolean isLogoutPush(String type) {

        if(type.equalsIgnoreCase("LOGOUT_UNLINK_AGENT")){
            return dataPayload.equalsIgnoreCase(session.getUser().getClient_id()) && session.getNumberClients() == 1;
        }else if(type.equalsIgnoreCase("LOGOUT_USER_DELETED")){
            return dataPayload.equalsIgnoreCase(session.getUser().getClient_id()) || dataPayload.equalsIgnoreCase(session.getUser().getId());
        }else return type.equalsIgnoreCase("LOGOUT_SESSION") || type.equalsIgnoreCase("LOGOUT_PASSWORD_RESET") || type.equalsIgnoreCase("REDIRECT_SPLASH") || type.equalsIgnoreCase("LOGOUT_USER_DELETED");

    }


    /*
     * Call the refresh token connection
     *
     * */
    private void refreshConnection() {
        // Sends a refresh_token grant with the stored refresh token to /auth/updateAccessToken,
        // handled by refreshTokenListener. Without a network connection nothing is sent, so a
        // reload that hit -15 stops there.
        if (Utilities.isNetworkAvailable(this)) {
            // The base URL comes from session.getBaseUrl(), not from the UrlDTO that
            // reloadDataUser reads.
            String url = session.getBaseUrl() + "/auth/updateAccessToken";

            cipher = new CipherUtil();
            JSONObject json = new JSONObject();

            try {
                // The client credentials, the "app" scope and the grant type go into the JSON that
                // is AES-encrypted below, together with the refresh token.
                json.accumulate("oauth_client_id", "YOUR_OAUTH_CLIENT_ID");
                json.accumulate("oauth_client_secret", "YOUR_OAUTH_CLIENT_SECRET");
                json.accumulate("oauth_scopes", "app");
                json.accumulate("oauth_type_grant", "refresh_token");
                json.accumulate("refresh_token", session.getRefresh());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            String stringJsonEncry = cipher.encryptAES(json.toString());

            // Same envelope as baseURLTask: the AES key, IV and tag are joined with colons and
            // RSA-encrypted with the session's public key.
            cipher.setPublic(session.getPliKy());
            byte[] encrypted = null;
            try {
                encrypted = cipher.RSAEncrypt(cipher.getKey() +
                        ":" + cipher.getIV() + ":" + cipher.getTag());
            } catch (NoSuchAlgorithmException |
                    NoSuchPaddingException
                    | IllegalBlockSizeException
                    | BadPaddingException e) {
                e.printStackTrace();
            }
            String key = Base64.encodeToString(encrypted, Base64.DEFAULT);
            ArrayList<HashMap<String, String>> listPost = new ArrayList<>();
            HashMap<String, String> mapListDat = new HashMap<>();
            HashMap<String, String> mapListKey = new HashMap<>();
            mapListDat.put("name", "data");
            mapListDat.put("value", stringJsonEncry);

            mapListKey.put("name", "key");
            mapListKey.put("value", key);
            listPost.add(mapListDat);
            listPost.add(mapListKey);

            YourAsyncTask asyncTask;

            asyncTask = new YourAsyncTask(appContext, refreshTokenListener,
                    listPost,
                    "", "2");

            asyncTask.setShouldShowProgressBar(false);
            Log.e("UrlRefreshSplash:", url);
            asyncTask.execute(url);
        }
    }

    /*
     * Reload user Data
     * */
    private void reloadDataUser()  {

        // Fetches the current user with the Bearer token, rebuilds a UserDTO and stores it. It
        // then updates the home screen's credit label and listener, and switches the app language
        // when it differs. A -15 code sends control to refreshConnection, which calls back here
        // when it succeeds.
        if (Utilities.isNetworkAvailable(this)) {
            if(isAppOnForeground(appContext) && HomeLoggedInActivity.isActive) {
                // The static dialog is shown only when the app is in the foreground and the home
                // activity is active. Both the success and the error callbacks dismiss it.
                HomeLoggedInActivity.dialog.show();
            }
            VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST,
                    (session.getUrls().getBaseurl() + "/auth/getUser?language=" + session.getAppLanguage()),
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            // The body bytes are decoded with the platform default charset before
                            // being parsed as JSON.
                            String resultResponse = new String(response.data);
                            // This local shadows the user field. Only session.setUser below makes
                            // the new values visible to other code.
                            UserDTO user = null;
                            try {
                                JSONObject result = new JSONObject(resultResponse);
                                Log.i(getClass().getName(), "Result ==> " + resultResponse);
                                if(isAppOnForeground(appContext)) {
                                    if (HomeLoggedInActivity.dialog != null && HomeLoggedInActivity.dialog.isShowing()) {
                                        HomeLoggedInActivity.dialog.dismiss();
                                    }
                                }
                                // PARSING DATA
                                if (result.getInt("code") >= 0) {

                                    String decryptedData =
                                            (cipher.decryptAES(result.getString("data")));
                                    Log.e("InitConnection data_oau", decryptedData);
                                    JSONObject jsoData = new JSONObject(decryptedData);
                                    // Required keys are read with getString. If one is missing,
                                    // JSONException leads to the return below, and the stored user
                                    // stays unchanged.
                                    user = new UserDTO();
                                    user.setId(jsoData.getString("id"));
                                    user.setName(jsoData.getString("name"));
                                    user.setSubscription_date_end(jsoData.getString("subscription_date_end"));
                                    user.setSubscription_status(jsoData.getString("subscription_status"));
                                    user.setTelephone(jsoData.getString("telephone"));
                                    user.setEmail(jsoData.getString("email"));
                                    user.setLanguage(jsoData.getString("language"));
                                    user.setNotification_id(jsoData.getString("notification_id"));
                                    user.setUserType(jsoData.getString("user_type"));

                                    user.setNotifyOnAgentCheckin(jsoData.getString("notify_on_agent_checkin"));
                                    user.setNotifyOnSeftcheckin(jsoData.getString("notify_on_seftcheckin"));
                                    // Optional flags fall back to "0" when absent.
                                    // checkin_demo_active falls back to "1".
                                    if (jsoData.has("show_extra_fields")){
                                        user.setShow_extra_fields(jsoData.getString("show_extra_fields"));
                                    }else{
                                        user.setShow_extra_fields("0");
                                    }
                                    if (jsoData.has("mandatory_extra_fields")){
                                        user.setMandatory_extra_fields(jsoData.getString("mandatory_extra_fields"));
                                    }else{
                                        user.setMandatory_extra_fields("0");
                                    }
                                    if (jsoData.has("signature_mode_portrait")){
                                        user.setSignature_mode_portrait(jsoData.getString("signature_mode_portrait"));
                                    }else{
                                        user.setSignature_mode_portrait("0");
                                    }
                                    if (jsoData.has("asociado_id")){
                                        // On Android, getString returns the text "null" for a JSON
                                        // null. So both {"asociado_id": null} and the string
                                        // "null" are stored as "0".
                                        if(jsoData.getString("asociado_id")!=null && !jsoData.getString("asociado_id").equals("null")){
                                            user.setAsociado_id(jsoData.getString("asociado_id"));
                                        }else{
                                            user.setAsociado_id("0");
                                        }

                                    }else{
                                        user.setAsociado_id("0");
                                    }
                                    if (jsoData.has("checkin_demo_active")){
                                        user.setCheckin_demo_active(jsoData.getString("checkin_demo_active"));
                                    }else{
                                        user.setCheckin_demo_active("1");
                                    }

                                    user.setScanCredit(jsoData.getString("scan_credit"));

                                    user.setSnoozEnd(jsoData.getString("snooz_end"));
                                    user.setSnoozStart(jsoData.getString("snooz_start"));
                                    user.setSnooz_active(jsoData.getString("snooz_active"));
                                    user.setNotifyOnLowBalance(jsoData.getString("notify_on_low_balance"));
                                    user.setUnique_code(jsoData.getString("unique_code"));
                                    user.setCheckin_more_days(jsoData.getString("checkin_more_days"));
                                    user.setDemo_mode_balance(jsoData.getString("demo_mode_balance"));
                                    user.setDemo_mode(jsoData.getString("demo_mode"));
                                    user.setActivity_count(jsoData.getString("activity_count"));

                                    // When absent, allow_reserves, logo and cif stay unset on the
                                    // new user, not defaulted.
                                    if (jsoData.has("allow_reserves")){
                                        user.setAllow_reserves(jsoData.getString("allow_reserves"));
                                    }
                                    if (jsoData.has("logo")){
                                        user.setLogo(jsoData.getString("logo"));
                                    }
                                    if (jsoData.has("cif")){
                                        user.setCif(jsoData.getString("cif"));
                                    }

                                    session.setLogin(true);

                                    // The user type here comes from the previously stored user,
                                    // not the one just parsed. For agents, the server's cif and
                                    // logo are replaced by the values kept separately in the
                                    // session.
                                    if (session.getUser().getUserType().equalsIgnoreCase("Agent")) {
                                        user.setCif(session.getCIFUser());
                                        user.setLogo(session.getLogoUser());
                                    }


                                    session.setUser(user);

                                } else {
                                    // Expired access token: refresh it and reload afterwards
                                    if (result.getInt("code") == -15) {
                                        refreshConnection();
                                    }
                                    // Every negative code stops here. Only -15 starts a refresh,
                                    // and the other codes leave the stored user as it was.
                                    return;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                            try {

                                // The credit shown is demo_mode_balance in demo mode and
                                // scan_credit otherwise, read back from the user just stored. For
                                // example, "0" disables the listener and shows 0, while "25"
                                // enables it and shows 25. A non-numeric value throws and is
                                // swallowed by the catch below.
                                if (user.getDemo_mode().equalsIgnoreCase("1")){
                                    int sCredit = Integer.parseInt(session.getUser().getDemo_mode_balance());
                                    if (sCredit==0){
                                        HomeLoggedInActivity.homeLoggedInActivity.setListener(false);
                                    }else{
                                        HomeLoggedInActivity.homeLoggedInActivity.setListener(true);
                                    }
                                    HomeLoggedInActivity.homeLoggedBinding.tvScanCredit.setText(sCredit+"");
                                }else{
                                    int sCredit = Integer.parseInt(session.getUser().getScanCredit());
                                    if (sCredit==0){
                                        HomeLoggedInActivity.homeLoggedInActivity.setListener(false);
                                    }else{
                                        HomeLoggedInActivity.homeLoggedInActivity.setListener(true);
                                    }
                                    HomeLoggedInActivity.homeLoggedBinding.tvScanCredit.setText(sCredit+"");
                                }

                                String language = session.getAppLanguage();

                                // if user language is different from App language, so, App need to change to that language
                                if (!user.getLanguage().equalsIgnoreCase("" + language)) {
                                    // The language switch only happens in the foreground. In the
                                    // background the mismatch remains, and the next reload checks
                                    // it again.
                                    if(isAppOnForeground(appContext)) {
                                        Locale locale = new Locale(user.getLanguage());
                                        Locale.setDefault(locale);
                                        Resources resources = getResources();
                                        DisplayMetrics dm = resources.getDisplayMetrics();
                                        Configuration conf = resources.getConfiguration();
                                        conf.setLocale(locale);
                                        // The new language is saved before the configuration
                                        // update and restart, so the restarted activity reads the
                                        // same value.
                                        session.setAppLanguage("" + user.getLanguage());
                                        resources.updateConfiguration(conf, dm);
                                        // refreshing the home activity
                                        Intent i = new Intent(appContext, HomeLoggedInActivity.class);
                                        // A service context needs FLAG_ACTIVITY_NEW_TASK to start
                                        // an activity. CLEAR_TASK removes the old stack so every
                                        // screen is rebuilt in the new locale.
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                    }
                                }
                            }catch (Exception ignored){

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i(getClass().getName(), error + "  " + error.toString());
                            error.printStackTrace();
                            // The network-error dialog is shown only while the app is in the
                            // foreground. In the background the failure is just logged.
                            if(isAppOnForeground(appContext)) {
                                if (HomeLoggedInActivity.dialog != null && HomeLoggedInActivity.dialog.isShowing()) {
                                    HomeLoggedInActivity.dialog.dismiss();
                                }

                                utilities.dialogOK(appContext, "", getResources().getString(R.string.network_error), getString(R.string.ok), false);
                            }
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // Replaces the shared cipher, so onResponse decrypts with the key made here.
                    // No other request may replace the field before this response arrives.
                    cipher = new CipherUtil();
                    JSONObject json = new JSONObject();
                    try {
                        json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    String stringJsonEncry = cipher.encryptAES(json.toString());


                    cipher.setPublic(session.getPliKy());
                    byte[] encrypted = null;
                    try {
                        encrypted = cipher.RSAEncrypt(cipher.getKey() +
                                ":" + cipher.getIV() + ":" + cipher.getTag());
                    } catch (NoSuchAlgorithmException |
                            NoSuchPaddingException
                            | IllegalBlockSizeException
                            | BadPaddingException e) {
                        e.printStackTrace();
                    }

                    String key = Base64.encodeToString(encrypted, Base64.DEFAULT);

                    Map<String, String> params = new HashMap<>();
                    params.put("key", key);
                    params.put("data", stringJsonEncry);

                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // The headers are built when the request is created. A retry after a token
                    // refresh goes through a new request and so carries the new token.
                    headers.put("Authorization", "Bearer " + session.getToken());
                    return headers;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    return params;
                }
            };

            // Zero retries, so any failure goes straight to the error listener without the POST
            // being repeated.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0));
            VolleySingleton.getInstance(this).addToRequestQueue(request);
        }


    }

    /*
     * Send Notification if the app is in background
     * */

    private void sendNotification(Bundle bundle, boolean screenNotification) {
        // Builds and posts a system notification whose tap opens HomeLoggedInActivity with the
        // push data.
        try {
            Intent intent = new Intent(this, HomeLoggedInActivity.class);
            intent.putExtra("dataBundle", bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);


            Date dateNotification = new Date();
            //use day time hour min sec
            SimpleDateFormat sdf = new SimpleDateFormat("ddHHmmss", Locale.UK);
            // The ID is day, hour, minute and second as a number. For example, the 14th at
            // 09:05:33 gives 14090533, and the largest value, 31235959, fits in an int. Two pushes
            // in the same second share an ID, so the second replaces the first.
            int notificationID = Integer.parseInt(sdf.format(dateNotification));
            // FLAG_ONE_SHOT lets the tap intent fire only once. The bundle reaches
            // HomeLoggedInActivity as "dataBundle". SINGLE_TOP with CLEAR_TOP brings an existing
            // instance forward instead of stacking a new one. FLAG_IMMUTABLE is required from
            // targetSdk 31. The notification's ID as request code gives each its own intent.
            android.app.PendingIntent pendingIntent = android.app.PendingIntent.getActivity(this, notificationID, intent,
                    android.app.PendingIntent.FLAG_ONE_SHOT | android.app.PendingIntent.FLAG_IMMUTABLE);


            String CHANNEL_ID = "com.dormevel.ANDROID";
            Log.e("Inside", "sendNotification");
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel follows the snooze decision. true uses the high-importance channel with
            // sound, and false uses the low-importance silent channel.
            CHANNEL_ID = (screenNotification) ? "com.dormevel.ANDROID" : "com.dormevel.ANDROID.SILENCE";
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                Log.e("TestNotification", "OREO");
                if (screenNotification) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "com.dormevel.MyChannel", NotificationManager.IMPORTANCE_HIGH);
                    notificationChannel.setDescription("Desc");
                    notificationChannel.setShowBadge(true);
                    // Creating an existing channel again does not change its importance, so each
                    // channel keeps the importance it was first created with.
                    notificationManager.createNotificationChannel(notificationChannel);
                } else {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "com.dormevel.MyChannel", NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setDescription("Desc");
                    notificationChannel.setShowBadge(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The second setContentTitle replaces the app name with the push title. Both text
            // fields go through Html.fromHtml, so simple HTML tags in the payload are rendered.
            notificationBuilder.setContentTitle(appContext.getResources().getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(Html.fromHtml("" + title))
                    .setContentText(Html.fromHtml("" + body))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setChannelId(CHANNEL_ID)
                    .setSound(screenNotification ? defaultSoundUri : null)
                    .setPriority(screenNotification ? Notification.PRIORITY_HIGH : Notification.PRIORITY_LOW);

            /*
             * IS PUSH is marketing, should put a big picture
             * */
            if (imageUrl == null || imageUrl.equals("")) {
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(body);
                notificationBuilder.setStyle(bigTextStyle);
            } else {
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture));
            }

            notificationBuilder.setSmallIcon(R.drawable.ic_check_in_scan_fav_bg_transparent);
            notificationBuilder.setColor(getResources().getColor(R.color.carbon_orange_700));

            Notification notification = notificationBuilder.build();
            try {

                // The badge count is the stored user's activity_count. A failure to read or parse
                // it only skips the badge, and the notification is still posted.
                int nombreNotificaciones = Integer.valueOf(new AppSession(appContext).getUser().getActivity_count());
                ShortcutBadger.applyCount(appContext, nombreNotificaciones);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notificationManager.notify(notificationID, notification);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
            Log.e("NullPointerException", nullPointerException.getMessage() + "-");
        }
    }

    /*
     * Send a local broadcast with the notification data so the open activity can show it
     * */
    private void showDialogNotification(RemoteMessage remoteMessage) {
        // Foreground path. It copies the push data into a Bundle and, when the top activity's
        // class name contains an allowed name, sends a local "notification" broadcast for the open
        // screen to handle. Any exception, such as a missing type, is caught and nothing is sent.
        try {
            Log.e("Showing notification: ", "showDialogNotification");
            Map<String, String> data = remoteMessage.getData();

            HashMap<String, String> dataHashMap = new HashMap<>(data);

            title = data.get("title");
            body = data.get("body");
            type = data.get("type");
            imageUrl = data.get("image");

            Bundle bundle = new Bundle();
            bundle.putSerializable("dataHashMap", dataHashMap);

            // Index 1 holds the top activity's full class name, which the allow-list check below
            // matches by substring.
            String[] activityName = getActivityStackInfo();
            Log.e("activityName: ", activityName[1]);
            boolean canDisplay = false;

            for (String acti : allowedActivities) {
                if (activityName[1].contains(acti)) {
                    canDisplay = true;
                }
            }
            if (remoteMessage.getData().get("type").equalsIgnoreCase("MARKETING_PUSH")) {
                // Blocks this thread until the image download finishes. LoadImage returns null
                // when the image cannot be read.
                bigPicture = new LoadImage().execute(imageUrl).get();
            }
            if (canDisplay) {
                Log.e("Key: ", activityName[1]);
                Intent intent = new Intent("notification");
                intent.putExtra("dataBundle", bundle);
                // The broadcast marks only these three types as logout pushes, compared with case.
                // LOGOUT_UNLINK_AGENT and LOGOUT_USER_DELETED are sent without the flag.
                if (data.get("type").equals("LOGOUT_SESSION") || data.get("type").equals("LOGOUT_PASSWORD_RESET") || data.get("type").equals("REDIRECT_SPLASH")) {
                    intent.putExtra("logoutNotification", true);
                }
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * If the user doesn told the APP to put a notification on Screen return false
     * */
    private boolean userWantBeNotify(String type) {
        // Only three types have per-user switches, and a value of "0" returns false. For example,
        // LOW_BALANCE with notify_on_low_balance "0" drops the push entirely, with no broadcast or
        // notification. Any other type returns true.
        if (type.equals("AGENT_CHECKIN")) {
            if (session.getUser().getNotifyOnAgentCheckin().equals("0")) {
                return false;
            }
        }
        if (type.equals("SELF_CHECKIN")) {
            if (session.getUser().getNotifyOnSeftcheckin().equals("0")) {
                return false;
            }
        }

        if (type.equals("LOW_BALANCE")) {
            if (session.getUser().getNotifyOnLowBalance().equals("0")) {
                return false;
            }
        }


        return true;
    }

    /**
     * Gets token
     */
    public String generateFCMToken() {
        // Subscribes to the "CheckInScan" topic and asks for the token asynchronously. The value
        // returned is the one already stored, because the completion listener that stores the new
        // token and forwards it to Intercom runs later.
        Log.i("Firebase_Token3", "generate");
        // Get updated FCM token.
        FirebaseMessaging.getInstance().subscribeToTopic("CheckInScan");
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                Log.i("Firebase_Token3", task.getResult()+"generates");
                intercomPushClient.sendTokenToIntercom(getApplication(), task.getResult());
                session.setIdNotification(task.getResult());
            }
        });
        Log.i("Firebase_Token3", session.getIdNotification()+"-");
        return session.getIdNotification();
    }


    /*
     * Return the current opned activity by the user
     * */
    public String[] getActivityStackInfo() {
        // Takes the first entry of getRunningTasks, the most recent task. Index 0 is its activity
        // count as text and index 1 is its top activity's class name. An empty task list throws,
        // and the caller catches it.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(10);
        String[] stackInfo = new String[2];
        stackInfo[0] = "" + info.get(0).numActivities;
        stackInfo[1] = info.get(0).topActivity.getClassName();
        return stackInfo;
    }


    /*
     * Received Method: in foreground, forwards the notification data to the open activity;
     * in background, reloads the user data or shows a system notification
     * */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Runs once per push. It resets the shared fields and builds a new AppSession, so the
        // helper methods see the current login state and user.
        appContext = getApplicationContext();
        utilities = Utilities.getInstance(this.appContext);
        Log.e(TAG, "From: " + remoteMessage.getData());
        session = new AppSession(appContext);
        user = session.getUser();
        // A push received while logged out is ignored, including Intercom pushes.
        if (session.isLogin()) {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                Log.e(TAG, "Message_data_accepted");
                // Intercom's own pushes are handed to its SDK and skip all the app's routing
                // below.
                if (intercomPushClient.isIntercomPush(remoteMessage.getData())) {
                    intercomPushClient.handlePush(getApplication(), remoteMessage.getData());
                } else {
                    String type;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        // The "key1" default matches neither "3" nor "4" below, so a push without
                        // visibility_background gets no background handling.
                        type = remoteMessage.getData().getOrDefault("type", "key1");
                        String message = remoteMessage.getData().getOrDefault("body", "key1");
                        title = remoteMessage.getData().getOrDefault("title", "key1");
                        imageUrl = remoteMessage.getData().getOrDefault("image", "key1");
                        dataPayload = remoteMessage.getData().getOrDefault("data", "key1");
                        visibilityForeground = remoteMessage.getData().getOrDefault("visibility_foreground", "key1");
                        visibilityBackground = remoteMessage.getData().getOrDefault("visibility_background", "key1");

                    } else {
                        type = remoteMessage.getData().get("type");
                        String message = remoteMessage.getData().get("body");
                        title = remoteMessage.getData().get("title");
                        imageUrl = remoteMessage.getData().get("image");
                        dataPayload = remoteMessage.getData().get("data");
                        visibilityForeground = remoteMessage.getData().get("visibility_foreground");
                        visibilityBackground = remoteMessage.getData().get("visibility_background");
                    }
                    // A blank type, or a type the user turned off, drops the push in both
                    // foreground and background.
                    if (!Utilities.isStringNullOrBlank(type) && userWantBeNotify(type)) {
                        if (isAppOnForeground(appContext)) {
                            showDialogNotification(remoteMessage);
                        } else {
                            Log.e("Background1", "Reload data user" +
                                    (visibilityBackground));
                            Log.e("ACTUAL STATEOF2:", ": " +
                                    CheckInScanApp.IS_APP_IN_FOREGROUND + CheckInScanApp.currentActivity);

                            // When no current activity is recorded, display is allowed. Otherwise
                            // the recorded name must contain an allowed activity name.
                            boolean canDisplay = true;
                            if (CheckInScanApp.currentActivity != null) {
                                canDisplay = false;
                                for (String acti : allowedActivities) {
                                    if (CheckInScanApp.currentActivity.contains(acti)) {
                                        canDisplay = true;
                                    }
                                }
                            }
                            Log.e("canDisplay", ": " +
                                    canDisplay);
                            // "3" means act silently. Logout pushes end the session, and anything
                            // else reloads the user when online. Any other value than "3" or "4"
                            // does nothing in the background.
                            if (visibilityBackground.equals("3") && canDisplay) {
                                if(isLogoutPush(type)){
                                    session.logout();
                                }else {
                                    if (Utilities.isNetworkAvailable(getApplicationContext())) {
                                        reloadDataUser();
                                    }
                                }

                            }else if (visibilityBackground.equals("4") && canDisplay) {

                                final Map<String, String> data = remoteMessage.getData();
                                final HashMap<String, String> dataHashMap = new HashMap<>(data);

                                title = data.get("title");
                                body = data.get("body");
                                this.type = data.get("type");
                                imageUrl = data.get("image");
                                // The work runs on this worker thread. LoadImage.get() waits for
                                // the download, so bigPicture is set before sendNotification
                                // builds the style.
                                try {

                                    if (remoteMessage.getData().get("type").equalsIgnoreCase("MARKETING_PUSH")) {
                                        bigPicture = new LoadImage().execute(imageUrl).get();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (data.size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("dataHashMap", dataHashMap);

                                    // During a snooze window the notification is still posted, but
                                    // on the silent channel with low priority.
                                    sendNotification(bundle, shouldScreenNotification());
                                }

                            }
                        }
                    }
                }
            }


        } else {
            Log.e("Notification:-", "Not Screened");
        }
    }

    /**
     * Stores each new FCM token in a new session and forwards it to Intercom. A
     * NullPointerException is logged and otherwise ignored.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        try {

            session = new AppSession(getApplicationContext());
            session.setIdNotification(s);

            intercomPushClient.sendTokenToIntercom(getApplication(), s);
        } catch (NullPointerException e) {
            Log.e("ErrorOnNewToken", e.toString());
        }
    }

    /*
    * Return true if a notification can be showed in device, if return false so you shouldn't screen him
    * */
    public boolean shouldScreenNotification() {
        // Returns false, meaning silent, when the current time falls inside the user's active
        // snooze window. Times are read as "HH:mm": the hour is the first two characters and the
        // minutes are the two after the first colon. For example, "22:30" gives hour 22, minute
        // 30. Equal start and end values mute every notification.
        String getSnoozStart = user.getSnoozStart();
        String getSnoozEnd = user.getSnoozEnd();
        String getSnoozActive = user.getSnooz_active();

        Log.e("getSnoozStart: ", getSnoozStart + "-");
        Log.e("getSnoozEnd: ", getSnoozEnd + "-");
        Log.e("getSnoozActive: ", getSnoozActive + "-");

        if (getSnoozActive.equals("1")) {
            if (getSnoozStart.length() > 0 && getSnoozEnd.length() > 0) {
                if (getSnoozStart.equals(getSnoozEnd)) {
                    return false;
                } else {
                    Calendar currentDate = Calendar.getInstance();
                    try {
                        // startDate and endDate keep today's date and the seconds and milliseconds
                        // of the moment they were created. Only the hour and minute are replaced.
                        Calendar startDate = Calendar.getInstance();
                        startDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(getSnoozStart.substring(0, 0 + 2)));
                        int startMinuteIndex = getSnoozStart.indexOf(':') + 1;
                        startDate.set(Calendar.MINUTE, Integer.parseInt(getSnoozStart.substring(startMinuteIndex, startMinuteIndex + 2)));


                        // End Date Calendar instance
                        Calendar endDate = Calendar.getInstance();
                        endDate.set(Calendar.HOUR_OF_DAY, Integer.parseInt(getSnoozEnd.substring(0, 0 + 2)));
                        int endMinuteIndex = getSnoozEnd.indexOf(':') + 1;
                        endDate.set(Calendar.MINUTE, Integer.parseInt(getSnoozEnd.substring(endMinuteIndex, endMinuteIndex + 2)));

                        // An end earlier than the start means the window crosses midnight, so the
                        // end moves to tomorrow. For example, 22:00 to 07:00 at 23:00 today makes
                        // inInterval true and returns false.
                        if (endDate.before(startDate)) {
                            endDate.add(Calendar.DATE, 1);
                            Log.e("End_date:-", "Smaller");
                        }


                        boolean atStart = currentDate.equals(startDate);

                        // check if current date match with end date
                        boolean atEnd = currentDate.equals(endDate);

                        // A strict comparison, so the exact start and end instants are covered
                        // only by the two equality checks above.
                        boolean inInterval = currentDate.after(startDate) && currentDate.before(endDate);

                        // This covers the part of a midnight-crossing window that comes before
                        // today's start. With a 22:00 to 07:00 window at 06:00 today, now is
                        // before 07:00 today, and the start and end fall on different weekdays.
                        // So this is true and the notification is held back.
                        Calendar endToday = (Calendar) endDate.clone();
                        endToday.add(Calendar.DATE, -1);
                        boolean afterMidnightPart = currentDate.before(endToday) &&
                                startDate.get(Calendar.DAY_OF_WEEK) != endDate.get(Calendar.DAY_OF_WEEK);

                        // true only when none of the four tests matched. For example, a 09:00 to
                        // 17:00 window at 18:00 returns true and the notification makes a sound.
                        if (!(atStart || atEnd || inInterval || afterMidnightPart)) {
                            Log.e("shouldScreenNotificati2", "true-");
                            return true;
                        } else {
                            Log.e("shouldScreenNotificati1", "" + atStart + "-" + atEnd + "-" + inInterval + "-" + afterMidnightPart);
                            return false;
                        }


                    } catch (Exception exception) {
                        // Malformed times, such as "9:00" whose first two characters are not a
                        // number, fall here and leave notifications audible.
                        exception.printStackTrace();
                        Log.e("shouldScreenNotificati3", "false-");
                        return true;
                    }

                }
            } else {
                Log.e("shouldScreenNotificati4", "true-");
                return true;
            }
        } else {
            Log.e("shouldScreenNotificati5", "true-");
            return true;
        }
    }

    /**
     * Downloads the push's image URL and decodes it; null when it cannot be read.
     */
    private static class LoadImage extends AsyncTask<String, Void, Bitmap> {
        /**
         * Static nested class, so it holds no reference to the service. Any connection or decode
         * failure returns null, and BitmapFactory also returns null for data it cannot decode.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                try (InputStream input = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}
