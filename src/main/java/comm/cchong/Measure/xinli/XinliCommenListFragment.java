/*
 * Shows the list of other tests from a string array, and finds each test's web page by title in a
 * parallel url array of the same order. onCreateView inflates the layout, and onViewCreated fills
 * it through initView.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list of other tests: the first is the stress index (measured with the camera), the others are
 * web pages (XinliCommenListItemClickListener).
 */
public class XinliCommenListFragment extends CCCheckFragment {

	/**
	 * Holds the titles in the resource array's order, so an index here is also an index into the
	 * url array.
	 */
	ArrayList<String> mArrayList = new ArrayList<String>();

	/** The page of a test, by its title. */
	final String getUrl(String title) {
		// A duplicated title finds its first occurrence; an unknown title gives -1, and the array
		// lookup then throws.
		int index = mArrayList.indexOf(title);
		return getResources().getStringArray(R.array.cc_measure_xinli_common_urls)[index];
	}

	@Override
	protected void initView(View v) {
		super.initView(v);
		// Cleared first so that a second initView does not append the titles twice.
		mArrayList.clear();
		mArrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.cc_measure_xinli_common_list)));
		XinliCommenListAdapter adapter = new XinliCommenListAdapter(getActivity(), mArrayList);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setDivider(null);
		listView.setOnItemClickListener(new XinliCommenListItemClickListener(this, adapter));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_xinli_common_list, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView(view);
		view.invalidate();
	}
}
