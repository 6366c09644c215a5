/*
 * Shows one line of text given at creation, kept in the fragment's arguments so the text survives
 * the fragment being recreated.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.valletor.torrent.databinding.FragmentBlankBinding;

/**
 * The placeholder of the detail pane in two-pane mode: a blank page with one message.
 */
public class PermissionFragment extends Fragment {
    private static final String TAG_TEXT = "text";

    /**
     * The text goes into arguments, not fields, because the system recreates fragments through the
     * no-argument constructor and restores only their arguments.
     */
    public static PermissionFragment newInstance(String text) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putString(TAG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        FragmentBlankBinding binding = FragmentBlankBinding.inflate(inflater, container, false);
        // A fragment built without newInstance has no arguments and keeps the layout's own text.
        if (getArguments() != null) {
            binding.blankText.setText(getArguments().getString(TAG_TEXT));
        }
        return binding.getRoot();
    }
}
