/*
 * On click, builds an explicit Intent for XinliYiyuDirectMeasureActivity from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.xinli.XinliYiyuDirectMeasureActivity;

final class XinliYiyuMeasureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliYiyuMeasureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), XinliYiyuDirectMeasureActivity.class);
        fragment.startActivity(intent);
    }
}
