// Stands in for io.anyline.util.AssetUtil of the scanning SDK (not in the vendored copy): reading the SDK's
// JSON configs from the app assets and handling the asset folders of its products.
package io.anyline.util;

import android.content.Context;

import io.anyline.products.Product;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetUtil {

    /**
     * @param fileName the path of the JSON file in the app assets
     * @throws IOException if the file cannot be read or holds no JSON object
     */
    public static JSONObject getAnylineAssetsJson(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            copy(in, bytes);
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("Asset " + fileName + " is not a JSON object", e);
        }
    }

    /**
     * The folder the assets of the product are kept in, as the asset updater names it.
     */
    public static String getRootPathForProduct(Context context, Product product) {
        return context.getFilesDir().getPath() + "/" + product.getProduct();
    }

    /**
     * Deletes the directory with everything in it.
     *
     * @return true if it is gone
     */
    public static boolean deleteDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file);
            }
        }
        return directory.delete() || !directory.exists();
    }

    /**
     * Copies the directory with everything in it to target (created if missing).
     */
    public static void copyDirectory(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("Cannot create " + target);
            }
            String[] names = source.list();
            if (names != null) {
                for (String name : names) {
                    copyDirectory(new File(source, name), new File(target, name));
                }
            }
        } else {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
