package com.lv.imanara.module.eventlist;

import static com.dortalor.AppUser.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Switch;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dortalor.AppUser;
import com.dortalor.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * The garbage calendar's alerts: the calendar's button opens the alert settings, tomorrow's alert schedules the daily
 * check (WorkManager, set up at the process start by the manifest's start-up provider), and the check tells of the next
 * day's collection. A class of its own: WorkManager keeps the first Application of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class GarbageCalendarAlertTest {

    @After
    public void systemClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void tomorrowsAlertSchedulesTheCheckThatTellsOfTheNextCollection() throws Exception {
        StubServer.start();
        Application app = AppUser.newProcess();
        // Android names the app's process after its package; Robolectric leaves it unnamed, which WorkManager would take
        // for another process of the app, where it runs no work
        app.getApplicationInfo().processName = app.getPackageName();
        // the settings' collection days are 5 and 7 May 2025: the user sets the alert on the 6th
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2025, 5, 6, 9, 0, DateTimeZone.forOffsetHours(9)).getMillis());
        // as Logic.transCalendar opens it
        Activity calendar = AppUser.open(new Intent(app, CalendarActivity.class));
        calendar.findViewById(R.id.fab).performClick();
        Intent started = AppUser.awaitStarted(10);
        assertEquals(AlertSettingActivity.class.getName(), started.getComponent().getClassName());
        Activity settings = AppUser.open(started);

        Switch tomorrow = settings.findViewById(R.id.tomorrow_alert_enable_switch);
        assertFalse(tomorrow.isChecked());
        tomorrow.performClick();
        List<WorkInfo> check = WorkManager.getInstance(app).getWorkInfosForUniqueWork("GarbageCalendarAlert").get();
        assertEquals(1, check.size());
        assertFalse(check.get(0).getState().isFinished());

        // the check runs (the first at once, then daily) and tells of tomorrow's collection
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await("the alert", () -> shadowOf(notifications).getNotification(33333) != null);
        Notification alert = shadowOf(notifications).getNotification(33333);
        assertEquals("資源ごみ", alert.extras.getString(Notification.EXTRA_TITLE));
        assertNull(shadowOf(notifications).getNotification(22222));
    }
}
