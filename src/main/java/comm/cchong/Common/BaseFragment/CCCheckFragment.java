/*
 * Base fragment that gives subclasses typed access to a host CCSupportActivity, a lazily built
 * action bar helper, and visibility toggles that do nothing until the root view exists.
 */
package comm.cchong.Common.BaseFragment;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.Common.View.ActionBarFragmentHelper;
import comm.cchong.G7Annotation.Fragment.G7Fragment;

public class CCCheckFragment extends G7Fragment
{
	private ActionBarFragmentHelper mChongActionBar = null;

	public CCCheckFragment()
	{

	}

	/**
	 * Throws IllegalAccessError when the host is not a CCSupportActivity, including while
	 * detached, when getActivity returns null and the instanceof test fails.
	 */
	protected CCSupportActivity getCYDoctorActivity()
	{
		FragmentActivity activity = getActivity();

		if (activity instanceof CCSupportActivity)
		{
			return (CCSupportActivity) activity;
		}

		throw new IllegalAccessError("Parent activity class mush be CCSupportActivity");
	}

	protected boolean useDefaultActionBar()
	{
		return true;
	}

	public ActionBarFragmentHelper getChongActionBar()
	{
		// The helper is built once and cached; subclasses returning false from useDefaultActionBar
		// bind it to the activity's action_bar view instead. A helper whose view failed to
		// initialise is dropped and null is returned, so the next call tries again.
		if (mChongActionBar == null)
		{
			if (useDefaultActionBar())
			{
				mChongActionBar = new ActionBarFragmentHelper(this);
			} else
			{
				mChongActionBar = new ActionBarFragmentHelper(this, getActivity().findViewById(R.id.action_bar));
			}

			if (!mChongActionBar.isViewInited())
			{
				mChongActionBar = null;
			}
		}
		return mChongActionBar;
	}

	public void hide()
	{
		if (getView() != null)
		{
			getView().setVisibility(View.GONE);
		}
	}

	public boolean isShow()
	{
		return getView() != null ? getView().isShown() : false;
	}

	@Override
	public void onResume()
	{
		super.onResume();
        com.d.a.g.a("fragment start");
	}

    @Override
    public void onPause() {
        super.onPause();
        com.d.a.g.b("fragment start");
    }

    public void show()
	{
		if (getView() != null)
		{
			getView().setVisibility(View.VISIBLE);
		}
	}

}
