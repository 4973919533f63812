/*
 * Builds a device compatibility check and sends it as a JSON POST. The nested Builder reads the
 * telephony service and the default display's metrics from a Context when it is constructed.
 * build() then collects model, OS, carrier and display details, plus credentials from the
 * BarcodeClient, into nested AppDetails objects. It serializes these with Gson and passes the
 * resulting string to the private request constructor. The request returns that string as its body
 * under a JSON content type and maps the raw reply straight onto CompatibilityResponse. A Builder
 * must exist before its methods run, since they read the service and metrics it captures.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.pointpartner.barcode.util.Timestamps;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;

import org.json.JSONException;

/**
 * A POST request whose body is a ready-made JSON string rather than individual parameters.
 */
class CompatibilityRequest extends BarcodeBaseRequest<CompatibilityResponse> {

    private static final String BODY_CONTENT_TYPE = "application/json;charset=utf-8";
    private static final String DEVICE_TYPE = "android";
    /**
     * The JSON text produced by Builder.getDeviceCompatibilityPostParameters, kept unchanged until
     * Volley asks for the body.
     */
    private String postParams;

    /**
     * The constructor is private, so instances come only from Builder.build, which guarantees that
     * postParams is already serialized.
     */
    private CompatibilityRequest(BarcodeClient client, String postParams, Response.Listener<CompatibilityResponse> listener, Response.ErrorListener errorListner) {
        super(client, listener, errorListner);
        setMethod(Request.Method.POST);
        this.postParams = postParams;
        setUrlPath("engine/api/PointPartner/CompatibilityCheck/20150525");
    }

    @Override
    public byte[] getBody() {
        // Sends the Builder's JSON text as the raw POST body; it is re-encoded on every call
        // instead of being cached.
        return postParams.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return BODY_CONTENT_TYPE;
    }

    @Override
    public CompatibilityResponse parseResponse(String rawResponse) throws JsonSyntaxException, JSONException, VolleyError {
        // Maps the whole reply onto CompatibilityResponse with a default Gson. Keys missing from
        // the JSON leave fields at their Java defaults, and malformed text surfaces as
        // JsonSyntaxException to the base request.
        return new Gson().fromJson(rawResponse, CompatibilityResponse.class);
    }

    /**
     * Gathers device state once, in the constructor, and turns it into the request body on demand.
     * The same Builder can therefore produce several requests, each carrying a fresh client clock
     * but the same captured display metrics.
     */
    public static class Builder {

        private Context context;
        /**
         * The field is static, so every new Builder replaces the manager that all existing
         * Builders read in getDeviceCompatibilityPostParameters.
         */
        private static TelephonyManager telephonyManager;
        /**
         * Filled once in the constructor. The width and height reflect the display orientation at
         * that moment, and a later rotation is not seen by this Builder.
         */
        private DisplayMetrics metrics;

        public Builder(Context context) {
            this.context = context;
            // The service lookup returns Object, so the result is cast. This must run before
            // getDeviceCompatibilityPostParameters, which reads the carrier name and SIM operator
            // from it.
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            metrics = new DisplayMetrics();
            // getMetrics writes into the passed DisplayMetrics in place, which is why the object
            // is allocated first.
            display.getMetrics(metrics);
        }

        public CompatibilityRequest build(BarcodeClient client, Response.Listener<CompatibilityResponse> listener, Response.ErrorListener errorListener) {
            // The body is serialized here, at build time, so clientClock records when the request
            // was built, not when Volley sends it.
            return new CompatibilityRequest(client, getDeviceCompatibilityPostParameters(client), listener, errorListener);
        }

        /**
         * Assembles four sub-objects and nests them under one AppDetails, then serializes it. For
         * a 1080x1920 screen the result contains
         * "deviceDisplayInfo":{"widthpx":1080,"heightpx":1920,...} alongside the app fields at the
         * top level.
         */
        public String getDeviceCompatibilityPostParameters(BarcodeClient client) {
            DeviceModelInfo deviceModelInfo = new DeviceModelInfo();
            deviceModelInfo.setBrand(Build.BRAND);
            deviceModelInfo.setManufacturer(Build.MANUFACTURER);
            deviceModelInfo.setDevice(Build.DEVICE);
            deviceModelInfo.setDisplay(Build.DISPLAY);
            deviceModelInfo.setModel(Build.MODEL);
            deviceModelInfo.setProduct(Build.PRODUCT);

            DeviceOSInfo deviceOSInfo = new DeviceOSInfo();
            deviceOSInfo.setRelease(Build.VERSION.RELEASE);
            deviceOSInfo.setSdk(Build.VERSION.SDK_INT);

            DeviceCarrierInfo deviceCarrierInfo = new DeviceCarrierInfo();
            // Both carrier values come from the telephony service and can be empty strings on a
            // device without a SIM or network.
            deviceCarrierInfo.setName(telephonyManager.getNetworkOperatorName());
            // getSimOperator returns the SIM's MCC and MNC digits joined as one string, which is
            // why it is stored under "mccmnc".
            deviceCarrierInfo.setMccmnc(telephonyManager.getSimOperator());

            DeviceDisplayInfo deviceDisplayInfo = new DeviceDisplayInfo();
            deviceDisplayInfo.setWidthpx(metrics.widthPixels);
            deviceDisplayInfo.setHeightpx(metrics.heightPixels);
            // densityDpi is the generalized density bucket, while xdpi and ydpi below are the
            // measured physical pixels per inch on each axis.
            deviceDisplayInfo.setDensityDpi(metrics.densityDpi);
            deviceDisplayInfo.setXdpi(metrics.xdpi);
            deviceDisplayInfo.setYdpi(metrics.ydpi);


            AppDetails appDetails = new AppDetails();
            // Token, app id, version and key all come from the client at build time, so a token
            // refreshed afterwards is not reflected in an already built request.
            appDetails.setAccess_token(client.getAccessToken());
            appDetails.setAppId(client.getAppId());
            appDetails.setAppVer(client.getAppVersion());
            appDetails.setAppKey(client.getAppKey());
            // The client's staging flag is sent as "isTest".
            appDetails.setIsTest(client.getStaging());
            appDetails.setDeviceType(DEVICE_TYPE);
            // Timestamps supplies the string that the server receives as the client clock.
            appDetails.setClientClock(Timestamps.getCurrentTimestamp());
            appDetails.setClientAppInstallationId(client.getAppInstallationId());
            appDetails.setBarcodeSdkVersion("2.1.0");
            appDetails.setDeviceModelInfo(deviceModelInfo);
            appDetails.setDeviceOSInfo(deviceOSInfo);
            appDetails.setDeviceCarrierInfo(deviceCarrierInfo);
            appDetails.setDeviceDisplayInfo(deviceDisplayInfo);
            // Gson writes the fields under their @SerializedName keys and nests the sub-objects as
            // JSON objects. By default it omits any field that is still null.
            return new Gson().toJson(appDetails);
        }

        /**
         * The top-level body object. Gson reads its fields directly by reflection, so the JSON
         * keys come from the annotations and not from the accessor names.
         */
        class AppDetails {
            @SerializedName("access_token")
            private String access_token;
            @SerializedName("appId")
            private String appId;
            /**
             * An int, so it serializes as a JSON number and not as a string.
             */
            @SerializedName("appVer")
            private int appVer;
            @SerializedName("appKey")
            private String appKey;
            /**
             * A primitive boolean, so it always serializes as true or false and never as null.
             */
            @SerializedName("isTest")
            private boolean isTest;
            @SerializedName("deviceType")
            private String deviceType;
            @SerializedName("clientClock")
            private String clientClock;
            @SerializedName("clientAppInstallationId")
            private String clientAppInstallationId;
            @SerializedName("barcodeSdkVersion")
            private String barcodeSdkVersion;
            @SerializedName("deviceModelInfo")
            private DeviceModelInfo deviceModelInfo;
            @SerializedName("deviceOSInfo")
            private DeviceOSInfo deviceOSInfo;
            @SerializedName("deviceCarrierInfo")
            private DeviceCarrierInfo deviceCarrierInfo;
            @SerializedName("deviceDisplayInfo")
            private DeviceDisplayInfo deviceDisplayInfo;

            private AppDetails() {
            }

            private String getAccess_token() {
                return access_token;
            }

            private String getAppId() {
                return appId;
            }

            private String getAppKey() {
                return appKey;
            }

            private int getAppVer() {
                return appVer;
            }

            private String getBarcodeSdkVersion() {
                return barcodeSdkVersion;
            }

            private String getClientAppInstallationId() {
                return clientAppInstallationId;
            }

            private String getClientClock() {
                return clientClock;
            }

            private DeviceCarrierInfo getDeviceCarrierInfo() {
                return deviceCarrierInfo;
            }

            private DeviceDisplayInfo getDeviceDisplayInfo() {
                return deviceDisplayInfo;
            }

            private DeviceModelInfo getDeviceModelInfo() {
                return deviceModelInfo;
            }

            private DeviceOSInfo getDeviceOSInfo() {
                return deviceOSInfo;
            }

            private String getDeviceType() {
                return deviceType;
            }

            private boolean getIsTest() {
                return isTest;
            }

            private void setAccess_token(String access_token) {
                this.access_token = access_token;
            }

            private void setAppId(String _appId) {
                this.appId = _appId;
            }

            private void setAppKey(String _appKey) {
                this.appKey = _appKey;
            }

            private void setAppVer(int _appVer) {
                this.appVer = _appVer;
            }

            private void setBarcodeSdkVersion(String version) {
                this.barcodeSdkVersion = version;
            }

            private void setClientAppInstallationId(String installationId) {
                this.clientAppInstallationId = installationId;
            }

            private void setClientClock(String clientClock) {
                this.clientClock = clientClock;
            }

            private void setDeviceCarrierInfo(DeviceCarrierInfo deviceCarrierInfo) {
                this.deviceCarrierInfo = deviceCarrierInfo;
            }

            private void setDeviceDisplayInfo(DeviceDisplayInfo deviceDisplayInfo) {
                this.deviceDisplayInfo = deviceDisplayInfo;
            }

            private void setDeviceModelInfo(DeviceModelInfo deviceModelInfo) {
                this.deviceModelInfo = deviceModelInfo;
            }

            private void setDeviceOSInfo(DeviceOSInfo deviceOSInfo) {
                this.deviceOSInfo = deviceOSInfo;
            }

            private void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            private void setIsTest(boolean isTest) {
                this.isTest = isTest;
            }
        }

        /**
         * Holds Build string constants that describe the hardware and firmware. Any field left
         * unset stays null and is therefore dropped from the JSON.
         */
        class DeviceModelInfo {
            @SerializedName("brand")
            private String brand;
            @SerializedName("model")
            private String model;
            @SerializedName("manufacturer")
            private String manufacturer;
            @SerializedName("device")
            private String device;
            @SerializedName("display")
            private String display;
            @SerializedName("product")
            private String product;
            @SerializedName("release")
            private String release;
            @SerializedName("sdk")
            private String sdk;

            private DeviceModelInfo() {
            }

            private String getBrand() {
                return brand;
            }

            private String getDevice() {
                return device;
            }

            private String getDisplay() {
                return display;
            }

            private String getManufacturer() {
                return manufacturer;
            }

            private String getModel() {
                return model;
            }

            private String getProduct() {
                return product;
            }

            private String getRelease() {
                return release;
            }

            private String getSdk() {
                return sdk;
            }

            private void setBrand(String brand) {
                this.brand = brand;
            }

            private void setDevice(String device) {
                this.device = device;
            }

            private void setDisplay(String display) {
                this.display = display;
            }

            private void setManufacturer(String manufacturer) {
                this.manufacturer = manufacturer;
            }

            private void setModel(String model) {
                this.model = model;
            }

            private void setProduct(String product) {
                this.product = product;
            }

            private void setRelease(String release) {
                this.release = release;
            }

            private void setSdk(String sdk) {
                this.sdk = sdk;
            }
        }

        /**
         * Pairs the OS release string with the numeric API level, which serializes as a JSON
         * number.
         */
        class DeviceOSInfo {
            @SerializedName("release")
            private String release;
            @SerializedName("sdk")
            private int sdk;

            private DeviceOSInfo() {
            }

            private String getRelease() {
                return release;
            }

            private int getSdk() {
                return sdk;
            }

            private void setRelease(String release) {
                this.release = release;
            }

            private void setSdk(int sdk) {
                this.sdk = sdk;
            }
        }

        /**
         * The carrier name and MCC/MNC string read from the telephony service.
         */
        class DeviceCarrierInfo {
            @SerializedName("name")
            private String name;
            @SerializedName("mccmnc")
            private String mccmnc;

            private DeviceCarrierInfo() {
            }

            private String getMccmnc() {
                return mccmnc;
            }

            private String getName() {
                return name;
            }

            private void setMccmnc(String mccmnc) {
                this.mccmnc = mccmnc;
            }

            private void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Pixel sizes and density as integers, with per-axis dpi as floats, so xdpi and ydpi keep
         * their fractional part in the JSON.
         */
        class DeviceDisplayInfo {
            @SerializedName("widthpx")
            private int widthpx;
            @SerializedName("heightpx")
            private int heightpx;
            @SerializedName("densityDpi")
            private int densityDpi;
            @SerializedName("xdpi")
            private float xdpi;
            @SerializedName("ydpi")
            private float ydpi;

            private DeviceDisplayInfo() {
            }

            private int getDensityDpi() {
                return densityDpi;
            }

            private int getHeightpx() {
                return heightpx;
            }

            private int getWidthpx() {
                return widthpx;
            }

            private float getXdpi() {
                return xdpi;
            }

            private float getYdpi() {
                return ydpi;
            }

            private void setDensityDpi(int densityDpi) {
                this.densityDpi = densityDpi;
            }

            private void setHeightpx(int heightpx) {
                this.heightpx = heightpx;
            }

            private void setWidthpx(int widthpx) {
                this.widthpx = widthpx;
            }

            private void setXdpi(float xdpi) {
                this.xdpi = xdpi;
            }

            private void setYdpi(float ydpi) {
                this.ydpi = ydpi;
            }
        }
    }
}
