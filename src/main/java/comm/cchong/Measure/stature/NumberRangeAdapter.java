/*
 * Supplies a Gallery with the consecutive integers from minValue to maxValue, one cell per number.
 * The cell at selectedPosition uses a separate, larger layout. Callers move the highlight with
 * setSelectedPosition, which makes the Gallery redraw its cells.
 */
package comm.cchong.Measure.stature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

/** The numbers min..max for a Gallery, the selected one drawn larger. */
final class NumberRangeAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final int minValue;
    private final int maxValue;
    /**
     * Zero-based, so the cell for minValue is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    NumberRangeAdapter(Context context, int minValue, int maxValue) {
        this.inflater = LayoutInflater.from(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    final void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // The range is inclusive: min 10 and max 12 give 12 - 10 + 1 = 3 cells.
        return maxValue - minValue + 1;
    }

    @Override
    public final Object getItem(int position) {
        // Position 0 maps to minValue; with min 10, position 2 is the number 12.
        return Integer.valueOf(position + minValue);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position != selectedPosition) {
            // A recycled view is reused only if its root id shows it has the right layout. This
            // keeps a selected cell from being reused as an unselected one, and the reverse.
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_unselected) {
                convertView = inflater.inflate(R.layout.cell_age_gallery_unselected, parent, false);
            }
            ((TextView) convertView).setText("" + (position + minValue));
        } else {
            if (convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
                convertView = inflater.inflate(R.layout.cell_age_gallery_selected, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.agegallery_textview_selected)).setText("" + (position + minValue));
        }
        return convertView;
    }
}
