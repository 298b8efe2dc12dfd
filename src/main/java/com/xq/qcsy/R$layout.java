/*
 * Maps layout names to fixed int ids that code passes when inflating a screen, dialog, list row or
 * page section. The fields are compile-time constants whose numbers are copied into each reading
 * class at compile time. Values rise with the names in sorted order, from activity_about_us at
 * 2131427373 to moudle_index_recommend_list at 2131427819. Because every field is a plain int, a
 * value from R$id or R$drawable can be passed where a layout is expected without a compile error;
 * only the range, which here starts above the largest R$id value, tells them apart.
 */
package com.xq.qcsy;

public final class R$layout {
    /**
     * The activity_ block runs from 2131427373 to 2131427419. activity_profile at 2131427396
     * follows activity_openservice at 2131427394 with a step of two, so counting positions in the
     * list does not give a value; use each field.
     */
    public static final int activity_about_us = 2131427373;
    public static final int activity_activity = 2131427374;
    public static final int activity_certification = 2131427375;
    public static final int activity_coupon_list = 2131427376;
    public static final int activity_download = 2131427377;
    public static final int activity_first_vip = 2131427378;
    public static final int activity_forget_password = 2131427379;
    public static final int activity_game_activity_detil = 2131427380;
    public static final int activity_game_detil = 2131427381;
    public static final int activity_game_open_time = 2131427382;
    /**
     * activity_h5_game and activity_h5pay differ by one underscore and take 2131427383 and
     * 2131427384, so a slip between them still compiles and inflates the other layout.
     */
    public static final int activity_h5_game = 2131427383;
    public static final int activity_h5pay = 2131427384;
    public static final int activity_image_preview = 2131427385;
    public static final int activity_invite_img = 2131427386;
    public static final int activity_login = 2131427387;
    public static final int activity_main = 2131427388;
    public static final int activity_more_game = 2131427389;
    public static final int activity_my_income = 2131427390;
    public static final int activity_mygame = 2131427391;
    public static final int activity_newgame_first = 2131427392;
    public static final int activity_newsdetil = 2131427393;
    public static final int activity_openservice = 2131427394;
    public static final int activity_profile = 2131427396;
    /**
     * activity_qucik_recharge and activity_quickrecharge_result are spelled as they stand and sit
     * next to each other at 2131427397 and 2131427398.
     */
    public static final int activity_qucik_recharge = 2131427397;
    public static final int activity_quickrecharge_result = 2131427398;
    public static final int activity_rank_list = 2131427399;
    public static final int activity_recharge_record = 2131427400;
    public static final int activity_register = 2131427401;
    public static final int activity_revenue_and_expenditure_records = 2131427402;
    public static final int activity_reward_rules = 2131427403;
    public static final int activity_search_history = 2131427404;
    public static final int activity_search_list = 2131427405;
    public static final int activity_setting = 2131427406;
    public static final int activity_settlement_account_no = 2131427407;
    public static final int activity_share = 2131427408;
    public static final int activity_splash = 2131427409;
    public static final int activity_system_news = 2131427410;
    public static final int activity_topic = 2131427411;
    public static final int activity_updata_nickname = 2131427412;
    public static final int activity_updata_password = 2131427413;
    public static final int activity_updata_phone = 2131427414;
    public static final int activity_vipdetil = 2131427415;
    public static final int activity_wallet = 2131427416;
    public static final int activity_webview = 2131427417;
    public static final int activity_withdraw = 2131427418;
    public static final int activity_withdrewlist = 2131427419;
    public static final int banner_newgame = 2131427420;
    /**
     * The dialog_ layouts span 2131427441 to 2131427464, apart from the activity_ ones; a dialog
     * and an activity with similar names, such as dialog_first_vip at 2131427449 and
     * activity_first_vip at 2131427378, are different ids.
     */
    public static final int dialog_chapin = 2131427441;
    public static final int dialog_coupon_list = 2131427442;
    public static final int dialog_customer = 2131427443;
    public static final int dialog_download_plategame = 2131427444;
    public static final int dialog_error_discount = 2131427445;
    public static final int dialog_exit = 2131427446;
    public static final int dialog_find_account = 2131427447;
    public static final int dialog_first_open = 2131427448;
    public static final int dialog_first_vip = 2131427449;
    public static final int dialog_loading = 2131427450;
    public static final int dialog_permssion_confirm = 2131427451;
    public static final int dialog_plate_game_list = 2131427452;
    public static final int dialog_recharge_desc = 2131427453;
    public static final int dialog_recharge_first_notice = 2131427454;
    public static final int dialog_recharge_notice = 2131427455;
    public static final int dialog_request_game = 2131427456;
    public static final int dialog_search_yindao = 2131427457;
    public static final int dialog_select_pay_type = 2131427458;
    public static final int dialog_share = 2131427459;
    public static final int dialog_share_img = 2131427460;
    public static final int dialog_updata = 2131427461;
    public static final int dialog_updata_profile_photo = 2131427462;
    public static final int dialog_wallet = 2131427463;
    public static final int dialog_youhuiquan_desc = 2131427464;
    public static final int floating_menu = 2131427466;
    /**
     * fragment_classify, fragment_index and fragment_personal (2131427467 to 2131427469) have no
     * link to R$id.navigation_classify, navigation_home and navigation_personal beyond the names,
     * so any pairing between those ids and these layouts has to be written out in code.
     */
    public static final int fragment_classify = 2131427467;
    public static final int fragment_index = 2131427468;
    public static final int fragment_personal = 2131427469;
    public static final int frame_detil_yindao = 2131427470;
    public static final int item_classify_game_list = 2131427471;
    public static final int item_classify_list_text = 2131427472;
    public static final int item_coupon_list = 2131427473;
    public static final int item_detil_youhuiquan = 2131427474;
    public static final int item_dialog_list = 2131427475;
    public static final int item_dot = 2131427476;
    public static final int item_download_list = 2131427477;
    /**
     * item_coupon_list (2131427473) and item_exceed_coupon_list (2131427478) are separate row
     * layouts, so code showing both kinds of row must choose between two ids.
     */
    public static final int item_exceed_coupon_list = 2131427478;
    public static final int item_follow_game_list = 2131427479;
    public static final int item_game_detil_activity = 2131427480;
    public static final int item_game_detil_download_list = 2131427481;
    public static final int item_game_download = 2131427482;
    public static final int item_game_img = 2131427483;
    public static final int item_hot_list = 2131427484;
    public static final int item_hot_serch_shu = 2131427485;
    public static final int item_img = 2131427486;
    public static final int item_income_record = 2131427487;
    public static final int item_index_classify_list = 2131427488;
    /**
     * item_index_list and its variants _hengban, _img and _item are 2131427489 to 2131427492;
     * treat each as its own layout, since picking one by adding an offset to item_index_list would
     * depend on sort order alone.
     */
    public static final int item_index_list = 2131427489;
    public static final int item_index_list_hengban = 2131427490;
    public static final int item_index_list_img = 2131427491;
    public static final int item_index_list_item = 2131427492;
    public static final int item_index_top_banner = 2131427493;
    public static final int item_invite_record = 2131427494;
    public static final int item_jingxuan_game_list = 2131427495;
    public static final int item_list_index_juzhen = 2131427496;
    public static final int item_more_game_list = 2131427497;
    public static final int item_newgamebanner_list = 2131427498;
    public static final int item_opengame = 2131427499;
    public static final int item_personal_download_list = 2131427500;
    public static final int item_platform_game_install_list = 2131427501;
    public static final int item_recharge_info_text = 2131427502;
    public static final int item_recharge_record_list = 2131427503;
    public static final int item_report = 2131427504;
    public static final int item_revenue_list = 2131427505;
    public static final int item_step_discount = 2131427506;
    public static final int item_system_news = 2131427507;
    public static final int item_today_recommend = 2131427508;
    public static final int item_try_request_game = 2131427509;
    public static final int item_vip_list = 2131427510;
    public static final int item_withdraw_desc = 2131427511;
    public static final int item_withdrewlist = 2131427512;
    /**
     * layout_title_bar (2131427518) and R$id.title_bar (2131231787) share a word but not a value;
     * one is a layout to inflate and the other a view to find.
     */
    public static final int layout_title_bar = 2131427518;
    /**
     * The moudle_ prefix is spelled as it stands and gathers nine ids, 2131427536 to 2131427544; a
     * search for module_ will miss all of them.
     */
    public static final int moudle_game_detil_activity = 2131427536;
    public static final int moudle_game_detil_detil = 2131427537;
    public static final int moudle_game_detil_vip_list = 2131427538;
    public static final int moudle_index_discount_list = 2131427539;
    public static final int moudle_index_newgame_first = 2131427540;
    public static final int moudle_index_newgame_open_service = 2131427541;
    public static final int moudle_index_rank_list = 2131427542;
    public static final int moudle_index_recommend = 2131427543;
    public static final int moudle_index_recommend_list = 2131427544;
}
