/*
 * Holds the string keys under which arguments are stored and read, grouped by feature, plus
 * ARG_USER_DEF for keys built from a number. Values mix short codes such as "z0" or "hp7" with
 * spelled-out names, and every fixed value here is distinct, so no two constants address the same
 * slot. A reader must use the same constant as the writer, because a constant's name and its value
 * often differ and matching is on the exact string.
 */
package comm.cchong.BloodApp;

public final class ArgKeys {

	/**
	 * Builds a key by putting "u" before the number, so 3 gives "u3", 12 gives "u12" and -1 gives
	 * "u-1". No fixed key in this class is "u" followed by a digit or a minus sign, so generated
	 * keys cannot clash with them.
	 */
	public static String ARG_USER_DEF(int num) {
		return "u" + num;
	}

	// Common Arguments
	public static final String ARG_ID = "z0";
	public static final String ARG_NAME = "z1";
	public static final String ARG_SEX = "z3";
	/**
	 * ARG_GENDER and ARG_AGE are separate from ARG_SEX ("z3"), so an argument stored under one of
	 * these keys is not seen under the other.
	 */
	public static final String ARG_GENDER = "gender";
	public static final String ARG_AGE = "age";
	/**
	 * ARG_TYPE ("z4") and ARG_DATA_TYPE ("type", further down) are different keys, so a value put
	 * under one is not found under the other.
	 */
	public static final String ARG_TYPE = "z4";
	public static final String ARG_ACCOUNT_TYPE = "c0";
	public static final String ARG_BADGES = "c2";
	public static final String ARG_IMAGE_PRE = "hx4";
	public static final String ARG_IMAGE_LOCAL = "j4";
	public static final String ARG_IMAGE_URL = "g8";
	public static final String ARG_IMAGE_REMOTE = "j5";
	public static final String ARG_FAVOR_NUM = "d4";
	public static final String ARG_DATE = "h12";
	public static final String ARG_DATA = "z13";
	public static final String ARG_ACTION = "c4";
	public static final String ARG_REVIEW_ID = "hx2";
	public static final String ARG_IS_MINE = "is_mine";
	public static final String ARG_ITEM_CLICK_LISTENER_CLASS = "item_click_listener_class";
	public static final String ARG_VIEW_HOLDER_CLASS = "view_holder_class";

	// Arguments for Input Dialog
	public static final String ARG_TITLE = "d5";
	public static final String ARG_BIRTHDAY = "z2";
	public static final String ARG_DATA_TYPE_NAME = "type_name";

	// Arguments for WebViewActivity
	public static final String ARG_WEB_URL = "z5";
	public static final String ARG_WEB_TITLE = "z6";

	// Argument for Classification
	public static final String ARG_DATA_TYPE = "type";
	public static final String ARG_DATA_ADD_EDIT = "data_add_edit";
	public static final String ARG_DATA_ADD_MEASURE = "data_add_measure";
	public static final String ARG_DATA_LEFT_TYPE_NAME = "unit_left";
	public static final String ARG_DATA_RIGHT_TYPE_NAME = "unit_right";
	public static final String ARG_FIRST_ENTER = "first_enter";

	// Arguments for Search
	public static final String ARG_SEARCH_KEY = "z7";
	public static final String ARG_SEARCH_MODE = "z8";
	public static final String ARG_SEARCH_ONLY = "z9";
	public static final String ARG_SORT = "z12";

	// Arguments for News
	public static final String ARG_NEWS_TYPE = "d0";
	public static final String ARG_NEWS_IS_HOT = "d1";
	public static final String ARG_NEWS_DIGEST = "d2";
	public static final String ARG_IS_FAVOR = "d3";
	public static final String ARG_IS_SUB = "d7";
	public static final String ARG_VOLUNTEER = "d8";
	public static final String ARG_SHARE_NUM = "d6";

	// Arguments for Problems
	public static final String ARG_PROBLEM_ID = "f1";
	public static final String ARG_PROBLEM_STATUS = "h0";
	public static final String ARG_TAB_INDEX = "f0";

	// Arguments for replies
	public static final String ARG_REPLY_ID = "reply_id";

	// Arguments for login
	public static final String ARG_USERNAME = "k2";
	public static final String ARG_FROM = "k1";
	public static final String ARG_AUTH_ONLY = "c1";
	public static final String ARG_PASSWORD = "k3";
	public static final String ARG_AUTOLOGIN = "k4";
	public static final String ARG_IS_FORGET = "j8";

	// Arguments for satisfaction
	public static final String ARG_SATISFACTION = "k0";

	/**
	 * The coin keys are not in numeric order: ARG_COIN_INVITE_WX is "arg_4" and
	 * ARG_COIN_INVITE_SMS is "arg_3", so the suffix does not follow declaration order.
	 */
	public static final String ARG_COIN_TASK_INFO = "arg_2";
	public static final String ARG_COIN_INVITE_WX = "arg_4";
	public static final String ARG_COIN_INVITE_SMS = "arg_3";

	public static final String ARG_TAB_TYPE = "att";

	public final static String ARG_TIP_RECORD = "hp8";
	public final static String ARG_TIP_PROGRAM = "hp7";
	/**
	 * "hp7_2" extends ARG_TIP_PROGRAM's "hp7" but is a separate key, and exact matching keeps the
	 * two apart.
	 */
	public static final String ARG_TIP_PROGRAM_TITLE = "hp7_2";
	public final static String ARG_TIP_PROGRAM_ID = "hp5";
	public final static String ARG_TIP_ID = "hp6";
	public static final String ARG_TIP_IMAGE_PATH = "hp1";
	public static final String ARG_TIP_IMAGE_SCALE = "hp2";
	public static final String ARG_TIP_ASPECT_X = "hp3";
	public static final String ARG_TIP_ASPECT_Y = "hp4";
	public static final String ARG_TIP_AVATAR_URL = "hp9";
	/**
	 * ARG_THEME ("hp11") and ARG_GRAVITY ("hp10") are declared in reverse order of their codes, as
	 * are ARG_FRAGMENT_CLASS ("hp13") and ARG_CONTENT ("hp12").
	 */
	public static final String ARG_THEME = "hp11";
	public static final String ARG_GRAVITY = "hp10";
	public static final String ARG_FRAGMENT_CLASS = "hp13";
	public static final String ARG_CONTENT = "hp12";
	
	
	/**
	 * Each position is split across a latitude key and a longitude key, four keys in all, so a
	 * reader must fetch both halves of a point.
	 */
	public static final String ARG_MY_LAT = "m4";
	public static final String ARG_MY_LNG = "m5";
	public static final String ARG_DEST_LAT = "m2";
	public static final String ARG_DEST_LNG = "m3";
	public static final String ARG_DEST_NAME = "m1";
	public static final String ARG_PATIENT_INFO = "m8";
	public static final String ARG_ADDRESS = "m6";

	public static final String ARG_WEAR_REPORT_RRECORD_NUM = "wear_report_record_num";
	public static final String ARG_WEAR_REPORT_INDEX_NUM = "wear_report_index_num";
	public static final String ARG_WEAR_TYPE_RECORD_NUM = "wear_type_record_num";
	public static final String ARG_WEAR_TYPE_INDEX_NUM = "wear_type_index_num";
	public static final String ARG_WEAR_TYPE_NAME = "wear_type_name";
	public static final String ARG_WEAR_TYPE_ID = "wear_type_id";

	public static final String ARG_CLINIC_ID = "f2";// 医馆id

	public static final String ARG_TAB_NAME = "fa";

	
	/**
	 * These constant names are mixed-case as they stand, and references must spell ARG_forum_ID
	 * and ARG_forum_Name exactly.
	 */
	public static final String ARG_forum_ID= "forum_id";
	public static final String ARG_forum_Name= "forum_name";
	
	public static final String ARG_REPLY_UNREAD_COUNT = "reply_unread_count";

	public static final String ARG_VIP_INTRO = "vip1";
	public static final String ARG_VIP_USE_PHONE = "vip_use_phone";

	// add vip arg
	public static final String ARG_BIND_PHONE_SHOW_SKIP = "hw28";
	public static final String ARG_CREATE_ORDER_INFO = "create_order_info";

	/** 注册信息参数 */
	public static final String ARG_REG_TITLE = "c000";
	public static final String ARG_REG_HIDE_SUBTITLE = "c001";

	public static final String ARG_ADD_REG_DETAIL = "add_reg_detail";
	public static final String ARG_ADD_REG_ID = "add_reg_id";

	public static final String ARG_STEP_COUNTER_STATUS  = "hw27";

	public static final String ARG_MAIN_ID_1 = "main_id1";
	public static final String ARG_MAIN_ID_2 = "main_id2";

	public static final String ARG_GOTO_USERCENTER = "goto_usercenter";

	public static final String ARG_TOPIC_ID = "topic_id";
	public static final String ARG_TOPIC_TITLE = "hx3";

	public static final String ARG_BLOCK_IMAGE = "block_image";

	public static final String ARG_START_DATE = "start_date";
	public static final String ARG_END_DATE = "end_date";
	public static final String ARG_TOPIC_DETAIL = "topic_detail";
	public static final String ARG_TOPIC_CONTENT = "topic_content";
	public static final String ARG_TOPIC_IMAGE = "topic_image";
	public static final String ARG_TOPIC_USERS = "topic_users";

	/**
	 * This is the only key value here with upper-case letters, and since matching is
	 * case-sensitive it must be used exactly as written.
	 */
	public static final String ARG_ASSESS_STAR = "emergency_call_Assess_star";

	public static final String ARG_SHARE_TEXT = "n0";
}
