/*
 * Holds the views of the file manager screen and declares how a view model is attached. Its final
 * public fields reference the toolbar, path input, list, sort spinner, swipe-refresh layout,
 * bottom action bar and the other views of the layout, so callers use these fields instead of
 * looking views up by id. A FileManagerViewModel is handed over through the abstract setViewModel,
 * and a subclass can keep it in mViewModel. The protected constructor only stores references;
 * binding expressions, dirty tracking and rebinds belong to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.valletor.torrent.ui.customviews.ThemedSwipeRefreshLayout;
import in.valletor.torrent.ui.filemanager.FileManagerViewModel;

public abstract class FileManagerBaseBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextInputEditText pathInput;
    @NonNull
    public final HorizontalScrollView pathScroll;
    @NonNull
    public final TextInputLayout pathLayout;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout toolbarContainer;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Spinner sortSpinner;
    @NonNull
    public final ThemedSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The argument order must match the order in which a subclass passes its mapped views. Each
     * view is stored unchanged into a final field, so no view can be replaced after construction.
     */
    protected FileManagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton, AppBarLayout appBar, FrameLayout contentFrame
        , CoordinatorLayout coordinator, RelativeLayout rootLayout, ImageView icon
        , RecyclerView recyclerView, TextInputEditText pathInput, HorizontalScrollView pathScroll
        , TextInputLayout pathLayout, ImageView clearIcon, LinearLayout toolbarContainer
        , RelativeLayout bottomBar, MaterialButton actionButton, TextView titleText
        , TextView subtitleText, Spinner sortSpinner, ThemedSwipeRefreshLayout swipeRefresh
        , TextView emptyText, MaterialToolbar toolbar
        ) {
        // Passes the local field count through so the base class can size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.pathInput = pathInput;
        this.pathScroll = pathScroll;
        this.pathLayout = pathLayout;
        this.clearIcon = clearIcon;
        this.toolbarContainer = toolbarContainer;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.sortSpinner = sortSpinner;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable FileManagerViewModel viewModel);

    /**
     * Protected so that a subclass can read and write it; nothing in this class assigns it.
     */
    protected FileManagerViewModel mViewModel;

}
