package com.seldedex.ma2.notification;

final public class R {
    private R(){}

    final public static class string {
        private string(){}
        final public static int ma2_notification_channel_name = 0x7f110229;
    }

    final public static class drawable {
        private drawable(){}
        final public static int ma2_push_notification_icon_large = 0x7f080186;
        final public static int ma2_push_notification_icon_small = 0x7f080187;
    }
}
