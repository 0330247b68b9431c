package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.Common.Utility.UiUtils;

final class FocusChangeListener implements View.OnFocusChangeListener {
   final MineProblemDetailActivity361 activity;

   FocusChangeListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onFocusChange(View var1, boolean var2) {
      if(this.activity.mInteractiveCount > 0) {
         String var3 = String.format(this.activity.mInteractiveString, new Object[0]);
         if(var2) {
            MineProblemDetailActivity361.showAlert(this.activity, var3, this.activity.mDrawableMark);
            UiUtils.showSoftKeyBoard(this.activity, var1);
         } else {
            this.activity.mAlertTextView.setVisibility(View.GONE);
            UiUtils.hideSoftInput(this.activity);
         }
      }

   }
}
