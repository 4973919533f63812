package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiBrandListResult;
import com.lv.imanara.core.model.actor.User;

import rx.Observer;

/**
 * ブランドマスタの更新
 * 会員属性でブランドを使う場合だけ brand_list を取得してDBに保存する。終わったら（失敗でも）Listenerを呼ぶ。
 */
public class BrandListUpdater {

    public interface BrandListUpdateListener {
        void onBrandListUpdated();
    }

    private final MAActivity mMAActivity;
    private BrandListUpdateListener mListener;

    public BrandListUpdater(MAActivity activity) {
        mMAActivity = activity;
    }

    /**
     * With no listener set, notifications are dropped.
     */
    public void setBrandListUpdateListener(BrandListUpdateListener listener) {
        mListener = listener;
    }

    public void update() {
        // When brands are unused, the listener fires synchronously inside update().
        if (!MemberAttributeManager.getProperty("attribute_brand").isUse()) {
            notifyUpdated();
            return;
        }
        MaBaasApiUtil.execBrandListApi(mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiBrandListResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("BrandListUpdater: " + e);
                // Errors still notify, so the caller can continue without a brand master.
                notifyUpdated();
            }

            @Override
            public void onNext(MaBaasApiBrandListResult result) {
                if (result != null && "ok".equals(result.stat)) {
                    User.getInstance().setBrandMaster(mMAActivity, result.brandList);
                }
                // A non-ok result also notifies and leaves the stored brand master unchanged.
                notifyUpdated();
            }
        }, error -> error);
    }

    private void notifyUpdated() {
        if (mListener != null) {
            mListener.onBrandListUpdated();
        }
    }
}
