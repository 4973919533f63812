package com.lv.imanara.module.reciptocr;

import android.hardware.Camera;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lv.imanara.core.base.util.LogUtil;

import java.io.IOException;
import java.util.List;

/**
 * レシート撮影用のカメラ（背面カメラ）を扱うシングルトン.
 * CameraView の Surface ができた時に開き、なくなった時に解放する.
 */
public class CameraUtil {
    /**
     * A single shared instance, so CameraView and the capture screen act on the same Camera and
     * only one camera is held at a time.
     */
    private static CameraUtil INSTANCE = null;

    private Camera mCamera;
    private Display mDisplay;

    private CameraUtil() {
    }

    public static synchronized CameraUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CameraUtil();
        }
        return INSTANCE;
    }

    public Camera getmCamera() {
        return mCamera;
    }

    /**
     * プレビューの向きを合わせる画面
     */
    public void setDisplay(Display display) {
        mDisplay = display;
    }

    /**
     * カメラを開いてプレビュー先を設定する
     */
    void open(SurfaceHolder holder) {
        // Release any camera still held first, since reopening on a new surface would otherwise
        // leave the old one open.
        release();
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null if
            // there is none.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            mCamera.setPreviewDisplay(holder);
            // The display must be set before open(). Without it, the rotation counts as 0 and the
            // orientation as 90.
            mCamera.setDisplayOrientation(getDisplayOrientation());
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is set only when supported, because setParameters rejects unsupported
            // values.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // The same angle is used for the JPEG rotation so the saved picture matches the
            // preview.
            parameters.setRotation(getDisplayOrientation());
            mCamera.setParameters(parameters);
        } catch (IOException | RuntimeException e) {
            LogUtil.e("CameraUtil open: " + e.getMessage());
            release();
        }
    }

    void release() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startPreview() {
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    /**
     * オートフォーカスを行う. callback が null ならピント合わせのみ
     */
    public void requestAutoFous(Camera.AutoFocusCallback callback) {
        if (mCamera == null) {
            return;
        }
        try {
            // When no callback is given, a no-op callback is passed.
            mCamera.autoFocus(callback != null ? callback : (success, camera) -> { });
        } catch (RuntimeException e) {
            LogUtil.e("CameraUtil autoFocus: " + e.getMessage());
            // ピントが合わせられなくても撮影はする
            if (callback != null) {
                // The caller still gets a result (false) so the capture can go on without focus.
                callback.onAutoFocus(false, mCamera);
            }
        }
    }

    /**
     * 撮影する. callback には JPEG が渡る
     */
    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // Only the JPEG callback is set. Shutter and raw are not requested.
            mCamera.takePicture(null, null, callback);
        }
    }

    public void lightOn() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void lightOff() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String flashMode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // A mode the device lacks, for example torch with no flash, is silently ignored.
        if (flashModes == null || !flashModes.contains(flashMode)) {
            return;
        }
        parameters.setFlashMode(flashMode);
        mCamera.setParameters(parameters);
    }

    private int getDisplayOrientation() {
        int degrees = 0;
        if (mDisplay != null) {
            switch (mDisplay.getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        }
        // 背面カメラのセンサーは横向きに付いている
        return (90 - degrees + 360) % 360;
    }
}
