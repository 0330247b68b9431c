/*
 * Backs a list of consecutive ages from minAge to maxAge inclusive. Position p shows age p +
 * minAge. One selected position is drawn with its own layout, and setSelectedPosition moves that
 * highlight and refreshes the list.
 */
package comm.cchong.Measure.oxygen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class AgeGalleryAdapter extends BaseAdapter {
    /**
     * Defaults to 0, so the first age, minAge, starts highlighted.
     */
    private int selectedPosition = 0;
    private LayoutInflater inflater = null;
    private Context context;
    int maxAge = 0;
    int minAge = 0;

    public AgeGalleryAdapter(Context c, int iMinAge, int iMaxAge) {
        this.context = c;
        this.maxAge = iMaxAge;
        this.minAge = iMinAge;
    }

    /**
     * The inflater is fetched from the context on first use and reused for every later cell.
     */
    private LayoutInflater getInflater() {
        if (this.inflater == null) {
            this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        }
        return this.inflater;
    }

    /**
     * notifyDataSetChanged makes the list call getView again, so the old cell switches to the
     * unselected layout and the new one to the selected layout.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        super.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // Inclusive range, e.g. min 18 and max 80 gives 63 items; equal bounds give one item.
        return this.maxAge - this.minAge + 1;
    }

    @Override
    public final Object getItem(int position) {
        // Items are positions, not ages; a caller must add minAge to get the age.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        if (position != this.selectedPosition) {
            // Recycled cells of both kinds come back here, so a convertView is reused only when
            // its root id matches the layout needed. The unselected root is cast straight to
            // TextView. With minAge 20, position 5 shows "25".
            if ((convertView == null) || (convertView.getId() != R.id.cell_age_gallery_unselected)) {
                resultView = getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
            } else {
                resultView = convertView;
            }
            ((TextView) resultView).setText("" + (position + minAge));
        } else {
            if ((convertView == null) || (convertView.getId() != R.id.cell_age_gallery_selected)) {
                resultView = getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
            } else {
                resultView = convertView;
            }
            ((TextView) resultView.findViewById(R.id.agegallery_textview_selected)).setText("" + (position + minAge));
        }
        return resultView;
    }
}
