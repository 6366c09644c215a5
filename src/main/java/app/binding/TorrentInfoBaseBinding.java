/*
 * Holds the views of a torrent info row as public final fields: an icon, a container, a title, an
 * optional included row binding and a value text. The subclass fills them once through the
 * constructor. includedRow is nullable because the subclass passes null when the layout lacks that
 * part.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TorrentInfoBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final LinearLayout container;

    public final TextView title;

    @Nullable
    public final IncludedRowBinding includedRow;

    @NonNull
    public final TextView value;


    /**
     * Only stores the references, after the base ViewDataBinding has been constructed.
     */
    protected TorrentInfoBaseBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount,
                                     ImageView icon,
                                     LinearLayout container,
                                     TextView title,
                                     IncludedRowBinding includedRow,
                                     TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.icon = icon;
        this.container = container;
        this.title = title;
        this.includedRow = includedRow;
        this.value = value;
    }

}
