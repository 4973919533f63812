package com.github.calbenia.flutter_mute.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks that access follows the notification manager's policy-access flag and that the settings
 * screen opens in a new task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plug-in of its own: it needs no app around it
public class IntentManagerServiceImplTest {

    @Test
    public void accessFollowsNotificationManagerAndSettingsStartInNewTask() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentManagerServiceImpl service = new IntentManagerServiceImpl(manager);

        // Both states are set in turn, so a service that kept its first answer fails.
        shadowOf(manager).setNotificationPolicyAccessGranted(false);
        assertFalse(service.isAccessGranted());
        shadowOf(manager).setNotificationPolicyAccessGranted(true);
        assertTrue(service.isAccessGranted());

        service.launchSettings(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, started.getAction());
        // NEW_TASK is required because the settings screen is started from an application context,
        // not an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
