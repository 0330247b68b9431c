/*
 * A TextSwitcher that shows an integer in centered red text at size 30, with each view built by
 * makeView because init registers this object as the factory. setNumber stores the value and shows
 * it immediately. start animates the text counting from 0 to the stored number over mDuration
 * milliseconds; below API level 11 it shows the final value through redraw instead. clear cancels
 * a running count and shows "0".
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

import comm.cchong.BreathRatePro.R;

public class CYNumberSwitcherRedSmall extends TextSwitcher implements ViewSwitcher.ViewFactory, ChartAnimator {
	/**
	 * Animation length in milliseconds, default 1500; only read when start creates the animator,
	 * so setDuration applies to the next start.
	 */
	private long mDuration = 1500;
	private int mNumber;

	private ValueAnimator mAnimator;

	public CYNumberSwitcherRedSmall(Context cnt, AttributeSet attrs) {
		super(cnt, attrs);
		init();
	}

	public CYNumberSwitcherRedSmall(Context cnt) {
		super(cnt);
		init();
	}

	private void init() {
		setFactory(this);
	}

	@Override
	public void setDuration(long duration) {
		mDuration = duration;
	}

	public int getNumber() {
		return mNumber;
	}

	public void setNumber(int number) {
		mNumber = number;
		setText(String.valueOf(mNumber));
	}

	public void clear(){
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			if (mAnimator != null)
				mAnimator.cancel();
			
		setText("0");
	}
	
	@Override
	public View makeView() {
		TextView t = new TextView(getContext());
		t.setTextSize(30);
		t.setTextColor(getResources().getColor(R.color.text_red));
		t.setGravity(Gravity.CENTER);
		return t;
	}

	public void start() {

		if (android.os.Build.VERSION.SDK_INT < 11) {
			redraw();
			return;
		}

		// Counts from 0 to mNumber, downward if the number is negative, rewriting the text on
		// every frame.
		mAnimator = ValueAnimator.ofInt(0, mNumber);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setText(animation.getAnimatedValue().toString());
			}

		});
		mAnimator.setDuration(mDuration);
		mAnimator.start();
	}

	@Override
	public void redraw() {
		setText(String.valueOf(mNumber));
	}

	
}
