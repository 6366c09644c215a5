/*
 * Holds typed references to the views of the add_torrent_info layout, together with the
 * AddTorrentViewModel those views are bound to. Callers get an instance from one of the static
 * inflate or bind methods, and every one of them ends in a ViewDataBinding call that uses the same
 * layout resource. The model is then supplied through setViewModel, whose body lives in a concrete
 * subclass. The view fields are final and set once in the constructor, so they stay fixed for the
 * life of the binding, while the model can be replaced.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.addtorrent.AddTorrentViewModel;

/**
 * Abstract, so instances come back from ViewDataBinding.inflateInternal or bind as a concrete
 * subclass and are never built directly.
 */
public abstract class AddTorrentInfoBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox applyDefaultTrackers;
    @NonNull
    public final CheckBox applyPrivateTorrent;
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView createDate;
    @NonNull
    public final CheckBox downloadFirstLastPieces;
    @NonNull
    public final TextView fileCount;
    @NonNull
    public final ImageButton folderChooserButton;
    @NonNull
    public final TextView freeSpace;
    @NonNull
    public final TextView freeSpaceError;
    @NonNull
    public final TextView hashSum;
    @NonNull
    public final TextView headerComment;
    @NonNull
    public final TextView headerTorrentCreatedInProgram;
    @NonNull
    public final CheckBox ignoreFreeSpace;
    @NonNull
    public final LinearLayout layoutCreateDate;
    @NonNull
    public final TextInputLayout layoutName;
    @NonNull
    public final LinearLayout layoutSizeAndCount;
    @NonNull
    public final LinearLayout layoutTorrentComment;
    @NonNull
    public final LinearLayout layoutTorrentCreatedInProgram;
    @NonNull
    public final TextInputEditText name;
    @NonNull
    public final MaterialTextView privateTorrentWarning;
    @NonNull
    public final TextView savePath;
    @NonNull
    public final CheckBox sequentialDownload;
    @NonNull
    public final TextView size;
    @NonNull
    public final CheckBox startTorrent;
    @NonNull
    public final TextView torrentCreatedInProgram;
    @Bindable
    protected AddTorrentViewModel mViewModel;

    public AddTorrentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox applyDefaultTrackers, CheckBox applyPrivateTorrent, TextView comment,
        TextView createDate, CheckBox downloadFirstLastPieces, TextView fileCount,
        ImageButton folderChooserButton, TextView freeSpace, TextView freeSpaceError,
        TextView hashSum, TextView headerComment, TextView headerTorrentCreatedInProgram,
        CheckBox ignoreFreeSpace, LinearLayout layoutCreateDate, TextInputLayout layoutName,
        LinearLayout layoutSizeAndCount, LinearLayout layoutTorrentComment,
        LinearLayout layoutTorrentCreatedInProgram, TextInputEditText name,
        MaterialTextView privateTorrentWarning, TextView savePath, CheckBox sequentialDownload,
        TextView size, CheckBox startTorrent, TextView torrentCreatedInProgram) {
        // Java requires the superclass constructor to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.applyDefaultTrackers = applyDefaultTrackers;
        this.applyPrivateTorrent = applyPrivateTorrent;
        this.comment = comment;
        this.createDate = createDate;
        this.downloadFirstLastPieces = downloadFirstLastPieces;
        this.fileCount = fileCount;
        this.folderChooserButton = folderChooserButton;
        this.freeSpace = freeSpace;
        this.freeSpaceError = freeSpaceError;
        this.hashSum = hashSum;
        this.headerComment = headerComment;
        this.headerTorrentCreatedInProgram = headerTorrentCreatedInProgram;
        this.ignoreFreeSpace = ignoreFreeSpace;
        this.layoutCreateDate = layoutCreateDate;
        this.layoutName = layoutName;
        this.layoutSizeAndCount = layoutSizeAndCount;
        this.layoutTorrentComment = layoutTorrentComment;
        this.layoutTorrentCreatedInProgram = layoutTorrentCreatedInProgram;
        this.name = name;
        this.privateTorrentWarning = privateTorrentWarning;
        this.savePath = savePath;
        this.sequentialDownload = sequentialDownload;
        this.size = size;
        this.startTorrent = startTorrent;
        this.torrentCreatedInProgram = torrentCreatedInProgram;
    }

    /**
     * Its body comes from the concrete subclass; a null model is permitted by the annotation.
     */
    public abstract void setViewModel(@Nullable AddTorrentViewModel viewModel);

    @Nullable
    public AddTorrentViewModel getViewModel() {
        // Returns whichever model was last stored, or null if none has been set.
        return mViewModel;
    }

    @NonNull
    public static AddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null binding component, the usual path when no custom component is in
        // use.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static AddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.add_torrent_info and attaches it to root only when attachToRoot is
        // true; the other inflate overloads all reach this method or the one below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.add_torrent_info, root, attachToRoot, component);
    }

    @NonNull
    public static AddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Trace: inflate(inflater) calls inflate(inflater, null), which calls inflateInternal with
        // root null, attachToRoot false and component null, so the view is returned unattached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static AddTorrentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the new view is never attached to a parent here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.add_torrent_info, null, false, component);
    }

    public static AddTorrentInfoBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout; the binding component is null.
        return bind(view, null);
    }

    @Deprecated
    public static AddTorrentInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a ViewDataBinding; the layout id tells
        // it which binding to build for the view.
        return (AddTorrentInfoBinding)bind(component, view, R.layout.add_torrent_info);
    }
}
