package com.lv.imanara.module.codereader;

import android.app.Dialog;
import android.app.Service;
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
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.dortalor.R;

import java.io.IOException;

/**
 * Activity for reading a QR code or barcode with the rear facing camera.  Overlay graphics are
 * drawn for detected codes, and the read value is returned as the activity result.
 */
public final class BarcodeCaptureActivity extends MAActivity {
    private static final String TAG = "Barcode-reader";

    // コードタイプ
    public static final String EXTRA_CODE_FORMAT = "EXTRA_CODE_FORMAT";

    // 画面名定義
    private static final String SCREEN_NAME = "コードリーダ";

    // intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    private CameraSource mCameraSource;

    private CameraSourcePreview mPreview;
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;

    /**
     * QR Codeか、バーコードか
     */
    private int mCodeType;

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public void onCreateCalled(final Bundle bundle) {
        setContentView(R.layout.barcode_capture);

        // Toolbar のタイトル文字色を設定
        setToolbarTitleTextColor();

        // 起動パラメータ取得
        // 以下のようなパラメータ
        // - EXTRA_CODE_FORMAT バーコードタイプ
        final Intent intent = getIntent();
        if (null != intent) {
            // Defaults to QR when the extra is absent. The same int is passed below as the
            // detector's format mask, so it must be a Barcode format constant.
            this.mCodeType = intent.getIntExtra(EXTRA_CODE_FORMAT, Barcode.QR_CODE);
        }

        final Toolbar toolbar = findViewById(R.id.tool_bar);
        // Any format other than QR gets the barcode title and prompt.
        if (mCodeType == Barcode.QR_CODE) {
            toolbar.setTitle("QRコード読み取り");
            toolbar.setSubtitle("QRコードを読み取ってください。");
        } else {
            toolbar.setTitle("バーコード読み取り");
            toolbar.setSubtitle("バーコードを読み取ってください。");
        }
        setSupportActionBar(toolbar);

        this.mPreview = findViewById(R.id.preview);
        this.mGraphicOverlay = findViewById(R.id.graphicOverlay);

        // 特定のコードを読むためのリーダー
        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(getApplicationContext())
                        .setBarcodeFormats(this.mCodeType)
                        .build();

        // Runs on the first sighting of each tracked code. It vibrates for 300 ms, returns the
        // decoded text under "CODE_READER_RESULT", and finishes the screen.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(mGraphicOverlay, value -> {
            LogUtil.d("onDetectBarcode: " + value);
            final Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vib.vibrate(300);

            // Activity の結果を返す
            final Intent intentResult = new Intent();
            intentResult.putExtra("CODE_READER_RESULT", value);
            // The result code is RESULT_OK when a code was read, and the value is in the extra.
            setResult(RESULT_OK, intentResult);
            finish();
        });
        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());

        if (!barcodeDetector.isOperational()) {
            // Note: The first time that an app using the barcode API is installed on a
            // device, GMS will download a native libraries to the device in order to do detection.
            // Usually this completes before the app is run for the first time.  But if that
            // download has not yet completed, then the above call will not detect any barcodes.
            //
            // isOperational() can be used to check if the required native libraries are currently
            // available.  The detectors will automatically become operational once the library
            // downloads complete on device.
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // registerReceiver with a null receiver only returns the current sticky broadcast. A
            // non-null return means the storage-low state is active now.
            boolean hasLowStorage = registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                MAToast.makeText(this, "Low Storage", 2).show();
            }
        }

        // Creates the camera.
        final CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(15.0f)
                .setAutoFocusEnabled(true);
        // The camera is only built here. onResume starts it, so it also restarts after every
        // pause.
        mCameraSource = builder.build();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Google Analytics 画面名を送信する
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);

    }

    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview on pause, and onDestroy releases it. Resume can therefore start it
        // again until the activity is destroyed.
        if (mPreview != null) {
            mPreview.stop();
        }
    }

    /**
     * Releases the resources associated with the camera source, the associated detectors, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.release();
        }
    }

    /**
     * Starts or restarts the camera source, if it exists.  If the camera source doesn't exist yet
     * (e.g., because onResume was called before the camera source was created), this will be called
     * again when the camera source is created.
     */
    private void startCameraSource()
            throws SecurityException {
        // check that the device has play services available.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        // The Play Services error dialog is shown, but camera start is still attempted below.
        if (code != ConnectionResult.SUCCESS) {
            Dialog dlg =
                    GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            dlg.show();
        }

        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                // Releasing the camera and nulling it makes later resumes skip the start instead
                // of retrying a failed source.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
    }

}
