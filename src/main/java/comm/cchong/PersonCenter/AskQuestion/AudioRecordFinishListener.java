/*
 * Receives a finished voice recording for the question activity and either rejects it or hands it
 * to the activity to add.
 */
package comm.cchong.PersonCenter.AskQuestion;

import java.io.File;

import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.View.RecordFinishListener;

final class AudioRecordFinishListener implements RecordFinishListener {
   final MineProblemDetailActivity361 activity;

   AudioRecordFinishListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onFinishedRecord(String path, int duration) {
      // Only a new question enforces the minimum. A duration of 4 on a new question logs an event,
      // shows the warning alert and deletes the file, while 4 on an existing question is accepted.
      if(this.activity.isNewProblem() && duration < 5) {
         Logger.logFlurry("AskUsageAlert", new String[]{"type", "audio_short"});
         MineProblemDetailActivity361.showAlert(this.activity, "首次提问语音长度需要至少5秒", this.activity.mDrawableWarning);
         (new File(path)).delete();
      } else {
         this.activity.finishAddAudio(path, duration);
      }
   }
}
