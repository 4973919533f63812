package com.lv.imanara.module.eventlist;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dortalor.R;
import com.dortalor.databinding.ActivityAlertSettingBinding;
import com.dortalor.databinding.ContentAlertSettingBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * ゴミ回収カレンダーの通知設定画面.
 * 当日・前日の通知の有無と時刻（HH:mm）、通知するごみの種類（リスト "garbage_calendar" の name、カンマ区切り。未設定はすべて）を保存し、
 * 変わるたびに有効な通知のアラームを設定し直し、どちらも無効なら止める.
 */
public class AlertSettingActivity extends MAActivity {
    private static final String SCREEN_NAME = "ゴミ回収カレンダー通知設定";

    private ContentAlertSettingBinding mContent;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        ActivityAlertSettingBinding binding = ActivityAlertSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        binding.toolBar.setTitle(getStr("header_alert_setting"));
        mContent = ContentAlertSettingBinding.bind(binding.getRoot().findViewById(R.id.content));

        // The switches are set before their listeners, so showing saved state neither saves nor
        // reschedules.
        mContent.todayAlertEnableSwitch.setChecked(SharedPreferencesUtil.getBoolean(PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE, false));
        mContent.tomorrowAlertEnableSwitch.setChecked(SharedPreferencesUtil.getBoolean(PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE, false));
        mContent.todayAlertEnableSwitch.setOnCheckedChangeListener((v, checked) -> setEnable(PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE, checked));
        mContent.tomorrowAlertEnableSwitch.setOnCheckedChangeListener((v, checked) -> setEnable(PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE, checked));

        mContent.todayAlertTimeValue.setText(SharedPreferencesUtil.getString(PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME, AlertConditionUtil.DEFAULT_TODAY_TIME));
        mContent.tomorrowAlertTimeValue.setText(SharedPreferencesUtil.getString(PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME, AlertConditionUtil.DEFAULT_TOMORROW_TIME));
        mContent.todayAlertTimeLayout.setOnClickListener(v -> selectTime(PreferencesManager.PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME, mContent.todayAlertTimeValue));
        mContent.tomorrowAlertTimeLayout.setOnClickListener(v -> selectTime(PreferencesManager.PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME, mContent.tomorrowAlertTimeValue));

        // With nothing saved, every type in the calendar is shown as selected.
        mContent.alertEventTypeValue.setText(TextUtils.join("、", AlertConditionUtil.selectedEventTypes()));
        mContent.alertEventTypeLayout.setOnClickListener(v -> selectEventTypes());
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 通知の有無を保存し、アラームを設定し直す（どちらの通知も無効なら止める）
     */
    private void setEnable(String key, boolean enable) {
        SharedPreferencesUtil.setBoolean(key, enable);
        AlertConditionUtil.startPeriodicFetchForAlert(getApplicationContext());
    }

    /**
     * 通知時刻を選んで保存し、アラームを設定し直す
     */
    private void selectTime(String key, TextView value) {
        // The shown text is always "HH:mm" (default or saved), so it gives the picker's start
        // time.
        String[] time = value.getText().toString().split(":");
        new TimePickerDialog(this, (view, hour, minute) -> {
            // Locale.US keeps ASCII digits so schedule() can parse the value. For example, 7 and 5
            // become "07:05".
            String selected = String.format(Locale.US, "%02d:%02d", hour, minute);
            SharedPreferencesUtil.setString(key, selected);
            value.setText(selected);
            AlertConditionUtil.startPeriodicFetchForAlert(getApplicationContext());
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    /**
     * 通知するごみの種類を選んで保存する
     */
    private void selectEventTypes() {
        // The choices come from the current calendar list. Saved names no longer in it are dropped
        // when OK is pressed.
        final String[] types = AlertConditionUtil.eventTypes().toArray(new String[0]);
        final boolean[] checked = new boolean[types.length];
        List<String> selected = AlertConditionUtil.selectedEventTypes();
        for (int i = 0; i < types.length; i++) {
            checked[i] = selected.contains(types[i]);
        }
        new AlertDialog.Builder(this)
                .setTitle(mContent.alertEventTypeLabel.getText())
                .setMultiChoiceItems(types, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(getStr("button_ok"), (dialog, which) -> {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < types.length; i++) {
                        if (checked[i]) {
                            list.add(types[i]);
                        }
                    }
                    // Unchecking everything saves an empty string, which means no types. That
                    // differs from never saved, which means all types.
                    SharedPreferencesUtil.setString(PreferencesManager.PREF_GARBAGE_CALENDAR_SELECTED_ALERT_EVENT_IDS, TextUtils.join(",", list));
                    // No rescheduling is needed here because the alarm reads the selection when it
                    // fires.
                    mContent.alertEventTypeValue.setText(TextUtils.join("、", list));
                })
                .setNegativeButton(getStr("button_cancel"), null)
                .show();
    }

}
