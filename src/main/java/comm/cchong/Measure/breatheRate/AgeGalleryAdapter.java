/*
 * Feeds a gallery with one numbered cell for each integer from minValue to maxValue inclusive, and
 * draws the selected position with a different layout. A selection listener calls
 * setSelectedPosition, which stores the index and notifies the gallery so that it rebuilds its
 * cells. getView then compares each position with that index to pick the selected or unselected
 * layout, and labels the cell with position plus minValue.
 */
package comm.cchong.Measure.breatheRate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class AgeGalleryAdapter extends BaseAdapter {
    private Context context;
    private int selectedPosition = 0;
    private LayoutInflater inflater = null;
    int maxValue = 0;
    int minValue = 0;

    public AgeGalleryAdapter(Context context, int minValue, int maxValue) {
        this.context = context;
        this.maxValue = maxValue;
        this.minValue = minValue;
    }

    /**
     * Looks up the inflater service once, on first use, and reuses it for every later cell.
     */
    private LayoutInflater getInflater() {
        if (this.inflater == null) {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return this.inflater;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // The range is inclusive, so min 5 and max 60 give 56 cells, and equal bounds give one
        // cell.
        return (this.maxValue - this.minValue) + 1;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the position, not the number shown in the cell; callers add minValue themselves.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position != this.selectedPosition) {
            // A recycled view is reused only if its root id matches this layout, because a cell
            // can switch layouts when the selection moves.
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_unselected) {
                convertView = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
            }
            ((TextView) convertView).setText("" + (position + this.minValue));
        } else {
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
                convertView = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.agegallery_textview_selected)).setText("" + (position + this.minValue));
        }
        return convertView;
    }
}
