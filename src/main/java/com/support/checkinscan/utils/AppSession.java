/*
 * Keeps the app's session state in one private SharedPreferences file so that it survives
 * restarts. Plain settings are read and written through matching get/set pairs, and each read
 * returns a fixed default when its key is absent. Composite objects (user, property, URLs,
 * clients, city lists and maps, the guest list and a calendar) are stored as Gson JSON strings and
 * rebuilt with TypeToken types. Most setters open a fresh editor and apply asynchronously, but
 * some write through whatever editor the shared field already holds. logout() resets credentials,
 * flags and the non-demo city caches through these same setters and also signs the user out of
 * Intercom.
 */
package com.support.checkinscan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.ClientDTO;
import com.dormevel.checkinscan.dto.GuestDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.UrlDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.intercom.android.sdk.Intercom;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance opens the same preferences file, so values written through one instance are
 * visible to every other instance built from any Context.
 */
public class AppSession {
    private static final String SESSION_NAME = "com.com.support.theyaal.utils";
    /**
     * Backing store for every key below; all getters read from it directly, so a value written
     * with apply() is visible to getters at once.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Shared editor field; most setters replace it with a fresh edit() before writing, while
     * setClients, setCityList, setCityListSp, setCityMap, setCityMapSp and setGuest write through
     * whatever editor it currently holds.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * Static, in-memory only: shared by every instance, never written to preferences, and back to
     * false whenever the process starts again.
     */
    public static boolean scan_demo = false;


    public AppSession(Context context) {
        // MODE_PRIVATE limits the file to this app's user id, and every key of this class lives in
        // this one named file.
        mSharedPreferences = context.getSharedPreferences(SESSION_NAME, Context.MODE_PRIVATE);
        // An editor is created up front so that the methods that reuse the field without calling
        // edit() have one available even if no other setter has run yet.
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.apply();
    }

    //-----------------------------------------------------------------------------------------------------------------
// Geters and Seters
//-----------------------------------------------------------------------------------------------------------------
    public String getAsociadoId() {
        // Unset reads as the string "0" rather than empty, so callers testing for an empty value
        // will not see the unset case; the same applies to the other "0" defaults below.
        return mSharedPreferences.getString("asociado_id", "0");
    }

    public void setAsociadoID(String asociado_id) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("asociado_id", asociado_id);
        prefsEditor.apply();
    }

    public String getCIFUser() {
        return mSharedPreferences.getString("CIFUser", "0");
    }

    public void setCIFUser(String CIFUser) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("CIFUser", CIFUser);
        prefsEditor.apply();
    }

    public String getSubscriptionUser() {
        return mSharedPreferences.getString("subscriptionUser", "0");
    }

    public void setSubscriptionUser(String subscriptionUser) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("subscriptionUser", subscriptionUser);
        prefsEditor.apply();
    }

    public String getSubscriptionDate() {
        return mSharedPreferences.getString("subscriptionDate", "0");
    }

    public void setSubscriptionDate(String subscriptionDate) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("subscriptionDate", subscriptionDate);
        prefsEditor.apply();
    }

    public String getLogoUser() {
        return mSharedPreferences.getString("LogoUser", "0");
    }

    public void setLogoUser(String LogoUser) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("LogoUser", LogoUser);
        prefsEditor.apply();
    }

    public String getAppLanguage() {
        // When no language has been saved, the fallback is computed on every call by
        // Utilities.getLocaleAvailableLandlord(), so it can follow that method's result until
        // setAppLanguage stores an explicit value.
        return mSharedPreferences.getString("language", Utilities.getLocaleAvailableLandlord());
    }

    public void setAppLanguage(String language) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("language", language);
        prefsEditor.apply();
    }

    public String getAppMultiLanguage() {
        // Separate key from getAppLanguage with its own fallback,
        // Utilities.getLocaleAvailableGuest(), so the two languages are stored and defaulted
        // independently.
        return mSharedPreferences.getString("languageMulti", Utilities.getLocaleAvailableGuest());
    }

    public void setAppMultiLanguage(String language) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("languageMulti", language);
        prefsEditor.apply();
    }

    public int getLanguageIndex() {
        // -1 marks "no index chosen yet", so it is never a valid position.
        return mSharedPreferences.getInt("langIdx", -1);
    }

    public void setLanguageIndex(int index) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putInt("langIdx", index);
        prefsEditor.apply();
    }


    public String getSausage() {
        return mSharedPreferences.getString("thegoodsausage", "");
    }

    public void setSausage(String sausage) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("thegoodsausage", sausage);
        prefsEditor.apply();
    }



    public String getCheckCreatedMode() {
        return mSharedPreferences.getString("checkin_created_mode","");
    }

    public void setCheckCreatedMode(String checkin_mode) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("checkin_created_mode",checkin_mode);
        prefsEditor.apply();
    }



    public String getCheckUpdateMode() {
        return mSharedPreferences.getString("checkin_update_mode","");
    }

    public void setCheckUpdateMode(String checkin_mode) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("checkin_update_mode",checkin_mode);
        prefsEditor.apply();
    }


    public String getCheckStartDate() {
        return mSharedPreferences.getString("checkin_date_start","");
    }

    public void setCheckStartDate(String checkin_start_date) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("checkin_date_start",checkin_start_date);
        prefsEditor.apply();
    }


    public String getCheckEndDate() {
        return mSharedPreferences.getString("checkin_date_end","");
    }

    public void setCheckEndDate(String checkin_end_date) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("checkin_date_end",checkin_end_date);
        prefsEditor.apply();
    }


    public String getCheckInDate() {
        // Dashes are turned into slashes on every read while the stored text keeps its dashes, so
        // "a-b-c" saved here comes back as "a/b/c"; an unset value stays empty.
        return mSharedPreferences.getString("check_in", "").replace("-", "/");
    }

    public void setCheckInDate(String check_in_date) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("check_in",check_in_date);
        prefsEditor.apply();
    }


    public String getCheckOutDate() {
        return mSharedPreferences.getString("check_out", "").replace("-", "/");
    }

    public void setCheckOutDate(String check_out_date) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("check_out",check_out_date);
        prefsEditor.apply();
    }


    public CheckinNumberDTO getCheckin() {
        Type type = new TypeToken<CheckinNumberDTO>() {
        }.getType();
        // With an empty default the string is never null when the key is absent; Gson returns null
        // for empty input, so a missing or cleared check-in number comes back as null.
        String json = mSharedPreferences.getString("checkinNum", "");
        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }


    public void setCheckin(CheckinNumberDTO checkin) {
        prefsEditor = mSharedPreferences.edit();
        // A null argument stores an empty string, which getCheckin then reads back as null.
        if(checkin != null && !checkin.equals("")){
            Gson gson = new Gson();
            String json = gson.toJson(checkin);
            prefsEditor.putString("checkinNum", json);
        }else{
            prefsEditor.putString("checkinNum", "");
        }
        prefsEditor.apply();
    }


    public String getShowExpressConsent() {
        return mSharedPreferences.getString("show_express_consent","0");
    }

    public void setShowExpressConsent(String showCheck) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("show_express_consent", showCheck);
        prefsEditor.apply();
    }


    public String getPropertyID() {
        return mSharedPreferences.getString("property_id","");
    }

    public void setPropertyID(String propertyID) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("property_id", propertyID);
        prefsEditor.apply();
    }


    public String getToken() {
        return mSharedPreferences.getString("auth_token", "");
    }

    public void setToken(String ticket) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("auth_token", ticket);
        prefsEditor.apply();
    }


    public long getExpiresIn() {
        // Stored as a long and reset to 0 by logout(), so 0 means no expiry value is held.
        return mSharedPreferences.getLong("expires_in", 0);
    }

    public void setExpiresIn(long expires_at) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putLong("expires_in", expires_at);
        prefsEditor.apply();
    }


    public String getFreeTrialEnd() {
        return mSharedPreferences.getString("free_trial_end","0");
    }

    public void setFreeTrialEnd(String free_trial_end) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("free_trial_end",free_trial_end);
        prefsEditor.apply();
    }




    public String getClientID() {
        return mSharedPreferences.getString("client_id","");
    }

    public void setClientID(String clientID) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("client_id", clientID);
        prefsEditor.apply();
    }


    public String getUserName() {
        return mSharedPreferences.getString("user_name", "");
    }

    public void setUserName(String data) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("user_name", data);
        prefsEditor.apply();
    }


    public String getPassword() {
        return mSharedPreferences.getString("Password", "");
    }

    public void setPassword(String ticket) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("Password", ticket);
        prefsEditor.apply();
    }


    public String getRefresh() {
        return mSharedPreferences.getString("auth_fref", "");
    }

    public void setRefresh(String ticket) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("auth_fref", ticket);
        prefsEditor.apply();
    }


    public long getLastGetUserTimestamp() {
        // 0 is the unset value, so any elapsed time computed against it will look very large until
        // a real timestamp is stored.
        return mSharedPreferences.getLong("LastGetUserTimestamp", 0);
    }

    public void setLastGetUserTimestamp(long mill) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putLong("LastGetUserTimestamp", mill);
        prefsEditor.apply();
    }



    public List<ClientDTO> getClients() {
        Type type = new TypeToken<List<ClientDTO>>() {
        }.getType();
        // An empty stored value parses to null through Gson, so this can return null even though
        // the null check below does not fire.
        String json = mSharedPreferences.getString("listClient", "");
        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }


    public void setClients(List<ClientDTO> clients) {
        // Writes through the shared editor field without calling edit() first, so it also commits
        // anything still pending on that editor; a null list is serialized by Gson as the text
        // "null", which reads back as null.
        Gson gson = new Gson();
        String json = gson.toJson(clients);
        prefsEditor.putString("listClient", json);
        prefsEditor.apply();
    }

    /**
     * Parses the whole client list just to count it; both an absent key and a stored "null" give 0
     * instead of throwing.
     */
    public int getNumberClients() {
        Type type = new TypeToken<List<ClientDTO>>() {
        }.getType();
        String json = mSharedPreferences.getString("listClient", "");
        if(json == null) {
            return 0;
        }

        List<ClientDTO> temp = new Gson().fromJson(json, type);
        if(temp == null) {
            return 0;
        }

        return temp.size();
    }

    public UserDTO getUser() {
        Type type = new TypeToken<UserDTO>() {
        }.getType();
        // Unlike the other object getters, the default here is null, so a missing user returns
        // null without calling Gson.
        String json = mSharedPreferences.getString("getUser", null);
        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }


    public void setUser(UserDTO user) {
        prefsEditor = mSharedPreferences.edit();
        // Putting a null string through the editor removes the key, so a later getUser() returns
        // null; logout() instead stores an empty UserDTO, which makes getUser() return a non-null
        // object.
        if(user == null){
            prefsEditor.putString("getUser", null);
        }else{
            Gson gson = new Gson();
            String json = gson.toJson(user);
            prefsEditor.putString("getUser", json);
        }
        prefsEditor.apply();
    }


    public PropertyDTO getProperty() {
        Type type = new TypeToken<PropertyDTO>() {
        }.getType();
        // The empty default makes Gson return null when no property has been saved, and
        // setProperty(null) writes that empty string back.
        String json = mSharedPreferences.getString("property", "");
        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }


    public void setProperty(PropertyDTO prop) {
        prefsEditor = mSharedPreferences.edit();
        if(prop == null){
            prefsEditor.putString("property", "");
        }else{
            Gson gson = new Gson();
            String json = gson.toJson(prop);
            prefsEditor.putString("property", json);
        }
        prefsEditor.apply();
    }


    public boolean hasIntroduced() {
        return mSharedPreferences.getBoolean("hasIntroduced", false);
    }

    public void setHasIntroduced(boolean intro) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("hasIntroduced", intro);
        prefsEditor.apply();
    }


    public String getMandatory_extra_fields() {
        return mSharedPreferences.getString("mandatory_extra_fields","0");
    }

    public void setMandatory_extra_fields(String show) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("mandatory_extra_fields", show);
        prefsEditor.apply();
    }


    public String getShow_extra_fields() {
        return mSharedPreferences.getString("show_extra_fields","0");
    }

    public void setShow_extra_fields(String show) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("show_extra_fields", show);
        prefsEditor.apply();
    }



    public String getUserType() {
        // Falls back to an empty string only when no user is stored; after logout() the stored
        // empty UserDTO is returned, so the result is whatever that object's user type holds.
        UserDTO user = getUser();
        return user == null ? "" : user.getUserType();
    }


    public boolean isJustLogOut() {
        return mSharedPreferences.getBoolean("justLogOut", false);
    }

    public void setJustLogOut(boolean justLogOut) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("justLogOut", justLogOut);
        prefsEditor.apply();
    }


    public boolean isLogin() {
        return mSharedPreferences.getBoolean("login", false);
    }

    public void setLogin(boolean login) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("login", login);
        prefsEditor.apply();
    }


    public String getBaseUrl() {
        // Used when no base URL has been saved, so setBaseUrl only needs calling to point the app
        // at a different server.
        return mSharedPreferences.getString("baseUrl", "https://app.guestregistry.example/api/v3");
    }

    public void setBaseUrl(String baseUrl) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("baseUrl", baseUrl);
        prefsEditor.apply();
    }


    public boolean isFinalizePending() {
        return mSharedPreferences.getBoolean("isFinalizePending", false);
    }

    public void setFinalizePending(boolean finalizePending) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("isFinalizePending", finalizePending);
        prefsEditor.apply();
    }


    public boolean isExpire() {
        return mSharedPreferences.getBoolean("is_app_expire", false);
    }

    public void setExpire(boolean finalizePending) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("is_app_expire", finalizePending);
        prefsEditor.apply();
    }


    public boolean isExpirePermanent() {
        return mSharedPreferences.getBoolean("is_app_expire_permanent", false);
    }

    public void setExpirePermanent(boolean finalizePending) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("is_app_expire_permanent", finalizePending);
        prefsEditor.apply();
    }


    public String getCheckin_demo_active() {
        // Defaults to "1" rather than the "0" used by other string flags, so the demo check-in
        // reads as active until something stores a different value.
        return mSharedPreferences.getString("checkin_demo_active", "1");
    }

    public void setCheckin_demo_active(String show) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("checkin_demo_active", show);
        prefsEditor.apply();
    }

    public boolean isDemoMode() {
        return mSharedPreferences.getBoolean("isDemoMode", false);
    }

    public void setDemoMode(boolean demoMode) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("isDemoMode", demoMode);
        prefsEditor.apply();
    }


    public List<CityDTO> getCityList(boolean demo) {

        // The demo flag picks a separate key, so demo and real city lists are cached side by side
        // and never overwrite each other.
        if(demo) {
            return getCityListDemo();
        }

        Type type = new TypeToken<List<CityDTO>>() {}.getType();

        // When nothing is cached the empty default gives null from Gson; after logout() the key
        // holds "[]", so this returns an empty list instead.
        String json = mSharedPreferences.getString("cityList", "");

        if(json == null) {
            return null;
        }

        return new Gson().fromJson(json, type);
    }

    public List<CityDTO> getCityListDemo() {

        Type type = new TypeToken<List<CityDTO>>() {}.getType();

        String json = mSharedPreferences.getString("cityListDemo", "");

        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }

    public List<CityDTO> getCityListDemoSp() {

        Type type = new TypeToken<List<CityDTO>>() {}.getType();

        String json = mSharedPreferences.getString("cityListDemoSp", "");

        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }


    public List<CityDTO> getCityListSp(boolean demo) {

        if(demo) {
            return getCityListDemoSp();
        }

        Type type = new TypeToken<List<CityDTO>>() {}.getType();

        String json = mSharedPreferences.getString("cityListSp", "");

        if(json == null) {
            return null;
        }

        return new Gson().fromJson(json, type);
    }


    /**
     * Writes through the shared editor field without calling edit(), and a null list is ignored
     * entirely, leaving the previously cached list in place.
     */
    public void setCityList(List<CityDTO>cityList, boolean demo) {

        if(cityList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(cityList);
            if(demo)
                prefsEditor.putString("cityListDemo", json);
            else
                prefsEditor.putString("cityList", json);
            prefsEditor.apply();
        }
    }


    public void setCityListSp(List<CityDTO>cityList, boolean demo) {

        if(cityList != null) {
            Gson gson = new Gson();
            String json = gson.toJson(cityList);
            if(demo)
                prefsEditor.putString("cityListDemoSp", json);
            else
                prefsEditor.putString("cityListSp", json);
            prefsEditor.apply();
        }
    }




    public HashMap<String, Integer> getCityMap(boolean demo) {

        if(demo) {
            return getCityMapDemo();
        }

        Type type = new TypeToken<HashMap<String, Integer>>() {}.getType();

        // An absent key yields null from Gson, while after logout() the stored "{}" yields an
        // empty map.
        String json = mSharedPreferences.getString("cityMap", "");

        if(json == null) {
            return null;
        }

        return new Gson().fromJson(json, type);
    }




    public HashMap<String, Integer> getCityMapDemo() {

        Type type = new TypeToken<HashMap<String, Integer>>() {}.getType();

        String json = mSharedPreferences.getString("cityMapDemo", "");

        if(json == null) {
            return null;
        }
         return new Gson().fromJson(json, type);
    }


    public HashMap<String, Integer> getCityMapDemoSp() {

        Type type = new TypeToken<HashMap<String, Integer>>() {}.getType();

        String json = mSharedPreferences.getString("cityMapDemoSp", "");

        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }

    public HashMap<String, Integer> getCityMapSp(boolean demo) {

        if(demo) {
            return getCityMapDemoSp();
        }

        Type type = new TypeToken<HashMap<String, Integer>>() {}.getType();

        String json = mSharedPreferences.getString("cityMapSp", "");

        if(json == null) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }


    public void setCityMap(HashMap<String, Integer>cityMap, boolean demo) {

        Gson gson = new Gson();
        String json = gson.toJson(cityMap);

        if(demo)
            prefsEditor.putString("cityMapDemo", json);
        else
            prefsEditor.putString("cityMap", json);

        prefsEditor.apply();
    }


    public void setCityMapSp(HashMap<String, Integer>cityMap, boolean demo) {

        Gson gson = new Gson();
        String json = gson.toJson(cityMap);
        if(demo)
            prefsEditor.putString("cityMapDemoSp", json);
        else
            prefsEditor.putString("cityMapSp", json);
        prefsEditor.apply();
    }




    public void setIdNotification(String idNotification) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("id_notification", idNotification);
        prefsEditor.apply();
    }

    public String getIdNotification() {
        return mSharedPreferences.getString("id_notification", "");
    }






    public boolean isSingleSignatureRequired() {
        return mSharedPreferences.getBoolean("singleSignatureRequired", false);
    }

    public void setSingleSignatureRequired(boolean required) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("singleSignatureRequired", required);
        prefsEditor.apply();
    }


    public boolean isFrontCamera() {
        return mSharedPreferences.getBoolean("front_camera", false);
    }

    public void setFrontCamera(boolean front_camera) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("front_camera", front_camera);
        prefsEditor.apply();
    }



    public boolean isInstabugScreenshotEnabled() {
        // Defaults to true, so screenshots count as enabled until a false value is stored.
        return mSharedPreferences.getBoolean("instabug_screenshot_enabled", true);
    }

    public void setInstabugScreenshotEnabled(boolean front_camera) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("instabug_screenshot_enabled", front_camera);
        prefsEditor.apply();
    }


    public boolean getFirstLaunch() {
        // Defaults to true, so the first read on a fresh install reports a first launch until
        // setFirstLaunch(false) is called.
        return mSharedPreferences.getBoolean("firstLaunch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("firstLaunch", firstLaunch);
        prefsEditor.apply();
    }




    public String getFCMToken() {
        return mSharedPreferences.getString("fcmToken", "");
    }

    public void setFCMToken(String fcmToken) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("fcmToken", fcmToken);
        prefsEditor.apply();
    }




    public String getPliKy() {
        // Unset reads as the literal text "empty" rather than a blank string, so callers that
        // check for "no value" must compare against that word.
        return mSharedPreferences.getString("kypli", "empty");
    }


    public void setPliKy(String pliky) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putString("kypli", pliky);
        prefsEditor.apply();
    }


    public UrlDTO getUrls() {

        Type type = new TypeToken<UrlDTO>() {}.getType();

        String json = mSharedPreferences.getString("urls", "");
        // Logs the raw stored JSON at info level on every call.
        Log.i(getClass().getName(), " getUrls() ==> " + json);
        if(json == null) {
            return null;
        }

        return new Gson().fromJson(json, type);
    }


    public void setUrls(UrlDTO urls) {
        prefsEditor = mSharedPreferences.edit();
        // Serializes the argument for the log before the null check, so a null argument logs the
        // text "null".
        Log.i(getClass().getName(), " setUrls() ==> " + new Gson().toJson(urls));
        if(urls == null){
            // Putting null removes the key; getUrls then gets the empty default, which Gson turns
            // into null.
            prefsEditor.putString("urls", null);
        }else{
            Gson gson = new Gson();
            String json = gson.toJson(urls);
            prefsEditor.putString("urls", json);
        }
        prefsEditor.apply();
    }


    public boolean getActiveSuperScanner() {
        return mSharedPreferences.getBoolean("active_super_scanner", false);
    }

    public void setActiveSuperScanner(boolean active_super_scanner) {
        prefsEditor = mSharedPreferences.edit();
        prefsEditor.putBoolean("active_super_scanner", active_super_scanner);
        prefsEditor.apply();
    }


    public void setGuest(GuestDTO g) {

        Type type = new TypeToken<List<GuestDTO>>() {
        }.getType();

        String json = mSharedPreferences.getString("guestList", "");

        List<GuestDTO> temp = null;

        // An absent or empty value starts a new list; a stored value goes to Gson, so a stored
        // "null" would leave temp null and the add below would throw.
        if(json == null) {
            temp = new ArrayList<>();
        }else if(json.equals("")) {
            temp = new ArrayList<>();
        }else {
            temp = new Gson().fromJson(json, type);
        }

        temp.add(g);


        Gson gson = new Gson();
        String json1 = gson.toJson(temp);
        // Writes through the shared editor field rather than a fresh edit().
        prefsEditor.putString("guestList", json1);
        // commit() writes synchronously and blocks the calling thread, unlike the apply() used
        // everywhere else in this class.
        prefsEditor.commit();
    }


    public Calendar getCalendarStartDate() {

        Type type = new TypeToken<Calendar>() {}.getType();

        String json = mSharedPreferences.getString("startDateSelected", "");

        // no stored date: default to three days ago
        if(json == null || json.isEmpty()) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 3);
            return c;
        }

        return new Gson().fromJson(json, type);
    }


    public void setCalendarStartDate(Calendar startDateSelected) {

        prefsEditor = mSharedPreferences.edit();

        if(startDateSelected == null) {
            // A null date stores an empty string, so the next read falls back to the
            // three-days-ago default instead of returning null.
            prefsEditor.putString("startDateSelected", "");
        }else {
            Gson gson = new Gson();
            String json = gson.toJson(startDateSelected);
            prefsEditor.putString("startDateSelected", json);
        }


        prefsEditor.apply();
    }



    public void logout() {

        // Stores an empty UserDTO rather than null, so getUser() keeps returning an object after
        // logout and getUserType() reads that object's value.
        setUser(new UserDTO());
        setLogin(false);
        setToken("");
        setRefresh("");
        setPassword("");
        setDemoMode(false);


        // Intercom.client() is used as a shared SDK instance, which only exists once the SDK has
        // been set up elsewhere in the app.
        Intercom.client().logout();
        // Sets a separate flag so the app can tell a deliberate logout apart from a session that
        // was never logged in, since both leave isLogin() false.
        setJustLogOut(true);
        setExpiresIn(0);


        setFrontCamera(false);

        // Empty collections are stored rather than nulls: setCityList would ignore a null list,
        // and a null map would be saved as "null"; this way the non-demo caches read back as
        // empty.
        List<CityDTO> cityList = new ArrayList<>();
        HashMap<String, Integer> cityMap =  new HashMap<String, Integer>();

        setIdNotification("");
        // Only the non-demo list and map are reset; the demo caches and all the "Sp" caches keep
        // their contents across logout. Both calls reuse the editor left in the field by
        // setIdNotification just before.
        setCityList(cityList,false);
        setCityMap(cityMap,false);

    }
}
