package common;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * An activity that is told when one of its fragments starts another screen.
 */
public interface FragmentLauncher {
    void launch(@NonNull Fragment fragment, @NonNull Intent intent, @NonNull LaunchCallback callback);

    /**
     * Passed along with the launch; the launcher may report back through it.
     */
    interface LaunchCallback {
    }
}
