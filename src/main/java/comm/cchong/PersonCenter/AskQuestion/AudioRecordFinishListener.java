package comm.cchong.PersonCenter.AskQuestion;

import java.io.File;

import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.View.RecordFinishListener;

final class AudioRecordFinishListener implements RecordFinishListener {
   final MineProblemDetailActivity361 activity;

   AudioRecordFinishListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onFinishedRecord(String var1, int var2) {
      if(this.activity.isNewProblem() && var2 < 5) {
         Logger.logFlurry("AskUsageAlert", new String[]{"type", "audio_short"});
         MineProblemDetailActivity361.showAlert(this.activity, "首次提问语音长度需要至少5秒", this.activity.mDrawableWarning);
         (new File(var1)).delete();
      } else {
         this.activity.finishAddAudio(var1, var2);
      }
   }
}
