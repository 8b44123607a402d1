/*
 * Names a fixed set of integer constants, grouped by name prefix, with no methods or instance
 * state. Every field except loading is a compile-time constant, so javac copies its value into
 * each class that reads it, and a change here reaches those readers only when they are recompiled.
 * loading is assigned in the static block instead. All values lie between 0x7f080032 and
 * 0x7f080208, and no two fields share a value.
 */
package app.ads;

public abstract class DrawableIds {

    /**
     * The abc_ block is the largest: 79 fields from 0x7f080032, the smallest value in the class,
     * up to 0x7f080080. That is 0x80 − 0x32 = 0x4e = 78 steps, plus the first entry.
     */
    public static final int abc_ab_share_pack_mtrl_alpha              = 0x7f080032;
    public static final int abc_action_bar_item_background_material   = 0x7f080033;
    public static final int abc_btn_borderless_material               = 0x7f080034;
    public static final int abc_btn_check_material                    = 0x7f080035;
    public static final int abc_btn_check_material_anim               = 0x7f080036;
    public static final int abc_btn_check_to_on_mtrl_000              = 0x7f080037;
    public static final int abc_btn_check_to_on_mtrl_015              = 0x7f080038;
    public static final int abc_btn_colored_material                  = 0x7f080039;
    public static final int abc_btn_default_mtrl_shape                = 0x7f08003a;
    public static final int abc_btn_radio_material                    = 0x7f08003b;
    public static final int abc_btn_radio_material_anim               = 0x7f08003c;
    public static final int abc_btn_radio_to_on_mtrl_000              = 0x7f08003d;
    public static final int abc_btn_radio_to_on_mtrl_015              = 0x7f08003e;
    public static final int abc_btn_switch_to_on_mtrl_00001           = 0x7f08003f;
    public static final int abc_btn_switch_to_on_mtrl_00012           = 0x7f080040;
    public static final int abc_cab_background_internal_bg            = 0x7f080041;
    public static final int abc_cab_background_top_material           = 0x7f080042;
    public static final int abc_cab_background_top_mtrl_alpha         = 0x7f080043;
    public static final int abc_control_background_material           = 0x7f080044;
    public static final int abc_dialog_material_background            = 0x7f080045;
    public static final int abc_edit_text_material                    = 0x7f080046;
    public static final int abc_ic_ab_back_material                   = 0x7f080047;
    public static final int abc_ic_arrow_drop_right_black_24dp        = 0x7f080048;
    public static final int abc_ic_clear_material                     = 0x7f080049;
    public static final int abc_ic_commit_search_api_mtrl_alpha       = 0x7f08004a;
    public static final int abc_ic_go_search_api_material             = 0x7f08004b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha            = 0x7f08004c;
    public static final int abc_ic_menu_cut_mtrl_alpha                = 0x7f08004d;
    public static final int abc_ic_menu_overflow_material             = 0x7f08004e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha           = 0x7f08004f;
    public static final int abc_ic_menu_selectall_mtrl_alpha          = 0x7f080050;
    public static final int abc_ic_menu_share_mtrl_alpha              = 0x7f080051;
    public static final int abc_ic_search_api_material                = 0x7f080052;
    public static final int abc_ic_voice_search_api_material          = 0x7f080053;
    public static final int abc_item_background_holo_dark             = 0x7f080054;
    public static final int abc_item_background_holo_light            = 0x7f080055;
    public static final int abc_list_divider_material                 = 0x7f080056;
    public static final int abc_list_divider_mtrl_alpha               = 0x7f080057;
    public static final int abc_list_focused_holo                     = 0x7f080058;
    public static final int abc_list_longpressed_holo                 = 0x7f080059;
    public static final int abc_list_pressed_holo_dark                = 0x7f08005a;
    public static final int abc_list_pressed_holo_light               = 0x7f08005b;
    public static final int abc_list_selector_background_transition_holo_dark  = 0x7f08005c;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08005d;
    public static final int abc_list_selector_disabled_holo_dark      = 0x7f08005e;
    public static final int abc_list_selector_disabled_holo_light     = 0x7f08005f;
    public static final int abc_list_selector_holo_dark               = 0x7f080060;
    public static final int abc_list_selector_holo_light              = 0x7f080061;
    public static final int abc_menu_hardkey_panel_mtrl_mult          = 0x7f080062;
    public static final int abc_popup_background_mtrl_mult            = 0x7f080063;
    public static final int abc_ratingbar_indicator_material          = 0x7f080064;
    public static final int abc_ratingbar_material                    = 0x7f080065;
    public static final int abc_ratingbar_small_material              = 0x7f080066;
    public static final int abc_scrubber_control_off_mtrl_alpha       = 0x7f080067;
    public static final int abc_scrubber_control_to_pressed_mtrl_000  = 0x7f080068;
    public static final int abc_scrubber_control_to_pressed_mtrl_005  = 0x7f080069;
    public static final int abc_scrubber_primary_mtrl_alpha           = 0x7f08006a;
    public static final int abc_scrubber_track_mtrl_alpha             = 0x7f08006b;
    public static final int abc_seekbar_thumb_material                = 0x7f08006c;
    public static final int abc_seekbar_tick_mark_material            = 0x7f08006d;
    public static final int abc_seekbar_track_material                = 0x7f08006e;
    public static final int abc_spinner_mtrl_am_alpha                 = 0x7f08006f;
    public static final int abc_spinner_textfield_background_material = 0x7f080070;
    public static final int abc_star_black_48dp                       = 0x7f080071;
    public static final int abc_star_half_black_48dp                  = 0x7f080072;
    public static final int abc_switch_thumb_material                 = 0x7f080073;
    public static final int abc_switch_track_mtrl_alpha               = 0x7f080074;
    public static final int abc_tab_indicator_material                = 0x7f080075;
    public static final int abc_tab_indicator_mtrl_alpha              = 0x7f080076;
    public static final int abc_text_cursor_material                  = 0x7f080077;
    public static final int abc_text_select_handle_left_mtrl          = 0x7f080078;
    public static final int abc_text_select_handle_middle_mtrl        = 0x7f080079;
    public static final int abc_text_select_handle_right_mtrl         = 0x7f08007a;
    public static final int abc_textfield_activated_mtrl_alpha        = 0x7f08007b;
    public static final int abc_textfield_default_mtrl_alpha          = 0x7f08007c;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007d;
    public static final int abc_textfield_search_default_mtrl_alpha   = 0x7f08007e;
    public static final int abc_textfield_search_material             = 0x7f08007f;
    public static final int abc_vector_test                           = 0x7f080080;

    /**
     * The two admob_ fields continue straight on from abc_vector_test: 0x7f080080 + 1 =
     * 0x7f080081, then 0x7f080082.
     */
    public static final int admob_close_button_black_circle_white_cross = 0x7f080081;
    public static final int admob_close_button_white_circle_black_cross = 0x7f080082;

    /**
     * Both fields differ from their m3_ namesakes further down by the same 0x135: 0x7f080084 +
     * 0x135 = 0x7f0801b9, and 0x7f080085 + 0x135 = 0x7f0801ba.
     */
    public static final int avd_hide_password   = 0x7f080084;
    public static final int avd_show_password   = 0x7f080085;

    /**
     * Eight fields, 0x7f080086 to 0x7f08008d, alternate a state and its _animation, so each
     * _animation value is its state's value plus one. For example, btn_radio_off_mtrl is
     * 0x7f08008a and btn_radio_off_to_on_mtrl_animation is 0x7f08008b.
     */
    public static final int btn_checkbox_checked_mtrl                   = 0x7f080086;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080087;
    public static final int btn_checkbox_unchecked_mtrl                 = 0x7f080088;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080089;
    public static final int btn_radio_off_mtrl                          = 0x7f08008a;
    public static final int btn_radio_off_to_on_mtrl_animation          = 0x7f08008b;
    public static final int btn_radio_on_mtrl                           = 0x7f08008c;
    public static final int btn_radio_on_to_off_mtrl_animation          = 0x7f08008d;

    /**
     * common_dialog_bg sits two above btn_radio_on_to_off_mtrl_animation (0x7f08008d).
     * common_full_open_on_phone takes 0x7f080090, and the signin icon block continues at
     * 0x7f080091.
     */
    public static final int common_dialog_bg                = 0x7f08008f;
    public static final int common_full_open_on_phone       = 0x7f080090;

    /* common_google_signin_btn_icon_* – Google style */
    public static final int common_google_signin_btn_icon_dark                  = 0x7f080091;
    /**
     * The icon block spans 0x7f080091 to 0x7f080099. The text block below repeats its nine
     * suffixes in the same order from 0x7f08009a, so a text value equals the matching icon value
     * plus 9: icon_disabled 0x7f080095 + 9 = text_disabled 0x7f08009e.
     */
    public static final int common_google_signin_btn_icon_dark_focused          = 0x7f080092;
    public static final int common_google_signin_btn_icon_dark_normal           = 0x7f080093;
    public static final int common_google_signin_btn_icon_dark_normal_background= 0x7f080094;
    public static final int common_google_signin_btn_icon_disabled              = 0x7f080095;
    public static final int common_google_signin_btn_icon_light                 = 0x7f080096;
    public static final int common_google_signin_btn_icon_light_focused         = 0x7f080097;
    public static final int common_google_signin_btn_icon_light_normal          = 0x7f080098;
    public static final int common_google_signin_btn_icon_light_normal_background= 0x7f080099;

    /* common_google_signin_btn_text_* – Google style */
    public static final int common_google_signin_btn_text_dark                  = 0x7f08009a;
    /**
     * The text block ends at 0x7f0800a2, and design_fab_background takes the next value,
     * 0x7f0800a3.
     */
    public static final int common_google_signin_btn_text_dark_focused          = 0x7f08009b;
    public static final int common_google_signin_btn_text_dark_normal           = 0x7f08009c;
    public static final int common_google_signin_btn_text_dark_normal_background= 0x7f08009d;
    public static final int common_google_signin_btn_text_disabled              = 0x7f08009e;
    public static final int common_google_signin_btn_text_light                 = 0x7f08009f;
    public static final int common_google_signin_btn_text_light_focused         = 0x7f0800a0;
    public static final int common_google_signin_btn_text_light_normal          = 0x7f0800a1;
    public static final int common_google_signin_btn_text_light_normal_background= 0x7f0800a2;

    /**
     * Five design_ fields fill 0x7f0800a3 to 0x7f0800a7 without a break.
     */
    public static final int design_fab_background         = 0x7f0800a3;
    public static final int design_ic_visibility         = 0x7f0800a4;
    public static final int design_ic_visibility_off     = 0x7f0800a5;
    public static final int design_password_eye          = 0x7f0800a6;
    public static final int design_snackbar_background   = 0x7f0800a7;

    /**
     * The googleg_ pair at 0x7f0800ae and 0x7f0800af is 7 and 8 above design_snackbar_background
     * (0x7f0800a7).
     */
    public static final int googleg_disabled_color_18 = 0x7f0800ae;
    public static final int googleg_standard_color_18 = 0x7f0800af;

    /* ic_call_* – 呼叫相关图标 */
    public static final int ic_call_answer         = 0x7f0800c6;
    /**
     * The six values run from 0x7f0800c6 to 0x7f0800cb. Each base name is followed by its _low
     * variant one value higher, for example ic_call_decline 0x7f0800ca and ic_call_decline_low
     * 0x7f0800cb.
     */
    public static final int ic_call_answer_low      = 0x7f0800c7;
    public static final int ic_call_answer_video    = 0x7f0800c8;
    public static final int ic_call_answer_video_low= 0x7f0800c9;
    public static final int ic_call_decline         = 0x7f0800ca;
    public static final int ic_call_decline_low     = 0x7f0800cb;

    /**
     * The value jumps from 0x7f0800cb to 0x7f080197, which is 0x197 − 0xcb = 0xcc = 204 higher.
     * Only ic_clear_black_24 and ic_clock_black_24dp, declared near the end, fall inside that
     * range.
     */
    public static final int ic_keyboard_black_24dp = 0x7f080197;

    /* ic_m3_chip_* – MaterialChip 组件 */
    public static final int ic_m3_chip_check          = 0x7f080198;
    /**
     * The three ic_m3_chip_ fields continue at 0x7f080198, 0x7f080199 and 0x7f08019a, right after
     * ic_keyboard_black_24dp.
     */
    public static final int ic_m3_chip_checked_circle = 0x7f080199;
    public static final int ic_m3_chip_close          = 0x7f08019a;

    /**
     * Eleven m3_ fields run from 0x7f0801b8 to 0x7f0801c2. The value just below, 0x7f0801b7,
     * belongs to loading at the end of the class.
     */
    public static final int m3_appbar_background                     = 0x7f0801b8;
    public static final int m3_avd_hide_password                    = 0x7f0801b9;
    public static final int m3_avd_show_password                    = 0x7f0801ba;
    public static final int m3_password_eye                         = 0x7f0801bb;
    public static final int m3_popupmenu_background_overlay         = 0x7f0801bc;
    public static final int m3_radiobutton_ripple                   = 0x7f0801bd;
    public static final int m3_selection_control_ripple             = 0x7f0801be;
    public static final int m3_tabs_background                      = 0x7f0801bf;
    public static final int m3_tabs_line_indicator                  = 0x7f0801c0;
    public static final int m3_tabs_rounded_line_indicator          = 0x7f0801c1;
    public static final int m3_tabs_transparent_background          = 0x7f0801c2;

    /**
     * Ten material_ fields carry on from m3_tabs_transparent_background: 0x7f0801c2 + 1 =
     * 0x7f0801c3, through 0x7f0801cc.
     */
    public static final int material_cursor_drawable                = 0x7f0801c3;
    public static final int material_ic_calendar_black_24dp         = 0x7f0801c4;
    public static final int material_ic_clear_black_24dp            = 0x7f0801c5;
    public static final int material_ic_edit_black_24dp             = 0x7f0801c6;
    public static final int material_ic_keyboard_arrow_left_black_24dp= 0x7f0801c7;
    public static final int material_ic_keyboard_arrow_next_black_24dp= 0x7f0801c8;
    public static final int material_ic_keyboard_arrow_previous_black_24dp= 0x7f0801c9;
    public static final int material_ic_keyboard_arrow_right_black_24dp= 0x7f0801ca;
    public static final int material_ic_menu_arrow_down_black_24dp  = 0x7f0801cb;
    public static final int material_ic_menu_arrow_up_black_24dp    = 0x7f0801cc;

    /**
     * mtrl_bottomsheet_drag_handle at 0x7f0801ce sits two above the last material_ value,
     * 0x7f0801cc.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0801ce;

    /* mtrl_checkbox_button_* – CheckBox按钮及状态 */
    public static final int mtrl_checkbox_button                                       = 0x7f0801cf;
    /**
     * Ten mtrl_checkbox_button fields run from 0x7f0801cf through 0x7f0801d8, and
     * mtrl_dialog_background takes the next value, 0x7f0801d9.
     */
    public static final int mtrl_checkbox_button_checked_unchecked                     = 0x7f0801d0;
    public static final int mtrl_checkbox_button_icon                                  = 0x7f0801d1;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate            = 0x7f0801d2;
    public static final int mtrl_checkbox_button_icon_checked_unchecked                = 0x7f0801d3;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked            = 0x7f0801d4;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked          = 0x7f0801d5;
    public static final int mtrl_checkbox_button_icon_unchecked_checked                = 0x7f0801d6;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate          = 0x7f0801d7;
    public static final int mtrl_checkbox_button_unchecked_checked                     = 0x7f0801d8;

    public static final int mtrl_dialog_background = 0x7f0801d9;

    /* mtrl_dropdown_arrow & mtrl_ic_* – 下拉、箭头、对勾等 */
    public static final int mtrl_dropdown_arrow          = 0x7f0801da;
    /**
     * Nine fields run from 0x7f0801da to 0x7f0801e2. The three navigation and popup-menu
     * backgrounds follow directly from 0x7f0801e3.
     */
    public static final int mtrl_ic_arrow_drop_down      = 0x7f0801db;
    public static final int mtrl_ic_arrow_drop_up        = 0x7f0801dc;
    public static final int mtrl_ic_cancel               = 0x7f0801dd;
    public static final int mtrl_ic_check_mark           = 0x7f0801de;
    public static final int mtrl_ic_checkbox_checked     = 0x7f0801df;
    public static final int mtrl_ic_checkbox_unchecked   = 0x7f0801e0;
    public static final int mtrl_ic_error                = 0x7f0801e1;
    public static final int mtrl_ic_indeterminate        = 0x7f0801e2;

    public static final int mtrl_navigation_bar_item_background = 0x7f0801e3;
    public static final int mtrl_popupmenu_background           = 0x7f0801e4;
    public static final int mtrl_popupmenu_background_overlay   = 0x7f0801e5;

    /* mtrl_switch_* – 开关组件 */
    public static final int mtrl_switch_thumb                  = 0x7f0801e6;
    /**
     * There are twelve mtrl_switch_ fields: 0x7f0801f1 − 0x7f0801e6 = 0xb = 11 steps, plus the
     * first. The thumb fields come first, then the two track fields at 0x7f0801f0 and 0x7f0801f1.
     */
    public static final int mtrl_switch_thumb_checked          = 0x7f0801e7;
    public static final int mtrl_switch_thumb_checked_pressed  = 0x7f0801e8;
    public static final int mtrl_switch_thumb_checked_unchecked= 0x7f0801e9;
    public static final int mtrl_switch_thumb_pressed          = 0x7f0801ea;
    public static final int mtrl_switch_thumb_pressed_checked  = 0x7f0801eb;
    public static final int mtrl_switch_thumb_pressed_unchecked= 0x7f0801ec;
    public static final int mtrl_switch_thumb_unchecked         = 0x7f0801ed;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0801ee;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0801ef;
    public static final int mtrl_switch_track                   = 0x7f0801f0;
    public static final int mtrl_switch_track_decoration        = 0x7f0801f1;

    /**
     * mtrl_tabs_default_indicator and navigation_empty_icon take 0x7f0801f2 and 0x7f0801f3,
     * leading straight into the notification block at 0x7f0801f4.
     */
    public static final int mtrl_tabs_default_indicator = 0x7f0801f2;

    public static final int navigation_empty_icon = 0x7f0801f3;

    /* notification_* – 通知UI资源 */
    public static final int notification_action_background       = 0x7f0801f4;
    /**
     * Twelve fields run from 0x7f0801f4 to 0x7f0801ff, and page_control_bg then takes 0x7f080200.
     */
    public static final int notification_bg                      = 0x7f0801f5;
    public static final int notification_bg_low                  = 0x7f0801f6;
    public static final int notification_bg_low_normal           = 0x7f0801f7;
    public static final int notification_bg_low_pressed          = 0x7f0801f8;
    public static final int notification_bg_normal               = 0x7f0801f9;
    public static final int notification_bg_normal_pressed       = 0x7f0801fa;
    public static final int notification_icon_background         = 0x7f0801fb;
    public static final int notification_template_icon_bg        = 0x7f0801fc;
    public static final int notification_template_icon_low_bg    = 0x7f0801fd;
    public static final int notification_tile_bg                 = 0x7f0801fe;
    public static final int notify_panel_notification_icon_bg    = 0x7f0801ff;

    public static final int page_control_bg = 0x7f080200;

    /**
     * splash_bg at 0x7f080205 is five above page_control_bg. test_level_drawable follows at
     * 0x7f080206, then the tooltip pair at 0x7f080207 and 0x7f080208, the largest value in the
     * class.
     */
    public static final int splash_bg     = 0x7f080205;
    public static final int test_level_drawable = 0x7f080206;

    /* tooltip_* – 工具提示框 */
    public static final int tooltip_frame_dark  = 0x7f080207;
    public static final int tooltip_frame_light = 0x7f080208;

    /**
     * These two are declared after the tooltip fields but are far lower in value. 0x7f0800bf lies
     * between googleg_standard_color_18 (0x7f0800af) and ic_call_answer (0x7f0800c6). 0x7f0801ae
     * lies between ic_mtrl_chip_close_circle (0x7f0801a3) and loading (0x7f0801b7). Outside a
     * block, declaration order therefore says nothing about value order.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0800bf;
    public static final int ic_search_black_24    = 0x7f0801ae;

    /**
     * 0x7f080185 and 0x7f080186 are both below ic_keyboard_black_24dp (0x7f080197).
     */
    public static final int ic_clear_black_24     = 0x7f080185;
    public static final int ic_clock_black_24dp   = 0x7f080186;

    /* ic_mtrl_* 选中圈、关闭等 */
    public static final int ic_mtrl_checked_circle = 0x7f0801a0;
    /**
     * Four ic_mtrl_ fields run from 0x7f0801a0 through 0x7f0801a3, lying between ic_m3_chip_close
     * (0x7f08019a) and ic_search_black_24 (0x7f0801ae).
     */
    public static final int ic_mtrl_chip_checked_black  = 0x7f0801a1;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801a2;
    public static final int ic_mtrl_chip_close_circle   = 0x7f0801a3;

    /**
     * Unlike every other field here, loading has no initializer on its declaration, so it is not a
     * constant variable. javac does not inline it, readers see its value only once DrawableIds is
     * initialized, and it cannot serve as a switch case label.
     */
    public static final int loading;

    static {
        // 0x7f0801b7 is one below m3_appbar_background (0x7f0801b8). As a blank final, loading
        // must be assigned exactly once, here.
        loading = 0x7f0801b7;
    }
}
