/*
 * Warning button click that hides the alert text. If the clicked view carries a tag, it treats the
 * tag as the message to repost and opens the repost dialog for it.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.problem.WarningButtonListener;

 final class RepostClickListener2 implements WarningButtonListener {
   final MineProblemDetailActivity361 activity;

   RepostClickListener2(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      this.activity.mAlertTextView.setVisibility(View.GONE);
      Object tag = v.getTag();
      if(tag != null) {
         this.activity.showRepostDialog((ChatMessage)tag);
      }

   }
}
