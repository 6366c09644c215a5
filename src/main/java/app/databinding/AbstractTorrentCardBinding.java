/*
 * Base type for a card binding with final references to a card, its inner layout and three text
 * views, and no bindable variable; a subclass locates the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractTorrentCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;

    /**
     * Takes the card first, then the container and the three texts, so subclasses must supply them
     * in this order.
     */
    protected AbstractTorrentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView, LinearLayout container, TextView nameText, TextView sizeText, TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.statusText = statusText;
    }

}
