/*
 * Mutable record of one detected extreme: its time, its direction, its magnitude and a counted
 * flag.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public final class Peak {
    public float magnitude;
    public PeakType peakType;
    public long time;
    boolean isCounted = false;

    public final void set(long time, PeakType peakType, float magnitude) {
        this.time = time;
        this.peakType = peakType;
        this.magnitude = magnitude;
    }
}
