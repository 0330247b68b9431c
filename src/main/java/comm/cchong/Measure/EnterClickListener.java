package comm.cchong.Measure;

import android.view.View;
import android.widget.Toast;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores the pressures the user read on a meter, with the heart rate measured meanwhile, as the calibration
 * "high/low/hr" (pref "cc3") and its time ("cc4") that the camera measurements then follow.
 */
final class EnterClickListener implements View.OnClickListener {
    final MeasureFixByHandActivity activity;

    EnterClickListener(MeasureFixByHandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int high = MeasureFixByHandActivity.MIN_HEIGHT + activity.mHighGallery.getSelectedItemPosition();
        int low = MeasureFixByHandActivity.MIN_WEIGHT + activity.mLowGallery.getSelectedItemPosition();
        PreferenceUtils.set(activity.getApplication(), "cc3", high + "/" + low + "/" + activity.mHR_average);
        PreferenceUtils.set(activity.getApplication(), "cc4", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Toast.makeText(activity, activity.getString(R.string.cc_measure_fix_done), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
