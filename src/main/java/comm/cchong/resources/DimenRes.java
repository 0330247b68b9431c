/*
 * Holds dimension resource identifiers as public static final int fields, one per name, with no
 * methods or instance state. Each field is a primitive set from a literal, so it is a compile-time
 * constant that javac copies into every class reading it; a changed value reaches callers only
 * once they are recompiled. All values lie between 2131361792 and 2131362052. Within a related
 * group they rise in the alphabetical order of the names, not in any order of size the names
 * suggest.
 */
package comm.cchong.resources;

/**
 * 所有的dimen的集合类
 *
 */
public final class DimenRes {
	/**
	 * Fields are not declared in numeric order. actionbar_height is 2131361853, the next field is
	 * 2131361857, and padding_common drops back to 2131361819. Finding a value's neighbours means
	 * scanning the whole class.
	 */
	public static final int actionbar_height = 2131361853;
	public static final int standard_gap = 2131361857;
	/**
	 * padding_common to padding_tiny, scattered through the class, hold the unbroken run
	 * 2131361819 to 2131361830. Their order is alphabetical by suffix: common, huge, large,
	 * medium, middle, min, moderate, normal, petite, small, smaller, tiny. So padding_huge
	 * (2131361820) is numerically below padding_small (2131361828), and comparing these ints says
	 * nothing about which is larger.
	 */
	public static final int padding_common = 2131361819;
	public static final int padding_middle = 2131361823;
	public static final int padding_small = 2131361828;
	public static final int launch_guide_top_padding = 2131361854;
	/**
	 * text_medium_size, at 2131361833, is far from the other text_ fields, which run from
	 * 2131362033 to 2131362043, so it is not part of that sequence.
	 */
	public static final int text_medium_size = 2131361833;
	public static final int cardio_grid_width = 2131361930;
	public static final int calorie_height = 2131361927;
	public static final int calorie_width = 2131361929;
	public static final int loseweight_splash_top_margin = 2131361808;
	public static final int media_center_news_tab_height = 2131361809;
	public static final int group_title_height = 2131361798;
	/**
	 * The eight doctor_portrait fields run from 2131361951 to 2131361958. Each height is one below
	 * its width because "height" sorts before "width".
	 */
	public static final int doctor_portrait_huge_width = 2131361952;
	public static final int doctor_portrait_huge_height = 2131361951;
	public static final int doctor_portrait_large_width = 2131361954;
	public static final int doctor_portrait_large_height = 2131361953;
	public static final int doctor_portrait_normal_width = 2131361956;
	public static final int doctor_portrait_normal_height = 2131361955;
	public static final int doctor_portrait_small_width = 2131361958;
	public static final int doctor_portrait_small_height = 2131361957;
	public static final int navigation_arrow_height = 2131361812;
	public static final int notification_large_icon_height = 2131362018;
	public static final int notification_large_icon_width = 2131362019;
	public static final int notification_subtext_size = 2131362020;
	public static final int padding_min=2131361824;
	public static final int padding_normal=2131361826;
	public static final int health_alert_big_bubble_top_margin=2131361800;
	public static final int health_alert_button_top_margin=2131361801;
	public static final int health_alert_weekday_top_margin=2131361802;
	public static final int eye_row_dis=2131361985;
	/**
	 * eye_3_0 to eye_5_2 take the 23 consecutive values 2131361962 to 2131361984. eye_3_9 is
	 * followed directly by eye_4_0, so eye_a_b equals 2131361962 + (a - 3) * 10 + b. For example,
	 * eye_4_5 = 2131361962 + 10 + 5 = 2131361977, which matches the field. eye_row_dis continues
	 * the run at 2131361985.
	 */
	public static final int eye_3_0=2131361962;
	public static final int eye_3_1=2131361963;
	public static final int eye_3_2=2131361964;
	public static final int eye_3_3=2131361965;
	public static final int eye_3_4=2131361966;
	public static final int eye_3_5=2131361967;
	public static final int eye_3_6=2131361968;
	public static final int eye_3_7=2131361969;
	public static final int eye_3_8=2131361970;
	public static final int eye_3_9=2131361971;
	public static final int eye_4_0=2131361972;
	public static final int eye_4_1=2131361973;
	public static final int eye_4_2=2131361974;
	public static final int eye_4_3=2131361975;
	public static final int eye_4_4=2131361976;
	public static final int eye_4_5=2131361977;
	public static final int eye_4_6=2131361978;
	public static final int eye_4_7=2131361979;
	public static final int eye_4_8=2131361980;
	public static final int eye_4_9=2131361981;
	public static final int eye_5_0=2131361982;
	public static final int eye_5_1=2131361983;
	public static final int eye_5_2=2131361984;
	/**
	 * The four age_bar/age_text fields hold 2131361793 to 2131361796 in a row.
	 * age_button_btm_margin, further down, is 2131361847 and lies outside that run.
	 */
	public static final int age_bar_left_margin=2131361793;
	public static final int age_bar_text_left_margin=2131361794;
	public static final int age_bar_text_top_margin=2131361795;
	public static final int age_text_height=2131361796;
	public static final int course_detail_large_image_height=2131361797;
	public static final int health_plan_main_circle_size=2131361803;
	public static final int health_plan_step_circle_size=2131361804;
	public static final int padding_large=2131361821;
	public static final int padding_tiny=2131361830;
	public static final int guide_code_bar_height=2131361799;
	public static final int login_button_height=2131361805;
	public static final int login_button_margin_3party=2131361806;
	public static final int login_panel_3party_height=2131361807;
	public static final int navigation_arrow_width=2131361813;
	public static final int navigation_arrow_width_big=2131361814;
	public static final int navigation_button_height=2131361815;
	public static final int navigation_button_width=2131361816;
	/**
	 * navigate_text_title (2131361811) leads a run followed by the navigation_ fields (2131361812
	 * to 2131361816) and then the navigator_ fields. navigation_button_height (2131361815) and
	 * navigator_button_height (2131361818) are separate constants with different values.
	 */
	public static final int navigate_text_title=2131361811;
	public static final int navigator_button_height=2131361818;
	public static final int navigator_bar_height=2131361817;
	public static final int padding_huge=2131361820;
	public static final int padding_medium=2131361822;
	public static final int padding_moderate=2131361825;
	public static final int padding_petite=2131361827;
	public static final int padding_smaller=2131361829;
	public static final int calorie_padding=2131361928;
	public static final int rating_bar_height = 2131361831;
	public static final int tab_jiange = 2131361832;
	public static final int width_title=2131361834;
	/**
	 * width_dp1 holds the largest value in the class. width_dp05 is one lower because "05" sorts
	 * before "1".
	 */
	public static final int width_dp1 = 2131362052;
	public static final int width_dp05 = 2131362051;

	/**
	 * These two are distinct from abc_disabled_alpha_material_dark and
	 * abc_disabled_alpha_material_light (2131361879 and 2131361880) despite the similar names.
	 * Each pair has its own identifiers.
	 */
	public static final int disabled_alpha_material_dark = 2131361939;
	public static final int disabled_alpha_material_light = 2131361940;

	/**
	 * The three highlight_alpha fields are consecutive: colored 2131361991, dark 2131361992, light
	 * 2131361993.
	 */
	public static final int highlight_alpha_material_colored=2131361991;
	
	public static final int highlight_alpha_material_dark=2131361992;
	
	public static final int highlight_alpha_material_light=2131361993;
	
	public static final int bkg_corner_radius=2131361924;
	public static final int wear_analysis_margin = 2131362046;
	public static final int wear_analysis_image_margin = 2131362045;
	public static final int vip_intro_usage_item_height=2131362044;
	/**
	 * The disease_poss fields run from 2131361941 to 2131361946 in name order. diameter_small
	 * comes first and width_small last, with the four _large fields between them.
	 */
	public static final int disease_poss_diameter_small=2131361941;
	public static final int disease_poss_inner_diameter_large=2131361942;
	public static final int disease_poss_inner_width_large=2131361943;
	public static final int disease_poss_outer_diameter_large=2131361944;
	public static final int disease_poss_outer_width_large=2131361945;
	public static final int disease_poss_width_small=2131361946;
	/**
	 * The bbs_ fields are declared in several separate places but together fill 2131361916 to
	 * 2131361923. The run goes big_edit, bigger_edit, common_image_button, footer and
	 * small_portrait, each height just before its width.
	 */
	public static final int bbs_footer_width=2131361921;
	public static final int bbs_small_portrait_height=2131361922;
	public static final int bbs_small_portrait_width=2131361923;
	/**
	 * The pedometer_card fields take 2131362021 to 2131362023. pedometer_competition_card,
	 * declared further down, continues the run at 2131362024.
	 */
	public static final int pedometer_card_header_height=2131362021;
	public static final int pedometer_card_height=2131362022;
	public static final int pedometer_card_margin=2131362023;
	/**
	 * The 19 margin fields fill 2131361994 to 2131362012 in string order of their suffixes, not
	 * numeric order. margin1 is 2131361995, margin10 is 2131361996, and margin2 is only
	 * 2131362000. Likewise margin440 (2131362007) sits between margin44 and margin48.
	 */
	public static final int margin0 = 2131361994;
	public static final int margin1 = 2131361995;
	public static final int margin2 = 2131362000;
	public static final int margin3 = 2131362003;
	public static final int margin5 = 2131362009;
	public static final int margin6 = 2131362010;
	public static final int margin8 = 2131362012;
	public static final int margin10 = 2131361996;
	public static final int margin12 = 2131361997;
	public static final int margin14 = 2131361998;
	public static final int margin15 = 2131361999;
	public static final int margin20 = 2131362001;
	public static final int margin25 = 2131362002;
	public static final int margin30 = 2131362004;
	public static final int margin40 = 2131362005;
	public static final int margin44 = 2131362006;
	public static final int margin440 = 2131362007;
	public static final int margin48 = 2131362008;
	public static final int margin60 = 2131362011;

	/**
	 * header_height (2131361990) falls between grouped_list_title_height (2131361989) and
	 * highlight_alpha_material_colored (2131361991). Here the name ordering spans unrelated
	 * groups.
	 */
	public static final int header_height = 2131361990;
	public static final int more_login_height = 2131362017;
	public static final int text_bbs_content_big=2131362034;
	public static final int  text_vip_price=2131362043;
	public static final int actionbar_button_height=2131361909;

	public static final int age_button_btm_margin=2131361847;
	public static final int bbs_common_image_button_height=2131361918;
	public static final int bbs_common_image_button_width=2131361919;

	public static final int text_bbs_content = 2131362033;
	public static final int text_huge = 2131362035;
	
	public static final int tabbar_color_bar_height=2131362029;
	public static final int text_largest=2131362039;
	public static final int text_larger=2131362038;
	public static final int text_large=2131362037;
	/**
	 * The size words sort alphabetically. text_normal (2131362040) is therefore above text_largest
	 * (2131362039) and below text_small (2131362041).
	 */
	public static final int text_normal=2131362040;
	
	//用药
	public static final int drug_detail_price_separator_height = 2131361960;
	/**
	 * The drug_detail_price fields are consecutive: corner_radius 2131361959, separator_height
	 * 2131361960, stroke 2131361961.
	 */
	public static final int drug_detail_price_corner_radius = 2131361959;
	public static final int drug_detail_price_stroke = 2131361961;

	/**
	 * The bkg_ fields run from bkg_corner_radius (2131361924, declared earlier) to
	 * bkg_stroke_strong (2131361926).
	 */
	public static final int bkg_stroke=2131361925;
	public static final int bkg_stroke_strong=2131361926;

	public static final int actionbar_portrait_corner=2131361911;
	public static final int actionbar_padding=2131361910;

	/**
	 * The tabhost_title fields (2131362030 to 2131362032) directly follow the tabbar_ fields
	 * (2131362027 to 2131362029).
	 */
	public static final int tabhost_title_padding=2131362032;
	public static final int tabhost_title_margin_right=2131362031;
	public static final int tabhost_title_margin_left=2131362030;
	
	public static final int text_tiny=2131362042;
	public static final int text_small=2131362041;
	public static final int grouped_list_title_height=2131361989;
	/**
	 * The grouped_list fields are consecutive: cell_height 2131361986, left padding 2131361987,
	 * right padding 2131361988, title_height 2131361989.
	 */
	public static final int grouped_list_cell_height=2131361986;
	public static final int grouped_list_cell_left_padding=2131361987;
	public static final int grouped_list_cell_right_padding=2131361988;

	public static final int circle_cover_stroke = 2131361931;
	
	public static final int badge_corner_radius = 2131361915;

	/**
	 * The abc_ fields do not form one run. Their values fall in 2131361835 to 2131361846,
	 * 2131361850 to 2131361852, 2131361855, and 2131361859 to 2131361908, plus 2131361792 for
	 * abc_alert_dialog_button_bar_height.
	 */
	public static final int abc_action_bar_default_height_material = 2131361835;

	public static final int abc_dropdownitem_icon_width = 2131361881;
	public static final int abc_dropdownitem_text_padding_left = 2131361882;
	public static final int abc_dropdownitem_text_padding_right = 2131361883;
	
	public static final int abc_action_bar_default_padding_end_material = 2131361851;
	public static final int abc_action_bar_default_padding_start_material = 2131361852;
	
	
	/**
	 * top_margin is declared first but has the highest value of the four. bottom, left and right
	 * take 2131362047 to 2131362049.
	 */
	public static final int weibosdk_dialog_top_margin = 2131362050;
	public static final int weibosdk_dialog_bottom_margin = 2131362047;
	public static final int weibosdk_dialog_left_margin = 2131362048;
	public static final int weibosdk_dialog_right_margin = 2131362049;

	/**
	 * compound_drawable_padding is declared last yet holds the lowest value in this group,
	 * 2131361932. The other six follow it up to 2131361938.
	 */
	public static final int com_sina_weibo_sdk_loginview_padding = 2131361933;
	public static final int com_sina_weibo_sdk_loginview_padding_bottom = 2131361934;
	public static final int com_sina_weibo_sdk_loginview_padding_left = 2131361935;
	public static final int com_sina_weibo_sdk_loginview_padding_right = 2131361936;
	public static final int com_sina_weibo_sdk_loginview_padding_top = 2131361937;
	public static final int com_sina_weibo_sdk_loginview_text_size = 2131361938;
	public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131361932;
	
	// modifypsw
	public static final int modifypsw_edittext_padding_left = 2131362014;
	/**
	 * modifypsw_edittext_padding_bottom, declared after these, holds 2131362013, just below
	 * padding_left.
	 */
	public static final int modifypsw_edittext_padding_right = 2131362015;
	public static final int modifypsw_edittext_padding_top = 2131362016;
	public static final int modifypsw_edittext_padding_bottom = 2131362013;
	
	public static final int tabbar_button_padding_bottom = 2131362027;
	public static final int tabbar_button_padding_top = 2131362028;
	
	/**
	 * "public final static" and "public static final" mean the same in Java. These fields are
	 * compile-time constants like the rest.
	 */
	public final static int searchresult_content_horizontal_padding = 2131362025;
	public final static int searchresult_content_vertical_padding = 2131362026;
	
	public final static int abc_seekbar_track_progress_height_material = 2131361892;
	
	public final static int pedometer_competition_card = 2131362024;

	public final static int abc_action_bar_subtitle_top_margin_material = 2131361865;

	// 输入框尺寸
	public final static int bbs_big_edit_height = 2131361916;
	public final static int bbs_bigger_edit_height = 2131361917;

	/**
	 * This is the lowest value in the class and begins the run up to age_text_height (2131361796).
	 */
	public final static int abc_alert_dialog_button_bar_height = 2131361792;

	public final static int abc_action_bar_stacked_max_height = 2131361862;

	public static final int abc_action_bar_content_inset_material = 2131361850;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131361859;
	public static final int abc_action_bar_overflow_padding_end_material = 2131361860;
	public static final int abc_action_bar_overflow_padding_start_material = 2131361861;
	public static final int abc_action_bar_progress_bar_size = 2131361836;
	public static final int abc_action_bar_stacked_tab_max_width = 2131361863;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361864;
	public static final int abc_action_button_min_height_material = 2131361866;
	public static final int abc_action_button_min_width_material = 2131361867;
	public static final int abc_action_button_min_width_overflow_material = 2131361868;
	public static final int abc_button_inset_horizontal_material = 2131361869;
	public static final int abc_button_inset_vertical_material = 2131361870;
	public static final int abc_button_padding_horizontal_material = 2131361871;
	public static final int abc_button_padding_vertical_material = 2131361872;
	public static final int abc_config_prefDialogWidth = 2131361839;
	public static final int abc_control_corner_material = 2131361873;
	public static final int abc_control_inset_material = 2131361874;
	public static final int abc_control_padding_material = 2131361875;
	public static final int abc_dialog_fixed_height_major = 2131361840;
	public static final int abc_dialog_fixed_height_minor = 2131361841;
	public static final int abc_dialog_fixed_width_major = 2131361842;
	public static final int abc_dialog_fixed_width_minor = 2131361843;
	public static final int abc_dialog_list_padding_vertical_material = 2131361876;
	public static final int abc_dialog_min_width_major = 2131361844;
	public static final int abc_dialog_min_width_minor = 2131361845;
	public static final int abc_dialog_padding_material = 2131361877;
	public static final int abc_dialog_padding_top_material = 2131361878;
	public static final int abc_disabled_alpha_material_dark = 2131361879;
	public static final int abc_disabled_alpha_material_light = 2131361880;
	public static final int abc_edit_text_inset_bottom_material = 2131361884;
	public static final int abc_edit_text_inset_horizontal_material = 2131361885;
	public static final int abc_edit_text_inset_top_material = 2131361886;
	public static final int abc_floating_window_z = 2131361887;
	public static final int abc_list_item_padding_horizontal_material = 2131361888;
	public static final int abc_panel_menu_list_width = 2131361889;
	public static final int abc_search_view_preferred_width = 2131361890;
	public static final int abc_search_view_text_min_width = 2131361846;
	public static final int abc_seekbar_track_background_height_material = 2131361891;
	public static final int abc_select_dialog_padding_start_material = 2131361893;
	public static final int abc_switch_padding = 2131361855;
	public static final int abc_text_size_body_1_material = 2131361894;
	public static final int abc_text_size_body_2_material = 2131361895;
	public static final int abc_text_size_button_material = 2131361896;
	public static final int abc_text_size_caption_material = 2131361897;
	public static final int abc_text_size_display_1_material = 2131361898;
	public static final int abc_text_size_display_2_material = 2131361899;
	public static final int abc_text_size_display_3_material = 2131361900;
	public static final int abc_text_size_display_4_material = 2131361901;
	public static final int abc_text_size_headline_material = 2131361902;
	public static final int abc_text_size_large_material = 2131361903;
	public static final int abc_text_size_medium_material = 2131361904;
	public static final int abc_text_size_menu_material = 2131361905;
	public static final int abc_text_size_small_material = 2131361906;
	public static final int abc_text_size_subhead_material = 2131361907;
	public static final int abc_text_size_subtitle_material_toolbar = 2131361837;
	public static final int abc_text_size_title_material = 2131361908;
	public static final int abc_text_size_title_material_toolbar = 2131361838;
	/**
	 * activity_horizontal_margin (2131361856) and activity_vertical_margin (2131361912) are not
	 * adjacent despite their paired names.
	 */
	public static final int activity_horizontal_margin = 2131361856;
	public static final int activity_vertical_margin = 2131361912;
	public static final int alert_dialog_button_height = 2131361913;
	public static final int alert_dialog_button_horizontal_height = 2131361914;
	public static final int bbs_footer_height = 2131361920;
	/**
	 * The four disease_related_problem paddings are consecutive in name order: bottom, left,
	 * right, top (2131361947 to 2131361950).
	 */
	public static final int disease_related_problem_padding_bottom = 2131361947;
	public static final int disease_related_problem_padding_left = 2131361948;
	public static final int disease_related_problem_padding_right = 2131361949;
	public static final int disease_related_problem_padding_top = 2131361950;
	/**
	 * index_page_banner_height (2131361848) and media_center_banner_height (2131361849) are
	 * adjacent. media_center_news_tab_padding (2131361810) sits next to
	 * media_center_news_tab_height (2131361809).
	 */
	public static final int index_page_banner_height = 2131361848;
	public static final int media_center_banner_height = 2131361849;
	public static final int media_center_news_tab_padding = 2131361810;
	public static final int text_huger = 2131362036;
	/**
	 * This is the last field declared but not the highest value, at 2131361858.
	 */
	public static final int welcome_cy_logo_middle_height = 2131361858;
}
