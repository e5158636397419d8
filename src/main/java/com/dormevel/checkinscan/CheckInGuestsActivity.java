/*
 * Runs the screen where a user picks a town, property, room and arrival and departure dates before
 * scanning a guest's identity document. onCreate loads the city list from AppSession and fills the
 * selectors through getCitiesPropertiesAndRooms, getPropertiesAndRooms and getRooms, which
 * preselect any level that has a single choice. The inner ListDialog handles the user's picks and
 * writes the same index, name and map fields. The static dates and picker fields are shared with
 * the nested DatePickerFragment, which writes checkInDate and checkOutDate back into the activity.
 * The start button validates, checks permissions, copies the selection into the session and a
 * CheckinNumberDTO row, then opens the scanner or tutorial, whose result opens
 * ConfirmGuestInfoActivity unless the document number is already stored.
 */
package com.dormevel.checkinscan;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevel.checkinscan.databinding.CheckInGuestsBinding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.DoneOnEditorActionListener;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.StringAdapter;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the single click listener for every tappable row, dispatching on view id in onClick.
 */
public class CheckInGuestsActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {
    /**
     * Set by DatePickerFragment.onDateSet when the picked arrival equals the stored currentYear,
     * currentMonth and currentDay. In that case the picker fields are moved to the new arrival.
     */
    static boolean arrivalSameAsCurrent = true;
    /**
     * Set the same way as arrivalSameAsCurrent, but for a departure pick (picker mode 1).
     */
    static boolean departureSameAsCurrent = false;
    /**
     * The date the next picker opens on, shared with DatePickerFragment. A currentYear of zero
     * means it has not been set yet, and the departure picker then starts from today.
     */
    public static int currentYear;

    /**
     * Static so the fragment can read and replace it. onCreate sets it to now, onDestroy clears
     * it, and a null value blocks the departure picker and fails isValid.
     */
    static Calendar arrivalDate;
    /**
     * Null until a departure is picked, and set back to null on every new arrival pick, so a
     * departure earlier than the current arrival cannot be kept.
     */
    static Calendar departureDate;
    /**
     * Working calendar for the pickers. The arrival picker sets it to the end of today for its
     * maximum date.
     */
    public static Calendar pickerCalendar;
    /**
     * Positions of the current choices, with -1 meaning nothing chosen. isValid only reports a -1
     * when the matching row is visible. townIndex and propertyIndex are positions in the sorted
     * name arrays, while roomIndex comes from the room map value and indexes the property's room
     * list.
     */
    int townIndex = -1;
    int propertyIndex = -1;
    int roomIndex = -1;

    /**
     * Display names of the current choices, empty when none. selectedProperty is also the key
     * looked up in propertyIndexMap.
     */
    String selectedTown = "";
    String selectedProperty = "";
    String selectedRoom = "";
    /**
     * Sent to the scanner as the "police_id" extra. Property selection replaces it with the
     * property's police station, or with "10" when that is blank.
     */
    String policeId = "3";
    /**
     * City name mapped to its position in cities.
     */
    HashMap<String, Integer> cityIndexMap;
    /**
     * Property name mapped to a pair whose element 0 is the city position and element 1 the
     * property position within that city.
     */
    HashMap<String, Integer[]> propertyIndexMap;
    /**
     * Room name mapped to an array whose element 1 is taken as roomIndex.
     */
    HashMap<String, Integer[]> roomIndexMap;
    /**
     * Last results of checkSelfPermission, refreshed on each checkPermissions call.
     */
    int cameraPermission;
    int storagePermission;
    /**
     * Read from the launching intent's "QRSuccess" extra in the demo or logged-out branch of
     * onCreate.
     */
    boolean qrSuccess = false;

    /**
     * Dates as day/month/year text built with getTwoCharFormat, for example day 7 and month index
     * 2 give "07/03/" followed by the year. checkOutDate stays empty until a departure is picked.
     */
    String checkInDate = "";
    String checkOutDate = "";
    /**
     * Sorted display arrays handed to ListDialog; a tapped name is mapped back through the index
     * maps.
     */
    List<CityDTO> cities = null;
    String[] townNames, propertyNames, roomNames;

    /**
     * Shared helper from Utilities.getInstance, used here for the OK alert dialogs.
     */
    private Utilities utilities;
    /**
     * Must match the case checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Age limit from the selected property's data_collection_guest_age. onCreate falls back to 16
     * when it cannot be parsed.
     */
    int guestAgeLimit;

    /**
     * One record reused for the whole screen. onCreate, setSelectedProperty and setCheckinData
     * fill it, and each write is stored in the session, with onCreate and setCheckinData also
     * inserting it as a row.
     */
    private CheckinNumberDTO checkinNumberDTO = new CheckinNumberDTO();

    /**
     * True when the selected property's do_not_collect_checkin_date_end is "1". The departure row
     * is then hidden and isValid skips the departure check.
     */
    boolean departureDisabled = false;

    CheckInGuestsBinding binding;
    Context context;
    AppSession session;
    /**
     * Both request codes are handled alike in onActivityResult and are also sent as the
     * "requestCode" extra.
     */
    final int scanRequestCode = 1002;
    final int tutorialRequestCode = 1003;

    public static int currentDay;
    public static int currentMonth;

    /**
     * Placeholder texts for the three selectors, also used as ListDialog titles. setSelectionText
     * sets them.
     */
    String propertyPrompt = "", roomPrompt = "", townPrompt = "";

    /**
     * Registered for the local "notification" action in onStart and removed in onStop, so messages
     * are only handled while the screen is visible. Each broadcast is passed to onNewIntent for
     * display.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("myReceiver", "onReceive");
            onNewIntent(intent);
        }
    };


    /**
     * Splits both strings into alternating runs of digits and non-digits and compares them run by
     * run, skipping equal runs. Two differing digit runs compare as numbers; any other difference
     * compares as text. For example "Room 2" and "Room 10" match on "Room ", then 2 < 10, so "Room
     * 2" sorts first, where plain text order would put it last.
     */
    public static Comparator<String> naturalOrdering() {
        final Pattern p = Pattern.compile("(\\d+)|(\\D+)");
        return (lhs, rhs) -> {
            final Matcher l = p.matcher(lhs), r = p.matcher(rhs);
            for (;;) {
                // Both matchers advance on every pass so the runs of the two strings stay aligned.
                final boolean dl = l.find(), dr = r.find();
                // A string whose runs end first sorts first, because Boolean.compare ranks false
                // below true. Both ending together gives 0.
                if (!dl || !dr) return Boolean.compare(dl, dr);
                if (!l.group().equals(r.group())) {
                    // Digit runs that differ as text but not as numbers, such as "007" and "7",
                    // compare as 0 here and end the comparison as equal. A run too long for an int
                    // makes Integer.valueOf throw.
                    if (l.group(1) != null && r.group(1) != null)
                        return Integer.valueOf(l.group(1)).compareTo(Integer.valueOf(r.group(1)));
                    else return l.group().compareTo(r.group());
                }
            }
        };
    }

    /**
     * Sets the JVM default locale, saves the code in the session and pushes the new configuration
     * into the resources, so later getString calls use that language. onCreate calls it before
     * setContentView so the layout inflates in the chosen language.
     */
    public void changeAppLanguage(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.setLocale(locale);
        session.setAppLanguage(languageCode);
        resources.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);
    }

    /**
     * Returns true only on API 23 and above when both camera and storage are granted (from API 33
     * the system grants no storage write, so only camera counts). On lower levels it stays false,
     * so the start button goes to requestPermission.
     */
    public boolean checkPermissions() {
        boolean permitted = false;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraPermission != PackageManager.PERMISSION_GRANTED ||
                        storagePermission != PackageManager.PERMISSION_GRANTED) {
                    permitted = false;
                } else {
                    permitted = true;
                }
            }
        } catch (Exception e) {
            // Any exception leaves permitted at false, so the start button asks for permissions
            // again.
            e.printStackTrace();
        }

        return permitted;
    }

    /**
     * Called from onDestroy because static dates outlive the activity and would otherwise carry
     * into the next check-in. The current* picker fields are not reset here.
     */
    public void clearStaticFields() {
        arrivalDate = null;
        departureDate = null;
    }

    /**
     * Returns two strings: the activity count of the first running task and the class name of its
     * top activity. onCreate only logs them. It reads element 0, so it needs at least one task in
     * the returned list.
     */
    public String[] getActivityStackInfo() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(10);
        return new String[]{taskInfo.get(0).numActivities + "", taskInfo.get(0).topActivity.getClassName()};
    }

    /**
     * A null city map hides all three selectors. A map with fewer than two entries preselects the
     * first city and continues to its properties. Several cities show only the town row, and the
     * property and room rows stay hidden until a town is picked in ListDialog.
     */
    public void getCitiesPropertiesAndRooms() {
        if (cityIndexMap != null) {
            if (cityIndexMap.size() < 2) {
                townIndex = 0;
                // With a single city it is taken to be at position 0 of cities, and its property
                // map drives the next level.
                CityDTO oneCity = cities.get(0);
                Set<String> citySet = cityIndexMap.keySet();
                townNames = citySet.toArray(new String[citySet.size()]);
                Arrays.sort(townNames, naturalOrdering());
                selectedTown = townNames[0];
                binding.linearSelectTown.setVisibility(View.VISIBLE);
                binding.tvSelectTown.setText(selectedTown);
                propertyIndexMap = oneCity.getPropertyMap();
                getPropertiesAndRooms();
            } else {
                binding.linearSelectTown.setVisibility(View.VISIBLE);
                Set<String> citySet = cityIndexMap.keySet();
                townNames = citySet.toArray(new String[citySet.size()]);
                Arrays.sort(townNames, naturalOrdering());
                binding.linearSelectTown.setVisibility(View.VISIBLE);
                binding.linearSelectRoom.setVisibility(View.GONE);
                binding.linearSelectProperty.setVisibility(View.GONE);
            }
        } else {//No cities to pick
            binding.linearSelectTown.setVisibility(View.GONE);
            binding.linearSelectProperty.setVisibility(View.GONE);
            binding.linearSelectRoom.setVisibility(View.GONE);
        }
    }

    /**
     * English reads the plain lists. Any other language reads the "Sp" lists and falls back to the
     * plain ones when either the list or the map is missing. isDemoMode selects which stored data
     * set is read.
     */
    public void getCityList(boolean isDemoMode) {
        if (session.getAppLanguage().equals("en")) {
            cities = session.getCityList(isDemoMode);
            cityIndexMap = session.getCityMap(isDemoMode);
        } else {
            cities = session.getCityListSp(isDemoMode);
            cityIndexMap = session.getCityMapSp(isDemoMode);
            if (cities == null || cityIndexMap == null) {
                cities = session.getCityList(isDemoMode);
                cityIndexMap = session.getCityMap(isDemoMode);
            }
        }
    }

    /**
     * Same pattern as the town level. A single property is preselected, stored as the session
     * property id, and its rooms, departure visibility and police id are set. Several properties
     * show the selector and hide rooms, and a null map hides both rows.
     */
    public void getPropertiesAndRooms() {

        if (propertyIndexMap != null) {

            if (propertyIndexMap.size() < 2) {

                binding.linearSelectProperty.setVisibility(View.VISIBLE);
                Set<String> propertySet = propertyIndexMap.keySet();
                propertyNames = propertySet.toArray(new String[propertySet.size()]);
                Arrays.sort(propertyNames, naturalOrdering());
                selectedProperty = propertyNames[0];
                propertyIndex = 0;
                binding.tvSelectProperty.setText(selectedProperty);
                // The property name itself is what gets stored through setPropertyID.
                session.setPropertyID(selectedProperty + "");
                // Rooms are taken from the first property of the first city, which matches the
                // single-property case reached from a single city.
                roomIndexMap = cities.get(0).getPropertyList().get(0).getRoomMap();
                getRooms();

                // Looks up the pair of city position and property position for the chosen name.
                Integer[] index = propertyIndexMap.get(selectedProperty + "");
                PropertyDTO property = cities.get(index[0]).getPropertyList().get(index[1]);
                // "1" hides the departure row and lets isValid pass without a departure.
                if (property.getDo_not_collect_checkin_date_end().equals("1")) {
                    binding.linearDateOfDeparture.setVisibility(View.GONE);
                    departureDisabled = true;
                } else {
                    binding.linearDateOfDeparture.setVisibility(View.VISIBLE);
                    departureDisabled = false;
                }
                // A null or blank police station falls back to "10".
                if (!Utilities.isStringNullOrBlank(property.getPolice_station())) {
                    policeId = property.getPolice_station();
                }else{
                    policeId = "10";
                }

            } else {

                Set<String> propertySet = propertyIndexMap.keySet();
                propertyNames = propertySet.toArray(new String[propertySet.size()]);
                Arrays.sort(propertyNames, naturalOrdering());
                binding.linearSelectRoom.setVisibility(View.GONE);
                binding.linearSelectProperty.setVisibility(View.VISIBLE);
            }

        } else {
            binding.linearSelectRoom.setVisibility(View.GONE);
            binding.linearSelectProperty.setVisibility(View.GONE);
        }
    }

    /**
     * With a null room map the row is hidden. With a single room it ends up visible with that room
     * preselected and roomIndex set to 0. With several rooms the sorted names are kept and the row
     * is shown for the user to pick.
     */
    public void getRooms() {

        if (roomIndexMap != null) {

            if (roomIndexMap.size() < 2) {

                binding.linearSelectRoom.setVisibility(View.GONE);
                Set<String> citySet = roomIndexMap.keySet();
                roomNames = citySet.toArray(new String[citySet.size()]);
                Arrays.sort(roomNames, naturalOrdering());
                selectedRoom = roomNames[0];
                if (roomIndexMap.size() < 2) {
                    roomIndex = 0;
                    binding.linearSelectRoom.setVisibility(View.VISIBLE);
                    binding.tvSelectRoom.setText(selectedRoom);
                }
            } else {

                Set<String> roomSet = roomIndexMap.keySet();
                roomNames = roomSet.toArray(new String[roomSet.size()]);
                Arrays.sort(roomNames, naturalOrdering());
                binding.linearSelectRoom.setVisibility(View.VISIBLE);
            }

        } else {
            binding.linearSelectRoom.setVisibility(View.GONE);
        }
    }

    /**
     * Left-pads a one-character number with a zero: 7 gives "07" and 12 stays "12". A negative
     * one-digit value like -5 already has two characters and is returned unchanged.
     */
    public String getTwoCharFormat(int i) {
        String value = String.valueOf(i);
        if (value.length() == 1) {
            value = "0" + value;
        }
        return value;
    }

    /**
     * Checks in a fixed order (town, property, room, arrival, departure) and shows an alert for
     * the first failure only, returning false. A selector only counts as missing when its row is
     * visible.
     */
    public boolean isValid() {

        if (townIndex == -1 && binding.linearSelectTown.isVisible()) {
            utilities.dialogOK(this, "", getResources().getString(R.string.alert_town), getString(R.string.ok), false);
            return false;
        }

        if (propertyIndex == -1 && binding.linearSelectProperty.isVisible()) {

            utilities.dialogOK(this, "", getResources().getString(R.string.alert_property), getString(R.string.ok), false);
            return false;

        }

        if (roomIndex == -1 && binding.linearSelectRoom.isVisible()) {

            utilities.dialogOK(this, "", getResources().getString(R.string.alert_room), getString(R.string.ok), false);
            return false;

        }

        // onCreate sets the arrival to now and later picks replace it, so this mainly matters if
        // the static field has been cleared.
        if (arrivalDate == null) {
            utilities.dialogOK(this, "", getResources().getString(R.string.alert_date_of_arrival), getString(R.string.ok), false);
            return false;
        }

        // A hidden departure row (departureDisabled) lets an empty departure pass.
        if (!departureDisabled && departureDate == null) {

            utilities.dialogOK(this, "", getResources().getString(R.string.alert_date_of_departure), getString(R.string.ok), false);
            return false;
        }

        return true;
    }

    /**
     * Handles three cases from the scanner or tutorial. RESULT_OK with a data bundle is a scanned
     * document, a result code of 1 means manual entry, and any other result except a cancel from
     * those two requests is treated like a scan if it carries data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == scanRequestCode || requestCode == tutorialRequestCode) && resultCode == Activity.RESULT_OK) {

            Bundle bundle = data.getBundleExtra("data");
            if (bundle != null) {

                // Every SqlHelper in this screen opens the same database name with version 5.
                SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
                int countId = 0;
                try {
                    // Counts stored records with this document number, using "" when the bundle
                    // has none. Any exception is treated as a count of 0, so the guest proceeds as
                    // new.
                    countId = sqlHelper.checkId(bundle.getString("doc_number", ""));
                } catch (RuntimeException e) {
                    countId = 0;
                    e.printStackTrace();
                } catch (Exception e) {
                    countId = 0;
                    e.printStackTrace();
                }

                if (countId == 0) { //It is a new register
                    // A new document opens the confirmation screen in preview mode with the
                    // scanned bundle and both date strings.
                    Intent intent = new Intent(this, ConfirmGuestInfoActivity.class);
                    intent.putExtra("data", bundle);
                    intent.putExtra("check_in", checkInDate);
                    intent.putExtra("check_out", checkOutDate);
                    intent.putExtra("isManualMode", false);
                    intent.putExtra("isPreviewMode", true);
                    // Dates and property are written to the session before launching, because
                    // setSelectedProperty reads them from there and fills the session property and
                    // check-in record the next screen relies on.
                    session.setCheckInDate(checkInDate + "");
                    session.setCheckOutDate(checkOutDate + "");
                    if (!selectedProperty.equalsIgnoreCase("")) {
                        session.setPropertyID(selectedProperty);
                    }
                    setSelectedProperty();

                    if (session.getProperty() != null) {
                        // A selected property with do_not_collect_issue_date "1" adds the
                        // skipIssueDate flag for the confirmation screen.
                        if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                            Log.e("skipIssueDate", "true");
                            intent.putExtra("skipIssueDate", true);
                        }
                    }
                    Log.e("skipIssueDate", "false");
                    startActivity(intent);


                } else {//User is already in the DB

                    // A non-zero count means the document was stored before, so only a message is
                    // shown and nothing is launched.
                    String message = getResources().getString(R.string.already_scanned);
                    showDialog(message);
                }

            } else {
                // RESULT_OK without a "data" bundle is reported as an unrecognised document.
                String message = getResources().getString(R.string.id_not_recognized);
                showDialog(message);
            }
        } else if ((requestCode == scanRequestCode || requestCode == tutorialRequestCode) && resultCode == 1) {

            // Manual entry sends no document bundle and sets isManualMode to true without the
            // preview flag, but otherwise repeats the session updates of the scan path.
            Intent intent = new Intent(this, ConfirmGuestInfoActivity.class);
            intent.putExtra("check_in", checkInDate);
            intent.putExtra("check_out", checkOutDate);
            intent.putExtra("isManualMode", true);
            session.setCheckInDate(checkInDate + "");
            session.setCheckOutDate(checkOutDate + "");
            if (!selectedProperty.equalsIgnoreCase("")) {
                session.setPropertyID(selectedProperty);
            }
            setSelectedProperty();

            if (session.getProperty() != null) {
                if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                    Log.e("skipIssueDate", "true");
                    intent.putExtra("skipIssueDate", true);
                }
            }
            Log.e("skipIssueDate", "false");
            startActivity(intent);

        } else if (!((requestCode == scanRequestCode || requestCode == tutorialRequestCode) && resultCode == Activity.RESULT_CANCELED)) {

            // Reached for any other request code or result except a cancel of a scan or tutorial
            // request. A "data" bundle is handled like a successful scan.
            Log.e("onActivityResult", "No_match");

            // Without an intent or bundle the user sees the not-recognised message.
            if (data != null) {

                Bundle bundle = data.getBundleExtra("data");
                if (bundle != null) {

                    SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
                    int countId = 0;
                    try {
                        countId = sqlHelper.checkId(bundle.getString("doc_number", ""));
                    } catch (RuntimeException e) {
                        countId = 0;
                        e.printStackTrace();
                    } catch (Exception e) {
                        countId = 0;
                        e.printStackTrace();
                    }

                    if (countId == 0) { //It is a new register
                        Intent intent = new Intent(this, ConfirmGuestInfoActivity.class);
                        intent.putExtra("data", bundle);
                        intent.putExtra("check_in", checkInDate);
                        intent.putExtra("check_out", checkOutDate);
                        intent.putExtra("isManualMode", false);
                        intent.putExtra("isPreviewMode", true);
                        session.setCheckInDate(checkInDate + "");
                        session.setCheckOutDate(checkOutDate + "");
                        if (!selectedProperty.equalsIgnoreCase("")) {
                            session.setPropertyID(selectedProperty);
                        }
                        setSelectedProperty();

                        if (session.getProperty() != null) {
                            if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                                Log.e("skipIssueDate", "true");
                                intent.putExtra("skipIssueDate", true);
                            }
                        }
                        Log.e("skipIssueDate", "false");
                        startActivity(intent);

                    } else {//User is already in the DB

                        String message = getResources().getString(R.string.already_scanned);
                        showDialog(message);
                    }

                } else {
                    String message = getResources().getString(R.string.id_not_recognized);
                    showDialog(message);
                }

            } else {
                String message = getResources().getString(R.string.id_not_recognized);
                showDialog(message);
            }
        }
    }

    /**
     * Each row id picks one action. Town, property and room open the searchable ListDialog with
     * options 1, 2 and 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearSelectTown:
                showPopup(binding.tvSelectTown, 1, townNames, townPrompt);
                break;
            case R.id.linearSelectProperty:
                // The property list needs a town first, but only while the town row is visible.
                if (selectedTown.equals("") && binding.linearSelectTown.isVisible()) {
                    utilities.dialogOK(this, "", getResources().getString(R.string.alert_town), getString(R.string.ok), false);
                } else {
                    // With the town row hidden, property names are rebuilt from the first city so
                    // the list is never stale.
                    if (!binding.linearSelectTown.isVisible()) {
                        propertyIndexMap = cities.get(0).getPropertyMap();
                        if (propertyIndexMap != null) {
                            if (propertyIndexMap.size() > 0) {
                                Set<String> roomSet = propertyIndexMap.keySet();
                                propertyNames = roomSet.toArray(new String[roomSet.size()]);
                                Arrays.sort(propertyNames, naturalOrdering());
                            }
                        }
                    }
                    showPopup(binding.tvSelectProperty, 2, propertyNames, propertyPrompt);
                }
                break;
            case R.id.linearSelectRoom:
                // A room can only be picked after a property.
                if (selectedProperty.equals("")) {
                    utilities.dialogOK(this, "", getResources().getString(R.string.alert_property), getString(R.string.ok), false);
                } else {
                    showPopup(binding.tvSelectRoom, 3, roomNames, roomPrompt);
                }
                break;
            case R.id.linearDateOfArrival: {
                // Mode 2 picks the arrival date, mode 1 the departure date
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 2);
                bundle.putString("moreDays", session.getUser().getMore_days());
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.setArguments(bundle);
                newFragment.show(getSupportFragmentManager(), "datePicker");
                break;
            }
            case R.id.linearDateOfDeparture:
                if (arrivalDate == null) {//The departure date is never before the arrival date, so the arrival date is needed first
                    Toast.makeText(this, getResources().getString(R.string.select_date_of_arrival_first), Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode", 1);
                    bundle.putString("moreDays", session.getUser().getMore_days());
                    DatePickerFragment newFragment = new DatePickerFragment();
                    newFragment.setArguments(bundle);
                    newFragment.show(getSupportFragmentManager(), "datePicker");
                }
                break;
            case R.id.linearStartCheckIn:
                // Disabling the row on tap stops double launches. Every path that stays on this
                // screen re-enables it, and onResume does too.
                if (binding.linearStartCheckIn.isEnabled()) {
                    binding.linearStartCheckIn.setEnabled(false);
                    if (isValid()) {

                        if (checkPermissions()) {
                            if (!selectedProperty.equalsIgnoreCase("")) {
                                session.setPropertyID(selectedProperty);
                            }
                            // The arrival is stored as the calendar start date before launching;
                            // the permission path stores it as well before asking.
                            session.setCalendarStartDate(arrivalDate);
                            setSelectedProperty();
                            setCheckinData();
                            // When hasIntroduced() is true the scanner opens directly and this
                            // screen finishes; otherwise TutorialActivity opens for a result and
                            // this screen stays.
                            if (session.hasIntroduced()) {
                                Intent intent = new Intent(this, ScanMrzActivity.class);
                                // Adds both date strings and the request code, then police_id and
                                // isFirstScan are added on top.
                                intent = putExtraData(intent, scanRequestCode);
                                intent.putExtra("police_id", policeId);
                                intent.putExtra("isFirstScan", true);
                                startActivityForResult(intent, scanRequestCode);
                                finish();

                            } else {

                                Intent intent = new Intent(this, TutorialActivity.class);
                                intent = putExtraData(intent, tutorialRequestCode);
                                intent.putExtra("police_id", policeId);
                                intent.putExtra("isFirstScan", true);
                                startActivityForResult(intent, tutorialRequestCode);
                            }

                        } else {
                            session.setCalendarStartDate(arrivalDate);
                            // On a grant, onRequestPermissionsResult continues with the same
                            // property, check-in and launch steps.
                            requestPermission();
                            binding.linearStartCheckIn.setEnabled(true);
                        }
                    } else {
                        binding.linearStartCheckIn.setEnabled(true);
                    }
                }
                break;
            case R.id.linearHelp:
                Intent intent = new Intent(CheckInGuestsActivity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.linearBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Order matters: the session must exist before changeAppLanguage, the language must be set
     * before setContentView inflates the layout, and the binding must exist before setListeners
     * and every view update below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        session = new AppSession(this);
        changeAppLanguage(session.getAppLanguage());
        binding = DataBindingUtil.setContentView(this, R.layout.check_in_guests);
        setListeners();

        utilities = Utilities.getInstance(this);
        String[] results = getActivityStackInfo();
        Log.e("Total: " + results[0], " Current: " + results[1]);
        // Arrival defaults to now, and the same day/month/year text is shown and kept as
        // checkInDate.
        arrivalDate = Calendar.getInstance();
        binding.tvDateOfArrival.setText(getTwoCharFormat(arrivalDate.get(Calendar.DAY_OF_MONTH)) + "/" + getTwoCharFormat(arrivalDate.get(Calendar.MONTH) + 1) + "/" + arrivalDate.get(Calendar.YEAR));
        checkInDate = getTwoCharFormat(arrivalDate.get(Calendar.DAY_OF_MONTH)) + "/" + getTwoCharFormat(arrivalDate.get(Calendar.MONTH) + 1) + "/" + arrivalDate.get(Calendar.YEAR);
        session.setCheckInDate(checkInDate);
        // Prompts are set before the city loading below, which may overwrite them with preselected
        // names.
        setSelectionText(session.isDemoMode());

        binding.linearHelp.setVisibility(View.GONE);

        // Demo mode or a logged-out session ends with the demo city lists.
        // showDemoModeLogoIfApplicable loads lists by the demo flag, and the later
        // getCityList(true) replaces them.
        if (session.isDemoMode() || !session.isLogin()) {

            UserDTO user = session.getUser();

            if (user != null) {
                if (session.isDemoMode()) {
                    binding.ivLogoDemo.setVisibility(View.VISIBLE);
                    binding.ivLogoDemo.setImageResource(R.drawable.demo_mode);
                } else binding.ivLogoDemo.setVisibility(View.GONE);
            }

            showDemoModeLogoIfApplicable(user);

            // qrSuccess is only read here.
            qrSuccess = getIntent().getBooleanExtra("QRSuccess", false);

            getCityList(true);

            getCitiesPropertiesAndRooms();
        } else {
            showDemoModeLogoIfApplicable(session.getUser());

            getCitiesPropertiesAndRooms();
            binding.linearHelp.setVisibility(View.GONE);
            setLayoutParamsViewCheckIn();
        }

        // Shows a server badge when the session's base URL equals one of two fixed addresses, and
        // the second swaps in its own image. onResume repeats this check.
        if (session.getBaseUrl().equals("https://appdev.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
        } else if (session.getBaseUrl().equals("https://preapp.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
            binding.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        } else {
            binding.ivLogoDev.setVisibility(View.GONE);
        }

        // The finalized count's result is not kept. Check-ins with finalized "0" are deleted, and
        // then a new one is inserted, so each entry to this screen replaces any earlier unfinished
        // check-in with a fresh record.
        SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
        sqlHelper.countCheckinFinalized("1");
        checkinNumberDTO.setFinalized("0");
        sqlHelper.deleteAllCheckin("0");
        checkinNumberDTO.setUser_id(session.getUser().getId());
        Calendar c = Calendar.getInstance();

        Log.e("countCheck", c.getTimeInMillis() + "-");

        // The check-in number is the current epoch time in milliseconds as decimal text.
        // setCheckinData assigns a new one when the user starts.
        checkinNumberDTO.setCheckin_number(Long.toString(c.getTimeInMillis()));

        session.setCheckin(checkinNumberDTO);
        sqlHelper.insertCheckin(checkinNumberDTO);

        Log.e("Firsttime,", "stamp");
        // A null property, a null age (which becomes "null" text) or any non-numeric value throws
        // and falls back to 16.
        PropertyDTO property = session.getProperty();
        try {
            guestAgeLimit = Integer.valueOf(property.getData_collection_guest_age() + "");
        } catch (Exception e) {
            guestAgeLimit = 16;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static dates so the next instance starts clean.
        clearStaticFields();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String titulo, mensaje, type;
        Log.e("onNewIntentOA", "onNewIntentOA");
        try {
            Bundle bundle = intent.getBundleExtra("dataBundle");
            HashMap<String, Object> map = (HashMap<String, Object>) bundle.getSerializable("dataHashMap");
            mensaje = (String) map.get("body");
            type = (String) map.get("type");
            titulo = (String) map.get("title");
            if (session.getUrls() == null) {
                utilities.dialogOK(this, titulo, mensaje, getResources().getString(R.string.ok), true);
            } else {
                if (type.equals("LOW_BALANCE")) {
                    utilities.dialogOK(this, titulo, mensaje, getResources().getString(R.string.ok), true);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only this screen's permission request code is handled; other codes are ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean cameraAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    // Results arrive in request order, camera first and storage second, as
                    // requested in requestPermission. Both must be granted to continue (storage
                    // from API 33 needs none). A denial asks again on API 23 and above while the
                    // denied ones can still be asked for. An empty result array does nothing.
                    boolean writeAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                    if (cameraAccept && writeAccepted) {
                        // Same steps as the start button's granted path, except the calendar start
                        // date was already stored before permissions were requested.
                        if (!selectedProperty.equalsIgnoreCase("")) {
                            session.setPropertyID(selectedProperty);
                        }
                        setSelectedProperty();
                        setCheckinData();
                        if (session.hasIntroduced()) {
                            Intent intent = new Intent(this, ScanMrzActivity.class);
                            intent = putExtraData(intent, scanRequestCode);
                            intent.putExtra("police_id", policeId);
                            intent.putExtra("isFirstScan", true);
                            startActivityForResult(intent, scanRequestCode);
                            finish();

                        } else {

                            Intent intent = new Intent(this, TutorialActivity.class);
                            intent = putExtraData(intent, tutorialRequestCode);
                            intent.putExtra("police_id", policeId);
                            intent.putExtra("isFirstScan", true);
                            startActivityForResult(intent, tutorialRequestCode);
                        }
                    } else {
                        // Asks again only when each denied permission can still show a rationale.
                        // Otherwise nothing more happens, and the start button is already enabled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && (cameraAccept || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                                && (writeAccepted || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSION_REQUEST_CODE);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckInScanApp.getInstance(context).setCurrentActivity(this.getClass().getName());
        if (!session.isLogin()) {
            SqlHelper sqlHelper = new SqlHelper(context, "db_check_in_scan", null, 5);
            sqlHelper.deleteExtraInfo("AT");
            sqlHelper.deleteExtraInfo("RT");
            sqlHelper.deleteExtraInfo("expires_in");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Re-enables the start button when the user returns from the tutorial or any other screen.
        binding.linearStartCheckIn.setEnabled(true);

        if (session.getBaseUrl().equals("https://appdev.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
        } else if (session.getBaseUrl().equals("https://preapp.example/api/v3")) {
            binding.ivLogoDev.setVisibility(View.VISIBLE);
            binding.ivLogoDev.setImageResource(R.drawable.prelive_mode);
        } else {
            binding.ivLogoDev.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver((myReceiver), new IntentFilter("notification"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
    }

    /**
     * The "YYMMDD" keys carry the same day/month/year strings held in checkInDate and
     * checkOutDate. The intent is returned so calls can be chained.
     */
    public Intent putExtraData(Intent intent, int requestCode) {
        intent.putExtra("check_in_YYMMDD", checkInDate);
        intent.putExtra("check_out_YYMMDD", checkOutDate);
        intent.putExtra("requestCode", requestCode);
        return intent;
    }

    /**
     * 1 clears property and room, used after a new town is picked; 2 clears only the room, used
     * after a new property is picked. Any other value does nothing.
     */
    public void reset(int value) {
        switch (value) {
            case 1:
                binding.tvSelectProperty.setText(getResources().getString(R.string.select_property));
                binding.tvSelectRoom.setText(getResources().getString(R.string.select_room));
                propertyIndex = -1;
                roomIndex = -1;
                selectedProperty = "";
                selectedRoom = "";
                break;

            case 2:
                binding.tvSelectRoom.setText(getResources().getString(R.string.select_room));
                roomIndex = -1;
                selectedRoom = "";
                break;
        }
    }

    /**
     * Fills the record with user, dates, a start timestamp converted by Utilities.convertToUTC,
     * and a new millisecond check-in number, then saves it to the session and inserts a row.
     * Because the start path calls setSelectedProperty first, the cif and logo written here from
     * the user replace the property's customer values.
     */
    public void setCheckinData() {
        checkinNumberDTO.setUser_id(session.getUser().getId());
        checkinNumberDTO.setCheckin_in(checkInDate);
        checkinNumberDTO.setCheckin_out(checkOutDate);
        checkinNumberDTO.setCheckin_date_start(Utilities.convertToUTC(new Date()));
        checkinNumberDTO.setCif(session.getUser().getCif());
        checkinNumberDTO.setLogo(session.getUser().getLogo());
        Calendar c = Calendar.getInstance();
        SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
        checkinNumberDTO.setCheckin_number(Long.toString(c.getTimeInMillis()));
        session.setCheckin(checkinNumberDTO);
        sqlHelper.insertCheckin(checkinNumberDTO);
    }

    public void setLayoutParamsViewCheckIn() {
        //Moves the start button below the departure date

        RelativeLayout.LayoutParams linearStartCheckInParams = (RelativeLayout.LayoutParams) binding.linearStartCheckIn.getLayoutParams();
        // The ABOVE rule is removed first so it cannot conflict with the new BELOW rule. The
        // margins come from dimension resources.
        linearStartCheckInParams.removeRule(RelativeLayout.ABOVE);
        linearStartCheckInParams.addRule(RelativeLayout.BELOW, R.id.linearDateOfDeparture);
        linearStartCheckInParams.setMargins(0, (int) getResources().getDimension(R.dimen.activity_margin_medium), 0, (int) getResources().getDimension(R.dimen.activity_margin_small));
        binding.linearStartCheckIn.setLayoutParams(linearStartCheckInParams);
    }

    /**
     * Help is wired here even though onCreate hides its row.
     */
    public void setListeners() {
        binding.linearSelectTown.setOnClickListener(this);
        binding.linearSelectProperty.setOnClickListener(this);
        binding.linearSelectRoom.setOnClickListener(this);
        binding.linearDateOfArrival.setOnClickListener(this);
        binding.linearDateOfDeparture.setOnClickListener(this);
        binding.linearStartCheckIn.setOnClickListener(this);
        binding.linearHelp.setOnClickListener(this);
        binding.linearBack.setOnClickListener(this);
    }

    /**
     * Always saves both dates to the session. With a property chosen, it looks up its city and
     * property positions and copies the property, city and room details into the record and the
     * session. With no property only the dates are saved. The local PropertyDTO shadows the field
     * of the same name inside this block.
     */
    public void setSelectedProperty() {
        session.setCheckInDate(checkInDate);
        session.setCheckOutDate(checkOutDate);

        if (selectedProperty.length() > 0) {

            Integer[] integers = propertyIndexMap.get(selectedProperty);
            CityDTO city = cities.get(integers[0]);
            PropertyDTO selectedProperty = city.getPropertyList().get(integers[1]);

            // A property with an empty city name takes the name of the city it belongs to.
            if (selectedProperty.getCity_name().equals("")) {
                selectedProperty.setCity_name(city.getName());
            }

            // A visible room row means roomIndex indexes the property's room list. On the start
            // path isValid has already rejected -1. A hidden row stores room id "0" and an empty
            // room number.
            if (binding.linearSelectRoom.isVisible()) {
                selectedProperty.setSelectedRoom(selectedRoom);
                selectedProperty.setSelectedRoomID(selectedProperty.getRoomList().get(roomIndex).getId());
                Log.e("selectedRoomVisible", selectedRoom);
                checkinNumberDTO.setRoom_id(selectedProperty.getRoomList().get(roomIndex).getId());
                checkinNumberDTO.setRoom_no(selectedRoom);
            }else{
                checkinNumberDTO.setRoom_id("0");
                checkinNumberDTO.setRoom_no("");
                Log.e("selectedRoomInVisible", selectedRoom);
            }

            Log.e("PropertyIDSelected", selectedProperty.getId() + "-");
            Log.e("PropertyIDparam", selectedProperty.getDo_not_collect_issue_date() + "-");
            checkinNumberDTO.setProperty_id(selectedProperty.getId());
            checkinNumberDTO.setProperty_no(selectedProperty.getName());
            checkinNumberDTO.setCity_no(selectedProperty.getCity_name());
            checkinNumberDTO.setProvince_no(selectedProperty.getState_name());
            checkinNumberDTO.setCif(selectedProperty.getCustomer_cif());
            checkinNumberDTO.setPlace(selectedProperty.getPlace());
            checkinNumberDTO.setParte_lang(selectedProperty.getParte_lang());
            checkinNumberDTO.setLogo(selectedProperty.getCustomer_logo());
            session.setProperty(selectedProperty);
            session.setCheckin(checkinNumberDTO);
        }
    }

    /**
     * Both branches load the same three strings. The prompts are shown on the selectors and later
     * used as the ListDialog titles.
     */
    public void setSelectionText(boolean demoMode) {
        if (demoMode) {
            propertyPrompt = getResources().getString(R.string.select_property);
            roomPrompt = getResources().getString(R.string.select_room);
            townPrompt = getResources().getString(R.string.select_town);
        } else {
            propertyPrompt = getResources().getString(R.string.select_property);
            roomPrompt = getResources().getString(R.string.select_room);
            townPrompt = getResources().getString(R.string.select_town);
        }
        binding.tvSelectProperty.setText(propertyPrompt);
        binding.tvSelectRoom.setText(roomPrompt);
        binding.tvSelectTown.setText(townPrompt);
    }

    /**
     * The user argument is not read; the session's demo flag alone picks the badge and whether
     * demo or real city lists are loaded.
     */
    public void showDemoModeLogoIfApplicable(UserDTO user) {
        if (session.isDemoMode()) {
            binding.ivLogoDemo.setVisibility(View.VISIBLE);
            binding.ivLogoDemo.setImageResource(R.drawable.demo_mode);
            getCityList(true);
        } else {
            binding.ivLogoDemo.setVisibility(View.GONE);
            getCityList(false);
        }
    }

    /**
     * Builds a full-screen dialog with a transparent background that shows the message. The
     * try-again view, the back key or a tap outside dismisses it.
     */
    public void showDialog(String message) {

        final Dialog dialog = new Dialog(CheckInGuestsActivity.this, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog2);
        final Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        carbon.widget.LinearLayout linearTryAgain = dialog.findViewById(R.id.linearTryAgain);
        TextViewRegular tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);
        linearTryAgain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * The option number tells ListDialog which level the pick updates: 1 town, 2 property, 3 room.
     */
    public void showPopup(TextViewSemiBold tvSelection, int option, String[] controlNames, String prompt) {
        ListDialog ld = new ListDialog(this, tvSelection, option, controlNames, prompt);
        ld.show();
    }

    /**
     * Camera is requested first and storage second; onRequestPermissionsResult reads the results
     * by those positions.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Picks either date depending on the "mode" argument (1 departure, anything else arrival) and
     * reads and writes the activity's static date fields directly. Picks are written into the
     * activity that getActivity() returns at dialog creation.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        CheckInGuestsActivity activity;
        /**
         * A value of "1" lets the arrival go back three days instead of one.
         */
        String moreDays = "0";

        /**
         * Only set through setBinder; onDateSet updates views through activity.binding.
         */
        CheckInGuestsBinding binding;

        /**
         * onCreateDialog replaces this from the arguments, defaulting to 1 when missing.
         */
        int mode = 0;

        public DatePickerFragment() {
            activity = (CheckInGuestsActivity) getActivity();
        }

        /**
         * Same zero-padding as the activity's helper: 9 gives "09".
         */
        public String getTwoCharFormat(int i) {
            String value = String.valueOf(i);
            if (value.length() == 1) {
                value = "0" + value;
            }
            return value;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {

            activity = (CheckInGuestsActivity) getActivity();
            // Mode and moreDays are re-read from the arguments on every dialog creation, so they
            // survive the fragment being recreated.
            mode = getArguments().getInt("mode", 1);

            moreDays = getArguments().getString("moreDays", "0");
            DatePickerDialog dialog;

            Log.e("DEVICE", android.os.Build.DEVICE);
            int theme;

            // A device whose model string contains the fixed code gets the larger picker style.
            if (android.os.Build.MODEL.contains("SM-T280")) {
                theme = R.style.datepickerBig;
            } else {
                theme = R.style.datepicker;
            }

            // Mode 1 picks the departure date, any other mode the arrival date
            if (mode == 1) {

                // Before any pick the departure picker opens on today; after that on the existing
                // departure, or on today when none is set.
                if (CheckInGuestsActivity.currentYear == 0) {
                    CheckInGuestsActivity.pickerCalendar = Calendar.getInstance();
                    CheckInGuestsActivity.currentYear = CheckInGuestsActivity.pickerCalendar.get(Calendar.YEAR);
                    CheckInGuestsActivity.currentMonth = CheckInGuestsActivity.pickerCalendar.get(Calendar.MONTH);
                    CheckInGuestsActivity.currentDay = CheckInGuestsActivity.pickerCalendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    CheckInGuestsActivity.pickerCalendar = Calendar.getInstance();
                    if (CheckInGuestsActivity.departureDate != null) {
                        CheckInGuestsActivity.currentYear = CheckInGuestsActivity.departureDate.get(Calendar.YEAR);
                        CheckInGuestsActivity.currentMonth = CheckInGuestsActivity.departureDate.get(Calendar.MONTH);
                        CheckInGuestsActivity.currentDay = CheckInGuestsActivity.departureDate.get(Calendar.DAY_OF_MONTH);
                    } else {
                        CheckInGuestsActivity.currentYear = CheckInGuestsActivity.pickerCalendar.get(Calendar.YEAR);
                        CheckInGuestsActivity.currentMonth = CheckInGuestsActivity.pickerCalendar.get(Calendar.MONTH);
                        CheckInGuestsActivity.currentDay = CheckInGuestsActivity.pickerCalendar.get(Calendar.DAY_OF_MONTH);
                    }
                }

                dialog = new DatePickerDialog(getActivity(),
                        theme,
                        this,
                        CheckInGuestsActivity.currentYear,
                        CheckInGuestsActivity.currentMonth,
                        CheckInGuestsActivity.currentDay);

                dialog.setTitle("");
                // The earliest departure is the arrival itself. The click handler only opens this
                // picker once an arrival exists.
                dialog.getDatePicker().setMinDate(arrivalDate.getTimeInMillis());

            } else {

                // The arrival picker opens on the current arrival, or on today when none is set.
                CheckInGuestsActivity.pickerCalendar = Calendar.getInstance();
                if (CheckInGuestsActivity.arrivalDate != null) {
                    CheckInGuestsActivity.currentYear = CheckInGuestsActivity.arrivalDate.get(Calendar.YEAR);
                    CheckInGuestsActivity.currentMonth = CheckInGuestsActivity.arrivalDate.get(Calendar.MONTH);
                    CheckInGuestsActivity.currentDay = CheckInGuestsActivity.arrivalDate.get(Calendar.DAY_OF_MONTH);
                } else {
                    CheckInGuestsActivity.currentYear = CheckInGuestsActivity.pickerCalendar.get(Calendar.YEAR);
                    CheckInGuestsActivity.currentMonth = CheckInGuestsActivity.pickerCalendar.get(Calendar.MONTH);
                    CheckInGuestsActivity.currentDay = CheckInGuestsActivity.pickerCalendar.get(Calendar.DAY_OF_MONTH);
                }

                // The earliest arrival is the start of the day three days back when moreDays is
                // "1", else the start of yesterday. The latest is the end of today, so with "1"
                // there are four selectable days and otherwise two.
                Calendar calendarMin = Calendar.getInstance();
                if (moreDays.equalsIgnoreCase("1")) {
                    calendarMin.add(Calendar.DAY_OF_MONTH, -3);
                } else {
                    calendarMin.add(Calendar.DAY_OF_MONTH, -1);
                }

                dialog = new DatePickerDialog(getActivity(),
                        theme,
                        this,
                        CheckInGuestsActivity.currentYear,
                        CheckInGuestsActivity.currentMonth,
                        CheckInGuestsActivity.currentDay);

                dialog.setTitle("");
                Calendar calendar = CheckInGuestsActivity.pickerCalendar;
                // Pushing each time field to its maximum makes today itself selectable. This
                // changes the shared pickerCalendar.
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));
                dialog.getDatePicker().setMaxDate(CheckInGuestsActivity.pickerCalendar.getTimeInMillis());

                calendarMin.set(Calendar.HOUR_OF_DAY, calendarMin.getMinimum(Calendar.HOUR_OF_DAY));
                calendarMin.set(Calendar.MINUTE, calendarMin.getMinimum(Calendar.MINUTE));
                calendarMin.set(Calendar.SECOND, calendarMin.getMinimum(Calendar.SECOND));
                calendarMin.set(Calendar.MILLISECOND, calendarMin.getMinimum(Calendar.MILLISECOND));
                dialog.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
            }
            return dialog;
        }

        /**
         * Builds a calendar with the picked date and the current time of day, records whether the
         * pick equals the stored current date, then applies it. An arrival is always accepted. A
         * departure is accepted only when it is not before the arrival, and otherwise an
         * invalid-date toast is shown.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {

            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);

            if (mode == 1) {
                if (CheckInGuestsActivity.currentYear == year && CheckInGuestsActivity.currentMonth == month && CheckInGuestsActivity.currentDay == day) {
                    CheckInGuestsActivity.departureSameAsCurrent = true;
                } else {
                    CheckInGuestsActivity.departureSameAsCurrent = false;
                }
            } else {
                if (CheckInGuestsActivity.currentYear == year && CheckInGuestsActivity.currentMonth == month && CheckInGuestsActivity.currentDay == day) {
                    CheckInGuestsActivity.arrivalSameAsCurrent = true;
                } else {
                    CheckInGuestsActivity.arrivalSameAsCurrent = false;
                }
            }

            // The departure check compares full timestamps; the picker's minimum date already
            // keeps earlier days out.
            if (mode != 1 || (mode == 1 && !calendar.before(CheckInGuestsActivity.arrivalDate))) {
                if (mode != 1) {
                    // A new arrival clears the departure and checkOutDate, so a departure before
                    // the new arrival can never remain.
                    CheckInGuestsActivity.arrivalDate = calendar;
                    activity.binding.tvDateOfDeparture.setText(getResources().getString(R.string.date_of_departure));
                    CheckInGuestsActivity.departureDate = null;
                    activity.checkOutDate = "";
                    activity.binding.tvDateOfArrival.setText(getTwoCharFormat(day) + "/" + getTwoCharFormat(month + 1) + "/" + year);

                    activity.checkInDate = getTwoCharFormat(day) + "/" + getTwoCharFormat(month + 1) + "/" + year;
                    // When the arrival equals the stored current date, the shared picker fields
                    // move to it.
                    if (CheckInGuestsActivity.arrivalSameAsCurrent) {
                        CheckInGuestsActivity.pickerCalendar = CheckInGuestsActivity.arrivalDate;
                        CheckInGuestsActivity.currentYear = year;
                        CheckInGuestsActivity.currentDay = day;
                        CheckInGuestsActivity.currentMonth = month;
                    }
                } else {
                    // The departure is stored both as a calendar and as the checkOutDate text sent
                    // to later screens.
                    CheckInGuestsActivity.departureDate = calendar;
                    activity.binding.tvDateOfDeparture.setText(getTwoCharFormat(day) + "/" + getTwoCharFormat(month + 1) + "/" + year);
                    activity.checkOutDate = getTwoCharFormat(day) + "/" + getTwoCharFormat(month + 1) + "/" + year;
                }
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.invalid_date), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Setters for the fragment fields. onCreateDialog overwrites mode and moreDays from the
         * arguments anyway.
         */
        public void setBinder(CheckInGuestsBinding binding) {
            this.binding = binding;
        }

        public void setDays(String moreDays) {
            this.moreDays = moreDays;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * A non-static inner dialog, so picks write the activity's fields directly. It shows a
     * filterable list of names, and a tap looks the name up again in controlNames because
     * positions change once the list is filtered.
     */
    class ListDialog extends Dialog implements View.OnClickListener {
        private EditText filterText = null;
        ArrayAdapter<String> adapter = null;

        private TextWatcher filterTextWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke refilters the adapter with the current text.
                adapter.getFilter().filter(s);
            }

        };
        private ListView list;

        public ListDialog(Context context, TextViewSemiBold tvSelection, int option, String[] controlNames, String title) {
            super(context);
            setContentView(R.layout.citilistview);

            final TextViewSemiBold tvTitle = findViewById(R.id.popupTitle);
            tvTitle.setText(title);

            filterText = (EditText) findViewById(R.id.EditBox);
            filterText.setOnEditorActionListener(new DoneOnEditorActionListener());
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The background is mutated before tinting so the color filter stays on this
            // EditText's drawable.
            filterText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.blue), PorterDuff.Mode.SRC_ATOP);
            filterText.addTextChangedListener(filterTextWatcher);

            list = (ListView) findViewById(R.id.List);
            List<String> stringList = new ArrayList<>();
            // The names are copied into a new list that backs the adapter.
            for (String s : controlNames) {
                stringList.add(s);
            }

            adapter = new StringAdapter(context,
                    android.R.layout.simple_list_item_1, stringList);

            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {

                    String item = (String) list.getItemAtPosition(pos);
                    // indexOf recovers the name's position in the sorted array. With duplicate
                    // names the first match wins.
                    int i = Arrays.asList(controlNames).indexOf(item);
                    // Option 1: town, 2: property, 3: room
                    switch (option) {
                        case 1:
                            // Picking the town already chosen changes nothing, though the label is
                            // still set and the dialog closed.
                            if (i != townIndex) {
                                Log.e("SIZE", "" + cities.size());
                                townIndex = i;
                                // The city position comes from cityIndexMap, since townIndex only
                                // counts positions in the sorted names.
                                int index = cityIndexMap.get(controlNames[i]);
                                selectedTown = controlNames[i];
                                propertyIndexMap = cities.get(index).getPropertyMap();
                                if (propertyIndexMap != null) {
                                    if (propertyIndexMap.size() < 1) {
                                        binding.linearSelectProperty.setVisibility(View.GONE);
                                        Set<String> propertySet = propertyIndexMap.keySet();
                                        propertyNames = propertySet.toArray(new String[propertySet.size()]);
                                        Arrays.sort(propertyNames, naturalOrdering());
                                        selectedProperty = propertyNames[0];
                                        Integer[] indexes = propertyIndexMap.get(propertyNames[0]);
                                        roomIndexMap = cities.get(indexes[0]).getPropertyList().get(indexes[1]).getRoomMap();
                                        if (roomIndexMap != null) {
                                            if (roomIndexMap.size() < 1) {
                                                binding.linearSelectRoom.setVisibility(View.GONE);
                                                Set<String> roomSet = roomIndexMap.keySet();
                                                roomNames = roomSet.toArray(new String[roomSet.size()]);
                                                Arrays.sort(roomNames, naturalOrdering());
                                                selectedRoom = roomNames[0];
                                            } else {
                                                binding.linearSelectRoom.setVisibility(View.VISIBLE);
                                                Set<String> roomSet = roomIndexMap.keySet();
                                                roomNames = roomSet.toArray(new String[roomSet.size()]);
                                                Arrays.sort(roomNames, naturalOrdering());
                                                binding.linearSelectRoom.setVisibility(View.VISIBLE);
                                                reset(2);
                                            }
                                        } else {
                                            binding.linearSelectRoom.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Several properties are listed for picking, the room row
                                        // is hidden, and reset(1) clears the earlier property and
                                        // room.
                                        Set<String> propertySet = propertyIndexMap.keySet();
                                        propertyNames = propertySet.toArray(new String[propertySet.size()]);
                                        Arrays.sort(propertyNames, naturalOrdering());
                                        binding.linearSelectRoom.setVisibility(View.GONE);
                                        binding.linearSelectProperty.setVisibility(View.VISIBLE);
                                        reset(1);
                                    }
                                } else {
                                    // A city without a property map hides both lower selectors.
                                    binding.linearSelectProperty.setVisibility(View.GONE);
                                    binding.linearSelectRoom.setVisibility(View.GONE);
                                }
                            }
                            break;

                        case 2:
                            // A new property updates the police id, the departure row, the session
                            // property, the age limit and the room list in one step. Re-picking
                            // the same one does nothing.
                            if (i != propertyIndex) {
                                propertyIndex = i;
                                selectedProperty = controlNames[i];
                                Integer[] indexes = propertyIndexMap.get(controlNames[i]);
                                String policeStation = cities.get(indexes[0]).getPropertyList().get(indexes[1]).getPolice_station();
                                // A blank police station falls back to "10", as in
                                // getPropertiesAndRooms.
                                policeId = Utilities.isStringNullOrBlank(policeStation) ? "10" : policeStation;
                                PropertyDTO property = cities.get(indexes[0]).getPropertyList().get(indexes[1]);
                                if (cities.get(indexes[0]).getPropertyList().get(indexes[1]).getDo_not_collect_checkin_date_end().equals("1")) {
                                    carbon.widget.LinearLayout layoutDeparture = findViewById(R.id.linearDateOfDeparture);
                                    binding.linearDateOfDeparture.setVisibility(View.GONE);
                                    departureDisabled = true;
                                } else {
                                    binding.linearDateOfDeparture.setVisibility(View.VISIBLE);
                                    departureDisabled = false;
                                }
                                if (property == null || property.getData_collection_guest_age() == null || property.getData_collection_guest_age().equals("0")) {
                                    property.setData_collection_guest_age("0");
                                }

                                // The session property changes at once, before the start button is
                                // pressed.
                                session.setProperty(property);
                                guestAgeLimit = Integer.valueOf(property.getData_collection_guest_age());
                                roomIndexMap = cities.get(indexes[0]).getPropertyList().get(indexes[1]).getRoomMap();
                                // When the property has rooms, the room row is shown and reset(2)
                                // clears any room from an earlier property.
                                if (roomIndexMap != null && roomIndexMap.size() > 0) {
                                    Set<String> roomSet = roomIndexMap.keySet();
                                    roomNames = roomSet.toArray(new String[roomSet.size()]);
                                    Arrays.sort(roomNames, naturalOrdering());
                                    binding.linearSelectRoom.setVisibility(View.VISIBLE);
                                    reset(2);
                                } else {

                                    // An empty room map hides the row and leaves selectedRoom
                                    // empty, so setSelectedProperty stores room id "0".
                                    if (roomIndexMap != null && roomIndexMap.size() == 0) {

                                        binding.linearSelectRoom.setVisibility(View.GONE);

                                        Set<String> roomSet = roomIndexMap.keySet();
                                        roomNames = roomSet.toArray(new String[roomSet.size()]);
                                        Arrays.sort(roomNames, naturalOrdering());
                                        selectedRoom = roomNames.length > 0 ? roomNames[0] : "";
                                    } else {
                                        binding.linearSelectRoom.setVisibility(View.GONE);
                                    }
                                }
                            }
                            break;

                        case 3:
                            // Every room pick updates the choice, even the same room again.
                            // roomIndex is taken from element 1 of the map value and indexes the
                            // property's room list in setSelectedProperty.
                            selectedRoom = controlNames[i];
                            int index = roomIndexMap.get(controlNames[i])[1];
                            roomIndex = index;
                            break;
                    }
                    // Whatever the option, the tapped row's label becomes the chosen name before
                    // the dialog closes.
                    tvSelection.setText(controlNames[i]);
                    dismiss();
                }

            });
        }


        @Override
        public void onClick(View v) {

        }

        @Override
        public void onStop() {
            // Detaches the watcher when the dialog stops, so no more typing reaches the adapter's
            // filter.
            filterText.removeTextChangedListener(filterTextWatcher);
        }
    }
}
