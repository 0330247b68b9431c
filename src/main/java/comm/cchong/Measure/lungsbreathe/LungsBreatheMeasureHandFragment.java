/*
 * Offers manual entry through four digit pickers, each limited to 0–9 and preset to 2, 0, 0, 0,
 * with the enter button handled by SaveHandClickListener. initView runs from onViewCreated, after
 * the layout is inflated, because the pickers are looked up in that layout.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

public class LungsBreatheMeasureHandFragment extends CCCheckFragment {

	NumberPicker mEditor1;
	NumberPicker mEditor2;
	NumberPicker mEditor3;
	NumberPicker mEditor4;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return (View) inflater.inflate(R.layout.fragment_lungs_breathe_hand, null);
    }

    @Override
    protected void initView(View rootView) {
        mEditor1 = (NumberPicker) findViewById(R.id.edit_info_1);
        mEditor2 = (NumberPicker) findViewById(R.id.edit_info_2);
        mEditor3 = (NumberPicker) findViewById(R.id.edit_info_3);
        mEditor4 = (NumberPicker) findViewById(R.id.edit_info_4);
        // The range is set before the value, so the presets below fall inside it; a NumberPicker
        // clamps a value outside its range.
        mEditor1.setMaxValue(9);
        mEditor1.setMinValue(0);
        mEditor2.setMaxValue(9);
        mEditor2.setMinValue(0);
        mEditor3.setMaxValue(9);
        mEditor3.setMinValue(0);
        mEditor4.setMaxValue(9);
        mEditor4.setMinValue(0);
        mEditor1.setValue(2);
        mEditor2.setValue(0);
        mEditor3.setValue(0);
        mEditor4.setValue(0);
        
        // The listener holds this fragment so it can read the four pickers when the button is
        // pressed.
        findViewById(R.id.buttonEnter).setOnClickListener(new SaveHandClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        initView(view);
        // 刷新
        view.invalidate();
    }
}
