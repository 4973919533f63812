/*
 * Shows the coupons saved on the device as a RecyclerView list, with an empty-state panel when
 * there are none. The list is reloaded from User on every onResume and pushed to the adapter by
 * updateListItem, which also scrolls back to the row kept in mFirstVisibleItemPosition across
 * pause and saved state. When the view is created it also calls the shop detail API for the
 * favorite shops, only to store their coupon count, and unsubscribes in onDestroy. Row taps go to
 * the hosting activity, which must implement CouponListFragmentInteractionListener and be an
 * MAActivity.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class ShopCouponDownloadedListFragment extends Fragment {

    /**
     * Bundle key for the first fully visible row, saved so the list can scroll back after
     * recreation.
     */
    private static final String STATE_COUPON_LIST_POSITION = "STATE_COUPON_LIST_POSITION";

    /**
     * Row to scroll to; updated in onPause and onSaveInstanceState and read back from the saved
     * bundle.
     */
    private int mFirstVisibleItemPosition;
    private RecyclerView mRecyclerView;
    private CouponListFragmentInteractionListener mCouponListFragmentInteractionListener;

    /**
     * Handed to the adapter in onCreateView; onResume replaces the field with a fresh list from
     * User, and updateListItem passes it on via setCouponList.
     */
    private ArrayList<Shop> mShopList;
    private View mProgressLayout = null;
    private Subscription mShopDetailApiSubscription;
    private LinearLayout mCouponBaseLayout;

    /**
     * The arguments bundle is empty; no arguments are read.
     */
    public static ShopCouponDownloadedListFragment newInstance() {
        ShopCouponDownloadedListFragment fragment = new ShopCouponDownloadedListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_coupon_card_list, container, false);

        // The empty-state panel starts visible with its title and description literals;
        // updateListItem hides it once rows exist.
        mCouponBaseLayout = (LinearLayout) view.findViewById(R.id.no_coupon);
        mCouponBaseLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        mCouponBaseLayout.setVisibility(View.VISIBLE);
        TextView view_title = (TextView) view.findViewById(R.id.no_coupon_title);
        view_title.setText(LiteralManager.getInstance().getStr("label_my_coupon_non_item_tips"));
        view_title.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        TextView view_description = (TextView) view.findViewById(R.id.no_coupon_description);
        view_description.setText(LiteralManager.getInstance().getStr("label_my_coupon_non_item_description"));
        view_description.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

        mProgressLayout = view.findViewById(R.id.progress_layout);
        mProgressLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

        LogUtil.d("ShopCouponDownloadedListFragment(Shop) onCreateView called savedInstanceState:" + savedInstanceState);

        // The progress panel starts hidden.
        hideProgressBar();

        // Restores the saved row before updateListItem scrolls to it.
        if (savedInstanceState != null) {
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_COUPON_LIST_POSITION);
        }
        // An empty list on first creation lets the adapter be built before onResume loads the real
        // data.
        if (mShopList == null) {
            mShopList = new ArrayList<>();
        }

        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                mRecyclerView.getContext(),
                new LinearLayoutManager(getActivity()).getOrientation()
        );
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The click lambda reads the listener field at tap time, so it uses whichever activity is
        // attached then.
        mRecyclerView.setAdapter(new ShopCouponListRecyclerViewAdapter(
                mShopList, shop -> mCouponListFragmentInteractionListener.onSeeDetail(shop), (MAActivity) getActivity(), 1));

        updateListItem();

        view.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        checkMyCouponInit();

        return view;
    }

    /**
     * With at least one shop the list is shown and refreshed; with none, the empty panel and its
     * image are shown instead. Either way the list scrolls to mFirstVisibleItemPosition.
     */
    private void updateListItem() {
        if (mRecyclerView != null) {
            if (mShopList != null && mShopList.size() >= 1) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mCouponBaseLayout.setVisibility(View.GONE);
                ((ShopCouponListRecyclerViewAdapter) mRecyclerView.getAdapter()).setCouponList(mShopList);
                mRecyclerView.getAdapter().notifyDataSetChanged();

            } else {
                mRecyclerView.setVisibility(View.GONE);
                mCouponBaseLayout.setVisibility(View.VISIBLE);
                ((ImageView) mCouponBaseLayout.findViewById(R.id.no_coupon_image)).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.no_item_limit_coupon));
            }

            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        LogUtil.d("ShopCouponDownloadedListFragment(Shop) onSaveInstanceState called");

        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, and that
        // value is saved as is.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            LogUtil.d("ShopCouponDownloadedListFragment(Shop) onSaveInstanceState layoutManager not null");
            mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        }
        outState.putInt(STATE_COUPON_LIST_POSITION, mFirstVisibleItemPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtil.d("ShopCouponDownloadedListFragment(Shop) onViewCreated called savedInstanceState:" + savedInstanceState);

        // Only a restored fragment refreshes here; a new one already did so in onCreateView.
        if (savedInstanceState != null) {
            LogUtil.d("ShopCouponDownloadedListFragment(Shop) onViewCreated savedInstanceState not null");
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_COUPON_LIST_POSITION);
            updateListItem();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d("ShopCouponDownloadedListFragment(Shop) onDestroy called");

        // The list is reloaded from User on each resume, replacing the field before updateListItem
        // hands it to the adapter; the cast requires User to return an ArrayList.
        mShopList = (ArrayList<Shop>) User.getInstance().getDlShopList(getActivity().getApplicationContext());

        // 端末にあるマイクーポンをチェック
        User.getInstance().checkMyCoupon(getActivity().getApplicationContext());
        updateListItem();
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }
    }

    private void checkMyCouponInit() {

        // 端末にあるマイクーポンをチェック
        User.getInstance().checkMyCoupon(getActivity().getApplicationContext());
        // クーポン残数を取得
        User user = User.getInstance();
        // Without registered favorites no API call is made and mShopDetailApiSubscription is left
        // unchanged.
        if (!user.isRegisteringFavorites(getActivity().getApplicationContext())) {
            return;
        }

        // お気に入りが登録済みであれば、shopdetailを実行して残数を取得する
        mShopDetailApiSubscription = MaBaasApiUtil.execShopDetail(user.getFavoriteList(getActivity()), ((MAActivity) getActivity()).getWindowId(), ((MAActivity) getActivity()).getUserAgent(), new Observer<MaBaasApiShopDetailResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onNext(MaBaasApiShopDetailResult result) {
                // 残数を保存するのみで、画面は更新しない
                if (result != null && "ok".equals(result.stat)) {
                    List<Shop> shopList = result.getShopList();
                    if (shopList != null) {
                        User.getInstance().setFavoriteShopCouponNum(CoreUtil.getShopListHasCouponValue(shopList));
                    }
                }
            }
        }, e -> e);
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.d("ShopCouponDownloadedListFragment(Shop) onPause called");

        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Position kept for onResume, which scrolls back to it after reloading.
            mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        }

        hideProgressBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d("ShopCouponDownloadedListFragment(Shop) onDestroy called");
        // Unsubscribing stops the shop detail observer from running after the fragment is
        // destroyed.
        if (mShopDetailApiSubscription != null) {
            mShopDetailApiSubscription.unsubscribe();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the listener fail at attach time with a RuntimeException.
        if (context instanceof CouponListFragmentInteractionListener) {
            mCouponListFragmentInteractionListener = (CouponListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after detach.
        mCouponListFragmentInteractionListener = null;
    }

    private void showProgressBar() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the host activity to open the detail for a tapped shop.
     */
    public interface CouponListFragmentInteractionListener {
        void onSeeDetail(Shop shop);
    }
}
