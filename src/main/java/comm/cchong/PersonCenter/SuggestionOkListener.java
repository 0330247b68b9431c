/*
 * Positive-button handler for the dialog that SuggestionSubmitCallback shows after a successful
 * submit. Pressing it finishes the SuggestionActivity.
 */
package comm.cchong.PersonCenter;

import android.content.DialogInterface;

final class SuggestionOkListener implements DialogInterface.OnClickListener
{
    final SuggestionSubmitCallback callback;

    SuggestionOkListener(SuggestionSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.callback.activity.finish();
    }
}
