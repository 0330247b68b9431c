package comm.cchong.PersonCenter.AskQuestion;

import android.view.MotionEvent;
import android.view.View;

import comm.cchong.Common.Utility.UiUtils;

final class OnTouchHideKeyboardListener implements View.OnTouchListener {
   final MineProblemDetailActivity361 activity;

   OnTouchHideKeyboardListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final boolean onTouch(View var1, MotionEvent var2) {
      this.activity.mEditText.clearFocus();
      this.activity.mAlertTextView.setVisibility(View.GONE);
      UiUtils.hideSoftInput(this.activity);
      return false;
   }
}
