package com.lv.imanara.custom.member;

import static com.lv.imanara.custom.member.MemberTests.logIn;
import static com.lv.imanara.custom.member.MemberTests.next;
import static com.lv.imanara.custom.member.MemberTests.tapDialogOk;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.etc.EtcActivity;
import com.lv.imanara.custom.member.history.PointHistoryActivity;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.mypage.MyPageActivity;
import com.lv.imanara.custom.member.register.CardRegisterActivity;
import com.lv.imanara.custom.member.register.CardRegisterConfirmActivity;
import com.lv.imanara.custom.member.register.CardRegisterViewModel;
import com.lv.imanara.custom.member.register.UpdateMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;

import stubserver.MemberApiHandler;
import stubserver.StubServer;

/** The jobs of a logged-in member: the "Other" tab's rows and log-out (J8), point history (J17), member edit (J13 Registered) and its postal-code lookup. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MemberAccountTest {
    /**
     * Runs before every test, so each one starts with StubServer.start() and AppUser.newProcess()
     * called.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void otherTabShowsLogOutAndMyPageOnlyWhileLoggedIn() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        MemberInfo info = MemberInfo.Companion.getInstance(login);
        // next() below checks that this settings transition started EtcActivity from the log-in
        // screen.
        new Logic(login).transSetting(null);
        EtcActivity etc = next(login, EtcActivity.class);
        // ログアウトの行は初期化の行（ログアウトと表示）、マイページの行。ログイン中はログインを出さない。シニア特典はシニア会員だけ
        assertTrue(AppUser.texts(etc).contains("ログアウト"));
        assertTrue(shown(etc, R.id.custom_etc_initialize) && shown(etc, R.id.custom_etc_my_page));
        assertFalse(shown(etc, R.id.custom_etc_login) || shown(etc, R.id.custom_etc_logout) || shown(etc, R.id.custom_etc_senior_benefits));

        // 見えているログアウトの行: 確認して完了すると会員証ごと忘れる
        etc.findViewById(R.id.custom_etc_initialize).performClick();
        tapDialogOk();
        tapDialogOk();
        waitFor(() -> info.loginStatus() == MemberInfo.LoginStatus.NoCard);
        // After log-out the token may be left either null or empty; both pass.
        assertTrue(info.getAuthToken() == null || info.getAuthToken().isEmpty());
        // The same EtcActivity instance is read again, so the screen must update in place without
        // being rebuilt.
        assertFalse(AppUser.texts(etc).contains("ログアウト"));
        assertFalse(shown(etc, R.id.custom_etc_my_page) || shown(etc, R.id.custom_etc_login));
    }

    /** whether the other tab shows the row (the tab bar has a マイページ tab of its own) */
    private static boolean shown(Activity screen, int row) {
        // A row counts as shown only if it and every parent up to the root are VISIBLE; a hidden
        // section hides its rows even when the row itself is VISIBLE.
        for (View v = screen.findViewById(row); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void pointHistoryListsTheServersHistory() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        PointHistoryActivity.Companion.start(login);
        PointHistoryActivity history = next(login, PointHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.custom_point_history_recycler);
        // 3 件の履歴: 付与と利用の両方がある 1 件は 2 行になる
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Robolectric does not lay the list out on its own, and without measure and layout
        // getChildAt(0) returns null. measure(0, 0) passes UNSPECIFIED specs, and 1080 by 4000 px
        // gives the rows a size to bind into.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView store = list.getChildAt(0).findViewById(R.id.custom_point_history_store_name);
        assertEquals("サンプルドラッグ 新宿店", store.getText().toString());
    }

    @Test
    public void editingTheMemberShowsTheConfirmScreenAndSendsUpdateMember() throws Exception {
        // Card number of the member logged in below, used to read that member's record on the
        // server.
        String cid = "2000000000000017";
        LoginActivity login = logIn("member@example.com", "password123");
        CardRegisterActivity.Companion.start(login);
        CardRegisterActivity edit = next(login, CardRegisterActivity.class);
        CardRegisterViewModel model = edit.getBinding().getModel();
        // Waits until the form holds the loaded member before editing, so the edit lands on the
        // member's data and not on an empty form.
        waitFor(() -> "鈴木".equals(model.getNameSei().getValue()));
        model.getAddress3().setValue("西新宿2-2-2");
        edit.findViewById(R.id.custom_register_button).performClick();
        CardRegisterConfirmActivity confirm = next(edit, CardRegisterConfirmActivity.class);
        confirm.findViewById(R.id.custom_register_button).performClick();
        tapDialogOk();
        // The server record changes only after the confirm screen's dialog is accepted; polling
        // covers the asynchronous request.
        waitFor(() -> "西新宿2-2-2".equals(MemberApiHandler.current().member(cid).get("address_3").getAsString()));
        // A field left untouched must keep its stored value; gender stays "1".
        assertEquals("1", MemberApiHandler.current().member(cid).get("gender").getAsString());
    }

    @Test
    public void memberUpdateFillsTheAddressFromAKnownPostalCodeOnly() throws Exception {
        LoginActivity login = logIn("member@example.com", "password123");
        MyPageActivity.Companion.start(login);
        MyPageActivity myPage = next(login, MyPageActivity.class);
        myPage.findViewById(R.id.custom_my_page_edit).performClick();
        UpdateMemberActivity update = next(myPage, UpdateMemberActivity.class);
        CardRegisterViewModel model = update.getBinding().getModel();
        waitFor(() -> "鈴木".equals(model.getNameSei().getValue()));
        // Read before any lookup so the asserts below can compare against the loaded address.
        String city = model.getAddress2().getValue(), town = model.getAddress3().getValue(), rest = model.getAddress4().getValue();
        EditText postal = ((TextInputLayout) update.findViewById(R.id.custom_register_postal)).getEditText();

        // 知らない郵便番号: 住所はそのまま
        postal.setText("9999999");
        // setText does not move focus; calling the listener with hasFocus false acts as leaving
        // the field, which is what starts the lookup.
        postal.getOnFocusChangeListener().onFocusChange(postal, false);
        // Nothing is expected to change, so there is no condition to wait on: a fixed 50 × 20 ms =
        // 1 s of looper and wall time gives a wrong answer time to arrive before the asserts.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Pins the loaded city so the comparisons below cannot pass by comparing two nulls.
        assertEquals("新宿区", city);
        assertEquals(city, model.getAddress2().getValue());
        assertEquals(town, model.getAddress3().getValue());

        // 知っている郵便番号: 住所が埋まる
        postal.setText("1000005");
        postal.getOnFocusChangeListener().onFocusChange(postal, false);
        waitFor(() -> "丸の内".equals(model.getAddress3().getValue()));
        assertEquals("東京都", model.getAddress1().getValue());
        assertEquals("千代田区", model.getAddress2().getValue());
        // Only address 1 to 3 come from the postal code; the rest of the address is kept.
        assertEquals(rest, model.getAddress4().getValue());
    }
}
