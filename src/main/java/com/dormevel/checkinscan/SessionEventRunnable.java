/*
 * Runs one session or push event against HomeLoggedInActivity, reading the signed-in user from its
 * static appSession and showing results through its utilities and context. Logout actions clear
 * the stored AT, RT and expires_in rows and end the session. User-deleted and unlink actions
 * compare clientId with the user's id or client id and choose between a logout dialog, an agent
 * redirect and a plain dialog. Any other action reloads user data when the network is up, then
 * either shows a marketing dialog at once or waits one second before applying visibility. Nothing
 * runs once the activity is finishing.
 */
package com.dormevel.checkinscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.support.checkinscan.utils.SqlHelper;
import com.support.checkinscan.utils.Utilities;

/**
 * Applies one session or push event to the home screen. action picks the branch, clientId is
 * matched against the signed-in user, and visibility decides how a non-logout event is shown.
 */
class SessionEventRunnable implements Runnable {

    /**
     * action, message and visibility have equals called on them, so each must be non-null on the
     * branches that read it; title is null-checked before use.
     */
    final String action;
    final String message;
    final String clientId;
    final String title;
    final String visibility;
    final HomeLoggedInActivity homeActivity;

    SessionEventRunnable(HomeLoggedInActivity homeLoggedInActivity, String action, String message, String clientId, String title, String visibility) {
        this.homeActivity = homeLoggedInActivity;
        this.action = action;
        this.message = message;
        this.clientId = clientId;
        this.title = title;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        // An event can arrive while the activity is closing; returning here skips every dialog and
        // session change.
        if (homeActivity.isFinishing()) {
            return;
        }
        if (action.equals("LOGOUT_SESSION") || action.equals("LOGOUT_PASSWORD_RESET")) {
            Log.e("onNewIntent", "inside3");
            // Opens the same database name and version as the non-agent branch below, then deletes
            // the AT, RT and expires_in rows before the session logout.
            SqlHelper sqlHelper = new SqlHelper(homeActivity.context, "db_check_in_scan", null, 5);
            sqlHelper.deleteExtraInfo("AT");
            sqlHelper.deleteExtraInfo("RT");
            sqlHelper.deleteExtraInfo("expires_in");
            HomeLoggedInActivity.appSession.logout();
            // An empty message ends the session silently, with no dialog.
            if (!message.equals("")) {
                homeActivity.utilities.dialogLogOut(homeActivity.context, homeActivity.getResources().getString(R.string.oops), message, homeActivity.getResources().getString(R.string.ok), true);
            }
        } else if (action.equals("LOGOUT_USER_DELETED")) {
            // Agents are not logged out here directly; the dialog depends on whether clientId
            // names the agent itself or the client it is viewing.
            if (HomeLoggedInActivity.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                if (clientId.equalsIgnoreCase(HomeLoggedInActivity.appSession.getUser().getId())) {
                    homeActivity.utilities.dialogLogOut(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), true);
                } else if (clientId.equalsIgnoreCase(HomeLoggedInActivity.appSession.getUser().getClient_id())) {
                    if (HomeLoggedInActivity.appSession.getNumberClients() != 1) {
                        homeActivity.utilities.dialogRedirectAgents(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok));
                    } else {
                        homeActivity.utilities.dialogLogOut(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), true);
                    }
                }
            } else {
                // Every non-agent is logged out, clearing the same three rows as the logout
                // actions, then sees the dialog with the event title.
                SqlHelper sqlHelper = new SqlHelper(homeActivity.context, "db_check_in_scan", null, 5);
                sqlHelper.deleteExtraInfo("AT");
                sqlHelper.deleteExtraInfo("RT");
                sqlHelper.deleteExtraInfo("expires_in");
                // This is the same static session object as HomeLoggedInActivity.appSession,
                // reached through the instance.
                homeActivity.appSession.logout();
                homeActivity.utilities.dialogLogOut(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), true);
            }
        } else if (action.equals("LOGOUT_UNLINK_AGENT")) {
            // Only agents react to an unlink; for any other user type this action does nothing.
            if (HomeLoggedInActivity.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                if (clientId.equalsIgnoreCase(HomeLoggedInActivity.appSession.getUser().getClient_id())) {
                    if (HomeLoggedInActivity.appSession.getNumberClients() != 1) {
                        homeActivity.utilities.dialogRedirectAgents(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok));
                    } else {
                        homeActivity.utilities.dialogLogOut(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), true);
                    }
                } else {
                    // The unlink concerns a client the agent is not viewing, so only an
                    // informational dialog is shown and the session is kept.
                    homeActivity.utilities.dialogOK(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), false);
                }
            }
        } else {
            // Without network the event is dropped entirely, including the user reload.
            if (Utilities.isNetworkAvailable(homeActivity.context)) {
                homeActivity.reloadDataUser();
                if (action.equals("MARKETING_PUSH")) {
                    // Marketing pushes skip both the delay and the visibility code, and show a
                    // dialog only when message and title are both non-empty.
                    if (!message.equals("") && title != null && !title.equals("")) {
                        homeActivity.utilities.dialogOK(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), false);
                    }
                } else {
                    // Give the user data reload a moment before showing the notification result
                    Handler mHandler = new Handler();
                    // new Handler() binds to the calling thread's Looper, so run must execute on a
                    // thread that has one, such as the main thread; this body then runs on that
                    // thread after 1000 ms.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may have closed during the one-second wait, so the
                            // finishing check is repeated.
                            if (homeActivity.isFinishing()) {
                                return;
                            }
                            // The user is read from the session when this delayed body runs, after
                            // reloadDataUser was called, not when the event was posted.
                            if (HomeLoggedInActivity.appSession.getUser().getUserType().equalsIgnoreCase("Agent")) {
                                if (HomeLoggedInActivity.appSession.getUser().getClient_id().equalsIgnoreCase(clientId)) {
                                    // For an agent viewing the affected client, visibility "3"
                                    // opens ClientListActivity, clearing activities above it, and
                                    // closes this one. Any other code shows the redirect dialog.
                                    if (!visibility.equals("3")) {
                                        homeActivity.utilities.dialogRedirectAgents(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok));
                                    } else {
                                        Intent i = new Intent(homeActivity.context, ClientListActivity.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // homeActivity.context is started from and then cast to
                                        // Activity to finish it, so it must be an Activity.
                                        homeActivity.context.startActivity(i);
                                        ((Activity) homeActivity.context).finish();
                                    }
                                } else {
                                    // visibility "1" shows a dialog and needs both title and
                                    // message. "2" shows a long toast and needs only message. Any
                                    // other code shows nothing.
                                    if (visibility.equals("1")) {
                                        if (!message.equals("") && title != null && !title.equals("")) {
                                            homeActivity.utilities.dialogOK(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), false);
                                        }
                                    } else if (visibility.equals("2")) {
                                        if (!message.equals("")) {
                                            Toast.makeText(homeActivity.context, message, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } else {
                                // Same visibility handling as for agents viewing a different
                                // client.
                                if (visibility.equals("1")) {
                                    if (!message.equals("") && title != null && !title.equals("")) {
                                        homeActivity.utilities.dialogOK(homeActivity.context, title, message, homeActivity.getResources().getString(R.string.ok), false);
                                    }
                                } else if (visibility.equals("2")) {
                                    if (!message.equals("")) {
                                        Toast.makeText(homeActivity.context, message, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }, 1000);
                }
            }
        }
    }
}
