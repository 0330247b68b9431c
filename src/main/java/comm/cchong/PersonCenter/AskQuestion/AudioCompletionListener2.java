/*
 * When playback finishes, closes the fragment's audio, and if a post is marked as playing, stops
 * that post's animation through the adapter and clears the mark.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

import comm.cchong.BloodAssistant.problem.ProblemAdapter;

final class AudioCompletionListener2 implements MediaPlayer.OnCompletionListener {


   final ProblemDetailFragment fragment;

   AudioCompletionListener2(ProblemDetailFragment fragment) {
      this.fragment = fragment;
   }

   public final void onCompletion(MediaPlayer mp) {
      this.fragment.closeAudio();
      if(this.fragment.mCurPlayingAudioPost != null) {
         ((ProblemAdapter)this.fragment.mAdapter).stopAudioAnim(this.fragment.mCurPlayingAudioPost);
         this.fragment.mCurPlayingAudioPost = null;
      }

   }
}
