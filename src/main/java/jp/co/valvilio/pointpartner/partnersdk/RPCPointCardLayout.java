/*
 * A card view that shows a barcode image with its number spaced in groups of four, a refresh
 * control and a warning that points cannot be used. Clicks on the refresh control and on the
 * warning go to an optional CardListener, and an XML attribute can cap the card's width.
 */
package jp.co.valvilio.pointpartner.partnersdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RPCPointCardLayout extends LinearLayout implements View.OnClickListener {

	private RPCBarcodeView barcodeView;
	private TextView barcodeNumberView;
	private CardListener listener;
	private final View warningView;
	private final int maxWidth;


    /* package */ interface CardListener {
		void onRefreshClicked();
		void onPointsNotUsableClicked();
    }

    public RPCPointCardLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RPCSDKBoundedBarcodeView);
        // The value is 0 when the attribute is absent, and onMeasure treats 0 as no cap.
        maxWidth = array.getDimensionPixelSize(R.styleable.RPCSDKBoundedBarcodeView_rpcsdk_maxWidth, 0);
        array.recycle();

        LayoutInflater.from(context).inflate(R.layout.rpcsdk_pointcard_layout,this,true);
        barcodeView = (RPCBarcodeView)findViewById(R.id.rpdsdk_barcode_image);
        barcodeNumberView = (TextView)findViewById(R.id.barcode_number);
        findViewById(R.id.rpcsdk_pointcard_refresh).setOnClickListener(this);
        warningView = findViewById(R.id.rpcsdk_barcode_point_card_warning);
        warningView.setOnClickListener(this);
    }

	/**
	 * For "1234567890" the text becomes "1234    5678    90". For "12345678" the spaces after the
	 * last full group are trimmed, which gives "1234    5678". The image receives the unspaced
	 * value, and null clears both.
	 */
	public final void setBarcodeNumber(final String barcodeNumber) {
		// Insert spaces after every four characters, then trim the trailing ones
		barcodeNumberView.setText(barcodeNumber == null ? null :
				barcodeNumber.replaceAll(".{4}", "$0    ").replaceAll("\\s+$", ""));
		barcodeView.setBarcodeValue(barcodeNumber);
	}

	public final void setListener(CardListener listener) {
		this.listener = listener;
	}

    /**
     * INVISIBLE keeps the warning's space, so the layout does not shift when the warning toggles.
     */
    public final void setPointsUsable(boolean usable) {
        // The points-not-usable warning shows only while points cannot be used.
        warningView.setVisibility(usable ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rpcsdk_pointcard_refresh) {
            // The listener is optional, so clicks are ignored until setListener is called.
            if (listener != null) {
				listener.onRefreshClicked();
            }
        } else if (viewId == R.id.rpcsdk_barcode_point_card_warning) {
			if (listener != null) {
				listener.onPointsNotUsableClicked();
			}
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);

		// For example, a maxWidth of 600 with an offered width of 1080 measures at 600 in the same
		// mode. An offered width at or below the cap passes through unchanged.
		if (maxWidth > 0 && maxWidth < desiredWidth) {
			final int mode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
		}

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
