package com.lv.imanara.module.point;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dortalor.databinding.ActivityPointCardBinding;
import com.dortalor.databinding.FragmentPointCardBinding;
import com.dortalor.databinding.FragmentPointPrizeListBinding;
import com.dortalor.databinding.RowdataPointHistoryBinding;
import com.dortalor.databinding.RowdataPrizeBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointPrizeListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPointPrizeExchangeResult;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

/**
 * ポイントカード画面（旧）.
 * 「ポイント」タブ：保有ポイント・失効予定（get_point_history_total）と履歴（get_point_history_list）、レシート読み取り.
 * 「景品」タブ：ポイント景品（get_point_prize_list）と交換（point_prize_exchange）.
 */
public class PointCardActivity extends MAActivity {
    private static final String SCREEN_NAME = "ポイントカード";
    /**
     * Only the first 100 history entries are requested, starting at offset 0.
     */
    private static final int HISTORY_LIMIT = 100;

    private FragmentPointCardBinding mPointPage;
    private FragmentPointPrizeListBinding mPrizePage;
    private final List<MaBaasApiGetPointPrizeListResult.PointPrize> mPrizes = new ArrayList<>();
    /**
     * Balance from the last successful total fetch, 0 until one arrives. Prize rows compare
     * against it.
     */
    private int mBalance;
    /**
     * Holds every running request of this screen so pause can stop them together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        ActivityPointCardBinding binding = ActivityPointCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        addTabBar();
        binding.toolBar.setTitle(getStr("header_point_card"));

        mPointPage = FragmentPointCardBinding.inflate(getLayoutInflater());
        mPointPage.pointBalanceHeaderTitle.setText(getStr("point_card_balance_title"));
        mPointPage.pointHistoryHeaderTitle.setText(getStr("point_card_history_title"));
        mPointPage.readReciptButton.setText(getStr("header_receipt_ocr"));
        mPointPage.readReciptButton.setOnClickListener(v -> {
            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_RECEIPT_OCR_START_READ);
            new Logic(this).transOCR(new HashMap<>());
        });
        mPointPage.aboutReadReciptButton.setVisibility(View.GONE);

        mPrizePage = FragmentPointPrizeListBinding.inflate(getLayoutInflater());
        mPrizePage.recycler.setLayoutManager(new LinearLayoutManager(this));
        mPrizePage.recycler.setAdapter(new PrizeAdapter());
        mPrizePage.noPrizeTitle.setText(getStr("point_card_no_prize_title"));

        // Both pages are built once and reused. The pager adds and removes the same two views, and
        // tab titles follow this order.
        final View[] pages = {mPointPage.getRoot(), mPrizePage.getRoot()};
        final String[] titles = {getStr("point_card_tab_point"), getStr("point_card_tab_prize")};
        binding.container.setAdapter(new PagerAdapter() {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // Tabs take their labels from getPageTitle.
        binding.tabs.setupWithViewPager(binding.container);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three are refetched on every resume, so a receipt read or an exchange shows on
        // return.
        fetchTotal();
        fetchHistory();
        fetchPrizes();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear() unsubscribes running requests but keeps the composite usable. After
        // unsubscribe(), every later add would be unsubscribed at once and no fetch would deliver
        // again.
        mSubscriptions.clear();
    }

    /** 失敗時は何もしない Observer の元 */
    private abstract static class ResultObserver<T> implements Observer<T> {
        /**
         * Subclasses supply onNext. Errors are ignored unless overridden, as fetchHistory does to
         * hide its progress.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    private void fetchTotal() {
        mSubscriptions.add(MaBaasApiUtil.execGetPointHistoryTotal(getWindowId(), getUserAgent(), new ResultObserver<MaBaasApiGetPointHistoryTotalResult>() {
            @Override
            public void onNext(MaBaasApiGetPointHistoryTotalResult result) {
                if (result == null || !"ok".equals(result.stat)) {
                    return;
                }
                // An empty balance counts as 0 for the exchange checks, while the label shows the
                // raw string. For example, "1200" gives 1200.
                mBalance = TextUtils.isEmpty(result.pointBarance) ? 0 : Integer.parseInt(result.pointBarance);
                mPointPage.pointBalance.setText(result.pointBarance);
                // The expiration block shows only when the response names a next expiration.
                boolean expiring = result.pointNewestExpiration != null;
                mPointPage.pointExpirationLayout.setVisibility(expiring ? View.VISIBLE : View.GONE);
                if (expiring) {
                    mPointPage.pointExpirationCountTitle.setText(getStr("point_card_expiration_count_title"));
                    mPointPage.pointExpirationDateTitle.setText(getStr("point_card_expiration_date_title"));
                    mPointPage.pointExpirationCount.setText(result.pointNewestExpiration.pointCount);
                    mPointPage.pointExpirationDate.setText(toDate(result.pointNewestExpiration.pointExpirationDate));
                }
                // Prize rows show the balance and enable exchange from it, so they are rebound
                // once it changes.
                mPrizePage.recycler.getAdapter().notifyDataSetChanged();
            }
        }, e -> e));
    }

    private void fetchHistory() {
        // Hidden again in both onNext and onError.
        mPointPage.progressLayout.setVisibility(View.VISIBLE);
        mSubscriptions.add(MaBaasApiUtil.execGetPointHistoryList(0, HISTORY_LIMIT, getWindowId(), getUserAgent(), new ResultObserver<MaBaasApiGetPointHistoryListResult>() {
            @Override
            public void onNext(MaBaasApiGetPointHistoryListResult result) {
                mPointPage.progressLayout.setVisibility(View.GONE);
                if (result == null || !"ok".equals(result.stat)) {
                    return;
                }
                // 履歴の行はヘッダの下に追加する
                clearHistoryRows();
                // Old rows are already gone at this point, so an empty or missing list leaves only
                // the header and borders.
                if (result.pointHistoryList == null || result.pointHistoryList.isEmpty()) {
                    return;
                }
                for (MaBaasApiGetPointHistoryListResult.PointHistory history : result.pointHistoryList) {
                    // Each row attaches to the base layout as it is inflated, after the header and
                    // borders.
                    RowdataPointHistoryBinding row = RowdataPointHistoryBinding.inflate(getLayoutInflater(), mPointPage.pointHistoryBaseLayout, true);
                    row.pointHistoryDate.setText(toDate(history.pointDate));
                    row.pointHistoryCount.setText(history.pointCount);
                    row.pointHistoryDescription.setText(history.pointText);
                }
            }

            @Override
            public void onError(Throwable e) {
                mPointPage.progressLayout.setVisibility(View.GONE);
            }
        }, e -> e));
    }

    /** 履歴の行（ヘッダと罫線以外）を消す */
    private void clearHistoryRows() {
        ViewGroup base = mPointPage.pointHistoryBaseLayout;
        // Walks backwards so removing a child does not shift the indexes still to be visited.
        for (int i = base.getChildCount() - 1; i >= 0; i--) {
            View child = base.getChildAt(i);
            // Keeps the header and its two borders and removes everything else.
            if (child != mPointPage.pointHistoryHeader && child != mPointPage.pointHistoryTopBorder
                    && child != mPointPage.pointHistoryHeaderBorder) {
                base.removeViewAt(i);
            }
        }
    }

    private void fetchPrizes() {
        mSubscriptions.add(MaBaasApiUtil.execGetPointPrizeList(getWindowId(), getUserAgent(), new ResultObserver<MaBaasApiGetPointPrizeListResult>() {
            @Override
            public void onNext(MaBaasApiGetPointPrizeListResult result) {
                if (result == null || !"ok".equals(result.stat)) {
                    return;
                }
                mPrizes.clear();
                // A missing list counts as no prizes, which shows the no-prize layout.
                if (result.pointPrizeList != null) {
                    mPrizes.addAll(result.pointPrizeList);
                }
                mPrizePage.noPrizeLayout.setVisibility(mPrizes.isEmpty() ? View.VISIBLE : View.GONE);
                mPrizePage.recycler.getAdapter().notifyDataSetChanged();
            }
        }, e -> e));
    }

    private void exchange(MaBaasApiGetPointPrizeListResult.PointPrize prize) {
        GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_POINTCARD_EXCHANGE, prize.prizeId);
        // 引数は n_prize_id, n_prize_type の順
        mSubscriptions.add(MaBaasApiUtil.execPointPrizeExchange(prize.prizeId, prize.prizeType, getWindowId(), getUserAgent(),
                new ResultObserver<MaBaasApiPointPrizeExchangeResult>() {
                    @Override
                    public void onNext(MaBaasApiPointPrizeExchangeResult result) {
                        // A null result shows nothing.
                        if (result == null) {
                            return;
                        }
                        // On success the balance and history are refetched. The total refresh also
                        // rebinds the prize rows with the new balance.
                        if ("ok".equals(result.stat)) {
                            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_SUCCEEDED_EXCHANGE, prize.prizeId);
                            DialogUtil.showAlertDialog(PointCardActivity.this, prize.prizeTitle + getStr("stamp_card_prize_exchanged"));
                            fetchTotal();
                            fetchHistory();
                        } else if (!TextUtils.isEmpty(result.errorMsg)) {
                            DialogUtil.showAlertDialog(PointCardActivity.this, result.errorMsg);
                        }
                    }
                }, e -> e));
    }

    /**
     * Null or empty input gives an empty string. Otherwise the JST yyyyMMddHHmmss value is
     * reformatted for display.
     */
    private static String toDate(String yyyyMMddHHmmss) {
        return TextUtils.isEmpty(yyyyMMddHHmmss) ? "" : MADateTimeUtil.convertToJSTPresentationDateString(
                MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(yyyyMMddHHmmss));
    }

    private class PrizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(RowdataPrizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MaBaasApiGetPointPrizeListResult.PointPrize prize = mPrizes.get(position);
            RowdataPrizeBinding row = DataBindingUtil.getBinding(holder.itemView);
            row.prizeTitle.setText(prize.prizeTitle);
            row.prizeText.setVisibility(View.GONE);
            row.useLimit.setVisibility(View.GONE);
            row.prizeCloseDate.setVisibility(View.GONE);
            row.imageLoadProgress.setVisibility(View.GONE);
            row.prizeRequirePoint.setText(prize.usePoint + "pt");
            row.currentPoint.setText(mBalance + "pt");
            if (TextUtils.isEmpty(prize.prizeImage)) {
                row.prizeImage.setVisibility(View.GONE);
            } else {
                row.prizeImage.setVisibility(View.VISIBLE);
                Picasso.with(PointCardActivity.this).load(prize.prizeImage).into(row.prizeImage);
            }
            row.prizeExchangeButton.setText(getStr("prize_exchange_button"));
            // Enabled when the balance covers the cost. For example, a balance of 500 enables a
            // 300pt prize, and a balance of 200 disables it.
            row.prizeExchangeButton.setEnabled(mBalance >= prize.usePoint);
            row.prizeExchangeButton.setOnClickListener(v -> exchange(prize));
        }

        @Override
        public int getItemCount() {
            return mPrizes.size();
        }
    }
}
