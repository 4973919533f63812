/*
 * Shows one newest-first list of push messages drawn from two sources: the MA API push history,
 * fetched in pages of 30 with more loaded on scroll, and a single SFMC data-extension query issued
 * each time the view is created. Each source sets its own received flag and calls joinPushHistory.
 * That method does nothing until both flags are set, then rebuilds mMergedPushHistoryList in
 * place, filters the SFMC items by date, sorts the result, toggles the empty view and refreshes
 * the adapter. The MA list survives recreation through a SharedPreferences cache, and the scroll
 * position through the saved Bundle. Taps are forwarded to the host, which must implement
 * PushBoxFragmentInteractionListener.
 */
package com.lv.imanara.module.pushbox;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.logic.EndlessScrollListener;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult;
import com.lv.imanara.core.maapi.result.entity.PushHistory;
import com.lv.imanara.custom.sfmc.network.DEProperties;
import com.lv.imanara.custom.sfmc.network.DEProperty;
import com.lv.imanara.custom.sfmc.network.DEResult;
import com.lv.imanara.custom.sfmc.network.SFMCApiUtil;
import com.dortalor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import rx.Observer;
import rx.Subscription;

public class PushBoxFragment extends Fragment {
	// 1ページの表示件数
	private static final int PUSH_HISTORY_LIMIT = 30;

	/**
	 * SharedPreferences key under which onSaveInstanceState caches mPushHistoryList as JSON.
	 */
	private static final String STATE_PUSH_HISTORY_LIST = "STATE_PUSH_HISTORY_LIST";
	/**
	 * Bundle key for the saved first-visible position.
	 */
	private static final String STATE_RECYCLER_CURRENT = "STATE_RECYCLER_CURRENT";

	private PushBoxRecyclerViewAdapter mPushBoxRecyclerViewAdapter;
	private PushBoxFragmentInteractionListener mPushBoxFragmentInteractionListener;
	private RecyclerView mRecyclerView;
	private View mProgressLayout;
	private LinearLayout mEmptyLayout;
	private Subscription mPushHistorySubscription;
	/**
	 * Set on tap, in onPause and in onSaveInstanceState. onResume and the restore paths scroll
	 * back to it.
	 */
	private int mFirstVisibleItemPosition;
	/**
	 * Captured once in onAttach. Together with the screen_orientation_unspecified string, it
	 * decides whether onPause and onSaveInstanceState re-read the scroll position.
	 */
	private int currentOrientation;

	/**
	 * Holds MA API items only. It is null until the first successful response or a cache restore.
	 * Its size is the offset used for the next page.
	 */
	private ArrayList<PushHistory> mPushHistoryList;

	private Subscription mSFMCHistorySubscription;
	/**
	 * Filled only by the SFMC onNext and never cleared, so each response appends to it.
	 */
	private final ArrayList<PushHistory> mSFMCPushHistoryList = new ArrayList<>();
	/**
	 * This is the same instance the adapter is built with, so joinPushHistory clears and refills
	 * it rather than replacing it.
	 */
	private final ArrayList<PushHistory> mMergedPushHistoryList = new ArrayList<>();
	/**
	 * joinPushHistory proceeds only once both flags are true. Neither flag is ever reset to false.
	 */
	private boolean isMaApiReceived = false;
	private boolean isSfmcApiReceived = false;

	public PushBoxFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		LogUtil.d("PushBoxFragment onCreateView called savedInstanceState:" + savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_push_box, container, false);
		view.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
		mProgressLayout = view.findViewById(R.id.progress_layout);
		mProgressLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));

		mEmptyLayout = view.findViewById(R.id.empty_layout);
		mEmptyLayout.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
		// The empty view stays hidden until joinPushHistory or an MA failure decides whether it
		// should be shown.
		mEmptyLayout.setVisibility(View.GONE);

		ImageView emptyImage = view.findViewById(R.id.empty_image);
		emptyImage.setImageResource(R.drawable.no_item_pushbox);

		TextView emptyTitle = view.findViewById(R.id.empty_title);
		emptyTitle.setText(LiteralManager.getInstance().getStr("label_pushbox_list_non_item_tips"));
		emptyTitle.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

		TextView emptyDescription = view.findViewById(R.id.empty_description);
		emptyDescription.setText(LiteralManager.getInstance().getStr("label_pushbox_list_non_item_description"));
		emptyDescription.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));

		mPushBoxRecyclerViewAdapter = new PushBoxRecyclerViewAdapter(
				(MAActivity) getActivity(),
				mMergedPushHistoryList,
				item -> {
					// Records the position before forwarding the tap, so onResume can return the
					// list to the same place.
					mFirstVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
					if (null != mPushBoxFragmentInteractionListener) {
						mPushBoxFragmentInteractionListener.onPushHistorySelected(item);
					}
				});

		// Every terminal callback sets the flag and joins. A successful query can therefore join
		// twice, in onNext and again in onCompleted, and each join rebuilds the merged list from
		// scratch.
		mSFMCHistorySubscription = SFMCApiUtil.INSTANCE.execDataExtension(requireContext(), new Observer<ArrayList<DEResult>>() {
			@Override
			public void onCompleted() {
				isSfmcApiReceived = true;
				joinPushHistory();
			}

			@Override
			public void onError(Throwable throwable) {
				LogUtil.e("Err" + throwable.toString());
				isSfmcApiReceived = true;
				joinPushHistory();
			}

			@Override
			public void onNext(ArrayList<DEResult> deResults) {
				// A null result list throws here. Null entries, or entries with null property
				// holders, are skipped.
				for (DEResult result : Objects.requireNonNull(deResults)) {
					if (result == null) continue;
					DEProperties properties = result.getProperties();
					if (properties == null) continue;
					ArrayList<DEProperty> deProperties = properties.getProperties();
					if (deProperties == null) continue;
					PushHistory item = new PushHistory();
					for (DEProperty deProperty : deProperties) {
						// A property with a null name throws. Names other than the three handled
						// ones are ignored.
						switch (Objects.requireNonNull(deProperty.getName())) {
							case "本文":
								item.pushTitle = deProperty.getValue();
								break;
							case "日時":
								// The value is parsed, then re-formatted into the JST
								// yyyyMMddHHmmss form that joinPushHistory parses for both
								// sources. An unparsable value leaves sendDate null.
								DateTime date = MADateTimeUtil.convertMMddYyyyhmmssa4Japanese(deProperty.getValue());
								item.sendDate = date != null ? MADateTimeUtil.convertToJSTyyyyMMddHHmmss(date) : null;
								break;
							case "遷移先URL":
								item.trans = deProperty.getValue();
								break;
						}
					}
					// The item is added even when none of its properties matched, in which case
					// every field is unset.
					mSFMCPushHistoryList.add(item);
				}
				isSfmcApiReceived = true;
				joinPushHistory();
			}
		});

		mRecyclerView = view.findViewById(R.id.recycler);
		mRecyclerView.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
		mRecyclerView.setAdapter(mPushBoxRecyclerViewAdapter);
		// Pages use the current MA list size as the offset. After 30 items, the next request asks
		// for 30 items starting at offset 30.
		mRecyclerView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) mRecyclerView.getLayoutManager()) {
			@Override
			public void onLoadMore(int current_page) {
				// No first page has arrived yet, either from the network or from the cache, so
				// there is no offset to continue from.
				if (mPushHistoryList == null) {
					return;
				}
				LogUtil.d("PushBoxFragment onLoadMore current_page:" + current_page);
				final Snackbar snackbar = Snackbar.make(mRecyclerView, "Loading", Snackbar.LENGTH_INDEFINITE);
				snackbar.show();
				// Any earlier MA request is cancelled, so only the latest request delivers
				// results.
				if (mPushHistorySubscription != null) {
					mPushHistorySubscription.unsubscribe();
				}
				mPushHistorySubscription = MaBaasApiUtil.execPushHistory(PUSH_HISTORY_LIMIT, mPushHistoryList.size(), null, ((MAActivity) getActivity()).getWindowId(), ((MAActivity) getActivity()).getUserAgent(), new Observer<MaBaasApiPushHistoryResult>() {
					@Override
					public void onCompleted() {
						LogUtil.d(getActivity().getClass().getName() + " onCompleted");
						snackbar.dismiss();
					}

					@Override
					public void onError(Throwable e) {
						LogUtil.d(getActivity().getClass().getName() + " onError: " + e.getMessage());
						snackbar.dismiss();
						MaBaasApiUtil.checkApiFailure(null, getActivity(), null);
					}

					@Override
					public void onNext(MaBaasApiPushHistoryResult result) {
						if (result == null || !"ok".equals(result.stat)) {
							LogUtil.d(getActivity().getClass().getName() + " onNext 3");
							MaBaasApiUtil.checkApiFailure(result, getActivity(), null);
							return;
						}
						LogUtil.d(getActivity().getClass().getName() + " onNext 1");
						// Only a non-null page is appended and merged. A null list still dismisses
						// the snackbar, in onCompleted.
						if (result.pushHistoryList != null) {
							mPushHistoryList.addAll(result.pushHistoryList);
							isMaApiReceived = true;
							joinPushHistory();
						}
					}
				}, cause -> {
					LogUtil.d(getActivity().getClass().getName() + " ErrorHandler cause: " + cause);
					return cause;
				});
			}
		});
		// A fresh start fetches the first page. After recreation, the MA list comes from the cache
		// instead.
		if (savedInstanceState == null) {
			showProgressBar();
			if (mPushHistorySubscription != null) {
				mPushHistorySubscription.unsubscribe();
			}
			// Offset 0 requests the first page of up to 30 items.
			mPushHistorySubscription = MaBaasApiUtil.execPushHistory(PUSH_HISTORY_LIMIT, 0, null, ((MAActivity) getActivity()).getWindowId(), ((MAActivity) getActivity()).getUserAgent(), new Observer<MaBaasApiPushHistoryResult>() {
				@Override
				public void onCompleted() {
					LogUtil.d(getActivity().getClass().getName() + " onCompleted");
					hideProgressBar();
				}

				@Override
				public void onError(Throwable e) {
					LogUtil.d(getActivity().getClass().getName() + " onError: " + e.getMessage());
					hideProgressBar();
					// The empty view reflects whatever the SFMC side has already merged. Before
					// any join, the merged list is empty, so the empty view shows.
					if (mMergedPushHistoryList.isEmpty()) {
						showEmptyView();
					} else {
						hideEmptyView();
					}
					MaBaasApiUtil.checkApiFailure(null, getActivity(), null);
				}

				@Override
				public void onNext(MaBaasApiPushHistoryResult result) {
					LogUtil.d(getActivity().getClass().getName() + " onNext");
					// ※結局一覧を表示するためにfilterさせるのでこちらでは、すでにfilter済みのmergedにセットしない
					isMaApiReceived = true;

					if (result == null || !"ok".equals(result.stat)) {
						MaBaasApiUtil.checkApiFailure(result, getActivity(), null);
						showEmptyView();
						return;
					}
					// This replaces any earlier list, so later pages append to the list object
					// from this response.
					mPushHistoryList = (ArrayList<PushHistory>) result.pushHistoryList;

					joinPushHistory();

					// Tabbarのbadge更新
					updateTabBarBadge();
				}
			}, cause -> {
				LogUtil.d(getActivity().getClass().getName() + " ErrorHandler cause: " + cause);
				return cause;
			});
		} else {
			hideProgressBar();
			// The cached list may be null if nothing was saved, and then onLoadMore does nothing.
			// onViewCreated performs the same restore again right after this.
			mPushHistoryList = (ArrayList<PushHistory>) SharedPreferencesUtil.loadCacheByEntity(STATE_PUSH_HISTORY_LIST, new TypeToken<List<PushHistory>>() {
			});
			mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_RECYCLER_CURRENT);
			isMaApiReceived = true;
			joinPushHistory();
			mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
		}
		return view;
	}

	/**
	 * Stores the current JST time as the last history update and clears the newly-arrived flag,
	 * then redraws the tab badges if the fragment is still attached.
	 */
	private void updateTabBarBadge() {
		// 最終更新日時の更新
		PreferencesManager.setLastPushHistoryUpdateDate(MADateTimeUtil.convertToJSTyyyyMMddHHmmss(
				MADateTimeUtil.nowJSTDateTime()));
		// 新着マークの削除
		PreferencesManager.setNewlyPushHistoryFlag(false);
		// TabItemのバッジを更新
		if (getActivity() != null) {
			((MAActivity) getActivity()).tabBarController.refreshAllTabBarBadge();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtil.d("PushBoxFragment onViewCreated called savedInstanceState:" + savedInstanceState);
		if (savedInstanceState != null) {
			LogUtil.d("PushBoxFragment onViewCreated savedInstanceState not null");
			mPushHistoryList = (ArrayList<PushHistory>) SharedPreferencesUtil.loadCacheByEntity(STATE_PUSH_HISTORY_LIST, new TypeToken<List<PushHistory>>() {
			});
			mFirstVisibleItemPosition = savedInstanceState.getInt(STATE_RECYCLER_CURRENT);
			isMaApiReceived = true;
			joinPushHistory();
			mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.d("PushBoxFragment onSaveInstanceState called");
		// The list goes to SharedPreferences rather than the Bundle. Only the scroll position is
		// put in outState.
		SharedPreferencesUtil.saveCacheByJson(STATE_PUSH_HISTORY_LIST, mPushHistoryList);
		// The position is re-read unless the string resource is "true" and the orientation seen at
		// attach was landscape. In that case the last stored value is saved unchanged.
		if (!"true".equals(getString(R.string.screen_orientation_unspecified)) || Configuration.ORIENTATION_LANDSCAPE != currentOrientation) {
			LinearLayoutManager mPushHistoryLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
			if (mPushHistoryLayoutManager != null) {
				mFirstVisibleItemPosition = mPushHistoryLayoutManager.findFirstCompletelyVisibleItemPosition();
			}
		}
		outState.putInt(STATE_RECYCLER_CURRENT, mFirstVisibleItemPosition);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.d("PushBoxFragment onDestroy called");
		// Cancelling both subscriptions stops either observer from receiving callbacks after the
		// fragment is destroyed.
		if (mPushHistorySubscription != null) {
			mPushHistorySubscription.unsubscribe();
		}
		if (mSFMCHistorySubscription != null) {
			mSFMCHistorySubscription.unsubscribe();
		}
	}

	private void showEmptyView() {
		if (mEmptyLayout != null) {
			mEmptyLayout.setVisibility(View.VISIBLE);
		}
	}

	private void hideEmptyView() {
		if (mEmptyLayout != null) {
			mEmptyLayout.setVisibility(View.GONE);
		}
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

	@Override
	public void onResume() {
		super.onResume();
		if (mRecyclerView != null) {
			// The view may already be gone by now, so the recycler is null-checked before
			// scrolling.
			mRecyclerView.scrollToPosition(mFirstVisibleItemPosition);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d("PushBoxFragment onPause called");
		// Same condition as in onSaveInstanceState, so both save the same kind of position.
		if (!"true".equals(getString(R.string.screen_orientation_unspecified)) || Configuration.ORIENTATION_LANDSCAPE != currentOrientation) {
			LinearLayoutManager mPushHistoryLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
			if (mPushHistoryLayoutManager != null) {
				mFirstVisibleItemPosition = mPushHistoryLayoutManager.findFirstCompletelyVisibleItemPosition();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement the listener fails immediately with a RuntimeException.
		if (context instanceof PushBoxFragmentInteractionListener) {
			mPushBoxFragmentInteractionListener = (PushBoxFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement PushBoxFragmentInteractionListener");
		}
		currentOrientation = getResources().getConfiguration().orientation;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the adapter's null check drops taps once the host is gone.
		mPushBoxFragmentInteractionListener = null;
	}

	/**
	 * Merges the MA and SFMC items into the adapter's list. It is called by every callback of both
	 * sources and by the restore paths.
	 */
	private void joinPushHistory() {
		// Waits for both sources, so a list made from only one source is never shown unless the
		// other has already finished or failed.
		if (! isMaApiReceived || !isSfmcApiReceived) return;

		mMergedPushHistoryList.clear();

		int maPushCount = 0; // ここで最終的にMA-APIに依存した件数を代入

		if (mPushHistoryList != null) {
			maPushCount = mPushHistoryList.size();
			mMergedPushHistoryList.addAll(mPushHistoryList);
		}

		// With 30 or more MA items, further MA pages may be older. SFMC items dated before the
		// last MA item in list order are dropped, while one sent at the same instant is kept.
		ArrayList<PushHistory> filteredSfmcPushHistoryList = new ArrayList<>();
		// maApiで取得できたpushが30件以上のとき
		if (maPushCount >= PUSH_HISTORY_LIMIT) {
			// 一覧の最後に表示になるものの日付をつかって、
			// それ以下のものは除外しています。
			DateTime lastShowedMaPushDate = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(Objects.requireNonNull(mPushHistoryList).get(maPushCount - 1).sendDate);
			// If the last MA date is missing or unparsable, every SFMC item is kept, including
			// those without a date.
			if (lastShowedMaPushDate == null) {
				// lastShowedMaPushDate=>nullになれば除外するものなし
				filteredSfmcPushHistoryList.addAll(mSFMCPushHistoryList);
			}else {
				for (PushHistory sfmcPush : mSFMCPushHistoryList) {
					DateTime date = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(sfmcPush.sendDate);
					// In this branch, SFMC items without a parsable date are dropped.
					if (date != null && date.compareTo(lastShowedMaPushDate) >= 0) {
						filteredSfmcPushHistoryList.add(sfmcPush);
					}
				}
			}
		} else {
			// 取得時点の日時から90日以上経過しているものはDEから取得しない
			DateTime now = DateTime.now();
			DateTime maxDateTime = now.minusDays(90); // 90 days ago
			// maApiで取得できたpushが0件の場合 or maApiで取得できたpushが1〜29件の場合
			for (PushHistory sfmcPush : mSFMCPushHistoryList) {
				// With fewer than 30 MA items, only SFMC items from the last 90 days are kept. For
				// example, an item sent 89 days ago stays and one sent 91 days ago is dropped.
				DateTime date = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(sfmcPush.sendDate);
				if (date == null) continue;
				if (date.compareTo(maxDateTime) >= 0) {
					filteredSfmcPushHistoryList.add(sfmcPush);
				}
			}
		}
		// The SFMC items are appended without any duplicate check against the MA items.
		mMergedPushHistoryList.addAll(filteredSfmcPushHistoryList);

		// Sorts newest first. A null or unparsable sendDate among MA items, or an unfiltered SFMC
		// item, is sorted last.
		Collections.sort(mMergedPushHistoryList, (o1, o2) -> {
			DateTime date1 = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(o1.sendDate);
			DateTime date2 = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(o2.sendDate);
			if (date1 == null || date2 == null) {
				// Two null dates compare as equal, and Collections.sort is stable, so such items
				// keep their insertion order, MA items before SFMC items.
				return date1 == null ? (date2 == null ? 0 : 1) : -1;
			}
			// The arguments are reversed to get descending order.
			return date2.compareTo(date1);
		});

		if (mMergedPushHistoryList.isEmpty()) {
			showEmptyView();
		}else {
			hideEmptyView();
		}

		// The adapter is given back the list it already holds, and notifyDataSetChanged redraws
		// every row.
		mPushBoxRecyclerViewAdapter.setPushHistoryList(mMergedPushHistoryList);
		mPushBoxRecyclerViewAdapter.notifyDataSetChanged();
	}

	public interface PushBoxFragmentInteractionListener {
		void onPushHistorySelected(PushHistory item);
	}
}
