/*
 * Text watcher for TextInputActivity that refreshes the remaining-character hint after every edit;
 * the before-change and on-change callbacks do nothing.
 */
package comm.cchong.Common.ExActivity;

import android.text.Editable;
import android.text.TextWatcher;

final class HintTextWatcher implements TextWatcher
{
  final TextInputActivity activity;

  HintTextWatcher(TextInputActivity paramTextInputActivity)
  {
    this.activity = paramTextInputActivity;
  }
  
  public final void afterTextChanged(Editable paramEditable)
  {
    this.activity.HintShow();
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
