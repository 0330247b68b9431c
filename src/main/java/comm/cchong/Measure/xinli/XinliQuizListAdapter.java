/*
 * Adapts a list of XinliChoice objects to a ListView of checkable rows. Each row shows the choice
 * text and a red checkbox image that follows the selected flag. Its divider is hidden only on the
 * last row. A view holder kept in the row tag lets recycled rows skip the findViewById lookups.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

public final class XinliQuizListAdapter extends BaseAdapter {

	LayoutInflater mInflater;
	Context mContext;
	/**
	 * The constructor replaces this list with the caller's list by reference, so a selected flag
	 * flipped elsewhere appears after notifyDataSetChanged.
	 */
	ArrayList<XinliChoice> list = new ArrayList<XinliChoice>();

	public XinliQuizListAdapter(Context c, ArrayList<XinliChoice> in) {
		this.list = in;
		this.mContext = c;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the row id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XinliQuizListViewHolder listViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_xinli_common_quiz, null);
			listViewHolder = new XinliQuizListViewHolder();
			listViewHolder.img =  (ImageView)convertView.findViewById(R.id.item_type_imageview_icon);
			listViewHolder.title  = (TextView) convertView.findViewById(R.id.wear_type_textview_title);
			listViewHolder.divider = (View) convertView.findViewById(R.id.wear_type_view_divider);

			convertView.setTag(listViewHolder);
		} else {
			listViewHolder = (XinliQuizListViewHolder) convertView.getTag();
		}

		XinliChoice c = (XinliChoice) getItem(position);
		if (c.string != null)
			listViewHolder.title.setText(c.string);
		
		// The divider is reset in both branches so a recycled row never keeps another position's
		// setting; with 5 choices, only position 4 hides it.
		if(position==getCount()-1)
		{
			listViewHolder.divider.setVisibility(View.GONE);
		}
		else
		{
			listViewHolder.divider.setVisibility(View.VISIBLE);
		}
		
		
	    // Both states set an image, so a recycled row never shows the previous choice's check.
	    if (c.selected) {
	    	listViewHolder.img.setImageResource(R.drawable.checkbox_red_select_35);
	    } else {
	    	listViewHolder.img.setImageResource(R.drawable.checkbox_red_unselect);
	    	
	    }

		return convertView;
	
	}

}
