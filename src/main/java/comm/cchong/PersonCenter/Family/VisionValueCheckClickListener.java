/*
 * Passes a click and the tapped view to FamilyChatDetailFragment.tryAskActCheck with the fixed key
 * "visionValue", the method the other check listeners also use.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class VisionValueCheckClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment;

    VisionValueCheckClickListener(FamilyChatDetailFragment familyChatDetailFragment) {
        this.fragment = familyChatDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.tryAskActCheck(view, "visionValue");
    }
}
