/*
 * Forwards a click to the fragment's tryAskActExe with the clicked view and the fixed key
 * "visionTrain7".
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class TrainVision7ClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    TrainVision7ClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.tryAskActExe( view, "visionTrain7" );
    }
}
