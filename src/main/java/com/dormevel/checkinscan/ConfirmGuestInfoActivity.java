/*
 * Edits, validates and stores one guest of a check-in. onCreate reads the "data" bundle and mode
 * flags from the intent, fills the form, and hides fields according to the check-in, user and
 * property settings; each country and document field keeps a code as its tag and a readable name
 * as its text. Next runs isValid and then storeGuest, which builds a GuestDTO and inserts or
 * updates it in SQLite. When a signature is already present, storeGuest moves straight on through
 * SignatureActivity.nextGuestOrFinish; otherwise it opens SignatureActivity with parteData's
 * bundle, and a RESULT_OK from there also leads to nextGuestOrFinish. guestId links the first Next
 * to any later one.
 */
package com.dormevel.checkinscan;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.ConfirmGuestInformationBinding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.GuestDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.android.material.textfield.TextInputLayout;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Scanner;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one guest's data (the "data" bundle ScanMrzActivity.setIdentification builds, or an empty
 * form in manual mode) for editing, validates it and stores the guest in SQLite. Then the guest
 * signs in SignatureActivity, unless the group's single signature is already given, and the next
 * guest or the end of the check-in follows (SignatureActivity.nextGuestOrFinish).
 */
public class ConfirmGuestInfoActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {
    /**
     * Request code that onActivityResult checks to recognise the signature screen's result.
     */
    static final int SIGNATURE_REQUEST = 1005;
    /**
     * Document codes as WebViewParteViajero names them; "M" (minor without document) is set by the
     * minor mode only.
     */
    static final String[] DOC_TYPES = {"D", "P", "N", "X", "I", "C", "B"};
    /**
     * Parallel to DOC_TYPES by index: pickDocType and setDocType look one array up by the other's
     * position, so both must keep the same length and order.
     */
    static final int[] DOC_LABELS = {R.string.id_card, R.string.passport, R.string.nie, R.string.nie_foreing,
            R.string.id_foreing, R.string.card_car, R.string.bilhete_de_identidade};

    ConfirmGuestInformationBinding binding;
    AppSession session;
    Utilities utilities;
    Bundle data;
    /**
     * All flags except mandatoryExtra come from intent extras; mandatoryExtra is worked out in
     * onCreate and read by isValid.
     */
    boolean manualMode, previewMode, menorMode, singleSignature, mandatoryExtra;
    String createType, startDate, checkIn, checkOut;
    /**
     * GUEST_ID of the stored guest: a second Next (back from the signature) updates that row.
     */
    String guestId;
    /**
     * Country names in the app language to alpha-3 codes, and alpha-2/alpha-3 codes to names.
     */
    final TreeMap<String, String> countries = new TreeMap<>();
    /**
     * countries is a TreeMap so the picker lists names in sorted order; countryNames only resolves
     * codes to names.
     */
    final HashMap<String, String> countryNames = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        utilities = Utilities.getInstance(this);
        binding = DataBindingUtil.setContentView(this, R.layout.confirm_guest_information);
        Intent intent = getIntent();
        // A missing bundle becomes an empty one, so every data.getString below falls back to its
        // default and the form starts blank.
        data = intent.getBundleExtra("data") != null ? intent.getBundleExtra("data") : new Bundle();
        manualMode = intent.getBooleanExtra("isManualMode", false);
        previewMode = intent.getBooleanExtra("isPreviewMode", false);
        menorMode = intent.getBooleanExtra("isMenorMode", false);
        singleSignature = intent.getBooleanExtra("isSingleSignatureRequired", false);
        // An explicit create type in the intent wins; otherwise it is "manual" or "automatic"
        // depending on manual mode.
        createType = intent.getStringExtra("guest_app_create_type") != null ? intent.getStringExtra("guest_app_create_type") : manualMode ? "manual" : "automatic";
        // Dates passed in the intent take precedence over the session's stored check-in and
        // check-out.
        checkIn = intent.getStringExtra("check_in") != null ? intent.getStringExtra("check_in") : session.getCheckInDate();
        checkOut = intent.getStringExtra("check_out") != null ? intent.getStringExtra("check_out") : session.getCheckOutDate();
        // Taken when the form opens and stored as the insert start; storeGuest takes the end time
        // when Next is pressed.
        startDate = Utilities.convertToUTC(new Date());
        // Must run before the setCountry calls below, or the country fields would show raw codes
        // instead of names.
        loadCountries();

        for (View v : new View[]{binding.linearBack, binding.buttonBack, binding.linearNext, binding.buttonNext,
                binding.ivWhatIsThis, binding.ivGenderMale, binding.ivGenderFemale})
            v.setOnClickListener(this);
        for (View v : new View[]{binding.tvNationality, binding.tvTypeOfID, binding.tvNationalityIssuing,
                binding.tvDateOfIssue, binding.tvDateOfBirth, binding.tvNationalityResidence}) {
            // Not focusable, so a tap opens a picker rather than the keyboard; these values are
            // only set through the pickers.
            v.setFocusable(false);
            v.setOnClickListener(this);
        }
        // Province stays a typed field and is not wired to a picker.
        binding.tvProvince.setFocusableInTouchMode(true);
        // Signing happens in SignatureActivity.
        binding.layoutSignature.setVisibility(View.GONE);
        binding.ivLogoDemo.setVisibility(session.isDemoMode() ? View.VISIBLE : View.GONE);

        PropertyDTO property = session.getProperty();
        CheckinNumberDTO checkin = session.getCheckin();
        UserDTO user = session.isLogin() ? session.getUser() : null;
        // Extra fields show when either the check-in or the signed-in user has the value "1"; the
        // user's settings count only while logged in.
        boolean showExtra = (checkin != null && "1".equals(checkin.getShow_extra_fields())) || (user != null && user.getShow_extra_fields().equals("1"));
        mandatoryExtra = (checkin != null && "1".equals(checkin.getMandatory_extra_fields())) || (user != null && user.getMandatory_extra_fields().equals("1"));
        show(binding.linearAddress, showExtra);
        show(binding.linearTelephone, showExtra);
        show(binding.linearEmail, showExtra);
        // Without a property, residence country is shown and province is hidden; with a property,
        // each is shown unless its do-not-collect flag is "1".
        show(binding.linearNationalityResidence, property == null || !property.getDo_not_collect_country_residence().equals("1"));
        show(binding.linearProvince, property != null && !property.getDo_not_collect_province().equals("1"));
        // The issue date is hidden when the skipIssueDate extra is set, and also in minor mode.
        show(binding.linearPassportIssueDate, !intent.getBooleanExtra("skipIssueDate", false) && !menorMode);
        show(binding.linearIDType, !menorMode);
        show(binding.linearPassportNumber, !menorMode);
        show(binding.linearNationalityIssuing, !menorMode);

        // Every country field gets a tag here, even an empty one, because ivWhatIsThis and
        // storeGuest read the tags. Residence always starts empty.
        setCountry(binding.tvNationality, data.getString("country_code", ""));
        setCountry(binding.tvNationalityIssuing, data.getString("issuing_country", ""));
        setCountry(binding.tvNationalityResidence, "");
        // Minor mode forces type "M" and number "NO ID" while the document rows are hidden, so
        // those values are what gets stored.
        setDocType(menorMode ? "M" : data.getString("doc_type", ""));
        binding.etPassportNumber.setText(menorMode ? "NO ID" : data.getString("doc_number", ""));
        binding.tvDateOfIssue.setText(data.getString("issueDate", ""));
        binding.etName.setText(data.getString("given_name", ""));
        binding.etLastName.setText(data.getString("sur_names", ""));
        binding.etLastName2.setText(data.getString("sur_name_2", ""));
        binding.tvDateOfBirth.setText(data.getString("dayOfBirth", ""));
        // Either case of "M" or "F" checks the matching box; any other value leaves both
        // unchecked, and isValid then asks for a gender.
        binding.ivGenderMale.setChecked("M".equalsIgnoreCase(data.getString("gender")));
        binding.ivGenderFemale.setChecked("F".equalsIgnoreCase(data.getString("gender")));
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static String text(EditText field) {
        // A null text reads as "", and surrounding spaces are trimmed before any check or storage.
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    /**
     * nationality_new.json: {"array": [{"en": name, ..., "alpha-2": .., "alpha-3": ..}]}, names
     * read in the app language as WebViewParteViajero reads them.
     */
    private void loadCountries() {
        // The language key returned here picks which name column of the JSON is read.
        String lang = Utilities.getLocaleCountriesAvailable(session.getAppLanguage());
        try (InputStream in = getAssets().open("nationality_new.json")) {
            // The \A delimiter makes the Scanner return the whole asset as a single string.
            JSONArray array = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("array");
            for (int i = 0; i < array.length(); i++) {
                JSONObject country = array.getJSONObject(i);
                // Name to alpha-3, so a country picked in the dialog always stores an alpha-3
                // code. If two entries share a name, the later one wins.
                countries.put(country.getString(lang), country.getString("alpha-3"));
                // Both code lengths map to the name, so alpha-2 and alpha-3 values from the scan
                // both resolve to a name.
                countryNames.put(country.getString("alpha-2"), country.getString(lang));
                countryNames.put(country.getString("alpha-3"), country.getString(lang));
            }
        } catch (IOException | JSONException e) {
            // On failure the maps stay empty or partly filled: fields then show raw codes and the
            // picker may be empty.
            e.printStackTrace();
        }
    }

    /**
     * The field shows the country's name and keeps its code as tag. The MRZ writes Germany as "D".
     */
    private void setCountry(EditText field, String code) {
        // Example: "D" becomes "DEU", which resolves to the name in the app language. A code not
        // in the map, such as "", is shown as it is.
        if (code.equals("D"))
            code = "DEU";
        field.setTag(code);
        field.setText(countryNames.containsKey(code) ? countryNames.get(code) : code);
    }

    /**
     * The scanner keeps the MRZ type of Spanish documents: "ID" is the Spanish ID card (D), a type
     * with "P" a passport.
     */
    private void setDocType(String code) {
        // Example: "ID" becomes "D", and "PO" (longer than one letter, containing P) becomes "P".
        // A single "P" is left unchanged.
        if (code.equals("ID"))
            code = "D";
        else if (code.length() > 1 && code.contains("P"))
            code = "P";
        // The raw code is shown first and then replaced by a label when the code is in DOC_TYPES
        // or is "M". An unknown code such as "X2" stays visible as itself.
        binding.tvTypeOfID.setTag(code);
        binding.tvTypeOfID.setText(code);
        for (int i = 0; i < DOC_TYPES.length; i++)
            if (DOC_TYPES[i].equals(code))
                binding.tvTypeOfID.setText(DOC_LABELS[i]);
        if (code.equals("M"))
            binding.tvTypeOfID.setText(R.string.guest_document_menor);
    }

    private void pickCountry(EditText field, TextInputLayout layout) {
        // The lambda indexes the same names array it shows, so the position the user taps maps
        // back to that name's code.
        String[] names = countries.keySet().toArray(new String[0]);
        new AlertDialog.Builder(this).setTitle(layout.getHint())
                .setItems(names, (dialog, which) -> setCountry(field, countries.get(names[which]))).show();
    }

    private void pickDocType() {
        String[] labels = new String[DOC_TYPES.length];
        for (int i = 0; i < labels.length; i++)
            labels[i] = getString(DOC_LABELS[i]);
        // The labels are built in DOC_TYPES order, so which indexes DOC_TYPES directly.
        new AlertDialog.Builder(this).setTitle(binding.layoutIDType.getHint())
                .setItems(labels, (dialog, which) -> setDocType(DOC_TYPES[which])).show();
    }

    /**
     * Dates are dd/MM/yyyy and lie in the past (birth, issue).
     */
    private void pickDate(EditText field) {
        Calendar calendar = Calendar.getInstance();
        try {
            // DD_MM_YYYY comes from AppConstants. Example: "05/03/1990" opens the picker at 5
            // March 1990; empty or unparsable text leaves it at today.
            calendar.setTime(DD_MM_YYYY.parse(text(field)));
        } catch (ParseException e) {
            // empty field: start today
        }
        // The picker's month is zero-based, so March arrives as 2 and is written as "03".
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) ->
                field.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Capping the date at now keeps birth and issue dates from lying in the future.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
            case R.id.buttonBack:
                finish();
                break;
            case R.id.linearNext:
            case R.id.buttonNext:
                // A guest is stored only when every check passes; otherwise isValid has already
                // shown its dialog.
                if (isValid())
                    storeGuest();
                break;
            case R.id.tvNationality:
                pickCountry(binding.tvNationality, binding.layoutNationality);
                break;
            case R.id.tvNationalityIssuing:
                pickCountry(binding.tvNationalityIssuing, binding.layoutNationalityIssuing);
                break;
            case R.id.tvNationalityResidence:
                pickCountry(binding.tvNationalityResidence, binding.layoutNationalityResidence);
                break;
            case R.id.tvTypeOfID:
                pickDocType();
                break;
            case R.id.tvDateOfBirth:
                pickDate(binding.tvDateOfBirth);
                break;
            case R.id.tvDateOfIssue:
                pickDate(binding.tvDateOfIssue);
                break;
            case R.id.ivWhatIsThis:
                // Where the document shows its issue date, for the document's country.
                Intent intent = new Intent(this, PreviewIssueDateActivity.class);
                intent.putExtra("doc_type", (String) binding.tvTypeOfID.getTag());
                String country = (String) binding.tvNationalityIssuing.getTag();
                // setCountry always sets a tag, so the tag is a string here; an empty issuing
                // country falls back to the nationality code.
                intent.putExtra("country_code", country.isEmpty() ? (String) binding.tvNationality.getTag() : country);
                startActivity(intent);
                break;
            case R.id.ivGenderMale:
                // The two gender boxes act as a pair: checking one clears the other.
                binding.ivGenderFemale.setChecked(false);
                break;
            case R.id.ivGenderFemale:
                binding.ivGenderMale.setChecked(false);
                break;
        }
    }

    /**
     * Every shown field must be filled (the extra fields when the check-in makes them mandatory,
     * the second surname never), a Spanish ID card number must pass Utilities.isDNI and a Spanish
     * residence card number Utilities.validarNIE. The first failure is shown.
     */
    boolean isValid() {
        // Each row holds the view whose visibility gates the check, the layout whose hint names
        // the field in the message, and the field tested. The row order decides which failure is
        // reported first.
        Object[][] required = {
                {binding.linearNationality, binding.layoutNationality, binding.tvNationality},
                {binding.linearIDType, binding.layoutIDType, binding.tvTypeOfID},
                {binding.linearPassportNumber, binding.layoutPassportNumber, binding.etPassportNumber},
                {binding.linearNationalityIssuing, binding.layoutNationalityIssuing, binding.tvNationalityIssuing},
                {binding.linearPassportIssueDate, binding.layoutPassportIssueDate, binding.tvDateOfIssue},
                {binding.linearName, binding.layoutName, binding.etName},
                {binding.linearLastName, binding.layoutLastName, binding.etLastName},
                {binding.linearDateOfBirth, binding.layoutDateOfBirth, binding.tvDateOfBirth},
                {binding.linearNationalityResidence, binding.layoutNationalityResidence, binding.tvNationalityResidence},
                {binding.linearProvince, binding.layoutProvince, binding.tvProvince},
                {mandatoryExtra ? binding.linearAddress : null, binding.layoutAddress, binding.tvAddress},
                {mandatoryExtra ? binding.linearTelephone : null, binding.layoutTelephone, binding.tvTelephone},
                {mandatoryExtra ? binding.linearEmail : null, binding.layoutEmail, binding.tvEmail}};
        for (Object[] field : required) {
            // A null or hidden gate skips the row, so hidden fields, and the extra fields when
            // they are not mandatory, never block saving.
            if (field[0] != null && ((View) field[0]).getVisibility() == View.VISIBLE && text((EditText) field[2]).isEmpty()) {
                return invalid(getString(R.string.field_required, ((TextInputLayout) field[1]).getHint()));
            }
        }
        if (!binding.ivGenderMale.isChecked() && !binding.ivGenderFemale.isChecked())
            return invalid(getString(R.string.field_required, getString(R.string.gender_label_parte)));
        // Only "D" numbers go through the DNI check and only "N" numbers through the NIE check;
        // every other type, including the minor "M", gets no number check.
        String docType = (String) binding.tvTypeOfID.getTag();
        if (docType.equals("D") && !Utilities.isDNI(text(binding.etPassportNumber)))
            return invalid(getString(R.string.invalid_dni));
        if (docType.equals("N") && !Utilities.validarNIE(text(binding.etPassportNumber)))
            return invalid(getString(R.string.invalid_nie));
        return true;
    }

    /**
     * Returns false so callers can write return invalid(...) in a single step.
     */
    private boolean invalid(String message) {
        utilities.dialogOK(this, getString(R.string.validation_title), message, getString(R.string.ok), false);
        return false;
    }

    /**
     * Inserts the guest into the check-in's guest table (the demo table in demo mode), or updates
     * it when it was stored before, then goes on to the signature.
     */
    void storeGuest() {
        GuestDTO guest = new GuestDTO();
        guest.setDoc_number(text(binding.etPassportNumber));
        guest.setDoc_type((String) binding.tvTypeOfID.getTag());
        guest.setNationality((String) binding.tvNationality.getTag());
        guest.setIssuing_country((String) binding.tvNationalityIssuing.getTag());
        // The issue date is stored only while its row is visible; otherwise it is "", even if the
        // scan supplied one.
        guest.setIssue_date(binding.linearPassportIssueDate.getVisibility() == View.VISIBLE ? text(binding.tvDateOfIssue) : "");
        guest.setName(text(binding.etName));
        guest.setLast_name(text(binding.etLastName));
        guest.setLast_name_2(text(binding.etLastName2));
        guest.setDate_of_birth(text(binding.tvDateOfBirth));
        // Any state other than female checked gives "M"; isValid has already made sure one box is
        // checked.
        guest.setGender(binding.ivGenderFemale.isChecked() ? "F" : "M");
        guest.setResidence_country((String) binding.tvNationalityResidence.getTag());
        guest.setProvince_of_residence(text(binding.tvProvince));
        guest.setAddress(text(binding.tvAddress));
        guest.setTelephone(text(binding.tvTelephone));
        guest.setEmail(text(binding.tvEmail));
        // Scan-only values are copied from the data bundle unchanged and are empty when the bundle
        // lacks them.
        guest.setExpiry_date(data.getString("expirationDate", ""));
        guest.setPersonal_number(data.getString("PersonalNumber", ""));
        guest.setCheck_digit_number(data.getString("CheckDigitNumber", ""));
        guest.setCheck_digit_personal_number(data.getString("CheckDigitPersonalNum", ""));
        guest.setCheck_digit_final(data.getString("CheckDigitFinal", ""));
        guest.setCheck_digit_date_of_birth(data.getString("CheckDigitDayOfBirth", ""));
        guest.setCheck_digit_expiration_date(data.getString("CheckDigitExpirationDt", ""));
        guest.setFile_name(data.getString("file_name", ""));
        guest.setIsManualEntry(manualMode ? "1" : "0");
        guest.setGuest_app_create_type(createType);
        guest.setGuest_app_date_insert_start(startDate);
        guest.setGuest_app_date_insert_end(Utilities.convertToUTC(new Date()));
        // Set only in preview mode. Example: scanned name "ANA" saved as "Ana" gives "1"; matching
        // number, name and birth date give "0".
        boolean edited = previewMode && !(guest.getDoc_number().equals(data.getString("doc_number", ""))
                && guest.getName().equals(data.getString("given_name", ""))
                && guest.getDate_of_birth().equals(data.getString("dayOfBirth", "")));
        guest.setGuest_app_edited_oncreate(edited ? "1" : "0");
        guest.setCompletedData("yes");
        CheckinNumberDTO checkin = session.getCheckin();
        // With no check-in in the session, the guest is stored under an empty check-in number.
        String checkinNumber = checkin == null ? "" : checkin.getCheckin_number();
        guest.setCheckin_number(checkinNumber);
        PropertyDTO property = session.getProperty();
        if (property != null)
            guest.setLegal_text_id(property.getLegal_text_id());

        boolean demo = session.isDemoMode();
        // Opens the database by name and version; the same name and version are used in
        // HomeLoggedInActivity.refreshToken.
        SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
        // The session flag is set here from the intent, and this class never clears it, so later
        // guests see it even when their intent lacks the extra.
        if (singleSignature)
            session.setSingleSignatureRequired(true);
        // One signature for the group (the property collects only the first guest's): a guest
        // after the first takes the signature an earlier guest gave.
        if (session.isSingleSignatureRequired()) {
            // The first stored guest, in the order getAllGuests returns them, whose signature is
            // not empty gives its signature to this guest.
            for (GuestDTO other : sqlHelper.getAllGuests(demo, checkinNumber)) {
                if (!other.getSignature_base_64().isEmpty()) {
                    guest.setSignature_base_64(other.getSignature_base_64());
                    break;
                }
            }
        }
        // Worked out before saving, because it decides whether the signature screen is skipped.
        boolean signed = !guest.getSignature_base_64().isEmpty();
        // The first Next inserts the guest and keeps the returned id. Coming back from the
        // signature without a result and pressing Next again updates that row instead of adding a
        // second one.
        if (guestId == null) {
            guestId = String.valueOf(sqlHelper.insertGuest(guest, demo));
            session.setGuest(guest);
        } else {
            guest.setGuest_id(guestId);
            sqlHelper.updateGuest(guest, demo);
        }
        // A copied group signature means this guest does not sign again.
        if (signed) {
            SignatureActivity.nextGuestOrFinish(this);
            return;
        }
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("guest_id", guestId);
        intent.putExtra("data", parteData(guest, property, checkin));
        intent.putExtra("police_id", getIntent().getStringExtra("police_id"));
        intent.putExtra("check_in", checkIn);
        intent.putExtra("check_out", checkOut);
        intent.putExtra("nologin", getIntent().getBooleanExtra("nologin", false));
        // The outcome arrives in onActivityResult under SIGNATURE_REQUEST.
        startActivityForResult(intent, SIGNATURE_REQUEST);
    }

    /**
     * The bundle WebViewParteViajero reads: the guest, the establishment (the check-in's values
     * first, the property's otherwise) and the dates.
     */
    Bundle parteData(GuestDTO guest, PropertyDTO property, CheckinNumberDTO checkin) {
        Bundle bundle = new Bundle();
        // Empty DTOs stand in for a missing property or check-in, so the lookups below need no
        // null checks and or() falls through to its other value.
        if (property == null)
            property = new PropertyDTO();
        if (checkin == null)
            checkin = new CheckinNumberDTO();
        // Logo, CIF and room prefer the check-in's values; property name, city and province prefer
        // the property's.
        bundle.putString("customer_logo", or(checkin.getLogo(), property.getCustomer_logo()));
        bundle.putString("customer_cif", or(checkin.getCif(), property.getCustomer_cif()));
        bundle.putString("room_name", or(checkin.getRoom_no(), property.getSelectedRoom()));
        bundle.putString("property_name", or(property.getName(), checkin.getProperty_no()));
        bundle.putString("city_name", or(property.getCity_name(), checkin.getCity_no()));
        bundle.putString("province_name", or(property.getState_name(), checkin.getProvince_no()));
        bundle.putString("place", property.getPlace());
        bundle.putString("parte_lang", property.getParte_lang());
        bundle.putString("doc_number", guest.getDoc_number());
        bundle.putString("doc_type", guest.getDoc_type());
        bundle.putString("issueDate", guest.getIssue_date());
        bundle.putString("gender", guest.getGender());
        bundle.putString("given_name", guest.getName());
        bundle.putString("sur_names", guest.getLast_name());
        bundle.putString("sur_name_2", guest.getLast_name_2());
        bundle.putString("dayOfBirth", guest.getDate_of_birth());
        bundle.putString("country_code", guest.getNationality());
        bundle.putString("check_in", checkIn);
        bundle.putString("check_out", checkOut);
        return bundle;
    }

    private static String or(String first, String second) {
        // Example: or("", "Sevilla") gives "Sevilla"; or(null, null) gives "".
        return first != null && !first.isEmpty() ? first : second == null ? "" : second;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves on. A cancel leaves this form open with guestId kept, so the next
        // Next updates the stored row.
        if (requestCode == SIGNATURE_REQUEST && resultCode == RESULT_OK)
            SignatureActivity.nextGuestOrFinish(this);
    }
}
