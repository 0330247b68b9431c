/*
 * Clickable text span that holds a URL and its visible text and passes both to an optional
 * listener when tapped; with a null listener a tap does nothing.
 */
package comm.cchong.Common.link;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class UrlClickSpan extends ClickableSpan {
	private String mUrlStr;
	private String mPlainText;
	public UrlClickListener mListener;
	
	public UrlClickSpan(String urlstr, CharSequence text, UrlClickListener l) {
		this.mUrlStr = urlstr;
		// The text is turned into a String once, at construction, so a null text throws here.
		mPlainText = text.toString();
		this.mListener = l;
	}

	@Override
	public final void onClick(View v) {
		if (mListener != null) {
			mListener.onClickUrl(mUrlStr, mPlainText);
		}
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// The base call applies the standard link colour and underline first; then the colour is
		// replaced with red.
		ds.setColor(Color.RED);
	}
}
