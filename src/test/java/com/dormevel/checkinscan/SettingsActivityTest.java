package com.dormevel.checkinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevel.checkinscan.dto.UserDTO;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.SqlHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** J14: rows write the session, a logout push runs SettingsActivity$36, logout returns to the start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void rowsPushAndLogout() {
        AppSession session = new AppSession(RuntimeEnvironment.getApplication());
        UserDTO user = new UserDTO();
        user.setId("1");
        user.setUserType("Owner");
        session.setUser(user);
        session.setLogin(true);
        session.setToken("token");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.ivSelfCheckIn.performClick();
        settings.binding.ivScanner1080.performClick();
        settings.binding.ivSignMode.performClick();
        assertEquals("1", session.getUser().getNotifyOnSeftcheckin());
        assertTrue(session.getActiveSuperScanner());
        assertEquals("1", session.getUser().getSignature_mode_portrait());
        settings.binding.linearTestQR.performClick();
        assertEquals(ScanQRActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        HashMap<String, String> push = new HashMap<>();
        push.put("type", "LOGOUT_SESSION");
        push.put("body", "Your session ended");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataHashMap", push);
        LocalBroadcastManager.getInstance(settings).sendBroadcast(new Intent("notification").putExtra("dataBundle", bundle));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.isLogin());

        session.setLogin(true);
        new SqlHelper(settings, "db_check_in_scan", null, 5).insertExtraInfo("AT", "token");
        settings.binding.linearLogOut.performClick();
        assertFalse(session.isLogin());
        assertEquals("", new SqlHelper(settings, "db_check_in_scan", null, 5).selectExtraInfo("AT"));
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
