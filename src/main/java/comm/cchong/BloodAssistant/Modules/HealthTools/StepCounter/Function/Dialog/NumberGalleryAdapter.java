/*
 * Adapter that shows each value of the inclusive range start..end as one gallery cell, where
 * position p shows minValue + p. The selected position, pushed in by the item-selected listeners,
 * uses a separate layout from the other cells.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class NumberGalleryAdapter extends BaseAdapter {
	public NumberGalleryAdapter(Context context, int start, int end) {
        this.context = context;
        this.maxValue = end;
        this.minValue = start;
	}
	
    public final void setSelectedPosition(int pos) {
        selectedPosition = pos;
        super.notifyDataSetChanged();
    }
    private int selectedPosition = 0;

    private LayoutInflater inflater = null;
    
    private LayoutInflater getInflater() {
    	// The inflater is fetched from the context on first use and then cached.
    	if (inflater == null) inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	return inflater;
    }
    
	@Override
	public int getCount() {
		// The range is inclusive, so 100..220 gives 121 items.
		return (maxValue - minValue + 1);
	}

	@Override
	public Object getItem(int pos) {
		// The item and the id are both just the position; getView derives the displayed value from
		// it.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {		
		 if(pos!=selectedPosition)
		 {
		    // A recycled view is reused only if its id matches the unselected cell; otherwise a
		    // fresh unselected cell is inflated, because the two cell layouts differ.
		    TextView textView = (convertView!=null && convertView.getId()==R.id.cell_age_gallery_unselected?
		    		(TextView)convertView:(TextView)getInflater().inflate(R.layout.cell_age_gallery_unselected, parent, false));
		     
		    textView.setText(minValue+pos+"");    
		    return textView;
		 }
		 else
		 {
		    // Same check for the selected layout, whose text sits in a child view rather than in
		    // the root.
		    View layout=(convertView!=null && convertView.getId()==R.id.cell_age_gallery_selected?
		    		convertView:getInflater().inflate(R.layout.cell_age_gallery_selected, parent, false));
		          
		    TextView textView=(TextView)layout.findViewById(R.id.agegallery_textview_selected);
		    textView.setText(minValue+pos+"");
		     
		    return layout;
		 }
	}

	int maxValue=0;
	int minValue=0;
	private Context context;
}
