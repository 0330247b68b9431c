/*
 * Click listener for the question activity that checks whether the activity's problem id is empty;
 * it changes no state.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;
import android.view.View;

 final class ProblemIdClickListener implements View.OnClickListener {
   final MineProblemDetailActivity361 activity;

   ProblemIdClickListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onClick(View v) {
      if(TextUtils.isEmpty(this.activity.getProblemId())) {
         ;
      }

   }
}
