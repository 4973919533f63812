package com.lv.imanara.module.codereader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * 検出したコード1つの枠と読み取った値を描く
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint mRectPaint;
    private final Paint mTextPaint;
    private int mId;
    /**
     * volatile so draw sees the latest barcode set by updateItem even when the two run on
     * different threads.
     */
    private volatile Barcode mBarcode;

    BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        mRectPaint = new Paint();
        mRectPaint.setColor(Color.GREEN);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(4.0f);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.GREEN);
        mTextPaint.setTextSize(36.0f);
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    /**
     * 検出結果を更新して再描画する
     */
    void updateItem(Barcode barcode) {
        mBarcode = barcode;
        // postInvalidate may be called off the UI thread.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once, so the null check and the drawing use the same object.
        Barcode barcode = mBarcode;
        if (barcode == null || barcode.getBoundingBox() == null) {
            return;
        }
        // The box is in preview image coordinates. translate maps it to view coordinates, mirrored
        // for the front camera.
        RectF rect = new RectF(barcode.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, mRectPaint);
        if (barcode.rawValue != null) {
            // The text baseline sits on the bottom-left corner of the box.
            canvas.drawText(barcode.rawValue, rect.left, rect.bottom, mTextPaint);
        }
    }
}
