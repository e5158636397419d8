// Stands in for carbon.widget.FrameLayout of the Carbon UI library (tk.zielony:carbon), which no registry
// here serves: the platform FrameLayout, inflatable from layouts.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FrameLayout extends android.widget.FrameLayout {

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
