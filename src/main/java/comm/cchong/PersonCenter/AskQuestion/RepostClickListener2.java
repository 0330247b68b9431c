package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.problem.WarningButtonListener;

 final class RepostClickListener2 implements WarningButtonListener {
   final MineProblemDetailActivity361 activity;

   RepostClickListener2(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onClick(View var1) {
      this.activity.mAlertTextView.setVisibility(View.GONE);
      Object var2 = var1.getTag();
      if(var2 != null) {
         this.activity.showRepostDialog((ChatMessage)var2);
      }

   }
}
