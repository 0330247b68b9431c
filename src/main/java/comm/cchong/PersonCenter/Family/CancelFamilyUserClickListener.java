/*
 * Forwards a click on its view to cancelFamilyUser on the FamilyChatDetailFragment given at
 * construction, and does not use the clicked view.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class CancelFamilyUserClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    CancelFamilyUserClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.cancelFamilyUser();
    }
}
