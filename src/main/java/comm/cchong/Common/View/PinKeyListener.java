/*
 * Handles the delete key on one PIN field: on release it clears the field if it holds a digit,
 * otherwise it clears the previous field, and then it moves focus back.
 */
package comm.cchong.Common.View;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class PinKeyListener implements View.OnKeyListener {

	final PinCodeInput pinInput;
	final EditText input;

	PinKeyListener(PinCodeInput pinCodeInput, EditText editText) {
		pinInput = pinCodeInput;
		this.input = editText;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean finished = true;
		// Only the release of delete is consumed; the press and all other keys return false and
		// reach the field's default handling.
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
			if (this.input.getText().length() > 0) {
				this.input.setText("");
				pinInput.moveToPrevInput(this.input);
			} else {
				pinInput.moveToPrevInput(this.input, true);
			}
		} else {
			finished = false;
		}
		return finished;
	}

}
