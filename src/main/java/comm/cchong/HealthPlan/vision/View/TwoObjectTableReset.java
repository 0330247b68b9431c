/*
 * Puts both circles of a VisionTrainTwoObjectTable back at the outer edges and sets their step to
 * 1 px per tick.
 */
package comm.cchong.HealthPlan.vision.View;

final class TwoObjectTableReset implements Runnable {
	final VisionTrainTwoObjectTable table;

	TwoObjectTableReset(VisionTrainTwoObjectTable visiontraintable) {
		table = visiontraintable;
	}

	@Override
	public final void run() {
		table.mPosX = 0;
		table.mbAdd = 1;
	}
}
