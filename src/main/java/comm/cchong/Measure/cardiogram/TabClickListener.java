/*
 * Switches the pager to the page a tab label stands for. It reads the index that initView stored
 * in the label's tag, so that tag must be an Integer.
 */
package comm.cchong.Measure.cardiogram;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    final CardioGramMeasureActivity activity ;

    TabClickListener(CardioGramMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public  final void onClick(View view) {
        int idx = (Integer) view.getTag();
        activity.mViewPager.setCurrentItem(idx);
    }
}
