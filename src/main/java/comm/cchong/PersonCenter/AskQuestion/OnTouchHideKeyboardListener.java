/*
 * On any touch of the view it is attached to, clears the input's focus and hides the alert text
 * and the soft keyboard. It returns false so the view still handles the touch normally.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.MotionEvent;
import android.view.View;

import comm.cchong.Common.Utility.UiUtils;

final class OnTouchHideKeyboardListener implements View.OnTouchListener {
   final MineProblemDetailActivity361 activity;

   OnTouchHideKeyboardListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      this.activity.mEditText.clearFocus();
      this.activity.mAlertTextView.setVisibility(View.GONE);
      UiUtils.hideSoftInput(this.activity);
      return false;
   }
}
