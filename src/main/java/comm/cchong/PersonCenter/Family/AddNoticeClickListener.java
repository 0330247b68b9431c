/*
 * Forwards a click on its view to addNotice on the FamilyChatDetailFragment given at construction,
 * and ignores the clicked view.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class AddNoticeClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    AddNoticeClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.addNotice();
    }
}
