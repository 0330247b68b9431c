/*
 * Cancel listener for the dialog that SuggestionSubmitCallback shows after a successful submit.
 * Cancelling finishes the SuggestionActivity, just as the OK button does.
 */
package comm.cchong.PersonCenter;

import android.content.DialogInterface;

final class SuggestionCancelListener implements DialogInterface.OnCancelListener
{
    final SuggestionSubmitCallback callback;

    SuggestionCancelListener(SuggestionSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(final DialogInterface realDialog) {
        this.callback.activity.finish();
    }
}
