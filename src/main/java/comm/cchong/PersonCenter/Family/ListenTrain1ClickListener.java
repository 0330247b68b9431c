/*
 * Forwards a click to the fragment's tryAskActExe with the clicked view and the fixed key
 * "listenTrain1".
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class ListenTrain1ClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    ListenTrain1ClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.tryAskActExe( view, "listenTrain1" );
    }
}
