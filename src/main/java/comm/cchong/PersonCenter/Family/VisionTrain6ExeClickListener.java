/*
 * Passes a click and the tapped view to FamilyChatDetailFragment.tryAskActExe with the fixed key
 * "visionTrain6", the method the other visionTrain listeners also use.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class VisionTrain6ExeClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment;

    VisionTrain6ExeClickListener(FamilyChatDetailFragment familyChatDetailFragment) {
        this.fragment = familyChatDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.tryAskActExe(view, "visionTrain6");
    }
}
