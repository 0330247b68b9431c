/*
 * A ScrollView that reports each scroll position change to one OnScrollListener through
 * onScrollTo(x, y).
 */
package comm.cchong.Common.Widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class IndexScrollView extends ScrollView{
	
	public IndexScrollView(Context context) {
		super(context);
		disableOverScroll();
	}
	
	public IndexScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		disableOverScroll();
	}
	
	public IndexScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		disableOverScroll();
	}
	
	// Only parses the SDK version; the over-scroll mode is left unchanged.
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void disableOverScroll() {
		try {
			Integer.valueOf(Build.VERSION.SDK);
	    } catch (NumberFormatException e) {
	    }
		
	}
	
	/**
	 * Null until setOnScrollListener is called; setting null stops the callbacks.
	 */
	private OnScrollListener listener;

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		// The base onScrollChanged is not called, and the old coordinates are not forwarded.
		if (listener != null) {
			listener.onScrollTo(x, y);
		}
	}

	public void setOnScrollListener(OnScrollListener listener) {
		this.listener = listener;
	}

}
