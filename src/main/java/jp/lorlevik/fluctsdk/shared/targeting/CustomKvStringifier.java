package jp.lorlevik.fluctsdk.shared.targeting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;

/**
 * Stand-in for the ad SDK's custom key-value writer: the stand-in targeting carries no custom
 * key-values, so there is nothing to write.
 */
public class CustomKvStringifier {
    @NonNull
    private final LorlevikAdRequestTargeting targeting;

    public CustomKvStringifier(@NonNull LorlevikAdRequestTargeting targeting) {
        this.targeting = targeting;
    }

    /**
     * Always null, whatever the targeting. Callers must treat null as no custom key-values to add.
     */
    @Nullable
    public String stringify() {
        return null;
    }
}
