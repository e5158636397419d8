/*
 * Signs a user in through the landlord login screen before each test, then delivers data-only
 * Firebase messages and checks what the signed-in app does with them. Both tests share the setup's
 * AppSession, which exposes the stored login state, token and user. They also share the server
 * held by the AppDriver; each test changes a user field or expires tokens there before pushing.
 * The static helpers appIn and push come from PushAndAlarmTest: appIn is given a process
 * importance and a top activity name (or null), and push delivers a RemoteMessage. Each push is
 * followed by a settle call before anything is asserted.
 */
package com.dormevel.checkinscan.fcm;

import static com.dormevel.checkinscan.fcm.PushAndAlarmTest.appIn;
import static com.dormevel.checkinscan.fcm.PushAndAlarmTest.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.widget.EditText;

import com.dormevel.checkinscan.AppDriver;
import com.dormevel.checkinscan.HomeLoggedInActivity;
import com.dormevel.checkinscan.R;
import com.google.firebase.messaging.RemoteMessage;
import com.support.checkinscan.utils.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Pushes reaching the signed-in app: the open home screen, and the service's own server calls. */
@RunWith(RobolectricTestRunner.class)
public class PushToAppTest {
    static final String OWNER = "olivia@example.com", PASS = "Harbour2024";
    AppDriver d;
    AppSession session;

    @Before
    public void signIn() throws Exception {
        d = new AppDriver();
        session = new AppSession(d.app);
        session.setFirstLaunch(false);
        // The account must exist on the server before the login click below sends these
        // credentials.
        d.server.addUser(OWNER, PASS, "Olivia", "Owner");
        d.launch();
        d.click(R.id.linearLandlord);
        ((EditText) d.current.findViewById(R.id.etEmail)).setText(OWNER);
        ((EditText) d.current.findViewById(R.id.etPassword)).setText(PASS);
        // The login must land on HomeLoggedInActivity; if it does not, the message shows the
        // current screen.
        assertTrue(d.screen(), d.click(R.id.linearLogin) instanceof HomeLoggedInActivity);
    }

    @After
    public void stop() {
        d.close();
    }

    @Test
    public void foregroundPushesReachTheOpenHome() throws Exception {
        // Reports a foreground process with the home on top, so the pushes below take the
        // foreground path with the home open.
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, HomeLoggedInActivity.class.getName());
        // Only the server copy changes, so 42 on screen later proves the home reloaded the user
        // after the push instead of showing cached data.
        d.server.setUserField(OWNER, "scan_credit", "42");

        // visibility_foreground "2" on an AGENT_CHECKIN push: the asserts expect a user reload and
        // a toast of the body.
        push(message("AGENT_CHECKIN", "2", "Guest checked in at room 4"));
        d.settle();

        // The home reloads the user from the server and shows the push's text.
        assertEquals("42", HomeLoggedInActivity.homeLoggedBinding.tvScanCredit.getText().toString());
        assertEquals("Guest checked in at room 4", ShadowToast.getTextOfLatestToast());

        // visibility_foreground "1" on LOGOUT_SESSION: the asserts expect the session to end and
        // the body to appear on screen.
        push(message("LOGOUT_SESSION", "1", "Signed in on another device"));
        d.settle();

        assertFalse(session.isLogin());
        assertTrue(d.screen(), d.screen().contains("Signed in on another device"));
    }

    @Test
    public void backgroundReloadRefreshesAnExpiredToken() throws Exception {
        // A cached process with no activity named, so the push is handled while no screen is
        // showing.
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, null);
        // Kept so the test can see the token was replaced rather than reused.
        String token = session.getToken();
        d.server.setUserField(OWNER, "scan_credit", "42");
        // Without this, the first reload would succeed on the old token and the token assert below
        // would fail.
        d.server.expireAccessTokens(OWNER);

        // visibility_background "3": a silent reload; /auth/getUser answers -15, the service
        // refreshes the token (/auth/updateAccessToken) and reloads.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "AGENT_CHECKIN").addData("visibility_background", "3").build();
        push(message);
        d.settle();

        // All three hold only if both the refresh and the second reload ran: a new token, the
        // server's credit in the stored user, and a login that survived the refresh.
        assertNotEquals(token, session.getToken());
        assertEquals("42", session.getUser().getScanCredit());
        assertTrue(session.isLogin());
    }

    /**
     * visibility_background is always "4" here; only the type, the body and the foreground value
     * vary between pushes.
     */
    private static RemoteMessage message(String type, String visibilityForeground, String body) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", type)
                .addData("title", "Check-in Scan")
                .addData("body", body)
                .addData("visibility_foreground", visibilityForeground)
                .addData("visibility_background", "4")
                .build();
    }
}
