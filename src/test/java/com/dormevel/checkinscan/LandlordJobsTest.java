/*
 * Drives the app through a landlord's and an agent's work against the driver's stub server,
 * asserting on screens, the session and the SQLite store. Each test gets a fresh AppDriver and
 * owner account in start(), and stop() closes the driver and resets the default locale. The
 * helpers read the driver's current activity: they close dialogs and return their text, deliver
 * foreground pushes as local broadcasts, lay out RecyclerView rows at phone size, set and confirm
 * date and time pickers, and pick list entries. Tests move between screens by clicking and by
 * setting d.current back to an activity kept from earlier.
 */
package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.dto.UserDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/** The landlord's work, from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class LandlordJobsTest {
    /**
     * Credentials of the owner account that start() registers; most tests sign in with them.
     */
    static final String OWNER = "olivia@example.com", PASS = "Harbour2024";
    /**
     * Fresh per test; helpers read d.current, and tests reassign it to act on an earlier screen
     * still open beneath.
     */
    AppDriver d;
    /**
     * Read by the tests to check what the app stored: tokens, user, client id, demo mode, language
     * and camera flags.
     */
    AppSession session;

    @Before
    public void start() {
        // Built before every test so no screen, session or server data carries over from another
        // test.
        d = new AppDriver();
        session = new AppSession(d.app);
        // Only this owner exists at first; the agent test adds its own agent and clients.
        d.server.addUser(OWNER, PASS, "Olivia", "Owner");
    }

    @After
    public void stop() {
        d.close();
        // Resets the JVM default locale whatever this test left behind, so the next test's
        // formatting starts from the same locale.
        Locale.setDefault(Locale.US);
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the current screen lacks it.
     */
    String text(int id) {
        return ((TextView) d.current.findViewById(id)).getText().toString();
    }

    /** The open dialog's texts; the dialog is closed (its positive button pressed when it has one). */
    String says() throws Exception {
        // Fails with the screen dump as its message when no dialog is open, so the failure shows
        // what was on screen instead.
        Dialog dialog = d.dialog();
        assertNotNull(d.screen(), dialog);
        // Captured before the dialog closes, so the returned text is the dialog's own and not
        // whatever shows after it.
        String screen = d.screen();
        // Pressing the positive button runs its handler, which can navigate (the logout dialogs
        // lead to the start screen); a bare dismiss would skip that.
        if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) != null)
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        else
            dialog.dismiss();
        // Lets the work posted by the button or dismissal run before the caller asserts on the
        // next screen.
        d.settle();
        // Cuts the dump at the dialog marker so text from the screen beneath cannot satisfy a
        // contains check; with no marker, indexOf gives -1 and substring throws.
        return screen.substring(screen.indexOf("dialog:"));
    }

    /** A push arriving in the foreground, as MyFirebaseMessagingService2 hands it to the open screen. */
    void push(String... keyValues) throws Exception {
        HashMap<String, String> data = new HashMap<>();
        // Arguments are read in key,value pairs: push("type","X","body","Y") gives {type=X,
        // body=Y}; an odd count throws on the last key.
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        Bundle bundle = new Bundle();
        // The map travels inside a Bundle under "dataHashMap", and that Bundle under "dataBundle"
        // on a "notification" broadcast.
        bundle.putSerializable("dataHashMap", data);
        LocalBroadcastManager.getInstance(d.app).sendBroadcast(new Intent("notification").putExtra("dataBundle", bundle));
        d.settle();
    }

    /** The row at this position of a list of the current screen, laid out as on a phone. */
    View row(int listId, int position) throws Exception {
        RecyclerView list = d.current.findViewById(listId);
        // Scrolling first makes the target position part of the next layout, so its view holder
        // exists afterwards.
        list.scrollToPosition(position);
        for (int pass = 0; pass < 2; pass++) { // again after what the first layout loaded
            // Measures exactly 360 by 640, a phone-sized viewport, so row heights can be compared
            // against half that height (320).
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 360, 640);
            d.settle();
        }
        // Throws a NullPointerException if the position still has no view holder after both
        // passes.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    int rows(int listId) {
        RecyclerView list = d.current.findViewById(listId);
        // Zero while no adapter is set, e.g. before the list's first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Today plus days, as the app writes dates (dd/MM/yyyy). */
    static String day(int days) {
        // Calendar.add rolls months and years, so day(-1) on the first of a month gives the last
        // day of the previous month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Locale.ROOT keeps the digits and separators fixed even when a test switches the app to
        // another language.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(c.getTime());
    }

    /** Sets the open date picker to today plus days and confirms it. */
    void pickDate(int days) throws Exception {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) d.dialog();
        // Calendar months count from 0, as DatePickerDialog.updateDate expects, so the fields pass
        // straight through.
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the dialog's date-set listener, as a user's confirmation
        // would.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        d.settle();
    }

    /** Sets the open time picker and confirms it. */
    void pickTime(int hour, int minute) throws Exception {
        TimePickerDialog picker = (TimePickerDialog) d.dialog();
        // The hour is given on the 24-hour clock, e.g. pickTime(22, 30).
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        d.settle();
    }

    boolean checked(Activity screen, int id) {
        // Works for any checkbox or switch row; other views throw a ClassCastException.
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    /** Picks this name in the open town/property/room list. */
    void choose(String name) throws Exception {
        // Reads the ListView with id List inside the open picker dialog.
        ListView list = d.dialog().findViewById(R.id.List);
        int i = 0;
        while (!list.getItemAtPosition(i).equals(name)) i++;
        // A null view is accepted; position and id are both the index, which reaches the list's
        // item-click listener.
        list.performItemClick(null, i, i);
        d.settle();
    }

    @Test
    public void homeShowsTheUserRefreshesTheTokenAndActsOnPushes() throws Exception {
        // Credit 7 and two activities, so the home is expected to show 7 credits and an unread
        // count of 2.
        d.server.setUserField(OWNER, "scan_credit", "7");
        d.server.addActivity(OWNER, "data_ok", "Guest registered", "1");
        d.server.addActivity(OWNER, "Send", "Sent to the police", "2");
        d.signIn(OWNER, PASS);
        // Passing d.screen() as the message prints the current screen on failure, as most
        // assertions here do.
        assertTrue(d.screen(), d.current instanceof HomeLoggedInActivity);
        assertEquals("7", text(R.id.tvScanCredit));
        assertEquals("2", text(R.id.count));
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.linearCredits).getVisibility());
        assertTrue(d.current.findViewById(R.id.linearStartCheckIn).isEnabled());

        // the token runs out; the reload renews it and shows the new state: unlimited plan, no credit
        String oldToken = session.getToken();
        // Besides expiring the token, the server changes the plan so the reload's effect is
        // visible on the home.
        d.server.expireAccessTokens(OWNER);
        d.server.setUserField(OWNER, "scan_credit", "0");
        d.server.setUserField(OWNER, "subscription_status", "1");
        d.server.setUserField(OWNER, "subscription_date_end", "31/12/2030");
        d.click(R.id.refresh);
        assertNotEquals(oldToken, session.getToken());
        // Opens the app's SQLite store directly (name and version as the app uses them) to check
        // the renewed token was persisted under "AT".
        SqlHelper db = new SqlHelper(d.app, "db_check_in_scan", null, 5);
        assertEquals(session.getToken(), db.selectExtraInfo("AT"));
        assertEquals("0", text(R.id.tvScanCredit));
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.linearSubscription).getVisibility());
        assertTrue(d.screen(), d.screen().contains("31/12/2030"));
        // With an unlimited plan and zero credit the start button is disabled, and clicking it is
        // expected to leave the home open.
        assertFalse(d.current.findViewById(R.id.linearStartCheckIn).isEnabled());
        assertTrue(d.click(R.id.linearStartCheckIn) instanceof HomeLoggedInActivity);

        // a check-in push with visibility 1: the user reloads, then its message shows
        d.server.setUserField(OWNER, "scan_credit", "5");
        push("type", "SELF_CHECKIN", "title", "Check-in", "body", "A guest checked in", "visibility_foreground", "1");
        assertTrue(says().contains("A guest checked in"));
        assertEquals("5", text(R.id.tvScanCredit));

        // a logout push ends the session at once, then its dialog leads to the start
        push("type", "LOGOUT_SESSION", "title", "", "body", "Your session was closed");
        // Checked before the dialog is acknowledged: the session and the stored "AT" token are
        // expected to be cleared at once.
        assertFalse(session.isLogin());
        assertEquals("", db.selectExtraInfo("AT"));
        assertTrue(says().contains("Your session was closed"));
        assertTrue(d.screen(), d.current instanceof HomeActivity);
        db.close();
    }

    @Test
    public void feedPagesAndReadingLowersTheUnreadCount() throws Exception {
        // Twelve entries alternating types (even numbers "Send", odd "data_ok"), so "Entry 12" is
        // the newest.
        for (int i = 1; i <= 12; i++) d.server.addActivity(OWNER, i % 2 == 0 ? "Send" : "data_ok", "Entry " + i, "2");
        d.signIn(OWNER, PASS);
        assertEquals("12", text(R.id.count));
        d.server.expireAccessTokens(OWNER); // the feed renews the token and asks for the page again
        d.click(R.id.linearActivities);
        assertTrue(d.screen(), d.current instanceof CheckInActivity);
        // The first page is expected to hold 10 of the 12 entries.
        assertEquals(10, rows(R.id.rvActivities));
        assertTrue(d.screen(), d.screen().contains("Entry 12"));
        // Laying out the last row of page 1 triggers the next page; row()'s second pass shows what
        // it loaded.
        row(R.id.rvActivities, 9);
        assertEquals(12, rows(R.id.rvActivities)); // page 2, reached by scrolling to the end

        View newest = row(R.id.rvActivities, 0);
        // Below half the 640-pixel viewport.
        assertTrue(newest.getHeight() < 320); // rows wrap their content
        assertTrue(((TextView) newest.findViewById(R.id.tvMessage)).getText().toString().contains("Entry 12"));
        newest.findViewById(R.id.linearMarkRead).performClick();
        d.settle();
        assertTrue(says().contains("The activity is marked as read"));
        // The one read entry is expected to lower the count everywhere: on the server, in the
        // session's user and on the home screen.
        assertEquals(11, d.server.unreadCount(OWNER));
        assertEquals("11", session.getUser().getActivity_count());
        // The home is still open beneath the feed; its binding is read through a static field to
        // see the count it shows.
        assertEquals("11", HomeLoggedInActivity.homeLoggedBinding.count.getText().toString());
        // Laid out again, the newest row hides its mark-read button.
        assertEquals(View.GONE, row(R.id.rvActivities, 0).findViewById(R.id.linearMarkRead).getVisibility());

        d.click(R.id.linearReadAll);
        assertTrue(says().contains("All activities are marked as read"));
        assertEquals(0, d.server.unreadCount(OWNER));
        // With nothing unread, the home's count view is expected to disappear, not read zero.
        assertEquals(View.GONE, HomeLoggedInActivity.homeLoggedBinding.count.getVisibility());
    }

    /** Demo trees as the start connection delivers them: Barcelona with two properties, Sevilla with one. */
    void demoCities() {
        // Casa Mar has police station 2 and rooms 101 and 102; Casa Sol has station 3 and
        // do_not_collect_checkin_date_end set, which later hides the departure date.
        d.server.addDemoCity(false, "{name:'Barcelona', properties:[{id:'31', name:'Casa Mar', city_name:'Barcelona', police_station_id:'2',"
                + " rooms:[{id:'311', number:'101'}, {id:'312', number:'102'}]}, {id:'32', name:'Casa Sol', police_station_id:'3',"
                + " do_not_collect_checkin_date_end:'1', rooms:[{id:'321', number:'1'}]}]}");
        // One property with two rooms and no police station, so choosing Sevilla still leaves a
        // property to pick.
        d.server.addDemoCity(false, "{name:'Sevilla', properties:[{id:'41', name:'Casa Luna', rooms:[{id:'411', number:'A'}, {id:'412', number:'B'}]}]}");
    }

    @Test
    public void checkInFormValidatesThenOpensTheTutorialThenTheScanner() throws Exception {
        demoCities();
        // One own city, property and room, so the form is expected to preselect all three.
        d.server.addProperty(OWNER, "{name:'Casa Rio', city_name:'Madrid', police_station_id:'5', rooms:[{id:'511', number:'7'}]}");
        d.signIn(OWNER, PASS);
        // the landlord's own form offers the landlord's own property, which came with the user
        Activity home = d.current;
        d.click(R.id.linearStartCheckIn);
        assertTrue(d.screen(), d.current instanceof CheckInGuestsActivity);
        assertTrue(d.screen(), d.screen().contains("| Madrid | Casa Rio | 7 |")); // one of each: taken at once
        // With place and room already set, the missing departure date is the first complaint.
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(d.app.getString(R.string.alert_date_of_departure)));
        d.click(R.id.linearBack);
        // Back closes the form instead of returning to a picker.
        assertTrue(d.current.isFinishing());

        // the demo check-in on the tree the start connection stored
        d.current = home;
        d.click(R.id.linearSettings);
        d.click(R.id.linearStartCheckinDemo);
        assertTrue(d.screen(), d.current instanceof CheckInGuestsActivity);
        assertTrue(session.isDemoMode());
        // In demo mode nothing is preselected; the property picker stays hidden until a town is
        // chosen.
        assertEquals(View.GONE, d.current.findViewById(R.id.linearSelectProperty).getVisibility());
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(d.app.getString(R.string.alert_town)));

        // a town with one property offers it in the picker like several
        d.click(R.id.linearSelectTown);
        choose("Sevilla");
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.linearSelectProperty).getVisibility());
        d.click(R.id.linearStartCheckIn);
        // A single property is not chosen automatically, so the form still asks for one.
        assertTrue(says().contains(d.app.getString(R.string.alert_property)));

        d.click(R.id.linearSelectTown);
        // The checks follow a fixed order: town, then property, then room, then departure date.
        choose("Barcelona");
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(d.app.getString(R.string.alert_property)));
        d.click(R.id.linearSelectProperty);
        choose("Casa Mar");
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(d.app.getString(R.string.alert_room)));
        d.click(R.id.linearSelectRoom);
        choose("102");
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(d.app.getString(R.string.alert_date_of_departure)));
        d.click(R.id.linearDateOfDeparture);
        pickDate(-1); // before the arrival: refused
        // The refused date leaves the placeholder label in place.
        assertEquals(d.app.getString(R.string.date_of_departure), text(R.id.tvDateOfDeparture));
        d.click(R.id.linearDateOfDeparture);
        pickDate(2);
        assertEquals(day(2), text(R.id.tvDateOfDeparture));

        // Both permissions are denied at the framework level and listed in d.refused, so a request
        // for either comes back refused.
        shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.refused.add(Manifest.permission.CAMERA);
        d.refused.add(Manifest.permission.WRITE_EXTERNAL_STORAGE); // never granted from API 33
        int asks = d.asks;
        d.click(R.id.linearStartCheckIn); // the camera refused for good: asked once, the form stays
        // d.asks counts permission requests; exactly one is expected per click.
        assertEquals(asks + 1, d.asks);
        assertTrue(d.screen(), d.current instanceof CheckInGuestsActivity);
        // With the camera allowed again the next click is expected to proceed, though storage
        // stays refused.
        d.refused.remove(Manifest.permission.CAMERA);

        // first time: the tutorial, with the dates and the property's police
        Activity form = d.current;
        d.click(R.id.linearStartCheckIn);
        assertTrue(d.screen(), d.current instanceof TutorialActivity);
        Intent in = d.current.getIntent();
        // Arrival defaults to today and departure is the date picked above, both in the dd/MM/yyyy
        // form that day() produces.
        assertEquals(day(0), in.getStringExtra("check_in_YYMMDD"));
        assertEquals(day(2), in.getStringExtra("check_out_YYMMDD"));
        // Taken from Casa Mar's police_station_id.
        assertEquals("2", in.getStringExtra("police_id"));
        assertTrue(in.getBooleanExtra("isFirstScan", false));
        assertEquals("Casa Mar", session.getProperty().getName());
        // Room 312 is the "102" chosen above; the choice is also stored in the session.
        assertEquals("312", session.getCheckin().getRoom_id());
        assertEquals("31", session.getCheckin().getProperty_id());

        // back on the form, next time it goes straight to the scanner (a property without departure date)
        for (ActivityController<? extends Activity> c : d.opened)
            if (c.get() == form) c.pause().resume();
        d.current = form;
        d.click(R.id.linearDateOfArrival); // a new arrival drops the departure picked for the old one
        // Arrival set again to today so the following steps run on the reset form.
        pickDate(0);
        d.click(R.id.linearSelectProperty);
        choose("Casa Sol");
        // Casa Sol carries do_not_collect_checkin_date_end, so the form hides the departure row
        // and stops requiring it.
        assertEquals(View.GONE, d.current.findViewById(R.id.linearDateOfDeparture).getVisibility());
        d.click(R.id.linearSelectRoom);
        choose("1");
        d.click(R.id.linearStartCheckIn);
        // Not the first scan any more, so the tutorial is skipped.
        assertTrue(d.screen(), d.current instanceof ScanMrzActivity);
        assertEquals("3", d.current.getIntent().getStringExtra("police_id"));
        assertEquals(day(0), d.current.getIntent().getStringExtra("check_in_YYMMDD"));
        // No departure collected gives an empty string, not a missing extra.
        assertEquals("", d.current.getIntent().getStringExtra("check_out_YYMMDD"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void agentChoosesAClientAndWorksForIt() throws Exception {
        // An agent account with a first client that has a subscription and an asociado_id set; its
        // row is the one expected to hide the credit.
        d.server.addUser("arturo@example.com", PASS, "Arturo", "Agent");
        d.server.addUser("verde@example.com", PASS, "Villa Verde", "Owner");
        d.server.setUserField("verde@example.com", "subscription_status", "1");
        d.server.setUserField("verde@example.com", "asociado_id", "3");
        d.server.addClient("arturo@example.com", "verde@example.com");
        // addUser returns the user's id, which the session later holds as the chosen client.
        String azul = d.server.addUser("azul@example.com", PASS, "Casa Azul", "Owner");
        d.server.setUserField("azul@example.com", "scan_credit", "4");
        d.server.setUserField("azul@example.com", "checkin_more_days", "5");
        d.server.addClient("arturo@example.com", "azul@example.com");
        // Five more clients bring the list to seven rows.
        for (int i = 1; i <= 5; i++) {
            d.server.addUser("client" + i + "@example.com", PASS, "Client " + i, "Owner");
            d.server.addClient("arturo@example.com", "client" + i + "@example.com");
        }
        d.signIn("arturo@example.com", PASS);
        // An agent's sign-in is expected to open the client list, not the home.
        assertTrue(d.screen(), d.current instanceof ClientListActivity);
        assertEquals(7, rows(R.id.rvActivities));
        // the row that hides Villa Verde's credit shows it again when scrolled into use for another client
        RecyclerView list = d.current.findViewById(R.id.rvActivities);
        RecyclerView.ViewHolder verde = null;
        boolean reused = false;
        for (int i = 0; i < 7; i++) {
            list.scrollToPosition(i);
            // A one-pixel-high list lays out about one row at a time, so earlier holders are
            // recycled for later positions.
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 360, 1);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (i == 0) verde = holder;
            // Records whether the first row's holder came back at a later position, proving the
            // visibility check ran on a recycled row.
            reused |= i > 0 && holder == verde;
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, holder.itemView.findViewById(R.id.tvCredits).getVisibility());
        }
        assertTrue(reused);

        // Position 1 is the second client, with credit 4 and checkin_more_days 5.
        assertTrue(row(R.id.rvActivities, 1).getHeight() < 320);
        row(R.id.rvActivities, 1).performClick();
        d.settle();
        assertTrue(d.screen(), d.current instanceof HomeLoggedInActivity);
        // The chosen client's id is expected both in the session and on the session's user.
        assertEquals(azul, session.getClientID());
        assertEquals(azul, session.getUser().getClient_id());
        assertEquals("5", session.getUser().getCheckin_more_days()); // kept through the home's user reload
        assertEquals("4", text(R.id.tvScanCredit));

        // a push about this client (visibility 3) sends the agent back to the client list
        Activity home = d.current;
        // Visibility 3 with the client's id in "data" is expected to close the home and reopen the
        // client list.
        push("type", "SELF_CHECKIN", "data", azul, "title", "Check-in", "body", "Casa Azul changed", "visibility_foreground", "3");
        assertTrue(d.screen(), d.current instanceof ClientListActivity);
        assertTrue(home.isFinishing());

        // the server has ended the agent's sessions: the refresh is refused and the app returns to the start
        d.server.revokeTokens("arturo@example.com");
        d.click(R.id.linearRefresh);
        assertTrue(says().contains("Your session has ended"));
        assertTrue(d.screen(), d.current instanceof HomeActivity);
        assertFalse(session.isLogin());
    }

    @Test
    public void reservationsFilterStartAndShare() throws Exception {
        String property = d.server.addProperty(OWNER, "{name:'Casa Mar', city_name:'Barcelona', police_station_id:'2', rooms:[{id:'311', number:'101'}]}");
        // Locator, start offset and end offset in days from today: 0 to 2, 5 to 7, 10 to 12.
        String[][] bookings = {{"ABC123", "0", "2"}, {"XYZ789", "5", "7"}, {"LMN456", "10", "12"}};
        for (String[] b : bookings)
            d.server.addReservation(property, "{locator:'" + b[0] + "', date_start:'" + day(Integer.parseInt(b[1])) + "', date_end:'"
                    + day(Integer.parseInt(b[2])) + "', pax:'2', room_id:'311', room_name:'101', description:'', operator_id:'0',"
                    + " operator_logo:'', channel_id:'0', position:'0'}", "[]");
        d.signIn(OWNER, PASS);
        // Expired right after sign-in, so loading the reservations has to renew the token first.
        d.server.expireAccessTokens(OWNER);
        d.click(R.id.linearStartReserve);
        assertTrue(d.screen(), d.current instanceof ReserveActivity);
        assertEquals(3, rows(R.id.rvReserves));

        ((EditText) d.current.findViewById(R.id.etTextSearcher)).setText("xyz");
        d.click(R.id.linearButtonSearch);
        assertEquals(1, rows(R.id.rvReserves));
        d.click(R.id.imageCancelTextSearch);
        assertEquals(3, rows(R.id.rvReserves));
        d.click(R.id.linearSelectCalendar);
        // Two picks give the range's start and end: days 4 to 11.
        pickDate(4);
        pickDate(11);
        d.click(R.id.linearButtonSearch);
        // Kept: XYZ789 (5 to 7) and LMN456 (10 to 12, ending after the range); ABC123 (0 to 2) is
        // dropped.
        assertEquals(2, rows(R.id.rvReserves));

        // The first remaining row is XYZ789, as the shared text confirms.
        View first = row(R.id.rvReserves, 0);
        assertTrue(first.getHeight() < 320);
        // Expanding then collapsing returns the row to its collapsed view.
        first.findViewById(R.id.linearCollapsed).performClick();
        first.findViewById(R.id.linearExpanded).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.linearCollapsed).getVisibility());
        first.findViewById(R.id.imageShare).performClick();
        Intent chooser = shadowOf(d.current).getNextStartedActivity();
        // The share goes through a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("XYZ789"));

        // Starting asks for confirmation; its positive button leads to the success screen with the
        // reservation.
        first.findViewById(R.id.linearButtonStart).performClick();
        d.settle();
        ((AlertDialog) d.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        d.settle();
        assertTrue(d.screen(), d.current instanceof QRScanSuccessActivity);
        assertTrue(d.current.getIntent().getStringExtra("reservaJSON").contains("XYZ789"));
        // Comes from the property's police_station_id.
        assertEquals("2", d.current.getIntent().getStringExtra("police_id"));
    }

    @Test
    public void settingsRowsChangeTheSessionPushesRunAndLogoutReturnsToTheStart() throws Exception {
        d.signIn(OWNER, PASS);
        d.click(R.id.linearSettings);
        assertTrue(d.screen(), d.current instanceof SettingsActivity);
        // One tap on each of the seven rows flips it from its starting value.
        for (int row : new int[]{R.id.ivAgentCheckIn, R.id.ivSelfCheckIn, R.id.ivScanCredit, R.id.ivSignMode, R.id.ivFrontCamera,
                R.id.ivInstabugEnabled, R.id.ivScanner1080})
            d.click(row);
        // The checkbox reveals the timing row with the two time pickers.
        d.click(R.id.cb);
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.relativeTimings).getVisibility());
        d.click(R.id.linearFrom);
        // The range runs from 22:30 to 07:15, crossing midnight.
        pickTime(22, 30);
        d.click(R.id.linearTo);
        pickTime(7, 15);
        View from = d.current.findViewById(R.id.linearFrom), to = d.current.findViewById(R.id.linearTo);
        assertTrue(from.getRight() <= to.getLeft()); // side by side
        d.click(R.id.linearSave);
        ((SettingsActivity) d.current).reloadDataUser(); // the server kept them
        d.settle();
        UserDTO user = session.getUser();
        // The five flags are concatenated strings: three notify flags off after their taps,
        // portrait signature on and snooze on give "00011".
        assertEquals("00011", user.getNotifyOnAgentCheckin() + user.getNotifyOnSeftcheckin() + user.getNotifyOnLowBalance()
                + user.getSignature_mode_portrait() + user.getSnooz_active());
        assertEquals("22:30-07:15", user.getSnoozStart() + "-" + user.getSnoozEnd());
        // The camera, screenshot and scanner rows are expected to change session flags rather than
        // the server's user.
        assertTrue(session.isFrontCamera() && !session.isInstabugScreenshotEnabled() && session.getActiveSuperScanner());

        // the screen opened again shows what was stored
        Activity settings = d.open(new Intent(d.app, SettingsActivity.class));
        assertFalse(checked(settings, R.id.ivAgentCheckIn));
        assertTrue(checked(settings, R.id.ivSignMode) && checked(settings, R.id.ivScanner1080) && checked(settings, R.id.cb));
        assertEquals("22:30", text(R.id.tvFrom));
        assertTrue(d.click(R.id.linearTestQR) instanceof ScanQRActivity);
        // Back to the settings screen after the QR scanner opened over it.
        d.current = settings;

        // a push while settings is open runs SettingsEventRunnable: visibility 2 is a toast
        push("type", "SELF_CHECKIN", "title", "Check-in", "body", "Guest in room 4", "visibility_foreground", "2");
        assertEquals("Guest in room 4", ShadowToast.getTextOfLatestToast());

        // log out: tokens gone from the session and SQLite, back at the start
        d.click(R.id.linearLogOut);
        assertTrue(d.screen(), d.current instanceof HomeActivity);
        SqlHelper db = new SqlHelper(d.app, "db_check_in_scan", null, 5);
        assertFalse(session.isLogin());
        assertEquals("", session.getToken());
        // Concatenated, so the check passes only when both "AT" and "RT" are empty.
        assertEquals("", db.selectExtraInfo("AT") + db.selectExtraInfo("RT"));

        // signed in again, a logout push while settings is open ends the session and leads to the start
        d.click(R.id.linearLandlord);
        ((EditText) d.current.findViewById(R.id.etEmail)).setText(OWNER);
        ((EditText) d.current.findViewById(R.id.etPassword)).setText(PASS);
        d.click(R.id.linearLogin);
        // no property of one's own: the form hides its pickers, the tutorial has nothing to show
        Activity home = d.current;
        d.click(R.id.linearStartCheckIn);
        assertTrue(d.screen(), d.current instanceof CheckInGuestsActivity);
        // No own property here, so the form hides the town picker.
        assertEquals(View.GONE, d.current.findViewById(R.id.linearSelectTown).getVisibility());
        d.current = home;
        d.click(R.id.linearSettings);
        settings = d.current;
        d.click(R.id.linearWatchTutorial);
        // The tutorial has nothing to show and is expected to close at once.
        assertTrue(d.screen(), d.current.isFinishing());
        d.current = settings;
        // A logout push without title or visibility still ends the session before its dialog is
        // read.
        push("type", "LOGOUT_PASSWORD_RESET", "body", "Your password was changed");
        assertFalse(session.isLogin());
        assertEquals("", db.selectExtraInfo("AT"));
        assertTrue(says().contains("Your password was changed"));
        assertTrue(d.screen(), d.current instanceof HomeActivity);
        db.close();
    }

    @Test
    public void tutorialRowStartsAQuickCheckInOnTheFirstRoom() throws Exception {
        // One property with one room and police station 10, which the quick check-in should use.
        d.server.addProperty(OWNER, "{name:'Casa Mar', city_name:'Barcelona', police_station_id:'10', rooms:[{id:'311', number:'101'}]}");
        d.signIn(OWNER, PASS);
        d.click(R.id.linearSettings);
        d.click(R.id.linearWatchTutorial);
        assertTrue(d.screen(), d.current instanceof TutorialLiteActivity);
        Activity tutorial = d.current;
        // From the tutorial, Next opens the scanner directly and closes the tutorial.
        d.click(R.id.linearNext);
        assertTrue(d.screen(), d.current instanceof ScanMrzActivity);
        assertTrue(tutorial.isFinishing());
        assertEquals(day(0), d.current.getIntent().getStringExtra("check_in_YYMMDD"));
        assertEquals("10", d.current.getIntent().getStringExtra("police_id"));
        // The first room of the own property, outside demo mode.
        assertEquals("311", session.getCheckin().getRoom_id());
        assertEquals("Casa Mar", session.getProperty().getName());
        assertFalse(session.isDemoMode());
    }

    @Test
    public void helpInfoAndTermsShowTheServersContentForTheLanguage() throws Exception {
        // Help text exists in English and Spanish; the other two pages only in Spanish.
        d.server.putContent("help", "en", "How to check in");
        d.server.putContent("help", "es", "C\u00f3mo hacer el check-in");
        d.server.putContent("condiciones_sorteo", "es", "<p>Bases del sorteo</p>");
        d.server.putContent("express_consent", "es", "<p>Consentimiento expreso</p>");
        d.signIn(OWNER, PASS);
        Activity home = d.current;
        d.click(R.id.linearSettings);
        d.click(R.id.linearLanguage);
        ((android.app.AlertDialog) d.dialog()).getListView().performItemClick(null, 1, 1); // Espa\u00f1ol
        d.settle();
        assertEquals("es", session.getAppLanguage());

        d.open(new Intent(d.app, HelpActivity.class));
        // The Spanish help text is expected, not the English one.
        assertTrue(d.screen(), d.screen().contains("C\u00f3mo hacer el check-in"));
        d.current = home;
        // The home's free-scans link opens the info screen, which loads the "condiciones_sorteo"
        // page.
        assertTrue(d.click(R.id.tvGetFreeScans) instanceof InfoAndConditionsActivity);
        android.webkit.WebView page = d.current.findViewById(R.id.viewTerms);
        assertEquals("<p>Bases del sorteo</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The page is loaded with loadDataWithBaseURL in UTF-8, so the HTML arrives as sent.
        assertEquals("UTF-8", shadowOf(page).getLastLoadDataWithBaseURL().encoding);
        // The isExpressConsent extra selects the "express_consent" page and the consent title in
        // the header.
        d.open(new Intent(d.app, TermsAndConditionsActivity.class).putExtra("vertical_view", true).putExtra("isExpressConsent", true));
        page = d.current.findViewById(R.id.viewTerms);
        assertEquals("<p>Consentimiento expreso</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals(d.app.getString(R.string.consent_title), text(R.id.header));

        // the server out of reach: the info screen says so and closes
        d.server.stop();
        Activity info = d.open(new Intent(d.app, InfoAndConditionsActivity.class));
        assertTrue(says().contains(d.app.getString(R.string.network_error)));
        assertTrue(info.isFinishing());
    }
}
