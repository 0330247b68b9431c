/*
 * Click handler that passes BodyWaveActivity to NV.o with "showResult" false, "getEmoAuto" true
 * and the mood string under "title".
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 测心情 */
final class EmoAddListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    EmoAddListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.Measure.BodyWaveActivity.class, new Object[] {
                "showResult", Boolean.valueOf(false), "getEmoAuto", Boolean.valueOf(true), "title", fragment.getString(R.string.cc_data_emo)
        });
    }
}
