/*
 * Keeps the name field's hint in MyTaskActivity in step with its text; of the three TextWatcher
 * callbacks only onTextChanged acts.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import comm.cchong.BreathRatePro.R;

final class NameTextWatcher implements TextWatcher {

	final MyTaskActivity activity;

	NameTextWatcher(MyTaskActivity myTaskActivity) {
		activity = myTaskActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {

	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {

	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		// Empty text brings back the mytask_name_unset hint, and any typed character clears the
		// hint to an empty string, so hint and text never show together.
		if (TextUtils.isEmpty(charsequence.toString())) {
			this.activity.nameView
					.setHint(R.string.mytask_name_unset);
		} else {
			this.activity.nameView.setHint("");
		}
	}
}
