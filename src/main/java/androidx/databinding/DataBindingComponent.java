package androidx.databinding;

/**
 * The app's binding component: its layouts use no adapter that needs one, so it has no getters.
 */
public interface DataBindingComponent {
}
