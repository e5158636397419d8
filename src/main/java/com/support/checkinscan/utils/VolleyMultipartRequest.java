/*
 * Sends a Volley request whose body is multipart/form-data. getBody writes one text part for each
 * getParams entry, then one file part for each entry a subclass returns from getByteData. Every
 * part opens with the boundary line, and the body closes with the boundary followed by two dashes.
 * getBodyContentType announces the same boundary field, so the header and the body always agree.
 * The response reaches the listener as the raw NetworkResponse, with its cache headers parsed.
 */
package com.support.checkinscan.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A Volley request whose body is multipart/form-data: one text part for each entry of
 * getParams, then one file part for each entry of getByteData. The listener receives the raw
 * NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Fixed at construction, so every getBody call and the content-type header use the same
     * boundary for this request.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text part is the boundary line, a Content-Disposition naming the field,
                    // a blank line, then the value as UTF-8 text ending in CRLF.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                            + entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n");
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    // A file part also carries the file name and its own Content-Type before the
                    // blank line that precedes the bytes.
                    write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                            + entry.getKey() + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: "
                            + part.type + "\r\n\r\n");
                    // The file bytes are written unchanged between the part headers and the CRLF
                    // that ends the part.
                    body.write(part.content);
                    write(body, "\r\n");
                }
            }
            // The closing delimiter is the boundary with a trailing "--". With no params and no
            // file data, the body is this line alone.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body.toByteArray();
    }

    /** File parts of the body, by field name. None by default. */
    protected Map<String, DataPart> getByteData() {
        // Subclasses override this to attach files. Null leaves only text parts in the body.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    /** One file part: its file name, bytes and content type. */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
