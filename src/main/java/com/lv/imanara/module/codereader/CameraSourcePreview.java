package com.lv.imanara.module.codereader;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.IOException;

/**
 * カメラのプレビューを表示するビュー. 子にプレビュー用の SurfaceView と、レイアウトで置いた GraphicOverlay を持つ.
 * start() で渡されたカメラは、Surface ができてから開始する.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView mSurfaceView;
    /**
     * The camera starts only when a start has been requested and a surface exists. Whichever of
     * the two comes last triggers it.
     */
    private boolean mStartRequested = false;
    private boolean mSurfaceAvailable = false;
    private CameraSource mCameraSource;
    private GraphicOverlay mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException, SecurityException {
        if (cameraSource == null) {
            // A null source stops the current one before the field is overwritten with null.
            stop();
        }
        mCameraSource = cameraSource;
        mOverlay = overlay;
        if (mCameraSource != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    /**
     * After release, start() must be given a new source.
     */
    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    /**
     * Called from start, surfaceCreated and onLayout, so the start happens on whichever of them
     * runs last.
     */
    private void startIfReady() throws IOException, SecurityException {
        if (!mStartRequested || !mSurfaceAvailable) {
            return;
        }
        // Starting with the holder needs a surface that already exists, which is what
        // mSurfaceAvailable tracks.
        mCameraSource.start(mSurfaceView.getHolder());
        if (mOverlay != null) {
            Size size = mCameraSource.getPreviewSize();
            if (size != null) {
                // 縦向きではプレビュー画像の幅と高さが入れ替わる
                if (isPortraitMode()) {
                    // Example: a 1280x720 preview in portrait is given to the overlay as 720x1280.
                    mOverlay.setCameraInfo(size.getHeight(), size.getWidth(), mCameraSource.getCameraFacing());
                } else {
                    mOverlay.setCameraInfo(size.getWidth(), size.getHeight(), mCameraSource.getCameraFacing());
                }
            }
            // Removes boxes left over from an earlier session.
            mOverlay.clear();
        }
        // Reset so that later layout passes do not start the camera again.
        mStartRequested = false;
    }

    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException | IOException e) {
                LogUtil.e("CameraSourcePreview: could not start camera source. " + e.getMessage());
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // The camera is not stopped here. A new start waits for the next surfaceCreated.
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); ++i) {
            // Every child fills the whole view, so the preview and the overlay share one area,
            // which the overlay's scaling relies on.
            getChildAt(i).layout(0, 0, width, height);
        }
        try {
            // A layout pass can be the last event before the camera is ready to start.
            startIfReady();
        } catch (SecurityException | IOException e) {
            LogUtil.e("CameraSourcePreview: could not start camera source. " + e.getMessage());
        }
    }
}
