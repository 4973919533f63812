package com.lv.imanara.yume;

import static com.lv.imanara.custom.member.MemberTests.pointCard;
import static com.lv.imanara.custom.member.MemberTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.module.basic.Multipurpose2Activity;
import com.lv.imanara.yume.coupon.CouponTabActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the store-coupon tests share: the member's point card, the coupon home and its tabs, the "my store" command, dialogs. */
final class YumeTests {
    /**
     * This class only holds static helpers and has no instances.
     */
    private YumeTests() {
    }

    /** taps the point card's coupon button: the coupon home screen */
    static Multipurpose2Activity openCouponHome(PointCardActivity card) throws Exception {
        card.findViewById(R.id.custom_point_card_yume_coupon).performClick();
        Intent home = AppUser.awaitStarted(10);
        assertEquals(Multipurpose2Activity.class.getName(), home.getComponent().getClassName());
        return (Multipurpose2Activity) AppUser.open(home);
    }

    /** a member with a my store: the coupon home, then the tab screen that the page's link for this tab opens */
    static CouponTabActivity openCouponTab(String tabId) throws Exception {
        PointCardActivity card = pointCard();
        // Without a registered store, the home shows the registration notice instead of the
        // started notice waited for below.
        registerMyStore(card);
        Multipurpose2Activity home = openCouponHome(card);
        // The started notice shows the home has finished its set-up before the tab link is
        // followed.
        awaitDialog(home.getString(R.string.custom_yume_coupon_started));
        HashMap<String, String> link = new HashMap<>();
        link.put("tabId", tabId);
        // The map carries the parameters of the page's link. Only tabId is set.
        new Logic(home).transCustomCouponList(link);
        Intent started = AppUser.awaitStarted(10);
        assertEquals(CouponTabActivity.class.getName(), started.getComponent().getClassName());
        return (CouponTabActivity) AppUser.open(started);
    }

    /** the shop page's "my store" command for 丸の内店 (shop 1001, store code 101), confirmed */
    static void registerMyStore(MAActivity host) throws Exception {
        HashMap<String, String> shop = new HashMap<>();
        shop.put("PARAM_KEY_SHOP_ID", "1001");
        shop.put("PARAM_KEY_TSC_CD", "101");
        shop.put("PARAM_KEY_COMPANY_NAME", "サンプルドラッグ 丸の内店");
        new Logic(host).setMyStore(shop);
        // Two dialogs follow the command in order: the confirmation, then the registration result.
        // Each must be tapped before the next appears.
        tapOk(awaitDialog(host.getString(R.string.custom_yume_mystore_reg)));
        tapOk(awaitDialog(host.getString(R.string.custom_yume_mystore_reg_ok)));
    }

    /** waits for a shown dialog with this text (another, e.g. the marketing SDK's message, may be open too) */
    static Dialog awaitDialog(String text) throws InterruptedException {
        // The lambda cannot assign to a local variable, so a one-slot array carries the result
        // out. If several dialogs match, the last one wins.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only dialogs still showing count, so a dismissed dialog with the same text is
                // never returned.
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) found[0] = dialog;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void tapOk(Dialog dialog) {
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler run and post the next dialog or screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the visible texts under a view */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not visible is skipped together with all its children. Texts come in
        // depth-first order.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** the view under root showing this text, or null */
    static View find(View root, String text) {
        // Unlike texts, find ignores visibility and needs an exact whole-text match. It returns
        // the first match in depth-first order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
