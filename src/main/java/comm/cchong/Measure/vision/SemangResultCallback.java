/*
 * Score listener for VisionSemangActivity in which only the three-argument syncResult acts, by
 * finishing the activity; addScore and the six-argument syncResult do nothing.
 */
package comm.cchong.Measure.vision;

import com.fennonex.cardioface.ScoreResultListener;

final class SemangResultCallback implements ScoreResultListener {
	VisionSemangActivity acti;
	SemangResultCallback(VisionSemangActivity a){
		acti = a;
	}
	@Override
	public void syncResult(int finishTask, int rightCount, String result) {
	    acti.finish();
	}

	@Override
	public void addScore(int score) {
	}

	@Override
	public void syncResult(int finishTask, int rightCount, int level,
			int maxTask, float score, String result) {
	}
}
