/*
 * An AutoCompleteTextView that delivers its key listener's events from onKeyPreIme, before the
 * input method sees the key, instead of through normal key dispatch. setOnKeyListener keeps the
 * listener locally without passing it to the base View. onKeyPreIme calls the listener, ignores
 * its return value and then always runs the default pre-IME handling.
 */
package comm.cchong.Common.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

public class NearbyMedicalSearchField extends AutoCompleteTextView{

	private View.OnKeyListener onKeyListener;

	public NearbyMedicalSearchField(Context context) {
		super(context);
	}

	public NearbyMedicalSearchField(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public NearbyMedicalSearchField(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View.OnKeyListener getOnKeyListener() {
		return onKeyListener;
	}
	

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if(this.onKeyListener != null){
			// The listener sees keys such as back before the input method acts on them; returning
			// true does not stop the default handling below.
			this.onKeyListener.onKey(this, keyCode, event);
		}
		return super.onKeyPreIme(keyCode, event);
	}

	@Override
	public void setOnKeyListener(View.OnKeyListener onKeyListener) {
		// super.setOnKeyListener is not called, so the base View's key dispatch never invokes this
		// listener.
		this.onKeyListener = onKeyListener;
	}

}
