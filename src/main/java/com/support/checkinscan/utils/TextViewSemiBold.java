package com.support.checkinscan.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that always draws its text in the semibold (600) weight of the sans-serif family.
 */
public class TextViewSemiBold extends AppCompatTextView {

    public TextViewSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create(Typeface.SANS_SERIF, 600, false));
    }
}
