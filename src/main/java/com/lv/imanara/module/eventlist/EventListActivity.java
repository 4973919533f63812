package com.lv.imanara.module.eventlist;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.databinding.ActivityEventListBinding;
import com.dortalor.databinding.FragmentEventListBinding;
import com.dortalor.databinding.RowdataEventsBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.module.data.ModuleSettingListItem;

import org.joda.time.DateTime;

import java.util.List;

/**
 * イベント一覧画面.
 * イベントはモジュール設定のリスト "event_list"（id＝開催日 yyyyMMdd、name＝タイトル、value＝説明）から表示する.
 */
public class EventListActivity extends MAActivity {
    /**
     * Screen name sent to analytics on every start.
     */
    private static final String SCREEN_NAME = "イベント一覧";
    /**
     * Module setting list that holds the events. Each item's id is read as a JST yyyyMMdd date.
     */
    static final String LIST_NAME = "event_list";

    private List<ModuleSettingListItem> mEvents;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        ActivityEventListBinding binding = ActivityEventListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        addTabBar();
        binding.toolBar.setTitle(getStr("header_event_list"));

        mEvents = ModuleSettingManager.getList(LIST_NAME);
        FragmentEventListBinding list = FragmentEventListBinding.inflate(getLayoutInflater(), binding.mainContent, true);
        list.progressLayout.setVisibility(View.GONE);
        list.emptyImage.setVisibility(View.GONE);
        list.emptyTitle.setText(getStr("event_list_no_item_title"));
        // The empty layout and title show only when the list has no items. Progress, image and
        // description are never used on this screen.
        list.emptyLayout.setVisibility(mEvents.isEmpty() ? View.VISIBLE : View.GONE);
        list.emptyTitle.setVisibility(mEvents.isEmpty() ? View.VISIBLE : View.GONE);
        list.emptyDescription.setVisibility(View.GONE);
        list.recycler.setLayoutManager(new LinearLayoutManager(this));
        list.recycler.setAdapter(new EventAdapter());
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    /**
     * 端末のカレンダーに予定として追加する
     */
    private void addToCalendar(ModuleSettingListItem event, DateTime date) {
        // The tap is sent with the event id, which is its yyyyMMdd date string, before any
        // calendar app is asked.
        GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_EVENT_ADD_CALENDAR, event.getId());
        // Inserts an all-day entry starting at the parsed date. No end time is passed.
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, event.getName())
                .putExtra(CalendarContract.Events.DESCRIPTION, event.getValue())
                .putExtra(CalendarContract.Events.ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, date.getMillis());
        // With no app able to handle ACTION_INSERT, startActivity would throw. In that case the
        // tap only sends the analytics event.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(RowdataEventsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ModuleSettingListItem event = mEvents.get(position);
            // A null date, from an id not in yyyyMMdd form, blanks the date label and hides the
            // calendar button below.
            DateTime date = MADateTimeUtil.convertFromJSTyyyyMMdd(event.getId());
            RowdataEventsBinding row = RowdataEventsBinding.bind(holder.itemView);
            row.eventTitleLabel.setText(event.getName());
            row.eventShortDate.setText(date == null ? "" : MADateTimeUtil.convertToJSTPresentationDateString(date));
            row.eventPeriodLabel.setVisibility(View.GONE);
            row.eventDescriptionLabel.setText(event.getValue());
            // The description area is hidden when the value is null or empty.
            row.eventDescriptionLayout.setVisibility(TextUtils.isEmpty(event.getValue()) ? View.GONE : View.VISIBLE);
            row.eventDescriptionIcon.setVisibility(View.GONE);
            row.eventImageFrame.setVisibility(View.GONE);
            row.eventLocationLayout.setVisibility(View.GONE);
            row.eventDetailButton.setVisibility(View.GONE);
            row.addCalendarButton.setText(getStr("event_list_add_calendar_button"));
            // A hidden button cannot be tapped, so addToCalendar never gets a null date.
            row.addCalendarButton.setVisibility(date == null ? View.GONE : View.VISIBLE);
            row.addCalendarButton.setOnClickListener(v -> addToCalendar(event, date));
        }

        @Override
        public int getItemCount() {
            return mEvents.size();
        }
    }
}
