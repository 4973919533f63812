package com.lv.imanara.custom.member.scan;

import static com.lv.imanara.custom.member.MemberTests.next;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.confirm.CardConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubserver.StubServer;

/** J10: the scan screen's manual-input button (a view of its binding, which is what is on screen) opens the card holder check. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ScanActivityTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts with StubServer running and AppUser.newProcess called, so screens
        // reach the stub server from a fresh start.
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void manualInputOpensTheCardHolderConfirmation() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Clicking the view by its id runs the listener a user's tap would; next is then given
        // CardConfirmActivity as the screen expected to open.
        scan.findViewById(R.id.custom_scan_button).performClick();
        next(scan, CardConfirmActivity.class);
    }
}
