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
import com.dortalor.databinding.ActivityStampRallyBinding;
import com.dortalor.databinding.CellStampRallyImageBinding;
import com.dortalor.databinding.RowdataStampcardListBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampRallyCardResult;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampRallyCardResult.CheckPoint;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampRallyCardResult.StampRally;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * スタンプラリー画面（get_stamp_rally_card）.
 * ラリーが複数ある時はラリー一覧、選んだラリー（STAMP_RALLY_CURRENT_SELECTED_ID）はチェックポイントを表示する.
 * チェックイン済みのポイントは濃く、未チェックインは薄く表示する。FAB でチェックインする.
 */
public class StampRallyActivity extends MAActivity {
    private static final String SCREEN_NAME = "スタンプラリー";
    private static final String PREF_SELECTED_ID = "STAMP_RALLY_CURRENT_SELECTED_ID";
    /**
     * Check points take one of the three columns; the summary row and rally rows span all three.
     */
    private static final int SPAN_COUNT = 3;
    private static final int TYPE_ROW = 0;
    private static final int TYPE_CHECK_POINT = 1;
    /**
     * Used for check points not yet checked in; checked-in images are drawn at full opacity.
     */
    private static final float ALPHA_NOT_CHECKED_IN = 0.3f;

    private ActivityStampRallyBinding mBinding;
    private final List<StampRally> mRallies = new ArrayList<>();
    /** 表示中のラリー。null ならラリー一覧 */
    private StampRally mRally;
    private Subscription mSubscription;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_rally);
        setToolbarTitleTextColor();
        addTabBar();
        mBinding.toolBar.setTitle(getStr("header_stamp_rally"));
        mBinding.headerImage.setVisibility(View.GONE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This must stay in step with getItemViewType: only check points take a single
                // column, and every row takes the full width.
                return mBinding.content.stampRallyList.getAdapter().getItemViewType(position) == TYPE_CHECK_POINT ? 1 : SPAN_COUNT;
            }
        });
        mBinding.content.stampRallyList.setLayoutManager(layoutManager);
        mBinding.content.stampRallyList.setAdapter(new StampRallyAdapter());

        mBinding.fab.setOnClickListener(v -> {
            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_STAMPRALLY_CHECKIN);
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
        // Reloads on every resume, so returning from another screen shows current check-in state.
        fetch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here keeps onNext from updating a paused screen; onResume starts a new
        // request.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        // ラリーを表示中で、他のラリーもある時はラリー一覧に戻る
        if (mRally != null && mRallies.size() > 1) {
            selectRally(null);
        } else {
            super.onBackPressed();
        }
    }

    private void fetch() {
        // A request still running is cancelled first, so two responses can't both rewrite
        // mRallies.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        showIndicator();
        mSubscription = MaBaasApiUtil.execGetStampRallyCard(getWindowId(), getUserAgent(), new Observer<MaBaasApiGetStampRallyCardResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideIndicator();
            }

            @Override
            public void onNext(MaBaasApiGetStampRallyCardResult result) {
                hideIndicator();
                // On a failed or non-"ok" response the list already shown is left as it is.
                if (result == null || !"ok".equals(result.stat)) {
                    return;
                }
                mRallies.clear();
                if (result.stampRallyList != null) {
                    mRallies.addAll(result.stampRallyList);
                }
                String selectedId = SharedPreferencesUtil.getString(PREF_SELECTED_ID);
                // A single rally opens directly. Otherwise the saved ID picks the rally, and if it
                // is no longer listed the rally list is shown.
                StampRally selected = mRallies.size() == 1 ? mRallies.get(0) : null;
                for (StampRally rally : mRallies) {
                    if (rally.stampId != null && rally.stampId.equals(selectedId)) {
                        selected = rally;
                    }
                }
                selectRally(selected);
            }
        }, e -> e);
    }

    private void selectRally(StampRally rally) {
        mRally = rally;
        // Saving null clears the choice, so the next fetch shows the list again unless there is
        // only one rally.
        SharedPreferencesUtil.setString(PREF_SELECTED_ID, rally == null ? null : rally.stampId);
        mBinding.toolBar.setTitle(rally == null ? getStr("header_stamp_rally") : rally.stampTitle);
        // Item count and view types both depend on mRally, so the whole list is rebound.
        mBinding.content.stampRallyList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only call while mRally is non-null; a null check point list counts as empty.
     */
    private List<CheckPoint> checkPoints() {
        return mRally.checkPointList == null ? new ArrayList<>() : mRally.checkPointList;
    }

    /**
     * ラリーの説明と、交換まであと何か所か
     */
    private String rallySummary(StampRally rally) {
        int remaining = 0;
        if (rally.checkPointList != null) {
            // Only the string "1" counts as checked in. For example, 5 points with 2 at "1" gives
            // remaining 3.
            for (CheckPoint point : rally.checkPointList) {
                if (!"1".equals(point.checkedIn)) {
                    remaining++;
                }
            }
        }
        String summary = StampUtil.toPrizeExchangeString(0, remaining, true, this);
        // Without rally text only the summary is shown; otherwise the summary goes on the next
        // line.
        return TextUtils.isEmpty(rally.stampText) ? summary : rally.stampText + "\n" + summary;
    }

    private class StampRallyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // While a rally is shown, position 0 is its summary row, so the row layout serves both
            // rally rows and the summary.
            return mRally != null && position > 0 ? TYPE_CHECK_POINT : TYPE_ROW;
        }

        @Override
        public int getItemCount() {
            // ラリー表示中は先頭に説明の行、続けてチェックポイント
            return mRally == null ? mRallies.size() : 1 + checkPoints().size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == TYPE_ROW
                    ? RowdataStampcardListBinding.inflate(inflater, parent, false).getRoot()
                    : CellStampRallyImageBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MAActivity activity = StampRallyActivity.this;
            if (getItemViewType(position) == TYPE_ROW) {
                RowdataStampcardListBinding row = RowdataStampcardListBinding.bind(holder.itemView);
                row.stampcardImage.setVisibility(View.GONE);
                if (mRally != null) {
                    row.stampcardTitle.setText(rallySummary(mRally));
                    // Recycled rows may still hold a rally row's listener, which would open a
                    // rally from the summary.
                    row.stampcardListItemLayout.setOnClickListener(null);
                    return;
                }
                StampRally rally = mRallies.get(position);
                row.stampcardTitle.setText(rally.stampTitle);
                row.stampcardListItemLayout.setOnClickListener(v -> {
                    GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_STAMPRALLY_DETAIL, rally.stampId);
                    selectRally(rally);
                });
            } else {
                // Minus one skips the summary row at position 0.
                CheckPoint point = checkPoints().get(position - 1);
                // This relies on the cell having been inflated through CellStampRallyImageBinding
                // in onCreateViewHolder.
                CellStampRallyImageBinding cell = DataBindingUtil.getBinding(holder.itemView);
                boolean checkedIn = "1".equals(point.checkedIn);
                cell.stampRallyImage.setContentDescription(point.checkPointName);
                // Without a point image the built-in on/off stamp is shown; the alpha below
                // applies either way.
                if (TextUtils.isEmpty(point.stampImage)) {
                    cell.stampRallyImage.setImageResource(checkedIn ? R.drawable.stamp_on : R.drawable.stamp_off);
                } else {
                    Picasso.with(activity).load(point.stampImage).into(cell.stampRallyImage);
                }
                cell.stampRallyImage.setAlpha(checkedIn ? 1f : ALPHA_NOT_CHECKED_IN);
                cell.stampRallyImageFrame.setOnClickListener(v -> GoogleAnalyticsUtil.send(getApplicationContext(),
                        GoogleAnalyticsUtil.ACTION_TAPPED_STAMPRALLY_CHECKPOINT, point.checkPointId));
            }
        }
    }
}
