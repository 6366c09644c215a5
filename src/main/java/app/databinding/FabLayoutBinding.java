/*
 * Holds final, non-null references to the views of a floating-button layout and builds them from
 * an inflated root in bind, the only caller of the private constructor. bind looks up the required
 * children one id at a time, nesting each lookup inside the previous success and recording in a
 * local id the view it is about to find. The root must itself be a RelativeLayout and becomes both
 * firstContainer and the private rootLayout. If any lookup yields null, control falls out of the
 * nesting to a NullPointerException naming that id, so callers never get a partly bound object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.valletor.torrent.R;
import views.ViewLookup;

/**
 * Unlike the ViewDataBinding classes, this keeps no dirty flags or observers; the view references
 * are fixed once bind returns.
 */
public final class FabLayoutBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final FloatingActionButton secondButton;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final View overlayView;

    @NonNull
    public final FloatingActionButton thirdButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final RelativeLayout firstContainer;

    @NonNull
    public final RelativeLayout secondContainer;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final FloatingActionButton fourthButton;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView statusOne;

    @NonNull
    public final TextView statusTwo;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final Chip chip;

    @NonNull
    public final ImageView iconTwo;

    /**
     * This is the same object as firstContainer, because bind passes the cast root for both
     * parameters.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The parameters come in a different order from the field declarations, with cardView last,
     * and each is stored without checks.
     */
    private FabLayoutBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FloatingActionButton addButton,
            @NonNull LinearLayout actionsLayout,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull FloatingActionButton secondButton,
            @NonNull LinearLayout secondLayout,
            @NonNull TextView secondLabel,
            @NonNull View overlayView,
            @NonNull FloatingActionButton thirdButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView thirdLabel,
            @NonNull RelativeLayout firstContainer,
            @NonNull RelativeLayout secondContainer,
            @NonNull LinearLayout bottomLayout,
            @NonNull FloatingActionButton fourthButton,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull TextView statusOne,
            @NonNull TextView statusTwo,
            @NonNull ImageView iconOne,
            @NonNull Chip chip,
            @NonNull ImageView iconTwo,
            @NonNull MaterialCardView cardView
    ) {
        this.rootLayout = rootLayout;
        this.addButton = addButton;
        this.actionsLayout = actionsLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.secondButton = secondButton;
        this.secondLayout = secondLayout;
        this.secondLabel = secondLabel;
        this.overlayView = overlayView;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.thirdLabel = thirdLabel;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.bottomLayout = bottomLayout;
        this.fourthButton = fourthButton;
        this.progressIndicator = progressIndicator;
        this.statusOne = statusOne;
        this.statusTwo = statusTwo;
        this.iconOne = iconOne;
        this.chip = chip;
        this.iconTwo = iconTwo;
        this.cardView = cardView;
    }

    public static FabLayoutBinding bind(@NonNull View rootView) {
        
        // id always names the view currently being looked up, so the final exception reports the
        // first one missing. For example, if add_magnet_button is absent, id was last set to
        // R.id.add_magnet_button and the message names that resource.
        int id = R.id.add_button;
        // Each cast assumes the layout's view type. A view found with the wrong type throws
        // ClassCastException instead of the missing-view error.
        FloatingActionButton addButton = (FloatingActionButton) ViewLookup.findChildViewById(rootView, R.id.add_button);
        // Because the ifs are nested, a later lookup runs only after every earlier one succeeded,
        // and this order decides which missing view gets reported.
        if (addButton != null) {
            id = R.id.addButtonActionsLayout;
            LinearLayout actionsLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.addButtonActionsLayout);
            if (actionsLayout != null) {
                id = R.id.addFileLabel;
                TextView labelOne = (TextView) ViewLookup.findChildViewById(rootView, R.id.addFileLabel);
                if(labelOne != null) {
                    id = R.id.addMagnetLabel;
                    TextView labelTwo = (TextView) ViewLookup.findChildViewById(rootView, R.id.addMagnetLabel);
                    if(labelTwo != null) {
                        id = R.id.add_magnet_button;
                        FloatingActionButton secondButton = (FloatingActionButton) ViewLookup.findChildViewById(rootView, R.id.add_magnet_button);
                        if(secondButton != null) {
                            id = R.id.addMagnetLayout;
                            LinearLayout secondLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.addMagnetLayout);
                            if(secondLayout != null) {
                                id = R.id.addMagnetLabel2;
                                TextView secondLabel = (TextView) ViewLookup.findChildViewById(rootView, R.id.addMagnetLabel2);
                                if(secondLabel != null) {
                                    id = R.id.add_file_overlay;
                                    // The overlay is kept as a plain View with no cast, so any
                                    // view type passes.
                                    View overlayView = ViewLookup.findChildViewById(rootView, R.id.add_file_overlay);
                                    if(overlayView != null) {
                                        id = R.id.add_file_button;
                                        FloatingActionButton thirdButton = (FloatingActionButton) ViewLookup.findChildViewById(rootView, R.id.add_file_button);
                                        if(thirdButton != null) {
                                            id = R.id.contentLayout;
                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildViewById(rootView, R.id.contentLayout);
                                            if(contentLayout != null) {
                                                id = R.id.addFileLabel2;
                                                TextView thirdLabel = (TextView) ViewLookup.findChildViewById(rootView, R.id.addFileLabel2);
                                                if(thirdLabel != null) {
                                                    // The root is cast without a lookup and id stays at
                                                    // addFileLabel2. A root that is not a RelativeLayout
                                                    // throws ClassCastException.
                                                    RelativeLayout firstContainer = (RelativeLayout) rootView;
                                                    id = R.id.menuButtonContainer;
                                                    RelativeLayout secondContainer = (RelativeLayout) ViewLookup.findChildViewById(rootView, R.id.menuButtonContainer);
                                                    if(secondContainer != null) {
                                                        id = R.id.selectionBarContainer;
                                                        LinearLayout bottomLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, R.id.selectionBarContainer);
                                                        if(bottomLayout != null) {
                                                            id = R.id.refreshTrackerButton;
                                                            FloatingActionButton fourthButton = (FloatingActionButton) ViewLookup.findChildViewById(rootView, R.id.refreshTrackerButton);
                                                            if(fourthButton != null) {
                                                                id = R.id.progressIndicator;
                                                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewLookup.findChildViewById(rootView, R.id.progressIndicator);
                                                                if(progressIndicator != null) {
                                                                    id = R.id.textView;
                                                                    TextView statusOne = (TextView) ViewLookup.findChildViewById(rootView, R.id.textView);
                                                                    if(statusOne != null) {
                                                                        id = R.id.textView2;
                                                                        TextView statusTwo = (TextView) ViewLookup.findChildViewById(rootView, R.id.textView2);
                                                                        if(statusTwo != null) {
                                                                            id = R.id.iconImageView;
                                                                            ImageView iconOne = (ImageView) ViewLookup.findChildViewById(rootView, R.id.iconImageView);
                                                                            if(iconOne != null) {
                                                                                id = R.id.status;
                                                                                Chip chip = (Chip) ViewLookup.findChildViewById(rootView, R.id.status);
                                                                                if(chip != null) {
                                                                                    id = R.id.icon;
                                                                                    ImageView iconTwo = (ImageView) ViewLookup.findChildViewById(rootView, R.id.icon);
                                                                                    if(iconTwo != null) {
                                                                                        id = R.id.errorCard;
                                                                                        // This is the last of the 21 child lookups; reaching
                                                                                        // the constructor call means all of them succeeded.
                                                                                        MaterialCardView cardView = (MaterialCardView) ViewLookup.findChildViewById(rootView, R.id.errorCard);
                                                                                        if(cardView != null) {
                                                                                            // The cast root is passed twice, as rootLayout and
                                                                                            // as firstContainer.
                                                                                            return new FabLayoutBinding(firstContainer, addButton, actionsLayout,
                                                                                                    labelOne, labelTwo, secondButton, secondLayout,
                                                                                                    secondLabel, overlayView, thirdButton, contentLayout,
                                                                                                    thirdLabel, firstContainer, secondContainer, bottomLayout,
                                                                                                    fourthButton, progressIndicator, statusOne, statusTwo, iconOne,
                                                                                                    chip, iconTwo, cardView);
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
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning, means bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
