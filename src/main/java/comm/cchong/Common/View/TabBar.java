/*
 * Drives a five-tab bottom bar: it finds each tab's title and container in the activity, gives
 * every container one shared click listener, and highlights the selected tab by swapping its top
 * icon and text color. Tab i uses entry i of the icon, title and container id arrays, so these
 * arrays must stay the same length and order. The click listener turns the tapped container back
 * into an index, calls setSelectedIndex, and then reports the index to the callback.
 */
package comm.cchong.Common.View;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

/**
 * 导航栏
 * 
 */
public final class TabBar
{
	// 位图
	private static final int[] sSelectedIconImageIds = { R.drawable.tabbar_measure_selected, R.drawable.tabbar_data_selected, R.drawable.tabbar_healthplan_selected, R.drawable.tabbar_forum_selected, R.drawable.tabbar_usercenter_selected };
	private static final int[] sNormalIconImageIds = { R.drawable.tabbar_measure_normal, R.drawable.tabbar_data_normal, R.drawable.tabbar_healthplan_normal, R.drawable.tabbar_forum_normal, R.drawable.tabbar_usercenter_normal };

	// 文字
	private static final int[] sTitleIds = { R.id.tabbar_textview_measure, R.id.tabbar_textview_data_manager, R.id.tabbar_textview_health_plan, R.id.tabbar_textview_news,
			R.id.tabbar_textview_user_center };

	// TabBar
	private TextView[] mTitles;
	private View[] mParentView;
	/**
	 * Badge for new messages, toggled by showNewMsg and hideNewMsg; it is looked up in the
	 * activity, not under the tab bar root.
	 */
	private View mMsgStatus;
	// id
	static final int[] sRelativeLayoutIds =
	{ R.id.tabbar_relativelayout_measure, R.id.tabbar_relativelayout_data_manager, R.id.tabbar_relativelayout_health_plan, R.id.tabbar_relativelayout_news, R.id.tabbar_relativelayout_user_center };
	private View[] mTabBarLinearLayouts = null;
	// 标签回调
	TabCallback mCallback = null;
	// 当前选择
	private int mSelectedIndex = 0;
	private OnClickListener listener;
	private int mUnselectedTextColor;
	private int mSelectedTextColor;

	/**
	 * 构造方法
	 * 
	 */
	public TabBar(Activity activity, TabCallback callback)
	{
		mCallback = callback;
		mSelectedTextColor = activity.getResources().getColor(R.color.actionbar_button_select_color);
		mUnselectedTextColor = activity.getResources().getColor(R.color.actionbar_button_normal_color);
		
		mMsgStatus = activity.findViewById(R.id.msg_status);

		mTitles = new TextView[sRelativeLayoutIds.length];
		mParentView = new View[sRelativeLayoutIds.length];
		mTabBarLinearLayouts = new View[sRelativeLayoutIds.length];

		View rootView = activity.findViewById(R.id.tab_host_tab_bar);
		for (int i = 0; i < sRelativeLayoutIds.length; i++)
		{
			mTitles[i] = (TextView) rootView.findViewById(sTitleIds[i]);
			mParentView[i] = (View)mTitles[i].getParent();
			mTabBarLinearLayouts[i] = rootView.findViewById(sRelativeLayoutIds[i]);
			mTabBarLinearLayouts[i].setOnClickListener(listener);
		}
		
		// mSelectedIndex is already 0, so this clears and then reselects tab 0; the other tabs
		// keep the look their layout gives them.
		setSelectedIndex(0);
	}
	
	public final int getCurrentIndex()
	{
		return mSelectedIndex;
	}

	public final void hideNewMsg()
	{
		mMsgStatus.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置选择
	 * 
	 * @param index
	 *            选择索引
	 */
	public final void setSelectedIndex(int index)
	{
		// The old tab is cleared before the new one is marked, so selecting the current index
		// leaves it selected; an index outside 0..4 throws after the old tab has been cleared.
		mTabBarLinearLayouts[this.mSelectedIndex].setSelected(false);
		mTitles[this.mSelectedIndex].setCompoundDrawablesWithIntrinsicBounds(0, sNormalIconImageIds[this.mSelectedIndex], 0, 0);
		mTitles[this.mSelectedIndex].setTextColor(mUnselectedTextColor);
		
		mTabBarLinearLayouts[index].setSelected(true);
		mTitles[index].setCompoundDrawablesWithIntrinsicBounds(0, sSelectedIconImageIds[index], 0, 0);
		mTitles[index].setTextColor(mSelectedTextColor);
		
		this.mSelectedIndex = index;
	}
	
	public final void showNewMsg()
	{
		mMsgStatus.setVisibility(View.VISIBLE);
	}
	
	{
		// Instance initializers run before the constructor body, so listener is already set when
		// the loop attaches it to each tab.
		this.listener = new TabClickListener(this);
	}
}
