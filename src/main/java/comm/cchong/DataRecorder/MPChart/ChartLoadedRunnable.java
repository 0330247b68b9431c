/*
 * Runnable that hides the step history activity's loading view (8 is View.GONE) and then builds
 * its charts through addCharts2.
 */
package comm.cchong.DataRecorder.MPChart;

final class ChartLoadedRunnable implements Runnable {
        final StepCounterHistoryGrapActivity activity;
        
        ChartLoadedRunnable(StepCounterHistoryGrapActivity this$0) {
            this.activity = this$0;
        }
        
        @Override
        public final void run() {
            this.activity.mLoading.setVisibility(8);
            this.activity.addCharts2();
        }
    }
