package com.lv.imanara.module.coupon.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.List;

/**
 * 店舗クーポン（ダウンロード済みクーポンなど）の一覧. 行は ShopCouponAdapter の店舗カード
 */
public class ShopCouponListRecyclerViewAdapter extends RecyclerView.Adapter<ShopCouponListRecyclerViewAdapter.ViewHolder> {

    /**
     * The list reference is held as given; a null list shows no rows.
     */
    private List<Shop> mShopList;
    private final ShopCouponListItemClickListener mListener;
    private final ShopCouponAdapter mShopCouponAdapter;

    public ShopCouponListRecyclerViewAdapter(List<Shop> shopList, ShopCouponListItemClickListener listener,
                                             MAActivity activity, int windowType) {
        mShopList = shopList;
        mListener = listener;
        mShopCouponAdapter = new ShopCouponAdapter(activity, windowType);
    }

    /**
     * Only swaps the reference; rows already on screen stay as they are until the adapter is
     * notified.
     */
    public void setCouponList(List<Shop> shopList) {
        mShopList = shopList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is an empty frame that receives a fresh shop card on every bind, so one holder
        // can serve any shop.
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shop shop = mShopList.get(position);
        // Holders are recycled, so the previous shop's card is removed first or cards would stack
        // in the frame.
        holder.frame.removeAllViews();
        View card = mShopCouponAdapter.getContentView(shop);
        holder.frame.addView(card);
        holder.frame.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSeeDetail(shop);
            }
        });
        // A tap on the card is forwarded to the frame, so the detail listener fires wherever in
        // the row the user taps.
        card.setOnClickListener(v -> holder.frame.performClick());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mShopList == null ? 0 : mShopList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout frame;

        ViewHolder(FrameLayout frame) {
            super(frame);
            this.frame = frame;
        }
    }

    public interface ShopCouponListItemClickListener {
        void onSeeDetail(Shop shop);
    }
}
