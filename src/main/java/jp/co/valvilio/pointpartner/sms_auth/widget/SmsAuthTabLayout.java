package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip of the SMS authentication pages.
 */
public class SmsAuthTabLayout extends TabLayout {

    /**
     * Only the two-argument constructor exists, the one layout inflation calls.
     */
    public SmsAuthTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static, so it holds no reference to a layout; the tab comes from the clicked view alone.
     */
    static final class TabClickListener implements View.OnClickListener
    {
        /**
         * The layout argument is unused; the click relies only on the clicked view.
         */
        TabClickListener(final SmsAuthTabLayout layout) {
        }

        /**
         * Assumes the listener is attached only to TabView instances; any other view throws
         * ClassCastException.
         */
        public final void onClick(final View view) {
            ((SmsAuthTabLayout.TabView)view).getTab().select();
        }
    }
}
