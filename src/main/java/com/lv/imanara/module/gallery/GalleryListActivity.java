package com.lv.imanara.module.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortalor.databinding.MenuDetailActivityBinding;
import com.dortalor.databinding.MenuListActivityBinding;
import com.dortalor.databinding.RowdataMenuDetailItemBinding;
import com.dortalor.databinding.RowdataMenuListItemBinding;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult;
import com.lv.imanara.core.maapi.result.entity.MenuL1Data;
import com.lv.imanara.core.maapi.result.entity.MenuL2Data;
import com.lv.imanara.core.maapi.result.entity.MenuL3Data;
import com.lv.imanara.core.maapi.result.entity.MenuL4Data;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 画像一覧（階層メニュー）画面.
 * 1〜3階層目は一覧（menu_l1〜menu_l3）、選んだ項目の下の階層を同じ画面で開く.
 * 4階層目（menu_l4）は1項目1ページの詳細をスワイプで表示する.
 */
public class GalleryListActivity extends MAActivity {
    private static final String SCREEN_NAME = "画像一覧";
    private static final String EXTRA_MENU_LEVEL = "MENU_LEVEL";
    private static final String EXTRA_MENU_ID = "MENU_ID";
    private static final String EXTRA_MENU_NAME = "MENU_NAME";
    /**
     * Levels below this show a list. This level and any higher one show swipeable detail pages.
     */
    private static final int LAST_LEVEL = 4;

    private int mLevel;
    /**
     * Shared by both adapters. Each successful fetch replaces its contents wholesale.
     */
    private final List<MenuItem> mItems = new ArrayList<>();
    private MenuListActivityBinding mListBinding;
    private MenuDetailActivityBinding mDetailBinding;
    private Subscription mSubscription;

    /** 階層メニューの1項目（menu_l1〜l4 の共通項目） */
    private static class MenuItem {
        final String id, name, text, imageUrl, linkUrl;

        MenuItem(String id, String name, String text, String imageUrl, String linkUrl) {
            this.id = id;
            this.name = name;
            this.text = text;
            this.imageUrl = imageUrl;
            this.linkUrl = linkUrl;
        }
    }

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        String level = getIntent().getStringExtra(EXTRA_MENU_LEVEL);
        // The level travels as a string extra. Missing or empty means the top level 1.
        mLevel = TextUtils.isEmpty(level) ? 1 : Integer.parseInt(level);
        String title = getIntent().getStringExtra(EXTRA_MENU_NAME);
        if (TextUtils.isEmpty(title)) {
            title = getStr("header_gallery");
        }

        // Only one of the two bindings is ever set. Later code tells list mode from detail mode by
        // mListBinding being non-null.
        if (mLevel < LAST_LEVEL) {
            mListBinding = MenuListActivityBinding.inflate(getLayoutInflater());
            setContentView(mListBinding.getRoot());
            mListBinding.toolBar.setTitle(title);
            mListBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
            mListBinding.recycler.setAdapter(new MenuListAdapter());
            mListBinding.emptyLayout.setVisibility(View.GONE);
        } else {
            mDetailBinding = MenuDetailActivityBinding.inflate(getLayoutInflater());
            setContentView(mDetailBinding.getRoot());
            mDetailBinding.toolBar.setTitle(title);
            mDetailBinding.menuDetailViewPager.setAdapter(new MenuDetailAdapter());
            // onPageSelected is not called for the page shown first, so that page is reported
            // separately after each load.
            mDetailBinding.menuDetailViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    sendViewedEvent(position);
                }
            });
        }
        setToolbarTitleTextColor();
        addTabBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a child level refreshes this level.
        fetch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the request on pause so a late response does not touch a paused screen.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void fetch() {
        // Cancels the earlier request first, so two responses never refill mItems in turn.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The parent's id, set by openChildren. Level 1 does not use it.
        String menuId = getIntent().getStringExtra(EXTRA_MENU_ID);
        switch (mLevel) {
            case 1:
                mSubscription = MaBaasApiUtil.execMenuL1(getWindowId(), getUserAgent(), observer(result -> {
                    if (result.menuDataList != null) for (MenuL1Data d : result.menuDataList)
                        mItems.add(new MenuItem(d.menuId, d.menuName, d.menuText, d.imageUrl, d.linkUrl));
                }), e -> e);
                break;
            case 2:
                mSubscription = MaBaasApiUtil.execMenuL2(menuId, getWindowId(), getUserAgent(), observer(result -> {
                    if (result.menuDataList != null) for (MenuL2Data d : result.menuDataList)
                        mItems.add(new MenuItem(d.menuId, d.menuName, d.menuText, d.imageUrl, d.linkUrl));
                }), e -> e);
                break;
            case 3:
                mSubscription = MaBaasApiUtil.execMenuL3(menuId, getWindowId(), getUserAgent(), observer(result -> {
                    if (result.menuDataList != null) for (MenuL3Data d : result.menuDataList)
                        mItems.add(new MenuItem(d.menuId, d.menuName, d.menuText, d.imageUrl, d.linkUrl));
                }), e -> e);
                break;
            // Level 4 and any level above it fetch menu_l4.
            default:
                mSubscription = MaBaasApiUtil.execMenuL4(menuId, getWindowId(), getUserAgent(), observer(result -> {
                    if (result.menuDataList != null) for (MenuL4Data d : result.menuDataList)
                        mItems.add(new MenuItem(d.menuId, d.menuName, d.menuText, d.imageUrl, d.linkUrl));
                }), e -> e);
                break;
        }
    }

    /**
     * 取得結果を mItems に詰め直して表示する Observer
     */
    private <T extends MaBaasApiBaseResult> Observer<T> observer(Action1<T> addItems) {
        // Runs when the Observer is built, which is just before fetch starts the request.
        showIndicator();
        return new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure the current items stay, and only the empty view is re-evaluated.
                hideIndicator();
                showEmptyIfNeeded();
            }

            @Override
            public void onNext(T result) {
                hideIndicator();
                // A null result, or a stat other than "ok", leaves mItems and the views as they
                // were.
                if (result != null && "ok".equals(result.stat)) {
                    // Cleared before addItems so a refetch replaces the items rather than
                    // appending to them.
                    mItems.clear();
                    addItems.call(result);
                    if (mListBinding != null) {
                        mListBinding.recycler.getAdapter().notifyDataSetChanged();
                    } else {
                        mDetailBinding.menuDetailViewPager.getAdapter().notifyDataSetChanged();
                        // Reports the page showing after the reload, which covers the first page
                        // that gets no onPageSelected.
                        sendViewedEvent(mDetailBinding.menuDetailViewPager.getCurrentItem());
                    }
                }
                showEmptyIfNeeded();
            }
        };
    }

    /**
     * Detail mode has no empty view, so nothing changes there.
     */
    private void showEmptyIfNeeded() {
        if (mListBinding != null) {
            mListBinding.emptyLayout.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void sendViewedEvent(int position) {
        // Guards positions past the list, e.g. current item 0 after a reload that returned no
        // items.
        if (position < mItems.size()) {
            GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_VIEWED_GALLERY_ITEM, mItems.get(position).id);
        }
    }

    /**
     * 選んだ項目の下の階層を開く
     */
    private void openChildren(MenuItem item) {
        Intent intent = new Intent(this, GalleryListActivity.class);
        // The child level is passed as a string, e.g. level 3 opens level 4, which uses the detail
        // layout.
        intent.putExtra(EXTRA_MENU_LEVEL, String.valueOf(mLevel + 1));
        intent.putExtra(EXTRA_MENU_ID, item.id);
        intent.putExtra(EXTRA_MENU_NAME, item.name);
        startActivity(intent);
    }

    private void openLink(MenuItem item) {
        GoogleAnalyticsUtil.send(getApplicationContext(), GoogleAnalyticsUtil.ACTION_TAPPED_GALLERY_LINK, item.id);
        CoreUtil.startWebBrowser(this, item.linkUrl, null, false, null);
    }

    /**
     * Visibility is set both ways because a recycled row may still carry the state of an earlier
     * item.
     */
    private void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            Picasso.with(this).load(url).into(imageView);
        }
    }

    private class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final RowdataMenuListItemBinding binding;

            Holder(RowdataMenuListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(RowdataMenuListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MenuItem item = mItems.get(position);
            holder.binding.messageText.setText(item.name);
            loadImage(holder.binding.sumImg, item.imageUrl);
            holder.binding.listLayout.setOnClickListener(v -> openChildren(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private class MenuDetailAdapter extends PagerAdapter {
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MenuItem item = mItems.get(position);
            RowdataMenuDetailItemBinding page = RowdataMenuDetailItemBinding.inflate(getLayoutInflater(), container, false);
            page.titleText.setText(item.name);
            page.msgText.setText(item.text);
            page.priceText.setVisibility(View.GONE);
            page.progress.setVisibility(View.GONE);
            loadImage(page.sumImg, item.imageUrl);
            page.linkButton.setText(getStr("gallery_link_button"));
            page.linkButton.setVisibility(TextUtils.isEmpty(item.linkUrl) ? View.GONE : View.VISIBLE);
            page.linkButton.setOnClickListener(v -> openLink(item));
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged. Each
            // page fixes its item's data when instantiated.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
