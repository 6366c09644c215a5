/*
 * Declares typed references for a collapsing app-bar layout: app bar, collapsing toolbar, toolbar,
 * floating action button, root coordinator and a nested settings binding. A concrete binding
 * resolves each one and hands it to the constructor, which stores it in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppBarBase extends ViewDataBinding {
	public final AppBarLayout appBarLayout;
	/**
	 * This is a nested binding object rather than a view. The concrete subclass must register it
	 * as a contained binding for its changes to be observed.
	 */
	public final SettingsMainBinding settingsBinding;
	public final FloatingActionButton fab;
	public final CoordinatorLayout coordinatorLayout;
	public final MaterialToolbar toolbar;
	public final CollapsingToolbarLayout collapsingToolbar;
	/**
	 * localFieldCount goes unchanged to ViewDataBinding to size its observed-field tracking.
	 */
	protected AppBarBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, SettingsMainBinding settingsBinding, FloatingActionButton fab, CoordinatorLayout coordinatorLayout, MaterialToolbar toolbar, CollapsingToolbarLayout collapsingToolbar) {
		super(bindingComponent, root, localFieldCount);
		this.appBarLayout = appBarLayout;
		this.settingsBinding = settingsBinding;
		this.fab = fab;
		this.coordinatorLayout = coordinatorLayout;
		this.toolbar = toolbar;
		this.collapsingToolbar = collapsingToolbar;
	}
}
