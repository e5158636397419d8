package com.support.checkinscan.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * POSTs a list of {"name", "value"} pairs as a form to the URL given to execute, off the main
 * thread, and hands the response body (null on failure) to the listener on the main thread.
 * Mode "1" carries plain values (the first handshake step); mode "2" carries the encrypted
 * "data" and RSA-wrapped "key" pair, whose reply the caller decrypts itself. Both travel the same
 * way. An empty authorization adds no Authorization header.
 */
public class YourAsyncTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final OnTaskCompleted listener;
    private final ArrayList<HashMap<String, String>> params;
    private final String authorization;
    private final String mode;
    private boolean shouldShowProgressBar = true;
    private ProgressDialog progressDialog;

    public YourAsyncTask(Context context, OnTaskCompleted listener,
                         ArrayList<HashMap<String, String>> params, String authorization, String mode) {
        this.context = context;
        this.listener = listener;
        this.params = params;
        this.authorization = authorization;
        this.mode = mode;
    }

    public void setShouldShowProgressBar(boolean shouldShowProgressBar) {
        this.shouldShowProgressBar = shouldShowProgressBar;
    }

    @Override
    protected void onPreExecute() {
        // A dialog needs an Activity window; from a service the task runs without one.
        if (shouldShowProgressBar && context instanceof Activity) {
            progressDialog = ProgressDialog.show(context, null, null);
            progressDialog.setCancelable(false);
        }
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (HashMap<String, String> pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.get("name"), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.get("value"), "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");

            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (authorization != null && !authorization.isEmpty()) {
                connection.setRequestProperty("Authorization", authorization);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();

            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                response.write(buffer, 0, read);
            }
            in.close();
            return response.toString("UTF-8");
        } catch (Exception e) {
            Log.e("YourAsyncTask", "mode " + mode + " " + urls[0] + ": " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (listener != null) {
            listener.onTaskCompleted(result);
        }
    }
}
