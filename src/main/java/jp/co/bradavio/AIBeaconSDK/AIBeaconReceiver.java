/*
 * Routes broadcasts to the shared AIBeaconManager. When the Bluetooth adapter turns on, monitoring
 * restarts, and when it turns off, detection stops. The SDK's own BLE_RECEIVED action carries
 * batched scan results in BluetoothLeScanner's PendingIntent extras, and each result is passed to
 * bleScanResult. A null intent, a null action or any other action is logged and ignored.
 */
package jp.co.bradavio.AIBeaconSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class AIBeaconReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AILog.d("invoke");

        if (intent == null) {
            AILog.d("error: intent is null");
            return;
        }

        String action = intent.getAction();
        AILog.d("action = " + action);
        if (action == null) {
            AILog.d("action is null");
            return;
        }

        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                bluetoothStateChangedAction(intent);
                break;
            case "jp.co.bradavio.AIBeaconSDK.action.BLE_RECEIVED":
                bleReceivedAction(intent);
                break;
        }
    }

    private void bleReceivedAction(Intent intent) {
        AILog.d("invoke");

        final AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
        AILog.d("aiBeaconManager = " + aiBeaconManager);

        // A failed scan reports its code in EXTRA_ERROR_CODE. Here -1 stands for "no error", so
        // any other value ends handling before results are read.
        final int errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1);
        if (errorCode != -1) {
            AILog.d("error: errorCode = " + errorCode);
            return;
        }

        // The callback type is only logged and does not affect how results are handled.
        final int callbackType = intent.getIntExtra(BluetoothLeScanner.EXTRA_CALLBACK_TYPE, -1);
        AILog.d("callbackType = " + callbackType);

        // Each result is passed with its device, RSSI and raw advertisement bytes. A missing scan
        // record becomes an empty byte array, so bleScanResult never gets null bytes.
        ArrayList<ScanResult> scanResults = intent.getParcelableArrayListExtra(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT);
        AILog.d("scanResults.size = " + scanResults.size());
        for (ScanResult result : scanResults) {
            aiBeaconManager.bleScanResult(result.getDevice(), result.getRssi(), result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0]);
        }
    }

    private void bluetoothStateChangedAction(Intent intent) {
        AILog.d("invoke");

        final Bundle extras = intent.getExtras();
        if (extras == null) {
            AILog.d("extras is null");
            return;
        }

        final AIBeaconManager aiBeaconManager = AIBeaconManager.sharedInstance();
        AILog.d("aiBeaconManager = " + aiBeaconManager);

        // A missing EXTRA_STATE reads as 0, which matches neither STATE_ON nor STATE_OFF, so it is
        // ignored. The intermediate TURNING_ON and TURNING_OFF states fall through the same way.
        final int state = extras.getInt(BluetoothAdapter.EXTRA_STATE);
        AILog.d("BluetoothAdapter: state = " + state);
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                aiBeaconManager.restartAiBeaconMonitoring();
                break;
            case BluetoothAdapter.STATE_OFF:
                aiBeaconManager.stopAiBeaconDetection();
                break;
        }
    }
}
