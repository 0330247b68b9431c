/*
 * Common contract for step counters: read, set or reset the count, attach a listener, and switch
 * walking mode.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.detector;

public interface StepAlgorithm {

    int getStepCount();

    void reset();

    void setStepCount(int i);

    void setStepListener(StepListener stepListener);

    void setUseWalkingMode(boolean b);

    boolean useWalkingMode();
}
