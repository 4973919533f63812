package com.lv.imanara.module.coupon.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.dortalor.R;

import java.util.ArrayList;

/**
 * 端末にダウンロード済みの会員クーポン（有効期限内のもの）を2列で表示する.
 * 一覧は表示のたびに CommonCouponDao から読み直す.
 */
public class CommonCouponDownloadedListFragment extends Fragment {

    /**
     * Bundle key for the first visible position, kept across recreation.
     */
    private static final String STATE_LIST_POSITION = "STATE_LIST_POSITION";

    private RecyclerView mRecyclerView;
    private LinearLayout mNoCouponLayout;
    /**
     * 0 shows the top on the first load. Updated in onPause.
     */
    private int mFirstVisibleItemPosition = 0;
    private DownloadedCommonCouponListFragmentInteractionListener mListener;

    public CommonCouponDownloadedListFragment() {
    }

    public static CommonCouponDownloadedListFragment newInstance() {
        CommonCouponDownloadedListFragment fragment = new CommonCouponDownloadedListFragment();
        // Empty arguments; the fragment takes no parameters.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_card_list, container, false);

        // The list is read from the local DB at once, so the progress view stays hidden.
        view.findViewById(R.id.progress_layout).setVisibility(View.GONE);

        mNoCouponLayout = view.findViewById(R.id.no_coupon);
        mNoCouponLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        TextView titleView = view.findViewById(R.id.no_coupon_title);
        titleView.setText(LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_tips"));
        titleView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        TextView descriptionView = view.findViewById(R.id.no_coupon_description);
        descriptionView.setText(LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_description"));
        descriptionView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        ((ImageView) view.findViewById(R.id.no_coupon_image)).setImageResource(R.drawable.no_image_common_coupon);

        // Must be restored before updateListItem below, which scrolls to this position.
        if (savedInstanceState != null) {
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_LIST_POSITION);
        }

        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        // Two columns. onPause casts this to LinearLayoutManager, which GridLayoutManager extends.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mRecyclerView.getContext(), 2));
        // Starts empty; updateListItem fills it right below. Taps go through mListener, which is
        // null after onDetach and then ignored.
        mRecyclerView.setAdapter(new CommonCouponListRecyclerViewAdapter(
                new ArrayList<>(),
                commonCoupon -> {
                    if (mListener != null) {
                        mListener.onSeeDetail(commonCoupon);
                    }
                },
                (MAActivity) getActivity()));

        updateListItem();

        view.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        return view;
    }

    /**
     * 端末のダウンロード済みクーポンを読み直して表示する
     */
    private void updateListItem() {
        // Also called through the activity's update listener, which can fire after onDestroyView
        // or while detached.
        if (mRecyclerView == null || getContext() == null) {
            return;
        }
        ArrayList<CommonCoupon> list = new ArrayList<>();
        for (CommonCoupon coupon : new CommonCouponDao(getContext()).selectDLCommonCouponAll()) {
            // Expired coupons are dropped; exchanged ones stay in the list.
            if (!coupon.isExpired()) {
                list.add(coupon);
            }
        }
        LogUtil.d("CommonCouponDownloadedListFragment updateListItem size:" + list.size());

        // An empty result shows the no-coupon layout in place of the grid.
        if (list.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mNoCouponLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoCouponLayout.setVisibility(View.GONE);
        }
        ((CommonCouponListRecyclerViewAdapter) mRecyclerView.getAdapter()).setCouponList(list);
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // Restores the saved position after every reload.
        mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateListItem();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecyclerView != null) {
            // Gives -1 when no item is fully visible, e.g. an empty list. It is clamped to 0 so
            // scrollToPosition gets a valid index.
            mFirstVisibleItemPosition = Math.max(((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition(), 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_LIST_POSITION, mFirstVisibleItemPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRecyclerView = null;
        mNoCouponLayout = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // ホストの画面はリスナーを実装していること
        if (context instanceof DownloadedCommonCouponListFragmentInteractionListener) {
            mListener = (DownloadedCommonCouponListFragmentInteractionListener) context;
        } else {
            // Fails at attach time rather than at the first tap.
            throw new RuntimeException(context.toString()
                    + " must implement DownloadedCommonCouponListFragmentInteractionListener");
        }

        // 詳細ダイアログを閉じた時（引き換えなど）に一覧を更新する
        if (context instanceof CommonCouponActivity) {
            ((CommonCouponActivity) context).addCouponsUpdatedListener(this::updateListItem);
        } else if (context instanceof MyCouponActivity) {
            ((MyCouponActivity) context).addCouponsUpdatedListener(this::updateListItem);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, taps on cards do nothing.
        mListener = null;
    }

    public interface DownloadedCommonCouponListFragmentInteractionListener {
        void onSeeDetail(CommonCoupon commonCoupon);
    }
}
