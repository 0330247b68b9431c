package comm.cchong.Common.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

/**
 * Input helper for pin code
 */
public final class PinCodeInput {

	// EditText for the 4 digits
	private EditText pin1, pin2, pin3;
	/**
	 * Package-visible so PinTextWatcher can tell when the last field is filled and submit the
	 * code.
	 */
	EditText pin4;

	// Prompting label
	private TextView tips;

	// Pin code input listener
	private PinInputListener inputListener;

	/**
	 * Constructor
	 * 
	 * @param activity
	 * @param listener
	 */
	public PinCodeInput(Activity activity, PinInputListener listener) {
		// The view must hold the four pincode_input ids and pincode_tips. initialize uses every
		// input, so a missing one fails here.
		this.inputListener = listener;
		this.pin1 = (EditText) activity.findViewById(R.id.pincode_input_1);
		this.pin2 = (EditText) activity.findViewById(R.id.pincode_input_2);
		this.pin3 = (EditText) activity.findViewById(R.id.pincode_input_3);
		this.pin4 = (EditText) activity.findViewById(R.id.pincode_input_4);
		this.tips = (TextView) activity.findViewById(R.id.pincode_tips);
		this.initialize();
	}

	/**
	 * Constructor
	 * 
	 * @param dialog
	 * @param listener
	 */
	public PinCodeInput(Dialog dialog, PinInputListener listener) {
		this.inputListener = listener;
		this.pin1 = (EditText) dialog.findViewById(R.id.pincode_input_1);
		this.pin2 = (EditText) dialog.findViewById(R.id.pincode_input_2);
		this.pin3 = (EditText) dialog.findViewById(R.id.pincode_input_3);
		this.pin4 = (EditText) dialog.findViewById(R.id.pincode_input_4);
		this.tips = (TextView) dialog.findViewById(R.id.pincode_tips);
		this.initialize();
	}

	// Add listener for the 4 input fields
	private void initialize() {
		EditText[] pins = { this.pin1, this.pin2, this.pin3, this.pin4 };
		// Each field gets its own watcher and key listener bound to it, so navigation knows which
		// field fired.
		for (int i = 0; i < 4; ++i) {
			EditText input = pins[i];
			input.addTextChangedListener(new PinTextWatcher(this, input));
			input.setOnKeyListener(new PinKeyListener(this, input));
		}
	}

	/**
	 * Move focus to next input
	 * 
	 * @param current
	 */
	final void moveToNextInput(View current) {
		EditText next = null;
		// pin4 has no next field. Submitting the full code is done by PinTextWatcher instead.
		if (current == this.pin1) {
			next = this.pin2;
		} else if (current == this.pin2) {
			next = this.pin3;
		} else if (current == this.pin3) {
			next = this.pin4;
		}
		if (next != null) {
			next.requestFocus();
			// The caret goes to the end so new input follows any existing character.
			next.setSelection(next.getText().length());
		}
	}

	/**
	 * Move to previous input
	 * 
	 * @param current
	 */
	final void moveToPrevInput(View current) {
		moveToPrevInput(current, false);
	}

	/**
	 * Move focus to last input
	 * 
	 * @param current
	 * @param clearPrevious
	 *            Clear the previous input
	 */
	final void moveToPrevInput(View current, boolean clearPrevious) {
		EditText prev = null;
		// pin1 has no previous field, so a call from it changes nothing.
		if (current == this.pin2) {
			prev = this.pin1;
		} else if (current == this.pin3) {
			prev = this.pin2;
		} else if (current == this.pin4) {
			prev = this.pin3;
		}
		if (prev != null) {
			if (clearPrevious) {
				// Clearing fires that field's watcher with empty text, which neither advances nor
				// submits.
				prev.setText("");
			}
			prev.requestFocus();
			prev.setSelection(prev.getText().length());
		}
	}

	// Submit the digits to the listener
	final void submitPin() {
		// Each field adds its current text as it is. Empty fields add nothing, and the length is
		// not checked before the listener is called.
		String pin = this.pin1.getText().toString() + this.pin2.getText() + this.pin3.getText() + this.pin4.getText();
		this.inputListener.onInputPin(pin);
	}

	/**
	 * Clear the PIN inputs
	 */
	public final void reset() {
		this.pin1.setText("");
		this.pin2.setText("");
		this.pin3.setText("");
		this.pin4.setText("");
		// Focus returns to the first field so entry starts over from it.
		this.pin1.requestFocus();
	}

	/**
	 * Set a tip for the input
	 */
	public final void setHint(int resourceId) {
		this.tips.setText(resourceId);
	}

	/**
	 * Show soft keyboard
	 */
	public final void showInput() {
		// Uses pin1 as the target, so that field should hold focus for the keyboard to attach.
		InputMethodManager imm = (InputMethodManager) pin1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(pin1, 0);
	}
}
