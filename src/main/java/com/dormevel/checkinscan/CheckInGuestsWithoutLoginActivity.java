/*
 * Collects a guest check-in's arrival date, optional departure date and room, then launches a
 * tutorial and the document scanner and sends each scanned or manually entered guest on to
 * ConfirmGuestInfoActivity. onCreate builds the screen from an optional propertyJSON extra, runs
 * SqlHelper's deletions, and stores a new check-in record keyed by the current time in
 * milliseconds. The dates sit in static Calendar fields shared with the nested DatePickerFragment,
 * and ListDialog writes town, property and room choices back into this activity's selection
 * fields. The start button validates, saves property and check-in data to AppSession, then starts
 * the tutorial, and onActivityResult routes its and the scanner's results.
 */
package com.dormevel.checkinscan;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import carbon.widget.LinearLayout;

import com.dormevel.checkinscan.databinding.CheckInGuestsBinding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.google.gson.Gson;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.Utilities;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Every clickable row registers this activity as its listener, and onClick tells them apart by
 * view id.
 */
public class CheckInGuestsWithoutLoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by onDateSet when a departure pick equals the day the picker opened on.
     */
    static boolean departureDateUnchanged;
    /**
     * Starts true. While it stays true after an arrival pick, onDateSet moves pickerCalendar and
     * the current* fields to the chosen day.
     */
    static boolean arrivalDateUnchanged = true;
    /**
     * Static so DatePickerFragment can read and replace it. onCreate sets it to today, a picker
     * pick replaces it, onDestroy nulls it, and isValid refuses to start while it is null.
     */
    static Calendar arrivalDate;
    /**
     * Null until a departure is picked, and set back to null each time the arrival is picked
     * again, so a departure can never outlive a changed arrival.
     */
    static Calendar departureDate;
    /**
     * Shared by requestPermission and requestPermissions in onRequestPermissionsResult, so both
     * kinds of request reach the same case there.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Bound reused by both pickers. The departure picker uses it as its minimum and as the limit
     * onDateSet checks against. The arrival picker pushes it to the last millisecond of today as
     * its maximum.
     */
    public static Calendar pickerCalendar;
    /**
     * These three hold the year, zero-based month and day a picker opened on, which onDateSet
     * compares against. clearStaticFields leaves them alone, so they carry over to later instances
     * of the activity. A year of 0 means no picker has set them yet.
     */
    public static int currentDay;
    public static int currentMonth;
    public static int currentYear;
    /**
     * Parsed from the session property's guest age setting in onCreate, with 16 as the fallback.
     */
    int guestAge;
    String[] townNames;
    /**
     * Rows for the room ListDialog. onCreate fills them in the property's room-list order; a
     * property pick refills them, sorted, from roomMap keys.
     */
    String[] roomNumbers;
    String[] propertyNames;
    CheckInGuestsBinding binding;
    AppSession session;
    /**
     * Maps a town name shown in the list to its index in cities.
     */
    HashMap<String, Integer> townIndexMap;
    /**
     * Maps a property name to two indexes, as the list handlers read it: [0] is the city in cities
     * and [1] is the property in that city's property list.
     */
    HashMap<String, Integer[]> propertyMap;
    /**
     * Room numbers of the chosen property as keys; the handlers use only its key set.
     */
    HashMap<String, Integer[]> roomMap;
    private Utilities utilities;
    int cameraPermission;
    int storagePermission;
    PropertyDTO selectedPropertyDto;
    Gson gson;
    /**
     * Each index is -1 while nothing is chosen. isValid reports the first -1 whose row is visible.
     */
    int selectedTownIndex = -1;
    int selectedPropertyIndex = -1;
    int selectedRoomIndex = -1;
    /**
     * A non-empty selectedProperty is what makes the start paths store a property id and lets
     * setSelectedProperty fill in the check-in.
     */
    String selectedTown = "";
    String selectedProperty = "";
    String selectedRoom = "";
    /**
     * Both dates are kept as dd/MM/yyyy text; checkOutDate stays empty until a departure is
     * picked.
     */
    String checkInDate = "";
    String checkOutDate = "";
    /**
     * True when the property asks not to collect a departure date. The departure row is then
     * hidden and isValid skips its check.
     */
    boolean noDepartureDate = false;
    List<CityDTO> cities = null;
    /**
     * Request codes that onActivityResult uses to tell a scanner result from a tutorial result.
     */
    final int scanRequestCode = 1002;
    final int tutorialRequestCode = 1003;
    String propertyJson = "";
    /**
     * Sent as police_id with every confirm and tutorial intent. It starts as "3", onCreate
     * replaces it with the police_id extra, and a property pick replaces it with that property's
     * police station.
     */
    String policeId = "3";
    /**
     * A single check-in object that onCreate, setCheckinData and setSelectedProperty each fill in
     * further before saving it to the session again.
     */
    private CheckinNumberDTO checkinNumberDTO = new CheckinNumberDTO();

    /**
     * Marshmallow compatibility
     */

    public boolean checkPermissions() {
        // Both camera and storage must be granted; from API 33 the system grants no storage write,
        // so only camera counts. Below API 23 this returns false, so the start button goes through
        // requestPermission. An exception also returns false.
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                }

            }
        } catch (Exception ed) {
            ed.printStackTrace();
            return false;
        }
        return result;
    }

    /**
     * Only the two dates are reset; pickerCalendar and the current* values keep what they had.
     */
    public void clearStaticFields() {
        arrivalDate = null;
        departureDate = null;
    }


    /**
     * Every branch builds a ConfirmGuestInfoActivity intent, and the session property's "1" flags
     * decide the extras. Example: single signature off, first-signature-only "0", no-issue-date
     * "1", isManualMode false gives isPreviewMode and skipIssueDate. With no stored property the
     * intent carries only police_id.
     */
    public Intent getIntentForGuestUser(boolean isManualMode) {
        Intent intent;
        PropertyDTO property = session.getProperty();
        if (property != null) {
            if (session.isSingleSignatureRequired()) {
                intent = new Intent(this, ConfirmGuestInfoActivity.class);
                // The string "1" stands for an enabled flag. Any other value, including "0",
                // leaves the extra off.
                if (property.getDo_not_collect_issue_date().equals("1")) {
                    intent.putExtra("skipIssueDate", true);
                }
            } else {
                if (property.getIs_only_collect_first_signature().equals("1")) {
                    intent = new Intent(this, ConfirmGuestInfoActivity.class);
                    if (property.getDo_not_collect_issue_date().equals("1")) {
                        intent.putExtra("skipIssueDate", true);
                    }
                    intent.putExtra("isSingleSignatureRequired", true);
                } else {
                    if (property.getDo_not_collect_issue_date().equals("1")) {
                        // Only this branch depends on the mode: a manual entry gets skipIssueDate
                        // alone, while a scan gets preview mode as well.
                        if (isManualMode) {
                            intent = new Intent(this, ConfirmGuestInfoActivity.class);
                            intent.putExtra("skipIssueDate", true);
                        } else {
                            intent = new Intent(this, ConfirmGuestInfoActivity.class);
                            intent.putExtra("isPreviewMode", true);
                            intent.putExtra("skipIssueDate", true);
                        }
                    } else {
                        intent = new Intent(this, ConfirmGuestInfoActivity.class);
                    }
                }
            }
        } else {
            intent = new Intent(this, ConfirmGuestInfoActivity.class);
        }
        // Added after all branches so every intent carries the current policeId.
        intent.putExtra("police_id", policeId);
        return intent;
    }

    /**
     * Function used to create two digit format of any number Eg. 1 to 01
     */

    public String getTwoCharFormat(int number) {
        // Pads single characters only. Example: 7 gives "07", 12 stays "12", and -5 stays "-5"
        // because it is already two characters.
        String str = String.valueOf(number);

        if (str.length() == 1) {
            str = "0" + str;
        }

        return str;
    }

    /**
     * Function used to check whether all the required fields are filled up or not
     */

    public boolean isValid() {
        // The checks run in screen order and stop at the first failure, which shows one OK dialog.
        // Town, property and room count only while their rows are visible, so hidden rows never
        // block the start.
        if (selectedTownIndex == -1 && binding.linearSelectTown.isVisible()) {
            utilities.dialogOK(this, "", getResources().getString(R.string.alert_town), getString(R.string.ok), false);
            return false;
        }

        if (selectedPropertyIndex == -1 && binding.linearSelectProperty.isVisible()) {
            utilities.dialogOK(this, "", getResources().getString(R.string.alert_property), getString(R.string.ok), false);
            return false;
        }

        if (selectedRoomIndex == -1 && binding.linearSelectRoom.isVisible()) {
            utilities.dialogOK(this, "", getResources().getString(R.string.alert_room), getString(R.string.ok), false);
            return false;
        }

        // onCreate sets the arrival to today, so this can fail only once the static date has been
        // cleared.
        if (arrivalDate == null) {
            utilities.dialogOK(this, "", getResources().getString(R.string.alert_date_of_arrival), getString(R.string.ok), false);
            return false;
        }

        // A departure is required unless the property turned it off.
        if (!noDepartureDate) {
            if (departureDate == null) {
                utilities.dialogOK(this, "", getResources().getString(R.string.alert_date_of_departure), getString(R.string.ok), false);
                return false;
            }
        }

        return true;
    }

    /**
     * Callback method fired on return of either the activity ScanMrzActivity or the activity Tutorial activity
     */

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Routes five cases by request and result code. RESULT_OK from the tutorial or scanner
        // carries a scanned bundle. Tutorial code 1 opens the scanner. Scanner code 1 means manual
        // entry. Scanner code 0 is ignored. Anything else goes to a fallback check of the returned
        // data.
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("requestCode :" + requestCode, " resultCode: " + resultCode);
        if ((requestCode == scanRequestCode || requestCode == tutorialRequestCode) && resultCode == RESULT_OK) {

            // The scanned fields travel in a "data" bundle. Without it the document counts as not
            // recognized.
            Bundle bundle = data.getBundleExtra("data");
            if (bundle != null) {

                // The database name and version match the other SqlHelper uses in this activity.
                SqlHelper sqLiteHelper = new SqlHelper(CheckInGuestsWithoutLoginActivity.this, "db_check_in_scan", null, 5);
                String docNumber = bundle.getString("doc_number", "");


                // If both lookups throw, exists stays false and the guest goes on to confirmation
                // instead of being rejected.
                boolean exists = false;
                try {
                    try {
                        String checkinNumber = session.getCheckin().getCheckin_number();
                        exists = sqLiteHelper.checkId3(docNumber, session.isDemoMode(), checkinNumber);
                    } catch (NullPointerException e) {
                        // No check-in stored in the session
                        exists = sqLiteHelper.checkId2(docNumber, session.isDemoMode());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (!exists) {
                    // Built in scan mode, but isPreviewMode is then set to true here in every
                    // case, whatever getIntentForGuestUser chose.
                    Intent intent = getIntentForGuestUser(false);
                    intent.putExtra("data", bundle);
                    intent.putExtra("check_in", checkInDate);
                    intent.putExtra("check_out", checkOutDate);
                    intent.putExtra("isManualMode", false);
                    intent.putExtra("isPreviewMode", true);
                    // Session dates are refreshed before the confirm screen starts, since the user
                    // may have changed them after the first launch.
                    session.setCheckInDate("" + checkInDate);
                    session.setCheckOutDate("" + checkOutDate);
                    // Saves the chosen property and room into the session and the check-in before
                    // confirmation reads them.
                    setSelectedProperty();
                    startActivity(intent);
                } else {
                    // Shown when SqlHelper reports this document number, so one document is not
                    // checked in twice.
                    showDialog(getResources().getString(R.string.already_scanned));
                }

            } else {
                Log.e("ERROR", "1");
                showDialog(getResources().getString(R.string.id_not_recognized));
            }
        } else if (requestCode == tutorialRequestCode && resultCode == 1) {

            // The tutorial asked for the scanner. putExtraData passes the dates and
            // scanRequestCode, and the scanner's result comes back to this method under that code.
            startActivityForResult(putExtraData(new Intent(this, ScanMrzActivity.class), scanRequestCode),
                    scanRequestCode);
        } else if (requestCode == scanRequestCode && resultCode == 1) {

            // Manual entry has no scanned bundle. Only intent2, from getIntentForGuestUser(true),
            // is started, carrying isManualMode true and the dates.
            Intent intent = new Intent(this, ConfirmGuestInfoActivity.class);
            intent.putExtra("check_in", checkInDate);
            intent.putExtra("check_out", checkOutDate);
            intent.putExtra("isManualMode", true);
            Intent intent2 = getIntentForGuestUser(true);
            intent2.putExtra("check_in", checkInDate);
            intent2.putExtra("check_out", checkOutDate);
            intent2.putExtra("isManualMode", true);
            session.setCheckInDate("" + checkInDate);
            session.setCheckOutDate("" + checkOutDate);
            startActivity(intent2);
        } else if ((requestCode == scanRequestCode || requestCode == scanRequestCode) && resultCode == 0) {

        } else {
            // Reached by every other combination, such as a tutorial result of 0. It repeats the
            // duplicate check with checkId, which returns a count instead of a flag.
            Log.e("onActivityResult", "No_match");
            if (data != null) {
                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {
                    SqlHelper sqLiteHelper = new SqlHelper(CheckInGuestsWithoutLoginActivity.this, "db_check_in_scan", null, 5);
                    String docNumber = bundle.getString("doc_number", "");
                    int existingCount = 0;
                    try {
                        // A count of 0 means the document is new. Exceptions also give 0, so a
                        // failed lookup lets the guest through.
                        existingCount = sqLiteHelper.checkId(docNumber);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        existingCount = 0;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        existingCount = 0;
                    }
                    if (existingCount == 0) {
                        Intent intent = new Intent(this, ConfirmGuestInfoActivity.class);
                        intent.putExtra("data", bundle);
                        intent.putExtra("check_in", checkInDate);
                        intent.putExtra("check_out", checkOutDate);
                        intent.putExtra("isManualMode", false);
                        intent.putExtra("isPreviewMode", true);
                        session.setCheckInDate("" + checkInDate);
                        session.setCheckOutDate("" + checkOutDate);
                        // The property id is stored before setSelectedProperty, as on the start
                        // button path.
                        if (!selectedProperty.equalsIgnoreCase("")) {
                            session.setPropertyID(selectedProperty);
                        }
                        setSelectedProperty();
                        startActivity(intent);
                    } else {
                        showDialog(getResources().getString(R.string.already_scanned));
                    }
                } else {
                    // A scanner closed with back sets wasBackPressed, so no "not recognized"
                    // dialog appears.
                    if (!data.getBooleanExtra("wasBackPressed", false)) {
                        Log.e("ERROR", "2");
                        showDialog(getResources().getString(R.string.id_not_recognized));
                    }
                }
            } else {
                Log.e("ERROR", "JovenRegistrado");
            }
        }
    }

    /**
     * Click Listeners for the activity
     */

    @Override
    public void onClick(View v) {
        // Rows for town, property and room open a ListDialog. Date rows open a DatePickerFragment
        // with mode 2 for arrival and 1 for departure.
        switch (v.getId()) {
            case R.id.linearSelectTown:
                showPopup(binding.tvSelectTown, 1, townNames, getResources().getString(R.string.select_town));
                break;

            case R.id.linearSelectProperty:
                // A property can be chosen only after a town while the town row is shown. The
                // dialog opens without changing any state.
                if (selectedTown.equals("") && binding.linearSelectTown.isVisible()) {
                    utilities.dialogOK(this, "", getResources().getString(R.string.alert_town), getString(R.string.ok), false);
                    break;
                }
                // With the town row hidden, property names come from the first city, sorted
                // alphabetically.
                if (!binding.linearSelectTown.isVisible()) {
                    propertyMap = cities.get(0).getPropertyMap();
                    if (propertyMap != null && propertyMap.size() > 0) {
                        Set<String> keys = propertyMap.keySet();
                        propertyNames = keys.toArray(new String[keys.size()]);
                        Arrays.sort(propertyNames);
                    }
                }
                showPopup(binding.tvSelectProperty, 2, propertyNames, getResources().getString(R.string.select_property));
                break;

            case R.id.linearSelectRoom:
                showPopup(binding.tvSelectRoom, 3, roomNumbers, getResources().getString(R.string.select_room));
                break;

            case R.id.linearDateOfArrival:
                // Mode 2 makes the fragment build the arrival picker, limited to yesterday and
                // today.
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 2);
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setArguments(bundle);
                datePickerFragment.show(getSupportFragmentManager(), "datePicker");
                break;

            case R.id.linearDateOfDeparture:
                // The departure picker needs an arrival first; a toast explains and no picker
                // opens.
                if (arrivalDate == null) {
                    Toast.makeText(this, getResources().getString(R.string.select_date_of_arrival_first), Toast.LENGTH_SHORT).show();
                    break;
                }

                Bundle bundle2 = new Bundle();
                // Mode 1 makes the fragment build the departure picker, with its minimum at the
                // moment it opens.
                bundle2.putInt("mode", 1);
                DatePickerFragment datePickerFragment2 = new DatePickerFragment();
                datePickerFragment2.setArguments(bundle2);
                datePickerFragment2.show(getSupportFragmentManager(), "datePicker");
                break;

            case R.id.linearBack:
                onBackPressed();
                break;

            case R.id.linearStartCheckIn:

                // Nothing starts unless isValid passes. Without permissions the request goes out,
                // and onRequestPermissionsResult repeats this launch once both are granted.
                if (isValid()) {
                    if (this.checkPermissions()) {
                        if (!selectedProperty.equalsIgnoreCase("")) {
                            session.setPropertyID(selectedProperty);
                        }
                        // The arrival is stored on both paths, because the permission callback
                        // launches the tutorial without storing it.
                        session.setCalendarStartDate(arrivalDate);
                        // setSelectedProperty runs first and setCheckinData then adds the user and
                        // dates to the same check-in object, so the last session save holds both.
                        setSelectedProperty();
                        setCheckinData();
                        // putExtraData adds the dates and tutorialRequestCode; the tutorial's
                        // result comes back to onActivityResult under that code.
                        Intent intent = putExtraData(new Intent(CheckInGuestsWithoutLoginActivity.this,
                                TutorialActivity.class), tutorialRequestCode);
                        intent.putExtra("nologin", true);
                        intent.putExtra("police_id", policeId);
                        intent.putExtra("isFirstScan", true);
                        startActivityForResult(intent, tutorialRequestCode);
                    } else {
                        session.setCalendarStartDate(arrivalDate);
                        requestPermission();
                    }
                }
                break;
            case R.id.linearHelp:
                Intent intent = new Intent(this, HelpActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Activity created and values to UI initialized
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding gives the typed row and label views used throughout, including by
        // DatePickerFragment through the activity's binding field.
        binding = DataBindingUtil.setContentView(this, R.layout.check_in_guests);
        binding.linearSelectTown.setOnClickListener(this);
        binding.linearSelectProperty.setOnClickListener(this);
        binding.linearSelectRoom.setOnClickListener(this);
        binding.linearDateOfArrival.setOnClickListener(this);
        binding.linearDateOfDeparture.setOnClickListener(this);
        binding.linearStartCheckIn.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        session = new AppSession(this);
        binding.linearBack.setOnClickListener(this);

        // Optional JSON for the chosen property. Without it selectedPropertyDto stays null and the
        // room row is hidden.
        propertyJson = getIntent().getStringExtra("propertyJSON");
        gson = new Gson();
        if (propertyJson != null && propertyJson.length() > 0) {
            Log.v("Check Property", " " + propertyJson);
            selectedPropertyDto = gson.fromJson(propertyJson, PropertyDTO.class);
        }

        utilities = Utilities.getInstance(this);

        // The arrival starts as today. Example: the 5th of March 2024 shows "05/03/2024", since
        // MONTH is zero-based and 1 is added.
        arrivalDate = Calendar.getInstance();
        binding.tvDateOfArrival.setText(
                getTwoCharFormat(arrivalDate.get(Calendar.DAY_OF_MONTH)) + "/" + getTwoCharFormat((arrivalDate.get(Calendar.MONTH) + 1)) + "/" + arrivalDate.get(Calendar.YEAR));

        // The same dd/MM/yyyy text is stored as the check-in date and saved to the session at
        // once.
        checkInDate = getTwoCharFormat(arrivalDate.get(Calendar.DAY_OF_MONTH)) + "/" + getTwoCharFormat((arrivalDate.get(Calendar.MONTH) + 1)) + "/" + arrivalDate.get(Calendar.YEAR);
        session.setCheckInDate(checkInDate);
        // The town and property rows start hidden, so isValid never asks for them and the property
        // comes from propertyJSON.
        binding.linearSelectTown.setVisibility(View.GONE);
        binding.linearSelectProperty.setVisibility(View.GONE);


        // Reassigned to a new AppSession before the property lookup below.
        session = new AppSession(this);
        PropertyDTO property = session.getProperty();

        try {
            // A missing property or an unparseable age both land in the catch and give 16. For
            // example, a null age becomes the text "null", which fails to parse.
            guestAge = Integer.valueOf("" + property.getData_collection_guest_age());

        } catch (Exception e) {
            guestAge = 16;
        }

        // Replaces the default "3" with the extra, or with null if the intent has no police_id.
        policeId = getIntent().getStringExtra("police_id");

        if (selectedPropertyDto != null) {
            // Only the string "1" hides the departure row, and a null value is treated as not set.
            if (selectedPropertyDto.getDo_not_collect_checkin_date_end() != null && selectedPropertyDto.getDo_not_collect_checkin_date_end().equals("1")) {
                noDepartureDate = true;
                LinearLayout linearDate = findViewById(R.id.linearDateOfDeparture);
                linearDate.setVisibility(View.GONE);
            }

            selectedProperty = selectedPropertyDto.getName();

            if (selectedPropertyDto.getRoomList() != null) {
                if (selectedPropertyDto.getRoomList().size() > 0) {
                    // One room is chosen silently and its row hidden. Two or more show the row,
                    // with roomNumbers in list order so a list index also points into getRoomList
                    // in setSelectedProperty. No rooms, or no list, hide the row.
                    if (selectedPropertyDto.getRoomList().size() < 2) {
                        selectedRoom = selectedPropertyDto.getRoomList().get(0).getNumber();
                        binding.linearSelectRoom.setVisibility(View.GONE);
                    } else {
                        binding.linearSelectRoom.setVisibility(View.VISIBLE);
                        roomNumbers = new String[selectedPropertyDto.getRoomList().size()];
                        for (int i = 0; i < selectedPropertyDto.getRoomList().size(); i++) {
                            roomNumbers[i] = selectedPropertyDto.getRoomList().get(i).getNumber() + "";
                        }
                    }
                } else {
                    binding.linearSelectRoom.setVisibility(View.GONE);
                }
            } else {
                binding.linearSelectRoom.setVisibility(View.GONE);
            }
        } else {
            binding.linearSelectRoom.setVisibility(View.GONE);
        }

        // The environment logo shows for either of two fixed base URLs, the second with its own
        // image, and hides otherwise. onResume repeats this so a URL change shows on return.
        if (session.getBaseUrl().equals("https://dev.guestapp.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
        } else if (session.getBaseUrl().equals("https://pre.guestapp.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
            binding.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        } else {
            binding.ivLogoDev.setVisibility(View.GONE);
        }

        // Clear the database here
        SqlHelper sqLiteHelper = new SqlHelper(CheckInGuestsWithoutLoginActivity.this, "db_check_in_scan", null, 5);
        // The counting call's result is not kept. The new check-in starts unfinalized, and the
        // deletions give each visit to this screen a fresh local table.
        sqLiteHelper.countCheckinFinalized("1");
        checkinNumberDTO.setFinalized("0");
        sqLiteHelper.deleteAll(session.isDemoMode());
        sqLiteHelper.deleteAllCheckin("0");


        // The current time serves as the check-in number.
        Calendar c = Calendar.getInstance();
        Log.e("countCheck", c.getTimeInMillis() + "-");
        Random random = new Random();
        int num = random.nextInt(100000);
        // The millisecond timestamp becomes the check-in number, so two check-ins in the same
        // millisecond would share it.
        checkinNumberDTO.setCheckin_number(Long.toString(c.getTimeInMillis()));
        // Stored in both the session and SqlHelper, so the duplicate check in onActivityResult can
        // look up scans by this number.
        session.setCheckin(checkinNumberDTO);
        sqLiteHelper.insertCheckin(checkinNumberDTO);

    }

    /**
     * Clears the static dates when the activity is destroyed
     */

    @Override
    protected void onDestroy() {
        // Dropping the static dates stops a later instance from starting with this one's choices.
        super.onDestroy();
        clearStaticFields();
    }

    /**
     * Result of the camera and storage permission request
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // grantResults[0] is camera and [1] is storage, following the order of the request arrays.
        // When both are granted (storage from API 33 needs none), this repeats the start-button
        // launch. Otherwise the request is made again on API 23 and later while the denied ones
        // can still be asked for. An empty result array does nothing.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {

                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

                    if (cameraAccepted && storageAccepted) {
                        if (!selectedProperty.equalsIgnoreCase("")) {
                            session.setPropertyID(selectedProperty);
                        }
                        setSelectedProperty();
                        setCheckinData();
                        Intent intent = putExtraData(new Intent(CheckInGuestsWithoutLoginActivity.this,
                                TutorialActivity.class), tutorialRequestCode);
                        intent.putExtra("nologin", true);
                        intent.putExtra("police_id", policeId);
                        intent.putExtra("isFirstScan", true);
                        startActivityForResult(intent, tutorialRequestCode);
                    } else {

                        // Example: camera granted and storage denied but still askable, so both
                        // are asked again. A camera denial whose rationale returns false asks
                        // nothing more.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && (cameraAccepted || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                                && (storageAccepted || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, PERMISSION_REQUEST_CODE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (session.getBaseUrl().equals("https://dev.guestapp.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
        } else if (session.getBaseUrl().equals("https://pre.guestapp.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
            binding.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        } else {
            binding.ivLogoDev.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to collect the selection dates for the intent
     */

    public Intent putExtraData(Intent intent, int requestCode) {
        // Values go under the YYMMDD keys in the activity's dd/MM/yyyy form; a missing departure
        // is sent as an empty string.
        intent.putExtra("check_in_YYMMDD", checkInDate);
        intent.putExtra("check_out_YYMMDD", checkOutDate);
        intent.putExtra("requestCode", requestCode);
        return intent;
    }

    /**
     * Used to reset properties in the screen
     */

    public void reset(int mode) {
        // Mode 1 clears property and room after a town change, and mode 2 clears only the room
        // after a property change. Both restore the row labels and set the indexes back to -1.
        switch (mode) {
            case 1:
                binding.tvSelectProperty.setText(getResources().getString(R.string.select_property));
                binding.tvSelectRoom.setText(getResources().getString(R.string.select_room));
                selectedPropertyIndex = -1;
                selectedRoomIndex = -1;
                selectedProperty = "";
                selectedRoom = "";
                break;

            case 2:
                binding.tvSelectRoom.setText(getResources().getString(R.string.select_room));
                selectedRoomIndex = -1;
                selectedRoom = "";
                break;
        }
    }

    /**
     *  Static class used to create the date picker view in the screen
     */

    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * getActivity has no host while fields are initialised, so onCreateDialog assigns this
         * again before use.
         */
        CheckInGuestsWithoutLoginActivity activity = (CheckInGuestsWithoutLoginActivity) getActivity();
        CheckInGuestsBinding binding;
        int mode = 0;

        public String getTwoCharFormat(int number) {
            String str = String.valueOf(number);

            if (str.length() == 1) {
                str = "0" + str;
            }

            return str;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            activity = (CheckInGuestsWithoutLoginActivity) getActivity();
            // Missing arguments default to mode 1, the departure picker.
            mode = getArguments().getInt("mode", 1);

            Log.e("DEVICE", android.os.Build.DEVICE);

            int datepicker;
            // A larger picker style for one device model, chosen by its model string.
            if (android.os.Build.MODEL.contains("SM-T280")) {
                datepicker = R.style.datepickerBig;
            } else {
                datepicker = R.style.datepicker;
            }

            if (mode == 1) {
                // On the first picker of the process, or after an arrival pick sets these fields,
                // the picker opens on today; otherwise it opens on the chosen departure, or today
                // if none.
                if (currentYear == 0) {
                    pickerCalendar = Calendar.getInstance();
                    currentYear = pickerCalendar.get(Calendar.YEAR);
                    currentMonth = pickerCalendar.get(Calendar.MONTH);
                    currentDay = pickerCalendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    pickerCalendar = Calendar.getInstance();
                    if (departureDate != null) {
                        currentYear = departureDate.get(Calendar.YEAR);
                        currentMonth = departureDate.get(Calendar.MONTH);
                        currentDay = departureDate.get(Calendar.DAY_OF_MONTH);
                    } else {
                        currentYear = pickerCalendar.get(Calendar.YEAR);
                        currentMonth = pickerCalendar.get(Calendar.MONTH);
                        currentDay = pickerCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                }

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), datepicker,
                        this, currentYear, currentMonth, currentDay);
                datePickerDialog.setTitle("");
                // The minimum is the moment the dialog opens, so no past day can be chosen.
                datePickerDialog.getDatePicker().setMinDate(pickerCalendar.getTimeInMillis());

                return datePickerDialog;
            } else {

                // The arrival picker opens on the current arrival, or today if it is cleared.
                pickerCalendar = Calendar.getInstance();

                if (arrivalDate != null) {
                    currentYear = arrivalDate.get(Calendar.YEAR);
                    currentMonth = arrivalDate.get(Calendar.MONTH);
                    currentDay = arrivalDate.get(Calendar.DAY_OF_MONTH);
                } else {
                    currentYear = pickerCalendar.get(Calendar.YEAR);
                    currentMonth = pickerCalendar.get(Calendar.MONTH);
                    currentDay = pickerCalendar.get(Calendar.DAY_OF_MONTH);
                }

                // Yesterday at 00:00:00.000 becomes the minimum, and today at 23:59:59.999 the
                // maximum, so only those two days can be picked.
                Calendar yesterday = Calendar.getInstance();
                yesterday.add(Calendar.DATE, -1);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), datepicker,
                        this, currentYear, currentMonth, currentDay);
                datePickerDialog.setTitle("");
                // getMaximum gives 23, 59, 59 and 999, which push pickerCalendar to the last
                // millisecond of today.
                pickerCalendar.set(Calendar.HOUR_OF_DAY, pickerCalendar.getMaximum(Calendar.HOUR_OF_DAY));
                pickerCalendar.set(Calendar.MINUTE, pickerCalendar.getMaximum(Calendar.MINUTE));
                pickerCalendar.set(Calendar.SECOND, pickerCalendar.getMaximum(Calendar.SECOND));
                pickerCalendar.set(Calendar.MILLISECOND, pickerCalendar.getMaximum(Calendar.MILLISECOND));
                datePickerDialog.getDatePicker().setMaxDate(pickerCalendar.getTimeInMillis());

                yesterday.set(Calendar.HOUR_OF_DAY, yesterday.getMinimum(Calendar.HOUR_OF_DAY));
                yesterday.set(Calendar.MINUTE, yesterday.getMinimum(Calendar.MINUTE));
                yesterday.set(Calendar.SECOND, yesterday.getMinimum(Calendar.SECOND));
                yesterday.set(Calendar.MILLISECOND, yesterday.getMinimum(Calendar.MILLISECOND));
                datePickerDialog.getDatePicker().setMinDate(yesterday.getTimeInMillis());
                return datePickerDialog;
            }
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // set keeps the current time of day. Picking today at 10:00:05 after opening at
            // 10:00:00 gives a date that is not before pickerCalendar, so it is accepted.
            Calendar date = Calendar.getInstance();
            date.set(year, month, day);

            if (mode == 1) {
                // The flags compare the pick with the day the picker opened on.
                if (currentYear == year && currentMonth == month && currentDay == day) {
                    departureDateUnchanged = true;
                } else {
                    departureDateUnchanged = false;
                }
            } else {
                if (currentYear == year && currentMonth == month && currentDay == day) {
                    arrivalDateUnchanged = true;
                } else {
                    arrivalDateUnchanged = false;
                }
            }

            // Only departures are checked; a date earlier than pickerCalendar shows a toast and
            // changes nothing.
            if (mode == 1 && date.before(pickerCalendar)) {
                Toast.makeText(getContext(), getResources().getString(R.string.invalid_date), Toast.LENGTH_SHORT).show();
            } else {
                if (mode == 1) {
                    // The label and checkOutDate use the same dd/MM/yyyy text.
                    departureDate = date;
                    activity.binding.tvDateOfDeparture.setText(getTwoCharFormat(day) + "/" + getTwoCharFormat((month + 1)) + "/" + year);
                    activity.checkOutDate = getTwoCharFormat(day) + "/" + getTwoCharFormat((month + 1)) + "/" + year;
                } else {
                    // A new arrival resets the departure date and its label, so the user must pick
                    // the departure again.
                    arrivalDate = date;
                    activity.binding.tvDateOfDeparture.setText(getResources().getString(R.string.date_of_departure));
                    departureDate = null;
                    activity.binding.tvDateOfArrival.setText(
                            getTwoCharFormat(day) + "/" + getTwoCharFormat((month + 1)) + "/" + year);
                    activity.checkInDate = getTwoCharFormat(day) + "/" + getTwoCharFormat((month + 1)) + "/" + year;

                    // When the flag is true, the arrival becomes pickerCalendar and the current*
                    // values move to it.
                    if (arrivalDateUnchanged) {
                        pickerCalendar = arrivalDate;
                        currentYear = year;
                        currentDay = day;
                        currentMonth = month;
                    }
                }
            }
        }

        /**
         * onCreateDialog reads mode from the arguments, overwriting anything set here.
         */
        public void setMode(int mode1) {
            mode = mode1;
        }

        public void setBinder(CheckInGuestsBinding binding1) {
            binding = binding1;
        }
    }

    /**
     * Shows the searchable selection list for a town, property or room
     */
    public void showPopup(TextViewSemiBold context, int mode, String[] type, String title) {
        // Mode 1 is town, 2 is property and 3 is room; the chosen text is written into the given
        // label.
        ListDialog dialog = new ListDialog(this, context, mode, type, title);
        dialog.show();
    }

    /**
     * A searchable list dialog whose clicks update the activity's selection fields and hidden
     * rows, then write the chosen text into the label it was opened for.
     */
    class ListDialog extends Dialog implements View.OnClickListener {

        private ListView list;
        private EditText filterText = null;
        ArrayAdapter<String> adapter = null;
        private TextView popUpTitle;

        private TextWatcher filterTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters the adapter, so list positions then refer to the filtered
                // rows.
                adapter.getFilter().filter(s);
            }
        };

        @Override
        public void onStop() {
          // Detaches the watcher so the stopped dialog no longer filters.
          filterText.removeTextChangedListener(filterTextWatcher);
        }

        public ListDialog(Context context, final TextViewSemiBold view, final int mode, String[] data, String title) {
            super(context);

            setContentView(R.layout.citilistview);

            popUpTitle = findViewById(R.id.popupTitle);

            popUpTitle.setText(title);
            filterText = (EditText) findViewById(R.id.EditBox);
            // mutate gives this EditText its own background before tinting, so other views sharing
            // the drawable keep their colour.
            filterText.getBackground().mutate()
                    .setColorFilter(CheckInGuestsWithoutLoginActivity.this.getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
            filterText.addTextChangedListener(filterTextWatcher);

            list = findViewById(R.id.List);

            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data);
            list.setAdapter(adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int pos,
                                        long id) {

                    // Each case reads the clicked text with getItemAtPosition, which follows the
                    // filter, rather than indexing the original array.
                    switch (mode) {
                        case 1:
                            // A click on the already selected position changes nothing.
                            if (pos != selectedTownIndex) {
                                selectedTownIndex = pos;
                                // The town name leads to its city, whose propertyMap sets the
                                // property choices.
                                int targetCity = townIndexMap.get((String) list.getItemAtPosition(pos));
                                selectedTown = (String) list.getItemAtPosition(pos);
                                propertyMap = cities.get(targetCity).getPropertyMap();

                                if (propertyMap != null) {
                                    if (propertyMap.size() < 1) {
                                        binding.linearSelectProperty.setVisibility(View.GONE);
                                        Set<String> keys = propertyMap.keySet();
                                        propertyNames = keys.toArray(new String[keys.size()]);
                                        Arrays.sort(propertyNames);
                                        selectedProperty = propertyNames[0];
                                        Integer[] targetProperty = propertyMap.get(selectedProperty);
                                        roomMap = cities.get(targetProperty[0]).getPropertyList().get(targetProperty[1]).getRoomMap();

                                        if (roomMap != null) {
                                            if (roomMap.size() < 1) {
                                                binding.linearSelectRoom.setVisibility(View.GONE);
                                                Set<String> keys2 = roomMap.keySet();
                                                roomNumbers = keys2.toArray(new String[keys2.size()]);
                                                Arrays.sort(roomNumbers);
                                                selectedRoom = roomNumbers[0];
                                            } else {
                                                binding.linearSelectRoom.setVisibility(View.VISIBLE);
                                                Set<String> keys2 = roomMap.keySet();
                                                roomNumbers = keys2.toArray(new String[keys2.size()]);
                                                Arrays.sort(roomNumbers);
                                                binding.linearSelectRoom.setVisibility(View.VISIBLE);
                                                reset(2);
                                            }
                                        } else {
                                            binding.linearSelectRoom.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // With properties available, the sorted names feed the
                                        // property list, the room row hides, and reset(1) clears
                                        // earlier property and room choices.
                                        Set<String> keys = propertyMap.keySet();
                                        propertyNames = keys.toArray(new String[keys.size()]);
                                        Arrays.sort(propertyNames);
                                        binding.linearSelectRoom.setVisibility(View.GONE);
                                        binding.linearSelectProperty.setVisibility(View.VISIBLE);
                                        reset(1);
                                    }
                                } else {
                                    // A city without a property map hides both lower rows.
                                    binding.linearSelectProperty.setVisibility(View.GONE);
                                    binding.linearSelectRoom.setVisibility(View.GONE);
                                }
                            }
                            break;

                        case 2:
                            if (pos != selectedPropertyIndex) {
                                selectedPropertyIndex = pos;
                                selectedProperty = (String) list.getItemAtPosition(pos);
                                // propertyMap's pair leads to the property, whose police station
                                // becomes policeId for later intents.
                                policeId = cities.get(propertyMap.get((String) list.getItemAtPosition(pos))[0]).
                                        getPropertyList().get(propertyMap.get((String) list.getItemAtPosition(pos))[1]).getPolice_station();
                                roomMap = cities.get(propertyMap.get((String)list.getItemAtPosition(pos))[0])
                                        .getPropertyList().get(propertyMap.get((String)list.getItemAtPosition(pos))[1]).getRoomMap();
                                // A property with rooms shows the sorted room list and clears any
                                // earlier room through reset(2).
                                if (roomMap!=null && roomMap.size()>0) {
                                    Set<String> keys=roomMap.keySet();
                                    roomNumbers=keys.toArray(new String[keys.size()]);
                                    Arrays.sort(roomNumbers);
                                    binding.linearSelectRoom.setVisibility(View.VISIBLE);
                                    reset(2);
                                } else if (roomMap!=null && roomMap.size()==0) {
                                    binding.linearSelectRoom.setVisibility(View.GONE);
                                    Set<String> keys=roomMap.keySet();
                                    roomNumbers=keys.toArray(new String[keys.size()]);
                                    Arrays.sort(roomNumbers);
                                    selectedRoom = roomNumbers.length > 0 ? roomNumbers[0] : "";
                                }else{
                                    // Without a room map the row hides and selectedRoom stays as
                                    // it was.
                                    binding.linearSelectRoom.setVisibility(View.GONE);
                                }
                            }
                            break;

                        case 3:
                            // A room click always updates, even for the same position.
                            // pos points into the filtered list; the index is that of the room's
                            // number in roomNumbers, which follows the property's room list.
                            selectedRoomIndex = Arrays.asList(roomNumbers).indexOf((String) list.getItemAtPosition(pos));
                            selectedRoom = (String) list.getItemAtPosition(pos);
                            break;
                    }

                    // Runs after every case, so even an ignored repeat click rewrites the label.
                    view.setText((String) list.getItemAtPosition(pos));
                    dismiss();
                }

            });
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Camera comes first and storage second, which is the order onRequestPermissionsResult reads
     * from grantResults.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Method used to set the check in data for the user to whom we are filling up the details
     */
    public void setCheckinData(){
        // user_id "0" marks a check-in without login. The start time is now, converted with
        // Utilities.convertToUTC. The property's details are copied when propertyJSON gave one.
        checkinNumberDTO.setUser_id("0");
        checkinNumberDTO.setCheckin_in(checkInDate);
        checkinNumberDTO.setCheckin_out(checkOutDate);
        checkinNumberDTO.setCheckin_date_start(Utilities.convertToUTC(new Date()));
        if (selectedPropertyDto != null) {
            checkinNumberDTO.setLogo(selectedPropertyDto.getCustomer_logo());
            checkinNumberDTO.setCif(selectedPropertyDto.getCustomer_cif());
            checkinNumberDTO.setPlace(selectedPropertyDto.getPlace());
            checkinNumberDTO.setParte_lang(selectedPropertyDto.getParte_lang());
            checkinNumberDTO.setShow_extra_fields(selectedPropertyDto.getShow_extra_fields());
            checkinNumberDTO.setMandatory_extra_fields(selectedPropertyDto.getMandatory_extra_fields());
        }

        session.setCheckin(checkinNumberDTO);
    }

    /**
     * Stores both dates in the session, then, only when a property name is set, copies the
     * property's details and the chosen room into the check-in and the session.
     */
    public void setSelectedProperty(){

        session.setCheckInDate(checkInDate);
        session.setCheckOutDate(checkOutDate);

        Log.e("Scan Selected Property ", " "+selectedProperty);

        if(selectedProperty.length()>0) {
            // Cleared first, so with the room row hidden the stored property carries no room.
            selectedPropertyDto.setSelectedRoom("");
            // The room chosen in the picker is recorded when its row is shown.
            if (binding.linearSelectRoom.isVisible()) {
                selectedPropertyDto.setSelectedRoom(selectedRoom);
                // selectedRoomIndex is read as a position in getRoomList, the same order onCreate
                // used for roomNumbers.
                selectedPropertyDto.setSelectedRoomID(selectedPropertyDto.getRoomList().get(selectedRoomIndex).getId());
                checkinNumberDTO.setRoom_id(selectedPropertyDto.getRoomList().get(selectedRoomIndex).getId());
                checkinNumberDTO.setRoom_no(selectedRoom);
            }
            // Saves the property with its room choice in the session.
            session.setProperty(selectedPropertyDto);
            checkinNumberDTO.setProperty_id(selectedPropertyDto.getId());
            checkinNumberDTO.setProperty_no(selectedPropertyDto.getName());
            checkinNumberDTO.setCity_no(selectedPropertyDto.getCity_name());
            checkinNumberDTO.setProvince_no(selectedPropertyDto.getState_name());
            checkinNumberDTO.setCif(selectedPropertyDto.getCustomer_cif());
            checkinNumberDTO.setPlace(selectedPropertyDto.getPlace());
            checkinNumberDTO.setParte_lang(selectedPropertyDto.getParte_lang());
            checkinNumberDTO.setLogo(selectedPropertyDto.getCustomer_logo());
            checkinNumberDTO.setShow_extra_fields(selectedPropertyDto.getShow_extra_fields());
            checkinNumberDTO.setMandatory_extra_fields(selectedPropertyDto.getMandatory_extra_fields());
            // A room number or id on the property replaces the one from the picker.
            if(null!=selectedPropertyDto.getRoom_number()) {
                checkinNumberDTO.setRoom_no(selectedPropertyDto.getRoom_number());
            }
            if(null!=selectedPropertyDto.getRoom_id()) {
                checkinNumberDTO.setRoom_id(selectedPropertyDto.getRoom_id());
            }

            // Saves the filled-in check-in in the session.
            session.setCheckin(checkinNumberDTO);
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the default back behaviour; the back row calls this too.
        super.onBackPressed();
    }

    /**
     * A full-screen, transparent-backed message dialog. The try-again row, back, or a touch
     * outside all close it.
     */
    public void showDialog(String message) {
        final Dialog dialog = new Dialog(CheckInGuestsWithoutLoginActivity.this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog2);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The panel window type and full-screen layout let the custom layout fill the screen, with
        // the transparent drawable letting the activity show through around it.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearTryAgain = dialog.findViewById(R.id.linearTryAgain);
        TextViewRegular textView = dialog.findViewById(R.id.tvMessage);
        textView.setText(message);

        // Try again only dismisses; the user then starts again from this screen.
        linearTryAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    /**
     * Built like showDialog but with a layout that has no message text, closed by its close icon,
     * back, or a touch outside.
     */
    public void showHelpDialog() {
        final Dialog dialog = new Dialog(CheckInGuestsWithoutLoginActivity.this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_unsure);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imageView = dialog.findViewById(R.id.ivClose);
        imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
