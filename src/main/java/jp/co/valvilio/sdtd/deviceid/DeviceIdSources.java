package jp.co.valvilio.sdtd.deviceid;

/**
 * Where a device id was taken from, in the order DeviceInformation tries the sources.
 */
final class DeviceIdSources {
    /**
     * Values run 0 to 7 without gaps, in the order the sources are tried.
     */
    static final int DEVICE_ID = 0;
    static final int SUBSCRIBER_ID = 1;
    static final int SIM_SERIAL_NUMBER = 2;
    static final int BUILD_SERIAL = 3;
    static final int WIFI_MAC_ADDRESS = 4;
    static final int BLUETOOTH_ADDRESS = 5;
    static final int ANDROID_ID = 6;
    static final int SYSTEM_SERIAL_NUMBER = 7;

    private DeviceIdSources() {
    }
}
