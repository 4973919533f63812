package com.lv.imanara.custom.member.register;

import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.confirm.CardConfirmActivity;
import com.lv.imanara.custom.member.confirm.CardConfirmViewModel;
import com.lv.imanara.custom.member.mail.SendMailActivity;
import com.lv.imanara.custom.member.mail.SendMailViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** J11/J12 + J13: registration by card or by mail: the mailed link opens the registration form, which registers the card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CardRegistrationTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void newcomerSendsTheMailFollowsTheLinkAndRegistersWithANewCard() throws Exception {
        String mail = "taro@example.com";
        // Started without log-in: a newcomer has no member yet.
        SendMailActivity send = Robolectric.buildActivity(SendMailActivity.class).setup().get();
        SendMailViewModel form = new ViewModelProvider(send).get(SendMailViewModel.class);
        form.getMailAddress().setValue(mail);
        form.getMailAddressConfirm().setValue(mail);
        form.getConsentFlag().setValue(true);
        form.getConsentPrivacyFlag().setValue(true);
        send.findViewById(R.id.custom_confirm_button).performClick();
        waitFor(() -> MemberApiHandler.current().lastMail(mail) != null);
        String link = MemberApiHandler.current().lastMail(mail);
        // A newcomer's mail carries check:mail; a card holder's, in the next test, carries
        // check:status.
        assertTrue(link, link.startsWith("check:mail?onetime_token="));
        // 送信後は入力欄が空になる
        waitFor(() -> ((TextInputLayout) send.findViewById(R.id.custom_confirm_mail)).getEditText().length() == 0);

        // check:mail → 新規会員登録
        CardRegisterActivity.Companion.start(send, link.substring(link.indexOf('=') + 1), false);
        CardRegisterActivity register = next(send, CardRegisterActivity.class);
        CardRegisterViewModel model = register.getBinding().getModel();
        // The form's mail address comes from the one-time token; seeing it means the token was
        // accepted. The start call above passes false on this path and true on the card holder's.
        waitFor(() -> mail.equals(model.getMailAddress().getValue()));
        model.getPassword().setValue("taro-pass1");
        model.getPasswordConfirm().setValue("taro-pass1");
        model.getNameSei().setValue("田中");
        model.getNameMei().setValue("太郎");
        model.getKanaSei().setValue("タナカ");
        model.getKanaMei().setValue("タロウ");
        // Gender is entered as its label; the server must store 男性 as "1".
        model.getGender().setValue("男性");
        model.getBirthday().setValue("19900101");
        model.getPostNumber().setValue("1000001");
        model.getAddress1().setValue("東京都");
        model.getAddress2().setValue("千代田区");
        model.getAddress3().setValue("千代田1-1");
        model.getPhoneNumber().setValue("0312345678");
        register.findViewById(R.id.custom_register_button).performClick();
        // The register button only opens the confirm screen; the request goes out after the
        // confirm button and its dialog.
        CardRegisterConfirmActivity last = next(register, CardRegisterConfirmActivity.class);
        last.findViewById(R.id.custom_register_button).performClick();
        tapDialogOk();
        MemberInfo info = MemberInfo.Companion.getInstance(last);
        // The card number arrives asynchronously once registration succeeds.
        waitFor(() -> info.getCardNumber() != null && !info.getCardNumber().isEmpty());
        // The newcomer gets a card number issued by the server, not one typed here.
        assertEquals("9000000000000001", info.getCardNumber());
        assertEquals("田中", MemberApiHandler.current().member("9000000000000001").get("name_sei").getAsString());
        assertEquals("1", MemberApiHandler.current().member("9000000000000001").get("gender").getAsString());
    }

    @Test
    public void cardHolderFollowsTheMailedLinkAndRegistersTheCardWithItsData() throws Exception {
        String mail = "hanako@example.com";
        // 読み取ったカード番号の本人確認
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CardConfirmActivity.class)
                .putExtra("INTENT_KEY_CODE", "1000000000000019");
        CardConfirmActivity confirm = Robolectric.buildActivity(CardConfirmActivity.class, start).setup().get();
        CardConfirmViewModel form = new ViewModelProvider(confirm).get(CardConfirmViewModel.class);
        form.getNameSei().setValue("山田");
        form.getNameMei().setValue("花子");
        form.getBirthday().setValue("19600415");
        form.getMailAddress().setValue(mail);
        form.getMailAddressConfirm().setValue(mail);
        form.getConsentFlag().setValue(true);
        confirm.findViewById(R.id.custom_confirm_button).performClick();
        waitFor(() -> MemberApiHandler.current().lastMail(mail) != null);
        String link = MemberApiHandler.current().lastMail(mail);
        assertTrue(link, link.startsWith("check:status?onetime_token="));

        // check:status → カード会員登録: カードの会員情報が入った状態で開く
        CardRegisterActivity.Companion.start(confirm, link.substring(link.indexOf('=') + 1), true);
        CardRegisterActivity register = next(confirm, CardRegisterActivity.class);
        CardRegisterViewModel model = register.getBinding().getModel();
        // Opening with true fills the form from the card's member data; wait for it before
        // editing.
        waitFor(() -> "山田".equals(model.getNameSei().getValue()));
        assertEquals("女性", model.getGender().getValue());
        assertEquals("東京都", model.getAddress1().getValue());

        // Only the password is entered; every other field keeps the card's data.
        model.getPassword().setValue("newpass99");
        model.getPasswordConfirm().setValue("newpass99");
        register.findViewById(R.id.custom_register_button).performClick();
        CardRegisterConfirmActivity last = next(register, CardRegisterConfirmActivity.class);
        last.findViewById(R.id.custom_register_button).performClick();
        tapDialogOk();
        MemberInfo info = MemberInfo.Companion.getInstance(last);
        // The scanned card number is kept rather than a new one issued.
        waitFor(() -> "1000000000000019".equals(info.getCardNumber()));
        assertEquals(mail, MemberApiHandler.current().member("1000000000000019").get("login_id").getAsString());
        // 女性 shown in the form must be stored as "2".
        assertEquals("2", MemberApiHandler.current().member("1000000000000019").get("gender").getAsString());
    }
}
