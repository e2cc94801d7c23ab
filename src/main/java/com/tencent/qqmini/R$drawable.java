/*
 * Maps drawable resource names to the integer IDs that Android resource lookups expect; callers
 * pass a constant such as mini_sdk_close to a resource API to get the matching image, shape or
 * selector. Each value follows the platform's 0xPPTTEEEE layout: a package byte, a type byte, and
 * a 16-bit entry index. Every constant here shares the prefix 0x7f07, so only the low entry index
 * tells them apart. The class holds no state and runs no code, so no call order applies. The
 * numbers have to match the resource table packaged with the app, or a lookup fails or returns a
 * different drawable.
 */
package com.tencent.qqmini;

/**
 * Every field is a static final int set to a literal, which makes it a compile-time constant. Java
 * copies such values into each class that reads them when that class is compiled. If a value here
 * changes, every referencing class must be recompiled too, or those classes keep using the old
 * number. The class is final and holds only constants, so callers use the fields directly and
 * never need an instance.
 */
public final class R$drawable {

    /**
     * Twelve animation frames with consecutive IDs from 0x7f070351 to 0x7f07035c. The five-digit
     * zero padding makes the names sort the same way alphabetically and numerically, so frame k
     * has ID 0x7f070351 + k. For example, k = 11 gives 0x351 + 0xb = 0x35c, which is
     * mini_app_loading_00011. Stepping by an offset works only inside this run; the next ID,
     * 0x35d, is mini_sdk_about and not a frame.
     */
    public static final int mini_app_loading_00000 = 0x7f070351;
    public static final int mini_app_loading_00001 = 0x7f070352;
    public static final int mini_app_loading_00002 = 0x7f070353;
    public static final int mini_app_loading_00003 = 0x7f070354;
    public static final int mini_app_loading_00004 = 0x7f070355;
    public static final int mini_app_loading_00005 = 0x7f070356;
    public static final int mini_app_loading_00006 = 0x7f070357;
    public static final int mini_app_loading_00007 = 0x7f070358;
    public static final int mini_app_loading_00008 = 0x7f070359;
    public static final int mini_app_loading_00009 = 0x7f07035a;
    public static final int mini_app_loading_00010 = 0x7f07035b;
    public static final int mini_app_loading_00011 = 0x7f07035c;

    /**
     * This block runs from 0x7f07035d to 0x7f070432 with no gaps. The entry index rises as the
     * names rise in alphabetical (ASCII) order, not in the order of any number inside a name. For
     * example, actionsheet_bg (0x35e) comes before actionsheet_bg_normal (0x35f) because a name
     * sorts before any longer name it is a prefix of. Adding or renaming a drawable shifts the
     * index of every later name in the block, so code should use the named constants and never
     * store or compute the raw numbers.
     */
    public static final int mini_sdk_about = 0x7f07035d;
    public static final int mini_sdk_actionsheet_bg = 0x7f07035e;
    /**
     * The _normal and _pressed entries that follow a shared stem sit next to each other only
     * because of the alphabetical order. Nothing in this file links them as states of one
     * drawable.
     */
    public static final int mini_sdk_actionsheet_bg_normal = 0x7f07035f;
    public static final int mini_sdk_actionsheet_bg_pressed = 0x7f070360;
    public static final int mini_sdk_actionsheet_bottom = 0x7f070361;
    public static final int mini_sdk_actionsheet_bottom_bg_normal = 0x7f070362;
    public static final int mini_sdk_actionsheet_bottom_bg_pressed = 0x7f070363;
    public static final int mini_sdk_actionsheet_bottom_normal = 0x7f070364;
    public static final int mini_sdk_actionsheet_bottom_radius = 0x7f070365;
    public static final int mini_sdk_actionsheet_bottom_radius_bg_normal = 0x7f070366;
    public static final int mini_sdk_actionsheet_bottom_radius_bg_pressed = 0x7f070367;
    public static final int mini_sdk_actionsheet_middle = 0x7f070368;
    public static final int mini_sdk_actionsheet_middle_normal = 0x7f070369;
    public static final int mini_sdk_actionsheet_middle_pressed = 0x7f07036a;
    public static final int mini_sdk_actionsheet_single = 0x7f07036b;
    public static final int mini_sdk_actionsheet_single_normal = 0x7f07036c;
    public static final int mini_sdk_actionsheet_single_pressed = 0x7f07036d;
    public static final int mini_sdk_actionsheet_top = 0x7f07036e;
    public static final int mini_sdk_actionsheet_top_normal = 0x7f07036f;
    public static final int mini_sdk_actionsheet_top_pressed = 0x7f070370;
    public static final int mini_sdk_ad_banner_popup_close = 0x7f070371;
    public static final int mini_sdk_ad_banner_popup_icon = 0x7f070372;
    public static final int mini_sdk_add_phone_number_commit_bg = 0x7f070373;
    public static final int mini_sdk_add_phone_number_commit_bg_disable = 0x7f070374;
    public static final int mini_sdk_add_phone_number_commit_bg_enable = 0x7f070375;
    public static final int mini_sdk_add_phone_number_smcode_btn_bg = 0x7f070376;
    public static final int mini_sdk_alert_icon = 0x7f070377;
    public static final int mini_sdk_apollo_game_play_ad = 0x7f070378;
    public static final int mini_sdk_app_close_dialog_background = 0x7f070379;
    public static final int mini_sdk_arrow_right_gray = 0x7f07037a;
    public static final int mini_sdk_auth_dialog_back_icon = 0x7f07037b;
    public static final int mini_sdk_auth_dialog_bg = 0x7f07037c;
    public static final int mini_sdk_auth_dialog_btn_left_bg = 0x7f07037d;
    public static final int mini_sdk_auth_dialog_btn_right_bg = 0x7f07037e;
    public static final int mini_sdk_auth_dialog_info_icon = 0x7f07037f;
    public static final int mini_sdk_auth_dialog_info_icon_gray = 0x7f070380;
    public static final int mini_sdk_auth_dialog_select_icon = 0x7f070381;
    public static final int mini_sdk_auth_dialog_solid_circle = 0x7f070382;
    public static final int mini_sdk_back_arrow_black = 0x7f070383;
    public static final int mini_sdk_back_btn = 0x7f070384;
    public static final int mini_sdk_bg_float_game_name = 0x7f070385;
    public static final int mini_sdk_black_tips_icon_caution = 0x7f070386;
    public static final int mini_sdk_black_tips_icon_info = 0x7f070387;
    public static final int mini_sdk_black_tips_icon_success = 0x7f070388;
    public static final int mini_sdk_blue_bg_btn = 0x7f070389;
    public static final int mini_sdk_blue_pressed = 0x7f07038a;
    public static final int mini_sdk_browser_report = 0x7f07038b;
    public static final int mini_sdk_channel_qq = 0x7f07038c;
    public static final int mini_sdk_channel_qzone = 0x7f07038d;
    public static final int mini_sdk_channel_wx_friend = 0x7f07038e;
    public static final int mini_sdk_channel_wx_moment = 0x7f07038f;
    public static final int mini_sdk_close = 0x7f070390;
    public static final int mini_sdk_cm_blue_check_bg = 0x7f070391;
    public static final int mini_sdk_cm_blue_check_checked = 0x7f070392;
    public static final int mini_sdk_cm_blue_check_uncheck = 0x7f070393;
    public static final int mini_sdk_common_alert_btn_left_pressed = 0x7f070394;
    public static final int mini_sdk_common_alert_btn_right_pressed = 0x7f070395;
    public static final int mini_sdk_common_bottom_dialog_checked_icon = 0x7f070396;
    public static final int mini_sdk_common_dialog_brand = 0x7f070397;
    public static final int mini_sdk_common_dialog_btn_left = 0x7f070398;
    public static final int mini_sdk_common_dialog_btn_right = 0x7f070399;
    public static final int mini_sdk_common_dialog_forward_edit_bg = 0x7f07039a;
    /**
     * mini_sdk_common_loading2 (0x39c) and mini_sdk_common_loading2_0 (0x39d) come before
     * mini_sdk_common_loading_0 (0x39e). This is because the character '2' (0x32) sorts before '_'
     * (0x5f).
     */
    public static final int mini_sdk_common_loading = 0x7f07039b;
    public static final int mini_sdk_common_loading2 = 0x7f07039c;
    public static final int mini_sdk_common_loading2_0 = 0x7f07039d;
    /**
     * The common_loading frames are not numbered in frame order, because their suffixes have no
     * zero padding and sort as text. Starting from loading_0 at 0x39e, adding 1 gives loading_1
     * (0x39f), but adding 2 gives 0x3a0, which is loading_10, not loading_2. loading_2 is at 0x3a2
     * and loading_9 is at 0x3a9. Code that plays these frames must list the named constants in
     * frame order rather than add an offset to loading_0.
     */
    public static final int mini_sdk_common_loading_0 = 0x7f07039e;
    public static final int mini_sdk_common_loading_1 = 0x7f07039f;
    /**
     * loading_10 and loading_11 take indexes 0x3a0 and 0x3a1, between loading_1 and loading_2.
     * This is where "10" and "11" fall when compared as text.
     */
    public static final int mini_sdk_common_loading_10 = 0x7f0703a0;
    public static final int mini_sdk_common_loading_11 = 0x7f0703a1;
    public static final int mini_sdk_common_loading_2 = 0x7f0703a2;
    public static final int mini_sdk_common_loading_3 = 0x7f0703a3;
    public static final int mini_sdk_common_loading_4 = 0x7f0703a4;
    public static final int mini_sdk_common_loading_5 = 0x7f0703a5;
    public static final int mini_sdk_common_loading_6 = 0x7f0703a6;
    public static final int mini_sdk_common_loading_7 = 0x7f0703a7;
    public static final int mini_sdk_common_loading_8 = 0x7f0703a8;
    public static final int mini_sdk_common_loading_9 = 0x7f0703a9;
    public static final int mini_sdk_custom_dialog_list_item_bg_selector = 0x7f0703aa;
    public static final int mini_sdk_custom_dialog_list_item_down_bg_selector = 0x7f0703ab;
    public static final int mini_sdk_custom_dialog_list_item_single_bg_selector = 0x7f0703ac;
    public static final int mini_sdk_custom_dialog_list_item_up_bg_selector = 0x7f0703ad;
    public static final int mini_sdk_custom_progress_bg = 0x7f0703ae;
    public static final int mini_sdk_custom_progress_loading = 0x7f0703af;
    public static final int mini_sdk_default_icon = 0x7f0703b0;
    public static final int mini_sdk_developer_info_index = 0x7f0703b1;
    public static final int mini_sdk_dialog_list = 0x7f0703b2;
    public static final int mini_sdk_dialog_list_down = 0x7f0703b3;
    public static final int mini_sdk_dialog_list_down_pressed = 0x7f0703b4;
    public static final int mini_sdk_dialog_list_middle = 0x7f0703b5;
    public static final int mini_sdk_dialog_list_middle_pressed = 0x7f0703b6;
    public static final int mini_sdk_dialog_list_pressed = 0x7f0703b7;
    public static final int mini_sdk_dialog_list_up = 0x7f0703b8;
    public static final int mini_sdk_dialog_list_up_pressed = 0x7f0703b9;
    public static final int mini_sdk_dialog_movie_icon = 0x7f0703ba;
    public static final int mini_sdk_favorite = 0x7f0703bb;
    public static final int mini_sdk_float_game_close = 0x7f0703bc;
    public static final int mini_sdk_float_game_dec = 0x7f0703bd;
    public static final int mini_sdk_forward_frame2pics = 0x7f0703be;
    public static final int mini_sdk_forward_frame3pics = 0x7f0703bf;
    public static final int mini_sdk_game_back_bkg = 0x7f0703c0;
    public static final int mini_sdk_game_box_bg_rectangle = 0x7f0703c1;
    public static final int mini_sdk_game_box_icon = 0x7f0703c2;
    public static final int mini_sdk_game_keyboard_confirm_btn_bg = 0x7f0703c3;
    public static final int mini_sdk_game_keyboard_confirm_btn_normal = 0x7f0703c4;
    public static final int mini_sdk_game_keyboard_confirm_btn_press = 0x7f0703c5;
    public static final int mini_sdk_game_keyboard_editext_bg = 0x7f0703c6;
    /**
     * mini_sdk_game_loading (0x3c7) comes right before its numbered frames, since a bare name
     * sorts before name_1.
     */
    public static final int mini_sdk_game_loading = 0x7f0703c7;
    /**
     * The game_loading frames 1 to 4 have single-digit suffixes, so text order and number order
     * agree. Frame n has ID 0x7f0703c7 + n. For example, n = 4 gives 0x3c7 + 4 = 0x3cb, which is
     * mini_sdk_game_loading_4.
     */
    public static final int mini_sdk_game_loading_1 = 0x7f0703c8;
    public static final int mini_sdk_game_loading_2 = 0x7f0703c9;
    public static final int mini_sdk_game_loading_3 = 0x7f0703ca;
    public static final int mini_sdk_game_loading_4 = 0x7f0703cb;
    public static final int mini_sdk_game_vconsole = 0x7f0703cc;
    public static final int mini_sdk_group_add_checkbox_selector = 0x7f0703cd;
    public static final int mini_sdk_guide_bubble_rectangle = 0x7f0703ce;
    public static final int mini_sdk_guide_bubble_triangle_down = 0x7f0703cf;
    public static final int mini_sdk_guide_bubble_triangle_up = 0x7f0703d0;
    public static final int mini_sdk_home = 0x7f0703d1;
    public static final int mini_sdk_icon_loading_default = 0x7f0703d2;
    public static final int mini_sdk_like_button = 0x7f0703d3;
    public static final int mini_sdk_list_checkbox_multi = 0x7f0703d4;
    public static final int mini_sdk_list_checkbox_selected = 0x7f0703d5;
    public static final int mini_sdk_list_checkbox_selected_nopress = 0x7f0703d6;
    public static final int mini_sdk_list_item_bg = 0x7f0703d7;
    public static final int mini_sdk_loading_dialog_bg = 0x7f0703d8;
    public static final int mini_sdk_loading_drawable = 0x7f0703d9;
    public static final int mini_sdk_loading_toast_bg = 0x7f0703da;
    public static final int mini_sdk_loading_toast_img = 0x7f0703db;
    public static final int mini_sdk_loading_toast_progress = 0x7f0703dc;
    public static final int mini_sdk_logout = 0x7f0703dd;
    public static final int mini_sdk_main_page_back_button = 0x7f0703de;
    public static final int mini_sdk_main_page_blue_button = 0x7f0703df;
    public static final int mini_sdk_main_page_more_button = 0x7f0703e0;
    public static final int mini_sdk_main_page_white_button = 0x7f0703e1;
    public static final int mini_sdk_midas_dialog_bg_corner = 0x7f0703e2;
    public static final int mini_sdk_monitor_bg = 0x7f0703e3;
    public static final int mini_sdk_more_fragment_background = 0x7f0703e4;
    public static final int mini_sdk_nav_bar_title_back_img = 0x7f0703e5;
    public static final int mini_sdk_nav_bar_title_back_img_white = 0x7f0703e6;
    public static final int mini_sdk_not_like_button = 0x7f0703e7;
    public static final int mini_sdk_permission_dialog_btn_left_bg = 0x7f0703e8;
    public static final int mini_sdk_permission_dialog_btn_right_bg = 0x7f0703e9;
    public static final int mini_sdk_phone_number_manager_go = 0x7f0703ea;
    public static final int mini_sdk_phone_nuumber_back_icon = 0x7f0703eb;
    public static final int mini_sdk_player_barrage_close = 0x7f0703ec;
    public static final int mini_sdk_player_barrage_open = 0x7f0703ed;
    public static final int mini_sdk_player_pause = 0x7f0703ee;
    public static final int mini_sdk_player_progress_layer = 0x7f0703ef;
    public static final int mini_sdk_player_resume = 0x7f0703f0;
    public static final int mini_sdk_player_seek_thumb = 0x7f0703f1;
    public static final int mini_sdk_player_shrink_back = 0x7f0703f2;
    public static final int mini_sdk_player_stretch_back = 0x7f0703f3;
    public static final int mini_sdk_qzone_miniapp_more_button = 0x7f0703f4;
    public static final int mini_sdk_rectangle_gap = 0x7f0703f5;
    public static final int mini_sdk_red_badge = 0x7f0703f6;
    public static final int mini_sdk_red_dot = 0x7f0703f7;
    public static final int mini_sdk_redpacket_webview = 0x7f0703f8;
    public static final int mini_sdk_restart_miniapp = 0x7f0703f9;
    public static final int mini_sdk_right_arrow = 0x7f0703fa;
    public static final int mini_sdk_screen_record_remove = 0x7f0703fb;
    public static final int mini_sdk_screen_recorder_camera = 0x7f0703fc;
    public static final int mini_sdk_screen_recorder_drag_background = 0x7f0703fd;
    public static final int mini_sdk_screen_recorder_init_left_background = 0x7f0703fe;
    public static final int mini_sdk_screen_recorder_init_right_background = 0x7f0703ff;
    public static final int mini_sdk_scrollbar_handle_vertical = 0x7f070400;
    public static final int mini_sdk_shape_bg_hotchat_dialog_newcreated = 0x7f070401;
    public static final int mini_sdk_shape_minigame_fakecover_progress = 0x7f070402;
    public static final int mini_sdk_shape_minigame_fakecover_rect = 0x7f070403;
    public static final int mini_sdk_shortcut = 0x7f070404;
    public static final int mini_sdk_skin_header_bar_bg = 0x7f070405;
    public static final int mini_sdk_skin_header_btn_back_normal = 0x7f070406;
    public static final int mini_sdk_skin_header_btn_back_press = 0x7f070407;
    public static final int mini_sdk_skin_setting_strip_bg_unpressed = 0x7f070408;
    public static final int mini_sdk_skin_switch_thumb_activited = 0x7f070409;
    public static final int mini_sdk_skin_switch_thumb_activited_pressed = 0x7f07040a;
    public static final int mini_sdk_skin_switch_thumb_disabled = 0x7f07040b;
    public static final int mini_sdk_skin_switch_thumb_disabled_pressed = 0x7f07040c;
    public static final int mini_sdk_skin_switch_track = 0x7f07040d;
    public static final int mini_sdk_skin_switch_track_activited = 0x7f07040e;
    public static final int mini_sdk_skin_tips_newmessage = 0x7f07040f;
    public static final int mini_sdk_splash_ad_jumpbtn = 0x7f070410;
    public static final int mini_sdk_splash_ad_jumpbtn_normal = 0x7f070411;
    public static final int mini_sdk_splash_ad_jumpbtn_pressed = 0x7f070412;
    public static final int mini_sdk_sub_auth_confirm_btn_bg = 0x7f070413;
    public static final int mini_sdk_swipe_shadow_left = 0x7f070414;
    public static final int mini_sdk_switch_inner = 0x7f070415;
    public static final int mini_sdk_switch_track = 0x7f070416;
    public static final int mini_sdk_timing_background = 0x7f070417;
    public static final int mini_sdk_tips_popup_win_bg = 0x7f070418;
    public static final int mini_sdk_toast_and_dialog_background = 0x7f070419;
    public static final int mini_sdk_top_back_left_selector = 0x7f07041a;
    public static final int mini_sdk_top_btns_close_bg = 0x7f07041b;
    public static final int mini_sdk_top_btns_close_normal = 0x7f07041c;
    public static final int mini_sdk_top_btns_close_press = 0x7f07041d;
    public static final int mini_sdk_top_btns_close_white_bg = 0x7f07041e;
    public static final int mini_sdk_top_btns_close_white_normal = 0x7f07041f;
    public static final int mini_sdk_top_btns_close_white_press = 0x7f070420;
    public static final int mini_sdk_top_btns_more_bg = 0x7f070421;
    public static final int mini_sdk_top_btns_more_normal = 0x7f070422;
    public static final int mini_sdk_top_btns_more_press = 0x7f070423;
    public static final int mini_sdk_top_btns_more_white_bg = 0x7f070424;
    public static final int mini_sdk_top_btns_more_white_normal = 0x7f070425;
    public static final int mini_sdk_top_btns_more_white_press = 0x7f070426;
    public static final int mini_sdk_video_brightness = 0x7f070427;
    public static final int mini_sdk_video_mute = 0x7f070428;
    public static final int mini_sdk_video_progress_ff = 0x7f070429;
    public static final int mini_sdk_video_progress_fr = 0x7f07042a;
    public static final int mini_sdk_video_progress_scl = 0x7f07042b;
    public static final int mini_sdk_video_unmute = 0x7f07042c;
    public static final int mini_sdk_video_volume_higher = 0x7f07042d;
    public static final int mini_sdk_video_volume_lower = 0x7f07042e;
    public static final int mini_sdk_video_volume_off = 0x7f07042f;
    public static final int mini_sdk_white_bg_btn = 0x7f070430;
    public static final int mini_sdk_white_pressed = 0x7f070431;
    /**
     * This is the last entry of the alphabetical block, at 0x7f070432. The next constant in the
     * file, raffle_game_fail_close, is 0x7f070466, so the indexes jump. Any sweep over IDs should
     * stop at this value and not run on into the following numbers.
     */
    public static final int mini_sdk_ys_huangzuan = 0x7f070432;

    /**
     * These two constants come before the notification block in the file, but their IDs (0x466 and
     * 0x467) are higher than that block's. The order of the fields in this file does not follow
     * the order of their values. Sorting or range checks must use the numbers themselves.
     */
    public static final int raffle_game_fail_close = 0x7f070466;
    /**
     * raffle_game_prize_close is exactly one above raffle_game_fail_close: 0x466 + 1 = 0x467. The
     * pair follows the same alphabetical rule, since "fail" sorts before "prize".
     */
    public static final int raffle_game_prize_close = 0x7f070467;

    /**
     * Twelve consecutive IDs from 0x7f07043e to 0x7f070449, again in alphabetical order of their
     * names. These names do not start with mini_, so they do not follow the naming pattern of the
     * entries above. Their values still sit in the same 0x7f07 range, and the lookup rules are the
     * same.
     */
    public static final int notification_action_background = 0x7f07043e;
    public static final int notification_bg = 0x7f07043f;
    /**
     * notification_bg_low (0x440) comes right after notification_bg (0x43f), followed by its
     * _normal and _pressed variants. notification_bg_normal (0x443) comes only after all the _low
     * names, because 'l' sorts before 'n'.
     */
    public static final int notification_bg_low = 0x7f070440;
    public static final int notification_bg_low_normal = 0x7f070441;
    public static final int notification_bg_low_pressed = 0x7f070442;
    public static final int notification_bg_normal = 0x7f070443;
    public static final int notification_bg_normal_pressed = 0x7f070444;
    public static final int notification_icon_background = 0x7f070445;
    public static final int notification_template_icon_bg = 0x7f070446;
    public static final int notification_template_icon_low_bg = 0x7f070447;
    public static final int notification_tile_bg = 0x7f070448;
    /**
     * This is the highest index in the notification run, at 0x449. The raffle constants earlier in
     * the file still have larger values, so the last field in the file is not the largest ID.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070449;
}
