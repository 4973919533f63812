package com.lv.imanara.custom.kaomile;

import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.kaomile.view.KaoMileEntryYearlyActivity;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.kao.mile.confirm.MileConfirmActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** J32: a member not yet entered for the year enters from the point card's mile button and then sees the mile screen. */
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
        card.findViewById(R.id.custom_point_card_kao_mile).performClick();

        Activity entry = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(KaoMileEntryYearlyActivity.class, entry.getClass());
        entry.findViewById(R.id.kao_mile_entry_btn_yearly_entry).performClick();
        ((AlertDialog) AppUser.awaitDialog(entry, 5)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppUser.texts(entry).contains("エントリーしました"));
        assertTrue(PlatformApiHandler.current().member(PreferencesManager.getInstallId()).mileYearlyEntry);

        ((AlertDialog) AppUser.dialogOf(entry)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity mile = AppUser.open(AppUser.awaitStarted(10));
        assertEquals(MileConfirmActivity.class, mile.getClass());
        // this year's miles and rank
        waitFor(() -> AppUser.texts(mile).contains("350"));
        assertTrue(AppUser.texts(mile).toString(), AppUser.texts(mile).contains("★ランク"));
    }
}
