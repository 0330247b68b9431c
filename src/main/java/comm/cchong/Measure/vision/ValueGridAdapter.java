/*
 * Adapter for the row of vision-value cells, with one cell for each step from startValue to
 * endValue inclusive. Each step counts as one tenth. The selected cell uses its own layout. Other
 * cells take their background from the matching entry of VisionValueFragment.mScoreList. Every
 * cell shows the value above the text from getStringXiaoshu, and setSelectedPosition redraws the
 * list so the highlight moves.
 */
package comm.cchong.Measure.vision;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class ValueGridAdapter extends BaseAdapter {
    /**
     * Start and end are in tenths. For example, 1 to 15 gives 15 cells labeled 0.1 through 1.5.
     */
    int endValue = 0;
    private LayoutInflater inflater = null;
    private Context mContext;
    int startValue = 0;
    private int selectedPosition = 0;

    public ValueGridAdapter(Context context, int start, int end) {
        this.mContext = context;
        this.endValue = end;
        this.startValue = start;
    }

    /**
     * The inflater is looked up on first use and then reused for every cell.
     */
    private LayoutInflater getInflater() {
        if (this.inflater == null) {
            this.inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return this.inflater;
    }

    public final void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        super.notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // The range is inclusive. Start 1 and end 15 give 15 cells, and equal start and end give
        // one cell.
        return (this.endValue - this.startValue) + 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Items are just their positions; the shown value is derived from startValue in getView.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override // android.widget.Adapter, android.widget.BaseAdapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (position != this.selectedPosition) {
            // A recycled view is reused only when its id marks it as a normal cell; otherwise a
            // fresh one is inflated.
            if (convertView == null || convertView.getId() != R.id.cell_galleray_vision_value) {
                convertView = getInflater().inflate(R.layout.cell_galleray_vision_value, parent, false);
            }
            // mScoreList is indexed by position, so it must hold at least getCount() entries.
            // Score 1 sets the right background and score 2 the wrong one. Any other score leaves
            // the view's background as it is.
            if (VisionValueFragment.mScoreList[position] == 1) {
                convertView.setBackgroundResource(R.drawable.galleray_unit_right);
            } else if (VisionValueFragment.mScoreList[position] == 2) {
                convertView.setBackgroundResource(R.drawable.galleray_unit_wrong);
            }
            // Example: position 4 with startValue 1 gives 5 / 10 = 0.5, shown as "0.5".
            float value = ((float) (this.startValue + position)) / 10.0f;
            String top = String.valueOf(value);
            String bot = "" + VisionValueFragment.getStringXiaoshu(value);
            TextView t = (TextView) convertView.findViewById(R.id.top);
            TextView b = (TextView) convertView.findViewById(R.id.bottom);
            t.setText(top);
            b.setText(bot);
        } else {
            // The same reuse rule applies here, checked against the id for the selected layout.
            if (convertView == null || convertView.getId() != R.id.cell_gallery_vision_value_selected) {
                convertView = getInflater().inflate(R.layout.cell_galleray_vision_value_selected, parent, false);
            }
            float value2 = ((float) (this.startValue + position)) / 10.0f;
            String top2 = String.valueOf(value2);
            String bot2 = "" + VisionValueFragment.getStringXiaoshu(value2);
            TextView t2 = (TextView) convertView.findViewById(R.id.top);
            TextView b2 = (TextView) convertView.findViewById(R.id.bottom);
            t2.setText(top2);
            b2.setText(bot2);
        }
        return convertView;
    }
}
