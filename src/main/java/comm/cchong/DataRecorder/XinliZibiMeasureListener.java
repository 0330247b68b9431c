/*
 * On click, builds an explicit Intent for XinliZibiDirectMeasureActivity from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.xinli.XinliZibiDirectMeasureActivity;

final class XinliZibiMeasureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliZibiMeasureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), XinliZibiDirectMeasureActivity.class);
        fragment.startActivity(intent);
    }
}
