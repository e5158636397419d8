/*
 * End-to-end guest check-in tests. Each test builds a fresh AppDriver and opens screens through
 * it, the way the app starts them. Tests seed the stub backend or hand a property's JSON to the
 * QR-success screen, then walk the app through its screens. scan builds the raw MRZ fields that
 * the scanning SDK would report from lines made by passport and spanishId, and feeds them to the
 * scanner's MRZ plugin. The assertions read the screen dump, the started intents, the app session
 * and the SQLite rows the app writes. The helpers have to be called on the screen they expect,
 * because each one reads d.current.
 */
package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.GuestDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.anyline.AnylineController;
import io.anyline.models.AnylineImage;
import io.anyline.models.AnylineRawResult;
import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.barcode.Barcode;
import io.anyline.plugin.barcode.BarcodeScanPlugin;
import io.anyline.plugin.barcode.BarcodeScanResult;
import io.anyline.view.AbstractScanViewPlugin;

/** The guest's check-in, from the app's start against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class GuestJobsTest {
    /**
     * The current year's last two digits, fixed when the class loads. date uses it to choose a
     * birth date's century, and years uses it to build offsets from today.
     */
    static final int YEAR = Calendar.getInstance().get(Calendar.YEAR) % 100;
    /** A property without rooms that collects no departure date, issue date or country of residence. */
    static final String SIMPLE = "{\"id\":\"5\",\"name\":\"Casa Sol\",\"city_name\":\"Roma\",\"police_station_id\":\"7\","
            + "\"do_not_collect_checkin_date_end\":\"1\",\"do_not_collect_issue_date\":\"1\",\"do_not_collect_country_residence\":\"1\"";
    /**
     * A new driver for each test, so screens, backend and permission answers never carry over.
     */
    AppDriver d;
    AppSession session;
    /**
     * Opens the app's own database by the name and version used here, to read back what the
     * screens stored.
     */
    SqlHelper sql;

    @Before
    public void start() {
        // The session and database helper below share this driver's application.
        d = new AppDriver();
        session = new AppSession(d.app);
        // Marks the first launch as done, so the launcher does not go to the first-launch
        // tutorial.
        session.setFirstLaunch(false);
        sql = new SqlHelper(d.app, "db_check_in_scan", null, 5);
        // Camera and storage are granted up front, so screens only ask when a test denies them.
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() {
        d.close();
        // The default locale goes back to US, so any change made during a test does not reach the
        // next one's formatted texts.
        Locale.setDefault(Locale.US);
    }

    /** The open dialog's texts; the dialog is closed. */
    String says() {
        // Fails with the screen dump as its message when no dialog is open.
        Dialog dialog = d.dialog();
        assertNotNull(d.screen(), dialog);
        String screen = d.screen();
        // The text is taken before dismissing. Once dismissed, the next click reaches the screen,
        // not the dialog.
        dialog.dismiss();
        // Keeps only the dialog's part of the dump, so a match cannot come from the screen behind
        // it.
        return screen.substring(screen.indexOf("dialog:"));
    }

    /**
     * Sets the text directly, without key events.
     */
    void type(int id, String text) {
        ((EditText) d.current.findViewById(id)).setText(text);
    }

    String required(int field) {
        // The expected message is the app's own string, filled with the field's hint, so it
        // follows the label that is shown.
        return d.app.getString(R.string.field_required, ((TextInputLayout) d.current.findViewById(field)).getHint());
    }

    String text(int id) {
        return d.app.getString(id);
    }

    /**
     * The open dialog must be an AlertDialog, or the cast throws.
     */
    void button(int which) throws Exception {
        ((AlertDialog) d.dialog()).getButton(which).performClick();
        d.settle();
    }

    /**
     * Clicking the field opens a DatePickerDialog. The date is then set on it and confirmed with
     * the positive button.
     */
    void pickDate(int field, int daysFromToday) throws Exception {
        d.click(field);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysFromToday);
        ((DatePickerDialog) d.dialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        button(DatePickerDialog.BUTTON_POSITIVE);
    }

    static String inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        // Month plus 1 for display. For example, day 5 of MONTH 0 gives 05/01 followed by the
        // four-digit year.
        return String.format(Locale.US, "%02d/%02d/%04d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
    }

    /** The booking's property without reservation, as the QR-success screen takes it: form, tutorial, scanner. */
    Activity toScanner(String property) throws Exception {
        // The property JSON stands in for the scanned code's result, and police_id is passed
        // alongside it.
        d.open(new Intent(d.app, QRScanSuccessActivity.class).putExtra("propertyJSON", property).putExtra("police_id", "7"));
        d.click(R.id.linearReady);
        d.click(R.id.linearStartCheckIn);
        // Ready leads to the form, Start check-in to the tutorial, and swiping the tutorial to its
        // end reaches the scanner, which is returned.
        return d.swipe(R.id.pager_home);
    }

    /** The scanner of a further guest, as the question after a signature opens it. */
    Activity nextGuestScanner() throws Exception {
        // Mode 1 and request code 1002, with isFirstScan false. These are the extras the scanner
        // is opened with for a later guest.
        return d.open(new Intent(d.app, ScanMrzActivity.class).putExtra("mode", 1).putExtra("requestCode", 1002)
                .putExtra("isFirstScan", false).putExtra("police_id", "7").putExtra("nologin", true));
    }

    static AbstractScanPlugin<?> mrzPlugin(Activity scanner) {
        // Reads the scanner's private scanViewPlugin by reflection and returns its scan plugin.
        return ((AbstractScanViewPlugin) ReflectionHelpers.getField(scanner, "scanViewPlugin")).getScanPlugin();
    }

    /**
     * The engine's result for an MRZ of two lines of 44 (passport) or three of 30 (ID card), handed to the
     * SDK's MRZ plugin behind the refused licence; the plugin builds the MrzIdentification and ScanResult.
     */
    void scan(String... lines) throws Exception {
        // Three lines mean an ID card (TD1 layout); two mean a passport (TD3). On a passport the
        // dates start at column 13 of line two, so the same offsets below serve both: birth 0 to
        // 6, its check digit 6, sex 7, expiry 8 to 14, its check digit 14.
        boolean td1 = lines.length == 3;
        String a = lines[0], b = lines[1], dates = td1 ? b : b.substring(13);
        // The name is split at the first double filler into surname and given names. Example:
        // passport("DE<LA<CRUZ", ...) gives line one starting "P<GBRDE<LA<CRUZ<<JOHN". From column
        // 5 the split gives "DE<LA<CRUZ" and "JOHN<<<...", which become "DE LA CRUZ" and "JOHN".
        String[] names = (td1 ? lines[2] : a.substring(5)).split("<<", 2);
        Map<String, String> raw = new HashMap<>();
        // "P<" becomes "P", and "ID" stays "ID".
        raw.put("documentType", a.substring(0, 2).replace("<", ""));
        raw.put("issuingCountryCode", a.substring(2, 5));
        raw.put("surname", names[0].replace('<', ' ').trim());
        raw.put("givenNames", names[1].replace('<', ' ').trim());
        raw.put("documentNumber", (td1 ? a.substring(5, 14) : b.substring(0, 9)).replace("<", ""));
        raw.put("checkDigitDocumentNumber", td1 ? a.substring(14, 15) : b.substring(9, 10));
        // On an ID card the optional data in columns 15 to 30 of line one is taken as the personal
        // number. On a passport it is columns 28 to 42 of line two, and all fillers give "".
        raw.put("personalNumber", (td1 ? a.substring(15, 30) : b.substring(28, 42)).replace("<", ""));
        raw.put("nationalityCountryCode", td1 ? b.substring(15, 18) : b.substring(10, 13));
        raw.put("dateOfBirth", dates.substring(0, 6));
        raw.put("formattedDateOfBirth", date(dates.substring(0, 6), true));
        raw.put("checkDigitDateOfBirth", dates.substring(6, 7));
        raw.put("sex", dates.substring(7, 8));
        raw.put("dateOfExpiry", dates.substring(8, 14));
        raw.put("formattedDateOfExpiry", date(dates.substring(8, 14), false));
        raw.put("checkDigitDateOfExpiry", dates.substring(14, 15));
        raw.put("checkDigitFinal", b.substring(b.length() - 1));
        // Joined with a backslash followed by n, two characters, not a line break.
        raw.put("mrzString", String.join("\\n", lines));
        AbstractScanPlugin<?> plugin = mrzPlugin(d.current);
        // A blank 600 by 400 frame is set as the plugin's last image before the raw result is
        // handed over.
        plugin.lastImage = new AnylineImage(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        // onRawResult is not public, so it is called through reflection, with its Object parameter
        // type named.
        ReflectionHelpers.callInstanceMethod(plugin, "onRawResult", ClassParameter.from(Object.class, new AnylineRawResult(raw, null)));
        d.settle();
    }

    /** YYMMDD as dd.MM.yyyy: a birth date lies in the past. */
    static String date(String yymmdd, boolean past) {
        // Assumes the 2000s first, and a birth year above this year's two digits moves back a
        // century. With YEAR 25, "800101" gives 2080, then 1980, returned as "01.01.1980";
        // "250101" stays 2025. An expiry (past false) always stays in the 2000s.
        int year = 2000 + Integer.parseInt(yymmdd.substring(0, 2));
        if (past && year % 100 > YEAR) year -= 100;
        return yymmdd.substring(4) + "." + yymmdd.substring(2, 4) + "." + year;
    }

    static String pad(String text, int length) {
        // Fills with '<' up to the length. Longer text is returned unchanged.
        StringBuilder out = new StringBuilder(text);
        while (out.length() < length) out.append('<');
        return out.toString();
    }

    /** A Spanish ID card (the DNI number is in the optional data). */
    static String[] spanishId(String born, String expires) {
        // The first line holds the document number at columns 5 to 14, its check digit, and
        // 99999999R as the optional data at column 15. The second line is birth, a check digit, F,
        // expiry, a check digit and ESP at columns 15 to 18, padded to 29 plus a final digit. The
        // check digits are fixed characters.
        return new String[]{pad("IDESPBAA0005898" + "99999999R", 30), pad(born + "4F" + expires + "5ESP", 29) + "6",
                pad("ESPANOLA<ESPANOLA<<CARMEN", 30)};
    }

    static String[] passport(String surname, String born, String expires) {
        // The second line starts with the document number 533128901, its check digit and GBR, then
        // birth, sex M and expiry, each with a fixed check digit, and ends with a final digit at
        // column 44.
        return new String[]{pad("P<GBR" + surname + "<<JOHN", 44), pad("5331289012GBR" + born + "7M" + expires + "3", 43) + "8"};
    }

    /** YYMMDD this many years from today. */
    static String years(int years) {
        // Adding 100 keeps offsets down to minus 100 from going negative. With YEAR 25, years(-10)
        // gives "150101" and years(5) gives "300101".
        return String.format(Locale.US, "%02d0101", (YEAR + years + 100) % 100);
    }

    @Test
    public void bookingByCodeOrQrOpensTheBooking() throws Exception {
        // Seeds the backend with a user, a property and one reservation that has one guest, who is
        // not yet completed.
        d.server.addUser("olivia@example.com", "Harbour2024", "Olivia", "Owner");
        String property = d.server.addProperty("olivia@example.com", "{\"name\":\"Casa Sol\",\"city_name\":\"Valencia\","
                + "\"police_station_id\":\"7\",\"show_extra_fields\":\"0\",\"mandatory_extra_fields\":\"1\"}");
        String reservation = d.server.addReservation(property, "{\"locator\":\"ABC123\",\"date_start\":\"01/06/2030\","
                + "\"date_end\":\"05/06/2030\",\"room_id\":\"4\",\"room_name\":\"101\"}", "[{\"first_name\":\"ANA\",\"document_id\":\"X1234567L\"}]");
        d.launch();
        d.click(R.id.linearGuest);
        assertTrue(d.screen(), d.current instanceof ScanQRActivity);
        // An empty code gets the prompt, and an unknown code gets the backend's not-found message.
        d.click(R.id.buttonStartReserve);
        assertTrue(says().contains(text(R.string.please_enter_locator)));
        type(R.id.etReserva, "XYZ999");
        d.click(R.id.buttonStartReserve);
        assertTrue(says().contains("No reservation was found with this code"));
        // The locator was stored in upper case. Lower-case input still finds the booking.
        type(R.id.etReserva, "abc123");
        d.click(R.id.buttonStartReserve);
        assertBookingStored(reservation);

        // A QR read: the licence is refused, the code reaches the barcode plugin's listener behind it.
        ScanQRActivity qr = (ScanQRActivity) d.open(new Intent(d.app, ScanQRActivity.class));
        // The QR path reaches the same stored booking as the typed code.
        d.click(R.id.linearScanQR);
        ((BarcodeScanPlugin) qr.scanViewPlugin.getScanPlugin()).deliverResult(new BarcodeScanResult("qr", null, null, null, null,
                List.of(new Barcode() {{ setValue("ABC123"); }}), ""));
        d.settle();
        assertBookingStored(reservation);

        d.click(R.id.linearReady);
        assertTrue(d.screen(), d.current instanceof TutorialActivity);
        assertEquals("01/06/2030", d.current.getIntent().getStringExtra("check_in_YYMMDD"));
        assertEquals("7", d.current.getIntent().getStringExtra("police_id"));
        // The booking was found twice, yet its Ready opened only one tutorial.
        assertEquals(1, d.opened.stream().filter(c -> c.get() instanceof TutorialActivity).count());
    }

    /**
     * Checks the booking through every store the app fills: the screen's text, the session's
     * check-in, property and dates, and the guest row in the database.
     */
    void assertBookingStored(String reservation) {
        assertTrue(d.screen(), d.current instanceof QRScanSuccessActivity);
        assertTrue(d.screen(), d.screen().contains("ABC123"));
        CheckinNumberDTO checkin = session.getCheckin();
        assertEquals(reservation, checkin.getReserva_id());
        assertEquals("1", checkin.getMandatory_extra_fields());
        assertEquals("Casa Sol", session.getProperty().getName());
        assertEquals("101", session.getProperty().getSelectedRoom());
        assertEquals("01/06/2030", session.getCheckInDate());
        Calendar start = session.getCalendarStartDate();
        // MONTH is 0-based, so June is compared as Calendar.JUNE.
        assertEquals(List.of(2030, Calendar.JUNE, 1), List.of(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)));
        List<GuestDTO> guests = sql.getAllGuests(false, checkin.getCheckin_number());
        assertEquals("ANA", guests.get(0).getName());
        assertEquals("no", guests.get(0).getCompletedData());
    }

    @Test
    public void checkInFormValidatesThenTutorialThenScanner() throws Exception {
        d.server.addUser("olivia@example.com", "Harbour2024", "Olivia", "Owner");
        // A property with a reference and two rooms but no booking. The reference is also the code
        // the guest types.
        d.server.addProperty("olivia@example.com", "{\"name\":\"Casa Sol\",\"reference\":\"SOL-1\",\"police_station_id\":\"7\","
                + "\"rooms\":[{\"id\":\"1\",\"number\":\"101\"},{\"id\":\"2\",\"number\":\"102\"}]}");
        d.launch();
        d.click(R.id.linearGuest);
        type(R.id.etReserva, "sol-1"); // the property's own QR code, no booking
        d.click(R.id.buttonStartReserve);
        // Without a booking, the success screen does not show the reservation-found text.
        assertTrue(d.screen(), d.current instanceof QRScanSuccessActivity && !d.screen().contains(text(R.string.reserve_found)));
        d.click(R.id.linearReady);
        assertTrue(d.screen(), d.current instanceof CheckInGuestsWithoutLoginActivity);
        // The arrival date defaults to today.
        assertEquals(inDays(0), ((TextView) d.current.findViewById(R.id.tvDateOfArrival)).getText().toString());
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(text(R.string.alert_room)));
        d.click(R.id.linearSelectRoom);
        Dialog rooms = d.dialog();
        ((EditText) rooms.findViewById(R.id.EditBox)).setText("102"); // filtered, the room is the list's first
        d.settle();
        ((ListView) rooms.findViewById(R.id.List)).performItemClick(null, 0, 0);
        assertEquals("102", ((TextView) d.current.findViewById(R.id.tvSelectRoom)).getText().toString());
        d.click(R.id.linearStartCheckIn);
        assertTrue(says().contains(text(R.string.alert_date_of_departure)));
        pickDate(R.id.linearDateOfDeparture, 3);
        d.click(R.id.linearStartCheckIn);
        assertTrue(d.screen(), d.current instanceof TutorialActivity);
        assertEquals(inDays(3), session.getCheckin().getCheckin_out());
        // The session keeps both the room's number and its id.
        assertEquals(List.of("102", "2"), List.of(session.getCheckin().getRoom_no(), session.getCheckin().getRoom_id()));

        Activity tutorial = d.current;
        Activity scanner = d.swipe(R.id.pager_home);
        assertTrue(d.screen(), scanner instanceof ScanMrzActivity);
        // the tutorial waits for the scanner and hands its result on to the form
        assertFalse(tutorial.isFinishing());
        shadowOf(tutorial).receiveResult(scanner.getIntent(), 1, new Intent());
        assertTrue(tutorial.isFinishing());
        assertEquals(1, shadowOf(tutorial).getResultCode());
        Intent extras = scanner.getIntent();
        assertEquals(inDays(0), extras.getStringExtra("check_in_YYMMDD"));
        assertEquals(inDays(3), extras.getStringExtra("check_out_YYMMDD"));
        assertEquals("7", extras.getStringExtra("police_id"));
        // The scanner gets the stay's dates, the police station, and the flags for a first scan
        // without login.
        assertTrue(extras.getBooleanExtra("nologin", false) && extras.getBooleanExtra("isFirstScan", false));
        assertEquals(1002, extras.getIntExtra("requestCode", 0));
    }

    @Test
    public void scannerRefusesTheLicenceRunsTheCameraAndSendsTheGuestOn() throws Exception {
        Activity scanner = toScanner(SIMPLE + "}");
        assertTrue(d.screen(), scanner instanceof ScanMrzActivity && !scanner.isFinishing());
        // The first log entry under that tag shows the SDK refused its licence, yet the screen
        // stays open.
        assertTrue(ShadowLog.getLogsForTag("no licesnse").get(0).msg.contains("anyline:"));
        LottieAnimationView animation = scanner.findViewById(R.id.animation_view);
        assertTrue(animation.getComposition() != null && animation.getProgress() > 0); // it played
        assertNotNull(scanner.findViewById(R.id.mrz_view));
        ((ScanMrzActivity) scanner).onCameraError(new RuntimeException("camera in use")); // the screen stays
        assertFalse(scanner.isFinishing());
        // The camera controller is read from the plugin by reflection. It runs while the screen is
        // resumed and stops on pause.
        AnylineController camera = ReflectionHelpers.getField(mrzPlugin(scanner), "scanController");
        assertTrue(camera.isRunning());
        d.opened.get(d.opened.size() - 1).pause();
        assertFalse(camera.isRunning());
        d.opened.get(d.opened.size() - 1).resume();
        // Read again after resume, not reused from camera.
        assertTrue(((AnylineController) ReflectionHelpers.getField(mrzPlugin(scanner), "scanController")).isRunning());
        View result = scanner.findViewById(R.id.mrz_result);
        result.setVisibility(View.VISIBLE); // back while a result shows returns to scanning
        scanner.onBackPressed();
        assertTrue(result.getVisibility() == View.INVISIBLE && !scanner.isFinishing());

        // A compound surname: the confirm screen receives all of it but the last word as the
        // surnames, and the last word as the second surname.
        scan(passport("DE<LA<CRUZ", "800101", years(5)));
        assertTrue(d.screen(), d.current instanceof ConfirmGuestInfoActivity);
        Bundle guest = d.current.getIntent().getBundleExtra("data");
        assertEquals("DE LA", guest.getString("sur_names"));
        assertEquals("CRUZ", guest.getString("sur_name_2"));
        assertEquals("JOHN", guest.getString("given_name"));
        assertEquals("01/01/1980", guest.getString("dayOfBirth"));
        assertEquals("533128901", guest.getString("doc_number"));
        assertEquals("P", guest.getString("doc_type"));
        assertTrue(d.current.getIntent().getBooleanExtra("nologin", false));
        assertEquals("automatic", d.current.getIntent().getStringExtra("guest_app_create_type"));
    }

    @Test
    public void rulesRunInOrder() throws Exception {
        // This property sets the age limit for minors to 16.
        toScanner(SIMPLE + ",\"data_collection_guest_age\":\"16\"}");
        // An under-18 first guest with an expired document gets the first-guest popup, so the age
        // rule is checked before expiry.
        scan(passport("SMITH", years(-10), years(-1))); // a first guest under 18, document expired
        assertTrue(d.screen().contains(text(R.string.popup_first_guest)));
        d.click(R.id.linearTryAgain); // the scanner again
        scan(passport("SMITH", "800101", years(-1)));
        assertTrue(says().contains(text(R.string.id_expired)));

        nextGuestScanner();
        // A later guest under 16 with an expired document gets the age confirmation, with xyz
        // filled with the property's 16.
        scan(passport("SMITH", years(-10), years(-1))); // under the property's minor age, document expired
        assertTrue(says().contains(text(R.string.popup_confirm_age).replace("xyz", "16")));
        // From here the configuration is landscape. The later scanners and the confirm screen run
        // in it.
        RuntimeEnvironment.setQualifiers("+land");
        nextGuestScanner();
        scan(passport("SMITH", "800101", years(-1))); // a later guest's expired document, arrival today
        assertTrue(says().contains(text(R.string.id_expired)));

        // the dialog closed, the same scanner reads the next document
        scan(passport("SMITH", years(-10), "991231")); // may be a permanent document: asked first
        assertTrue(d.screen().contains(text(R.string.may_id_expired)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.current.getRequestedOrientation()); // kept as held
        d.click(R.id.linearYes);
        assertTrue(d.screen(), d.current instanceof ConfirmGuestInfoActivity);
    }

    @Test
    public void refusedCameraIsAskedForOnceOnTheScannerAndTheFormWithoutAProperty() throws Exception {
        shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.refused.add(Manifest.permission.CAMERA);
        // Both stay in refused, so each request gets them denied.
        d.refused.add(Manifest.permission.WRITE_EXTERNAL_STORAGE); // never granted from API 33
        Activity scanner = nextGuestScanner();
        // The scanner asked once and was not restarted.
        assertEquals(1, d.asks);
        assertFalse(scanner.isDestroyed()); // not recreated to ask again
        scanner.onBackPressed(); // no scanner was set up: back leaves
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());

        // The form is opened with no property extra.
        d.open(new Intent(d.app, CheckInGuestsWithoutLoginActivity.class)); // no property came with it
        pickDate(R.id.linearDateOfDeparture, 2);
        d.click(R.id.linearStartCheckIn);
        assertTrue(d.screen(), d.current instanceof CheckInGuestsWithoutLoginActivity);
        // Starting the check-in made the form ask again, and with the camera still refused it
        // stayed on the form.
        assertEquals(2, d.asks);
        // Storage stays refused. With only the camera granted, the next start goes on to the
        // tutorial.
        d.refused.remove(Manifest.permission.CAMERA);
        d.click(R.id.linearStartCheckIn);
        assertTrue(d.screen(), d.current instanceof TutorialActivity);
        assertEquals(inDays(2), session.getCheckin().getCheckin_out());
        assertTrue(d.swipe(R.id.pager_home) instanceof ScanMrzActivity);
        assertEquals(3, d.asks); // the scanner has what it needs
    }

    @Test
    public void manualEntryAndMinorWithoutId() throws Exception {
        // With an age limit of 0, the first scanner hides the entry for a minor without ID.
        toScanner("{\"id\":\"5\",\"name\":\"Casa Sol\",\"do_not_collect_checkin_date_end\":\"1\",\"data_collection_guest_age\":\"0\"}");
        assertEquals(View.INVISIBLE, d.current.findViewById(R.id.linearEnterGuestDataMenor).getVisibility());
        d.click(R.id.linearEnterGuestData);
        assertTrue(d.screen(), d.current instanceof ConfirmGuestInfoActivity);
        assertTrue(d.current.getIntent().getBooleanExtra("isManualMode", false));
        assertEquals("manual", d.current.getIntent().getStringExtra("guest_app_create_type"));

        nextGuestScanner();
        // A later guest's scanner shows the minor's entry.
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.relativeEnterGuestDataMenor).getVisibility());
        d.click(R.id.linearEnterGuestDataMenor);
        assertTrue(d.screen(), d.current instanceof ConfirmGuestInfoActivity);
        assertTrue(d.current.getIntent().getBooleanExtra("isMenorMode", false));
        // A minor entered this way gets "NO ID" as the document number.
        assertEquals("NO ID", ((TextView) d.current.findViewById(R.id.etPassportNumber)).getText().toString());
    }

    @Test
    public void guestDataShownValidatedAndStored() throws Exception {
        toScanner("{\"id\":\"5\",\"name\":\"Casa Sol\",\"do_not_collect_checkin_date_end\":\"1\"}");
        scan(spanishId("800101", years(5)));
        Activity confirm = d.current;
        assertTrue(d.screen(), confirm instanceof ConfirmGuestInfoActivity);
        // The confirm screen shows the country, document type, DNI number and residence in this
        // order, and the names and birth date below them.
        assertTrue(d.screen(), d.screen().contains("| Spain | " + text(R.string.id_card) + " | 99999999R | Spain"));
        assertTrue(d.screen(), d.screen().contains("| CARMEN | ESPANOLA | ESPANOLA | 01/01/1980"));

        d.click(R.id.ivWhatIsThis); // where the Spanish ID card shows its issue date
        assertTrue(d.screen(), d.current instanceof PreviewIssueDateActivity);
        assertEquals(View.VISIBLE, d.current.findViewById(R.id.ivPassport2).getVisibility());
        d.open(new Intent(d.app, PreviewIssueDateActivity.class).putExtra("doc_type", "D").putExtra("country_code", "BGR"));
        assertEquals(View.INVISIBLE, d.current.findViewById(R.id.ivPassport2).getVisibility());
        // The preview screens stay current otherwise. current is pointed back at the confirm
        // screen so the next clicks reach it.
        d.current = confirm;

        d.click(R.id.buttonNext);
        // The issue date is checked first, then the residence, then the DNI letter.
        assertTrue(says().contains(required(R.id.layoutPassportIssueDate)));
        pickDate(R.id.tvDateOfIssue, -400);
        d.click(R.id.buttonNext);
        assertTrue(says().contains(required(R.id.layoutNationalityResidence)));
        d.click(R.id.tvNationalityResidence);
        ListView countries = ((AlertDialog) d.dialog()).getListView();
        int spain = 0;
        while (!countries.getItemAtPosition(spain).equals("Spain")) spain++;
        countries.performItemClick(null, spain, spain);
        // The wrong control letter gets the invalid-DNI message.
        type(R.id.etPassportNumber, "99999999A");
        d.click(R.id.buttonNext);
        assertTrue(says().contains(text(R.string.invalid_dni)));
        type(R.id.etPassportNumber, "99999999R");
        d.click(R.id.buttonNext);

        // The signature screen is searched in opened, because current may already be a later
        // screen.
        assertTrue(d.screen(), d.opened.stream().anyMatch(c -> c.get() instanceof SignatureActivity));
        GuestDTO guest = sql.getAllGuests(false, session.getCheckin().getCheckin_number()).get(0);
        // The stored row keeps the ID card's type D, the DNI number, ESP as residence, both
        // surnames, the picked issue date and F.
        assertEquals(List.of("D", "99999999R", "ESP", "ESPANOLA", "ESPANOLA", "CARMEN", inDays(-400), "F"), List.of(guest.getDoc_type(),
                guest.getDoc_number(), guest.getResidence_country(), guest.getLast_name(), guest.getLast_name_2(), guest.getName(),
                guest.getIssue_date(), guest.getGender()));
    }

    @Test
    public void signatureParteAndTheEnd() throws Exception {
        // The property asks for the document in Italian and collects only the first guest's
        // signature.
        toScanner(SIMPLE + ",\"parte_lang\":\"it\",\"is_only_collect_first_signature\":\"1\"}");
        String checkin = session.getCheckin().getCheckin_number();
        scan(spanishId("800101", years(5)));
        d.click(R.id.buttonNext);
        assertTrue(d.screen(), d.current instanceof WebViewParteViajero);
        WebView parte = d.current.findViewById(R.id.viewTerms);
        // The page is loaded as base64 data, so it is decoded before it is searched.
        String html = new String(Base64.decode(shadowOf(parte).getLastLoadData().data, Base64.DEFAULT));
        // The Italian weekday and day of today show the signing date.
        assertTrue(html.contains(new SimpleDateFormat("EEEE dd", Locale.ITALIAN).format(new Date()))); // the signing date
        assertTrue(html.contains("CARMEN") && html.contains("99999999R") && html.contains("Casa Sol"));
        d.click(R.id.linearSignHere);

        // The signature screen is the one before the last opened, so current is pointed back to it
        // before its buttons are clicked.
        SignatureActivity signature = (SignatureActivity) d.opened.get(d.opened.size() - 2).get();
        d.current = signature;
        d.click(R.id.linearNext);
        assertTrue(says().contains(text(R.string.please_sign)));
        // A down and a move on the pad draw a stroke, so the next Next is accepted.
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 60, 40, 0));
        d.click(R.id.linearNext);
        String signed = sql.getAllGuests(false, checkin).get(0).getSignature_base_64();
        // A PNG file starts with byte 0x89, then P, N and G, so byte 1 is P.
        assertTrue(Base64.decode(signed, Base64.DEFAULT)[1] == 'P'); // a PNG
        button(AlertDialog.BUTTON_POSITIVE); // another guest
        // The positive answer opens the scanner again for another guest, in mode 1.
        assertEquals(1, d.current.getIntent().getIntExtra("mode", 0));

        scan(passport("SMITH", "800101", years(5)));
        d.click(R.id.buttonNext); // the group's one signature is given: no pad
        List<GuestDTO> guests = sql.getAllGuests(false, checkin);
        // The second guest gets the first guest's signature, not a new one.
        assertEquals(signed, guests.get(1).getSignature_base_64());
        button(AlertDialog.BUTTON_NEGATIVE); // no more guests
        assertTrue(d.screen(), d.current instanceof CheckInSuccessActivity);
        // The finished check-in is stored and is listed first.
        ArrayList<CheckinNumberDTO> done = sql.getAllCheckins(false, "1", "0");
        assertEquals(checkin, done.get(0).getCheckin_number());
        assertTrue(d.click(R.id.linearBackToHome) instanceof HomeActivity);
    }
}
