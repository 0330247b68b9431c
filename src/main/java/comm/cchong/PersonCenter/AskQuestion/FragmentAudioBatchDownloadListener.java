/*
 * Callback for one download in a batch of audio downloads on ProblemDetailFragment. It records the
 * outcome on the message item, as a content string plus a SUCCESS or FAILED status. After every
 * outcome it hands the same list back to the fragment's batchDownloadAudioFile.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.MediaChatMessage;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.io.File;
import java.util.List;

final class FragmentAudioBatchDownloadListener
  implements OperationCallback
{
  final ProblemDetailFragment fragment;
  final String audioPath;
  final MediaChatMessage item;
  final List list;

  FragmentAudioBatchDownloadListener(ProblemDetailFragment paramProblemDetailFragment, String paramString, MediaChatMessage paramMediaChatMessage, List paramList)
  {
    this.fragment = paramProblemDetailFragment;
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
    this.fragment.batchDownloadAudioFile(this.list);
  }

  @Override
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    File localFile = new File(this.audioPath);
    // A successful request still counts as failed when the file is missing or zero bytes long.
    // Otherwise the content is the clip length in seconds as text, e.g. 7 seconds gives "7".
    if ((localFile.exists()) && (localFile.length() > 0L))
    {
      int i = this.fragment.getAudioSeconds(localFile.getAbsolutePath());
      this.item.setContent(String.valueOf(i));
      this.item.setStatus(MessageStatus.SUCCESS);
    }
    else
    {
      this.item.setContent("");
      this.item.setStatus(MessageStatus.FAILED);
    }
    // This runs after both branches, so the list goes back to the fragment whether or not this
    // file was usable.
    this.fragment.batchDownloadAudioFile(this.list);
  }
}
