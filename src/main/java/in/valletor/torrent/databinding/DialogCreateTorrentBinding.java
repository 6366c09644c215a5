/*
 * Declares the typed view references and the view-model slot for the create-torrent dialog's
 * data-binding layout, and leaves setViewModel to a subclass. All the static inflate and bind
 * methods route to ViewDataBinding with the dialog_create_torrent layout, and the instance they
 * return is typed as this abstract class. The twenty-two view fields are set once in the
 * constructor, while mViewModel stays null until a subclass stores one.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.R;
import in.valletor.torrent.ui.createtorrent.CreateTorrentViewModel;
import in.valletor.torrent.ui.customviews.FixHintTextInputEditText;

public abstract class DialogCreateTorrentBinding extends ViewDataBinding {
    @NonNull
    public final FixHintTextInputEditText comments;
    @NonNull
    public final MaterialButtonToggleGroup createVerGroup;
    @NonNull
    public final MaterialButton createVerHybrid;
    @NonNull
    public final MaterialButton createVerV1;
    @NonNull
    public final MaterialButton createVerV2;
    @NonNull
    public final ProgressBar creatingProgress;
    @NonNull
    public final CheckBox defaultTrackers;
    @NonNull
    public final ImageButton fileChooserButton;
    @NonNull
    public final TextInputEditText fileOrDirPath;
    @NonNull
    public final ImageButton folderChooserButton;
    @NonNull
    public final TextInputLayout layoutComments;
    @NonNull
    public final TextInputLayout layoutFileOrDirPath;
    @NonNull
    public final TextInputLayout layoutSkipFiles;
    @NonNull
    public final TextInputLayout layoutTrackerUrls;
    @NonNull
    public final TextInputLayout layoutWebSeedUrls;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final Spinner piecesSize;
    @NonNull
    public final CheckBox privateTorrent;
    @NonNull
    public final FixHintTextInputEditText skipFiles;
    @NonNull
    public final CheckBox startSeeding;
    @NonNull
    public final FixHintTextInputEditText trackerUrls;
    @NonNull
    public final FixHintTextInputEditText webSeedUrls;
    /**
     * Read back by getViewModel; it is null until a subclass's setViewModel stores a value.
     */
    @Bindable
    protected CreateTorrentViewModel mViewModel;

    public DialogCreateTorrentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FixHintTextInputEditText comments,
            MaterialButtonToggleGroup createVerGroup,
            MaterialButton createVerHybrid,
            MaterialButton createVerV1,
            MaterialButton createVerV2,
            ProgressBar creatingProgress,
            CheckBox defaultTrackers,
            ImageButton fileChooserButton,
            TextInputEditText fileOrDirPath,
            ImageButton folderChooserButton,
            TextInputLayout layoutComments,
            TextInputLayout layoutFileOrDirPath,
            TextInputLayout layoutSkipFiles,
            TextInputLayout layoutTrackerUrls,
            TextInputLayout layoutWebSeedUrls,
            NestedScrollView nestedScrollView,
            Spinner piecesSize,
            CheckBox privateTorrent,
            FixHintTextInputEditText skipFiles,
            CheckBox startSeeding,
            FixHintTextInputEditText trackerUrls,
            FixHintTextInputEditText webSeedUrls
    ) {
        // _localFieldCount passes straight through and tells ViewDataBinding how many observable
        // slots a subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.comments = comments;
        this.createVerGroup = createVerGroup;
        this.createVerHybrid = createVerHybrid;
        this.createVerV1 = createVerV1;
        this.createVerV2 = createVerV2;
        this.creatingProgress = creatingProgress;
        this.defaultTrackers = defaultTrackers;
        this.fileChooserButton = fileChooserButton;
        this.fileOrDirPath = fileOrDirPath;
        this.folderChooserButton = folderChooserButton;
        this.layoutComments = layoutComments;
        this.layoutFileOrDirPath = layoutFileOrDirPath;
        this.layoutSkipFiles = layoutSkipFiles;
        this.layoutTrackerUrls = layoutTrackerUrls;
        this.layoutWebSeedUrls = layoutWebSeedUrls;
        this.nestedScrollView = nestedScrollView;
        this.piecesSize = piecesSize;
        this.privateTorrent = privateTorrent;
        this.skipFiles = skipFiles;
        this.startSeeding = startSeeding;
        this.trackerUrls = trackerUrls;
        this.webSeedUrls = webSeedUrls;
    }

    @NonNull
    public static DialogCreateTorrentBinding inflate(@NonNull LayoutInflater inflater) {
        // A two-argument call selects the component overload, not the ViewGroup one, so this
        // inflates with no parent, no attachment and a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogCreateTorrentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Forwards with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static DialogCreateTorrentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Always inflates with no parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_torrent, null, false, component);
    }

    @NonNull
    @Deprecated
    public static DialogCreateTorrentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // Every inflate overload ends here or in the one above, each naming the
        // dialog_create_torrent layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_torrent, root, attachToRoot, component);
    }

    public static DialogCreateTorrentBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, passing a null component.
        return bind(view, null);
    }

    @Deprecated
    public static DialogCreateTorrentBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the three-argument bind inherited from ViewDataBinding with this layout's id; the
        // cast assumes the view came from dialog_create_torrent.
        return (DialogCreateTorrentBinding) bind(component, view, R.layout.dialog_create_torrent);
    }

    public abstract void setViewModel(@Nullable CreateTorrentViewModel ViewModel);

    @Nullable
    public CreateTorrentViewModel getViewModel() {
        // Returns whatever was last stored, or null if none was ever set.
        return mViewModel;
    }
}
