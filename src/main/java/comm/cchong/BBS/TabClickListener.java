/*
 * Switches the index pager to the tab whose Integer index is stored as the tapped view's tag.
 */
package comm.cchong.BBS;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    final BBSIndexFragment fragment;

    TabClickListener(BBSIndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A missing or non-Integer tag throws, and the tap is then ignored.
        try {
            final int index = (Integer) view.getTag();
            fragment.mViewPager.setCurrentItem(index);
            return;
        } catch (Exception e) {
        }

    }
}
