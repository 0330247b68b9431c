/*
 * Wraps the result activity's resetLayoutProc in a Runnable so the call can be posted or
 * scheduled.
 */
package comm.cchong.Measure.heartrate;

final class HeartrateLayoutResetRunnable implements Runnable {
   final HeartrateResultActivity activity;

   HeartrateLayoutResetRunnable(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.resetLayoutProc();
   }
}
