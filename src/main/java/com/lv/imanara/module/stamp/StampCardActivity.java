package com.lv.imanara.module.stamp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.R;
import com.dortalor.databinding.ActivityStampCardBinding;
import com.dortalor.databinding.CellStampImageBinding;
import com.dortalor.databinding.RowdataPrizeBinding;
import com.dortalor.databinding.RowdataStampcardListBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeStampPrizeResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampCardResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampCardResult.Prize;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampCardResult.StampCard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * スタンプカード画面（get_stamp_card / stamp_prize_exchange）.
 * カードが複数ある時はカード一覧、選んだカード（STAMP_CARD_CURRENT_SELECTED_ID）はスタンプと景品を表示する.
 * FAB でチェックインする.
 */
public class StampCardActivity extends MAActivity {
    private static final String SCREEN_NAME = "スタンプカード";
    /**
     * Saved selected card ID, kept across launches so the same card reopens after each fetch.
     */
    static final String PREF_SELECTED_ID = "STAMP_CARD_CURRENT_SELECTED_ID";
    /**
     * Stamp cells take one span each, and card rows and prizes take all 5. For example, maxStamp
     * 12 lays out as rows of 5, 5 and 2, then one row per prize.
     */
    private static final int SPAN_COUNT = 5;
    private static final int TYPE_CARD = 0;
    private static final int TYPE_STAMP = 1;
    private static final int TYPE_PRIZE = 2;

    private ActivityStampCardBinding mBinding;
    private final List<StampCard> mCards = new ArrayList<>();
    /** 表示中のカード。null ならカード一覧 */
    private StampCard mCard;
    private Subscription mSubscription;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_card);
        setToolbarTitleTextColor();
        addTabBar();
        mBinding.toolBar.setTitle(getStr("header_stamp_card"));

        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span depends on the adapter's view type, which changes with mCard.
                return mBinding.content.stampCardList.getAdapter().getItemViewType(position) == TYPE_STAMP ? 1 : SPAN_COUNT;
            }
        });
        mBinding.content.stampCardList.setLayoutManager(layoutManager);
        mBinding.content.stampCardList.setAdapter(new StampCardAdapter());

        mBinding.fab.setOnClickListener(v -> {
            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_STAMPCARD_CHECKIN);
            new Logic(this).checkIn(new HashMap<>());
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so stamps gained through the FAB check-in show on return.
        fetch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled on pause, so results do not update the views after leaving. This also cancels
        // a running exchange.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // カードを表示中で、他のカードもある時はカード一覧に戻る
        if (mCard != null && mCards.size() > 1) {
            selectCard(null);
        } else {
            super.onBackPressed();
        }
    }

    private void fetch() {
        // Only one fetch runs at a time.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        showIndicator();
        mSubscription = MaBaasApiUtil.execGetStampCard(getWindowId(), getUserAgent(), new Observer<MaBaasApiGetStampCardResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideIndicator();
            }

            @Override
            public void onNext(MaBaasApiGetStampCardResult result) {
                hideIndicator();
                // A failed or non-"ok" result keeps the cards already shown.
                if (result == null || !"ok".equals(result.stat)) {
                    return;
                }
                mCards.clear();
                if (result.stampCardList != null) {
                    mCards.addAll(result.stampCardList);
                }
                String selectedId = SharedPreferencesUtil.getString(PREF_SELECTED_ID);
                // A single card is selected automatically. Otherwise the saved ID picks the card,
                // and with no match the list is shown.
                StampCard selected = mCards.size() == 1 ? mCards.get(0) : null;
                for (StampCard card : mCards) {
                    if (card.stampId != null && card.stampId.equals(selectedId)) {
                        selected = card;
                    }
                }
                selectCard(selected);
            }
        }, e -> e);
    }

    private void selectCard(StampCard card) {
        mCard = card;
        SharedPreferencesUtil.setString(PREF_SELECTED_ID, card == null ? null : card.stampId);
        if (card != null) {
            mBinding.toolBar.setTitle(card.stampTitle);
            loadImage(card.stampImage);
        } else {
            mBinding.toolBar.setTitle(getStr("header_stamp_card"));
        }
        // The view types and item count change completely when switching between the list and a
        // card, so the whole list is rebound.
        mBinding.content.stampCardList.getAdapter().notifyDataSetChanged();
    }

    private void loadImage(String url) {
        if (TextUtils.isEmpty(url)) {
            mBinding.headerImage.setVisibility(View.GONE);
        } else {
            mBinding.headerImage.setVisibility(View.VISIBLE);
            Picasso.with(this).load(url).into(mBinding.headerImage);
        }
    }

    /**
     * 景品を交換する
     */
    private void exchange(StampCard card, Prize prize) {
        GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_STAMPCARD_EXCHANGE, prize.prizeId);
        showIndicator();
        // One prize per exchange.
        mSubscription = MaBaasApiUtil.execExchangeStampPrize(card.stampId, prize.prizeId, 1, getWindowId(), getUserAgent(),
                new Observer<MaBaasApiExchangeStampPrizeResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideIndicator();
                    }

                    @Override
                    public void onNext(MaBaasApiExchangeStampPrizeResult result) {
                        hideIndicator();
                        if (result != null && "ok".equals(result.stat)) {
                            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_SUCCEEDED_EXCHANGE, prize.prizeId);
                            DialogUtil.showAlertDialog(StampCardActivity.this, prize.prizeTitle + getStr("stamp_card_prize_exchanged"));
                            // Fetched again so the stamp count and the exchanged state are
                            // updated.
                            fetch();
                        }
                    }
                }, e -> e);
    }

    private class StampCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            if (mCard == null) {
                return TYPE_CARD;
            }
            // Positions 0 to maxStamp-1 are stamps, then prizes. For example, maxStamp 10 with 2
            // prizes gives 12 items, and positions 10 and 11 are prizes 0 and 1.
            return position < mCard.maxStamp ? TYPE_STAMP : TYPE_PRIZE;
        }

        @Override
        public int getItemCount() {
            if (mCard == null) {
                return mCards.size();
            }
            // In card mode, the count is the stamp slots plus the prizes. A null prize list counts
            // as none.
            return mCard.maxStamp + (mCard.prizeList == null ? 0 : mCard.prizeList.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;
            if (viewType == TYPE_CARD) {
                view = RowdataStampcardListBinding.inflate(inflater, parent, false).getRoot();
            } else if (viewType == TYPE_STAMP) {
                view = CellStampImageBinding.inflate(inflater, parent, false).getRoot();
            } else {
                view = RowdataPrizeBinding.inflate(inflater, parent, false).getRoot();
            }
            // A plain holder is enough because each bind rebinds from itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == TYPE_CARD) {
                StampCard card = mCards.get(position);
                RowdataStampcardListBinding row = RowdataStampcardListBinding.bind(holder.itemView);
                row.stampcardTitle.setText(card.stampTitle);
                if (!TextUtils.isEmpty(card.stampImage)) {
                    Picasso.with(StampCardActivity.this).load(card.stampImage).into(row.stampcardImage);
                }
                row.stampcardListItemLayout.setOnClickListener(v -> {
                    GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_STAMPCARD_DETAIL, card.stampId);
                    selectCard(card);
                });
            } else if (type == TYPE_STAMP) {
                // 押されたスタンプは番号を塗りつぶして表示する
                CellStampImageBinding cell = CellStampImageBinding.bind(holder.itemView);
                // The first stampCount cells show as stamped. For example, stampCount 3 marks
                // cells 1 to 3.
                boolean stamped = position < mCard.stampCount;
                cell.stampNum.setText(String.valueOf(position + 1));
                cell.stampImage.setImageResource(stamped ? R.drawable.stamp_on : R.drawable.stamp_off);
            } else {
                bindPrize(DataBindingUtil.getBinding(holder.itemView), mCard, mCard.prizeList.get(position - mCard.maxStamp));
            }
        }

        private void bindPrize(RowdataPrizeBinding row, StampCard card, Prize prize) {
            MAActivity activity = StampCardActivity.this;
            boolean exchanged = "1".equals(prize.exchanged);
            // Number of possible exchanges. It is 0 if already exchanged or if requiredStamp ≤ 0,
            // which also avoids dividing by zero. For example, 7 stamps with 3 required gives 2.
            int exchangeable = exchanged || prize.requiredStamp <= 0 ? 0 : card.stampCount / prize.requiredStamp;
            row.prizeTitle.setText(prize.prizeTitle);
            row.prizeText.setVisibility(View.GONE);
            row.prizeImage.setVisibility(View.GONE);
            row.imageLoadProgress.setVisibility(View.GONE);
            row.prizeRequirePoint.setText(StampUtil.toPointString(prize.requiredStamp, activity));
            row.currentPoint.setText(StampUtil.toPointString(card.stampCount, activity));
            row.useLimit.setText(StampUtil.toPrizeExchangeString(exchangeable,
                    Math.max(prize.requiredStamp - card.stampCount, 0), false, activity));
            if (TextUtils.isEmpty(card.closeDate)) {
                row.prizeCloseDate.setVisibility(View.GONE);
            } else {
                row.prizeCloseDate.setText(StampUtil.toPresentationCardExpireDate(card.closeDate, activity));
            }
            row.prizeExchangeButton.setText(getStr("prize_exchange_button"));
            // Enabled only when at least one exchange is possible.
            row.prizeExchangeButton.setEnabled(exchangeable > 0);
            row.prizeExchangeButton.setOnClickListener(v -> exchange(card, prize));
        }
    }
}
