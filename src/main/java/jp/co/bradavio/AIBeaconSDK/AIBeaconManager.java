package jp.co.bradavio.AIBeaconSDK;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
* {@link AIBeaconManager} は、AIBeacon SDK の主要機能を提供します。
*
* AIBeacon SDK を使用したアプリケーションを作成する場合は、本クラスを中心に利用することになります。
*
* 本クラスは"singleton"パターンで設計されているので、あるプロセスでは必ず１つのインスタンスのみが存在します。
* AIBeacon SDK を利用するときは最初に {@link #init(Context, String, String, Map)} で初期化し、
* 以後は {@link #sharedInstance()} でインスタンスを取得してください。
*/
public class AIBeaconManager {

    /**
     * Action placed on the broadcast Intent built by createBlePendingIntent, so scan results
     * delivered through that PendingIntent arrive at AIBeaconReceiver carrying this action.
     */
    static final String ACTION_BLE_RECEIVED = "jp.co.bradavio.AIBeaconSDK.action.BLE_RECEIVED";

    /**
     * Delivery mode in which scan results come through the ScanCallback built by
     * createBleScanCallback; it is the starting value of bleScanCallbackType.
     */
    static final int BLE_SCAN_CALLBACK_TYPE_SCAN_CALLBACK = 1;

    /**
     * Delivery mode in which scan results come through a broadcast PendingIntent; in this mode
     * prepareUseAiBeacon also sets batching, legacy, match and PHY options on the scan settings.
     */
    static final int BLE_SCAN_CALLBACK_TYPE_PENDING_INTENT = 2;

    /**
     * Set at the end of the first init in the process and never cleared here; sharedInstance uses
     * it to decide whether an instance without a context needs restore.
     */
    private static boolean isInitialized = false;

    /**
     * Filled by onCreateApplication only when the given context can be cast to Application; a
     * failed cast leaves the earlier value in place.
     */
    private Application applicationContext = null;

    /**
     * Context passed to init or restore. Almost every method that touches preferences, Bluetooth
     * or notifications checks it and returns early when it is null, so those features stay idle
     * until init or restore has run.
     */
    private Context context = null;

    public static final String FCM_APP_NAME = "AIBeaconFCM";

    private static final String PREFIX = "jp.co.bradavio.AIBeaconSDK.action";

    /**
     * Prefix that registerService compares with the caller meta info to tell calls routed through
     * transferRegisterService apart from direct calls.
     */
    private static final String TAG;

    /**
     * Refreshed by each getBluetoothAdapter call; null when there is no context or the system
     * service is unavailable.
     */
    private BluetoothManager bluetoothManager;

    /**
     * Set in prepareUseAiBeacon; startBleScan and stopBleScan do nothing while it is null or while
     * its state is not STATE_ON.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Taken from the adapter in prepareUseAiBeacon; a null scanner there marks monitoring Stopped,
     * and the scan start and stop paths return quietly without it.
     */
    private BluetoothLeScanner bluetoothLeScanner;

    private BluetoothAdapter.LeScanCallback bleLeScanCallback;

    /**
     * Built once and then reused, so stopBleScan stops the same callback object that startBleScan
     * registered even across several prepare calls.
     */
    private ScanCallback bleScanCallback;

    /**
     * Fetched again on every prepareUseAiBeacon while the PendingIntent mode is active;
     * stopBleScan hands it back to stopScan to end that registration.
     */
    private PendingIntent bleScanPendingIntent;

    /**
     * Built by prepareUseAiBeacon and shared by every later startBleScan until the next prepare
     * replaces it.
     */
    private ScanSettings bleScanSettings;

    /**
     * Eagerly created singleton; sharedInstance links it to
     * AIBeaconApplication.aiBeaconManagerInstance, and when that slot already holds an instance,
     * this field is replaced by it.
     */
    private static AIBeaconManager instance = new AIBeaconManager();

    /**
     * True after restore has finished, so the next explicit init overwrites the restored
     * credentials and options instead of treating itself as a repeated call and keeping them.
     */
    private boolean isInitializedByRestoration = false;

    Intent serviceIntent = null;

    /**
     * One-shot completion stored by startAiBeaconService; performAiBeaconServeceRunCompletation
     * runs it and clears the field so it is not run again.
     */
    AICallbacks.Callable serveceRunCompletation = null;

    /**
     * Receives enter, range, exit, registration and notification decisions; every call site checks
     * it for null first, so having no listener is a supported state.
     */
    AIBeaconListener listener = null;

    /**
     * In-flight flag for the service UUID request in startAiBeaconMonitoring; it is cleared at the
     * start of the request callback and in both exception handlers.
     */
    private boolean isRequestingGetInfoApi = false;

    /**
     * In-flight flag for the registration request; a second registerService call during a pending
     * request returns without sending another request.
     */
    private boolean isRequestingRegisterServiceApi = false;

    /**
     * False until the first registration request of this process has completed; while false,
     * registerService sends even inside the one-hour waiting window.
     */
    private boolean isFirstRequestedRegisterServiceApi = false;

    /**
     * In-memory monitoring flag, set by startAiBeaconMonitoring and cleared by
     * stopAiBeaconMonitoring; restartAiBeaconMonitoring and both notification display rules read
     * it, unlike restore, which reads the persisted status instead.
     */
    private boolean isAiBeaconMonitoringStarted = false;

    /**
     * Timer that calls aiBeaconDetection once per ranging interval; it is null while detection is
     * stopped.
     */
    private Timer aiBeaconDetectionTimer = null;

    /**
     * True from startAiBeaconDetection until stopAiBeaconDetection; bleScanResult drops every
     * result while it is false, which keeps late callbacks from re-adding beacons after a stop.
     */
    private boolean isAiBeaconDetectionStarted = false;

    /**
     * Ranging period in seconds. At 1.0 the timer fires every 1000 ms, the exit threshold is
     * floor(5 / 1.0) = 5 ticks, and the PendingIntent report delay is round(1.0 * 1000 / 2) = 500
     * ms.
     */
    private double rangingInterval = 1.0;

    /**
     * Unit IDs counted as inside; bleScanResult treats an advertisement whose unit ID is missing
     * here as an enter event, and aiBeaconDetection removes the ID on exit so the unit can enter
     * again.
     */
    private ArrayList<String> managementUnits = new ArrayList<>();

    /**
     * Per beacon ID, the number of ranging ticks since the beacon was last heard: bleScanResult
     * puts 0, aiBeaconDetection adds one per tick and turns the beacon into an exit once the count
     * reaches the threshold.
     */
    private Map<String, Integer> exitCounter = new HashMap<>();

    /**
     * Latest contact record for each beacon currently inside; entries are replaced with updated
     * copies from AIContactInfo.make rather than changed in place.
     */
    private ArrayList<AIContactInfo> insideBeacons = new ArrayList<>();

    /**
     * Records reported on the most recent ranging tick; aiBeaconDetection builds a new list on
     * each tick that has inside beacons, and numberOfAiBeacons and aiBeacons() read it.
     */
    private ArrayList<AIContactInfo> aiBeacons = new ArrayList<>();

    /**
     * AIBeacon SDK のデバッグログを表示するかどうかを設定します。
     * 初期化時に指定した設定値は保存され、復元時に再利用されます。
     */
    @Availability(since="1.7.0")
    boolean isDebugEnabled = false;

    /**
     * 本プロパティに true を設定すると、本ライブラリが受信した全てのAIビーコン接触情報に関するデリゲートメソッドを呼び出します。
     * false を設定すると、受信した各AIビーコン接触情報のisNotificationSendToApp値が true の場合のみ、デリゲートメソッドを呼び出します。
     * 接触情報に関するデリゲートメソッドは、以下のメソッドです。
     * `AIBeaconListener.didEnterRegionOfAiBeacon`、`AIBeaconListener.didRangeAiBeacons`、`AIBeaconListener.didExitRegionOfAiBeacon`
     */
    boolean isNotifyAllContactInformation = false;

    /**
     * Saved by init and read back by restore, which refuses to initialise when either this or
     * apiKey is stored empty.
     */
    String appId = "";

    String apiKey = "";

    /**
     * Values collected by setCustomParameters; a repeated key overwrites the earlier value, and
     * nothing in this class removes entries.
     */
    Map<String, Object> customParameters = new HashMap<>();

    /**
     * Answer used by willReceiveNotification when no listener is set; even then it is combined
     * with the monitoring display rule.
     */
    private boolean defaultReturnValueOfWillReceiveNotification = AIBeaconManagerInitOption.Defaults.WillReceiveNotificationDefaultReturnValue;

    /**
     * Answer used by showNotificationWindow when no listener is set; like the receive default, it
     * is combined with the monitoring display rule.
     */
    private boolean defaultReturnValueOfWillShowNotificationMessage = AIBeaconManagerInitOption.Defaults.WillShowNotificationMessageDefaultReturnValue;

    /**
     * プッシュ通知を表示する条件を設定します。
     * 本プロパティに true を設定すると、モニタリングを開始している場合のみ、プッシュ通知を表示します。
     * false を設定すると、モニタリングを開始しているかどうかに関わらず、プッシュ通知を表示します。
     */
    @Availability(since="1.2.2")
    private boolean isDisplayNotificationOnlyWhenMonitoringStarted = AIBeaconManagerInitOption.Defaults.DisplayNotificationOnlyWhenMonitoringStarted;

    /**
     * 本プロパティに true を設定すると、初期化時に自動的にサービスの登録を実施します。 false を設定した場合は、自動的な登録を行いません。
     */
    @Availability(since="1.4.0")
    boolean isAutoServiceRegistrationEnabled = AIBeaconManagerInitOption.Defaults.AutoServiceRegistrationEnabled;

    /**
     * Scan operation type, passed through AIBeaconScanOperationType.getValidValue during init; the
     * value 1 makes startAiBeaconService return before storing or running its completion.
     */
    @Availability(since="1.7.0")
    int aiBeaconScanOperationType = AIBeaconManagerInitOption.Defaults.AiBeaconScanOperationType;

    /**
     * プッシュ通知機能を有効にする場合は true を、無効にする場合は false を指定します。
     */
    @Availability(since="1.4.0")
    boolean isPushNotificationEnabled = AIBeaconManagerInitOption.Defaults.PushNotificationEnabled;

    /**
     * プッシュ通知用アイコンのリソースIDを設定します。
     */
    int notificationSmallIconId = 0;

    /**
     * Fully qualified class name of the activity that showNotificationWindow opens, through
     * Class.forName, when the app is in the background; an empty value skips that path.
     */
    private String notificationOpenActivityName = "";

    /**
     * Empty filter list, so the scanner reports all advertisements and bleScanResult does all the
     * matching itself.
     */
    private List<ScanFilter> bleScanFilters = new ArrayList<>();

    /**
     * Selects between ScanCallback and PendingIntent delivery; prepareUseAiBeacon, startBleScan
     * and stopBleScan all read it, and they must see the same value so that a stop targets the
     * registration that was started.
     */
    private int bleScanCallbackType = BLE_SCAN_CALLBACK_TYPE_SCAN_CALLBACK;

    /**
     * Proximity UUID that scan results must match, loaded from preferences in prepareUseAiBeacon;
     * an empty value matches nothing, because the formatted UUID always contains hyphens.
     */
    private String aibeaconUUID = "";

    /**
     * Number of distance samples taken since the last prepareUseAiBeacon; the value modulo 100
     * picks the ring-buffer slot for the next sample.
     */
    private long deviationDataCounter = 0;

    /**
     * Size of the distance ring buffer; bleScanResult indexes it with its own trialCount of 100,
     * so the two numbers must stay equal to keep indexes in range.
     */
    private static final int numberOfDeviationData = 100;

    /**
     * Ring buffer of recent distance estimates; once it is full, their standard deviation is
     * reported as each record's accuracy.
     */
    private double deviationDataList[] = new double[numberOfDeviationData];

    /**
     * 権限の要求に使用する Activity を指定します。
     * 指定されていない場合は、初期化時に渡された Context を使用します。
     */
    @PublicAPI(since="1.4.0")
    public Activity requestPermissionsTargetActivity = null;

    /**
     * 権限の要求に使用する Activity を取得します。
     */
    @PublicAPI(since="1.5.0")
    public Activity getRequestPermissionsTargetActivity() {
        return this.requestPermissionsTargetActivity;
    }

    /**
     * 権限の要求に使用する Activity を指定します。
     */
    @PublicAPI(since="1.5.0")
    public void setRequestPermissionsTargetActivity(Activity requestPermissionsTargetActivity) {
        this.requestPermissionsTargetActivity = requestPermissionsTargetActivity;
    }

    static {
        TAG = "AIBeaconManager";
    }

    /**
     * Private, so instances come only from the static field initialiser.
     */
    private AIBeaconManager() {
        AILog.d("instance created");
    }

    static boolean isInitialized() {
        return isInitialized;
    }

    @PublicAPI(since="1.7.2")
    public static AIBeaconManager init(Context context, String appId, String apiKey) {
        // Passes null options, which the four-argument init replaces with an empty map, so every
        // option takes its default.
        return AIBeaconManager.init(context, appId, apiKey, null);
    }

    /**
     * Applies the credentials and options, persists them, and runs the one-time start-up steps on
     * the first call only. Options are applied again on later calls only when the current values
     * came from restore. Service registration is attempted on every call when automatic
     * registration is enabled.
     */
    @PublicAPI(since="1.7.2")
    public static AIBeaconManager init(Context context, String appId, String apiKey, Map<String, Object> options) {
        AILog.d("invoke");

        AILog.d("Android API Level = " + Build.VERSION.SDK_INT);

        final AIBeaconManager self = sharedInstance();
        // Read once up front, because the one-time block below sets isInitialized and later checks
        // must still see the value from before this call.
        final boolean isAlreadyInitialized = isInitialized();

        AILog.d("initialization of basic information");
        // Values are written on the first init of the process, or again when they came only from
        // restore; otherwise a second explicit init keeps the values of the first.
        if(!isAlreadyInitialized || self.isInitializedByRestoration) {
            if(self.isInitializedByRestoration) {
                AILog.d("overwriting because it was initialized by restore");
                self.isInitializedByRestoration = false;
            }

            // Each value below is applied in memory and also staged in one editor, which is
            // committed once at the end; when no preferences are available, the values still apply
            // in memory.
            SharedPreferences sharedPref = AIUtils.getSharedPreference(context);

            SharedPreferences.Editor sharedPrefEditor = null;
            if(sharedPref != null) {
                sharedPrefEditor = sharedPref.edit();
            }

            self.context = context;
            AILog.d("context = " + self.context);

            self.appId = appId;
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putString("AIBeaconManager.info.appId", self.appId);
            }
            AILog.d("appId = " + self.appId);

            self.apiKey = apiKey;
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putString("AIBeaconManager.info.apiKey", self.apiKey);
            }
            AILog.d("apiKey = " + self.apiKey);

            // A null options map becomes empty, so each objectToBoolean or objectToInt lookup
            // below falls back to its default.
            if(options == null) {
                options = new HashMap<String, Object>();
            }
            AILog.d("options = " + options);

            self.defaultReturnValueOfWillReceiveNotification = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.WillReceiveNotificationDefaultReturnValue), AIBeaconManagerInitOption.Defaults.WillReceiveNotificationDefaultReturnValue);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.WillReceiveNotificationDefaultReturnValue, self.defaultReturnValueOfWillReceiveNotification);
            }
            AILog.d("defaultReturnValueOfWillReceiveNotification = " + self.defaultReturnValueOfWillReceiveNotification);

            self.defaultReturnValueOfWillShowNotificationMessage = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.WillShowNotificationMessageDefaultReturnValue), AIBeaconManagerInitOption.Defaults.WillShowNotificationMessageDefaultReturnValue);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.WillShowNotificationMessageDefaultReturnValue, self.defaultReturnValueOfWillShowNotificationMessage);
            }
            AILog.d("defaultReturnValueOfWillShowNotificationMessage = " + self.defaultReturnValueOfWillShowNotificationMessage);

            self.isDisplayNotificationOnlyWhenMonitoringStarted = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.DisplayNotificationOnlyWhenMonitoringStarted), AIBeaconManagerInitOption.Defaults.DisplayNotificationOnlyWhenMonitoringStarted);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.DisplayNotificationOnlyWhenMonitoringStarted, self.isDisplayNotificationOnlyWhenMonitoringStarted);
            }
            AILog.d("isDisplayNotificationOnlyWhenMonitoringStarted = " + self.isDisplayNotificationOnlyWhenMonitoringStarted);

            self.isAutoServiceRegistrationEnabled = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.AutoServiceRegistrationEnabled), AIBeaconManagerInitOption.Defaults.AutoServiceRegistrationEnabled);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.AutoServiceRegistrationEnabled, self.isAutoServiceRegistrationEnabled);
            }
            AILog.d("isAutoServiceRegistrationEnabled = " + self.isAutoServiceRegistrationEnabled);

            // The scan type is normalised before it is stored, so restore reads back a valid
            // value.
            self.aiBeaconScanOperationType = AIBeaconScanOperationType.getValidValue(AIUtils.objectToInt(options.get(AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType), AIBeaconManagerInitOption.Defaults.AiBeaconScanOperationType));
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putInt("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType, self.aiBeaconScanOperationType);
            }
            AILog.d("aiBeaconScanOperationType = " + self.aiBeaconScanOperationType + " (" + AIBeaconScanOperationType.logicalNameOf(self.aiBeaconScanOperationType) + ")");

            self.isPushNotificationEnabled = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.PushNotificationEnabled), AIBeaconManagerInitOption.Defaults.PushNotificationEnabled);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.PushNotificationEnabled, self.isPushNotificationEnabled);
            }
            AILog.d("isPushNotificationEnabled = " + self.isPushNotificationEnabled);

            self.isDebugEnabled = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.DebugEnabled), AIBeaconManagerInitOption.Defaults.DebugEnabled);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.DebugEnabled, self.isDebugEnabled);
            }
            AILog.d("isDebugEnabled = " + self.isDebugEnabled);

            self.isNotifyAllContactInformation = AIUtils.objectToBoolean(options.get(AIBeaconManagerInitOption.Keys.NotifyAllContactInformation), AIBeaconManagerInitOption.Defaults.NotifyAllContactInformation);
            if(sharedPrefEditor != null) {
                sharedPrefEditor.putBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.NotifyAllContactInformation, self.isNotifyAllContactInformation);
            }
            AILog.d("isNotifyAllContactInformation = " + self.isNotifyAllContactInformation);

            AILog.d("saving AIBeaconManager info");
            if(sharedPrefEditor != null) {
                // commit writes synchronously, so restore running in a later process finds every
                // value saved here.
                sharedPrefEditor.commit();
            }
        }

        AILog.d("initialization onece");
        // Runs only on the first init of the process: it starts the API manager, goes through the
        // service start path, schedules the periodic job and then sets isInitialized.
        if(!isAlreadyInitialized) {
            AIAPIManager.sharedInstance().up();

            // Called with restore false, so this path never calls restore; it returns early when
            // AIBeaconApplication has no application context or the scan type is 1.
            startAiBeaconService(false);
            self.schedulePeriodicJob(context);

            isInitialized = true;
        } else {
            AILog.d("is already initialized");
        }

        // When the options block was skipped because of an earlier init, the context is still
        // filled in if it is null.
        if(self.context == null) {
            AILog.d("overwrite context because context is null");

            self.context = context;
        }
        AILog.d("AIBeaconManager.sharedInstance.context = " + self.context);

        // Registration is attempted on every init call, not only the first; registerService itself
        // limits how often requests go out.
        if(self.isAutoServiceRegistrationEnabled) {
            AILog.d("auto service registration is enabled");

            if(self.isPushNotificationEnabled) {
                // With push enabled, registration waits until initPushNotification has fetched the
                // FCM token on its background thread; the error is ignored here, so registration
                // runs even when the token is missing.
                self.initPushNotification(new AICallbacks.WithError() {
                    @Override
                    public void call(Error error) {
                        self.transferRegisterService();
                    }
                });
            } else {
                self.transferRegisterService();
            }
        }

        AILog.d("AIBeaconManager.sharedInstance = " + self);
        AILog.d("AIBeaconManager initialization finished");

        // Debug output goes through AILog.i with -1, the same form used for every [DEBUG] message
        // in this class.
        if(self.isDebugEnabled) {
            AILog.i("[DEBUG] AIBeaconManager initialization finished.", -1);
            AILog.i("[DEBUG] SDK version: " + self.sdkVersion(), -1);
            AILog.i("[DEBUG] App info: App ID = " + self.appId + ", API Key = " + self.apiKey, -1);
        }

        return self;
    }

    /*
     * Restore AIBeaconManager.
     */
    static AIBeaconManager restore(Context context) {
        // Rebuilds the manager from values saved by init: it calls init with the stored
        // credentials and options, then restores the icon ID and activity name, and restarts
        // monitoring when the persisted status says Started.
        AILog.d("invoke");

        // Without a context nothing can be read from preferences, so the instance is returned
        // unchanged.
        if(context == null) {
            if(instance.isDebugEnabled) {
                AILog.e("[DEBUG] AIBeaconManager instance restore failed.", -1);
            }

            AILog.d("error: context is null");
            return instance;
        }

        final SharedPreferences sharedPref = AIUtils.getSharedPreference(context);

        String appId = "";
        if(sharedPref != null) {
            appId = sharedPref.getString("AIBeaconManager.info.appId", "");
        }

        String apiKey = "";
        if(sharedPref != null) {
            apiKey = sharedPref.getString("AIBeaconManager.info.apiKey", "");
        }

        // An empty appId or apiKey means init never saved credentials; stopping here avoids
        // initialising with blank values.
        if(appId.isEmpty() || apiKey.isEmpty()) {
            AILog.d("never initialized AIBeaconManager");
            return instance;
        }

        // The stored options go back through init so they are parsed the same way as at first
        // start; a key missing from preferences falls back to its default. If this process already
        // ran a normal init, that init keeps its existing values.
        AIBeaconManager.init(context, appId, apiKey, new HashMap<String, Object>() {{
            if(sharedPref != null) {
                put(AIBeaconManagerInitOption.Keys.WillReceiveNotificationDefaultReturnValue, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.WillReceiveNotificationDefaultReturnValue, AIBeaconManagerInitOption.Defaults.WillReceiveNotificationDefaultReturnValue));
                put(AIBeaconManagerInitOption.Keys.WillShowNotificationMessageDefaultReturnValue, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.WillShowNotificationMessageDefaultReturnValue, AIBeaconManagerInitOption.Defaults.WillShowNotificationMessageDefaultReturnValue));
                put(AIBeaconManagerInitOption.Keys.DisplayNotificationOnlyWhenMonitoringStarted, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.DisplayNotificationOnlyWhenMonitoringStarted, AIBeaconManagerInitOption.Defaults.DisplayNotificationOnlyWhenMonitoringStarted));
                put(AIBeaconManagerInitOption.Keys.AutoServiceRegistrationEnabled, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.AutoServiceRegistrationEnabled, AIBeaconManagerInitOption.Defaults.AutoServiceRegistrationEnabled));
                put(AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType, sharedPref.getInt("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType, AIBeaconManagerInitOption.Defaults.AiBeaconScanOperationType));
                put(AIBeaconManagerInitOption.Keys.PushNotificationEnabled, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.PushNotificationEnabled, AIBeaconManagerInitOption.Defaults.PushNotificationEnabled));
                put(AIBeaconManagerInitOption.Keys.DebugEnabled, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.DebugEnabled, AIBeaconManagerInitOption.Defaults.DebugEnabled));
                put(AIBeaconManagerInitOption.Keys.NotifyAllContactInformation, sharedPref.getBoolean("AIBeaconManager.info." + AIBeaconManagerInitOption.Keys.NotifyAllContactInformation, AIBeaconManagerInitOption.Defaults.NotifyAllContactInformation));
            }
        }});

        final AIBeaconManager self = sharedInstance();

        // The small icon ID and the activity name are not init options, so they are read back here
        // separately; both have their own setters that save them.
        int notificationSmallIconId = 0;
        if(sharedPref != null) {
            notificationSmallIconId = sharedPref.getInt("AIBeaconManager.info.notificationSmallIconId", 0);
        }
        AILog.d("notificationSmallIconId = " + notificationSmallIconId);
        self.notificationSmallIconId = notificationSmallIconId;

        String notificationOpenActivityName = "";
        if(sharedPref != null) {
            notificationOpenActivityName = sharedPref.getString("AIBeaconManager.info.notificationOpenActivityName", "");
        }
        AILog.d("notificationOpenActivityName = " + notificationOpenActivityName);
        self.notificationOpenActivityName = notificationOpenActivityName;
        // A Started status left in preferences means monitoring was running before the process
        // lost its state, so it is started again.
        if(self.getAiBeaconMonitoringStatus().equals(AIBeaconMonitoringStatus.Started)) {
            AILog.d("restart AIBeacon monitoring");

            self.startAiBeaconMonitoring();
        }

        AILog.d("AIBeaconManager.sharedInstance = " + self);
        // Marking the state as restored lets the next explicit init overwrite it with the app's
        // own values.
        self.isInitializedByRestoration = true;
        AILog.d("AIBeaconManager restoration finished");

        return self;
    }

    /**
     * Calls deinit after super.finalize inside finally, so deinit still runs when the superclass
     * finalizer throws.
     */
    @Override
    protected void finalize() throws Throwable {
        AILog.d("invoke");

        try {
            super.finalize();
        }
        finally {
            this.deinit();
        }

    }

    private void deinit() {
        AILog.d("invoke");
    }

    /**
     * Keeps the Application object; a context of another class makes the cast throw, which is
     * caught and only reported in debug mode.
     */
    static void onCreateApplication(Context applicationContext) {
        AILog.d("invoke");

        AIBeaconManager self = sharedInstance();

        AILog.d("applicationContext = " + applicationContext);

        try {
            self.applicationContext = (Application) applicationContext;
        } catch(ClassCastException e) {
            if(self.isDebugEnabled) {
                AILog.e("[DEBUG] Could not get ApplicationContext.", -1);
            }
        }
    }

    static Context getApplicationContext() {
        return sharedInstance().applicationContext;
    }

    static Context getContext() {
        return sharedInstance().context;
    }

    /**
     * Prefers the Activity the app set for permission requests and falls back to the init context
     * when AIUtils.cast yields null, for example when no Activity has been set.
     */
    private Context getRequestPermissionsTargetActivityContext() {
        AILog.d("invoke");

        Context activityContext = AIUtils.cast(this.requestPermissionsTargetActivity, Context.class);
        if(activityContext == null) {
            activityContext = this.context;
        }

        AILog.d("activityContext = " + activityContext);

        return activityContext;
    }

    /*
     * Start AIBeaconService.
     *
     * @param restore is to restore AIBeaconManager.
     */
    static void startAiBeaconService(boolean restore) {
        // Same as the two-argument form with no completion.
        AIBeaconManager.startAiBeaconService(restore, null);
    }

    /*
     * Start AIBeaconService.
     *
     * @param boolean restore is to restore AIBeaconManager.
     * @param Callable serveceRunCompletation is to perform something after start AIBeaconService.
     */
    static void startAiBeaconService(boolean restore, AICallbacks.Callable serveceRunCompletation) {
        // Goes through the service start path and runs the completion afterwards; with restore
        // true it rebuilds the manager from preferences first.
        AILog.d("invoke");

        // Uses AIBeaconApplication's static context rather than this instance's, so the path can
        // run before init has stored a context; without it nothing runs, not even the completion.
        final Context applicationContext = AIBeaconApplication.applicationContext;

        if(applicationContext == null) {
            AILog.d("applicationContext is null");

            return;
        }

        AILog.d("applicationContext = " + applicationContext);

        AIBeaconManager self = sharedInstance();

        // 1: WhenInUse
        if(self.aiBeaconScanOperationType == 1) {
            AILog.d("service is not started because AIBeaconScanOperationType is WhenInUse");

            return;
        }

        // The completion is stored before restore runs, so it is still set when
        // performAiBeaconServeceRunCompletation runs it below.
        self.serveceRunCompletation = serveceRunCompletation;

        AILog.d("AIBeaconService is not started because to not display foreground service notifications on Android 8.0 or above");

        // restore calls init, and init calls this method (with restore false) only during the
        // first init of the process, so the two do not keep calling each other.
        if(restore) {
            AILog.d("restore AIBeaconManager");

            AIBeaconManager.restore(AIBeaconApplication.applicationContext);
        }

        self.performAiBeaconServeceRunCompletation();
    }

    /**
     * Runs the stored completion at most once: the field is cleared right after the call returns.
     */
    void performAiBeaconServeceRunCompletation() {
        AILog.d("invoke");

        if(serveceRunCompletation != null) {
            AILog.d("perform serveceRunCompletation");

            serveceRunCompletation.call();
            serveceRunCompletation = null;
        } else {
            AILog.d("serveceRunCompletation is null");
        }
    }

    /**
     * Schedules job ID 1 on AIBeaconJobService with the platform's minimum period and flex.
     * Scheduling the same job ID again replaces the earlier job, so repeated calls keep a single
     * periodic job.
     */
    @SuppressLint("MissingPermission")
    private void schedulePeriodicJob(Context context) {
        AILog.d("invoke");

        // A null argument falls back to the manager's context; with neither available, nothing is
        // scheduled.
        if(context == null) {
            AILog.d("use AIBeaconManager context");

            context = this.context;
            if(context == null) {
                AILog.d("context is null");

                return;
            }
        }

        AILog.d("jobId = 1");
        long periodicInterval = JobInfo.getMinPeriodMillis();
        AILog.d("periodicInterval = " + periodicInterval);

        long periodicFlex = JobInfo.getMinFlexMillis();
        AILog.d("periodicFlex = " + periodicFlex);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if(jobScheduler == null) {
            AILog.d("jobScheduler is null");

            return;
        }

        ComponentName componentName = new ComponentName(context, AIBeaconJobService.class);
        AILog.d("componentName = " + componentName);

        JobInfo jobInfo = new JobInfo.Builder(1, componentName)
                .setPeriodic(periodicInterval, periodicFlex)
                .build();
        AILog.d("jobInfo = " + jobInfo);

        jobScheduler.schedule(jobInfo);
        AILog.d("scheduled periodic job");
    }

    /**
     * Registration path that registerService recognises through the caller meta info, so automatic
     * registration does not log the warning meant for direct calls.
     */
    void transferRegisterService() {
        AILog.d("invoke");

        this.registerService();
    }

    /**
     * Stores a new service UUID, encrypted with AIUtils.encryptString under a fixed preference
     * key, and updates aibeaconUUID only when the stored encrypted text differs. The comparison is
     * made on the encrypted, trimmed strings, so an unchanged UUID is detected only when
     * encryption gives the same output for the same input.
     */
    private void updateAIBeaconUUID(String uuid) {
        AILog.d("invoke");

        if(this.context == null) {
            AILog.d("error: context is null");

            return;
        }

        AILog.d("uuid = " + uuid);

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        String previousUUID = null;
        if(sharedPref != null) {
            previousUUID = sharedPref.getString("J3YapbdT6QDyPj9r", null);
        }
        // Any stored string counts as initialised here, whatever its content.
        boolean isInitialized = previousUUID != null;
        AILog.d("isInitialized = " + isInitialized);

        // First call with no UUID and nothing stored: an encrypted fixed value is written, so the
        // key exists and later calls with an empty UUID take the no-update path.
        if(AIUtils.isEmpty(uuid) && !isInitialized) {
            AILog.d("initialize UUID");

            if(sharedPref != null) {
                String encryptedUUID = AIUtils.encryptString("00000000-0000-0000-0000-000000000000", "u7smFRHG");

                SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
                sharedPrefEditor.putString("J3YapbdT6QDyPj9r", encryptedUUID).commit();
            }

            if(this.isDebugEnabled) {
                AILog.i("[DEBUG] Service UUID update completed.", -1);
            }

            return;
        }

        // A non-empty UUID is compared with the stored entry after both are trimmed; an equal
        // value only logs that nothing changed.
        if(!AIUtils.isEmpty(uuid)) {
            String previousUUIDTrimed = "";
            if(sharedPref != null) {
                previousUUIDTrimed = sharedPref.getString("J3YapbdT6QDyPj9r", "").trim();
            }
            AILog.d("currentUUID = " + previousUUIDTrimed);

            String encryptedUUID = AIUtils.encryptString(uuid, "u7smFRHG");
            if (encryptedUUID != null) {
                encryptedUUID = encryptedUUID.trim();
            }
            AILog.d("newUUID = " + encryptedUUID);

            if (!previousUUIDTrimed.equals(encryptedUUID)) {
                AILog.d("update UUID");

                if(sharedPref != null) {
                    sharedPref.edit().putString("J3YapbdT6QDyPj9r", encryptedUUID).commit();
                }

                // Only this branch assigns the field, but prepareUseAiBeacon, which runs right
                // after a successful fetch, reloads it from preferences anyway.
                this.aibeaconUUID = uuid;

                if(this.isDebugEnabled) {
                    AILog.i("[DEBUG] Service UUID update completed.", -1);
                }

                return;
            }

            AILog.d("UUID no changed");
        }

        AILog.d("UUID no update");

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] Service UUID update completed.", -1);
        }
    }

    /**
     * Reads a preference entry that this class does not write; it returns an empty string when
     * preferences are missing or the key is absent.
     */
    public String getAndroidUUID() {
        AILog.d("invoke");

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        String uuid = "";
        if(sharedPref != null) {
            uuid = sharedPref.getString("AndroidUUID", "");
        }

        AILog.d("uuid = " + uuid);

        return uuid;
    }

    /**
     * Sends the active-user report at most once every 7 days, measured from the last successful
     * send. The time is stored only on success, so a failed send is tried again on the next call.
     */
    private void checkActiveUser() {
        AILog.d("invoke");

        Context context = this.context;
        if(context == null) {
            AILog.d("error: context is null");

            return;
        }

        SharedPreferences sharedPref = AIUtils.getSharedPreference(context);

        long lastRequestTime;
        if(sharedPref != null) {
            lastRequestTime = sharedPref.getLong("ActiveUserInfoSendApiLastRequestTime", 0);
        } else {
            lastRequestTime = 0;
        }
        AILog.d("lastRequestTime = " + lastRequestTime);

        long requestTime = AIUtils.getUnixTime();
        AILog.d("requestTime = " + requestTime);

        // 7 * 24 * 60 * 60 = 604800 seconds. Example: a last send at 1,000,000 gives a next
        // allowed time of 1,604,800, so a call at 1,300,000 returns with 304,800 seconds
        // remaining.
        long waitingTime = 7 * 24 * 60 * 60;
        long nextRequestTime = lastRequestTime + waitingTime;
        AILog.d("nextRequestTime = " + nextRequestTime);

        if(requestTime < nextRequestTime) {
            long remainingTime = nextRequestTime - requestTime;
            AILog.d("wait for next time (" + remainingTime + ")");

            return;
        }

        AIAPIRequest.sendActiveUser(new AICallbacks.WithError() {
            @Override
            public void call(Error error) {
                if(error == null) {
                    if(sharedPref != null) {
                        sharedPref.edit().putLong("ActiveUserInfoSendApiLastRequestTime", requestTime).commit();
                    }
                } else {
                    AILog.d("error: " + error.getLocalizedMessage());
                }
            }
        });
    }

    /*
     * Prepare for AIBeacon use.
     */
    @SuppressLint("MissingPermission")
    private void prepareUseAiBeacon() {
        // Checks BLE support, the adapter, its enabled state and the scanner in turn. Each failed
        // check writes Stopped and returns before detection starts. On success it builds the scan
        // settings and delivery target, loads the service UUID and starts detection.
        AILog.d("invoke");

        if(this.context == null) {
            AILog.d("error: context is null");

            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

            return;
        }

        if(!this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            AILog.d("BLE unavailable");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] This device does not support BLE feature.", -1);
            }

            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

            return;
        }

        AILog.d("BLE available");

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] This device supports BLE feature.", -1);
        }

        // Resets the distance ring buffer, so accuracy reads -1 again until 100 new samples have
        // arrived.
        this.deviationDataCounter = 0;
        Arrays.fill(this.deviationDataList, 0);

        this.bluetoothAdapter = this.getBluetoothAdapter();
        if(this.bluetoothAdapter == null) {
            AILog.d("Bluetooth is not supported");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] This device does not support Bluetooth.", -1);
            }

            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

            return;
        }

        AILog.d("Bluetooth is supported");

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] This device supports Bluetooth.", -1);
        }

        if(!this.bluetoothAdapter.isEnabled()) {
            AILog.d("Bluetooth is disabled");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] Bluetooth is disabled.", -1);
            }

            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

            return;
        }

        AILog.d("Bluetooth is enabled");

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] Bluetooth is enabled.", -1);
        }

        AILog.d("API level 21 Android 5.0+");

        this.bluetoothLeScanner = this.bluetoothAdapter.getBluetoothLeScanner();
        AILog.d("bluetoothLeScanner = " + this.bluetoothLeScanner);
        if(this.bluetoothLeScanner == null) {
            AILog.d("bluetoothLeScanner is null");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] Could not get BluetoothLeScanner.", -1);
            }

            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

            return;
        }

        AILog.d("bleScanCallbackType = " + this.bleScanCallbackType);

        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        // Low-latency scanning is set in both modes; only the PendingIntent mode adds batching and
        // match options.
        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if(this.bleScanCallbackType == BLE_SCAN_CALLBACK_TYPE_PENDING_INTENT) {
            scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
            scanSettingsBuilder.setLegacy(true);
            scanSettingsBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            scanSettingsBuilder.setNumOfMatches(ScanSettings.MATCH_NUM_FEW_ADVERTISEMENT);
            scanSettingsBuilder.setPhy(ScanSettings.PHY_LE_ALL_SUPPORTED);
            // The report delay is half the ranging interval: round(1.0 * 1000 / 2) = 500 ms by
            // default, so batched results arrive about twice per ranging tick.
            long reportDelayMillis = Math.round(this.rangingInterval * 1000 / 2);
            scanSettingsBuilder.setReportDelay(reportDelayMillis);
        }
        this.bleScanSettings = scanSettingsBuilder.build();
        AILog.d("bleScanSettings = {callbackType:" + this.bleScanSettings.getCallbackType() + ", legacy:" + this.bleScanSettings.getLegacy() + ", phy:" + this.bleScanSettings.getPhy() + ", reportDelayMillis:" + this.bleScanSettings.getReportDelayMillis() + ", scanMode:" + this.bleScanSettings.getScanMode() + ", scanResultType:" + this.bleScanSettings.getScanResultType() + "}");

        if(this.bleScanCallbackType == BLE_SCAN_CALLBACK_TYPE_PENDING_INTENT) {
            // A missing PendingIntent ends the preparation with status Stopped, since startBleScan
            // would not start without one.
            this.bleScanPendingIntent = this.createBlePendingIntent();
            if(this.bleScanPendingIntent == null) {
                AILog.d("bleScanPendingIntent is null");

                if(this.isDebugEnabled) {
                    AILog.w("[DEBUG] Could not get PendingIntent for BLE scan callback.", -1);
                }

                updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

                return;
            }

        } else if(this.bleScanCallback == null) {
            this.bleScanCallback = this.createBleScanCallback();
        }

        // Loads the UUID that updateAIBeaconUUID stored; a missing entry or a null decrypt result
        // leaves it empty, and bleScanResult then accepts no advertisement.
        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        String encryptedUUID = "";
        if(sharedPref != null) {
            encryptedUUID = sharedPref.getString("J3YapbdT6QDyPj9r", "");
        }

        String uuid = AIUtils.decryptString(encryptedUUID, "u7smFRHG");
        if(uuid != null) {
            uuid = uuid.trim();
        } else {
            uuid = "";
        }
        this.aibeaconUUID = uuid;
        AILog.d("AIBeacon UUID = " + this.aibeaconUUID);

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] Preparation for using AIBeacon is finished.", -1);
        }

        // startAiBeaconDetection does nothing when detection is already running, so repeated
        // prepares keep a single timer and scan.
        this.startAiBeaconDetection();

        updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Started);
    }

    /**
     * Looks up the BluetoothManager on each call and returns its adapter, or null when there is no
     * context or the service is unavailable.
     */
    @SuppressLint("MissingPermission")
    private BluetoothAdapter getBluetoothAdapter() {
        AILog.d("invoke");

        if(this.context != null) {
            this.bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        } else {
            this.bluetoothManager = null;
        }

        if(this.bluetoothManager == null) {
            AILog.d("bluetoothManager is null");

            return null;
        }

        return this.bluetoothManager.getAdapter();
    }

    /**
     * Returns null without a context; prepareUseAiBeacon then marks monitoring Stopped.
     */
    private PendingIntent createBlePendingIntent() {
        AILog.d("invoke");

        if (this.context == null) {
            AILog.d("context is null");

            return null;
        }

        Intent intent = new Intent(context, AIBeaconReceiver.class);
        intent.setAction(ACTION_BLE_RECEIVED);

        // Request code 0 with FLAG_UPDATE_CURRENT, so every call yields the same broadcast
        // PendingIntent to AIBeaconReceiver, and stopScan can pass it back. It is mutable, since
        // the system fills in the scan results.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Passes ScanCallback results on to bleScanResult; a result without a scan record is passed as
     * an empty array, which the length check there rejects.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ScanCallback createBleScanCallback() {
        AILog.d("invoke");

        return new ScanCallback() {

            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                super.onScanResult(callbackType, scanResult);

                BluetoothDevice device = scanResult.getDevice();
                int rssi = scanResult.getRssi();

                byte[] scanRecord = new byte[0];
                if(scanResult.getScanRecord() != null) {
                    scanRecord = scanResult.getScanRecord().getBytes();
                }

                AIBeaconManager self = AIBeaconManager.this;
                self.bleScanResult(device, rssi, scanRecord);

            }

        };
    }

    /**
     * Passes results in the older LeScanCallback form on to bleScanResult, the same handler that
     * the ScanCallback form uses.
     */
    private BluetoothAdapter.LeScanCallback createLeScanCallback() {
        AILog.d("invoke");

        return new BluetoothAdapter.LeScanCallback() {

            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                AIBeaconManager self = AIBeaconManager.this;
                self.bleScanResult(device, rssi, scanRecord);

            }

        };
    }

    /**
     * Starts the ranging timer and the BLE scan once; the flag makes a second call only log.
     * insideBeacons is emptied on start, so records from an earlier session are not carried over.
     */
    private void startAiBeaconDetection() {
        AILog.d("invoke");

        if(!this.isAiBeaconDetectionStarted) {
            AILog.d("starting");

            this.isAiBeaconDetectionStarted = true;

            this.insideBeacons = new ArrayList<>();

            // The period is in milliseconds, floored: 1.0 s gives 1000 ms. Timer.schedule rejects
            // a period of zero, so rangingInterval must be at least 0.001.
            long rangingInterval = (long) Math.floor(this.rangingInterval * 1000);

            final AIBeaconManager self = this;

            // The timer runs on a daemon thread, and the delay of 0 makes the first tick run
            // immediately.
            this.aiBeaconDetectionTimer = new Timer(true);
            this.aiBeaconDetectionTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    self.aiBeaconDetection();
                }
            }, 0, rangingInterval);
            AILog.d("timer started");

            // startBleScan returns without scanning when the adapter is off or no scanner or
            // intent is ready; the timer keeps running in that case.
            this.startBleScan();

        } else {
            AILog.d("already started");
        }

    }

    /**
     * Order matters here: the flag is cleared before the scan stops, so late results are dropped
     * by bleScanResult, and the final aiBeaconDetection(true) then reports every remaining inside
     * beacon as exited.
     */
    void stopAiBeaconDetection() {
        AILog.d("invoke");

        if(isAiBeaconDetectionStarted) {
            AILog.d("stopping");

            if(this.aiBeaconDetectionTimer != null) {
                this.aiBeaconDetectionTimer.cancel();
                this.aiBeaconDetectionTimer = null;
            }
            AILog.d("timer stopped");

            this.isAiBeaconDetectionStarted = false;

            this.stopBleScan();

            // Emptied before the final pass; with isStopping true that pass adds no record, so the
            // list is empty afterwards.
            this.aiBeacons = new ArrayList<>();

            this.aiBeaconDetection(true);

        } else {
            AILog.d("not started");
        }

    }

    /**
     * Registers the scan with the shared filters and settings through the delivery target that
     * bleScanCallbackType selects; each missing prerequisite makes it return quietly.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startBleScan() {
        AILog.d("invoke");

        if(this.bluetoothAdapter == null) {
            AILog.d("error: BluetoothAdapter is not initialized");

            return;
        }

        if(this.bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            AILog.d("Bluetooth is disabled");

            return;
        }

        AILog.d("use BluetoothLeScanner");

        if(this.bluetoothLeScanner == null) {
            AILog.d("error: BluetoothLeScanner is not initialized");

            return;
        }

        if(this.bleScanCallbackType == BLE_SCAN_CALLBACK_TYPE_PENDING_INTENT) {
            if(this.bleScanPendingIntent == null) {
                AILog.d("bleScanPendingIntent is null");

                if(this.isDebugEnabled) {
                    AILog.w("[DEBUG] Could not get PendingIntent for BLE scan callback.", -1);
                }

                return;
            }

            AILog.d("use PendingIntent");
            this.bluetoothLeScanner.startScan(this.bleScanFilters, this.bleScanSettings, this.bleScanPendingIntent);

        } else {
            AILog.d("use ScanCallback");
            this.bluetoothLeScanner.startScan(this.bleScanFilters, this.bleScanSettings, this.bleScanCallback);

        }

        AILog.d("BLE scan started");

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] AIBeacon scan started.", -1);
        }

    }

    /**
     * Mirrors startBleScan's checks and delivery choice, so the stop reaches the registration that
     * was started; with Bluetooth off it returns without calling the scanner.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void stopBleScan() {
        AILog.d("invoke");

        if(this.bluetoothAdapter == null) {
            AILog.d("error: BluetoothAdapter is not initialized");

            return;
        }

        if(this.bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            AILog.d("Bluetooth is disabled");

            return;
        }

        AILog.d("use BluetoothLeScanner");

        if(this.bluetoothLeScanner == null) {
            AILog.d("error: BluetoothLeScanner is not initialized");

            return;
        }

        if(this.bleScanCallbackType == BLE_SCAN_CALLBACK_TYPE_PENDING_INTENT) {
            this.bluetoothLeScanner.stopScan(this.bleScanPendingIntent);

        } else {
            // Results flushed here still pass through bleScanResult, which ignores them once
            // detection has been stopped.
            this.bluetoothLeScanner.flushPendingScanResults(this.bleScanCallback);
            this.bluetoothLeScanner.stopScan(this.bleScanCallback);

        }

        AILog.d("BLE scan stopped");

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] AIBeacon scan stopped.", -1);
        }

    }

    /**
     * Synchronized together with aiBeaconDetection and updateInsideBeacon, because the scan
     * callback and the timer thread both change insideBeacons, managementUnits and exitCounter.
     */
    synchronized void bleScanResult(BluetoothDevice device, int fRssi, byte[] scanRecord) {
        if(!this.isAiBeaconDetectionStarted) {
            return;
        }

        // Records are built only while a context exists, matching the other context checks in this
        // class.
        if (this.context == null) {
            return;
        }

        // iBeacon advertisement: Apple company ID (0x004C), type 0x02, length 0x15
        boolean isAiBeacon = scanRecord.length >= 30 && scanRecord[5] == (byte) 0x4c && scanRecord[6] == (byte) 0x00 && scanRecord[7] == (byte) 0x02 && scanRecord[8] == (byte) 0x15;
        // The 30-byte minimum covers every index read below, up to byte 29.
        if(!isAiBeacon) {
            return;
        }

        // Bytes 9 to 24 form the 16-byte proximity UUID, written as 8-4-4-4-12 hex digits in upper
        // case so it can be compared with the stored UUID, which is also upper-cased.
        final String fProximityUUID = (
                AIUtils.int2twoDigitHex(scanRecord[9 ] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[10] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[11] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[12] & 0xff) + "-" +
                AIUtils.int2twoDigitHex(scanRecord[13] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[14] & 0xff) + "-" +
                AIUtils.int2twoDigitHex(scanRecord[15] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[16] & 0xff) + "-" +
                AIUtils.int2twoDigitHex(scanRecord[17] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[18] & 0xff) + "-" +
                AIUtils.int2twoDigitHex(scanRecord[19] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[20] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[21] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[22] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[23] & 0xff) +
                AIUtils.int2twoDigitHex(scanRecord[24] & 0xff)
        ).toUpperCase();

        // Matching is against a one-element list that holds the service UUID.
        ArrayList<String> aiBeaconIds = new ArrayList<>();
        aiBeaconIds.add(this.aibeaconUUID.toUpperCase());

        boolean isTarget = aiBeaconIds.contains(fProximityUUID);

        if(!isTarget) {
            return;
        }

        // Major and minor are big-endian 16-bit values: bytes 0x01 and 0x02 give (1 << 8) | 2 =
        // 258. The unit ID joins their hex digits, so major bytes 0x01 0x02 and minor bytes 0x03
        // 0x04 give the unit ID 01020304.
        final int fMajor = ((scanRecord[25] & 0xff) << 8) | (scanRecord[26] & 0xff);
        final String majorHex = AIUtils.int2twoDigitHex(scanRecord[25] & 0xff) + AIUtils.int2twoDigitHex(scanRecord[26] & 0xff);

        final int fMinor = ((scanRecord[27] & 0xff) << 8) | (scanRecord[28] & 0xff);
        final String minorHex = AIUtils.int2twoDigitHex(scanRecord[27] & 0xff) + AIUtils.int2twoDigitHex(scanRecord[28] & 0xff);

        final String fUnitId = majorHex + minorHex;

        // Subtracting 256 reads the byte as a negative dBm value when its top bit is set, e.g.
        // 0xC5 (197) becomes -59.
        final int rssi1m = (scanRecord[29] & 0xff) - 256;// Measure in 1m place

        // Distance follows 10^((measured - rssi) / 20). With measured -59: an rssi of -53 gives
        // 10^-0.3 ≈ 0.50 (band 1), -59 gives 1.0 (band 2) and -65 gives 10^0.3 ≈ 1.995 (still band
        // 2).
        double distance = Math.pow(10, (rssi1m - fRssi) / 20.0);// Estimated distance

        // Bands: above 0 and below 1 gives 1, from there below 2 gives 2, and 2 or more gives 3; 0
        // remains only when the distance is not positive.
        int proximity = 0;
        if(distance > 0.0 && distance < 1.0) {
            proximity = 1;// ProximityImmediate
        } else if(distance < 2.0) {
            proximity = 2;// ProximityNear
        } else if(distance >= 2.0) {
            proximity = 3;// ProximityFar
        }

        int trialCount = 100;

        // The slot cycles through 0 to 99, so the buffer always holds the latest 100 distances
        // once it is full.
        long index = this.deviationDataCounter % trialCount;

        this.deviationDataList[(int) index] = distance;

        double fAccuracy;

        // Accuracy is the standard deviation of the buffered distances. While the counter is below
        // 99 the buffer is not yet full and accuracy is -1; the sample taken at count 99 is the
        // 100th and gives the first real value.
        if(this.deviationDataCounter >= trialCount - 1) {
            double sum = 0;

            for(int i = 0; i < trialCount; i++) {
                sum += this.deviationDataList[i];
            }
            // The mean is taken over all 100 slots, which are all filled once this branch is
            // reached.
            double meanDistance = sum / trialCount;

            sum = 0;

            for(int i = 0; i < trialCount; i++) {
                sum += Math.pow(this.deviationDataList[i] - meanDistance, 2);
            }
            // sample variance
            double squareSum = sum / (trialCount - 1);

            fAccuracy = Math.sqrt(squareSum);
        } else {
            fAccuracy = -1;
        }

        this.deviationDataCounter++;

        // Near Long.MAX_VALUE the counter is reduced modulo 100, which keeps the same slot
        // position; Long.MAX_VALUE % 100 = 7, so accuracy reads -1 again until the counter climbs
        // back to 99.
        if(this.deviationDataCounter == Long.MAX_VALUE) {
            this.deviationDataCounter = this.deviationDataCounter % trialCount;
        }

        // A unit not yet in managementUnits is an enter event; the record is added before the
        // server call, so further advertisements during that call update it instead of entering
        // again.
        boolean isEnter = !this.managementUnits.contains(fUnitId);

        if(isEnter) {
            final int fProximity = proximity;

            // Double-brace initialiser: an anonymous AIContactInfo subclass whose fields are set
            // when it is constructed; beaconId and unitId both hold the unit ID, and lastProximity
            // starts at 0.
            AIContactInfo aiBeaconInfo = new AIContactInfo() {{
                this.proximityUUID = fProximityUUID;
                this.major = fMajor;
                this.minor = fMinor;
                this.accuracy = fAccuracy;
                this.unitId = fUnitId;
                this.proximity = fProximity;
                this.lastProximity = 0;
                this.rssi = fRssi;
                this.enteredTime = AIUtils.getUnixTime();
                this.exitedTime = 0;
                this.stayedTime = 0;
                this.beaconId = fUnitId;
            }};

            this.insideBeacons.add(aiBeaconInfo);
            this.managementUnits.add(fUnitId);

            final AIBeaconManager self = this;

            // The reply's callback flag becomes isNotificationSendToApp. When the request fails,
            // sendContactInfo never calls this completion, so the record keeps the flag it was
            // created with and no enter event is delivered.
            sendContactInfo(aiBeaconInfo, new AICallbacks.WithBoolean() {
                @Override
                public void call(Boolean callback) {
                    boolean isNotificationSendToApp = callback;

                    // The update goes through updateInsideBeacon, which changes nothing when the
                    // beacon has already exited by the time the reply arrives.
                    self.updateInsideBeacon(fUnitId, new HashMap<String, Object>() {
                        {
                            put("isNotificationSendToApp", isNotificationSendToApp);
                        }
                    });

                    // With isNotifyAllContactInformation true every enter is reported; otherwise
                    // only those the server marked for the app.
                    boolean willNotify = self.isNotifyAllContactInformation ? true : isNotificationSendToApp;
                    if(willNotify && self.listener != null) {
                        AIUtils.performOnMainThread(new AICallbacks.Callable() {
                            @Override
                            public void call() {
                                self.listener.didEnterRegionOfAiBeacon(aiBeaconInfo);
                            }
                        });
                    }
                }
            });

        } else {
            // A beacon already inside gets its stored record replaced with fresh proximity,
            // accuracy, rssi and stay time.
            for(int i = 0; i < this.insideBeacons.size(); i++) {
                AIContactInfo insideBeacon = this.insideBeacons.get(i);

                if(!fUnitId.equals(insideBeacon.beaconId)) {
                    continue;
                }

                // lastProximity keeps the previous nonzero band, so aiBeaconDetection can notice a
                // change between bands.
                int lastProximity = insideBeacon.proximity != 0 ? insideBeacon.proximity : insideBeacon.lastProximity;

                long currentTime = AIUtils.getUnixTime();
                long enteredTime = insideBeacon.enteredTime;
                // Stay time in seconds since entry; it is 0 when either timestamp is not positive.
                long stayedTime = currentTime > 0 && enteredTime > 0 ? currentTime - enteredTime : 0;

                AIContactInfo newAiBeaconInfo = AIContactInfo.make(insideBeacon);
                newAiBeaconInfo.proximity = proximity;
                newAiBeaconInfo.lastProximity = lastProximity;
                newAiBeaconInfo.accuracy = fAccuracy;
                newAiBeaconInfo.rssi = fRssi;
                newAiBeaconInfo.stayedTime = stayedTime;

                // The entry is replaced with an updated copy from AIContactInfo.make, and the
                // earlier object is left unchanged.
                this.insideBeacons.set(i, newAiBeaconInfo);

                break;
            }
        }
        // Any matching advertisement, enter or update, resets the beacon's missed-tick count to 0.
        this.exitCounter.put(fUnitId, 0);
    }

    /**
     * Timer entry point; a normal tick never forces exits.
     */
    private void aiBeaconDetection() {
        this.aiBeaconDetection(false);
    }

    /**
     * Each inside beacon whose missed-tick count is still below the threshold gets one more tick,
     * is added to aiBeacons when it may be reported, and is collected by AIContactInfoManager; a
     * beacon at the threshold, or any beacon when isStopping is true, is removed and reported as
     * an exit. Nothing is rebuilt or reported when no beacon is inside.
     */
    private synchronized void aiBeaconDetection(boolean isStopping) {
        long currentTime = AIUtils.getUnixTime();

        int count = this.insideBeacons.size();
        if(count > 0) {
            this.aiBeacons = new ArrayList<>();

            for(int i = 0; i < count; i++) {
                AIContactInfo insideBeacon = this.insideBeacons.get(i);

                String beaconId = insideBeacon.beaconId;
                String unitId = insideBeacon.unitId;

                int proximity = insideBeacon.proximity;
                int lastProximity = insideBeacon.lastProximity;

                int detectionCount;
                if(this.exitCounter.containsKey(beaconId)) {
                    detectionCount = AIUtils.objectToInt(this.exitCounter.get(beaconId), 0);
                } else {
                    detectionCount = 0;
                }

                // Threshold in ticks for five seconds: floor(5 / 1.0) = 5. A beacon last heard
                // just before a tick is counted 1 to 5 over the next five ticks and exits on the
                // sixth.
                int threshold = (int) Math.floor(5 / this.rangingInterval);// 5sec

                AIContactInfo aiBeaconInfo = AIContactInfo.make(insideBeacon);
                aiBeaconInfo.time = currentTime;

                // The labelled loop runs once; both paths leave with break samePlace, so it acts
                // as a block with two exits.
                samePlace:
                while(true) {
                    if(detectionCount < threshold && !isStopping) {
                        detectionCount++;

                        this.exitCounter.put(beaconId, detectionCount);

                        boolean willManage = this.isNotifyAllContactInformation ? true : aiBeaconInfo.isNotificationSendToApp;
                        if(willManage) {
                            this.aiBeacons.add(aiBeaconInfo);
                        }

                        // A change between two nonzero bands sends an extra contact upload without
                        // a completion, e.g. band 2 moving to band 1.
                        if(lastProximity != 0 && proximity != 0 && lastProximity != proximity) {
                            AILog.d("unitId = " + unitId + ", " + lastProximity + " -> " + proximity + ", rssi = " + aiBeaconInfo.rssi);

                            sendContactInfo(aiBeaconInfo);
                        }
                        if(aiBeaconInfo.proximity != 0) {
                            AIContactInfoManager.collectContactInfo(aiBeaconInfo);// Rangingのタイミングで、ProximityUnknownはキャプチャしない
                        }

                        break samePlace;
                    }

                    // Exit record: proximity 0, exit time now, and stay time measured from entry.
                    aiBeaconInfo.proximity = 0;

                    long stayedTime;
                    if(aiBeaconInfo.enteredTime > 0 && currentTime > 0) {
                        stayedTime = currentTime - aiBeaconInfo.enteredTime;
                    } else {
                        stayedTime = 0;
                    }
                    aiBeaconInfo.exitedTime = currentTime;
                    aiBeaconInfo.stayedTime = stayedTime;

                    // The beacon leaves both tracking lists, so its next advertisement counts as a
                    // new enter.
                    this.insideBeacons.remove(i);
                    this.managementUnits.remove(beaconId);

                    // The exit upload carries the proximity of 0 and the exit and stay times set
                    // just above.
                    sendContactInfo(aiBeaconInfo);

                    boolean willNotify = this.isNotifyAllContactInformation ? true : aiBeaconInfo.isNotificationSendToApp;
                    if(willNotify && this.listener != null) {
                        final AIBeaconManager self = this;

                        AIUtils.performOnMainThread(new AICallbacks.Callable() {
                            @Override
                            public void call() {
                                self.listener.didExitRegionOfAiBeacon(aiBeaconInfo);
                            }
                        });
                    }

                    // Index and count step back after the removal, so the beacon that moved into
                    // slot i is not skipped.
                    i--;
                    count--;

                    break samePlace;
                }
            }

            // The main-thread task reads self.aiBeacons when it runs, which is the list built on
            // this tick unless a later tick has already replaced it.
            if(this.listener != null) {
                final AIBeaconManager self = this;

                AIUtils.performOnMainThread(new AICallbacks.Callable() {
                    @Override
                    public void call() {
                        self.listener.didRangeAiBeacons(self.aiBeacons);
                    }
                });
            }

        }

    }

    /**
     * Applies server-supplied properties to the matching inside record by copying and replacing
     * it; when the beacon has already exited, nothing changes.
     */
    private synchronized void updateInsideBeacon(String unitId, HashMap<String, Object> properties) {
        int count = this.insideBeacons.size();

        for(int i = 0; i < count; i++) {
            AIContactInfo insideBeacon = this.insideBeacons.get(i);

            if(!unitId.equals(insideBeacon.beaconId)) {
                continue;
            }

            AIContactInfo newAiBeaconInfo = AIContactInfo.make(insideBeacon);

            newAiBeaconInfo.setProperties(properties);

            this.insideBeacons.set(i, newAiBeaconInfo);

            break;
        }
    }

    /**
     * Upload with no completion, used for band changes and exits.
     */
    private static void sendContactInfo(AIContactInfo aiBeaconInfo) {
        AIBeaconManager.sendContactInfo(aiBeaconInfo, null);
    }

    /**
     * Uploads one contact record. On a reply it passes the callback flag, false when absent, to
     * completion; then, if push is enabled, it requests the details of each listed message. Each
     * detail with result 1 goes to showNotificationWindow unless the app is in the background, and
     * to showNotificationBar when it is.
     */
    private static void sendContactInfo(AIContactInfo aiBeaconInfo, final AICallbacks.WithBoolean completion) {
        AILog.d("invoke");

        final AIBeaconManager self = sharedInstance();

        AILog.d("contactInfo = " + aiBeaconInfo);

        AIAPIRequest.sendContactInfo(aiBeaconInfo, new AICallbacks.WithHashMapError() {
            @Override
            public void call(HashMap<String, Object> data, Error error) {
                // A failed or empty reply ends here without calling completion.
                if(data == null || error != null) {
                    return;
                }

                if(completion != null) {
                    Boolean callback = AIUtils.objectToBoxedBoolean(data.get("callback"), Boolean.FALSE);
                    completion.call(callback);
                }

                if(!self.isPushNotificationEnabled) {
                    return;
                }

                AILog.d("get push notification detail");

                // Each messageList entry carries a placeId and a list of num values; one detail
                // request is made per placeId and num pair, so two entries with three nums each
                // make six requests.
                List<Object> messageList = AIUtils.objectToArrayList(data.get("messageList"), new ArrayList<>());
                AILog.d("messageList = " + messageList);

                int count = messageList.size();

                if(count <= 0) {
                    return;
                }

                for(int i = 0; i < count; i++) {
                    Map<String, Object> message = AIUtils.objectToHashMap(messageList.get(i), new HashMap<String, Object>());

                    String placeId = AIUtils.objectToNonNullString(message.get("placeId"));

                    List<Object> nums = AIUtils.objectToList(message.get("num"), new ArrayList<>());

                    int countB = nums == null ? 0 : nums.size();

                    for(int j = 0; j < countB; j++) {
                        int num = AIUtils.objectToInt(nums.get(j), 0);

                        AILog.d("#" + i + "-" + j + ": placeId = " + placeId + ", num = " + num);

                        // Integer.parseInt throws on a non-numeric placeId, which ends this
                        // callback before the remaining requests are sent.
                        AIAPIRequest.getPushNotificationDetail(Integer.parseInt(placeId), num, new AICallbacks.WithHashMapError() {
                            @Override
                            public void call(HashMap<String, Object> data, Error error) {
                                if(error != null) {
                                    AILog.d("error = " + error);
                                    return;
                                }

                                HashMap<String, Object> notificationDetailData = (HashMap<String, Object>) AIUtils.objectToHashMap(data, new HashMap<String, Object>());

                                AILog.d("notificationDetailData = " + notificationDetailData);

                                // Only result 1 counts as a valid detail; other values are logged
                                // and dropped.
                                boolean isValid = AIUtils.objectToInt(notificationDetailData.get("result"), 0) == 1;
                                AILog.d("isValid = " + isValid);
                                if(!isValid) {
                                    AILog.d("notificationDetailData is invalid");

                                    return;
                                }

                                AIBeaconApplication.AppStatus appStatus = AIBeaconApplication.getAppStatus();
                                AILog.d("appStatus = " + appStatus);

                                // Any status other than BACKGROUND is handled as foreground.
                                if(appStatus != AIBeaconApplication.AppStatus.BACKGROUND) {
                                    AILog.d("is foreground");

                                    self.showNotificationWindow(notificationDetailData);

                                } else {
                                    AILog.d("is background");

                                    // The detail title is passed under message and no title key is
                                    // set, so showNotificationBar uses its own title fallback
                                    // whenever the title lookup gives null.
                                    Bundle options = new Bundle();
                                    AIUtils.putToBundle(options, "message", notificationDetailData.get("title"));
                                    AIUtils.putToBundle(options, "placeId", placeId);
                                    AIUtils.putToBundle(options, "num", new Integer(num));
                                    AIUtils.putToBundle(options, "smallIconId", new Integer(self.notificationSmallIconId));

                                    showNotificationBar(self.context, options);

                                }

                            }

                        });

                    }

                }

            }

        });

    }

    /*
     * Restart AIBeacon monitoring.
     */
    void restartAiBeaconMonitoring() {
        // Restarts only when monitoring was started in this process, unlike restore, which goes by
        // the persisted status.
        AILog.d("invoke");

        if(!this.isAiBeaconMonitoringStarted) {
            AILog.d("AIBeacon monitoring is not started by user");

            return;
        }

        this.startAiBeaconMonitoring();
    }

    /**
     * Fetches the FCM registration token on a new thread and stores it. The completion, run on
     * that thread, gets an error for a null or empty token and null when FCM is unavailable or the
     * token is usable. Without a context it returns before calling completion, so nothing chained
     * to it runs.
     */
    private void initPushNotification(final AICallbacks.WithError completion) {
        AILog.d("invoke");

        final Context context = this.context;
        if(context == null) {
            AILog.d("context is null");

            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isFcmAvailable = AIFCMHelper.isAvailable();
                AILog.d("isFcmAvailable = " + isFcmAvailable);

                Error error = null;
                if(isFcmAvailable) {
                    String fcmRegistrationToken = AIFCMHelper.getRegistrationToken(AIFCMHelper.getSenderId());
                    AILog.d("fcmRegistrationToken = " + fcmRegistrationToken);

                    if (fcmRegistrationToken == null) {
                        error = new Error("fcmRegistrationToken is null");
                    } else if (fcmRegistrationToken.isEmpty()) {
                        error = new Error("fcmRegistrationToken is empty");
                    }

                    // The token is stored even when it is null or empty.
                    AIUtils.storeFcmRegistrationToken(fcmRegistrationToken);
                }

                completion.call(error);
            }
        }).start();
    }

    /**
     * Bit 0x01 enables sound and bit 0x02 vibration in showNotificationBar; 0xFF, with every bit
     * set, is used when nothing is stored, and 0 before init, which turns both off.
     */
    private int getAIBeaconPushNotificationFlags() {
        int flags = 0;

        if(AIBeaconManager.isInitialized()) {
            SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

            flags = 0xFF;
            if(sharedPref != null) {
                flags = sharedPref.getInt("AiBeaconPushNotificationFlags", 0xFF);
            }

            AILog.d("flags = " + flags);
        } else {
            AILog.d("AIBeaconManager is not initialized");
        }

        return flags;
    }

    /**
     * Returns the listener's answer, or the configured default without a listener, combined by AND
     * with the monitoring rule. Example: with display-only-when-monitoring on and monitoring
     * stopped, the result is false whatever the listener says.
     */
    private boolean willReceiveNotification(AINotificationData info) {
        AILog.d("invoke");

        AILog.d("isDisplayNotificationOnlyWhenMonitoringStarted = " + this.isDisplayNotificationOnlyWhenMonitoringStarted);
        AILog.d("isAiBeaconMonitoringStarted = " + this.isAiBeaconMonitoringStarted);
        boolean allowedPublishLocalNotification = true;
        // The condition reduces to: the rule is off, or monitoring is running.
        if (!this.isDisplayNotificationOnlyWhenMonitoringStarted || (this.isDisplayNotificationOnlyWhenMonitoringStarted && this.isAiBeaconMonitoringStarted)) {
            allowedPublishLocalNotification = true;
        } else {
            allowedPublishLocalNotification = false;
        }
        AILog.d("allowedPublishLocalNotification = " + allowedPublishLocalNotification);

        boolean isDisplayedOnNotificationBar = this.defaultReturnValueOfWillReceiveNotification && allowedPublishLocalNotification;
        AILog.d("isDisplayedOnNotificationBar = " + isDisplayedOnNotificationBar + " (default)");

        if(this.listener != null) {
            isDisplayedOnNotificationBar = this.listener.willReceiveNotification(info) && allowedPublishLocalNotification;
        }
        AILog.d("isDisplayedOnNotificationBar = " + isDisplayedOnNotificationBar);

        return isDisplayedOnNotificationBar;
    }

    /**
     * Show a notification on the notification bar.
     *
     * @params options Options to show notification.
     */
    static void showNotificationBar(Context context, Bundle options) {
        // Builds and posts a notification whose tap starts AINotificationService with
        // ACTION_SHOW_DETAIL and the placeId and num extras. It honours willReceiveNotification
        // and the sound and vibration flags, and gives each notification its own ID.
        AILog.d("invoke");

        AILog.d("context = " + context);
        if(context == null) {
            AILog.d("context is null");

            return;
        }

        AILog.d("options = " + options);

        // A null bundle becomes empty, so every lookup below takes its fallback.
        if(options == null) {
            options = new Bundle();
        }

        AIBeaconManager self = AIBeaconManager.sharedInstance();

        String title = AIUtils.objectToString(options.get("title"));
        AILog.d("title = " + title);

        String message = AIUtils.objectToNonNullString(options.get("message"));
        AILog.d("message = " + message);

        int smallIconId = AIUtils.objectToInt(options.get("smallIconId"), 0);
        AILog.d("smallIconId = " + smallIconId);

        Bitmap largeIconBitmap = AIUtils.objectToBitmap(options.get("largeIconBitmap"));
        AILog.d("largeIconBitmap = " + largeIconBitmap);

        String placeId = AIUtils.objectToString(options.get("placeId"));
        AILog.d("placeId = " + placeId);

        Integer num = AIUtils.objectToBoxedInt(options.get("num"));
        AILog.d("num = " + num);

        AINotificationData info = new AINotificationData();
        info.title = message;
        boolean willReceive = self.willReceiveNotification(info);
        if(!willReceive) {
            AILog.d("is not displayed on notification bar");

            return;
        }

        AILog.d("is displayed on notification bar");

        int flags = self.getAIBeaconPushNotificationFlags();

        // A missing title falls back to the app name, with AIBeacon as the default passed to
        // getAppName.
        if(title == null) {
            AILog.d("title is null");
            title = AIUtils.getAppName(context, "AIBeacon");
            AILog.d("title = " + title);
        }

        // The ID is the current milliseconds modulo Integer.MAX_VALUE, so it fits in an int and
        // differs between calls made in different milliseconds. It also serves as the
        // PendingIntent request code, so earlier notifications keep their own extras.
        int identifier = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        AILog.d("identifier = " + identifier);

        String channelId = "aibeacon_push";
        AILog.d("channelId = " + channelId);
        String channelName = "\u30d7\u30c3\u30b7\u30e5\u901a\u77e5";
        AILog.d("channelName = " + channelName);

        Intent notificationIntent = new Intent(context, AINotificationService.class);
        notificationIntent.setAction(AINotificationService.ACTION_SHOW_DETAIL);
        AILog.d("notificationIntent = " + notificationIntent);

        Bundle extras = new Bundle();
        AIUtils.putToBundle(extras, "placeId", placeId);
        AIUtils.putToBundle(extras, "num", num);
        notificationIntent.putExtras(extras);
        AILog.d("extras = " + notificationIntent.getExtras());

        // FLAG_IMMUTABLE is used because the system has no need to fill in this intent.
        PendingIntent contentIntent = PendingIntent.getService(context, identifier, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String noticeSoundFilePath = "";
        Boolean noticeSoundFileExists = new File(noticeSoundFilePath).exists();
        AILog.d("noticeSoundFilePath = " + noticeSoundFilePath);
        AILog.d("noticeSoundFileExists = " + noticeSoundFileExists);

        Notification notification = createNotification(context, title, message, smallIconId, largeIconBitmap, contentIntent, channelId);
        // Assigning flags replaces whatever the builder set, leaving only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        if ((flags & 0x01) > 0) {
            AILog.d("sound enabled");

            if(noticeSoundFileExists) {
                notification.sound = Uri.parse(noticeSoundFilePath);
            }

            // Default sound is added to the existing defaults rather than replacing them.
            notification.defaults |= Notification.DEFAULT_SOUND;

        } else {
            AILog.d("sound disabled");

        }

        if ((flags & 0x02) > 0) {
            AILog.d("vibrate enabled");

            // Vibration pattern in milliseconds: wait 0, vibrate 100, pause 50, vibrate 100.
            notification.vibrate = new long[]{0, 100, 50, 100};

        } else {
            AILog.d("vibrate disabled");

        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        AILog.d("notificationManager = " + notificationManager);

        if(notificationManager == null) {
            AILog.d("notificationManager is null");

            return;
        }

        // The channel is created before notify, since a notification posted to a channel that does
        // not exist is not shown on platforms that require channels.
        createNotificationChannel(notificationManager, channelId, channelName);
        AILog.d("notification = " + notification);

        // A failure to post is swallowed, so the final log line is skipped.
        try {
            notificationManager.notify(identifier, notification);
        } catch(Exception e) {
            return;
        }

        AILog.d("notification finished");
    }

    /**
     * Small icon, large icon and content intent are set only when given; a smallIconId of 0 or
     * less leaves the small icon unset.
     */
    static Notification createNotification(Context context, String title, String message, int smallIconId, Bitmap largeIconBitmap, PendingIntent contentIntent, String channelId) {
        AILog.d("invoke");

        AILog.d("context = " + context);
        AILog.d("title = " + title);
        AILog.d("message = " + message);
        AILog.d("smallIconId = " + smallIconId);
        AILog.d("largeIconBitmap = " + largeIconBitmap);
        AILog.d("contentIntent = " + contentIntent);
        AILog.d("channelId = " + channelId);

        Notification.Builder builder = new Notification.Builder(context);
        builder.setTicker(message);
        builder.setContentTitle(title);
        builder.setContentText(message);

        if(smallIconId > 0) {
            builder.setSmallIcon(smallIconId);
        }

        if(largeIconBitmap != null) {
            builder.setLargeIcon(largeIconBitmap);
        }

        if(contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        builder.setChannelId(channelId);

        Notification notification = builder.build();
        AILog.d("notification = " + notification);

        return notification;

    }

    /**
     * Uses IMPORTANCE_DEFAULT and looks up the NotificationManager from the context.
     */
    static void createNotificationChannel(Context context, String channelId, String channelName) {
        AIBeaconManager.createNotificationChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns when the context is null; otherwise it hands the NotificationManager to the overload
     * that does the work.
     */
    static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        AILog.d("invoke");

        if(context == null) {
            AILog.d("context is null");

            return;
        }

        createNotificationChannel((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE), channelId, channelName, importance);
    }

    /**
     * Uses IMPORTANCE_DEFAULT.
     */
    static void createNotificationChannel(NotificationManager notificationManager, String channelId, String channelName) {
        AIBeaconManager.createNotificationChannel(notificationManager, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Creates the channel only when none with this ID exists, so a later call with another name or
     * importance does not change an existing channel.
     */
    static void createNotificationChannel(NotificationManager notificationManager, String channelId, String channelName, int importance) {
        AILog.d("invoke");

        AILog.d("notificationManager = " + notificationManager);
        if(notificationManager == null) {
            AILog.d("notificationManager is null");

            return;
        }

        AILog.d("channelId = " + channelId);
        AILog.d("name = " + channelName);
        AILog.d("importance = " + importance);

        AILog.d("create notification channel");

        if(notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);

            AILog.d("notification channel '" + channelId + "' created");
        } else {
            AILog.d("notification channel '" + channelId + "' has already been created");
        }
    }

    /*
     * Get notification detail and show it.
     */
    void getNotificationDetail(String placeIdString, int num) {
        // Takes the placeId as a string; a non-numeric value is logged and ignored. The fetched
        // detail goes straight to showNotificationWindow, which checks its result field itself.
        AILog.d("invoke");

        AILog.d("placeId = " + placeIdString + ", num = " + num);

        int placeId;
        try {
            placeId = Integer.parseInt(placeIdString);
        } catch (NumberFormatException e) {
            AILog.d("NumberFormatException: message = " + e.getMessage());

            return;
        }
        AILog.d("placeIdInt = " + placeId);

        final AIBeaconManager self = this;

        AIAPIRequest.getPushNotificationDetail(placeId, num, new AICallbacks.WithHashMapError() {
            @Override
            public void call(HashMap<String, Object> data, Error error) {
                if(error != null) {
                    return;
                }

                HashMap<String, Object> notificationDetailData = (HashMap<String, Object>) AIUtils.objectToHashMap(data, new HashMap<String, Object>());

                self.showNotificationWindow(notificationDetailData);

            }

        });

    }

    /**
     * Shows a notification detail only when result is 1, minSdkVer is non-empty and
     * AIUtils.compareVersion(sdkVersion(), minSdkVer) is not negative. In the background with an
     * activity name set, it opens that activity and then the window; otherwise it starts the
     * window directly.
     */
    private void showNotificationWindow(HashMap<String, Object> notificationDetailData) {
        AILog.d("invoke");

        if(notificationDetailData == null) {
            AILog.d("error: notificationDetailData is null");

            return;
        }

        int result = AIUtils.objectToInt(notificationDetailData.get("result"), 0);
        AILog.d("result = " + result);
        if(result != 1) {
            AILog.d("could not get data");

            if(this.isDebugEnabled) {
                AILog.e("[DEBUG] Could not get push notification contents.", -1);
            }

            return;
        }

        String minimumSdkVersion = AIUtils.objectToNonNullString(notificationDetailData.get("minSdkVer"));
        AILog.d("minSdkVer = " + minimumSdkVersion);
        if(AIUtils.isEmpty(minimumSdkVersion)) {
            AILog.d("error: minSdkVer is empty");

            return;
        }

        boolean isSupported = AIUtils.compareVersion(sdkVersion(), minimumSdkVersion) >= 0;
        if(!isSupported) {
            AILog.d("SDK version is old (current version is " + sdkVersion() + ", required version is " + minimumSdkVersion + ")");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] Push notification contents can not be processed because the SDK version is old. (required: " + minimumSdkVersion + ", current: " + sdkVersion() + ")", -1);
            }

            return;
        }

        AILog.d("is supported");

        Context context = this.context;
        if(context == null) {
            AILog.d("error: context is null");

            return;
        }

        Bundle data = new Bundle();
        AIUtils.putToBundle(data, "title", notificationDetailData.get("title"));
        AIUtils.putToBundle(data, "message", notificationDetailData.get("message"));
        AIUtils.putToBundle(data, "type", notificationDetailData.get("type"));
        AIUtils.putToBundle(data, "url", notificationDetailData.get("url"));

        AILog.d("data = " + data);

        Intent intent = AINotificationWindow.createIntent(context, data);

        AILog.d("isDisplayNotificationOnlyWhenMonitoringStarted = " + this.isDisplayNotificationOnlyWhenMonitoringStarted);
        AILog.d("isAiBeaconMonitoringStarted = " + this.isAiBeaconMonitoringStarted);
        boolean allowedShowMessage = true;
        // Same monitoring rule as willReceiveNotification: allowed unless
        // display-only-when-monitoring is on while monitoring is stopped.
        if (!this.isDisplayNotificationOnlyWhenMonitoringStarted || (this.isDisplayNotificationOnlyWhenMonitoringStarted && this.isAiBeaconMonitoringStarted)) {
            allowedShowMessage = true;
        } else {
            allowedShowMessage = false;
        }
        AILog.d("allowedShowMessage = " + allowedShowMessage);

        boolean isShowMessage = this.defaultReturnValueOfWillShowNotificationMessage && allowedShowMessage;
        AILog.d("isShowMessage = " + isShowMessage + " (default)");
        // The listener sees title, message and URL and can veto the window; its answer is still
        // combined by AND with the monitoring rule.
        if(this.listener != null) {
            AINotificationData info = new AINotificationData();
            info.title = AIUtils.objectToString(data.get("title"));
            info.message = AIUtils.objectToString(data.get("message"));
            // A malformed URL is ignored, leaving info.url unset.
            try {
                String urlString = AIUtils.objectToNonNullString(data.get("url"));
                if(!urlString.isEmpty()) {
                    info.url = new URL(urlString);
                } else {
                    AILog.d("url is empty");
                }
            } catch (MalformedURLException e) {
            }
            isShowMessage = this.listener.willShowNotificationMessage(info) && allowedShowMessage;
        }
        AILog.d("isShowMessage = " + isShowMessage);

        // In the background, the app's own activity is opened first and the message window follows
        // 100 ms later; that path returns, so the window is not also started by the final block.
        if(!AIUtils.isEmpty(this.notificationOpenActivityName)) {
            AILog.d("open " + this.notificationOpenActivityName);

            AIBeaconApplication.AppStatus appStatus = AIBeaconApplication.getAppStatus();
            AILog.d("appStatus = " + appStatus);

            if(appStatus == AIBeaconApplication.AppStatus.BACKGROUND) {
                Class activityClass;
                try {
                    // Class.forName needs the fully qualified class name; an unknown name returns
                    // without opening anything.
                    activityClass = Class.forName(this.notificationOpenActivityName);
                } catch(ClassNotFoundException e) {
                    return;
                }
                if(activityClass == null) {
                    AILog.d("error: activityClass is null");

                    return;
                }

                Intent openActivityIntent = new Intent(context, activityClass);
                // NEW_TASK is required to start an activity from a context that is not an
                // activity; CLEAR_TOP clears the activities above an existing instance of the
                // target in its task.
                openActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(openActivityIntent);

                if(isShowMessage) {
                    AILog.d("show notification message");

                    AILog.d("delayed");

                    final AIBeaconManager self = this;

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AILog.d("start AINotificationWindow activity");
                            self.context.startActivity(intent);
                        }
                    }, 100);

                } else {
                    AILog.d("not show notification message");
                }

                return;
            } else {
                AILog.d("is foreground");
            }

        } else {
            AILog.d("notificationOpenActivityName is empty");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] AIBeaconManager.notificationOpenActivityName is not set.", -1);
            }

        }

        if(isShowMessage) {
            AILog.d("show notification message");

            context.startActivity(intent);

        } else {
            AILog.d("not show notification message");
        }

    }

    /*
     * Get stored AIBeacon monitoring status.
     */
    String getAiBeaconMonitoringStatus() {
        // Reads the persisted status, which is Stopped when there is no context or nothing is
        // stored. It outlives the process, which is how restore knows whether to restart
        // monitoring.
        AILog.d("invoke");

        String status = AIBeaconMonitoringStatus.Stopped;

        if(this.context == null) {
            AILog.d("context is null");

            AILog.d("status = " + status);

            return status;
        }

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        if(sharedPref != null) {
            status = sharedPref.getString("AiBeaconMonitoringStatus", status);
        }

        AILog.d("status = " + status);

        return status;
    }

    /*
     * Update stored AIBeacon monitoring status.
     */
    void updateAiBeaconMonitoringStatus(String status) {
        // Writes with commit, so the status is saved before the method returns; without a context
        // the write is skipped.
        AILog.d("invoke");

        AILog.d("status = " + status);

        if(this.context == null) {
            AILog.d("context is null");

            return;
        }

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        if(sharedPref != null) {
            sharedPref.edit().putString("AiBeaconMonitoringStatus", status).commit();
        }

    }

    // Returns the app ID given at initialization
    public String appId() {
        return this.appId;
    }

    // Returns the API key given at initialization
    public String apiKey() {
        return this.apiKey;
    }

    /**
     * 本 SDK の機能を司る `AIBeaconManager` のインスタンスを取得します。
     * AIBeaconManagerが必要な場合は、必ず本メソッドで取得してください。
     *
     * @return AIBeaconManager インスタンス
     */
    @PublicAPI(since="1.0.0")
    public static AIBeaconManager sharedInstance() {
        // The instance held in AIBeaconApplication wins when present, replacing this class's
        // static field. An instance that is already initialised but has lost its context is
        // restored from preferences before it is returned.
        if(AIBeaconApplication.aiBeaconManagerInstance == null) {
            AIBeaconApplication.aiBeaconManagerInstance = instance;
        } else {
            instance = AIBeaconApplication.aiBeaconManagerInstance;

            if(AIBeaconManager.isInitialized() && instance.context == null) {
                restore(AIBeaconApplication.applicationContext);
            }
        }

        return instance;
    }

    /**
     * {@link AIBeaconManager} 内部で発生するイベントを受け取るためにリスナーを設定します。
     *
     * @param listener 検出イベントを受け取るリスナー
     */
    @PublicAPI(since="1.0.0")
    public void setListener(AIBeaconListener listener) {
        this.listener = listener;
    }

    /**
     * デバイスをサービスに登録します。
     *
     * プッシュ通知が有効な場合は保存済みの FCM 登録トークンを、無効な場合は空のトークンを使用して登録します。
     */
    @PublicAPI(since="1.0.0")
    public void registerService() {
        AILog.d("invoke");

        String callerMetaInfo = AIUtils.getCallerMetaInfo();
        AILog.d("called from " + callerMetaInfo);

        // Direct calls are recognised by their caller meta info; with automatic registration on, a
        // direct call only logs a warning and then registers anyway.
        if(this.isAutoServiceRegistrationEnabled && !callerMetaInfo.startsWith(TAG + "#transferRegisterService:")) {
            AILog.d("should not be called by user when automatic service registration is enabled");

            if(this.isDebugEnabled) {
                AILog.w("[DEBUG] This method should not be called by user when automatic service registration is enabled.", -1);
            }

        }

        boolean flag = AIUtils.getPushNotificationEnabled();
        AILog.d("isPushNotificationEnabled = " + flag);

        // Push is used only when both the stored AIUtils setting and this manager's flag are on;
        // otherwise registration goes ahead with an empty token.
        if(flag && this.isPushNotificationEnabled) {
            this.registerService(AIUtils.getStoredFcmRegistrationToken());
        } else {
            AILog.d("push notification is disabled");

            this.registerService("");
        }

    }

    /**
     * Registers the device at most once an hour, counted from the last successful request, except
     * that the first request of each process always goes out. Example: a success at 10,000 blocks
     * calls until 10,000 + 3,600 = 13,600, so a call at 12,000 returns and one at 14,000 sends. A
     * stored time in the future always sends.
     */
    @PublicAPI(since="1.4.0")
    public void registerService(String fcmRegistrationToken) {
        AILog.d("invoke");

        AILog.d("registrationToken = " + fcmRegistrationToken);

        if(this.isDebugEnabled) {
            AILog.i("[DEBUG] Registration Token: " + fcmRegistrationToken, -1);
        }

        if(this.context == null) {
            AILog.d("error: context is null");

            if(this.isDebugEnabled) {
                AILog.e("[DEBUG] Device registration failure. (Unexpected error)", -1);
            }

            return;
        }

        // The active-user check runs before the hourly limit on every call that has a context; it
        // applies its own seven-day limit.
        this.checkActiveUser();

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        int oldOSVersion = 0;
        if(sharedPref != null) {
            oldOSVersion = sharedPref.getInt("OldOsVersion", 0);
        }
        AILog.d("oldOsVersion = " + oldOSVersion);

        String oldSDKVersion = "";
        if(sharedPref != null) {
            oldSDKVersion = sharedPref.getString("OldSdkVersion", "");
        }
        AILog.d("oldSdkVersion = " + oldSDKVersion);

        String oldFcmRegistrationToken = "";
        if(sharedPref != null) {
            oldFcmRegistrationToken = sharedPref.getString("OldRegistrationToken", "");
        }
        AILog.d("oldRegistrationToken = " + oldFcmRegistrationToken);

        long lastRequestTime;
        if(sharedPref != null) {
            lastRequestTime = sharedPref.getLong("RegisterServiceApiLastRequestTime", 0);
        } else {
            lastRequestTime = 0;
        }
        AILog.d("lastRequestTime = " + lastRequestTime);

        long requestTime = AIUtils.getUnixTime();
        AILog.d("requestTime = " + requestTime);

        boolean isUpdate;

        if(requestTime < lastRequestTime) {
            AILog.d("lastUpdatedTime is future time");

            isUpdate = true;
        } else {
            long waitingTime = 60 * 60;
            long nextRequestTime = lastRequestTime + waitingTime;
            AILog.d("nextRequestTime = " + nextRequestTime);

            if(requestTime < nextRequestTime) {
                long remainingTime = nextRequestTime - requestTime;
                AILog.d("wait for next time (" + remainingTime + ")");

                isUpdate = false;
            } else {
                isUpdate = true;
            }
        }

        if(!isUpdate && !this.isFirstRequestedRegisterServiceApi) {
            AILog.d("RegisterService API first request is not yet");

            isUpdate = true;
        }

        AILog.d("isUpdate = " + isUpdate);

        if(!isUpdate) {
            AILog.d("no update");

            return;
        }

        // The in-flight flag makes overlapping calls return; the callback clears it for both
        // outcomes.
        if(!this.isRequestingRegisterServiceApi) {
            this.isRequestingRegisterServiceApi = true;
            AILog.d("starting RegisterService API request ...");
        } else {
            AILog.d("already requesting RegisterService API");

            return;
        }

        AILog.d("update");

        final String registrationToken = fcmRegistrationToken;

        final AIBeaconManager self = this;

        AIAPIRequest.registerService(registrationToken, new AICallbacks.WithError() {
            @Override
            public void call(Error error) {
                if(self.isDebugEnabled) {
                    AILog.i("[DEBUG] AAID: " + (sharedPref != null ? sharedPref.getString("mA6SZVdQtyg95hy8", "") : ""), -1);
                }

                // A success stores the OS version, SDK version, token and request time together;
                // of these, this method only uses the request time for its limit and only logs the
                // others.
                if(error == null) {
                    if(sharedPref != null) {
                        sharedPref.edit()
                                .putInt("OldOsVersion", Build.VERSION.SDK_INT)
                                .putString("OldSdkVersion", sdkVersion())
                                .putString("OldRegistrationToken", registrationToken)
                                .putLong("RegisterServiceApiLastRequestTime", requestTime)
                                .commit();
                    }

                    if(self.listener != null) {
                        AIUtils.performOnMainThread(new AICallbacks.Callable() {
                            @Override
                            public void call() {
                                self.listener.registerServiceSucceeded();
                            }
                        });
                    }

                    if(self.isDebugEnabled) {
                        AILog.i("[DEBUG] Device registration completed.", -1);
                    }
                } else {
                    final String message = error.getLocalizedMessage();

                    if(self.listener != null) {
                        AIUtils.performOnMainThread(new AICallbacks.Callable() {
                            @Override
                            public void call() {
                                self.listener.registerServiceFailed(message);
                            }
                        });
                    }

                    if(self.isDebugEnabled) {
                        AILog.e("[DEBUG] Device registration failed. (" + message + ")", -1);
                    }

                }
                // Set for both outcomes, so a failed first request also ends the forced first
                // send; later calls then wait out the hour from the last success.
                self.isRequestingRegisterServiceApi = false;
                self.isFirstRequestedRegisterServiceApi = true;
            }

        });

    }

    /**
     * プッシュ通知機能を有効／無効に切り替えます。
     * 無効から有効に切り替えた場合は FCM の登録トークンを取得し、自動サービス登録が有効であればサービス登録を行います。
     *
     * @param enabled プッシュ通知機能を有効にする場合は`true`を、無効にする場合は`false`を指定します。
     */
    @PublicAPI(since="1.4.0")
    public void setPushNotificationEnabled(boolean enabled) {
        // Only a change from off to on fetches a token; turning push off just clears the flag, and
        // later registrations then send an empty token.
        AILog.d("invoke");
        AILog.d("enabled = " + enabled);

        boolean isChangedToEnable = !this.isPushNotificationEnabled && enabled;
        AILog.d("isChangedToEnable = " + isChangedToEnable);

        this.isPushNotificationEnabled = enabled;

        if(isChangedToEnable) {
            final AIBeaconManager self = this;

            this.initPushNotification(new AICallbacks.WithError() {
                @Override
                public void call(Error error) {
                    // Unlike init, a token error here skips registration.
                    if(error == null && self.isAutoServiceRegistrationEnabled) {
                        AILog.d("auto service registration is enabled");

                        self.transferRegisterService();
                    }
                }
            });
        }

    }

    /**
     * Applied in memory even without a context, and saved to preferences when one exists so
     * restore can bring it back; sendContactInfo passes it to background notifications.
     */
    @PublicAPI(since="1.0.0")
    public void setNotificationSmallIconId(int smallIconId) {
        AILog.d("invoke");

        AILog.d("smallIconId = " + smallIconId);

        this.notificationSmallIconId = smallIconId;

        if(this.context == null) {
            AILog.d("error: context is null");

            return;
        }

        AILog.d("saving AIBeaconManager info");

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);
        if(sharedPref != null) {
            sharedPref.edit().putInt("AIBeaconManager.info.notificationSmallIconId", smallIconId).commit();
        }
    }

    /**
     * Applied in memory even without a context, and saved to preferences when one exists so
     * restore can bring it back for showNotificationWindow.
     */
    @PublicAPI(since="1.0.0")
    public void setNotificationOpenActivityName(String activityName) {
        AILog.d("invoke");

        AILog.d("activityName = " + activityName);

        this.notificationOpenActivityName = activityName;

        if(this.context == null) {
            AILog.d("error: context is null");

            return;
        }

        AILog.d("save AIBeaconManager info");

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);
        if(sharedPref != null) {
            sharedPref.edit().putString("AIBeaconManager.info.notificationOpenActivityName", activityName).commit();
        }

    }

    /**
     * 一定期間、AIプッシュ通知機能を利用できないようにします。
     *
     * @param timeInterval プッシュ通知の受信を抑制する期間を指定します。
     */
    @PublicAPI(since="1.2.2")
    public void stopGlobalNotification(long timeInterval) {
        // Passes timeInterval unchanged to the server request; the result is only logged.
        AILog.d("timeInterval = " + timeInterval);

        AIAPIRequest.stopGlobalNotification(timeInterval, new AICallbacks.WithError() {
            @Override
            public void call(Error error) {
                if(error == null) {
                    AILog.d("success");
                } else {
                    AILog.d("error: " + error.getLocalizedMessage());
                }
            }
        });

    }

    /**
     * 一定期間プッシュ通知機能を利用できないように設定していた場合に、プッシュ通知を利用できる状態に戻します。
     */
    @PublicAPI(since="1.2.2")
    public void restartGlobalNotification() {
        // Sends the restart request; the result is only logged.
        AILog.d("invoke");

        AIAPIRequest.restartGlobalNotification(new AICallbacks.WithError() {
            @Override
            public void call(Error error) {
                if(error == null) {
                    AILog.d("success");
                } else {
                    AILog.d("error: " + error.getLocalizedMessage());
                }
            }
        });

    }

    /*
     * Start monitoring AIBeacon.
     * Requests the required permissions and, when needed, fetches the AIBeacon service UUID before starting the BLE scan.
     */
    @PublicAPI(since="1.1.0")
    public void startAiBeaconMonitoring() {
        // Writes Starting, requests permissions, then either starts scanning with the stored UUID
        // when it was fetched within the last hour, or fetches it first and starts in the request
        // callback. Missing permissions end the attempt only when the previous status was not
        // Started, so a restart after restore carries on without a fresh grant.
        AILog.d("invoke");

        String currentAiBeaconMonitoringStatus = this.getAiBeaconMonitoringStatus();
        AILog.d("currentAiBeaconMonitoringStatus = " + currentAiBeaconMonitoringStatus);

        updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Starting);

        if(this.context == null) {
            AILog.d("error: context is null");

            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

            return;
        }

        this.isAiBeaconMonitoringStarted = true;

        boolean isGranted;
        try {
            isGranted = AIBeaconRequiredPermissions.requestPermission(this.getRequestPermissionsTargetActivityContext(), 0);
            AILog.d("isGranted = " + isGranted);

            if(!isGranted && !currentAiBeaconMonitoringStatus.equals(AIBeaconMonitoringStatus.Started)) {
                String missingPermissions = Arrays.toString(AIBeaconRequiredPermissions.get(0));
                AILog.d("need following permissions: " + missingPermissions);

                if(this.isDebugEnabled) {
                    AILog.w("[DEBUG] Missing permissions: " + missingPermissions + ".", -1);
                }

                updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);

                return;
            }

            SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

            long lastUpdatedTime;
            if(sharedPref != null) {
                lastUpdatedTime = sharedPref.getLong("AiBeaconServiceUuidLastUpdatedTime", 0);
            } else {
                lastUpdatedTime = 0;
            }
            AILog.d("lastUpdatedTime = " + lastUpdatedTime);

            long requestTime = AIUtils.getUnixTime();
            AILog.d("requestTime = " + requestTime);

            // A stored time in the future forces a new fetch. Example: fetched at 50,000 and
            // called at 52,000, which is before 50,000 + 3,600 = 53,600, scanning starts at once
            // with location collection given false; at 54,000 the UUID is fetched again.
            if(requestTime < lastUpdatedTime) {
                AILog.d("lastUpdatedTime is future time");
            } else {
                long waitingTime = 60 * 60;
                long nextRequestTime = lastUpdatedTime + waitingTime;
                AILog.d("nextRequestTime = " + nextRequestTime);

                if(requestTime < nextRequestTime) {
                    long remainingTime = nextRequestTime - requestTime;
                    AILog.d("wait for next time (" + remainingTime + ")");

                    this.prepareUseAiBeacon();
                    AIContactInfoManager.sharedInstance().startCollectionOfContactInfo();

                    AILocationManager locationManager = AILocationManager.sharedInstance();
                    locationManager.startCollectingLocationInformation(false);
                    locationManager.restartAibeaconMonitoringAtUpdateLocation();

                    return;
                }
            }

            // Only one UUID request runs at a time; a second call while one is pending returns
            // without starting anything, leaving the status Starting.
            if(this.isRequestingGetInfoApi) {
                AILog.d("already requesting GetInfo API");

                return;
            }

            this.isRequestingGetInfoApi = true;
            AILog.d("starting GetInfo API request ...");

            final AIBeaconManager self = this;

            AIAPIRequest.getAIBeaconServiceUUID(new AICallbacks.WithString() {
                @Override
                public void call(String uuid) {
                    try {
                        self.isRequestingGetInfoApi = false;

                        // A null or empty UUID ends the attempt with the status still Starting and
                        // the fetch time unchanged.
                        if(uuid == null || uuid.isEmpty()) {
                            AILog.d("startAiBeaconMonitoring: AIBeacon Service UUID is invalid");

                            return;
                        }

                        // The fetch time is stored before the UUID is updated, so the next hour
                        // reuses the stored value.
                        if(sharedPref != null) {
                            sharedPref.edit().putLong("AiBeaconServiceUuidLastUpdatedTime", AIUtils.getUnixTime()).commit();
                        }

                        self.updateAIBeaconUUID(uuid);
                        AILog.d("startAiBeaconMonitoring: AIBeacon Service UUID is updated");

                        self.prepareUseAiBeacon();
                        AIContactInfoManager.sharedInstance().startCollectionOfContactInfo();

                        AILocationManager locationManager = AILocationManager.sharedInstance();
                        locationManager.startCollectingLocationInformation();
                        locationManager.restartAibeaconMonitoringAtUpdateLocation();

                    } catch (Exception e) {
                        AILog.d("Exception: " + e.getClass().getName());
                        AILog.d("Exception: message = " + e.getMessage());

                        self.isRequestingGetInfoApi = false;
                    }

                }

            });

        } catch (Exception e) {
            AILog.d("Exception: " + e.getClass().getName());
            AILog.d("Exception: message = " + e.getMessage());

            // Clears the in-flight flag so an exception thrown before or during the request does
            // not block later attempts.
            this.isRequestingGetInfoApi = false;
        }

    }

    /*
     * Stop monitoring AIBeacon.
     */
    public void stopAiBeaconMonitoring() {
        // User-facing stop; it records Stopping and then Stopped in the persisted status.
        AILog.d("invoke");
        this.stopAiBeaconMonitoring(true);
    }

    /**
     * Manual stops record Stopping and then Stopped; other stops leave the persisted status as it
     * was, so restore can resume monitoring later.
     */
    void stopAiBeaconMonitoring(boolean stopManually) {
        AILog.d("invoke");

        AILog.d("isManually = " + stopManually);

        if(stopManually) {
            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopping);
        }

        this.isAiBeaconMonitoringStarted = false;

        stopAiBeaconDetection();

        if(stopManually) {
            updateAiBeaconMonitoringStatus(AIBeaconMonitoringStatus.Stopped);
        }

    }

    /**
     * ユーザーによる権限許可／不許可の結果を受けて、必要な権限がすべて付与されているかを確認します。
     *
     * @param requestCode 権限の許可／不許可ダイアログの番号
     * @param permissions 許可／不許可とした権限
     * @param grantResults 権限が許可されているかどうか
     * @return 必要な権限がすべて付与されているかどうかを示すブール値
     */
    @PublicAPI(since="1.3.0")
    public static boolean checkPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
        // Rejects empty or mismatched arrays, makes sure the singleton exists, then lets
        // AIBeaconRequiredPermissions decide whenever the request code and permissions match its
        // own list.
        AILog.d("requestCode = " + requestCode);
        AILog.d("permissions = " + Arrays.toString(permissions));
        AILog.d("grantResults = " + Arrays.toString(grantResults));

        if(permissions.length == 0) {
            AILog.d("'permissions' is empty");

            return false;
        }

        if(permissions.length != grantResults.length) {
            AILog.d("length of 'permissions' and 'grantResults' not match");

            return false;
        }

        // Called for its effect: it links the singleton with AIBeaconApplication and may restore
        // it.
        sharedInstance();

        boolean match = AIBeaconRequiredPermissions.contains(requestCode, permissions);

        if(match) {
            boolean result = AIBeaconRequiredPermissions.conclusion(requestCode, permissions, grantResults);
            AILog.d("conclusion = " + result);

            return result;
        } else {
            AILog.d("permissions not match");

            return false;
        }

    }

    /**
     * 現在検出中の AIビーコンの数を返します。
     *
     * @return AIビーコンの数
     */
    @PublicAPI(since="1.4.0")
    public int numberOfAiBeacons() {
        return this.aiBeacons.size();
    }

    /**
     * Copies the last ranging result into a new array, so callers cannot change the list; the
     * array holds the same record objects as the list.
     */
    @PublicAPI(since="1.4.0")
    public AIContactInfo[] aiBeacons() {
        AIContactInfo[] array = new AIContactInfo[this.aiBeacons.size()];

        for(int i = 0; i < this.aiBeacons.size(); i++) {
            array[i] = this.aiBeacons.get(i);
        }

        return array;
    }

    /**
     * カスタムパラメーターを登録します。
     *
     * @param key カスタムパラメーターのキー文字列を指定します。
     * @param value カスタムパラメーターの値を指定します。
     */
    @PublicAPI(since="1.3.0")
    public void setCustomParameter(final String key, final Object value) {
        // Wraps one pair in a map and goes through setCustomParameters, so it also triggers an
        // upload.
        AILog.d("invoke");

        AILog.d("key = " + key + ", value = " + value);

        this.setCustomParameters(new HashMap<String, Object>() {
            {
                put(key, value);
            }
        });

    }

    /**
     * 複数のカスタムパラメーターを同時に登録します。
     *
     * @param params 登録するカスタムパラメーター
     */
    @PublicAPI(since="1.3.0")
    public void setCustomParameters(Map<String, Object> params) {
        // Merges params into customParameters, with later values replacing earlier ones under the
        // same key, then sends the upload request, passing only a completion that logs the result.
        AILog.d("invoke");

        AILog.d("params = " + params);

        for(Map.Entry<String, Object> param : params.entrySet()) {
            String key = param.getKey();
            Object value = param.getValue();

            AILog.d("set param: " + key + " = " + value);

            this.customParameters.put(key, value);
        }

        AIAPIRequest.sendCustomParameters(new AICallbacks.WithError() {
            @Override
            public void call(Error error) {
                if(error == null) {
                    AILog.d("success");
                } else {
                    AILog.d("error: " + error.getLocalizedMessage());
                }
            }
        });

    }

    /**
     * Same preference lookup as getAndroidUUID, without logging the value.
     */
    @Availability(since="1.6.3")
    private String getAndroidUuid() {
        AILog.d("invoke");

        SharedPreferences sharedPref = AIUtils.getSharedPreference(this.context);

        String uuid = sharedPref != null ? sharedPref.getString("AndroidUUID", "") : "";

        return uuid;
    }

    @PublicAPI(since="1.7.0")
    public boolean isDebugEnabled() {
        return this.isDebugEnabled;
    }

    /**
     * Takes effect immediately but is not saved; restore reads the value that init saved.
     */
    @PublicAPI(since="1.7.0")
    public void setDebugEnabled(boolean debugEnabled) {
        this.isDebugEnabled = debugEnabled;
    }

    /**
     * 接触情報をサーバーへ送信する周期を設定します。
     */
    @PublicAPI(since="1.6.0")
    public void setServerTransmissionCycleForContactInfo(int cycleMin) {
        // Passes the cycle straight to AIContactInfoManager; this manager keeps no copy.
        AILog.d("invoke");

        AIContactInfoManager.sharedInstance().setServerTransmissionCycle(cycleMin);
    }

    /**
     * Get SDK name.
     */
    public String moduleName() {
        return "AIBeaconSDK";
    }

    /**
     * Get SDK version.
     */
    public String sdkVersion() {
        // Compared with minSdkVer in showNotificationWindow and saved as OldSdkVersion after a
        // successful registration.
        return "1.9.0";
    }

}
