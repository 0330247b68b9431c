package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.io.File;

final class AudioDownloadCallback implements OperationCallback {
   final String filePath;

   final ProblemDetailFragment fragment;

   AudioDownloadCallback(ProblemDetailFragment var1, String var2) {
      this.fragment = var1;
      this.filePath = var2;
   }

   public final void operationExecutedFailed(ApiRequest var1, Exception var2) {
      this.fragment.showToast(R.string.download_audio_fail);
   }

   public final void operationExecutedSuccess(ApiRequest var1, RequestResult var2) {
      File var3 = new File(this.filePath);
      if(var3.exists() && 0L < var3.length()) {
         this.fragment.mAdapter.notifyDataSetChanged();
         return;
      }

      this.operationExecutedFailed(var1, (Exception)null);
   }
}
