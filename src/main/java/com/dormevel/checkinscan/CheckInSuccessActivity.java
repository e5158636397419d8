package com.dormevel.checkinscan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.CheckInSuccessBinding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.support.checkinscan.utils.AlarmReceiver;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

import java.util.Date;

/**
 * The end of a check-in: the current check-in is marked finalized in SQLite (pending when there is
 * no network), and every way out leads back to the home screen with a fresh task.
 */
public class CheckInSuccessActivity extends AppCompatActivity implements View.OnClickListener {
    CheckInSuccessBinding binding;
    AppSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        binding = DataBindingUtil.setContentView(this, R.layout.check_in_success);
        binding.linearBack.setOnClickListener(this);
        binding.linearHome.setOnClickListener(this);
        binding.linearBackToHome.setOnClickListener(this);
        binding.linearExpand.setOnClickListener(this);
        finalizeCheckIn();
    }

    /**
     * Writes finalized "1" and the end date onto the session's check-in and its SQLite row. A
     * reservation check-in has no row yet (QRScanSuccessActivity only keeps it in the session), so
     * it is inserted when the update changes nothing.
     */
    void finalizeCheckIn() {
        CheckinNumberDTO checkin = session.getCheckin();
        if (checkin != null && !"1".equals(checkin.getFinalized())) {
            checkin.setFinalized("1");
            checkin.setCheckin_date_end(Utilities.convertToUTC(new Date()));
            checkin.setDemo_mode(session.isDemoMode() ? "1" : "0");
            SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
            if (sqlHelper.updateCheckin(checkin) < 1)
                sqlHelper.insertCheckin(checkin);
            session.setCheckin(checkin);
            session.setCheckEndDate(checkin.getCheckin_date_end());
        }
        // The single-signature choice belongs to the check-in that just ended.
        session.setSingleSignatureRequired(false);
        if (!Utilities.isNetworkAvailable(this)) {
            session.setFinalizePending(true);
            // The reminder leads to the logged-in home, so it is set for a landlord's check-in.
            if (session.isLogin())
                scheduleReminder(this);
            binding.tvalertOffline.setVisibility(View.VISIBLE);
        } else {
            binding.tvalertOffline.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearExpand:
                binding.linearPublicise.setVisibility(binding.linearPublicise.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.linearBack:
            case R.id.linearHome:
            case R.id.linearBackToHome:
                goHome();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckInScanApp.getInstance(this).setCurrentActivity(getClass().getName());
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    void goHome() {
        Intent intent = new Intent(this, session.isLogin() ? HomeLoggedInActivity.class : HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sets the check-in reminder: AlarmReceiver fires once, an hour from now, with "first" true; a
     * later call replaces an alarm not yet fired.
     */
    static void scheduleReminder(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("first", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
