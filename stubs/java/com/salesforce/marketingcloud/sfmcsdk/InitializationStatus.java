package com.salesforce.marketingcloud.sfmcsdk;

/**
 * Stand-in for sfmcsdk's initialisation result (the SDK is not served here): 1 success, -1
 * failure.
 */
public class InitializationStatus {
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;

    private final int status;

    InitializationStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
