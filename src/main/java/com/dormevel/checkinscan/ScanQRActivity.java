/*
 * Takes a booking code, either scanned from a QR code or typed in, and opens the booking's
 * check-in screen. startScan lays a full-screen camera ScanView over the layout; the first QR read
 * or the typed code goes to lookUp. lookUp asks the server for the booking, then opens
 * QRScanSuccessActivity with its data and finishes the calling activity. stopScan is the single
 * path that tears the scanner down, and onPause and back both use it so the camera is released.
 */
package com.dormevel.checkinscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import at.bravalia.anyline.core.LicenseException;

import com.dormevel.checkinscan.databinding.ScanQrBinding;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.CipherUtil;
import com.support.checkinscan.utils.Utilities;
import com.support.checkinscan.utils.YourAsyncTask;

import io.anyline.AnylineSDK;
import io.anyline.plugin.barcode.Barcode;
import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.plugin.barcode.BarcodeScanViewPlugin;
import io.anyline.view.ScanView;
import io.anyline.view.ScanViewPluginConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The guest reaches the booking by its code: read from the booking's QR code (the SDK's barcode
 * plugin in a ScanView laid over the screen) or typed in etReserva. The code is looked up on the
 * server (/guest/getReserve) and QRScanSuccessActivity opens with the booking's property,
 * reservation, guests and police id.
 */
public class ScanQRActivity extends AppCompatActivity implements View.OnClickListener {
    ScanQrBinding binding;
    AppSession session;
    Utilities utilities;
    /**
     * Non-null exactly while the scanner overlay is showing; startScan, stopScan and onBackPressed
     * all test it.
     */
    ScanView scanView;
    BarcodeScanViewPlugin scanViewPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        utilities = Utilities.getInstance(this);
        binding = DataBindingUtil.setContentView(this, R.layout.scan_qr);
        binding.linearBack.setOnClickListener(this);
        binding.linearScanQR.setOnClickListener(this);
        binding.buttonStartReserve.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                onBackPressed();
                break;
            case R.id.linearScanQR:
                startScan();
                break;
            case R.id.buttonStartReserve:
                String code = binding.etReserva.getText().toString().trim();
                if (code.isEmpty())
                    utilities.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_locator), getString(R.string.ok), false);
                else
                    lookUp(this, code);
                break;
        }
    }

    /**
     * Scans QR codes until one is read; its text is the booking code.
     */
    void startScan() {
        // Stops a second tap from stacking another camera view over the first.
        if (scanView != null)
            return;
        // As ScanMrzActivity: a refused licence is only logged.
        try {
            // The SDK is initialised again on every scan start.
            AnylineSDK.init(getString(R.string.anyline_license_key), this);
        } catch (LicenseException e) {
            Log.e("no licesnse", "anyline:" + e.getMessage());
        }
        // The plugin is given an empty configuration and then restricted to QR codes, so other
        // barcode types are not reported.
        scanViewPlugin = new BarcodeScanViewPlugin(this, new ScanViewPluginConfig(this, new JSONObject()), "qr");
        scanViewPlugin.setBarcodeFormats(BarcodeFormat.QR_CODE);
        scanViewPlugin.addScanResultListener(result -> {
            @SuppressWarnings("unchecked")
            List<Barcode> barcodes = (List<Barcode>) result.getResult();
            if (barcodes != null && !barcodes.isEmpty()) {
                // The scanner is torn down before the lookup, so the camera is released and the
                // overlay removed while the request runs, and later frames cannot start a second
                // lookup.
                stopScan();
                // Only the first code in a result is used, trimmed so stray whitespace does not
                // become part of the booking code.
                lookUp(this, barcodes.get(0).getValue().trim());
            }
        });
        scanView = new ScanView(this, null);
        // The preview covers the screen until a code is read or back is pressed.
        scanView.setBackgroundColor(Color.BLACK);
        // Making the overlay clickable keeps touches from reaching the buttons underneath it.
        scanView.setClickable(true);
        scanView.setScanViewPlugin(scanViewPlugin);
        ((ViewGroup) binding.getRoot()).addView(scanView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scanView.start();
    }

    void stopScan() {
        if (scanView != null) {
            scanView.stop();
            // The camera is released off the main thread before the view is detached.
            scanView.releaseCameraInBackground();
            ((ViewGroup) binding.getRoot()).removeView(scanView);
            scanView = null;
        }
    }

    /**
     * /guest/getReserve {code} -> {property, reserva, guests, police_id}, handed to
     * QRScanSuccessActivity; the server's message when it knows no such booking. The reservation
     * list starts a booking's check-in the same way.
     */
    static void lookUp(Activity activity, String code) {
        AppSession session = new AppSession(activity);
        Utilities utilities = Utilities.getInstance(activity);
        if (!Utilities.isNetworkAvailable(activity)) {
            utilities.dialogOK(activity, "", activity.getString(R.string.network_error), activity.getString(R.string.ok), false);
            return;
        }
        final CipherUtil cipher = new CipherUtil();
        JSONObject json = new JSONObject();
        try {
            // On a new object, accumulate stores each key the same way put does.
            json.accumulate("build_number_app", utilities.getAppBuildNumber() + "A");
            json.accumulate("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YourAsyncTask task = new YourAsyncTask(activity, result -> {
            try {
                if (result == null) {
                    utilities.dialogOK(activity, "", activity.getString(R.string.fail_connection_server), activity.getString(R.string.ok), false);
                    return;
                }
                JSONObject js = new JSONObject(result);
                int responseCode = js.getInt("code");
                // Any non-negative code is a success; -500 shows the maintenance dialog, and every
                // other negative code shows the server's message.
                if (responseCode >= 0) {
                    JSONObject data = new JSONObject(cipher.decryptAES(js.getString("data")));
                    Intent intent = new Intent(activity, QRScanSuccessActivity.class);
                    intent.putExtra("propertyJSON", data.getJSONObject("property").toString());
                    // reserva and guests are passed on only when present, so QRScanSuccessActivity
                    // must cope with either extra being absent; property is required and its
                    // absence falls into the generic error.
                    if (data.optJSONObject("reserva") != null)
                        intent.putExtra("reservaJSON", data.getJSONObject("reserva").toString());
                    if (data.optJSONArray("guests") != null)
                        intent.putExtra("guestsJSON", data.getJSONArray("guests").toString());
                    // Defaults to "10" when the response has no police_id.
                    intent.putExtra("police_id", data.optString("police_id", "10"));
                    activity.startActivity(intent);
                    // The calling activity closes once the success screen starts, so going back
                    // from there skips this screen and the reservation list.
                    activity.finish();
                } else if (responseCode == -500) {
                    utilities.showDialogMaintenance(activity, js.getString("message"));
                } else {
                    utilities.dialogOK(activity, activity.getString(R.string.oops), js.getString("message"), activity.getString(R.string.ok), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                utilities.dialogOK(activity, "", activity.getString(R.string.something_is_not_right), activity.getString(R.string.ok), false);
            }
        }, HomeLoggedInActivity.encrypt(cipher, session, json), "", "2");
        task.execute(session.getBaseUrl() + "/guest/getReserve?language=" + session.getAppLanguage());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always shuts the scanner, so on return the user has to tap scan
        // again.
        stopScan();
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open scanner and only leaves the screen when no scanner is
        // showing.
        if (scanView != null)
            stopScan();
        else
            super.onBackPressed();
    }
}
