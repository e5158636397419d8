/*
 * Confirms a scanned QR code to the guest and prepares local check-in state before moving on.
 * onCreate parses the property, reservation and guest JSON from the intent with Gson. It stores
 * the property in AppSession. When a reservation is present, it also stores a new CheckinNumberDTO
 * and the stay dates in the session and inserts the guests into the SQLite database through
 * SqlHelper. The message text is built from these parsed objects. In onClick, the ready row picks
 * the next screen based on whether a reservation was parsed, so onCreate must have run first.
 */
package com.dormevel.checkinscan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.QrScanSuccessBinding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.GuestDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.dto.ReserveDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QRScanSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    QrScanSuccessBinding binding;
    AppSession session;
    PropertyDTO property;
    ReserveDTO reservation;
    String propertyJson = "";
    String reservationJson = "";
    String guestsJson = "";
    /**
     * Taken from the incoming intent and forwarded unchanged to the next screen in onClick.
     */
    String policeId = "";

    final int unusedRequestCode = 1002;
    /**
     * Value sent in the "requestCode" extra when TutorialActivity is opened.
     */
    final int tutorialRequestCode = 1003;

    /**
     * Opens a SqlHelper on db_check_in_scan at version 5 for each guest and inserts the guest with
     * a false flag. Any exception is printed and swallowed, so one failing guest does not stop the
     * loop in onCreate from inserting the rest.
     */
    public void insertRecord(GuestDTO g) {
        SqlHelper sql = new SqlHelper(this, "db_check_in_scan", null, 5);
        try {
            // inserting records
            sql.insertGuest(g, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearReady:
                // This is the target when no reservation was parsed. It is replaced by the
                // tutorial screen when onCreate found one.
                Intent startCheckIn = new Intent(this, CheckInGuestsWithoutLoginActivity.class);

                if (reservation != null) {
                    startCheckIn = new Intent(this, TutorialActivity.class);
                    startCheckIn.putExtra("requestCode", tutorialRequestCode);
                    startCheckIn.putExtra("nologin", true);
                    // Always false here, because this branch runs only when reservation is
                    // non-null.
                    startCheckIn.putExtra("isFirstScan", !(reservation != null));
                    startCheckIn.putExtra("check_in_YYMMDD", reservation.getDate_start());
                    startCheckIn.putExtra("check_out_YYMMDD", reservation.getDate_end());
                    startCheckIn.putExtra("reserva_mode", true);
                    startCheckIn.putExtra("mode",1);
                    // Reads the property parsed in onCreate. The issue-date step is skipped only
                    // when the flag is exactly the string "1".
                    if (property.getDo_not_collect_issue_date().equals("1"))
                        startCheckIn.putExtra("skipIssueDate", true);
                } else {
                    startCheckIn.putExtra("propertyJSON", "" + propertyJson);
                    startCheckIn.putExtra("QRSuccess", true);
                }

                // Both paths record the check-in start as the current time converted to UTC. They
                // also clear activities above the target if it is already in the task and forward
                // the police id. finish then removes this screen, so pressing back does not return
                // to it.
                session.setCheckStartDate(Utilities.convertToUTC(new Date()));
                startCheckIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startCheckIn.putExtra("police_id", policeId);
                startActivity(startCheckIn);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);

        binding = DataBindingUtil.setContentView(this, R.layout.qr_scan_success);

        binding.linearReady.setOnClickListener(this);

        Gson gson = new Gson();
        propertyJson = getIntent().getStringExtra("propertyJSON");
        reservationJson = getIntent().getStringExtra("reservaJSON");
        guestsJson = getIntent().getStringExtra("guestsJSON");
        policeId = getIntent().getStringExtra("police_id");

        if (propertyJson != null && propertyJson.length() > 0) {
            property = gson.fromJson(propertyJson, PropertyDTO.class);

            // Copies the room carried by the QR into the selected-room fields. If the room is
            // absent, those fields are left untouched.
            if(property.getRoom_number() != null)
                property.setSelectedRoom(property.getRoom_number());

            if(property.getRoom_id() != null){
                property.setSelectedRoomID(property.getRoom_id());
            }

            session.setProperty(property);

            binding.tvMessage.setText(getResources().getString(R.string.ready_to_check_you_in) + " " + property.getName()
                    + " " + getResources().getString(R.string.in) + " " + property.getCity_name() + ", " + property.getState_name() + ". ");
        }

        // The reservation branch reads property fields throughout, so it relies on a property
        // extra having been parsed above.
        if (reservationJson != null && reservationJson.length() > 0) {
            reservation = gson.fromJson(reservationJson, ReserveDTO.class);
            CheckinNumberDTO checkin = new CheckinNumberDTO();
            checkin.setUser_id(property.getProperty_user_id());
            checkin.setCheckin_in(reservation.getDate_start());
            checkin.setCheckin_out(reservation.getDate_end());
            checkin.setCheckin_date_start(Utilities.convertToUTC(new Date()));
            checkin.setFinalized("0");
            checkin.setRoom_id(reservation.getRoom_id());
            checkin.setRoom_no(reservation.getRoom_name());
            checkin.setReserva_id(reservation.getId());
            checkin.setProperty_id(reservation.getProperty_id());
            checkin.setProperty_no(reservation.getName());
            checkin.setActual_pax(reservation.getActual_pax());
            checkin.setCity_no(property.getCity_name());
            checkin.setProvince_no(property.getState_name());

            SqlHelper sql = new SqlHelper(this, "db_check_in_scan", null, 5);
            sql.deleteAllCheckin("0");

            Calendar cal = Calendar.getInstance();
            checkin.setLogo(property.getCustomer_logo());
            checkin.setCif(property.getCustomer_cif());
            checkin.setPlace(property.getPlace());
            checkin.setParte_lang(property.getParte_lang());
            // The check-in number is the current time in milliseconds as a decimal string. Every
            // guest inserted below is tagged with it and marked incomplete, which ties them to
            // this check-in.
            checkin.setCheckin_number(Long.toString(cal.getTimeInMillis()));
            checkin.setShow_extra_fields(property.getShow_extra_fields());
            checkin.setMandatory_extra_fields(property.getMandatory_extra_fields());
            session.setCheckin(checkin);

            if (guestsJson != null && guestsJson.length() > 0) {

                // Parsing the guest list JSON
                Type collectionType = new TypeToken<ArrayList<GuestDTO>>() {
                }.getType();
                List<GuestDTO> guestList = gson.fromJson(guestsJson, collectionType);

                for (GuestDTO guest : guestList) {
                    guest.setCheckin_number(checkin.getCheckin_number());
                    guest.setCompletedData("no");
                    insertRecord(guest);
                }
            }

            session.setProperty(property);
            session.setPropertyID(property.getId());
            session.setCheckInDate("" + reservation.getDate_start());
            session.setCheckOutDate("" + reservation.getDate_end());
            Calendar calendar = Calendar.getInstance();
            // Reads the start date by fixed positions: characters 0–1 as the day, 3–4 as the
            // month, and from 6 onward as the year. The value must therefore be shaped like
            // dd/MM/yyyy with single-character separators. The month has one subtracted because
            // Calendar months count from zero; for example, day "07" and month "03" become day 7
            // and Calendar month 2. The time-of-day fields keep the current time.
            calendar.set(Integer.parseInt(reservation.getDate_start().substring(6)),
                    Integer.parseInt(reservation.getDate_start().substring(3, 5)) - 1,
                    Integer.parseInt(reservation.getDate_start().substring(0, 2)));
            session.setCalendarStartDate(calendar);

            binding.animationSuccess.setAnimation("pad_OK_ani.json");
            binding.tvScanSuccess.setText(getString(R.string.reserve_found));

            // Replaces the property-only message set above with one that also gives the
            // reservation locator and the stay's start and end dates.
            binding.tvMessage.setText(getResources().getString(R.string.ready_to_check_you_in) + " " + property.getName() + " "
                    + getResources().getString(R.string.in) + " " + property.getCity_name() + ", " + property.getState_name()
                    + " " + getResources().getString(R.string.with_locator) + " " + reservation.getLocator() + ", " + getResources().getString(R.string.from) + " "
                    + reservation.getDate_start() + " " + getResources().getString(R.string.until_res) + " " + reservation.getDate_end() + ". ");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
