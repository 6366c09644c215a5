/*
 * Makes a floating action button in a CoordinatorLayout follow the upward translation of any
 * EmptyRecyclerView sibling, and accepts vertical nested scrolls. CoordinatorLayout calls
 * layoutDependsOn to find the dependency, then onDependentViewChanged each time it moves. Each
 * override casts the child to FloatingActionButton and delegates to a public helper, so attaching
 * this behavior to any other view type throws ClassCastException.
 */
package in.valletor.torrent.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Moves the {@link FloatingActionButton} along with the translation of an {@link EmptyRecyclerView}.
 */
public class SnackBarBehavior extends CoordinatorLayout.Behavior {
  public SnackBarBehavior() {
    super();
  }

  public SnackBarBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
    return isDependencyView(parent, (FloatingActionButton) child, dependency);
  }

  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    return updateTranslation(parent, (FloatingActionButton) child, dependency);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx,
                                int dy, int[] consumed, int type) {
    handleNestedPreScroll(coordinatorLayout, (FloatingActionButton) child, target, dx, dy, consumed,
            type);
  }

  @Override
  public boolean onStartNestedScroll(
          CoordinatorLayout coordinatorLayout,
          View child,
          View directTargetChild,
          View target,
          int axes,
          int type) {
    return acceptNestedScroll(coordinatorLayout, (FloatingActionButton) child, directTargetChild, target,
            axes, type);
  }

  public boolean isDependencyView(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
    // The dependency is chosen by type alone, so every EmptyRecyclerView in the same
    // CoordinatorLayout counts; parent and child are not consulted.
    return dependency instanceof EmptyRecyclerView;
  }

  public boolean updateTranslation(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
    // Offset the FAB by the dependency's upward translation
    float offsetY = Math.min(0, dependency.getTranslationY());
    // Math.min keeps only upward translation: a dependency at -120 px puts the button at -120,
    // while one at +80 leaves it at 0. Returning true tells CoordinatorLayout the child's position
    // changed.
    child.setTranslationY(offsetY);
    return true;
  }

  public void handleNestedPreScroll(
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton child,
      View target,
      int dx,
      int dy,
      int[] consumed,
      int type) {
    // Nothing after this call writes to consumed, so the amount claimed from the scroll is
    // whatever the superclass sets.
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

    // The dependencies are only inspected here; nothing is changed
    if (dy > 0) {
      for (View view : (List<View>) coordinatorLayout.getDependencies(child)) {
        boolean isFab = view instanceof FloatingActionButton;
      }
    } else if (dy < 0) {
      for (View view : (List<View>) coordinatorLayout.getDependencies(child)) {
        boolean isFab = view instanceof FloatingActionButton;
      }
    }
  }

  public boolean acceptNestedScroll(
      CoordinatorLayout coordinatorLayout,
      FloatingActionButton child,
      View directTargetChild,
      View target,
      int axes,
      int type) {
    // Only an axes value exactly equal to SCROLL_AXIS_VERTICAL is accepted outright; horizontal or
    // combined axes fall to the superclass. Accepting is what routes the following
    // onNestedPreScroll calls to this behavior.
    return axes == ViewCompat.SCROLL_AXIS_VERTICAL
        || super.onStartNestedScroll(
            coordinatorLayout, child, directTargetChild, target, axes, type);
  }
}
