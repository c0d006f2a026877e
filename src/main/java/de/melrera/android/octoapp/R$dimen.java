package de.melrera.android.octoapp;

/**
 * Each constant is an Android resource ID packed as 0xPPTTEEEE: package byte 0x7f, type byte 0x0a
 * for every dimension here, and a 16-bit entry index. For example, 0x7f0a0009 is package 0x7f,
 * type 0x0a, entry 9. The IDs must match the resource table shipped with the app, or lookups by
 * these numbers resolve to the wrong value or fail.
 */
public final class R$dimen {
    /**
     * The entries are in ascending order with no gaps, running from 0x0000 to 0x005e, which is 95
     * dimensions. The names starting with capitals come first because uppercase letters sort
     * before lowercase ones. Renaming or inserting one by hand would shift every later index.
     */
    public static final int NavigationDrawerMarginLeft=0x7f0a0000;
    public static final int OctoCardListViewMarginBottom=0x7f0a0001;
    public static final int OctoCardListViewMarginTop=0x7f0a0002;
    public static final int OctoCardViewMarginBottom=0x7f0a0003;
    public static final int OctoCardViewMarginLeft=0x7f0a0004;
    public static final int OctoCardViewMarginRight=0x7f0a0005;
    public static final int OctoCardViewMarginTop=0x7f0a0006;
    public static final int OctoCardViewPadding=0x7f0a0007;
    public static final int OctoCardViewPaddingDelete=0x7f0a0008;
    public static final int SlidingPanelHeight=0x7f0a0009;
    /**
     * These int fields are compile-time constants, so Java copies their values into every class
     * that reads them. A class compiled against an older numbering keeps the old IDs until it is
     * recompiled.
     */
    public static final int abc_action_bar_default_height_material=0x7f0a000a;
    public static final int abc_action_bar_default_padding_material=0x7f0a000b;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f0a000c;
    public static final int abc_action_bar_progress_bar_size=0x7f0a000d;
    public static final int abc_action_bar_stacked_max_height=0x7f0a000e;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f0a000f;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f0a0010;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f0a0011;
    public static final int abc_action_button_min_height_material=0x7f0a0012;
    public static final int abc_action_button_min_width_material=0x7f0a0013;
    public static final int abc_action_button_min_width_overflow_material=0x7f0a0014;
    public static final int abc_button_inset_horizontal_material=0x7f0a0015;
    public static final int abc_button_inset_vertical_material=0x7f0a0016;
    public static final int abc_button_padding_horizontal_material=0x7f0a0017;
    public static final int abc_button_padding_vertical_material=0x7f0a0018;
    public static final int abc_config_prefDialogWidth=0x7f0a0019;
    public static final int abc_control_corner_material=0x7f0a001a;
    public static final int abc_control_inset_material=0x7f0a001b;
    public static final int abc_control_padding_material=0x7f0a001c;
    public static final int abc_dropdownitem_icon_width=0x7f0a001d;
    public static final int abc_dropdownitem_text_padding_left=0x7f0a001e;
    public static final int abc_dropdownitem_text_padding_right=0x7f0a001f;
    public static final int abc_panel_menu_list_width=0x7f0a0020;
    public static final int abc_search_view_preferred_width=0x7f0a0021;
    public static final int abc_search_view_text_min_width=0x7f0a0022;
    public static final int abc_text_size_body_1_material=0x7f0a0023;
    public static final int abc_text_size_body_2_material=0x7f0a0024;
    public static final int abc_text_size_button_material=0x7f0a0025;
    public static final int abc_text_size_caption_material=0x7f0a0026;
    public static final int abc_text_size_display_1_material=0x7f0a0027;
    public static final int abc_text_size_display_2_material=0x7f0a0028;
    public static final int abc_text_size_display_3_material=0x7f0a0029;
    public static final int abc_text_size_display_4_material=0x7f0a002a;
    public static final int abc_text_size_headline_material=0x7f0a002b;
    public static final int abc_text_size_large_material=0x7f0a002c;
    public static final int abc_text_size_medium_material=0x7f0a002d;
    public static final int abc_text_size_menu_material=0x7f0a002e;
    public static final int abc_text_size_small_material=0x7f0a002f;
    public static final int abc_text_size_subhead_material=0x7f0a0030;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f0a0031;
    public static final int abc_text_size_title_material=0x7f0a0032;
    public static final int abc_text_size_title_material_toolbar=0x7f0a0033;
    public static final int activity_horizontal_margin=0x7f0a0034;
    public static final int activity_vertical_margin=0x7f0a0035;
    public static final int bar_length=0x7f0a0036;
    public static final int bar_pointer_halo_radius=0x7f0a0037;
    public static final int bar_pointer_radius=0x7f0a0038;
    public static final int bar_thickness=0x7f0a0039;
    public static final int cardview_compat_inset_shadow=0x7f0a003a;
    public static final int cardview_default_elevation=0x7f0a003b;
    public static final int cardview_default_radius=0x7f0a003c;
    public static final int color_center_halo_radius=0x7f0a003d;
    public static final int color_center_radius=0x7f0a003e;
    public static final int color_pointer_halo_radius=0x7f0a003f;
    public static final int color_pointer_radius=0x7f0a0040;
    public static final int color_wheel_radius=0x7f0a0041;
    public static final int color_wheel_thickness=0x7f0a0042;
    public static final int default_circle_indicator_radius=0x7f0a0043;
    public static final int default_circle_indicator_stroke_width=0x7f0a0044;
    public static final int default_line_indicator_gap_width=0x7f0a0045;
    public static final int default_line_indicator_line_width=0x7f0a0046;
    public static final int default_line_indicator_stroke_width=0x7f0a0047;
    public static final int default_title_indicator_clip_padding=0x7f0a0048;
    public static final int default_title_indicator_footer_indicator_height=0x7f0a0049;
    public static final int default_title_indicator_footer_indicator_underline_padding=0x7f0a004a;
    public static final int default_title_indicator_footer_line_height=0x7f0a004b;
    public static final int default_title_indicator_footer_padding=0x7f0a004c;
    public static final int default_title_indicator_text_size=0x7f0a004d;
    public static final int default_title_indicator_title_padding=0x7f0a004e;
    public static final int default_title_indicator_top_padding=0x7f0a004f;
    public static final int dialog_fixed_height_major=0x7f0a0050;
    public static final int dialog_fixed_height_minor=0x7f0a0051;
    public static final int dialog_fixed_width_major=0x7f0a0052;
    public static final int dialog_fixed_width_minor=0x7f0a0053;
    /**
     * The names are kept exactly as they appear in the resource table. Code looks the entry up by
     * this field name, so changing its spelling breaks the reference.
     */
    public static final int disabled_alpha_material_dark=0x7f0a0054;
    public static final int disabled_alpha_material_light=0x7f0a0055;
    public static final int fbutton_default_conner_radius=0x7f0a0056;
    public static final int fbutton_default_padding_bottom=0x7f0a0057;
    public static final int fbutton_default_padding_left=0x7f0a0058;
    public static final int fbutton_default_padding_right=0x7f0a0059;
    public static final int fbutton_default_padding_top=0x7f0a005a;
    public static final int fbutton_default_shadow_height=0x7f0a005b;
    /**
     * The mixed-case name still sorts by character code, and 'm' comes after 'f', so it sits
     * between the names starting with 'f' and 'p'.
     */
    public static final int minWebcamHeight=0x7f0a005c;
    public static final int preference_fragment_padding_bottom=0x7f0a005d;
    public static final int preference_fragment_padding_side=0x7f0a005e;
    


}
