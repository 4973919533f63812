/*
 * Shows a list of banner images inside the inflated layout's banner_layout. All content state and
 * loading are handed to a BannerListViewModel, which is built from XML attributes and given this
 * view as its output. The public properties and listener methods forward to the view model.
 * Rendering happens through the output callbacks setBannerImage, showSingleImage and
 * hideBannerView, and a tap on a rendered row reports that row's list position back to the view
 * model.
 */
package com.seldedex.bannerimageview.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import com.seldedex.bannerimageview.BannerImageView
import com.seldedex.bannerimageview.R
import com.seldedex.bannerimageview.domain.entity.BannerLink
import com.seldedex.bannerimageview.ui.viewmodel.BannerListViewModel
import com.seldedex.bannerimageview.ui.viewmodel.BannerListViewModelOutput

class BannerListView : BannerView, BannerListViewModelOutput {

    /** 外部APIが実装するインターフェース */
    @Deprecated(message = "用途重複があるので、整理を行います。", replaceWith = ReplaceWith("BannerView.EventListener"))
    fun interface OnBannerTapListener {
        fun onBannerTap(link: BannerLink?)
    }

    /**
     * Reads return the view model's current value and writes go through its change methods, so
     * none of these properties store anything in the view itself.
     */
    var bannerSetJsonUrlString
        get() = viewModel.bannerSetJsonUrlString
        set(value) {
            viewModel.changeBannerSetJsonUrl(value)
        }

    var placeholderResourceID
        get() = viewModel.placeholderResourceId
        set(value) {
            viewModel.changePlaceholderResourceId(value)
        }

    /**
     * The getter calls a view model method rather than reading a stored field.
     */
    var placeholderDrawable
        get() = viewModel.getPlaceholderDrawable()
        set(value) {
            viewModel.changePlaceholderDrawable(value)
        }

    var showsPlaceholderForEmptyBannerSet
        get() = viewModel.showsPlaceholderForEmptySet
        set(value) {
            viewModel.changeShowsPlaceholderImageForEmptyBannerSet(value)
        }

    /**
     * Assigned once in the three-argument constructor, which every other constructor chains to, so
     * the property accessors above can rely on it.
     */
    private val viewModel: BannerListViewModel

    /**
     * バナー画像間に挿入するスペース（dp）。
     */
    var bannerImageSpacing: Float = 0.toFloat()

    /** インターフェース実装 */

    override fun onFailBannerLoading() {}
    /**
     * These loading-state callbacks are left empty; this view reacts only to the image and hide
     * callbacks.
     */
    override fun onFinishBannerLoading() {}
    override fun onStartBannerLoading() {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The styleable attributes are read first because the view model takes them as constructor
     * arguments; missing ones fall back to spacing 0, a null URL,
     * BannerImageView.invalidPlaceholderId and false.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {

        // AttributeSetからパラメータを取得
        val saveBannerImageSpacing: Float
        var saveBannerSetJsonURL: String? = null
        var savePlaceholderResourceID = 0
        var saveShowsPlaceholderForEmptyBannerSet = false
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView)
        try {
            saveBannerImageSpacing = typedArray.getFloat(R.styleable.BannerView_banner_image_spacing, 0f)
            saveBannerSetJsonURL = typedArray.getString(R.styleable.BannerView_banner_set_json_url)
            savePlaceholderResourceID = typedArray.getResourceId(R.styleable.BannerView_banner_placeholder_image, BannerImageView.invalidPlaceholderId)
            saveShowsPlaceholderForEmptyBannerSet = typedArray.getBoolean(R.styleable.BannerView_banner_shows_placeholder_for_empty_set, false)
        } finally {
            // Recycling in finally returns the TypedArray even if a getter throws.
            typedArray.recycle()
        }

        bannerImageSpacing = saveBannerImageSpacing

        // The view model is given this as output before the layout is inflated; the render methods
        // look up banner_layout in that inflated layout.
        viewModel = BannerListViewModel(
            context = context,
            bannerSetJsonUrlString = saveBannerSetJsonURL,
            placeholderResourceId = savePlaceholderResourceID,
            showsPlaceholderForEmptySet = saveShowsPlaceholderForEmptyBannerSet,
            output = this
        )

        // レイアウトファイルを読み込む
        (LayoutInflater.from(context).inflate(R.layout.banner_list_view, this))
    }

    /**
     * The deprecated tap-listener methods forward to a separate listener list kept by the view
     * model, alongside the EventListener one.
     */
    @Deprecated(message = "将来的に削除", replaceWith = ReplaceWith("addEventListener(listener: EventListener)"))
    fun addOnBannerTapListener(listener: OnBannerTapListener) = viewModel.addOnBannerTapListener(listener)
    @Deprecated(message = "将来的に削除", replaceWith = ReplaceWith("removeEventListener(listener: EventListener)"))
    fun removeOnBannerTapListener(listener: OnBannerTapListener) = viewModel.removeOnBannerTapListener(listener)
    @Deprecated(message = "将来的に削除", replaceWith = ReplaceWith("removeAllEventListeners()"))
    fun removeAllOnBannerTapListeners() = viewModel.removeAllOnBannerTapListeners()

    fun addEventListener(listener: EventListener) = viewModel.addEventListener(listener)

    fun removeEventListener(listener: EventListener) = viewModel.removeEventListener(listener)

    fun removeAllEventListeners() = viewModel.removeAllEventListeners()

    /** コンテンツ制御系のAPI */

    fun prepareBannerSet() = viewModel.prepareBannerSet()
    fun clearCache() = viewModel.clearCache()
    fun clearBannerSet() = viewModel.clear()

    /**
     * Rebuilds the whole list on each call: it makes the view visible, empties banner_layout, then
     * adds one row per non-null drawable. For [a, null, b], two rows are added, and tapping b
     * reports index 2.
     */
    @SuppressLint("InflateParams")
    override fun setBannerImage(images: List<Drawable?>) {
        // 非表示となっていたバナーを表示する
        visibility = View.VISIBLE

        val mInflater = LayoutInflater.from(context)
        val bannerLayout = findViewById<LinearLayout>(R.id.banner_layout)
        // Clearing first keeps rows and spaces from an earlier render from piling up.
        bannerLayout.removeAllViews()

        for ((index, singleDrawable) in images.withIndex()) {
            // 無効なImageは描画しない
            if (singleDrawable == null) {
                continue
            }
            // With a null parent, the root layout attributes of the item XML are not applied, and
            // addView supplies default params.
            val bannerContainerView = mInflater.inflate(R.layout.view_item_banner, null)
            val bannerImageView = bannerContainerView.findViewById<ImageView>(R.id.banner_image_view)
            bannerImageView.setImageDrawable(singleDrawable)
            bannerImageView.setOnClickListener {
                // The captured loop index is the drawable's position in images, which differs from
                // its position in the layout once null entries are skipped.
                viewModel.tapBannerAt(index)
            }

            bannerLayout.addView(bannerContainerView)

            // 設定情報からスペースを挿入する
            // 一番最後のBannerの後にはスペースを空けない

            if (bannerImageSpacing > 0 && index != images.lastIndex) {
                // A Space is added only when spacing is positive and the row is not at images'
                // last index. Its dp value times display density is truncated by toInt: 8dp at
                // density 2.0 gives 16px, and 3dp at 1.75 gives 5.25, which becomes 5px. The Space
                // matches the parent's width and takes that height.
                val space = Space(context)

                // 独自定義されたDP値をPX値に丸め込む
                val pxValue = bannerImageSpacing * context.resources.displayMetrics.density

                // LinearLayoutに追加する
                bannerLayout.addView(space, ViewGroup.LayoutParams.MATCH_PARENT, pxValue.toInt())

            }
        }
    }

    /**
     * Same reset as setBannerImage, but with exactly one row and no click listener, so a tap on it
     * never reaches tapBannerAt.
     */
    @SuppressLint("InflateParams")
    override fun showSingleImage(drawable: Drawable) {
        // 非表示となっていたバナーを表示する
        visibility = View.VISIBLE

        val mInflater = LayoutInflater.from(context)
        val bannerLayout = findViewById<LinearLayout>(R.id.banner_layout)
        bannerLayout.removeAllViews()

        val bannerContainerView = mInflater.inflate(R.layout.view_item_banner, null)
        val bannerImageView = bannerContainerView.findViewById<ImageView>(R.id.banner_image_view)
        bannerImageView.setImageDrawable(drawable)

        bannerLayout.addView(bannerContainerView)
    }

    /**
     * GONE instead of INVISIBLE, so the view takes no layout space until a render method sets it
     * VISIBLE again.
     */
    override fun hideBannerView() {
        visibility = View.GONE
    }

}
