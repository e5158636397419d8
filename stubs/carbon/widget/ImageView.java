// Stands in for carbon.widget.ImageView of the Carbon UI library (tk.zielony:carbon), which no registry
// here serves: the platform ImageView, inflatable from layouts.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ImageView extends android.widget.ImageView {

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
