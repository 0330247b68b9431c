/*
 * Supplies a gallery with one text cell per age from minAge to maxAge inclusive, each showing
 * minAge plus its position. The selected position uses a separate layout. setSelectedPosition
 * stores the new position and tells attached views to redraw, so cells move between the two
 * layouts. A recycled view is reused only when its id matches the layout that position needs.
 */
package comm.cchong.Measure.heartrate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class AgeGalleryAdapter extends BaseAdapter {
   private Context context;
   private LayoutInflater inflater = null;
   int maxAge = 0;
   int minAge = 0;
   private int selectedPosition = 0;

   public AgeGalleryAdapter(Context context, int minAge, int maxAge) {
      super();
      this.context = context;
      this.maxAge = maxAge;
      this.minAge = minAge;
   }

   /**
    * Fetches the inflater from the context on first use and caches it for later cells.
    */
   private LayoutInflater getInflater() {
      if(this.inflater == null) {
         this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      }

      return this.inflater;
   }

   @Override
   public final int getCount() {
      // The range is inclusive at both ends: minAge 40 and maxAge 60 give 21 cells.
      return this.maxAge - this.minAge + 1;
   }

   @Override
   public final Object getItem(int position) {
      // Returns the position itself, not the age; the shown age is minAge plus this value.
      return Integer.valueOf(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View cell;
      if(position != this.selectedPosition) {
         // The id check stops a recycled selected cell from being reused as an unselected one. The
         // unselected layout's root is cast straight to TextView, so that layout must be a bare
         // TextView.
         if(convertView != null && convertView.getId() == R.id.cell_age_gallery_unselected) {
            cell = convertView;
         } else {
            cell = this.getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false);
         }

         ((TextView)cell).setText(this.minAge + position + "");
      } else {
         // The selected layout holds its text in a child view, found by
         // agegallery_textview_selected; with minAge 40 and position 5 it shows "45".
         if(convertView == null || convertView.getId() != R.id.cell_age_gallery_selected) {
            convertView = this.getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false);
         }

         ((TextView)convertView.findViewById(R.id.agegallery_textview_selected)).setText(this.minAge + position + "");
         cell = convertView;
      }

      return cell;
   }

   /**
    * notifyDataSetChanged makes getView run again, so the old and new selected cells swap layouts.
    */
   public final void setSelectedPosition(int position) {
      this.selectedPosition = position;
      super.notifyDataSetChanged();
   }
}
