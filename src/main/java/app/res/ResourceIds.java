/*
 * Holds one int resource id, read from R when the class initializes.
 */
package app.res;

import in.valletor.torrent.R;

public abstract class ResourceIds {
    public static final int resourceId;
    
    static {
        resourceId = R.id.developer_ads_app_context;
    }
}
