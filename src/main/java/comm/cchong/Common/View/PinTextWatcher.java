/*
 * Watches one PIN field so that typing a digit moves focus to the next field, and a digit in the
 * last field submits the whole PIN.
 */
package comm.cchong.Common.View;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class PinTextWatcher implements TextWatcher {

	final PinCodeInput pinInput;
	final EditText input;

	PinTextWatcher(PinCodeInput pinCodeInput, EditText editText) {
		pinInput = pinCodeInput;
		this.input = editText;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// With more than one character, the field is set to the first character and then to the
		// remainder; each setText re-enters this watcher.
		if (s.length() > 1) {
			this.input.setText(s.subSequence(0, 1));
			this.input.setText(s.subSequence(1, s.length()));
		} else if (this.input.hasFocus() && s.length() == 1) {
			if (this.input == this.pinInput.pin4) {
				pinInput.submitPin();
			} else {
				pinInput.moveToNextInput(this.input);
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
