package in.valletor.torrent.implemented;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Despite its name, this is a dialog button listener. It passes the password field to
 * handleAdsTestPassword when clicked, so that handler reads the text at click time.
 */
public final class AppBarBinding implements DialogInterface.OnClickListener {
    public final Developer_Settings.SettingsFragment fragment;
    public final TextInputEditText passwordInput;

    public AppBarBinding(Developer_Settings.SettingsFragment fragment, TextInputEditText passwordInput) {
        this.fragment = fragment;
        this.passwordInput = passwordInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Developer_Settings.SettingsFragment.handleAdsTestPassword(fragment, passwordInput, dialog, which);
    }
}
