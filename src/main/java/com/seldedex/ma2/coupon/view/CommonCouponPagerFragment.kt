package com.seldedex.ma2.coupon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.seldedex.ma2.coupon.NautilusCoupon
import com.seldedex.ma2.coupon.databinding.FragmentCouponListBinding
import com.seldedex.ma2.coupon.databinding.FragmentCouponPagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * クーポン一覧. クーポンの種類ごとのタブで、公開中のクーポンを並べる.
 */
class CommonCouponPagerFragment : Fragment() {
    /**
     * A tab's position selects both its label and its filter; ALL shows every coupon.
     */
    private val tabs = listOf(
        CouponType.ALL to "すべて",
        CouponType.PRIVATE to "マイクーポン",
        CouponType.SHOP to "ショップ",
        CouponType.PRIZE to "プライズ"
    )
    private var binding: FragmentCouponPagerBinding? = null
    private var scope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * This list outlives the view; pages read it whenever they are bound.
     */
    private var coupons: List<CouponForView> = emptyList()

    companion object {
        fun newInstance() = CommonCouponPagerFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCouponPagerBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // A fresh scope for each view, because onDestroyView cancels the old one and a cancelled
        // scope cannot launch again.
        scope = CoroutineScope(Dispatchers.Main + Job())
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.listStateView.onReload = { load() }
        binding.pager.adapter = PageAdapter()
        // attach must come after the pager has its adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> tab.text = tabs[position].second }.attach()
        load()
    }

    override fun onDestroyView() {
        // In-flight loads are cancelled before the binding is cleared.
        scope.cancel()
        binding = null
        super.onDestroyView()
    }

    private fun load() {
        binding?.listStateView?.showLoading()
        scope.launch {
            try {
                // One request fetches every public coupon and the tabs filter locally. INVALID
                // view types are never shown.
                coupons = NautilusCoupon.getCommonCouponList(emptyList()).filter { it.couponViewType != CouponViewType.INVALID }
                binding?.listStateView?.hide()
                // Every page rebinds and builds a new list from the fetched coupons.
                binding?.pager?.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // A failure keeps the previous coupons; only the state view changes.
                binding?.listStateView?.showError(e.message)
            }
        }
    }

    private inner class PageHolder(val page: FragmentCouponListBinding) : RecyclerView.ViewHolder(page.root)

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = FragmentCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            page.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return PageHolder(page)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val type = tabs[position].first
            val list = coupons.filter { type == CouponType.ALL || it.couponType == type }
            // Pulling to refresh reloads every tab. The spinner is hidden at once because the
            // state view shows the loading state.
            holder.page.swipeRefresh.setOnRefreshListener {
                holder.page.swipeRefresh.isRefreshing = false
                load()
            }
            if (list.isEmpty()) holder.page.listStateView.showEmpty() else holder.page.listStateView.hide()
            // Each bind gives this page a new list adapter.
            showCoupons(holder.page.recycler, list, scope)
        }

        override fun getItemCount(): Int = tabs.size
    }
}
