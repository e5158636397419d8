package com.dormevel.checkinscan;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Runs 1000 ms after SettingsEventRunnable handles a non-logout push, once reloadDataUser has been
 * started.
 */
class SettingsEventFollowUp implements Runnable {
    final SettingsEventRunnable event;

    SettingsEventFollowUp(SettingsEventRunnable event) {
        this.event = event;
    }

    public void run() {
        if (((Activity) this.event.activity.appContext).isFinishing()) {
            return;
        }
        // An agent whose client_id matches the push's client is handled here, so a matching agent
        // never gets the plain dialog or toast below.
        if (this.event.activity.appSession.getUser().getUserType().equalsIgnoreCase("Agent") && this.event.activity.appSession.getUser().getClient_id().equalsIgnoreCase(this.event.clientId)) {
            // Visibility "3" sends the agent to the client list and closes the settings screen.
            // Every other visibility shows the redirect dialog.
            if (this.event.visibility.equals("3")) {
                Intent i = new Intent(this.event.activity.appContext, ClientListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.event.activity.appContext.startActivity(i);
                ((Activity) this.event.activity.appContext).finish();
                return;
            }
            this.event.activity.utilities.dialogRedirectAgents(this.event.activity.appContext, this.event.title, this.event.message, this.event.activity.getResources().getString(R.string.ok));
        } else if (this.event.visibility.equals("1")) {
            // Visibility "1" needs both title and message to be non-empty. Visibility "2" needs only
            // a message. Any other visibility shows nothing.
            if (!this.event.message.equals("") && !this.event.title.equals("")) {
                this.event.activity.utilities.dialogOK(this.event.activity.appContext, this.event.title, this.event.message, this.event.activity.getResources().getString(R.string.ok), false);
            }
        } else if (this.event.visibility.equals("2") && !this.event.message.equals("")) {
            Toast.makeText(this.event.activity.appContext, this.event.message, Toast.LENGTH_LONG).show();
        }
    }
}
