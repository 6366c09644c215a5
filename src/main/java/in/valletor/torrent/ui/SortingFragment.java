package in.valletor.torrent.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;

/**
 * The sort dialog as a fragment, kept under the tag "torrent_sorting", and the view model that
 * its activity holds for it.
 */
public class SortingFragment extends DialogFragment {

    public static class SortViewModel extends ViewModel {
    }
}
