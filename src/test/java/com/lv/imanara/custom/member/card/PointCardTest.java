package com.lv.imanara.custom.member.card;

import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.mail.ChangeMailActivity;
import com.lv.imanara.custom.member.mail.ChangeMailViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** J1: a logged-in member's top is the point card screen with the points and rank the server holds. */
@RunWith(RobolectricTestRunner.class)
public class PointCardTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void pointCardShowsThePointsAndRank() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        new Logic(login).transTop(null);
        PointCardActivity card = next(login, PointCardActivity.class);
        TextView points = card.findViewById(R.id.custom_point_card_point);
        waitFor(() -> points.getText().toString().contains("4,210") || points.getText().toString().contains("4210"));
        TextView rankup = card.findViewById(R.id.custom_point_card_rankup_information_text);
        assertEquals("プラチナ会員まであと58000円", rankup.getText().toString());
        assertEquals("2000000000000017", ((TextView) card.findViewById(R.id.custom_point_card_barcode_text)).getText().toString());
    }

    @Test
    public void theMailedLinkChangesTheLoginId() throws Exception {
        String mail = "jiro.new@example.com";
        LoginActivity login = logIn("member@example.com", "password123");
        new Logic(login).transTop(null);
        PointCardActivity card = next(login, PointCardActivity.class);
        ChangeMailActivity.Companion.start(card);
        ChangeMailActivity change = next(card, ChangeMailActivity.class);
        ChangeMailViewModel form = new ViewModelProvider(change).get(ChangeMailViewModel.class);
        form.getMailAddress().setValue(mail);
        form.getMailAddressConfirm().setValue(mail);
        change.findViewById(R.id.custom_confirm_button).performClick();
        waitFor(() -> MemberApiHandler.current().lastMail(mail) != null);
        String link = MemberApiHandler.current().lastMail(mail);
        assertTrue(link, link.startsWith("check:updateLoginId?onetime_token="));

        // リンクのコマンド（トークンは extra）→ ポイントカード画面が updateLoginId を送る
        HashMap<String, String> extras = new HashMap<>();
        extras.put("onetime_token", link.substring(link.indexOf('=') + 1));
        new Logic(card).gcmCommandTranslate("check:updateLoginId", false, false, extras);
        waitFor(() -> mail.equals(MemberApiHandler.current().member("2000000000000017").get("login_id").getAsString()));
        // 完了ダイアログの OK で保存
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapDialogOk();
        assertEquals(mail, MemberInfo.Companion.getInstance(card).getLoginId());
    }
}
