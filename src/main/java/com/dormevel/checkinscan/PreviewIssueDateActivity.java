/*
 * Shows sample images of where a travel document carries its issue date. The images are chosen
 * from the document type and country code passed in the launching intent. onCreate reads the two
 * extras, fills the accepted doc-type sets with setValidDocTypes, reduces the raw type to "P" or
 * "D" with getAppropriateDocType, and hands that letter with the country code to
 * setPassportImages. The two image views in the binding are the screen's only output. When either
 * extra is missing, nothing is set and the views keep their layout defaults.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.PreviewIssueDateBinding;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.Utilities;

import java.util.HashSet;
import java.util.Set;

public class PreviewIssueDateActivity extends AppCompatActivity implements AppConstants, View.OnClickListener {
    PreviewIssueDateBinding binding;
    private AppSession appSession;
    private Utilities utilities;
    private Context context;

    /**
     * Turns a type label into the letter that setPassportImages switches on: "P" for a passport,
     * "D" for an identity card, and "" otherwise. Both sets stay null until setValidDocTypes runs,
     * so that method must be called first. Matching is exact and case-sensitive: "ID Card" gives
     * "D" and "p" gives "P", but "pp" gives "". The passport set is checked first, so a label
     * present in both sets resolves to "P".
     */
    public String getAppropriateDocType(String doc_type){
        if(passportDocTypes.contains(doc_type))
            return "P";

        if(idDocTypes.contains(doc_type))
            return "D";

        return "";
    }

    /**
     * Accepted labels for each document kind, built in setValidDocTypes. Each set includes one
     * string resource, so its content depends on the device's current language.
     */
    Set<String> passportDocTypes;
    Set<String> idDocTypes;

    /**
     * Only the back row is registered with this listener, and clicks from any other view fall
     * through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.linearBack:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        context = this;

        binding = DataBindingUtil.setContentView(this, R.layout.preview_issue_date);
        binding.linearBack.setOnClickListener(this);

        // Both extras are required. A null in either one skips image selection, which also keeps
        // setPassportImages from switching on a null String, which would throw a
        // NullPointerException.
        String doc_type = getIntent().getStringExtra("doc_type");
        String country_code = getIntent().getStringExtra("country_code");

        if(doc_type != null && country_code != null){
            setValidDocTypes();
            doc_type = getAppropriateDocType(doc_type);
            setPassportImages(doc_type, country_code);
        }
    }

    /**
     * Sets the two sample images from the normalised letter and a country code given as ISO
     * alpha-3 or alpha-2; for example, "ESP" and "ES" select the same pair. For "P", the same
     * passport pair is shown whatever the country. For "D", both views are made visible before the
     * country switch, so each country case only needs to swap drawables or hide the second view.
     * Any other letter, including the "" returned for unknown types, hides both views. Neither
     * argument may be null.
     */
    public void setPassportImages(String passport_letter, String police_code){
        switch (passport_letter){
            case "P":
                binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.passport_1));
                binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.passport_2));
                binding.ivPassport2.setVisibility(View.VISIBLE);
                binding.ivPassport1.setVisibility(View.VISIBLE);
                break;
            case "D":
            binding.ivPassport1.setVisibility(View.VISIBLE);
            binding.ivPassport2.setVisibility(View.VISIBLE);
                switch (police_code){
                    case "DEU": case "DE":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.alemania));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.alemania_2));
                        break;
                    case "AUT": case "AT":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.austria));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.austria_2));
                        break;
                    case "BEL": case "BE":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.belgica));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.belgica_2));
                        break;
                    case "BGR": case "BG":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.bulgaria));
                        // This country has a single sample. INVISIBLE hides the second image but
                        // keeps its space in the layout, unlike the GONE used in the fallback
                        // branches.
                        binding.ivPassport2.setVisibility(View.INVISIBLE);
                        break;
                    case "HRV": case "HR":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.croatia));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.croatia_2));
                        break;
                    case "CZE": case "CZ":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.czech));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.czech_2));
                        break;
                    case "ESP": case "ES":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.spain));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.spain_2));
                        break;
                    case "HUN": case "HU":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.hungary));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.hungary_2));
                        break;
                    case "ITA": case "IT":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.italy));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.italy_2));
                        break;
                    case "NOR": case "NO":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.norway));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.norway_2));
                        break;
                    case "ROU": case "RO":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.romania));
                        binding.ivPassport2.setVisibility(View.INVISIBLE);
                        break;
                    case "POL": case "PL":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.poland));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.poland_2));
                        break;
                    case "SVK": case "SK":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.slovakia));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.slovakia_2));
                        break;
                    case "SWE": case "SE":
                        binding.ivPassport1.setImageDrawable(getResources().getDrawable(R.drawable.sweden));
                        binding.ivPassport2.setImageDrawable(getResources().getDrawable(R.drawable.sweden_2));
                        break;
                    // An identity card from a country with no samples hides both images with GONE,
                    // which collapses their space.
                    default:
                        binding.ivPassport1.setVisibility(View.GONE);
                        binding.ivPassport2.setVisibility(View.GONE);
                        break;
                }
                break;
            // This branch is reached by the "" that getAppropriateDocType returns for unrecognised
            // labels, as well as any other letter.
            default:
                binding.ivPassport1.setVisibility(View.GONE);
                binding.ivPassport2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Creates both sets anew on each call, so repeated calls never accumulate stale entries. The
     * last entry of each set comes from string resources. This lets a label equal to the current
     * locale's id_card or passport text match as well as the fixed spellings.
     */
    public void setValidDocTypes(){
        passportDocTypes = new HashSet<>();
        idDocTypes = new HashSet<>();

        idDocTypes.add("D");
        idDocTypes.add("DNI");
        idDocTypes.add("ID");
        idDocTypes.add("I");
        idDocTypes.add("E");

        idDocTypes.add("Id");
        idDocTypes.add("ID Card");
        idDocTypes.add(getResources().getString(R.string.id_card));

        passportDocTypes.add("P");
        passportDocTypes.add("p");
        passportDocTypes.add("PP");
        passportDocTypes.add("PASSPORT");
        passportDocTypes.add("Passport");
        passportDocTypes.add(getResources().getString(R.string.passport));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ISO 3166 alpha-3 and alpha-2 pairs for the countries that have sample images. They equal the
     * literal case labels used in setPassportImages.
     */
    final String germanyIso3 = "DEU";
    final String germanyIso2 = "DE";
    final String austriaIso3 = "AUT";
    final String austriaIso2 = "AT";
    final String belgiumIso3 = "BEL";
    final String belgiumIso2 = "BE";
    final String bulgariaIso3 = "BGR";
    final String bulgariaIso2 = "BG";
    final String croatiaIso3 = "HRV";
    final String croatiaIso2 = "HR";
    final String czechIso3 = "CZE";
    final String czechIso2 = "CZ";
    final String hungaryIso3 = "HUN";
    final String hungaryIso2 = "HU";
    final String italyIso3 = "ITA";
    final String italyIso2 = "IT";
    final String norwayIso3 = "NOR";
    final String norwayIso2 = "NO";
    final String polandIso3 = "POL";
    final String polandIso2 = "PL";
    final String romaniaIso3 = "ROU";
    final String romaniaIso2 = "RO";
    final String slovakiaIso3 = "SVK";
    final String slovakiaIso2 = "SK";
    final String spainIso3 = "ESP";
    final String spainIso2 = "ES";
    final String swedenIso3 = "SWE";
    final String swedenIso2 = "SE";

}
