package com.lv.imanara.custom.kaomile;

import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.kaomile.view.KaoMileCampaignEntryActivity;
import com.lv.imanara.custom.kaomile.view.KaoMileEntryYearlyActivity;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.kao.mile.confirm.MileConfirmActivity;
import com.lv.imanara.kao.mile.history.MileHistoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/**
 * J32: a member not yet entered for the year enters from the point card's mile button and then sees the mile screen,
 * its campaign's period and this year's history.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoMileEntryTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void yearlyEntryLeadsToTheMileScreen() throws Exception {
        PointCardActivity card = pointCard();
        // The mile button. A member not yet entered for the year is sent to the yearly entry
        // screen.
        card.findViewById(R.id.custom_point_card_kao_mile).performClick();

        Activity entry = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(KaoMileEntryYearlyActivity.class, entry.getClass());
        entry.findViewById(R.id.kao_mile_entry_btn_yearly_entry).performClick();
        ((AlertDialog) AppUser.awaitDialog(entry, 5)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the completion text before checking the server, since the entry is sent
        // asynchronously.
        waitFor(() -> AppUser.texts(entry).contains("エントリーしました"));
        assertTrue(PlatformApiHandler.current().member(PreferencesManager.getInstallId()).mileYearlyEntry);

        ((AlertDialog) AppUser.dialogOf(entry)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Opened from the completion dialog's positive button.
        Activity mile = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(MileConfirmActivity.class, mile.getClass());
        // this year's miles and rank
        waitFor(() -> AppUser.texts(mile).contains("350"));
        assertTrue(AppUser.texts(mile).toString(), AppUser.texts(mile).contains("★ランク"));
        // last year's rank shows only in January
        String lastTerm = ((TextView) mile.findViewById(R.id.kao_mile_confirm_mile_term2)).getText().toString();
        // The label is filled even when hidden, so it can serve as the text to look for.
        assertTrue(lastTerm.length() > 0);
        // Checked both ways in Asia/Tokyo time: the label must appear in January and be absent in
        // every other month.
        assertEquals(LocalDate.now(ZoneId.of("Asia/Tokyo")).getMonthValue() == 1, AppUser.texts(mile).contains(lastTerm));

        // a campaign's period
        RecyclerView campaigns = mile.findViewById(R.id.kao_mile_confirm_campaign_list);
        // The server offers exactly one campaign.
        waitFor(() -> campaigns.getChildCount() == 1);
        campaigns.getChildAt(0).findViewById(R.id.custom_cell_mile_campaign_base).performClick();
        Activity campaign = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(KaoMileCampaignEntryActivity.class, campaign.getClass());
        // The period is rendered as a month-day range with full-width punctuation.
        assertTrue(AppUser.texts(campaign).toString(), AppUser.texts(campaign).contains("キャンペーン期間：3月1日～12月31日"));

        // this year's history, newest first
        mile.findViewById(R.id.kao_mile_confirm_mile_history_button).performClick();
        Activity history = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(MileHistoryActivity.class, history.getClass());
        // Today in Asia/Tokyo, formatted yyyy.MM.dd to match the history rows.
        String today = LocalDate.now(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        // A row dated today at 10:10 must appear, so the history shows this year's entries.
        waitFor(() -> AppUser.texts(history).contains(today + " 10:10"));
    }
}
