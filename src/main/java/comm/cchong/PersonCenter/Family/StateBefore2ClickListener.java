/*
 * On click, calls FamilyChatDetailFragment.change2State_before with the value 2; the matching
 * listener passes 1 to the same method.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class StateBefore2ClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment;

    StateBefore2ClickListener(FamilyChatDetailFragment familyChatDetailFragment) {
        this.fragment = familyChatDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.change2State_before(2);
    }
}
