package jp.co.valvilio.pointpartner.sms_auth.widget;

import android.view.View;

final class SmsAuthTabLayout$1 implements View.OnClickListener
{
    /**
     * The layout argument is unused; the click relies only on the clicked view.
     */
    SmsAuthTabLayout$1(final SmsAuthTabLayout layout) {
    }

    /**
     * Assumes the listener is attached only to TabView instances; any other view throws
     * ClassCastException.
     */
    public final void onClick(final View view) {
        ((SmsAuthTabLayout.TabView)view).getTab().select();
    }
}
