package com.lv.imanara.custom.member.mail;

import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.member.card.PointCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** J18: login-id change: the mailed link (command check:updateLoginId) makes the point card screen send updateLoginId. */
@RunWith(RobolectricTestRunner.class)
public class ChangeMailTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void theMailedLinkChangesTheLoginId() throws Exception {
        String mail = "jiro.new@example.com";
        PointCardActivity card = pointCard();
        ChangeMailActivity.Companion.start(card);
        ChangeMailActivity change = next(card, ChangeMailActivity.class);
        ChangeMailViewModel form = new ViewModelProvider(change).get(ChangeMailViewModel.class);
        form.getMailAddress().setValue(mail);
        form.getMailAddressConfirm().setValue(mail);
        change.findViewById(R.id.custom_confirm_button).performClick();
        // The mail exists only once the confirm button's request has reached the server; its body
        // is the app link.
        waitFor(() -> MemberApiHandler.current().lastMail(mail) != null);
        String link = MemberApiHandler.current().lastMail(mail);
        assertTrue(link, link.startsWith("check:updateLoginId?onetime_token="));

        // アプリのコマンドは利用規約の同意後に受け付ける（初回起動の規約画面で同意済み）
        PreferencesManager.setAgreeToTerms(true);
        HashMap<String, String> extras = new HashMap<>();
        // The token is everything after the first '='; for "check:updateLoginId?onetime_token=abc"
        // that is "abc".
        extras.put("onetime_token", link.substring(link.indexOf('=') + 1));
        // Passes the link's command and token to the point card screen's command handling.
        new Logic(card).gcmCommandTranslate("check:updateLoginId", false, false, extras);
        // Done only when the server's record carries the new login id.
        waitFor(() -> mail.equals(MemberApiHandler.current().member("2000000000000017").get("login_id").getAsString()));
    }
}
