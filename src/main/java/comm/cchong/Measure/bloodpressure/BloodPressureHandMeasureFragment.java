/*
 * Lets the user enter high and low blood pressure by scrolling two number galleries, then saves
 * the values with the enter button. Both galleries are built in initAdapter, with their listeners
 * attached before their adapters.
 */
package comm.cchong.Measure.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class BloodPressureHandMeasureFragment extends CCCheckFragment {
    protected Gallery mHighGallery;
    protected Gallery mLowGallery;

    /**
     * Despite the names, these bounds set the range of the high-pressure gallery, 50 to 250.
     */
    public static int MIN_HEIGHT = 50;
    public static int MAX_HEIGHT = 250;

    /**
     * These bounds set the range of the low-pressure gallery, 30 to 220.
     */
    public static int MIN_WEIGHT = 30;
    public static int MAX_WEIGHT = 220;

    public static int DEFAULT_MALE_HEIGHT = 115; // 高压
    public static int DEFAULT_MALE_WEIGHT = 75; // 低压

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_blood_pressure_hand, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        view.invalidate();
    }

    protected void initAdapter() {
        NumberGalleryAdapter adapter = new NumberGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
        mHighGallery.setOnItemSelectedListener(new HighItemSelectedListener(this, adapter));
        mHighGallery.setAdapter(adapter);

        NumberGalleryAdapter adapterw = new NumberGalleryAdapter(getActivity(), MIN_WEIGHT, MAX_WEIGHT);
        mLowGallery.setOnItemSelectedListener(new LowItemSelectedListener(this, adapterw));
        mLowGallery.setAdapter(adapterw);

        // Selects by position, counted from the minimum given to the adapter, so 115 − 50 = 65 and
        // 75 − 30 = 45.
        mHighGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
        mLowGallery.setSelection(DEFAULT_MALE_WEIGHT - MIN_WEIGHT);
    }

    @Override
    protected void initView(View view) {
        mHighGallery = (Gallery) findViewById(R.id.gallary_height);
        mLowGallery = (Gallery) findViewById(R.id.gallary_weight);


        findViewById(R.id.buttonEnter).setOnClickListener(new HandSaveClickListener(this));

        // Must run after both galleries are looked up above, because initAdapter uses them.
        initAdapter();
    }

}
