package com.lv.imanara.custom.stocksearch;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.custom.member.common.UserInputValidator;
import com.lv.imanara.module.codereader.BarcodeGraphic;
import com.lv.imanara.module.codereader.BarcodeTrackerFactory;
import com.lv.imanara.module.codereader.CameraSourcePreview;
import com.lv.imanara.module.codereader.GraphicOverlay;
import com.dortalor.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CustomScanProductBarcodeActivity extends MAActivity{
    private static final String TAG = "Barcode-reader";
    private static final String SCREEN_NAME = "SCAN_PRODUCT_BARCODE";

    // intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    private CameraSource mCameraSource;
    private CameraSourcePreview mPreview;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private final AtomicBoolean mBarcodeHandled = new AtomicBoolean(false);

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.custom_activity_scan_product_barcode);
        setToolbarTitleTextColor();

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle(getResources().getString(R.string.custom_scan_product_title));
        setSupportActionBar(toolbar);

        mPreview = (CameraSourcePreview) findViewById(R.id.preview);
        mGraphicOverlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);

        // A barcode detector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen.  The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getApplicationContext())
                .setBarcodeFormats(Barcode.EAN_13 | Barcode.EAN_8)
                .build();
        // The callback runs for each barcode the tracker reports; only the first one after each
        // resume triggers the product search.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(mGraphicOverlay, code -> {
            if (!mBarcodeHandled.compareAndSet(false, true)) {
                return;
            }
            LogUtil.d("onDetectBarcode: " + code); // バーコード解析結果

            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // The vibrator service is used without a null check; the vibration lasts 300 ms.
            vibrator.vibrate(300);

            //バーコード取得後、商品検索を実施しresultアクティビティに遷移する
            HashMap<String, String> map = new HashMap<>();
            // The key "jan_code" is the extra that Multipurpose4Activity reads to run the product
            // search.
            map.put("jan_code", code);
            Logic logic = new Logic(this);
            logic.transMultipurpose4(map);
        });
        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        // Setup continues even when the detector is not operational; the camera preview still runs
        // but nothing is detected until the native library arrives.
        if (!barcodeDetector.isOperational()) {
            // Note: The first time that an app using the barcode or face API is installed on a
            // device, GMS will download a native libraries to the device in order to do detection.
            // Usually this completes before the app is run for the first time.  But if that
            // download has not yet completed, then the above call will not detect any barcodes
            // and/or faces.
            //
            // isOperational() can be used to check if the required native libraries are currently
            // available.  The detectors will automatically become operational once the library
            // downloads complete on device.
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // A sticky broadcast is read with a null receiver; a non-null result means the
            // low-storage state is currently in effect.
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                // Only a notice is shown; the screen stays open without detection.
                MAToast.makeText(this, "Low Storage", 2).show();
            }
        }

        // Creates the camera.
        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true)
                ;

        // The camera is only built here; it starts in onResume, after the preview view exists.
        mCameraSource = builder.build();
    }

    /**
     * Returns true when pointCid reports no error for the code.
     */
    private boolean checkValidate(final String code) {
        UserInputValidator validator = new UserInputValidator(this);
        return (validator.pointCid(code) == null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, so the camera restarts after each pause.
        mBarcodeHandled.set(false);
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            // Stopping in onPause releases the camera while the activity is in the background.
            mPreview.stop();
        }
    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            // Releasing the preview tears down the camera source and detector pipeline.
            mPreview.release();
        }
    }

    /**
     * Starts or restarts the camera source, if it exists.
     */
    private void startCameraSource() throws SecurityException {

        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // The error dialog is shown, but execution continues and still tries to start the camera.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                // mPreview is assumed non-null here because onCreateCalled always assigns it
                // before the first resume.
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                // On a start failure the source is released and nulled, so later resumes skip
                // starting it.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }
}
