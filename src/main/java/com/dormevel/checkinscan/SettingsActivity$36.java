package com.dormevel.checkinscan;

import android.os.Handler;

import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

/**
 * Handles one push action on the settings screen. The constructor order is action, message,
 * clientId, title, type.
 */
class SettingsActivity$36 implements Runnable {
    final SettingsActivity this$0;
    final String val$action;
    final String val$clientId;
    final String val$message;
    final String val$title;
    final String val$type;

    SettingsActivity$36(SettingsActivity settingsActivity, String str, String str2, String str3, String str4, String str5) {
        this.this$0 = settingsActivity;
        this.val$action = str;
        this.val$message = str2;
        this.val$clientId = str3;
        this.val$title = str4;
        this.val$type = str5;
    }

    public void run() {
        // Nothing is shown once the activity is finishing, so no dialog is attached to a closing
        // window.
        if (!this.this$0.isFinishing()) {
            SqlHelper sqlHelper;
            SettingsActivity settingsActivity;
            if (this.val$action.equals("LOGOUT_SESSION") || this.val$action.equals("LOGOUT_PASSWORD_RESET")) {
                // The stored AT, RT and expires_in values are deleted before appSession.logout().
                // Both token-clearing paths do this in the same order.
                sqlHelper = new SqlHelper(this.this$0.appContext, "db_check_in_scan", null, 5);
                sqlHelper.deleteExtraInfo("AT");
                sqlHelper.deleteExtraInfo("RT");
                sqlHelper.deleteExtraInfo("expires_in");
                this.this$0.appSession.logout();
                // The session is cleared even when the message is empty. Only the dialog is
                // skipped.
                if (!this.val$message.equals("")) {
                    settingsActivity = this.this$0;
                    settingsActivity.utilities.dialogLogOut(settingsActivity.appContext, this.this$0.getResources().getString(R.string.oops), this.val$message, this.this$0.getResources().getString(R.string.ok), true);
                }
            } else if (this.val$action.equals("LOGOUT_USER_DELETED")) {
                // Agents are not wiped locally here. Whether they are logged out depends on whose
                // id the push names.
                if (this.this$0.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                    // The push names this agent's own account, so the agent gets the logout
                    // dialog.
                    if (this.val$clientId.equalsIgnoreCase(this.this$0.appSession.getUser().getId())) {
                        settingsActivity = this.this$0;
                        settingsActivity.utilities.dialogLogOut(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok), true);
                    } else if (this.val$clientId.equalsIgnoreCase(this.this$0.appSession.getUser().getClient_id())) {
                        // Any count other than 1, including 0, offers a redirect. With exactly one
                        // client left, the agent is logged out.
                        if (this.this$0.appSession.getNumberClients() != 1) {
                            settingsActivity = this.this$0;
                            settingsActivity.utilities.dialogRedirectAgents(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok));
                        } else {
                            settingsActivity = this.this$0;
                            settingsActivity.utilities.dialogLogOut(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok), true);
                        }
                    }
                } else {
                    sqlHelper = new SqlHelper(this.this$0.appContext, "db_check_in_scan", null, 5);
                    sqlHelper.deleteExtraInfo("AT");
                    sqlHelper.deleteExtraInfo("RT");
                    sqlHelper.deleteExtraInfo("expires_in");
                    this.this$0.appSession.logout();
                    settingsActivity = this.this$0;
                    settingsActivity.utilities.dialogLogOut(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok), true);
                }
            } else if (!this.val$action.equals("LOGOUT_UNLINK_AGENT")) {
                if (Utilities.isNetworkAvailable(this.this$0.appContext)) {
                    this.this$0.reloadDataUser();
                    // A marketing push needs both title and message to show, and never reaches the
                    // delayed follow-up.
                    if (this.val$action.equals("MARKETING_PUSH")) {
                        if (!(this.val$message.equals("") || this.val$title.equals(""))) {
                            settingsActivity = this.this$0;
                            settingsActivity.utilities.dialogOK(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok), false);
                        }
                        return;
                    }
                    // The 1000 ms delay gives reloadDataUser a head start before
                    // SettingsActivity$36$1 checks the user's type and client.
                    new Handler().postDelayed(new SettingsActivity$36$1(this), 1000);
                }
            } else if (this.this$0.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                if (this.val$clientId.equalsIgnoreCase(this.this$0.appSession.getUser().getClient_id())) {
                    if (this.this$0.appSession.getNumberClients() != 1) {
                        settingsActivity = this.this$0;
                        settingsActivity.utilities.dialogRedirectAgents(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok));
                    } else {
                        settingsActivity = this.this$0;
                        settingsActivity.utilities.dialogLogOut(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok), true);
                    }
                } else {
                    // The unlink is for a different client, so the agent stays signed in and is
                    // just informed.
                    settingsActivity = this.this$0;
                    settingsActivity.utilities.dialogOK(settingsActivity.appContext, this.val$title, this.val$message, this.this$0.getResources().getString(R.string.ok), false);
                }
            }
        }
    }
}
