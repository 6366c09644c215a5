/*
 * Holds the views of the main screen: a toolbar with positive and negative buttons, the app bar,
 * tabs, a ViewPager2, a progress bar, an empty-state text, and the root and coordinator layouts.
 * The protected constructor only stores what a subclass passes in. This class declares no
 * variables and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;
    @NonNull
    public final RelativeLayout toolbarContainer;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Because this field is named root, this.root inside a subclass means this ConstraintLayout,
     * while getRoot() from ViewDataBinding returns the view passed as _root.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final ViewPager2 pager;

    protected MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button positiveButton, RelativeLayout toolbarContainer, Button negativeButton
        , AppBarLayout appBar, ConstraintLayout root, CoordinatorLayout coordinator
        , TextView emptyText, ProgressBar progress, TabLayout tabs
        , MaterialToolbar toolbar, ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.toolbarContainer = toolbarContainer;
        this.negativeButton = negativeButton;
        this.appBar = appBar;
        this.root = root;
        this.coordinator = coordinator;
        this.emptyText = emptyText;
        this.progress = progress;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

}
