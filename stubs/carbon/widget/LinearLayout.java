// Stands in for carbon.widget.LinearLayout of the Carbon UI library (tk.zielony:carbon), which no
// registry here serves: a platform LinearLayout plus the Carbon members the app calls.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayout extends android.widget.LinearLayout {

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True while the view's own visibility is VISIBLE.
     */
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }
}
