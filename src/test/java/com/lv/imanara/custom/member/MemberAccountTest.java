package com.lv.imanara.custom.member;

import static com.lv.imanara.custom.member.MemberTests.dialogMessage;
import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.etc.EtcActivity;
import com.lv.imanara.custom.member.history.PointHistoryActivity;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.password.ChangePasswordActivity;
import com.lv.imanara.custom.member.password.ChangePasswordViewModel;
import com.lv.imanara.custom.member.register.CardRegisterActivity;
import com.lv.imanara.custom.member.register.CardRegisterConfirmActivity;
import com.lv.imanara.custom.member.register.CardRegisterViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** The jobs of a logged-in member: point history (J17), member edit (J13 Registered), password (J19), log-out (J8). */
@RunWith(RobolectricTestRunner.class)
public class MemberAccountTest {
    private static final String CID = "2000000000000017";

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void pointHistoryListsTheMembersHistory() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        PointHistoryActivity.Companion.start(login);
        PointHistoryActivity history = next(login, PointHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.custom_point_history_recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView store = list.getChildAt(0).findViewById(R.id.custom_point_history_store_name);
        assertEquals("サンプルドラッグ 新宿店", store.getText().toString());
    }

    @Test
    public void editingTheMemberLoadsTheDataAndSendsUpdateMember() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        CardRegisterActivity.Companion.start(login);
        CardRegisterActivity edit = next(login, CardRegisterActivity.class);
        CardRegisterViewModel model = edit.getBinding().getModel();
        waitFor(() -> "鈴木".equals(model.getNameSei().getValue()));
        assertEquals("西新宿1-1-1", model.getAddress3().getValue());

        model.getAddress3().setValue("西新宿2-2-2");
        edit.findViewById(R.id.custom_register_button).performClick();
        CardRegisterConfirmActivity confirm = next(edit, CardRegisterConfirmActivity.class);
        confirm.findViewById(R.id.custom_register_button).performClick();
        tapDialogOk();
        waitFor(() -> "西新宿2-2-2".equals(MemberApiHandler.current().member(CID).get("address_3").getAsString()));
        // 会員登録ではなく会員情報の更新: カードとログインIDはそのまま
        assertEquals("member@example.com", MemberApiHandler.current().member(CID).get("login_id").getAsString());
        assertEquals(CID, MemberInfo.Companion.getInstance(confirm).getCardNumber());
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
        waitFor(() -> dialogMessage() != null);
        assertEquals("現在のパスワードが正しくありません", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        form.getPassword().setValue("password123");
        change.findViewById(R.id.custom_confirm_button).performClick();
        waitFor(() -> "brandnew77".equals(MemberApiHandler.current().member(CID).get("login_password").getAsString()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapDialogOk();
        assertEquals("brandnew77", MemberInfo.Companion.getInstance(change).getLoginPassword());
        assertTrue(change.isFinishing());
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
