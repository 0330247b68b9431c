/*
 * Forwards a click to the fragment's tryAskActExe with the clicked view and the fixed key
 * "bloodPressTrain1". The other training listeners differ only in that key.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class BloodPressTrain1ClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    BloodPressTrain1ClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        this.fragment.tryAskActExe( view, "bloodPressTrain1" );
    }
}
