package com.lv.imanara.custom.member.login;

import static com.lv.imanara.custom.member.MemberTests.dialogMessage;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J6: log-in against the stand-in member API. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTheRightOneStoresTheMember() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("INTENT_KEY_NEXT_ACTIVITY", LoginActivity.NextActivity.NONE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        MemberInfo info = MemberInfo.Companion.getInstance(activity);

        ((EditText) activity.findViewById(R.id.custom_login_login_id_edit_text)).setText("member@example.com");
        ((EditText) activity.findViewById(R.id.custom_login_password_edit_text)).setText("wrong-pass1");
        activity.findViewById(R.id.custom_login_login_button).performClick();
        waitFor(() -> dialogMessage() != null);
        assertEquals("ログインIDまたはパスワードが正しくありません", dialogMessage());
        assertNull(info.getAuthToken());

        ((EditText) activity.findViewById(R.id.custom_login_password_edit_text)).setText("password123");
        activity.findViewById(R.id.custom_login_login_button).performClick();
        waitFor(activity::isFinishing);
        assertEquals("2000000000000017", info.getCardNumber());
        assertEquals("3017", info.getPinNumber());
        assertFalse(info.getAuthToken().isEmpty());
        assertEquals(MemberInfo.LoginStatus.Login, info.loginStatus());
        // 自動ログインOn（既定）: ID とパスワードを保存
        assertEquals("member@example.com", info.getLoginId());
    }
}
