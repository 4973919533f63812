/*
 * Supplies ViewPager pages, one per drawable in the current list, each inflated from a banner
 * layout and attached to the container on request. The inflated view itself is the page key
 * checked by isViewFromObject. setBannerImages swaps the whole list and notifies the pager;
 * because every page reports POSITION_NONE, all pages are rebuilt.
 */
package com.seldedex.bannerimageview.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.seldedex.bannerimageview.R

internal class BannerCarouselAdapter(context: Context) : PagerAdapter() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var images: List<Drawable?> = listOf()

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = images.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without a parent; addView below attaches it and destroyItem detaches it.
        val bannerItemView = layoutInflater.inflate(R.layout.view_item_banner, null)
        val imageView = bannerItemView.findViewById<ImageView>(R.id.banner_image_view)
        // A null entry still yields a page, just with no drawable set on the image.
        images[position]?.apply {
            imageView.setImageDrawable(this)
        }
        imageView.setOnClickListener {
            // The position is fixed when the page is built, but the listener is read at tap time,
            // so one set later still receives taps.
            onItemClickListener?.onItemClick(position)
        }
        container.addView(bannerItemView)
        return bannerItemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setBannerImages(images: List<Drawable?>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

}
