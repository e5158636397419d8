/*
 * Gathers the app's shared helpers. They map device or typed languages to supported locale codes,
 * keep a private string preferences store, and run device, network and Play services checks. Other
 * helpers show alert dialogs whose button can finish the Activity, restart the splash screen or
 * log out, validate identity numbers, phones and emails, and handle date strings, bitmap resizing
 * and image deletion. Many helpers are static; the instance methods are reached through
 * getInstance, which keeps one object and replaces the shared static context on every call. Dialog
 * helpers that finish or navigate cast the given context to Activity, so they need one.
 */
package com.support.checkinscan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.ClientListActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.SplashActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leolin.shortcutbadger.ShortcutBadger;

public class Utilities implements AppConstants {

    /**
     * Created lazily by getInstance and then reused; the constructor is private, so getInstance is
     * the only way to obtain it.
     */
    private static Utilities singleton = null;
    /**
     * Overwritten on every getInstance call. The instance methods that read it (device id, build
     * number, the no-argument network check) and hideKeyboard therefore use whichever context was
     * passed last.
     */
    static Context appContext;
    /**
     * Filled by isNetworkAvailable() on each call rather than at construction.
     */
    private ConnectivityManager cm;
    /**
     * Request code handed to the Play services error dialog, so the Activity's result callback can
     * recognise the return from that dialog.
     */
    int playServicesRequestCode = 1101;
    /**
     * Pattern strings for SimpleDateFormat; lowercase hh is the 1 to 12 hour field, unlike the HH
     * used in convertToUTC.
     */
    public static String input="yyyy-MM-dd hh:mm:ss";

    public static String input1="yyyy-MM-dd";

    public static String outPut="dd MMM yyyy";
    public static String outPut1="MM/dd/yyyy";
    public static String time1="hh:mm:ss";
    public static  String timeOutPut="hh:mm";
    public static boolean flag = false;
    public static boolean alreadyAppear = false;



    /**
     * A private Constructor prevents any other
     * class from instantiating.
     */
    private Utilities() {

    }

    public String getAppVersion() {
        return "3.2.27";
    }


    /**
     * Passes a language code through if it is one of the seven listed, otherwise falls back to en.
     * A null argument throws NullPointerException, since a switch on a String calls hashCode on
     * it.
     */
    public static String getLocaleCountriesAvailable(String country) {

        switch (country) {

            case "en":
                return "en";

            case "de":
                return "de";

            case "es":
                return "es";

            case "ca":
                return "ca";

            case "fr":
                return "fr";

            case "pt":
                return "pt";

            case "it":
                return "it";

            default:
                return "en";
        }
    }


    /**
     * Reads the language of the device default locale, so the result follows the system setting;
     * only en and es are kept, anything else yields en.
     */
    public static String getLocaleAvailableBasic() {

        String deviceLang = Locale.getDefault().getLanguage();

        switch (deviceLang) {

            case "en":
                return "en";

            case "es":
                return "es";

            default:
                return "en";
        }
    }

    /**
     * Same lookup with a larger set (en, es, ca, it, pt); for example, a device set to de returns
     * en.
     */
    public static String getLocaleAvailableLandlord() {

        String deviceLang = Locale.getDefault().getLanguage();

        switch (deviceLang) {

            case "en":
                return "en";

            case "es":
                return "es";

            case "ca":
                return "ca";

            case "it":
                return "it";

            case "pt":
                return "pt";

            default:
                return "en";
        }
    }

    /**
     * Largest set here, eight codes including nl; the two log lines only print the current locale
     * and do not affect the result.
     */
    public static String getLocaleAvailableGuest() {

        String deviceLang = Locale.getDefault().getLanguage();
        Log.e("disP_lang_Ut", Locale.getDefault().getDisplayName());
        Log.e("disp_lang_Util:-", deviceLang);


        switch (deviceLang) {

            case "en":
                return "en";

            case "de":
                return "de";

            case "es":
                return "es";

            case "ca":
                return "ca";

            case "fr":
                return "fr";

            case "pt":
                return "pt";

            case "it":
                return "it";

            case "nl":
                return "nl";

            default:
                return "en";
        }
    }


    /**
     * Maps a language name, in English or its own spelling, in either initial case, to a
     * two-letter code; the bare codes es, en and ca pass through. Anything unmatched, including
     * other codes such as it or pt, returns an empty string rather than a default, so callers must
     * handle that case.
     */
    public String getLanguageCode(String language) {

        switch (language) {

            case "English":
                return "en";

            case "english":
                return "en";

            case "espa\u00f1ol":
                return "es";

            case "Spanish":
                return "es";

            case "Espa\u00f1ol":
                return "es";

            case "spanish":
                return "es";

            case "Catalan":
                return "ca";

            case "catal\u00e0":
                return "ca";

            case "Catal\u00e0":
                return "ca";

            case "italiano":
                return "it";

            case "Italian":
                return "it";

            case "Italiano":
                return "it";

            case "italian":
                return "it";

            case "portugu\u00eas":
                return "pt";

            case "Portugu\u00eas":
                return "pt";

            case "Portuguese":
                return "pt";

            case "portuguese":
                return "pt";

            case "francais":
                return "fr";

            case "fran\u00e7ais":
                return "fr";

            case "Francais":
                return "fr";

            case "French":
                return "fr";


            case "french":
                return "fr";

            case "Fran\u00e7ais":
                return "fr";


            case "Dutch":
                return "de";

            case "dutch":
                return "de";

            case "es":
                return "es";

            case "en":
                return "en";

            case "ca":
                return "ca";

            default:
                return "";
        }
    }


    /**
     * Reverse direction for five codes, returning the name in that language; any other code,
     * including an empty one, gives English.
     */
    public static String getLangFromLocale(String language) {

        switch (language) {

            case "es":
                return "Espa\u00f1ol";

            case "en":
                return "English";

            case "ca":
                return "Catal\u00e0";

            case "it":
                return "Italiano";

            case "pt":
                return "Portugu\u00eas";

            default:
                return "English";

        }
    }


    /**
     * Works like getLocaleCountriesAvailable but for five codes, and the fallback is es instead of
     * en.
     */
    public static String getLocaleAvailableParteViajeros(String country) {

        switch (country) {

            case "en":
                return "en";

            case "it":
                return "it";

            case "es":
                return "es";

            case "ca":
                return "ca";

            case "pt":
                return "pt";

            default:
                return "es";

        }
    }

    /**
     * @return Always created Single instance
     */
    public static Utilities getInstance(Context context) {

        // Assigned before the null check, so even when the existing instance is returned the
        // shared context is replaced.
        appContext = context;
        //Check if we already have an instance
        if (singleton == null) {
            //Create New instance if no instance exist
            singleton = new Utilities();
        }
        return singleton;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;

    }

    //Common Method to access Shared preference
    public static String getSharedPreference(Context context, String key) {
        // Both preference helpers use one private file named User_login. A missing key reads as an
        // empty string, never null, so callers cannot tell an absent key from an empty value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("User_login", Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "");
        return value;
    }

    //Common Method to access Shared preference
    public static void setSharedPreference(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("User_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply makes the new value visible to getSharedPreference at once while the disk write
        // finishes in the background.
        editor.apply();
    }

    /**
     * On an emulator it returns the fixed text ANDROID_EMULATOR; otherwise it reads ANDROID_ID
     * through the stored appContext. If that lookup throws, the empty string set first is
     * returned.
     */
    public String getIMEIorDeviceId() {

        String deviceId = "";

        //Check for emulator
        if (isEmulator()) {
            deviceId = "ANDROID_EMULATOR";

        } else{



            try {
                //real device
                deviceId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        return deviceId;
    }

    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT;
        // Heuristic check that returns true as soon as any listed build property carries an
        // emulator marker, such as a fingerprint starting with generic or a product containing
        // sdk_. A device matching none of them counts as real.
        if (fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.contains("_sdk")
                || Build.PRODUCT.contains("sdk_")) {
            return true;
        }
        else
            return false;
    }

    public String getAppBuildNumber() {

        int versionCode = 0;

        try {
            // Reads the versionCode of this app's own package; if the lookup fails, the result
            // stays "0".
            versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return Integer.toString(versionCode);
    }

    public String getUsername(Context ctx) {

        String userName = "";
        // Queries the secure settings provider and takes display_name only when the cursor holds
        // exactly one row; with zero or several rows the result is empty.
        Cursor cursor = ctx.getContentResolver().query(Settings.Secure.CONTENT_URI, null, null, null, null);
        int count = cursor.getCount();

        String[] fields = cursor.getColumnNames();
        // With no rows, moveToFirst leaves the position at -1, so the check below also rejects the
        // empty case.
        cursor.moveToFirst();

        int position = cursor.getPosition();

        if (count == 1 && position == 0) {

            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            Log.v("Scan Name", "display_name " + name);
            userName = name;

        } else
            userName = "";


        cursor.close();

        return userName;

    }


    /**
     * Uses the platform's built-in email pattern; unlike checkEmail, a null address is not caught
     * here and throws.
     */
    public boolean validarEmail(String email) {

        Pattern PATTERN = Patterns.EMAIL_ADDRESS;

        return PATTERN.matcher(email).matches();
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows a dialog and returns
     * false. A resolvable error gets the library's own non-cancelable error dialog; any other
     * error gets this class's dialogOK.
     */
    public boolean checkPlayServices(AppCompatActivity appCompatActivity) {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(appCompatActivity);
        if (result != ConnectionResult.SUCCESS) {

            if (googleAPI.isUserResolvableError(result)) {

                Dialog dialog = googleAPI.getErrorDialog(appCompatActivity, result,
                        playServicesRequestCode);
                PendingIntent pendingIntent = googleAPI.getErrorResolutionPendingIntent(appCompatActivity, new ConnectionResult(result));
                dialog.setTitle(appCompatActivity.getResources().getString(R.string.google_play_error));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

            } else {
                // Reuses dialogOK with an empty title and finishActivity false, so the Activity
                // stays open after the message.
                dialogOK(appCompatActivity, "", appCompatActivity.getResources().getString(R.string.unrecoverable_error), appCompatActivity.getResources().getString(at.bravalia.anyline.R.string.ok), false);
            }
            return false;
        } else {
            Log.e("GooglePlay", "Failure");
            return true;
        }
    }

    /**
     * expiresIn is an absolute epoch time in milliseconds, compared with the current clock, and 0
     * means no token, so it returns false. Example: a value of now plus 60000 stays valid for one
     * minute; from the moment the clock reaches it, the result is false.
     */
    public static boolean validOauth(long expiresIn){

        if(expiresIn == 0){

            return false;

        } else{

            Calendar calendar = Calendar.getInstance();

            long currentTimeMilis = calendar.getTimeInMillis();

            if (currentTimeMilis < expiresIn) {

                return true;

            } else
                return false;


        }

    }



    /**
     * Shows a non-cancelable bold message with one button. When logOut is true, the button clears
     * the session before returning to the splash screen; otherwise it only closes.
     */
    public void dialogLogOut(final Context context, String title, String message, String button, final boolean logOut){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The message is wrapped in a bold tag and parsed as HTML, so markup in it is rendered
            // and characters such as < are interpreted. The version branch is needed because the
            // overload taking flags only exists from API 24.
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>"));
        }
        builder.setCancelable(false);
        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (logOut) {

                            // Opens the local database at schema version 5 and removes the three
                            // stored entries AT, RT and expires_in before the session itself is
                            // logged out.
                            SqlHelper sql = new SqlHelper(context, "db_check_in_scan", null , 5);


                            sql.deleteExtraInfo("AT");
                            sql.deleteExtraInfo("RT");
                            sql.deleteExtraInfo("expires_in");

                            new AppSession(context).logout();
                            Intent intent = new Intent(context, SplashActivity.class);
                            // NEW_TASK plus CLEAR_TASK replaces the whole back stack with the
                            // splash screen, so Back cannot return to screens opened before
                            // logout.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


                            Intercom.client().logout();

                            context.startActivity(intent);



                            // Any exception from clearing the launcher badge is printed and
                            // ignored, so it cannot undo the logout steps already done.
                            try {
                                ShortcutBadger.removeCount(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
        final AlertDialog dialog = builder.create();
        // The window exists after create, so the rounded white background is set there before
        // showing.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_bg);
        dialog.show();
        // Dialog buttons exist only once the dialog is shown, so the positive button is looked up
        // after show to recolour its text.
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));


    }


    /**
     * Single-button dialog. When finishActivity is true, the click casts the context to Activity
     * and finishes it, so the context must be an Activity.
     */
    public void dialogOK(final Context context, String title, String message, String button, final boolean finishActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>"));
        }
        builder.setCancelable(false);
        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (finishActivity) {
                            ((Activity) context).finish();
                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_bg);
        dialog.show();
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));

    }


    /**
     * Same as dialogOK, but the title shown is always empty, and it returns the shown dialog so
     * the caller can dismiss it later.
     */
    public AlertDialog dialogOK2(final Context context, String title, String message, String button, final boolean finishActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>"));
        }
        builder.setCancelable(false);
        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (finishActivity) {
                            ((Activity) context).finish();
                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_bg);
        dialog.show();
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));

        return dialog;
    }

    /**
     * Like dialogOK2, but the message is set as plain text, so it is not bold and any HTML tags
     * appear literally.
     */
    public AlertDialog dialogOK3(final Context context, String title, String message, String button, final boolean finishActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (finishActivity) {
                            ((Activity) context).finish();
                        }
                    }
                });
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_bg);
        dialog.show();
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));

        return dialog;
    }

    /**
     * Plain-text dialog with the default background. When restartSplash is true, the click opens
     * the splash screen with CLEAR_TOP and finishes the current screen, which requires an Activity
     * context.
     */
    public AlertDialog dialogOK4(final Context context, String title, String message, String button, final boolean restartSplash) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        if (restartSplash) {

                            Intent i = new Intent(context, SplashActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                            ((Activity) context).finish();

                        }
                    }
                });
        final AlertDialog dialog = builder.create();

        dialog.show();
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));

        return dialog;
    }

    /**
     * The button always opens the client list with CLEAR_TOP and finishes the calling Activity; no
     * path simply closes the dialog.
     */
    public void dialogRedirectAgents(final Context context, String title, String message, String button) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>"));
        }
        builder.setCancelable(false);
        builder.setPositiveButton(button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        Intent intent = new Intent(context, ClientListActivity.class);

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }

                });
        final AlertDialog dialog = builder.create();
        dialog.show();
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));
    }

    /**
     * Two-button dialog. The negative button finishes the Activity only when finishActivity is
     * true; the positive one always opens the store page for this app's package and finishes.
     */
    public void dialogUpdate(final Context context, String title, String message, String buttonNegative, String buttonPositive, final boolean finishActivity){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml("<b>" + message + "</b>"));
        }
        builder.setCancelable(false);
        builder.setNegativeButton(buttonNegative,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        if(finishActivity){
                            ((Activity) context).finish();
                        }

                    }

                });

        builder.setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market: URI needs an app that handles it. If none does,
                    // ActivityNotFoundException is thrown and the https store page is opened
                    // instead, and the Activity is finished on either path.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    ((Activity) context).finish();
                } catch (android.content.ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    ((Activity) context).finish();
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
        Button buttonBackground = dialog.getButton(dialog.BUTTON_POSITIVE);
        buttonBackground.setTextColor(context.getResources().getColor(at.bravalia.anyline.R.color.colorPrimary));

    }



    /**
     * Computes the physical screen diagonal in inches from pixel counts and dpi and calls 7 inches
     * or more a tablet. Example: 1080 by 1920 pixels at 420 dpi is about 2.57 by 4.57 inches, a
     * diagonal near 5.2, so false. The context must be an Activity.
     */
    public static boolean checkIsTablet(Context context){

        final Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        final float dwx = dm.widthPixels / dm.xdpi;
        final float dwy = dm.heightPixels / dm.ydpi;
        final double d2  = Math.sqrt(Math.pow(dwx, 2) + Math.pow(dwy, 2));

        if (d2 >= 7) {
            return true;// tablet
        } else {
            return false;// phone
        }
    }

    /**
     * Returns true when the Wi-Fi or the mobile network reports connected, checked in that order.
     * Any exception, including a null appContext before getInstance, yields false.
     */
    public boolean isNetworkAvailable(){

        try {

            cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfoMob = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo != null && networkInfo.isConnected()) {

                return true;

            } else if (networkInfoMob != null && networkInfoMob.isConnected()) {

                return true;

            } else
                return false;

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }


    public boolean checkMobile(String phone){

        try{

            // Every non-digit is removed first, so spaces, dashes, brackets or a leading plus sign
            // do not affect the pattern match. A null phone throws here and is caught, giving
            // false.
            phone = phone.replaceAll("[^0-9]","");

            if (AppConstants.MOBILE_NUMBER_PATTERN.matcher(phone).matches()) {
                return true;
            }

        }catch (Exception e){

            return false;

        }

        return false;

    }


    /**
     * A null email throws inside matcher and is caught here, giving false instead of an exception.
     */
    public boolean checkEmail(String email) {

        try {
            if (AppConstants.EMAIL_ADDRESS_PATTERN.matcher(email).matches()) {
                return true;
            } else {
                return false;
            }
        }catch(NullPointerException e){
            return false;
        }
    }

    /**
     * Shows a full-screen, non-cancelable custom dialog with a fixed title, the given message and
     * one button. That button is the only way out, and it both dismisses the dialog and finishes
     * the Activity the context must be.
     */
    public void showDialogMaintenance(final Context context, String message) {

        final Dialog dialog = new Dialog(context, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_maintenance_splash);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);

        // Set the width and height
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The casts fix the exact view classes that the maintenance layout must use for these ids;
        // a different widget type there throws ClassCastException.
        LinearLayout btnCancel = (carbon.widget.LinearLayout) dialog.findViewById(R.id.linearYes);
        TextView btnYesText = (TextViewSemiBold) dialog.findViewById(R.id.linearYesText);
        LottieAnimationView animation_view = dialog.findViewById(R.id.animation_view);
        TextView tvTitle = (TextViewBold) dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = (TextViewRegular) dialog.findViewById(R.id.tvMessage);


        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(context.getResources().getString(R.string.version_expired_popup_title));

        animation_view.setVisibility(View.VISIBLE);

        tvMessage.setText(message);
        btnYesText.setText(context.getResources().getString(at.bravalia.anyline.R.string.ok));



        tvTitle.setTextAppearance(context, R.style.textSizeMedium);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((Activity) context).finish();

            }
        });




        dialog.show();

    }


    /**
     * True only when external storage is mounted and removable; built-in, non-removable external
     * storage counts as false.
     */
    public static boolean isSDCardAvailable() {

        boolean isSDcard = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (Environment.isExternalStorageRemovable()) {

                isSDcard = true;

            } else {
                isSDcard = false;

            }
        }
        return isSDcard;
    }

    /**
     * Deletes the named file from the app's files directory when removable storage is mounted,
     * otherwise from the private directory obtained with getDir. Every outcome is only logged;
     * nothing is returned or thrown for a missing or undeletable file.
     */
    public static void deleteImage(String name,ContextWrapper wrapper)  {

        String imageName;
        final String folder_main = "imageDir";

        File directory;

        if (isSDCardAvailable()) {
            directory = wrapper.getFilesDir();

            Log.e("isSDCardAvailable", "true");

        } else {
            directory = wrapper.getDir(folder_main, Context.MODE_PRIVATE);
            Log.e("isSDCardAvailable", "false");
        }

        imageName = name;

        // A missing directory is created first; if that fails it is only logged, and the lookup
        // below then finds no file.
        if (!directory.exists()) {
            if (!directory.mkdirs()) {

                Log.e("FileName","file not Deleted :"+"null");
            }
        }

        File file = new File(directory, imageName);

        if (file.exists()) {
            if (file.delete()) {
                Log.e("FileName","file Deleted :" + name);
            } else {
                Log.e("FileName","file not Deleted :" + name);
            }
        } else {
            Log.e("FileName","file not found:" + name);
        }

    }

    /**
     * Case-insensitive: true, 1 and yes give true; every other string, including false, 0 and no,
     * gives false. A null argument throws NullPointerException from toLowerCase.
     */
    public static Boolean stringToBool(String str) {

        switch(str.toLowerCase()) {
            case "true":
            case "1":
            case "yes":
                return true;
            case "false":
            case "0":
            case "no":
                return false;
            default:
                return false;
        }
    }


    /**
     * Scales so the longer side equals targetWidth, keeping the aspect ratio, and the int cast
     * truncates. Example: 4000x3000 with target 1000 has a ratio of 1.3333334, giving 1000 by 749.
     * A portrait 3000x4000 has a ratio of 0.75, giving 750 by 1000. A square takes the else branch
     * and becomes 1000 by 1000.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int targetWidth) {

        Bitmap scaledBitmap = null;
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio;

        Log.v(" *** width", "" + bm.getWidth());
        Log.v(" *** height", "" + bm.getHeight());

        bitmapRatio = (float) width / (float) height;

        Log.v(" *** bitmapRatio", "" + bitmapRatio);

        if (bitmapRatio > 1) {

            width = targetWidth;
            height = (int) (width / bitmapRatio);

        } else {

            height = targetWidth;
            width = (int) (height * bitmapRatio);

        }

        Log.v(" *** resized width", "" + width);
        Log.v(" *** resized height", "" + height);


        // The true argument asks for filtering when scaling, which gives smoother results than
        // nearest-pixel sampling.
        scaledBitmap = Bitmap.createScaledBitmap(bm, width, height, true);

        return scaledBitmap;
    }

    /**
     * The input must be exactly nine characters, so the regex then forces eight digits and a check
     * letter. The letter must equal the entry at index (number mod 23) in letras, ignoring case.
     * Example: 12345678 mod 23 is 14, index 14 is Z, so 12345678Z or 12345678z is accepted. Null
     * input throws at length().
     */
    public static boolean isDNI(String nif) {

        Log.v("validation", "NIF " + nif);

        if (nif.length() != 9) {
            return false;
        }

        String regexp = "(\\d{1,8})([TRWAGMYFPDXBNJZSQVHLCKEtrwagmyfpdxbnjzsqvhlcke])";
        Pattern pt = Pattern.compile(regexp);
        Matcher m = pt.matcher(nif);

        // comprobamos que el DNI sea valido
        if (m.matches()) {
            String letra = m.group(2);
            // Extraer letra del DNI
            String letras = "TRWAGMYFPDXBNJZSQVHLCKE";
            int dni = Integer.parseInt(m.group(1));
            dni = dni % 23;
            String reference = letras.substring(dni, dni + 1);
            if (reference.equalsIgnoreCase(letra)) {
                Log.v("validation", "Is NIF. " + letra + "==" + reference);

                return true;

            }
            Log.v("validation", "Is NOT NIF. " + letra + "!=" + reference);
        }

        return false;
    }

    /**
     * Accepts nine characters: X, Y or Z in any case first, digits in positions 1 to 7, and a
     * letter last. The leading letter becomes 0, 1 or 2, and the first eight characters are read
     * as a number whose value mod 23 picks the expected letter from vtCodigos. Example: X1234567L
     * becomes 01234567L, and 1234567 mod 23 is 19; vtCodigos[19] is L, so it passes.
     */
    public static boolean validarNIE(String pIntento) {

        int nPosicion, nIndice;
        boolean isNumber = true;


        char vtCodigos[] = { 'T', 'R', 'W', 'A', 'G', 'M', 'Y', 'F', 'P', 'D', 'X', 'B', 'N',
                'J', 'Z', 'S', 'Q', 'V', 'H', 'L', 'C', 'K', 'E' };



        if (pIntento.length() == 9 && Character.isLetter(pIntento.charAt(8)) && (
                (pIntento.substring(0, 1).toUpperCase().equals("X")) || (pIntento.substring(0, 1).toUpperCase().equals("Y")) || (pIntento.substring(0, 1).toUpperCase().equals("Z"))))      {

            // The loop stops at the first non-digit, leaving isNumber false so every later branch
            // is skipped and the result is false.
            for (nIndice = 1; (isNumber == true) && (nIndice < pIntento.length()-1); nIndice++) {
                int codeOfZero = '0';
                int codeOfLetter = pIntento.codePointAt(nIndice);
                isNumber = (codeOfLetter >= codeOfZero) && (codeOfLetter < (codeOfZero + 10));
            }

            if (isNumber == true && pIntento.substring(0, 1).toUpperCase().equals("X")) {
                pIntento = "0" + pIntento.substring(1, 9);
            }

            else if (isNumber == true && pIntento.substring(0, 1).toUpperCase().equals("Y"))
                pIntento = "1" + pIntento.substring(1, 9);

            else if (isNumber == true && pIntento.substring(0, 1).toUpperCase().equals("Z"))
                pIntento = "2" + pIntento.substring(1, 9);

            if (isNumber == true) {

                // The final letter is upper-cased before the comparison, so a lowercase check
                // letter also passes.
                nPosicion = Character.toUpperCase(pIntento.charAt(8));
                nIndice = Integer.parseInt(pIntento.substring(0, 8)) % 23;

                if (nPosicion == vtCodigos[nIndice])
                    return true;
            }

        }

        return false;

    }



    /**
     * Parsing dd/MM/yyyy gives midnight at the start of that day, which is compared with the
     * current instant. Any past day and today itself give true, a future day false, and
     * unparseable input false.
     */
    public static boolean isFirstDateBeforeToday(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date currentDate = new Date();
        Date firstDate = null;

        try {
            firstDate = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if ((firstDate.compareTo(currentDate) <= 0)) {

            return true;

        } else

            return false;

    }


    public static boolean isToday(String firstDate) {

        // Plain string comparison with today's text from convertToUTCNoHours, so the argument must
        // use the same zero-padded dd/MM/yyyy form; a day written as 5 instead of 05 never
        // matches. Null input throws.
        if(firstDate.compareTo(convertToUTCNoHours(new Date()))==0){

            return true;
        }else
            return false;

    }


    /**
     * Parses both dd/MM/yyyy strings and compares the resulting instants; if either fails to
     * parse, the answer is false rather than an exception.
     */
    public static boolean isSameDate(String day1, String day2) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(day1);
            dt2 = sdf.parse(day2);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if (dt1.compareTo(dt2) == 0) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Relies on the static appContext being an Activity for getCurrentFocus. With no focused view
     * it returns early, and any exception, such as a ClassCastException for a non-Activity
     * context, is swallowed, so the call then does nothing.
     */
    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        //Find the currently focused view, so we can grab the correct window token from it.
        try {
            View view = ((Activity) appContext).getCurrentFocus();

            if (view == null) {
                return;
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (Exception e){

        }

    }



    /**
     * Use this when only date is sent without Hours and Seconds
     */
    public static String convertToUTCNoHours(Date date) {

        TimeZone tz = TimeZone.getTimeZone("Europe/Madrid");
        DateFormat utcFormat = DateFormat.getTimeInstance();
        utcFormat.setTimeZone(tz);
        // The returned text comes from this formatter alone, with zero-padded day and month;
        // isToday compares against exactly this form.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd/MM/yyyy");
        String utcDate = simpleFormatter.format(date);

        return utcDate;

    }

    /*********************
     * Use this only if datetime (dd/MM/yyyy+time) is required
     *
     * @param date current Date
     */

    public static String convertToUTC(Date date) {
        TimeZone tz = TimeZone.getTimeZone("Europe/Madrid");
        DateFormat utcFormat = DateFormat.getTimeInstance();
        utcFormat.setTimeZone(tz);
        // HH is the 0 to 23 hour field, so the time part has no AM/PM marker; five past two in the
        // afternoon prints as 14:05:00.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String utcDate = simpleFormatter.format(date);
        Log.e("UTC-DATE", utcDate + "-");
        return utcDate;
    }


    /**
     * Static form of the network check that takes the context directly and so works without
     * getInstance. It returns true if mobile or Wi-Fi reports connected, and false on any
     * exception.
     */
    public static  boolean isNetworkAvailable(Context ctx) {


        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((activeNetworkInfo != null && activeNetworkInfo.isConnected()) || (wifiNetwork != null && wifiNetwork.isConnected())) {

                Log.e("InternetAvailable", "true");
                return true;
            }
            else{
                return false;
            }


        }catch (Exception e) {

            Log.e("ExceptionNetwork", e.toString() + "-");
            e.printStackTrace();

            return false;

        }
    }

    /**
     * Treats null, the empty string and the literal text null as blank; whitespace-only strings
     * such as a single space are not blank.
     */
    public static boolean isStringNullOrBlank(String variable){

        if(variable == null ){

            return true;

        } else if(variable.equals("null") || variable.equals("")){

            return true;
        }
        else return  false;

    }

}
