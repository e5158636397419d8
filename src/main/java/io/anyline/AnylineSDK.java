package io.anyline;

import android.content.Context;

import at.bravalia.anyline.core.LicenseException;
import at.bravalia.anyline.core.PublicLicense;
import at.bravalia.anyline.core.exception_error_codes;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnylineSDK {
    /**
     * A mutable global that defaults to production and is shared by all callers.
     */
    public static TrainerEnvironment TRAINER_ENVIRONMENT = TrainerEnvironment.TRAINER_PRODUCTION;

    // loads the native libraries
    static {
        // Both libraries load on first use of this class. opencv_java3_al is loaded before
        // anylineCore, and a missing library fails class initialization.
        System.loadLibrary("opencv_java3_al");
        System.loadLibrary("anylineCore");
    }

    /**
     * Initializes the SDK with the license. This needs to be called before any other interaction with the SDK.
     *
     * @param publicLicenseKey the (public) license key needed for initialization
     * @param context          used to get the files dir and the package name
     * @throws LicenseException thrown if the license could not be initialized.
     */
    public static void init(String publicLicenseKey, Context context) throws LicenseException {
        // The app's internal files directory is passed to the license as its storage path.
        String externalDir = context.getFilesDir().getAbsolutePath();
        try {
            PublicLicense.init(publicLicenseKey, externalDir, context.getPackageName(), CharSampler.sampleChars());
        } catch (LicenseException e) {
            // Rethrown with the same code and reason.
            throw new LicenseException(e.errorCode(), e.reason());
        } catch (Exception e) {
            // Any other failure is reported as LicenseNotInitialized.
            throw new LicenseException(exception_error_codes.LicenseNotInitialized.swigValue(), exception_error_codes.LicenseNotInitialized.toString());
        }
    }

    public enum TrainerEnvironment {
        // staging environment
        TRAINER_STAGING("https://trainer-api-staging.scanner.example"),
        // test environment
        TRAINER_TEST("https://trainer-api-test.scanner.example"),
        // production environment
        TRAINER_PRODUCTION("https://trainer-api.scanner.example");

        private static final Map<String, TrainerEnvironment> environmentsByUrl;

        static {
            // This is built in a static block because enum constants exist only after their
            // constructors run, so values() is available here.
            Map<String, TrainerEnvironment> environmentsByUrlMap = new ConcurrentHashMap<>();
            for (TrainerEnvironment type : TrainerEnvironment.values()) {
                environmentsByUrlMap.put(type.getUrl(), type);
            }
            // After the class is initialized the lookup is read-only and maps URL to constant.
            environmentsByUrl = Collections.unmodifiableMap(environmentsByUrlMap);
        }

        private final String url;

        TrainerEnvironment(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
