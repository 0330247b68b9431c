/*
 * Holds integer resource identifiers as compile-time int constants. abc_max_action_buttons has the
 * lowest value, 2131492864, and the rest follow consecutively up to 2131492868.
 */
package comm.cchong.resources;

/**
 * 所有的Integer Resource的集合类
 *
 */
public final class IntegerRes {
	public static final int abc_config_activityDefaultDur = 2131492865;
	public static final int abc_config_activityShortDur = 2131492866;
	public final static int abc_max_action_buttons = 2131492864;

	public static final int status_bar_notification_info_maxnum = 2131492868;
	public static final int cancel_button_image_alpha = 2131492867;
}
