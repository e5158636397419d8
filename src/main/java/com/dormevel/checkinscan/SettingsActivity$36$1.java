package com.dormevel.checkinscan;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

/**
 * Runs 1000 ms after SettingsActivity$36 handles a non-logout push, once reloadDataUser has been
 * started.
 */
class SettingsActivity$36$1 implements Runnable {
    final SettingsActivity$36 this$1;

    SettingsActivity$36$1(SettingsActivity$36 settingsActivity$36) {
        this.this$1 = settingsActivity$36;
    }

    public void run() {
        if (((Activity) this.this$1.this$0.appContext).isFinishing()) {
            return;
        }
        // An agent whose client_id matches the push's client is handled here, so a matching agent
        // never gets the plain dialog or toast below.
        if (this.this$1.this$0.appSession.getUser().getUserType().equalsIgnoreCase("Agent") && this.this$1.this$0.appSession.getUser().getClient_id().equalsIgnoreCase(this.this$1.val$clientId)) {
            // Type "3" sends the agent to the client list and closes the settings screen. Every
            // other type shows the redirect dialog.
            if (this.this$1.val$type.equals("3")) {
                Intent i = new Intent(this.this$1.this$0.appContext, ClientListActivity.class);
                i.addFlags(67108864);
                this.this$1.this$0.appContext.startActivity(i);
                ((Activity) this.this$1.this$0.appContext).finish();
                return;
            }
            this.this$1.this$0.utilities.dialogRedirectAgents(this.this$1.this$0.appContext, this.this$1.val$title, this.this$1.val$message, this.this$1.this$0.getResources().getString(R.string.ok));
        } else if (this.this$1.val$type.equals("1")) {
            // Type "1" needs both title and message to be non-empty. Type "2" needs only a
            // message. Any other type shows nothing.
            if (!this.this$1.val$message.equals("") && !this.this$1.val$title.equals("")) {
                this.this$1.this$0.utilities.dialogOK(this.this$1.this$0.appContext, this.this$1.val$title, this.this$1.val$message, this.this$1.this$0.getResources().getString(R.string.ok), false);
            }
        } else if (this.this$1.val$type.equals("2") && !this.this$1.val$message.equals("")) {
            Toast.makeText(this.this$1.this$0.appContext, this.this$1.val$message, Toast.LENGTH_LONG).show();
        }
    }
}
