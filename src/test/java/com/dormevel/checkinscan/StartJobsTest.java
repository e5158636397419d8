/*
 * Robolectric tests that start the app from its launcher through AppDriver and check where each
 * start path ends. The paths covered are the handshake with the stub server, offline and
 * maintenance results, permanent version expiry, camera and storage permission asks, the
 * no-network dialog and the first-run tutorial. Each test gets its own driver and an AppSession
 * over the driver's application. Session flags such as first launch are set before
 * driver.launch(), so the start screens read them, and values the app stores are read back through
 * the same session.
 */
package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import com.support.checkinscan.utils.AppSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;

/** The start, home and the first-run tutorial: from the launcher, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    AppDriver driver = new AppDriver();
    /**
     * The session wraps the driver's own application, so it reads and writes the values the
     * running app uses.
     */
    AppSession session = new AppSession(driver.app);

    @After
    public void close() {
        // JUnit runs this after every test, failed ones included.
        driver.close();
    }

    @Test
    public void launcherHandshakesAndReachesHome() throws Exception {
        // Clearing first launch skips the tutorial that firstLaunchShowsTheTutorialAndEndsOnHome
        // shows the launcher opens otherwise.
        session.setFirstLaunch(false);
        driver.server.addDemoCity(false, "{\"name\":\"Valencia\",\"properties\":[{\"name\":\"Casa Mar\"}]}");
        HomeActivity home = (HomeActivity) driver.launch();
        assertFalse(home.offlineMode);
        // The session's base URL equals the stub's, showing the handshake stored the URLs it got
        // back.
        assertEquals(driver.server.baseUrl(), session.getUrls().getBaseurl());
        assertEquals("Valencia", session.getCityList(true).get(0).getName());
        assertEquals("", session.getSausage());
    }

    @Test
    public void serverDownOpensHomeOfflineAndATapRunsTheHandshakeAgain() throws Exception {
        session.setFirstLaunch(false);
        // With the server stopped before launch, the handshake fails and home opens in offline
        // mode.
        driver.server.stop();
        HomeActivity home = (HomeActivity) driver.launch();
        assertTrue(home.offlineMode);
        driver.click(R.id.linearLandlord); // still down: the short maintenance text, and the loader closes
        assertTrue(driver.screen(), driver.screen().contains(driver.app.getString(R.string.maintenance_short)));
        assertFalse(home.progressDialog.isShowing());
        // The maintenance dialog is closed before the second tap, so that tap is made on the home
        // screen.
        driver.dialog().dismiss();

        // A second stub on its own address; pointing the session's base URL at it lets the next
        // tap's handshake reach it without relaunching, and the finally stops it even when an
        // assertion fails.
        BackendStub back = BackendStub.start();
        try {
            session.setBaseUrl(back.baseUrl());
            driver.click(R.id.linearLandlord);
            assertFalse(home.offlineMode);
            assertTrue(driver.current instanceof SignInActivity);
        } finally {
            back.stop();
        }
    }

    @Test
    public void permanentExpiryStopsAtTheUpdateDialog() throws Exception {
        session.setFirstLaunch(false);
        // No build number can reach Integer.MAX_VALUE, so the app is always below the minimum, the
        // expiry is stored as permanent and launch stays on the splash screen.
        driver.server.setMinimumBuild(Integer.MAX_VALUE);
        driver.launch();
        assertTrue(driver.current instanceof SplashActivity);
        assertTrue(session.isExpirePermanent());
        assertTrue(driver.screen(), driver.screen().contains(driver.app.getString(R.string.version_expired_message)));
    }

    @Test
    public void maintenanceShowsTheServersMessage() throws Exception {
        driver.server.setMaintenance("Back at noon");
        driver.launch();
        assertTrue(driver.current instanceof SplashActivity);
        assertTrue(driver.screen(), driver.screen().contains("Back at noon"));
    }

    @Test
    public void landlordOpensSignInOnceAccessIsGranted() throws Exception {
        session.setFirstLaunch(false);
        driver.launch();
        driver.click(R.id.linearLandlord);
        assertTrue(driver.current instanceof SignInActivity);
        // 0 is PackageManager.PERMISSION_GRANTED, so the camera is granted once sign-in has
        // opened.
        assertEquals(0, driver.app.checkSelfPermission(android.Manifest.permission.CAMERA));
    }

    @Test
    public void storageIsNotNeededWhereTheSystemGrantsNoneAndARefusedCameraIsAskedForOnce() throws Exception {
        session.setFirstLaunch(false);
        driver.refused.add(Manifest.permission.WRITE_EXTERNAL_STORAGE); // never granted from API 33
        HomeActivity home = (HomeActivity) driver.launch();
        driver.click(R.id.linearGuest);
        assertTrue(driver.screen(), driver.current instanceof ScanQRActivity);
        // One ask covers the guest tap, and the scan screen still opens with storage refused.
        assertEquals(1, driver.asks);

        // The camera is both denied in the shadow application and put on the driver's refused
        // list, so the landlord tap's ask is turned down.
        shadowOf(driver.app).denyPermissions(Manifest.permission.CAMERA);
        driver.refused.add(Manifest.permission.CAMERA);
        // The guest tap had moved the driver to the scan screen; it is pointed back at the home
        // activity kept from launch.
        driver.current = home;
        driver.click(R.id.linearLandlord);
        assertTrue(driver.current instanceof HomeActivity);
        // The count goes from 1 to 2, so the refused camera is asked for once on this tap.
        assertEquals(2, driver.asks);
    }

    @Test
    public void noNetworkShowsTheDialog() throws Exception {
        session.setFirstLaunch(false);
        driver.launch();
        ConnectivityManager network = (ConnectivityManager) driver.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both mobile and Wi-Fi info leaves no connection, so the guest tap keeps home
        // open and shows the network error.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        driver.click(R.id.linearGuest);
        assertTrue(driver.current instanceof HomeActivity);
        assertNotNull(driver.dialog());
        assertTrue(driver.screen().contains(driver.app.getString(R.string.network_error)));
    }

    @Test
    public void firstLaunchShowsTheTutorialAndEndsOnHome() throws Exception {
        // No first-launch flag is set here, so the session's default sends the launch to the
        // tutorial.
        assertTrue(driver.launch() instanceof TutorialPostSplashActivity);
        String subtitle = driver.app.getString(R.string.tutorial_slide_subtitle_1);
        assertTrue(driver.screen(), driver.screen().contains(subtitle));
        androidx.viewpager.widget.ViewPager pages = driver.current.findViewById(R.id.pager_home);
        pages.setCurrentItem(1, false);
        driver.settle();
        // replaceFirst drops one occurrence of the first subtitle, so the check fails only if that
        // subtitle still shows twice or more after moving to page 1.
        assertFalse(driver.screen(), driver.screen().replaceFirst(subtitle, "").contains(subtitle));
        // A swipe from there ends on home and clears the first-launch flag.
        assertTrue(driver.swipe(R.id.pager_home) instanceof HomeActivity);
        assertFalse(session.getFirstLaunch());
    }
}
