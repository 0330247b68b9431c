/*
 * Forwards a click to the fragment's tryAskActExe with the clicked view and the fixed key
 * "visionTrain8".
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class TrainVision8ClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    TrainVision8ClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.tryAskActExe( view, "visionTrain8" );
    }
}
