package com.lv.imanara.custom.aibeacon;

import static com.dortalor.AppUser.await;
import static com.dortalor.AppUser.seen;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.dortalor.AppUser;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.member.MemberTests;
import com.lv.imanara.custom.member.card.PointCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bradavio.AIBeaconSDK.AIBeaconSdkTest;
import stubserver.BeaconHandler;
import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/**
 * A beacon entry on the member's point card (PointCardActivity starts the beacon SDK and hands its messages to
 * CustomAIBeaconPresenter): the entry message's publish codes issue their coupons and the dialog tells of them.
 * A class of its own: the beacon SDK keeps its first start for the life of the process.
 */
@RunWith(RobolectricTestRunner.class)
public class AIBeaconCouponTest {
    /**
     * Kept so the settings, package manager and permissions below apply to this test's
     * application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void beaconEntryIssuesItsCouponsAndShowsTheDialog() throws Exception {
        // a phone with an ANDROID_ID (the device the SDK registers), Bluetooth on and location allowed
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-beacon-entry");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // A fixed install id, so the member record can be looked up by the same value at the end.
        PreferencesManager.setInstallId("t-beacon-entry");
        PointCardActivity card = MemberTests.pointCard();
        // the point card has started the SDK: it scans, and has registered the device with the member's card number
        await("the beacon scan", () -> adapter.getBluetoothLeScanner() != null
                && !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()
                && !BeaconHandler.received("/Areg/custom-params/").isEmpty());
        // Takes the first registered callback. The SDK is expected to register exactly one scan.
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();

        // unit 00010003: place 102, whose entry message "本日限定クーポン" carries BCN0201,BCN0202
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, AIBeaconSdkTest.iBeacon(AIBeaconSdkTest.SERVICE_UUID, 1, 3, -59, -60));

        // The dialog is detected by the entry message's text appearing on the card.
        await("the dialog", () -> seen(card).contains("本日限定クーポン"));
        PlatformApiHandler.Member member = PlatformApiHandler.current().member("t-beacon-entry");
        // Both coupons must be recorded as published for this member, not just one.
        assertTrue(member.published.contains("7201") && member.published.contains("7202"));
    }
}
