/*
 * Shows a paged list of check-in activities fetched from the server, lets the user mark one or all
 * of them as read, and keeps the home screen count and launcher badge in step. onCreate requests
 * page 1 through getList, and the scroll listener requests the next page once the list end is
 * reached and hasMore is set. appendActivities merges each page into the shared activities list
 * and adapter. Each request AES-encrypts its JSON body with a fresh CipherUtil and sends the key,
 * IV and tag RSA-encrypted with the session public key. A -15 reply runs refreshConnection, whose
 * callback stores the new token and then, by retryAction, reruns getList for pageToRetry or calls
 * reloadDataUser.
 */
package com.dormevel.checkinscan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dormevel.checkinscan.adapter.ActivityAdapter;
import com.dormevel.checkinscan.databinding.CheckInActivityBinding;
import com.dormevel.checkinscan.dto.CheckInActivityDTO;
import com.dormevel.checkinscan.dto.UserDTO;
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

import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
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
 * Handles clicks for the back and mark-all-read rows through onClick. AppConstants is implemented
 * as an interface, so its members are in scope without qualification.
 */
public class CheckInActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    /**
     * Static, so the same dialog reference is shared by every instance of this screen.
     * reloadDataUser assigns it, and userCallback dismisses it on both its success and its
     * exception paths.
     */
    public static ProgressDialog mProgressDialogReload;
    Context context;
    Utilities utilities;
    CheckInActivityBinding binding;
    AppSession session;
    /**
     * The scroll listener refreshes these metrics on every scroll event. Only visibleItemCount,
     * firstVisibleItem and totalItemCount feed the load-more test; lastVisibleItem is only logged.
     */
    private int visibleItemCount;
    private int totalItemCount;
    /**
     * The next page to request. It starts at 1, and appendActivities advances it only after a full
     * page arrives.
     */
    private int pageNo = 1;
    /**
     * The full-page threshold. A page with at least this many items is taken to mean more may
     * follow.
     */
    private int pageSize = 10;
    /**
     * Set by getList just before a request is queued and cleared only in its success listener.
     * While it is true, the scroll listener sends no page requests. After a network error it stays
     * true, so scrolling requests no more pages.
     */
    boolean loading;
    /**
     * Starts false, so scrolling loads nothing until appendActivities has seen a full first page.
     */
    boolean hasMore = false;
    /**
     * Stays null until the first non-empty page is appended. getList checks for null or empty to
     * decide whether a server error should replace the list with a message.
     */
    List<CheckInActivityDTO> activities;
    ActivityAdapter adapter;
    /**
     * Shared by reloadDataUser and refreshConnection, and read by their callbacks to decrypt
     * replies. Each of those calls replaces it, so a callback decrypts with whichever instance was
     * created last.
     */
    CipherUtil cipher;
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * Written by refreshConnection so that, once the token is refreshed, refreshCallback can rerun
     * getList for the page that failed.
     */
    int pageToRetry;
    /**
     * Chooses what refreshCallback does after a token refresh. getList sets 1 to retry the page,
     * and userCallback sets 2. Any value other than 1, including the initial 0, leads to
     * reloadDataUser.
     */
    int retryAction = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the binding, click listeners and scroll paging, then requests the first page.
        super.onCreate(savedInstanceState);
        context = this;
        utilities = Utilities.getInstance(this);
        session = new AppSession(this);
        binding = DataBindingUtil.setContentView(this, R.layout.check_in_activity);
        binding.linearBack.setOnClickListener(this);
        binding.linearReadAll.setOnClickListener(this);
        binding.tvReadAll.setText(R.string.mark_all_read);
        // Runs after setContentView, so the views already exist. The stored language is applied to
        // the resources and saved back to the session.
        changeAppLanguage(session.getAppLanguage());
        // Final so the anonymous scroll listener can query positions and the item count from it.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvActivities.setLayoutManager(layoutManager);
        binding.rvActivities.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // getChildCount counts attached item views, including partly visible ones, so the
                // sum below can reach the total a little before the last row is fully on screen.
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                Log.e("visibleItemCount", "" + visibleItemCount);
                Log.e("firstVisibleItem", "" + firstVisibleItem);
                Log.e("lastVisibleItem", "" + lastVisibleItem);
                Log.e("totalItemCount", "" + totalItemCount);
                // Load-more test. For example, with 10 items, first visible position 4 and 6
                // attached views, 6 + 4 >= 10, so the next page is requested. The loading flag
                // prevents a second request while one is in flight.
                if (!loading && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                    if (hasMore) {
                        // pageNo has already been advanced by appendActivities. After a first page
                        // of 10 items it is 2.
                        getList(pageNo);
                    }
                }
            }
        });

        // Initial load with pageNo still at 1.
        getList(pageNo);
    }


    /**
     * Fetches one page of activities. With no network it only shows a dialog and leaves loading
     * unchanged. Otherwise it shows a blocking loader and posts an encrypted multipart request
     * through Volley. The reply is either appended through appendActivities or mapped to a
     * message, a retry after token refresh, or an error view.
     */
    private void getList(final int page) {
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getResources().getString(R.string.network_error),
                    getString(R.string.ok), false);
        } else {
            // Not cancelable, so the user can't dismiss it. Both listeners dismiss it when the
            // request ends.
            final ProgressDialog dialog = ProgressDialog.show(this, null, null);
            dialog.setContentView(R.layout.progress_loader);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            String url = session.getBaseUrl() + "/client/getCheckinActivity?language=" + session.getAppLanguage();
            // One instance per request. The same object encrypts the parameters in getParams and
            // decrypts the response data field.
            final CipherUtil cipherUtil = new CipherUtil();
            // Set before the request is queued, so scroll events that arrive while it is pending
            // can't queue a duplicate page.
            loading = true;
            Log.i(this.getClass().getName(), url + "");
            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method
                    .POST, url,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            // Cleared first, before any parsing that might throw, so a malformed
                            // reply still lets later scrolling request pages.
                            loading = false;
                            // The raw body bytes are decoded with the platform default charset.
                            String resultResponse = new String(response.data);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject result = new JSONObject(resultResponse);
                                Log.i(this.getClass().getName(), "Result ==> " + resultResponse);
                                // A code of zero or above means success, and its data field holds
                                // AES ciphertext. Negative codes are handled case by case below.
                                if (result.getInt("code") >= 0) {
                                    String dataEncryp = result.getString("data");
                                    String data = cipherUtil.decryptAES(dataEncryp);
                                    JSONObject jsonObject = new JSONObject(data);
                                    // Reading with getString and then parsing accepts activities
                                    // either as a nested JSON array or as a string that holds one.
                                    JSONArray array = new JSONArray(jsonObject.getString("activities"));
                                    // An empty page ends paging: hasMore is cleared and pageNo keeps
                                    // its previous value.
                                    if (array.length() > 0) {
                                        List<CheckInActivityDTO> activityList = null;
                                        Gson gson = new Gson();
                                        // An anonymous TypeToken subclass keeps the generic
                                        // element type that erasure would otherwise lose, so Gson
                                        // builds CheckInActivityDTO objects rather than maps.
                                        Type listType = new TypeToken<ArrayList<CheckInActivityDTO>>() {
                                        }.getType();
                                        activityList = gson.fromJson(array.toString(), listType);
                                        try {
                                            // A null result from Gson is shown as a generic error
                                            // in place of the list.
                                            if (activityList == null) {
                                                binding.rvActivities.setVisibility(View.GONE);
                                                binding.tvInvisible.setVisibility(View.VISIBLE);
                                                binding.tvInvisible.setText(context.getResources().getString(R.string.something_is_not_right));
                                            } else {
                                                Log.e("activityList", activityList.size() + "");
                                                appendActivities(activityList);
                                            }
                                        }catch (NullPointerException e){
                                            // A NullPointerException while appending replaces the
                                            // list with the server's message text.
                                            e.printStackTrace();
                                            binding.rvActivities.setVisibility(View.GONE);
                                            binding.tvInvisible.setVisibility(View.VISIBLE);
                                            binding.tvInvisible.setText(result.optString("message"));
                                        }
                                    } else {
                                        hasMore = false;
                                    }
                                } else if (result.getInt("code") == -15) {
                                    // Code -15: retryAction 1 tells refreshCallback to rerun
                                    // getList with this same page once a new token is stored.
                                    retryAction = 1;
                                    refreshConnection(page);
                                } else if (result.getInt("code") == -137 || result.getInt("code") == -138) {
                                    // Codes -137 and -138 show the server's title and message in a
                                    // dialog and leave the list unchanged.
                                    utilities.dialogOK(context, result.optString("title"), result.optString("message"),
                                            getString(R.string.ok), false);
                                } else {
                                    // Other error codes replace the list with the server message
                                    // only when nothing has been loaded yet. For example, a
                                    // failure while fetching page 3 keeps the items already shown
                                    // and shows no dialog.
                                    if (activities == null) {
                                        utilities.dialogOK(context, "", result.optString("message"),
                                                getString(R.string.ok), false);
                                        binding.rvActivities.setVisibility(View.GONE);
                                        binding.tvInvisible.setVisibility(View.VISIBLE);
                                        binding.tvInvisible.setText(result.optString("message"));
                                    } else if (activities.size() == 0) {
                                        utilities.dialogOK(context, "", result.optString("message"),
                                                getString(R.string.ok), false);
                                        binding.rvActivities.setVisibility(View.GONE);
                                        binding.tvInvisible.setVisibility(View.VISIBLE);
                                        binding.tvInvisible.setText(result.optString("message"));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("EEEEEE", e.getMessage());
                                e.printStackTrace();
                                // Any parse or decryption failure hides the whole list, including
                                // pages loaded earlier, and shows a generic error.
                                binding.rvActivities.setVisibility(View.GONE);
                                binding.tvInvisible.setVisibility(View.VISIBLE);
                                binding.tvInvisible.setText(context.getResources()
                                        .getString(R.string.something_is_not_right));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i(this.getClass().getName(), error + "  " + error.toString());
                            error.printStackTrace();

                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // A transport failure also hides the list, whatever pages were loaded
                            // before it.
                            binding.rvActivities.setVisibility(View.GONE);
                            binding.tvInvisible.setVisibility(View.VISIBLE);
                            binding.tvInvisible.setText(context.getResources().getString(R.string.something_is_not_right));
                            // Skips the dialog when the activity is already finishing, so none is
                            // shown on a screen that is going away.
                            if (!isFinishing()) {
                                utilities.dialogOK(context, "",
                                        context.getString(R.string.network_error),
                                        getString(R.string.ok), false);
                            }
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Builds the plain JSON body: the build number with "A" appended, and the page
                    // as a string. For example, page 2 gives "pageno":"2".
                    Map<String, String> params = new HashMap<>();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("build_number_app", utilities.getAppBuildNumber() + "A");
                        jsonObject.put("pageno", page + "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The payload is AES-encrypted; the AES key, IV and tag travel RSA-encrypted.
                    String data = cipherUtil.encryptAES(jsonObject.toString());
                    // The public key must be set before RSAEncrypt below, and after encryptAES has
                    // created the key, IV and tag being sent.
                    cipherUtil.setPublic(session.getPliKy());
                    byte[] key_encrypt = null;

                    try {
                        // Key, IV and tag are joined with colons into one string before RSA
                        // encryption, so the server can split them apart.
                        key_encrypt = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" + cipherUtil
                                .getIV() + ":" + cipherUtil.getTag());
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException |
                            IllegalBlockSizeException | BadPaddingException e) {
                        e.printStackTrace();
                    }
                    // Base64.DEFAULT pads the output and wraps it into lines.
                    String key = Base64.encodeToString(key_encrypt, Base64.DEFAULT);
                    params.put("key", key);
                    params.put("data", data);
                    Log.i(this.getClass().getName(), "pageno=" + page + "" +
                            "user_id=" + session.getUser().getId() + "");
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " + session.getToken());

                    return headers;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    return params;
                }
            };

            // Default timeout, zero retries and zero backoff multiplier, so Volley makes one
            // attempt and never resends the POST by itself.
            volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 0));
            VolleySingleton.getInstance(context).addToRequestQueue(volleyMultipartRequest);
        }
    }


    /**
     * Handles the reply to refreshConnection. On success it saves the new access token and its
     * expiry in both the session and the SqlHelper store, then resumes the interrupted work. On
     * -107 it clears stored tokens and logs out. Exceptions are only logged.
     */
    OnTaskCompleted refreshCallback = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String result) {
            Log.e("ASDASREFR", "-" + result);
            try {

                // A null result is treated as a failed connection and shows the maintenance dialog
                // with a fixed message.
                if (result != null) {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") >= 0) {
                        Calendar now = Calendar.getInstance();
                        String dataEncryp = json.getString("data");
                        // Decrypts with the cipher field, which holds the CipherUtil that
                        // refreshConnection created for this request.
                        String data_oau = cipher.decryptAES(dataEncryp);
                        JSONObject json_oau = new JSONObject(data_oau);

                        session.setToken(json_oau.getString("access_token"));
                        // expires_in is in seconds and is added to the current time. For example,
                        // 3600 stores a time one hour from now in milliseconds.
                        now.add(Calendar.SECOND, json_oau.getInt("expires_in"));
                        session.setExpiresIn(now.getTimeInMillis());
                        // The token and expiry are saved under the "AT" and "expires_in" keys.
                        // These are the same keys that the logout paths in this class delete.
                        SqlHelper sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
                        sqlHelper.insertExtraInfo("expires_in", String.valueOf(now.getTimeInMillis
                                ()));
                        sqlHelper.insertExtraInfo("AT", json_oau.getString("access_token"));
                        // retryAction 1 comes from getList and repeats the stored page. Any other
                        // value, such as 2 from userCallback, reloads the user instead.
                        if (retryAction == 1) {
                            getList(pageToRetry);
                        } else {
                            reloadDataUser();
                        }
                    } else if (json.getInt("code") == -107) {
                        // Code -107 clears the access token, refresh token and expiry rows, logs
                        // the session out, and shows the server message in a logout dialog.
                        SqlHelper sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
                        sqlHelper.deleteExtraInfo("AT");
                        sqlHelper.deleteExtraInfo("RT");
                        sqlHelper.deleteExtraInfo("expires_in");

                        session.logout();
                        utilities.dialogLogOut(context,
                                getResources().getString(R.string.oops),
                                json.getString("message"),
                                getResources().getString(R.string.ok),
                                true);

                    } else {
                        // Any other code is only logged, and neither the pending page nor the user
                        // reload is retried.
                        Log.e("ServErro InitConnection", json.getString("message"));
                    }

                } else {
                    utilities.showDialogMaintenance(context,
                            getResources().getString(R.string.fail_connection_server));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Except InitConnection", e.getMessage());
            }
        }
    };

    /**
     * Appends one page to the shared list and updates the paging state. A null list is ignored.
     * For example, a 10-item page sets hasMore and moves pageNo from 1 to 2. A 7-item page clears
     * hasMore and leaves pageNo unchanged, which stops further scroll loads.
     */
    void appendActivities(List<CheckInActivityDTO> activityList) {
        if (activityList != null) {
            if (activities == null) {
                activities = new ArrayList<>();
            }
            Log.i(this.getClass().getName(), "SIZE : " + activityList.size());
            activities.addAll(activityList);
            if (activityList.size() >= pageSize) {
                hasMore = true;
                pageNo++;
            } else {
                hasMore = false;
            }
            Log.e("shouldLoadMore", "" + hasMore);
            // The adapter is created once, for the first page, with the activities list. Later
            // pages are added to that same list and refreshed with notifyDataSetChanged.
            if (adapter == null) {
                adapter = new ActivityAdapter(context, activities);
                binding.rvActivities.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id.
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.linearReadAll:
                // The id "-1" with position -1 means mark all. callTaskForReadMessage then omits
                // activity_id from the request and marks every loaded item as read.
                callTaskForReadMessage(context, "-1", -1);
                break;
            case R.id.linearGoToLogin:
                // Clears the stored user name and password, then returns to HomeActivity, removing
                // the activities above it in the back stack.
                session.setUserName("");
                session.setPassword("");
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this class as the current screen in the application object.
        CheckInScanApp.getInstance(context).setCurrentActivity(this.getClass().getName());
        // If the session is no longer logged in, stored tokens are cleared and a new task starts
        // at SplashActivity. CLEAR_TASK removes this activity along with the rest of the old task.
        if (!session.isLogin()) {
            SqlHelper sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
            sqlHelper.deleteExtraInfo("AT");
            sqlHelper.deleteExtraInfo("RT");
            sqlHelper.deleteExtraInfo("expires_in");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Sets the default locale and the resource configuration to the given language and stores it
     * in the session. It then calls onConfigurationChanged directly with the updated
     * configuration.
     */
    public void changeAppLanguage(String language) {
        Locale locale = new Locale(language);
        Log.e("langg", ":" + language);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        session.setAppLanguage(language);
        resources.updateConfiguration(config, dm);
        onConfigurationChanged(config);
    }

    @Override
    protected void onStart() {
        // Registration in onStart pairs with unregistration in onStop, so notifications are
        // handled only while the screen is visible.
        super.onStart();
        // Register to receive messages.
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver,
                new IntentFilter("notification"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Balances the registration in onStart, so the receiver doesn't stay registered after the
        // screen stops.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    // Forwards local "notification" broadcasts to onNewIntent
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("myReceiver", "onReceive");
            // The broadcast intent is handled exactly like a new launch intent.
            onNewIntent(intent);
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("onNewIntentOA", "onNewIntentOA");
        try {
            Bundle bundle = intent.getBundleExtra("dataBundle");
            HashMap<String, String> dataHashMap = (HashMap<String, String>) bundle.getSerializable
                    ("dataHashMap");
            final String type, data, body, title, visibility;
            type = dataHashMap.get("type");
            visibility = dataHashMap.get("visibility_foreground");
            body = dataHashMap.get("body");
            data = dataHashMap.get("data");
            // Missing fields get defaults: visibility "3" and empty strings for body, type and
            // data. title may remain null, and the message branches below check it.
            final String finalVisibility = visibility == null ? "3" : visibility;
            final String finalBody = body == null ? "" : body;
            final String finalType = type == null ? "" : type;
            final String finalData = data == null ? "" : data;
            title = dataHashMap.get("title");
            Handler handler = new Handler();
            // The outer try covers only reading the extras. Exceptions thrown inside this posted
            // runnable, or the nested one, happen later and are not caught here.
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (!isFinishing()) {
                        // Session and password-reset logouts always clear the tokens and the
                        // session. The dialog appears only when the body is not empty.
                        if (finalType.equals("LOGOUT_SESSION") ||
                                finalType.equals("LOGOUT_PASSWORD_RESET")) {
                            SqlHelper sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
                            sqlHelper.deleteExtraInfo("AT");
                            sqlHelper.deleteExtraInfo("RT");
                            sqlHelper.deleteExtraInfo("expires_in");
                            session.logout();
                            if (!finalBody.equals("")) {
                                utilities.dialogLogOut(context,
                                        getResources().getString(R.string.oops),
                                        finalBody,
                                        getResources().getString(R.string.ok),
                                        true);
                            }
                        } else if (finalType.equals("LOGOUT_USER_DELETED")) {

                            // For agents, nothing is cleared here. If data matches the user id, a
                            // logout dialog is shown. If it matches the client id, the agent is
                            // redirected when the client count is not 1, and logged out otherwise.
                            // Any other data does nothing.
                            if (session.getUser().getUserType().equalsIgnoreCase("Agent")) {
                                if (finalData.equalsIgnoreCase(session.getUser().getId())) {
                                    utilities.dialogLogOut(context,
                                            title,
                                            finalBody,
                                            getResources().getString(R.string.ok),
                                            true);
                                } else if (finalData.equalsIgnoreCase(session.getUser()
                                        .getClient_id())) {
                                    if (session.getNumberClients() != 1) {
                                        utilities.dialogRedirectAgents(context,
                                                title,
                                                finalBody,
                                                getResources().getString(R.string.ok));
                                    } else {
                                        utilities.dialogLogOut(context,
                                                title,
                                                finalBody,
                                                getResources().getString(R.string.ok),
                                                true);
                                    }
                                }
                            } else {
                                // For users who are not agents, the deletion push always clears
                                // tokens and logs out, whatever its data value.
                                SqlHelper sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
                                sqlHelper.deleteExtraInfo("AT");
                                sqlHelper.deleteExtraInfo("RT");
                                sqlHelper.deleteExtraInfo("expires_in");
                                session.logout();
                                utilities.dialogLogOut(context,
                                        title,
                                        finalBody,
                                        getResources().getString(R.string.ok),
                                        true);
                            }

                        } else if (finalType.equals("LOGOUT_UNLINK_AGENT")) {
                            // Only agents react to an unlink. If data matches their client id, the
                            // same redirect-or-logout choice applies. Otherwise an OK dialog shows
                            // the message. Other user types ignore this type.
                            if (session.getUser().getUserType().equalsIgnoreCase("Agent")) {
                                if (finalData.equalsIgnoreCase(session.getUser().getClient_id())) {
                                    if (session.getNumberClients() != 1) {
                                        utilities.dialogRedirectAgents(context,
                                                title,
                                                finalBody,
                                                getResources().getString(R.string.ok));
                                    } else {
                                        utilities.dialogLogOut(context,
                                                title,
                                                finalBody,
                                                getResources().getString(R.string.ok),
                                                true);
                                    }
                                } else {
                                    utilities.dialogOK(context,
                                            title,
                                            finalBody,
                                            getResources().getString(R.string.ok), false);
                                }
                            }

                        } else {
                            // Every other type does anything only when the network is up. It first
                            // reloads the user, then handles the message.
                            if (Utilities.isNetworkAvailable(context)) {
                                reloadDataUser();
                                if (finalType.equals("MARKETING_PUSH")) {
                                    // Marketing pushes show a dialog only when both body and title
                                    // are non-empty.
                                    if (!finalBody.equals("") && title != null && !title.equals(""))
                                        utilities.dialogOK(context,
                                                title,
                                                finalBody,
                                                getResources().getString(R.string.ok), false);
                                } else {
                                    Handler handler = new Handler();
                                    // Runs after a further 1000 ms, which puts it about 3 seconds
                                    // after the intent arrived.
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            // An agent whose client id equals data is redirected
                                            // by dialog unless visibility is "3". With "3" it goes
                                            // straight to ClientListActivity and this screen
                                            // finishes.
                                            if (session.getUser().getUserType().equalsIgnoreCase("Agent")
                                                    && session.getUser().getClient_id().equalsIgnoreCase(finalData)) {
                                                if (!finalVisibility.equals("3")) {
                                                    utilities.dialogRedirectAgents(context,
                                                            title,
                                                            finalBody,
                                                            getResources().getString(R.string.ok));
                                                } else {
                                                    Intent intent = new Intent(context, ClientListActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    context.startActivity(intent);
                                                    ((Activity) context).finish();
                                                }
                                            } else if (finalVisibility.equals("1")) {
                                                if (!finalBody.equals("") && title != null && !title.equals(""))
                                                    utilities.dialogOK(context,
                                                            title,
                                                            finalBody,
                                                            getResources().getString(R.string.ok),
                                                            false);
                                            } else if (finalVisibility.equals("2")) {
                                                if (!finalBody.equals(""))
                                                    Toast.makeText(context,
                                                            finalBody,
                                                            Toast.LENGTH_LONG)
                                                            .show();
                                            }
                                        }
                                    }, 1000);

                                }
                            }
                        }
                    }
                }
            }, 2000);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the getUser reply from reloadDataUser. It rebuilds UserDTO from the decrypted JSON
     * and stores it in the session. A missing required field makes getString throw, so the whole
     * update is skipped after the catch dismisses the loader. A -15 reply starts a token refresh
     * with retryAction 2.
     */
    OnTaskCompleted userCallback = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String result) {
            // The loader is dismissed first, so it closes even when the result is null and nothing
            // else happens.
            if (mProgressDialogReload != null && mProgressDialogReload
                    .isShowing()) {
                mProgressDialogReload.dismiss();
            }
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") >= 0) {
                        String dataEncryp = json.getString("data");
                        String data_oau = cipher.decryptAES(dataEncryp);
                        Log.e("InitConnection data_oau", data_oau);
                        JSONObject json_oau = new JSONObject(data_oau);
                        UserDTO user = new UserDTO();
                        user.setId(json_oau.getString("id"));
                        user.setName(json_oau.getString("name"));
                        user.setSubscription_date_end(json_oau.getString("subscription_date_end"));
                        user.setSubscription_status(json_oau.getString("subscription_status"));
                        user.setTelephone(json_oau.getString("telephone"));
                        if (json_oau.has("free_trial_end")) {
                            user.setFreeTrialEnd(json_oau.getString("free_trial_end"));
                        }
                        user.setEmail(json_oau.getString("email"));
                        user.setLanguage(json_oau.getString("language"));
                        user.setNotification_id(json_oau.getString("notification_id"));
                        user.setUserType(json_oau.getString("user_type"));
                        user.setNotifyOnAgentCheckin(json_oau.getString("notify_on_agent_checkin"));
                        user.setNotifyOnSeftcheckin(json_oau.getString("notify_on_seftcheckin"));
                        // Optional flags default to "0" when absent.
                        if (json_oau.has("show_extra_fields"))
                            user.setShow_extra_fields(json_oau.getString("show_extra_fields"));
                        else
                            user.setShow_extra_fields("0");
                        if (json_oau.has("mandatory_extra_fields"))
                            user.setMandatory_extra_fields(json_oau.getString("mandatory_extra_fields"));
                        else
                            user.setMandatory_extra_fields("0");
                        if (json_oau.has("signature_mode_portrait"))
                            user.setSignature_mode_portrait(json_oau.getString("signature_mode_portrait"));
                        else
                            user.setSignature_mode_portrait("0");

                        // JSONObject.getString returns the text "null" for a JSON null, so both an
                        // absent field and an explicit null store "0".
                        if (json_oau.has("asociado_id")) {
                            if (json_oau.getString("asociado_id") != null && !json_oau.getString("asociado_id").equals("null"))
                                user.setAsociado_id(json_oau.getString("asociado_id"));
                            else
                                user.setAsociado_id("0");
                        } else
                            user.setAsociado_id("0");

                        // Unlike the flags above, checkin_demo_active defaults to "1" when absent.
                        if (json_oau.has("checkin_demo_active"))
                            user.setCheckin_demo_active(json_oau.getString("checkin_demo_active"));
                        else
                            user.setCheckin_demo_active("1");

                        user.setScanCredit(json_oau.getString("scan_credit"));
                        user.setSnoozEnd(json_oau.getString("snooz_end"));
                        user.setSnoozStart(json_oau.getString("snooz_start"));
                        user.setSnooz_active(json_oau.getString("snooz_active"));
                        user.setNotifyOnLowBalance(json_oau.getString("notify_on_low_balance"));
                        user.setUnique_code(json_oau.getString("unique_code"));
                        user.setCheckin_more_days(json_oau.getString("checkin_more_days"));
                        user.setDemo_mode_balance(json_oau.getString("demo_mode_balance"));
                        user.setDemo_mode(json_oau.getString("demo_mode"));
                        user.setActivity_count(json_oau.getString("activity_count"));
                        // logo, cif and allow_reserves are left unset when absent.
                        if (json_oau.has("logo"))
                            user.setLogo(json_oau.getString("logo"));
                        if (json_oau.has("cif"))
                            user.setCif(json_oau.getString("cif"));
                        if (json_oau.has("allow_reserves"))
                            user.setAllow_reserves(json_oau.getString("allow_reserves"));

                        session.setLastGetUserTimestamp(Calendar.getInstance().getTimeInMillis());
                        session.setDemoMode(false);
                        // An empty language falls back to Utilities.getLocaleAvailableLandlord,
                        // which is stored both in the session and on the new user.
                        if (user.getLanguage().equals("")) {
                            session.setAppLanguage(Utilities.getLocaleAvailableLandlord());
                            user.setLanguage(Utilities.getLocaleAvailableLandlord());
                        } else
                            session.setAppLanguage(user.getLanguage());
                        session.setLogin(true);
                        // The user type is taken from the user already in the session, because the
                        // new user is stored only at the session.setUser call below.
                        if (session.getUser().getUserType().equalsIgnoreCase("Agent")) {
                            // For agents, subscription data comes from the extras this activity
                            // was launched with, not from the reply. cif and logo are kept from
                            // the session.
                            String sub_mode = getIntent().getExtras().getString("sub_mode");
                            String sub_date = getIntent().getExtras().getString("sub_date");
                            String free_trial_end = getIntent().getExtras().getString("free_trial_end");
                            session.setSubscriptionUser(sub_mode);
                            session.setSubscriptionDate(sub_date);
                            session.setFreeTrialEnd(free_trial_end);
                            user.setCif(session.getCIFUser());
                            user.setLogo(session.getLogoUser());
                        } else {
                            session.setSubscriptionDate(user.getSubscription_date_end());
                            session.setSubscriptionUser(user.getSubscription_status());
                            session.setFreeTrialEnd(user.getFreeTrialEnd());
                        }
                        session.setUser(user);
                        // Tells the logged-in home screen, through its static instance, to refresh
                        // with the new values.
                        HomeLoggedInActivity.homeLoggedInActivity.setValues(true, false);

                    } else if (json.getInt("code") == -15) {
                        retryAction = 2;
                        // The 0 passed here is stored in pageToRetry but goes unused, because
                        // retryAction 2 leads refreshCallback to reloadDataUser instead of
                        // getList.
                        refreshConnection(0);
                    } else if (json.getInt("code") == -500) {
                        // Code -500 marks the session as logged out and shows the server message
                        // as a maintenance notice.
                        session.setLogin(false);
                        utilities.showDialogMaintenance(context,
                                json.getString("message"));
                    } else {
                        Log.e("ServErro LoginConnectio", json.getString("message"));
                        session.setLogin(false);
                    }

                } catch (Exception e) {
                    if (mProgressDialogReload != null && mProgressDialogReload.isShowing()) {
                        mProgressDialogReload.dismiss();
                    }
                    e.printStackTrace();
                    Log.e("Error LoginConnection", e.getMessage());
                }

            }
        }
    };


    /**
     * Reloads the current user from /auth/getUser with an encrypted body that holds only the build
     * number. With no network it does nothing and shows no message. The reply goes to
     * userCallback.
     */
    final void reloadDataUser() {
        if (Utilities.isNetworkAvailable(this)) {
            byte[] key_encrypt = null;
            // Assigned to the static field, so userCallback can dismiss it. Any dialog the field
            // referred to before is replaced here without being dismissed.
            mProgressDialogReload = ProgressDialog.show(this, null, null);
            mProgressDialogReload.setContentView(R.layout.progress_loader);
            mProgressDialogReload.getWindow().setBackgroundDrawable(new ColorDrawable(Color
                    .TRANSPARENT));
            mProgressDialogReload.setCancelable(false);
            // Stored in the field, so userCallback decrypts the reply with the instance that
            // encrypted this request.
            cipher = new CipherUtil();
            JSONObject json = new JSONObject();
            try {
                // accumulate on a key not yet present acts like put, storing a single value.
                json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = cipher.encryptAES(json.toString());
            cipher.setPublic(session.getPliKy());
            try {
                key_encrypt = cipher.RSAEncrypt(cipher.getKey() + ":" + cipher.getIV() + ":" +
                        cipher.getTag
                                ());
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException
                    | BadPaddingException e) {
                e.printStackTrace();
            }
            String key = Base64.encodeToString(key_encrypt, Base64.DEFAULT);
            String url = session.getBaseUrl() + "/auth/getUser?language=" + session.getAppLanguage();
            // The multipart fields are passed as a list of name/value maps, with the "data" entry
            // first and the "key" entry second.
            ArrayList<HashMap<String, String>> values = new ArrayList<>();
            HashMap<String, String> dataMap = new HashMap<>();
            HashMap<String, String> keyMap = new HashMap<>();
            dataMap.put("name", "data");
            dataMap.put("value", data);
            keyMap.put("name", "key");
            keyMap.put("value", key);
            values.add(dataMap);
            values.add(keyMap);
            YourAsyncTask vals = new YourAsyncTask(context,
                    userCallback,
                    values,
                    "Bearer " + session.getToken(), "2");
            // YourAsyncTask's own progress bar is turned off, because the loader shown above is
            // already visible.
            vals.setShouldShowProgressBar(false);
            Log.e("UrlSplash:", url);
            vals.execute(url);
        }

    }


    /**
     * Requests a new access token with the stored refresh token, using the same AES-plus-RSA
     * envelope as the other requests. The reply goes to refreshCallback. page is remembered in
     * pageToRetry so that getList can be rerun afterwards.
     */
    private void refreshConnection(final int page) {
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getResources().getString(R.string.network_error),
                    getString(R.string.ok), false);
        } else {
            String urlRefreshToken = session.getBaseUrl() + "/auth/updateAccessToken?language=" + session.getAppLanguage();
            // Stored before the request is sent, so the value is in place when refreshCallback
            // runs.
            pageToRetry = page;
            // Replaces the shared cipher field, so refreshCallback decrypts with this request's
            // instance.
            cipher = new CipherUtil();
            JSONObject json = new JSONObject();
            try {
                json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
                json.accumulate("oauth_client_id", "YOUR_OAUTH_CLIENT_ID");
                json.accumulate("oauth_client_secret", "YOUR_OAUTH_CLIENT_SECRET");
                json.accumulate("oauth_scopes", "app");
                // The body asks for a refresh_token grant with the app scope, along with the
                // client id and secret fields.
                json.accumulate("oauth_type_grant", "refresh_token");
                json.accumulate("refresh_token", session.getRefresh());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String data = cipher.encryptAES(json.toString());
            cipher.setPublic(session.getPliKy());
            byte[] key_encrypt = null;
            try {
                key_encrypt = cipher.RSAEncrypt(cipher.getKey() + ":" + cipher.getIV() + ":" +
                        cipher.getTag
                                ());
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
            }
            String key = Base64.encodeToString(key_encrypt, Base64.DEFAULT);
            ArrayList<HashMap<String, String>> values = new ArrayList<>();
            HashMap<String, String> dataMap = new HashMap<>();
            HashMap<String, String> keyMap = new HashMap<>();
            dataMap.put("name", "data");
            dataMap.put("value", data);
            keyMap.put("name", "key");
            keyMap.put("value", key);
            values.add(dataMap);
            values.add(keyMap);

            // An empty authorization string is passed instead of the bearer token used by
            // reloadDataUser.
            YourAsyncTask vals = new YourAsyncTask(context,
                    refreshCallback,
                    values,
                    "", "2");
            vals.setShouldShowProgressBar(false);
            Log.e("UrlRefreshSplash:", urlRefreshToken);
            vals.execute(urlRefreshToken);
        }
    }

    /**
     * Marks one activity, or with position -1 all loaded activities, as read on the server. After
     * a success it updates the local items, the stored activity count, the home screen count view
     * and the launcher badge, then shows the server message. If the list has not loaded, the size
     * or index access throws inside the listener, where the exception is only printed.
     */
    public void callTaskForReadMessage(Context context, final String activity_id, final int
            position) {
        Log.v("Scan ID", " " + activity_id);
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getResources().getString(R.string.network_error),
                    getString(R.string.ok), false);
        } else {

            // This local session, built from the passed context, shadows the field. It is used
            // only for the user id, and the URL and later calls use this.session.
            AppSession session = new AppSession(context);
            Log.v("Scan", " " + session.getUser().getId());
            String user_id = session.getUser().getId();
            final ProgressDialog dialog = ProgressDialog.show(context, null, null);
            dialog.setContentView(R.layout.progress_loader);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            String url = this.session.getBaseUrl() + "/client/readActivity?language=" + this.session.getAppLanguage();
            Log.e("API", url);
            final CipherUtil cipherUtil = new CipherUtil();
            VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method
                    .POST, url,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            String resultResponse = new String(response.data);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            try {
                                JSONObject result = new JSONObject(resultResponse);
                                Log.i(this.getClass().getName(), "Result ==> " + resultResponse);
                                if (result.getInt("code") >= 0) {

                                    // Position -1 is the mark-all case sent from onClick.
                                    if (position == -1) {

                                        // The stored count is set to zero on the first pass, since
                                        // every activity is now read. Later passes find it at zero
                                        // and remove the badge.
                                        for (int i = 0; i < activities.size(); i++) {
                                            CheckInActivityDTO activity = activities.get(i);
                                            activity.setRead_status("1");
                                            UserDTO user = CheckInActivity.this.session.getUser();
                                            String activity_count = user.getActivity_count();
                                            int activityCount = 0;
                                            try {
                                                activityCount = Integer.valueOf(activity_count + "");
                                            } catch (Exception ec) {
                                                activityCount = 0;
                                            }
                                            if (activityCount > 0) {
                                                activityCount = 0;
                                                user.setActivity_count(activityCount + "");
                                                CheckInActivity.this.session.setUser(user);
                                                if (activityCount >= 1) {
                                                    HomeLoggedInActivity.homeLoggedBinding.count.setText("" + activityCount);
                                                } else {
                                                    HomeLoggedInActivity.homeLoggedBinding.count.setVisibility(View.GONE);
                                                }
                                                try {
                                                    ShortcutBadger.applyCount(CheckInActivity.this.context, activityCount);
                                                } catch (Exception bc) {
                                                    bc.printStackTrace();
                                                }
                                            } else {
                                                HomeLoggedInActivity.homeLoggedBinding.count.setVisibility(View.GONE);
                                                try {
                                                    ShortcutBadger.removeCount(CheckInActivity.this.context);
                                                } catch (Exception bc) {
                                                    bc.printStackTrace();
                                                }
                                            }

                                            activities.set(i, activity);
                                            try {
                                                adapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                            }
                                        }
                                    } else {
                                        // Marks a single item. The stored count drops by one. For
                                        // example, 3 becomes 2 and both the home count and the
                                        // badge show 2. A count of 1 becomes 0, which hides the
                                        // home count view and applies a badge count of 0. A count
                                        // of 0, or one that fails to parse, hides the view and
                                        // removes the badge.
                                        CheckInActivityDTO activity = activities.get(position);
                                        activity.setRead_status("1");
                                        UserDTO user = CheckInActivity.this.session.getUser();
                                        String activity_count = user.getActivity_count();
                                        int activityCount = 0;
                                        try {
                                            // Appending an empty string turns a null count into
                                            // the text "null", which fails to parse and falls back
                                            // to 0.
                                            activityCount = Integer.valueOf(activity_count + "");
                                        } catch (Exception ec) {
                                            activityCount = 0;
                                        }
                                        if (activityCount > 0) {
                                            activityCount = activityCount - 1;
                                            user.setActivity_count(activityCount + "");
                                            CheckInActivity.this.session.setUser(user);
                                            if (activityCount >= 1) {
                                                HomeLoggedInActivity.homeLoggedBinding.count.setText("" + activityCount);
                                            } else {
                                                HomeLoggedInActivity.homeLoggedBinding.count.setVisibility(View.GONE);
                                            }
                                            try {
                                                ShortcutBadger.applyCount(CheckInActivity.this.context, activityCount);
                                            } catch (Exception bc) {
                                                bc.printStackTrace();
                                            }
                                        } else {
                                            HomeLoggedInActivity.homeLoggedBinding.count.setVisibility(View.GONE);
                                            try {
                                                ShortcutBadger.removeCount(CheckInActivity.this.context);
                                            } catch (Exception bc) {
                                                bc.printStackTrace();
                                            }
                                        }

                                        // Writes back the same object that was changed above, then
                                        // refreshes the whole list.
                                        activities.set(position, activity);
                                        try {
                                            adapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                        }
                                    }
                                    // On success the server message is shown after the local state
                                    // is updated, for both single and mark-all requests.
                                    utilities.dialogOK(CheckInActivity.this.context, "", result.optString("message"),
                                            getString(R.string.ok), false);
                                } else {
                                    // A non-success code shows the server message and changes no
                                    // local state.
                                    utilities.dialogOK(CheckInActivity.this.context, "", result.optString("message"),
                                            getString(R.string.ok), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i(this.getClass().getName(), error + "  " + error.toString());
                            error.printStackTrace();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            if (!isFinishing()) {
                                utilities.dialogOK(CheckInActivity.this.context, "",
                                        CheckInActivity.this.context.getString(R.string.network_error),
                                        getString(R.string.ok), false);
                            }
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    // Builds the request body. For mark-all, activity_id is omitted and only the
                    // build number is sent.
                    Map<String, String> params = new HashMap<>();
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    try {
                        jsonObject.put("build_number_app", utilities.getAppBuildNumber() +
                                "A");

                        // With the "-1" id used for mark-all, no activity_id field is added.
                        if (!activity_id.equals("-1"))
                            jsonObject.put("activity_id", activity_id + "");
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                    String data = cipherUtil.encryptAES(jsonObject.toString());
                    // The outer session field is used here, not the shadowing local, so the key
                    // comes from this activity's session.
                    cipherUtil.setPublic(CheckInActivity.this.session.getPliKy());
                    byte[] key_encrypt = null;
                    try {
                        key_encrypt = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" +
                                cipherUtil.getIV() + ":" + cipherUtil.getTag());
                    } catch (NoSuchAlgorithmException | NoSuchPaddingException |
                            IllegalBlockSizeException | BadPaddingException e) {
                        e.printStackTrace();
                    }
                    String key = Base64.encodeToString(key_encrypt, Base64.DEFAULT);
                    params.put("key", key);
                    params.put("data", data);
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    // Uses the activity's session token, read when Volley builds the request.
                    headers.put("Authorization", "Bearer " + CheckInActivity.this.session.getToken());

                    return headers;
                }

                @Override
                protected Map<String, DataPart> getByteData() {
                    Map<String, DataPart> params = new HashMap<>();
                    return params;
                }
            };

            // A single attempt with no automatic retries, the same policy as getList.
            volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 0));
            VolleySingleton.getInstance(this.context).addToRequestQueue(volleyMultipartRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default back behavior, which finishes this activity.
        super.onBackPressed();
    }
}
