/*
 * Home screen with two entry points, guest and landlord, each leading to a QR scanning screen or a
 * sign-in screen once camera and storage permissions are in place. When started with the
 * offlineMode extra, the first tap runs a two-step handshake before anything else. initConnection
 * posts the platform name and receives a public key. startConnection then sends an AES-encrypted
 * payload, with the AES key material RSA-wrapped under that key. startConnectionCallback decrypts
 * the reply, stores URLs, flags and indexed demo data in the session, and replays the tap. The
 * screen's language is applied through the session and re-checked on every resume.
 */
package com.dormevel.checkinscan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.HomeBinding;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.UrlDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.instabug.bug.BugReporting;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.OnTaskCompleted;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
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
 * Listens for clicks on four views, the guest and landlord layouts and their icons; each pair goes
 * through one branch of onClick.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener,AppConstants {


    /**
     * Last language pair applied by onResume. currentMultiLanguage starts empty, so the first
     * onResume re-applies the session language even though onCreate has already applied one.
     */
    String currentLanguage = "";
    String currentMultiLanguage = "";


    /**
     * Static, so it always refers to the binding of the most recently created instance; every view
     * access in this class goes through it.
     */
    public static HomeBinding binder;
    Context context;

    /**
     * Read from the intent extra of the same name. While true, a tap starts the handshake instead
     * of navigating. Only a successful startConnectionCallback sets it back to false, so after any
     * failure the next tap retries the handshake.
     */
    boolean offlineMode = false;
    AppSession session;

    /**
     * Maps each language display name to the code utilities.getLanguageCode returns for it;
     * rebuilt on every onCreate.
     */
    HashMap<String, String> availableLanguages;

    /**
     * Working variables for the demo parsing loops: the city lists hold the whole parsed array,
     * and the property lists end up holding the last city's properties.
     */
    List<PropertyDTO> propertyList = null;
    List<PropertyDTO> spanishPropertyList = null;
    List<CityDTO> cityList = null;
    List<CityDTO> spanishCityList = null;

    /**
     * Results of the last permission check in onClick. The storage value is forced to
     * PERMISSION_GRANTED from API 33, matching the rule in onRequestPermissionsResult.
     */
    int storagePermission;
    int cameraPermission;

    Utilities utilities;


    /**
     * Shared by the handshake: opened in initConnection, left open across the switch to
     * startConnection, and dismissed by whichever callback ends the flow.
     */
    ProgressDialog progressDialog = null;

    /**
     * Names the screen to open once permissions are granted: onClick sets "SCANQR" for guests and
     * "LOGIN" for landlords. In onRequestPermissionsResult, any value other than "SIGNUP" or
     * "SCANQR" falls through to SignInActivity.
     */
    private String permiss = "";

    /**
     * startConnectionCallback decrypts with the same instance that encrypted the request and
     * supplied the key, IV and tag sent with it, so it must not be replaced between the two.
     */
    CipherUtil cipherUtil = new CipherUtil();

    /**
     * Used by both permission requests; onRequestPermissionsResult handles only this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * First handshake step. A reply with code 0 or above stores data.public_key in the session and
     * in the local database, then chains to startConnection. Code -500 shows the server's
     * maintenance message, other negative codes are only logged, and a null response shows the
     * short maintenance text. Parsing errors are caught and logged.
     */
    OnTaskCompleted initConnectionCallback = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String response) {

            Log.e("ASDASDASD", "-" + response);

            try {
                if (response != null) {
                    JSONObject js = new JSONObject(response);

                    // getInt throws if "code" is missing or not numeric; the catch below handles
                    // that and the dialog is still dismissed.
                    if (js.getInt("code") >= 0) {

                        // Opened with version 5 and closed straight after the single insert, under
                        // the key "PUBLIC".
                        SqlHelper dbHelper = new SqlHelper(HomeActivity.this, "db_check_in_scan", null, 5);

                        String publicKey = js.getJSONObject("data").getString("public_key");

                        session.setPliKy(publicKey);
                        dbHelper.insertExtraInfo("PUBLIC", publicKey);

                        dbHelper.close();

                        // The progress dialog opened by initConnection stays open until
                        // startConnectionCallback; every other outcome dismisses it below.
                        startConnection();
                        return;

                    } else if (js.getInt("code") == -500) {
                        utilities.showDialogMaintenance(context, js.getString("message"));
                    } else {
                        Log.e("ServErro InitConnection", js.getString("message"));

                    }
                } else {
                    utilities.showDialogMaintenance(context, getResources().getString(R.string.maintenance_short));


                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Except InitConnection", e.getMessage());
            }
            // Reached by every outcome except the success return above, so the loader never
            // outlives a failed first step.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    };

    /**
     * Shows a non-cancelable, transparent loader, then posts one form field, so=android, to the
     * base URL plus /startconnection. The task's own progress bar is switched off because this
     * dialog takes its place.
     */
    private void initConnection() {
        progressDialog = ProgressDialog.show(this, null, null);
        progressDialog.setContentView(R.layout.progress_loader);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        String URL = session.getBaseUrl() + "/startconnection";

        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        HashMap<String, String> hash = new HashMap<>();
        hash.put("name", "so");
        hash.put("value", "android");
        maps.add(hash);

        YourAsyncTask task = new YourAsyncTask(context, initConnectionCallback, maps, "", "1");
        task.setShouldShowProgressBar(false);
        Log.e("UrlSplash:", URL);
        task.execute(URL);
    }
    /**
     * Asks for camera, accounts, network state and storage in one system prompt under
     * PERMISSION_REQUEST_CODE. It then re-enables the four entry views that onClick disabled
     * before checking, which would otherwise stay disabled until the next onResume.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(HomeActivity.this,
                new String[]{Manifest.permission.CAMERA,Manifest.permission.GET_ACCOUNTS,Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
        binder.linearGuest.setEnabled(true);
        binder.linearLandlord.setEnabled(true);
        binder.ivGuest.setEnabled(true);
        binder.ivLandlord.setEnabled(true);

    }
    /**
     * Second handshake step. It builds {"build_number_app": build number + "A"} (a build number of
     * 57 gives "57A"), encrypts it with AES, and RSA-encrypts the key material. Both results are
     * posted as the form fields "data" and "key" to /startconnection, with the session language as
     * a query parameter.
     */
    private void startConnection() {
        cipherUtil = new CipherUtil();

        JSONObject js = new JSONObject();
        try {
            js.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is AES-encrypted; the AES key, IV and tag are sent RSA-encrypted with the server's public key
        String dat = cipherUtil.encryptAES(js.toString());

        // Must come before RSAEncrypt; the key is the one initConnectionCallback stored through
        // setPliKy.
        cipherUtil.setPublic(session.getPliKy());

        byte[] dataKeys = null;
        try {
            // The RSA plaintext is the three values joined by colons in the order key, IV, tag.
            dataKeys = cipherUtil.RSAEncrypt(cipherUtil.getKey() + ":" + cipherUtil.getIV()+":"+cipherUtil.getTag());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        // Base64.DEFAULT wraps the output with line breaks, and the text is sent with those breaks
        // in place.
        String encodedKey = Base64.encodeToString(dataKeys, Base64.DEFAULT);

        // The language comes from the session, which setDefaultLanguage or the click branches set
        // before this runs.
        String URL = session.getBaseUrl() + "/startconnection?language="+session.getAppLanguage();

        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        HashMap<String, String> hash = new HashMap<>();
        HashMap<String, String> hash2 = new HashMap<>();
        hash.put("name", "data");
        hash.put("value", dat);

        hash2.put("name", "key");
        hash2.put("value", encodedKey);
        maps.add(hash);
        maps.add(hash2);

        YourAsyncTask task = new YourAsyncTask(context, startConnectionCallback, maps, "", "2");
        task.setShouldShowProgressBar(false);
        task.execute(URL);
    }

    /**
     * Dismisses the loader first, so every outcome leaves it closed. On code 0 or above it
     * decrypts the "data" field and maps the whole object onto UrlDTO. It also stores the expiry
     * flags through Utilities.stringToBool, the "thegoodsausage" value and the optional
     * express-consent value. A negative code or null response does nothing further, so offlineMode
     * stays true.
     */
    OnTaskCompleted startConnectionCallback = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String response) {

            try {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();


                if (response != null) {
                    JSONObject js = new JSONObject(response);

                    if (js.getInt("code") >= 0) {
                        // Decryption relies on the cipherUtil instance startConnection used.
                        String decryptedData = cipherUtil.decryptAES(js.getString("data"));
                        JSONObject jDat = new JSONObject(decryptedData);

                        UrlDTO urlDTO = new Gson().fromJson((jDat.toString()), UrlDTO.class);
                        session.setUrls(urlDTO);

                        // optJSONArray returns null when the key is missing or not an array, which
                        // skips the whole demo block. The getString calls below throw on a missing
                        // key; the catch then logs it and the tap is not replayed.
                        JSONArray jRoomArray = jDat.optJSONArray("demo_property");
                        session.setExpirePermanent(Utilities.stringToBool(jDat.getString("is_app_expire_permanent")));
                        session.setExpire(Utilities.stringToBool(jDat.getString("is_app_expire")));
                        session.setSausage(jDat.getString("thegoodsausage"));
                        if(jDat.has("show_express_consent"))
                            session.setShowExpressConsent(jDat.getString("show_express_consent"));

                        // Builds three index levels. cityMap maps a city name to its index. Each
                        // city's propMap maps a property name to {city index, property index}, and
                        // each property's roomsMap maps a room number to {property index, room
                        // index}. For example, the third room "12" of the first property of the
                        // second city gives propMap entry {1,0} and roomsMap entry "12" → {0,2}. A
                        // repeated name keeps the later index. Cities without properties and
                        // properties without rooms get no map.
                        if (jRoomArray != null && jRoomArray.length() > 0) {
                            Type type = new TypeToken<ArrayList<CityDTO>>() {
                            }.getType();
                            Gson gson = new Gson();
                            cityList = gson.fromJson(jRoomArray.toString(), type);
                            if (cityList != null && cityList.size() > 0) {
                                HashMap<String, Integer> cityMap = new HashMap<>();
                                for (int i = 0; i < cityList.size(); i++) {
                                    cityMap.put(cityList.get(i).getName(), i);
                                    propertyList = cityList.get(i).getPropertyList();
                                    if (propertyList != null && propertyList.size() > 0) {
                                        HashMap<String, Integer[]> propMap = new HashMap<>();
                                        for (int j = 0; j < propertyList.size(); ++j) {
                                            propMap.put(propertyList.get(j).getName(), new Integer[]{i, j});
                                            List<PropertyDTO.Room> rooms = propertyList.get(j).getRoomList();
                                            if (rooms != null && rooms.size() > 0) {
                                                HashMap<String, Integer[]> roomsMap = new HashMap<>();
                                                for (int k = 0; k < rooms.size(); ++k) {
                                                    roomsMap.put(rooms.get(k).getNumber(), new Integer[]{j, k});
                                                }
                                                propertyList.get(j).setRoomMap(roomsMap);
                                            }
                                        }
                                        cityList.get(i).setPropertyMap(propMap);
                                    }
                                }
                                // The maps set on each city and property above travel inside the
                                // stored list.
                                session.setCityMap(cityMap, true);
                                session.setCityList(cityList, true);
                            }
                        }
                        //SP
                        JSONArray jRoomSpArray = jDat.optJSONArray("spanish_demo_property");
                        // The same indexing as the block above, applied to the Spanish demo array
                        // and stored through the Sp setters; the two sets are independent.
                        if (jRoomSpArray != null && jRoomSpArray.length() > 0) {
                            Type type = new TypeToken<ArrayList<CityDTO>>() {
                            }.getType();
                            Gson gson = new Gson();
                            spanishCityList = gson.fromJson(jRoomSpArray.toString(), type);
                            if (spanishCityList != null && spanishCityList.size() > 0) {
                                HashMap<String, Integer> cityMap = new HashMap<>();
                                for (int i = 0; i < spanishCityList.size(); i++) {
                                    cityMap.put(spanishCityList.get(i).getName(), i);
                                    spanishPropertyList = spanishCityList.get(i).getPropertyList();
                                    if (spanishPropertyList != null && spanishPropertyList.size() > 0) {
                                        HashMap<String, Integer[]> propMap = new HashMap<>();
                                        for (int j = 0; j < spanishPropertyList.size(); ++j) {
                                            propMap.put(spanishPropertyList.get(j).getName(), new Integer[]{i, j});
                                            List<PropertyDTO.Room> rooms = spanishPropertyList.get(j).getRoomList();
                                            if (rooms != null && rooms.size() > 0) {
                                                HashMap<String, Integer[]> roomsMap = new HashMap<>();
                                                for (int k = 0; k < rooms.size(); ++k) {
                                                    roomsMap.put(rooms.get(k).getNumber(), new Integer[]{j, k});
                                                }
                                                spanishPropertyList.get(j).setRoomMap(roomsMap);
                                            }
                                        }
                                        spanishCityList.get(i).setPropertyMap(propMap);
                                    }
                                }
                                session.setCityMapSp(cityMap, true);
                                session.setCityListSp(spanishCityList, true);
                            }
                        }
                        //END SP

                        offlineMode = false;
                        // Replays the tap saved in clickedView. With offlineMode now false,
                        // onClick takes the online branch and continues to permissions and
                        // navigation.
                        onClick(clickedView);
                    }
                }
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                e.printStackTrace();
                Log.e("Error InitConnection", e.getMessage());
            }
        }
    };

    /**
     * lang goes to the session app language and locale to the multi-language value, and locale
     * builds the Locale applied to the default and the resource configuration.
     * onConfigurationChanged is called directly so the two labels reload under the new locale.
     */
    public void changeAppLanguage(String lang, String locale) {
        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        session.setAppLanguage(lang);
        session.setAppMultiLanguage(locale);
        res.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);
    }


    /**
     * The view tapped while offlineMode was true, kept for startConnectionCallback to replay; it
     * is not cleared afterwards.
     */
    View clickedView;

    /**
     * Both branches follow the same flow: an enabled guard, a network check, the handshake when
     * offline, then a permission check before navigation.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        int android_version = Build.VERSION.SDK_INT;
        switch (v.getId()) {
            case R.id.linearGuest:
            case R.id.ivGuest:
                // Both views of the pair must be enabled. The online branch disables them at once,
                // so a second quick tap is ignored until onResume or requestPermission re-enables
                // them.
                if (binder.linearGuest.isEnabled() && binder.ivGuest.isEnabled()) {
                    if (Utilities.isNetworkAvailable(this)) {

                        if (offlineMode) {
                            clickedView = v;
                            initConnection();
                        } else {
                            binder.linearGuest.setEnabled(false);
                            binder.ivGuest.setEnabled(false);

                            // Guests get the guest locale in both session language fields before
                            // the next screen opens.
                            String ln = Utilities.getLocaleAvailableGuest();
                            session.setAppLanguage(ln);
                            session.setAppMultiLanguage(ln);
                            // Below API 23, permissions are granted at install time, so the next
                            // screen opens without a runtime check.
                            if (android_version >= Build.VERSION_CODES.M) {
                                permiss = "SCANQR";
                                storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_GRANTED
                                        : ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

                                Log.e("LOGPERMISS",permiss+"-");
                                if (storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                                    Intent mainIntent = new Intent(this, ScanQRActivity.class);
                                    startActivity(mainIntent);
                                } else
                                    requestPermission();
                            } else {
                                Intent mainIntent = new Intent(this, ScanQRActivity.class);
                                startActivity(mainIntent);

                            }
                        }
                    } else
                        utilities.dialogOK(this, "", getResources().getString(R.string.network_error), getString(R.string.ok), false);

                }
                break;
            case R.id.linearLandlord:
            case R.id.ivLandlord:
                if (binder.linearLandlord.isEnabled() && binder.ivLandlord.isEnabled()) {
                    if (Utilities.isNetworkAvailable(this))
                    {

                        if (offlineMode){
                            clickedView = v;
                            initConnection();
                        }else
                        {
                            binder.ivLandlord.setEnabled(false);
                            binder.linearLandlord.setEnabled(false);
                            // Only the app language changes here, and the default Locale is set to
                            // the landlord code without updating the resource configuration.
                            session.setAppLanguage(Utilities.getLocaleAvailableLandlord());

                            Locale locale = new Locale(Utilities.getLocaleAvailableLandlord());
                            Locale.setDefault(locale);
                            if (android_version >= Build.VERSION_CODES.M) {
                                permiss = "LOGIN";
                                storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_GRANTED
                                        : ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);


                                Log.e("LOGPERMISSLog", permiss + "-");

                                // The inverse of the guest condition with the same result: either
                                // permission missing leads to the request.
                                if (storagePermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED)
                                    requestPermission();
                                else {
                                    Intent mainIntent = new Intent(this, SignInActivity.class);
                                    startActivity(mainIntent);
                                }
                            } else {
                                Log.e("LOGPERMISSLog2", permiss + "-");
                                Intent mainIntent = new Intent(this, SignInActivity.class);
                                startActivity(mainIntent);
                            }
                        }
                    } else
                        utilities.dialogOK(this, "", getResources().getString(R.string.network_error), getString(R.string.ok), false);
                }
                break;
        }
    }

    /**
     * Reloads the guest and landlord labels from resources after changeAppLanguage updates the
     * configuration. It reads binder and context, so it must not run before onCreate sets both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.e("onConfigurationChanged","onConfigurationChanged");
        binder.tvGuest.invalidate();
        binder.linearGuest.invalidate();
        binder.linearLandlord.invalidate();
        binder.ivGuest.invalidate();
        binder.ivLandlord.invalidate();
        binder.tvGuest.setText(context.getResources().getString(R.string.holiday_guest));
        binder.tvLandlord.setText(context.getResources().getString(R.string.owner));
    }

    /**
     * The order matters. session is used by nearly everything that follows. utilities must exist
     * before setAvailableLanguages. binder must be set before setDefaultLanguage, whose
     * changeAppLanguage calls onConfigurationChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new AppSession(this);
        // Shake and screenshot open the bug report only when the session flag allows it; otherwise
        // no gesture does.
        if(session.isInstabugScreenshotEnabled())
            BugReporting.setInvocationEvents(InstabugInvocationEvent.SHAKE,InstabugInvocationEvent.SCREENSHOT);
        else
            BugReporting.setInvocationEvents(InstabugInvocationEvent.NONE);


        utilities = Utilities.getInstance(this);
        context = this;

        Log.e("TESTRESET","ONCREATE");
        permiss = "";
        // Defaults to false when the extra is absent, so the screen starts online.
        offlineMode = getIntent().getBooleanExtra("offlineMode", false);
        setAvailableLanguages();
        session.setJustLogOut(false);

        currentLanguage = session.getAppLanguage();
        Log.e("lang_oncreate", currentLanguage + "-");
        binder = DataBindingUtil.setContentView(this, R.layout.home);
        binder.linearGuest.setOnClickListener(this);
        binder.linearLandlord.setOnClickListener(this);
        binder.ivLandlord.setOnClickListener(this);
        binder.ivGuest.setOnClickListener(this);

        // Shows the badge's default image for the first compared base URL, swaps in the prelive
        // image for the second, and hides the badge for any other. The check is repeated in
        // onResume so the badge follows the session's current base URL.
        if (session.getBaseUrl().equals("https://dev.hostapp.example/api/v3")) {
            binder.ivLogoDev.setVisibility(View.VISIBLE);
        } else if (session.getBaseUrl().equals("https://pre.hostapp.example/api/v3")){
            binder.ivLogoDev.setVisibility(View.VISIBLE);
            binder.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        }
        else {
            binder.ivLogoDev.setVisibility(View.GONE);
        }

        setDefaultLanguage();
    }

    /**
     * An empty grantResults array does nothing. A denial asks again right away, this time without
     * GET_ACCOUNTS, unless camera or storage can no longer be asked for. From API 33 the system
     * grants no storage write, so a storage denial there does not count.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // For example, with camera denied while its rationale can still be shown and storage
        // granted, allPerms becomes false and canAskAgain stays true, so the shorter request is
        // sent again.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0){
                    Log.e("LOGPERMISSARR",grantResults.length+"-");
                    boolean allPerms = true, canAskAgain = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                            allPerms = false;
                            // A GET_ACCOUNTS denial never stops the re-ask. For the others,
                            // shouldShowRequestPermissionRationale returns false once the user has
                            // chosen not to be asked again, which ends the loop.
                            canAskAgain &= permissions[i].equals(Manifest.permission.GET_ACCOUNTS)
                                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        }
                    }
                    // Routes by permiss, so the screen that prompted the request opens once
                    // everything needed is granted.
                    if (allPerms) {
                        Log.e("LOGPERMISS",permiss+"-");
                        if (permiss.equals("SIGNUP")) {
                            Intent intent = new Intent(this, SignUpActivity.class);
                            intent.putExtra("hasInviteCode", true);
                            startActivity(intent);

                        } else if (permiss.equals("SCANQR")) {
                            Intent mainIntent = new Intent(this, ScanQRActivity.class);
                            startActivity(mainIntent);
                        } else {
                            Intent intent = new Intent(this, SignInActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && canAskAgain) {

                            // The repeat request leaves out GET_ACCOUNTS; its result comes back to
                            // this method under the same code.
                            requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSION_REQUEST_CODE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Records this activity as current with the app object, re-enables the four entry views
     * disabled by onClick, re-applies the language if it changed, and refreshes the environment
     * badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckInScanApp.getInstance(context).setCurrentActivity(getClass().getName());

        Log.e("Lang0", currentLanguage + "-");
        binder.linearGuest.setEnabled(true);
        binder.linearLandlord.setEnabled(true);
        binder.ivGuest.setEnabled(true);
        binder.ivLandlord.setEnabled(true);

        // The comparison ignores case, so values that differ only in case do not trigger a locale
        // change.
        if (!currentMultiLanguage.equalsIgnoreCase(session.getAppMultiLanguage())) {
            Log.e("Lang1", currentLanguage + "-");
            currentLanguage = session.getAppLanguage();
            currentMultiLanguage = session.getAppMultiLanguage();
            Log.e("Lang2", currentLanguage + "-");
            changeAppLanguage(currentLanguage, currentMultiLanguage);
        }
        if (session.getBaseUrl().equals("https://dev.hostapp.example/api/v3")) {
            binder.ivLogoDev.setVisibility(View.VISIBLE);
        } else if (session.getBaseUrl().equals("https://pre.hostapp.example/api/v3")) {
            binder.ivLogoDev.setVisibility(View.VISIBLE);
            binder.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        }
        else {
            binder.ivLogoDev.setVisibility(View.GONE);
        }

        Log.e("TESTRESET","ONRESUME");
    }

    /**
     * Seven entries keyed by display name; each value is whatever code utilities returns for that
     * name.
     */
    public void setAvailableLanguages()
    {
        availableLanguages = new HashMap<>();
        availableLanguages.put("Español", utilities.getLanguageCode("Español"));
        availableLanguages.put("Català", utilities.getLanguageCode("Català"));
        availableLanguages.put("English", utilities.getLanguageCode("English"));
        availableLanguages.put("Français", utilities.getLanguageCode("Français"));
        availableLanguages.put("Italiano", utilities.getLanguageCode("Italiano"));
        availableLanguages.put("Dutch", utilities.getLanguageCode("Dutch"));
        availableLanguages.put("Português", utilities.getLanguageCode("Português"));
    }

    /**
     * Writes the guest locale into both session fields and then applies it; changeAppLanguage
     * writes the same two fields again.
     */
    public void setDefaultLanguage()
    {
        String default_language = Utilities.getLocaleAvailableGuest();

        Log.e("disp_lang:-",default_language);

        session.setAppLanguage(default_language);
        session.setAppMultiLanguage(default_language);

        changeAppLanguage(default_language, default_language);

    }
    /**
     * A full-screen, transparent confirmation dialog. Yes calls finishAffinity, which finishes
     * this activity and those below it in the task with the same affinity. No, the close icon,
     * back and an outside touch only dismiss it.
     */
    public void showDialogExit() {
        final Dialog dialog = new Dialog(this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_check_in);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final carbon.widget.LinearLayout linearYes = (carbon.widget.LinearLayout) dialog.findViewById(R.id.linearYes);
        final carbon.widget.LinearLayout linearNo = (carbon.widget.LinearLayout) dialog.findViewById(R.id.linearNo);
        final LinearLayout linearFooter = dialog.findViewById(R.id.linearFooter);
        final TextViewBold tvTitle = dialog.findViewById(R.id.tvTitle);
        final TextView tvMessage = (TextViewRegular) dialog.findViewById(R.id.tvMessage);
        final ImageView ivClose = dialog.findViewById(R.id.ivClose);

        tvTitle.setTextColor(getResources().getColor(R.color.blue));
        tvTitle.setText(getResources().getString(R.string.exit_title));
        tvMessage.setText(getResources().getString(R.string.exit_confirmation));
        tvTitle.setTextAppearance(this, R.style.textSizeMedium);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);


        linearYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finishAffinity();
            }
        });
        linearNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * super is not called, so back never leaves this screen directly; it only opens the exit
     * dialog.
     */
    @Override
    public void onBackPressed() {
        showDialogExit();
    }

}
