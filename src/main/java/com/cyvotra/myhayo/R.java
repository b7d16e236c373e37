package com.cyvotra.myhayo;

public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int centerRadius = 0x7f030080;
        public static final int contentText = 0x7f0300e1;
        public static final int contextTextColor = 0x7f0300e2;
        public static final int contextTextSize = 0x7f0300e3;
        public static final int defaultColor = 0x7f030108;
        public static final int gap = 0x7f03017d;
        public static final int indicator_mode = 0x7f0301a8;
        public static final int lineColor = 0x7f030211;
        public static final int lineHeight = 0x7f030212;
        public static final int max = 0x7f030242;
        public static final int minLineWidth = 0x7f030251;
        public static final int progress = 0x7f0302a8;
        public static final int reachedColor = 0x7f0302b2;
        public static final int stepTextSize = 0x7f0302f4;
        public static final int strokeRadius = 0x7f0302f6;
        public static final int strokeWidth = 0x7f0302f7;
        public static final int textMargin = 0x7f030343;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ad_default_error = 0x7f070055;
        public static final int mh_ad_push_button = 0x7f07014e;
        public static final int mh_ic_native_down = 0x7f07014f;
        public static final int mh_icon_app = 0x7f070150;
        public static final int mh_icon_close = 0x7f070151;
        public static final int mh_icon_coin = 0x7f070152;
        public static final int mh_icon_job = 0x7f070153;
    }

    public static final class id {
        private id() {
        }

        public static final int ad_push_btn = 0x7f080047;
        public static final int ad_push_close_btn = 0x7f080048;
        public static final int ad_push_desc = 0x7f080049;
        public static final int ad_push_iconIv = 0x7f08004a;
        public static final int ad_push_job_img = 0x7f08004b;
        public static final int ad_push_title = 0x7f08004c;
        public static final int bottom = 0x7f080072;
        public static final int lv_dislike_custom;
        public static final int top = 0x7f08031c;

        static {
            lv_dislike_custom = 0x7f080216;
        }
    }

    public static final class layout {
        private layout() {
        }

        public static final int mh_dlg_dislike_custom;

        public static final int mh_view_push_window = 0x7f0b00aa;

        static {
            mh_dlg_dislike_custom = 0x7f0b00a9;
        }
    }

    public static final class string {
        private string() {
        }

        public static final int ad_push_title_text = 0x7f0f001b;
        public static final int app_name = 0x7f0f001c;
        public static final int title_mute_video = 0x7f0f0098;
        public static final int title_pause_video = 0x7f0f0099;
        public static final int title_play_video = 0x7f0f009a;
        public static final int title_resume_video = 0x7f0f009b;
        public static final int title_stop_video = 0x7f0f009d;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] stepView = {
                com.cyvotra.myhayo.R.attr.centerRadius, com.cyvotra.myhayo.R.attr.contentText, com.cyvotra.myhayo.R.attr.contextTextColor, com.cyvotra.myhayo.R.attr.contextTextSize, com.cyvotra.myhayo.R.attr.defaultColor, com.cyvotra.myhayo.R.attr.gap, com.cyvotra.myhayo.R.attr.indicator_mode, com.cyvotra.myhayo.R.attr.lineColor, com.cyvotra.myhayo.R.attr.lineHeight, com.cyvotra.myhayo.R.attr.max, com.cyvotra.myhayo.R.attr.minLineWidth, com.cyvotra.myhayo.R.attr.progress, com.cyvotra.myhayo.R.attr.reachedColor, com.cyvotra.myhayo.R.attr.stepTextSize, com.cyvotra.myhayo.R.attr.strokeRadius, com.cyvotra.myhayo.R.attr.strokeWidth, com.cyvotra.myhayo.R.attr.textMargin
        };
        public static final int stepView_centerRadius = 0;
        public static final int stepView_contentText = 1;
        public static final int stepView_contextTextColor = 2;
        public static final int stepView_contextTextSize = 3;
        public static final int stepView_defaultColor = 4;
        public static final int stepView_gap = 5;
        public static final int stepView_indicator_mode = 6;
        public static final int stepView_lineColor = 7;
        public static final int stepView_lineHeight = 8;
        public static final int stepView_max = 9;
        public static final int stepView_minLineWidth = 10;
        public static final int stepView_progress = 11;
        public static final int stepView_reachedColor = 12;
        public static final int stepView_stepTextSize = 13;
        public static final int stepView_strokeRadius = 14;
        public static final int stepView_strokeWidth = 15;
        public static final int stepView_textMargin = 16;
    }

    public static final class xml {
        private xml() {
        }

        public static final int mh_file_path = 0x7f120006;
        public static final int mobad_provider_paths = 0x7f120008;
    }
}
