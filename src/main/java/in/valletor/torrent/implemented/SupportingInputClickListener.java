/*
 * Click listener that pairs a Supporting instance with a TextInputEditText, both fixed at
 * construction. Each click calls the static Supporting.onSearchClick with the two of them plus the
 * clicked view.
 */
package in.valletor.torrent.implemented;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class SupportingInputClickListener
  implements View.OnClickListener
{

  public final Supporting supporting;

  public final TextInputEditText inputField;


  public SupportingInputClickListener(Supporting supporting,
                                      TextInputEditText inputField)
  {
    this.supporting = supporting;

    this.inputField = inputField;
  }

  @Override
  public final void onClick(View view)
  {
    Supporting.onSearchClick(supporting, inputField, view);
  }
}
