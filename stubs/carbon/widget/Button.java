// Stands in for carbon.widget.Button of the Carbon UI library (tk.zielony:carbon), which no registry
// here serves: the platform Button, inflatable from layouts.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Button extends android.widget.Button {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
