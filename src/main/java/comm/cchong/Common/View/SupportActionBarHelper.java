/*
 * Title bar helper whose navigation button sends the activity back. It can be built from any
 * activity plus a navigation view, or from a support action bar activity, using its custom view.
 */
package comm.cchong.Common.View;

import android.app.Activity;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

/**
 * 界面头部控件
 */
public final class SupportActionBarHelper extends ActionBarHelper {

	/**
	 * Constructor
	 */
	public SupportActionBarHelper(Activity activity, View naviView) {
		super(activity, naviView);
	}
	
	public SupportActionBarHelper(ActionBarActivity activity){
		this(activity, activity.getSupportActionBar().getCustomView());
	}
	
	/**
	 * 显示返回按钮
	 * 
	 * @param bShow
	 */
	@Override
	public final void showBackBtn(boolean bShow) {
		// INVISIBLE rather than GONE keeps the button's space in the bar when it is hidden.
		mNaviImgBtn.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);
		mNaviImgBtn.setOnClickListener(new BackClickListener(this));
	}

}
