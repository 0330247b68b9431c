/*
 * Opens UserPageDetailActivity with the fragment's mMobile under the extra key "username". mMobile
 * is read at click time, so the current value is always passed.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

final class OpenUserPageClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment ;

    OpenUserPageClickListener(FamilyChatDetailFragment fragment) {
        this.fragment = fragment ;
    }

    @Override
    public final void onClick( View view ) {
        NV.o( this.fragment.getActivity(), UserPageDetailActivity.class, "username", this.fragment.mMobile );
    }
}
