/*
 * Prepares a quick check-in with a single screen. onCreate stores today's date, loads the
 * session's city list and picks the first property and that property's first room. Tapping the
 * next control writes a new check-in record, built from those choices, to the local database and
 * the session. It then opens ScanMrzActivity and closes this activity. setCheckinData depends on
 * selectedProperty and selectedRoom having been set in onCreate. onResume sends a logged-out user
 * who has no nologin extra to HomeActivity.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.TutorialLiteBinding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.CityDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TutorialLiteActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener, AppConstants {
    private Context context;
    TutorialLiteBinding introBinding;
    private AppSession appSession;
    private int[] mImageResources = {R.drawable.tutorial_14, R.drawable.mobile, R.drawable.guest, 0};
    boolean fromSettings = false;
    int counter = 0;
    final int scanRequestCode = 1002;
    String checkInDate = "", placeholderText = "";
    boolean reservaMode = false;
    HashMap<String, Integer> cityMap;
    /**
     * Static, so every instance shares it. It is set in onCreate and saved to the session in
     * setCheckinData.
     */
    static Calendar startCalendar;
    private CheckinNumberDTO checkinNumberDTO = new CheckinNumberDTO();
    List<CityDTO> cityList = null;
    PropertyDTO selectedProperty = new PropertyDTO();
    PropertyDTO.Room selectedRoom;


    /**
     * For "en" it reads the plain lists. For any other language it reads the Sp variants and falls
     * back to the plain ones if either of them is null. cambioSp is passed through unchanged.
     */
    public void getCityList(boolean cambioSp) {
        if (appSession.getAppLanguage().equals("en")) {
            cityList = appSession.getCityList(cambioSp);
            cityMap = appSession.getCityMap(cambioSp);
        } else {
            cityList = appSession.getCityListSp(cambioSp);
            cityMap = appSession.getCityMapSp(cambioSp);
            if (cityList == null || cityMap == null) {
                cityList = appSession.getCityList(cambioSp);
                cityMap = appSession.getCityMap(cambioSp);
            }
        }
    }

    /**
     * Pads one-digit values with a leading zero: 7 gives "07" and 12 stays "12".
     */
    public String getTwoCharFormat(int number) {
        String s = String.valueOf(number);

        if (s.length() == 1) {
            return "0" + s;
        } else {
            return s;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fromSettings = getIntent().getBooleanExtra("isFromSettings", false);
        appSession = new AppSession(TutorialLiteActivity.this);
        appSession.setHasIntroduced(true);
        context = this;
        reservaMode = getIntent().getBooleanExtra("reserva_mode", false);

        introBinding = DataBindingUtil.setContentView(TutorialLiteActivity.this, R.layout.tutorial_lite);
        introBinding.linearNext.setOnClickListener(this);

        startCalendar = Calendar.getInstance();
        // Builds the date as dd/MM/yyyy. Calendar months start at 0, hence the +1, so day 5 of
        // month index 2 becomes "05/03/" followed by the year.
        checkInDate = getTwoCharFormat(startCalendar.get(Calendar.DAY_OF_MONTH)) + "/" + getTwoCharFormat(startCalendar.get(Calendar.MONTH) + 1) + "/" + startCalendar.get(Calendar.YEAR);
        appSession.setCheckInDate(checkInDate);

        getCityList(false);
        // Without a property of one's own there is nothing to walk through.
        if (cityMap == null) {
            finish();
            return;
        }

        // Requires a first city with a property with at least one room; otherwise this throws.
        selectedProperty = cityList.get(0).getPropertyList().get(0);
        selectedRoom = selectedProperty.getRoomList().get(0);
        // Stores the chosen room on the property, so the property later saved to the session
        // carries that room.
        selectedProperty.setSelectedRoom(selectedRoom.getNumber());
        selectedProperty.setSelectedRoomID(selectedRoom.getId());

        String[] tutorialTitles = {getResources().getString(R.string.tutorial_1_title),
                getResources().getString(R.string.tutorial_2_title), !reservaMode ? getResources().getString(R.string.tutorial_3_title) : getResources().getString(R.string.tutorial_3_title_reserve), ""};


    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.linearNext:

                // The control is disabled while the record is written and enabled again before the
                // scanner starts.
                introBinding.linearNext.setEnabled(false);
                appSession.setDemoMode(false);

                setCheckinData();
                // The check start time is saved in UTC.
                appSession.setCheckStartDate(Utilities.convertToUTC(new Date()));

                Intent i2 = new Intent(TutorialLiteActivity.this, ScanMrzActivity.class);
                introBinding.linearNext.setEnabled(true);

                i2.putExtra("check_in_YYMMDD", checkInDate);
                i2.putExtra("requestCode", scanRequestCode);
                // The scanner always receives police_id "10" and isFirstScan true from this
                // screen.
                i2.putExtra("police_id", "10");
                i2.putExtra("isFirstScan", true);
                startActivityForResult(i2, scanRequestCode);
                // Finishing right after the launch removes this screen from the back stack.
                finish();

                break;

        }
    }

    @Override
    public void onFocusChange(View view, boolean show) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!(appSession.isLogin()) && !getIntent().getBooleanExtra("nologin", false)) {
            Intent i2 = new Intent(context, HomeActivity.class);
            i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode && resultCode == RESULT_OK) {
            if (data.getBundleExtra("data") != null) {
                Intent intent = data;
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == scanRequestCode && resultCode == 1) {
            Intent intent = data;
            setResult(1, intent);
            finish();
        } else {
            Log.e("onActivityResultTut", "No_match");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the current time in milliseconds as the check-in number. It calls deleteAllCheckin with
     * "0", the same finalized value the new record gets, and then inserts the record. The session
     * must hold a user, because its id, cif and logo are read here.
     */
    public void setCheckinData() {
        SqlHelper sqlHelper = new SqlHelper(TutorialLiteActivity.this, "db_check_in_scan", null, 5);
        sqlHelper.countCheckinFinalized("1");
        Calendar currentCalender = Calendar.getInstance();
        long diffTime = currentCalender.getTimeInMillis();

        Log.e("countCheck", diffTime + "-");

        checkinNumberDTO.setCheckin_number(Long.toString(diffTime));
        checkinNumberDTO.setFinalized("0");
        sqlHelper.deleteAllCheckin("0");
        checkinNumberDTO.setUser_id(appSession.getUser().getId());
        checkinNumberDTO.setCheckin_in(checkInDate);
        checkinNumberDTO.setCheckin_date_start(Utilities.convertToUTC(new Date()));
        checkinNumberDTO.setCif(appSession.getUser().getCif());
        checkinNumberDTO.setLogo(appSession.getUser().getLogo());

        checkinNumberDTO.setProperty_id(selectedProperty.getId());
        checkinNumberDTO.setProperty_no(selectedProperty.getName());
        checkinNumberDTO.setCity_no(selectedProperty.getCity_name());
        checkinNumberDTO.setProvince_no(selectedProperty.getState_name());
        checkinNumberDTO.setPlace(selectedProperty.getPlace());
        checkinNumberDTO.setParte_lang(selectedProperty.getParte_lang());

        checkinNumberDTO.setRoom_id(selectedRoom.getId());
        checkinNumberDTO.setRoom_no(selectedRoom.getNumber());


        // The record is written to the database before the property, check-in and start calendar
        // are saved to the session.
        sqlHelper.insertCheckin(checkinNumberDTO);

        appSession.setProperty(selectedProperty);
        appSession.setCheckin(checkinNumberDTO);
        appSession.setCalendarStartDate(startCalendar);

    }


}
