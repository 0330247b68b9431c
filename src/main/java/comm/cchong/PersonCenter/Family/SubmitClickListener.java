/*
 * Passes a click to FamilyChatDetailFragment.onSubmit; which view was clicked is not used.
 */
package comm.cchong.PersonCenter.Family;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final FamilyChatDetailFragment fragment;

    SubmitClickListener(FamilyChatDetailFragment familyChatDetailFragment) {
        this.fragment = familyChatDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.onSubmit();
    }
}
