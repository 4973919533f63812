package com.lv.imanara.core.base.logic;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.maapi.result.entity.Shop;
import com.dortalor.databinding.NearestShopItemBinding;

import java.util.List;

/**
 * お気に入り誘導ダイアログの店舗一覧。行をタップすると ShopSelectCallback に位置を渡す
 */
public class InductionAddFavoritesRecyclerAdapter extends RecyclerView.Adapter<InductionAddFavoritesRecyclerAdapter.ViewHolder> {

    public interface ShopSelectCallback {
        void onSelected(int position);
    }

    private final List<Shop> mShopList;
    private final ShopSelectCallback mCallback;

    public InductionAddFavoritesRecyclerAdapter(List<Shop> shopList, ShopSelectCallback callback) {
        mShopList = shopList;
        mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(NearestShopItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Shop shop = mShopList.get(position);
        holder.binding.setShopData(new InductionAddFavoritesData(shop.getCompanyName(), shop.getDistanceForPresentation()));
        holder.binding.executePendingBindings();
        holder.binding.nearestShopLayout.setOnClickListener(v -> mCallback.onSelected(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mShopList == null ? 0 : mShopList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final NearestShopItemBinding binding;

        ViewHolder(NearestShopItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
