package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.GuestDTO;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.google.gson.Gson;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import backend.BackendStub;
import io.anyline.plugin.barcode.Barcode;
import io.anyline.plugin.barcode.BarcodeScanPlugin;
import io.anyline.plugin.barcode.BarcodeScanResult;

/** J16 booking by typed code and by QR; J19 guest data rules and storage; J20 signature and the end. */
@RunWith(RobolectricTestRunner.class)
public class GuestFlowScreensTest {
    final BackendStub server = BackendStub.start();
    final AppSession session = new AppSession(RuntimeEnvironment.getApplication());

    @After
    public void stop() {
        server.stop();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.dismiss();
        return message;
    }

    @Test
    public void bookingCodeTypedOrReadFromQrOpensTheBooking() throws Exception {
        server.addUser("owner@example.com", "secret1", "Owner", "Owner");
        String property = server.addProperty("owner@example.com", "{\"name\":\"Casa Sol\",\"police_station_id\":\"3\"}");
        server.addReservation(property, "{\"locator\":\"ABC123\",\"date_start\":\"01/06/2025\",\"date_end\":\"05/06/2025\"}", "[]");
        session.setBaseUrl(server.baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();

        ScanQRActivity qr = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        qr.binding.buttonStartReserve.performClick();
        assertEquals(qr.getString(R.string.please_enter_locator), dialogMessage());
        qr.binding.etReserva.setText("nope");
        qr.binding.buttonStartReserve.performClick();
        settle();
        assertEquals("No reservation was found with this code", dialogMessage());
        qr.binding.etReserva.setText("abc123");
        qr.binding.buttonStartReserve.performClick();
        settle();
        Intent found = shadowOf(qr).getNextStartedActivity();
        assertEquals(QRScanSuccessActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("Casa Sol", new Gson().fromJson(found.getStringExtra("propertyJSON"), PropertyDTO.class).getName());
        assertEquals("3", found.getStringExtra("police_id"));

        // The licence is refused; the read code is handed to the barcode plugin's listener.
        qr = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        qr.binding.linearScanQR.performClick();
        Barcode barcode = new Barcode() {
        };
        barcode.setValue("ABC123");
        ((BarcodeScanPlugin) qr.scanViewPlugin.getScanPlugin()).deliverResult(
                new BarcodeScanResult("qr", null, null, null, null, Collections.singletonList(barcode), ""));
        settle();
        assertEquals(QRScanSuccessActivity.class.getName(), shadowOf(qr).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestDataIsValidatedStoredSignedAndTheCheckInEnds() throws Exception {
        CheckinNumberDTO checkin = new CheckinNumberDTO();
        checkin.setCheckin_number("111");
        checkin.setFinalized("0");
        session.setCheckin(checkin);
        session.setProperty(new PropertyDTO());
        Bundle data = new Bundle();
        for (String[] pair : new String[][]{{"doc_number", "12345678A"}, {"doc_type", "ID"}, {"country_code", "ESP"},
                {"issuing_country", "ESP"}, {"sur_name", "GARCIA"}, {"sur_name_2", "LOPEZ"}, {"given_name", "ANA"},
                {"dayOfBirth", "01/02/1980"}, {"issueDate", "01/02/2020"}, {"gender", "F"}})
            data.putString(pair[0], pair[1]);
        Intent intent = new Intent().putExtra("data", data).putExtra("check_in", "01/06/2025").putExtra("isPreviewMode", true)
                .putExtra("police_id", "3").putExtra("guest_app_create_type", "automatic");
        ConfirmGuestInfoActivity confirm = Robolectric.buildActivity(ConfirmGuestInfoActivity.class, intent).setup().get();
        assertEquals("Spain", confirm.binding.tvNationality.getText().toString());
        assertEquals("GARCIA", confirm.binding.etLastName.getText().toString());
        confirm.binding.buttonNext.performClick();
        assertEquals(confirm.getString(R.string.field_required, confirm.getString(R.string.country_of_residence)), dialogMessage());
        confirm.binding.tvNationalityResidence.setTag("ESP");
        confirm.binding.tvNationalityResidence.setText("Spain");
        confirm.binding.buttonNext.performClick();
        assertEquals(confirm.getString(R.string.invalid_dni), dialogMessage());
        confirm.binding.etPassportNumber.setText("12345678Z");
        confirm.binding.buttonNext.performClick();
        Intent sign = shadowOf(confirm).getNextStartedActivityForResult().intent;
        SqlHelper sql = new SqlHelper(RuntimeEnvironment.getApplication(), "db_check_in_scan", null, 5);
        List<GuestDTO> guests = sql.getAllGuests(false, "111");
        assertEquals("D", guests.get(0).getDoc_type());
        assertEquals("12345678Z", guests.get(0).getDoc_number());

        SignatureActivity signature = Robolectric.buildActivity(SignatureActivity.class, sign).setup().get();
        assertEquals(WebViewParteViajero.class.getName(), shadowOf(signature).getNextStartedActivity().getComponent().getClassName());
        signature.binding.linearNext.performClick();
        assertEquals(signature.getString(R.string.please_sign), dialogMessage());
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 40, 0));
        signature.binding.linearNext.performClick();
        assertFalse(sql.getAllGuests(false, "111").get(0).getSignature_base_64().isEmpty());

        // Back on the guest data: one more guest is scanned, then the check-in ends.
        shadowOf(confirm).receiveResult(sign, Activity.RESULT_OK, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ScanMrzActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mode", 0));
        Robolectric.buildActivity(CheckInSuccessActivity.class).setup();
        assertEquals("1", session.getCheckin().getFinalized());
    }
}
