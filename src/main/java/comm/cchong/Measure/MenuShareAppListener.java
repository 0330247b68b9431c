/*
 * Passes menu clicks to the fragment's gotoShareApp, handing over the clicked view.
 */
package comm.cchong.Measure;

import android.view.View;

class MenuShareAppListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;

    MenuShareAppListener(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.gotoShareApp(v);
    }
}
