/*
 * Inflates the hand-entry layout; onViewCreated then calls initView, which finds the gallery,
 * wires the save button, sets the texts and fills the gallery through initAdapter.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

/** HAND tab: the user picks the heart rate read elsewhere from a number gallery and saves it. */
public class HeartRateMeasureHandFragment extends CCCheckFragment {

    /**
     * Range of the gallery values. A gallery position is its value minus MIN_HEIGHT, as the
     * preselection below uses.
     */
    public static int MIN_HEIGHT = 30;
    public static int MAX_HEIGHT = 220;
    public static int DEFAULT_MALE_HEIGHT = 75;
    protected Gallery mGallery;

    protected void initAdapter() {
        AgeGalleryAdapter adapter = new AgeGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);
        mGallery.setOnItemSelectedListener(new HeartRateHandItemSelectedListener(this, adapter));
        mGallery.setAdapter(adapter);
        // Example: 75 - 30 = 45 is the position selected at start.
        mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
    }

    @Override
    protected void initView(View view) {
        mGallery = (Gallery) findViewById(R.id.gallary_heartrate);
        findViewById(R.id.buttonEnter).setOnClickListener(new HeartRateHandSaveClickListener(this));
        ((TextView) findViewById(R.id.guide_info2)).setText(R.string.cc_measure_heartrate_input_your_value);
        ((TextView) findViewById(R.id.item_title)).setText(R.string.cc_measure_heartrate_name);
        // The extra title line is hidden on this tab.
        findViewById(R.id.item_title_ex).setVisibility(View.GONE);
        // Must follow the lookup of mGallery, which initAdapter uses.
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null parent, layout parameters on the layout's root are not applied.
        return inflater.inflate(R.layout.fragment_heartrate_hand, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
