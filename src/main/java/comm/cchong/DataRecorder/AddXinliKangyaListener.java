/*
 * Click handler that forwards every click on its view to the owning fragment's addXinliKangyaData,
 * whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class AddXinliKangyaListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    AddXinliKangyaListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.addXinliKangyaData();
    }
}
