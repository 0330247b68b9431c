/*
 * When a row is tapped, passes the fragment the chat message behind it together with the tapped
 * view.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ChatMessage;

final class ProblemItemClickListener2 implements AdapterView.OnItemClickListener {
   final ProblemDetailFragment fragment;

   ProblemItemClickListener2(ProblemDetailFragment fragment) {
      this.fragment = fragment;
   }

   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position is shifted down by one before lookup, so tapping row 3 opens the adapter's
      // item 2, and row 0 yields no message.
      Object item = parent.getItemAtPosition(position - 1);
      if(item != null && item instanceof ChatMessage) {
         this.fragment.viewProblemPost((ChatMessage)item, view);
      }

   }
}
