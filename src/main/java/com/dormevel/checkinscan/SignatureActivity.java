/*
 * Collects a finger-drawn signature and attaches it to a guest row in the local SQLite database.
 * onCreate picks the orientation, puts a SignaturePad into the layout and, on a fresh start with a
 * complete data bundle, opens the traveller form on top. Next accepts only a pad that has a
 * stroke. saveSignature then updates the guest or inserts a new one, and the activity either hands
 * a result back to its caller or asks, through the static nextGuestOrFinish, whether another guest
 * follows.
 */
package com.dormevel.checkinscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dormevel.checkinscan.databinding.ActivitySignature2Binding;
import com.dormevel.checkinscan.dto.CheckinNumberDTO;
import com.dormevel.checkinscan.dto.GuestDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.dormevel.checkinscan.mrz.ScanMrzActivity;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * The guest signs on a pad. The traveller form (WebViewParteViajero, with the "data" bundle) opens
 * first; its "sign here" returns to the pad. Next stores the signature as a base64 PNG on the
 * guest's row ("guest_id"), or on a new row for a guest ScanMrzActivity sends here without data,
 * and returns to ConfirmGuestInfoActivity, or asks for the next guest itself.
 */
public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {
    ActivitySignature2Binding binding;
    AppSession session;
    SignaturePad pad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        // The landlord's sign mode: portrait, or the landscape layout by default.
        UserDTO user = session.isLogin() ? session.getUser() : null;
        // Portrait is chosen only when the logged-in user's flag is exactly "1". Any other value,
        // or no logged-in user, gives landscape.
        setRequestedOrientation(user != null && user.getSignature_mode_portrait().equals("1")
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signature_2);
        pad = new SignaturePad(this);
        // The pad fills linearCanvas, so its size, and with it the size of the saved image,
        // follows that container.
        binding.linearCanvas.addView(pad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.linearBack.setOnClickListener(this);
        binding.linearRetake.setOnClickListener(this);
        binding.linearNext.setOnClickListener(this);
        binding.ivLogoDemo.setVisibility(session.isDemoMode() ? View.VISIBLE : View.GONE);

        Bundle data = getIntent().getBundleExtra("data");
        // A null savedInstanceState keeps the form from opening again when the activity is
        // recreated, for example after rotation. Missing keys default to "", which fails the
        // ten-character test, so the form needs both values present.
        if (savedInstanceState == null && data != null && data.getString("check_in", "").length() >= 10
                && data.getString("dayOfBirth", "").length() >= 10) {
            Intent parte = new Intent(this, WebViewParteViajero.class);
            parte.putExtra("property_id", session.getPropertyID());
            parte.putExtra("data", data);
            startActivity(parte);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.linearRetake:
                pad.clear();
                break;
            case R.id.linearNext:
                // signed turns true only on a move event, so a tap without dragging still counts
                // as unsigned.
                if (!pad.signed) {
                    Utilities.getInstance(this).dialogOK(this, getString(R.string.validation_title), getString(R.string.please_sign), getString(R.string.ok), false);
                    break;
                }
                // The signature is saved before either way out, so the next screen already finds
                // it in the database.
                saveSignature(pad.toBase64());
                // getCallingActivity is non-null only when this screen was started for a result.
                // That caller then continues the flow; otherwise this activity asks about the next
                // guest itself.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    nextGuestOrFinish(this);
                }
                break;
        }
    }

    void saveSignature(String signature) {
        boolean demo = session.isDemoMode();
        SqlHelper sqlHelper = new SqlHelper(this, "db_check_in_scan", null, 5);
        String guestId = getIntent().getStringExtra("guest_id");
        // With no guest_id extra, or an id that has no row, the code falls through to inserting a
        // new guest.
        GuestDTO guest = guestId == null ? null : sqlHelper.getGuest(demo, guestId);
        if (guest != null) {
            guest.setSignature_base_64(signature);
            sqlHelper.updateGuest(guest, demo);
            return;
        }
        // Manual entry sent straight to signing: the guest is stored with what is known.
        guest = new GuestDTO();
        // Minor mode fills the document with type "M" and number "NO ID"; otherwise both stay
        // empty strings.
        boolean menor = getIntent().getBooleanExtra("isMenorMode", false);
        guest.setDoc_type(menor ? "M" : "");
        guest.setDoc_number(menor ? "NO ID" : "");
        guest.setIsManualEntry("1");
        guest.setGuest_app_create_type(getIntent().getStringExtra("guest_app_create_type"));
        guest.setGuest_app_date_insert_end(Utilities.convertToUTC(new Date()));
        CheckinNumberDTO checkin = session.getCheckin();
        // Ties the new row to the session's current check-in number, or "" when there is none.
        guest.setCheckin_number(checkin == null ? "" : checkin.getCheckin_number());
        // "no" marks the row as lacking the scanned document data; only the signature and creation
        // details are known.
        guest.setCompletedData("no");
        guest.setSignature_base_64(signature);
        sqlHelper.insertGuest(guest, demo);
    }

    /**
     * Asks whether another guest follows: yes scans the next one (ScanMrzActivity in mode 1), no
     * ends the check-in (CheckInSuccessActivity). The activity's "police_id" and "nologin" extras
     * go on to the scanner.
     */
    static void nextGuestOrFinish(final Activity activity) {
        // Not cancelable, so the user must answer yes or no and cannot go back to the pad.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.add_another_guest)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    AppSession session = new AppSession(activity);
                    CheckinNumberDTO checkin = session.getCheckin();
                    Intent intent = new Intent(activity, ScanMrzActivity.class);
                    intent.putExtra("mode", 1);
                    intent.putExtra("requestCode", 1002);
                    intent.putExtra("isFirstScan", false);
                    // Counts the guests stored under the current check-in number, including the
                    // one just saved, so the scanner knows how many came before.
                    intent.putExtra("num_guest", new SqlHelper(activity, "db_check_in_scan", null, 5)
                            .getAllGuests(session.isDemoMode(), checkin == null ? "" : checkin.getCheckin_number()).size());
                    intent.putExtra("police_id", activity.getIntent().getStringExtra("police_id"));
                    // nologin is passed on only when it is true here; otherwise the extra is left
                    // off.
                    if (activity.getIntent().getBooleanExtra("nologin", false))
                        intent.putExtra("nologin", true);
                    activity.startActivity(intent);
                    // Finishing here means back from the scanner does not return to this pad.
                    activity.finish();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> {
                    activity.startActivity(new Intent(activity, CheckInSuccessActivity.class));
                    activity.finish();
                })
                .show();
    }

    /**
     * Draws the finger's strokes; toBase64 gives them as a PNG on white.
     */
    static class SignaturePad extends View {
        /**
         * Six-pixel round strokes are used both on screen and in toBase64, so the PNG matches what
         * was drawn.
         */
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        boolean signed;

        SignaturePad(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new subpath without erasing earlier strokes. Other actions,
            // such as ACTION_UP, add nothing but still redraw.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                signed = true;
            }
            invalidate();
            // Returning true claims the gesture, so the view keeps receiving the move events that
            // follow the down.
            return true;
        }

        void clear() {
            path.reset();
            signed = false;
            invalidate();
        }

        String toBase64() {
            // Math.max keeps each side at least 1 because Bitmap.createBitmap rejects zero sizes.
            // Before layout the view measures 0 by 0 and yields a 1 by 1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filling white first replaces the transparent background, so the strokes sit on white
            // in the PNG.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // NO_WRAP gives one line with no newline characters before the string is stored on the
            // guest.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
