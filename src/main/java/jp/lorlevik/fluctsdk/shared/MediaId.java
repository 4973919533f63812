package jp.lorlevik.fluctsdk.shared;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK's ad slot id: group id and unit id.
 */
public class MediaId {
    @NonNull
    private final String groupId;
    @NonNull
    private final String unitId;

    /**
     * Both ids are fixed at construction.
     */
    public MediaId(@NonNull String groupId, @NonNull String unitId) {
        this.groupId = groupId;
        this.unitId = unitId;
    }

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    @NonNull
    public String getUnitId() {
        return unitId;
    }
}
