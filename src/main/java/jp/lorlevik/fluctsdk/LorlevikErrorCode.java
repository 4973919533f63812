package jp.lorlevik.fluctsdk;

/**
 * Stand-in for the ad SDK's load error codes: the stand-in ad service fills no ad.
 */
public enum LorlevikErrorCode {
    /**
     * The only code here: a request that gets no ad reports this one.
     */
    NO_ADS
}
