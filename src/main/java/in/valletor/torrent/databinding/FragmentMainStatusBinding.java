/*
 * Binds the fragment_main_status layout to typed view references, so callers never look views up
 * by id. inflate builds the view tree without attaching it, attaches it only on request, and hands
 * it to bind. bind resolves each required child in a fixed order and constructs the holder only
 * when all of them are present. The first absent id stops the lookup, is reported through
 * BindingErrorReporter and then surfaces as a NullPointerException naming that resource. The
 * holder keeps the root plus nineteen public final view fields, and none is reassigned after
 * construction.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialSplitButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class FragmentMainStatusBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. bind casts it to RelativeLayout, so binding a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton addLinkLayout;

  @NonNull
  public final ExtendedFloatingActionButton createTorrentLayout;

  @NonNull
  public final View dottedLineSeperator;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ConstraintLayout fabsLayout;

  @NonNull
  public final MaterialButton filter;

  @NonNull
  public final MaterialButton filterOpen;

  @NonNull
  public final MaterialSplitButton filterSplitbutton;

  @NonNull
  public final TextView freeSpaceTextView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so the root
   * is reachable through a public field while rootView stays private.
   */
  @NonNull
  public final RelativeLayout mainStatusContent;

  @NonNull
  public final RelativeLayout mainStatusLayout;

  @NonNull
  public final LinearLayout newFabs;

  @NonNull
  public final ExtendedFloatingActionButton openFileLayout;

  @NonNull
  public final CircularProgressIndicator progressCircle;

  @NonNull
  public final TextView progressTextViewTotal;

  @NonNull
  public final TextView progressTextViewUsed;

  @NonNull
  public final ImageView sortByFilterIcon;

  @NonNull
  public final ImageView statusMoreIcon;

  @NonNull
  public final MaterialCardView storageCardView;

  /**
   * Private, so instances come only from bind, which builds one only after every lookup has
   * returned a non-null view.
   */
  private FragmentMainStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedFloatingActionButton addLinkLayout,
      @NonNull ExtendedFloatingActionButton createTorrentLayout, @NonNull View dottedLineSeperator,
      @NonNull FloatingActionButton fabAdd, @NonNull ConstraintLayout fabsLayout,
      @NonNull MaterialButton filter, @NonNull MaterialButton filterOpen,
      @NonNull MaterialSplitButton filterSplitbutton, @NonNull TextView freeSpaceTextView,
      @NonNull RelativeLayout mainStatusContent, @NonNull RelativeLayout mainStatusLayout,
      @NonNull LinearLayout newFabs, @NonNull ExtendedFloatingActionButton openFileLayout,
      @NonNull CircularProgressIndicator progressCircle, @NonNull TextView progressTextViewTotal,
      @NonNull TextView progressTextViewUsed, @NonNull ImageView sortByFilterIcon,
      @NonNull ImageView statusMoreIcon, @NonNull MaterialCardView storageCardView) {
    this.rootView = rootView;
    this.addLinkLayout = addLinkLayout;
    this.createTorrentLayout = createTorrentLayout;
    this.dottedLineSeperator = dottedLineSeperator;
    this.fabAdd = fabAdd;
    this.fabsLayout = fabsLayout;
    this.filter = filter;
    this.filterOpen = filterOpen;
    this.filterSplitbutton = filterSplitbutton;
    this.freeSpaceTextView = freeSpaceTextView;
    this.mainStatusContent = mainStatusContent;
    this.mainStatusLayout = mainStatusLayout;
    this.newFabs = newFabs;
    this.openFileLayout = openFileLayout;
    this.progressCircle = progressCircle;
    this.progressTextViewTotal = progressTextViewTotal;
    this.progressTextViewUsed = progressTextViewUsed;
    this.sortByFilterIcon = sortByFilterIcon;
    this.statusMoreIcon = statusMoreIcon;
    this.storageCardView = storageCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attaching by hand below keeps the inflated root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_main_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStatusBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on its first null, so only a complete set of
    // views reaches the return inside it.
    missingId: {
      id = R.id.add_link_Layout;
      // findChildViewById searches beneath rootView and yields null when no descendant carries the
      // id. The result is typed by the local it is assigned to.
      ExtendedFloatingActionButton addLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLinkLayout == null) {
        break missingId;
      }

      id = R.id.create_torrent_Layout;
      ExtendedFloatingActionButton createTorrentLayout = ViewBindings.findChildViewById(rootView, id);
      if (createTorrentLayout == null) {
        break missingId;
      }

      id = R.id.dotted_line_seperator;
      View dottedLineSeperator = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineSeperator == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabs_layout;
      ConstraintLayout fabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabsLayout == null) {
        break missingId;
      }

      id = R.id.filter;
      MaterialButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_open;
      MaterialButton filterOpen = ViewBindings.findChildViewById(rootView, id);
      if (filterOpen == null) {
        break missingId;
      }

      id = R.id.filter_splitbutton;
      MaterialSplitButton filterSplitbutton = ViewBindings.findChildViewById(rootView, id);
      if (filterSplitbutton == null) {
        break missingId;
      }

      id = R.id.free_space_text_view;
      TextView freeSpaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeSpaceTextView == null) {
        break missingId;
      }

      // No lookup is needed here because the content container is the root itself. This step can
      // fail only if the root is not a RelativeLayout.
      RelativeLayout mainStatusContent = (RelativeLayout) rootView;

      id = R.id.main_status_layout;
      RelativeLayout mainStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainStatusLayout == null) {
        break missingId;
      }

      id = R.id.new_fabs;
      LinearLayout newFabs = ViewBindings.findChildViewById(rootView, id);
      if (newFabs == null) {
        break missingId;
      }

      id = R.id.open_file_Layout;
      ExtendedFloatingActionButton openFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (openFileLayout == null) {
        break missingId;
      }

      id = R.id.progress_circle;
      CircularProgressIndicator progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.progress_text_view_total;
      TextView progressTextViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressTextViewTotal == null) {
        break missingId;
      }

      id = R.id.progress_text_view_used;
      TextView progressTextViewUsed = ViewBindings.findChildViewById(rootView, id);
      if (progressTextViewUsed == null) {
        break missingId;
      }

      id = R.id.sortBy_filter_icon;
      ImageView sortByFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortByFilterIcon == null) {
        break missingId;
      }

      id = R.id.status_more_icon;
      ImageView statusMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusMoreIcon == null) {
        break missingId;
      }

      id = R.id.storage_card_view;
      MaterialCardView storageCardView = ViewBindings.findChildViewById(rootView, id);
      if (storageCardView == null) {
        break missingId;
      }

      // Reached only when all eighteen id lookups have found a view.
      return new FragmentMainStatusBinding((RelativeLayout) rootView, addLinkLayout,
          createTorrentLayout, dottedLineSeperator, fabAdd, fabsLayout, filter, filterOpen,
          filterSplitbutton, freeSpaceTextView, mainStatusContent, mainStatusLayout, newFabs,
          openFileLayout, progressCircle, progressTextViewTotal, progressTextViewUsed,
          sortByFilterIcon, statusMoreIcon, storageCardView);
    }
    // Example: if fab_add is absent, id still equals R.id.fab_add at this point. getResourceName
    // turns it into the package-qualified entry name, which goes into both the report and the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Thrown only after the error has been reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
