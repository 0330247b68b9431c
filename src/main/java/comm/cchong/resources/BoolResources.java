/*
 * Holds fixed int identifiers for boolean flags: update and push switches, install and test
 * markers, abc_ action-bar settings, and payment-method visibility, all as constants in a final
 * class.
 */
package comm.cchong.resources;

public final class BoolResources {
	public static final int enable_auto_update = 2131296264;
	public static final int enable_manual_update = 2131296265;
	public static final int enable_push = 2131296266;
	public static final int enable_smart_update = 2131296267;
	public static final int enable_step_counter_shortcut = 2131296268;

    public static final int is_preinstalled = 2131296269;
    public static final int on_test = 2131296270;
	/**
	 * The abc_ values are numerically lower than the enable_ block above, so declaration order
	 * does not follow numeric order; always refer to a flag by name, not by position.
	 */
	public static final int abc_allow_stacked_button_bar = 2131296256;
	public static final int abc_action_bar_embed_tabs_pre_jb = 2131296257;
	public static final int abc_config_allowActionMenuItemTextWithIcon = 2131296258;
	public static final int abc_action_bar_embed_tabs = 2131296259;
	public static final int abc_action_bar_expanded_action_views_exclusive = 2131296260;
	public static final int abc_config_actionMenuItemAllCaps = 2131296261;
	public static final int abc_config_closeDialogWhenTouchOutside = 2131296262;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131296263;

    /**
     * The payment flags are out of numeric order too; the file's 21 values cover 2131296256 to
     * 2131296276 with no gap or repeat.
     */
    public static final int show_unionpay = 2131296276;
    public static final int show_alipay = 2131296271;
    public static final int show_telecom_pay = 2131296274;
    public static final int show_cmcc_pay = 2131296272;
    public static final int show_unicom_pay = 2131296275;

    public static final int show_phone_card_pay = 2131296273;
}
