package com.seldedex.lvntpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.InitializationProvider;

import com.dortalor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LvNtpClientTest {

    @Test
    public void withoutAnNtpAnswerTheClockAsksTheTimeCheck() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's startup provider (Joda's time zones), which Android creates at process start and Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dortalor.androidx-startup");
        // time.google.com does not resolve here, so TrueTime never syncs
        LvNtpClient.init(app, app.getString(R.string.ma_baas_url));

        // Reading the device clock before and after brackets the time under test.
        long before = System.currentTimeMillis();
        long now = LvNtpClient.Companion.now();
        long after = System.currentTimeMillis();

        // The answer is truncated to whole seconds. For example, a device time of 12345678 ms can
        // be answered as 12345000.
        assertEquals("the time check answers whole seconds", 0, now % 1000);
        // Because of that truncation, the lower bound allows 1000 ms below before. The answer must
        // never be ahead of after.
        assertTrue(now > before - 1000 && now <= after);
    }
}
