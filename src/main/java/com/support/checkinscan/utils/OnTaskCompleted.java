package com.support.checkinscan.utils;

/**
 * Callback of YourAsyncTask, run on the main thread.
 */
public interface OnTaskCompleted {

    /** Receives the response body, or null when the request failed. */
    void onTaskCompleted(String response);
}
