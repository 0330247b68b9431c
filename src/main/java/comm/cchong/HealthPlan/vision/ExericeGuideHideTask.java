/*
 * After the countdown, hides the guide with visibility 4 (View.INVISIBLE) and starts title 1
 * unless the activity's mbQuit flag is set.
 */
package comm.cchong.HealthPlan.vision;

final class ExericeGuideHideTask implements Runnable {
    final ExericeCountdownZero parent;

    ExericeGuideHideTask(ExericeCountdownZero parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.parent.parent.activity.mGuide.setVisibility(4);
        if (!this.parent.parent.parent.activity.mbQuit)
            this.parent.parent.parent.activity.playTitle1();
    }
}
