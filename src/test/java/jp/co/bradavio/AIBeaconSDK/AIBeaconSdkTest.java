package jp.co.bradavio.AIBeaconSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.BeaconHandler;
import stubserver.StubServer;

/**
 * The beacon SDK's jobs, called the way the app calls them (MAApplication.onCreate: AIBeaconApplication.setup;
 * PointCardActivity: init with the WhenInUse option, listener, push on, registerService, startAiBeaconMonitoring),
 * against the stand-in beacon server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AIBeaconSdkTest {

    /**
     * Beacons carrying this service uuid are reported; aBeaconOfAnotherServiceIsIgnored shows that
     * a beacon with any other uuid is dropped.
     */
    public static final String SERVICE_UUID = "4F6C2A1E-9B3D-4E7A-8C55-1D2E3F405162";

    private Application app;
    private String deviceUuid;
    /**
     * JUnit makes a new test instance for every test, so each test starts with an empty listener.
     */
    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // This runs before setup, so the static SDK state left by the previous test is gone before
        // the SDK is set up again.
        resetSdk();
        app = RuntimeEnvironment.getApplication();
        // a device has an ANDROID_ID; the device uuid the SDK registers is made from it
        String androidId = "android-" + System.nanoTime();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // The uuid is derived the same way the SDK derives it, so the test can match the server's
        // records.
        deviceUuid = AIUtils.genUUID(androidId);
        AIBeaconApplication.setup(app);
        // the database helper is made on first use, with the context of that test's app
        AIDatabaseManager database = AIDatabaseManager.sharedInstance();
        Field context = AIDatabaseManager.class.getDeclaredField("context");
        context.setAccessible(true);
        // Each test gets a new Application. A helper still holding an earlier test's context is
        // closed and its thread stopped, then the instance is replaced by a fresh one from
        // getInstance.
        if (context.get(database) != app) {
            database.close();
            database.handlerThread.quitSafely();
            reset(AIDatabaseManager.class, "instance", invokeStatic(AIDatabaseManager.class, "getInstance"));
        }
    }

    @After
    public void tearDown() {
        // Monitoring stops after each test so scans and timers do not run on into the next one.
        AIBeaconManager.sharedInstance().stopAiBeaconMonitoring(false);
    }

    @Test
    public void startUpRegistersTheDeviceAndItsCardNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        startLikePointCardActivity(activity);

        // Registration is asynchronous; the server record is read only after the listener reports
        // success.
        await(() -> listener.registered);
        JsonObject device = last("/Areg/", deviceUuid);
        assertNotNull("registration stored", device);
        assertEquals("aibeacon-app-0001", device.get("appId").getAsString());

        // PointCardActivity.registerServiceSucceeded hands the card number on
        AIBeaconManager.sharedInstance().setCustomParameters(Map.of("point_cid", "1234567890"));
        await(() -> last("/Areg/custom-params/", deviceUuid) != null);
        assertEquals("1234567890", last("/Areg/custom-params/", deviceUuid).getAsJsonObject("params").get("point_cid").getAsString());
    }

    @Test
    public void aScannedBeaconIsReportedAsAContact() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback scan = startScanning(activity);

        // Major 1 and minor 3 are expected back as unit "00010003"; txPower is -59 and rssi is
        // -50.
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(SERVICE_UUID, 1, 3, -59, -50));

        await(() -> !listener.entered.isEmpty());
        JsonObject contact = last("/Ab/", deviceUuid);
        assertEquals("00010003", contact.get("unitId").getAsString());
        // At rssi -50, proximity 1 is expected. Compare range 3 at rssi -70 in
        // contactsInRangeAreUploadedInBatches.
        assertEquals(1, contact.get("proximity").getAsInt());
        assertEquals(-50, contact.get("rssi").getAsInt());
        assertEquals("00010003", listener.entered.get(0).unitId());
    }

    @Test
    public void aBeaconOfAnotherServiceIsIgnored() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback scan = startScanning(activity);

        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon("11111111-2222-3333-4444-555555555555", 1, 3, -59, -50));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(SERVICE_UUID, 1, 2, -59, -80));

        // An ignored beacon sends nothing that could be waited on, so the wait is for the
        // in-service beacon's contact. The count then proves the first beacon produced no record.
        await(() -> last("/Ab/", deviceUuid) != null);
        assertEquals(1, BeaconHandler.received("/Ab/").stream().filter(c -> deviceUuid.equals(c.get("uuid").getAsString())).count());
        assertEquals("00010002", last("/Ab/", deviceUuid).get("unitId").getAsString());
    }

    @Test
    public void contactsInRangeAreUploadedInBatches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback scan = startScanning(activity);
        // the shortest cycle the SDK allows (15 s)
        AIBeaconManager.sharedInstance().setServerTransmissionCycleForContactInfo(15);

        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(SERVICE_UUID, 1, 2, -59, -70));

        // The 40 s limit leaves room past the 15 s cycle; the default 15 s wait would only equal
        // it.
        await(() -> last("/Ble/post-ib/", deviceUuid) != null, 40_000);
        JsonObject batch = last("/Ble/post-ib/", deviceUuid).getAsJsonObject("body");
        assertTrue(batch.has("00010002"));
        JsonObject first = batch.getAsJsonArray("00010002").get(0).getAsJsonObject();
        assertEquals(-70, first.get("rssi").getAsInt());
        assertEquals(3, first.get("range").getAsInt());
    }

    @Test
    public void theActiveUserIsReportedOnceRegistered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AIBeaconManager manager = startLikePointCardActivity(activity);
        await(() -> listener.registered);
        // The first registration sends no ping; only a later one does.
        assertEquals(null, last("/Ping/", deviceUuid));

        // the next registration (PointCardActivity opened again) also reports the active user
        manager.registerService();

        await(() -> last("/Ping/", deviceUuid) != null);
    }

    @Test
    public void aPushOfAnEnteredPlaceIsShownInTheAppWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback scan = startScanning(activity);

        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(SERVICE_UUID, 1, 2, -59, -60));

        await(() -> !listener.shown.isEmpty());
        AINotificationData shown = listener.shown.get(0);
        assertEquals("ご来店ありがとうございます", shown.title());
        assertEquals("BCN0101", shown.message());

        // The window is started on the application, so it is taken from the application's started
        // activities.
        Intent window = shadowOf(app).getNextStartedActivity();
        assertEquals(AINotificationWindow.class.getName(), window.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AINotificationWindow.class, window).setup().get();
        assertEquals("ご来店ありがとうございます", ((TextView) screen.findViewById(1)).getText().toString());
        assertEquals("閉じる", ((Button) screen.findViewById(3)).getText().toString());
    }

    @Test
    public void aPushForANewerSdkIsNotShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback scan = startScanning(activity);

        // unit 00010003: place 102 has two pushes, the second needs SDK 2.0.0
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, iBeacon(SERVICE_UUID, 1, 3, -59, -60));

        await(() -> !listener.shown.isEmpty());
        // This waits a further second after the first push so that a second push would have had
        // time to arrive; exactly one must still be shown.
        idleFor(1000);
        assertEquals(1, listener.shown.size());
        assertEquals("本日限定クーポン", listener.shown.get(0).title());
        assertEquals("https://www.example/beacon/102", listener.shown.get(0).url().toString());
    }

    @Test
    public void locationFixesAreUploaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        startScanning(activity);
        // The test waits until the SDK has asked for GPS updates. A fix simulated before that
        // request has no listener to reach.
        await(() -> last("/Areg/", deviceUuid) != null && !shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6812);
        fix.setLongitude(139.7671);
        fix.setTime(1_700_000_000_000L);
        shadowOf(locations).simulateLocation(fix);

        await(() -> last("/Gps/post-location/", deviceUuid) != null);
        JsonObject sent = last("/Gps/post-location/", deviceUuid).getAsJsonObject("body").getAsJsonArray("locations").get(0).getAsJsonObject();
        assertEquals(35.6812, sent.get("lat").getAsDouble(), 1e-9);
        assertEquals(139.7671, sent.get("lon").getAsDouble(), 1e-9);
        // The fix time is set in milliseconds and sent in seconds: 1_700_000_000_000 ms becomes
        // 1_700_000_000.
        assertEquals(1_700_000_000L, sent.get("time").getAsLong());
    }

    // ---- the app's calls (PointCardActivity.onCreate)

    private AIBeaconManager startLikePointCardActivity(Activity activity) {
        Map<String, Object> options = new HashMap<>();
        // This is the WhenInUse scan option the app passes.
        options.put(AIBeaconManagerInitOption.Keys.AiBeaconScanOperationType, 0x01);
        AIBeaconManager manager = AIBeaconManager.init(activity, "aibeacon-app-0001", "aibeacon-key-standin", options);
        manager.setListener(listener);
        manager.setPushNotificationEnabled(true);
        manager.registerService();
        // This is set before monitoring starts so that the start already sees the activity.
        manager.requestPermissionsTargetActivity = activity;
        manager.startAiBeaconMonitoring();
        manager.setNotificationOpenActivityName(activity.getLocalClassName());
        return manager;
    }

    /** Bluetooth on, location granted: the app starts the SDK and the SDK starts a BLE scan. */
    private ScanCallback startScanning(Activity activity) {
        // The BLE feature, location permissions and an enabled adapter are all in place before the
        // SDK starts, so its start-up checks pass.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);

        startLikePointCardActivity(activity);

        // The scanner is null while the adapter is off. The wait also covers registration, so
        // contacts sent afterwards belong to a registered device.
        await(() -> adapter.getBluetoothLeScanner() != null
                && !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()
                && listener.registered);
        // The first registered callback is used; one scan is expected.
        return shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
    }

    /** An iBeacon advertisement: flags, then Apple's manufacturer data (0x004C, 0x02 0x15, uuid, major, minor, power). */
    public static ScanResult iBeacon(String uuid, int major, int minor, int txPower, int rssi) {
        // The record is 30 bytes: 9 header bytes, 16 uuid bytes at 9..24, major at 25..26, minor
        // at 27..28 and tx power at 29.
        byte[] record = new byte[30];
        byte[] head = {0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        // After the dashes are removed, the uuid must be exactly 32 hex digits, or the parse below
        // fails.
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            record[9 + i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        // Major and minor are written big-endian, so only their low 16 bits survive. For example,
        // major 1 gives bytes 0x00 0x01.
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        // The cast keeps the low byte, so -59 is stored as a signed byte.
        record[29] = (byte) txPower;
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The rssi travels beside the record rather than inside it.
        return new ScanResult(adapter.getRemoteDevice("00:11:22:33:AA:BB"), ScanRecord.parseFromBytes(record), rssi, 0);
    }

    /**
     * This returns the latest record for the uuid, or null if there is none. Records without a
     * uuid are skipped.
     */
    private JsonObject last(String path, String uuid) {
        JsonObject found = null;
        for (JsonObject record : BeaconHandler.received(path)) {
            if (record.has("uuid") && uuid.equals(record.get("uuid").getAsString())) {
                found = record;
            }
        }
        return found;
    }

    private static void await(BooleanSupplier condition) {
        await(condition, 15_000);
    }

    private static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // The main looper is drained on every pass so that callbacks the SDK posts to it run.
            // The sleep lets background threads make progress. The condition is checked once more
            // before the timeout fails the test.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertFalse("timed out", System.currentTimeMillis() > end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Because this uses await, the main looper keeps running while it waits. The wait is capped by
     * await's 15 s default, so a longer value fails as timed out.
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    private static class Listener implements AIBeaconListener {
        /**
         * This is volatile because the await loop reads it repeatedly.
         */
        volatile boolean registered;
        final List<AIContactInfo> entered = new ArrayList<>();
        final List<AINotificationData> shown = new ArrayList<>();

        /**
         * Returning true accepts every notification, so each one reaches
         * willShowNotificationMessage.
         */
        @Override public boolean willReceiveNotification(AINotificationData notificationData) { return true; }
        @Override public boolean willShowNotificationMessage(AINotificationData notificationData) {
            shown.add(notificationData);
            return true;
        }
        @Override public void didEnterRegionOfAiBeacon(AIContactInfo contactInfo) { entered.add(contactInfo); }
        @Override public void didRangeAiBeacons(ArrayList<AIContactInfo> contactInfos) { }
        @Override public void didExitRegionOfAiBeacon(AIContactInfo contactInfo) { }
        @Override public void registerServiceSucceeded() { registered = true; }
        @Override public void registerServiceFailed(String message) { }
    }

    // ---- the SDK keeps its state in statics (one process on a phone); each test starts it afresh

    private static void resetSdk() throws Exception {
        AIBeaconManager old = AIBeaconManager.sharedInstance();
        // The old manager is stopped before it is replaced, so its scan does not outlive it.
        old.stopAiBeaconMonitoring(false);
        // Replacing the singleton would leave its Timer thread running; cancelling the timer stops
        // that thread.
        Field timer = AIContactInfoManager.class.getDeclaredField("serverTransmissionTimer");
        timer.setAccessible(true);
        if (timer.get(AIContactInfoManager.sharedInstance()) != null) {
            ((java.util.Timer) timer.get(AIContactInfoManager.sharedInstance())).cancel();
        }
        AIBeaconApplication.applicationContext = null;
        AIBeaconApplication.aiBeaconManagerInstance = null;
        // With isInitialized false, init does a full start again.
        reset(AIBeaconManager.class, "isInitialized", false);
        reset(AIBeaconManager.class, "instance", create(AIBeaconManager.class));
        reset(AIAPIManager.class, "instance", create(AIAPIManager.class));
        reset(AIContactInfoManager.class, "instance", create(AIContactInfoManager.class));
        reset(AIBeaconActivityLifecycleCallbacks.class, "instance", create(AIBeaconActivityLifecycleCallbacks.class));
        reset(AILocationManager.class, "instance", create(AILocationManager.class));
    }

    private static void reset(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object create(Class<?> type) throws Exception {
        // The singletons are built through their private no-argument constructors.
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Object invokeStatic(Class<?> type, String name) throws Exception {
        java.lang.reflect.Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(null);
    }
}
