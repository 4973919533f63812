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

    @Test
    public void pushBoxMergesTheDataExtensionRows() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        new Logic(login).transPushBox(null);
        Activity box = AppUser.open(AppUser.awaitStarted(10));
        // The adapter fills in asynchronously, so titles are read only once the recycler exists
        // and holds all 5 merged rows.
        waitFor(() -> box.findViewById(R.id.recycler) != null
                && ((RecyclerView) box.findViewById(R.id.recycler)).getAdapter().getItemCount() == 5);
        RecyclerView list = box.findViewById(R.id.recycler);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // A copy of the loop index, because the lambda below may only capture an effectively
            // final local.
            int row = i;
            // A RecyclerView has view holders only for laid-out rows, so each position is scrolled
            // into view and waited for before its title is read.
            list.scrollToPosition(row);
            waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.push_box_push_title)).getText().toString());
        }
        // the member's rows of 2 and 14 days ago, not the one of 120 days ago (the box keeps 90 days), then the 2024 pushes
        assertEquals(Arrays.asList("お気に入り店舗のお知らせ", "春の新作クーポンが届きました",
                "店舗情報", "お知らせがあります", "新しいクーポンが届きました"), titles);
    }
}
