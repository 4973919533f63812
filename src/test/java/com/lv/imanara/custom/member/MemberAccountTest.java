package com.lv.imanara.custom.member;

import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.etc.EtcActivity;
import com.lv.imanara.custom.member.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubserver.StubServer;

/** Log-out from the "Other" tab (J8). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MemberAccountTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void logOutEndsTheSessionAndForgetsTheToken() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        MemberInfo info = MemberInfo.Companion.getInstance(login);
        EtcActivity.Companion.start(login);
        EtcActivity etc = next(login, EtcActivity.class);
        etc.findViewById(R.id.custom_etc_logout).performClick();
        tapDialogOk();
        waitFor(() -> info.getAuthToken() == null || info.getAuthToken().isEmpty());
        assertEquals(MemberInfo.LoginStatus.NotLogin, info.loginStatus());
    }
}
