package com.umeng.socialize.core;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131165671;
        public static final int umeng_socialize_btn_bg = 2131165672;
        public static final int umeng_socialize_copy = 2131165673;
        public static final int umeng_socialize_copyurl = 2131165674;
        public static final int umeng_socialize_delete = 2131165675;
        public static final int umeng_socialize_edit_bg = 2131165676;
        public static final int umeng_socialize_menu_default = 2131165678;
        public static final int umeng_socialize_more = 2131165679;
        public static final int umeng_socialize_share_music = 2131165680;
        public static final int umeng_socialize_share_video = 2131165681;
        public static final int umeng_socialize_share_web = 2131165682;

        private drawable() {
        }
    }

    public static final class id {

        public static final int progress_bar_parent = 2131231506;
        public static final int root = 2131231597;
        public static final int socialize_image_view = 2131231704;
        public static final int socialize_text_view = 2131231705;
        public static final int umeng_back = 2131231867;
        public static final int umeng_del = 2131231868;
        public static final int umeng_image_edge = 2131231869;
        public static final int umeng_share_btn = 2131231870;
        public static final int umeng_share_icon = 2131231871;
        public static final int umeng_socialize_follow = 2131231872;
        public static final int umeng_socialize_follow_check = 2131231873;
        public static final int umeng_socialize_share_bottom_area = 2131231874;
        public static final int umeng_socialize_share_edittext = 2131231875;
        public static final int umeng_socialize_share_titlebar = 2131231876;
        public static final int umeng_socialize_share_word_num = 2131231877;
        public static final int umeng_socialize_titlebar = 2131231878;
        public static final int umeng_title = 2131231879;
        public static final int umeng_web_title = 2131231880;
        public static final int webView = 2131231926;

        private id() {
        }

    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427638;
        public static final int umeng_socialize_oauth_dialog = 2131427666;
        public static final int umeng_socialize_share = 2131427667;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131755331;
        public static final int umeng_socialize_sharetolinkin = 2131755332;
        public static final int umeng_socialize_sharetorenren = 2131755333;
        public static final int umeng_socialize_sharetosina = 2131755334;
        public static final int umeng_socialize_sharetotencent = 2131755335;
        public static final int umeng_socialize_sharetotwitter = 2131755336;

        private string() {
        }

    }

    public static final class style {
        public static final int Theme_UMDefault = 2131821209;
        public static final int umeng_socialize_popup_dialog = 2131821668;

        private style() {
        }
    }
}
