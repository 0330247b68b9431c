package comm.cchong.PersonCenter.MyMsg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_user_msg)
public class UserMsgActivity extends CCDoctorActivity40 implements OnPageChangeListener
{
	public UserMsgActivity()
	{
		super();
	}

	// 标题选项卡容器
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;
	
	private final String STR_TAB_1 = "TIXING";
	private final String STR_TAB_2 = "SHIXIN";
	
	protected ArrayList<NewsCategory> mTabs;
	
	@ViewBinding(id = R.id.measure_viewpager)
	protected ViewPager mViewPager;

	private void initTitleTabs()
	{
		// 标题选项卡构造
		mTabs = new ArrayList<NewsCategory>();
		mTabs.add(new NewsCategory(STR_TAB_1, this.getResources().getString(R.string.cc_user_msg_tab_2)));
		mTabs.add(new NewsCategory(STR_TAB_2, this.getResources().getString(R.string.cc_user_msg_tab_1)));
	}

	protected boolean useDefaultActionBar()
	{
		return false;
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);

		// 阻止系统休眠
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		initTitleTabs();
		this.findViewById(R.id.title_back).setOnClickListener(new BackClickListener(this));
		
		mTabButtons = new TextView[mTabs.size()];
		
		initView();
	}

	protected void initView()
	{
		UserMsgPagerAdapter adapter = new UserMsgPagerAdapter(this, this.getSupportFragmentManager());
		adapter.setItems(mTabs);
		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout sourterTabsLayout = (LinearLayout) findViewById(R.id.msg_tabs_layout_tabs);
		
		// Head Tabs
		for (int i = 0; i < mTabs.size(); i++)
		{
			LinearLayout.LayoutParams lp = null;
			TextView shorterTabHead = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_first, null);
			lp = new LinearLayout.LayoutParams(-1, -1);
			lp.weight = 1;
			shorterTabHead.setText(mTabs.get(i).getName());
			shorterTabHead.setLayoutParams(lp);
			sourterTabsLayout.addView(shorterTabHead);
			
			mTabButtons[i] = shorterTabHead;
			mTabButtons[i].setTag(i);
			mTabButtons[i].setOnClickListener(mOnNewsTabClickListener);
		}

		this.onPageSelected(0);

		int initTabIdx = getIntent().getIntExtra("tabID", 0);
		if ((initTabIdx >= 0) && (initTabIdx < 2))
			mViewPager.setCurrentItem(initTabIdx);
	}

	private OnClickListener mOnNewsTabClickListener = new TabClickListener(this);

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public void onPageSelected(int selIdx)
	{
		// 切换顶部选项卡
		for (int i = 0; i < mTabButtons.length; i++)
		{
			if (selIdx == i)
			{
				mTabButtons[i].setTextColor(getResources().getColor(android.R.color.white));
				mTabButtons[i].setEnabled(false);
			}
			else
			{
				mTabButtons[i].setTextColor(getResources().getColor(R.color.listview_pressed_bkg));
				mTabButtons[i].setEnabled(true);
			}

		}

		mSelIdx = selIdx;
	}

	@Override
	public void onPageScrollStateChanged(int arg0)
	{
	}
}
