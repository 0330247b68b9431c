/*
 * Reports media player errors as unhandled for a problem detail fragment.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

final class AudioErrorListener2 implements MediaPlayer.OnErrorListener {
   final ProblemDetailFragment fragment;

   AudioErrorListener2(ProblemDetailFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Returning false tells MediaPlayer the error was not handled, so its completion listener is
    * called afterwards.
    */
   public final boolean onError(MediaPlayer mp, int what, int extra) {
      return false;
   }
}
