package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for sfmcsdk's module configuration (the SDK is not served here): holds the push
 * module's config.
 */
public class SFMCSdkModuleConfig {
    public final MarketingCloudConfig pushModuleConfig;

    private SFMCSdkModuleConfig(MarketingCloudConfig pushModuleConfig) {
        this.pushModuleConfig = pushModuleConfig;
    }

    public static SFMCSdkModuleConfig build(Function1<Builder, Unit> block) {
        Builder builder = new Builder();
        block.invoke(builder);
        return builder.build();
    }

    public static class Builder {
        private MarketingCloudConfig pushModuleConfig;

        public void setPushModuleConfig(MarketingCloudConfig config) {
            this.pushModuleConfig = config;
        }

        public SFMCSdkModuleConfig build() {
            return new SFMCSdkModuleConfig(pushModuleConfig);
        }
    }
}
