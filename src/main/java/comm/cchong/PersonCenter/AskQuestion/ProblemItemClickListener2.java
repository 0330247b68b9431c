package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ChatMessage;

final class ProblemItemClickListener2 implements AdapterView.OnItemClickListener {
   final ProblemDetailFragment fragment;

   ProblemItemClickListener2(ProblemDetailFragment var1) {
      this.fragment = var1;
   }

   public final void onItemClick(AdapterView<?> var1, View var2, int var3x, long var4) {
      Object var5 = var1.getItemAtPosition(var3x - 1);
      if(var5 != null && var5 instanceof ChatMessage) {
         this.fragment.viewProblemPost((ChatMessage)var5, var2);
      }

   }
}
