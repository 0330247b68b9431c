/*
 * Toggles the tapped quiz choice and redraws the list. XinliZibizhengSubmitClickListener later
 * totals the values of the selected choices.
 */
package comm.cchong.Measure.xinli;

import android.view.View;
import android.widget.AdapterView;

final class XinliZibizhengItemClickListener implements AdapterView.OnItemClickListener
{
	final XinliZibizhengFragment fragment;
	final XinliQuizListAdapter adapter;
	XinliZibizhengItemClickListener(XinliZibizhengFragment fragment, XinliQuizListAdapter adapter)
	{
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		XinliChoice str = (XinliChoice) adapter.getItem(arg2);

		// The object comes straight from the adapter's list, so flipping it in place changes what
		// the next bind draws.
		str.selected = !str.selected;
		adapter.notifyDataSetChanged();
	}
}
