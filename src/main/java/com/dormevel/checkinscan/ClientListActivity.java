/*
 * Lists the agent's clients held in the session, or shows an empty-state text instead of the list
 * when there are none. Back closes the screen. Refresh, when the network is up, reloads the user
 * through HomeLoggedInActivity.loadUser, which may replace the stored clients, and then redraws
 * the list from the session. redirectHome is called from the adapter once a client is chosen: it
 * writes that client's values into the session and the stored user, then starts the logged-in
 * home.
 */
package com.dormevel.checkinscan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dormevel.checkinscan.adapter.ClientAdapter;
import com.dormevel.checkinscan.databinding.ClientListBinding;
import com.dormevel.checkinscan.dto.ClientDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.Utilities;

import java.util.List;

/**
 * An agent's clients (stored in the session at sign-in and on each user reload). Choosing one
 * (ClientAdapter) makes it the client the agent works for and opens the logged-in home.
 */
public class ClientListActivity extends AppCompatActivity implements View.OnClickListener, AppConstants {

    AppSession appSession;
    Utilities utilities;
    Context context;
    ClientListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        binding = DataBindingUtil.setContentView(this, R.layout.client_list);
        binding.linearBack.setOnClickListener(this);
        binding.linearRefresh.setOnClickListener(this);
        binding.rvActivities.setLayoutManager(new LinearLayoutManager(this));
        // The list comes from the session only; no server call is made when the screen opens.
        showClients();
    }

    private void showClients() {
        List<ClientDTO> clients = appSession.getClients();
        // A null list and an empty list are treated the same: the RecyclerView is hidden and
        // tvInvisible is shown.
        boolean empty = clients == null || clients.isEmpty();
        binding.rvActivities.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.tvInvisible.setVisibility(empty ? View.VISIBLE : View.GONE);
        // A new adapter is built on each call, so a refresh replaces the old one with the reloaded
        // clients.
        if (!empty)
            binding.rvActivities.setAdapter(new ClientAdapter(this, clients));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearBack:
                finish();
                break;
            case R.id.linearRefresh:
                // No loader dialog is passed, so nothing spins here, and showClients runs only
                // after a successful reply; without network a dialog tells the user instead.
                if (Utilities.isNetworkAvailable(this))
                    HomeLoggedInActivity.loadUser(this, null, this::showClients);
                else
                    utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the current one in the application object each time it comes to
        // the front.
        CheckInScanApp.getInstance(context).setCurrentActivity(getClass().getName());
    }

    /**
     * Called by ClientAdapter once it has copied the client's flags onto the stored user: keeps
     * the rest of the chosen client (its id, credit, subscription, trial, association) in the
     * session and opens the home for it.
     */
    public void redirectHome(Context ctx, String id, String scanCredit, String subscriptionStatus, String subscriptionDateEnd,
                             String demoModeBalance, String asociadoId, String freeTrialEnd, String showExtraFields,
                             String mandatoryExtraFields, String checkinDemoActive) {
        // The client id stored here is the one loadUser later matches against the client list to
        // restore the agent's working values.
        appSession.setClientID(id);
        appSession.setSubscriptionUser(subscriptionStatus);
        appSession.setSubscriptionDate(subscriptionDateEnd);
        appSession.setFreeTrialEnd(freeTrialEnd);
        appSession.setAsociadoID(asociadoId);
        appSession.setShow_extra_fields(showExtraFields);
        appSession.setMandatory_extra_fields(mandatoryExtraFields);
        appSession.setCheckin_demo_active(checkinDemoActive);
        // The stored user is read, changed and saved back with setUser, so the client's credit,
        // demo balance, association and trial end take effect for the home screen.
        UserDTO user = appSession.getUser();
        user.setScanCredit(scanCredit);
        user.setDemo_mode_balance(demoModeBalance);
        user.setAsociado_id(asociadoId);
        user.setFreeTrialEnd(freeTrialEnd);
        appSession.setUser(user);
        // Started from ctx, the context the adapter passes in, rather than from this activity.
        ctx.startActivity(new Intent(ctx, HomeLoggedInActivity.class));
    }
}
