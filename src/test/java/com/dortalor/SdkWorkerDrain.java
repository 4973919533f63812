package com.dortalor;

import android.os.Looper;

import com.seldedex.ma2.messaging.NautilusMessaging;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric runs the tests of a class one after another in one JVM, each with a new Application, while the marketing
 * SDK's in-app message worker (NautilusMessaging, one per JVM) outlives a test: a fetch that a test's last screen started
 * may answer on the main looper while Robolectric sets up the next test, before there is an Application, and its dialog
 * over the old screen then fails that test. Before each set-up resets the loopers, this lets that worker finish, so its
 * answer goes with the old test's looper messages. (Registered in META-INF/services.)
 */
public final class SdkWorkerDrain implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) return; // the JVM's first test: no app has run yet
        // Waiting on an empty task queued after the worker's own tasks lets those start first, for
        // 30 s at most.
        try {
            // Reads the private static field by reflection. If the SDK renames it, every set-up
            // fails with the exception below.
            Field executor = NautilusMessaging.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(null)).submit(() -> { }).get(30, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Failing set-up here is easier to trace than a late answer failing the next test.
            throw new IllegalStateException("the in-app message worker did not finish", e);
        }
    }
}
