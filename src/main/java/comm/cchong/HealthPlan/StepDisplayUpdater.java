/*
 * Runnable posted by showFlash that shows today's step count and its arc, then starts both
 * animations; it reads mDailyData, so onResume must have set it first.
 */
package comm.cchong.HealthPlan;

final class StepDisplayUpdater implements Runnable {
    private final HealthPlanFragment fragment;

    StepDisplayUpdater(HealthPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int step = this.fragment.mDailyData.getStep();
        this.fragment.mNumberSwitcher.setNumber(step);
        this.fragment.mArcViewStep.setDegreeFrom(-90f);
        this.fragment.mArcViewStep.setDegreeTo(this.fragment.getAngle(step));
        this.fragment.mArcViewStep.start();
        this.fragment.mNumberSwitcher.start();
    }
}
