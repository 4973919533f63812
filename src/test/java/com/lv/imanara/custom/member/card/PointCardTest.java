package com.lv.imanara.custom.member.card;

import static com.lv.imanara.custom.member.MemberTests.dialogMessage;
import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.mypage.NewMyPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** J1: a logged-in member's top is the point card screen with the points and rank the server holds. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PointCardTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void pointCardShowsThePointsAndRank() throws Exception {
        PointCardActivity card = pointCard();
        TextView points = card.findViewById(R.id.custom_point_card_point);
        // Accepts the points with or without a thousands separator.
        waitFor(() -> points.getText().toString().contains("4,210") || points.getText().toString().contains("4210"));
        TextView rankup = card.findViewById(R.id.custom_point_card_rankup_information_text);
        // The rank-up text and the barcode number both come from the server's answer.
        assertEquals("プラチナ会員まであと58000円", rankup.getText().toString());
        assertEquals("2000000000000017", ((TextView) card.findViewById(R.id.custom_point_card_barcode_text)).getText().toString());
        // ゴールド会員 (purchase 42000) as the rank icon
        ImageView rank = card.findViewById(R.id.custom_point_card_rank_image);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(R.drawable.custom_ico_rank_gold, shadowOf(rank.getDrawable()).getCreatedFromResId());

        // the my page tab: the amount to the next rank
        new Logic(card).transMyPage(null);
        NewMyPageActivity myPage = next(card, NewMyPageActivity.class);
        TextView amount = myPage.findViewById(R.id.custom_my_page_next_rank);
        // Here the amount must carry the thousands separator.
        waitFor(() -> "58,000".equals(amount.getText().toString()));
    }

    @Test
    public void memberWhoHasNotAgreedIsAskedToAgreeToThePrivacyPolicy() throws Exception {
        PointCardActivity card = pointCard();
        // The dialog is added asynchronously and is found by its fragment tag.
        waitFor(() -> card.getSupportFragmentManager().findFragmentByTag("policy_dialog") != null);
        DialogFragment policy = (DialogFragment) card.getSupportFragmentManager().findFragmentByTag("policy_dialog");
        policy.getDialog().findViewById(R.id.switch_agree).performClick();
        policy.getDialog().findViewById(R.id.btn_confirm).performClick();
        // The agreement is stored on the platform server under this install's id.
        waitFor(() -> PlatformApiHandler.current().member(PreferencesManager.getInstallId()).agreedDate != null);
    }

    @Test
    public void memberOfSeniorAgeGetsTheSeniorCardInformation() throws Exception {
        LoginActivity login = logIn("senior@example.com", "password123");
        new Logic(login).transTop(null);
        PointCardActivity card = next(login, PointCardActivity.class);
        // Waits on the message text, since other dialogs can be shown before or after it.
        waitFor(() -> "シニア会員証を表示できます".equals(dialogMessage()));
        // the privacy-policy dialog may be over it too
        Dialog senior = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().get();
        ((AlertDialog) senior).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click so the start of the senior screen is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SeniorBenefitsActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
