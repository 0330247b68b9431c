package comm.cchong.Common.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Gallery;

import comm.cchong.BreathRatePro.R;

/**
 * A horizontal strip to pick a whole number (age, height, weight); its range and first value come from
 * the layout attributes minValue / maxValue / startValue.
 */
public class ValueGallery extends Gallery {

	ValueGalleryAdapter mAdapter;
	ValueGalleryListener mListener;
	int mMinValue;
	int mMaxValue;

	public ValueGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValueGallery);
		mMinValue = a.getInt(R.styleable.ValueGallery_minValue, 0);
		mMaxValue = a.getInt(R.styleable.ValueGallery_maxValue, 100);
		int value = a.getInt(R.styleable.ValueGallery_startValue, mMinValue);
		a.recycle();
		mAdapter = new ValueGalleryAdapter(context, mMinValue, mMaxValue);
		setAdapter(mAdapter);
		setOnItemSelectedListener(new ValueGalleryItemSelectedListener(this));
		setCurrentValue(value);
	}

	/** Selects a value (a value out of range selects the nearest end). */
	public void setCurrentValue(int value) {
		int index = Math.max(0, Math.min(mMaxValue, value) - mMinValue);
		setSelection(index);
		mAdapter.setSelectedIndex(index);
	}

	public void setOnValueChangedListener(ValueGalleryListener listener) {
		mListener = listener;
	}
}
