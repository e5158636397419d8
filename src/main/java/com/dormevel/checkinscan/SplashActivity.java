package com.dormevel.checkinscan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.UrlDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.OnTaskCompleted;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher. Runs the two-step /startconnection handshake as HomeActivity does and stores what it
 * returns; then a permanent expiry stops at the update dialog, a plain expiry offers the update and
 * goes on, -500 shows the maintenance dialog. It goes on to the first-launch tutorial or to
 * HomeActivity; without network or when the handshake fails, HomeActivity opens in offline mode
 * and runs the handshake again on the next tap.
 */
public class SplashActivity extends AppCompatActivity implements AppConstants {

    /**
     * Sign-ins of non-agents that opened the logged-in home in this process.
     */
    public static int count = 0;

    Context context;
    AppSession session;
    Utilities utilities;
    CipherUtil cipherUtil;
    /**
     * Set while the optional update dialog is up; the screen goes on once it has focus again.
     */
    boolean updateOffered = false;

    /**
     * Step one: stores the server public key (session and SQLite "PUBLIC"), then runs step two.
     */
    OnTaskCompleted initConnectionCallback = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String response) {
            try {
                JSONObject js = new JSONObject(response);
                if (js.getInt("code") >= 0) {
                    String publicKey = js.getJSONObject("data").getString("public_key");
                    session.setPliKy(publicKey);
                    SqlHelper dbHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
                    dbHelper.insertExtraInfo("PUBLIC", publicKey);
                    dbHelper.close();
                    startConnection();
                } else if (js.getInt("code") == -500) {
                    utilities.showDialogMaintenance(context, js.getString("message"));
                } else {
                    goOffline();
                }
            } catch (Exception e) {
                // A null response (no server) lands here too.
                e.printStackTrace();
                goOffline();
            }
        }
    };

    /**
     * Step two: stores URLs, expiry flags, licence value, express-consent flag, the demo city
     * trees and the login state, then goes on.
     */
    OnTaskCompleted startConnectionCallback = new OnTaskCompleted() {
        @Override
        public void onTaskCompleted(String response) {
            try {
                JSONObject js = new JSONObject(response);
                if (js.getInt("code") == -500) {
                    utilities.showDialogMaintenance(context, js.getString("message"));
                    return;
                } else if (js.getInt("code") < 0) {
                    goOffline();
                    return;
                }
                JSONObject jDat = new JSONObject(cipherUtil.decryptAES(js.getString("data")));
                session.setUrls(new Gson().fromJson(jDat.toString(), UrlDTO.class));
                session.setExpirePermanent(Utilities.stringToBool(jDat.getString("is_app_expire_permanent")));
                session.setExpire(Utilities.stringToBool(jDat.getString("is_app_expire")));
                session.setSausage(jDat.getString("thegoodsausage"));
                if (jDat.has("show_express_consent"))
                    session.setShowExpressConsent(jDat.getString("show_express_consent"));
                storeCities(session, jDat.optJSONArray("demo_property"), false, true);
                storeCities(session, jDat.optJSONArray("spanish_demo_property"), true, true);
                // As the service's handshake does: no access token but a refresh token counts as
                // logged out, otherwise the stored expiry decides.
                session.setLogin(!(Utilities.isStringNullOrBlank(session.getToken()) && !session.getRefresh().equals(""))
                        && Utilities.validOauth(session.getExpiresIn()));
            } catch (Exception e) {
                e.printStackTrace();
                goOffline();
                return;
            }
            goOn();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new AppSession(this);
        utilities = Utilities.getInstance(this);
        if (Utilities.isNetworkAvailable(this))
            initConnection();
        else
            goOffline();
    }

    private void initConnection() {
        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        HashMap<String, String> hash = new HashMap<>();
        hash.put("name", "so");
        hash.put("value", "android");
        maps.add(hash);
        YourAsyncTask task = new YourAsyncTask(context, initConnectionCallback, maps, "", "1");
        task.execute(session.getBaseUrl() + "/startconnection");
    }

    private void startConnection() throws JSONException {
        // The reply is decrypted with this same instance.
        cipherUtil = new CipherUtil();
        JSONObject js = new JSONObject();
        js.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
        YourAsyncTask task = new YourAsyncTask(context, startConnectionCallback,
                HomeLoggedInActivity.encrypt(cipherUtil, session, js), "", "2");
        task.execute(session.getBaseUrl() + "/startconnection?language=" + session.getAppLanguage());
    }

    /**
     * Indexes a city tree as HomeActivity does (city name to index, property name to {city,
     * property}, room number to {property, room}) and stores it under the demo keys, or, for the
     * user's own properties, under the plain ones.
     */
    static void storeCities(AppSession session, JSONArray array, boolean spanish, boolean demo) {
        if (array == null)
            return;
        if (array.length() == 0) { // no tree: a null map hides the pickers
            if (spanish)
                session.setCityMapSp(null, demo);
            else
                session.setCityMap(null, demo);
            return;
        }
        List<CityDTO> cities = new Gson().fromJson(array.toString(), new TypeToken<ArrayList<CityDTO>>() {
        }.getType());
        HashMap<String, Integer> cityMap = new HashMap<>();
        for (int i = 0; i < cities.size(); i++) {
            cityMap.put(cities.get(i).getName(), i);
            List<PropertyDTO> properties = cities.get(i).getPropertyList();
            if (properties == null || properties.isEmpty())
                continue;
            HashMap<String, Integer[]> propMap = new HashMap<>();
            for (int j = 0; j < properties.size(); j++) {
                propMap.put(properties.get(j).getName(), new Integer[]{i, j});
                List<PropertyDTO.Room> rooms = properties.get(j).getRoomList();
                if (rooms == null || rooms.isEmpty())
                    continue;
                HashMap<String, Integer[]> roomsMap = new HashMap<>();
                for (int k = 0; k < rooms.size(); k++)
                    roomsMap.put(rooms.get(k).getNumber(), new Integer[]{j, k});
                properties.get(j).setRoomMap(roomsMap);
            }
            cities.get(i).setPropertyMap(propMap);
        }
        if (spanish) {
            session.setCityMapSp(cityMap, demo);
            session.setCityListSp(cities, demo);
        } else {
            session.setCityMap(cityMap, demo);
            session.setCityList(cities, demo);
        }
    }

    /**
     * A permanent expiry leaves only the update dialog (either button closes the app); a plain
     * expiry offers the update and goes on when the dialog is closed.
     */
    private void goOn() {
        if (session.isExpirePermanent()) {
            utilities.dialogUpdate(context, getString(R.string.version_expired_popup_title), getString(R.string.version_expired_message),
                    getString(R.string.cancel), getString(R.string.update), true);
        } else if (session.isExpire()) {
            utilities.dialogUpdate(context, getString(R.string.version_expired_popup_title), getString(R.string.version_expired_message),
                    getString(R.string.cancel), getString(R.string.update), false);
            updateOffered = true;
        } else {
            next();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && updateOffered) {
            updateOffered = false;
            next();
        }
    }

    private void next() {
        if (isFinishing())
            return;
        Class<?> target = session.getFirstLaunch() ? TutorialPostSplashActivity.class : HomeActivity.class;
        // A session that is still valid goes on where sign-in leads.
        if (!session.getFirstLaunch() && session.isLogin() && session.getUser() != null)
            target = session.getUser().getUserType().equalsIgnoreCase("Agent") ? ClientListActivity.class : HomeLoggedInActivity.class;
        startActivity(new Intent(this, target));
        finish();
    }

    private void goOffline() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("offlineMode", true);
        startActivity(intent);
        finish();
    }
}
