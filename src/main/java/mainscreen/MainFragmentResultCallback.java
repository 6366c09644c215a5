/*
 * Activity-result callback: the result delivered by the androidx Activity Result API is cast to
 * ActivityResult and handed, with the captured fragment, to MainFragment.handleActivityResult.
 */
package mainscreen;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import in.valletor.torrent.ui.main.MainFragment;

public final class MainFragmentResultCallback implements ActivityResultCallback {
    public final MainFragment fragment;

    public MainFragmentResultCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainFragment.handleActivityResult(this.fragment, (ActivityResult) obj);
    }
}
