/*
 * Maps the views of the activity_developer_ads_test layout to typed final fields, so callers reach
 * each button and status text without their own id lookups. inflate builds the tree, then passes
 * its root to bind. bind finds each required child by id and hands all of them to the private
 * constructor. The root must be a CoordinatorLayout, and a binding is built only when every lookup
 * succeeds; otherwise bind reports and throws, so no field of a returned binding is null.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Only stores view references; it sets no listeners, text or visibility on any of them.
 */
@SuppressWarnings("unchecked")
public final class ActivityDeveloperAdsTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind's cast guarantees it
   * is a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so a binding stays tied to
   * the one tree it was built from; inflating again gives a new binding with new views.
   */
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final TextView allModulesStatus;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnAllModules;

  @NonNull
  public final MaterialButton btnModule1;

  @NonNull
  public final MaterialButton btnModule2;

  @NonNull
  public final MaterialButton btnModule3;

  @NonNull
  public final MaterialButton btnModule4;

  @NonNull
  public final MaterialButton btnModule5;

  @NonNull
  public final MaterialButton btnShowAd;

  @NonNull
  public final MaterialButton btnShowRewAd;

  @NonNull
  public final MaterialButton btnShownatAd;

  @NonNull
  public final TextView casintstatus;

  @NonNull
  public final TextView intadstatus;

  @NonNull
  public final TextView natadstatus;

  @NonNull
  public final TextView rewadstatus;

  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final TextView txtModuleStatus1;

  @NonNull
  public final TextView txtModuleStatus2;

  @NonNull
  public final TextView txtModuleStatus3;

  @NonNull
  public final TextView txtModuleStatus4;

  @NonNull
  public final TextView txtModuleStatus5;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityDeveloperAdsTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull TextView allModulesStatus,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnAllModules,
      @NonNull MaterialButton btnModule1, @NonNull MaterialButton btnModule2,
      @NonNull MaterialButton btnModule3, @NonNull MaterialButton btnModule4,
      @NonNull MaterialButton btnModule5, @NonNull MaterialButton btnShowAd,
      @NonNull MaterialButton btnShowRewAd, @NonNull MaterialButton btnShownatAd,
      @NonNull TextView casintstatus, @NonNull TextView intadstatus, @NonNull TextView natadstatus,
      @NonNull TextView rewadstatus, @NonNull Toolbar toolbar1, @NonNull TextView txtModuleStatus1,
      @NonNull TextView txtModuleStatus2, @NonNull TextView txtModuleStatus3,
      @NonNull TextView txtModuleStatus4, @NonNull TextView txtModuleStatus5) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.allModulesStatus = allModulesStatus;
    this.appBar = appBar;
    this.btnAllModules = btnAllModules;
    this.btnModule1 = btnModule1;
    this.btnModule2 = btnModule2;
    this.btnModule3 = btnModule3;
    this.btnModule4 = btnModule4;
    this.btnModule5 = btnModule5;
    this.btnShowAd = btnShowAd;
    this.btnShowRewAd = btnShowRewAd;
    this.btnShownatAd = btnShownatAd;
    this.casintstatus = casintstatus;
    this.intadstatus = intadstatus;
    this.natadstatus = natadstatus;
    this.rewadstatus = rewadstatus;
    this.toolbar1 = toolbar1;
    this.txtModuleStatus1 = txtModuleStatus1;
    this.txtModuleStatus2 = txtModuleStatus2;
    this.txtModuleStatus3 = txtModuleStatus3;
    this.txtModuleStatus4 = txtModuleStatus4;
    this.txtModuleStatus5 = txtModuleStatus5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityDeveloperAdsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because inflating with attachToRoot
    // true would return parent rather than the layout's own root, and bind needs that root;
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_developer_ads_test, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated trees go through the same bind used for trees inflated elsewhere, so both paths
    // apply the same checks.
    return bind(root);
  }

  /**
   * Looks up the 21 ids under rootView in a fixed order and builds the binding only if all are
   * found. Otherwise it reports the first missing id by its resource name and throws.
   */
  @NonNull
  public static ActivityDeveloperAdsTestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; id then names that view.
    int id;
    // Control reaches the code after this block only through a break; a full pass ends in the
    // return inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // named: if both btnModule3 and toolbar1 are missing, the message names btnModule3.
      id = R.id.ad_view_container;
      // The generic result type is taken from the variable, so the cast happens at this
      // assignment; a view with this id but of another class throws ClassCastException here
      // instead of taking the break.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.allModulesStatus;
      TextView allModulesStatus = ViewBindings.findChildViewById(rootView, id);
      if (allModulesStatus == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAllModules;
      MaterialButton btnAllModules = ViewBindings.findChildViewById(rootView, id);
      if (btnAllModules == null) {
        break missingId;
      }

      id = R.id.btnModule1;
      MaterialButton btnModule1 = ViewBindings.findChildViewById(rootView, id);
      if (btnModule1 == null) {
        break missingId;
      }

      id = R.id.btnModule2;
      MaterialButton btnModule2 = ViewBindings.findChildViewById(rootView, id);
      if (btnModule2 == null) {
        break missingId;
      }

      id = R.id.btnModule3;
      MaterialButton btnModule3 = ViewBindings.findChildViewById(rootView, id);
      if (btnModule3 == null) {
        break missingId;
      }

      id = R.id.btnModule4;
      MaterialButton btnModule4 = ViewBindings.findChildViewById(rootView, id);
      if (btnModule4 == null) {
        break missingId;
      }

      id = R.id.btnModule5;
      MaterialButton btnModule5 = ViewBindings.findChildViewById(rootView, id);
      if (btnModule5 == null) {
        break missingId;
      }

      id = R.id.btnShowAd;
      MaterialButton btnShowAd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAd == null) {
        break missingId;
      }

      id = R.id.btnShowRewAd;
      MaterialButton btnShowRewAd = ViewBindings.findChildViewById(rootView, id);
      if (btnShowRewAd == null) {
        break missingId;
      }

      id = R.id.btnShownatAd;
      MaterialButton btnShownatAd = ViewBindings.findChildViewById(rootView, id);
      if (btnShownatAd == null) {
        break missingId;
      }

      id = R.id.casintstatus;
      TextView casintstatus = ViewBindings.findChildViewById(rootView, id);
      if (casintstatus == null) {
        break missingId;
      }

      id = R.id.intadstatus;
      TextView intadstatus = ViewBindings.findChildViewById(rootView, id);
      if (intadstatus == null) {
        break missingId;
      }

      id = R.id.natadstatus;
      TextView natadstatus = ViewBindings.findChildViewById(rootView, id);
      if (natadstatus == null) {
        break missingId;
      }

      id = R.id.rewadstatus;
      TextView rewadstatus = ViewBindings.findChildViewById(rootView, id);
      if (rewadstatus == null) {
        break missingId;
      }

      // The variable type is the androidx.appcompat Toolbar, so the view with this id must be that
      // class or a subclass of it.
      id = R.id.toolbar1;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.txtModuleStatus1;
      TextView txtModuleStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleStatus1 == null) {
        break missingId;
      }

      id = R.id.txtModuleStatus2;
      TextView txtModuleStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleStatus2 == null) {
        break missingId;
      }

      id = R.id.txtModuleStatus3;
      TextView txtModuleStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleStatus3 == null) {
        break missingId;
      }

      id = R.id.txtModuleStatus4;
      TextView txtModuleStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleStatus4 == null) {
        break missingId;
      }

      id = R.id.txtModuleStatus5;
      TextView txtModuleStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (txtModuleStatus5 == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed; a root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new ActivityDeveloperAdsTestBinding((CoordinatorLayout) rootView, adViewContainer,
          allModulesStatus, appBar, btnAllModules, btnModule1, btnModule2, btnModule3, btnModule4,
          btnModule5, btnShowAd, btnShowRewAd, btnShownatAd, casintstatus, intadstatus, natadstatus,
          rewadstatus, toolbar1, txtModuleStatus1, txtModuleStatus2, txtModuleStatus3,
          txtModuleStatus4, txtModuleStatus5);
    }
    // getResourceName returns the full package:type/entry form, for example package:id/btnModule3,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The report is made before the throw, so it still happens when a caller catches the
    // exception.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // bind therefore never returns null; it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
