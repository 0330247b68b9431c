/*
 * While the activity's interactive count is above zero, gaining focus shows an alert with the
 * interactive message and opens the keyboard, and losing focus hides the alert and the keyboard.
 * With a count of zero, focus changes do nothing here.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.Common.Utility.UiUtils;

final class FocusChangeListener implements View.OnFocusChangeListener {
   final MineProblemDetailActivity361 activity;

   FocusChangeListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onFocusChange(View v, boolean hasFocus) {
      if(this.activity.mInteractiveCount > 0) {
         String message = String.format(this.activity.mInteractiveString, new Object[0]);
         if(hasFocus) {
            MineProblemDetailActivity361.showAlert(this.activity, message, this.activity.mDrawableMark);
            UiUtils.showSoftKeyBoard(this.activity, v);
         } else {
            this.activity.mAlertTextView.setVisibility(View.GONE);
            UiUtils.hideSoftInput(this.activity);
         }
      }

   }
}
