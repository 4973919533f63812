package com.lv.imanara.module.coupon.shop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * 地図の下の横スクロール（LVHorizontalScrollView）に並べる店舗カードを作る.
 * カードをタップすると、その位置を msg.arg1 にしてハンドラに送る.
 */
public class LVHorizontalScrollViewItem {
    private final ShopCouponAdapter mShopCouponAdapter;
    /**
     * Optional; if none is set, taps do nothing.
     */
    private Handler mClickHandler;

    public LVHorizontalScrollViewItem(Context context) {
        mShopCouponAdapter = new ShopCouponAdapter(context, AdapterTypeManager.WINDOW_HORIZONTAL_LIST);
    }

    public void setClickHandle(Handler handler) {
        mClickHandler = handler;
    }

    public List<View> getViewList(List<Shop> shopList) {
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            // Copy of i for the lambda. msg.arg1 is the position in shopList, so the handler must
            // index that same list.
            final int index = i;
            View view = mShopCouponAdapter.getContentView(shopList.get(i));
            view.setOnClickListener(v -> {
                if (mClickHandler != null) {
                    // Takes a pooled message whose target is the handler.
                    Message msg = Message.obtain(mClickHandler);
                    msg.arg1 = index;
                    mClickHandler.sendMessage(msg);
                }
            });
            viewList.add(view);
        }
        return viewList;
    }
}
