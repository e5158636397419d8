/*
 * Shows a traveller registration sheet as HTML in a WebView, filled from the "data" bundle that
 * arrives with the launching intent. Each time the activity resumes, a background task reads a
 * country list from a JSON asset and finds the traveller's country name from its code. Back on the
 * main thread, the optional customer logo is fetched, and then buildParte runs. buildParte swaps
 * the resource locale to the sheet's language, collects every placeholder value into a map,
 * restores the locale, substitutes the values into parteTemplate and loads the result as base64
 * HTML. The shared fields countryNames, countryIndex, selectedCountry and customerLogoBase64 carry
 * results from one step to the next.
 */
package com.dormevel.checkinscan;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.WebViewParteViajeroBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements AppConstants, so that interface's constants can be used here without
 * qualification; onFocusChange is implemented with an empty body.
 */
public class WebViewParteViajero extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener,
        AppConstants {
    WebViewParteViajeroBinding viewBinding;
    private Context context;
    private AppSession appSession;
    String[] countryNames;
    /**
     * Index into countryNames of the traveller's country; -1 means no match was found, and then
     * selectedCountry stays empty.
     */
    int countryIndex = -1;
    /**
     * Maps each country name, in the app language, to its alpha-2 or alpha-3 code, depending on
     * the length of the incoming country code; filled by prepareCountryList.
     */
    HashMap<String, String> countryCodes = new HashMap<>();
    /**
     * Bundle passed under the "data" extra; every field printed on the sheet is read from it by
     * key, with "" as the usual default.
     */
    Bundle parteData;
    String propertyId = "";
    /**
     * Country name shown in the sheet's country row; set in PrepareListTask.onPostExecute only
     * when countryIndex is non-negative.
     */
    String selectedCountry = "";
    /**
     * Base64 PNG used for the logo placeholder when no customer logo URL is given or the download
     * fails; a successful Picasso load overwrites it.
     */
    String customerLogoBase64 = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mP8Xw8AAoMBgDTD2qgAAAAASUVORK5CYII=";
    /**
     * Final HTML after every placeholder has been substituted; kept after it is loaded into the
     * WebView.
     */
    String renderedHtml = "";
    /**
     * HTML layout for the sheet with %key% placeholders; buildParte replaces each placeholder
     * whose key is in its parameter map. Keys may appear more than once (cityName is used twice),
     * and every occurrence is replaced.
     */
    String parteTemplate = "<!DOCTYPE html >\n" +
            "<html>\n" +
            "<head>\n" +
            " <meta name=\"viewport\" content=\"width=device-width, initial-scale=0.5\"> \t<meta charset=\"utf-8\">\n" +
            "\n" +
            "\t<title>Parte de Entrada de Viajeros Hoja de registro</title>\n" +
            "    <style type=\"text/css\">\n" +
            "        @font-face {\n" +
            "            font-family: 'Open Sans';\n" +
            "            font-style: normal;\n" +
            "            font-weight: normal;\n" +
            "            src: url(http://themes.googleusercontent.com/static/fonts/opensans/v8/cJZKeOuBrn4kERxqtaUH3aCWcynf_cDxXwCLxiixG1c.ttf) format('truetype');\n" +
            "        }\n" +
            "\n" +
            "        body {\n" +
            "            /*border: 1px solid #dfdfdf;\n" +
            "            margin: 84px;*/\n" +
            "            padding: 40px;\n" +
            "            height: 100%;\n" +
            "            /*margin-top: 00px;*/\n" +
            "            font-family: 'Open Sans';\n" +
            "        }\n" +
            "\n" +
            "        .row-style {\n" +
            "            border-bottom: solid 1px #4687c1;\n" +
            "            color: #5a5a5a;\n" +
            "            font-size: 12px;\n" +
            "            padding-top: 8px;\n" +
            "        }\n" +
            "\n" +
            "        .footer {\n" +
            "            width: 100%;\n" +
            "            text-align: center;\n" +
            "            position: absolute;\n" +
            "            color: #5a5a5a;\n" +
            "        }\n" +
            "\n" +
            "        .footer {\n" +
            "            bottom: 1px;\n" +
            "        }\n" +
            "\n" +
            "        .right {\n" +
            "            text-align: right;\n" +
            "        }\n" +
            "\n" +
            "        a:link {\n" +
            "            text-decoration: none;\n" +
            "        }\n" +
            "\n" +
            "        a:visited {\n" +
            "            text-decoration: none;\n" +
            "        }\n" +
            "\n" +
            "        a:hover {\n" +
            "            text-decoration: underline;\n" +
            "        }\n" +
            "\n" +
            "        a:active {\n" +
            "            text-decoration: underline;\n" +
            "        }\n" +
            "\n" +
            "        /*.footer .page-number:after { counter-increment: 2; content: counter(page); }*/\n" +
            "\n" +
            "    </style>\n" +
            "\n" +
            "</head>\n" +
            "<body>\n" +
            "\t<div style=\"position: relative; width: 100%;\">\n" +
            "\t\t\n" +
            "\n" +
            "\n" +
            "\t\t\n" +
            "\t\t<table style=\"width: 100%; height: 100%; padding: 0px;\" cellspacing=\"0\" cellpadding=\"0\">\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\" style=\"text-align: center;\">\n" +
            "\t\t\t\t\t<img src=\"data:image/png;base64, %logoCustomerName%\" style=\"width: auto;max-height: 100px;\">\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\"\n" +
            "\t\t\t\t\tstyle=\"color: rgb(1, 51, 102); text-align: center; font-weight: 500; font-size: 22px; \">\n" +
            "\t\t\t\t\t%parteTitle%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\" style=\"text-align: center;\">\n" +
            "\n" +
            "\t\t\t\t\t<span style=\"background-color: rgb(234, 129, 1); color: rgb(255, 255, 255); font-size: 18px; padding-top: 1px; padding-bottom: 3px; border-radius: 18px; font-weight: 400; display: block; width: 300px; margin:20px auto 0;\">%subTitle1Title%</span>\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td></td>\n" +
            "\t\t\t</tr>\n" +
            "\n" +
            "\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%\">%propertyTitle%: %propertyName%</td>\n" +
            "\t\t\t\t<td colspan=\"2\" class=\"row-style\" style=\"width: 50%;\">\n" +
            "\t\t\t\t\t%nifTitle%: %nifNumber%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\n" +
            "\t\t\t\t<tr>\n" +
            "\t\t\t\t\t<td colspan=\"3\" class=\"row-style\">%roomTitle% %roomName%</td>\n" +
            "\t\t\t\t</tr>\n" +
            "\n" +
            "\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">%cityTitle%: %cityName%</td>\n" +
            "\t\t\t\t<td colspan=\"2\" class=\"row-style\">%provinceTitle%: %provinceName%</td>\n" +
            "\t\t\t</tr>\n" +
            "\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\" style=\"text-align: center;\">\n" +
            "\n" +
            "\t\t\t\t\t<span style=\"background-color: rgb(234, 129, 1); color: rgb(255, 255, 255); font-size: 18px; padding-top: 1px; padding-bottom: 3px; border-radius: 18px; font-weight: 400; display: block; width: 200px; margin:20px auto 0;\">\n" +
            "\t\t\t\t\t%subTitle2Title%</span>\n" +
            "\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">\n" +
            "\t\t\t\t\t%noDocumentTitle%: %noDocumentName%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t\t<td colspan=\"2\" class=\"row-style\">%documentTypeTitle%: %documentTypeName%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">%issueDateTitle% %issueDateName%\n" +
            "\t\t\t\t\t</td>\n" +
            "\t\t\t\t<td class=\"row-style\" colspan=\"3\">\n" +
            "\t\t\t\t\t%genderTitle%: %genderName%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">\n" +
            "\t\t\t\t\t%nameTitle%: %nameName%</td>\n" +
            "\t\t\t\t<td colspan=\"2\" class=\"row-style\"></td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">%firstSurNameTitle%: %firstSurNameName%</td>\n" +
            "\t\t\t\t<td colspan=\"2\" class=\"row-style\">%secondSurNameTitle%: %secondSurNameName%</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">%dobDateTitle%: %dobDateName%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t\t<td class=\"row-style\" colspan=\"2\">\n" +
            "\t\t\t\t\t%countryTitle%: %countryName%</td>\n" +
            "\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td class=\"row-style\" style=\"width: 50%;\">%checkinTitle% %checkinName%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t\t<td colspan=\"2\" class=\"row-style\">\n" +
            "\t\t\t\t\t%checkoutTitle% %checkoutName%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\n" +
            "\n" +
            "\t\t\t\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\" class=\"row-style\" style=\"padding-bottom: 0px;margin-bottom: 0px; height:110px;\">\n" +
            "\t\t\t\t\t<div style=\"    padding-top: 75px; float: left;\">%signatureTitle%:\n" +
            "\t\t\t\t\t</div>\n" +
            "\n" +
            "\t\t\t\t\t\t<img src=\"data:image/png;base64, %signatureName%\" alt=\"\"\n" +
            "\t\t\t\t\t\t\tstyle=\"height: 70px;  max-width: 250px;  width: auto; margin-left: 60px;\">\n" +
            "\n" +
            "\n" +
            "\t\t\t\t\t<div style=\"    padding-top: 75px;\n" +
            "    float: right;\">%stampTitle%:</div>\n" +
            "\n" +
            "\n" +
            "\t\t\t\t</td>\n" +
            "\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\" style=\"\n" +
            "\tcolor: rgb(11,57,105);\n" +
            "\tfont-size: 15px;\n" +
            "\tpadding-top:15px; text-align: center;\">%in% %cityName%, %day% %dayNumber% %ofDay% %month% %ofMonth% %year%\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\t\t\t<tr>\n" +
            "\t\t\t\t<td colspan=\"3\" style=\"text-align: right;\">\n" +
            "\t\t\t\t\t<img src=\"data:image/png;base64, %logoCISName%\" style=\"width: 100px;margin-top: -33px;\">\n" +
            "\t\t\t\t</td>\n" +
            "\t\t\t</tr>\n" +
            "\n" +
            "%politicaPrivacidadWebString%\n" +
            "\n" +
            "\t\t</table>\n" +
            "\n" +
            "\n" +
            "\t</div>\n" +
            "\n" +
            "\n" +
            "</body>\n" +
            "</html>\n";
    /**
     * Table row holding the legal notice in Spanish; buildParte inserts it at
     * %politicaPrivacidadWebString% only when propertyInEU matches the "place" value, and inserts
     * an empty string otherwise.
     */
    String privacyPolicyHtml = "\t\t\t\t<tr>\n" +
            "\t\t\t\t\t<td colspan=\"3\" style=\"color: #5a5a5a;font-size: 8px; padding-top:5px; text-align: justify;\">\n" +
            "                        <p style=\"\tline-height:11px;\">\n" +
            "                          \n" +
            "                        </p>\n" +
            "\t\t\t\t\t\t<p style=\"line-height:11px;\">La recogida y tratamiento de estos datos se har\u00e1 de acuerdo con la Ley Org\u00e1nica 3/2018, de 5 de diciembre,\n" +
            "                            de Protecci\u00f3n de Datos Personales y garant\u00eda de los derechos digitales, y en lo que resulte de aplicaci\u00f3n,\n" +
            "                            la relativa a la protecci\u00f3n de las personas f\u00edsicas en lo que respecta al tratamiento de datos personales\n" +
            "                            por parte de autoridades competentes para fines de prevenci\u00f3n, investigaci\u00f3n, detecci\u00f3n o enjuiciamiento\n" +
            "                            de infracciones penales, y al amparo Ley Org\u00e1nica 4/2015, de 30 de marzo, de Protecci\u00f3n de la Seguridad\n" +
            "                            Ciudadana, art\u00edculo 25.1.\n" +
            "                            El usuario podr\u00e1 en cualquier momento ejercitar los derechos de acceso, oposici\u00f3n, rectificaci\u00f3n\n" +
            "                            y cancelaci\u00f3n reconocidos en el citado Reglamento (UE).\n" +
            "                            <a style=\"text-decoration: none;\" href=\"https://www.company.example/es/politica-privacidad/\">Pol\u00edtica de Privacidad</a>\n" +
            "                            -\n" +
            "                            <a style=\"text-decoration: none;\" href=\"mailto:info@company.example\">info@company.example</a>" +
            "\t\t\t\t\t\t</p>\n" +
            "\n" +
            "\t\t\t\t\t</td>\n" +
            "\t\t\t\t</tr>\n";

    @SuppressLint("SourceLockedOrientationActivity")
    private void setView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.web_view_parte_viajero);
        viewBinding.header.setText(getResources().getString(R.string.title_activity_parte));
        viewBinding.linearBack.setOnClickListener(this);
        viewBinding.linearSignHere.setOnClickListener(this);
    }

    /**
     * Reverse lookup: returns the first key, in the map's iteration order, whose value equals
     * value, or null when none does. For a HashMap, if two names share a code, which one is
     * returned depends on hashing order.
     */
    public String getCountryFromCode(Map<String, String> mapCountries, Object value) {
        for (String country : mapCountries.keySet()) {
            if (Objects.equals(mapCountries.get(country), value)) {
                return country;
            }
        }
        return null;
    }

    /**
     * Reads the whole nationality_new.json asset into a UTF-8 string, or returns null on any
     * exception. It sizes the buffer with available() and makes a single read() call.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("nationality_new.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The asset is decoded as UTF-8, so country names with accented letters come through
            // intact.
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.v("Exception ", " " + ex);
            return null;
        }
        return json;

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.linearBack || id == R.id.linearSignHere) {
            finish();
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {

    }

    /**
     * Order matters: setView must create viewBinding before buildParte later writes to the
     * WebView, and getIntentData fills parteData before onResume starts the task that reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSession = new AppSession(this);
        context = this;
        Log.e("TESTIntent", "+" + getIntent().getExtras());
        setView();
        getIntentData();
    }

    /**
     * The "data" bundle is required by everything that follows: prepareCountryList and loadParte
     * call methods on parteData directly.
     */
    private void getIntentData() {
        propertyId = getIntent().getStringExtra("property_id");
        parteData = getIntent().getBundleExtra("data");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the sheet is rebuilt each time the user returns to the
        // activity, with a new loader shown each run.
        new PrepareListTask(true).execute();
    }


    /**
     * Does the JSON parsing off the main thread, then continues on the main thread with the
     * country selection and sheet rendering. It reads and writes the outer activity's fields
     * directly.
     */
    @SuppressLint("StaticFieldLeak")
    class PrepareListTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog = null;
        boolean showLoader;

        public PrepareListTask(boolean showLoader) {
            this.showLoader = showLoader;
        }

        @Override
        protected Void doInBackground(Void... params) {
            prepareCountryList();
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(WebViewParteViajero.this.context, null, null);
            progressDialog.setContentView(R.layout.progress_loader);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            progressDialog.setCancelable(false);
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // countryNames is only read when a match was found, so a missing or unknown country
            // code leaves selectedCountry as "".
            if (countryIndex >= 0) {
                selectedCountry = countryNames[countryIndex];
            }
            // Rendering starts only after the country is known, because buildParte reads
            // selectedCountry.
            loadParte();
        }
    }

    /**
     * Decides whether to fetch a customer logo before building the sheet. With a non-empty
     * "customer_logo" URL the build waits for Picasso's callback; otherwise it builds at once with
     * the default logo.
     */
    private void loadParte() {
        if (parteData.getString("customer_logo") != null && !"".equalsIgnoreCase(parteData.getString("customer_logo"))) {
            // Picasso loads asynchronously and reports through this Target on the main thread;
            // either callback leads to exactly one buildParte call for this load.
            Picasso.get().load(parteData.getString("customer_logo")).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.i("TAG", "The image was obtained correctly, now you can do your canvas operation!");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The downloaded bitmap is re-encoded as PNG so it matches the data:image/png
                    // URI in the template.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    customerLogoBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    buildParte();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.e("TAG", "The image was not obtained");
                    buildParte();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            });
        } else {
            buildParte();
        }
    }

    /**
     * Returns true when the given place text contains, as a substring, any of 27 country names
     * read from string resources in the locale active at call time. For example, a place that
     * includes the exact text of R.string.spain gives true; the match is case-sensitive.
     */
    private boolean propertyInEU(String property) {
        String europeanCountries[] = {getResources().getString(R.string.austria),
                getResources().getString(R.string.belgium),
                getResources().getString(R.string.bulgaria),
                getResources().getString(R.string.croatia),
                getResources().getString(R.string.republic_of_cyprus),
                getResources().getString(R.string.czech_republic),
                getResources().getString(R.string.denmark),
                getResources().getString(R.string.estonia),
                getResources().getString(R.string.finland),
                getResources().getString(R.string.france),
                getResources().getString(R.string.germany),
                getResources().getString(R.string.greece),
                getResources().getString(R.string.hungary),
                getResources().getString(R.string.ireland),
                getResources().getString(R.string.italy),
                getResources().getString(R.string.latvia),
                getResources().getString(R.string.lithuania),
                getResources().getString(R.string.luxembourg),
                getResources().getString(R.string.malta),
                getResources().getString(R.string.netherlands),
                getResources().getString(R.string.poland),
                getResources().getString(R.string.portugal),
                getResources().getString(R.string.romania),
                getResources().getString(R.string.slovakia),
                getResources().getString(R.string.slovenia),
                getResources().getString(R.string.spain),
                getResources().getString(R.string.sweden)};
        boolean result = false;
        // The bound of 27 equals the length of europeanCountries, so each entry is checked once.
        for (int i = 0; i < 27; i++) {
            if (property.contains(europeanCountries[i])) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Builds the map from placeholder key to value, renders the template and loads it. Resource
     * strings, month and weekday names are taken in the sheet's language, chosen from
     * "parte_lang", by temporarily switching the shared resource configuration, which is switched
     * back before the EU check and substitution. Free-text bundle values are HTML-escaped with
     * TextUtils.htmlEncode; resource labels and base64 images are inserted as they are.
     */
    private void buildParte() {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        // Utilities maps the requested language to one the sheet supports; its result is parsed as
        // a BCP 47 tag.
        String langAvailable = Utilities.getLocaleAvailableParteViajeros(parteData.getString("parte_lang", ""));
        Locale localeBeforeChangeLanguage = conf.locale;
        Locale targetLocale = Locale.forLanguageTag(langAvailable);
        // Every res.getString call from here until the restore below returns text in the sheet's
        // language, not the app's.
        conf.locale = targetLocale;
        res.updateConfiguration(conf, null);
        // The app's own logo is encoded to base64 PNG for the %logoCISName% placeholder in the
        // footer row.
        Bitmap CISlogo = BitmapFactory.decodeResource(getResources(),
                R.drawable.logo_cropped
        );
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        CISlogo.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String logoCISName = Base64.encodeToString(byteArray, Base64.DEFAULT);


        Map<String, String> parameters = new HashMap<>();
        parameters.put("parteTitle", res.getString(R.string.title_parte));
        parameters.put("subTitle1Title", res.getString(R.string.subtitle1_parte));
        parameters.put("subTitle2Title", getResources().getString(R.string.subtitle2_parte));
        // Either the downloaded customer logo from loadParte or the default base64 image.
        parameters.put("logoCustomerName", customerLogoBase64);
        parameters.put("propertyTitle", getResources().getString(R.string.name_property_label_parte));
        parameters.put("propertyName", TextUtils.htmlEncode(parteData.getString("property_name", "")));
        parameters.put("nifTitle", getResources().getString(R.string.NIF_CIF_label_parte));
        parameters.put("nifNumber", TextUtils.htmlEncode(parteData.getString("customer_cif", "")));
        parameters.put("roomTitle", getResources().getString(R.string.room_label_parte));
        // An empty room name shows the localized "all rooms" text instead of a blank.
        parameters.put("roomName", parteData.getString("room_name", "").equalsIgnoreCase("") ?
                getResources().getString(R.string.all_rooms) : TextUtils.htmlEncode(parteData.getString("room_name", "")));
        parameters.put("cityTitle", getResources().getString(R.string.city_label_parte));
        parameters.put("cityName", TextUtils.htmlEncode(parteData.getString("city_name", "")));
        parameters.put("provinceTitle", getResources().getString(R.string.province_label_parte));
        parameters.put("provinceName", TextUtils.htmlEncode(parteData.getString("province_name", "")));
        parameters.put("noDocumentTitle", getResources().getString(R.string.no_document_label_parte));
        parameters.put("noDocumentName", TextUtils.htmlEncode(parteData.getString("doc_number", "")));
        parameters.put("documentTypeTitle", getResources().getString(R.string.document_type_label_parte));
        parameters.put("documentTypeName", getDocumentName());

        String issueDate = parteData.getString("issueDate", "");
        // When the document number contains "NO ID", both the label and the value put above are
        // overwritten with empty strings, so that row shows only its colon.
        if (parteData.getString("doc_number", "").contains("NO ID")) {
            parameters.put("noDocumentTitle", "");
            parameters.put("noDocumentName", "");
        }
        // Dates are expected as dd?MM?yyyy, with the year starting at index 6. For example,
        // "05/03/2021" renders as "05/03/2021 (20210305)". An empty issue date hides both label
        // and value, and a non-empty value shorter than 6 characters throws.
        if ("".equalsIgnoreCase(issueDate)) {
            parameters.put("issueDateTitle", "");
            parameters.put("issueDateName", "");
        } else {
            parameters.put("issueDateTitle", getResources().getString(R.string.issue_date_label_parte));
            parameters.put("issueDateName", TextUtils.htmlEncode(issueDate +
                    " (" + issueDate.substring(6) + issueDate.substring(3, 5) + issueDate.substring(0, 2) + ")"));
        }
        parameters.put("genderTitle", getResources().getString(R.string.gender_label_parte));
        // Only "F", compared case-insensitively, gives the female label; any other value,
        // including empty, gives the male label with "(M)".
        parameters.put("genderName", ((parteData.getString("gender", "").equalsIgnoreCase("F")) ?
                getResources().getString(R.string.gender_female) + " (F)" : getResources().getString(R.string.gender_male) + " (M)"));
        parameters.put("nameTitle", getResources().getString(R.string.name_guest_label_parte));
        parameters.put("nameName", TextUtils.htmlEncode(parteData.getString("given_name", "")));
        parameters.put("firstSurNameTitle", getResources().getString(R.string.surname1_guest_label_parte));
        parameters.put("firstSurNameName", TextUtils.htmlEncode(parteData.getString("sur_names", "")));
        parameters.put("secondSurNameTitle", getResources().getString(R.string.surname2_guest_label_parte));
        parameters.put("secondSurNameName", TextUtils.htmlEncode(parteData.getString("sur_name_2", "")));
        // Unlike the issue and check-out dates, birth and check-in dates have no empty case:
        // substring(6) on a string shorter than 6 characters throws
        // StringIndexOutOfBoundsException.
        String dob_date = parteData.getString("dayOfBirth", "");
        parameters.put("dobDateTitle", getResources().getString(R.string.dob_date_label_parte));
        parameters.put("dobDateName", TextUtils.htmlEncode(dob_date +
                " (" + dob_date.substring(6) + (dob_date.substring(3, 5)) + (dob_date.substring(0, 2)) + ")"));
        parameters.put("countryTitle", getResources().getString(R.string.country_label_parte));
        // Set from countryNames in PrepareListTask.onPostExecute; empty when no country matched.
        parameters.put("countryName", TextUtils.htmlEncode(selectedCountry));
        String checkin_date = parteData.getString("check_in", "");
        parameters.put("checkinTitle", getResources().getString(R.string.date_start_label_parte));
        parameters.put("checkinName", TextUtils.htmlEncode(checkin_date +
                " (" + checkin_date.substring(6) + (checkin_date.substring(3, 5)) + (checkin_date.substring(0, 2)) + ")"));
        String checkout_date = parteData.getString("check_out", "");
        // An empty check-out date blanks both the label and the value instead of formatting them.
        if ("".equalsIgnoreCase(checkout_date)) {
            parameters.put("checkoutTitle", "");
            parameters.put("checkoutName", "");

        } else {
            parameters.put("checkoutTitle", getResources().getString(R.string.date_end_label_parte));
            parameters.put("checkoutName", TextUtils.htmlEncode(checkout_date +
                    " (" + checkout_date.substring(6) + (checkout_date.substring(3, 5)) + (checkout_date.substring(0, 2)) + ")"));

        }
        parameters.put("signatureTitle", getResources().getString(R.string.sign_label_parte));
        // Missing signature gives "N/A" in the base64 image source.
        parameters.put("signatureName", TextUtils.htmlEncode(parteData.getString("signature", "N/A")));
        parameters.put("logoCISName", logoCISName);
        parameters.put("stampTitle", getResources().getString(R.string.stamp_label_parte));
        parameters.put("in", getResources().getString(R.string.in2));
        parameters.put("ofDay", getResources().getString(R.string.of_day));
        parameters.put("ofMonth", getResources().getString(R.string.of_month));
        Calendar cal = Calendar.getInstance();
        // The month from the text is 1-based and Calendar months are 0-based, hence the -1. For
        // example, "05/03/2021" gives cal.set(2021, 2, 5); the time of day stays at the current
        // time, but only date fields are formatted.
        cal.set(Integer.parseInt(checkin_date.substring(6)), Integer.parseInt(checkin_date.substring(3, 5)) - 1, Integer.parseInt(checkin_date.substring(0, 2)));
        Log.e("ERERERRE", "-" + Locale.getDefault());
        // Formatting with targetLocale gives the month and weekday names in the sheet's language,
        // for the closing "in city, day ..." line.
        SimpleDateFormat monthDate = new SimpleDateFormat("MMMM", targetLocale);
        SimpleDateFormat day = new SimpleDateFormat("EEEE", targetLocale);
        SimpleDateFormat dayNumber = new SimpleDateFormat("dd", targetLocale);
        SimpleDateFormat year = new SimpleDateFormat("yyyy", targetLocale);

        String monthName = monthDate.format(cal.getTime());
        String dayName = day.format(cal.getTime());
        String dayN = dayNumber.format(cal.getTime());
        String yearName = year.format(cal.getTime());
        parameters.put("day", dayName);
        parameters.put("dayNumber", dayN);
        parameters.put("month", monthName);
        parameters.put("year", yearName);
        // Restores the app locale so later UI text comes out in the app language; the propertyInEU
        // lookup below already runs under the restored locale.
        conf.locale = localeBeforeChangeLanguage;
        res.updateConfiguration(conf, null);
        // The "place" value decides whether the legal notice row is added; without a match the
        // placeholder becomes an empty string.
        if (propertyInEU(parteData.getString("place", ""))) {
            parameters.put("politicaPrivacidadWebString", privacyPolicyHtml);
        } else {
            parameters.put("politicaPrivacidadWebString", "");

        }
        // Create a Pattern object for the input text.
        Pattern pattern = Pattern.compile("%(" + StringUtils.join(parameters.keySet(), "|") + ")%");
        // The pattern is "%(" followed by all parameter keys joined with "|", then ")%". Only
        // these exact keys match, so any %word% not in the map stays in the output as literal
        // text.
        Matcher matcher = pattern.matcher(parteTemplate);
        StringBuffer sb = new StringBuffer();
        String value;
        while (matcher.find()) {
            value = parameters.get(matcher.group(1));
            Objects.requireNonNull(value);
            // quoteReplacement makes any "$" or "\" in a value literal, so a value such as a name
            // containing "$1" is not read as a group reference by appendReplacement.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value));

        }
        // Copies the rest of the template after the last placeholder; without it the closing table
        // and body tags would be lost.
        matcher.appendTail(sb);
        renderedHtml = sb.toString();
        // Pinch-zoom is enabled with the on-screen zoom buttons hidden; wide viewport together
        // with overview mode lays the page out at its viewport width and zooms out so it fits the
        // screen.
        viewBinding.viewTerms.getSettings().setBuiltInZoomControls(true);
        viewBinding.viewTerms.getSettings().setDisplayZoomControls(false);
        viewBinding.viewTerms.getSettings().setLoadWithOverviewMode(true);
        viewBinding.viewTerms.getSettings().setUseWideViewPort(true);
        // The HTML is passed to loadData base64-encoded, so characters such as "#" and "%" in the
        // markup are not read as URL syntax. getBytes() uses the platform default charset, which
        // is UTF-8 on Android.
        String encodedHtml = Base64.encodeToString(renderedHtml.getBytes(), Base64.NO_PADDING);
        viewBinding.viewTerms.loadData(encodedHtml, "text/html", "base64");
    }

    /**
     * Maps the one-letter "doc_type" code to a localized document name, usually followed by its
     * code in brackets; "M" and "B" are shown without the code.
     */
    private String getDocumentName() {
        String documentName;
        String docType = parteData.getString("doc_type", "");
        switch (docType) {
            case "M":
                documentName = getResources().getString(R.string.guest_document_menor);
                break;
            case "C":
                documentName = getResources().getString(R.string.card_car) + " (C)";
                break;
            case "D":
                documentName = getResources().getString(R.string.id_card) + " (D)";
                break;
            case "P":
                documentName = getResources().getString(R.string.passport) + " (P)";
                break;
            case "N":
                documentName = getResources().getString(R.string.nie) + " (N)";
                break;
            case "X":
                documentName = getResources().getString(R.string.nie_foreing) + " (X)";
                break;
            case "B":
                documentName = getResources().getString(R.string.bilhete_de_identidade);
                break;
            // "I", an empty type and any unknown code all fall through to the foreign ID name with
            // "(I)".
            case "I":
            default:
                documentName = getResources().getString(R.string.id_foreing) + " (I)";
        }
        return documentName;
    }

    /**
     * Runs on the worker thread. It fills countryCodes with one entry per JSON element, named in
     * the app language (not the sheet's), sorts the names into countryNames and records the index
     * of the traveller's country in countryIndex. A JSONException is only printed, leaving
     * whatever was filled so far.
     */
    public void prepareCountryList() {
        // The language code chosen here is used as the JSON field name holding each country's
        // name, so each array element must have a field with that exact key.
        String lang = Utilities.getLocaleCountriesAvailable(appSession.getAppLanguage());
        String docCountry = parteData.getString("country_code", "");
        JSONArray jsonArray;
        try {
            jsonArray = (new JSONObject(loadJSONFromAsset())).getJSONArray("array");
            for (int n = 0; n < jsonArray.length(); n++) {
                JSONObject object = jsonArray.getJSONObject(n);
                // A 2-letter incoming code makes the map hold alpha-2 codes; any other length,
                // including 0 or 1, makes it hold alpha-3 codes, so the reverse lookup compares
                // codes of the same kind.
                if (docCountry.length() == 2) {
                    countryCodes.put(object.getString(lang), object.getString("alpha-2"));
                } else {
                    countryCodes.put(object.getString(lang), object.getString("alpha-3"));

                }
            }
            Set<String> keys = countryCodes.keySet();

            // Copying into a TreeSet sorts the names in natural String order, which decides the
            // positions that countryIndex refers to.
            countryNames = new TreeSet<>(keys).toArray(new String[keys.size()]);
            if (docCountry.length() > 0) {
                // The single letter "D" is replaced by "DEU" before the lookup; since "D" has
                // length 1, the map already holds alpha-3 codes at this point.
                if (docCountry.equalsIgnoreCase("D")) {
                    docCountry = "DEU";
                }
                // Codes are compared exactly as given, so case must match the JSON values; a code
                // that is not found leaves countryIndex at -1.
                String countryName = getCountryFromCode(countryCodes, docCountry);
                if (countryName != null) {
                    // Names are compared case-insensitively and the loop does not stop early, so
                    // if several names matched, the last one in sorted order would set
                    // countryIndex.
                    for (int k = 0; k < countryNames.length; k++) {
                        if (countryNames[k].equalsIgnoreCase(countryName)) {
                            countryIndex = k;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
