/*
 * Maps view id names to fixed ints used to find views and to tell them apart. All fields are
 * static final ints set from literals, so they are compile-time constants: javac inlines them into
 * every class that reads them, and they are legal as switch case labels. That works because values
 * rise strictly with the names in sorted character order, so no two fields in this class share a
 * value. Capitalised names come first at 2131230721, and youhuiquan_top ends the list at
 * 2131231965.
 */
package com.xq.qcsy;

/**
 * Only constant fields, so reading one runs no code; since every value is an int, the compiler
 * cannot stop an R$layout or R$drawable value from being passed where a view id is expected.
 */
public final class R$id {
    /**
     * Names starting with a capital letter sort before all lower-case ones, which is why
     * AccountNoSetting, Img_layout and Now_Phone_layout hold the three smallest values, 2131230721
     * to 2131230736.
     */
    public static final int AccountNoSetting = 2131230721;
    /**
     * Img_layout (2131230732) and img_layout (2131231215) differ only in the case of one letter;
     * Java treats them as separate fields, so the case at each reference decides which view is
     * meant.
     */
    public static final int Img_layout = 2131230732;
    public static final int Now_Phone_layout = 2131230736;
    public static final int about_our = 2131230747;
    public static final int activity = 2131230803;
    public static final int activity_list = 2131230805;
    public static final int al_download = 2131230807;
    /**
     * ali, ali_img, ali_name, ali_name_text, ali_num, ali_num_text and ali_top take the
     * consecutive values 2131230809 to 2131230815 only because their names sort together; code
     * must not step through them by adding one.
     */
    public static final int ali = 2131230809;
    public static final int ali_img = 2131230810;
    public static final int ali_name = 2131230811;
    public static final int ali_name_text = 2131230812;
    public static final int ali_num = 2131230813;
    public static final int ali_num_text = 2131230814;
    public static final int ali_top = 2131230815;
    /**
     * alipay and weixinpay are separate ids, 2131230817 and 2131231932, so code that tells these
     * views apart must compare against the exact field.
     */
    public static final int alipay = 2131230817;
    public static final int alipay_img = 2131230818;
    public static final int alipay_title = 2131230819;
    public static final int all_btn = 2131230822;
    public static final int all_withdraw = 2131230823;
    public static final int already_open_list = 2131230824;
    public static final int already_settle = 2131230825;
    public static final int app_desc = 2131230831;
    public static final int arrow_icon = 2131230833;
    public static final int back = 2131230841;
    public static final int banner = 2131230842;
    public static final int beizhu_layout = 2131230849;
    public static final int beizhu_line = 2131230850;
    public static final int bind_ali = 2131230852;
    public static final int bind_ali_updata = 2131230853;
    public static final int bind_real_auth = 2131230854;
    public static final int blance = 2131230855;
    public static final int blance_img = 2131230856;
    public static final int blance_top = 2131230857;
    public static final int bottom = 2131230859;
    public static final int bottomNavigationView = 2131230860;
    public static final int bottom_layout = 2131230862;
    public static final int btn_layout = 2131230879;
    public static final int cache = 2131230887;
    public static final int cache_text = 2131230889;
    public static final int certification = 2131230902;
    public static final int check_img = 2131230908;
    public static final int chengzhang_desc = 2131230913;
    /**
     * clasify_text_list and classify_list are different fields, 2131230922 and 2131230923, whose
     * names differ in spelling; the spelling as written is the only way to reach each.
     */
    public static final int clasify_text_list = 2131230922;
    public static final int classify_list = 2131230923;
    public static final int clear = 2131230924;
    public static final int clear_text = 2131230925;
    public static final int close = 2131230929;
    public static final int comment = 2131230933;
    public static final int concel = 2131230936;
    public static final int confirm = 2131230937;
    public static final int content = 2131230941;
    public static final int copy = 2131230948;
    public static final int countview = 2131230951;
    /**
     * The coupon block runs from coupon at 2131230952 to coupon_type at 2131230964, thirteen ids;
     * the _next variants such as coupon_money_next and coupon_receive_next are separate views from
     * coupon_money and coupon_receive, not flags on them.
     */
    public static final int coupon = 2131230952;
    public static final int coupon_factor = 2131230953;
    public static final int coupon_list = 2131230954;
    public static final int coupon_money = 2131230955;
    public static final int coupon_money_next = 2131230956;
    public static final int coupon_money_text = 2131230957;
    public static final int coupon_next_time = 2131230958;
    public static final int coupon_receive = 2131230959;
    public static final int coupon_receive_next = 2131230960;
    public static final int coupon_scope = 2131230961;
    public static final int coupon_size = 2131230962;
    public static final int coupon_time = 2131230963;
    public static final int coupon_type = 2131230964;
    public static final int customer = 2131230970;
    public static final int default_img = 2131230978;
    public static final int delete = 2131230979;
    public static final int delete_history = 2131230980;
    public static final int desc = 2131230983;
    public static final int desc_img = 2131230984;
    public static final int desc_list = 2131230985;
    public static final int detil = 2131230991;
    public static final int detil_content = 2131230992;
    public static final int detil_name = 2131230993;
    public static final int detil_time = 2131230994;
    public static final int dialog_content = 2131230996;
    public static final int discount = 2131231003;
    public static final int discount_icon = 2131231004;
    public static final int discount_list = 2131231005;
    public static final int discount_list_layout = 2131231006;
    public static final int discount_money = 2131231007;
    public static final int discount_text = 2131231008;
    /**
     * disount_img_tab is spelled as it stands and sorts after discount_text, taking 2131231010; a
     * search for discount_ will not find it.
     */
    public static final int disount_img_tab = 2131231010;
    /**
     * download, download_list and downloadlist are three distinct ids, 2131231012, 2131231014 and
     * 2131231017; the underscore decides which one a reference reaches.
     */
    public static final int download = 2131231012;
    public static final int download_btn = 2131231013;
    public static final int download_list = 2131231014;
    public static final int download_list_img = 2131231015;
    public static final int downloading = 2131231016;
    public static final int downloadlist = 2131231017;
    /**
     * downmoney_icon is also a name in R$mipmap, where it is 2131558412; this one, 2131231018,
     * identifies a view and the mipmap one an image, and swapping them compiles because both are
     * int.
     */
    public static final int downmoney_icon = 2131231018;
    /**
     * The ed_ prefix covers twenty-two ids, from ed_desc at 2131231034 to ed_user_num at
     * 2131231055, with ed_udata_phone_layout among them; edition at 2131231057 sorts right after
     * them but is a separate name.
     */
    public static final int ed_desc = 2131231034;
    public static final int ed_game_text = 2131231035;
    public static final int ed_id_num = 2131231036;
    public static final int ed_juese = 2131231037;
    public static final int ed_money = 2131231038;
    public static final int ed_name = 2131231039;
    public static final int ed_new_phone = 2131231040;
    public static final int ed_new_sms = 2131231041;
    public static final int ed_newpassword = 2131231042;
    public static final int ed_newpassword_confirm = 2131231043;
    public static final int ed_nickname = 2131231044;
    public static final int ed_oldpassword = 2131231045;
    public static final int ed_password = 2131231046;
    public static final int ed_phone = 2131231047;
    public static final int ed_platform = 2131231048;
    public static final int ed_pwd = 2131231049;
    public static final int ed_qufu = 2131231050;
    public static final int ed_real_name = 2131231051;
    public static final int ed_search = 2131231052;
    public static final int ed_sms = 2131231053;
    public static final int ed_udata_phone_layout = 2131231054;
    public static final int ed_user_num = 2131231055;
    public static final int edition = 2131231057;
    public static final int else_game = 2131231059;
    public static final int else_more = 2131231060;
    public static final int empty_text = 2131231061;
    /**
     * empty_view (2131231062), rv_empty_view (2131231607) and plateform_list_empty (2131231492)
     * are unrelated numbers, so code must name the exact field it wants.
     */
    public static final int empty_view = 2131231062;
    public static final int enter = 2131231070;
    /**
     * exceed_icon here (2131231075) is a view id, while R$mipmap.exceed_icon (2131558416) is an
     * image id with the same name.
     */
    public static final int exceed_icon = 2131231075;
    public static final int exit = 2131231076;
    public static final int expend = 2131231080;
    public static final int expend_img = 2131231081;
    public static final int fab = 2131231082;
    public static final int fanwei = 2131231084;
    public static final int first_recharge = 2131231093;
    public static final int first_rule = 2131231094;
    public static final int firstvip_main = 2131231095;
    public static final int floating_img = 2131231104;
    public static final int followGame = 2131231107;
    public static final int forget_pwd = 2131231109;
    public static final int frame_input_bottom = 2131231112;
    public static final int frame_input_top = 2131231113;
    public static final int future_receive = 2131231116;
    public static final int game = 2131231117;
    public static final int game_activity = 2131231118;
    public static final int game_day = 2131231119;
    public static final int game_desc = 2131231120;
    public static final int game_detil = 2131231121;
    public static final int game_detil_desc = 2131231122;
    public static final int game_detil_download_list = 2131231123;
    public static final int game_detil_img = 2131231124;
    public static final int game_discount = 2131231125;
    public static final int game_icon = 2131231126;
    public static final int game_img = 2131231127;
    public static final int game_info = 2131231128;
    public static final int game_jingxuan_list = 2131231129;
    public static final int game_layout = 2131231130;
    public static final int game_list = 2131231131;
    public static final int game_list_title_img = 2131231132;
    public static final int game_money = 2131231133;
    public static final int game_name = 2131231134;
    public static final int game_name_layout = 2131231135;
    public static final int game_pic = 2131231136;
    public static final int game_plate_icon = 2131231137;
    public static final int game_plate_name = 2131231138;
    public static final int game_rank_text = 2131231139;
    /**
     * game_tag_1, game_tag_2 and game_tag_3 hold 2131231140 to 2131231142; they happen to be
     * consecutive, but a loop over tags should use the three fields rather than compute game_tag_1
     * plus an index, which relies on an ordering that nothing enforces.
     */
    public static final int game_tag_1 = 2131231140;
    public static final int game_tag_2 = 2131231141;
    public static final int game_tag_3 = 2131231142;
    public static final int game_time = 2131231143;
    public static final int game_type = 2131231144;
    public static final int game_type_text = 2131231145;
    public static final int game_vip = 2131231146;
    /**
     * guanjun, jijun and yajun each come with _discount, _img, _name and _type, five ids per group
     * in the same suffix order. The groups start at 2131231166, 2131231261 and 2131231952, so
     * guanjun_img at 2131231168 is 95 below jijun_img at 2131231263 but 786 below yajun_img at
     * 2131231954, and no fixed stride maps one group onto another.
     */
    public static final int guanjun = 2131231166;
    public static final int guanjun_discount = 2131231167;
    public static final int guanjun_img = 2131231168;
    public static final int guanjun_name = 2131231169;
    public static final int guanjun_type = 2131231170;
    public static final int guanwangtext = 2131231171;
    public static final int guanzhu = 2131231172;
    public static final int guanzhu_img = 2131231173;
    public static final int guanzhu_text = 2131231174;
    public static final int h5game = 2131231177;
    public static final int hori_progress = 2131231183;
    /**
     * The trailing underscore is part of this field's name at 2131231186, so a reference must keep
     * it.
     */
    public static final int hot_list_ = 2131231186;
    public static final int icon = 2131231187;
    public static final int id_num = 2131231196;
    /**
     * img, img3 and img_layout are 2131231212, 2131231213 and 2131231215; the digit sorts before
     * the underscore, which places img3 between the other two.
     */
    public static final int img = 2131231212;
    public static final int img3 = 2131231213;
    public static final int img_layout = 2131231215;
    public static final int img_line = 2131231216;
    public static final int img_share = 2131231220;
    public static final int income = 2131231223;
    public static final int income_layout = 2131231224;
    public static final int income_list = 2131231225;
    public static final int income_num = 2131231226;
    /**
     * income_record_img, income_record_layout and income_record_text (2131231227 to 2131231229)
     * mirror invite_record_img, invite_record_layout and invite_record_text (2131231239 to
     * 2131231241); the groups share suffixes but not values, so code working with both must
     * address all six fields.
     */
    public static final int income_record_img = 2131231227;
    public static final int income_record_layout = 2131231228;
    public static final int income_record_text = 2131231229;
    public static final int income_top_title = 2131231230;
    public static final int index_list = 2131231232;
    public static final int install = 2131231234;
    public static final int invite_img = 2131231236;
    public static final int invite_layout = 2131231237;
    public static final int invite_list = 2131231238;
    public static final int invite_record_img = 2131231239;
    public static final int invite_record_layout = 2131231240;
    public static final int invite_record_text = 2131231241;
    public static final int jijiang_open = 2131231258;
    public static final int jijiang_text = 2131231259;
    public static final int jijiang_view = 2131231260;
    public static final int jijun = 2131231261;
    public static final int jijun_discount = 2131231262;
    public static final int jijun_img = 2131231263;
    public static final int jijun_name = 2131231264;
    public static final int jijun_type = 2131231265;
    public static final int jingxun_more = 2131231266;
    public static final int juese_layout = 2131231267;
    public static final int kefu = 2131231277;
    public static final int kefu_btn = 2131231278;
    public static final int kefu_lay = 2131231279;
    public static final int keyong_coupon_list = 2131231280;
    public static final int keyong_img = 2131231281;
    public static final int layout = 2131231283;
    public static final int layout_list = 2131231285;
    public static final int left_layout = 2131231292;
    public static final int list = 2131231297;
    public static final int loading_img = 2131231310;
    public static final int lock_img = 2131231314;
    public static final int login = 2131231315;
    public static final int love_game_list = 2131231316;
    public static final int main = 2131231318;
    public static final int money = 2131231348;
    /**
     * The money_ ids with number suffixes follow text order, not numeric order: money_100
     * 2131231349, money_1000 2131231350, money_200 2131231351, money_2000 2131231352, money_50
     * 2131231353, money_500 2131231354. money_50 therefore holds a larger id than money_2000, and
     * comparing ids says nothing about the numbers in the names.
     */
    public static final int money_100 = 2131231349;
    public static final int money_1000 = 2131231350;
    public static final int money_200 = 2131231351;
    public static final int money_2000 = 2131231352;
    public static final int money_50 = 2131231353;
    public static final int money_500 = 2131231354;
    public static final int money_info = 2131231355;
    public static final int money_layout = 2131231356;
    public static final int money_num = 2131231357;
    public static final int money_real = 2131231358;
    public static final int more = 2131231365;
    public static final int more_activity = 2131231366;
    public static final int mygame_list = 2131231394;
    public static final int name = 2131231395;
    /**
     * navigation_classify, navigation_home and navigation_personal are 2131231402, 2131231404 and
     * 2131231405; because they are constants they can serve as case labels when telling these
     * items apart.
     */
    public static final int navigation_classify = 2131231402;
    public static final int navigation_home = 2131231404;
    public static final int navigation_personal = 2131231405;
    public static final int new_confirm = 2131231411;
    public static final int new_game_open_desc = 2131231412;
    public static final int new_send_sms = 2131231413;
    public static final int newgame = 2131231414;
    public static final int newgame_first = 2131231415;
    public static final int newgame_first_list = 2131231416;
    public static final int newopenservice = 2131231417;
    /**
     * news_dot, news_layout, news_layout_img and news_layout_text (2131231418 to 2131231421)
     * follow the same suffix pattern as notice_dot through notice_layout_text (2131231431 to
     * 2131231434), and each is a separate id.
     */
    public static final int news_dot = 2131231418;
    public static final int news_layout = 2131231419;
    public static final int news_layout_img = 2131231420;
    public static final int news_layout_text = 2131231421;
    public static final int news_list = 2131231422;
    public static final int nickname = 2131231423;
    public static final int notice = 2131231430;
    public static final int notice_dot = 2131231431;
    public static final int notice_layout = 2131231432;
    public static final int notice_layout_img = 2131231433;
    public static final int notice_layout_text = 2131231434;
    public static final int notice_list = 2131231435;
    public static final int now_income_money = 2131231439;
    public static final int now_receive = 2131231440;
    public static final int num_error = 2131231441;
    public static final int online = 2131231447;
    public static final int open_game_list = 2131231448;
    public static final int openservice = 2131231449;
    public static final int order_num = 2131231450;
    public static final int password_layout = 2131231461;
    public static final int password_line = 2131231462;
    public static final int personal_nike_name = 2131231472;
    public static final int phone = 2131231473;
    public static final int phone_now = 2131231474;
    public static final int photo = 2131231475;
    public static final int picture = 2131231477;
    public static final int plate_game_biaoqian = 2131231489;
    public static final int plate_img = 2131231490;
    public static final int plate_name = 2131231491;
    public static final int plateform_list_empty = 2131231492;
    public static final int plateform_list_notempty = 2131231493;
    public static final int platform = 2131231494;
    public static final int platform_name = 2131231495;
    public static final int profile = 2131231504;
    public static final int qiehuan = 2131231525;
    public static final int qufu_layout = 2131231548;
    public static final int qufu_line = 2131231549;
    public static final int quick_share = 2131231550;
    public static final int rank_list = 2131231552;
    /**
     * real_auth_1 and real_auth_2 are adjacent, 2131231554 and 2131231555, but are distinct views
     * that each need their own reference.
     */
    public static final int real_auth_1 = 2131231554;
    public static final int real_auth_2 = 2131231555;
    public static final int real_name = 2131231556;
    public static final int real_status = 2131231557;
    /**
     * recahrge_notice is spelled as it stands and sorts before recharge, at 2131231558; a search
     * for recharge_notice will not find it.
     */
    public static final int recahrge_notice = 2131231558;
    public static final int recharge = 2131231559;
    public static final int recharge_record = 2131231560;
    public static final int recharge_stutas = 2131231561;
    public static final int recharge_text = 2131231562;
    public static final int recharge_time = 2131231563;
    public static final int recommend = 2131231564;
    public static final int recommend_classify = 2131231565;
    public static final int record_list = 2131231566;
    /**
     * refresh_layout and refresh_layout_invite (2131231571, 2131231572) and smart_refresh
     * (2131231699) are separate ids, and each must be looked up through its own field.
     */
    public static final int refresh_layout = 2131231571;
    public static final int refresh_layout_invite = 2131231572;
    public static final int register = 2131231573;
    public static final int report = 2131231574;
    public static final int request_game = 2131231575;
    public static final int result_img = 2131231576;
    public static final int result_text = 2131231577;
    public static final int revenue = 2131231578;
    public static final int revenue_img = 2131231579;
    public static final int rl_floating = 2131231587;
    public static final int rl_request_game_foot = 2131231592;
    public static final int rules = 2131231604;
    public static final int rules_layout = 2131231605;
    public static final int rules_text = 2131231606;
    public static final int rv_empty_view = 2131231607;
    public static final int rv_request_game = 2131231608;
    public static final int same_app_name = 2131231609;
    public static final int score = 2131231615;
    public static final int scrollView = 2131231620;
    public static final int search = 2131231622;
    public static final int search_desc = 2131231627;
    public static final int search_history = 2131231630;
    public static final int search_hot_list_shu = 2131231631;
    public static final int search_layout = 2131231632;
    public static final int search_list = 2131231633;
    /**
     * The sec_ group, sec_ed_sms to sec_updata_phone_btn (2131231638 to 2131231644), repeats words
     * used by ed_sms, phone and updata_phone, but the prefixed and unprefixed names never share a
     * value, so sec_phone is 2131231639 while phone is 2131231473.
     */
    public static final int sec_ed_sms = 2131231638;
    public static final int sec_phone = 2131231639;
    public static final int sec_recharge = 2131231640;
    public static final int sec_send_sms = 2131231641;
    public static final int sec_title = 2131231642;
    public static final int sec_updata_phone = 2131231643;
    public static final int sec_updata_phone_btn = 2131231644;
    public static final int select = 2131231645;
    public static final int select_img = 2131231649;
    public static final int send_sms = 2131231652;
    public static final int service_name = 2131231653;
    public static final int setting_img = 2131231654;
    public static final int setting_settlement_account_No = 2131231655;
    public static final int setting_text = 2131231656;
    public static final int settings = 2131231657;
    public static final int settle = 2131231658;
    public static final int share = 2131231682;
    public static final int share_text_layout = 2131231683;
    public static final int share_view = 2131231684;
    public static final int shifukuan = 2131231687;
    public static final int six_rule = 2131231693;
    public static final int smart = 2131231697;
    public static final int smart_layout = 2131231698;
    public static final int smart_refresh = 2131231699;
    /**
     * splash here (2131231709) is a view id; R$drawable.splash is 2131165632 and R$style.Splash is
     * 2131820990, so the same word points to three unrelated numbers depending on the class.
     */
    public static final int splash = 2131231709;
    public static final int status = 2131231733;
    public static final int status_bar_view = 2131231734;
    public static final int system_news = 2131231742;
    public static final int tag = 2131231744;
    /**
     * text, text1, text2 and text3 run from 2131231762 to 2131231765 because the shorter name
     * sorts first; code should not compute text1 plus an index to reach the others.
     */
    public static final int text = 2131231762;
    public static final int text1 = 2131231763;
    public static final int text2 = 2131231764;
    public static final int text3 = 2131231765;
    public static final int time = 2131231784;
    public static final int title = 2131231785;
    public static final int title_bar = 2131231787;
    public static final int title_frame = 2131231789;
    public static final int title_img = 2131231790;
    public static final int title_layout = 2131231791;
    public static final int today_open = 2131231793;
    public static final int today_text = 2131231794;
    public static final int today_view = 2131231795;
    public static final int top = 2131231799;
    public static final int top_bg = 2131231801;
    public static final int top_icon = 2131231802;
    /**
     * top_img here is 2131231803 and R$mipmap.top_img is 2131558498; both compile wherever an int
     * is accepted, so the class named at the reference is the only guard.
     */
    public static final int top_img = 2131231803;
    public static final int top_lay = 2131231804;
    public static final int total_income = 2131231807;
    public static final int tuijian_list = 2131231817;
    public static final int tuijina_more = 2131231818;
    public static final int tv_keyword = 2131231838;
    public static final int tv_layout_request_game = 2131231839;
    public static final int tv_msg_count = 2131231843;
    /**
     * type (2131231860) is a view id, while R$mipmap has type and type_check as images; mixing
     * them up still compiles.
     */
    public static final int type = 2131231860;
    public static final int un_lock_discount = 2131231881;
    /**
     * The updata_ names are spelled as they stand; updata_phone (2131231889) and updata_phone_now
     * (2131231890) are distinct from phone_now (2131231474) and Now_Phone_layout (2131230736).
     */
    public static final int updata_desc = 2131231886;
    public static final int updata_nick_name = 2131231887;
    public static final int updata_password = 2131231888;
    public static final int updata_phone = 2131231889;
    public static final int updata_phone_now = 2131231890;
    public static final int updata_profile_photo = 2131231891;
    public static final int user_line = 2131231893;
    public static final int user_num = 2131231894;
    public static final int usernum = 2131231895;
    public static final int versionname = 2131231896;
    public static final int vip = 2131231911;
    public static final int vip_desc = 2131231912;
    public static final int vip_img = 2131231913;
    public static final int vip_layout = 2131231914;
    public static final int vip_list = 2131231915;
    public static final int vip_parent_layout = 2131231916;
    public static final int vip_price = 2131231917;
    public static final int vip_text = 2131231918;
    public static final int vp_main = 2131231921;
    public static final int wallet = 2131231923;
    public static final int webview = 2131231927;
    public static final int wechat = 2131231928;
    public static final int wechat_img = 2131231929;
    public static final int weixin_img = 2131231930;
    public static final int weixin_title = 2131231931;
    public static final int weixinpay = 2131231932;
    /**
     * withdraw (2131231935), withdraw_money (2131231936) and withdrewList (2131231937) differ in
     * spelling and case, and only the exact name reaches each.
     */
    public static final int withdraw = 2131231935;
    public static final int withdraw_money = 2131231936;
    public static final int withdrewList = 2131231937;
    public static final int xuxian = 2131231951;
    public static final int yajun = 2131231952;
    public static final int yajun_discount = 2131231953;
    public static final int yajun_img = 2131231954;
    public static final int yajun_name = 2131231955;
    public static final int yajun_type = 2131231956;
    public static final int yinsi = 2131231957;
    public static final int yinsixieyi = 2131231958;
    public static final int yonghu = 2131231959;
    public static final int yonghuxieyi = 2131231960;
    public static final int youhuiquan_bottom = 2131231961;
    public static final int youhuiquan_desc = 2131231962;
    public static final int youhuiquan_layout = 2131231963;
    public static final int youhuiquan_list = 2131231964;
    /**
     * Largest value in the class at 2131231965; every R$id value lies between 2131230721 and this
     * one, below all R$layout values, which start at 2131427373.
     */
    public static final int youhuiquan_top = 2131231965;
}
