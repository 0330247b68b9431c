/*
 * Hides the activity's alert text on every text change in the watched field. The before and after
 * callbacks do nothing, so typing any character clears a visible warning.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SimpleTextWatcher implements TextWatcher {
   final MineProblemDetailActivity361 activity;

   SimpleTextWatcher(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void afterTextChanged(Editable s) {
   }

   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      this.activity.mAlertTextView.setVisibility(View.GONE);
   }
}
