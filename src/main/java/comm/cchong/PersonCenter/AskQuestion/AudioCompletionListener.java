/*
 * When the media player reports the end of playback, calls closeAudio on the problem-detail
 * activity that created this listener.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

final class AudioCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final ProblemDetailActivity361 activity;

  AudioCompletionListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void onCompletion(MediaPlayer paramMediaPlayer)
  {
    this.activity.closeAudio();
  }
}
