/*
 * Drives the app under Robolectric through one shared object. The constructor starts a stub
 * backend, points the app session at it, and supplies the device settings and image loading the
 * app reads. Every entry point (launch, open, click, swipe) ends in settle. settle steps the main
 * looper in short slices, answers each new permission request, and turns each explicit intent into
 * this package into a newly set-up activity that becomes current. The shared state is the opened
 * list, current and lastAsked. screen, dialog and png read whatever is current, and close tears
 * down everything in opened.
 */
package com.dormevel.checkinscan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.support.checkinscan.utils.AppSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStub;

/** Runs the app as a user would: from the launcher, following each screen it opens, granting what it asks. */
public class AppDriver {
    /**
     * The application Robolectric created for this test. The driver, the session and the tests all
     * share it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * A backend started for each driver. Its base URL goes into the app session in the
     * constructor, and close stops it.
     */
    public final BackendStub server = BackendStub.start();
    /**
     * Controllers of every screen the driver has set up, in the order they started. reportTask
     * counts them, close walks them, and tests pick screens out of them by position or type.
     */
    public final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * The screen settle watches for permission requests and started activities. Tests may reassign
     * it to go back to an earlier screen that is still open.
     */
    public Activity current;
    /**
     * The last request that was answered, compared by identity. The shadow keeps returning the
     * same request object until a new one is made, so without this each settle round would answer
     * it again.
     */
    private ShadowActivity.PermissionsRequest lastAsked;
    /** Permissions the user refuses for good: asked, they are answered denied. */
    public final List<String> refused = new ArrayList<>();
    /** How many permission requests the app has made. */
    public int asks;

    /**
     * The base URL must be in the session before any activity starts, because screens read it when
     * they make their calls.
     */
    public AppDriver() {
        new AppSession(app).setBaseUrl(server.baseUrl());
        // What every device has and Robolectric's has not: the settings provider (Utilities.getUsername reads it)
        // and an ANDROID_ID (the sign-up's device id).
        Robolectric.setupContentProvider(DeviceSettings.class, "settings");
        // A fixed value, so every run reports the same device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60");
        // Picasso allows one singleton per process. When an earlier driver already set it,
        // setSingletonInstance throws IllegalStateException, which is swallowed, so the first
        // instance stays.
        try { // images are not fetched: runs stay off the network
            Picasso.setSingletonInstance(new Picasso.Builder(app).downloader(new Downloader() {
                // Every image request fails at once with an IOException instead of opening a
                // connection.
                public okhttp3.Response load(okhttp3.Request request) throws IOException {
                    throw new IOException("offline: " + request.url());
                }

                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    /**
     * Answers every query with an empty cursor of _id, name and value, and ignores every write.
     * Readers of settings therefore find no row, however often they ask.
     */
    public static class DeviceSettings extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Moving to the first row of this cursor returns false, so any lookup falls back to its
         * default.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(new String[]{"_id", "name", "value"});
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The activity the manifest names MAIN/LAUNCHER, started as a launcher would. */
    public Activity launch() throws Exception {
        // Limiting the query to the app's package keeps other installed activities from matching.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // An explicit component is needed, because open loads the class from getComponent(). If
        // the manifest names no launcher activity, get(0) above throws.
        main.setClassName(app, found.get(0).activityInfo.name);
        return open(main);
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) throws Exception {
        // The intent must name its component. An implicit intent makes getComponent() null and
        // this line throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The task is reported before setup, so the activity's onCreate already sees itself on
        // top, with opened.size() + 1 activities.
        reportTask(intent.getComponent());
        // setup runs create, start, post-create, resume and makes the window visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        current = controller.get();
        settle();
        return current;
    }

    /** Lets the main thread and the network calls finish; follows started screens; answers asked permissions. */
    public void settle() throws Exception {
        // Stops once 600 ms of wall time pass with nothing new to handle, or after 20 s in all.
        // Each handled request or started screen resets quietSince, so a chain of screens is
        // followed to its end.
        long quietSince = System.currentTimeMillis(), deadline = quietSince + 20000;
        while (System.currentTimeMillis() - quietSince < 600 && System.currentTimeMillis() < deadline) {
            // Advances the paused main looper's clock by 100 ms and runs what falls due, so
            // delayed posts such as timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real sleep gives background threads, such as calls to the stub backend, time to post
            // their results.
            Thread.sleep(20);
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            if (asked != null && asked != lastAsked) {
                lastAsked = asked;
                asks++;
                // Answers default to 0, which is PERMISSION_GRANTED. Granted permissions are also
                // granted on the application shadow, so later checkSelfPermission calls agree;
                // refused ones stay denied there.
                int[] answers = new int[asked.requestedPermissions.length];
                for (int i = 0; i < answers.length; i++) {
                    if (refused.contains(asked.requestedPermissions[i])) answers[i] = PackageManager.PERMISSION_DENIED;
                    else shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
                }
                // The result goes straight to current, the screen that asked.
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                quietSince = System.currentTimeMillis();
            }
            // Started intents are taken from the application first, then from the activity.
            // getNextStartedActivity removes what it returns, so intents for other packages, or
            // without a component, are dropped here, not followed. One intent is handled per
            // round; any others are taken on later rounds.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                reportTask(next.getComponent());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                opened.add(controller);
                current = controller.get();
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** The app's task as the system reports it (getRunningTasks): the screen being started on top. */
    private void reportTask(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Counts the screen being started. For example, the first launch with nothing open reports
        // 1.
        task.numActivities = opened.size() + 1;
        task.topActivity = top;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** From the launcher as a landlord: the sign-in form filled and sent; returns the screen it reaches. */
    public Activity signIn(String email, String password) throws Exception {
        // Marking the first launch as done keeps the launcher screen off the first-launch
        // tutorial.
        new AppSession(app).setFirstLaunch(false);
        launch();
        click(R.id.linearLandlord);
        ((EditText) current.findViewById(R.id.etEmail)).setText(email);
        ((EditText) current.findViewById(R.id.etPassword)).setText(password);
        return click(R.id.linearLogin);
    }

    public Activity click(int id) throws Exception {
        // A showing dialog that holds the id takes the click first; otherwise the id is looked up
        // on current. If neither has it, view is null and performClick throws.
        View view = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null
                ? ShadowDialog.getLatestDialog().findViewById(id) : current.findViewById(id);
        view.performClick();
        settle();
        return current;
    }

    /** Swipes the pager with that id page by page, as a user would, until another screen opens or the pages end. */
    public Activity swipe(int pagerId) throws Exception {
        Activity screen = current;
        ViewPager pages = screen.findViewById(pagerId);
        // Starts one page after the shown one. It stops as soon as a page opens another screen
        // (current changes) or the last page is reached. For example, on page 0 of 3 it shows
        // pages 1 and 2.
        for (int page = pages.getCurrentItem() + 1; current == screen && page < pages.getAdapter().getCount(); page++) {
            // Without smooth scrolling the page change takes effect at once, before settle.
            pages.setCurrentItem(page, false);
            settle();
        }
        return current;
    }

    /**
     * Null when no dialog was shown or the latest one was dismissed.
     */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The screen's name and its visible texts, with the open dialog's after it. */
    public String screen() {
        // The result reads like "Name: | text | text", and a showing dialog adds a line starting "
        // dialog:".
        StringBuilder out = new StringBuilder(current.getClass().getSimpleName()).append(":");
        texts(current.getWindow().getDecorView(), out);
        if (dialog() != null) texts(dialog().getWindow().getDecorView(), out.append("\n  dialog:"));
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        // A hidden view skips its whole subtree. Texts are collected depth first, in child order.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty EditText shows its hint in brackets, and newlines are flattened, so each
            // text stays on one line.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null)
                text = "[" + ((EditText) view).getHint() + "]";
            if (text.length() > 0) out.append(" | ").append(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    public File png(File file) throws IOException {
        // A showing dialog is drawn instead of the screen.
        View root = dialog() != null ? dialog().getWindow().getDecorView() : current.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a view that was never laid out has,
        // so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file must have a parent directory; a bare name makes getParentFile null.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Stops the backend and takes every screen still open through pause, stop and destroy, as leaving the app does. */
    public void close() {
        // The backend stops first. Screens being destroyed after this cannot reach it.
        server.stop();
        for (ActivityController<? extends Activity> controller : opened) {
            try {
                // Screens that are already destroyed are skipped.
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that finished on its own may refuse a second pause or stop
            }
        }
    }
}
