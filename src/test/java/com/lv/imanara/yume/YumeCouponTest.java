package com.lv.imanara.yume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dortalor.R;
import com.lv.imanara.custom.member.common.MemberInfo;
import com.lv.imanara.custom.member.network.result.AuthenticationResult;
import com.lv.imanara.yume.api.core.executor.GetTsuruhaHldgsTokenExecutor;
import com.lv.imanara.yume.api.core.request.MaBaasApiGetTsuruhaHldgsTokenRequest;
import com.lv.imanara.yume.api.renu.executor.LogStoreOperationLogExecutor;
import com.lv.imanara.yume.api.renu.executor.MemberUpdateMyStoreExecutor;
import com.lv.imanara.yume.api.renu.request.MemberUpdateMyStoreRequest;
import com.lv.imanara.yume.core.FavoriteShop;
import com.lv.imanara.yume.coupon.CouponReserveManager;
import com.lv.imanara.yume.coupon.CouponSelectSkuDialog;
import com.lv.imanara.yume.coupon.CouponTabActivity;
import com.lv.imanara.yume.info.CustomInfo;
import com.lv.imanara.yume.info.CustomReNUInfo;
import com.lv.imanara.yume.realm.OperationLogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.YumeCouponHandler;

/** ゆめクーポン: 利用開始（トークン・マイ店舗・タブ別クーポン取得・操作ログ送信）と SKU 付きの予約. */
@RunWith(RobolectricTestRunner.class)
public class YumeCouponTest {

    @Test
    public void startUpShowsCouponsOfTabAndReservesWithSku() throws Exception {
        StubServer.start();
        Context app = RuntimeEnvironment.getApplication();
        MemberInfo.Companion.getInstance(app).save(new AuthenticationResult("0", null, null, "12345678", "1234", "auth"));
        CustomInfo info = CustomInfo.Companion.getInstance(app);
        info.setFavoriteShop(new FavoriteShop("1", "ゆめ店", "101"));
        CouponTabActivity host = Robolectric.buildActivity(CouponTabActivity.class).setup().get();

        // トークン → マイ店舗登録 → 設定・タブ・クーポン・予約の取得
        GetTsuruhaHldgsTokenExecutor token = new GetTsuruhaHldgsTokenExecutor();
        AtomicReference<Boolean> tokenDone = new AtomicReference<>(false);
        token.setListener((result, response) -> { info.save(result); tokenDone.set(true); });
        token.exec(host, new MaBaasApiGetTsuruhaHldgsTokenRequest(info.getFormattedCardNo(), info.getFavoriteShop().getFormattedTscCd()));
        await(tokenDone::get);
        assertNotNull(info.getAccessToken());

        MemberUpdateMyStoreExecutor myStore = new MemberUpdateMyStoreExecutor();
        AtomicReference<Boolean> storeDone = new AtomicReference<>(false);
        myStore.setListener((result, response) -> { assertEquals(200, response.getStatus()); storeDone.set(true); });
        myStore.exec(host, new MemberUpdateMyStoreRequest(host, "00101"));
        await(storeDone::get);

        CustomReNUInfo reNU = CustomReNUInfo.Companion.getInstance(app);
        List<String> fetched = new ArrayList<>();
        reNU.fetch((message, toTop, reason) -> fetched.add(String.valueOf(message)));
        await(() -> !fetched.isEmpty());
        assertEquals("null", fetched.get(0));

        // 食品タブを開くと、そのタブのクーポンが並ぶ
        Intent intent = new Intent(app, CouponTabActivity.class).putExtra("INTENT_KEY_TAB_ID", "T01");
        CouponTabActivity screen = Robolectric.buildActivity(CouponTabActivity.class, intent).setup().get();
        idle();
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("カップ麺 各種"));
        assertTrue(texts.contains("緑茶 500ml"));

        // 操作ログ（クーポン一覧の表示）が送られる
        new OperationLogManager(screen).sendLog(screen, new LogStoreOperationLogExecutor());
        await(() -> !YumeCouponHandler.received("/log/storeOperationLog").isEmpty());
        assertTrue(YumeCouponHandler.received("/log/storeOperationLog").get(0).startsWith("0100,"));

        // SKU が複数のクーポンは選択ダイアログが開き、選んだ SKU（みそ味）で予約される
        View cell = cellOf(find(screen.getWindow().getDecorView(), "カップ麺 各種"));
        visibleButton(cell).performClick();
        idle();
        CouponSelectSkuDialog dialog = (CouponSelectSkuDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(CouponReserveManager.TAG_DIALOG);
        assertNotNull(dialog);
        View dialogView = dialog.getDialog().getWindow().getDecorView();
        List<String> skuTexts = texts(dialogView);
        assertTrue(skuTexts.toString(), skuTexts.contains("みそ味"));
        cellOfSku(find(dialogView, "みそ味")).performClick();
        dialogView.findViewById(R.id.sku_button).performClick();
        await(() -> reNU.getReservedCouponCount() == 1);
        assertEquals("4900000000028", reNU.getReservedCoupons().get(0).getSkuCode());
        assertEquals("カップ麺 各種", reNU.coupons("Reserved").get(0).getCouponName());
    }

    private static View cellOf(View v) {
        while (v.findViewById(R.id.coupon_button) == null) v = (View) v.getParent();
        return v;
    }

    private static View cellOfSku(View v) {
        while (v.getId() != R.id.container) v = (View) v.getParent();
        return v;
    }

    private static View visibleButton(View cell) {
        for (int id : new int[]{R.id.coupon_button, R.id.coupon_button_assistance, R.id.coupon_button_assistance_borderless}) {
            View b = cell.findViewById(id);
            if (b != null && b.getVisibility() == View.VISIBLE) return b;
        }
        throw new AssertionError("no button");
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
