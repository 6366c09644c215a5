/*
 * Holds the channel form's fields as a data-binding observable: every getter is @Bindable and
 * every setter calls notifyPropertyChanged with the matching generated BR id, so two-way bound
 * views refresh when the model sets a value.
 */
package in.valletor.torrent.ui.addfeed;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.valletor.torrent.BR;

/**
 * What the add/edit channel dialog edits; each change is told to the dialog's binding.
 */
public class AddFeedMutableParams extends BaseObservable {
    private String name;
    private String url;
    private boolean autoDownload;
    /**
     * Read only when a new channel is added; edit mode neither loads nor saves this flag.
     */
    private boolean notDownloadImmediately;
    private String filter;
    private boolean regexFilter;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Without this call, views bound to name would not see values set in code, such as the
        // ones loaded in edit mode.
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyPropertyChanged(BR.url);
    }

    @Bindable
    public boolean isAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        notifyPropertyChanged(BR.autoDownload);
    }

    @Bindable
    public boolean isNotDownloadImmediately() {
        return notDownloadImmediately;
    }

    public void setNotDownloadImmediately(boolean notDownloadImmediately) {
        this.notDownloadImmediately = notDownloadImmediately;
        notifyPropertyChanged(BR.notDownloadImmediately);
    }

    @Bindable
    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
        notifyPropertyChanged(BR.filter);
    }

    @Bindable
    public boolean isRegexFilter() {
        return regexFilter;
    }

    public void setRegexFilter(boolean regexFilter) {
        this.regexFilter = regexFilter;
        notifyPropertyChanged(BR.regexFilter);
    }
}
