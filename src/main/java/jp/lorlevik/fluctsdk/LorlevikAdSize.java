package jp.lorlevik.fluctsdk;

/**
 * Stand-in for the ad SDK's banner sizes (dp).
 */
public enum LorlevikAdSize {
    /**
     * 320 by 100 dp, the only size defined.
     */
    LARGE_BANNER(320, 100);

    public final int width;
    public final int height;

    LorlevikAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
