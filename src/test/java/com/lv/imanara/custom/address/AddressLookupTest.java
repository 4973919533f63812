package com.lv.imanara.custom.address;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.google.android.material.textfield.TextInputLayout;
import com.lv.imanara.custom.member.register.CardRegisterActivity;
import com.lv.imanara.custom.member.register.CardRegisterHelper;
import com.lv.imanara.custom.member.register.CardRegisterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** 会員登録画面: 郵便番号（7桁）の入力を終えると、住所が郵便番号検索で埋まる. */
@RunWith(RobolectricTestRunner.class)
public class AddressLookupTest {

    @Test
    public void postalCodeFillsAddress() throws Exception {
        // The stub server is started before the application is created, so the lookup has a server
        // to answer it.
        StubServer.start();
        AppUser.newProcess();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardRegisterActivity.class)
                .putExtra("INTENT_KEY_REGISTER_STATUS", CardRegisterHelper.RegisterStatus.Newcomer);
        CardRegisterActivity screen = Robolectric.buildActivity(CardRegisterActivity.class, intent).setup().get();
        EditText postal = ((TextInputLayout) screen.findViewById(R.id.custom_register_postal)).getEditText();
        // The lookup fires on focus loss, not on text change. The listener is therefore called
        // directly after the text is set.
        postal.setText("1000005");
        // 入力欄からフォーカスが外れたとき
        postal.getOnFocusChangeListener().onFocusChange(postal, false);

        // ViewModelProviders.of returns the instance already held by the activity's
        // ViewModelStore, so this is the screen's own model.
        CardRegisterViewModel model = ViewModelProviders.of(screen).get(CardRegisterViewModel.class);
        long end = System.currentTimeMillis() + 15000;
        // address3 is the completion signal, and the other two parts are asserted without a wait
        // of their own. A timeout is not reported here; it shows up as a failed assertion below.
        while (model.getAddress3().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("東京都", model.getAddress1().getValue());
        assertEquals("千代田区", model.getAddress2().getValue());
        assertEquals("丸の内", model.getAddress3().getValue());
    }
}
