/*
 * Scans a membership card barcode with the back camera and passes the digits to
 * CardConfirmActivity, or opens that screen with no number when the manual-entry button is tapped.
 * onCreateCalled builds the detector, its tracker callback and the CameraSource. onStart asks for
 * camera permission and starts the preview, onStop stops it and onDestroy releases it. The
 * mIsRunning flag is shared by the button and the detector callback, so only the first of them
 * navigates, until onStart sets it true again. An OK result coming back is passed on to this
 * screen's own caller, and then this screen closes.
 */
package com.lv.imanara.custom.member.scan

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.MAToast
import com.lv.imanara.core.base.logic.PermissionsCallback
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.common.tracking.sendScreen
import com.lv.imanara.custom.member.confirm.CardConfirmActivity
import com.lv.imanara.module.codereader.BarcodeGraphic
import com.lv.imanara.module.codereader.BarcodeTrackerFactory
import com.lv.imanara.module.codereader.CameraSourcePreview
import com.lv.imanara.module.codereader.GraphicOverlay
import com.dortalor.R
import com.dortalor.databinding.CustomActivityScanBinding
import java.io.IOException

class ScanActivity : CustomBaseActivity() {

    private lateinit var binding: CustomActivityScanBinding
    private var mCameraSource: CameraSource? = null
    /**
     * True while a tap or a scan may still open the confirm screen. The first one sets it false,
     * and each onStart sets it back to true, so coming back to this screen re-enables scanning.
     */
    private var mIsRunning = true

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        binding = CustomActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()
        addTabBar()
        setSupportActionBar(binding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val activity = this

        binding.customScanButton.setOnClickListener {
            if (!mIsRunning) {
                return@setOnClickListener
            }
            // Set before navigating, so a second tap, or a barcode detected in the meantime, does
            // nothing.
            mIsRunning = false
            GoogleAnalyticsUtil.send(activity, "CARDSCAN_BTN_DIRECT_INPUT")
            AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Sign Up with Card Manual"))
            CardConfirmActivity.start(activity, null)
        }

        // 指定されたバーコードフォーマットでBarcodeDetectorオブジェクトを生成する
        val detector = BarcodeDetector.Builder(applicationContext)
            .setBarcodeFormats(Barcode.EAN_13 or Barcode.UPC_A)
            .build()

        // The cast gives the tracker factory a typed overlay, and each decoded value reaches the
        // lambda below.
        val graphicOverlay = binding.contentBarcodeCapture.graphicOverlay as GraphicOverlay<BarcodeGraphic>
        val factory = BarcodeTrackerFactory(graphicOverlay) { value ->
            LogUtil.d("onDetectBarcode: = $value")
            if (!mIsRunning) {
                return@BarcodeTrackerFactory
            }
            // The flag is cleared even when value is empty, so an empty read stops scanning
            // without navigating until the next onStart.
            mIsRunning = false
            if (!TextUtils.isEmpty(value)) {
                GoogleAnalyticsUtil.send(activity, "CARDSCAN_EXECUTE_SCAN")
                AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Sign Up with Card Camera"))
                // A 12-digit UPC-A code gets a leading zero to match the 13-digit EAN-13 length.
                // For example, 012345678905 becomes 0012345678905, while other lengths pass
                // through unchanged.
                if (value.length == 12) {
                    CardConfirmActivity.start(activity, "0" + value)
                } else {
                    CardConfirmActivity.start(activity, value)
                }
            }
        }

        // MultiProcessorにより、古典的なBarcodeDetectorクラスをマルチトラッキングのAPIと共に使う
        // こうすると、カメラで同時に写っている複数のバーコードを処理できるようになる
        detector.setProcessor(MultiProcessor.Builder(factory).build())
        if (!detector.isOperational) {
            // 検出器が利用できず、端末の空き容量が少ない場合は通知する
            val lowstorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Passing a null receiver only reads the sticky low-storage broadcast, which is
            // present while storage is low, so a non-null result means storage is low.
            val hasLowStorage = registerReceiver(null, lowstorageFilter) != null

            if (hasLowStorage) {
                MAToast.makeText(this, "Low Storage", 2).show()
            }
        }

        // Built even when the detector is not operational, in which case the preview runs but
        // nothing is detected.
        mCameraSource = CameraSource.Builder(applicationContext, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(15.0f)
            .setAutoFocusEnabled(true)
            .build()
    }

    override fun onStart() {
        super.onStart()
        sendScreen()
        // Re-armed on every start, including after returning from the confirm screen without a
        // result.
        mIsRunning = true
        // On denial nothing is started, so the screen shows no camera preview.
        requestCameraPermissionWithCheck(object : PermissionsCallback {
            override fun onPermitted() {
                startCameraSource()
            }

            override fun onDenied() {
                // No operation.
            }
        })
    }

    override fun onResume() {
        super.onResume()
        enableToolbarUpButton(true)
    }

    override fun onStop() {
        super.onStop()
        // Stops the preview while the screen is hidden, and onStart starts it again.
        binding.contentBarcodeCapture.preview.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.contentBarcodeCapture.preview.release()
    }

    /**
     * カメラのプレビューを開始する。
     * 開始に失敗した場合はCameraSourceを解放する。
     */
    private fun startCameraSource() {
        // Null once a start has failed, so later calls return here and no preview is shown.
        val code = mCameraSource ?: return
        try {
            val preview: CameraSourcePreview = binding.contentBarcodeCapture.preview
            preview.start(code, binding.contentBarcodeCapture.graphicOverlay)
        } catch (e: IOException) {
            // Dropped after release, so this source is never restarted.
            mCameraSource?.release()
            mCameraSource = null
        }
    }

    companion object {
        private const val BARCODE_CONFIRM_REQUEST = 1000

        /**
         * Opens this screen with the caller's tab bar order and no transition animation, and
         * expects a result under BARCODE_CONFIRM_REQUEST.
         */
        fun start(activity: MAActivity) {
            val intent = Intent(activity, ScanActivity::class.java)
            intent.putExtra("INTENT_KEY_TAB_BAR_ORDER", activity.currentOrderOfTabBar)
            activity.startActivityForResult(intent, BARCODE_CONFIRM_REQUEST)
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results leave this screen open.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            BARCODE_CONFIRM_REQUEST -> {
                // Passes success on to the activity that opened this screen through start().
                setResult(RESULT_OK)
                finish() // このActivityを終了
            }
            else -> {
                // No operation.
            }
        }
    }
}
