/*
 * Fetches the application's enabled-feature settings over the network and caches their
 * time-to-live and entity tag. Callers use fetchFeatures, which passes each call through a
 * two-second debouncer into requestFeatures. That method builds a GET request carrying the cached
 * etag as an If-Match header, runs it on the IO scheduler, and hands each response to
 * handleResponse. handleResponse stores a new cache entry on a 200 and returns the raw body as the
 * success callback's value. A single lazily created instance holds the network manager and the
 * debouncer.
 */
package com.instabug.library.network.features;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.instabug.library.model.FeaturesCache;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TaskDebouncer;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a service through which all features requests flow through.
 */
public class FeaturesService {

    private static final String TAG = "FeaturesService";

    /**
     * Volatile is required for the double-checked locking in getInstance, so other threads see a
     * fully constructed instance.
     */
    private static volatile FeaturesService instance;

    private NetworkManager networkManager = new NetworkManager();

    /**
     * Created once with a two-second window, and every fetchFeatures call goes through it.
     */
    private final TaskDebouncer debouncer;

    private FeaturesService() {
        debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));
    }

    public static FeaturesService getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (FeaturesService.class) {
                if (instance == null) {
                    instance = new FeaturesService();
                }
            }
        }

        return instance;
    }

    /**
     * Performs the features request; it is reached through a 2 seconds debouncer.
     */
    private void requestFeatures(final Context context, final Request.Callbacks<String, Throwable> callbacks) {
        try {
            InstabugSDKLogger.d(TAG, "Getting enabled features for this application");
            final Request request = buildFeaturesRequest(context, networkManager);
            networkManager.doRequest(request)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableObserver<RequestResponse>() {

                        @Override
                        public void onStart() {
                            InstabugSDKLogger.addVerboseLog(TAG, "getAppFeatures request started");
                        }

                        @Override
                        public void onNext(final RequestResponse requestResponse) {
                            // For 304 and unhandled codes, handleResponse returns null, so the
                            // success callback receives null instead of a body.
                            callbacks.onSucceeded(handleResponse(requestResponse));
                        }

                        @Override
                        public void onError(final Throwable e) {
                            InstabugSDKLogger.e(TAG, "getAppFeatures request got error: " + e.getMessage());
                            callbacks.onFailed(e);
                        }

                        @Override
                        public void onComplete() {
                            InstabugSDKLogger.addVerboseLog(TAG, "getAppFeatures request completed");
                        }
                    });
        } catch (JSONException e) {
            // Only the JSONException declared by buildFeaturesRequest is caught here; network
            // failures reach the failure callback through onError instead.
            callbacks.onFailed(e);
        }
    }

    /**
     * Fetches the enabled features of this application, debounced by 2 seconds.
     *
     * @param context   the context
     * @param callbacks a Callbacks reference
     */
    public void fetchFeatures(final Context context, final Request.Callbacks<String, Throwable> callbacks) {
        debouncer.debounce(new Runnable() {
            @Override
            public void run() {
                // The context and callbacks are captured by this runnable, so the request uses the
                // arguments of whichever call the debouncer runs.
                requestFeatures(context, callbacks);
            }
        });
    }

    @VisibleForTesting
    Request buildFeaturesRequest(Context context, NetworkManager networkManager) throws JSONException {
        // This etag is the one stored by handleResponse after an earlier 200 response.
        String etag = SettingsManager.getInstance().getFeaturesCache().getEtag();
        final Request.RequestParameter header1 = new Request.RequestParameter("If-Match", etag);

        final Request request = networkManager.buildRequest(context, Request.Endpoint.APP_SETTINGS, Request.RequestMethod.Get);

        request.addHeader(header1);

        return request;
    }

    @Nullable
    private String handleResponse(final RequestResponse requestResponse) {
        final int responseCode = requestResponse.getResponseCode();

        InstabugSDKLogger.d(TAG, "getAppFeatures: " + requestResponse.toString());

        String settingsResponse = null;

        switch (responseCode) {
            case 200:
                settingsResponse = (String) requestResponse.getResponseBody();
                // Set features cache
                try {
                    // The ttl stays 0 when the body is null or has no "ttl" key. For example, a
                    // body of {"ttl":3600} gives 3600.
                    long ttl = 0;

                    if (settingsResponse != null) {
                        JSONObject settingsJsonObject = new JSONObject(settingsResponse);
                        ttl = settingsJsonObject.optLong("ttl", 0);
                    }

                    String etag = (String) requestResponse.getHeaders().get("If-Match");
                    // A malformed body throws before this line, so no cache entry is written, but
                    // the unparsed body is still returned to the caller.
                    FeaturesCache featureCache = new FeaturesCache(ttl, "9.1.5", etag);

                    SettingsManager.getInstance().setFeaturesCache(featureCache);
                } catch (JSONException e) {
                    InstabugSDKLogger.w(TAG, "Failed to cache features settings due to: " + e.getMessage());
                }
                break;
            // Nothing is cached here, and settingsResponse stays null.
            case 304: // features is not modified
                InstabugSDKLogger.d(TAG, "Features list did not get modified. Moving on...");
                break;
            default:
                InstabugSDKLogger.d(TAG, "Caught unhandled case with code (" + responseCode + ")");
                break;
        }

        return settingsResponse;
    }
}
