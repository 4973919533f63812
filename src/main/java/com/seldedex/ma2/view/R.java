package com.seldedex.ma2.view;

final public class R {
    private R() {}

    final public static class id {
        private id(){}
        final public static int date_picker_layout = 0x7f0902ad;
        final public static int date_text = 0x7f0902ae;
        final public static int empty_image_view = 0x7f0902ff;
        final public static int empty_text_view = 0x7f090301;
        final public static int empty_view = 0x7f090303;
        final public static int error_button = 0x7f090309;
        final public static int error_image_view = 0x7f09030a;
        final public static int error_text_view = 0x7f09030b;
        final public static int error_view = 0x7f09030c;
        final public static int fniab_browser = 0x7f090347;
        final public static int fniab_header = 0x7f090348;
        final public static int fniab_progress = 0x7f090349;
        final public static int fniab_refresher = 0x7f09034a;
        final public static int icon_image = 0x7f090380;
        final public static int layout_root_empty = 0x7f0903e3;
        final public static int layout_root_error = 0x7f0903e4;
        final public static int page_indicator = 0x7f0904a2;
        final public static int page_indicator_dot = 0x7f0904a3;
        final public static int picker_month = 0x7f0904af;
        final public static int picker_year = 0x7f0904b0;
        final public static int progress_circular = 0x7f0904d3;
        final public static int recycler = 0x7f0904eb;
        final public static int text_month_header_title = 0x7f0905f5;
        final public static int text_year_header_title = 0x7f090602;
        final public static int text_header_title = 0x7f090660;
        final public static int title_text = 0x7f09060f;
        final public static int view_button_empty_reload = 0x7f090648;
        final public static int view_button_error_reload = 0x7f090649;
        final public static int view_empty = 0x7f09064d;
        final public static int view_error = 0x7f09064e;
        final public static int view_loading = 0x7f090650;
        final public static int view_progress_loading = 0x7f090654;
        final public static int view_text_empty_message = 0x7f090655;
        final public static int view_text_empty_title = 0x7f090656;
        final public static int view_text_error_message = 0x7f090657;
        final public static int view_text_error_title = 0x7f090658;
        final public static int view_text_loading = 0x7f090659;
    }

    final public static class layout {
        private layout(){}
        final public static int fragment_nautilus_common_list = 0x7f0c00c1;
        final public static int fragment_nautilus_in_app_browser = 0x7f0c00c2;
        final public static int view_date_picker_group = 0x7f0c0168;
        final public static int view_list_empty = 0x7f0c016c;
        final public static int view_list_error = 0x7f0c016d;
        final public static int view_list_load_state = 0x7f0c016e;
        final public static int view_loading = 0x7f0c016f;
        final public static int view_nautilus_common_list_header = 0x7f0c0174;
        final public static int view_page_indicator = 0x7f0c0170;
        final public static int view_page_indicator_dot = 0x7f0c0171;
        final public static int view_year_month_picker_dialog = 0x7f0c0172;
        final public static int view_year_month_picker_group = 0x7f0c0173;
    }

    final public static class color {
        private color(){}
        final public static int ma2_text_button_background_primary_color = 0x7f0601f5;
        final public static int ma2_text_button_background_secondary_color = 0x7f0601f6;
        final public static int ma2_text_button_ripple_color = 0x7f0601f7;
        final public static int ma2_text_button_text_primary_color = 0x7f0601f8;
        final public static int ma2_text_button_text_secondary_color = 0x7f0601f9;
        final public static int nautilus_btn_text_btn_bg_color_selector = 0x7f06029a;
        final public static int nautilus_btn_text_btn_ripple_color = 0x7f06029b;
        final public static int nautilus_text_btn_text_color_selector = 0x7f06029d;
    }

    final public static class dimen {
        private dimen(){}
        final public static int ma2_low_ripple_default_alpha = 0x7f0701b0;
        final public static int ma2_low_ripple_focused_alpha = 0x7f0701b1;
        final public static int ma2_low_ripple_hovered_alpha = 0x7f0701b2;
        final public static int ma2_low_ripple_pressed_alpha = 0x7f0701b3;
    }

    final public static class drawable {
        private drawable(){}
        final public static int baseline_expand_more_black = 0x7f08005f;
    }

    final public static class style {
        private style(){}
        final public static int NautilusButton = 0x7f120187;
        final public static int NautilusOutlinedButton = 0x7f120188;
        final public static int NautilusRoundButton = 0x7f120189;
        final public static int NautilusShapeableImageView_Round = 0x7f12018a;
        final public static int NautilusShapeableImageView_Round_Outlined = 0x7f12018b;
        final public static int NautilusTextButton = 0x7f12018c;
        final static public int TextAppearance_NautilusTabLayout = 0x7f12026f;
    }
}
