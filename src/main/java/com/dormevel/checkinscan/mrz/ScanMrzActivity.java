/*
 * Runs the MRZ camera screen of a guest check-in flow and turns a scanned identity document into
 * the extras for the next screen. onResume builds the Anyline ID scan plugin on the scan view once
 * camera access is granted, and onPause stops the view, releases the camera and clears the field
 * so the next resume builds it again. Each result is shown in the result view, and its first
 * layout pass saves a JPEG of the document. It then checks expiry, the permanent-document marker
 * and the guest's age against the session's check-in date and the property's minor age, opening a
 * retry or expiry dialog on failure. A passing result becomes a Bundle from setIdentification, is
 * checked against the local database for duplicates, and is sent to ConfirmGuestInfoActivity
 * before this activity finishes. The manual and minor buttons skip scanning, and the one Dialog
 * field and the scanInProgress and dialogDismissed flags are shared by the listeners.
 */
package com.dormevel.checkinscan.mrz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import at.bravalia.anyline.core.LicenseException;

import carbon.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dormevel.checkinscan.CheckInScanApp;
import com.dormevel.checkinscan.ConfirmGuestInfoActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.SignatureActivity;
import com.dormevel.checkinscan.dto.PropertyDTO;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.BeepManager;
import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.TextViewBold;
import com.support.checkinscan.utils.TextViewRegular;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.Utilities;

import io.anyline.AnylineSDK;
import io.anyline.camera.CameraController;
import io.anyline.camera.CameraFeatures;
import io.anyline.camera.CameraOpenListener;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.id.ID;
import io.anyline.plugin.id.IdScanViewPlugin;
import io.anyline.plugin.id.MrzConfig;
import io.anyline.plugin.id.MrzIdentification;
import io.anyline.view.BaseScanViewConfig;
import io.anyline.view.ScanView;
import io.anyline.view.ScanViewPluginConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScanMrzActivity extends Activity implements CameraOpenListener, AppConstants {

    private static final String TAG = "ScanMrzActivity";
    /**
     * Shows the recognised identification, and its first layout after a result starts the checks.
     * When the scan gives no image, saveDocument draws this view into the bitmap it saves. It is
     * hidden again when a dialog closes or back is pressed.
     */
    private MrzResultView mrzResultView;
    /**
     * The manual-entry and minor-guest buttons. Each click handler disables its own button, so a
     * double tap starts only one next screen. onResume and the failure branches of proceed enable
     * them again.
     */
    LinearLayout enterGuestDataLayout, minorGuestLayout;
    BeepManager beepManager;
    Handler handler;
    boolean dialogDismissed;
    private ScanView mrzScanView;
    ImageView frontCameraView;
    private IdScanViewPlugin scanViewPlugin;
    LottieAnimationView animationView;
    AppSession session;
    /**
     * Comes from the "mode" extra and defaults to 0. Modes 1 and 3 send manual entry straight to
     * proceedManually. Mode 1 also routes a passing scan to checkAddAnotherGuest and a failed one
     * to the retry dialog, where other modes call proceed.
     */
    int mode = 0;
    /**
     * policeId is passed on as "police_id" by every next-screen intent and by onBackPressed.
     * birthDate is written by setIdentification.
     */
    String policeId, birthDate;
    /**
     * True for the first guest of a check-in. It hides the minor-guest button and makes an
     * under-18 scan fail with popup_first_guest.
     */
    boolean firstScan;
    int numGuest;
    private static final int PERMISSION_REQUEST_CODE = 200;
    int storagePermission, cameraPermission;
    Context context;
    /**
     * proceed compares these with requestCode. The scan and manual branches are taken only when
     * the caller passed one of these two values in the "requestCode" extra.
     */
    final int requestCodeScan = 1002, requestCodeManual = 1003;
    String checkInDate = "", checkOutDate = "";
    /**
     * Filled from the "requestCode" extra. With the default 0 neither code in proceed matches, so
     * every call there takes the final branch.
     */
    int requestCode = 0;
    Dialog dialog = null;
    int scanState = 0;
    /**
     * Age below which a scanned guest is refused, compared by youngPerson with caseAge 1. onCreate
     * replaces it with the property's guest-age setting. A value of 0 turns that check off and
     * shows the minor-guest panel.
     */
    int minorAge = 16;
    /**
     * Only onActivityResult reads this, to show a toast when a child activity started with this
     * code comes back canceled.
     */
    int requestCodeCanceled = 1004;
    /**
     * Guards the layout listener so that only the first layout pass after a result runs the
     * checks. Each result clears it and that first pass sets it.
     */
    boolean scanInProgress;
    /**
     * Kept in a field so that the next result can remove the previous listener before adding its
     * own. Without that, one layout pass would run the checks once for every earlier result.
     */
    View.OnLayoutChangeListener resultLayoutListener;

    /**
     * Order matters: the SDK is initialised and the locale is applied before setContentView, so
     * the layout is inflated with the chosen language's resources. getExtraData runs before the
     * property and mode reads and before any click can reach proceed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);
        try {
            // When the stored session value is empty, the license key comes from a string
            // resource. Otherwise the stored value is Base64-decoded and used as the key. A
            // LicenseException is only logged, so the screen still opens.
            String sausage = session.getSausage();

            if (sausage.equals("")) {
                AnylineSDK.init(getString(R.string.anyline_license_key), this);
            } else {
                String decoded = new String(Base64.decode(sausage, Base64.DEFAULT));
                AnylineSDK.init(decoded, this);
            }
        } catch (LicenseException e) {
            Log.e("no licesnse", "anyline:" + e.getMessage());
        }
        changeAppLanguage(session.getAppLanguage());
        setContentView(R.layout.activity_scan_mrz);

        context = this;
        TextViewBold textInfo = findViewById(R.id.text_info);
        TextViewBold tvStartCheckIn = findViewById(R.id.tvStartCheckIn);
        TextViewBold tvStartCheckInMenor = findViewById(R.id.tvStartCheckInMenor);

        getExtraData();
        scanInProgress = false;
        PropertyDTO propertyDTO = session.getProperty();
        try {
            // Appending "" turns a null setting into the text "null", which parseInt rejects, so
            // minorAge falls back to 16. A missing property gives a NullPointerException and the
            // same fallback. A setting of 14 gives 14.
            minorAge = Integer.parseInt(propertyDTO.getData_collection_guest_age() + "");
        } catch (Exception e) {
            minorAge = 16;
        }
        mode = getIntent().getIntExtra("mode", 0);
        beepManager = new BeepManager(this);
        // Stops the screen from sleeping while the camera waits for a document.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        enterGuestDataLayout = findViewById(R.id.linearEnterGuestData);
        minorGuestLayout = findViewById(R.id.linearEnterGuestDataMenor);
        animationView = findViewById(R.id.animation_view);
        frontCameraView = findViewById(R.id.ivFrontCamera);
        // The front-camera toggle is shown only on tablets. This matches initAnyline, which picks
        // the front lens only when the device is a tablet and the session flag is set.
        if (Utilities.checkIsTablet(this)) {
            frontCameraView.setVisibility(View.VISIBLE);
        } else {
            frontCameraView.setVisibility(View.GONE);
        }
        // Flips the session's front-camera flag and restarts the activity with the same intent, so
        // initAnyline builds the view with the other lens. The button is disabled first, so a
        // second tap cannot restart it twice.
        frontCameraView.setOnClickListener(view -> {
            if (frontCameraView.isEnabled()) {
                frontCameraView.setEnabled(false);
                session.setFrontCamera(!session.isFrontCamera());
                finish();
                startActivity(getIntent());
            }
        });
        // Spanish texts are the default and are replaced for "en", "it", "ca" and "pt". Any other
        // language code keeps the Spanish texts. No animation is set here for "ca" or for other
        // codes.
        textInfo.setText("Coloca el documento en este recuadro");
        tvStartCheckIn.setText("Introducir datos manualmente");
        tvStartCheckInMenor.setText("Ingresar huésped menor sin ID");
        if (session.getAppLanguage().equalsIgnoreCase("en")) {
            animationView.setAnimation("scan_EN.json");
            textInfo.setText("Place the document in this box");
            tvStartCheckIn.setText("Enter guest data manually");
            tvStartCheckInMenor.setText("Enter underage guest without ID");
        } else if (session.getAppLanguage().equalsIgnoreCase("it")) {
            animationView.setAnimation("CIE_Passaporto.json");
            textInfo.setText("Colloca il documento in questo riquadro");
            tvStartCheckIn.setText("Inserire dati manualmente");
            tvStartCheckInMenor.setText("Inserire ospite minore senza documento d'identità (ID)");
        } else if (session.getAppLanguage().equalsIgnoreCase("ca")) {
            textInfo.setText("Col·loca el document en aquest requadre");
            tvStartCheckIn.setText("Introduir hoste manualment");
            tvStartCheckInMenor.setText("Entrada hoste menor sense ID");
        } else if (session.getAppLanguage().equalsIgnoreCase("pt")) {
            animationView.setAnimation("scan_PT.json");
            textInfo.setText("Coloque o documento nesta caixa");
            tvStartCheckIn.setText("Insira os dados manualmente");
            tvStartCheckInMenor.setText("Insira um menor sem identificação");
        }
        animationView.playAnimation();
        // Modes 1 and 3 open manual entry directly. Other modes call proceed with resultCode 1.
        // There, requestCode 1002 or 1003 builds a manual-entry intent. Any other requestCode,
        // with null data, only re-enables the buttons.
        enterGuestDataLayout.setOnClickListener(view -> {
            if (enterGuestDataLayout.isEnabled()) {
                enterGuestDataLayout.setEnabled(false);
                if (mode == 1) {
                    proceedManually(0);
                } else if (mode == 3) {
                    proceedManually(0);
                } else {
                    proceed(requestCode, 1, null);
                }
            }
        });
        // Passes 1 so that proceedManually adds "isMenorMode" to the intent.
        minorGuestLayout.setOnClickListener(view -> {
            if (minorGuestLayout.isEnabled()) {
                minorGuestLayout.setEnabled(false);
                proceedManually(1);
            }
        });
        handler = new Handler();
        // The manual-entry panel appears two seconds after creation.
        handler.postDelayed(() -> findViewById(R.id.relativeEnterGuestData).setVisibility(View.VISIBLE), 2000);
        policeId = getIntent().getStringExtra("police_id");
        firstScan = getIntent().getBooleanExtra("isFirstScan", false);
        // For the first guest the minor button is hidden and numGuest starts at 0. Later guests
        // take the count from the "num_guest" extra.
        if (firstScan) {
            minorGuestLayout.setVisibility(View.INVISIBLE);
            numGuest = 0;
        } else {
            numGuest = getIntent().getIntExtra("num_guest", 0);
        }
        // When minorAge is 0 there is no age limit, so the minor-guest panel is made visible.
        if (minorAge == 0) {
            findViewById(R.id.relativeEnterGuestDataMenor).setVisibility(View.VISIBLE);
        }
        Log.e("RESUMESCAN", mode + policeId + firstScan + numGuest);
    }

    /**
     * Stops scanning and frees the camera off the main thread. The field is then nulled, so the
     * dismiss listeners' start calls hit a caught NullPointerException until onResume rebuilds the
     * view. The beep manager is closed 2.5 s later, which leaves time for a beep started by
     * saveDocument.
     */
    @Override
    protected void onPause() {
        super.onPause();

        scanState = 0;
        if (mrzScanView != null) {
            mrzScanView.stop();
            mrzScanView.releaseCameraInBackground();
        }
        mrzScanView = null;
        handler.postDelayed(() -> {
            beepManager.close();
        }, 2500);
    }

    /**
     * Does nothing unless the application flags itself as in the foreground. When camera access is
     * missing it only asks for it; onRequestPermissionsResult recreates the activity once granted.
     * Closing a dialog still showing here sets dialogDismissed, and that dialog's dismiss listener
     * then hides the result view and calls start again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CheckInScanApp.IS_APP_IN_FOREGROUND) {
            CheckInScanApp.getInstance(context).setCurrentActivity(this.getClass().getName());
            enterGuestDataLayout.setEnabled(true);
            minorGuestLayout.setEnabled(true);
            Log.e("onResume", "onResume");
            if (checkPermissions()) {
                initAnyline();
                mrzScanView.start();
            } else {
                requestPermission();
            }
            if (dialog != null && dialog.isShowing()) {
                dialogDismissed = true;
                dialog.dismiss();
            }
        }
    }

    /**
     * Runs on every resume with permission, so each resume gets a new plugin and result listener.
     * Strict mode is off. The super-scanner flag picks one config file, which feeds both the
     * plugin config and the base view config.
     */
    private void initAnyline() {

            mrzScanView = findViewById(R.id.mrz_view);
            MrzConfig mrzConfig = new MrzConfig();
            mrzConfig.setStrictMode(false);

            String configFileName;
            if (session.getActiveSuperScanner())
                configFileName = "mrz_view_config.json";
            else
                configFileName = "mrz_view_config_low.json";

            Log.e("isActiveSuperScanner", ":" + session.getActiveSuperScanner());
            final ScanViewPluginConfig scanViewPluginConfig = new ScanViewPluginConfig(this.getApplicationContext(), configFileName);
            scanViewPlugin =
                    new IdScanViewPlugin(this.getApplicationContext(),
                            scanViewPluginConfig,
                            mrzConfig);

            BaseScanViewConfig baseScanViewConfig = new BaseScanViewConfig(this.getApplicationContext(), configFileName);

            // The front lens is requested only when both the session flag and the tablet check
            // hold. Otherwise the config file's lens setting is kept.
            if (session.isFrontCamera() && Utilities.checkIsTablet(this)) {
                Log.e("isFrontCamera", "-" + session.isFrontCamera());
                baseScanViewConfig.getScanViewCameraConfig().setDefaultLensFacing(CameraFeatures.LensFacing.FRONT);
            }

            mrzScanView.setScanViewConfig(baseScanViewConfig);
            mrzScanView.setScanViewPlugin(scanViewPlugin);

            mrzResultView = findViewById(R.id.mrz_result);
            mrzScanView.setCameraOpenListener(this);

            // dialogDismissed and scanInProgress are cleared per result. onResume sets
            // dialogDismissed when it closes an open dialog, which suppresses the "already scanned"
            // dialog in checkAddAnotherGuest.
            scanViewPlugin.addScanResultListener(result -> {
                // A null identification means nothing usable was read. Mode 1 then shows the retry
                // dialog. Other modes call proceed with RESULT_CANCELED and null data, which lands
                // in its last branch and only re-enables the buttons.
                Log.e("onResult", "onResult");
                dialogDismissed = false;
                scanInProgress = false;
                MrzIdentification mrzIdentification = (MrzIdentification) result.getResult();
                if (mrzIdentification != null) {
                    // Stopping the view here keeps new results from arriving while this one is
                    // checked. The dialogs' dismiss listeners start it again.
                    mrzScanView.stop();
                    mrzResultView.setIdentification(mrzIdentification);

                    // The result is handled once the result view has laid itself out. That is
                    // needed when saveDocument falls back to drawing this view into a blank
                    // bitmap. The previous result's listener is removed first.
                    mrzResultView.removeOnLayoutChangeListener(resultLayoutListener);
                    resultLayoutListener = (view, i, i1, i2, i3, i4, i5, i6, i7) -> {
                        // The first layout pass after a result does the work. Any later layout
                        // change of the view lands in the else branch below.
                        if (!scanInProgress) {
                            // The current time in milliseconds becomes the image file name and
                            // travels on as "file_name". Each result therefore gets a new file
                            // unless two land in the same millisecond.
                            scanInProgress = true;
                            Calendar calendar = Calendar.getInstance();
                            Log.e("countCheck", calendar.getTimeInMillis() + "-");
                            String fileName = String.valueOf(calendar.getTimeInMillis());
                            saveDocument(result, fileName);

                            // Both branches run the same checks in the same order:
                            // permanent-document marker, then under-18 first guest, then the
                            // property's minor age, then expiry. They differ only on success: mode
                            // 1 goes to checkAddAnotherGuest, others build the Bundle and call
                            // proceed.
                            if (mode == 1) {
                                Log.e("mode", mode + " mode");
                                boolean docHasExpired = false, possiblyPermanent = false, underAge = false, underEighteen = false;

                                // A null expiry or birth date skips the matching checks, so the
                                // guest passes them. Unparsable dates also pass, because the check
                                // methods return false on ParseException.
                                if (getExpiryDate(mrzIdentification) != null) {
                                    docHasExpired = hasDocumentExpired(getExpiryDate(mrzIdentification));
                                    possiblyPermanent = isPossiblyPermanent(getExpiryDate(mrzIdentification));
                                }
                                if (getBirthDate(mrzIdentification) != null) {
                                    underAge = youngPerson(getBirthDate(mrzIdentification), 1);
                                    underEighteen = youngPerson(getBirthDate(mrzIdentification), 2);
                                }
                                // Only the string expiry is overwritten before the dialog opens.
                                // The Yes button of showExpiryDialog then builds the Bundle from
                                // this identification, and No finishes with RESULT_CANCELED.
                                if (possiblyPermanent) {
                                    mrzIdentification.setDateOfExpiry("01/01/9999");
                                    showExpiryDialog(getResources().getString(R.string.may_id_expired), mrzIdentification, fileName);
                                } else if (firstScan && underEighteen) {
                                    showTryAgainDialog(getResources().getString(R.string.popup_first_guest));
                                } else if (underAge && minorAge != 0) {
                                    // The "xyz" placeholder in the message is replaced by the
                                    // limit. With minorAge 14 the message shows 14.
                                    showTryAgainDialog(getResources().getString(R.string.popup_confirm_age).replace("xyz", minorAge + ""));
                                } else {
                                    // Which expiry message appears depends on arrivalBeforeToday:
                                    // id_expired when check-in is today or earlier,
                                    // id_expired_future when it lies ahead.
                                    if (docHasExpired) {
                                        if (arrivalBeforeToday()) {
                                            showTryAgainDialog(getResources().getString(R.string.id_expired));
                                        } else {
                                            showTryAgainDialog(getResources().getString(R.string.id_expired_future));
                                        }
                                    } else {
                                        checkAddAnotherGuest(mrzIdentification, fileName);
                                    }
                                }
                            } else {
                                boolean docHasExpired = false, possiblyPermanent = false, underAge = false, underEighteen = false;
                                if (getExpiryDate(mrzIdentification) != null) {
                                    docHasExpired = hasDocumentExpired(getExpiryDate(mrzIdentification));
                                    possiblyPermanent = isPossiblyPermanent(getExpiryDate(mrzIdentification));
                                }
                                if (getBirthDate(mrzIdentification) != null) {
                                    underAge = youngPerson(getBirthDate(mrzIdentification), 1);
                                    underEighteen = youngPerson(getBirthDate(mrzIdentification), 2);
                                }
                                if (possiblyPermanent) {
                                    mrzIdentification.setDateOfExpiry("01/01/9999");
                                    showExpiryDialog(getResources().getString(R.string.may_id_expired), mrzIdentification, fileName);
                                } else if (firstScan && underEighteen) {
                                    showTryAgainDialog(getResources().getString(R.string.popup_first_guest));
                                } else if (underAge && minorAge != 0) {
                                    showTryAgainDialog(getResources().getString(R.string.popup_confirm_age).replace("xyz", minorAge + ""));
                                } else {
                                    if (docHasExpired) {
                                        if (arrivalBeforeToday()) {
                                            showTryAgainDialog(getResources().getString(R.string.id_expired));
                                        } else {
                                            showTryAgainDialog(getResources().getString(R.string.id_expired_future));
                                        }
                                    } else {
                                        // proceed then checks requestCode. With 1002 or 1003 it
                                        // runs the duplicate check and opens the confirm screen.
                                        // Any other value takes its last branch, which still opens
                                        // the confirm screen when the Bundle is present.
                                        Bundle data = setIdentification(mrzIdentification, fileName);
                                        Intent intent = new Intent();
                                        intent.putExtra("data", data);
                                        int resultCode = RESULT_OK;
                                        proceed(requestCode, resultCode, intent);
                                    }
                                }
                            }
                        } else {
                            // Reached on any later layout change of the result view after the
                            // first pass has set scanInProgress. Mode 1 shows the retry dialog;
                            // other modes call proceed with RESULT_CANCELED.
                            if (mode == 1) {
                                Log.e("CASE: ", "1");
                                showTryAgainDialog(getResources().getString(R.string.id_not_recognized));
                            } else
                                proceed(requestCode, RESULT_CANCELED, null);
                        }
                    };
                    mrzResultView.addOnLayoutChangeListener(resultLayoutListener);
                } else {
                    if (mode == 1) {
                        Log.e("CASE: ", "2");
                        showTryAgainDialog(getResources().getString(R.string.id_not_recognized));
                    } else
                        proceed(requestCode, RESULT_CANCELED, null);
                }
            });

    }

    /**
     * flag 0 means the scan gave no image. The blank bitmap is then filled by laying out and
     * drawing the result view at its layout-param size, and the view is hidden afterwards. Flags 1
     * and 2 save the scan's own image unchanged.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String fileName,int flag) {

        if (flag==0) {
            Canvas canvas = new Canvas(bitmapImage);
            mrzResultView.layout(0, 0, mrzResultView.getLayoutParams().width, mrzResultView.getLayoutParams().height);
            mrzResultView.draw(canvas);
            mrzResultView.setVisibility(View.INVISIBLE);
        }
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory;

        // Both choices are the app's private storage. The files dir is used when external storage
        // is mounted and removable. Otherwise a private "imageDir" directory is used, created on
        // demand.
        if (isSDCardAvailable()) {
            directory = cw.getFilesDir();
            Log.e("isSDCardAvailable", "true");
        } else {
            directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            Log.e("isSDCardAvailable", "false");
        }

        // If the directory is missing and cannot be created, nothing is written and null is
        // returned. saveDocument only logs that value.
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                return null;
            }
        }
        // Target file for the scanned image
        File mypath = new File(directory, fileName + ".jpeg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            if (session.getActiveSuperScanner()) {
                // Utilities.getResizedBitmap is passed a third of the width with the super scanner
                // and half otherwise. A 1200-pixel-wide capture is passed 400 or 600. The result
                // is written as JPEG at quality 75.
                bitmapImage = Utilities.getResizedBitmap(bitmapImage, bitmapImage.getWidth() / 3);
            } else {
                bitmapImage = Utilities.getResizedBitmap(bitmapImage, bitmapImage.getWidth() / 2);
            }
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 75, fos);
            fos.flush();
        } catch (Exception e) {
            Log.e("Scannnn Exception", " " + e);
            e.printStackTrace();
        } finally {
            try {
                // Recycles whichever bitmap the variable holds last: the resized one after a
                // successful resize, the original if resizing threw. Close errors are only logged.
                bitmapImage.recycle();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException | NullPointerException e) {
                Log.e("Scannnn final Exception", " " + e);
                e.printStackTrace();
            }
        }
        // Returns the directory path, not the file path. The file itself is fileName plus ".jpeg"
        // inside it.
        return directory.getAbsolutePath();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CANCELED for requestCodeCanceled gets a reaction, a toast. Every other
        // child result is ignored here.
        if (requestCode == requestCodeCanceled && resultCode == RESULT_CANCELED) {
            Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // While a result is showing, back hides it and restarts the scanner instead of leaving.
        // Otherwise the caller gets RESULT_CANCELED with "wasBackPressed" and the same police id.
        if (mrzResultView != null && mrzResultView.getVisibility() == View.VISIBLE) {
            mrzResultView.setVisibility(View.INVISIBLE);
            mrzScanView.start();
        } else {
            Intent intent = new Intent();
            intent.putExtra("wasBackPressed", true);
            intent.putExtra("police_id", policeId);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }

    @Override
    public void onCameraError(Exception e) {
        // Camera errors are logged; the screen stays open for manual entry or back.
        Log.e(TAG, "Camera error", e);
    }

    @Override
    public void onCameraOpened(CameraController cameraController, int width, int height) {
        // Camera details are logged only when config, focus mode and features are all present.
        // Autofocus is triggered on every open.
        if (cameraController.getCameraConfig() != null && cameraController.getCameraConfig().getFocusMode() != null) {
            if (cameraController.getCameraFeatures() != null) {
                Log.e("Focus_mode", "" + cameraController.getCameraConfig().getFocusMode().toString());
                Log.e("Lens_facing", "" + cameraController.getCameraConfig().getLensFacing().name());
                Log.e("Camera_features", cameraController.getCameraFeatures().toString());
            }
        }

        cameraController.callAutoFocus();
        Log.e(TAG, "Camera_opened_successfully.Frame_resolution " + width + " x " + height);
    }

    /**
     * Counts whole years. One year is taken off while this year's birthday is still ahead. Same
     * month with birth day 20 and today 10 gives days -10, so a year difference of 16 becomes 15.
     */
    private static int calcularEdad(Calendar fechaNac) {
        Calendar hoy = Calendar.getInstance();
        int edad = hoy.get(Calendar.YEAR) - fechaNac.get(Calendar.YEAR);
        int diferenciaMeses = hoy.get(Calendar.MONTH) - fechaNac.get(Calendar.MONTH);
        int diferenciaDias = hoy.get(Calendar.DATE) - fechaNac.get(Calendar.DATE);
        if (diferenciaMeses < 0 || (diferenciaMeses == 0 && diferenciaDias < 0)) {
            edad = edad - 1;
        }
        return edad;
    }

    /**
     * The reference date is now while the check-in date is still ahead, and the check-in date once
     * it has passed. The document counts as expired only if that reference is after its expiry. A
     * parse failure returns false.
     */
    public boolean hasDocumentExpired(String fechaCaduca) {
        try {
            Date nativeDate = new Date();
            Date compareTo = AppConstants.DD_MM_YYYY.parse(session.getCheckInDate());
            Date parse = AppConstants.DD_MM_YYYY.parse(fechaCaduca);
            Log.e("Test compareTo " + compareTo, ": " + (nativeDate.compareTo(compareTo) <= 0));
            Log.e("Test nativeDate" + nativeDate, ": " + (nativeDate.before(compareTo)));

            int hasExpired;
            // The parsed check-in is midnight, so a check-in of today is already behind "now" and
            // the check-in date itself is used. An expiry of that same day then compares equal (0)
            // and does not count as expired.
            if (nativeDate.compareTo(compareTo) <= 0) {
                hasExpired = nativeDate.compareTo(parse);
            } else if (compareTo != null) {
                hasExpired = compareTo.compareTo(parse);
            } else {
                hasExpired = 0;
            }

            if (hasExpired > 0)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    // An expiry year ending in "99" is treated as a possibly permanent document
    public boolean isPossiblyPermanent(String expiryDate) {
        // Takes the last two digits of the parsed year, which assumes a four-digit year. A year
        // ending 99 returns true and one ending 29 returns false. Unparsable text returns false.
        try {
            Calendar cal = Calendar.getInstance();
            Date date = AppConstants.DD_MM_YYYY.parse(expiryDate);
            if (date != null) {
                cal.setTime(date);
                Log.e("Year", "" + Integer.toString(cal.get(Calendar.YEAR)).substring(2, 4));
                return Integer.toString(cal.get(Calendar.YEAR)).substring(2, 4).equals("99");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * caseAge 1 compares the age with minorAge and any other value with 18. Unparsable or
     * null-parsed dates return false, so a bad date never blocks a guest.
     */
    public boolean youngPerson(String birthDate1, int caseAge) {
        try {
            Calendar cal = Calendar.getInstance();
            Date date = AppConstants.DD_MM_YYYY.parse(birthDate1);
            if (date != null) {
                cal.setTime(date);
                if (caseAge == 1) {
                    return calcularEdad(cal) < minorAge;
                } else {
                    return calcularEdad(cal) < 18;
                }
            }
        } catch (ParseException e) {
            Log.e("Salida", e.toString() + "-");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The dialog can be cancelled. Try again closes it and restarts the activity with the same
     * intent. Any dismissal, including the one in onResume, hides the result view and restarts the
     * scanner. The caught NullPointerException covers the scan view nulled by onPause.
     */
    public void showTryAgainDialog(String text) {
        // One Dialog field, shared by showTryAgainDialog and showExpiryDialog. A new dialog is
        // built unless the current one is still showing, which is then shown as it is.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(ScanMrzActivity.this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog2);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            if (window != null) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(colorDrawable);
            }

            LinearLayout linearLayout_tryAgain = dialog.findViewById(R.id.linearTryAgain);
            TextViewRegular tvMessage = dialog.findViewById(R.id.tvMessage);

            tvMessage.setText(text);

            linearLayout_tryAgain.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
                startActivity(getIntent());
            });
            dialog.setOnDismissListener(dialog -> {
                try {
                    mrzResultView.setVisibility(View.INVISIBLE);
                    mrzScanView.start();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            });
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so the guest must choose. Yes builds
     * the Bundle and calls proceed, which may start the next screen and finish; then the dialog is
     * dismissed. No finishes with RESULT_CANCELED.
     */
    public void showExpiryDialog(String text, MrzIdentification mrzIdentification, String fileName) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new Dialog(ScanMrzActivity.this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_check_in);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            if (window != null) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(colorDrawable);
            }

            LinearLayout linearYes = dialog.findViewById(R.id.linearYes);
            LinearLayout linearNo = dialog.findViewById(R.id.linearNo);
            TextViewSemiBold tvYes = dialog.findViewById(R.id.linearYesText);
            TextViewSemiBold tvNo = dialog.findViewById(R.id.linearNoText);
            ImageView ivClose = dialog.findViewById(R.id.ivClose);
            TextViewRegular tvMessage = dialog.findViewById(R.id.tvMessage);

            tvMessage.setText(text);
            tvYes.setText(getResources().getString(R.string.permanent));
            tvNo.setText(getResources().getString(R.string.expired));
            ivClose.setVisibility(View.GONE);

            // Locks the screen to its current orientation while the dialog is up, so rotation
            // cannot recreate the activity under it. An undefined orientation is treated as
            // landscape.
            setRequestedOrientation(getResources().getConfiguration().orientation);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            linearYes.setOnClickListener(v -> {
                Bundle data = setIdentification(mrzIdentification, fileName);
                Intent intent = new Intent();
                intent.putExtra("data", data);
                int resultCode = RESULT_OK;
                proceed(requestCode, resultCode, intent);
                dialog.dismiss();
            });

            linearNo.setOnClickListener(view -> {
                dialog.dismiss();
                setResult(RESULT_CANCELED);
                finish();
            });

            dialog.setOnDismissListener(dialog -> {
                try {
                    mrzResultView.setVisibility(View.INVISIBLE);
                    mrzScanView.start();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            });

            dialog.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Reads the caller's request code and police id and copies the stay dates from the session.
     * proceed later forwards them and writes them back to the session.
     */
    public void getExtraData() {
        try {
            requestCode = getIntent().getIntExtra("requestCode", 0);
            policeId = getIntent().getStringExtra("police_id");
            checkInDate = session.getCheckInDate();
            checkOutDate = session.getCheckOutDate();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths. RESULT_OK with code 1002 or 1003 forwards a scanned Bundle after a duplicate
     * check. resultCode 1 with either code opens manual entry. Anything else, such as requestCode
     * 0 from a missing extra, runs the duplicate check again but always targets the confirm
     * screen. The first path needs a non-null data intent.
     */
    public void proceed(int requestCode, int resultCode, Intent data) {
        Log.e("requestCode :" + requestCode, " resultCode: " + resultCode);
        if ((requestCode == requestCodeScan || requestCode == requestCodeManual) && resultCode == RESULT_OK) {
            Bundle resultData = data.getBundleExtra("data");
            if (resultData != null) {
                SqlHelper dbHelper = new SqlHelper(ScanMrzActivity.this, "db_check_in_scan", null, 5);
                boolean alreadyScanned = false;
                String docNumber = resultData.getString("doc_number", "");
                try {
                    // The duplicate check is scoped to the current check-in number through
                    // checkId3. If the session has no check-in, the NullPointerException falls
                    // back to checkId2 without it. Any other RuntimeException is only printed and
                    // leaves alreadyScanned false, so the guest continues.
                    try {
                        String checkInNumber = session.getCheckin().getCheckin_number();
                        alreadyScanned = dbHelper.checkId3(docNumber, session.isDemoMode(),checkInNumber);
                    } catch (NullPointerException e) {
                        alreadyScanned = dbHelper.checkId2(docNumber,session.isDemoMode());
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (!alreadyScanned) {
                    Intent intent;
                    // Logged-in staff always get the confirm screen. Guest users get the intent
                    // from getIntentForGuestUser(false), which may carry preview and signature
                    // extras.
                    if (session.isLogin()) {
                        intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                        if (session.getProperty() != null) {
                            if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                                Log.e("skipIssueDate", "true");
                                intent.putExtra("skipIssueDate", true);
                            }
                        }
                    } else {
                        intent = getIntentForGuestUser(false);
                        if (session.getProperty() != null) {
                            if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                                Log.e("skipIssueDate", "true");
                                intent.putExtra("skipIssueDate", true);
                            }
                        }
                    }
                    intent.putExtra("police_id", policeId);
                    intent.putExtra("data", resultData);
                    intent.putExtra("check_in", checkInDate);
                    intent.putExtra("check_out", checkOutDate);
                    intent.putExtra("isManualMode", false);
                    intent.putExtra("guest_app_create_type", "automatic");
                    intent.putExtra("isPreviewMode", true);
                    // The stay dates are written back to the session before leaving, so later
                    // screens read the same dates this screen received.
                    session.setCheckInDate(checkInDate + "");
                    session.setCheckOutDate(checkOutDate + "");
                    if (getIntent().getBooleanExtra("nologin", false)) {
                        intent.putExtra("nologin", true);
                    }
                    ScanMrzActivity.this.startActivity(intent);
                    finish();
                } else {
                    // A duplicate shows the retry dialog and re-enables both buttons, so manual
                    // entry stays possible.
                    showTryAgainDialog(getResources().getString(R.string.already_scanned));
                    enterGuestDataLayout.setEnabled(true);
                    minorGuestLayout.setEnabled(true);
                }
            } else {
                Log.e("CASE: ", "3");
                showTryAgainDialog(getResources().getString(R.string.id_not_recognized));
                enterGuestDataLayout.setEnabled(true);
                minorGuestLayout.setEnabled(true);
            }
        } else if ((requestCode == requestCodeScan || requestCode == requestCodeManual) && resultCode == 1) {
            Intent intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
            intent.putExtra("check_in", checkInDate);
            intent.putExtra("check_out", checkOutDate);
            intent.putExtra("isManualMode", true);
            intent.putExtra("guest_app_create_type", "manual");
            intent.putExtra("police_id", policeId);

            if (session.isLogin()) {
                if (session.getProperty() != null) {
                    if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                        Log.e("skipIssueDate", "true");
                        intent.putExtra("skipIssueDate", true);
                    }
                }
            } else {
                if (session.getProperty() != null) {
                    if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                        Log.e("skipIssueDate", "true");
                        intent.putExtra("skipIssueDate", true);
                    }
                }
                intent = getIntentForGuestUser(true);
                intent.putExtra("check_in", checkInDate);
                intent.putExtra("check_out", checkOutDate);
                intent.putExtra("isManualMode", true);
                intent.putExtra("guest_app_create_type", "manual");
                intent.putExtra("police_id", policeId);
            }

            session.setCheckInDate(checkInDate + "");
            session.setCheckOutDate(checkOutDate + "");
            if (getIntent().getBooleanExtra("nologin", false)) {
                intent.putExtra("nologin", true);
            }
            ScanMrzActivity.this.startActivity(intent);
            finish();
        } else {
            Log.e("onActivityResult", "No_match");
            if (data != null) {
                Bundle resultData = data.getBundleExtra("data");
                if (resultData != null) {
                    SqlHelper dbHelper = new SqlHelper(ScanMrzActivity.this, "db_check_in_scan", null, 5);
                    boolean alreadyScanned = false;
                    String docNumber = resultData.getString("doc_number", "");
                    try {
                        try {
                            String checkInNumber = session.getCheckin().getCheckin_number();
                            alreadyScanned = dbHelper.checkId3(docNumber, session.isDemoMode(),checkInNumber);
                        } catch (NullPointerException e) {
                            alreadyScanned = dbHelper.checkId2(docNumber,session.isDemoMode());
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }

                    if (!alreadyScanned) {
                        Intent intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                        if (session.getProperty() != null) {
                            if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                                Log.e("skipIssueDate", "true");
                                intent.putExtra("skipIssueDate", true);
                            }
                        }
                        intent.putExtra("police_id", policeId);
                        intent.putExtra("data", resultData);
                        intent.putExtra("check_in", checkInDate);
                        intent.putExtra("check_out", checkOutDate);
                        intent.putExtra("isManualMode", false);
                        intent.putExtra("guest_app_create_type", "automatic");
                        intent.putExtra("isPreviewMode", true);
                        session.setCheckInDate(checkInDate + "");
                        session.setCheckOutDate(checkOutDate + "");
                        if (getIntent().getBooleanExtra("nologin", false)) {
                            intent.putExtra("nologin", true);
                        }
                        ScanMrzActivity.this.startActivity(intent);
                        finish();
                    } else {
                        showTryAgainDialog(getResources().getString(R.string.already_scanned));
                        enterGuestDataLayout.setEnabled(true);
                        minorGuestLayout.setEnabled(true);
                    }
                } else if (data.getBooleanExtra("wasBackPressed", false)) {
                    enterGuestDataLayout.setEnabled(true);
                    minorGuestLayout.setEnabled(true);
                } else {
                    Log.e("CASE: ", "4");
                    showTryAgainDialog(getResources().getString(R.string.id_not_recognized));
                    enterGuestDataLayout.setEnabled(true);
                    minorGuestLayout.setEnabled(true);
                }
            } else {
                enterGuestDataLayout.setEnabled(true);
                minorGuestLayout.setEnabled(true);
            }
        }
    }

    /**
     * Every branch targets ConfirmGuestInfoActivity and differs only in extras. The session's
     * single-signature flag is checked first, then the property's only-first-signature setting,
     * then the issue-date setting. "isPreviewMode" is added only for a non-manual scan when the
     * issue date is skipped. A null property gives a bare intent.
     */
    public Intent getIntentForGuestUser(boolean isManualMode) {
        PropertyDTO property = session.getProperty();
        Intent intent;
        if (property != null) {
            if (session.isSingleSignatureRequired()) {
                intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                if (property.getDo_not_collect_issue_date().equals("1")) {
                    intent.putExtra("skipIssueDate", true);
                }
            } else if (property.getIs_only_collect_first_signature().equals("1")) {
                intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                if (property.getDo_not_collect_issue_date().equals("1")) {
                    intent.putExtra("skipIssueDate", true);
                }
                intent.putExtra("isSingleSignatureRequired", true);
            } else {
                if (property.getDo_not_collect_issue_date().equals("1")) {
                    if (isManualMode) {
                        intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                        intent.putExtra("skipIssueDate", true);
                    } else {
                        intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                        intent.putExtra("isPreviewMode", true);
                        intent.putExtra("skipIssueDate", true);
                    }
                } else {
                    intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                }
            }

        } else {
            intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
        }
        return intent;
    }

    /**
     * age 1 marks a minor without ID. For a guest user it targets SignatureActivity only when the
     * property is present, neither signature setting applies and the issue date is not collected;
     * every other case opens the confirm screen. Unlike proceed, the stay dates come straight from
     * the session.
     */
    public void proceedManually(int age) {
        Intent intent;
        PropertyDTO property = session.getProperty();

        if (session.isLogin()) {
            if (property != null) {
                if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                    intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                    intent.putExtra("skipIssueDate", true);
                } else {
                    intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                }
            } else {
                intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
            }
        } else {
            if (property != null) {
                if (session.isSingleSignatureRequired()) {
                    intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                    if (property.getDo_not_collect_issue_date().equals("1")) {
                        intent.putExtra("skipIssueDate", true);
                    }
                } else if (property.getIs_only_collect_first_signature().equals("1")) {
                    intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                    if (property.getDo_not_collect_issue_date().equals("1")) {
                        intent.putExtra("skipIssueDate", true);
                    }
                    intent.putExtra("isSingleSignatureRequired", true);
                } else {
                    if (property.getDo_not_collect_issue_date().equals("1")) {
                        intent = new Intent(ScanMrzActivity.this, SignatureActivity.class);
                    } else {
                        intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
                    }
                }

            } else {
                intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
            }
        }

        if (age == 1) {
            intent.putExtra("isMenorMode", true);
        }
        intent.putExtra("police_id", policeId);
        intent.putExtra("check_in", session.getCheckInDate());
        intent.putExtra("check_out", session.getCheckOutDate());
        intent.putExtra("isManualMode", true);
        intent.putExtra("guest_app_create_type", "manual");
        if (getIntent().getBooleanExtra("nologin", false)) {
            intent.putExtra("nologin", true);
        }
        ScanMrzActivity.this.startActivity(intent);
        finish();
    }

    /**
     * Asks for camera and storage write together. A denial changes nothing here, and the next
     * onResume asks again because checkPermissions is still false.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Once access is granted, the activity is recreated so onResume starts the scanner.
            if (grantResults.length > 0 && checkPermissions()) {
                recreate();
            }
        }
    }

    /**
     * Both camera and storage must be granted before the scan view is started. From API 33 the
     * system grants no storage write, so only camera counts; below API 23 both are granted at install.
     */
    public boolean checkPermissions() {
        // The results are also kept in the two permission fields. Any exception falls through to
        // the last return, which gives false on API 23 and later.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Prefers the scan's cutout image (flag 1), then its full frame (flag 2). Otherwise it makes a
     * blank bitmap at the result view's current size for saveToInternalStorage to draw into (flag
     * 0). That view must already have a non-zero size, or createBitmap throws. The beep plays even
     * when saving returned null.
     */
    public void saveDocument(ScanResult<ID> scanResult, String fileName) {
        int flag=0;
        Bitmap bmp;

        if (scanResult.getCutoutImage() != null) {
            bmp = scanResult.getCutoutImage().getBitmap();
            flag=1;
        }
        else if(scanResult.getFullImage() != null){
            bmp=scanResult.getFullImage().getBitmap();
            flag=2;
        }
        else
        {
            bmp = Bitmap.createBitmap(mrzResultView.getWidth(), mrzResultView.getHeight(), Bitmap.Config.ARGB_4444);
        }


        String savedPath = saveToInternalStorage(bmp, fileName,flag);
        beepManager.playBeepSoundAndVibrate();
        Log.v("Scann Path ", " " + savedPath);
    }

    /**
     * Builds the Bundle that ConfirmGuestInfoActivity receives. Its "doc_number" is the key the
     * duplicate checks look up. It also sets the birthDate field.
     */
    public Bundle setIdentification(MrzIdentification mrzIdentification, String fileName) {
        String documentType = mrzIdentification.getDocumentType();
        String nationalityCountry = mrzIdentification.getNationalityCountryCode();
        String documentNumber = mrzIdentification.getDocumentNumber();
        String surname = mrzIdentification.getSurname();
        String givenName = mrzIdentification.getGivenNames();
        String day_of_birth, issueDate = "";

        // MRZ dates carry two-digit years, so a parsed birth date can land in the future. Such a
        // date is moved back 100 years: a birth date 40 years ahead becomes the same day 60 years
        // ago. The issue date gets the same treatment. Without a parsed Date, the raw string is
        // used as it is.
        if (mrzIdentification.getDateOfBirthObject() != null) {
            Date todayDate = Calendar.getInstance().getTime();
            if (todayDate.before(mrzIdentification.getDateOfBirthObject())) {
                Date modifiedDate;
                Calendar c = Calendar.getInstance();
                c.setTime(mrzIdentification.getDateOfBirthObject());
                c.add(Calendar.YEAR, -100);
                modifiedDate = c.getTime();
                day_of_birth = AppConstants.DD_MM_YYYY.format(modifiedDate);
            } else {
                day_of_birth = AppConstants.DD_MM_YYYY.format(mrzIdentification.getDateOfBirthObject());
            }
        } else {
            day_of_birth = mrzIdentification.getDateOfBirth();
        }

        if (mrzIdentification.getVizDateOfIssueObject() != null) {
            Date todayDate = Calendar.getInstance().getTime();
            if (todayDate.before(mrzIdentification.getVizDateOfIssueObject())) {
                Date modifiedDate;
                Calendar c = Calendar.getInstance();
                c.setTime(mrzIdentification.getVizDateOfIssueObject());
                c.add(Calendar.YEAR, -100);
                modifiedDate = c.getTime();
                issueDate = AppConstants.DD_MM_YYYY.format(modifiedDate);
            } else {
                issueDate = AppConstants.DD_MM_YYYY.format(mrzIdentification.getVizDateOfIssueObject());
            }
        } else {
            issueDate = mrzIdentification.getVizDateOfIssue();
        }
        birthDate = day_of_birth;
        String expiration_date = getExpiryDate(mrzIdentification);

        String gender = mrzIdentification.getSex();
        String mrzString = mrzIdentification.getMrzString().replace("\\n", "\n");

        Bundle bundle = new Bundle();

        // For the listed document types from ESP, the document number and the personal number
        // trade places. The identification's personal number is overwritten with the original
        // document number, so "PersonalNumber" carries that. The ID case tests nationality, where
        // the others test the issuing country.
        if ((mrzIdentification.getDocumentType().equalsIgnoreCase("IR") && mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP")) ||
                (mrzIdentification.getDocumentType().equalsIgnoreCase("IX") && mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP")) ||
                (mrzIdentification.getDocumentType().equalsIgnoreCase("ID") && mrzIdentification.getNationalityCountryCode().equalsIgnoreCase("ESP")) ||
                (mrzIdentification.getDocumentType().equalsIgnoreCase("IM") && mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP"))) {
            String temp = documentNumber;
            documentNumber = mrzIdentification.getPersonalNumber() + "";
            mrzIdentification.setPersonalNumber(temp);
        }

        // IR, IX and IM become N when issued by ESP and X otherwise. A type not issued by ESP and
        // without a P becomes I. An ID issued elsewhere becomes I, a P type stays P, and an ID
        // issued by ESP keeps ID. A null or blank type is passed on unchanged.
        if (!Utilities.isStringNullOrBlank(documentType)) {
            if (documentType.equals("IR") || documentType.equals("IX") || documentType.equals("IM")) {
                if (mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP")) {
                    documentType = "N";
                } else {
                    documentType = "X";
                }
            } else if (!mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP") && !documentType.toUpperCase().contains("P")) {
                documentType = "I";
            }
        }

        bundle.putString("doc_number", documentNumber);
        bundle.putString("doc_type", documentType);
        bundle.putString("country_code", nationalityCountry);
        bundle.putString("issuing_country", mrzIdentification.getIssuingCountryCode());
        bundle.putString("file_name", fileName);

        try {
            // Splits at the last space. "DE LA CRUZ" gives sur_names "DE LA" and sur_name_2 "CRUZ".
            // A one-word surname goes under "sur_names" alone.
            if (surname.contains(" ")) {
                int pos = surname.lastIndexOf(" ");
                String surname2 = surname.substring(pos + 1);
                String surname1 = surname.substring(0, pos);
                bundle.putString("sur_names", surname1 + "");
                bundle.putString("sur_name_2", surname2 + "");
            } else {
                bundle.putString("sur_names", surname);
            }
        } catch (Exception e) {
            bundle.putString("sur_names", surname);
        }


        // "issueDate" is added only when the visual-zone issue string is non-blank. With only a
        // parsed Date and a blank string, the extra is left out.
        if (!Utilities.isStringNullOrBlank(mrzIdentification.getVizDateOfIssue())) {
            bundle.putString("issueDate", issueDate);
        }
        bundle.putString("given_name", givenName);
        bundle.putString("dayOfBirth", day_of_birth);
        bundle.putString("expirationDate", expiration_date);
        bundle.putString("gender", gender);
        // Each two-character sequence of a backslash and n becomes a real line break. The personal
        // number is appended to "", so a null one travels as the text "null".
        bundle.putString("mrzString", mrzString);
        bundle.putString("PersonalNumber", mrzIdentification.getPersonalNumber() + "");
        bundle.putString("CheckDigitNumber", mrzIdentification.getCheckDigitDocumentNumber());
        bundle.putString("CheckDigitPersonalNum", mrzIdentification.getCheckDigitPersonalNumber());
        bundle.putString("CheckDigitFinal", mrzIdentification.getCheckDigitFinal());
        bundle.putString("CheckDigitDayOfBirth", mrzIdentification.getCheckDigitDateOfBirth());
        bundle.putString("CheckDigitExpirationDt", mrzIdentification.getCheckDigitDateOfExpiry());
        return bundle;
    }

    /**
     * Compares now against the check-in date at midnight. A check-in of today or earlier gives
     * true, a future one gives false, and an unparsable one gives false.
     */
    public boolean arrivalBeforeToday() {
        try {
            Date nativeDate = new Date();
            Date compareTo = AppConstants.DD_MM_YYYY.parse(session.getCheckInDate());
            if (nativeDate.compareTo(compareTo) > 0)
                return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Prefers the parsed expiry Date, formatted with the same DD_MM_YYYY formatter that
     * hasDocumentExpired and isPossiblyPermanent parse with. It falls back to the raw string and
     * returns null when both are missing; callers then skip the expiry checks.
     */
    public String getExpiryDate(MrzIdentification mrzIdentification) {
        if (mrzIdentification.getDateOfExpiryObject() != null) {
            return AppConstants.DD_MM_YYYY.format(mrzIdentification.getDateOfExpiryObject());
        } else if (mrzIdentification.getDateOfExpiry() != null) {
            return mrzIdentification.getDateOfExpiry();
        }
        return null;
    }

    /**
     * Same preference as getExpiryDate, but may return the raw string or null. Callers check for
     * null before the age checks.
     */
    public String getBirthDate(MrzIdentification mrzIdentification) {
        if (mrzIdentification.getDateOfBirthObject() != null) {
            return AppConstants.DD_MM_YYYY.format(mrzIdentification.getDateOfBirthObject());
        } else {
            return mrzIdentification.getDateOfBirth();
        }
    }

    /**
     * Sets the process-wide default locale and the resources' configuration, stores the language
     * in the session, then calls onConfigurationChanged directly. onCreate runs this before
     * setContentView.
     */
    public void changeAppLanguage(String language) {
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();  // Get device screen metrics
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);

        session.setAppLanguage(language);
        res.updateConfiguration(conf, dm);
        onConfigurationChanged(conf);
    }

    /**
     * True only when external storage is both mounted and removable. A mounted built-in storage
     * that is not removable gives false.
     */
    public boolean isSDCardAvailable() {
        boolean flag = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            flag = true;
        }
        return Environment.isExternalStorageRemovable() && flag;
    }

    /**
     * Mode 1's duplicate check. For the same Spanish document types as setIdentification it looks
     * up the personal number, so the key matches the "doc_number" that setIdentification produces.
     * Unlike proceed, a duplicate here leaves the buttons as they are.
     */
    public void checkAddAnotherGuest(MrzIdentification mrzIdentification, String fileName) {
        boolean alreadyScanned = false;
        String docNumber = mrzIdentification.getDocumentNumber();
        if ((mrzIdentification.getDocumentType().equalsIgnoreCase("IR") && mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP")) ||
                (mrzIdentification.getDocumentType().equalsIgnoreCase("IX") && mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP")) ||
                (mrzIdentification.getDocumentType().equalsIgnoreCase("ID") && mrzIdentification.getNationalityCountryCode().equalsIgnoreCase("ESP")) ||
                (mrzIdentification.getDocumentType().equalsIgnoreCase("IM") && mrzIdentification.getIssuingCountryCode().equalsIgnoreCase("ESP"))) {

            docNumber = mrzIdentification.getPersonalNumber() + "";
        }

        SqlHelper dbHelper = new SqlHelper(this, "db_check_in_scan", null, 5);

        try {
            try {
                String checkInNumber = session.getCheckin().getCheckin_number();
                alreadyScanned = dbHelper.checkId3(docNumber, session.isDemoMode(), checkInNumber);
            } catch (NullPointerException e) {
                alreadyScanned = dbHelper.checkId2(docNumber, session.isDemoMode());
            }
        } catch (RuntimeException e) {
            Log.v("Exception ", " " + e);
            e.printStackTrace();
        }
        if (!alreadyScanned) {

            // The target is always the confirm screen. For logged-in staff, skipIssueDate may be
            // put more than once, and the only-first-signature setting adds
            // "isSingleSignatureRequired". Guest users get the same extras only when a property is
            // present.
            Intent intent = new Intent(ScanMrzActivity.this, ConfirmGuestInfoActivity.class);
            if (session.isLogin()) {
                if (session.getProperty() != null) {
                    if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                        Log.e("skipIssueDate1", "true");
                        intent.putExtra("skipIssueDate", true);
                    }
                }
                if (session.isSingleSignatureRequired()) {
                    if (session.getProperty() != null) {
                        if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                            Log.e("skipIssueDate2", "true");
                            intent.putExtra("skipIssueDate", true);
                        }
                    }
                } else if (session.getProperty() != null && session.getProperty().getIs_only_collect_first_signature().equals("1")) {

                    if (session.getProperty() != null) {
                        if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                            Log.e("skipIssueDate3", "true");
                            intent.putExtra("skipIssueDate", true);
                        }
                    }
                    intent.putExtra("isSingleSignatureRequired", true);
                }
            } else {
                PropertyDTO property = session.getProperty();
                if (property != null) {
                    if (session.isSingleSignatureRequired()) {
                        if (property.getDo_not_collect_issue_date().equals("1")) {
                            intent.putExtra("skipIssueDate", true);
                        }
                    } else if (property.getIs_only_collect_first_signature().equals("1")) {
                        if (session.getProperty() != null) {
                            if (session.getProperty().getDo_not_collect_issue_date().equals("1")) {
                                intent.putExtra("skipIssueDate", true);
                            }
                        }
                        intent.putExtra("isSingleSignatureRequired", true);
                    }
                }
            }

            intent.putExtra("police_id", policeId);
            intent.putExtra("data", setIdentification(mrzIdentification, fileName));
            intent.putExtra("check_in", session.getCheckInDate());
            intent.putExtra("check_out", session.getCheckOutDate());
            intent.putExtra("isManualMode", false);
            intent.putExtra("guest_app_create_type", "automatic");
            intent.putExtra("isPreviewMode", true);

            if (getIntent().getBooleanExtra("nologin", false)) {
                intent.putExtra("nologin", true);
            }
            startActivity(intent);
            finish();
        } else {
            Log.e("CASE: ", "3");
            if (!dialogDismissed)
                showTryAgainDialog(getResources().getString(R.string.already_scanned));
        }
    }
}
