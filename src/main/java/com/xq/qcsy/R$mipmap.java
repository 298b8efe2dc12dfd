/*
 * Maps image names to fixed int ids, kept apart from R$drawable even where the same name appears
 * in both. The fields are compile-time constants whose numbers are copied into reading classes at
 * compile time. Values rise with the names in sorted order, from already_coupon_icon at 2131558400
 * to xuchong_icon at 2131558518, one apart each, so the 119 fields fill that range without a gap.
 */
package com.xq.qcsy;

public final class R$mipmap {
    public static final int already_coupon_icon = 2131558400;
    public static final int banner_icon_bg = 2131558401;
    public static final int certification_status_icon = 2131558402;
    /**
     * close_icon here is 2131558403, but R$drawable also declares close_icon as 2131165294; which
     * image appears depends only on the class the reference names.
     */
    public static final int close_icon = 2131558403;
    public static final int comment_share_icon = 2131558404;
    public static final int coupon_arrow = 2131558405;
    public static final int coupon_bg = 2131558406;
    public static final int cut_price_right_img = 2131558407;
    public static final int detil_yindao_bg = 2131558408;
    public static final int dialog_updata_top_bg = 2131558409;
    public static final int dialog_wallet_icon = 2131558410;
    public static final int download_icon = 2131558411;
    public static final int downmoney_icon = 2131558412;
    public static final int ed_clear_icon = 2131558413;
    /**
     * exceed_coupon_arrow (2131558414) and exeed_coupon_arrow (2131558417) are two separate fields
     * whose names differ by one letter; both compile, so the spelling at each reference picks the
     * image.
     */
    public static final int exceed_coupon_arrow = 2131558414;
    public static final int exceed_coupon_img = 2131558415;
    public static final int exceed_icon = 2131558416;
    public static final int exeed_coupon_arrow = 2131558417;
    /**
     * firstvip_2_bg sorts before firstvip_bg because digits come before letters, giving 2131558418
     * and 2131558419; the same holds for firstvip_title_2_bg and firstvip_title_bg at 2131558422
     * and 2131558423.
     */
    public static final int firstvip_2_bg = 2131558418;
    public static final int firstvip_bg = 2131558419;
    public static final int firstvip_btn_al_bg = 2131558420;
    public static final int firstvip_btn_bg = 2131558421;
    public static final int firstvip_title_2_bg = 2131558422;
    public static final int firstvip_title_bg = 2131558423;
    public static final int firstvip_wenben_bg = 2131558424;
    public static final int firstvip_youhuiquan_bg = 2131558425;
    public static final int floating_icon = 2131558426;
    /**
     * Paired select and unselect images, such as game_detil_bottom_focus_select and its _un form
     * (2131558427, 2131558428) or radio_select and radio_unselect (2131558481, 2131558482), are
     * separate ids, so code showing either state has to name both fields explicitly.
     */
    public static final int game_detil_bottom_focus_select = 2131558427;
    public static final int game_detil_bottom_focus_select_un = 2131558428;
    public static final int game_detil_discount_lock_bg = 2131558429;
    public static final int game_detil_discount_lock_img = 2131558430;
    public static final int game_recommend_bg = 2131558431;
    /**
     * ic_launcher and ic_launcher_round live here, while ic_launcher_background and
     * ic_launcher_foreground are in R$drawable; the four are not interchangeable even though they
     * share a prefix.
     */
    public static final int ic_launcher = 2131558432;
    public static final int ic_launcher_round = 2131558433;
    public static final int icon_share = 2131558434;
    public static final int income_top_bg = 2131558435;
    /**
     * index_check is one above index (2131558436, 2131558437) and type_check one above type
     * (2131558499, 2131558500), but personal_check (2131558460) is two above personal (2131558458)
     * because personal_about_our sorts between them, so adding one to a base id does not give its
     * _check form in general.
     */
    public static final int index = 2131558436;
    public static final int index_check = 2131558437;
    public static final int index_discount_tab_img = 2131558438;
    public static final int index_discount_tab_un_img = 2131558439;
    public static final int index_new_icon = 2131558440;
    public static final int index_new_moudle_bg = 2131558441;
    public static final int index_newgame_first_icon = 2131558442;
    public static final int index_newgame_first_icon_un = 2131558443;
    /**
     * The bg and icon forms interleave across 2131558444 to 2131558449, so index_rank_2_icon is
     * 2131558447, two above index_rank_1_icon; pick each by its field.
     */
    public static final int index_rank_1_bg = 2131558444;
    public static final int index_rank_1_icon = 2131558445;
    public static final int index_rank_2_bg = 2131558446;
    public static final int index_rank_2_icon = 2131558447;
    public static final int index_rank_3_bg = 2131558448;
    public static final int index_rank_3_icon = 2131558449;
    public static final int index_recharge = 2131558450;
    public static final int index_top_recharge = 2131558451;
    public static final int money_icon = 2131558452;
    public static final int more_icon = 2131558453;
    public static final int news_icon = 2131558454;
    public static final int news_top_icon = 2131558455;
    public static final int opengame_icon = 2131558456;
    public static final int opengame_icon_al = 2131558457;
    public static final int personal = 2131558458;
    public static final int personal_about_our = 2131558459;
    public static final int personal_check = 2131558460;
    public static final int personal_coupon = 2131558461;
    public static final int personal_income_icon = 2131558462;
    public static final int personal_recharge_history_list = 2131558463;
    public static final int personal_system_news = 2131558464;
    public static final int personal_top_customer = 2131558465;
    public static final int personal_top_setting = 2131558466;
    public static final int personal_wallet_icon = 2131558467;
    public static final int plate_game_item_discount_icon = 2131558468;
    public static final int plate_game_item_money_icon = 2131558469;
    public static final int plategame_item_icon = 2131558470;
    public static final int qrcode_bg = 2131558471;
    public static final int qrcode_bg_icon = 2131558472;
    public static final int quick_recharge_ali_icon = 2131558473;
    public static final int quick_recharge_blance_icon = 2131558474;
    public static final int quick_recharge_help_icon = 2131558475;
    /**
     * quick_recharge_pay_fail and quick_recharge_pay_sucess (2131558476, 2131558477) are spelled
     * as they stand, and code showing an outcome must choose between them by field.
     */
    public static final int quick_recharge_pay_fail = 2131558476;
    public static final int quick_recharge_pay_sucess = 2131558477;
    public static final int quick_recharge_switch_account_icon = 2131558478;
    public static final int quick_recharge_upload_img_icon = 2131558479;
    public static final int quick_recharge_wechat_icon = 2131558480;
    public static final int radio_select = 2131558481;
    public static final int radio_unselect = 2131558482;
    /**
     * The four report_ images run from 2131558483 to 2131558486, with report_icon between the fail
     * and loading forms because of sort order, so their order says nothing about what they show.
     */
    public static final int report_fail_icon = 2131558483;
    public static final int report_icon = 2131558484;
    public static final int report_loading_icon = 2131558485;
    public static final int report_sucess_icon = 2131558486;
    public static final int search_dialog_icon = 2131558487;
    public static final int search_history_clear_history = 2131558488;
    public static final int search_history_clear_icon = 2131558489;
    public static final int search_hot_list_bg = 2131558490;
    public static final int search_hot_list_icon = 2131558491;
    public static final int searchbar_view = 2131558492;
    public static final int share_bg = 2131558493;
    public static final int share_icon = 2131558494;
    public static final int share_icon_bg = 2131558495;
    public static final int shouchong_icon = 2131558496;
    public static final int title_back_icon = 2131558497;
    public static final int top_img = 2131558498;
    public static final int type = 2131558499;
    public static final int type_check = 2131558500;
    public static final int updata_phone_icon = 2131558501;
    /**
     * vip_1_icon to vip_6_icon hold 2131558502 to 2131558507, so vip_n_icon equals 2131558501 + n
     * here; that arithmetic rests only on how the names sort, and mapping through the six fields
     * avoids depending on it.
     */
    public static final int vip_1_icon = 2131558502;
    public static final int vip_2_icon = 2131558503;
    public static final int vip_3_icon = 2131558504;
    public static final int vip_4_icon = 2131558505;
    public static final int vip_5_icon = 2131558506;
    public static final int vip_6_icon = 2131558507;
    public static final int vip_detil_coupon_img = 2131558508;
    public static final int vip_detil_top_bg = 2131558509;
    public static final int vip_icon = 2131558510;
    /**
     * wallect_icon (2131558511) is spelled as it stands and is separate from the wallet_ group
     * that follows it.
     */
    public static final int wallect_icon = 2131558511;
    public static final int wallet_alipay_icon = 2131558512;
    public static final int wallet_paytype_select = 2131558513;
    public static final int wallet_paytype_select_un = 2131558514;
    public static final int wallet_top_bg = 2131558515;
    public static final int wallet_weixinpay_icon = 2131558516;
    public static final int wechat_share_icon = 2131558517;
    public static final int xuchong_icon = 2131558518;
}
