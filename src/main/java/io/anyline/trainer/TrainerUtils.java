/*
 * Runs three core TrainerUtil requests, each with the context's JSON text, off the main thread.
 * Each public method queues a fetch on the worker pool and adds a callback on the direct executor,
 * so the callback runs on the thread that completes the future. A non-null result is posted to the
 * main looper, where the handler is called. Failures and null results are only printed, and the
 * handler is never called for them.
 */
package io.anyline.trainer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import at.bravalia.anyline.core.AssetException;
import at.bravalia.anyline.core.TrainerUtil;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import io.anyline.AnylineWorkerThreadPool;

import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainerUtils {

    public static void getAuthToken(ProjectContext projectContext,
                                    @NonNull TokenResultHandler tokenHandler) throws AssetException, ExecutionException, InterruptedException {
        // Returns at once; the token arrives later, if at all.
        ListenableFuture<Object> future = AnylineWorkerThreadPool.getInstance().execute(() ->
                fetchAuthToken(projectContext));

        Futures.addCallback(
                future,
                new FutureCallback<Object>() {
                    @Override
                    public void onSuccess(@NullableDecl Object result) {
                        // A null result means fetchAuthToken caught an AssetException, so the
                        // handler is skipped.
                        if (result != null) {
                            new Handler(Looper.getMainLooper()).post(() ->
                                    deliverResult(tokenHandler, result));
                        }
                    }

                    private static void deliverResult(TokenResultHandler tokenHandler,
                                                      Object result) {
                        tokenHandler.onTokenResult((String) result);
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }
                }, MoreExecutors.directExecutor());
    }

    /**
     * Only AssetException is turned into null; any other exception fails the future and reaches
     * onFailure.
     */
    private static Object fetchAuthToken(ProjectContext projectContext) throws Exception {
        try {
            return TrainerUtil.getAuthToken(projectContext.toJSONObject().toString());
        } catch (AssetException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void getViewConfigJsonAsync(ProjectContext projectContext, @NonNull ViewConfigResultHandler viewConfigHandler) throws AssetException, JSONException, ExecutionException, InterruptedException {
        ListenableFuture<Object> future = AnylineWorkerThreadPool.getInstance().execute(() ->
                fetchProjectConfig(projectContext));

        Futures.addCallback(
                future,
                new FutureCallback<Object>() {
                    @Override
                    public void onSuccess(@NullableDecl Object result) {
                        if (result != null) {
                            try {
                                // Parsed on the callback thread; text that is not valid JSON is
                                // printed, and the handler is not called.
                                JSONObject mResult = new JSONObject((String) result);
                                new Handler(Looper.getMainLooper()).post(() ->
                                        deliverViewConfig(viewConfigHandler, mResult));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    private static void deliverViewConfig(ViewConfigResultHandler viewConfigHandler,
                                                      JSONObject result) {
                        viewConfigHandler.onViewConfigResult(result);
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }
                }, MoreExecutors.directExecutor());
    }

    /**
     * Unlike fetchAuthToken, this catches every exception, so onFailure is reached only by
     * failures outside this method.
     */
    private static Object fetchProjectConfig(ProjectContext projectContext) throws Exception {
        try {
            return TrainerUtil.getProjectConfig(projectContext.toJSONObject().toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void reportCorrectedResults(AssetContext context,
                                            String oldValue,
                                            String newValue,
                                            ReportCorrectedResultHandler responseHandler) {
        // The context can be any AssetContext; its whole parameter map goes into the report
        // request.
        ListenableFuture<Object> future = AnylineWorkerThreadPool.getInstance().execute(() ->
                fetchCorrectedReport(context, oldValue, newValue));

        Futures.addCallback(
                future,
                new FutureCallback<Object>() {
                    @Override
                    public void onSuccess(@NullableDecl Object result) {
                        if (result != null) {
                            String reportResult = (String) result;
                            new Handler(Looper.getMainLooper()).post(() ->
                                    deliverReport(responseHandler, reportResult));
                        }
                    }

                    private static void deliverReport(ReportCorrectedResultHandler tokenHandler,
                                                      String result) {
                        tokenHandler.onReportCorrectedResult(result);
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }
                }, MoreExecutors.directExecutor());
    }

    /**
     * Every exception becomes null here, so a failed report is never passed to the handler.
     */
    private static Object fetchCorrectedReport(AssetContext projectContext, String oldValue, String newValue) throws Exception {
        try {
            return TrainerUtil.reportCorrectedResult(
                    projectContext.toJSONObject().toString(),
                    oldValue,
                    newValue);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Called on the main thread, and only with a non-null token.
     */
    @FunctionalInterface
    public interface TokenResultHandler {
        void onTokenResult(String token);
    }

    /**
     * Called on the main thread with the parsed config object.
     */
    @FunctionalInterface
    public interface ViewConfigResultHandler {
        void onViewConfigResult(JSONObject config);
    }

    /**
     * Called on the main thread with the non-null response text.
     */
    @FunctionalInterface
    public interface ReportCorrectedResultHandler {
        void onReportCorrectedResult(String response);
    }

}
