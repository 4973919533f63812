package com.lv.imanara.module.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortalor.databinding.NewsActivityBinding;
import com.dortalor.databinding.RowdataAppinfoItemBinding;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

/**
 * お知らせ一覧画面（app_info）.
 * 一覧を表示したらお知らせの新着バッジを消し、最終更新日時を今に進める.
 */
public class NewsActivity extends MAActivity {
    private static final String SCREEN_NAME = "お知らせ一覧";

    private NewsActivityBinding mBinding;
    private Subscription mAppInfoSubscription;
    /**
     * Kept across fetches, so a failed fetch leaves the last list on screen.
     */
    private final List<InfoData> mInfoList = new ArrayList<>();

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        mBinding = NewsActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        addTabBar();
        mBinding.toolBar.setTitle(getStr("header_news"));

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(new NewsAdapter());
        // The empty view stays hidden until the first response decides.
        showEmpty(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchNews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
    }

    private void fetchNews() {
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        // Cancels the earlier request so only one response fills mInfoList.
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        // 一覧は全件取得する（最終更新日時は渡さない）
        mAppInfoSubscription = MaBaasApiUtil.execAppInfo(null, getWindowId(), getUserAgent(), new Observer<MaBaasApiAppInfoResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mBinding.progressLayout.setVisibility(View.GONE);
                // Shows the empty view only when nothing has loaded yet. An earlier list stays
                // visible after a failure.
                showEmpty(mInfoList.isEmpty());
            }

            @Override
            public void onNext(MaBaasApiAppInfoResult result) {
                mBinding.progressLayout.setVisibility(View.GONE);
                // The badge, flag and last update date change only after an "ok" response. A
                // failed or non-ok fetch leaves them for the next try.
                if (result != null && "ok".equals(result.stat)) {
                    mInfoList.clear();
                    if (result.infoList != null) {
                        mInfoList.addAll(result.infoList);
                    }
                    mBinding.recycler.getAdapter().notifyDataSetChanged();
                    // 既読にする：新着バッジを消し、次回からは今以降のお知らせを新着として数える
                    PreferencesManager.setNewsBadgeNum(0);
                    PreferencesManager.setFirstInfoFlag(false);
                    // Stored as a 14-digit JST yyyyMMddHHmmss string.
                    PreferencesManager.setLastUpdateDate(MADateTimeUtil.convertToJSTyyyyMMddHHmmss(MADateTimeUtil.nowJSTDateTime()));
                    // Lets the screen redraw the badge with the new count of 0.
                    onBadgeUpdated();
                }
                // Also runs for a non-ok result, keeping whatever list was there.
                showEmpty(mInfoList.isEmpty());
            }
        }, e -> e);
    }

    private void showEmpty(boolean empty) {
        // Recycler and empty view are shown one at a time. The empty image is never used.
        int visibility = empty ? View.VISIBLE : View.GONE;
        mBinding.emptyLayout.setVisibility(visibility);
        mBinding.emptyImage.setVisibility(View.GONE);
        mBinding.emptyTitle.setVisibility(visibility);
        mBinding.emptyDescription.setVisibility(visibility);
        mBinding.emptyTitle.setText(getStr("label_news_list_non_item_description"));
        mBinding.emptyDescription.setText(getStr("label_news_list_non_item_tips"));
        mBinding.recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void onNewsSelected(InfoData info) {
        GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_NEWS_LIST_ITEM, info.getInfo_id());
        // The selection is kept on User for NewsDetailActivity to read, since transNewsDetail
        // passes no data.
        User.getInstance().setSelectedNewsData(this, info);
        new Logic(this).transNewsDetail(null);
    }

    private class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final RowdataAppinfoItemBinding binding;

            Holder(RowdataAppinfoItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RowdataAppinfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            InfoData info = mInfoList.get(position);
            holder.binding.titleText.setText(info.getTitle());
            holder.binding.titleText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
            // The created time arrives as JST yyyyMMddHHmmss. A null value shows a blank date.
            holder.binding.createdText.setText(info.getCreated() == null ? "" : MADateTimeUtil.convertToJSTPresentationDateString(
                    MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(info.getCreated())));
            holder.binding.getRoot().setOnClickListener(v -> onNewsSelected(info));
        }

        @Override
        public int getItemCount() {
            return mInfoList.size();
        }
    }
}
