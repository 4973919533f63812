package com.lv.imanara.custom.member.register;

import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.mail.SendMailActivity;
import com.lv.imanara.custom.member.mail.SendMailViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** J12 + J13: registration by mail: the mailed link opens the registration form, which registers a new card. */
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
        SendMailActivity send = Robolectric.buildActivity(SendMailActivity.class).setup().get();
        SendMailViewModel form = new ViewModelProvider(send).get(SendMailViewModel.class);
        form.getMailAddress().setValue(mail);
        form.getMailAddressConfirm().setValue(mail);
        form.getConsentFlag().setValue(true);
        form.getConsentPrivacyFlag().setValue(true);
        send.findViewById(R.id.custom_confirm_button).performClick();
        waitFor(() -> MemberApiHandler.current().lastMail(mail) != null);
        String link = MemberApiHandler.current().lastMail(mail);
        assertTrue(link, link.startsWith("check:mail?onetime_token="));

        // check:mail → 新規会員登録
        CardRegisterActivity.Companion.start(send, link.substring(link.indexOf('=') + 1), false);
        CardRegisterActivity register = next(send, CardRegisterActivity.class);
        CardRegisterViewModel model = register.getBinding().getModel();
        waitFor(() -> mail.equals(model.getMailAddress().getValue()));
        model.getPassword().setValue("taro-pass1");
        model.getPasswordConfirm().setValue("taro-pass1");
        model.getNameSei().setValue("田中");
        model.getNameMei().setValue("太郎");
        model.getKanaSei().setValue("タナカ");
        model.getKanaMei().setValue("タロウ");
        model.getGender().setValue("男性");
        model.getBirthday().setValue("19900101");
        model.getPostNumber().setValue("1000001");
        model.getAddress1().setValue("東京都");
        model.getAddress2().setValue("千代田区");
        model.getAddress3().setValue("千代田1-1");
        model.getPhoneNumber().setValue("0312345678");
        register.findViewById(R.id.custom_register_button).performClick();
        CardRegisterConfirmActivity last = next(register, CardRegisterConfirmActivity.class);
        last.findViewById(R.id.custom_register_button).performClick();
        tapDialogOk();
        MemberInfo info = MemberInfo.Companion.getInstance(last);
        waitFor(() -> info.getCardNumber() != null && !info.getCardNumber().isEmpty());
        assertEquals("9000000000000001", info.getCardNumber());
        assertEquals("田中", MemberApiHandler.current().member("9000000000000001").get("name_sei").getAsString());
        assertEquals("1", MemberApiHandler.current().member("9000000000000001").get("gender").getAsString());
    }
}
