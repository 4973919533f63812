package jp.co.valvilio.pointpartner.partnersdk.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager; the dot of the current page is filled.
 */
public class RPCCircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public RPCCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Redraws on page selection; the current item is read again in onDraw.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // One dot per adapter page; with no pages nothing is drawn.
        int count = viewPager.getAdapter().getCount();
        // Dot centres are four radii apart: height 40 gives radius 10 and gap 40, and with width
        // 200 and 3 pages startX = (200 - 80) / 2 = 60, centres at 60, 100 and 140.
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        float startX = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? 0xFF333333 : 0xFFBBBBBB);
            canvas.drawCircle(startX + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
