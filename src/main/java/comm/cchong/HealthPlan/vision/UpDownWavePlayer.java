/*
 * Calls playWave on the activity's mBkg unless mbQuit is set, reaching the activity three parent
 * links up from UpDownCountdown0.
 */
package comm.cchong.HealthPlan.vision;

final class UpDownWavePlayer implements Runnable
{

	UpDownWavePlayer(UpDownCountdown0 parent) {
		this.parent = parent;
	}

	final UpDownCountdown0 parent;
	
	@Override
	public final void run() {
		if(!parent.parent.parent.activity.mbQuit)
			parent.parent.parent.activity.mBkg.playWave();
	}
	
}
