package com.lv.imanara.core.model.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 幅に対して高さを一定の比率（高さ = 幅 × aspectRate）にする FrameLayout
 * aspectRate が 0 以下なら通常の FrameLayout と同じ
 */
public class FixedAspectRateFrameLayout extends FrameLayout {
    private float mAspectRate = 0f;

    public FixedAspectRateFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectRateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRate(float aspectRate) {
        mAspectRate = aspectRate;
        // Without a new layout pass the changed ratio would not be measured.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width 300 px with rate 0.5 gives an exact height of 150; the width spec's size is used
        // whatever its mode.
        if (mAspectRate > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width * mAspectRate);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
