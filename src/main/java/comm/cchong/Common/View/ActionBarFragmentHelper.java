/*
 * Action bar helper bound to a fragment: it takes its activity from the fragment, and after a
 * right-side view is inflated it also rebinds the fragment's views and click handlers.
 */
package comm.cchong.Common.View;

import android.support.v7.app.ActionBarActivity;
import android.view.View;

import comm.cchong.G7Annotation.Fragment.G7Fragment;
import comm.cchong.G7Annotation.Utils.ClickUtils;
import comm.cchong.G7Annotation.Utils.ViewBinder;

public final class ActionBarFragmentHelper extends ActionBarHelper {

	private G7Fragment mFragment;
	
	public ActionBarFragmentHelper(G7Fragment fragment) {
		super((ActionBarActivity)fragment.getActivity());
		mFragment = fragment;
	}
	
	public ActionBarFragmentHelper(G7Fragment fragment, View actionbar) {
		super(fragment.getActivity(), actionbar);
		mFragment = fragment;
	}
	
	
	public void setRightNaviView(int viewResId) {
		super.setRightNaviView(viewResId);
		// The base call binds only the bar and the activity, so the fragment's own view is bound
		// again so that the fragment can reach views in the new layout.
		ViewBinder.bindView(mFragment.getView(), mFragment);
		ClickUtils.p(mFragment.getView(), mFragment);
	}
	
}
