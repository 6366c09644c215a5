/*
 * Abstract base for a screen-level data binding that holds final references to a detail screen's
 * text views and to the bindings of its included sub-layouts. A subclass supplies them all through
 * the single protected constructor. The @Nullable fields are views or included bindings that a
 * layout variant may lack, so callers must null-check them before use. The unannotated TextView
 * fields arrive through @NonNull parameters. The class declares no binding logic of its own, so
 * dirty flags and executeBindings belong to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractScreenBinding extends ViewDataBinding {

    /**
     * These two text views may be missing from a layout variant, so check for null before setting
     * their text.
     */
    @Nullable
    public final TextView nameView;
    @Nullable
    public final TextView sizeView;

    @Nullable
    public final NestedScrollView scrollView;
    /**
     * Each included binding is null when the layout variant has no such include, so test it before
     * reaching into its views.
     */
    @Nullable
    public final AbstractTorrentItemBinding fileListBinding;
    public final TextView statusView;
    public final TextView progressView;
    public final TextView hashView;
    public final TextView pieceView;
    public final TextView trackerView;
    public final TextView commentView;
    @Nullable
    public final TorrentItemBinding2 tagsBinding;
    public final TextView dateView;
    public final TextView creatorView;
    @Nullable
    public final DetailItemBinding filesBinding;
    public final TextView sourceView;
    @Nullable
    public final SmallInfoBinding peersBinding;
    @Nullable
    public final SmallInfoRowBinding headerBinding;
    @Nullable
    public final FileRowBinding fileRowBinding;
    public final TextView labelView;
    public final TextView valueView;
    protected AbstractScreenBinding(
            @Nullable Object component,
            @NonNull View root,
            int viewCount,
            @Nullable TextView nameView,
            @Nullable TextView sizeView,
            @Nullable NestedScrollView scrollView,
            @Nullable AbstractTorrentItemBinding fileListBinding,
            @NonNull TextView statusView,
            @NonNull TextView progressView,
            @NonNull TextView hashView,
            @NonNull TextView pieceView,
            @NonNull TextView trackerView,
            @NonNull TextView commentView,
            @Nullable TorrentItemBinding2 tagsBinding,
            @NonNull TextView dateView,
            @NonNull TextView creatorView,
            @Nullable DetailItemBinding filesBinding,
            @NonNull TextView sourceView,
            @Nullable SmallInfoBinding peersBinding,
            @Nullable SmallInfoRowBinding headerBinding,
            @Nullable FileRowBinding fileRowBinding,
            @NonNull TextView labelView,
            @NonNull TextView valueView
    ) {
        // Whatever its name here, the third argument is taken by ViewDataBinding as the number of
        // observed local fields the subclass will register.
        super(component, root, viewCount);
        // Every argument is stored exactly as given, with no null checks, even for the parameters
        // marked @NonNull.
        this.nameView = nameView;
        this.sizeView = sizeView;
        this.scrollView = scrollView;
        this.fileListBinding = fileListBinding;
        this.statusView = statusView;
        this.progressView = progressView;
        this.hashView = hashView;
        this.pieceView = pieceView;
        this.trackerView = trackerView;
        this.commentView = commentView;
        this.tagsBinding = tagsBinding;
        this.dateView = dateView;
        this.creatorView = creatorView;
        this.filesBinding = filesBinding;
        this.sourceView = sourceView;
        this.peersBinding = peersBinding;
        this.headerBinding = headerBinding;
        this.fileRowBinding = fileRowBinding;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
