/*
 * Invites users to pick a favorite shop from nearby search results, and otherwise falls back to
 * the activity's floating dialog. searchShops checks eligibility and that the favorite and
 * shop-search modules are enabled, then fetches up to four shops around the given location
 * asynchronously. The result goes to showInductionAddFavoritesDialog, which lists the shops and
 * offers map selection or cancel. Showing the dialog clears a preference flag, so the prompt
 * appears once until something sets the flag again. onSelected, called by the list adapter,
 * registers the chosen shop and, after the server update and a benefits refresh, confirms and then
 * shows the floating dialog.
 */
package com.lv.imanara.core.base.logic;

import android.location.Location;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;
import com.dortalor.R;
import com.dortalor.databinding.RecyclerInductionAddFavoriteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InductionAddFavorites implements InductionAddFavoritesRecyclerAdapter.ShopSelectCallback {
    /**
     * Boolean key read from the "opening" module settings to enable this prompt.
     */
    private static final String SHOW_FAVORITE_INDUCTION = "show_favorite_induction";

    private final MAActivity mMAActivity;
    /**
     * Maximum number of shops requested from the search and therefore listed.
     */
    private static final int DISPLAY_SHOP_LIST_LIMIT = 4;
    /**
     * Same order as the adapter's list, so onSelected positions index into it; stays null until a
     * non-empty result arrives.
     */
    private List<Shop> mShopList;
    private AlertDialog mAlertDialog;
    /**
     * Kept so cancel() can stop a search still in flight.
     */
    private ShopSearchExecutor mInductionAddFavoritesShopSearchExecutor;

    /**
     * コンストラクタ
     *
     * @param activity 呼び出し元のActivity
     */
    public InductionAddFavorites(MAActivity activity) {
        mMAActivity = activity;
    }

    /**
     * 検索処理を開始します。
     */
    public void searchShops(Location store) {
        // 誘導ダイアログを表示すべきか否か
        boolean isOpen = shouldShowInductionAddFavoritesDialog();
        if (isOpen) {
            // The prompt needs both modules present and enabled, because shop selection depends on
            // the search module.
            ModuleSettingData md = ModuleSettingManager.getInstance().getModuleSetting("favorite");
            ModuleSettingData search_md = ModuleSettingManager.getInstance().getShopCouponSearchSetting();
            // お気に入りと店舗・クーポン検索のモジュールが使用可能か否か
            if (md != null && md.getUse() && search_md != null && search_md.getUse()) {
                String currentLat = String.valueOf(store.getLatitude());
                String currentLng = String.valueOf(store.getLongitude());
                // Longitude span read from the search settings under the key exactly as spelled
                // there.
                double diff_longitude = ModuleSettingManager.getInstance()
                        .getShopCouponSearchSetting()
                        .getDouble("shop_search_map_default_span_longtitude");
                // The fetch callback ignores execTime and passes the list on; eligibility is
                // checked again there because state can change while the search runs.
                mInductionAddFavoritesShopSearchExecutor = new ShopSearchExecutor(mMAActivity);
                // The span is multiplied before the cast, so a span of 0.9 gives 900.
                mInductionAddFavoritesShopSearchExecutor.fetch(new LVLocation(currentLat, currentLng), (int) (diff_longitude * 1000),
                        ShopSearchConditionUtil.getCurrentShopSearchCondition(), DISPLAY_SHOP_LIST_LIMIT, 0, null, null, System.currentTimeMillis(), (shopList, execTime) -> {
                            showInductionAddFavoritesDialog(shopList);
                        });
            } else {
                mMAActivity.showFloatingDialog();
            }
        } else {
            mMAActivity.showFloatingDialog();
        }
    }

    /**
     * 誘導ダイアログの表示処理を行う。
     *
     * @param shopList 検索結果での最大4つの店舗情報
     */
    public void showInductionAddFavoritesDialog(List<Shop> shopList) {
        // Rechecked because this can run later from the search callback, after the flag or
        // favorites have changed.
        boolean isOpen = shouldShowInductionAddFavoritesDialog();
        if (isOpen) {
            RecyclerInductionAddFavoriteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mMAActivity), R.layout.recycler_induction_add_favorite, null, false);
            binding.dialogMessage.setText(mMAActivity.getStr("label_favorite_induction_message"));

            if (shopList != null) {
                List<Shop> localShopList = new ArrayList<>();
                for (Shop shop : shopList) {
                    // Distances are computed from the user's current location and stored on the
                    // shop objects themselves, so mShopList sees them too.
                    shop.calculateDistance(User.getInstance().getCurrentLocation().getLatToDouble(), User.getInstance().getCurrentLocation().getLonToDouble());
                    localShopList.add(shop);
                }
                // An empty result leaves the recycler without an adapter and mShopList unchanged,
                // so the dialog shows only the message and buttons.
                if (localShopList.size() > 0) {
                    binding.inductionAddFavoriteRecycler.setLayoutManager(new LinearLayoutManager(mMAActivity));
                    binding.inductionAddFavoriteRecycler.setAdapter(new InductionAddFavoritesRecyclerAdapter(localShopList, this));
                    mShopList = shopList;
                }
            }

            // The positive label depends on mShopList: with listed shops it offers choosing
            // another shop from the map, otherwise choosing from the map.
            mAlertDialog = new AlertDialog.Builder(mMAActivity)
                    .setTitle(mMAActivity.getStr("dlg_favorite_induction_title"))
                    .setPositiveButton(mShopList != null && mShopList.size() > 0 ? mMAActivity.getStr("label_favorite_induction_select_other_from_map") : mMAActivity.getStr("label_favorite_induction_select_from_map"),
                            (dialog, which) -> {
                                // The map is opened with From=InductionAddFavorites; this path
                                // does not show the floating dialog.
                                new Logic(mMAActivity).transMap(new HashMap<String, String>() {{
                                    put("From", "InductionAddFavorites");
                                }});
                            })
                    .setNegativeButton(mMAActivity.getStr("button_cancel"),
                            (dialog, which) -> {
                                dialog.dismiss();
                                mMAActivity.showFloatingDialog();
                            })
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .create();
            // Not cancelable, so the user must pick a shop or press a button.
            mAlertDialog.show();
            // Clearing the flag makes shouldShowInductionAddFavoritesDialog false afterwards,
            // which keeps the prompt one-time.
            setShowInductionAddFavoritesDialog(false);
        } else {
            mMAActivity.showFloatingDialog();
        }
    }

    /**
     * 誘導ダイアログを表示すべきか否かを判別する。
     *
     * @return ダイアログを表示すべきか否か true:表示する/false:表示しない
     */
    public boolean shouldShowInductionAddFavoritesDialog() {
        // True only when the setting is on, User.isRegisteringFavorites is false, and the stored
        // preference flag is still set.
        ModuleSettingData md = ModuleSettingManager.getInstance().getModuleSetting("opening");
        return md.getBoolean(SHOW_FAVORITE_INDUCTION)
                && !User.getInstance().isRegisteringFavorites(mMAActivity)
                && PreferencesManager.isShowInductionAddFavoritesDialog();
    }

    /**
     * 誘導ダイアログ表示フラグを保持する
     *
     * @param isShown 表示フラグ 【true：表示】、【false：非表示】
     */
    private void setShowInductionAddFavoritesDialog(boolean isShown) {
        PreferencesManager.setShowFavoriteDialog(isShown);
    }

    /**
     * 各種処理をキャンセルする。
     */
    public void cancel() {
        // Null until searchShops starts a search, so calling this before then does nothing.
        if (mInductionAddFavoritesShopSearchExecutor != null) {
            mInductionAddFavoritesShopSearchExecutor.stop();
        }
    }

    @Override
    public void onSelected(int position) {
        LogUtil.e("追加する店舗ID:" + mShopList.get(position).getShopId());
        // The position comes from the adapter, whose list matches mShopList in order.
        User.getInstance().addFavorite(mMAActivity.getApplicationContext(), mShopList.get(position).getShopId());
        // Once the favorites are sent, the handler refetches benefits and then shows the OK
        // dialog; returning true marks the message as handled.
        User.getInstance().sendCurrentFavoriteShops(mMAActivity.getWindowId(), mMAActivity.getApplicationContext(), new Handler(msg -> {
            BenefitRepositoryImpl.getInstance(mMAActivity).fetchAll(benefits -> {
                // お気に入り登録完了時に特典一覧の更新日をクリアする
                PreferencesManager.setLastAppBenefitsUpdateDate(null);
                DialogUtil.showOKDialog(
                        mMAActivity,
                        mMAActivity.getStr("dlg_favorite_reg_ok"), (dialog, which) -> {
                            dialog.dismiss();
                            mMAActivity.showFloatingDialog();
                        });
            }, mMAActivity);
            return true;
        }), CoreUtil.getUserAgent(mMAActivity));
        // ダイアログを閉じる
        if (mAlertDialog != null) {
            // The induction dialog closes at once, before the network calls finish.
            mAlertDialog.dismiss();
        }
    }
}
