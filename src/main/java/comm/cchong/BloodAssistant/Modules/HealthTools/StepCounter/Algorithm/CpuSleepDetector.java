/*
 * Tracks whether sensor events stopped arriving for long enough that the CPU was probably asleep.
 * pushData compares each call's wall-clock time with the previous call's time and ignores the
 * event's own data, and reinit clears the stored time so that the next event starts a fresh
 * measurement.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm;

import android.hardware.SensorEvent;

public final class CpuSleepDetector {
    private boolean isCPUOFF = false;
    private long lastEventTime = 0L;

    public CpuSleepDetector() {
        this.reinit();
    }

    public final boolean isCPUOff() {
        return this.isCPUOFF;
    }

    public final void pushData(SensorEvent evt) {
        // The first event after reinit sets the reference time, so the gap below is about zero and
        // isCPUOFF stays false.
        if (this.lastEventTime == 0L) {
            this.lastEventTime = System.currentTimeMillis();
            this.isCPUOFF = false;
        }

        // A gap of more than one second between events means the CPU was asleep
        this.isCPUOFF = System.currentTimeMillis() - this.lastEventTime > 1000L ? true : false;
        this.lastEventTime = System.currentTimeMillis();
    }

    public final void reinit() {
        this.lastEventTime = 0L;
        this.isCPUOFF = false;
    }
}
