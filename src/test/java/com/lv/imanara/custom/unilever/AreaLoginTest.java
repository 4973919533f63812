package com.lv.imanara.custom.unilever;

import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dortalor.AppUser;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.unilever.api.CustomUnileverApiUtil;
import com.lv.imanara.custom.unilever.api.executor.AreaLoginExecutor;
import com.lv.imanara.custom.unilever.api.request.AreaLoginRequest;
import com.lv.imanara.custom.unilever.api.result.AreaLoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * J44 (nothing in the app starts it yet): the area log-in request, signed with the app's token secret, is accepted by
 * the area server, which opens a session for the member.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaLoginTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void signedRequestOpensAnAreaSession() throws Exception {
        // The log-in screen serves only as the Context for the signature and the executor;
        // NextActivity.NONE is passed as its next screen.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                        .putExtra("INTENT_KEY_NEXT_ACTIVITY", LoginActivity.NextActivity.NONE)).setup().get();
        // Unix time in seconds; the same value goes into both the request and its signature, so it
        // is computed once.
        long passkey = System.currentTimeMillis() / 1000;
        String token = "area-login-token";
        AreaLoginRequest request = new AreaLoginRequest(token, passkey,
                CustomUnileverApiUtil.INSTANCE.createSignature(host, token, passkey),
                "member_area", "member@example.com", "password123", "t");
        // A one-element array lets the callback store the result, since a lambda may capture only
        // effectively final locals.
        AreaLoginResult[] answer = new AreaLoginResult[1];
        new AreaLoginExecutor((result, response) -> answer[0] = result).exec(host, request);

        waitFor(() -> answer[0] != null);
        assertEquals("0", answer[0].getCode());
        assertTrue(answer[0].isSuccess());
        // The session URL must end with the jsessionid the server returned; the URL is the failure
        // message.
        assertTrue(answer[0].getUrl(), answer[0].getUrl().endsWith(";jsessionid=" + answer[0].getJsessionid()));
    }
}
