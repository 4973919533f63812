/*
 * Lays out a row of item views inside one horizontal LinearLayout and tracks which item sits under
 * the horizontal centre of the view while it scrolls. Each change of that centred item is reported
 * to an optional Handler as Message.arg1. Callers add the items, then call init once the row has
 * been laid out so the item width is known. setIndex scrolls a chosen item into place, and clear
 * empties the row and resets the tracking state. A progress bar, an empty-result text and two
 * arrow images passed in through initOtherResource are switched together with this view by the
 * three state methods.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lv.imanara.core.base.util.LogUtil;

import java.util.List;

public class LVHorizontalScrollView extends HorizontalScrollView {
	// setIndexでスクロール位置から差し引く左側のオフセット
	private static final int PADDING_LEFT_VALUE = 40;
	/**
	 * Sole child of the scroll view; every item goes into it, and its width divided by its child
	 * count gives the item width.
	 */
	private final LinearLayout llInside;

	private int itemSize;
	private int itemcount;
	/**
	 * Content x of the view's horizontal centre, recomputed on each scroll; divided by itemSize it
	 * gives the centred item.
	 */
	private int checkCenterPosX;
	private int moveSize;

	/**
	 * Index last sent to the handler; a message goes out only when the centred index differs from
	 * it.
	 */
	private int lastIndex;
	private ProgressBar progress;
	private TextView noSearchText;
	private ImageView galleryArrowLeft;
	private ImageView galleryArrowRight;
	private Handler changePostionHandler;

	public LVHorizontalScrollView(Context context) {
		super(context);
		setFadingEdgeLength(0);
		setHorizontalScrollBarEnabled(false);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		llInside = new LinearLayout(context);
		llInside.setOrientation(LinearLayout.HORIZONTAL);
		llInside.setGravity(Gravity.CENTER_HORIZONTAL);

		addView(llInside);
	}

	/**
	 * 初期化メソッド
	 */
	public void init() {
		// The child-count check keeps the division from dividing by zero. The result assumes equal
		// item widths and a finished layout: before layout getWidth() is 0, itemSize stays 0 and
		// every centre lookup returns index 0. Example: a 900 px row of 3 items gives itemSize
		// 300.
		if (llInside.getChildCount() > 0) {
			this.itemSize = llInside.getWidth() /llInside.getChildCount();
			this.itemcount = llInside.getChildCount();
		}
	}

	/**
	 * Must run before showNoItem, showScrollView, setSearchingState or setProgressVisibility,
	 * which dereference these views; the view starts hidden, which hides both arrows too.
	 */
	public void initOtherResource(ImageView galleryArrowRight, ImageView galleryArrowLeft, ProgressBar progress, TextView noSearchText) {
		this.progress = progress;
		this.noSearchText = noSearchText;
		this.galleryArrowLeft = galleryArrowLeft;
		this.galleryArrowRight = galleryArrowRight;
		setVisibility(INVISIBLE);
	}

	public void showNoItem() {
		this.noSearchText.setVisibility(View.VISIBLE);
		this.progress.setVisibility(View.INVISIBLE);
		this.setVisibility(View.INVISIBLE);
	}

	public void showScrollView() {
		this.progress.setVisibility(View.GONE);
		this.noSearchText.setVisibility(View.GONE);
		this.setVisibility(View.VISIBLE);
	}

	public void setSearchingState() {
		this.progress.setVisibility(View.VISIBLE);
		this.noSearchText.setVisibility(View.GONE);
		this.setVisibility(View.INVISIBLE);
	}

	public void setProgressVisibility(int visibility) {
		this.progress.setVisibility(visibility);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		setArrowVisibility(visibility);
	}

	/**
	 * Hiding or removing the scroll view does the same to both arrows, while VISIBLE leaves the
	 * arrows as they are, so showing them again is up to the caller.
	 */
	private void setArrowVisibility(int visibility){
		switch (visibility) {
			case View.GONE:
			case View.INVISIBLE:
				this.galleryArrowLeft.setVisibility(visibility);
				this.galleryArrowRight.setVisibility(visibility);
				break;
			case View.VISIBLE:
				break;
		}
	}

	/**
	 * 子アイテムを追加
	 * @param child Viewアイテム
	 */
	private void addChildItem(View child) {
		llInside.addView(child);
	}

	/**
	 * 子アイテムを追加
	 * @param child Viewアイテムのリスト
	 */
	public void addChildItemList(List<View> child) {
		for (View view : child) {
			this.addChildItem(view);
		}
	}

	public int getChildImteValue() {
		int value = llInside.getChildCount();
		return value;
	}

	/**
	 * 内側のlinerlayoutの情報をクリアする
	 */
	public void clear() {
		this.itemSize = 0;
		this.itemcount = 0;
		this.checkCenterPosX = 0;
		this.moveSize = 0;
		this.lastIndex = 0;
		// itemSize stays 0 until init is called again after new items are added and laid out.
		llInside.removeAllViews();
	}

	/**
	 * スクロールを行うと呼ばれる
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Example: a 400 px wide view scrolled to l = 250 has its centre at 450, and with itemSize
		// 300 the centred index is 1.
		int halfView = this.getWidth() / 2;
		this.checkCenterPosX = halfView + l;
		int nowFocusIndex = this.getCenterImteIndex();

		if (lastIndex != nowFocusIndex) {
			lastIndex = nowFocusIndex;
			if(changePostionHandler!=null){
				Message msg = new Message();
	            msg.arg1 = lastIndex;
	            changePostionHandler.sendMessage(msg);
			}
		}
		LogUtil.e("lastFocusIndex:" + lastIndex);
		LogUtil.e("nowFocusIndex :" + nowFocusIndex);

		// Positive when scrolling right, negative when scrolling left.
		this.moveSize = l - oldl;
		this.isMoveMax();
		this.isMoveMin();
		super.onScrollChanged(l, t, oldl, oldt);
	}

	/**
	 * スクロールViewの中心部軸の位置アイテムindexを取得する
	 * @return 中心になっているアイテムのindex(0～)
	 */
	private int getCenterImteIndex() {
		if (itemSize > 0) {
			// Integer division floors, so a centre at 599 with itemSize 300 is still index 1.
			return checkCenterPosX / itemSize;
		}
		return 0;
	}

	/**
	 * スクロールの位値が最大地点かどうかかを判定し、trueを返す
	 * @return 判定結果
	 */
	private boolean isMoveMax() {
		if (this.getScrollX() >= this.getWidth() &&
				this.moveSize < 1) {
			return true;

		}
		return false;
	}

	/**
	 * スクロールの位値が最小地点(0番目)かどうかかを判定し、trueを返す
	 * @return 判定結果
	 */
	private boolean isMoveMin() {
		if (this.getScrollX() < 1) {
			if (this.moveSize < 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 指定したindexのアイテムが真ん中にくるように動かす
	 *
	 * @param targetIndex 対象のindex
	 */
	public void setIndex(int targetIndex) {
		// Example: itemSize 300 and targetIndex 2 give scrollTo(560, 0). HorizontalScrollView
		// clamps the position to its scrollable range, so index 0 (-40) lands at 0.
		int moveValue = ((targetIndex * this.itemSize) - PADDING_LEFT_VALUE);
		this.scrollTo(moveValue , 0);
		// Set after scrolling, from the centre that onScrollChanged recorded, so that
		// onScrollChanged, which runs during scrollTo, still sees the old index and reports the change.
		this.lastIndex = getCenterImteIndex();
	}

	public void setChangePostionHandler(Handler changePostionHandler) {
		this.changePostionHandler = changePostionHandler;
	}
}
