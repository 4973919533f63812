package com.lv.imanara.core.base.logic;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 無限スクロールListener
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private static final int visibleThreshold = 0;

    private final LinearLayoutManager mLinearLayoutManager;

    // The total number of items in the dataset after the last load
    private int previousTotal = 0;

    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;

    // Sets the starting page index
    private int current_page = 1;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * データローダ
     *
     * @param page 次に読み込むデータのページ番号
     */
    protected abstract void onLoadMore(int page);


    /**
     * スクロールイベント
     *
     * @param view スクロール対象
     * @param dx   横スクロール数
     * @param dy   縦スクロール数
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // スクロール中追加読み込み
        super.onScrolled(view, dx, dy);

        int visibleItemCount = view.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // loading starts true, so the first scroll only records the initial item count as
        // previousTotal.
        if (loading) {

            // A load counts as finished only when the item count grows. A load that adds nothing
            // leaves loading true until cancelLoading() or reset().
            if (totalItemCount > previousTotal) {
                // the last load has finished
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With a threshold of 0 this fires once the last item is on screen, e.g. total 20, 5
        // visible, first visible 15: 20 - 5 = 15 <= 15.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }

    }

    /**
     * 追加読み込みをキャンセルする
     */
    public void cancelLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        // Undoes the page increment so the same page is requested again; does nothing when no load
        // is pending.
        current_page--;
    }

    /**
     * 追加読み込み状態をリセットする
     */
    public void reset() {
        // Back to the initial state; the next load requests page 2.
        loading = true;
        previousTotal = 0;
        current_page = 1;
    }

}
