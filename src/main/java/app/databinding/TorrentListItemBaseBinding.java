/*
 * Abstract base that holds the twelve views of a torrent list row as public final references, so
 * callers can reach them directly through the binding. Subclasses locate the views and pass them
 * to the single constructor, which stores each argument unchanged. The class adds no behavior
 * beyond ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class TorrentListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.ImageView icon;
    public final com.github.lzyzsd.circleprogress.DonutProgress infoRow;
    public final android.widget.LinearLayout layoutContainer;
    public final android.widget.ImageButton overflow;
    public final android.widget.ImageButton playPauseButton;
    public final com.daimajia.numberprogressbar.NumberProgressBar progressBar;
    public final android.widget.TextView textTools;
    public final android.widget.TextView textTools3;
    public final android.widget.TextView textTools4;
    public final android.widget.TextView title;
    public final android.widget.TextView txtState1;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. Each view argument is assigned to
     * the field of the same name with no null check or type conversion, so the order of arguments
     * a subclass passes decides which view each field refers to.
     */
    protected TorrentListItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView, android.widget.ImageView icon, com.github.lzyzsd.circleprogress.DonutProgress infoRow, android.widget.LinearLayout layoutContainer, android.widget.ImageButton overflow, android.widget.ImageButton playPauseButton, com.daimajia.numberprogressbar.NumberProgressBar progressBar, android.widget.TextView textTools, android.widget.TextView textTools3, android.widget.TextView textTools4, android.widget.TextView title, android.widget.TextView txtState1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.infoRow = infoRow;
        this.layoutContainer = layoutContainer;
        this.overflow = overflow;
        this.playPauseButton = playPauseButton;
        this.progressBar = progressBar;
        this.textTools = textTools;
        this.textTools3 = textTools3;
        this.textTools4 = textTools4;
        this.title = title;
        this.txtState1 = txtState1;
    }
}
