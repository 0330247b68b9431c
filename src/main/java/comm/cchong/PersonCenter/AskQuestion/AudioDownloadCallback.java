/*
 * Handles the result of downloading audio to one file path. A failed request shows a
 * download-failure toast. A reported success refreshes the fragment's list only after the file on
 * disk has been checked.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.io.File;

final class AudioDownloadCallback implements OperationCallback {
   final String filePath;

   final ProblemDetailFragment fragment;

   AudioDownloadCallback(ProblemDetailFragment fragment, String filePath) {
      this.fragment = fragment;
      this.filePath = filePath;
   }

   public final void operationExecutedFailed(ApiRequest request, Exception e) {
      this.fragment.showToast(R.string.download_audio_fail);
   }

   public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
      File file = new File(this.filePath);
      // Request success alone is not enough: a missing or zero-length file goes to the failure
      // path with a null exception, which shows the same toast.
      if(file.exists() && 0L < file.length()) {
         this.fragment.mAdapter.notifyDataSetChanged();
         return;
      }

      this.operationExecutedFailed(request, (Exception)null);
   }
}
