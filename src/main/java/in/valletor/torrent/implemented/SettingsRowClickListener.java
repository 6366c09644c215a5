/*
 * Click listener that sends each click to the static Settings3.onSettingsRowClick, along with the
 * stored Settings3 instance and the clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

public final class SettingsRowClickListener
  implements View.OnClickListener
{

  public final Settings3 settings;


  public SettingsRowClickListener(Settings3 settings)
  {
    this.settings = settings;
  }

  @Override
  public final void onClick(View view)
  {
    Settings3.onSettingsRowClick(settings, view);
  }
}
