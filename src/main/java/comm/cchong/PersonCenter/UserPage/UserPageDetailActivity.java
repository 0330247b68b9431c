/*
 * Shows another user's profile: a header with photo, nickname, following and follower counts and
 * follow, family and message buttons, above a two-page pager holding a timeline and a data list.
 * Creation builds the tab list first, then sizes the tab button array, then builds the pager and
 * the tab row, and each step needs the one before it. Each resume asks the server for the profile
 * again and gives the viewed user's id to the data page. resetUserHeaderInfo copies the stored
 * profile fields and flags into the views. The follow and family buttons swap their label and
 * listener to match the current state, and their taps send GET requests through the scheduler.
 */
package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorNetworkActivity40;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Family.AddFamilyOperation;
import comm.cchong.PersonCenter.Family.FamilyUrlRequest;
import comm.cchong.BloodAssistant.consult.NewsCategory;
import comm.cchong.account.AccountInfo;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_user_page_detail)
public class UserPageDetailActivity extends CCDoctorNetworkActivity40 implements OnPageChangeListener {
	/**
	 * Tab descriptors built by initTitleTabs; their count sets both the number of tab buttons and
	 * the number of pager pages.
	 */
	protected ArrayList<NewsCategory> mTabs;

	private UserPageAdapter mAdapter;
	@ViewBinding(id = R.id.measure_viewpager)
	protected ViewPager mViewPager;

	/**
	 * Id of the profile being shown; it is sent as user_id in every request here, and getUserInfo
	 * sends nothing while it is empty.
	 */
	@IntentArgs(key = "username")
	String mUsernameStr = "";
	@ViewBinding(id = R.id.userface)
	protected WebImageView mPhoto;
	@ViewBinding(id = R.id.nickname)
	protected TextView mNickname;
	@ViewBinding(id = R.id.btn_add)
	protected TextView mBtnNotice;
	/**
	 * Photo and nickname of the viewed user, empty until set and read by resetUserHeaderInfo.
	 */
	String mUserFaceStr = "";
	String mNicknameStr = "";
	@ViewBinding(id = R.id.notice_num)
	protected TextView mNoticeNum;
	@ViewBinding(id = R.id.ly_notice)
	protected View mLyNotice;
	@ViewBinding(id = R.id.fun_num)
	protected TextView mFunNum;
	@ViewBinding(id = R.id.ly_fun)
	protected View mLyFun;
	@ViewBinding(id = R.id.btn_friend)
	protected TextView mBtnFriend;

	@ViewBinding(id = R.id.btn_msg)
	protected View mBtnMsg;

	/**
	 * mbFun sets the follow button's state and mbFriend the family button's state; true means the
	 * relation exists, so the button offers to cancel it.
	 */
	boolean mbFun = false;
	boolean mbFriend = false;
	/**
	 * Count strings shown by resetUserHeaderInfo; an empty string is displayed as 0.
	 */
	String strFunNum = "";
	String strNoticeNum = "";

	/**
	 * One TextView per tab, filled by initView in tab order, so index i matches pager page i.
	 */
	private TextView[] mTabButtons = null;
	private int mSelIdx = -1;
    private final String STR_TAB_1 = "SHIGUANGZHOU";
    private final String STR_TAB_2 = "SHUJU";
    private final String STR_TAB_3 = "SHUJUQUSHI";
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		initTitleTabs();

		findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// This must come after initTitleTabs, which creates mTabs, and before initView, which
		// writes each tab view into this array.
		mTabButtons = new TextView[mTabs.size()];
		
		initView();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * Shows the selected tab in dark text and disables it so it can't be tapped again, and grays
	 * and enables every other tab; with two tabs, page 1 disables button 1 and enables button 0.
	 */
	@Override
	public void onPageSelected(int arg0) {
		for (int i = 0; i < mTabButtons.length; i++) {
			if (arg0 == i) {
				// 当前选中的tab
				mTabButtons[i].setTextColor(this.getResources().getColor(R.color.text_black_1));
				mTabButtons[i].setEnabled(false);
			} else {
				mTabButtons[i].setTextColor(this.getResources().getColor(R.color.text_gray));
				mTabButtons[i].setEnabled(true);
			}
		}

		mSelIdx = arg0;
	}
	
	protected boolean useDefaultActionBar() {
		return false;
	}

    /**
     * Follows the viewed user. With no logged-in username it opens login instead; otherwise it
     * sends the current username and the viewed user_id to the addNotice action, and
     * UserPageDetailResultListener handles the reply.
     */
    final void addNotice() {
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
        if (TextUtils.isEmpty(accountInfo.Username)) {
            NV.o(UserPageDetailActivity.this, CChongLoginActivity40.class);
        } else {
            String strUrl = "http://www.server.example/api/" + "do_userpage.php?Action=addNotice";
            strUrl += "&username=" + accountInfo.Username;
            strUrl += "&user_id=" + mUsernameStr;
            UserPageUrlOperation operation = new UserPageUrlOperation(strUrl, new UserPageDetailResultListener(UserPageDetailActivity.this));
            getScheduler().sendOperation(operation);
        }
    }

    /**
     * Unfollows the viewed user through the cancelNotice action; the reply goes to FunNumCallback,
     * not to the listener that addNotice uses.
     */
    final void cancelNotice() {
        String strUrl = "http://www.server.example/api/" + "do_userpage.php?Action=cancelNotice";
        strUrl += "&username=" + BloodApp.getInstance().getCCUser().Username;
        strUrl += "&user_id=" + mUsernameStr;
        UserPageUrlOperation operation = new UserPageUrlOperation(strUrl, new FunNumCallback(UserPageDetailActivity.this));
        getScheduler().sendOperation(operation);
    }

    /**
     * Asks for the viewed user's profile and sends the current username with it; nothing is sent
     * while mUsernameStr is empty.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(mUsernameStr)) {
            String strUrl = "http://www.server.example/api/" + "do_userpage.php?Action=getUserInfo";
            strUrl += "&username=" + BloodApp.getInstance().getCCUser().Username;
            strUrl += "&user_id=" + mUsernameStr;
            UserInfoRequest request = new UserInfoRequest(strUrl, new UserInfoCallback(UserPageDetailActivity.this));
            getScheduler().sendOperation(request);
        }
    }

    /**
     * true shows the cancel-family label with a listener that removes the relation; false shows
     * the add label with AddFamilyClickListener, so the same button toggles.
     */
    private void initFriendBtn(boolean bFriend) {
        if (bFriend) {
            mBtnFriend.setText(getString(R.string.cc_userpage_cancel_family));
            mBtnFriend.setOnClickListener(new CancelFamilyClickListener(this));
        } else {
            mBtnFriend.setText(getString(R.string.cc_userpage_add_family));
            mBtnFriend.setOnClickListener(new AddFamilyClickListener(this));
        }
    }

    /**
     * Each call sets a new listener in place of the old one, so calling it again with the other
     * value changes what the next tap does.
     */
    final void initNoticeBtn(boolean bValue) {
        if (bValue) {
            mBtnNotice.setText(getString(R.string.cc_userpage_cancel_notice));
            mBtnNotice.setOnClickListener(new CancelNoticeClickListener(this));
        } else {
            mBtnNotice.setText(getString(R.string.cc_userpage_add_notice));
            mBtnNotice.setOnClickListener(new AddNoticeClickListener(this));
        }
    }

    /**
     * Only two tabs are added here, so the pager has two pages, 0 and 1.
     */
    private void initTitleTabs() {
        mTabs = new ArrayList<NewsCategory>();
        mTabs.add(new NewsCategory(STR_TAB_1, getResources().getString(R.string.cc_user_page_tab_1)));
        mTabs.add(new NewsCategory(STR_TAB_2, getResources().getString(R.string.cc_user_page_tab_2)));
    }

	/**
	 * Copies the stored profile fields into the header, so set them before calling this. A
	 * non-empty face string loads that photo URL and makes the photo clickable; an empty one shows
	 * a default image chosen from the viewed user's id, with no click listener.
	 */
	final void resetUserHeaderInfo() {
		if (!TextUtils.isEmpty(mUserFaceStr)) {
			mPhoto.setImageURL(AccountInfo.getUsablePhoto(mUserFaceStr), this);
			mPhoto.setOnClickListener(new UserFaceClickListener(UserPageDetailActivity.this));
		} else {
            mPhoto.setImageResource(AccountInfo.getDefaultUserPhoto(mUsernameStr));
		}
		mNickname.setText(AccountInfo.getUsableNickname(mNicknameStr));
        setNoticeNumber(strNoticeNum);
        setFunNumber(strFunNum);
        // Page 0 is the timeline; it gets the id, nickname and face so that its rows can show
        // them.
        if (mAdapter.getItem(0) instanceof UserPageTimelineFragment) {
            ((UserPageTimelineFragment) mAdapter.getItem(0)).initData(mUsernameStr, mNicknameStr, mUserFaceStr);
        }
        mBtnMsg.setOnClickListener(new FamilyChatClickListener(UserPageDetailActivity.this));
        initNoticeBtn(mbFun);
        initFriendBtn(mbFriend);
	}

	/**
	 * An empty string shows 0. The list click listener is bound again on every call.
	 */
	final void setFunNumber(String strNum) {
		if (TextUtils.isEmpty(strNum)) {
            mFunNum.setText("0");
        } else {
            mFunNum.setText(strNum);
        }
        mLyFun.setOnClickListener(new FunListClickListener(this));
	}
	
    private void setNoticeNumber(String strNum) {
    	if (TextUtils.isEmpty(strNum)) {
            mNoticeNum.setText("0");
        } else {
            mNoticeNum.setText(strNum);
        }
        mLyNotice.setOnClickListener(new NoticeListClickListener(this));
    }

    /**
     * Adds the viewed user as family under a default localized label. The request is sent as a
     * blocking operation with a progress message; with no login it opens the login screen instead.
     * Any exception is printed and then swallowed.
     */
    public void AddFamilyUser() {
        try {
            AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
            if (TextUtils.isEmpty(accountInfo.Username)) {
                NV.o(UserPageDetailActivity.this, CChongLoginActivity40.class);
            } else {
                AddFamilyOperation operation = new AddFamilyOperation(accountInfo.Username, mUsernameStr, getString(R.string.cc_userpage_family_default), new CancelFamilyUserCallback(UserPageDetailActivity.this, UserPageDetailActivity.this));
                getScheduler().sendBlockOperation(UserPageDetailActivity.this, operation, getString(R.string.cc_userpage_adding_family));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the family relation through the cancelFamily action, and FriendStatusResultListener
     * handles the reply; any exception is printed and then swallowed.
     */
    public void cancelFamilyUser() {
        try {
            String strUrl = "http://www.server.example/api/" + "do_user_friends.php?Action=cancelFamily";
            strUrl += "&username=" + BloodApp.getInstance().getCCUser().Username;
            strUrl += "&user_id=" + mUsernameStr;
            FamilyUrlRequest operation = new FamilyUrlRequest(strUrl, new FriendStatusResultListener(UserPageDetailActivity.this));
            getScheduler().sendOperation(operation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * Runs on every return to this screen, so the profile is fetched again each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		getUserInfo();

        // Page 1 is the data list and gets the viewed user's id; mAdapter already exists because
        // initView runs during creation.
        if (mAdapter.getItem(1) instanceof UserPageDataListFragment) {
            ((UserPageDataListFragment)mAdapter.getItem(1)).initData(mUsernameStr);
        }
	}

    /**
     * Sets up the pager and adds one tab view per tab to the tab row; each has weight 1 and
     * MATCH_PARENT size, so the tabs share the row's width equally.
     */
    protected void initView() {
    	mAdapter = new UserPageAdapter(this, getSupportFragmentManager());
    	mAdapter.setItems(mTabs);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(this);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tabs_layout_tabs);
		TextView textView;
		for (int i = 0; i < mTabs.size(); i++) {
			textView = (TextView) getLayoutInflater().inflate(R.layout.view_tab_head_second, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			layoutParams.weight = 1;
			textView.setText(mTabs.get(i).getName());
			textView.setLayoutParams(layoutParams);
			linearLayout.addView(textView);
			mTabButtons[i] = textView;

			// TabClickListener reads this Integer tag to choose the page.
			textView.setTag(i);
			textView.setOnClickListener(mOnNewsTabClickListener);
		}
		
		// Sets the page-0 tab styling directly, before any page change is reported, so the tab row
		// starts out styled.
		onPageSelected(0);
		// 按传入的tabID选择默认页
		int tabid = getIntent().getIntExtra("tabID", 0);
		// The tabID extra, 0 by default, is used only when it lies in 0..2; any other value leaves
		// the pager on page 0.
		if (tabid >= 0 && tabid < 3) {
			mViewPager.setCurrentItem(tabid);
		}
	}
    
    /**
     * Field initializers run when the object is built, so this listener already exists when
     * onContinueCreate calls initView to attach it to each tab.
     */
    private View.OnClickListener mOnNewsTabClickListener = new TabClickListener(this);
}
