/*
 * Forwards a click to the fragment's tryAskActExe with the clicked view and the fixed key
 * "weightTrain1".
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class WeightTrain1ClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    WeightTrain1ClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.tryAskActExe( view, "weightTrain1" );
    }
}
