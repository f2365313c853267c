/*
 * Lists int identifiers for layout resources in the same form as the drawable table, but under the
 * high half 0x7F0B, so a layout value and a drawable value never coincide. Entries rise with their
 * names and are compile-time constants inlined into code that uses them.
 */
package app.resids;

public final class LayoutIds {
	/**
	 * Unlike the drawable table, the values start at 0x7F0B0000, and the first 28 fields run
	 * without gaps up to 0x7F0B001B.
	 */
	public final static int abc_action_bar_title_item = 0x7F0B0000;
	public final static int abc_action_bar_up_container = 0x7F0B0001;
	public final static int abc_action_menu_item_layout = 0x7F0B0002;
	public final static int abc_action_menu_layout = 0x7F0B0003;
	public final static int abc_action_mode_bar = 0x7F0B0004;
	public final static int abc_action_mode_close_item_material = 0x7F0B0005;
	public final static int abc_activity_chooser_view = 0x7F0B0006;
	public final static int abc_activity_chooser_view_list_item = 0x7F0B0007;
	public final static int abc_alert_dialog_button_bar_material = 0x7F0B0008;
	public final static int abc_alert_dialog_material = 0x7F0B0009;
	public final static int abc_alert_dialog_title_material = 0x7F0B000A;
	public final static int abc_cascading_menu_item_layout = 0x7F0B000B;
	public final static int abc_dialog_title_material = 0x7F0B000C;
	public final static int abc_expanded_menu_layout = 0x7F0B000D;
	public final static int abc_list_menu_item_checkbox = 0x7F0B000E;
	public final static int abc_list_menu_item_icon = 0x7F0B000F;
	public final static int abc_list_menu_item_layout = 0x7F0B0010;
	public final static int abc_list_menu_item_radio = 0x7F0B0011;
	public final static int abc_popup_menu_header_item_layout = 0x7F0B0012;
	public final static int abc_popup_menu_item_layout = 0x7F0B0013;
	public final static int abc_screen_content_include = 0x7F0B0014;
	public final static int abc_screen_simple = 0x7F0B0015;
	public final static int abc_screen_simple_overlay_action_mode = 0x7F0B0016;
	public final static int abc_screen_toolbar = 0x7F0B0017;
	public final static int abc_search_dropdown_item_icons_2line = 0x7F0B0018;
	public final static int abc_search_view = 0x7F0B0019;
	public final static int abc_select_dialog_material = 0x7F0B001A;
	public final static int abc_tooltip = 0x7F0B001B;
	/**
	 * From here the values are sparse: 0x7F0B001B jumps to 0x7F0B0023, then to 0x7F0B0076, so no
	 * arithmetic links one name's number to the next.
	 */
	public final static int custom_dialog = 0x7F0B0023;
	public final static int notification_action = 0x7F0B0076;
	public final static int notification_action_tombstone = 0x7F0B0077;
	public final static int notification_template_custom_big = 0x7F0B0078;
	public final static int notification_template_icon_group = 0x7F0B0079;
	public final static int notification_template_part_chronometer = 0x7F0B007A;
	public final static int notification_template_part_time = 0x7F0B007B;
	/**
	 * After 0x7F0B007B the next value is 0x7F0B008E, 19 higher; the last four entries are
	 * consecutive again, ending at 0x7F0B0091.
	 */
	public final static int select_dialog_item_material = 0x7F0B008E;
	public final static int select_dialog_multichoice_material = 0x7F0B008F;
	public final static int select_dialog_singlechoice_material = 0x7F0B0090;
	public final static int support_simple_spinner_dropdown_item = 0x7F0B0091;
}
