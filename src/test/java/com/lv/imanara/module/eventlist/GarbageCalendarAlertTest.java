package com.lv.imanara.module.eventlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Notification;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.dortalor.AppUser;
import com.dortalor.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The garbage calendar's alerts: the calendar's button opens the alert settings, an alert switched on sets an alarm at its
 * time, and the alarm tells of the day's or the next day's collection of the kinds chosen, then sets the next day's.
 * The settings' collection days are 燃えるごみ on 5 May 2025 and 資源ごみ on 7 May 2025.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GarbageCalendarAlertTest {
    /**
     * This is the notification id the tomorrow alert is posted under, as these tests read it.
     */
    private static final int TOMORROW_ALERT = 33333;

    @After
    public void systemClock() {
        // Each test fixes Joda's clock. Putting the system clock back keeps later tests on real
        // time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void tomorrowsAlertTellsOfTheNextCollectionAtTheDefaultTime() throws Exception {
        // 6 May 09:00 is the day before 資源ごみ on 7 May.
        Activity settings = openSettings(6, 9, 0);
        Switch tomorrow = settings.findViewById(R.id.tomorrow_alert_enable_switch);
        assertFalse(tomorrow.isChecked());
        // Switched on with no time chosen, the first alarm is due the same day at 20:00.
        tomorrow.performClick();

        // 20:00, the time the screen shows when none is chosen
        fireAlarmAt(6, 20, 0);
        Notification alert = notification(TOMORROW_ALERT);
        assertEquals("資源ごみ", alert.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification(22222));
    }

    @Test
    public void tomorrowsAlertGoesOutAtTheChosenTimeForTheChosenKindsOnly() throws Exception {
        // The first alarm falls on 4 May, whose next day, 5 May, is 燃えるごみ.
        Activity settings = openSettings(4, 9, 0);
        settings.findViewById(R.id.tomorrow_alert_time_layout).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 燃えるごみ unticked
        settings.findViewById(R.id.alert_event_type_layout).performClick();
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = kinds.getListView();
        // Row 0 is 燃えるごみ; the tap unticks it.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Switch tomorrow = settings.findViewById(R.id.tomorrow_alert_enable_switch);
        tomorrow.performClick();

        // Each firing sets the next day's alarm at the same time. 4 May tells nothing of 5 May
        // because 燃えるごみ is unticked. 5 May has no collection the next day. 6 May tells of 資源ごみ on
        // 7 May.
        fireAlarmAt(4, 21, 30);
        assertNull("5 May is 燃えるごみ", notification(TOMORROW_ALERT));
        fireAlarmAt(5, 21, 30);
        assertNull(notification(TOMORROW_ALERT));
        fireAlarmAt(6, 21, 30);
        assertEquals("資源ごみ", notification(TOMORROW_ALERT).extras.getString(Notification.EXTRA_TITLE));

        // Switching the alert off must cancel the pending alarm.
        tomorrow.performClick();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    /** the alert settings, opened from the calendar's button on this day of May 2025 */
    private static Activity openSettings(int day, int hour, int minute) throws Exception {
        // Each call starts a fresh process, so openSettings is each test's setup.
        StubServer.start();
        Application app = AppUser.newProcess();
        // The clock is fixed before the calendar opens, so the first alarm is reckoned from this
        // time.
        DateTimeUtils.setCurrentMillisFixed(may2025(day, hour, minute));
        // as Logic.transCalendar opens it
        Activity calendar = AppUser.open(new Intent(app, CalendarActivity.class));
        calendar.findViewById(R.id.fab).performClick();
        Intent started = AppUser.awaitStarted(10);
        assertEquals(AlertSettingActivity.class.getName(), started.getComponent().getClassName());
        return AppUser.open(started);
    }

    /** the next alarm is set for this time of May 2025; the clock reaches it and the alarm goes off */
    private static void fireAlarmAt(int day, int hour, int minute) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The comparison is by string, so a failure shows both times readably; both are in the
        // default zone.
        assertEquals(new DateTime(may2025(day, hour, minute)).toString(), new DateTime(alarm.getTriggerAtMs()).toString());
        // The clock moves to the trigger time first, so the alarm's work sees that day and sets
        // the next from it.
        DateTimeUtils.setCurrentMillisFixed(alarm.getTriggerAtMs());
        alarms().fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long may2025(int day, int hour, int minute) {
        // The offset is +09:00. For example, may2025(6, 20, 0) is 2025-05-06T20:00+09:00, which is
        // 11:00 UTC.
        return new DateTime(2025, 5, day, hour, minute, DateTimeZone.forOffsetHours(9)).getMillis();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private static Notification notification(int id) {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }
}
