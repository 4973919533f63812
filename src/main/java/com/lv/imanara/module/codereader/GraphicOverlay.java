package com.lv.imanara.module.codereader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.HashSet;
import java.util.Set;

/**
 * カメラプレビューの上に、検出したコードの枠を重ねて描くビュー.
 * 検出結果の座標はプレビュー画像の座標なので、ビューの大きさとの比で拡大して描く.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards the graphics set, the preview size and the facing, which other threads may change
     * while onDraw reads them.
     */
    private final Object mLock = new Object();
    /**
     * A HashSet, so the order in which graphics are drawn is not fixed.
     */
    private final Set<T> mGraphics = new HashSet<>();
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * The scale factors stay at 1.0 until a preview size is set, so graphics are drawn unscaled
     * until then.
     */
    private float mWidthScaleFactor = 1.0f;
    private float mHeightScaleFactor = 1.0f;
    private int mFacing = CameraSource.CAMERA_FACING_BACK;

    /**
     * オーバーレイに描く図形. 座標の変換はオーバーレイに任せる.
     */
    public static abstract class Graphic {
        private final GraphicOverlay mOverlay;

        public Graphic(GraphicOverlay overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float x) {
            // The factor is the one onDraw computed just before drawing.
            return x * mOverlay.mWidthScaleFactor;
        }

        public float scaleY(float y) {
            return y * mOverlay.mHeightScaleFactor;
        }

        // 前面カメラは左右を反転して描く
        public float translateX(float x) {
            if (mOverlay.mFacing == CameraSource.CAMERA_FACING_FRONT) {
                // Measured from the right edge. With a view 1080 wide and a scaled x of 100, the
                // result is 980.
                return mOverlay.getWidth() - scaleX(x);
            }
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            mOverlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (mLock) {
            mGraphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (mLock) {
            mGraphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (mLock) {
            mGraphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * プレビュー画像の大きさとカメラの向きを設定する
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (mLock) {
            mPreviewWidth = previewWidth;
            mPreviewHeight = previewHeight;
            mFacing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mLock) {
            // While the preview size is 0 the old factors are kept, which avoids dividing by zero.
            if (mPreviewWidth != 0 && mPreviewHeight != 0) {
                // Recomputed on every draw, so a change in view size takes effect on the next
                // frame. Example: a view 1080 wide over a 720-wide preview gives 1.5.
                mWidthScaleFactor = (float) getWidth() / (float) mPreviewWidth;
                mHeightScaleFactor = (float) getHeight() / (float) mPreviewHeight;
            }
            // Drawing happens under the lock, so add and remove cannot change the set
            // mid-iteration.
            for (Graphic graphic : mGraphics) {
                graphic.draw(canvas);
            }
        }
    }
}
