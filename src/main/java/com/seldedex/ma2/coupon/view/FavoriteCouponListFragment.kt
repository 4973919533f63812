package com.seldedex.ma2.coupon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.seldedex.ma2.coupon.NautilusCoupon
import com.seldedex.ma2.coupon.databinding.FragmentFavoriteCouponListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * お気に入りに入れたクーポンの一覧.
 */
class FavoriteCouponListFragment : Fragment() {
    private var binding: FragmentFavoriteCouponListBinding? = null
    private var scope = CoroutineScope(Dispatchers.Main + Job())

    companion object {
        fun newInstance() = FavoriteCouponListFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFavoriteCouponListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // A fresh scope for each view, since onDestroyView cancels the old one.
        scope = CoroutineScope(Dispatchers.Main + Job())
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.listStateView.onReload = { load() }
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            load()
        }
        load()
    }

    override fun onDestroyView() {
        scope.cancel()
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        binding?.listStateView?.showLoading()
        scope.launch {
            try {
                // There is no favorites-only request; all public coupons are fetched and filtered
                // here.
                val favorites = NautilusCoupon.getCommonCouponList(emptyList())
                    .filter { it.flagFavorite == true && it.couponViewType != CouponViewType.INVALID }
                // Stop if the view was destroyed while loading.
                val binding = binding ?: return@launch
                if (favorites.isEmpty()) binding.listStateView.showEmpty() else binding.listStateView.hide()
                // A coupon unfavorited from this list stays in it until the next load.
                showCoupons(binding.recycler, favorites, scope)
            } catch (e: Exception) {
                binding?.listStateView?.showError(e.message)
            }
        }
    }
}
