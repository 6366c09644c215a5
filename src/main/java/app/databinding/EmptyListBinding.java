/*
 * Abstract holder for a list screen's views: a placeholder, a message text, the list itself and an
 * included placeholder binding. The constructor stores each one once as a final reference for
 * subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.valletor.torrent.ui.customviews.EmptyRecyclerView;

public abstract class EmptyListBinding extends ViewDataBinding {

  public final View placeholder;
  public final TextView messageText;
  public final EmptyRecyclerView recyclerView;
  public final PlaceholderBinding toolbarBinding;

  protected EmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View placeholder, TextView messageText, EmptyRecyclerView recyclerView
      , PlaceholderBinding toolbarBinding) {
    // The local field count goes to the parent unchanged; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }
}
