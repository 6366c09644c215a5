/*
 * Binds the views of the content_speedtest layout to typed fields. Either inflate method inflates
 * the layout and passes the result to bind, or a caller hands an already inflated view to bind
 * directly. bind finds each required child by ID in a fixed order and takes the root itself as
 * nestedScrollView. It builds the object only when every lookup succeeds; otherwise the failing
 * ID's resource name is reported and then thrown in a NullPointerException.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

public final class ContentSpeedtestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView internetSpeedtestCard;

  @NonNull
  public final TextView internetSpeedtestDescription;

  @NonNull
  public final TextView internetSpeedtestHeading;

  /**
   * Holds the root view itself, never a child. bind assigns it by casting rootView, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FrameLayout speedtestContainer;

  @NonNull
  public final MaterialCardView testMagnetCard;

  @NonNull
  public final MaterialButton testMagnetCardBbbBtn;

  @NonNull
  public final TextView testMagnetCardDescription;

  @NonNull
  public final TextView testMagnetCardHeading;

  @NonNull
  public final MaterialButton testMagnetCardSntlBtn;

  /**
   * Private, so instances come only from bind after all lookups have passed. The constructor only
   * assigns.
   */
  private ContentSpeedtestBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView internetSpeedtestCard,
      @NonNull TextView internetSpeedtestDescription, @NonNull TextView internetSpeedtestHeading,
      @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout speedtestContainer,
      @NonNull MaterialCardView testMagnetCard, @NonNull MaterialButton testMagnetCardBbbBtn,
      @NonNull TextView testMagnetCardDescription, @NonNull TextView testMagnetCardHeading,
      @NonNull MaterialButton testMagnetCardSntlBtn) {
    this.rootView = rootView;
    this.internetSpeedtestCard = internetSpeedtestCard;
    this.internetSpeedtestDescription = internetSpeedtestDescription;
    this.internetSpeedtestHeading = internetSpeedtestHeading;
    this.nestedScrollView = nestedScrollView;
    this.speedtestContainer = speedtestContainer;
    this.testMagnetCard = testMagnetCard;
    this.testMagnetCardBbbBtn = testMagnetCardBbbBtn;
    this.testMagnetCardDescription = testMagnetCardDescription;
    this.testMagnetCardHeading = testMagnetCardHeading;
    this.testMagnetCardSntlBtn = testMagnetCardSntlBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container LayoutParams are applied and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is the layout's root; with true,
    // inflate would return parent and bind would search the wrong tree. parent must be non-null
    // whenever attachToParent is true, because of the addView call below.
    View root = inflater.inflate(R.layout.content_speedtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSpeedtestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in this
    // order. For example, with both internet_speedtest_heading and test_magnet_card_sntl_btn
    // missing, only internet_speedtest_heading is reported.
    missingId: {
      id = R.id.internet_speedtest_card;
      // findChildViewById searches below rootView and returns null when the ID is absent, which
      // triggers the break.
      MaterialCardView internetSpeedtestCard = ViewBindings.findChildViewById(rootView, id);
      if (internetSpeedtestCard == null) {
        break missingId;
      }

      id = R.id.internet_speedtest_description;
      TextView internetSpeedtestDescription = ViewBindings.findChildViewById(rootView, id);
      if (internetSpeedtestDescription == null) {
        break missingId;
      }

      id = R.id.internet_speedtest_heading;
      TextView internetSpeedtestHeading = ViewBindings.findChildViewById(rootView, id);
      if (internetSpeedtestHeading == null) {
        break missingId;
      }

      // Cast, not looked up. It throws ClassCastException when rootView is not a NestedScrollView,
      // and it is reached only after the three lookups above succeed.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.speedtest_container;
      FrameLayout speedtestContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedtestContainer == null) {
        break missingId;
      }

      id = R.id.test_magnet_card;
      MaterialCardView testMagnetCard = ViewBindings.findChildViewById(rootView, id);
      if (testMagnetCard == null) {
        break missingId;
      }

      id = R.id.test_magnet_card_bbb_btn;
      MaterialButton testMagnetCardBbbBtn = ViewBindings.findChildViewById(rootView, id);
      if (testMagnetCardBbbBtn == null) {
        break missingId;
      }

      id = R.id.test_magnet_card_description;
      TextView testMagnetCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (testMagnetCardDescription == null) {
        break missingId;
      }

      id = R.id.test_magnet_card_heading;
      TextView testMagnetCardHeading = ViewBindings.findChildViewById(rootView, id);
      if (testMagnetCardHeading == null) {
        break missingId;
      }

      id = R.id.test_magnet_card_sntl_btn;
      MaterialButton testMagnetCardSntlBtn = ViewBindings.findChildViewById(rootView, id);
      if (testMagnetCardSntlBtn == null) {
        break missingId;
      }

      return new ContentSpeedtestBinding((NestedScrollView) rootView, internetSpeedtestCard,
          internetSpeedtestDescription, internetSpeedtestHeading, nestedScrollView,
          speedtestContainer, testMagnetCard, testMagnetCardBbbBtn, testMagnetCardDescription,
          testMagnetCardHeading, testMagnetCardSntlBtn);
    }
    // getResourceName turns the int ID left by the last assignment into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrorReporter.reportError("Missing required view with ID: ".concat(missingId));
    // Thrown when reportError returns normally, so callers never receive null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
