/*
 * Forwards a click on its view to cancelNotice on the FamilyChatDetailFragment given at
 * construction, and does not use the clicked view.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class CancelNoticeClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    CancelNoticeClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.cancelNotice();
    }
}
