/*
 * Text watcher on the suggestion input. It enables the submit button only when mSatisfaction is
 * not -1 and the text is non-empty.
 */
package comm.cchong.PersonCenter;

import android.text.Editable;
import android.text.TextWatcher;

final class SuggestionTextWatcher implements TextWatcher
{
    final SuggestionActivity activity;

    private SuggestionTextWatcher(SuggestionActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored. It only gives this package-visible constructor a signature
     * distinct from the private one.
     */
    SuggestionTextWatcher(SuggestionActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public final void afterTextChanged(final Editable s) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // An mSatisfaction of -1 disables submit whatever the text holds. For example, typing
        // "abc" while it is -1 still leaves the button disabled.
        if (this.activity.mSatisfaction == -1) {
            this.activity.mSubmitButton.setEnabled(false);
        } else if (s.toString().isEmpty()) {
            this.activity.mSubmitButton.setEnabled(false);
        } else {
            this.activity.mSubmitButton.setEnabled(true);
        }
    }
}
