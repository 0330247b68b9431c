/*
 * On each gallery selection change, passes the new position to the height NumberRangeAdapter
 * through setSelectedPosition. A cleared selection is ignored.
 */
package comm.cchong.Measure.stature;

import android.view.View;
import android.widget.AdapterView;

final class HeightSelectedListener implements AdapterView.OnItemSelectedListener
{
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		adapter.setSelectedPosition(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
		
	}
	
	HeightSelectedListener(WeightHandFragment owner, NumberRangeAdapter rangeAdapter) {
		fragment = owner;
		adapter = rangeAdapter;
	}

	final WeightHandFragment fragment;
	final NumberRangeAdapter adapter;
}
