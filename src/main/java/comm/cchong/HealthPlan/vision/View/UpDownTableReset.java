/*
 * Restarts the ball of a VisionTrainUpDownTable at its bottom-left corner on a steep upward path.
 */
package comm.cchong.HealthPlan.vision.View;

final class UpDownTableReset implements Runnable {
	final VisionTrainUpDownTable table;

	UpDownTableReset(VisionTrainUpDownTable visiontraintable) {
		table = visiontraintable;
	}

	@Override
	public final void run() {
		table.mPosX = 0;
		table.mPosY = table.getHeight() - table.WIDTH;
		// For example, with height 600 and width 900 the slope is -5400 / 900 = -6, so each 3 px
		// step right moves the ball 18 px up.
		table.mXielv = 0f - (9 * (float) table.getHeight())
				/ (float) table.getWidth();
		table.mbAdd = 1;
	}
}
