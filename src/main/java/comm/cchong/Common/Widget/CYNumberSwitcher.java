/*
 * Shows an integer in a TextSwitcher, counting up from 0 when started. Its factory builds the
 * large, centred, black TextViews that the switcher alternates between. setNumber shows the value
 * at once, and start runs an animator from 0 to the stored number with updates sent to
 * CYNumberUpdateListener, or just shows the number below API 11. clear cancels any run and shows
 * 0.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class CYNumberSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory, ChartAnimator {
	private ValueAnimator mAnimator;
	private int mNumber;
	private long mDuration = 1500;

	public CYNumberSwitcher(Context context) {
		super(context);
		init();
	}

	public CYNumberSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// setText needs the views that the factory creates, so the factory is installed in every
		// constructor.
		setFactory(this);
	}

	@Override
	public void clear() {
		if (Build.VERSION.SDK_INT >= 11) {
			if (mAnimator != null) {
				mAnimator.cancel();
			}
		}

		setText("0");

	}

	public int getNumber() {
		return mNumber;
	}

	@Override
	public View makeView() {
		TextView text = new TextView(getContext());
		text.setTextSize(34f);
		text.setTextColor(0xff000000);
		text.setGravity(Gravity.CENTER);
		return text;
	}

	@Override
	public void redraw() {
		setText(String.valueOf(mNumber));
	}

	@Override
	public void setDuration(long duration) {
		mDuration = duration;
	}

	public void setNumber(int number) {
		mNumber = number;
		setText(String.valueOf(mNumber));
	}

	@Override
	public void start() {
		if (Build.VERSION.SDK_INT < 11) {
			redraw();
		} else {
			mAnimator = ValueAnimator.ofInt(0, mNumber);
			mAnimator.addUpdateListener(new CYNumberUpdateListener(this));
			mAnimator.setDuration(mDuration);
			mAnimator.start();
		}

	}
}
