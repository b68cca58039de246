package com.solnevik.exchangerate;

public final class R {

	public static final class anim {
		public static final int shake_umeng_socialize_cycle_5 = 0x7f040000;
		public static final int shake_umeng_socialize_dlg_alpha = 0x7f040001;
		public static final int shake_umeng_socialize_dlg_scale = 0x7f040002;
		public static final int shake_umeng_socialize_edit_anim = 0x7f040003;
		public static final int shake_umeng_socialize_imageview_rotate = 0x7f040004;
		public static final int shake_umeng_socialize_scrshot_dlg = 0x7f040005;
		public static final int umeng_fb_audio_play_anim = 0x7f040006;
		public static final int umeng_socialize_fade_in = 0x7f040007;
		public static final int umeng_socialize_fade_out = 0x7f040008;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040009;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04000a;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04000b;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f04000c;
		public static final int xml_fade_in_anim = 0x7f04000d;
		public static final int xml_homepage_fadein_anim = 0x7f04000e;
		public static final int xml_homepage_scaleout_anim = 0x7f04000f;
		public static final int xml_slide_left_indicator = 0x7f040010;
		public static final int xml_slide_left_live = 0x7f040011;
		public static final int xml_slide_right_die = 0x7f040012;
		public static final int xml_slide_right_indicator = 0x7f040013;
	}

	public static final class array {
		public static final int country_list_english = 0x7f0b0000;
		public static final int country_list_chinese = 0x7f0b0001;
		public static final int init_change_rate = 0x7f0b0002;
		public static final int pager_dialog_add_array = 0x7f0b0003;
		public static final int self_list = 0x7f0b0004;
		public static final int home_1pager_item = 0x7f0b0005;
		public static final int umeng_fb_contact_type_array = 0x7f0b0006;
		public static final int umeng_fb_contact_key_array = 0x7f0b0007;
	}

	public static final class attr {

		public static final int collapsed_height = 0x7f010000;

		public static final int drag_scroll_start = 0x7f010001;

		public static final int max_drag_scroll_speed = 0x7f010002;

		public static final int float_background_color = 0x7f010003;

		public static final int remove_mode = 0x7f010004;

		public static final int track_drag_sort = 0x7f010005;

		public static final int float_alpha = 0x7f010006;

		public static final int slide_shuffle_speed = 0x7f010007;

		public static final int remove_animation_duration = 0x7f010008;

		public static final int drop_animation_duration = 0x7f010009;

		public static final int drag_enabled = 0x7f01000a;

		public static final int sort_enabled = 0x7f01000b;

		public static final int remove_enabled = 0x7f01000c;

		public static final int drag_start_mode = 0x7f01000d;

		public static final int drag_handle_id = 0x7f01000e;

		public static final int fling_handle_id = 0x7f01000f;

		public static final int click_remove_id = 0x7f010010;

		public static final int use_default_controller = 0x7f010011;

		public static final int sriv_left_top_corner_radius = 0x7f010012;

		public static final int sriv_right_top_corner_radius = 0x7f010013;

		public static final int sriv_left_bottom_corner_radius = 0x7f010014;

		public static final int sriv_right_bottom_corner_radius = 0x7f010015;

		public static final int sriv_border_width = 0x7f010016;

		public static final int sriv_border_color = 0x7f010017;

		public static final int sriv_mutate_background = 0x7f010018;

		public static final int sriv_oval = 0x7f010019;

		public static final int drag_edge = 0x7f01001a;

		public static final int show_mode = 0x7f01001b;
	}

	public static final class color {
		public static final int black = 0x7f09000e;
		public static final int white = 0x7f09000d;
		public static final int footer_gay = 0x7f09000f;
		public static final int trend_bg = 0x7f090010;
		public static final int bule = 0x7f090012;
		public static final int green = 0x7f090011;
		public static final int spinner_item_color = 0x7f090013;
		public static final int spinner_item_color_activie = 0x7f090014;
		public static final int home_nav_or_net = 0x7f090015;
		public static final int home_nav_or_net_active = 0x7f090016;
		public static final int self_recovery_color = 0x7f090017;
		public static final int transparent = 0x7f090018;
		public static final int main_fragment_bg_color = 0x7f090019;
		public static final int self_fragment_bg_color = 0x7f09001a;
		public static final int bar_mark_color = 0x7f09001b;
		public static final int above_bar_mark_color = 0x7f09001c;
		public static final int delete_bg = 0x7f09001e;
		public static final int home_change_item_gay = 0x7f09001d;
		public static final int home_change_pro_bg = 0x7f09001f;
		public static final int tb_munion_item_force = 0x7f090020;
		public static final int umeng_socialize_color_group = 0x7f090001;
		public static final int umeng_socialize_comments_bg = 0x7f090000;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f090003;
		public static final int umeng_socialize_list_item_textcolor = 0x7f090002;
		public static final int umeng_socialize_divider = 0x7f090004;
		public static final int umeng_socialize_text_time = 0x7f090005;
		public static final int umeng_socialize_text_title = 0x7f090006;
		public static final int umeng_socialize_text_friends_list = 0x7f090007;
		public static final int umeng_socialize_text_share_content = 0x7f090008;
		public static final int umeng_socialize_ucenter_bg = 0x7f090009;
		public static final int umeng_socialize_text_ucenter = 0x7f09000a;
		public static final int umeng_socialize_edit_bg = 0x7f09000b;
		public static final int umeng_socialize_grid_divider_line = 0x7f09000c;
		public static final int umeng_fb_gray = 0x7f090022;
		public static final int umeng_fb_lightblue = 0x7f090021;
		public static final int umeng_fb_line = 0x7f090023;
		public static final int umeng_fb_secondary_text_light = 0x7f090024;
		public static final int umeng_fb_white = 0x7f090025;
		public static final int umeng_fb_audo_dialog_bg = 0x7f090026;
	}

	public static final class dimen {
		/**
		 * 字莫图片大小
		 */
		public static final int alphabet_size = 0x7f0a0000;
		public static final int umeng_socialize_pad_window_height = 0x7f0a0001;
		public static final int umeng_socialize_pad_window_width = 0x7f0a0002;
		public static final int activity_horizontal_margin = 0x7f0a0003;
		public static final int activity_vertical_margin = 0x7f0a0004;
		public static final int app_16sp_size = 0x7f0a0005;
		public static final int the_8sp_size = 0x7f0a0006;
		public static final int adapter_dimen_inner_1pager_item_header = 0x7f0a0007;
		public static final int adapter_dimen_inner_1pager_item = 0x7f0a0008;
		public static final int home_change_item_icon_size = 0x7f0a0009;
		public static final int page_2grid_top_text_size = 0x7f0a000a;
		public static final int page_2grid_top_bottom_mark_size = 0x7f0a000b;
		public static final int page_2grid_bottom_text_size = 0x7f0a000c;
		public static final int home_change_item_text_country_size = 0x7f0a000d;
		public static final int home_change_item_text_price_size = 0x7f0a000e;
		public static final int home_self_item_text_size = 0x7f0a000f;
		public static final int pager2_radio_height = 0x7f0a0010;
		public static final int home_remind_show_top_dimen = 0x7f0a0011;
		public static final int home1_page_top_font_size = 0x7f0a0012;
		public static final int home1_page_top_font_margin_top = 0x7f0a0013;
		public static final int edit_remind_bottom_size = 0x7f0a0014;
		public static final int remind_edit_dis_top = 0x7f0a0015;
		public static final int remind_edit_panding_radio = 0x7f0a0016;
		public static final int main_nav_bar_text_size = 0x7f0a0017;
		public static final int umeng_fb_item_height = 0x7f0a0018;
		public static final int umeng_fb_item_content_size = 0x7f0a0019;
		public static final int umeng_fb_item_time_size = 0x7f0a001a;
		public static final int umeng_fb_item_line_height = 0x7f0a001b;
		public static final int umeng_fb_spinner_padding_left = 0x7f0a001c;
		public static final int umeng_fb_record_btn_text_size = 0x7f0a001d;
	}

	public static final class drawable {
		public static final int add_footer = 0x7f020000;
		public static final int add_remind_icon_active = 0x7f020001;
		public static final int add_remind_icon_normal = 0x7f020002;
		public static final int app_store_icon = 0x7f020003;
		public static final int arrow_cash = 0x7f020004;
		public static final int arrow_exch = 0x7f020005;
		public static final int arrow_icon_style01 = 0x7f020006;
		public static final int arrow_icon_style02 = 0x7f020007;
		public static final int arrow_sell = 0x7f020008;
		public static final int b_aud = 0x7f020009;
		public static final int b_cad = 0x7f02000a;
		public static final int b_chf = 0x7f02000b;
		public static final int b_cny = 0x7f02000c;
		public static final int b_dkk = 0x7f02000d;
		public static final int b_eur = 0x7f02000e;
		public static final int b_gbp = 0x7f02000f;
		public static final int b_hkd = 0x7f020010;
		public static final int b_jpy = 0x7f020011;
		public static final int b_krw = 0x7f020012;
		public static final int b_mop = 0x7f020013;
		public static final int b_nok = 0x7f020014;
		public static final int b_nzd = 0x7f020015;
		public static final int b_php = 0x7f020016;
		public static final int b_rub = 0x7f020017;
		public static final int b_sek = 0x7f020018;
		public static final int b_sgd = 0x7f020019;
		public static final int b_thb = 0x7f02001a;
		public static final int b_twd = 0x7f02001b;
		public static final int b_usd = 0x7f02001c;
		public static final int back_button_icon_active = 0x7f02001d;
		public static final int back_button_icon_normal = 0x7f02001e;
		public static final int back_new_button_icon_active = 0x7f02001f;
		public static final int back_new_button_icon_normal = 0x7f020020;
		public static final int balloon_l = 0x7f020021;
		public static final int balloon_l_pressed = 0x7f020022;
		public static final int balloon_l_selector = 0x7f020023;
		public static final int balloon_r = 0x7f020024;
		public static final int balloon_r_pressed = 0x7f020025;
		public static final int balloon_r_selector = 0x7f020026;
		public static final int bell = 0x7f020027;
		public static final int bell_active = 0x7f020028;
		public static final int bottom = 0x7f020029;
		public static final int box_top_background01 = 0x7f02002a;
		public static final int btn_pressed = 0x7f02002b;
		public static final int btn_unpressed = 0x7f02002c;
		public static final int button_background_style01_active = 0x7f02002d;
		public static final int button_background_style01_normal = 0x7f02002e;
		public static final int button_background_style04_active = 0x7f02002f;
		public static final int button_background_style04_normal = 0x7f020030;
		public static final int calculator_box_active_background = 0x7f020031;
		public static final int calculator_box_background = 0x7f020032;
		public static final int chart_icon = 0x7f020033;
		public static final int common_loading3_0 = 0x7f020034;
		public static final int common_loading3_1 = 0x7f020035;
		public static final int common_loading3_10 = 0x7f020036;
		public static final int common_loading3_11 = 0x7f020037;
		public static final int common_loading3_2 = 0x7f020038;
		public static final int common_loading3_3 = 0x7f020039;
		public static final int common_loading3_4 = 0x7f02003a;
		public static final int common_loading3_5 = 0x7f02003b;
		public static final int common_loading3_6 = 0x7f02003c;
		public static final int common_loading3_7 = 0x7f02003d;
		public static final int common_loading3_8 = 0x7f02003e;
		public static final int common_loading3_9 = 0x7f02003f;
		public static final int delete_flag = 0x7f020040;
		public static final int exchange_box_high_light = 0x7f020041;
		public static final int finish_btn_1 = 0x7f020042;
		public static final int finish_btn_2 = 0x7f020043;
		public static final int frame = 0x7f020044;
		public static final int g_than = 0x7f020045;
		public static final int have_remind = 0x7f020046;
		public static final int ic_delete = 0x7f020047;
		public static final int ic_launcher = 0x7f020048;
		public static final int jshl_2_0 = 0x7f020049;
		public static final int l_than = 0x7f02004a;
		public static final int list_icon = 0x7f02004b;
		public static final int main_background = 0x7f02004c;
		public static final int main_menu_background = 0x7f02004d;
		public static final int main_menu_shadow = 0x7f02004e;
		public static final int mask = 0x7f02004f;
		public static final int moreless_bg = 0x7f020050;
		public static final int neterror = 0x7f020051;
		public static final int notify_icon = 0x7f020052;
		public static final int page_indicator = 0x7f020053;
		public static final int page_indicator_focused = 0x7f020054;
		public static final int png_head = 0x7f020055;
		public static final int refresh_icon = 0x7f020056;
		public static final int remind = 0x7f020057;
		public static final int remind_bell = 0x7f020058;
		public static final int remind_bell_active = 0x7f020059;
		public static final int remind_button_active_background = 0x7f02005a;
		public static final int remind_button_normal_background = 0x7f02005b;
		public static final int remind_icon_have = 0x7f02005c;
		public static final int retuen_bg = 0x7f02005d;
		public static final int retuen_bg01 = 0x7f02005e;
		public static final int return_img = 0x7f02005f;
		public static final int s_aed = 0x7f020060;
		public static final int s_ars = 0x7f020061;
		public static final int s_aud = 0x7f020062;
		public static final int s_bhd = 0x7f020063;
		public static final int s_bnd = 0x7f020064;
		public static final int s_brl = 0x7f020065;
		public static final int s_cad = 0x7f020066;
		public static final int s_chf = 0x7f020067;
		public static final int s_clp = 0x7f020068;
		public static final int s_cny = 0x7f020069;
		public static final int s_czk = 0x7f02006a;
		public static final int s_dkk = 0x7f02006b;
		public static final int s_egp = 0x7f02006c;
		public static final int s_eur = 0x7f02006d;
		public static final int s_fjd = 0x7f02006e;
		public static final int s_gbp = 0x7f02006f;
		public static final int s_hkd = 0x7f020070;
		public static final int s_hrk = 0x7f020071;
		public static final int s_idr = 0x7f020072;
		public static final int s_ils = 0x7f020073;
		public static final int s_inr = 0x7f020074;
		public static final int s_jmd = 0x7f020075;
		public static final int s_jpy = 0x7f020076;
		public static final int s_kes = 0x7f020077;
		public static final int s_krw = 0x7f020078;
		public static final int s_kwd = 0x7f020079;
		public static final int s_kzt = 0x7f02007a;
		public static final int s_lkr = 0x7f02007b;
		public static final int s_mop = 0x7f02007c;
		public static final int s_mxn = 0x7f02007d;
		public static final int s_myr = 0x7f02007e;
		public static final int s_ngn = 0x7f02007f;
		public static final int s_nok = 0x7f020080;
		public static final int s_npr = 0x7f020081;
		public static final int s_nzd = 0x7f020082;
		public static final int s_pen = 0x7f020083;
		public static final int s_php = 0x7f020084;
		public static final int s_pkr = 0x7f020085;
		public static final int s_pln = 0x7f020086;
		public static final int s_qar = 0x7f020087;
		public static final int s_rub = 0x7f020088;
		public static final int s_sar = 0x7f020089;
		public static final int s_scr = 0x7f02008a;
		public static final int s_sek = 0x7f02008b;
		public static final int s_sgd = 0x7f02008c;
		public static final int s_thb = 0x7f02008d;
		public static final int s_try = 0x7f02008e;
		public static final int s_twd = 0x7f02008f;
		public static final int s_uah = 0x7f020090;
		public static final int s_usd = 0x7f020091;
		public static final int s_vnd = 0x7f020092;
		public static final int s_zar = 0x7f020093;
		public static final int shadow = 0x7f020094;
		public static final int shadow_sym = 0x7f020095;
		public static final int shake_umeng_socialize_close = 0x7f020096;
		public static final int shake_umeng_socialize_close_button_style = 0x7f020097;
		public static final int shake_umeng_socialize_close_pressed = 0x7f020098;
		public static final int shake_umeng_socialize_edittext_corner = 0x7f020099;
		public static final int shake_umeng_socialize_imgview_border = 0x7f02009a;
		public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f02009b;
		public static final int shake_umeng_socialize_shake_layout_corner = 0x7f02009c;
		public static final int shake_umeng_socialize_share_btn_style = 0x7f02009d;
		public static final int share = 0x7f02009e;
		public static final int share_icon = 0x7f02009f;
		public static final int share_nor = 0x7f0200a0;
		public static final int tabbar_cny_normal_2x = 0x7f0200a1;
		public static final int tabbar_cny_selected_2x = 0x7f0200a2;
		public static final int tabbar_conver_normal_2x = 0x7f0200a3;
		public static final int tabbar_conver_selected_2x = 0x7f0200a4;
		public static final int tabbar_list_normal_2x = 0x7f0200a5;
		public static final int tabbar_list_selected_2x = 0x7f0200a6;
		public static final int tabbar_my_normal_2x = 0x7f0200a7;
		public static final int tabbar_my_selected_2x = 0x7f0200a8;
		public static final int tb_munion_icon = 0x7f0200a9;
		public static final int tb_munion_item_selector = 0x7f0200aa;
		public static final int top_add_icon_active = 0x7f0200ab;
		public static final int top_add_icon_normal = 0x7f0200ac;
		public static final int trend = 0x7f0200ad;
		public static final int trend_nor = 0x7f0200ae;
		public static final int umeng_common_gradient_green = 0x7f0200af;
		public static final int umeng_common_gradient_orange = 0x7f0200b0;
		public static final int umeng_common_gradient_red = 0x7f0200b1;
		public static final int umeng_fb_action_replay = 0x7f0200b2;
		public static final int umeng_fb_arrow_right = 0x7f0200b3;
		public static final int umeng_fb_audio_dialog_cancel = 0x7f0200b4;
		public static final int umeng_fb_audio_dialog_content = 0x7f0200b5;
		public static final int umeng_fb_audio_play_01 = 0x7f0200b6;
		public static final int umeng_fb_audio_play_02 = 0x7f0200b7;
		public static final int umeng_fb_audio_play_03 = 0x7f0200b8;
		public static final int umeng_fb_audio_play_bg = 0x7f0200b9;
		public static final int umeng_fb_keyboard = 0x7f0200ba;
		public static final int umeng_fb_record = 0x7f0200bb;
		public static final int umeng_socialize_action_back = 0x7f0200bc;
		public static final int umeng_socialize_action_back_normal = 0x7f0200bd;
		public static final int umeng_socialize_action_back_selected = 0x7f0200be;
		public static final int umeng_socialize_action_like = 0x7f0200bf;
		public static final int umeng_socialize_action_personal_icon = 0x7f0200c0;
		public static final int umeng_socialize_action_personal_normal = 0x7f0200c1;
		public static final int umeng_socialize_action_personal_selected = 0x7f0200c2;
		public static final int umeng_socialize_action_share_icon = 0x7f0200c3;
		public static final int umeng_socialize_action_share_normal = 0x7f0200c4;
		public static final int umeng_socialize_action_share_selected = 0x7f0200c5;
		public static final int umeng_socialize_action_unlike = 0x7f0200c6;
		public static final int umeng_socialize_actionbar_bg = 0x7f0200c7;
		public static final int umeng_socialize_at_button = 0x7f0200c8;
		public static final int umeng_socialize_at_normal = 0x7f0200c9;
		public static final int umeng_socialize_at_selected = 0x7f0200ca;
		public static final int umeng_socialize_bind_bg = 0x7f0200cb;
		public static final int umeng_socialize_button_blue = 0x7f0200cc;
		public static final int umeng_socialize_button_grey = 0x7f0200cd;
		public static final int umeng_socialize_button_grey_blue = 0x7f0200ce;
		public static final int umeng_socialize_button_login = 0x7f0200cf;
		public static final int umeng_socialize_button_login_normal = 0x7f0200d0;
		public static final int umeng_socialize_button_login_pressed = 0x7f0200d1;
		public static final int umeng_socialize_button_red = 0x7f0200d2;
		public static final int umeng_socialize_button_red_blue = 0x7f0200d3;
		public static final int umeng_socialize_button_white = 0x7f0200d4;
		public static final int umeng_socialize_button_white_blue = 0x7f0200d5;
		public static final int umeng_socialize_checked = 0x7f0200d6;
		public static final int umeng_socialize_comment_bg = 0x7f0200d7;
		public static final int umeng_socialize_comment_icon = 0x7f0200d8;
		public static final int umeng_socialize_comment_item_bg_shape = 0x7f0200d9;
		public static final int umeng_socialize_comment_normal = 0x7f0200da;
		public static final int umeng_socialize_comment_selected = 0x7f0200db;
		public static final int umeng_socialize_commnet_header_bg = 0x7f0200dc;
		public static final int umeng_socialize_default_avatar = 0x7f0200dd;
		public static final int umeng_socialize_divider_line = 0x7f0200de;
		public static final int umeng_socialize_douban_off = 0x7f0200df;
		public static final int umeng_socialize_douban_on = 0x7f0200e0;
		public static final int umeng_socialize_fetch_image = 0x7f0200e1;
		public static final int umeng_socialize_fetch_location_disabled = 0x7f0200e2;
		public static final int umeng_socialize_flickr = 0x7f0200e3;
		public static final int umeng_socialize_flickr_gray = 0x7f0200e4;
		public static final int umeng_socialize_follow_check = 0x7f0200e5;
		public static final int umeng_socialize_follow_off = 0x7f0200e6;
		public static final int umeng_socialize_follow_on = 0x7f0200e7;
		public static final int umeng_socialize_light_bar_bg = 0x7f0200e8;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200e9;
		public static final int umeng_socialize_location_grey = 0x7f0200ea;
		public static final int umeng_socialize_location_ic = 0x7f0200eb;
		public static final int umeng_socialize_location_mark = 0x7f0200ec;
		public static final int umeng_socialize_location_off = 0x7f0200ed;
		public static final int umeng_socialize_location_on = 0x7f0200ee;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0200ef;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200f0;
		public static final int umeng_socialize_oauth_check = 0x7f0200f1;
		public static final int umeng_socialize_oauth_check_off = 0x7f0200f2;
		public static final int umeng_socialize_oauth_check_on = 0x7f0200f3;
		public static final int umeng_socialize_pulltorefresh_arrow = 0x7f0200f4;
		public static final int umeng_socialize_pv = 0x7f0200f5;
		public static final int umeng_socialize_qq_off = 0x7f0200f6;
		public static final int umeng_socialize_qq_on = 0x7f0200f7;
		public static final int umeng_socialize_qzone_off = 0x7f0200f8;
		public static final int umeng_socialize_qzone_on = 0x7f0200f9;
		public static final int umeng_socialize_refersh = 0x7f0200fa;
		public static final int umeng_socialize_search_icon = 0x7f0200fb;
		public static final int umeng_socialize_shape_solid_black = 0x7f0200fc;
		public static final int umeng_socialize_shape_solid_grey = 0x7f0200fd;
		public static final int umeng_socialize_share_music = 0x7f0200fe;
		public static final int umeng_socialize_share_pic = 0x7f0200ff;
		public static final int umeng_socialize_share_to_button = 0x7f020100;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020101;
		public static final int umeng_socialize_share_video = 0x7f020102;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020103;
		public static final int umeng_socialize_sidebar_normal = 0x7f020104;
		public static final int umeng_socialize_sidebar_selected = 0x7f020105;
		public static final int umeng_socialize_sidebar_selector = 0x7f020106;
		public static final int umeng_socialize_sina_off = 0x7f020107;
		public static final int umeng_socialize_sina_on = 0x7f020108;
		public static final int umeng_socialize_sms_off = 0x7f020109;
		public static final int umeng_socialize_sms_on = 0x7f02010a;
		public static final int umeng_socialize_switchimage_choose = 0x7f02010b;
		public static final int umeng_socialize_switchimage_unchoose = 0x7f02010c;
		public static final int umeng_socialize_title_back_bt = 0x7f02010d;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f02010e;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02010f;
		public static final int umeng_socialize_title_right_bt = 0x7f020110;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f020111;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f020112;
		public static final int umeng_socialize_title_tab_button_left = 0x7f020113;
		public static final int umeng_socialize_title_tab_button_right = 0x7f020114;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020115;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020116;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020117;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020118;
		public static final int umeng_socialize_wechat = 0x7f020119;
		public static final int umeng_socialize_wechat_gray = 0x7f02011a;
		public static final int umeng_socialize_window_shadow_pad = 0x7f02011b;
		public static final int umeng_socialize_wxcircle = 0x7f02011c;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02011d;
		public static final int umeng_socialize_x_button = 0x7f02011e;
		public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02011f;
		public static final int umeng_update_btn_check_off_holo_light = 0x7f020120;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020121;
		public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020122;
		public static final int umeng_update_btn_check_on_holo_light = 0x7f020123;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020124;
		public static final int umeng_update_button_cancel_bg_focused = 0x7f020125;
		public static final int umeng_update_button_cancel_bg_normal = 0x7f020126;
		public static final int umeng_update_button_cancel_bg_selector = 0x7f020127;
		public static final int umeng_update_button_cancel_bg_tap = 0x7f020128;
		public static final int umeng_update_button_check_selector = 0x7f020129;
		public static final int umeng_update_button_close_bg_selector = 0x7f02012a;
		public static final int umeng_update_button_ok_bg_focused = 0x7f02012b;
		public static final int umeng_update_button_ok_bg_normal = 0x7f02012c;
		public static final int umeng_update_button_ok_bg_selector = 0x7f02012d;
		public static final int umeng_update_button_ok_bg_tap = 0x7f02012e;
		public static final int umeng_update_close_bg_normal = 0x7f02012f;
		public static final int umeng_update_close_bg_tap = 0x7f020130;
		public static final int umeng_update_dialog_bg = 0x7f020131;
		public static final int umeng_update_title_bg = 0x7f020132;
		public static final int umeng_update_wifi_disable = 0x7f020133;
		public static final int vip10 = 0x7f020134;
		public static final int vip20 = 0x7f020135;
		public static final int xml_add_remind_selector = 0x7f020136;
		public static final int xml_add_selector = 0x7f020137;
		public static final int xml_addremind_select_flag = 0x7f020138;
		public static final int xml_arrow_selector = 0x7f020139;
		public static final int xml_back_btn_icon = 0x7f02013a;
		public static final int xml_bell_selector = 0x7f02013b;
		public static final int xml_conversion_rote_bg = 0x7f02013c;
		public static final int xml_curr_item_checked_selector = 0x7f02013d;
		public static final int xml_dialog_title_selector = 0x7f02013e;
		public static final int xml_edit_remind_btn_selector = 0x7f02013f;
		public static final int xml_edit_rmb_rate_flag_selector = 0x7f020140;
		public static final int xml_footer_text_selector = 0x7f020141;
		public static final int xml_home_bar_1selector = 0x7f020142;
		public static final int xml_home_bar_2selector = 0x7f020143;
		public static final int xml_home_bar_3selector = 0x7f020144;
		public static final int xml_home_bar_4selector = 0x7f020145;
		public static final int xml_home_change_pro_bg = 0x7f020146;
		public static final int xml_list_select_currency_selector = 0x7f020147;
		public static final int xml_list_top1_bg = 0x7f020148;
		public static final int xml_main_bar_text_color_selector = 0x7f020149;
		public static final int xml_network_error_selector = 0x7f02014a;
		public static final int xml_remind_bell_selector = 0x7f02014b;
		public static final int xml_remind_edit_rote_bg = 0x7f02014c;
		public static final int xml_return_bg_selector = 0x7f02014d;
		public static final int xml_self_buy_vip_selector = 0x7f02014e;
		public static final int xml_shadaw_selector = 0x7f02014f;
		public static final int xml_share_selector = 0x7f020150;
		public static final int xml_spinner_item_shape = 0x7f020151;
		public static final int xml_spinner_item_shape_active = 0x7f020152;
		public static final int xml_spinner_selected_selector = 0x7f020153;
		public static final int xml_splash_loading_anim = 0x7f020154;
		public static final int xml_swipe_footer_rote = 0x7f020155;
		public static final int xml_swipe_footer_rote_active = 0x7f020156;
		public static final int xml_swipe_footer_selector = 0x7f020157;
		public static final int xml_title_btn_selector = 0x7f020158;
		public static final int xml_titlebar_back_selector = 0x7f020159;
		public static final int xml_trend_back_selector = 0x7f02015a;
		public static final int xml_trend_checked_selector = 0x7f02015b;
		public static final int xml_trend_selector = 0x7f02015c;
		public static final int xml_update_version_shape_bg = 0x7f02015d;
		public static final int xml_white_rote_bg = 0x7f02015e;
		public static final int solnevik_logo = 0x7f02015f;
		public static final int press_w_false = 0x7f020160;
		public static final int press_false = 0x7f020161;
		public static final int press_true = 0x7f020162;
		public static final int footer_false = 0x7f020163;
		public static final int footer_true = 0x7f020164;
		public static final int main_bar_false = 0x7f020165;
		public static final int main_bar_true = 0x7f020166;
	}

	public static final class id {
		public static final int MyLetterListView01 = 0x7f06001a;
		public static final int about_app_progress = 0x7f06000c;
		public static final int about_app_web = 0x7f06000b;
		public static final int about_us_progress = 0x7f06000e;
		public static final int about_us_web = 0x7f06000d;
		public static final int ad_image = 0x7f0600c5;
		public static final int add_remind_title_bar = 0x7f060074;
		public static final int add_remind_top_back = 0x7f060075;
		public static final int add_remind_top_flag = 0x7f060076;
		public static final int add_remind_top_title = 0x7f060077;
		public static final int addremind_select_item_box = 0x7f06002f;
		public static final int addremind_select_item_icon = 0x7f06002d;
		public static final int addremind_select_item_text = 0x7f06002e;
		public static final int addremind_select_ll = 0x7f06002c;
		public static final int bottom = 0x7f060008;
		public static final int cancelBtn = 0x7f0600b6;
		public static final int change_add_class = 0x7f0600c3;
		public static final int change_scrollView = 0x7f060047;
		public static final int change_scroll_ll = 0x7f060048;
		public static final int change_wait_pro = 0x7f060049;
		public static final int check_dialog_left = 0x7f060036;
		public static final int check_dialog_ll = 0x7f060035;
		public static final int check_dialog_progress = 0x7f06003b;
		public static final int check_dialog_right = 0x7f060038;
		public static final int check_dialog_select_list = 0x7f06003a;
		public static final int check_dialog_state_ll = 0x7f060039;
		public static final int check_dialog_title = 0x7f060037;
		public static final int clickRemove = 0x7f060000;
		public static final int com_facebook_login_activity_progress_bar = 0x7f060136;
		public static final int contentBtnLayout = 0x7f0600b5;
		public static final int contentEdit = 0x7f0600bd;
		public static final int contentLayout = 0x7f0600b4;
		public static final int curr_dialog_list_item_box = 0x7f060034;
		public static final int curr_dialog_list_item_icon = 0x7f060032;
		public static final int curr_dialog_list_item_text = 0x7f060033;
		public static final int dialog_list_item_box = 0x7f06003e;
		public static final int dialog_list_item_icon = 0x7f06003c;
		public static final int dialog_list_item_text = 0x7f06003d;
		public static final int edit_activity_listitem_currency = 0x7f060044;
		public static final int edit_activity_listitem_del = 0x7f060040;
		public static final int edit_activity_listitem_del_flag = 0x7f060042;
		public static final int edit_activity_listitem_drag_icon = 0x7f060045;
		public static final int edit_activity_listitem_icon = 0x7f060043;
		public static final int edit_activity_listitem_ll = 0x7f060041;
		public static final int edit_activity_listitem_swipe = 0x7f06003f;
		public static final int edit_rmb_rate_dslv = 0x7f060010;
		public static final int edit_rmb_rate_ll = 0x7f06000f;
		public static final int edit_rmb_rate_pro = 0x7f060011;
		public static final int fb_input_layout = 0x7f060012;
		public static final int fb_reply_item = 0x7f060046;
		public static final int fb_reply_item_view_line = 0x7f0600f5;
		public static final int fb_reply_item_view_tag = 0x7f0600f4;
		public static final int fb_reply_list = 0x7f060016;
		public static final int fb_reply_refresh = 0x7f060015;
		public static final int fb_send_btn = 0x7f060013;
		public static final int fb_send_content = 0x7f060014;
		public static final int flingRemove = 0x7f060001;
		public static final int footer_add_text = 0x7f0600c4;
		public static final int fragment_four = 0x7f060025;
		public static final int fragment_one = 0x7f060022;
		public static final int fragment_three = 0x7f060024;
		public static final int fragment_two = 0x7f060023;
		public static final int half_textview = 0x7f0600b3;
		public static final int header = 0x7f060135;
		public static final int home_change = 0x7f06001e;
		public static final int home_change_item_ch = 0x7f06006d;
		public static final int home_change_item_edit = 0x7f06006c;
		public static final int home_change_item_eng = 0x7f06006a;
		public static final int home_change_item_icon = 0x7f060069;
		public static final int home_change_item_price = 0x7f06006b;
		public static final int home_check_network = 0x7f06001b;
		public static final int home_container = 0x7f060021;
		public static final int home_list = 0x7f06001f;
		public static final int home_list_item_icon = 0x7f06006e;
		public static final int home_list_item_text = 0x7f06006f;
		public static final int home_radioGroup = 0x7f06001c;
		public static final int home_rmb = 0x7f06001d;
		public static final int home_self = 0x7f060020;
		public static final int indicator_bottom_left = 0x7f0600a3;
		public static final int indicator_bottom_right = 0x7f0600a2;
		public static final int indicator_top_left = 0x7f060098;
		public static final int indicator_top_right = 0x7f060097;
		public static final int inner_1_icon = 0x7f060090;
		public static final int inner_1_name = 0x7f060091;
		public static final int inner_1_number = 0x7f060092;
		public static final int invitation_list_view = 0x7f060018;
		public static final int invitation_pro = 0x7f060017;
		public static final int invite_alpha = 0x7f060085;
		public static final int invite_image_view = 0x7f060086;
		public static final int invite_name = 0x7f060087;
		public static final int invite_number = 0x7f060088;
		public static final int invite_out_alpha = 0x7f060019;
		public static final int lay_down = 0x7f060009;
		public static final int left = 0x7f060005;
		public static final int listView = 0x7f060115;
		public static final int list_load_pro = 0x7f06004c;
		public static final int list_select_country = 0x7f06004a;
		public static final int list_show = 0x7f06004b;
		public static final int loading = 0x7f0600c9;
		public static final int notify_content = 0x7f06008a;
		public static final int onDown = 0x7f060002;
		public static final int onLongPress = 0x7f060004;
		public static final int onMove = 0x7f060003;
		public static final int p_dialog_item_check = 0x7f06008f;
		public static final int p_dialog_item_icon = 0x7f06008d;
		public static final int p_dialog_item_name = 0x7f06008e;
		public static final int page_2_gridBottom = 0x7f06008c;
		public static final int page_2_gridTop = 0x7f06008b;
		public static final int pager_2container = 0x7f060057;
		public static final int pager_2item_chart = 0x7f060083;
		public static final int pager_2item_goback = 0x7f060053;
		public static final int pager_2item_gridView = 0x7f060084;
		public static final int pager_2item_group = 0x7f060080;
		public static final int pager_2item_group_mc = 0x7f060081;
		public static final int pager_2item_group_mr = 0x7f060082;
		public static final int pager_2item_icon = 0x7f060054;
		public static final int pager_2item_menu = 0x7f060056;
		public static final int pager_2item_title = 0x7f060055;
		public static final int platform_btn1 = 0x7f0600b7;
		public static final int platform_btn2 = 0x7f0600b8;
		public static final int platform_btn3 = 0x7f0600b9;
		public static final int platform_btn4 = 0x7f0600ba;
		public static final int platform_btn5 = 0x7f0600bb;
		public static final int popup_addremind_list = 0x7f060093;
		public static final int progress_bar_parent = 0x7f060140;
		public static final int progress_frame = 0x7f0600c7;
		public static final int promoter_frame = 0x7f0600c6;
		public static final int pull_out = 0x7f06000a;
		public static final int pull_to_refresh_image = 0x7f060159;
		public static final int pull_to_refresh_progress = 0x7f060158;
		public static final int pull_to_refresh_text = 0x7f06015a;
		public static final int pull_to_refresh_updated_at = 0x7f06015b;
		public static final int re_manager_empty = 0x7f06002b;
		public static final int re_manager_list = 0x7f06002a;
		public static final int re_manager_list_ll = 0x7f060029;
		public static final int remind_bs_radioGroup = 0x7f060099;
		public static final int remind_buy_in = 0x7f06009a;
		public static final int remind_buy_sell_in = 0x7f060096;
		public static final int remind_curr_value = 0x7f06009d;
		public static final int remind_detail_goback = 0x7f060026;
		public static final int remind_detail_title_icon = 0x7f060027;
		public static final int remind_detail_title_text = 0x7f060028;
		public static final int remind_edit_bg_img = 0x7f06009c;
		public static final int remind_greater_than = 0x7f06009f;
		public static final int remind_in_price = 0x7f0600a4;
		public static final int remind_item_price = 0x7f0600a8;
		public static final int remind_item_text = 0x7f0600a7;
		public static final int remind_less_than = 0x7f0600a0;
		public static final int remind_manager_flag = 0x7f0600ad;
		public static final int remind_manager_item_icon = 0x7f0600a9;
		public static final int remind_manager_name = 0x7f0600aa;
		public static final int remind_manager_new_remind = 0x7f0600ac;
		public static final int remind_manager_state = 0x7f0600ab;
		public static final int remind_ml_radioGroup = 0x7f06009e;
		public static final int remind_radiogroup_inll = 0x7f0600a1;
		public static final int remind_sell_out = 0x7f06009b;
		public static final int remind_setinout_ll = 0x7f060095;
		public static final int remind_show_class_tip = 0x7f0600a6;
		public static final int remind_submit = 0x7f0600a5;
		public static final int right = 0x7f060006;
		public static final int rmb2_back = 0x7f060058;
		public static final int rmb2_pager_indicator = 0x7f06005b;
		public static final int rmb2_title = 0x7f060059;
		public static final int rmb2_view_pager = 0x7f06005a;
		public static final int rmb_data_state_tip = 0x7f060050;
		public static final int rmb_init_data_state_ll = 0x7f06004f;
		public static final int rmb_one_ll = 0x7f06004d;
		public static final int rmb_pager_indicator = 0x7f060051;
		public static final int rmb_pager_list = 0x7f06007b;
		public static final int rmb_pager_top_icon = 0x7f060079;
		public static final int rmb_pager_top_name = 0x7f06007a;
		public static final int rmb_remind_btn = 0x7f06007d;
		public static final int rmb_remind_container = 0x7f06007f;
		public static final int rmb_share_btn = 0x7f06007e;
		public static final int rmb_top_ll = 0x7f060078;
		public static final int rmb_trend_btn = 0x7f06007c;
		public static final int rmb_two_ll = 0x7f060052;
		public static final int rmb_view_pager = 0x7f06004e;
		public static final int screen_snapshot_imageview = 0x7f0600b0;
		public static final int scrshot_previewImg = 0x7f0600b1;
		public static final int search_text = 0x7f060114;
		public static final int section = 0x7f060111;
		public static final int self_buy_vip10_btn = 0x7f06005d;
		public static final int self_buy_vip20_btn = 0x7f06005e;
		public static final int self_check_update_ll = 0x7f060061;
		public static final int self_item_text = 0x7f0600ae;
		public static final int self_item_xz_flag = 0x7f0600af;
		public static final int self_list_item = 0x7f060060;
		public static final int self_show_logo = 0x7f06005f;
		public static final int self_update_tip = 0x7f060062;
		public static final int self_vip_text_ll = 0x7f06005c;
		public static final int sendBtn = 0x7f0600bc;
		public static final int sendInviteBt = 0x7f060089;
		public static final int share_item_id = 0x7f0600be;
		public static final int share_item_text = 0x7f0600bf;
		public static final int share_items = 0x7f060094;
		public static final int show_remind_add = 0x7f060067;
		public static final int show_remind_back = 0x7f060064;
		public static final int show_remind_current = 0x7f060070;
		public static final int show_remind_current_go = 0x7f060073;
		public static final int show_remind_current_price = 0x7f060072;
		public static final int show_remind_current_state = 0x7f060071;
		public static final int show_remind_icon = 0x7f060065;
		public static final int show_remind_listView = 0x7f060068;
		public static final int show_remind_title = 0x7f060066;
		public static final int show_remind_title_bar = 0x7f060063;
		public static final int slideBar = 0x7f060116;
		public static final int spinner_item_checkbox = 0x7f0600c2;
		public static final int spinner_item_icon = 0x7f0600c0;
		public static final int spinner_item_text = 0x7f0600c1;
		public static final int splash_progress = 0x7f060031;
		public static final int splash_view = 0x7f060030;
		public static final int status_msg = 0x7f0600c8;
		public static final int title = 0x7f060112;
		public static final int title_bar_left = 0x7f0600ca;
		public static final int title_bar_middle = 0x7f0600cb;
		public static final int title_bar_right = 0x7f0600cc;
		public static final int title_remind_bell = 0x7f0600ce;
		public static final int title_remind_btn_rl = 0x7f0600cd;
		public static final int title_remind_have_new = 0x7f0600cf;
		public static final int toolbar_layout = 0x7f0600b2;
		public static final int top = 0x7f060007;
		public static final int umeng_common_icon_view = 0x7f0600db;
		public static final int umeng_common_notification = 0x7f0600df;
		public static final int umeng_common_notification_controller = 0x7f0600dc;
		public static final int umeng_common_progress_bar = 0x7f0600e2;
		public static final int umeng_common_progress_text = 0x7f0600e1;
		public static final int umeng_common_rich_notification_cancel = 0x7f0600de;
		public static final int umeng_common_rich_notification_continue = 0x7f0600dd;
		public static final int umeng_common_title = 0x7f0600e0;
		public static final int umeng_fb_action_collapse = 0x7f0600e9;
		public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0600e7;
		public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0600e5;
		public static final int umeng_fb_audio_dialog_count_tv = 0x7f0600e6;
		public static final int umeng_fb_audio_dialog_layout = 0x7f0600e4;
		public static final int umeng_fb_contact_spinner = 0x7f0600f0;
		public static final int umeng_fb_contact_title = 0x7f0600e8;
		public static final int umeng_fb_container = 0x7f0600e3;
		public static final int umeng_fb_keyboard_tag_btn = 0x7f0600f6;
		public static final int umeng_fb_record_btn = 0x7f0600f7;
		public static final int umeng_fb_record_tag_btn = 0x7f0600f3;
		public static final int umeng_fb_reply_audio_duration = 0x7f0600fb;
		public static final int umeng_fb_reply_audio_layout = 0x7f0600f9;
		public static final int umeng_fb_reply_audio_play_anim = 0x7f0600fa;
		public static final int umeng_fb_reply_content = 0x7f0600fe;
		public static final int umeng_fb_reply_content_layout = 0x7f0600f8;
		public static final int umeng_fb_reply_date = 0x7f0600fc;
		public static final int umeng_fb_reply_item_view_line = 0x7f0600ef;
		public static final int umeng_fb_reply_item_view_tag = 0x7f0600ee;
		public static final int umeng_fb_reply_list = 0x7f0600ed;
		public static final int umeng_fb_resend = 0x7f0600fd;
		public static final int umeng_fb_send_btn = 0x7f0600f1;
		public static final int umeng_fb_send_content = 0x7f0600f2;
		public static final int umeng_fb_send_layout = 0x7f0600eb;
		public static final int umeng_fb_spinnerTarget = 0x7f0600ea;
		public static final int umeng_fb_swipe_container = 0x7f0600ec;
		public static final int umeng_fb_welcome_info = 0x7f0600ff;
		public static final int umeng_socialize_action_comment_im = 0x7f060102;
		public static final int umeng_socialize_action_comment_tv = 0x7f060103;
		public static final int umeng_socialize_action_like_tv = 0x7f060107;
		public static final int umeng_socialize_action_pv_im = 0x7f06010f;
		public static final int umeng_socialize_action_pv_tv = 0x7f060110;
		public static final int umeng_socialize_action_share_im = 0x7f06010a;
		public static final int umeng_socialize_action_share_tv = 0x7f06010b;
		public static final int umeng_socialize_action_user_center_im = 0x7f06010d;
		public static final int umeng_socialize_action_user_center_tv = 0x7f06010e;
		public static final int umeng_socialize_alert_body = 0x7f060119;
		public static final int umeng_socialize_alert_button = 0x7f06011b;
		public static final int umeng_socialize_alert_footer = 0x7f06011a;
		public static final int umeng_socialize_avatar_imv = 0x7f0600d5;
		public static final int umeng_socialize_bind_cancel = 0x7f060122;
		public static final int umeng_socialize_bind_douban = 0x7f060120;
		public static final int umeng_socialize_bind_no_tip = 0x7f060121;
		public static final int umeng_socialize_bind_qzone = 0x7f06011c;
		public static final int umeng_socialize_bind_renren = 0x7f06011f;
		public static final int umeng_socialize_bind_sina = 0x7f06011e;
		public static final int umeng_socialize_bind_tel = 0x7f06011d;
		public static final int umeng_socialize_comment_avatar = 0x7f060125;
		public static final int umeng_socialize_comment_bt = 0x7f060101;
		public static final int umeng_socialize_comment_item = 0x7f060123;
		public static final int umeng_socialize_comment_item_content = 0x7f060127;
		public static final int umeng_socialize_comment_item_has_location = 0x7f060129;
		public static final int umeng_socialize_comment_item_name = 0x7f060126;
		public static final int umeng_socialize_comment_item_profile_gp = 0x7f060124;
		public static final int umeng_socialize_comment_item_time = 0x7f060128;
		public static final int umeng_socialize_comment_list = 0x7f060133;
		public static final int umeng_socialize_comment_list_progress = 0x7f060134;
		public static final int umeng_socialize_comment_more_root = 0x7f06012d;
		public static final int umeng_socialize_comment_write = 0x7f060132;
		public static final int umeng_socialize_content = 0x7f06012e;
		public static final int umeng_socialize_divider = 0x7f060173;
		public static final int umeng_socialize_first_area = 0x7f060139;
		public static final int umeng_socialize_first_area_title = 0x7f060138;
		public static final int umeng_socialize_follow = 0x7f06013d;
		public static final int umeng_socialize_follow_check = 0x7f06013e;
		public static final int umeng_socialize_follow_layout = 0x7f06014f;
		public static final int umeng_socialize_funcation_area = 0x7f060100;
		public static final int umeng_socialize_ic = 0x7f060167;
		public static final int umeng_socialize_icon = 0x7f060170;
		public static final int umeng_socialize_info = 0x7f06012c;
		public static final int umeng_socialize_like_bt = 0x7f060104;
		public static final int umeng_socialize_like_bt_progress = 0x7f060108;
		public static final int umeng_socialize_like_bt_show = 0x7f060105;
		public static final int umeng_socialize_like_icon = 0x7f060106;
		public static final int umeng_socialize_line_edit = 0x7f060131;
		public static final int umeng_socialize_line_serach = 0x7f060113;
		public static final int umeng_socialize_list_fds = 0x7f0600d2;
		public static final int umeng_socialize_list_fds_root = 0x7f0600d4;
		public static final int umeng_socialize_list_progress = 0x7f0600d3;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f0600d1;
		public static final int umeng_socialize_load_error = 0x7f060165;
		public static final int umeng_socialize_location_ic = 0x7f060145;
		public static final int umeng_socialize_location_progressbar = 0x7f060146;
		public static final int umeng_socialize_loginAddr = 0x7f06016c;
		public static final int umeng_socialize_loginButton = 0x7f06016b;
		public static final int umeng_socialize_loginNm = 0x7f060169;
		public static final int umeng_socialize_login_switch = 0x7f06016a;
		public static final int umeng_socialize_map = 0x7f06012a;
		public static final int umeng_socialize_map_invisable = 0x7f06012b;
		public static final int umeng_socialize_msg = 0x7f060171;
		public static final int umeng_socialize_pb = 0x7f060130;
		public static final int umeng_socialize_platforms_lv = 0x7f0600d9;
		public static final int umeng_socialize_platforms_lv_second = 0x7f0600da;
		public static final int umeng_socialize_post_comment_bottom_area = 0x7f060142;
		public static final int umeng_socialize_post_comment_edittext = 0x7f060148;
		public static final int umeng_socialize_post_comment_fetch_img = 0x7f060149;
		public static final int umeng_socialize_post_comment_location = 0x7f060143;
		public static final int umeng_socialize_post_comment_previewImg = 0x7f060144;
		public static final int umeng_socialize_post_comment_titlebar = 0x7f060141;
		public static final int umeng_socialize_post_cws_ic = 0x7f06014a;
		public static final int umeng_socialize_post_cws_selected = 0x7f06014b;
		public static final int umeng_socialize_post_fetch_image = 0x7f060157;
		public static final int umeng_socialize_post_ws_area = 0x7f060147;
		public static final int umeng_socialize_progress = 0x7f060117;
		public static final int umeng_socialize_second_area = 0x7f06013b;
		public static final int umeng_socialize_second_area_title = 0x7f06013a;
		public static final int umeng_socialize_share_area = 0x7f06016d;
		public static final int umeng_socialize_share_at = 0x7f060151;
		public static final int umeng_socialize_share_bottom_area = 0x7f06014e;
		public static final int umeng_socialize_share_bt = 0x7f060109;
		public static final int umeng_socialize_share_config_area = 0x7f06016f;
		public static final int umeng_socialize_share_edittext = 0x7f060155;
		public static final int umeng_socialize_share_info = 0x7f0600d8;
		public static final int umeng_socialize_share_location = 0x7f060150;
		public static final int umeng_socialize_share_previewImg = 0x7f060152;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f060154;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f060153;
		public static final int umeng_socialize_share_root = 0x7f06014c;
		public static final int umeng_socialize_share_titlebar = 0x7f06014d;
		public static final int umeng_socialize_share_tv = 0x7f06016e;
		public static final int umeng_socialize_share_word_num = 0x7f060156;
		public static final int umeng_socialize_spinner_img = 0x7f06015c;
		public static final int umeng_socialize_spinner_txt = 0x7f06015d;
		public static final int umeng_socialize_switcher = 0x7f0600d0;
		public static final int umeng_socialize_text = 0x7f06012f;
		public static final int umeng_socialize_text_view = 0x7f0600d6;
		public static final int umeng_socialize_tipinfo = 0x7f060118;
		public static final int umeng_socialize_title = 0x7f0600d7;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f06015e;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f06015f;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f060160;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f060163;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f060164;
		public static final int umeng_socialize_title_middle_left = 0x7f060161;
		public static final int umeng_socialize_title_middle_right = 0x7f060162;
		public static final int umeng_socialize_title_tv = 0x7f060168;
		public static final int umeng_socialize_titlebar = 0x7f06013c;
		public static final int umeng_socialize_toggle = 0x7f060172;
		public static final int umeng_socialize_ucenter_info = 0x7f060166;
		public static final int umeng_socialize_user_center_bt = 0x7f06010c;
		public static final int umeng_update_content = 0x7f060177;
		public static final int umeng_update_frame = 0x7f060174;
		public static final int umeng_update_id_cancel = 0x7f06017a;
		public static final int umeng_update_id_check = 0x7f060178;
		public static final int umeng_update_id_close = 0x7f060176;
		public static final int umeng_update_id_ignore = 0x7f06017b;
		public static final int umeng_update_id_ok = 0x7f060179;
		public static final int umeng_update_wifi_indicator = 0x7f060175;
		public static final int umeng_xp_ScrollView = 0x7f060137;
		public static final int webView = 0x7f06013f;
	}

	public static final class layout {
		public static final int activity_about_app = 0x7f030000;
		public static final int activity_about_us = 0x7f030001;
		public static final int activity_edit_rmb_rate_list = 0x7f030002;
		public static final int activity_feedback = 0x7f030003;
		public static final int activity_invitation = 0x7f030004;
		public static final int activity_main = 0x7f030005;
		public static final int activity_remind_detail = 0x7f030006;
		public static final int activity_remind_manager = 0x7f030007;
		public static final int activity_remind_rate = 0x7f030008;
		public static final int activity_splash = 0x7f030009;
		public static final int currency_dialog_item = 0x7f03000a;
		public static final int dialog_check_currency = 0x7f03000b;
		public static final int dialog_check_listitem = 0x7f03000c;
		public static final int edit_activity_list_item = 0x7f03000d;
		public static final int feedback_left_item = 0x7f03000e;
		public static final int feedback_right_item = 0x7f03000f;
		public static final int fragment_home_change = 0x7f030010;
		public static final int fragment_home_list = 0x7f030011;
		public static final int fragment_home_rmb = 0x7f030012;
		public static final int fragment_home_rmb2 = 0x7f030013;
		public static final int fragment_home_self = 0x7f030014;
		public static final int fragment_home_show_remind = 0x7f030015;
		public static final int home_change_item = 0x7f030016;
		public static final int home_list_item = 0x7f030017;
		public static final int home_remind_content_list_item = 0x7f030018;
		public static final int home_remind_edit = 0x7f030019;
		public static final int home_rmb_pager_1item = 0x7f03001a;
		public static final int home_rmb_pager_2item = 0x7f03001b;
		public static final int invitation_list_item = 0x7f03001c;
		public static final int notification = 0x7f03001d;
		public static final int overlay = 0x7f03001e;
		public static final int pager_2gridview_item = 0x7f03001f;
		public static final int pager_dialog_list_item = 0x7f030020;
		public static final int pager_inner1_item = 0x7f030021;
		public static final int popup_add_remind = 0x7f030022;
		public static final int popup_share = 0x7f030023;
		public static final int remind_edit = 0x7f030024;
		public static final int remind_list_item = 0x7f030025;
		public static final int remind_manager_list_item = 0x7f030026;
		public static final int self_item = 0x7f030027;
		public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030028;
		public static final int shake_umeng_socialize_share_dlg = 0x7f030029;
		public static final int share_item = 0x7f03002a;
		public static final int spinner_remind_item = 0x7f03002b;
		public static final int swipe_list_footer = 0x7f03002c;
		public static final int tb_munion_aditem = 0x7f03002d;
		public static final int tb_munion_adview = 0x7f03002e;
		public static final int title_bar_layout = 0x7f03002f;
		public static final int umeng_bak_at_list = 0x7f030030;
		public static final int umeng_bak_at_list_item = 0x7f030031;
		public static final int umeng_bak_platform_selector_dialog = 0x7f030032;
		public static final int umeng_common_download_notification = 0x7f030033;
		public static final int umeng_fb_activity_conversation = 0x7f030034;
		public static final int umeng_fb_audio_dialog = 0x7f030035;
		public static final int umeng_fb_contact = 0x7f030036;
		public static final int umeng_fb_contact_spinner = 0x7f030037;
		public static final int umeng_fb_fragment = 0x7f030038;
		public static final int umeng_fb_input_contact = 0x7f030039;
		public static final int umeng_fb_input_conversation = 0x7f03003a;
		public static final int umeng_fb_input_conversation_audio = 0x7f03003b;
		public static final int umeng_fb_reply_item_audio = 0x7f03003c;
		public static final int umeng_fb_reply_item_text = 0x7f03003d;
		public static final int umeng_fb_welcome_item = 0x7f03003e;
		public static final int umeng_socialize_actionbar = 0x7f03003f;
		public static final int umeng_socialize_at_item = 0x7f030040;
		public static final int umeng_socialize_at_overlay = 0x7f030041;
		public static final int umeng_socialize_at_view = 0x7f030042;
		public static final int umeng_socialize_base_alert_dialog = 0x7f030043;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f030044;
		public static final int umeng_socialize_bind_select_dialog = 0x7f030045;
		public static final int umeng_socialize_comment_content = 0x7f030046;
		public static final int umeng_socialize_comment_detail = 0x7f030047;
		public static final int umeng_socialize_comment_detail_nomap = 0x7f030048;
		public static final int umeng_socialize_comment_item = 0x7f030049;
		public static final int umeng_socialize_comment_more = 0x7f03004a;
		public static final int umeng_socialize_comment_view = 0x7f03004b;
		public static final int umeng_socialize_composer_header = 0x7f03004c;
		public static final int umeng_socialize_facebook_login_activity_layout = 0x7f03004d;
		public static final int umeng_socialize_failed_load_page = 0x7f03004e;
		public static final int umeng_socialize_full_alert_dialog = 0x7f03004f;
		public static final int umeng_socialize_full_curtain = 0x7f030050;
		public static final int umeng_socialize_oauth_dialog = 0x7f030051;
		public static final int umeng_socialize_post_comment = 0x7f030052;
		public static final int umeng_socialize_post_comment_platform = 0x7f030053;
		public static final int umeng_socialize_post_share = 0x7f030054;
		public static final int umeng_socialize_pull_to_refresh_header = 0x7f030055;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030056;
		public static final int umeng_socialize_titile_bar = 0x7f030057;
		public static final int umeng_socialize_titile_bar_comment = 0x7f030058;
		public static final int umeng_socialize_ucenter = 0x7f030059;
		public static final int umeng_socialize_ucenter_platform_item = 0x7f03005a;
		public static final int umeng_update_dialog = 0x7f03005b;
		public static final int view_relativelayout = 0x7f03005c;
		public static final int wallet_remind_edit = 0x7f03005d;
	}

	public static final class raw {
		/**
		 * 摇一摇音乐
		 */
		public static final int shake_sound = 0x7f050000;
	}

	public static final class string {

		/**
		 * Activity Cancel
		 */
		public static final int cancel = 0x7f070084;
		/**
		 * Activity finish
		 */
		public static final int finish = 0x7f070085;
		/**
		 * Activity btn returned
		 */
		public static final int returned = 0x7f070082;
		/**
		 * Activity btn submit
		 */
		public static final int submit = 0x7f070083;
		/**
		 * Activity btn delete
		 */
		public static final int delete = 0x7f070087;
		/**
		 * Activity btn add
		 */
		public static final int add = 0x7f070086;
		/**
		 * Set btn share
		 */
		public static final int share = 0x7f070088;
		/**
		 * Set btn short message
		 */
		public static final int sms_share = 0x7f070089;
		public static final int buy_vip10 = 0x7f07008b;
		public static final int buy_vip20 = 0x7f07008c;
		/**
		 * dialog hint 100
		 */
		public static final int hint100 = 0x7f07008a;

		/**
		 * 首页底部栏名称
		 */
		public static final int main_bar_cny = 0x7f07007d;
		public static final int main_bar_change = 0x7f07007e;
		public static final int main_bar_list = 0x7f07007f;
		public static final int main_bar_self = 0x7f070080;
		public static final int main_more = 0x7f070081;

		/**
		 * Activity_nav 标题
		 */
		public static final int rmb_title = 0x7f070094;
		public static final int change_title = 0x7f070095;
		public static final int change_add = 0x7f070096;
		public static final int change_select_all = 0x7f070097;
		public static final int change_add_finish = 0x7f070098;
		public static final int list_title = 0x7f070099;
		public static final int list_select_list_title = 0x7f07009b;
		public static final int list_country_corns = 0x7f07009a;

		/**
		 * Setting Item
		 */
		public static final int self_title = 0x7f07009c;
		public static final int check_update = 0x7f070090;
		public static final int edit_change_title = 0x7f07008e;
		public static final int edit_rmb_list_title = 0x7f07008d;
		public static final int about_app_title = 0x7f0700ac;
		public static final int about_us_title = 0x7f0700ab;
		public static final int feedback_title = 0x7f07008f;
		public static final int have_new_version_tip = 0x7f070091;

		// for remind
		public static final int remind_purchase = 0x7f07009d;
		public static final int remind_sell = 0x7f07009e;
		public static final int remind_less_than = 0x7f0700a0;
		public static final int remind_greater_than = 0x7f07009f;
		public static final int remind_curr_value = 0x7f0700a1;
		public static final int remind_hint_text = 0x7f0700a2;
		public static final int remind_type_1 = 0x7f0700a3;
		public static final int remind_type_2 = 0x7f0700a4;
		public static final int remind_type_3 = 0x7f0700a5;
		public static final int remind_type_4 = 0x7f0700a6;
		/**
		 * 管理界面显示信息
		 */
		public static final int re_manager_title = 0x7f0700a7;
		public static final int re_manager_tip = 0x7f0700a8;
		public static final int re_manager_empty = 0x7f0700a9;
		public static final int re_rate_title = 0x7f0700aa;
		public static final int tb_munion_tip_download_prefix = 0x7f0700ad;

		/**
		 * for UMUpdate
		 */
		// update title
		public static final int UMUpdateTitle = 0x7f0700e1;
		public static final int UMNewVersion = 0x7f0700e2;
		public static final int UMUpdateContent = 0x7f0700e3;
		public static final int UMUpdateSize = 0x7f0700e4;
		public static final int UMTargetSize = 0x7f0700e5;
		public static final int UMGprsCondition = 0x7f0700e6;
		public static final int UMUpdateNow = 0x7f0700e7;
		public static final int UMUpdateCheck = 0x7f0700ed;
		public static final int UMAppUpdate = 0x7f0700e8;
		public static final int UMNotNow = 0x7f0700e9;
		public static final int UMIgnore = 0x7f0700ea;
		public static final int UMToast_IsUpdating = 0x7f0700eb;
		public static final int UMDialog_InstallAPK = 0x7f0700ec;
		public static final int UMBreak_Network = 0x7f0700e0;

		/**
		 * Android上友盟音频反馈相关字段
		 */
		public static final int umeng_fb_title = 0x7f0700bf;
		public static final int umeng_fb_back = 0x7f0700be;
		public static final int umeng_fb_contact_info = 0x7f0700c2;
		public static final int umeng_fb_change_contact_title = 0x7f0700c1;
		public static final int umeng_fb_write_contact_title = 0x7f0700c0;
		public static final int umeng_fb_feedback = 0x7f0700c8;
		public static final int umeng_fb_contact_save = 0x7f0700c9;
		public static final int umeng_fb_time_right_now = 0x7f0700ca;
		public static final int umeng_fb_time_minutes_ago = 0x7f0700cb;
		public static final int umeng_fb_time_this_year_format = 0x7f0700cc;
		public static final int umeng_fb_time_pre_year_format = 0x7f0700cd;
		public static final int umeng_fb_notification_ticker_text = 0x7f0700c5;
		public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f0700c6;
		public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f0700c7;
		public static final int umeng_fb_contact_qq = 0x7f0700ce;
		public static final int umeng_fb_contact_email = 0x7f0700cf;
		public static final int umeng_fb_contact_phone = 0x7f0700d0;
		public static final int umeng_fb_contact_other = 0x7f0700d1;
		public static final int umeng_fb_contact_key_qq = 0x7f0700d4;
		public static final int umeng_fb_contact_key_email = 0x7f0700d5;
		public static final int umeng_fb_contact_key_phone = 0x7f0700d6;
		public static final int umeng_fb_contact_key_other = 0x7f0700d7;
		public static final int umeng_fb_contact_info_hint = 0x7f0700bd;
		public static final int umeng_fb_reply_content_default = 0x7f0700c4;
		public static final int umeng_fb_send = 0x7f0700c3;
		public static final int umeng_fb_send_fail = 0x7f0700d2;
		public static final int umeng_fb_sending = 0x7f0700d3;

		/**
		 * Android上友盟分享相关字段
		 */
		public static final int umeng_socialize_share_content = 0x7f070040;
		public static final int umeng_socialize_text_unauthorize = 0x7f070045;
		public static final int umeng_socialize_text_authorize = 0x7f070044;
		public static final int umeng_socialize_tip_blacklist = 0x7f070039;

		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f070001;
		public static final int com_facebook_loginview_log_out_button = 0x7f070002;
		public static final int com_facebook_loginview_log_in_button = 0x7f070003;
		public static final int com_facebook_loginview_logged_in_as = 0x7f070004;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070005;
		public static final int com_facebook_loginview_log_out_action = 0x7f070006;
		public static final int com_facebook_loginview_cancel_action = 0x7f070007;
		public static final int com_facebook_logo_content_description = 0x7f070008;
		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f070009;
		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f07000a;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f07000b;
		public static final int com_facebook_placepicker_subtitle_format = 0x7f07000c;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f07000d;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f07000e;
		public static final int com_facebook_picker_done_button_text = 0x7f07000f;
		public static final int com_facebook_loading = 0x7f070069;
		public static final int com_facebook_nearby = 0x7f070011;
		public static final int com_facebook_choose_friends = 0x7f070010;
		public static final int com_facebook_internet_permission_error_title = 0x7f070012;
		public static final int com_facebook_internet_permission_error_message = 0x7f070013;
		public static final int com_facebook_requesterror_web_login = 0x7f070014;
		public static final int com_facebook_requesterror_relogin = 0x7f070015;
		public static final int com_facebook_requesterror_password_changed = 0x7f070016;
		public static final int com_facebook_requesterror_reconnect = 0x7f070017;
		public static final int com_facebook_requesterror_permissions = 0x7f070018;
		public static final int flickr_showword = 0x7f070019;
		public static final int flickr_content = 0x7f07001b;
		public static final int flickr_no_client = 0x7f07001a;
		public static final int flickr_no_content = 0x7f07001c;
		public static final int kakao_showword = 0x7f07001d;
		public static final int kakao_content = 0x7f07001f;
		public static final int kakao_no_client = 0x7f07001e;
		public static final int kakao_no_content = 0x7f070020;
		public static final int line_showword = 0x7f070024;
		public static final int line_content = 0x7f070026;
		public static final int line_no_client = 0x7f070025;
		public static final int line_no_content = 0x7f070027;
		public static final int linkedin_showword = 0x7f070028;
		public static final int linkedin_content = 0x7f07002a;
		public static final int linkedin_no_client = 0x7f070029;
		public static final int pocket_showword = 0x7f07002b;
		public static final int pocket_content = 0x7f07002d;
		public static final int pocket_no_client = 0x7f07002c;
		public static final int pull_to_refresh_pull_label = 0x7f07002e;
		public static final int pull_to_refresh_release_label = 0x7f07002f;
		public static final int pull_to_refresh_refreshing_label = 0x7f070030;
		public static final int pull_to_refresh_tap_label = 0x7f070031;
		public static final int tumblr_showword = 0x7f07006a;
		public static final int tumblr_content = 0x7f07006c;
		public static final int tumblr_no_client = 0x7f07006b;
		public static final int tumblr_no_content = 0x7f07006d;
		public static final int whatsapp_showword = 0x7f07006e;
		public static final int whatsapp_content = 0x7f070070;
		public static final int whatsapp_no_client = 0x7f07006f;
		public static final int whatsapp_no_content = 0x7f070071;
		public static final int ynote_showword = 0x7f070072;
		public static final int ynote_content = 0x7f070074;
		public static final int ynote_no_client = 0x7f070073;
		public static final int ynote_no_content = 0x7f070075;
		public static final int umeng_fb_count_down = 0x7f0700dd;
		public static final int umeng_fb_press_speech = 0x7f0700d8;
		public static final int umeng_fb_record_time_short = 0x7f0700dc;
		public static final int umeng_fb_release_cancel = 0x7f0700da;
		public static final int umeng_fb_release_send = 0x7f0700d9;
		public static final int umeng_fb_slide_up_cancel = 0x7f0700db;
		public static final int umeng_fb_no_record_permission = 0x7f0700df;
		public static final int umeng_fb_record_fail = 0x7f0700de;
		public static final int umeng_common_network_break_alert = 0x7f0700b7;
		public static final int umeng_common_action_cancel = 0x7f0700b2;
		public static final int umeng_common_action_info_exist = 0x7f0700ae;
		public static final int umeng_common_action_continue = 0x7f0700b1;
		public static final int umeng_common_action_pause = 0x7f0700b0;
		public static final int umeng_common_info_interrupt = 0x7f0700af;
		public static final int umeng_common_download_notification_prefix = 0x7f0700b3;
		public static final int umeng_common_pause_notification_prefix = 0x7f0700b4;
		public static final int umeng_common_start_download_notification = 0x7f0700b5;
		public static final int umeng_common_start_patch_notification = 0x7f0700b6;
		public static final int umeng_common_download_failed = 0x7f0700b8;
		public static final int umeng_common_download_finish = 0x7f0700b9;
		public static final int umeng_common_icon = 0x7f0700bc;
		public static final int umeng_common_patch_finish = 0x7f0700ba;
		public static final int umeng_common_silent_download_finish = 0x7f0700bb;

		public static final int app_name = 0x7f070000;
		public static final int action_settings = 0x7f070077;
		public static final int hello_world = 0x7f070076;
		public static final int check_network = 0x7f070078;
		public static final int init_data_ing = 0x7f070079;
		public static final int init_data_null = 0x7f07007a;
		public static final int init_data_all = 0x7f07007b;
		public static final int init_data_failture = 0x7f07007c;
		public static final int home_change_pro_str = 0x7f070092;
		public static final int title_right_text = 0x7f070093;
		public static final int umeng_example_home_btn_plus = 0x7f070062;

		public static final int umeng_socialize_cancel_btn_str = 0x7f070065;
		public static final int umeng_socialize_comment = 0x7f070033;
		public static final int umeng_socialize_comment_detail = 0x7f070034;
		public static final int umeng_socialize_network_break_alert = 0x7f070032;
		public static final int umeng_socialize_send_btn_str = 0x7f070066;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f070061;
		public static final int umeng_socialize_text_weixin_key = 0x7f07005f;
		public static final int umeng_socialize_text_douban_key = 0x7f07005e;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f070056;
		public static final int umeng_socialize_text_laiwang_key = 0x7f070021;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f070022;
		public static final int umeng_socialize_laiwang_default_content = 0x7f070023;
		public static final int umeng_socialize_back = 0x7f070035;
		public static final int umeng_socialize_near_At = 0x7f070036;
		public static final int umeng_socialize_friends = 0x7f070037;
		public static final int umeng_socialize_send = 0x7f070038;
		public static final int umeng_socialize_tip_loginfailed = 0x7f07003a;
		public static final int umeng_socialize_msg_sec = 0x7f07003b;
		public static final int umeng_socialize_msg_min = 0x7f07003c;
		public static final int umeng_socialize_msg_hor = 0x7f07003d;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f07003e;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f07003f;
		public static final int umeng_socialize_login_qq = 0x7f070041;
		public static final int umeng_socialize_login = 0x7f070042;
		public static final int umeng_socialize_text_choose_account = 0x7f070043;
		public static final int umeng_socialize_text_ucenter = 0x7f070046;
		public static final int umeng_socialize_text_login_fail = 0x7f070047;
		public static final int umeng_socialize_text_comment_hint = 0x7f070048;
		public static final int umeng_socialize_text_friend_list = 0x7f070049;
		public static final int umeng_socialize_text_visitor = 0x7f07004a;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f07004b;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f07004c;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f07004d;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f07004e;
		public static final int umeng_socialize_text_waitting = 0x7f07004f;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f070050;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f070051;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f070052;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f070053;
		public static final int umeng_socialize_text_waitting_qq = 0x7f070054;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f070055;
		public static final int umeng_socialize_text_waitting_message = 0x7f070057;
		public static final int umeng_socialize_text_loading_message = 0x7f070058;
		public static final int umeng_socialize_text_tencent_key = 0x7f070059;
		public static final int umeng_socialize_text_sina_key = 0x7f07005a;
		public static final int umeng_socialize_text_qq_key = 0x7f07005b;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f07005c;
		public static final int umeng_socialize_text_renren_key = 0x7f07005d;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f070060;
		public static final int umeng_socialize_text_waitting_share = 0x7f070063;
		public static final int umeng_socialize_content_hint = 0x7f070064;
		public static final int umeng_socialize_img_des = 0x7f070067;
		public static final int umeng_socialize_share = 0x7f070068;

	}

	public static final class style {

		public static final int AppBaseTheme = 0x7f080000;
		public static final int AppTheme = 0x7f080001;
		public static final int scrshot_dlg_style = 0x7f080002;
		public static final int lan_DialogWindowAnim = 0x7f080003;
		public static final int snapshotDialogWindowAnim = 0x7f080004;
		/**
		 * 无边框的全屏对话框 not title
		 */
		public static final int notitleDialog = 0x7f080005;
		/**
		 * Dialog that has full screen
		 */
		public static final int Dialog_Fullscreen = 0x7f080006;
		/**
		 * Activity that has not title and full screen
		 */
		public static final int Notitle_Fullscreen = 0x7f080007;

		// for Umeng
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f080008;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f08000a;
		public static final int umeng_socialize_action_bar_item_im = 0x7f080009;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f08000b;
		public static final int umeng_socialize_popup_dialog = 0x7f08000c;
		public static final int umeng_socialize_dialog_animations = 0x7f08000d;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f08000e;
		public static final int umeng_socialize_shareboard_animation = 0x7f08000f;
		public static final int Theme_UMDialog = 0x7f080010;
		public static final int Theme_UMDefault = 0x7f080011;
		public static final int umeng_socialize_divider = 0x7f080012;
		public static final int umeng_socialize_list_item = 0x7f080013;
		public static final int umeng_socialize_edit_padding = 0x7f080014;

		public static final int homePager_item_style = 0x7f080016;
		public static final int UmengFBSpeechStyle = 0x7f080017;
		public static final int EditTheme = 0x7f080015;
	}

	public static final class styleable {
		public static final int[] DragSortListView = { 0x7f010000,
				0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005,
				0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
				0x7f010010, 0x7f010011 };

		public static final int DragSortListView_collapsed_height = 0;

		public static final int DragSortListView_drag_scroll_start = 1;

		public static final int DragSortListView_max_drag_scroll_speed = 2;

		public static final int DragSortListView_float_background_color = 3;

		public static final int DragSortListView_remove_mode = 4;

		public static final int DragSortListView_track_drag_sort = 5;

		public static final int DragSortListView_float_alpha = 6;

		public static final int DragSortListView_slide_shuffle_speed = 7;

		public static final int DragSortListView_remove_animation_duration = 8;

		public static final int DragSortListView_drop_animation_duration = 9;

		public static final int DragSortListView_drag_enabled = 10;

		public static final int DragSortListView_sort_enabled = 11;

		public static final int DragSortListView_remove_enabled = 12;

		public static final int DragSortListView_drag_start_mode = 13;

		public static final int DragSortListView_drag_handle_id = 14;

		public static final int DragSortListView_fling_handle_id = 15;

		public static final int DragSortListView_click_remove_id = 16;

		public static final int DragSortListView_use_default_controller = 17;

		public static final int[] SelectableRoundedImageView = { 0x0101011d,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
				0x7f010017, 0x7f010018, 0x7f010019 };
		public static final int SelectableRoundedImageView_android_scaleType = 0;
		public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
		public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
		public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
		public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
		public static final int SelectableRoundedImageView_sriv_border_width = 5;
		public static final int SelectableRoundedImageView_sriv_border_color = 6;
		public static final int SelectableRoundedImageView_sriv_mutate_background = 7;
		public static final int SelectableRoundedImageView_sriv_oval = 8;

		public static final int[] SwipeLayout = { 0x7f01001a, 0x7f01001b };
		public static final int SwipeLayout_drag_edge = 0;
		public static final int SwipeLayout_show_mode = 1;

	};
}
