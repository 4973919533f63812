/*
 * Shows one category's benefits in a RecyclerView page, with pull-to-refresh and endless scrolling
 * backed by the BenefitRepositoryImpl singleton. The category and section number arrive as
 * arguments from newInstance. On first creation the list is read from the repository. After
 * recreation it is reloaded from a JSON cache keyed by the section number. Refreshes, paging and a
 * full fetch requested from the host all reload the category's list from the repository into the
 * adapter. The first fully visible row is captured in onPause and onSaveInstanceState and scrolled
 * back to in onCreateView, onViewCreated and onResume. The hosting context must implement
 * OnListFragmentInteractionListener.
 */
package com.lv.imanara.module.benefits;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.logic.EndlessScrollListener;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnListFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link BenefitsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 *
 */
public class BenefitsListFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read in onCreateView.
     */
    private static final String ARG_BENEFIT_CATEGORY = "benefit_category";
    private static final String ARG_SECTION_NUMBER = "section_number";

    private static final String STATE_BENEFIT_CATEGORY = "STATE_BENEFIT_CATEGORY";
    /**
     * Used as a prefix, not a bundle key: the section number is appended, so page 2 caches its
     * list under "STATE_BENEFIT_DATA_LIST2".
     */
    private static final String STATE_BENEFIT_DATA_LIST = "STATE_BENEFIT_DATA_LIST";
    private static final String STATE_RECYCLER_CURRENT = "STATE_RECYCLER_CURRENT";

    private OnListFragmentInteractionListener mOnListFragmentInteractionListener;
    private ArrayList<BenefitData> mBenefitDataList;
    private BenefitCategory mBenefitCategory;
    private RecyclerView mRecyclerView;

    /**
     * Section number from the arguments; it keeps each page's cached list separate.
     */
    private int selectionNumber;
    /**
     * Position restored by scrollToPosition. It defaults to 0, and
     * findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION when no row is fully
     * visible.
     */
    private int mFirstVisibleItemPosition;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Captured once in onAttach and not updated afterwards; used to skip position capture in
     * landscape.
     */
    private int currentOrientation;
    private Snackbar snackbar;
    private EndlessScrollListener mScrollListener;

    public BenefitsListFragment() {
        // Required empty public constructor
        LogUtil.d("BenefitsListFragment const called");
    }

    /**
     * benefitCategory must be non-null, since its name is logged before the arguments are built.
     */
    public static Fragment newInstance(int sectionNumber, BenefitCategory benefitCategory) {
        LogUtil.d("BenefitsListFragment newInstance called position:" + sectionNumber + " benefitCategory:" + benefitCategory.getName());

        BenefitsListFragment fragment = new BenefitsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        args.putParcelable(ARG_BENEFIT_CATEGORY, benefitCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        LogUtil.d("BenefitsListFragment onSaveInstanceState called");

        // データ一覧はJSONとしてキャッシュに保存する
        outState.putParcelable(STATE_BENEFIT_CATEGORY, mBenefitCategory);
        // The list goes to the SharedPreferences cache as JSON rather than into the bundle.
        // onCreateView reads it back under the same section-based key.
        SharedPreferencesUtil.saveCacheByJson(STATE_BENEFIT_DATA_LIST + selectionNumber, mBenefitDataList);

        // 表示位置を記憶する(画面回転が有効かつ現在横向きのときは対象外)
        if (!"true".equals(getString(R.string.screen_orientation_unspecified)) ||
                Configuration.ORIENTATION_LANDSCAPE != currentOrientation) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                LogUtil.d("BenefitsListFragment onSaveInstanceState layoutManager not null");
                mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        }

        // Written whether or not a new position was captured above, so the previous value carries
        // over.
        outState.putInt(STATE_RECYCLER_CURRENT, mFirstVisibleItemPosition);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d("BenefitsListFragment onViewCreated called savedInstanceState:" + savedInstanceState);

        if (savedInstanceState != null) {

            LogUtil.d("BenefitsListFragment onViewCreated savedInstanceState not null");
            // Same restore as in onCreateView, repeated after the view exists. mRecyclerView is
            // already set because onCreateView runs first.
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_RECYCLER_CURRENT);
        }

        if (mRecyclerView != null) {

            LogUtil.d("BenefitsListFragment onViewCreated mRecyclerView not null");
            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d("BenefitsListFragment onDestroy called");
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.d("BenefitsListFragment onPause called");

        BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance((MAActivity)getActivity());
        // Cancels on the shared repository while paused, the same as the host activity's onPause.
        mBenefitRepository.cancel();

        // 表示位置を一時保存する(画面回転が有効かつ現在横向きのときは対象外)
        if (!"true".equals(getString(R.string.screen_orientation_unspecified)) ||
                Configuration.ORIENTATION_LANDSCAPE != currentOrientation) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                mFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            }
        }

        // Hides a "Loading" snackbar left showing by onLoadMore.
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        LogUtil.d("BenefitsListFragment onCreateView called savedInstanceState:" + savedInstanceState);

        if (getArguments() != null) {
            selectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
        }

        // Without saved state, the list is read from the repository for the argument's category.
        // With saved state, the category comes from the bundle and the list from the JSON cache.
        // The Gson TypeToken supplies the element type.
        if (savedInstanceState == null) {
            mBenefitCategory = getArguments().getParcelable(ARG_BENEFIT_CATEGORY);
            mBenefitDataList = BenefitRepositoryImpl.getInstance((MAActivity)getActivity()).getListByCategory(mBenefitCategory);
        } else {
            mBenefitCategory = savedInstanceState.getParcelable(STATE_BENEFIT_CATEGORY);
            TypeToken<List<BenefitData>> token = new TypeToken<List<BenefitData>>() {};
            mBenefitDataList = (ArrayList<BenefitData>) SharedPreferencesUtil.loadCacheByEntity(STATE_BENEFIT_DATA_LIST + selectionNumber, token);
        }

        LogUtil.d("BenefitsListFragment onCreateView benefitCategory:" + mBenefitCategory.getName());
        LogUtil.d("BenefitsListFragment onCreateView mBenefitDataList size:" + mBenefitDataList.size());

        View rootView = inflater.inflate(R.layout.fragment_benefitslist, container, false);

        // Swipe to Refresh
        mSwipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh);
        // Any dummy benefit id in the list makes the refresh ask the host for a full fetch, which
        // rebuilds every page. Otherwise only this category is refreshed. Its callback ignores the
        // result: it stops the spinner, re-reads the list and rebinds it.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            // ダミーデータを含む場合は全件取得し直す
            boolean isAppHelp = false;
            for (BenefitData element : mBenefitDataList) {
                if ("dummyShopBenefit".equals(element.benefitId) ||
                        "dummyAppBenefit".equals(element.benefitId)) {
                    isAppHelp = true;
                    break;
                }
            }

            // When the host is detached the listener is null, and the dummy-data refresh does
            // nothing.
            if (isAppHelp) {
                if (mOnListFragmentInteractionListener != null) {
                    mOnListFragmentInteractionListener.onFetchAllButtonClick();
                }
            } else {
                BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance((MAActivity) getActivity());
                mBenefitRepository.executeRefresh(mBenefitCategory, (result) -> {

                    // RefreshLayoutのインジケータを非表示にします
                    LogUtil.d("BenefitListFragment onRefreshFinished called");

                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    mBenefitDataList = BenefitRepositoryImpl.getInstance((MAActivity) getActivity()).getListByCategory(mBenefitCategory);
                    BenefitsListRecyclerViewAdapter adapter = (BenefitsListRecyclerViewAdapter) mRecyclerView.getAdapter();
                    adapter.setBenefitDataList(mBenefitDataList);
                    adapter.notifyDataSetChanged();

                    // A new endless-scroll listener replaces the previous one after each refresh,
                    // which starts paging again from a clean state.
                    mRecyclerView.removeOnScrollListener(mScrollListener);
                    // The new listener is built on the same layout manager the RecyclerView
                    // already uses.
                    mScrollListener = createScrollListener((LinearLayoutManager) mRecyclerView.getLayoutManager());
                    mRecyclerView.addOnScrollListener(mScrollListener);

                    LogUtil.d("BenefitListFragment onRefreshFinished true");

                }, (MAActivity) getActivity());
            }

        });

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);

        // Set the adapter
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // The listener is passed in, so row actions reach the host activity's onSeeDetail and
        // button callbacks.
        BenefitsListRecyclerViewAdapter adapter = new BenefitsListRecyclerViewAdapter(mBenefitCategory, mBenefitDataList, mOnListFragmentInteractionListener,true);
        mRecyclerView.setAdapter(adapter);

        mScrollListener = createScrollListener((LinearLayoutManager) mRecyclerView.getLayoutManager());
        mRecyclerView.addOnScrollListener(mScrollListener);

        // The position is read again here, so a restored page scrolls back even before
        // onViewCreated repeats the step.
        if (savedInstanceState != null) {
            mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_RECYCLER_CURRENT);
        }

        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }

        rootView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.d("BenefitsListFragment onDestroy called");

        // Reapplies the position captured in onPause when the page returns to the foreground.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as the listener, or fails immediately if it does not implement the
        // interface.
        if (context instanceof OnListFragmentInteractionListener) {
            mOnListFragmentInteractionListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

        currentOrientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared, so a refresh or load that finishes after detach does not call the old host or
        // reuse the old snackbar.
        mOnListFragmentInteractionListener = null;
        snackbar = null;
    }

    /**
     * Each loadMore lazily creates one indefinite "Loading" snackbar and shows it if hidden, then
     * asks the repository for the next chunk. On success the whole category list is re-read and
     * rebound. The snackbar is dismissed on both success and failure, and current_page is only
     * logged.
     */
    private EndlessScrollListener createScrollListener(LinearLayoutManager linearLayoutManager) {

        return new EndlessScrollListener(linearLayoutManager) {

            // Load more でのコールバック

            @Override
            public void onLoadMore(int current_page) {

                LogUtil.d("BenefitListFragment onLoadMore current_page:" + current_page);

                if (snackbar == null) {
                    snackbar = Snackbar.make(mRecyclerView, "Loading", Snackbar.LENGTH_INDEFINITE);
                }

                if (!snackbar.isShown()) {
                    snackbar.show();
                }

                final BenefitRepositoryImpl mBenefitRepository = BenefitRepositoryImpl.getInstance((MAActivity)getActivity());
                mBenefitRepository.executeAddNext(mBenefitCategory, (result)->{

                    if (result) {
                        mBenefitDataList = BenefitRepositoryImpl.getInstance((MAActivity) getActivity()).getListByCategory(mBenefitCategory);
                        BenefitsListRecyclerViewAdapter adapter = (BenefitsListRecyclerViewAdapter) mRecyclerView.getAdapter();
                        adapter.setBenefitDataList(mBenefitDataList);
                        adapter.notifyDataSetChanged();
                    }

                    if (snackbar != null) {
                        snackbar.dismiss();
                    }

                }, (MAActivity) getActivity());
            }
        };
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Opens an item's detail; the host decides between the plain detail and the campaign entry
         * flow.
         */
        void onSeeDetail(BenefitData item);
        void onSearchShopAndAddToFavoriteButtonClick();
        /**
         * Asked for by the refresh gesture when dummy entries are present; the host re-fetches
         * every category.
         */
        void onFetchAllButtonClick();
    }
}
