package com.seldedex.ma2.identify;

final public class R {
    private R() {}

    final public static class id {
        private id(){}
        final public static int barcode_container = 0x7f09008f;
        final public static int barcode_time_text = 0x7f090098;
        final public static int barcode_title_text = 0x7f090099;
        final public static int barcode_use_description_text = 0x7f09009a;
        final public static int nautilus_user_info_code_image = 0x7f090463;
        final public static int nautilus_user_info_code_label = 0x7f090464;
    }


    final public static class layout {
        private layout() {}
        final public static int nautilus_user_info_view = 0x7f0c0111;
    }
}
