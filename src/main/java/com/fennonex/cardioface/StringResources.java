/*
 * Android string resource ids, used as keys for calls such as getText and getString rather than as
 * text. Fields with an initializer are compile-time constants that the compiler copies into every
 * class that reads them. The blank finals are assigned once in the static block; they are not
 * compile-time constants, cannot serve as case labels, and are read from this class after it is
 * initialized.
 */
package com.fennonex.cardioface;

// String resource ids; the fields without an initializer are assigned in the static block.
public final class StringResources {

	/**
	 * It sorts ahead of the lowercase names because the fields run in character-code order, where
	 * uppercase letters come first.
	 */
	public static final int Calibration = 0x7f070461;

	public static final int abc_action_bar_home_description = 0x7f070000;

	public static final int abc_action_bar_home_description_format = 0x7f070001;

	public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;

	public static final int abc_action_bar_up_description = 0x7f070003;

	public static final int abc_action_menu_overflow_description = 0x7f070004;

	public static final int abc_action_mode_done = 0x7f070005;

	public static final int abc_activity_chooser_view_see_all = 0x7f070006;

	public static final int abc_activitychooserview_choose_application = 0x7f070007;

	public static final int abc_capital_off = 0x7f070008;

	public static final int abc_capital_on = 0x7f070009;

	public static final int abc_search_hint = 0x7f07000a;

	public static final int abc_searchview_description_clear = 0x7f07000b;

	public static final int abc_searchview_description_query = 0x7f07000c;

	public static final int abc_searchview_description_search = 0x7f07000d;

	public static final int abc_searchview_description_submit = 0x7f07000e;

	public static final int abc_searchview_description_voice = 0x7f07000f;

	public static final int abc_shareactionprovider_share_with = 0x7f070010;

	public static final int abc_shareactionprovider_share_with_application = 0x7f070011;

	public static final int abc_toolbar_collapse_description = 0x7f070012;

	/**
	 * Message shown when the camera cannot be started, used by both touch listeners and the
	 * heart-rate start button.
	 */
	public static final int alow_open_camera;

	public static final int app_name = 0x7f070020;

	public static final int blood_press_user_guide = 0x7f07006e;

	public static final int breath_rate_unit = 0x7f070080;

	public static final int density_title = 0x7f07045a;

	/**
	 * Toast text for a device without the camera flash feature, used when the body-wave measuring
	 * panel is opened.
	 */
	public static final int device_no_camera;

	public static final int face_commit = 0x7f0702b7;

	public static final int face_key_1 = 0x7f0702b8;

	public static final int face_key_2 = 0x7f0702b9;

	public static final int face_key_3 = 0x7f0702ba;

	public static final int face_key_4 = 0x7f0702bb;

	public static final int face_question = 0x7f0702bc;

	public static final int face_select_choice_and_commit = 0x7f0702bd;

	public static final int getting_data;

	public static final int had_get_stable_data_go_to_result;

	public static final int had_got_blood_press_release_screen;

	public static final int heart_rate = 0x7f0702e2;

	public static final int heart_rate_user_guide = 0x7f0702e3;

	public static final int help = 0x7f0702e5;

	public static final int high_blood_press = 0x7f0702e6;

	public static final int kanya_failed;

	/**
	 * Short toast shown when the heart-rate start button is tapped before any option is picked.
	 */
	public static final int kanya_select_option;

	public static final int long_result_blood_five = 0x7f07031e;

	public static final int long_result_blood_four = 0x7f07031f;

	public static final int long_result_blood_one = 0x7f070320;

	public static final int long_result_blood_seven = 0x7f070321;

	public static final int long_result_blood_six = 0x7f070322;

	public static final int long_result_blood_three = 0x7f070323;

	public static final int long_result_blood_two = 0x7f070324;

	public static final int low_blood_press = 0x7f070325;

	public static final int make_sure_cover_camera;

	public static final int message_face;

	public static final int message_finger;

	/**
	 * Guide text the touch listeners set when the finger lifts before a result exists.
	 */
	public static final int no_get_stable_data;

	public static final int oxygen = 0x7f07036d;

	public static final int phone_measuer_guide_1;

	public static final int phone_measuer_guide_1_other;

	public static final int ppg_k = 0x7f0703a8;

	public static final int press_screen_to_start_measure;

	public static final int short_result_blood_five = 0x7f0703f4;

	public static final int short_result_blood_four = 0x7f0703f5;

	public static final int short_result_blood_one = 0x7f0703f6;

	public static final int short_result_blood_seven = 0x7f0703f7;

	public static final int short_result_blood_six = 0x7f0703f8;

	public static final int short_result_blood_three = 0x7f0703f9;

	public static final int short_result_blood_two = 0x7f0703fa;

	public static final int start_measure = 0x7f0703fe;

	public static final int status_bar_notification_info_overflow = 0x7f070013;

	public static final int stop_measure = 0x7f070401;

	public static final int touch_screen_start;

	static {
		// Each blank final above must be assigned here exactly once or the class will not compile,
		// so a new one needs its own line here.
		alow_open_camera = 0x7f07001f;
		device_no_camera = 0x7f0702a1;
		getting_data = 0x7f0702dd;
		had_get_stable_data_go_to_result = 0x7f0702df;
		had_got_blood_press_release_screen = 0x7f0702e0;
		kanya_failed = 0x7f070309;
		kanya_select_option = 0x7f07030a;
		make_sure_cover_camera = 0x7f070326;
		message_face = 0x7f070328;
		message_finger = 0x7f070329;
		no_get_stable_data = 0x7f070367;
		phone_measuer_guide_1 = 0x7f07039b;
		phone_measuer_guide_1_other = 0x7f07039c;
		press_screen_to_start_measure = 0x7f0703a9;
		touch_screen_start = 0x7f07041c;
	}
}
