/*
 * Adapter for a gallery of consecutive integers from minValue to maxValue inclusive, where
 * position p shows minValue + p. The selected position uses a layout with its text in a child
 * view, while other positions use a layout whose root is the TextView. getView tells recycled
 * views apart by their root id. setSelectedIndex stores the index and refreshes the gallery so
 * that the two layouts swap.
 */
package comm.cchong.Common.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class ValueGalleryAdapter extends BaseAdapter {
	private Context context;
    private int selectedIndex = 0;
    private LayoutInflater inflater = null;

    int maxValue = 0;
    int minValue = 0;

    public ValueGalleryAdapter(Context c, int minValue, int maxValue) {
    	this.context = c;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }
    
    private LayoutInflater getInflater()
    {
    	if(inflater == null)
    	{
    		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	}
    	return inflater;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        super.notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Counts the range inclusively: min 5 and max 10 give 6 items.
        return maxValue - minValue + 1;
    }

    /**
     * Items are plain positions; the shown value is derived in getView.
     */
    public Object getItem(int position)
    {
        return position;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        View ret = null;

        if(position != selectedIndex)
        {
            // A recycled view is reused only when its root id matches the needed layout, so
            // selected and unselected cells are never mixed up.
            if (convertView != null 
				&& convertView.getId() == R.id.cell_valuegallery_unselected_textview) {
				ret = convertView;
			} else {

				ret = getInflater().inflate(R.layout.cell_valuegallery_unselected, parent, false);
			}

            TextView textView = (TextView) ret;
			textView.setText(minValue + position + "");
        }
        else
        {
            if (convertView == null
				|| convertView.getId() != R.id.cell_valuegallery_selected) {

				ret = getInflater().inflate(R.layout.cell_valuegallery_selected, parent, false);
			} else {

                ret = convertView;
            }

            // In the selected layout, the text lives in a child view rather than the root.
            TextView textView = (TextView) ret.findViewById(R.id.cell_valuegallery_selected_textview);
            textView.setText(minValue + position + "");
        }

        return ret;
    }

}
