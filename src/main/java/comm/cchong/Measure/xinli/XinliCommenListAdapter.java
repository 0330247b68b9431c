/*
 * Adapts a list of strings to a ListView with one row per string. A view holder is stored in each
 * row's tag, so recycled rows skip the findViewById lookups. Each bind sets the title text and
 * shows the divider on every row except the last.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

import java.util.ArrayList;

public final class XinliCommenListAdapter extends BaseAdapter {

	LayoutInflater mInflater;
	Context mContext;
	/**
	 * The constructor replaces this empty list with the caller's list by reference, so later edits
	 * to that list appear after notifyDataSetChanged.
	 */
	ArrayList<String> list = new ArrayList<String>();

	public XinliCommenListAdapter(Context c, ArrayList<String> in) {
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
		// The position doubles as the row id, so ids shift when entries are inserted or removed.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XinliCommenListViewHolder listViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_xinli_common_list, null);
			listViewHolder = new XinliCommenListViewHolder();
			listViewHolder.title  = (TextView) convertView.findViewById(R.id.wear_type_textview_title);
			listViewHolder.divider = (View) convertView.findViewById(R.id.wear_type_view_divider);

			convertView.setTag(listViewHolder);
		} else {
			listViewHolder = (XinliCommenListViewHolder) convertView.getTag();
		}

		String title = (String) getItem(position);
		if (title != null)
			listViewHolder.title.setText(title);
		
		// Both branches are needed because rows are recycled: a row last used at the end would
		// otherwise keep its divider hidden. With 3 items, only position 2 hides it.
		if(position==getCount()-1)
		{
			listViewHolder.divider.setVisibility(View.GONE);
		}
		else
		{
			listViewHolder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
