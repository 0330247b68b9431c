package comm.cchong.BloodAssistant.net.request;

import comm.cchong.BloodAssistant.vip.VipInfo;

/**
 * 携带用户信息对象，包含用户登录名，剩余问题数等。
 * 
 * */
final public class UserInfo {

	// 剩余问题数量
	public int problemLeft;
	// 是否可以提问
	public boolean problemAvailable;
	// 默认的提问文本
	public String welcomeText;
	// 当前的问题ID
	public String userCurrentProblem;
	// 多少秒后可以再次提问
	public int nextAskTime;
	// 多少秒后可以再次跟医生收费的人
	public int nextClinicAskTime;
	// 最新版本号
	public String newVersion;
	// 最新更新的内容
	public String newUpdates;
	// 用户名
	public String username;
	// 昵称
	public String nick;
	// 快速提问的一些信息
	public QuickPass quickPass;
	// 登录后的cookie
	public String cookie;

	// 用户昵称
	public String displayName;
	// 头像地址
	public String image;
	// 是否显示智能设备
	public boolean showWearableEquip;

	/**
	 * LoginRequest's parser sets neither dailyQuota nor cookie.
	 */
	public int dailyQuota;

	//是否有绑定手机
	public boolean mHasBindPhone;

	/**
	 * Taken from the response only on manual login.
	 */
	public boolean mHasFree;

	/**
	 * Starts as an empty VipInfo and is replaced only when the login response has vip_info.
	 */
	public VipInfo mVipInfo = new VipInfo();
}
