package com.lv.imanara.module.reciptocr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * レシート撮影のプレビューを表示するビュー. Surface に合わせて CameraUtil のカメラを開閉する.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself so the surface lifecycle opens and closes the camera.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraUtil.getInstance().open(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs after surfaceCreated and again on every size change, so startPreview may be
        // repeated.
        CameraUtil.getInstance().startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Released when the surface goes away, so the camera is not held while the view is hidden.
        CameraUtil.getInstance().release();
    }
}
