/*
 * Holds direct references to the views of the main_drawer_content layout, whose root is a
 * NestedScrollView, so callers can update the drawer's item list and its session statistics
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up every required child by id and builds the holder through
 * the private constructor. If any child is absent, bind reports the resource name of the first
 * missing id and throws, so no instance exists with a missing view.
 */
package in.valletor.torrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.valletor.torrent.R;

import unnamed.BindingErrorReporter;

/**
 * Instances never change: every field is final and is set once in the private constructor, so a
 * binding reflects the views found at bind time.
 */
public final class MainDrawerContentBinding implements ViewBinding {

    /**
     * The layout's root, kept private and exposed only through getRoot with its concrete
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView dhtIcon;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView downloadIcon;

    @NonNull
    public final RecyclerView drawerItemsList;

    @NonNull
    public final ImageView listenPortIcon;

    @NonNull
    public final TextView sessionDhtNodesStat;

    @NonNull
    public final TextView sessionDownloadStat;

    @NonNull
    public final TextView sessionListenPortStat;

    @NonNull
    public final TextView sessionUploadStat;

    @NonNull
    public final ImageView uploadIcon;

    private MainDrawerContentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView dhtIcon,
                                     @NonNull View divider1, @NonNull ImageView downloadIcon,
                                     @NonNull RecyclerView drawerItemsList, @NonNull ImageView listenPortIcon,
                                     @NonNull TextView sessionDhtNodesStat, @NonNull TextView sessionDownloadStat,
                                     @NonNull TextView sessionListenPortStat, @NonNull TextView sessionUploadStat,
                                     @NonNull ImageView uploadIcon) {
        this.rootView = rootView;
        this.dhtIcon = dhtIcon;
        this.divider1 = divider1;
        this.downloadIcon = downloadIcon;
        this.drawerItemsList = drawerItemsList;
        this.listenPortIcon = listenPortIcon;
        this.sessionDhtNodesStat = sessionDhtNodesStat;
        this.sessionDownloadStat = sessionDownloadStat;
        this.sessionListenPortStat = sessionListenPortStat;
        this.sessionUploadStat = sessionUploadStat;
        this.uploadIcon = uploadIcon;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MainDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // is deferred (false) and done below with addView when requested, so bind receives the
        // root either way. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.main_drawer_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainDrawerContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break out of this block it still holds the id
        // that was not found. The lookups run in a fixed order, so if several views are absent,
        // only the first in this order is named.
        missingId: {
            id = R.id.dht_icon;
            ImageView dhtIcon = ViewBindings.findChildViewById(rootView, id);
            if (dhtIcon == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.download_icon;
            ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
            if (downloadIcon == null) {
                break missingId;
            }
            id = R.id.drawer_items_list;
            RecyclerView drawerItemsList = ViewBindings.findChildViewById(rootView, id);
            if (drawerItemsList == null) {
                break missingId;
            }
            id = R.id.listen_port_icon;
            ImageView listenPortIcon = ViewBindings.findChildViewById(rootView, id);
            if (listenPortIcon == null) {
                break missingId;
            }
            id = R.id.session_dht_nodes_stat;
            TextView sessionDhtNodesStat = ViewBindings.findChildViewById(rootView, id);
            if (sessionDhtNodesStat == null) {
                break missingId;
            }
            id = R.id.session_download_stat;
            TextView sessionDownloadStat = ViewBindings.findChildViewById(rootView, id);
            if (sessionDownloadStat == null) {
                break missingId;
            }
            id = R.id.session_listen_port_stat;
            TextView sessionListenPortStat = ViewBindings.findChildViewById(rootView, id);
            if (sessionListenPortStat == null) {
                break missingId;
            }
            id = R.id.session_upload_stat;
            TextView sessionUploadStat = ViewBindings.findChildViewById(rootView, id);
            if (sessionUploadStat == null) {
                break missingId;
            }
            id = R.id.upload_icon;
            ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
            if (uploadIcon == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast requires the root to be a
            // NestedScrollView; a root of any other type throws ClassCastException here.
            return new MainDrawerContentBinding((NestedScrollView) rootView, dhtIcon, divider1,
                    downloadIcon, drawerItemsList, listenPortIcon, sessionDhtNodesStat,
                    sessionDownloadStat, sessionListenPortStat, sessionUploadStat, uploadIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing upload icon yields a name ending in id/upload_icon, which identifies the view in
        // both the report and the exception.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrorReporter.report("Missing required view with ID: ".concat(missingId));
        // Throws after reporting, as the method is marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
