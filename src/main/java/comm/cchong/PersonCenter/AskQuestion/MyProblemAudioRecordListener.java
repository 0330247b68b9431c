/*
 * Receives a finished voice recording for the problem detail fragment. On a new question it
 * rejects clips with a duration below 5; otherwise it hands the path and duration to the fragment.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

import java.io.File;

import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.View.RecordFinishListener;

 final class MyProblemAudioRecordListener implements RecordFinishListener {
   final MyProblemDetailFragment fragment;

   MyProblemAudioRecordListener(MyProblemDetailFragment fragment) {
      this.fragment = fragment;
   }

   public final void onFinishedRecord(String path, int duration) {
      if(this.fragment.isNewProblem() && duration < 5) {
         Logger.logFlurry("AskUsageAlert", new String[]{"type", "audio_short"});
         MyProblemDetailFragment.showAlert(this.fragment, "首次提问语音长度需要至少5秒", this.fragment.mDrawableWarning);
         // The alert view is forced visible after the alert is set up, and the rejected recording
         // file is then deleted rather than kept.
         this.fragment.mAlertTextView.setVisibility(View.VISIBLE);
         (new File(path)).delete();
      } else {
         this.fragment.finishAddAudio(path, duration);
      }
   }
}
