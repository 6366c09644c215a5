/*
 * Abstract base that keeps five checkbox references for a log filter layout, plus a LogEntry value
 * that subclasses set through setFilter.
 */
package app.databinding;

import android.view.View;

public abstract class LogFilterBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.CheckBox criticalCheck;
    public final android.widget.CheckBox debugCheck;
    public final android.widget.CheckBox infoCheck;
    public final android.widget.CheckBox tagCheck;
    public final android.widget.CheckBox verboseCheck;
    /**
     * Written by subclasses through setFilter; it stays null until then, and nothing in this class
     * reads it.
     */
    protected in.valletor.torrent.ui.log.LogEntry filter;

    protected LogFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox criticalCheck, android.widget.CheckBox debugCheck, android.widget.CheckBox infoCheck, android.widget.CheckBox tagCheck, android.widget.CheckBox verboseCheck) {
        super(_bindingComponent, _root, _localFieldCount);
        this.criticalCheck = criticalCheck;
        this.debugCheck = debugCheck;
        this.infoCheck = infoCheck;
        this.tagCheck = tagCheck;
        this.verboseCheck = verboseCheck;
    }
    /**
     * Subclasses implement this to store the entry in filter and refresh their views from it.
     */
    public abstract void setFilter(in.valletor.torrent.ui.log.LogEntry filter);
}
