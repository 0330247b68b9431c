/*
 * Manual height and weight entry page: two galleries backed by NumberRangeAdapter ranges, preset
 * to the default male values. Its confirm button uses WeightConfirmClickListener to compute BMI
 * from the selected positions. initView runs from onViewCreated, after the layout has been
 * inflated.
 */
package comm.cchong.Measure.stature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class WeightHandFragment extends CCCheckFragment
{
	protected Gallery mHeightGallery;
	protected Gallery mWeightGallery;

	/**
	 * Gallery position p stands for MIN_HEIGHT + p cm; WeightConfirmClickListener relies on this
	 * offset.
	 */
	public static int MIN_HEIGHT = 50;
	public static int MAX_HEIGHT = 220;

	/**
	 * Same offset rule for weight: position p is MIN_WEIGHT + p kg.
	 */
	public static int MIN_WEIGHT = 5;
	public static int MAX_WEIGHT = 200;

	public static int DEFAULT_MALE_HEIGHT = 170;
	public static int DEFAULT_FEMALE_HEIGHT = 160;

	public static int DEFAULT_MALE_WEIGHT = 65;
	public static int DEFAULT_FEMALE_WEIGHT = 45;

	protected void initAdapter()
	{
		NumberRangeAdapter heightAdapter = new NumberRangeAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
		// Each selection listener holds the same adapter instance that backs its gallery.
		mHeightGallery.setOnItemSelectedListener(new HeightSelectedListener(this, heightAdapter));
		mHeightGallery.setAdapter(heightAdapter);

		NumberRangeAdapter weightAdapter = new NumberRangeAdapter(getActivity(), MIN_WEIGHT, MAX_WEIGHT);
		mWeightGallery.setOnItemSelectedListener(new WeightSelectedListener(this, weightAdapter));
		mWeightGallery.setAdapter(weightAdapter);

		// Positions are value minus minimum: 170 − 50 = 120 and 65 − 5 = 60.
		mHeightGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
		mWeightGallery.setSelection(DEFAULT_MALE_WEIGHT - MIN_WEIGHT);
	}

	@Override
	protected void initView(View v)
	{
		mHeightGallery = ((Gallery) findViewById(R.id.gallary_height));
		mWeightGallery = ((Gallery) findViewById(R.id.gallary_weight));

		findViewById(R.id.buttonEnter).setOnClickListener(new WeightConfirmClickListener(this));
		initAdapter();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		return inflater.inflate(R.layout.fragment_weight_hand, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		initView(view);

		view.invalidate();
	}
}
