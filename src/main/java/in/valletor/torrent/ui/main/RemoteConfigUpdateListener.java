package in.valletor.torrent.ui.main;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * On each real-time config update, runs the activity's post-fetch steps once the task from
 * activate() completes. Update errors are ignored.
 */
class RemoteConfigUpdateListener implements ConfigUpdateListener {
    final MainActivity mainActivity;

    RemoteConfigUpdateListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    private void onFetchComplete(Task task) {
        mainActivity.onRemoteConfigFetched(task);
    }

    @Override
    public void onUpdate(ConfigUpdate configUpdate) {
        // remoteConfig is set in fetchRemoteConfig before this listener is registered.
        mainActivity.remoteConfig.activate().addOnCompleteListener(this::onFetchComplete);
    }

    @Override
    public void onError(FirebaseRemoteConfigException error) {

    }
}
