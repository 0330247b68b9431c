/*
 * Callback for one download in a batch of audio downloads on the problem-detail activity. It
 * records the outcome on the message item, as a content string plus a SUCCESS or FAILED status.
 * After every outcome it hands the same list back to the activity's batchDownloadAudioFile.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.MediaChatMessage;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.io.File;
import java.util.List;

final class AudioBatchDownloadListener
  implements OperationCallback
{
  final ProblemDetailActivity361 activity;
  final String audioPath;
  final MediaChatMessage item;
  final List list;

  AudioBatchDownloadListener(ProblemDetailActivity361 paramProblemDetailActivity361, String paramString, MediaChatMessage paramMediaChatMessage, List paramList)
  {
    this.activity = paramProblemDetailActivity361;
    this.audioPath = paramString;
    this.item = paramMediaChatMessage;
    this.list = paramList;
  }

  @Override
  public final void operationExecutedFailed(ApiRequest paramApiRequest, Exception paramException)
  {
    // A failed request clears the content to "" and sets FAILED, the same end state as an empty
    // file after a successful request.
    this.item.setContent("");
    this.item.setStatus(MessageStatus.FAILED);
    this.activity.batchDownloadAudioFile(this.list);
  }

  @Override
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    File localFile = new File(this.audioPath);
    // A successful request still counts as failed when the file is missing or zero bytes long.
    // Otherwise the content becomes the clip length in seconds as text, e.g. a 12-second clip
    // gives "12".
    if ((localFile.exists()) && (localFile.length() > 0L))
    {
      int i = this.activity.getAudioSeconds(localFile.getAbsolutePath());
      this.item.setContent(String.valueOf(i));
      this.item.setStatus(MessageStatus.SUCCESS);
    }
    else
    {
      this.item.setContent("");
      this.item.setStatus(MessageStatus.FAILED);
    }
    // This runs after both branches, so the list goes back to the activity whether or not this
    // file was usable.
    this.activity.batchDownloadAudioFile(this.list);
  }
}
