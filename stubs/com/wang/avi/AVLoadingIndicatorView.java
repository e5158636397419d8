// Stands in for com.wang.avi.AVLoadingIndicatorView (the AVLoadingIndicatorView library), which no
// registry here serves: a loading indicator view the app only shows and hides.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
