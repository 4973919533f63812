/*
 * Shows one coupon category's coupons as a two-column grid, or a placeholder panel when the
 * category has none. newInstance packs the category and a connected flag into the fragment
 * arguments, and onCreateView reads them back (or reads the saved state), fetches the list from
 * CommonCouponRepository, builds the adapter and calls updateListItem. updateListItem switches
 * between the grid and the placeholder and reapplies the remembered scroll position. That position
 * is captured in onPause and onSaveInstanceState and restored in onViewCreated and onResume. The
 * host activity must implement CommonCouponListFragmentInteractionListener, and when it is
 * CommonCouponActivity or MyCouponActivity its coupons-updated callback re-runs updateListItem.
 */
package com.lv.imanara.module.coupon.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.dortalor.R;

import java.util.ArrayList;

import rx.Subscription;

public class CommonCouponListFragment extends Fragment {

    /**
     * Argument keys, written by newInstance and read in onCreateView; the STATE_ keys below name
     * entries in the bundle written by onSaveInstanceState.
     */
    private static final String ARG_COMMON_COUPON_CATEGORY = "benefit_category";
    private static final String ARG_COMMON_COUPON_CONNECT = "common_connect";

    private static final String STATE_LIST_POSITION = "STATE_LIST_POSITION";
    private static final String STATE_COMMON_COUPON_CATEGORY = "STATE_BENEFIT_CATEGORY";
    private static final String STATE_COMMON_COUPON_CONNECT = "STATE_BENEFIT_CONNECT";

    private RecyclerView mRecyclerView;
    /**
     * Index of the first fully visible grid item, passed to scrollToPosition; it starts at 0, so a
     * fresh page opens at the top. onPause and onSaveInstanceState overwrite it from the layout
     * manager, and the cast to LinearLayoutManager there works because GridLayoutManager extends
     * it.
     */
    private int mFirstVisibleItemPosition = 0;
    private LinearLayout mNoCouponLayout;
    private CommonCouponListFragmentInteractionListener mCommonCouponListFragmentInteractionListener;
    private View mProgressLayout = null;
    /**
     * When true, onResume shows the progress overlay; when false, onResume hides it.
     */
    private boolean connected;
    private CommonCouponCategory mCommonCouponCategory;
    private Subscription mCouponListSubscription;

    public CommonCouponListFragment() {
    }

    /**
     * position is only logged. The category and flag travel in the arguments Bundle because the
     * framework recreates fragments through the empty constructor and restores only their
     * arguments.
     */
    public static CommonCouponListFragment newInstance(int position,
                                                 CommonCouponCategory benefitCategory, boolean connected) {
        LogUtil.e("CommonCouponListFragment newInstance:" + position + ":" +benefitCategory.getName());
        CommonCouponListFragment fragment = new CommonCouponListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COMMON_COUPON_CATEGORY, benefitCategory);
        args.putBoolean(ARG_COMMON_COUPON_CONNECT, connected);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.e("CommonCouponListFragment onCreateView:" + savedInstanceState);
        connected = getArguments().getBoolean(ARG_COMMON_COUPON_CONNECT);
        // A fresh fragment takes its category from the arguments, and a recreated one takes it
        // from the bundle saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            mCommonCouponCategory = getArguments().getParcelable(ARG_COMMON_COUPON_CATEGORY);
            connected = getArguments().getBoolean(ARG_COMMON_COUPON_CONNECT);
        } else {
            mCommonCouponCategory = savedInstanceState.getParcelable(STATE_COMMON_COUPON_CATEGORY);
            connected = savedInstanceState.getBoolean(ARG_COMMON_COUPON_CONNECT);
        }

        // This first fetch only seeds the adapter; updateListItem below fetches the list again and
        // decides which view is shown.
        ArrayList<CommonCoupon> commonCouponList
                = CommonCouponRepository.getInstance().getListByCategory(getContext(), mCommonCouponCategory);

        View view = inflater.inflate(R.layout.fragment_coupon_card_list, container, false);

        mProgressLayout = view.findViewById(R.id.progress_layout);
        mProgressLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

        mNoCouponLayout = (LinearLayout)view.findViewById(R.id.no_coupon);
        mNoCouponLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        // Visible by default; updateListItem hides it once it finds a non-empty list.
        mNoCouponLayout.setVisibility(View.VISIBLE);
        TextView titleView = mNoCouponLayout.findViewById(R.id.no_coupon_title);
        titleView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        titleView.setText(LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_tips"));
        TextView descriptionView = mNoCouponLayout.findViewById(R.id.no_coupon_description);
        descriptionView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        descriptionView.setText(LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_description"));

        LogUtil.d("CommonCouponListFragment onCreateView called savedInstanceState:"
                + savedInstanceState);

        if (savedInstanceState != null) {
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_LIST_POSITION);
        }

        // The overlay starts hidden while the view is built, and onResume decides whether it
        // reappears.
        hideProgressBar();
        LogUtil.d("CommonCouponListFragment onCreateView mCommonCouponList:" + commonCouponList);
        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        // Two columns, each cell inflated by the adapter from fragment_coupon_card.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mRecyclerView.getContext(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        // Cell clicks are forwarded to the host's onSeeDetail; the null check covers clicks that
        // arrive after onDetach or onDestroy has cleared the listener.
        CommonCouponListRecyclerViewAdapter adapter = new CommonCouponListRecyclerViewAdapter(
                commonCouponList,
                commonCoupon -> {
                    if (mCommonCouponListFragmentInteractionListener != null) {
                        mCommonCouponListFragmentInteractionListener.onSeeDetail(commonCoupon);
                    }
                },
                (MAActivity) getActivity()
        );

        mRecyclerView.setAdapter(adapter);

        updateListItem();

        view.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        return view;
    }

    /**
     * Reads the category's list from the repository again instead of reusing the adapter's copy,
     * so any refresh point (create, resume, restore, the activity's coupons-updated callback)
     * shows current data. A null or empty list hides the grid and shows the placeholder. Otherwise
     * the adapter gets the new list and is told everything changed. Does nothing before
     * onCreateView or after onDestroy, because mRecyclerView is null then.
     */
    private void updateListItem() {
        LogUtil.e("CommonCouponListFragment updateListItem");
        if (mRecyclerView != null) {
            ArrayList<CommonCoupon> commonCouponList
                    = CommonCouponRepository.getInstance().getListByCategory(getContext(), mCommonCouponCategory);
            if (commonCouponList == null || commonCouponList.size() < 1) {
                mRecyclerView.setVisibility(View.GONE);
                mNoCouponLayout.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mNoCouponLayout.setVisibility(View.GONE);
                ((CommonCouponListRecyclerViewAdapter) mRecyclerView.getAdapter()).setCouponList(commonCouponList);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }

            // Applied in both branches; for example, a saved index of 4 scrolls to the third row,
            // since two columns put items 4 and 5 on row three.
            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        LogUtil.d("CommonCouponListFragment onSaveInstanceState called:" + connected);

        // The category is stored under the key onCreateView reads when the fragment is recreated.
        outState.putParcelable(STATE_COMMON_COUPON_CATEGORY, mCommonCouponCategory);
        outState.putBoolean(STATE_COMMON_COUPON_CONNECT, connected);
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            LogUtil.d("CommonCouponListFragment onSaveInstanceState layoutManager not null");
            // Refreshes the index from the live grid before saving it; without a layout manager,
            // the value last captured in onPause is saved instead.
            mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        }
        outState.putInt(STATE_LIST_POSITION, mFirstVisibleItemPosition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtil.d("CommonCouponListFragment onViewCreated called savedInstanceState:"
                + savedInstanceState);

        // Only a recreated fragment takes this path; it restores the index again and refreshes the
        // list now that the view is attached.
        if (savedInstanceState != null) {
            LogUtil.d("CommonCouponListFragment onViewCreated savedInstanceState not null");
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_LIST_POSITION);
            updateListItem();
            hideProgressBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d("CommonCouponListFragment onResume called");

        // mRecyclerView is null before onCreateView and after onDestroy.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }

        if (connected) {
            showProgressBar();
        } else {
            hideProgressBar();
        }

        updateListItem();
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.d("CommonCouponListFragment onPause called");

        // Captures the scroll position whenever the page leaves the foreground, for example when
        // the pager moves to another tab, so onResume can return to it.
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        if (layoutManager != null) {
            mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        }
        if (mCouponListSubscription != null) {
            mCouponListSubscription.unsubscribe();
        }
        // Keeps the overlay from staying visible while paused; onResume shows it again if
        // connected is true.
        hideProgressBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d("CommonCouponListFragment onDestroy called");

        // Dropping these references lets the views and the host be released with the fragment;
        // later calls to updateListItem or the progress helpers then see null and do nothing.
        if (mCouponListSubscription != null) {
            mCouponListSubscription = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView = null;
        }
        if (mNoCouponLayout != null) {
            mNoCouponLayout = null;
        }

        if (mCommonCouponListFragmentInteractionListener != null) {
            mCommonCouponListFragmentInteractionListener = null;
        }
        if (mProgressLayout != null) {
            mProgressLayout = null;
        }
        if (mCommonCouponCategory != null) {
            mCommonCouponCategory = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context instanceof CommonCouponListFragmentInteractionListener) {
            mCommonCouponListFragmentInteractionListener = (CommonCouponListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

        // Only these two activities offer a coupons-updated callback; each callback re-runs
        // updateListItem, which returns early if this fragment's view is gone.
        if (context instanceof CommonCouponActivity) {
            ((CommonCouponActivity) context).addCouponsUpdatedListener(() -> {
                updateListItem();
            });
        } else if (context instanceof MyCouponActivity) {
            ((MyCouponActivity) context).addCouponsUpdatedListener(() -> {
                updateListItem();
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so adapter clicks are ignored until the fragment is attached again.
        mCommonCouponListFragmentInteractionListener = null;
    }

    /**
     * Implemented by the host activity; this class calls only onSeeDetail.
     */
    public interface CommonCouponListFragmentInteractionListener {
        void onSeeDetail(CommonCoupon commonCoupon);
        void onLoaded(ArrayList<CommonCoupon> mCommonCouponList);
    }

    /**
     * Both helpers accept a null layout, which is the case before onCreateView and after
     * onDestroy.
     */
    private void showProgressBar() {
        LogUtil.e("CommonCouponListFragment showProgressBar");
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        LogUtil.e("CommonCouponListFragment hideProgressBar");
        if (mProgressLayout != null) {
            mProgressLayout.setVisibility(View.GONE);
        }
    }
}
