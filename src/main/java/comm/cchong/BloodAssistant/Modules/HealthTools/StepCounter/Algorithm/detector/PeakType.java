/*
 * Marks a sample as a local maximum, a local minimum, or neither.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public enum PeakType {
    DOWN,
    UP,
    NONE,
}
