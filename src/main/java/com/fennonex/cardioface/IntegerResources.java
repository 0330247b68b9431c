/*
 * Android integer resource ids held as compile-time constants; each value is a key for a resource
 * lookup, not the integer setting itself.
 */
package com.fennonex.cardioface;

// Integer resource ids.
public final class IntegerResources {

	public static final int abc_config_activityDefaultDur = 0x7f0c0001;

	public static final int abc_config_activityShortDur = 0x7f0c0002;

	public static final int abc_max_action_buttons = 0x7f0c0000;

	public static final int cancel_button_image_alpha = 0x7f0c0003;

	public static final int status_bar_notification_info_maxnum = 0x7f0c0004;
}
