package com.lv.imanara.module.eventlist;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dortalor.databinding.ActivityCalendarBinding;
import com.dortalor.databinding.CellDayOfCalendarBinding;
import com.dortalor.databinding.FragmentCalendarBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.module.data.ModuleSettingListItem;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.Map;

/**
 * ゴミ回収カレンダー画面.
 * 回収日はモジュール設定のリスト "garbage_calendar"（id＝日付 yyyyMMdd、name＝種別、color＝表示色）から、
 * 今月と来月を1か月1ページで表示する。回収日はその種別の色で塗る。右下のボタンで通知設定画面を開く.
 */
public class CalendarActivity extends MAActivity {
    private static final String SCREEN_NAME = "ゴミ回収カレンダー";
    static final String LIST_NAME = "garbage_calendar";
    /**
     * Only the current month and the next are paged.
     */
    private static final int MONTH_COUNT = 2;

    /** yyyyMMdd → 回収日 */
    private final Map<String, ModuleSettingListItem> mDays = new HashMap<>();

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        ActivityCalendarBinding binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        addTabBar();
        binding.toolBar.setTitle(getStr("header_calendar"));
        // The data is read locally, so the progress frame is never shown.
        binding.progressFrame.setVisibility(View.GONE);
        binding.fab.setOnClickListener(v -> {
            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_CALENDAR_ALERT_SETTING);
            startActivity(new Intent(this, AlertSettingActivity.class));
        });

        for (ModuleSettingListItem item : ModuleSettingManager.getList(LIST_NAME)) {
            // A later item with the same date overwrites an earlier one, so each day shows one
            // type and color.
            mDays.put(item.getId(), item);
        }

        // The current month's first day at midnight JST. Page n shows this plus n months.
        final DateTime firstMonth = MADateTimeUtil.nowJSTDateTime().withDayOfMonth(1).withTimeAtStartOfDay();
        binding.container.setAdapter(new PagerAdapter() {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createMonthPage(container, firstMonth.plusMonths(position));
                // The page must be added to the container here, and destroyItem removes it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return MONTH_COUNT;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return MADateTimeUtil.convertToJSTString(firstMonth.plusMonths(position), "yyyy年M月");
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        binding.tabs.setupWithViewPager(binding.container);
    }

    /**
     * 1か月分のページ（日曜始まり、6週）
     */
    private View createMonthPage(ViewGroup container, DateTime month) {
        FragmentCalendarBinding page = FragmentCalendarBinding.inflate(getLayoutInflater(), container, false);
        TableRow[] weeks = {page.week1TableRow, page.week2TableRow, page.week3TableRow,
                page.week4TableRow, page.week5TableRow, page.week6TableRow};
        // Joda の曜日は月曜=1〜日曜=7。日曜始まりの列に合わせる
        DateTime day = month.minusDays(month.getDayOfWeek() % 7);
        for (TableRow week : weeks) {
            for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
                CellDayOfCalendarBinding cell = CellDayOfCalendarBinding.inflate(getLayoutInflater(), week, false);
                // Corner images are always hidden. Only the background color marks a collection
                // day.
                cell.dayImageUpperLeft.setVisibility(View.GONE);
                cell.dayImageUpperRight.setVisibility(View.GONE);
                cell.dayImageLowerLeft.setVisibility(View.GONE);
                cell.dayImageLowerRight.setVisibility(View.GONE);
                // Cells of neighbouring months are added blank, to keep the grid's shape.
                if (day.getMonthOfYear() == month.getMonthOfYear()) {
                    cell.dayText.setText(String.valueOf(day.getDayOfMonth()));
                    // The key must be in the same yyyyMMdd form as the list ids.
                    ModuleSettingListItem item = mDays.get(MADateTimeUtil.convertToJSTyyyyMMdd(day));
                    if (item != null) {
                        cell.dayLayout.setBackground(new ColorDrawable(CoreUtil.createColorCode(item.getColor())));
                        // The type name is set as the content description, so the color-only mark
                        // is still announced.
                        cell.dayLayout.setContentDescription(item.getName());
                    }
                }
                week.addView(cell.getRoot());
            }
        }
        return page.getRoot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
