/*
 * Opens a screen for a tapped row of the common list. The first entry of the fragment's mArrayList
 * starts XinliKangyaDirectMeasureActivity with finishFlg false. Any other entry opens
 * CommonWebViewActivity40 with the string under z6 and the fragment's URL for it under z5.
 */
package comm.cchong.Measure.xinli;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

final class XinliCommenListItemClickListener implements AdapterView.OnItemClickListener
{
	final XinliCommenListFragment fragment;
	final XinliCommenListAdapter adapter;
	XinliCommenListItemClickListener(XinliCommenListFragment fragment, XinliCommenListAdapter adapter)
	{
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		String str = (String) adapter.getItem(arg2);

		// Rows are matched by string equality, so a later row with the same text as the first also
		// takes this branch.
		if(str.equals(fragment.mArrayList.get(0)))
		{
			NV.o(fragment.getActivity(),
					XinliKangyaDirectMeasureActivity.class, "finishFlg",
					Boolean.valueOf(false));
		}
		else
		{
			NV.o(fragment.getActivity(), CommonWebViewActivity40.class,
					"z6", str, "z5",
					fragment.getUrl(str));
		}

	}

}
