/*
 * Looks up a fixed set of child views under a RelativeLayout and keeps them as public final
 * fields, failing fast if any of them is absent. bind tries each child ID in a fixed order and
 * nests every later lookup inside the null check of the one before. It records the ID being tried
 * in a local variable, so when a lookup returns null the method falls through to the end and
 * throws a NullPointerException naming that ID's resource. Only when every lookup succeeds does it
 * call the private constructor, which is the sole way to create an instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import views.ViewLookup;

/**
 * View binding for the included torrent info layout.
 */
public final class TorrentInfoBinding2 {
    /**
     * Holds the same view as rootLayout, because bind passes its argument for both.
     */
    private final RelativeLayout root;
    public final FloatingActionButton fabPrimary;
    public final LinearLayout containerPrimary;
    public final TextView titlePrimary;
    public final TextView subtitlePrimary;
    public final FloatingActionButton fabSecondary;
    public final LinearLayout containerSecondary;
    public final TextView titleSecondary;
    /**
     * Kept as a plain View, so any view class with this ID is accepted. Every other child field is
     * cast to a specific widget type.
     */
    public final View divider;
    public final FloatingActionButton fabTertiary;
    public final ConstraintLayout contentLayout;
    public final TextView headerText;
    /**
     * The view passed to bind itself, not a child found by lookup.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout panelLayout;
    public final LinearLayout footerLayout;
    public final FloatingActionButton fabAction;
    public final CircularProgressIndicator progressIndicator;
    public final TextView statusText;
    public final TextView detailText;
    public final ImageView iconImage;
    public final Chip chip;
    public final ImageView badgeImage;
    public final MaterialCardView cardView;

    /**
     * Stores every argument as given. Non-null values are guaranteed only because bind checks each
     * lookup before calling it.
     */
    private TorrentInfoBinding2(
            RelativeLayout root,
            FloatingActionButton fabPrimary,
            LinearLayout containerPrimary,
            TextView titlePrimary,
            TextView subtitlePrimary,
            FloatingActionButton fabSecondary,
            LinearLayout containerSecondary,
            TextView titleSecondary,
            View divider,
            FloatingActionButton fabTertiary,
            ConstraintLayout contentLayout,
            TextView headerText,
            RelativeLayout rootLayout,
            RelativeLayout panelLayout,
            LinearLayout footerLayout,
            FloatingActionButton fabAction,
            CircularProgressIndicator progressIndicator,
            TextView statusText,
            TextView detailText,
            ImageView iconImage,
            Chip chip,
            ImageView badgeImage,
            MaterialCardView cardView) {
        this.root = root;
        this.fabPrimary = fabPrimary;
        this.containerPrimary = containerPrimary;
        this.titlePrimary = titlePrimary;
        this.subtitlePrimary = subtitlePrimary;
        this.fabSecondary = fabSecondary;
        this.containerSecondary = containerSecondary;
        this.titleSecondary = titleSecondary;
        this.divider = divider;
        this.fabTertiary = fabTertiary;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.rootLayout = rootLayout;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.fabAction = fabAction;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.chip = chip;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
    }

    /**
     * Returns a fully populated binding or throws; it never returns null. The argument must be a
     * RelativeLayout, but that cast happens only after the first eleven lookups succeed.
     */
    public static TorrentInfoBinding2 bind(View view) {
        // id starts at the first lookup's ID and is reassigned just before each later lookup. At
        // any exit it therefore names the view that was being sought.
        int id = 2131361919;
        // The found view is cast to the field's type. A view with this ID but another class throws
        // ClassCastException rather than the missing-view error.
        FloatingActionButton fabPrimary = (FloatingActionButton) ViewLookup.findChildById(view, 2131361919);
        // Each if guards the next step. The first null skips all remaining lookups, and none of
        // them is attempted.
        if (fabPrimary != null) {
            id = 2131361917;
            LinearLayout containerPrimary = (LinearLayout) ViewLookup.findChildById(view, 2131361917);
            if (containerPrimary != null) {
                id = 2131361918;
                TextView titlePrimary = (TextView) ViewLookup.findChildById(view, 2131361918);
                if (titlePrimary != null) {
                    id = 2131362114;
                    TextView subtitlePrimary = (TextView) ViewLookup.findChildById(view, 2131362114);
                    if (subtitlePrimary != null) {
                        id = 2131362115;
                        FloatingActionButton fabSecondary = (FloatingActionButton) ViewLookup.findChildById(view, 2131362115);
                        if (fabSecondary != null) {
                            id = 2131362118;
                            LinearLayout containerSecondary = (LinearLayout) ViewLookup.findChildById(view, 2131362118);
                            if (containerSecondary != null) {
                                id = 2131362116;
                                TextView titleSecondary = (TextView) ViewLookup.findChildById(view, 2131362116);
                                if (titleSecondary != null) {
                                    id = 2131362189;
                                    View divider = ViewLookup.findChildById(view, 2131362189);
                                    if (divider != null) {
                                        id = 2131362237;
                                        FloatingActionButton fabTertiary = (FloatingActionButton) ViewLookup.findChildById(view, 2131362237);
                                        if (fabTertiary != null) {
                                            id = 2131362241;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildById(view, 2131362241);
                                            if (contentLayout != null) {
                                                id = 2131362291;
                                                TextView headerText = (TextView) ViewLookup.findChildById(view, 2131362291);
                                                if (headerText != null) {
                                                    // No ID is recorded for this step because it is a
                                                    // cast, not a lookup. An argument that is not a
                                                    // RelativeLayout throws ClassCastException here and
                                                    // never reaches the missing-view message.
                                                    RelativeLayout rootLayout = (RelativeLayout) view;
                                                    id = 2131362404;
                                                    RelativeLayout panelLayout = (RelativeLayout) ViewLookup.findChildById(view, 2131362404);
                                                    if (panelLayout != null) {
                                                        id = 2131362514;
                                                        LinearLayout footerLayout = (LinearLayout) ViewLookup.findChildById(view, 2131362514);
                                                        if (footerLayout != null) {
                                                            id = 2131362512;
                                                            FloatingActionButton fabAction = (FloatingActionButton) ViewLookup.findChildById(view, 2131362512);
                                                            if (fabAction != null) {
                                                                id = 2131362586;
                                                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewLookup.findChildById(view, 2131362586);
                                                                if (progressIndicator != null) {
                                                                    id = 2131362591;
                                                                    TextView statusText = (TextView) ViewLookup.findChildById(view, 2131362591);
                                                                    if (statusText != null) {
                                                                        id = 2131362592;
                                                                        TextView detailText = (TextView) ViewLookup.findChildById(view, 2131362592);
                                                                        if (detailText != null) {
                                                                            id = 2131362713;
                                                                            ImageView iconImage = (ImageView) ViewLookup.findChildById(view, 2131362713);
                                                                            if (iconImage != null) {
                                                                                id = 2131362740;
                                                                                Chip chip = (Chip) ViewLookup.findChildById(view, 2131362740);
                                                                                if (chip != null) {
                                                                                    id = 2131362742;
                                                                                    ImageView badgeImage = (ImageView) ViewLookup.findChildById(view, 2131362742);
                                                                                    if (badgeImage != null) {
                                                                                        id = 2131362753;
                                                                                        MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildById(view, 2131362753);
                                                                                        if (cardView != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null. rootLayout fills both the root and the
                                                                                            // rootLayout parameters.
                                                                                            return new TorrentInfoBinding2(
                                                                                                    rootLayout,
                                                                                                    fabPrimary,
                                                                                                    containerPrimary,
                                                                                                    titlePrimary,
                                                                                                    subtitlePrimary,
                                                                                                    fabSecondary,
                                                                                                    containerSecondary,
                                                                                                    titleSecondary,
                                                                                                    divider,
                                                                                                    fabTertiary,
                                                                                                    contentLayout,
                                                                                                    headerText,
                                                                                                    rootLayout,
                                                                                                    panelLayout,
                                                                                                    footerLayout,
                                                                                                    fabAction,
                                                                                                    progressIndicator,
                                                                                                    statusText,
                                                                                                    detailText,
                                                                                                    iconImage,
                                                                                                    chip,
                                                                                                    badgeImage,
                                                                                                    cardView
                                                                                            );
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup, so id holds the last ID tried. For example, if the
        // first two lookups succeed and titlePrimary's returns null, id was last set before that
        // lookup, and the resource named is titlePrimary's.
        String missingId = view.getResources().getResourceName(id);
        // getResourceName turns the numeric ID into its resource name for the message. The failure
        // surfaces as a NullPointerException, so callers that catch only other exception types
        // will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
