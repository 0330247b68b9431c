/*
 * On click, builds an explicit Intent for XinliKangyaDirectMeasureActivity from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.xinli.XinliKangyaDirectMeasureActivity;

final class XinliKangyaMeasureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliKangyaMeasureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), XinliKangyaDirectMeasureActivity.class);
        fragment.startActivity(intent);
    }
}
