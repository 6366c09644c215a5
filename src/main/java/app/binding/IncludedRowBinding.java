/*
 * Wraps a single included view, which serves as both its root and its only field.
 */
package app.binding;

import android.view.View;

public final class IncludedRowBinding {
    private final View rootView;
    public final View view;

    private IncludedRowBinding(View rootView, View view) {
        this.rootView = rootView;
        this.view = view;
    }

    public static IncludedRowBinding bind(View rootView) {
        // A null view fails at once with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedRowBinding(rootView, rootView);
    }
}
