/*
 * Receives each counted step with the running total; the peak may be null.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public interface StepListener {
	public void onStep(Peak peak, int stepCount);
}
