/*
 * Forwards a click on its view to AddFamilyUser on the FamilyChatDetailFragment given at
 * construction, and ignores which view was clicked.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class AddFamilyUserClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    AddFamilyUserClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.AddFamilyUser();
    }
}
