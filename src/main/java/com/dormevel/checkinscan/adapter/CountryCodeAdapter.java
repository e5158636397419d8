package com.dormevel.checkinscan.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.SignUpActivity;
import com.dormevel.checkinscan.dto.CountryCodeModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Country picker rows shown inside a dialog. A tap closes the dialog and passes the dial code and
 * flag image URL to SignUpActivity.
 */
public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.MyViewHolder> {
    public ArrayList<CountryCodeModel> list;
    public Context context;
    String flagBaseUrl = "https://flags.example/assets/images/flags/";
    Dialog dialog;

    // Provide a suitable constructor (depends on the kind of dataset)
    public CountryCodeAdapter(Context context, ArrayList<CountryCodeModel> list, Dialog dialog) {
        this.context = context;
        this.list = list;
        this.dialog = dialog;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView country_name;
        public TextView counrty_code;
        public ImageView country_flag;
        public LinearLayout wlayout;

        public MyViewHolder(View view) {
            super(view);
            country_name = view.findViewById(R.id.country_name);
            country_flag = view.findViewById(R.id.country_flag);
            wlayout = view.findViewById(R.id.wlayout);
            counrty_code = view.findViewById(R.id.counrty_code);
        }
    }

    // Create new views (invoked by the layout manager)
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_code_item, parent, false);

        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.country_name.setText(list.get(holder.getBindingAdapterPosition()).getCountry_name());
        holder.counrty_code.setText(list.get(holder.getBindingAdapterPosition()).getDial_code());
        // The flag URL is the base plus the upper-cased country code and ".png", so code "es"
        // gives the base followed by "ES.png".
        String flagUrl = flagBaseUrl + list.get(holder.getBindingAdapterPosition()).getCode().toUpperCase() + ".png";
        Log.v("Image Url ", " " + flagUrl);
        Picasso.get().load(flagUrl).into(holder.country_flag);
        holder.wlayout.setOnClickListener(view -> {
            // The dialog is dismissed before the value is handed over. setValue is static on
            // SignUpActivity, so no activity instance is needed. The position is read again at
            // click time, while flagUrl keeps the URL built at bind.
            dialog.dismiss();
            SignUpActivity.setValue(list.get(holder.getBindingAdapterPosition()).getDial_code(), flagUrl);
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return list.size();
    }
}
