/*
 * Loads the signed-in landlord's reservations from the server, lets the user narrow them by search
 * text and by a range of arrival dates, and offers each one for check-in or sharing. loadReserves
 * fills reserves, and every later change goes through filter, which rebuilds shown, the list the
 * adapter draws and the list its row positions point into. dialogStartReserve and shareLinkReserve
 * read shown by position, so they must only be called with positions from the adapter's current
 * contents. Check-in is handed to ScanQRActivity.lookUp, which finishes this activity when the
 * booking is found.
 */
package com.dormevel.checkinscan;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormevel.checkinscan.adapter.ReserveAdapter;
import com.dormevel.checkinscan.databinding.ReserveViewBinding;
import com.dormevel.checkinscan.dto.ReserveDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The landlord's reservations (/client/getReserves), searched by text (booking code, property,
 * room, description) and by a range of arrival dates. A reservation's check-in starts as the
 * guest's does: its booking is looked up (/guest/getReserve) and QRScanSuccessActivity takes it
 * from there. A reservation is shared as its booking code and dates.
 */
public class ReserveActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    AppSession appSession;
    Utilities utilities;
    Context context;
    ReserveViewBinding binding;
    /**
     * Every reservation from the last successful load; filter never changes it, so clearing the
     * search brings back all rows without another request.
     */
    final List<ReserveDTO> reserves = new ArrayList<>();
    /**
     * The reservations the filters let through; ReserveAdapter's positions index this list.
     */
    final List<ReserveDTO> shown = new ArrayList<>();
    /**
     * Arrival-range bounds set by the date pickers; null means that end is open, and no path in
     * this class sets them back to null once chosen.
     */
    Date dateIn = null;
    Date dateOut = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        // The adapter must be attached before loadReserves, because filter calls getAdapter() on
        // the RecyclerView without a null check.
        binding = DataBindingUtil.setContentView(this, R.layout.reserve_view);
        for (View v : new View[]{binding.linearBack, binding.imageCancelTextSearch, binding.linearSelectCalendar, binding.linearButtonSearch})
            v.setOnClickListener(this);
        binding.rvReserves.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives shown itself rather than a copy, so filter must mutate this same
        // list and then notify; swapping in a new list would leave the adapter drawing stale rows.
        binding.rvReserves.setAdapter(new ReserveAdapter(this, shown));
        loadReserves();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this activity's class name on the application object each time it comes to the
        // front.
        CheckInScanApp.getInstance(context).setCurrentActivity(getClass().getName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.imageCancelTextSearch:
                // Only the text filter is reset; any chosen arrival dates stay in effect for the
                // refilter.
                binding.etTextSearcher.setText("");
                filter();
                break;
            case R.id.linearSelectCalendar:
                // Arrival from, then arrival until.
                pickDate(date -> {
                    dateIn = date;
                    binding.tvCalendarIn.setText(DD_MM_YYYY.format(date));
                    // The second dialog opens only after a first date is picked; cancelling it
                    // keeps the new start date and the old end date.
                    pickDate(until -> {
                        dateOut = until;
                        binding.tvCalendarOut.setText(DD_MM_YYYY.format(until));
                    });
                });
                break;
            case R.id.linearButtonSearch:
                filter();
                break;
        }
    }

    private void pickDate(Consumer<Date> listener) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the current time of day, so a picked date is midnight of that day and
            // compares by day with the parsed arrival dates.
            picked.clear();
            picked.set(year, month, day);
            listener.accept(picked.getTime());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Keeps the reservations whose booking code, property, room or description contains the
     * search text and whose arrival lies in the chosen range (either end may be open).
     */
    void filter() {
        // An empty search text matches every reservation, since contains("") is true.
        String text = binding.etTextSearcher.getText().toString().trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (ReserveDTO reserve : reserves) {
            // Fields are joined with spaces and lower-cased with Locale.ROOT so matching ignores
            // case the same way on every device locale.
            String words = (reserve.getLocator() + " " + reserve.getName() + " " + reserve.getRoom_name() + " "
                    + reserve.getDescription()).toLowerCase(Locale.ROOT);
            Date start;
            try {
                start = DD_MM_YYYY.parse(reserve.getDate_start());
            } catch (ParseException e) {
                // A reservation whose arrival date cannot be parsed is left out entirely, even
                // when no date range is set.
                continue;
            }
            // Both ends are inclusive: with dateIn on the 1st and dateOut on the 10th, an arrival
            // on the 10th passes because it is not after dateOut, and one on the 11th is dropped.
            if (words.contains(text) && (dateIn == null || !start.before(dateIn)) && (dateOut == null || !start.after(dateOut)))
                shown.add(reserve);
        }
        binding.rvReserves.getAdapter().notifyDataSetChanged();
        // Either the list or the empty-state text is visible, never both.
        binding.rvReserves.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvInvisible.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadReserves() {
        if (!Utilities.isNetworkAvailable(this)) {
            utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), false);
            return;
        }
        final CipherUtil cipher = new CipherUtil();
        YourAsyncTask task = new YourAsyncTask(this, result -> {
            try {
                // A null result means the request got no response, and the user sees the network
                // error.
                if (result == null) {
                    utilities.dialogOK(context, "", getString(R.string.network_error), getString(R.string.ok), false);
                    return;
                }
                JSONObject response = new JSONObject(result);
                int code = response.getInt("code");
                // -15 means the session token was refused; after a refresh the whole load is
                // repeated.
                if (code == -15) {
                    HomeLoggedInActivity.refreshToken(this, this::loadReserves);
                } else if (code == -500) {
                    utilities.showDialogMaintenance(context, response.getString("message"));
                } else if (code < 0) {
                    utilities.dialogOK(context, "", response.optString("message"), getString(R.string.ok), false);
                } else {
                    // The reservation list arrives AES-encrypted in the data field and is
                    // decrypted before it is parsed.
                    JSONObject data = new JSONObject(cipher.decryptAES(response.getString("data")));
                    List<ReserveDTO> list = new Gson().fromJson(data.getJSONArray("reserves").toString(),
                            new TypeToken<List<ReserveDTO>>() {
                            }.getType());
                    // The old list is replaced only after parsing succeeds, so a failed load keeps
                    // the previous reservations on screen.
                    reserves.clear();
                    reserves.addAll(list);
                    filter();
                }
            } catch (Exception e) {
                e.printStackTrace();
                utilities.dialogOK(context, "", getString(R.string.something_is_not_right), getString(R.string.ok), false);
            }
        }, HomeLoggedInActivity.encrypt(cipher, appSession, buildNumber()), "Bearer " + appSession.getToken(), "2");
        task.execute(appSession.getBaseUrl() + "/client/getReserves?language=" + appSession.getAppLanguage());
    }

    private JSONObject buildNumber() {
        JSONObject json = new JSONObject();
        try {
            // The "A" suffix is appended to the app build number; if the put fails, the request
            // goes out with an empty object.
            json.put("build_number_app", utilities.getAppBuildNumber() + "A");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Asks before starting the check-in of the reservation at this position of the list.
     */
    public void dialogStartReserve(final int position) {
        final ReserveDTO reserve = shown.get(position);
        new AlertDialog.Builder(this)
                .setTitle(reserve.getName())
                .setMessage(getString(R.string.with_locator) + " " + reserve.getLocator() + ", " + getString(R.string.from) + " "
                        + reserve.getDate_start() + " " + getString(R.string.until_res) + " " + reserve.getDate_end())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("0".equals(reserve.getActual_pax()) ? R.string.start_checkin : R.string.continue_checkin,
                        (dialog, which) -> ScanQRActivity.lookUp(this, reserve.getLocator()))
                .show();
    }

    /**
     * Shares the reservation's booking code and dates, which the guest enters in the app.
     */
    public void shareLinkReserve(int position) {
        ReserveDTO reserve = shown.get(position);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, reserve.getName());
        intent.putExtra(Intent.EXTRA_TEXT, reserve.getName() + " " + getString(R.string.with_locator) + " " + reserve.getLocator() + ", "
                + getString(R.string.from) + " " + reserve.getDate_start() + " " + getString(R.string.until_res) + " " + reserve.getDate_end());
        startActivity(Intent.createChooser(intent, null));
    }
}
