package com.lv.imanara.custom.member.login;

import static com.lv.imanara.custom.member.MemberTests.dialogMessage;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J6: a wrong password is refused with the server's message; the screen stays open and nobody is logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("INTENT_KEY_NEXT_ACTIVITY", LoginActivity.NextActivity.NONE);
        // Built directly rather than with the shared logIn(), which waits for the screen to finish
        // and would time out here.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // 入力欄は双方向バインディングで ViewModel に入る
        LoginViewModel form = new ViewModelProvider(login).get(LoginViewModel.class);
        form.getLoginId().setValue("member@example.com");
        form.getPassword().setValue("wrong-pass1");
        login.findViewById(R.id.custom_login_login_button).performClick();
        // The dialog text is the server's message.
        waitFor(() -> "ログインIDまたはパスワードが正しくありません".equals(dialogMessage()));
        assertFalse(login.isFinishing());
        // A refused attempt leaves the status NoCard.
        assertEquals(MemberInfo.LoginStatus.NoCard, MemberInfo.Companion.getInstance(login).loginStatus());
    }
}
