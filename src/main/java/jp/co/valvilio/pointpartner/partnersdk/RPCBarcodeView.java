package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * Displays a barcode for the user to scan.
 */
public class RPCBarcodeView extends View {

    /** Barcode value encoded in this view. */
    private String barcodeValue;

    public RPCBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Specify barcode to display
     * @param barcodeValue    Barcode value
     */
    public final void setBarcodeValue(String barcodeValue) {
        this.barcodeValue = barcodeValue;
        invalidate();
        requestLayout();
    }

    /**
     * The barcode is regenerated on every draw at width 1 and full view height, then stretched to
     * the view width. Filtering is off so the bar edges stay sharp.
     */
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Bitmap barcodeImage = com.google.rzxing.BarcodeUtils.createBarcodeBitmap(barcodeValue, 1, getHeight());

        if (barcodeImage != null) {
            final Bitmap scaled = Bitmap.createScaledBitmap(barcodeImage, getWidth(), getHeight(), false);
            canvas.drawBitmap(scaled, 0, 0, null);
        }
    }
}
