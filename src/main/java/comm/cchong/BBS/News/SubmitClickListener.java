/*
 * Submit button handler that hands the click to the fragment's onSubmit.
 */
package comm.cchong.BBS.News;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;

    SubmitClickListener(NewsDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onSubmit();
    }
}
