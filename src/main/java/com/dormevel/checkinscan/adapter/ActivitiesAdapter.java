/*
 * Binds a list of CheckInActivityDTO records into RecyclerView rows built from the view_activity
 * layout, one row per list entry. onCreateViewHolder inflates a row and MyViewHolder looks up its
 * views once. onBindViewHolder then fills the date, the message, the read marker, and a status
 * icon and text chosen from the record's status, police-station id and send time. The list is
 * stored by reference, so getItemCount and each bind see its contents at that moment. Tapping a
 * row's mark-read area passes the activity id and position to
 * CheckInActivity.callTaskForReadMessage, so the context must be a CheckInActivity.
 */
package com.dormevel.checkinscan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;

import com.dormevel.checkinscan.CheckInActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.dto.CheckInActivityDTO;
import com.support.checkinscan.utils.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * AppConstants is implemented so that the YYYY_MM_DD_HH_MM_SS parser can be used unqualified when
 * the send time is read.
 */
public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.MyViewHolder> implements Filterable, AppConstants {

    /**
     * context supplies strings and drawables, and the click handler casts it to CheckInActivity;
     * activities is the caller's list, kept as given.
     */
    Context context;
    List<CheckInActivityDTO> activities;

    public ActivitiesAdapter(Context context, List<CheckInActivityDTO> activities) {

        this.context = context;
        this.activities = activities;
    }

    /**
     * Caches the row's views so that each bind only sets values; the mark-read area is a carbon
     * LinearLayout and the update-time block is the platform LinearLayout, matching the casts
     * below.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateTime,message,status;
        ImageView statusIcon;
        LinearLayout markReadLayout;
        android.widget.LinearLayout updationTimeLayout;

        public MyViewHolder(View view) {
            super(view);
            dateTime = (TextView)view.findViewById(R.id.tvDateTime);
            message = (TextView)view.findViewById(R.id.tvMessage);
            status = (TextView)view.findViewById(R.id.tvStatus);
            statusIcon = (ImageView)view.findViewById(R.id.ivStatus);
            markReadLayout = (LinearLayout)view.findViewById(R.id.linearMarkRead);
            updationTimeLayout = (android.widget.LinearLayout)view.findViewById(R.id.linearUpdationTime);
        }
    }

    @Override
    public ActivitiesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_activity, parent, false);
        ActivitiesAdapter.MyViewHolder vh = new ActivitiesAdapter.MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final ActivitiesAdapter.MyViewHolder holder, int position) {

        // Only the first row shows the update-time block; the else branch hides it again on a
        // recycled holder that was once at position 0.
        if (holder.getAdapterPosition() == 0){
            holder.updationTimeLayout.setVisibility(View.VISIBLE);
        }else {
            holder.updationTimeLayout.setVisibility(View.GONE);
        }

        // The item is read by the holder's current adapter position rather than by the position
        // argument.
        CheckInActivityDTO activity = activities.get(holder.getAdapterPosition());

        String date = activity.getCreated_at();
        // Cleared first so that a recycled row shows no stale date when created_at is empty or not
        // in the expected form.
        holder.dateTime.setText("");
        if(date!=null && date.length()>0) {

            // Keeps the text before the first space and reformats it only when it is 10 characters
            // long. Example: "yyyy-MM-dd hh:mm:ss" gives "yyyy-MM-dd". That is rebuilt from the
            // piece after the last dash, the piece between the dashes and the piece before the
            // first dash, giving "dd-MM-yyyy".
            date = date.substring(0,date.indexOf(' '));
            if (date.length() == 10) {

                String date1 = date.substring(date.lastIndexOf('-') + 1) + "-" + date.substring(date.indexOf('-') + 1, date.lastIndexOf('-')) + "-"
                        + date.substring(0, date.indexOf('-'));

                String modifiedDate = date1;

                holder.dateTime.setText(modifiedDate+ " at ");

                date = activity.getCreated_at();
                // Takes the characters from just after the space up to index 16; for the example
                // above that is "hh:mm", with the seconds dropped.
                date = date.substring(date.indexOf(' ')+1,16);
                holder.dateTime.append(date);
            }
        }

        // A read_status of "0" shows the mark-read control; any other value hides it.
        if (activity.getRead_status().equalsIgnoreCase("0")){
            holder.markReadLayout.setVisibility(View.VISIBLE);
        }else {
            holder.markReadLayout.setVisibility(View.GONE);
        }

        holder.message.setText(activity.getMessage());

        // The icon and text are reset before the branches because holders are reused; a null
        // status leaves both empty.
        holder.statusIcon.setImageDrawable(null);
        holder.status.setText("");
        if (activity.getStatus() != null) {

            // The status is matched without regard to case. data_ok, Send and error_in_sending
            // each get their own icon and text, and any other non-null value gets the timer icon
            // and the not-sent text.
            if (activity.getStatus().equalsIgnoreCase("data_ok")) {

                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.database));
                holder.status.setText(context.getResources().getString(R.string.data_ok) + "");
            }else if (activity.getStatus().equalsIgnoreCase("Send")){

                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.tick_blue));

                String policeStationId = activity.getPolice_station_id();
                String sentTime = activity.getSent_to_police_at();

                // With a station id, the text is sent_to followed by the station name for ids "1"
                // to "5", or default_police for any other id; with no id, the text is just
                // sent_to_police.
                if (policeStationId!=null && policeStationId.length()>0) {
                    holder.status.setText(context.getResources().getString(R.string.sent_to) + "");

                    if (policeStationId.equals("1")) {
                        holder.status.append(" " + context.getResources().getString(R.string.national_police));

                    } else if (policeStationId.equals("2")) {

                        holder.status.append(" " + context.getResources().getString(R.string.guardia_civil));

                    } else if (policeStationId.equals("3")) {
                        holder.status.append(" " + context.getResources().getString(R.string.mossos));

                    } else if (policeStationId.equals("4")) {
                        holder.status.append(" " + context.getResources().getString(R.string.ertzaintza));

                    }else if (policeStationId.equals("5")) {
                        holder.status.append(" " + context.getResources().getString(R.string.sef));

                    }else {
                        holder.status.append(" " + context.getResources().getString(R.string.default_police));
                    }
                }else {

                    holder.status.setText(context.getResources().getString(R.string.sent_to_police) + "");
                }


                // The send time is parsed and appended as "dd/MM/yy HH:mm" after the at string. On
                // any exception the time is left off, and the status keeps the text set above.
                if (sentTime!=null && sentTime.length()>0){
                    try{
                        SimpleDateFormat showTime = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
                        Date dPoliceTime = YYYY_MM_DD_HH_MM_SS.parse(sentTime);

                        String dateTimeTOShow = showTime.format(dPoliceTime);

                        holder.status.append(" " + context.getResources().getString(R.string.at) + " " + dateTimeTOShow);

                    }catch (ParseException e) {
                        e.printStackTrace();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }else if (activity.getStatus().equalsIgnoreCase("error_in_sending")){

                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.error));
                holder.status.setText(context.getResources().getString(R.string.error_sending) + "");

            }else {

                holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.timer));
                holder.status.setText(context.getResources().getString(R.string.not_sent_to_police) + "");

            }
        }

        //call holder.getAdapterPosition() to get the  clisked position
        holder.markReadLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is no longer tied to an item, so the click is
                // ignored rather than indexing the list with -1. The id and position are read at
                // click time, not at bind.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                ((CheckInActivity)context).callTaskForReadMessage(context,activities.get(holder.getAdapterPosition()).getActivity_id(),holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return activities.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
