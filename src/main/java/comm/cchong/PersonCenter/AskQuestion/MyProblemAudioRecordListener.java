package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import java.io.File;

import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.View.RecordFinishListener;

 final class MyProblemAudioRecordListener implements RecordFinishListener {
   final MyProblemDetailFragment fragment;

   MyProblemAudioRecordListener(MyProblemDetailFragment var1) {
      this.fragment = var1;
   }

   public final void onFinishedRecord(String var1, int var2) {
      if(this.fragment.isNewProblem() && var2 < 5) {
         Logger.logFlurry("AskUsageAlert", new String[]{"type", "audio_short"});
         MyProblemDetailFragment.showAlert(this.fragment, "首次提问语音长度需要至少5秒", this.fragment.mDrawableWarning);
         this.fragment.mAlertTextView.setVisibility(View.VISIBLE);
         (new File(var1)).delete();
      } else {
         this.fragment.finishAddAudio(var1, var2);
      }
   }
}
