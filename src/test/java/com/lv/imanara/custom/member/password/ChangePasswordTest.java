package com.lv.imanara.custom.member.password;

import static com.lv.imanara.custom.member.MemberTests.dialogMessage;
import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** J19: password change (its own JVM: it changes the seeded member's password). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ChangePasswordTest {
    private static final String CID = "2000000000000017";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void passwordChangeRefusesAWrongCurrentPasswordAndStoresTheNewOne() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        ChangePasswordActivity.Companion.start(login);
        ChangePasswordActivity change = next(login, ChangePasswordActivity.class);
        ChangePasswordViewModel form = new ViewModelProvider(change).get(ChangePasswordViewModel.class);
        form.getPassword().setValue("not-mine-1");
        form.getNewPassword().setValue("brandnew77");
        form.getPasswordConfirm().setValue("brandnew77");
        change.findViewById(R.id.custom_confirm_button).performClick();
        // Waits for any message, then checks the exact text, so a different error fails showing
        // its wording.
        waitFor(() -> dialogMessage() != null);
        assertEquals("現在のパスワードが正しくありません", dialogMessage());
        // Dismissed so dialogMessage() and the later waits cannot pick up this error dialog again.
        ShadowDialog.getLatestDialog().dismiss();

        // Only the current password is corrected; the new password and its confirmation stay
        // filled.
        form.getPassword().setValue("password123");
        change.findViewById(R.id.custom_confirm_button).performClick();
        waitFor(() -> "brandnew77".equals(MemberApiHandler.current().member(CID).get("login_password").getAsString()));
        // The completion dialog can come after the server update; tapping it finishes the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapDialogOk();
        // The stored log-in password must follow the change too.
        assertEquals("brandnew77", MemberInfo.Companion.getInstance(change).getLoginPassword());
        assertTrue(change.isFinishing());
    }

}
