package androidx.databinding;

/**
 * The component type the data-binding compiler generates for an app. No layout of this app uses a
 * binding adapter that needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
