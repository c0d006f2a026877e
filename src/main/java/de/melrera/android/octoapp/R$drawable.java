package de.melrera.android.octoapp;

/**
 * This class holds the drawable IDs, which use type byte 0x02 in the same 0xPPTTEEEE layout:
 * package 0x7f, type, then entry index. For example, 0x7f020044 is entry 0x44, which is 68, and it
 * names home. Each value must agree with the packaged resource table, or the drawable loaded for a
 * name will be another image or will be missing.
 */
public final class R$drawable {
    /**
     * Indexes start at 0 and rise by one per name in sorted order. They run to 0x0071, which is
     * 114 drawables. Adding, removing or renaming an image moves every index after it, so code
     * must refer to the field name and never to the number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
    public static final int abc_btn_check_material=0x7f020001;
    public static final int abc_btn_check_to_on_mtrl_000=0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f020003;
    public static final int abc_btn_default_mtrl_shape=0x7f020004;
    public static final int abc_btn_radio_material=0x7f020005;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f020007;
    public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020008;
    public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f020009;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000b;
    public static final int abc_cab_background_internal_bg=0x7f02000c;
    public static final int abc_cab_background_top_material=0x7f02000d;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f02000e;
    public static final int abc_edit_text_material=0x7f02000f;
    public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020010;
    public static final int abc_ic_clear_mtrl_alpha=0x7f020011;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020012;
    public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020013;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020014;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020015;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020016;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f020017;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f020018;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f020019;
    public static final int abc_ic_search_api_mtrl_alpha=0x7f02001a;
    public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001b;
    public static final int abc_item_background_holo_dark=0x7f02001c;
    public static final int abc_item_background_holo_light=0x7f02001d;
    public static final int abc_list_divider_mtrl_alpha=0x7f02001e;
    public static final int abc_list_focused_holo=0x7f02001f;
    public static final int abc_list_longpressed_holo=0x7f020020;
    public static final int abc_list_pressed_holo_dark=0x7f020021;
    public static final int abc_list_pressed_holo_light=0x7f020022;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f020023;
    public static final int abc_list_selector_background_transition_holo_light=0x7f020024;
    public static final int abc_list_selector_disabled_holo_dark=0x7f020025;
    public static final int abc_list_selector_disabled_holo_light=0x7f020026;
    public static final int abc_list_selector_holo_dark=0x7f020027;
    public static final int abc_list_selector_holo_light=0x7f020028;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f020029;
    public static final int abc_popup_background_mtrl_mult=0x7f02002a;
    public static final int abc_ratingbar_full_material=0x7f02002b;
    public static final int abc_spinner_mtrl_am_alpha=0x7f02002c;
    public static final int abc_spinner_textfield_background_material=0x7f02002d;
    public static final int abc_switch_thumb_material=0x7f02002e;
    public static final int abc_switch_track_mtrl_alpha=0x7f02002f;
    public static final int abc_tab_indicator_material=0x7f020030;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f020031;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f020032;
    public static final int abc_textfield_default_mtrl_alpha=0x7f020033;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020034;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f020035;
    public static final int abc_textfield_search_material=0x7f020036;
    /**
     * Names starting with "abc_" come before "above_" because '_' (0x5f) has a lower character
     * code than 'o'. The order follows character codes, not the spelling of whole words.
     */
    public static final int above_shadow=0x7f020037;
    public static final int arrow_down_outline=0x7f020038;
    public static final int arrow_left_outline=0x7f020039;
    public static final int arrow_right_outline=0x7f02003a;
    public static final int arrow_up_outline=0x7f02003b;
    public static final int background_tab=0x7f02003c;
    public static final int below_shadow=0x7f02003d;
    public static final int card_marker_blue=0x7f02003e;
    public static final int card_marker_red=0x7f02003f;
    public static final int edittext=0x7f020040;
    public static final int extrude_outline=0x7f020041;
    public static final int gcode_placeholder=0x7f020042;
    public static final int header=0x7f020043;
    public static final int home=0x7f020044;
    public static final int ic_action_about=0x7f020045;
    public static final int ic_action_alarms=0x7f020046;
    public static final int ic_action_camera=0x7f020047;
    public static final int ic_action_chat=0x7f020048;
    public static final int ic_action_cloud=0x7f020049;
    public static final int ic_action_discard=0x7f02004a;
    public static final int ic_action_dock=0x7f02004b;
    public static final int ic_action_email=0x7f02004c;
    public static final int ic_action_flip_horizontal=0x7f02004d;
    public static final int ic_action_flip_vertical=0x7f02004e;
    public static final int ic_action_gamepad=0x7f02004f;
    public static final int ic_action_important=0x7f020050;
    public static final int ic_action_new=0x7f020051;
    public static final int ic_action_overflow=0x7f020052;
    public static final int ic_action_pause=0x7f020053;
    public static final int ic_action_play=0x7f020054;
    public static final int ic_action_refresh=0x7f020055;
    public static final int ic_action_save=0x7f020056;
    public static final int ic_action_secure=0x7f020057;
    public static final int ic_action_settings=0x7f020058;
    public static final int ic_action_stop=0x7f020059;
    public static final int ic_action_storage=0x7f02005a;
    public static final int ic_action_vibration=0x7f02005b;
    public static final int ic_action_warning=0x7f02005c;
    public static final int ic_action_warning_dark=0x7f02005d;
    public static final int ic_action_web_site=0x7f02005e;
    public static final int ic_launcher=0x7f02005f;
    public static final int ic_notification=0x7f020060;
    /**
     * These values are static final ints, so their numbers are copied into each class that uses
     * them. A class left uncompiled after the numbering changes would keep pointing at the old
     * entries.
     */
    public static final int icon=0x7f020061;
    public static final int login_gradient=0x7f020062;
    public static final int login_gradient_flip=0x7f020063;
    public static final int logo=0x7f020064;
    public static final int makerbot=0x7f020065;
    public static final int pause=0x7f020066;
    public static final int play=0x7f020067;
    public static final int retract_outline=0x7f020068;
    public static final int round_edittext=0x7f020069;
    public static final int round_edittext_dark=0x7f02006a;
    /**
     * The double underscore is part of the name as stored, and code refers to the entry by exactly
     * that spelling. The "vpi__" entries sort last because 'v' is the highest leading letter in
     * this table.
     */
    public static final int vpi__tab_indicator=0x7f02006b;
    public static final int vpi__tab_selected_focused_holo=0x7f02006c;
    public static final int vpi__tab_selected_holo=0x7f02006d;
    public static final int vpi__tab_selected_pressed_holo=0x7f02006e;
    public static final int vpi__tab_unselected_focused_holo=0x7f02006f;
    public static final int vpi__tab_unselected_holo=0x7f020070;
    public static final int vpi__tab_unselected_pressed_holo=0x7f020071;
    


}
