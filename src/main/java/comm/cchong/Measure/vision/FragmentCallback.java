/*
 * ScoreResultListener for VisionSeruoActivity that ignores the heart-rate and score callbacks and
 * finishes the activity when the three-argument syncResult arrives.
 */
package comm.cchong.Measure.vision;

import com.fennonex.cardioface.ScoreResultListener;

final class FragmentCallback implements ScoreResultListener
	{
		final VisionSeruoActivity activity;
		
		FragmentCallback(VisionSeruoActivity _activity)
		{
			activity = _activity;
		}
		
		@Override
		public final void syncResult(int heartRate, int maxHeartRate, int heartZone, int respeed, float seconds, String result)
		{
		}
		
		@Override
		public final void addScore(int scoreA)
		{
		}
		
		/**
		 * The arguments are not read; any call finishes the activity.
		 */
		@Override
		public final void syncResult(final int backappkey, final int analysethread, final String memory)
		{
			activity.finish();
		}
	}
