package com.support.checkinscan.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A plain list of strings for the searchable pick lists; filtering is ArrayAdapter's own.
 */
public class StringAdapter extends ArrayAdapter<String> {

    public StringAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }
}
