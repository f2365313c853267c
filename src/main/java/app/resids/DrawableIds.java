/*
 * Holds named int identifiers for drawable resources, one public constant per image, shape,
 * selector or animation name, for other code to use wherever a drawable is referenced by number.
 * Every value shares the high half 0x7F07 and differs only in the low 16 bits. Entries are listed
 * in name order, and their values rise along with the names. Each field is a static final int with
 * a constant initializer, so Java treats it as a compile-time constant: referencing classes copy
 * the number in when they are compiled, and can use it in switch case labels.
 */
package app.resids;

/**
 * The class is final and has only static fields, so it serves purely as a namespace of numbers,
 * with no instance state.
 */
public final class DrawableIds {
	/**
	 * The first value is 0x7F070007, so the low 16 bits do not start at zero here; a lookup that
	 * assumed the table begins at 0x7F070000 would be off by seven.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7F070007;
	public final static int abc_action_bar_item_background_material = 0x7F070008;
	public final static int abc_btn_borderless_material = 0x7F070009;
	public final static int abc_btn_check_material = 0x7F07000A;
	/**
	 * Names ending in _anim and their plain counterparts are separate constants with adjacent
	 * numbers, for example 0x7F07000A and 0x7F07000B, so each is an independent identifier rather
	 * than a variant derived from the other.
	 */
	public final static int abc_btn_check_material_anim = 0x7F07000B;
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7F07000C;
	public final static int abc_btn_check_to_on_mtrl_015 = 0x7F07000D;
	public final static int abc_btn_colored_material = 0x7F07000E;
	public final static int abc_btn_default_mtrl_shape = 0x7F07000F;
	public final static int abc_btn_radio_material = 0x7F070010;
	public final static int abc_btn_radio_material_anim = 0x7F070011;
	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7F070012;
	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7F070013;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7F070014;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7F070015;
	public final static int abc_cab_background_internal_bg = 0x7F070016;
	public final static int abc_cab_background_top_material = 0x7F070017;
	public final static int abc_cab_background_top_mtrl_alpha = 0x7F070018;
	public final static int abc_control_background_material = 0x7F070019;
	public final static int abc_dialog_material_background = 0x7F07001A;
	public final static int abc_edit_text_material = 0x7F07001B;
	public final static int abc_ic_ab_back_material = 0x7F07001C;
	public final static int abc_ic_arrow_drop_right_black_24dp = 0x7F07001D;
	public final static int abc_ic_clear_material = 0x7F07001E;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7F07001F;
	public final static int abc_ic_go_search_api_material = 0x7F070020;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070021;
	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7F070022;
	public final static int abc_ic_menu_overflow_material = 0x7F070023;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070024;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7F070025;
	public final static int abc_ic_menu_share_mtrl_alpha = 0x7F070026;
	public final static int abc_ic_search_api_material = 0x7F070027;
	public final static int abc_ic_star_black_16dp = 0x7F070028;
	public final static int abc_ic_star_black_36dp = 0x7F070029;
	public final static int abc_ic_star_black_48dp = 0x7F07002A;
	public final static int abc_ic_star_half_black_16dp = 0x7F07002B;
	public final static int abc_ic_star_half_black_36dp = 0x7F07002C;
	public final static int abc_ic_star_half_black_48dp = 0x7F07002D;
	public final static int abc_ic_voice_search_api_material = 0x7F07002E;
	public final static int abc_item_background_holo_dark = 0x7F07002F;
	public final static int abc_item_background_holo_light = 0x7F070030;
	public final static int abc_list_divider_material = 0x7F070031;
	public final static int abc_list_divider_mtrl_alpha = 0x7F070032;
	public final static int abc_list_focused_holo = 0x7F070033;
	public final static int abc_list_longpressed_holo = 0x7F070034;
	public final static int abc_list_pressed_holo_dark = 0x7F070035;
	public final static int abc_list_pressed_holo_light = 0x7F070036;
	public final static int abc_list_selector_background_transition_holo_dark = 0x7F070037;
	public final static int abc_list_selector_background_transition_holo_light = 0x7F070038;
	public final static int abc_list_selector_disabled_holo_dark = 0x7F070039;
	public final static int abc_list_selector_disabled_holo_light = 0x7F07003A;
	public final static int abc_list_selector_holo_dark = 0x7F07003B;
	public final static int abc_list_selector_holo_light = 0x7F07003C;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003D;
	public final static int abc_popup_background_mtrl_mult = 0x7F07003E;
	public final static int abc_ratingbar_indicator_material = 0x7F07003F;
	public final static int abc_ratingbar_material = 0x7F070040;
	public final static int abc_ratingbar_small_material = 0x7F070041;
	public final static int abc_scrubber_control_off_mtrl_alpha = 0x7F070042;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070043;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070044;
	public final static int abc_scrubber_primary_mtrl_alpha = 0x7F070045;
	public final static int abc_scrubber_track_mtrl_alpha = 0x7F070046;
	public final static int abc_seekbar_thumb_material = 0x7F070047;
	public final static int abc_seekbar_tick_mark_material = 0x7F070048;
	public final static int abc_seekbar_track_material = 0x7F070049;
	public final static int abc_spinner_mtrl_am_alpha = 0x7F07004A;
	public final static int abc_spinner_textfield_background_material = 0x7F07004B;
	public final static int abc_switch_thumb_material = 0x7F07004C;
	public final static int abc_switch_track_mtrl_alpha = 0x7F07004D;
	public final static int abc_tab_indicator_material = 0x7F07004E;
	public final static int abc_tab_indicator_mtrl_alpha = 0x7F07004F;
	public final static int abc_text_cursor_material = 0x7F070050;
	public final static int abc_text_select_handle_left_mtrl_dark = 0x7F070051;
	public final static int abc_text_select_handle_left_mtrl_light = 0x7F070052;
	public final static int abc_text_select_handle_middle_mtrl_dark = 0x7F070053;
	public final static int abc_text_select_handle_middle_mtrl_light = 0x7F070054;
	public final static int abc_text_select_handle_right_mtrl_dark = 0x7F070055;
	public final static int abc_text_select_handle_right_mtrl_light = 0x7F070056;
	public final static int abc_textfield_activated_mtrl_alpha = 0x7F070057;
	public final static int abc_textfield_default_mtrl_alpha = 0x7F070058;
	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7F070059;
	public final static int abc_textfield_search_default_mtrl_alpha = 0x7F07005A;
	public final static int abc_textfield_search_material = 0x7F07005B;
	public final static int abc_vector_test = 0x7F07005C;
	/**
	 * The sequence jumps from 0x7F07005C to 0x7F07005F, a difference of 3, so two low values are
	 * skipped; code must not assume consecutive constants differ by one or step through them with
	 * a counter.
	 */
	public final static int btn_checkbox_checked_mtrl = 0x7F07005F;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070060;
	public final static int btn_checkbox_unchecked_mtrl = 0x7F070061;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070062;
	public final static int btn_radio_off_mtrl = 0x7F070063;
	public final static int btn_radio_off_to_on_mtrl_animation = 0x7F070064;
	public final static int btn_radio_on_mtrl = 0x7F070065;
	public final static int btn_radio_on_to_off_mtrl_animation = 0x7F070066;
	/**
	 * Another gap: the values go from 0x7F070066 to 0x7F07009C, 54 apart, so the spread of values
	 * is much wider than the number of fields, and an array indexed by the low bits would be
	 * mostly empty.
	 */
	public final static int notification_action_background = 0x7F07009C;
	public final static int notification_bg = 0x7F07009D;
	public final static int notification_bg_low = 0x7F07009E;
	public final static int notification_bg_low_normal = 0x7F07009F;
	public final static int notification_bg_low_pressed = 0x7F0700A0;
	public final static int notification_bg_normal = 0x7F0700A1;
	public final static int notification_bg_normal_pressed = 0x7F0700A2;
	public final static int notification_icon_background = 0x7F0700A3;
	public final static int notification_template_icon_bg = 0x7F0700A4;
	public final static int notification_template_icon_low_bg = 0x7F0700A5;
	public final static int notification_tile_bg = 0x7F0700A6;
	public final static int notify_panel_notification_icon_bg = 0x7F0700A7;
	/**
	 * The last jump is from 0x7F0700A7 to 0x7F07016E, 199 apart, while the two tooltip constants
	 * stay consecutive with each other.
	 */
	public final static int tooltip_frame_dark = 0x7F07016E;
	/**
	 * All values are distinct, so any of them can key a map or a switch without collision; a
	 * changed number here only reaches other classes once they are recompiled, since the value is
	 * inlined into them.
	 */
	public final static int tooltip_frame_light = 0x7F07016F;
}
