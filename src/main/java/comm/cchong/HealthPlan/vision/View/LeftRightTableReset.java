/*
 * Restarts the ball of a VisionTrainLeftRightTable at its bottom-left corner, moving right and
 * slightly upward.
 */
package comm.cchong.HealthPlan.vision.View;

final class LeftRightTableReset implements Runnable {
	final VisionTrainLeftRightTable table;

	LeftRightTableReset(VisionTrainLeftRightTable visiontraintable) {
		table = visiontraintable;
	}

	@Override
	public final void run() {
		table.mPosX = 0;
		table.mPosY = table.getHeight() - table.WIDTH;
		// For example, with height 600 and width 900 the slope is -600 / 8100 ≈ -0.074, a shallow
		// upward climb.
		table.mXielv = 0f - (float) table.getHeight()
				/ (9 * (float) table.getWidth());
		table.mbAdd = 1;
	}
}
