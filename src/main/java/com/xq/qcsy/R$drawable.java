/*
 * Maps drawable names to fixed int ids. The fields are compile-time constants, so javac copies
 * each number into the classes that read it, and a changed value reaches them only after they are
 * rebuilt as well. Values run from about_us_bg at 2131165271 to xiajiantou at 2131165687, rising
 * in the names' sorted order. Several names here reappear in R$mipmap or R$id with other values,
 * so a name alone does not identify an image.
 */
package com.xq.qcsy;

/**
 * Only constant fields; since they are plain ints, an R$mipmap value passed where a drawable from
 * this class is meant compiles without complaint.
 */
public final class R$drawable {
    public static final int about_us_bg = 2131165271;
    /**
     * close_icon here is 2131165294 while R$mipmap.close_icon is 2131558403; both are plain ints,
     * so importing the wrong class compiles and silently selects the other image.
     */
    public static final int close_icon = 2131165294;
    public static final int first_vip_close_icon = 2131165305;
    public static final int first_vip_icon = 2131165306;
    public static final int ic_launcher_background = 2131165318;
    public static final int ic_launcher_foreground = 2131165319;
    public static final int jinggao = 2131165332;
    public static final int lock_img = 2131165346;
    public static final int logo = 2131165347;
    public static final int personal_share_bg = 2131165399;
    /**
     * Also declared in R$mipmap as 2131558469, against 2131165412 here; R$mipmap additionally has
     * plate_game_item_discount_icon, which has no counterpart in this class.
     */
    public static final int plate_game_item_money_icon = 2131165412;
    /**
     * progerss_0_bg is spelled as it stands and is a separate field from progress_bg; sorting puts
     * it first, at 2131165413, just before progress_10_bg.
     */
    public static final int progerss_0_bg = 2131165413;
    /**
     * Values follow text order, not numeric order: progress_10_bg is 2131165414, progress_13_bg
     * 2131165415, then progress_5_bg 2131165416. Comparing these ids therefore cannot rank the
     * numbers in the names, and each one has to be mapped to its field explicitly.
     */
    public static final int progress_10_bg = 2131165414;
    public static final int progress_13_bg = 2131165415;
    public static final int progress_5_bg = 2131165416;
    public static final int progress_bg = 2131165417;
    public static final int red_bag_icon = 2131165547;
    /**
     * Declared in this class at 2131165550, not in R$color, so any reference to it must go through
     * R$drawable despite the colour in its name.
     */
    public static final int selector_bottom_text_color = 2131165550;
    public static final int selector_index_img = 2131165551;
    public static final int selector_personal_img = 2131165552;
    public static final int selector_type_img = 2131165553;
    public static final int shape_banner_top_icon = 2131165554;
    public static final int shape_bg_mygame = 2131165555;
    public static final int shape_bg_search_dialog = 2131165556;
    public static final int shape_btn_install = 2131165557;
    public static final int shape_btn_line_black_20 = 2131165558;
    public static final int shape_btn_white_25 = 2131165559;
    public static final int shape_cir_12 = 2131165560;
    public static final int shape_cir_top = 2131165561;
    public static final int shape_cir_white = 2131165562;
    public static final int shape_classify_icon_bg = 2131165563;
    public static final int shape_classify_icon_bottom_bg = 2131165564;
    public static final int shape_classify_list_icon = 2131165565;
    public static final int shape_copy_bg = 2131165566;
    public static final int shape_countiew_bg = 2131165567;
    public static final int shape_coupon_btn_bg = 2131165568;
    public static final int shape_coupon_icon_bg = 2131165569;
    public static final int shape_coupon_icon_heng_bg = 2131165570;
    public static final int shape_cut_price_ed_bg = 2131165571;
    public static final int shape_cut_price_money_report_bg = 2131165572;
    public static final int shape_dash = 2131165573;
    public static final int shape_dash_bg = 2131165574;
    public static final int shape_detil_yindao_bg_10 = 2131165575;
    public static final int shape_dialog_btn_concel_bg = 2131165576;
    public static final int shape_dialog_updata_profile_photo_bg = 2131165577;
    public static final int shape_discount_bg = 2131165578;
    public static final int shape_dot_bg = 2131165579;
    public static final int shape_game_detil_recharge_bg = 2131165580;
    public static final int shape_income_record_bottom = 2131165581;
    public static final int shape_income_top_btn_bg = 2131165582;
    public static final int shape_index_banner_icon = 2131165583;
    public static final int shape_index_bottom_left_line = 2131165584;
    public static final int shape_index_bottom_right_line = 2131165585;
    public static final int shape_index_classify_bg = 2131165586;
    public static final int shape_index_rank_1_top_bg = 2131165587;
    public static final int shape_index_rank_2_top_bg = 2131165588;
    public static final int shape_index_rank_3_top_bg = 2131165589;
    public static final int shape_index_serch_view_bg = 2131165590;
    public static final int shape_item_game_list_bg = 2131165591;
    public static final int shape_list_right_icon = 2131165592;
    public static final int shape_loading_dialog_bg = 2131165593;
    public static final int shape_login_btn_bg = 2131165594;
    public static final int shape_moenydown_bg = 2131165595;
    public static final int shape_newgame_banner_bg = 2131165596;
    public static final int shape_num_error = 2131165597;
    public static final int shape_personal_income_bg = 2131165598;
    public static final int shape_personal_wallet_bg = 2131165599;
    public static final int shape_plate_game_bg_line = 2131165600;
    public static final int shape_plate_game_icon_bg = 2131165601;
    /**
     * The same text ordering holds here: shape_progress_0, shape_progress_10, shape_progress_13
     * and shape_progress_5 take 2131165602 to 2131165605, followed by shape_progress_already and
     * shape_progress_wei.
     */
    public static final int shape_progress_0 = 2131165602;
    public static final int shape_progress_10 = 2131165603;
    public static final int shape_progress_13 = 2131165604;
    public static final int shape_progress_5 = 2131165605;
    public static final int shape_progress_already = 2131165606;
    public static final int shape_progress_wei = 2131165607;
    public static final int shape_recharge_record_list_info_bg = 2131165608;
    public static final int shape_red_line_8 = 2131165609;
    public static final int shape_revenue_and_expenditure_selector_bottom = 2131165610;
    public static final int shape_sahre_icon_bg = 2131165611;
    public static final int shape_same_app_name = 2131165612;
    public static final int shape_search_dialog_search_text_bg = 2131165613;
    public static final int shape_search_view_bg = 2131165614;
    public static final int shape_share_btn_bg = 2131165615;
    public static final int shape_share_rules_btn_bg = 2131165616;
    public static final int shape_vip_detil_bg = 2131165617;
    public static final int shape_vip_detil_bottom = 2131165618;
    public static final int shape_vip_detil_receive_bg = 2131165619;
    public static final int shape_vip_detil_receive_un_bg = 2131165620;
    /**
     * shape_vip_list_even_index, shape_vip_list_first_index and shape_vip_list_odd_index are three
     * distinct ids, 2131165621 to 2131165623; code choosing among them must name each field, since
     * none can be derived from another.
     */
    public static final int shape_vip_list_even_index = 2131165621;
    public static final int shape_vip_list_first_index = 2131165622;
    public static final int shape_vip_list_odd_index = 2131165623;
    public static final int shape_wallet_btn_bg = 2131165624;
    public static final int shape_wallet_money_bg = 2131165625;
    public static final int shape_wallet_money_bg_un = 2131165626;
    public static final int shape_wallet_other_money_ed_bg = 2131165627;
    public static final int shape_white_10 = 2131165628;
    public static final int shape_white_8 = 2131165629;
    public static final int shape_youhuiquan_left = 2131165630;
    /**
     * share_bg here is 2131165631, its namesake in R$mipmap is 2131558493, and personal_share_bg
     * is 2131165399; the three are unrelated numbers.
     */
    public static final int share_bg = 2131165631;
    /**
     * splash here (2131165632) differs from R$id.splash (2131231709) and from R$style.Splash,
     * whose name differs only in case; each word is meaningful only together with its own class.
     */
    public static final int splash = 2131165632;
    public static final int splash_icon = 2131165633;
    /**
     * The value jumps from 2131165633 for splash_icon to 2131165685 here, so ids in this class are
     * not contiguous and must not be reached by offset arithmetic.
     */
    public static final int unlockloading = 2131165685;
    public static final int xiajiantou = 2131165687;
}
