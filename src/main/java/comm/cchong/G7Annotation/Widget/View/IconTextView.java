/*
 * Draws an icon before a TextView's text: when the text changes and an icon resource is set, the
 * text is replaced by a NUL character, two spaces and the text, with an image span over the NUL.
 */
package comm.cchong.G7Annotation.Widget.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import comm.cchong.resource.StyleableIds;

public class IconTextView extends TextView {
	private static final String EMPTY_SEP = "\0  ";
	
	private int mIconRes;
	
	public IconTextView(Context context) {
		super(context);
	}
	
	public IconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray t = context.obtainStyledAttributes(attrs, StyleableIds.IconTextView);
		mIconRes = t.getResourceId(StyleableIds.IconTextView_g7_icon, 0);
		t.recycle();
		// Re-applies the XML text so it gets the icon, since mIconRes was still 0 when super()
		// first set that text.
		setText(getText());
	}
	
	public IconTextView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		TypedArray t = context.obtainStyledAttributes(attrs, StyleableIds.IconTextView);
		mIconRes = t.getResourceId(StyleableIds.IconTextView_g7_icon, 0);
		t.recycle();
		setText(getText());
	}
	
	@Override
	protected void onTextChanged (CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (text == null) {
			text = "";
		}
		// Guards against recursion: setText below re-enters this method, but the new text starts
		// with NUL and has at least three characters, so it is not wrapped a second time.
		if (mIconRes != 0 && (text.length() < EMPTY_SEP.length() || text.charAt(0) != EMPTY_SEP.charAt(0))) {
			Spannable span = new SpannableString(EMPTY_SEP + text);
			span.setSpan(new ImageSpan(getContext(), mIconRes, ImageSpan.ALIGN_BOTTOM), 0, EMPTY_SEP.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			setText(span);
		}
	}
	
	public void setIconResId(int resId) {
		mIconRes = resId;
	}
}
