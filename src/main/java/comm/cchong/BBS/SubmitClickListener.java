/*
 * Routes taps on the submit button to the post activity's submit step.
 */
package comm.cchong.BBS;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

    final BBSStartPostActivity activity;

    SubmitClickListener(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSubmit();
    }
}
