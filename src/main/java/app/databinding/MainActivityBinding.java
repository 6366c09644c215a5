/*
 * Shared base for the main and detail screen bindings. It holds final references to the
 * coordinator root, the content area, the pager and the tabs, plus three optional parts: the app
 * bar binding, the button row and the scroll view. A given layout may lack any of the optional
 * parts. The constructor stores whatever the subclass passes, so an optional field is null when
 * its layout has no such view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  /**
   * A subclass passes this as an observed child binding; it is null only if the layout has no app
   * bar include.
   */
  @Nullable
  public final AppBarBinding toolbar;

  @Nullable
  public final LinearLayout buttons;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The detail binding passes null here; the main bindings pass their scroll view.
   */
  @Nullable
  public final NestedScrollView scroll;

  @NonNull
  public final TabLayout tabs;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, AppBarBinding toolbar, LinearLayout buttons,
      CoordinatorLayout coordinator, ViewPager2 pager, NestedScrollView scroll, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
    this.buttons = buttons;
    this.coordinator = coordinator;
    this.pager = pager;
    this.scroll = scroll;
    this.tabs = tabs;
  }
}
