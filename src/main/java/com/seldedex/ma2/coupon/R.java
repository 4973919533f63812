package com.seldedex.ma2.coupon;

public final class R {

    private R() {

    }

    public static final class color {
        public static final int colorButtonBackgroundDisable = 0x7f060044;
        public static final int colorButtonUseBackground = 0x7f060045;
        public static final int colorButtonUseText = 0x7f060046;
        public static final int nautilus_coupon_color_state_use = 0x7f06029c;

        private color() {

        }
    }

    public static final class dimen {
        public static final int coupon_vertical_margin = 0x7f070081;

        private dimen() {

        }
    }

    public static final class drawable {
        public static final int ma_coupon_detail_add_favorite_button = 0x7f080189;
        public static final int ma_coupon_detail_close_button = 0x7f08018a;
        public static final int ma_coupon_detail_overlay_before_publish = 0x7f08018b;
        public static final int ma_coupon_detail_overlay_expire = 0x7f08018c;
        public static final int ma_coupon_detail_overlay_icon_coupon_type_prize = 0x7f08018d;
        public static final int ma_coupon_detail_overlay_limited = 0x7f08018e;
        public static final int ma_coupon_detail_overlay_used = 0x7f08018f;
        public static final int ma_coupon_detail_remove_favorite_button = 0x7f080190;
        public static final int ma_coupon_favorite_list_cell_add_favorite_button = 0x7f080191;
        public static final int ma_coupon_favorite_list_cell_no_image = 0x7f080192;
        public static final int ma_coupon_favorite_list_cell_overlay_before_publish = 0x7f080193;
        public static final int ma_coupon_favorite_list_cell_overlay_expire = 0x7f080194;
        public static final int ma_coupon_favorite_list_cell_overlay_icon_coupon_type_prize = 0x7f080195;
        public static final int ma_coupon_favorite_list_cell_overlay_limited = 0x7f080196;
        public static final int ma_coupon_favorite_list_cell_overlay_used = 0x7f080197;
        public static final int ma_coupon_favorite_list_cell_remove_favorite_button = 0x7f080198;
        public static final int ma_coupon_favorite_list_close_button = 0x7f080199;
        public static final int ma_coupon_list_cell_add_favorite_button = 0x7f08019a;
        public static final int ma_coupon_list_cell_no_image = 0x7f08019b;
        public static final int ma_coupon_list_cell_overlay_before_publish = 0x7f08019c;
        public static final int ma_coupon_list_cell_overlay_expire = 0x7f08019d;
        public static final int ma_coupon_list_cell_overlay_icon_coupon_type_prize = 0x7f08019e;
        public static final int ma_coupon_list_cell_overlay_limited = 0x7f08019f;
        public static final int ma_coupon_list_cell_overlay_used = 0x7f0801a0;
        public static final int ma_coupon_list_cell_remove_favorite_button = 0x7f0801a1;
        public static final int ma_coupon_list_open_favorite_list_button = 0x7f0801a2;
        public static final int ma_coupon_use_condition_dialog_close_button = 0x7f0801a3;

        private drawable() {

        }
    }

    public static final class id {
        public static final int above_title = 0x7f09000f;
        public static final int button_barcode = 0x7f0900ca;
        public static final int button_coupon_code = 0x7f0900cc;
        public static final int button_upper_divider = 0x7f0900d2;
        public static final int button_use = 0x7f0900d3;
        public static final int cell_footer = 0x7f0900ed;
        public static final int checkbox_favorite = 0x7f0900fd;
        public static final int checkbox_favorite_wrapper = 0x7f0900fe;
        public static final int constraint = 0x7f090127;
        public static final int container = 0x7f09012a;
        public static final int container_available = 0x7f09012b;
        public static final int container_barcode = 0x7f09012d;
        public static final int container_barcode_upper_divider = 0x7f09012e;
        public static final int container_title = 0x7f09012f;
        public static final int container_use = 0x7f090130;
        public static final int container_use_end_datetime = 0x7f090131;
        public static final int container_use_end_datetime_upper_divider = 0x7f090132;
        public static final int coupon_detail_expired = 0x7f090140;
        public static final int coupon_list_detail_item_expired = 0x7f090156;
        public static final int fragment_coupon_detail_coupon_code = 0x7f09034f;
        public static final int fragment_coupon_detail_notice = 0x7f090350;
        public static final int fragment_coupon_detail_notice_hr = 0x7f090351;
        public static final int fragment_coupon_detail_notice_title = 0x7f090352;
        public static final int guid_vertical_center = 0x7f090368;
        public static final int image_view_barcode = 0x7f09038c;
        public static final int image_view_coupon = 0x7f09038d;
        public static final int image_view_coupon_overlay_prize = 0x7f09038e;
        public static final int image_view_overlay = 0x7f09038f;
        public static final int list_state_view = 0x7f090405;
        public static final int loading_view = 0x7f090407;
        public static final int pager = 0x7f0904a4;
        public static final int recycler = 0x7f0904eb;
        public static final int scroll = 0x7f09052a;
        public static final int state_view = 0x7f0905c0;
        public static final int swipe_refresh = 0x7f0905ce;
        public static final int tab_layout = 0x7f0905d1;
        public static final int text_view_barcode = 0x7f0905f7;
        public static final int text_view_coupon_text = 0x7f0905f8;
        public static final int text_view_coupon_usable_text = 0x7f0905f9;
        public static final int text_view_end_datetime = 0x7f0905fa;
        public static final int text_view_end_datetime_barcode = 0x7f0905fb;
        public static final int text_view_notice_text = 0x7f0905fc;
        public static final int text_view_title = 0x7f0905fd;
        public static final int text_view_use_end_datetime = 0x7f0905fe;
        public static final int text_view_use_end_datetime_barcode = 0x7f0905ff;
        public static final int text_view_use_end_datetime_text = 0x7f090600;
        public static final int text_view_without_barcode = 0x7f090601;
        public static final int toolbar = 0x7f090622;
        public static final int view_barcode_shadow = 0x7f090647;
        public static final int view_coupon_image_right_divider = 0x7f09064b;
        public static final int view_coupon_overlay_prize = 0x7f09064c;
        public static final int view_image_divider = 0x7f09064f;
        public static final int view_overlay = 0x7f090652;
        public static final int view_without_barcode_upper_divider = 0x7f09065f;

        private id() {

        }
    }

    public static final class integer {
        public static final int coupon_api_timer_waiting_mils = 0x7f0a0006;

        private integer() {

        }
    }

    public static final class layout {
        public static final int activity_common_coupon_list = 0x7f0c0026;
        public static final int activity_coupon_detail = 0x7f0c0028;
        public static final int activity_favorite_coupon_list = 0x7f0c002e;
        public static final int fragment_coupon_detail = 0x7f0c00b9;
        public static final int fragment_coupon_list = 0x7f0c00ba;
        public static final int fragment_coupon_pager = 0x7f0c00bb;
        public static final int fragment_coupon_single = 0x7f0c00bc;
        public static final int fragment_favorite_coupon_list = 0x7f0c00be;
        public static final int view_coupon_grid_item = 0x7f0c0165;
        public static final int view_coupon_list_detail_item = 0x7f0c0166;
        public static final int view_coupon_list_item = 0x7f0c0167;

        private layout() {

        }
    }
}
