/*
 * Lets the user enter a breath rate by hand. A Gallery lists the values from MIN_HEIGHT to
 * MAX_HEIGHT and starts on a default value. The Enter button's HandResultClickListener handles the
 * choice. The view is inflated in onCreateView, and onViewCreated then runs initView, which finds
 * the widgets and only then builds the adapter.
 */
package comm.cchong.Measure.breatheRate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class BreathRateMeasureHandFragment extends CCCheckFragment {

    public static int MIN_HEIGHT = 1;
    public static int MAX_HEIGHT = 100;
    /**
     * Evaluates to 16, the value shown first.
     */
    public static int DEFAULT_MALE_HEIGHT = MIN_HEIGHT + 15;
    protected Gallery mGallery;

    protected void initAdapter() {
        AgeGalleryAdapter adapter = new AgeGalleryAdapter(getActivity(), MIN_HEIGHT, MAX_HEIGHT);

        mGallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, adapter));
        mGallery.setAdapter(adapter);

        // Selection takes a zero-based index, so the value is offset by MIN_HEIGHT: 16 - 1 = 15.
        mGallery.setSelection(DEFAULT_MALE_HEIGHT - MIN_HEIGHT);
    }

    @Override
    protected void initView(View view) {

        mGallery = (Gallery) this.findViewById(R.id.gallary_heartrate);

        findViewById(R.id.buttonEnter).setOnClickListener(new HandResultClickListener(this));

        TextView guideInfo = (TextView) this.findViewById(R.id.guide_info2);
        guideInfo.setText(getResources().getString(R.string.cc_measure_breathrate_input_your_value));

        TextView title = (TextView) findViewById(R.id.item_title);
        title.setText(getResources().getString(R.string.cc_measure_breathrate_name));
        View ex = findViewById(R.id.item_title_ex);
        ex.setVisibility(View.GONE);

        // Must follow the lookup of mGallery above, since initAdapter uses it.
        initAdapter();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Custom view
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_heartrate_hand, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view,savedInstanceState);

        initView(view);

        view.invalidate();

    }
}
