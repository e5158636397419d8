/*
 * Picks what a push does on the settings screen from its action string, and for agents from
 * comparing clientId with the user's id or client id. The session and password-reset logouts, and
 * a user-deleted logout for non-agents, remove the stored AT, RT and expires_in rows from SQLite
 * and then call AppSession.logout. Other actions reload user data when there is network, and
 * except MARKETING_PUSH pass the display step to SettingsEventFollowUp. Nothing happens once the
 * activity is finishing.
 */
package com.dormevel.checkinscan;

import android.os.Handler;

import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

/**
 * Handles one push action on the settings screen. The constructor order is action, message,
 * clientId, title, visibility.
 */
class SettingsEventRunnable implements Runnable {
    final SettingsActivity activity;
    final String action;
    final String clientId;
    final String message;
    final String title;
    final String visibility;

    SettingsEventRunnable(SettingsActivity activity, String action, String message, String clientId, String title, String visibility) {
        this.activity = activity;
        this.action = action;
        this.message = message;
        this.clientId = clientId;
        this.title = title;
        this.visibility = visibility;
    }

    public void run() {
        if (!this.activity.isFinishing()) {
            SqlHelper sqlHelper;
            if (this.action.equals("LOGOUT_SESSION") || this.action.equals("LOGOUT_PASSWORD_RESET")) {
                // The token rows go first, so the session logout does not leave them in SQLite.
                sqlHelper = new SqlHelper(this.activity.appContext, "db_check_in_scan", null, 5);
                sqlHelper.deleteExtraInfo("AT");
                sqlHelper.deleteExtraInfo("RT");
                sqlHelper.deleteExtraInfo("expires_in");
                this.activity.appSession.logout();
                // An empty message still logs out, just without a dialog.
                if (!this.message.equals("")) {
                    this.activity.utilities.dialogLogOut(this.activity.appContext, this.activity.getResources().getString(R.string.oops), this.message, this.activity.getResources().getString(R.string.ok), true);
                }
            } else if (this.action.equals("LOGOUT_USER_DELETED")) {
                // An agent is not logged out here. A match on the agent's own id shows the logout
                // dialog, a match on client_id follows the client-count rule below, and no match
                // does nothing.
                if (this.activity.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                    if (this.clientId.equalsIgnoreCase(this.activity.appSession.getUser().getId())) {
                        this.activity.utilities.dialogLogOut(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok), true);
                    } else if (this.clientId.equalsIgnoreCase(this.activity.appSession.getUser().getClient_id())) {
                        // The rule is a count not equal to 1, so 0 also redirects. For example, 3
                        // clients shows the redirect dialog and 1 client shows the logout dialog.
                        if (this.activity.appSession.getNumberClients() != 1) {
                            this.activity.utilities.dialogRedirectAgents(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok));
                        } else {
                            this.activity.utilities.dialogLogOut(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok), true);
                        }
                    }
                } else {
                    sqlHelper = new SqlHelper(this.activity.appContext, "db_check_in_scan", null, 5);
                    sqlHelper.deleteExtraInfo("AT");
                    sqlHelper.deleteExtraInfo("RT");
                    sqlHelper.deleteExtraInfo("expires_in");
                    this.activity.appSession.logout();
                    this.activity.utilities.dialogLogOut(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok), true);
                }
            } else if (!this.action.equals("LOGOUT_UNLINK_AGENT")) {
                if (Utilities.isNetworkAvailable(this.activity.appContext)) {
                    this.activity.reloadDataUser();
                    if (this.action.equals("MARKETING_PUSH")) {
                        // Both title and message must be non-empty. The return skips
                        // SettingsEventFollowUp, so visibility is never read for this action.
                        if (!(this.message.equals("") || this.title.equals(""))) {
                            this.activity.utilities.dialogOK(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok), false);
                        }
                        return;
                    }
                    // The 1000 ms delay gives reloadDataUser a head start before
                    // SettingsEventFollowUp checks the user's type and client.
                    new Handler().postDelayed(new SettingsEventFollowUp(this), 1000);
                }
            } else if (this.activity.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                if (this.clientId.equalsIgnoreCase(this.activity.appSession.getUser().getClient_id())) {
                    if (this.activity.appSession.getNumberClients() != 1) {
                        this.activity.utilities.dialogRedirectAgents(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok));
                    } else {
                        this.activity.utilities.dialogLogOut(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok), true);
                    }
                } else {
                    this.activity.utilities.dialogOK(this.activity.appContext, this.title, this.message, this.activity.getResources().getString(R.string.ok), false);
                }
            }
        }
    }
}
