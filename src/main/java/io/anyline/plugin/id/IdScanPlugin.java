/*
 * Runs ID scanning and turns the scanner's raw output into ScanResult objects carrying an ID. The
 * config decides the scan mode and command file. start converts the config's settings into scanner
 * start and header variables before handing over to the base start. Each raw result is kept in a
 * field until delivery. With face detection on, delivery waits for the face detector's success or
 * failure callback; otherwise it happens at once. In every case deliverResult builds the ID for
 * the current mode and notifies the result listener.
 */
package io.anyline.plugin.id;

import android.content.Context;

import androidx.annotation.Nullable;

import io.anyline.camera.FaceDetector;
import io.anyline.models.AnylineImage;
import io.anyline.models.AnylineRawResult;
import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.ScanResult;
import io.anyline.products.Product;

import java.util.Map;

import org.json.JSONObject;

public class IdScanPlugin extends AbstractScanPlugin<ScanResult<ID<?>>> implements FaceDetector.FaceDetectionResultHandler {

    private FaceDetector          faceDetector;

    private IdConfig              idConfig;

    private Object                rawResult;

    private ScanResult            scanResult;

    protected enum ScanMode {
        MRZ,
        AUTO,
        JAPANESE_LANDING_PERMISSION
    }

    /**
     * Stays MRZ unless setIdConfig matches one of the three known config classes.
     */
    private ScanMode scanMode = ScanMode.MRZ;

    public IdScanPlugin(Context context, String licenseKey, IdConfig<?,?> idConfig) {
        // The base starts on the mrz_scanning command, which setIdConfig then replaces for other
        // config types.
        super(context, licenseKey, "anyline/module_id/anyline_assets.json", "mrz_scanning");
        this.setIdConfig(idConfig);
        // reporting not supported.
        super.setReportingEnabled(false);
    }

    @Override
    public Product getProduct() {

        switch (scanMode) {
            case MRZ:
                return Product.MRZ;
            case AUTO:
                return Product.UNIVERSAL_ID;
            case JAPANESE_LANDING_PERMISSION:
                return Product.JAPANESE_LANDING_PERMISSION;
            default:
                throw new RuntimeException("Scanmode " + scanMode + " not found!");
        }
    }

    private void deliverResult(@Nullable AnylineImage bestFace) {

        // Reads the text the raw result holds under blobKey, which becomes the result's raw text.
        String rawResultText = ((AnylineRawResult)rawResult).getResult("blobKey");
        switch (scanMode) {
            case MRZ:
                // MRZ results are built as MrzIdentification and use a clone of the last frame as
                // the result image. Every other mode builds a plain Identification with
                // getResultImage.
                ID mrz = new MrzIdentification((AnylineRawResult)rawResult);
                if (bestFace != null) {
                    mrz.setFaceImage(bestFace.getBitmap());
                }

                this.scanResult = new ScanResult<>(
                        this.pluginId,
                        null,
                        this.confidence,
                        this.lastImage.clone(),
                        this.getLastImageWithFullSize(),
                        mrz,
                        rawResultText
                );

                this.notifyResultListener(scanResult);
                break;
            default:
                ID id = new Identification((AnylineRawResult)rawResult);
                if (bestFace != null) {
                    id.setFaceImage(bestFace.getBitmap());
                }

                this.scanResult = new ScanResult<>(
                        this.pluginId,
                        null,
                        this.confidence,
                        this.getResultImage(),
                        this.getLastImageWithFullSize(),
                        id,
                        rawResultText
                );

                this.notifyResultListener(scanResult);
                break;
        }
    }

    @Override
    protected void onRawResultWithImage(Object o, AnylineImage anylineImage) {
        this.onRawResult(o);
    }

    @Override
    protected void onRawResult(Object o) {
        // Stored in a field because face detection delivers later through onSuccess or onFailure,
        // which read it back.
        this.rawResult = o;

        if(idConfig.isFaceDetectionEnabled()) {
            // A new detector is created for each raw result and works on a clone of the last
            // frame.
            this.faceDetector = new FaceDetector(this);
            this.faceDetector.startFaceDetection(this.lastImage.clone());
        } else {
            deliverResult(null);
        }
    }

    /**
     * Sets the ID config to the IdScanPlugin
     * Currently MRZ, Universal ID and Japanese Landing Permission Scanners are supported.
     * @param idConfig the config to use
     */
    public void setIdConfig(IdConfig<?, ?> idConfig) {

        this.idConfig = idConfig;

        // Exact class comparison: a subclass of these configs matches no branch, so the previous
        // scan mode and command file remain.
        if (idConfig.getClass() == MrzConfig.class) {
            this.scanMode = ScanMode.MRZ;
            scanController.setCmdFile("mrz_scanning", getAssetsFile());
        }
        else if (idConfig.getClass() == UniversalIdConfig.class) {
            this.scanMode = ScanMode.AUTO;
            scanController.setCmdFile("main_id_scanner", getAssetsFile());
        } else if (idConfig.getClass() == JapaneseLandingPermissionConfig.class) {
            this.scanMode = ScanMode.JAPANESE_LANDING_PERMISSION;
            scanController.setCmdFile("japanese_landing_permission_scanner", getAssetsFile());
        }
    }

    /**
     * Starts the plugin
     */
    @Override
    public void start() {

        // The config is reapplied so the scan mode and command file are set again before variables
        // are pushed.
        prepareStart();

        setIdConfig(this.idConfig);

        idConfig.isFaceDetectionEnabled();

        // Universal ID options are sent as JSON further below, so the reflective field maps and
        // minimum confidence apply only to other configs.
        if (!(idConfig instanceof UniversalIdConfig)) {
            if (idConfig.getIdFieldScanOptions() != null) {
                // The casts assume the config's options extend IDFieldScanOptions and
                // IDFieldConfidences; each map entry becomes one start variable.
                Map<String, Integer> fieldScanOptions = IDFieldScanOptions.toScanOptionMap((IDFieldScanOptions) idConfig.getIdFieldScanOptions());
                String key;
                Integer val;

                for (Map.Entry<String, Integer> entry : fieldScanOptions.entrySet()) {
                    key = entry.getKey();
                    val = entry.getValue();
                    scanController.setStartVariable(key, val);
                }
            }

            if (idConfig.getIdMinFieldConfidences() != null) {

                Map<String, Integer> fieldConfidences = IDFieldConfidences.toMinConfidenceMap((IDFieldConfidences) idConfig.getIdMinFieldConfidences());
                String key;
                Integer val;

                for (Map.Entry<String, Integer> entry : fieldConfidences.entrySet()) {
                    key = entry.getKey();
                    val = entry.getValue();
                    scanController.setStartVariable(key, val);
                }
            }

            if (idConfig.getMinConfidence() != -1) {
                scanController.setStartVariable("$minConfidence", idConfig.getMinConfidence());
            }
        }

        if (idConfig.getClass() == MrzConfig.class) {
            // Booleans are passed as 1 or 0.
            int isCheckDigitValidationStrict = ((MrzConfig)idConfig).isStrictMode() ? 1 : 0;
            scanController.setStartVariable("$isCheckDigitValidationStrict", isCheckDigitValidationStrict);

            int transformId = ((MrzConfig)idConfig).isCropAndTransformID() ? 1 : 0;
            scanController.setStartVariable("$transformId", transformId);
        }
        else if (idConfig.getClass() == UniversalIdConfig.class) {
            JSONObject jsonScanOps = ((UniversalIdConfig)idConfig).buildFieldOptionsJson();

            // An empty options JSON sends no $scanConfigString.
            if (jsonScanOps.length() > 0) {
                String scanOptions = jsonScanOps.toString();
                scanController.setStartVariable("$scanConfigString", scanOptions);
            }

            if (((UniversalIdConfig)idConfig).buildAllowedLayoutsJson() != null) {
                scanController.setStartVariable("$allowedLayouts", ((UniversalIdConfig)idConfig).buildAllowedLayoutsJson().toString());
            }

            // The alphabet goes in as a header variable rather than a start variable, using its
            // toString form.
            scanController.setHeaderVariable("$networkAlphabet", idConfig.getAlphabet().toString());

        } else if (idConfig.getClass() == JapaneseLandingPermissionConfig.class) {

            JSONObject jsonScanOps = ((JapaneseLandingPermissionConfig)idConfig).buildFieldOptionsJson();
            if (jsonScanOps.length() > 0) {
                String scanOptions = jsonScanOps.toString();
                scanController.setStartVariable("$scanConfigString", scanOptions);
            }

            if (((JapaneseLandingPermissionConfig)idConfig).buildAllowedLayoutsJson() != null) {
                scanController.setStartVariable("$allowedLayouts", ((JapaneseLandingPermissionConfig)idConfig).buildAllowedLayoutsJson().toString());
            }
        }

        // Runs last, after all variables have been set on the scan controller.
        super.start();
    }

    /**
     * Reporting cannot be switched on: this override ignores calls, and the constructor disables
     * reporting through the base method.
     */
    @Override
    public void setReportingEnabled(boolean b) { }

    @Override
    public String getModuleIdentifier() {
        return "ID";
    }

    public IdConfig<?, ?> getIdConfig() {
        return this.idConfig;
    }

    /**
     * A failed face detection still delivers the result, just without a face image.
     */
    @Override
    public void onFailure(String errorMessage) {

        deliverResult(null);
    }

    @Override
    public void onSuccess(AnylineImage bestFace) {

        deliverResult(bestFace);
    }
}
