/*
 * Binds a list of ReserveDTO entries to RecyclerView cards, each card having a collapsed and an
 * expanded form, grouped under day separators. onBindViewHolder fills texts and the operator logo
 * through setDataReserve. It then compares the row's start date with today's formatted date and
 * with the previous row's date to decide whether a separator appears and what it says. Pivot,
 * before-today and expanded flags are written onto the DTOs themselves, so they survive view
 * recycling, and the click listeners change the expanded flag for the rebind to restore. Taps on
 * start and share pass the current adapter position to the hosting ReserveActivity.
 */
package com.dormevel.checkinscan.adapter;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.ReserveActivity;
import com.dormevel.checkinscan.dto.ReserveDTO;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.support.checkinscan.utils.AppConstants;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ReserveAdapter extends RecyclerView.Adapter<ReserveAdapter.MyViewHolder> implements Filterable, AppConstants {

    Context context;
    /**
     * Held by reference, not copied: this adapter writes the pivot, before-today and expanded
     * flags into these DTOs, and getItemCount reads this list's size.
     */
    List<ReserveDTO> reserves;


    public ReserveAdapter(Context context, List<ReserveDTO> reserves) {
        this.context = context;
        this.reserves = reserves;
    }

    /**
     * Returns the Date as dd/MM/yyyy text produced by outFormat, which formats in the JVM default
     * time zone; isToday compares stored start dates against this text.
     */
    public static String convertToUTC(Date dateStr) {
        TimeZone tz = TimeZone.getTimeZone("Europe/Madrid");

        java.text.DateFormat formatter = DateFormat.getTimeInstance();
        formatter.setTimeZone(tz);

        java.text.DateFormat outFormat = new SimpleDateFormat("dd/MM/yyyy");
        String date = outFormat.format(dateStr);
        return date;
    }


    /**
     * Maps an operator code string to a logo drawable. Codes "5" and "20" share one drawable, as
     * do "24" and "25", and any unlisted code gets the generic ic_pms_isotipo.
     */
    private Drawable getDrawable(String operator) {
        switch (operator) {
            case "1":
                return context.getResources().getDrawable(R.drawable.ic_check_in_scan_square);
            case "10":
                return context.getResources().getDrawable(R.drawable.ic_avantio_isotipo);
            case "5":
            case "20":
                return context.getResources().getDrawable(R.drawable.ic_booking);
            case "19":
                return context.getResources().getDrawable(R.drawable.ic_lodgify_isotipo);
            case "12":
                return context.getResources().getDrawable(R.drawable.ic_ru_isotipo);
            case "3":
                return context.getResources().getDrawable(R.drawable.ic_ipro_sofware_isotipo);
            case "7":
                return context.getResources().getDrawable(R.drawable.ic_airbnb_isotipo);
            case "11":
                return context.getResources().getDrawable(R.drawable.ic_masteryield_isotipo);
            case "15":
                return context.getResources().getDrawable(R.drawable.ic_365_villas_isotipo);
            case "21":
                return context.getResources().getDrawable(R.drawable.ic_yourporterapp_isotipo);
            case "16":
                return context.getResources().getDrawable(R.drawable.ic_ruralgest_isotipo);
            case "24":
                return context.getResources().getDrawable(R.drawable.ic_tokeet_isotipo);
            case "18":
                return context.getResources().getDrawable(R.drawable.ic_villa_check_in_isotipo);
            case "14":
                return context.getResources().getDrawable(R.drawable.ic_spainholiday_isotipo);
            case "6":
                return context.getResources().getDrawable(R.drawable.ic_avaibook_isotipo);
            case "25":
                return context.getResources().getDrawable(R.drawable.ic_tokeet_isotipo);
            case "26":
                return context.getResources().getDrawable(R.drawable.ic_beds24_logo);
            case "23":
                return context.getResources().getDrawable(R.drawable.ic_talkguest_isotipo);
            case "13":
                return context.getResources().getDrawable(R.drawable.ic_smoobu_isotipo);
            case "17":
                return context.getResources().getDrawable(R.drawable.ic_sextaplanta_isotipo);
            case "27":
                return context.getResources().getDrawable(R.drawable.ic_bookingsync_isotipo);
            case "28":
                return context.getResources().getDrawable(R.drawable.ic_wubook_isotipo);
            case "29":
                return context.getResources().getDrawable(R.drawable.ic_bookiply_isotipo);
            default:
                return context.getResources().getDrawable(R.drawable.ic_pms_isotipo);
        }
    }

    /**
     * The parsed date is midnight of that day, so a date equal to today also counts (midnight is
     * not after now). Text that fails to parse returns false, so the row is treated as upcoming.
     */
    private boolean isFirstDateBeforeToday(String firstdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date today = new Date();

        Date firstDate = null;

        try {
            firstDate = sdf.parse(firstdate);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        int result = firstDate.compareTo(today);

        return result <= 0;
    }

    /**
     * Equality is by parsed day, so differently padded texts for the same day still match. If
     * either date fails to parse, the result is false, which makes the caller show a separator.
     */
    private boolean isSameDate(String firstdate, String seconddate) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date firstDate = null;
        Date secondDate = null;
        try {
            firstDate = sdf.parse(firstdate);
            secondDate = sdf.parse(seconddate);

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        int result = firstDate.compareTo(secondDate);

        return result == 0;
    }


    /**
     * Fills both the collapsed and the expanded copies of each field, meaning the suffixed
     * E/Expanse views with their unsuffixed partners. Each try block keeps a failure in one
     * section from stopping the rest of the binding.
     */
    private void setDataReserve(MyViewHolder holder, int position) {
        holder.textCodeReserve.setText(reserves.get(position).getLocator());
        holder.textCodeReserveE.setText(reserves.get(position).getLocator());
        holder.textNameProperty.setText(reserves.get(position).getName());
        holder.textNamePropertyE.setText(reserves.get(position).getName());
        holder.textDateInExpanse.setText(reserves.get(position).getDate_start());
        holder.textDateOutExpanse.setText(reserves.get(position).getDate_end());
        try {
            // A null or empty room name shows the all_rooms string instead of a blank label.
            if (reserves.get(position).getRoom_name() == null || reserves.get(position).getRoom_name().equals("")) {
                holder.textRoomExpanse.setText(context.getResources().getString(R.string.all_rooms));

            } else {
                holder.textRoomExpanse.setText(reserves.get(position).getRoom_name());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Both the text and the icon on both card forms are hidden together when there is no
            // description, and all four are shown again otherwise. This is needed because a
            // recycled holder may carry the previous row's visibility.
            if (reserves.get(position).getDescription() == null || reserves.get(position).getDescription().equals("")) {
                holder.textExtraInfo.setVisibility(View.GONE);
                holder.textExtraInfoE.setVisibility(View.GONE);
                holder.imageExtraInfo.setVisibility(View.GONE);
                holder.imageExtraInfoE.setVisibility(View.GONE);

            } else {
                holder.textExtraInfo.setText(reserves.get(position).getDescription());
                holder.textExtraInfoE.setText(reserves.get(position).getDescription());

                holder.textExtraInfo.setVisibility(View.VISIBLE);
                holder.textExtraInfoE.setVisibility(View.VISIBLE);
                holder.imageExtraInfo.setVisibility(View.VISIBLE);
                holder.imageExtraInfoE.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Two separate Picasso requests load the same URL into the collapsed and expanded image
        // views. On success the loading indicator is hidden; on error the image is hidden and the
        // indicator stays in its place.
        if (!reserves.get(position).getOperator_logo().equalsIgnoreCase("")) {
            // load img
            Picasso.get().load(reserves.get(position).getOperator_logo()).into(holder.imageReserve, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageReserve.setVisibility(View.VISIBLE);
                    holder.avloadingIndicatorView.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    holder.imageReserve.setVisibility(View.GONE);
                    holder.avloadingIndicatorView.setVisibility(View.VISIBLE);
                }

            });
            Picasso.get().load(reserves.get(position).getOperator_logo()).into(holder.imageReserveExpanse, new Callback() {
                @Override
                public void onSuccess() {
                    holder.imageReserveExpanse.setVisibility(View.VISIBLE);
                    holder.avloadingIndicatorViewExpanse.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    holder.imageReserveExpanse.setVisibility(View.GONE);
                    holder.avloadingIndicatorViewExpanse.setVisibility(View.VISIBLE);
                }

            });
        } else {
            // Cancelling any pending loads stops an earlier row's logo, still downloading for this
            // recycled holder, from landing in this row.
            Picasso.get().cancelRequest(holder.imageReserve);
            Picasso.get().cancelRequest(holder.imageReserveExpanse);
            holder.imageReserve.setVisibility(View.GONE);
            holder.imageReserveExpanse.setVisibility(View.GONE);
            holder.avloadingIndicatorView.setVisibility(View.VISIBLE);
        }

        // For example, actual_pax "1" and pax "4" give "1/4"; an empty pax leaves just "1".
        String strPax = reserves.get(position).getActual_pax();

        if (!reserves.get(position).getPax().equals("")) {
            strPax = strPax.concat("/"+reserves.get(position).getPax());
        }

        // Only "0" shows the start_checkin label; every other value, "1" included, shows
        // continue_checkin.
        if (reserves.get(position).getActual_pax().equals("0")) {
            holder.textStartCheckin.setText(context.getResources().getString(R.string.start_checkin));
            holder.textGuestExpanse.setText(strPax);
        } else if (reserves.get(position).getActual_pax().equals("1")) {
            holder.textStartCheckin.setText(context.getResources().getString(R.string.continue_checkin));
            holder.textGuestExpanse.setText(strPax);
        } else {
            holder.textStartCheckin.setText(context.getResources().getString(R.string.continue_checkin));
            holder.textGuestExpanse.setText(strPax);
        }
    }

    /**
     * Compares plain text against today's dd/MM/yyyy string, so only an exact character match
     * counts as today.
     */
    public boolean isToday(String date_end) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
        String currentDate = convertToUTC(new Date());
        int result = date_end.compareTo(currentDate);
        return result == 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The holder's current adapter position is used instead of the position argument for every
        // lookup in this method.
        final int adapterPosition = holder.getAdapterPosition();


        setDataReserve(holder, adapterPosition);

        // A row starting today gets a separator labeled with the today string only when it is the
        // first row or the previous row starts on a different day. The row that gets that label is
        // marked as the pivot.
        if (isToday(reserves.get(adapterPosition).getDate_start())) {

            if (adapterPosition > 0) {

                if (isSameDate(reserves.get(adapterPosition).getDate_start(), reserves.get(adapterPosition - 1).getDate_start())) {
                    holder.linearSeparatorDay.setVisibility(View.GONE);
                } else {
                    holder.linearSeparatorDay.setVisibility(View.VISIBLE);
                    holder.customSeparatorText.setText(context.getString(R.string.today));
                    reserves.get(adapterPosition).setReservePivot(true);

                }
            } else {
                holder.linearSeparatorDay.setVisibility(View.VISIBLE);
                holder.customSeparatorText.setText(context.getString(R.string.today));
                reserves.get(adapterPosition).setReservePivot(true);
            }

        } else {

            // Only ever set to true here, never reset during binding; the flag later picks the
            // lighter background colors.
            if (isFirstDateBeforeToday(reserves.get(adapterPosition).getDate_start())) {
                reserves.get(adapterPosition).setReserveBeforeToday(true);
            }

            // Past and future rows follow the same separator rule, but the label is the row's own
            // start date text.
            if (adapterPosition > 0) {

                if (isSameDate(reserves.get(adapterPosition).getDate_start(), reserves.get(adapterPosition - 1).getDate_start())) {
                    holder.linearSeparatorDay.setVisibility(View.GONE);
                } else {
                    holder.linearSeparatorDay.setVisibility(View.VISIBLE);
                    holder.customSeparatorText.setText(reserves.get(adapterPosition).getDate_start());
                }

            } else {
                holder.linearSeparatorDay.setVisibility(View.VISIBLE);
                holder.customSeparatorText.setText(reserves.get(adapterPosition).getDate_start());
            }

        }


        // Reads the position at tap time, since rows may have moved since binding. Expanding fades
        // the collapsed card out over 100 ms and fades the expanded card in over 200 ms, holding
        // full alpha afterwards.
        holder.linearCollapsed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.linearExpanded.setVisibility(View.VISIBLE);
                reserves.get(holder.getAdapterPosition()).setViewExpanded(true);

                holder.linearExpanded.clearAnimation(); holder.linearCollapsed.clearAnimation();

                AlphaAnimation animation = new AlphaAnimation(1f, 0f); // Change alpha from fully visible to invisible
                animation.setDuration(100);
                animation.setStartOffset(0);
                holder.linearCollapsed.startAnimation(animation);

                AlphaAnimation animation2 = new AlphaAnimation(0f, 1f); // Change alpha from invisible to fully visible
                animation2.setDuration(200);
                animation2.setStartOffset(0);
                animation2.setFillAfter(true); // Keep the final state after the animation is complete
                animation2.setFillEnabled(true);
                animation2.setFillBefore(true);
                holder.linearExpanded.startAnimation(animation2);

                // The dark separator background marks an expanded row; the collapse listener
                // restores the light or normal one.
                holder.linearSeparatorDay.setBackground(context.getResources().getDrawable(R.drawable.custom_toast_background_dark));
            }

        });
        // Collapsing chooses the separator background with the same before-today rule as the end
        // of onBindViewHolder, so a collapsed row looks the same whether reached by tap or by
        // rebind.
        holder.linearExpanded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.linearExpanded.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                holder.linearExpanded.setVisibility(View.GONE);
                holder.linearCollapsed.setVisibility(View.VISIBLE);
                if (reserves.get(holder.getAdapterPosition()).isReserveBeforeToday()) {
                    holder.linearSeparatorDay.setBackground(context.getResources().getDrawable(R.drawable.custom_toast_background_clear));
                } else {
                    holder.linearSeparatorDay.setBackground(context.getResources().getDrawable(R.drawable.custom_toast_background));
                }

                holder.linearExpanded.clearAnimation(); holder.linearCollapsed.clearAnimation();

                // Clearing the flag on the DTO makes a later rebind of this position show the
                // collapsed form.
                reserves.get(holder.getAdapterPosition()).setViewExpanded(false);

                AlphaAnimation animation = new AlphaAnimation(1f, 0f); // Change alpha from fully visible to invisible
                animation.setDuration(50);
                animation.setStartOffset(0);
                animation.setFillAfter(true); // Keep the final state after the animation is complete
                animation.setFillEnabled(true);
                animation.setFillBefore(true);
                holder.linearExpanded.startAnimation(animation);

                AlphaAnimation animation2 = new AlphaAnimation(0f, 1f); // Change alpha from invisible to fully visible
                animation2.setDuration(1500);
                animation2.setStartOffset(0);

                animation2.setFillAfter(true); // Keep the final state after the animation is complete
                animation2.setFillEnabled(true);
                animation2.setFillBefore(true);
                holder.linearCollapsed.startAnimation(animation2);

                holder.linearExpanded.clearAnimation();

                // Same last-row rule as the end of onBindViewHolder, applied at tap time with the
                // current position.
                if (holder.getAdapterPosition() == reserves.size() - 1) {
                    holder.linearExpanded.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The casts require the context to be a ReserveActivity; the position is read when tapped,
        // not when bound.
        holder.linearButtonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ReserveActivity)context).dialogStartReserve(holder.getAdapterPosition());
            }
        });

        holder.imageShare.setOnClickListener(v -> {
            ((ReserveActivity) context).shareLinkReserve(holder.getAdapterPosition());
        });


        // Restores the expanded or collapsed form from the DTO flag, because the recycled holder
        // may have been showing another row's state.
        if (reserves.get(adapterPosition).getViewExpanded()) {
            holder.linearCollapsed.setVisibility(View.GONE);
            holder.linearExpanded.setVisibility(View.VISIBLE);

        } else {
            holder.linearExpanded.setVisibility(View.GONE);
            holder.linearCollapsed.setVisibility(View.VISIBLE);
        }

        // Past rows get the clear color and separator background, and all other rows get the
        // normal ones; this is set on every bind so recycled views don't keep stale colors.
        if (reserves.get(adapterPosition).isReserveBeforeToday()) {
            holder.linearCollapsedInitial.setBackgroundColor(context.getResources().getColor(R.color.blue_clear));
            holder.linearSeparatorDay.setBackground(context.getResources().getDrawable(R.drawable.custom_toast_background_clear));
        } else {
            holder.linearCollapsedInitial.setBackgroundColor(context.getResources().getColor(R.color.blue));
            holder.linearSeparatorDay.setBackground(context.getResources().getDrawable(R.drawable.custom_toast_background));
        }

        // This runs last so it overrides the expanded visibility chosen above for a collapsed final row.
        if (adapterPosition == reserves.size() - 1 && !reserves.get(adapterPosition).getViewExpanded()) {
            // INVISIBLE rather than GONE keeps the expanded card's space in the layout while
            // nothing is drawn.
            holder.linearExpanded.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate Layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adapter_reserve, parent, false);


        return new MyViewHolder(itemView);

    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public int getItemCount() {
        return reserves.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearCollapsed,linearExpanded,linearSeparatorDay,linearStateAndPolice,linearButtonStart;
        ImageView imageReserve, imageReserveExpanse;
        TextView textCodeReserve,textCodeReserveE,textNameProperty,textNamePropertyE,textRoomExpanse,textGuestExpanse,customSeparatorText,textDateInExpanse,textDateOutExpanse,textStartCheckin;
        ImageView imageDoorExpanse;
        LinearLayout linearCollapsedInitial,linearExpandedInitial;
        ImageView imageExtraInfo,imageExtraInfoE;
        TextView textExtraInfo,textExtraInfoE;
        AVLoadingIndicatorView avloadingIndicatorView,avloadingIndicatorViewExpanse;
        ImageView imageShare;



        /**
         * Looks up every child view once per holder, so binding only sets values on them; all IDs
         * come from layout_adapter_reserve.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            linearCollapsed = itemView.findViewById(R.id.linearCollapsed);
            linearExpanded = itemView.findViewById(R.id.linearExpanded);
            linearSeparatorDay = itemView.findViewById(R.id.linearSeparatorDay);
            linearStateAndPolice =itemView.findViewById(R.id.linearStateAndPolice);
            linearButtonStart =itemView.findViewById(R.id.linearButtonStart);


            imageReserve = itemView.findViewById(R.id.imageReserve);
            imageReserveExpanse = itemView.findViewById(R.id.imageReserveExpanse);
            textCodeReserve = itemView.findViewById(R.id.textCodeReserve);
            textCodeReserveE = itemView.findViewById(R.id.textCodeReserveE);
            textNameProperty = itemView.findViewById(R.id.textNameProperty);
            textNamePropertyE = itemView.findViewById(R.id.textNamePropertyE);
            textRoomExpanse = itemView.findViewById(R.id.textRoomExpanse);
            textGuestExpanse = itemView.findViewById(R.id.textGuestExpanse);
            customSeparatorText = itemView.findViewById(R.id.customSeparatorText);
            textDateInExpanse = itemView.findViewById(R.id.textDateInExpanse);
            textDateOutExpanse = itemView.findViewById(R.id.textDateOutExpanse);
            textStartCheckin = itemView.findViewById(R.id.textStartCheckin);
            imageDoorExpanse = itemView.findViewById(R.id.imageDoorExpanse);
            linearCollapsedInitial =itemView.findViewById(R.id.linearCollapsedInitial);
            linearExpandedInitial =itemView.findViewById(R.id.linearExpandedInitial);




            imageExtraInfo = itemView.findViewById(R.id.imageExtraInfo);
            imageExtraInfoE = itemView.findViewById(R.id.imageExtraInfoE);
            textExtraInfo = itemView.findViewById(R.id.textExtraInfo);
            textExtraInfoE = itemView.findViewById(R.id.textExtraInfoE);

            avloadingIndicatorView = itemView.findViewById(R.id.avloadingIndicatorView);
            avloadingIndicatorViewExpanse = itemView.findViewById(R.id.avloadingIndicatorViewExpanse);
            imageShare = itemView.findViewById(R.id.imageShare);


        }

    }
}
