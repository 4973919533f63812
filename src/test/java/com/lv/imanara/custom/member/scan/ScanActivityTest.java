package com.lv.imanara.custom.member.scan;

import static com.lv.imanara.custom.member.MemberTests.next;

import com.dortalor.R;
import com.lv.imanara.custom.member.confirm.CardConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the scan screen's manual-input button (a view of its binding, which is what is on screen) opens the card holder check. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    @Test
    public void manualInputOpensTheCardHolderConfirmation() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.custom_scan_button).performClick();
        next(scan, CardConfirmActivity.class);
    }
}
