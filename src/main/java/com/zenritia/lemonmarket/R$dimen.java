package com.zenritia.lemonmarket;

/**
 * Holds int constants that are resource identifiers, not measurements; code passes one of them to
 * Android's Resources, for example getDimension or getDimensionPixelSize, and gets back the actual
 * size for the current device configuration. Because each field is public static final with a
 * constant initializer, Java copies the value into every class that reads it, so changing a number
 * here does not reach classes already compiled against the old one.
 */
public final class R$dimen {
    /**
     * Every value in this class starts with 0x7f08 and differs only in its last two hex digits, so
     * those low digits alone tell entries apart; they do not follow the alphabetical order of the
     * names, as this first field at 0x17 and later fields at 0x0b or 0x00 show.
     */
    public static final int abc_action_bar_content_inset_material=0x7f080017;
    public static final int abc_action_bar_default_height_material=0x7f08000b;
    public static final int abc_action_bar_default_padding_end_material=0x7f080018;
    public static final int abc_action_bar_default_padding_start_material=0x7f080019;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f08001d;
    public static final int abc_action_bar_overflow_padding_end_material=0x7f08001e;
    public static final int abc_action_bar_overflow_padding_start_material=0x7f08001f;
    public static final int abc_action_bar_progress_bar_size=0x7f08000c;
    public static final int abc_action_bar_stacked_max_height=0x7f080020;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f080021;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f080022;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f080023;
    public static final int abc_action_button_min_height_material=0x7f080024;
    public static final int abc_action_button_min_width_material=0x7f080025;
    public static final int abc_action_button_min_width_overflow_material=0x7f080026;
    /**
     * 0x7f080000 is the smallest value here, and the 115 fields fill every value from it up to
     * 0x7f080072 without a gap or a repeat, so looking up a value finds exactly one name.
     */
    public static final int abc_alert_dialog_button_bar_height=0x7f080000;
    public static final int abc_button_inset_horizontal_material=0x7f080027;
    public static final int abc_button_inset_vertical_material=0x7f080028;
    public static final int abc_button_padding_horizontal_material=0x7f080029;
    public static final int abc_button_padding_vertical_material=0x7f08002a;
    /**
     * Although the name mentions a configuration, this is still only an identifier; the number
     * stays the same on every screen size, and only the value Resources returns for it changes
     * with the device configuration.
     */
    public static final int abc_config_prefDialogWidth=0x7f08000f;
    public static final int abc_control_corner_material=0x7f08002b;
    public static final int abc_control_inset_material=0x7f08002c;
    public static final int abc_control_padding_material=0x7f08002d;
    public static final int abc_dialog_fixed_height_major=0x7f080010;
    public static final int abc_dialog_fixed_height_minor=0x7f080011;
    public static final int abc_dialog_fixed_width_major=0x7f080012;
    public static final int abc_dialog_fixed_width_minor=0x7f080013;
    public static final int abc_dialog_list_padding_vertical_material=0x7f08002e;
    public static final int abc_dialog_min_width_major=0x7f080014;
    public static final int abc_dialog_min_width_minor=0x7f080015;
    public static final int abc_dialog_padding_material=0x7f08002f;
    public static final int abc_dialog_padding_top_material=0x7f080030;
    /**
     * Entries whose names mention alpha share the same dimen type as the sizes, so which Resources
     * getter suits them depends on the stored resource value, not on anything in this class.
     */
    public static final int abc_disabled_alpha_material_dark=0x7f080031;
    public static final int abc_disabled_alpha_material_light=0x7f080032;
    public static final int abc_dropdownitem_icon_width=0x7f080033;
    public static final int abc_dropdownitem_text_padding_left=0x7f080034;
    public static final int abc_dropdownitem_text_padding_right=0x7f080035;
    public static final int abc_edit_text_inset_bottom_material=0x7f080036;
    public static final int abc_edit_text_inset_horizontal_material=0x7f080037;
    public static final int abc_edit_text_inset_top_material=0x7f080038;
    public static final int abc_floating_window_z=0x7f080039;
    public static final int abc_list_item_padding_horizontal_material=0x7f08003a;
    public static final int abc_panel_menu_list_width=0x7f08003b;
    public static final int abc_search_view_preferred_width=0x7f08003c;
    public static final int abc_search_view_text_min_width=0x7f080016;
    public static final int abc_seekbar_track_background_height_material=0x7f08003d;
    public static final int abc_seekbar_track_progress_height_material=0x7f08003e;
    public static final int abc_select_dialog_padding_start_material=0x7f08003f;
    public static final int abc_switch_padding=0x7f08001a;
    public static final int abc_text_size_body_1_material=0x7f080040;
    public static final int abc_text_size_body_2_material=0x7f080041;
    public static final int abc_text_size_button_material=0x7f080042;
    public static final int abc_text_size_caption_material=0x7f080043;
    public static final int abc_text_size_display_1_material=0x7f080044;
    public static final int abc_text_size_display_2_material=0x7f080045;
    public static final int abc_text_size_display_3_material=0x7f080046;
    public static final int abc_text_size_display_4_material=0x7f080047;
    public static final int abc_text_size_headline_material=0x7f080048;
    public static final int abc_text_size_large_material=0x7f080049;
    public static final int abc_text_size_medium_material=0x7f08004a;
    public static final int abc_text_size_menu_material=0x7f08004b;
    public static final int abc_text_size_small_material=0x7f08004c;
    public static final int abc_text_size_subhead_material=0x7f08004d;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f08000d;
    public static final int abc_text_size_title_material=0x7f08004e;
    public static final int abc_text_size_title_material_toolbar=0x7f08000e;
    /**
     * From here on the names continue alphabetically and their values mostly climb from 0x4f
     * upward; the exceptions 0x1b and 0x1c fill slots lower in the sequence.
     */
    public static final int actionbar_height=0x7f08004f;
    public static final int actionbar_item_height=0x7f080050;
    public static final int actionbar_item_width=0x7f080051;
    public static final int activity_horizontal_margin=0x7f08001b;
    public static final int activity_vertical_margin=0x7f080052;
    public static final int alphabet_size=0x7f080053;
    public static final int blade_view_text_size=0x7f080054;
    public static final int body_padding_large=0x7f080055;
    public static final int body_padding_medium=0x7f080056;
    public static final int city_text_size=0x7f080057;
    public static final int disabled_alpha_material_dark=0x7f080058;
    public static final int disabled_alpha_material_light=0x7f080059;
    public static final int highlight_alpha_material_colored=0x7f08005a;
    public static final int highlight_alpha_material_dark=0x7f08005b;
    public static final int highlight_alpha_material_light=0x7f08005c;
    public static final int hot_title_size=0x7f08001c;
    public static final int infotxt=0x7f08005d;
    public static final int notification_large_icon_height=0x7f08005e;
    public static final int notification_large_icon_width=0x7f08005f;
    public static final int notification_subtext_size=0x7f080060;
    /**
     * The six pickerview entries take the consecutive values 0x61 to 0x66, in the same order as
     * their names.
     */
    public static final int pickerview_textsize=0x7f080061;
    public static final int pickerview_topbar_btn_textsize=0x7f080062;
    public static final int pickerview_topbar_height=0x7f080063;
    public static final int pickerview_topbar_paddingleft=0x7f080064;
    public static final int pickerview_topbar_paddingright=0x7f080065;
    public static final int pickerview_topbar_title_textsize=0x7f080066;
    public static final int service_text_size=0x7f080067;
    public static final int side_letter_bar_letter_size=0x7f080068;
    public static final int side_letter_bar_width=0x7f080069;
    public static final int speaker_image_padding=0x7f08006a;
    public static final int speaker_image_size=0x7f08006b;
    public static final int text_size_large=0x7f08006c;
    public static final int text_size_medium=0x7f08006d;
    public static final int text_size_small=0x7f08006e;
    public static final int text_size_xlarge=0x7f08006f;
    public static final int umeng_socialize_pad_window_height=0x7f080070;
    public static final int umeng_socialize_pad_window_width=0x7f080071;
    public static final int vendor_image_size=0x7f080072;
    /**
     * The x entries hold the low values 0x01 to 0x0a. Their order follows text sorting of the
     * names, not numeric order, which puts x9 after x28 and gives it 0x0a.
     */
    public static final int x10=0x7f080001;
    public static final int x11=0x7f080002;
    public static final int x12=0x7f080003;
    public static final int x13=0x7f080004;
    public static final int x14=0x7f080005;
    public static final int x15=0x7f080006;
    public static final int x16=0x7f080007;
    public static final int x20=0x7f080008;
    public static final int x28=0x7f080009;
    /**
     * The class declares only fields and no methods, so callers use it through qualified static
     * reads such as R$dimen.x9, and it has no state that changes at run time.
     */
    public static final int x9=0x7f08000a;

}
