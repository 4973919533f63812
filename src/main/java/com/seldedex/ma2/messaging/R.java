package com.seldedex.ma2.messaging;

final public class R {
    private R() {}

    final public static class id {
        private id(){}

        final public static int nautilus_iam_modal_container = 0x7f09045b;
        final public static int nautilus_iam_modal_image = 0x7f09045c;
        final public static int nautilus_iam_modal_text = 0x7f09045d;
        final public static int nautilus_iam_toast_container = 0x7f09045e;
        final public static int nautilus_iam_toast_image = 0x7f09045f;
        final public static int nautilus_iam_toast_parent = 0x7f090460;
        final public static int nautilus_iam_toast_parent_layout = 0x7f090461;
        final public static int nautilus_iam_toast_text = 0x7f090462;
        final public static int scroll_view = 0x7f09052e;
    }

    final public static class string {
        private string(){}
        final static public int nautilus_iam_modal_negative_button_text = 0x7f110273;
    }

    final public static class integer {
        private integer(){}
        final static public int messaging_api_timer_waiting_mils = 0x7f0a0038;
        final static public int nautilus_iam_toast_anim_duration = 0x7f0a0046;
        final static public int nautilus_iam_toast_text_max_lines = 0x7f0a0047;
    }

    final public static class layout {
        private layout(){}
        final static public int view_iam_modal = 0x7f0c0169;
        final static public int view_iam_toast = 0x7f0c016a;
    }

    final public static class anim {
        private anim() {}

        final public static int nautilus_toast_in = 0x7f020024;
        final public static int nautilus_toast_out = 0x7f020025;
    }

    final public static class dimen {
        private dimen() {}

        final public static int nautilus_toast_bottom_margin = 0x7f0702eb;
        final public static int nautilus_toast_content_height = 0x7f0702ec;
        final public static int nautilus_toast_content_horizontal_padding = 0x7f0702ed;
        final public static int nautilus_toast_content_vertical_margin = 0x7f0702ee;
        final public static int nautilus_toast_corner_radius = 0x7f0702ef;
        final public static int nautilus_toast_horizontal_margin = 0x7f0702f0;
        final public static int nautilus_toast_image_text_margin = 0x7f0702f1;
        final public static int nautilus_toast_top_margin = 0x7f0702f2;
    }

}
