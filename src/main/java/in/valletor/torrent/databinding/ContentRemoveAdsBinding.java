/*
 * Binds the views of the content_remove_ads layout to typed fields, so callers can reach each
 * button, card, text and layout without doing their own lookups. Both inflate overloads inflate
 * the layout and pass the root to bind. bind resolves every required child by resource id. It then
 * either builds the binding, or reports the first id it could not find and throws. The constructor
 * is private and is only reached from bind, so every existing binding has all its fields set. The
 * root view also serves as nestedScrollView, and getRoot returns that same view.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ContentRemoveAdsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; it must be a NestedScrollView, because bind casts the
   * view it receives to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton copyLogsButton;

  @NonNull
  public final TextView faq;

  @NonNull
  public final TextView mailTo;

  @NonNull
  public final MaterialButton manageSubsButton;

  /**
   * Holds the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so no lookup can fail for this field.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView purAccId;

  @NonNull
  public final TextView purTime;

  /**
   * The removeAdsPer fields, together with removeAdsPermButton and removeAdsPermSub, name the
   * views of one card: the card, its heading, its inner layout, a button and a text.
   */
  @NonNull
  public final MaterialCardView removeAdsPerCard;

  @NonNull
  public final TextView removeAdsPerHeading;

  @NonNull
  public final LinearLayout removeAdsPerLayout;

  @NonNull
  public final MaterialButton removeAdsPermButton;

  @NonNull
  public final TextView removeAdsPermSub;

  /**
   * The removeAdsRew fields name a second card's views; besides the card, heading, layout, button
   * and text, this card also carries a CircularProgressIndicator.
   */
  @NonNull
  public final MaterialButton removeAdsRewButton;

  @NonNull
  public final MaterialCardView removeAdsRewCard;

  @NonNull
  public final TextView removeAdsRewHeading;

  @NonNull
  public final LinearLayout removeAdsRewLayout;

  @NonNull
  public final CircularProgressIndicator removeAdsRewProgress;

  @NonNull
  public final TextView removeAdsRewSub;

  /**
   * The removeAdsSub fields name a third card: the card, its heading, its layout and the
   * removeAdsSubSum text.
   */
  @NonNull
  public final MaterialCardView removeAdsSubCard;

  @NonNull
  public final TextView removeAdsSubHeading;

  @NonNull
  public final LinearLayout removeAdsSubLayout;

  @NonNull
  public final TextView removeAdsSubSum;

  /**
   * The period rows repeat one pattern for 1month, 6month and 1year: a label text, a button, a
   * current text and a price text, with each row matched by a subPer LinearLayout declared at the
   * end.
   */
  @NonNull
  public final TextView removeSubPer1month;

  @NonNull
  public final MaterialButton removeSubPer1monthButton;

  @NonNull
  public final TextView removeSubPer1monthCurrent;

  @NonNull
  public final TextView removeSubPer1monthPrice;

  @NonNull
  public final TextView removeSubPer1year;

  @NonNull
  public final MaterialButton removeSubPer1yearButton;

  @NonNull
  public final TextView removeSubPer1yearCurrent;

  @NonNull
  public final TextView removeSubPer1yearPrice;

  @NonNull
  public final TextView removeSubPer6month;

  @NonNull
  public final MaterialButton removeSubPer6monthButton;

  @NonNull
  public final TextView removeSubPer6monthCurrent;

  /**
   * Spelled with 6months, unlike its three 6month siblings, because it mirrors the id
   * remove_sub_per_6months_price that bind looks up; code touching it must use this spelling.
   */
  @NonNull
  public final TextView removeSubPer6monthsPrice;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  /**
   * subPer1month, subPer1year and subPer6month are the last three ids bind checks, so a layout
   * missing only one of these still fails after every earlier lookup has succeeded.
   */
  @NonNull
  public final LinearLayout subPer1month;

  @NonNull
  public final LinearLayout subPer1year;

  @NonNull
  public final LinearLayout subPer6month;

  private ContentRemoveAdsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton copyLogsButton, @NonNull TextView faq, @NonNull TextView mailTo,
      @NonNull MaterialButton manageSubsButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView purAccId, @NonNull TextView purTime,
      @NonNull MaterialCardView removeAdsPerCard, @NonNull TextView removeAdsPerHeading,
      @NonNull LinearLayout removeAdsPerLayout, @NonNull MaterialButton removeAdsPermButton,
      @NonNull TextView removeAdsPermSub, @NonNull MaterialButton removeAdsRewButton,
      @NonNull MaterialCardView removeAdsRewCard, @NonNull TextView removeAdsRewHeading,
      @NonNull LinearLayout removeAdsRewLayout,
      @NonNull CircularProgressIndicator removeAdsRewProgress, @NonNull TextView removeAdsRewSub,
      @NonNull MaterialCardView removeAdsSubCard, @NonNull TextView removeAdsSubHeading,
      @NonNull LinearLayout removeAdsSubLayout, @NonNull TextView removeAdsSubSum,
      @NonNull TextView removeSubPer1month, @NonNull MaterialButton removeSubPer1monthButton,
      @NonNull TextView removeSubPer1monthCurrent, @NonNull TextView removeSubPer1monthPrice,
      @NonNull TextView removeSubPer1year, @NonNull MaterialButton removeSubPer1yearButton,
      @NonNull TextView removeSubPer1yearCurrent, @NonNull TextView removeSubPer1yearPrice,
      @NonNull TextView removeSubPer6month, @NonNull MaterialButton removeSubPer6monthButton,
      @NonNull TextView removeSubPer6monthCurrent, @NonNull TextView removeSubPer6monthsPrice,
      @NonNull TextView status, @NonNull LinearLayout statusLayout, @NonNull TextView statusText,
      @NonNull LinearLayout subPer1month, @NonNull LinearLayout subPer1year,
      @NonNull LinearLayout subPer6month) {
    this.rootView = rootView;
    this.copyLogsButton = copyLogsButton;
    this.faq = faq;
    this.mailTo = mailTo;
    this.manageSubsButton = manageSubsButton;
    this.nestedScrollView = nestedScrollView;
    this.purAccId = purAccId;
    this.purTime = purTime;
    this.removeAdsPerCard = removeAdsPerCard;
    this.removeAdsPerHeading = removeAdsPerHeading;
    this.removeAdsPerLayout = removeAdsPerLayout;
    this.removeAdsPermButton = removeAdsPermButton;
    this.removeAdsPermSub = removeAdsPermSub;
    this.removeAdsRewButton = removeAdsRewButton;
    this.removeAdsRewCard = removeAdsRewCard;
    this.removeAdsRewHeading = removeAdsRewHeading;
    this.removeAdsRewLayout = removeAdsRewLayout;
    this.removeAdsRewProgress = removeAdsRewProgress;
    this.removeAdsRewSub = removeAdsRewSub;
    this.removeAdsSubCard = removeAdsSubCard;
    this.removeAdsSubHeading = removeAdsSubHeading;
    this.removeAdsSubLayout = removeAdsSubLayout;
    this.removeAdsSubSum = removeAdsSubSum;
    this.removeSubPer1month = removeSubPer1month;
    this.removeSubPer1monthButton = removeSubPer1monthButton;
    this.removeSubPer1monthCurrent = removeSubPer1monthCurrent;
    this.removeSubPer1monthPrice = removeSubPer1monthPrice;
    this.removeSubPer1year = removeSubPer1year;
    this.removeSubPer1yearButton = removeSubPer1yearButton;
    this.removeSubPer1yearCurrent = removeSubPer1yearCurrent;
    this.removeSubPer1yearPrice = removeSubPer1yearPrice;
    this.removeSubPer6month = removeSubPer6month;
    this.removeSubPer6monthButton = removeSubPer6monthButton;
    this.removeSubPer6monthCurrent = removeSubPer6monthCurrent;
    this.removeSubPer6monthsPrice = removeSubPer6monthsPrice;
    this.status = status;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.subPer1month = subPer1month;
    this.subPer1year = subPer1year;
    this.subPer6month = subPer6month;
  }

  /**
   * Returns the root NestedScrollView, the same object that is held in nestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ContentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent is used to build the root's layout params, while attachment is left
   * to the explicit addView below; attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ContentRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root, not the parent, as the
    // returned view; bind needs this because it casts that view to NestedScrollView.
    View root = inflater.inflate(R.layout.content_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one by one in a fixed order; the first id that findChildViewById
   * cannot find under rootView ends the search, and no later id is checked.
   */
  @NonNull
  public static ContentRemoveAdsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failing id is still known after the break;
    // each lookup stores its id here before searching.
    int id;
    // Breaking out of this block skips the return and lands on the error path below; reaching the
    // end of the block means every lookup succeeded.
    missingId: {
      id = R.id.copy_logs_button;
      // findChildViewById returns null when no descendant has this id; the result is assigned to
      // the declared type, so a view of another class under this id raises ClassCastException
      // rather than a missing-view report.
      MaterialButton copyLogsButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLogsButton == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.mail_to;
      TextView mailTo = ViewBindings.findChildViewById(rootView, id);
      if (mailTo == null) {
        break missingId;
      }

      id = R.id.manage_subs_button;
      MaterialButton manageSubsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubsButton == null) {
        break missingId;
      }

      // The root itself is taken as nestedScrollView, with no id lookup; a root that is not a
      // NestedScrollView fails here with ClassCastException instead of reaching the missing-view
      // report.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.pur_acc_id;
      TextView purAccId = ViewBindings.findChildViewById(rootView, id);
      if (purAccId == null) {
        break missingId;
      }

      id = R.id.pur_time;
      TextView purTime = ViewBindings.findChildViewById(rootView, id);
      if (purTime == null) {
        break missingId;
      }

      id = R.id.remove_ads_per_card;
      MaterialCardView removeAdsPerCard = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsPerCard == null) {
        break missingId;
      }

      id = R.id.remove_ads_per_heading;
      TextView removeAdsPerHeading = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsPerHeading == null) {
        break missingId;
      }

      id = R.id.remove_ads_per_layout;
      LinearLayout removeAdsPerLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsPerLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads_perm_button;
      MaterialButton removeAdsPermButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsPermButton == null) {
        break missingId;
      }

      id = R.id.remove_ads_perm_sub;
      TextView removeAdsPermSub = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsPermSub == null) {
        break missingId;
      }

      id = R.id.remove_ads_rew_button;
      MaterialButton removeAdsRewButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsRewButton == null) {
        break missingId;
      }

      id = R.id.remove_ads_rew_card;
      MaterialCardView removeAdsRewCard = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsRewCard == null) {
        break missingId;
      }

      id = R.id.remove_ads_rew_heading;
      TextView removeAdsRewHeading = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsRewHeading == null) {
        break missingId;
      }

      id = R.id.remove_ads_rew_layout;
      LinearLayout removeAdsRewLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsRewLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads_rew_progress;
      CircularProgressIndicator removeAdsRewProgress = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsRewProgress == null) {
        break missingId;
      }

      id = R.id.remove_ads_rew_sub;
      TextView removeAdsRewSub = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsRewSub == null) {
        break missingId;
      }

      id = R.id.remove_ads_sub_card;
      MaterialCardView removeAdsSubCard = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsSubCard == null) {
        break missingId;
      }

      id = R.id.remove_ads_sub_heading;
      TextView removeAdsSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsSubHeading == null) {
        break missingId;
      }

      id = R.id.remove_ads_sub_layout;
      LinearLayout removeAdsSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsSubLayout == null) {
        break missingId;
      }

      id = R.id.remove_ads_sub_sum;
      TextView removeAdsSubSum = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsSubSum == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1month;
      TextView removeSubPer1month = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1month == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1month_button;
      MaterialButton removeSubPer1monthButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1monthButton == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1month_current;
      TextView removeSubPer1monthCurrent = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1monthCurrent == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1month_price;
      TextView removeSubPer1monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1monthPrice == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1year;
      TextView removeSubPer1year = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1year == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1year_button;
      MaterialButton removeSubPer1yearButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1yearButton == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1year_current;
      TextView removeSubPer1yearCurrent = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1yearCurrent == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_1year_price;
      TextView removeSubPer1yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer1yearPrice == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_6month;
      TextView removeSubPer6month = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer6month == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_6month_button;
      MaterialButton removeSubPer6monthButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer6monthButton == null) {
        break missingId;
      }

      id = R.id.remove_sub_per_6month_current;
      TextView removeSubPer6monthCurrent = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer6monthCurrent == null) {
        break missingId;
      }

      // Example: if remove_sub_per_6months_price is absent, every lookup up to
      // remove_sub_per_6month_current succeeds, the break leaves id holding
      // R.id.remove_sub_per_6months_price, and the message below names that id.
      id = R.id.remove_sub_per_6months_price;
      TextView removeSubPer6monthsPrice = ViewBindings.findChildViewById(rootView, id);
      if (removeSubPer6monthsPrice == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sub_per_1month;
      LinearLayout subPer1month = ViewBindings.findChildViewById(rootView, id);
      if (subPer1month == null) {
        break missingId;
      }

      id = R.id.sub_per_1year;
      LinearLayout subPer1year = ViewBindings.findChildViewById(rootView, id);
      if (subPer1year == null) {
        break missingId;
      }

      id = R.id.sub_per_6month;
      LinearLayout subPer6month = ViewBindings.findChildViewById(rootView, id);
      if (subPer6month == null) {
        break missingId;
      }

      // rootView is cast again here, although nestedScrollView already holds the cast result, so
      // the root field and nestedScrollView receive the same view.
      return new ContentRemoveAdsBinding((NestedScrollView) rootView, copyLogsButton, faq, mailTo,
          manageSubsButton, nestedScrollView, purAccId, purTime, removeAdsPerCard,
          removeAdsPerHeading, removeAdsPerLayout, removeAdsPermButton, removeAdsPermSub,
          removeAdsRewButton, removeAdsRewCard, removeAdsRewHeading, removeAdsRewLayout,
          removeAdsRewProgress, removeAdsRewSub, removeAdsSubCard, removeAdsSubHeading,
          removeAdsSubLayout, removeAdsSubSum, removeSubPer1month, removeSubPer1monthButton,
          removeSubPer1monthCurrent, removeSubPer1monthPrice, removeSubPer1year,
          removeSubPer1yearButton, removeSubPer1yearCurrent, removeSubPer1yearPrice,
          removeSubPer6month, removeSubPer6monthButton, removeSubPer6monthCurrent,
          removeSubPer6monthsPrice, status, statusLayout, statusText, subPer1month, subPer1year,
          subPer6month);
    }
    // getResourceName turns the int id into its package:type/entry name, so the report and the
    // exception show a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // After reporting, bind throws, so callers of bind and inflate never receive null when a view
    // is missing.
    BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
