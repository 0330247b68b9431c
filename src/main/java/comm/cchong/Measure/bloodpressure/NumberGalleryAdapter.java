/*
 * Adapter for a number-picker gallery that covers every integer from minValue to maxValue
 * inclusive. Position p shows the number minValue + p. The position last given to
 * setSelectedPosition uses the selected-cell layout, and every other position uses the unselected
 * one. Each change of selection triggers a redraw.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

public final class NumberGalleryAdapter extends BaseAdapter
{
	/**
	 * Starts at 0, so the minimum value is highlighted until a selection arrives.
	 */
	private int selectedPosition;
	private LayoutInflater inflater;
	private Context context;
	
	int maxValue;
	int minValue;

	public NumberGalleryAdapter(Context c_, int _minValue, int _maxValue)
	{
		super();
		selectedPosition = 0;
		inflater = null;
		context = c_;
		maxValue = 0;
        minValue = 0;
        
        maxValue = _maxValue;
		minValue = _minValue;
	}

	private LayoutInflater getInflater()
	{
		if (inflater == null)
		{
			// The inflater is fetched on first use and then cached for later cells.
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		return inflater;
	}

	public final void setSelectedPosition(int i)
	{
		selectedPosition = i;
		super.notifyDataSetChanged();
	}

	@Override
	public final int getCount()
	{
        // The count includes both ends. For example, a range of 60 to 200 gives 141 cells.
        int i = (maxValue - minValue) + 1;
        return i;
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the position itself, not the number shown in the cell.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int newPosition, View convertView, ViewGroup viewgroup)
	{
		if (newPosition != selectedPosition)
		{
			View process_view = null;
			
			// A recycled view is reused only when its id matches the unselected layout. That
			// layout's root is itself the TextView, which is why it is cast directly.
			if(convertView == null || convertView.getId() != R.id.cell_age_gallery_unselected)
			{
				process_view = getInflater().inflate(R.layout.cell_age_gallery_unselected, viewgroup, false);
			}
			else
			{
				process_view = convertView;
			}
			
			TextView textview = (TextView)process_view;
			textview.setText((new StringBuilder()).append(minValue + newPosition).toString());
			
			return textview;
		} else
		{
			View process_view = null;

			if (convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
				process_view = getInflater().inflate(R.layout.cell_age_gallery_selected, viewgroup, false);
			} else {
				process_view = convertView;
			}

			// The selected layout nests its TextView, so the text view is looked up by id inside
			// the root.
			TextView textview = (TextView) process_view.findViewById(R.id.agegallery_textview_selected);
			textview.setText((new StringBuilder()).append(minValue + selectedPosition).toString());

			return process_view;
		}
	}

}
