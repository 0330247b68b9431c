/*
 * Reacts to the user picking a level in the spinner. It highlights that cell in the grid adapter
 * and moves the check image to that level. It then restarts the test by zeroing the step and error
 * counters and clearing the row of score images.
 */
package comm.cchong.Measure.vision;

import android.view.View;
import android.widget.AdapterView;

final class ScoreSpinnerListener implements AdapterView.OnItemSelectedListener {
    final VisionValueFragment fragment;
    final ValueGridAdapter adapter;

    ScoreSpinnerListener(VisionValueFragment fragment, ValueGridAdapter valueGridAdapter) {
        this.fragment = fragment;
        this.adapter = valueGridAdapter;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.adapter.setSelectedPosition(position);
        this.fragment.mCheckImg.gotoLevel(position);
        this.fragment.nCurStep = 0;
        this.fragment.nErrStep = 0;
        this.fragment.mImgScoreList.removeAllViews();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
