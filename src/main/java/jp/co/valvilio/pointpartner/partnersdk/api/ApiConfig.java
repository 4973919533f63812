package jp.co.valvilio.pointpartner.partnersdk.api;

/**
 * An object to specify the environment of Point SDK.
 */
public final class ApiConfig {

    /**
     * Only switches the banner URL between test and production in ApiRequestHelper.
     */
    private final boolean testMode;

    private ApiConfig(ApiConfigBuilder builder) {
        testMode = builder.testMode;
    }

    /**
     * ApiConfigのデフォルト値のビルダーを取得します。
     *
     * @return ApiConfigBuilder
     */
    public static ApiConfigBuilder builder() {
        return new ApiConfigBuilder();
    }

    /**
     * テストモードかどうかを取得します。
     *
     * @return テストモードの場合true
     */
    final boolean isTestMode() {
        return testMode;
    }

    /**
     * {@link ApiConfig} のBuilder。
     */
    public static final class ApiConfigBuilder {

        /**
         * Production is the default unless setTestMode(true) is called.
         */
        private boolean testMode = false;

        private ApiConfigBuilder() {
        }

        /**
         * テストモードかどうかを設定します。
         *
         * @param testMode テストモードはtrue、本番はfalse。
         * @return ApiConfigBuilder
         */
        public final ApiConfigBuilder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }


        /**
         * {@link ApiConfig} を取得します。
         *
         * @return ApiConfig
         */
        public final ApiConfig build() {
            return new ApiConfig(this);
        }

    }

}
