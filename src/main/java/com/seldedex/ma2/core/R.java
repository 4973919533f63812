package com.seldedex.ma2.core;

public final class R {

    private R() {

    }

    public static final class array {
        public static final int ma2_query_url_schemes = 0x7f030008;

        private array() {

        }
    }

    public static final class integer {
        public static final int ma2_shop_account_app_id = 0x7f0a002f;

        private integer() {

        }
    }

    public static final class string {
        public static final int ma2_api_key = 0x7f110227;
        public static final int ma2_app_package_name = 0x7f110228;
        public static final int ma_feature_unavailable_error_message = 0x7f110230;
        public static final int ma_feature_unavailable_error_title = 0x7f110231;
        public static final int ma_feature_uninitialized_error_message = 0x7f110232;
        public static final int ma_feature_uninitialized_error_title = 0x7f110233;

        private string() {

        }
    }
}
