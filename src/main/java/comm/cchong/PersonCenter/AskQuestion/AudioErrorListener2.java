package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

final class AudioErrorListener2 implements MediaPlayer.OnErrorListener {
   final ProblemDetailFragment fragment;

   AudioErrorListener2(ProblemDetailFragment var1) {
      this.fragment = var1;
   }

   public final boolean onError(MediaPlayer var1, int var2, int var3) {
      return false;
   }
}
