package com.lv.imanara.custom.sfmc;

import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.custom.member.login.LoginActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** J38: the push box shows the app's push history merged with the member's rows of the marketing data extension, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PushBoxMergeTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void pushBoxMergesTheDataExtensionRows() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        // the box keeps data-extension rows of the last 90 days: the day after the seed's last push
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 4, 21, 12, 0, DateTimeZone.forID("Asia/Tokyo")).getMillis());
        new Logic(login).transPushBox(null);
        Activity box = AppUser.open(AppUser.awaitStarted(10));
        waitFor(() -> box.findViewById(R.id.recycler) != null
                && ((RecyclerView) box.findViewById(R.id.recycler)).getAdapter().getItemCount() == 5);
        RecyclerView list = box.findViewById(R.id.recycler);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int row = i;
            list.scrollToPosition(row);
            waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.push_box_push_title)).getText().toString());
        }
        assertEquals(Arrays.asList("店舗情報", "お知らせがあります", "新しいクーポンが届きました",
                "お気に入り店舗のお知らせ", "春の新作クーポンが届きました"), titles);
    }
}
