package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;
import android.view.View;

 final class ProblemIdClickListener implements View.OnClickListener {
   final MineProblemDetailActivity361 activity;

   ProblemIdClickListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onClick(View var1) {
      if(TextUtils.isEmpty(this.activity.getProblemId())) {
         ;
      }

   }
}
