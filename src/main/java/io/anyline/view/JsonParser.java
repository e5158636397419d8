/*
 * Turns a JSON configuration into a ready scan view plugin or a composite of several. init looks
 * first for a serial, then a parallel composite key, and otherwise hands the single "viewPlugin"
 * object to parseViewPlugin. For a composite, each entry of its "viewPlugins" array is parsed the
 * same way and added in array order to a composite named by the required "id" string.
 * parseViewPlugin reads the whole view plugin object into a ScanViewPluginConfig and then picks
 * exactly one plugin type from the keys under "plugin", applying that type's options to the
 * plugin's scanPlugin. JSON structure errors in init are printed and turned into a null result,
 * while an unknown plugin type or a bad option value leaves parseViewPlugin as a RuntimeException.
 */
package io.anyline.view;

import android.content.Context;
import android.util.Log;

import io.anyline.plugin.barcode.BarcodeFormat;
import io.anyline.plugin.barcode.BarcodeScanPlugin;
import io.anyline.plugin.barcode.BarcodeScanViewPlugin;
import io.anyline.plugin.document.DocumentScanPlugin;
import io.anyline.plugin.document.DocumentScanViewPlugin;
import io.anyline.plugin.id.IDFieldConfidences;
import io.anyline.plugin.id.IDFieldScanOptions;
import io.anyline.plugin.id.IdConfig;
import io.anyline.plugin.id.IdScanViewPlugin;
import io.anyline.plugin.id.JapaneseLandingPermissionConfig;
import io.anyline.plugin.id.MrzConfig;
import io.anyline.plugin.id.MrzFieldConfidences;
import io.anyline.plugin.id.MrzFieldScanOptions;
import io.anyline.plugin.id.TemplateConfig;
import io.anyline.plugin.id.UniversalIdConfig;
import io.anyline.plugin.id.UniversalIdFieldConfidences;
import io.anyline.plugin.id.UniversalIdFieldScanOptions;
import io.anyline.plugin.licenseplate.LicensePlateScanMode;
import io.anyline.plugin.licenseplate.LicensePlateScanPlugin;
import io.anyline.plugin.licenseplate.LicensePlateScanViewPlugin;
import io.anyline.plugin.meter.MeterScanMode;
import io.anyline.plugin.meter.MeterScanPlugin;
import io.anyline.plugin.meter.MeterScanViewPlugin;
import io.anyline.plugin.ocr.AnylineCattleTagConfig;
import io.anyline.plugin.ocr.AnylineContainerConfig;
import io.anyline.plugin.ocr.AnylineOcrBaseConfig;
import io.anyline.plugin.ocr.AnylineOcrConfig;
import io.anyline.plugin.ocr.AnylineTINConfig;
import io.anyline.plugin.ocr.AnylineVINConfig;
import io.anyline.plugin.ocr.OcrScanViewPlugin;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds scan view plugins from a JSON configuration, either a single view plugin or a serial or
 * parallel composite of several. Each init call keeps its own composite; the view plugin config
 * lives in a static field, so every call overwrites the one left by the previous one.
 */
public class JsonParser{

    /**
     * Assigned at the start of every parseViewPlugin call, before the "plugin" check, and passed
     * to whichever plugin constructor that call reaches.
     */
    protected static ScanViewPluginConfig scanViewPluginConfig;

    public JsonParser(){
        //Empty constructor
    }

    /**
     * True only when the key is present and not JSON null; has() alone is also true for an
     * explicit null value, so both tests are needed. The catch only prints, so any failure reads
     * as false.
     */
    private static boolean hasParallelComposite(JSONObject json) {
        boolean hasPComposite = false;
        try{
            if(json.has("parallelViewPluginComposite") && json.get("parallelViewPluginComposite") != JSONObject.NULL)
                hasPComposite = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasPComposite;
    }

    /**
     * Same test for the serial key; init checks it before the parallel key, so a config carrying
     * both builds a serial composite.
     */
    private static boolean hasSerialComposite(JSONObject json) {
        boolean hasSComposite = false;
        try{
            if(json.has("serialViewPluginComposite") && json.get("serialViewPluginComposite") != JSONObject.NULL)
                hasSComposite = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasSComposite;
    }

    /**
     * A null config is replaced by an empty object, which has neither composite key nor
     * "viewPlugin", so the call returns null instead of failing.
     */
    public static AbstractBaseScanViewPlugin<?> init(JSONObject json, final Context context){
        if(json == null) {
            json = new JSONObject();
        }
        String id;
        JSONObject compositeConfig = null;
        AbstractScanViewPluginComposite composite = null;
        // Without either composite key, a missing or non-object "viewPlugin" gives null rather
        // than an exception.
        if(!hasSerialComposite(json) && !hasParallelComposite(json)) {
            if (json.optJSONObject("viewPlugin") == null)
                return null;
            try {
                // Only JSONException is caught here; RuntimeExceptions from parseViewPlugin reach
                // the caller, and parseViewPlugin itself returns null when there is no "plugin"
                // object.
                return parseViewPlugin(json.optJSONObject("viewPlugin"), context);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }else{
            try {
                if (hasSerialComposite(json)) {
                    try {
                        // A missing "serialViewPluginComposite" object or a missing "id" throws
                        // JSONException, which the inner catch turns into null.
                        compositeConfig = json.getJSONObject("serialViewPluginComposite");
                        id = compositeConfig.getString(("id"));
                        composite = new SerialScanViewComposite(id);
                        if (hasSerialComposite(compositeConfig)) {
                            init(compositeConfig, context);
                        }
                        else if (hasParallelComposite(compositeConfig)) {
                            init(compositeConfig, context);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                else if (hasParallelComposite(json)) {
                    // Unlike the serial branch there is no inner catch here: a missing "id" throws
                    // JSONException, the outer catch prints it, and the method ends at the final
                    // return null.
                    compositeConfig = json.getJSONObject("parallelViewPluginComposite");
                    id = compositeConfig.getString(("id"));
                    composite = new ParallelScanViewComposite(id);
                    if (hasSerialComposite(compositeConfig)) {
                        init(compositeConfig, context);
                    }
                    else if (hasParallelComposite(compositeConfig)) {
                        init(compositeConfig, context);
                    }
                }
                // A composite object without a non-null "viewPlugins" value makes init return
                // null, even though the composite was already constructed.
                boolean hasViewPlugins = false;
                try {
                    if(compositeConfig.has("viewPlugins") && compositeConfig.get("viewPlugins") != JSONObject.NULL)
                        hasViewPlugins = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(hasViewPlugins){
                    JSONArray viewPlugins = null;
                    try {
                        viewPlugins = compositeConfig.getJSONArray("viewPlugins");
                        // Each array element must wrap its config in a "viewPlugin" object. A
                        // JSONException stops the loop at that element, keeps the plugins already
                        // added and still returns the composite; with three entries where the
                        // second lacks "viewPlugin", the composite holds only the first.
                        for(int i = 0; i < viewPlugins.length(); i++){
                            AbstractScanViewPlugin viewPlugin = parseViewPlugin(viewPlugins.getJSONObject(i).getJSONObject("viewPlugin"), context);
                            // parseViewPlugin can return null, for an element with no "plugin"
                            // object or an ID config with none of the recognised keys, and that
                            // value is passed to add unchanged.
                            composite.add(viewPlugin);
                        }
                    }catch(JSONException jE){
                        jE.printStackTrace();
                    }
                    return composite;
                }else {
                    return null;
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Picks the plugin type from the first key found under "plugin" in the order ocrPlugin,
     * licensePlatePlugin, idPlugin, documentPlugin, barcodePlugin, meterPlugin, so later keys are
     * ignored when an earlier one is present. Any RuntimeException, including those thrown for an
     * unsupported type or option value, is logged and rethrown wrapped in a new RuntimeException,
     * so callers see the original as its cause.
     */
    public static AbstractScanViewPlugin parseViewPlugin(JSONObject json, Context context) throws JSONException{
        String defaultPluginId = "unknown";
        String serialNumberCharWhitelist;
        String serialNumberValidationRegex;
        String scanMode;
        try {
            // Built before the "plugin" check, so even a view plugin object that ends in a null
            // result replaces the shared config.
            scanViewPluginConfig = new io.anyline.view.ScanViewPluginConfig(context, json);
            JSONObject configOptions = null;

            if (json.optJSONObject("plugin") != null)
                configOptions = json.optJSONObject("plugin");

            if (configOptions == null)
                return null;

            // plugin id handling
            String pluginId = defaultPluginId;
            // The two-argument optString falls back to "unknown" when "id" is absent, so the
            // plugin constructors receive a non-null id.
            if (configOptions.optString("id") != null)
                pluginId = configOptions.optString("id", defaultPluginId);

            AbstractScanViewPlugin scanViewPlugin = null;

            if (configOptions.optJSONObject("ocrPlugin") != null) {
                // OCR launch
                JSONObject ocrConfig = configOptions.optJSONObject("ocrPlugin");
                JSONObject containerConfig = ocrConfig.optJSONObject("containerConfig");
                JSONObject vinConfig = ocrConfig.optJSONObject("vinConfig");
                JSONObject cattleTagConfig = ocrConfig.optJSONObject("cattleTagConfig");
                JSONObject ocrConfigJSONObject = ocrConfig.optJSONObject("ocrConfig");
                JSONObject tinConfig = ocrConfig.optJSONObject("tinConfig");
                AnylineOcrBaseConfig anylineOcrConfig = null;


                // Only one OCR config is used, checked in the order tin, container, VIN, cattle
                // tag, generic "ocrConfig"; when none is present the "ocrPlugin" object itself is
                // read as a generic OCR config. The cattle tag config takes no options from JSON.
                if (tinConfig != null) {
                    anylineOcrConfig = new AnylineTINConfig(tinConfig);
                } else if (containerConfig != null) {
                    anylineOcrConfig = new AnylineContainerConfig(containerConfig);
                } else if (vinConfig != null) {
                    anylineOcrConfig = new AnylineVINConfig(vinConfig);
                } else if (cattleTagConfig != null) {
                    anylineOcrConfig = new AnylineCattleTagConfig();
                } else if (ocrConfigJSONObject != null) {
                    anylineOcrConfig = new AnylineOcrConfig(ocrConfigJSONObject);
                } else {
                    anylineOcrConfig = new AnylineOcrConfig(ocrConfig);
                }

                scanViewPlugin = new OcrScanViewPlugin(context, anylineOcrConfig, scanViewPluginConfig, pluginId);

            } else if (configOptions.optJSONObject("licensePlatePlugin") != null) {
                // LicensePlate launch
                JSONObject licensePlateConfig = configOptions.optJSONObject("licensePlatePlugin");
                // The plugin is constructed first and its options are then applied to its
                // scanPlugin, cast to LicensePlateScanPlugin.
                scanViewPlugin = new LicensePlateScanViewPlugin(context, scanViewPluginConfig, pluginId);

                if (licensePlateConfig != null) {
                    scanMode = licensePlateConfig.optString("scanMode");
                    JSONObject validationRegex = licensePlateConfig.optJSONObject("validationRegex");
                    JSONObject charWhitelist = licensePlateConfig.optJSONObject("charWhitelist");

                    // "validationRegex" and "charWhitelist" are JSON objects converted to maps by
                    // getMapFromJsonObject, unlike the meter plugin, where the equivalent options
                    // are plain strings.
                    if(validationRegex != null)
                        ((LicensePlateScanPlugin) scanViewPlugin.scanPlugin).setValidationRegex(LicensePlateScanPlugin.getMapFromJsonObject(validationRegex));

                    if(charWhitelist != null)
                        ((LicensePlateScanPlugin) scanViewPlugin.scanPlugin).setCharWhiteList(LicensePlateScanPlugin.getMapFromJsonObject(charWhitelist));

                    // An absent or empty "scanMode" returns the plugin without any scan mode being
                    // set; any other value goes through LicensePlateScanMode.lookup below.
                    if(scanMode == null || scanMode.isEmpty())
                        return scanViewPlugin;
                }else return scanViewPlugin;

                // Any exception from lookup or setScanMode becomes a RuntimeException carrying the
                // mode string, which the outer catch logs and wraps again.
                try {
                    ((LicensePlateScanPlugin) scanViewPlugin.scanPlugin).setScanMode(LicensePlateScanMode.lookup(scanMode));
                } catch (Exception e) {
                    throw new RuntimeException("Country " + scanMode + "is not recognized!");
                }


            } else if (configOptions.optJSONObject("idPlugin") != null) {
                // ID launch
                JSONObject idConfig = configOptions.optJSONObject("idPlugin");
                // The first non-null config among mrz, universal ID, template and Japanese landing
                // permission decides the ID variant. With none of them, idScanViewPlugin stays
                // null and this early return hands null to the caller, skipping the shared return
                // at the end.
                JSONObject mrzConfig = idConfig.optJSONObject("mrzConfig");
                JSONObject universalIdConfig = idConfig.optJSONObject("universalIdConfig");
                JSONObject templateConfig = idConfig.optJSONObject("templateConfig");
                JSONObject japaneseLandingPermissionConfig = idConfig.optJSONObject("japaneseLandingPermissionConfig");
                IdScanViewPlugin idScanViewPlugin = null;

                if (mrzConfig != null && !mrzConfig.toString().equals("")) {
                    MrzConfig mrzConfigObject = new MrzConfig();
                    if (!mrzConfig.toString().equals("")) {
                        // optInt yields 0 when "minConfidence" is missing or not numeric, and 0 is
                        // treated as unset below, so an explicit 0 leaves the MrzConfig's own
                        // value in place.
                        int iMinConfidence = mrzConfig.optInt("minConfidence");

                        JSONObject mrzFieldScanOptions =
                                mrzConfig.optJSONObject("mrzFieldScanOptions");
                        JSONObject mrzMinFieldConfidences =
                                mrzConfig.optJSONObject("mrzMinFieldConfidences");

                        if (mrzFieldScanOptions != null &&
                                !mrzFieldScanOptions.toString().equals("")) {
                            MrzFieldScanOptions mrzFieldScanOptionsObject;
                            mrzFieldScanOptionsObject = new MrzFieldScanOptions();
                            // The static helper fills the MRZ-specific options object from the
                            // JSON before it is attached to the config; the min field confidences
                            // below follow the same pattern.
                            IDFieldScanOptions.initDictionaryStartVariableFromJsonObject(context, mrzFieldScanOptions, mrzFieldScanOptionsObject);
                            mrzConfigObject.setIdFieldScanOptions(mrzFieldScanOptionsObject);
                        }
                        if (mrzMinFieldConfidences != null &&
                                !mrzMinFieldConfidences.toString().equals("")) {
                            MrzFieldConfidences mrzFieldConfidences = new MrzFieldConfidences();
                            IDFieldConfidences.initDictionaryStartVariableFromJsonObject(context, mrzMinFieldConfidences, mrzFieldConfidences);
                            mrzConfigObject.setIdMinFieldConfidences(mrzFieldConfidences);
                        }
                        if (iMinConfidence != 0) {
                            mrzConfigObject.setMinConfidence(iMinConfidence);
                        }

                    }

                    // These flags only switch features on: optBoolean gives false when a key is
                    // absent, and false leaves the MrzConfig as constructed.
                    if (mrzConfig.optBoolean("strictMode")) {
                        mrzConfigObject.setStrictMode(true);
                    }

                    if (mrzConfig.optBoolean("faceDetection")) {
                        mrzConfigObject.enableFaceDetection(true);
                    }

                    if (mrzConfig.optBoolean("cropAndTransformID")) {
                        mrzConfigObject.setCropAndTransformID(true);
                    }
                    idScanViewPlugin = new IdScanViewPlugin(context, scanViewPluginConfig, mrzConfigObject, pluginId);
                } else if (universalIdConfig != null && !universalIdConfig.toString().equals("")) {
                    // Universal ID settings come from its constructor; only "faceDetection" is
                    // read here, and again only to enable it.
                    IdConfig<Map<String, UniversalIdFieldConfidences>, Map<String, UniversalIdFieldScanOptions>> universalIdConfigObject = new UniversalIdConfig(universalIdConfig);
                    if (universalIdConfig.optBoolean("faceDetection")) {
                        universalIdConfigObject.enableFaceDetection(true);
                    }
                    idScanViewPlugin = new IdScanViewPlugin(context, scanViewPluginConfig, universalIdConfigObject, pluginId);
                } else if (templateConfig != null && !templateConfig.toString().equals("")) {
                    // Template and Japanese landing permission configs are built entirely from
                    // their JSON objects, with no extra options applied here.
                    TemplateConfig templateConfigObject = new TemplateConfig(templateConfig);
                    idScanViewPlugin = new IdScanViewPlugin(context, scanViewPluginConfig, templateConfigObject, pluginId);
                } else if (japaneseLandingPermissionConfig != null && !japaneseLandingPermissionConfig.toString().equals("")) {
                    JapaneseLandingPermissionConfig japaneseLandingPermissionConfigObject = new JapaneseLandingPermissionConfig(japaneseLandingPermissionConfig);
                    idScanViewPlugin = new IdScanViewPlugin(context, scanViewPluginConfig, japaneseLandingPermissionConfigObject, pluginId);
                }

                return idScanViewPlugin;
            } else if (configOptions.optJSONObject("documentPlugin") != null) {
                // Document launch
                JSONObject documentPluginConfig = configOptions.optJSONObject("documentPlugin");
                scanViewPlugin = new DocumentScanViewPlugin(context, scanViewPluginConfig, pluginId);
                // optDouble returns NaN for a missing or non-numeric key, and both 0.0 and NaN are
                // skipped, so only a non-zero number reaches the setter: 1.41 is set, an absent
                // key is skipped. The deviation below is filtered the same way.
                if (documentPluginConfig.optDouble("documentRatios") != 0.0 && !(Double.valueOf(documentPluginConfig.optDouble("documentRatios"))).isNaN())
                    ((DocumentScanPlugin) scanViewPlugin.scanPlugin).setDocumentRatios(documentPluginConfig.optDouble("documentRatios"));

                if (documentPluginConfig.optDouble("maxDocumentRatioDeviation") != 0.0 && !(Double.valueOf(documentPluginConfig.optDouble("maxDocumentRatioDeviation"))).isNaN())
                    ((DocumentScanPlugin) scanViewPlugin.scanPlugin).setMaxDocumentRatioDeviation(documentPluginConfig.optDouble("maxDocumentRatioDeviation"));
                // Only a true value is forwarded, so this branch never calls
                // setPostProcessingEnabled(false).
                if (documentPluginConfig.optBoolean("postProcessingEnabled"))
                    ((DocumentScanPlugin) scanViewPlugin.scanPlugin).setPostProcessingEnabled(documentPluginConfig.optBoolean("postProcessingEnabled"));
                // Width and height are read with optDouble, so a key missing inside
                // "maxOutputResolution" is passed as NaN.
                if (documentPluginConfig.optJSONObject("maxOutputResolution") != null)
                    ((DocumentScanPlugin) scanViewPlugin.scanPlugin).setMaxDocumentOutputResolution(documentPluginConfig.optJSONObject("maxOutputResolution").optDouble("width"), documentPluginConfig.optJSONObject("maxOutputResolution").optDouble("height"));

            } else if (configOptions.optJSONObject("barcodePlugin") != null) {
                // Barcode launch
                JSONObject barcodePluginConfig = configOptions.optJSONObject("barcodePlugin");
                JSONArray barcodeFormatOptions = barcodePluginConfig.optJSONArray("barcodeFormatOptions");
                // A missing or empty "barcodeFormatOptions" array builds the plugin without
                // setting any formats.
                if (barcodeFormatOptions != null && barcodeFormatOptions.length() != 0){
                    BarcodeFormat[] barcodeFormatsArray = new BarcodeFormat[barcodeFormatOptions.length()];

                    for (int i=0; i<barcodeFormatOptions.length();i++){
                        try{
                            // Each entry is converted with toString and must match a BarcodeFormat
                            // constant name exactly, since valueOf is case sensitive; a mismatch
                            // throws IllegalArgumentException naming the value, which the outer
                            // catch wraps.
                            barcodeFormatsArray[i] = BarcodeFormat.valueOf(barcodeFormatOptions.get(i).toString());
                        }catch (Exception e){
                            throw new IllegalArgumentException("The barcode format is wrong " + barcodeFormatOptions.get(i).toString());
                        }
                    }
                    scanViewPlugin = new BarcodeScanViewPlugin(context, scanViewPluginConfig, pluginId);
                    ((BarcodeScanPlugin) scanViewPlugin.scanPlugin).setBarcodeFormats(barcodeFormatsArray);
                } else {
                    scanViewPlugin = new BarcodeScanViewPlugin(context, scanViewPluginConfig, pluginId);
                }
            } else if (configOptions.optJSONObject("meterPlugin") != null) {
                // Meter launch
                JSONObject meterPluginConfig = configOptions.optJSONObject("meterPlugin");
                // The scan mode is set on the view plugin itself, while the serial number options
                // go to its MeterScanPlugin.
                scanViewPlugin = new MeterScanViewPlugin(context, scanViewPluginConfig, pluginId);

                if (meterPluginConfig != null) {
                    scanMode = meterPluginConfig.optString("scanMode");
                    // MeterScanMode.valueOf throws IllegalArgumentException for a string that is
                    // not a constant name, which the outer catch wraps.
                    if(scanMode != null && !scanMode.isEmpty())
                        ((MeterScanViewPlugin) scanViewPlugin).setScanMode(MeterScanMode.valueOf(scanMode));

                    serialNumberValidationRegex = meterPluginConfig.optString("serialNumberValidationRegex");
                    if(serialNumberValidationRegex != null && !serialNumberValidationRegex.isEmpty()){
                        ((MeterScanPlugin) scanViewPlugin.scanPlugin).setSerialNumberValidationRegex(serialNumberValidationRegex);
                    }

                    serialNumberCharWhitelist = meterPluginConfig.optString("serialNumberCharWhitelist");
                    if(serialNumberCharWhitelist != null && !serialNumberCharWhitelist.isEmpty())
                        ((MeterScanPlugin) scanViewPlugin.scanPlugin).setSerialNumberCharWhitelist(serialNumberCharWhitelist);
                    else {return scanViewPlugin;}

                }else return scanViewPlugin;

            } else {
                // A "plugin" object holding none of the six recognised keys is rejected here, and
                // the catch below wraps this exception too.
                throw new IllegalArgumentException("Incompatible scanPlugin set");
            }
            return scanViewPlugin;
        }catch (RuntimeException e){
            // The log entry joins the fixed text and the exception message; the wrapped exception
            // then keeps the original as its cause.
            Log.d(JsonParser.class.getName(), "Invalid JSON File" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

}
