/*
 * Shows another user's health data items on a user page, and fetches them only when that user is a
 * friend of the signed-in user or is that user. initData stores the target name, and onViewCreated
 * groups the bound views and starts in the non-friend state. Each onResume re-checks friendship:
 * on the user's own page, getIsFriends sets the friend state and fetches right away. For anyone
 * else, it sends a friendship query whose answer goes to FriendAddResultListener. getUserData
 * sends one request per mTypeList entry, each with its own DataItemResultListener. The add-friends
 * view is wired to a listener holding this fragment, and AddFamilyUser sends a blocking add-family
 * request for the target.
 */
package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckNetworkFragment;
import comm.cchong.account.AccountInfo;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.PersonCenter.Family.AddFamilyOperation;
import comm.cchong.PersonCenter.link.UrlQueryOperation;

import java.util.ArrayList;

@ContentView(id = R.layout.fragment_user_page_data_list)
public class UserPageDataListFragment extends CCCheckNetworkFragment {

	/**
	 * Stays empty until initData is called, and an empty name keeps the page in the non-friend
	 * state.
	 */
	String mUserName = "";

	/**
	 * Written only by setIsFriendState and read by getUserData, so the friend state must be set
	 * before data is requested.
	 */
	private boolean isFriends = false;
	
	/**
	 * The row layouts here, the checkboxes and the value views below are grouped by initListInfo
	 * in the same order as mTypeList.
	 */
	@ViewBinding(id = R.id.ly_bloodpress)
	private View lyBloodPress;
	@ViewBinding(id = R.id.ly_bmi)
	private View lyBmi;
	@ViewBinding(id = R.id.ly_temperature)
	private View lyTemperature;
	@ViewBinding(id = R.id.ly_heartrate)
	private View lyHeartrate;
	@ViewBinding(id = R.id.ly_emo)
	private View lyEmo;
	@ViewBinding(id = R.id.ly_vision_value)
	private View lyVisionValue;
	@ViewBinding(id = R.id.ly_vision_semang)
	private View lyVisionSemang;
	@ViewBinding(id = R.id.ly_vision_seruo)
	private View lyVisionSeruo;
	@ViewBinding(id = R.id.ly_listen)
	private View lyListen;
	@ViewBinding(id = R.id.ly_breathrate)
	private View lyBreathrate;
	@ViewBinding(id = R.id.ly_lungsbreath)
	private View lyLungsbreath;
	@ViewBinding(id = R.id.ly_oxygen)
	private View lyOxygen;
	@ViewBinding(id = R.id.ly_xinli_kangya)
	private View lyXinliKangya;
	@ViewBinding(id = R.id.ly_xinli_yiyu)
	private View lyXinliYiyu;
	@ViewBinding(id = R.id.ly_xinli_zibi)
	private View lyXinliZibi;
	@ViewBinding(id = R.id.ly_height)
	private View lyHeight;
	@ViewBinding(id = R.id.ly_weight)
	private View lyWeight;
	@ViewBinding(id = R.id.ly_kkk)
	private View lyKKK;

	@ViewBinding(id = R.id.cbox_bloodpress)
	private CheckBox cboxBloodPress;
	@ViewBinding(id = R.id.cbox_bmi)
	private CheckBox cboxBmi;
	@ViewBinding(id = R.id.cbox_temperature)
	private CheckBox cboxTemperature;
	@ViewBinding(id = R.id.cbox_heartrate)
	private CheckBox cboxHeartrate;
	@ViewBinding(id = R.id.cbox_emo)
	private CheckBox cboxEmo;
	@ViewBinding(id = R.id.cbox_vision_value)
	private CheckBox cboxVisionValue;
	@ViewBinding(id = R.id.cbox_vision_semang)
	private CheckBox cboxVisionSemang;
	@ViewBinding(id = R.id.cbox_vision_seruo)
	private CheckBox cboxVisionSeruo;
	@ViewBinding(id = R.id.cbox_listen)
	private CheckBox cboxListen;
	@ViewBinding(id = R.id.cbox_breathrate)
	private CheckBox cboxBreathrate;
	@ViewBinding(id = R.id.cbox_lungsbreath)
	private CheckBox cboxLungsbreath;
	@ViewBinding(id = R.id.cbox_oxygen)
	private CheckBox cboxOxygen;
	@ViewBinding(id = R.id.cbox_xinli_kangya)
	private CheckBox cboxXinliKangya;
	@ViewBinding(id = R.id.cbox_xinli_yiyu)
	private CheckBox cboxXinliYiyu;
	@ViewBinding(id = R.id.cbox_xinli_zibi)
	private CheckBox cboxXinliZibi;
	@ViewBinding(id = R.id.cbox_height)
	private CheckBox cboxHeight;
	@ViewBinding(id = R.id.cbox_weight)
	private CheckBox cboxWeight;
	@ViewBinding(id = R.id.cbox_kkk)
	private CheckBox cboxKKK;

	@ViewBinding(id = R.id.v_bloodpress)
	private TextView vBloodPress;
	@ViewBinding(id = R.id.v_bmi)
	private TextView vBmi;
	@ViewBinding(id = R.id.v_temperature)
	private TextView vTemperature;
	@ViewBinding(id = R.id.v_heartrate)
	private TextView vHeartrate;
	@ViewBinding(id = R.id.v_emo)
	TextView vEmo;
	@ViewBinding(id = R.id.v_vision_value)
	private TextView vVisionValue;
	@ViewBinding(id = R.id.v_vision_semang)
	private TextView vVisionSemang;
	@ViewBinding(id = R.id.v_vision_seruo)
	private TextView vVisionSeruo;
	@ViewBinding(id = R.id.v_listen)
	private TextView vListen;
	@ViewBinding(id = R.id.v_breathrate)
	private TextView vBreathrate;
	@ViewBinding(id = R.id.v_lungsbreath)
	private TextView vLungsbreath;
	@ViewBinding(id = R.id.v_oxygen)
	private TextView vOxygen;
	@ViewBinding(id = R.id.v_xinli_kangya)
	private TextView vXinliKangya;
	@ViewBinding(id = R.id.v_xinli_yiyu)
	private TextView vXinliYiyu;
	@ViewBinding(id = R.id.v_xinli_zibi)
	private TextView vXinliZibi;
	@ViewBinding(id = R.id.v_height)
	private TextView vHeight;
	@ViewBinding(id = R.id.v_weight)
	private TextView vWeight;
	@ViewBinding(id = R.id.v_kkk)
	private TextView vKKK;
	
	/**
	 * setIsFriendState always makes exactly one of these two views visible and hides the other.
	 */
	@ViewBinding(id = R.id.input_enable)
	private View mInputEnable;
	@ViewBinding(id = R.id.input_disable)
	private View mInputDisable;
	@ViewBinding(id = R.id.add_friends)
	private View mAddFriends;

	/**
	 * Filled by initListInfo, so index i in each list pairs with mTypeList[i]; for example, index
	 * 15 holds the height views and the type "stature".
	 */
	ArrayList<CheckBox> mCheckboxList = new ArrayList<CheckBox>();
	ArrayList<View> mLayoutList = new ArrayList<View>();
	ArrayList<TextView> mValueList = new ArrayList<TextView>();

	/**
	 * Static and shared by every instance. Each string is sent as the type parameter of one data
	 * request, and its position must match the order used in initListInfo.
	 */
	static String[] mTypeList = new String[] { 
		"bloodPressure", 
		"bmi", 
		"temperature", 
		"heartRate",
		"emo", 
		"visionValue", 
		"visionSemang", 
		"visonSeruo", 
		"listen",
		"breathRate", 
		"lungsBreath", 
		"oxygen", 
		"xinliKangya", 
		"xinliYiyu", 
		"xinliZibi",
		"stature", 
		"weight", 
		"kkk" 
	};

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, so a change in the signed-in account or the target name is picked
		// up on return.
		getIsFriends();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initView(view);
		
		view.invalidate();

		// Reads the bound view fields, so it must come after initView.
		initListInfo();

		// The page shows the disabled state until getIsFriends decides otherwise on resume.
		setIsFriendState(false);
		
		mAddFriends.setOnClickListener(new AddFamilyUserClickListener(this));
	}
	
	/**
	 * Checks three cases in order: an empty target name or an empty signed-in name leaves the page
	 * locked, and a target equal to the signed-in name counts as a friend. Every other case is
	 * decided by the server.
	 */
	private void getIsFriends() {
		if (TextUtils.isEmpty(mUserName)) {
			setIsFriendState(false);
		} else {
			AccountInfo user = BloodApp.getInstance().getCCUser();
			if (TextUtils.isEmpty(user.Username)) {
				setIsFriendState(false);
			} else {
				// On one's own page, the names match, so no network check is made and all items
				// are fetched at once.
				if(mUserName.equals(user.Username)) {
					setIsFriendState(true);
					getUserData();
				} else {
					// The signed-in name goes in the username parameter and the target name in the
					// mobile parameter.
					String url = "http://www.health-api.example/api/do_user_friends.php?Action=isFrirend";
					url = url + "&username=" + user.Username;
					url = url + "&mobile=";
					url = url + mUserName;
	
					// The listener holds this fragment, so the reply can update the friend state
					// and, if it is positive, trigger the data fetch.
					UrlQueryOperation request = new UrlQueryOperation(url, new FriendAddResultListener(this));
					getScheduler().sendOperation(request);
				}
			}
		}
	}

	/**
	 * Does nothing unless isFriends is true. Otherwise it sends 18 independent requests, one per
	 * type, and responses may arrive in any order.
	 */
	final void getUserData() {
		if(isFriends) {
			for (int i = 0; i < mTypeList.length; i++) {
				getUserDataItem(mTypeList[i]);
			}
		}
	}

	private void getUserDataItem(String item) {
		String url = "http://www.health-api.example/api/do_userpage.php?Action=getDataItem";
		url = url + "&username=" + mUserName;
		url = url + "&type=";
		url = url + item;

		// The listener is given the type string, so each response can be matched to its own item.
		SimpleRequest request = new SimpleRequest(url, new DataItemResultListener(this,item));
		getScheduler().sendOperation(request);
	}

	/**
	 * Each list is cleared first, so calling this again does not add duplicate entries.
	 */
	private void initListInfo() {

		mCheckboxList.clear();
		mCheckboxList.add(cboxBloodPress);
		mCheckboxList.add(cboxBmi);
		mCheckboxList.add(cboxTemperature);
		mCheckboxList.add(cboxHeartrate);
		mCheckboxList.add(cboxEmo);
		mCheckboxList.add(cboxVisionValue);
		mCheckboxList.add(cboxVisionSemang);
		mCheckboxList.add(cboxVisionSeruo);
		mCheckboxList.add(cboxListen);
		mCheckboxList.add(cboxBreathrate);
		mCheckboxList.add(cboxLungsbreath);
		mCheckboxList.add(cboxOxygen);
		mCheckboxList.add(cboxXinliKangya);
		mCheckboxList.add(cboxXinliYiyu);
		mCheckboxList.add(cboxXinliZibi);
		mCheckboxList.add(cboxHeight);
		mCheckboxList.add(cboxWeight);
		mCheckboxList.add(cboxKKK);

		mLayoutList.clear();
		mLayoutList.add(lyBloodPress);
		mLayoutList.add(lyBmi);
		mLayoutList.add(lyTemperature);
		mLayoutList.add(lyHeartrate);
		mLayoutList.add(lyEmo);
		mLayoutList.add(lyVisionValue);
		mLayoutList.add(lyVisionSemang);
		mLayoutList.add(lyVisionSeruo);
		mLayoutList.add(lyListen);
		mLayoutList.add(lyBreathrate);
		mLayoutList.add(lyLungsbreath);
		mLayoutList.add(lyOxygen);
		mLayoutList.add(lyXinliKangya);
		mLayoutList.add(lyXinliYiyu);
		mLayoutList.add(lyXinliZibi);
		mLayoutList.add(lyHeight);
		mLayoutList.add(lyWeight);
		mLayoutList.add(lyKKK);

		mValueList.clear();
		mValueList.add(vBloodPress);
		mValueList.add(vBmi);
		mValueList.add(vTemperature);
		mValueList.add(vHeartrate);
		mValueList.add(vEmo);
		mValueList.add(vVisionValue);
		mValueList.add(vVisionSemang);
		mValueList.add(vVisionSeruo);
		mValueList.add(vListen);
		mValueList.add(vBreathrate);
		mValueList.add(vLungsbreath);
		mValueList.add(vOxygen);
		mValueList.add(vXinliKangya);
		mValueList.add(vXinliYiyu);
		mValueList.add(vXinliZibi);
		mValueList.add(vHeight);
		mValueList.add(vWeight);
		mValueList.add(vKKK);
	}

	/**
	 * Also records the flag, so the visible state and getUserData's gate always agree.
	 */
	final void setIsFriendState(boolean is) {
		if (is) {
			mInputEnable.setVisibility(View.VISIBLE);
			mInputDisable.setVisibility(View.GONE);
		} else {
			mInputEnable.setVisibility(View.GONE);
			mInputDisable.setVisibility(View.VISIBLE);
		}
		isFriends = is;
	}

	/**
	 * Adds the target to the signed-in user's family under a default label string. The request
	 * blocks the activity with a progress message, and its result goes to AddFamilyUserCallback.
	 * Exceptions thrown while building or sending the request are caught and printed rather than
	 * passed on.
	 */
	public void AddFamilyUser() {
		try {
			AddFamilyUserCallback callback = new AddFamilyUserCallback(this, getActivity());

			AccountInfo ccUser = BloodApp.getInstance().getCCUser();
			AddFamilyOperation op = new AddFamilyOperation(ccUser.Username, mUserName, getString(R.string.cc_userpage_family_default), callback);

			getScheduler().sendBlockOperation(getActivity(), op, getString(R.string.cc_userpage_adding_family));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only stores the name and starts no loading; the friendship check and data fetch run on the
	 * next onResume.
	 */
	public void initData(String userName) {
		mUserName = userName;
	}
}
