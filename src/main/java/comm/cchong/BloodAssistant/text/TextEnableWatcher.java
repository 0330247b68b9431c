/*
 * Watches an editable text and enables the related view only while the text holds at least one
 * non-whitespace character.
 */
package comm.cchong.BloodAssistant.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 对edit控件进行调用来点亮view
 */
public final class TextEnableWatcher implements TextWatcher {
	private View mRelatedView;

	public TextEnableWatcher(View v) {
		this.mRelatedView = v;
	}

	/**
	 * Because of the trim, input of only spaces such as "   " has length 0 and disables the view;
	 * the check runs again after every edit.
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		String temp = s.toString().trim();
		this.mRelatedView.setEnabled(temp.length() > 0);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
