/*
 * Media player error listener that ignores the error codes and returns false, meaning the error is
 * not handled here. Under the MediaPlayer contract the player then calls its completion listener,
 * if one is set.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

final class AudioErrorListener
  implements MediaPlayer.OnErrorListener
{
  final ProblemDetailActivity361 activity;

  AudioErrorListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final boolean onError(MediaPlayer paramMediaPlayer, int paramInt1, int paramInt2)
  {
    return false;
  }
}
