package com.lv.imanara.core.base.logic;

import android.os.Handler;
import android.os.Looper;

import com.lv.imanara.core.model.actor.User;

/**
 * 端末に保存しているお気に入り店舗をサーバに送る
 */
public class FavoriteShopSender {
    private final MAActivity mMAActivity;

    public FavoriteShopSender(MAActivity activity) {
        mMAActivity = activity;
    }

    public void start() {
        // 引数はウィンドウID、Context、Handler、UserAgentの順（User#sendCurrentFavoriteShops の呼び出し元と同じ）
        User.getInstance().sendCurrentFavoriteShops(mMAActivity.getWindowId(), mMAActivity.getApplicationContext(),
                new Handler(Looper.getMainLooper()), mMAActivity.getUserAgent());
    }
}
