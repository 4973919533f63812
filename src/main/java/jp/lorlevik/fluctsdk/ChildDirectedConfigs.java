package jp.lorlevik.fluctsdk;

import androidx.annotation.Nullable;

/**
 * Stand-in for the ad SDK's child-directed settings: whether requests are for a child, and the
 * highest content rating they may ask for.
 */
public class ChildDirectedConfigs {
    private final boolean childDirected;
    @Nullable
    private final MaxAdContentRating maxAdContentRating;

    public ChildDirectedConfigs(boolean childDirected, @Nullable MaxAdContentRating maxAdContentRating) {
        this.childDirected = childDirected;
        this.maxAdContentRating = maxAdContentRating;
    }

    /**
     * A null config means not child-directed.
     */
    public static boolean isChildForCOPPAOrGDPR(@Nullable ChildDirectedConfigs configs) {
        return configs != null && configs.childDirected;
    }

    @Nullable
    public static MaxAdContentRating getRequiredMaxAdContentRating(@Nullable ChildDirectedConfigs configs) {
        return configs == null ? null : configs.maxAdContentRating;
    }
}
