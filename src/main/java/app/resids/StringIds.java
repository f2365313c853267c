/*
 * Gives int identifiers for string resources under the high half 0x7F0F, in name order with rising
 * values, as compile-time constants that callers inline.
 */
package app.resids;

public final class StringIds {
	/**
	 * Numbering here begins at 0x7F0F0002 and stays consecutive through 0x7F0F001C, covering the
	 * first 27 fields.
	 */
	public final static int abc_action_bar_home_description = 0x7F0F0002;
	public final static int abc_action_bar_up_description = 0x7F0F0003;
	public final static int abc_action_menu_overflow_description = 0x7F0F0004;
	public final static int abc_action_mode_done = 0x7F0F0005;
	public final static int abc_activity_chooser_view_see_all = 0x7F0F0006;
	public final static int abc_activitychooserview_choose_application = 0x7F0F0007;
	public final static int abc_capital_off = 0x7F0F0008;
	public final static int abc_capital_on = 0x7F0F0009;
	public final static int abc_menu_alt_shortcut_label = 0x7F0F000A;
	public final static int abc_menu_ctrl_shortcut_label = 0x7F0F000B;
	public final static int abc_menu_delete_shortcut_label = 0x7F0F000C;
	public final static int abc_menu_enter_shortcut_label = 0x7F0F000D;
	public final static int abc_menu_function_shortcut_label = 0x7F0F000E;
	public final static int abc_menu_meta_shortcut_label = 0x7F0F000F;
	public final static int abc_menu_shift_shortcut_label = 0x7F0F0010;
	public final static int abc_menu_space_shortcut_label = 0x7F0F0011;
	public final static int abc_menu_sym_shortcut_label = 0x7F0F0012;
	public final static int abc_prepend_shortcut_label = 0x7F0F0013;
	public final static int abc_search_hint = 0x7F0F0014;
	public final static int abc_searchview_description_clear = 0x7F0F0015;
	public final static int abc_searchview_description_query = 0x7F0F0016;
	public final static int abc_searchview_description_search = 0x7F0F0017;
	public final static int abc_searchview_description_submit = 0x7F0F0018;
	public final static int abc_searchview_description_voice = 0x7F0F0019;
	public final static int abc_shareactionprovider_share_with = 0x7F0F001A;
	public final static int abc_shareactionprovider_share_with_application = 0x7F0F001B;
	public final static int abc_toolbar_collapse_description = 0x7F0F001C;
	/**
	 * The last two values are far apart, 0x7F0F00CB and 0x7F0F00FF, 52 numbers between them, so
	 * finding an int between the first and last constant does not show that it names a field in
	 * this class.
	 */
	public final static int search_menu_title = 0x7F0F00CB;
	public final static int status_bar_notification_info_overflow = 0x7F0F00FF;
}
