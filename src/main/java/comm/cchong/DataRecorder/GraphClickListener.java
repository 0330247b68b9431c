/*
 * Click handler that opens DataGrapActivity through NV.o from the fragment's activity, with no
 * extras. The tapped view is not used.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 打开全部项目的趋势图 */
final class GraphClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    GraphClickListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), DataGrapActivity.class);
    }
}
