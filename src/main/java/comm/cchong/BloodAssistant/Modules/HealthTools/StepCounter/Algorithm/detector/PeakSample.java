/*
 * Timestamped magnitude held in a MinMaxQueue slot and overwritten in place.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public final class PeakSample {
    public float value;
    public long time;
}
