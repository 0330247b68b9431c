/*
 * Callback for a single on-demand audio download. On success it checks that the expected file
 * exists and is non-empty, then refreshes the list adapter and plays that file for the message. On
 * failure it shows a download-failed toast.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

import java.io.File;

final class AudioDownloadListener
  implements OperationCallback
{
  final ProblemDetailActivity361 activity;
  final String audioPath;
  final ChatMessage item;

  AudioDownloadListener(ProblemDetailActivity361 paramProblemDetailActivity361, String paramString, ChatMessage paramChatMessage)
  {
    this.activity = paramProblemDetailActivity361;
    this.audioPath = paramString;
    this.item = paramChatMessage;
  }

  @Override
  public final void operationExecutedFailed(ApiRequest paramApiRequest, Exception paramException)
  {
    this.activity.showToast(R.string.download_audio_fail);
  }

  @Override
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    File localFile = new File(this.audioPath);
    // A missing or empty file goes through the failure path with a null exception, so the user
    // sees the same toast as for a failed request.
    if ((!localFile.exists()) || (localFile.length() <= 0L))
    {
      operationExecutedFailed(paramApiRequest, null);
      return;
    }
    // The adapter is refreshed before playback starts, with the activity's playAudio getting the
    // same path that was checked above.
    this.activity.mAdapter.notifyDataSetChanged();
    this.activity.playAudio(this.audioPath, this.item);
  }
}
