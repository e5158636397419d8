/*
 * Binds CheckInActivityDTO records into view_activity rows, with a dated last-update header on the
 * first row, a test label and theme-aware drawables. onCreateViewHolder inflates each row and the
 * static MyViewHolder looks up its views once. onBindViewHolder fills the header, then the date,
 * the test and read markers, the message, and a status icon and text taken from the record's
 * status, police-station id and send time. The list is kept by reference, so counts and binds see
 * its current contents. A mark-read tap forwards the activity id and position to
 * CheckInActivity.callTaskForReadMessage, so the context must be that activity.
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

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.LinearLayout;

import com.dormevel.checkinscan.CheckInActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.dto.CheckInActivityDTO;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;
import com.support.checkinscan.utils.TextViewRegular;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * AppConstants supplies the YYYY_MM_DD_HH_MM_SS parser, which is used both for the header date and
 * for the send time.
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.MyViewHolder> implements Filterable, AppConstants {

    Context context;
    List<CheckInActivityDTO> activities;
    AppSession session;

    public ActivityAdapter(Context context, List<CheckInActivityDTO> activities) {

        this.context = context;
        this.activities = activities;
        session = new AppSession(context);
    }

    /**
     * Static, so it holds no reference to the adapter; it caches every view the bind touches,
     * including the header text and the test label.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dateTime,message,status;
        ImageView statusIcon;
        carbon.widget.LinearLayout markReadLayout;
        android.widget.LinearLayout updationTimeContainer;
        TextViewRegular updationTime;
        carbon.widget.LinearLayout testLabelLayout;

        public MyViewHolder(View view) {
            super(view);
            dateTime = (TextView)view.findViewById(R.id.tvDateTime);
            message = (TextView)view.findViewById(R.id.tvMessage);
            status = (TextView)view.findViewById(R.id.tvStatus);
            statusIcon = (ImageView)view.findViewById(R.id.ivStatus);
            markReadLayout = (carbon.widget.LinearLayout)view.findViewById(R.id.linearMarkRead);
            updationTimeContainer = (android.widget.LinearLayout)view.findViewById(R.id.linearUpdationTime);
            updationTime = (TextViewRegular) view.findViewById(R.id.tvUpdationTime);
            testLabelLayout = (carbon.widget.LinearLayout)view.findViewById(R.id.linearTestLabel);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_activity, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Row 0 carries the header: the last_upadte_today string followed by a date. Every other
        // row hides the container, so a recycled holder loses a header it showed before.
        if (holder.getBindingAdapterPosition() == 0){
            holder.updationTimeContainer.setVisibility(View.VISIBLE);
            holder.updationTime.setText(context.getResources().getString(R.string.last_upadte_today));
            SimpleDateFormat showTime = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
            String dateTimeTOShow = null;
            try {
                // Parses created_at of the first list item, which is the item this row shows, and
                // formats it as "dd/MM/yy" after a leading space. dateTimeTOShow stays null when
                // parse throws ParseException, so the label is then shown alone.
                dateTimeTOShow = " " + showTime.format(Objects.requireNonNull(YYYY_MM_DD_HH_MM_SS.parse(activities.get(0).getCreated_at())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dateTimeTOShow != null) {
                holder.updationTime.append(dateTimeTOShow);
            }
        }else {
            holder.updationTimeContainer.setVisibility(View.GONE);
        }

        // The item is looked up by the holder's binding position, the same position tested for the
        // header above.
        CheckInActivityDTO activity = activities.get(holder.getBindingAdapterPosition());

        String date = activity.getCreated_at();
        if(date!=null && date.length()>0) {

            // Example: "yyyy-MM-dd hh:mm:ss" has a 10-character date part, which is shown as
            // "dd-MM-yyyy", a space, the at string, a space, and then the time.
            date = date.substring(0,date.indexOf(' '));
            if (date.length() == 10) {

                String date1 = date.substring(date.lastIndexOf('-') + 1) + "-" + date.substring(date.indexOf('-') + 1, date.lastIndexOf('-')) + "-"
                        + date.substring(0, date.indexOf('-'));

                holder.dateTime.setText(date1);

                holder.dateTime.append(" " + context.getResources().getString(R.string.at) + " ");

                date = activity.getCreated_at();
                // Takes the text from just after the first space up to index 16, which is the hour
                // and minute without the seconds.
                date = date.substring(date.indexOf(' ')+1,16);
                holder.dateTime.append(date);
            }
        }

        // Only a test_notify of exactly "1" shows the test label; every other value hides it.
        if (activity.getTest_notify().equals("1")){
            holder.testLabelLayout.setVisibility(View.VISIBLE);
        }else{
            holder.testLabelLayout.setVisibility(View.GONE);
        }

        // A read_status of "0" shows the mark-read control; any other value hides it.
        if (activity.getRead_status().equalsIgnoreCase("0")){
            holder.markReadLayout.setVisibility(View.VISIBLE);
        }else {
            holder.markReadLayout.setVisibility(View.GONE);
        }

        holder.message.setText(activity.getMessage());

        // The status is compared without regard to case. data_ok, Send and error_in_sending each
        // have their own branch, any other non-null value falls to the timer branch, and a null
        // status sets neither the icon nor the text.
        if (activity.getStatus() != null) {

            if (activity.getStatus().equalsIgnoreCase("data_ok")) {

                // ResourcesCompat.getDrawable resolves each icon against the context's theme.
                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.database,context.getTheme()));
                holder.status.setText(context.getResources().getString(R.string.data_ok) + "");
            }else if (activity.getStatus().equalsIgnoreCase("Send")){

                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.tick_blue,context.getTheme()));

                String policeStationId = activity.getPolice_station_id();
                String sentTime = activity.getSent_to_police_at();

                // A non-empty station id gives sent_to plus a station name; an empty or null id
                // gives the sent_to_police text alone.
                if (policeStationId!=null && policeStationId.length()>0) {
                    holder.status.setText(context.getResources().getString(R.string.sent_to) + "");

                    // Ids "1" to "5" each select their own station-name string; any other id
                    // appends default_police.
                    switch (policeStationId) {
                        case "1":
                            holder.status.append(" " + context.getResources().getString(R.string.national_police));
                            break;

                        case "2":
                            holder.status.append(" " + context.getResources().getString(R.string.guardia_civil));
                            break;

                        case "3":
                            holder.status.append(" " + context.getResources().getString(R.string.mossos));
                            break;

                        case "4":
                            holder.status.append(" " + context.getResources().getString(R.string.ertzaintza));
                            break;

                        case "5":
                            holder.status.append(" " + context.getResources().getString(R.string.sef));
                            break;

                        default:
                            holder.status.append(" " + context.getResources().getString(R.string.default_police));
                            break;
                    }
                }else {

                    holder.status.setText(context.getResources().getString(R.string.sent_to_police) + "");
                }


                // The send time is appended only when present. It is parsed with the shared parser
                // and shown as "dd/MM/yy HH:mm" after the at string.
                if (sentTime!= null && sentTime.length()>0){
                    try{
                        SimpleDateFormat showTime = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
                        Date dPoliceTime = YYYY_MM_DD_HH_MM_SS.parse(sentTime);
                        // parse can yield null, and a null date skips the time rather than being
                        // formatted.
                        if(dPoliceTime != null) {
                            String dateTimeTOShow = showTime.format(dPoliceTime);
                            holder.status.append(" " + context.getResources().getString(R.string.at) + " " + dateTimeTOShow);

                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }else if (activity.getStatus().equalsIgnoreCase("error_in_sending")){

                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.error,context.getTheme()));
                holder.status.setText(context.getResources().getString(R.string.error_sending) + "");

            }else {

                // Any status not matched above gets the timer icon and the not_sent_to_police
                // text.
                holder.statusIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(),R.drawable.timer,context.getTheme()));
                holder.status.setText(context.getResources().getString(R.string.not_sent_to_police) + "");

            }
        }

        //call holder.getBindingAdapterPosition() to get the  clisked position
        holder.markReadLayout.setOnClickListener(view -> ((CheckInActivity) context).callTaskForReadMessage(context, activities.get(holder.getBindingAdapterPosition()).getActivity_id(), holder.getBindingAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list passed to the constructor.
        return activities.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
