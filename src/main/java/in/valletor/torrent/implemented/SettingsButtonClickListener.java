/*
 * Click listener that passes every click, with the clicked view, to onPrivacyRowClick of the
 * Settings3 instance given at construction.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsButtonClickListener
  implements View.OnClickListener
{

  public final Settings3 settings;


  public SettingsButtonClickListener(Settings3 settings)
  {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view)
  {
    settings.onPrivacyRowClick(view);
  }
}
