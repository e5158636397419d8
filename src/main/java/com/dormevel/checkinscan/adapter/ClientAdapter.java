/*
 * Shows ClientDTO clients as view_client rows, each with a name and a subscription or credit line,
 * and turns a tap into a client switch. onBindViewHolder reads the session user, fills the row
 * from the client at the holder's position, and sets a click listener. The listener copies the
 * client's settings onto that user and saves the user, CIF and logo through AppSession. It then
 * calls ClientListActivity.redirectHome with the client's id, credit, subscription and feature
 * fields, so the context must be a ClientListActivity.
 */
package com.dormevel.checkinscan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.dormevel.checkinscan.ClientListActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.dto.ClientDTO;
import com.dormevel.checkinscan.dto.UserDTO;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.TextViewSemiBold;
import com.support.checkinscan.utils.VolleySingleton;

import java.util.List;

public class ClientAdapter extends RecyclerView.Adapter<ClientAdapter.MyViewHolder> implements Filterable, AppConstants {

    Context context;
    List<ClientDTO> clients;
    ImageLoader imageLoader;
    AppSession session;

    public ClientAdapter(Context context, List<ClientDTO> clients) {

        this.context = context;
        this.clients = clients;
        imageLoader = VolleySingleton.getInstance(context).getImageLoader();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextViewSemiBold name,credits;
        ImageView clientImage;

        public MyViewHolder(View view) {
            super(view);
            name = (TextViewSemiBold)view.findViewById(R.id.tvName);
            clientImage = (ImageView)view.findViewById(R.id.ivClient);
            credits = (TextViewSemiBold)view.findViewById(R.id.tvCredits);
        }
    }

    @Override
    public ClientAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_client, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final ClientAdapter.MyViewHolder holder, int position) {

        ClientDTO client = clients.get(holder.getAdapterPosition());
        // A new AppSession is made on each bind and stored in the field that the click listeners
        // read when they fire. user is the session user as read at bind time, captured for this
        // row's listener.
        session = new AppSession(context);
        final UserDTO user = session.getUser();

        String name = client.getName();
        client.getProfilePicture();

        holder.name.setText(name);

        // Made visible first because a recycled holder may have been hidden by the asociado_id "3"
        // rule below.
        holder.credits.setVisibility(View.VISIBLE);
        // Subscription status "1" or "3" shows the unlimited-scans text with the end date, and "2"
        // or "4" shows the finished text. Anything else shows scans_left, a space and the scan
        // credit; for example, status "0" with credit "12" ends in " 12".
        if ( client.getSubscription_status().equals("1") ||  client.getSubscription_status().equals("3")){
            holder.credits.setText(context.getResources().getString(R.string.scans_unlimit) + " "  + client.getSubscription_date_end());
            // Credits are hidden for asociado_id 3.
            if(client.getAsociado_id() != null && client.getAsociado_id().equals("3"))
                holder.credits.setVisibility(View.INVISIBLE);
        }else if (client.getSubscription_status().equals("2") || client.getSubscription_status().equals("4")) {
            holder.credits.setText(context.getResources().getString(R.string.finishedSubscription));
        }else {
            holder.credits.setText(context.getResources().getString(R.string.scans_left) + " " + client.getScan_credit());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nine client fields are copied onto the captured user before it is saved, so the
                // stored user reflects the chosen client.
                user.setIs_paying_customer(client.getIs_paying_customer());
                user.setAllow_reserves(client.getAllow_reserves());
                user.setClient_id(client.getId());
                user.setCheckin_more_days(client.getCheckin_more_days());
                user.setCif(client.getCif());
                user.setLogo(client.getLogo());
                user.setShow_extra_fields(client.getShow_extra_fields());
                user.setMandatory_extra_fields(client.getMandatory_extra_fields());
                user.setCheckin_demo_active(client.getCheckin_demo_active());

                // The CIF, the logo and the updated user are all written to the session before
                // redirectHome is called.
                session.setCIFUser(client.getCif());
                session.setLogoUser(client.getLogo());
                session.setUser(user);

                ((ClientListActivity)context).redirectHome(context,client.getId(),client.getScan_credit(),client.getSubscription_status(),
                        client.getSubscription_date_end(),client.getDemo_mode_balance(),
                        client.getAsociado_id(),
                        client.getFreeTrialEnd(),
                        client.getShow_extra_fields(),
                        client.getMandatory_extra_fields(),
                        client.getCheckin_demo_active());
            }
        });
       }

    @Override
    public int getItemCount() {
        // The row count is the size of the client list passed to the constructor.
        return clients.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
