package com.lv.imanara.custom.member;

import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.etc.EtcActivity;
import com.lv.imanara.custom.member.history.PointHistoryActivity;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.register.CardRegisterActivity;
import com.lv.imanara.custom.member.register.CardRegisterConfirmActivity;
import com.lv.imanara.custom.member.register.CardRegisterViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** The jobs of a logged-in member: log-out from the "Other" tab (J8), point history (J17), member edit (J13 Registered). */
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

    @Test
    public void pointHistoryListsTheServersHistory() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        PointHistoryActivity.Companion.start(login);
        PointHistoryActivity history = next(login, PointHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.custom_point_history_recycler);
        // 3 件の履歴: 付与と利用の両方がある 1 件は 2 行になる
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView store = list.getChildAt(0).findViewById(R.id.custom_point_history_store_name);
        assertEquals("サンプルドラッグ 新宿店", store.getText().toString());
    }

    @Test
    public void editingTheMemberShowsTheConfirmScreenAndSendsUpdateMember() throws Exception {
        String cid = "2000000000000017";
        LoginActivity login = logIn("member@example.com", "password123");
        CardRegisterActivity.Companion.start(login);
        CardRegisterActivity edit = next(login, CardRegisterActivity.class);
        CardRegisterViewModel model = edit.getBinding().getModel();
        waitFor(() -> "鈴木".equals(model.getNameSei().getValue()));
        model.getAddress3().setValue("西新宿2-2-2");
        edit.findViewById(R.id.custom_register_button).performClick();
        CardRegisterConfirmActivity confirm = next(edit, CardRegisterConfirmActivity.class);
        confirm.findViewById(R.id.custom_register_button).performClick();
        tapDialogOk();
        waitFor(() -> "西新宿2-2-2".equals(MemberApiHandler.current().member(cid).get("address_3").getAsString()));
        assertEquals("1", MemberApiHandler.current().member(cid).get("gender").getAsString());
    }
}
