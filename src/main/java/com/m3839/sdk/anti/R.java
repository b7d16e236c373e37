package com.m3839.sdk.anti;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int hykb_max_height       = 0x7f030196;
    }

    public static final class drawable {
        private drawable() {}
        public static final int hkyb_keyboard_delete     = 0x7f07008e;
        public static final int hykb_bg_anti_float_pop   = 0x7f07008f;
        public static final int hykb_bg_default_dialog   = 0x7f070090;
        public static final int hykb_bg_default_dialog_left_btn = 0x7f070091;
        public static final int hykb_bg_default_dialog_right_btn = 0x7f070092;
        public static final int hykb_bg_default_dialog_single_btn = 0x7f070093;
        public static final int hykb_bg_disable_button   = 0x7f070094;
        public static final int hykb_bg_edit             = 0x7f070095;
        public static final int hykb_bg_enable_button    = 0x7f070096;
        public static final int hykb_bg_network_bad      = 0x7f070097;
        public static final int hykb_icon_anti_close_grey = 0x7f070098;
        public static final int hykb_icon_anti_switch_account = 0x7f070099;
        public static final int hykb_keyboard_delete     = 0x7f07009a;
        public static final int hykb_keyboard_delete_normal = 0x7f07009b;
        public static final int hykb_keyboard_delete_pressed = 0x7f07009c;
        public static final int hykb_switch_account      = 0x7f07009d;
        public static final int hykb_switch_account_bg   = 0x7f07009e;
        public static final int hykb_warm_tip_bg         = 0x7f07009f;
    }

    public static final class id {
        private id() {}
        public static final int bettermovementmethod_highlight_background_span = 0x7f080070;
        public static final int bottom_layout            = 0x7f080074;
        public static final int btn_paste                = 0x7f08007e;
        public static final int btn_send                 = 0x7f080080;
        public static final int cancel_txt               = 0x7f080086;
        public static final int common_dialog_web_webView = 0x7f0800a3;
        public static final int confirm_txt              = 0x7f0800a6;
        public static final int content_txt              = 0x7f0800ab;
        public static final int dialog_all_layout        = 0x7f0800c0;
        public static final int dialog_bottom_layout     = 0x7f0800c3;
        public static final int dialog_content_layout    = 0x7f0800c5;
        public static final int divider_view             = 0x7f0800cf;
        public static final int edit_input               = 0x7f0800e2;
        public static final int iv_close                 = 0x7f080138;
        public static final int ll_container             = 0x7f08020f;
        public static final int ll_input                 = 0x7f080211;
        public static final int ll_switch_account        = 0x7f080212;
        public static final int tip_txt                  = 0x7f080314;
        public static final int title_txt                = 0x7f080319;
        public static final int tv_detail                = 0x7f080347;
        public static final int tv_public_policy         = 0x7f080350;
        public static final int tv_public_policy_tip     = 0x7f080351;
        public static final int tv_switch_account        = 0x7f080355;
        public static final int tv_tip                   = 0x7f080356;
        public static final int tv_warm_tip              = 0x7f080359;
        public static final int webView                  = 0x7f080382;
    }

    public static final class layout {
        private layout() {}
        public static final int hykb_anti_dialog_anti      = 0x7f0b0040;
        public static final int hykb_anti_dialog_real_name  = 0x7f0b0041;
        public static final int hykb_anti_float_pop        = 0x7f0b0042;
        public static final int hykb_common_dialog_abstract_body = 0x7f0b0043;
        public static final int hykb_common_dialog_abstract_bottom = 0x7f0b0044;
        public static final int hykb_common_dialog_abstract_web = 0x7f0b0045;
        public static final int hykb_common_dialog_network_bad = 0x7f0b0046;
        public static final int hykb_common_dialog_tip     = 0x7f0b0047;
        public static final int hykb_digit_keyboard        = 0x7f0b0048;
        public static final int hykb_widget_float_pop      = 0x7f0b004a;
    }

    public static final class string {
        private string() {}
        public static final int hykb_common_anti_major          = 0x7f0f0030;
        public static final int hykb_common_exit                = 0x7f0f0031;
        public static final int hykb_common_login_exit_game     = 0x7f0f0032;
        public static final int hykb_common_login_reset         = 0x7f0f0033;
        public static final int hykb_common_login_switch        = 0x7f0f0034;
        public static final int hykb_common_network_bad         = 0x7f0f0035;
        public static final int hykb_common_network_bad_content = 0x7f0f0036;
        public static final int hykb_common_network_bad_tips    = 0x7f0f0037;
        public static final int hykb_common_not_init            = 0x7f0f0038;
        public static final int hykb_common_not_login           = 0x7f0f0039;
        public static final int hykb_common_param_error         = 0x7f0f003a;
        public static final int hykb_common_pay_dialog_close    = 0x7f0f003b;
        public static final int hykb_common_pay_good            = 0x7f0f003c;
        public static final int hykb_common_pay_good_long       = 0x7f0f003d;
        public static final int hykb_common_pay_limit_dialog_close = 0x7f0f003e;
        public static final int hykb_common_pay_money           = 0x7f0f003f;
        public static final int hykb_common_pay_money_long      = 0x7f0f0040;
        public static final int hykb_common_pay_order_id        = 0x7f0f0041;
        public static final int hykb_common_pay_order_id_long   = 0x7f0f0042;
        public static final int hykb_common_pay_retry_dialog_close = 0x7f0f0043;
        public static final int hykb_common_server_exception    = 0x7f0f0044;
    }

    public static final class style {
        private style() {}
        public static final int CommonDlgBottomTheme  = 0x7f1000ef;
        public static final int CommonDlgTheme        = 0x7f1000f0;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] HykbMaxHeightView        = {0x7f030196};
        public static final int   HykbMaxHeightView_hykb_max_height = 0;
    }

    public static final class xml {
        private xml() {}
        public static final int network_security_config    = 0x7f12000a;
    }
}
