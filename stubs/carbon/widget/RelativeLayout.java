// Stands in for carbon.widget.RelativeLayout of the Carbon UI library (tk.zielony:carbon), which no registry
// here serves: the platform RelativeLayout, inflatable from layouts.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeLayout extends android.widget.RelativeLayout {

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
