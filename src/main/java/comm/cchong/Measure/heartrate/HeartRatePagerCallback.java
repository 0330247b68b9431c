/*
 * Result listener attached to the pager's phone-measuring fragment. On the three-argument
 * syncResult it stores the result string as a "heartRate" record tagged "type:mobile;" and shows
 * the stored toast. Unlike the direct-measure callback, it leaves the activity open. The other
 * callbacks do nothing.
 */
package comm.cchong.Measure.heartrate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class HeartRatePagerCallback implements ScoreResultListener {
   final HeartRatePagerAdapter pagerAdapter;
   final HeartRateMeasureActivity activity;

   HeartRatePagerCallback(HeartRatePagerAdapter pagerAdapter, HeartRateMeasureActivity activity) {
      super();
      this.pagerAdapter = pagerAdapter;
      this.activity = activity;
   }

   @Override
   public final void addScore(int score) {
   }

   @Override
   public final void syncResult(int first, int second, int third, int fourth, float fraction, String result) {
   }

   @Override
   public final void syncResult(int first, int second, String result) {
      // Uses the pager adapter's activity as the context, the same activity that is passed in at
      // construction.
      DataWriter.writeDataWithExtra(this.pagerAdapter.activity, "heartRate", result, "type:mobile;");
      Toast.makeText(this.pagerAdapter.activity, this.pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
   }
}
