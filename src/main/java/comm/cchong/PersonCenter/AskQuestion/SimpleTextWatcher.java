package comm.cchong.PersonCenter.AskQuestion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SimpleTextWatcher implements TextWatcher {
   final MineProblemDetailActivity361 activity;

   SimpleTextWatcher(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void afterTextChanged(Editable var1) {
   }

   public final void beforeTextChanged(CharSequence var1, int var2, int var3, int var4) {
   }

   public final void onTextChanged(CharSequence var1, int var2, int var3, int var4) {
      this.activity.mAlertTextView.setVisibility(View.GONE);
   }
}
