/*
 * Offers a static bindComponent hook whose body is empty, so calls to it have no effect.
 */
package carbon.support;

import android.annotation.SuppressLint;

import carbon.component.Component;

public final class ComponentCompat<Type> {

    @SuppressLint("NewApi")
    public static void bindComponent(Component component, Object view){
    }

}
