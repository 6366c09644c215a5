/*
 * Abstract base for the torrent info panel. It holds eighteen view references passed in by the
 * constructor, plus the current detail state that a subclass reads when it binds. Callers set the
 * state through setState. TorrentInfoBindingImpl observes the state's options and snapshot objects
 * and writes the two checkbox values back into the options. Nothing in this class reads or updates
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;

public abstract class TorrentInfoBinding extends ViewDataBinding {

  /**
   * Set only through setState and may be null; in that case the implementation shows null text,
   * unchecked boxes and zero sizes.
   */
  protected detail.TorrentDetailState mState;
  public final ImageButton shareButton;
  public final ImageButton openFolderButton;
  public final TextView nameText;
  public final CheckBox sequentialCheckBox;
  public final ImageButton pauseButton;
  public final TextView ratioText;
  public final ImageButton resumeButton;
  public final TextView pathText;
  public final TextView createdText;
  public final LinearLayout trackersRow;
  public final LinearLayout peersRow;
  public final TextView sizeText;
  public final TextView progressText;
  public final TextView statusText;
  /**
   * A FlowLayout from the material library's internal package, held like the other views.
   */
  public final FlowLayout tagLayout;
  public final CheckBox superSeedingCheckBox;
  public final TextView commentText;
  public final TextView headerText;

  protected TorrentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton shareButton, ImageButton openFolderButton, TextView nameText
      , CheckBox sequentialCheckBox, ImageButton pauseButton, TextView ratioText
      , ImageButton resumeButton, TextView pathText, TextView createdText
      , LinearLayout trackersRow, LinearLayout peersRow, TextView sizeText
      , TextView progressText, TextView statusText, FlowLayout tagLayout
      , CheckBox superSeedingCheckBox, TextView commentText, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
    this.openFolderButton = openFolderButton;
    this.nameText = nameText;
    this.sequentialCheckBox = sequentialCheckBox;
    this.pauseButton = pauseButton;
    this.ratioText = ratioText;
    this.resumeButton = resumeButton;
    this.pathText = pathText;
    this.createdText = createdText;
    this.trackersRow = trackersRow;
    this.peersRow = peersRow;
    this.sizeText = sizeText;
    this.progressText = progressText;
    this.statusText = statusText;
    this.tagLayout = tagLayout;
    this.superSeedingCheckBox = superSeedingCheckBox;
    this.commentText = commentText;
    this.headerText = headerText;
  }

  /**
   * The implementation stores the state, marks it dirty and schedules a rebind instead of updating
   * views immediately.
   */
  public abstract void setState(detail.TorrentDetailState state);
}
