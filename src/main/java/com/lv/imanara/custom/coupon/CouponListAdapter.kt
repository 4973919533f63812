/*
 * Shows coupons as RecyclerView rows inflated from custom_cell_coupon, with each row's state
 * rebuilt on every bind. The adapter keeps the raw list and a filtered snapshot, and every count,
 * position and bind reads the snapshot. onBindViewHolder fills a row and wires its clicks, passes
 * code visibility to updateCodeView and exchange state to updateExchangeArea, and
 * updateExchangeArea can start a per-holder CountDownTimer whose onFinish calls updateExchangeArea
 * again. The show/hide state is kept on each coupon's isHiddenCode, selection in
 * MultiCouponRepository and favorites in CouponFavoriteManager and CommonCouponRepository, while
 * user actions go to OnItemClickListener and to analytics.
 */
package com.lv.imanara.custom.coupon

import android.graphics.Rect
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.AmplitudeUtil
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.common.setHidden
import com.lv.imanara.custom.common.tracking.event.eventLabel
import com.lv.imanara.custom.specific.SpecificCommon
import com.lv.imanara.module.coupon.common.CommonCouponRepository
import com.dortalor.R
import com.dortalor.databinding.CustomCellCouponBinding
import com.squareup.picasso.Picasso
import org.joda.time.DateTime

/**
 * activity is passed to the analytics calls and to the brightness increase on code taps. list is
 * the unfiltered source that getDisplayList reads.
 */
class CouponListAdapter(val activity: MAActivity, private var list: List<CommonCoupon>) :
    RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {

    /**
     * Receives row taps, exchange taps and selection or favorite changes. Every call goes through
     * ?., so with a null listener these events are simply dropped.
     */
    var listener: OnItemClickListener? = null

    /**
     * This initializer runs after the constructor property list is set, so the filter already sees
     * the coupons passed in.
     */
    private var displayList: List<CommonCoupon> = getDisplayList()

    /**
     * Only coupons with exchangeType 0 or 1 that are not expired are shown. Every adapter position
     * refers to this filtered list, not to the raw list. The filter runs again on each call.
     * getItemCount and onBindViewHolder read a snapshot taken when the list is set.
     */
    fun getDisplayList(): List<CommonCoupon> {
        return list.filter {
            when (it.exchangeType) {
                0, 1 -> {
                    if (it.isExpired()) {
                        false
                    } else {
                        true
                    }
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * The source is replaced before the snapshot is recomputed, because getDisplayList reads list.
     * No RecyclerView notify method is called here.
     */
    fun setCouponList(couponList: List<CommonCoupon>) {
        this.list = couponList
        this.displayList = getDisplayList()
    }

    override fun getItemCount(): Int {
        return displayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.custom_cell_coupon,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = displayList[position]
        // Holders are recycled, so a timer started for the coupon bound here before is cancelled
        // first. Without this, its ticks and onFinish would keep writing into the row now showing
        // another coupon.
        holder.cdt?.cancel()
        holder.cdt = null

        // A row tap stops this row's countdown before the listener is told.
        holder.binding?.customCouponBase?.setOnClickListener {
            holder.cdt?.cancel()
            holder.cdt = null
            listener?.onClick(coupon)
        }
        holder.binding?.customCouponTitle?.text = coupon.commonCouponTitle

        // A close time of 23:59 shows only the date, and any other time, such as 18:00, shows the
        // date and the time. A null or empty closeDate clears the text, and the next line hides
        // the view.
        holder.binding?.customCouponClose?.text = if (coupon.closeDate.isNullOrEmpty()) {
            null
        } else {
            val dateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(coupon.closeDate)
            when (dateTime.toString("HHmm")) {
                "2359" -> {
                    "有効期限：${
                        MADateTimeUtil.convertToJSTPresentationDateString(dateTime)
                    }"
                }
                else -> {
                    "有効期限：${
                        MADateTimeUtil.convertToJSTPresentationDateTimeString(dateTime)
                    }"
                }
            }
        }
        holder.binding?.customCouponClose?.setHidden(coupon.closeDate.isNullOrEmpty())

        // Picks the code image in order: a QR image object comes first; without one, a non-empty
        // coupon number is drawn into a bitmap; with neither, the code image and the show/hide
        // button are hidden.
        val url = coupon.commonCouponQRImage
        if (url != null) {
            holder.binding?.customCouponCode?.visibility = View.VISIBLE
            holder.binding?.customCouponButton?.setHidden(false)
            Picasso.with(holder.view.context)
                .load(url.commonCouponImage)
                .error(R.drawable.no_image_common_coupon)
                .into(holder.binding?.customCouponCode)
            // The frame's aspect ratio is set only when the QR image data carries one.
            url.benefitImageAspectRatio?.let {
                holder.binding?.customCouponCodeBase?.setAspectRate(it.toFloat())
            }

        } else {
            if (!TextUtils.isEmpty(coupon.commonCouponNumber)) {
                holder.binding?.customCouponCode?.visibility = View.VISIBLE
                holder.binding?.customCouponButton?.setHidden(false)
                holder.binding?.customCouponCode?.setImageBitmap(
                    SpecificCommon.CouponNumber.image(
                        coupon.commonCouponNumber
                    )
                )
                // getValue with resolveRefs true reads the dimen resource as a raw float, so the
                // frame ratio for number bitmaps comes from resources.
                val typedValue = TypedValue()
                holder.view.context.resources.getValue(
                    R.dimen.custom_coupon_code_aspect,
                    typedValue,
                    true
                )
                holder.binding?.customCouponCodeBase?.setAspectRate(typedValue.float)
            } else {
                holder.binding?.customCouponCode?.visibility = View.GONE
                holder.binding?.customCouponButton?.setHidden(true)
            }
        }

        // Tapping the code sends a GA event and an Amplitude "Display QR Code" event, then raises
        // screen brightness through the activity.
        holder.binding?.customCouponCode?.setOnClickListener {
            GoogleAnalyticsUtil.send(activity, "COUPON_LIST_TAP_QR", coupon.eventLabel())
            sendAmplitudeEvent(coupon)
            CoreUtil.brightnessIncrease(this.activity)
        }

        holder.binding?.customCouponCodeText?.text = coupon.commonCouponNumber
        // Applies the coupon's stored show/hide state, so a recycled holder shows this coupon's
        // state and not the previous one's.
        updateCodeView(holder, coupon.isHiddenCode)

        // The events are chosen from the state before the toggle: a hidden code sends the show
        // events, and a visible code sends the hide event. The flag is flipped on the coupon
        // object itself, so it holds across rebinds of the same instance. updateExchangeArea runs
        // again because several of its branches read isHiddenCode.
        holder.binding?.customCouponButton?.setOnClickListener {
            if (coupon.isHiddenCode) {
                GoogleAnalyticsUtil.send(activity, "COUPON_LIST_BTN_SHOW_QR", coupon.eventLabel())
                GoogleAnalyticsUtil.sendDMPCouponClickListEvent(
                    activity,
                    coupon.commonCouponId,
                    coupon.commonCouponTitle,
                    ""
                )
            } else {
                GoogleAnalyticsUtil.send(activity, "COUPON_LIST_BTN_HIDE_QR", coupon.eventLabel())
            }
            coupon.isHiddenCode = !coupon.isHiddenCode
            updateCodeView(holder, coupon.isHiddenCode)
            updateExchangeArea(holder, coupon)
        }

        // The checked state comes from MultiCouponRepository, not from the view, so a recycled
        // checkbox shows the selection of the coupon it now holds.
        holder.binding?.customCouponSelectCheckbox?.isChecked =
            MultiCouponRepository.checkSelectedCoupon(
                coupon
            )
        holder.binding?.customCouponSelectCheckbox?.setOnClickListener {
            // When the click listener runs, the CheckBox has already toggled, so isChecked is the
            // new state. Selecting sends an Amplitude event and then stores the id; deselecting
            // only removes the id.
            val isChecked = (it as CheckBox).isChecked
            if (isChecked) {
                val eventProperty = EventProperty()
                eventProperty.addEventProperty("Source", "coupon_list")
                eventProperty.addEventProperty(
                    "Type",
                    AmplitudeUtil.obtainCouponPropertyType(coupon.couponType)
                )
                eventProperty.addEventProperty("Coupon ID", coupon.commonCouponId)
                eventProperty.addEventProperty("Coupon_Name", coupon.commonCouponTitle)
                AmplitudeManager.getInstance()
                    .sendEvent(AmplitudeEventData("Add Coupon List To Use", eventProperty))

                MultiCouponRepository.addSelectedCoupon(coupon.commonCouponId)
            } else {
                MultiCouponRepository.deleteSelectedCoupon(coupon.commonCouponId)
            }

            listener?.onChanged()
        }

        // Made visible on every bind because the out-of-time exchange branch sets this layout to
        // GONE.
        holder.binding?.customCouponSelectCheckboxLayout?.visibility = View.VISIBLE
        // The hit rect is only known after layout, so the touch delegate is installed in a
        // pre-draw callback. It makes the whole layout's drawing area forward touches to the
        // smaller checkbox, and returning true lets the frame draw.
        holder.binding?.customCouponSelectCheckboxLayout?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                holder.binding?.customCouponSelectCheckbox?.viewTreeObserver?.removeOnPreDrawListener(
                    this
                )
                val rect = Rect()
                holder.binding?.customCouponSelectCheckboxLayout?.getDrawingRect(rect)
                holder.binding?.customCouponSelectCheckboxLayout?.touchDelegate =
                    TouchDelegate(rect, holder.binding?.customCouponSelectCheckbox)
                return true
            }
        })

        // Runs after the code views are set, because for exchange-type coupons it overrides their
        // visibility.
        updateExchangeArea(holder, coupon)
        holder.binding?.customCouponExchangeButton?.setOnClickListener {
            // The button is passed along with the coupon so the listener can act on that view.
            listener?.onExchange(coupon, holder.binding?.customCouponExchangeButton)
        }

        // Favorite.
        holder.binding?.customCouponFavoriteCheckbox?.isChecked =
            CouponFavoriteManager.getInstance().isChecked(coupon)
        // The new favorite state is stored in CouponFavoriteManager and mirrored in
        // CommonCouponRepository before the listener is told.
        holder.binding?.customCouponFavoriteCheckbox?.setOnClickListener {
            val isChecked = (it as CheckBox).isChecked
            CouponFavoriteManager.getInstance().setChecked(coupon, isChecked)
            if (isChecked) {
                CommonCouponRepository.getInstance().addFavoriteCoupon(coupon)
            } else {
                CommonCouponRepository.getInstance().removeFavoriteCoupon(coupon)
            }
            listener?.onChanged()
        }
        holder.binding?.customCouponFavoriteCheckboxLayout?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                holder.binding?.customCouponFavoriteCheckbox?.viewTreeObserver?.removeOnPreDrawListener(
                    this
                )
                val rect = Rect()
                holder.binding?.customCouponFavoriteCheckboxLayout?.getDrawingRect(rect)
                holder.binding?.customCouponFavoriteCheckboxLayout?.touchDelegate =
                    TouchDelegate(rect, holder.binding?.customCouponFavoriteCheckbox)
                return true
            }
        })

        // An empty image URL loads the fallback drawable directly; otherwise that drawable shows
        // while the image loads and again if loading fails.
        if (TextUtils.isEmpty(coupon.commonCouponImageUrl)) {
            Picasso.with(holder.view.context)
                .load(R.drawable.no_image_common_coupon)
                .into(holder.binding?.customCommonCouponImage)
        } else {
            Picasso.with(holder.view.context)
                .load(coupon.commonCouponImageUrl)
                .placeholder(R.drawable.no_image_common_coupon)
                .error(R.drawable.no_image_common_coupon)
                .into(holder.binding?.customCommonCouponImage)
        }
    }

    /**
     * The code frame and the warning text follow the hidden flag, but the plain number text is
     * hidden in both states. The button's label and colour switch between the show and hide
     * resources.
     */
    private fun updateCodeView(holder: ViewHolder, isHiddenCode: Boolean) {
        holder.binding?.customCouponCodeBase?.setHidden(isHiddenCode)
        holder.binding?.customCouponCodeWarningText?.setHidden(isHiddenCode)
        holder.binding?.customCouponCodeText?.setHidden(true)
        holder.binding?.customCouponButton?.text = if (isHiddenCode) {
            holder.view.context.getString(R.string.custom_coupon_show_code)
        } else {
            holder.view.context.getString(R.string.custom_coupon_hide_code)
        }
        holder.binding?.customCouponButton?.setTextColor(
            if (isHiddenCode) {
                ContextCompat.getColor(
                    holder.view.context,
                    R.color.custom_coupon_show_display
                )
            } else {
                ContextCompat.getColor(holder.view.context, R.color.custom_coupon_hide_display)
            }
        )
    }

    /**
     * Holds the row's root view, its data binding and the countdown timer for the coupon bound to
     * it.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var view: View = view
        internal var binding: CustomCellCouponBinding? = DataBindingUtil.bind(view)
        /**
         * There is at most one timer per holder: onBindViewHolder, the row tap and
         * updateExchangeArea each cancel the old timer before replacing or clearing it.
         */
        internal var cdt: CountDownTimer? = null
    }

    /**
     * Starts by resetting the exchange area, the button's enabled state, the remaining-time layout
     * and the after-exchange image, so a reused holder drops the previous coupon's exchange state.
     * Only exchangeType 1 and 2 change anything after that, and other types keep these defaults. A
     * null entity returns before any reset.
     */
    private fun updateExchangeArea(holder: ViewHolder, targetEntity: CommonCoupon?) {
        if (targetEntity == null) {
            return
        }

        holder.binding?.customCouponExchangeButtonArea?.setHidden(true)
        holder.binding?.customCouponButton?.isEnabled = true
        holder.binding?.commonCouponRemainingLayout?.setHidden(true)
        holder.binding?.exchangeAfterImageView?.setHidden(true)
        when (targetEntity.exchangeType) {
            1, 2 -> {
                // Common Coupon is already timed out?
                if (!targetEntity.isExchangeHidden()) {
                    // The exchange area follows code visibility, its texts are set to the timeout
                    // wording, and all code views are hidden.
                    holder.binding?.customCouponExchangeButtonArea?.setHidden(targetEntity.isHiddenCode)
                    holder.binding?.customCouponExchangeButtonDescription?.text =
                        holder.view.context.getString(R.string.custom_coupon_exchange_button_description_timeout)
                    (holder.binding?.customCouponExchangeButtonDescription?.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        holder.view.context.resources.getDimensionPixelSize(R.dimen.custom_margin_base)
                    holder.binding?.customCouponExchangeButton?.text = LiteralManager.getInstance()
                        .getStr("common_coupon_dialog_exchange_timeout_button")
                    holder.binding?.customCouponCodeBase?.setHidden(true)
                    holder.binding?.customCouponCodeWarningText?.setHidden(true)
                    holder.binding?.customCouponCodeText?.setHidden(true)
                } else {
                    if (targetEntity.isExchangeHidden()) {
                        // If no current time is available, the code views are hidden and the
                        // method returns, so the reset defaults stay in place.
                        val now = DateTimeUtil.getNowJSTDateTime() ?: run {
                            holder.binding?.customCouponCodeBase?.setHidden(true)
                            holder.binding?.customCouponCodeWarningText?.setHidden(true)
                            holder.binding?.customCouponCodeText?.setHidden(true)
                            return
                        }
                        // Inside the time window, the exchange area is hidden. The code frame,
                        // warning and remaining-time layout show unless the code is hidden, and a
                        // new timer counts down from now.
                        if (CouponExpireManager.getInstance().inTime(targetEntity, now)) {
                            holder.binding?.customCouponExchangeButtonArea?.setHidden(true)
                            holder.binding?.customCouponCodeBase?.setHidden(targetEntity.isHiddenCode)
                            holder.binding?.customCouponCodeWarningText?.setHidden(targetEntity.isHiddenCode)
                            holder.binding?.customCouponCodeText?.setHidden(true)
                            holder.binding?.commonCouponRemainingLayout?.setHidden(targetEntity.isHiddenCode)
                            holder.cdt?.cancel()
                            holder.cdt = createCountDownTimer(targetEntity, holder, now)
                            holder.cdt?.start()
                        } else {
                            // Outside the window, the button is disabled, greyed and labelled as
                            // exchanged or sold out. If the coupon is neither, the button keeps
                            // the label set by updateCodeView.
                            holder.binding?.customCouponButton?.isEnabled = false
                            holder.binding?.customCouponButton?.setHidden(false)
                            holder.binding?.customCouponButton?.setTextColor(
                                ContextCompat.getColor(
                                    holder.view.context,
                                    R.color.custom_light_gray
                                )
                            )
                            if (targetEntity.isExchanged()) {
                                holder.binding?.customCouponButton?.text = LiteralManager.getInstance()
                                    .getStr("common_coupon_exchange_status_label")
                                holder.binding?.exchangeAfterImageView?.setHidden(true)
                            } else if (targetEntity.isSold()) {
                                holder.binding?.customCouponButton?.text = LiteralManager.getInstance()
                                    .getStr("common_coupon_sold_out")
                            }
                            // Out-of-time coupons cannot be selected, and onBindViewHolder makes
                            // this layout visible again on the next bind.
                            holder.binding?.customCouponSelectCheckboxLayout?.visibility = View.GONE
                            holder.binding?.customCouponCodeBase?.setHidden(true)
                            holder.binding?.customCouponCodeWarningText?.setHidden(true)
                            holder.binding?.customCouponCodeText?.setHidden(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a timer for the remaining millis from CouponExpireManager but does not start it. With
     * the code visible, the remaining text is written at once and refreshed every 500 ms; with the
     * code hidden, the tick interval equals the whole duration. On finish, the manager is asked to
     * delete an expired entry and updateExchangeArea evaluates the row again.
     */
    private fun createCountDownTimer(
        targetEntity: CommonCoupon,
        holder: ViewHolder,
        now: DateTime
    ): CountDownTimer {
        val remainTime = CouponExpireManager.getInstance().getRemainTimeMillis(targetEntity, now)
        var countDownMillis = remainTime
        if (!targetEntity.isHiddenCode) {
            val remainText = DateTimeUtil.getLimitTimeOut(remainTime)
            holder.binding?.commonCouponExpireDate?.text = remainText
            countDownMillis = 500
        }
        return object : CountDownTimer(remainTime, countDownMillis) {
            override fun onTick(millisUntilFinished: Long) {
                val remainText = DateTimeUtil.getLimitTimeOut(millisUntilFinished)
                holder.binding?.commonCouponExpireDate?.text = remainText
            }

            override fun onFinish() {
                CouponExpireManager.getInstance().deleteIfExpire(targetEntity)
                updateExchangeArea(holder, targetEntity)
            }
        }
    }

    /**
     * Sends the same type, id and name properties as the selection event, plus the expiry date.
     */
    private fun sendAmplitudeEvent(coupon: CommonCoupon) {
        val eventProperty = EventProperty()
        eventProperty.addEventProperty(
            "Type",
            AmplitudeUtil.obtainCouponPropertyType(coupon.couponType)
        )
        eventProperty.addEventProperty("Coupon ID", coupon.commonCouponId)
        eventProperty.addEventProperty("Coupon_Name", coupon.commonCouponTitle)
        // expireLimit is parsed as yyyyMMddHHmmss and written again as yyyy/MM/dd, so the time of
        // day is dropped.
        eventProperty.addEventProperty(
            "Expiration Date",
            MADateTimeUtil.convertToJSTString(
                MADateTimeUtil.convertFromJSTString(
                    coupon.expireLimit,
                    "yyyyMMddHHmmss"
                ), "yyyy/MM/dd"
            )
        )
        val data = AmplitudeEventData("Display QR Code", eventProperty)
        AmplitudeManager.getInstance().sendEvent(data)
    }

    /**
     * onClick is for a row tap, onExchange is for the exchange button and receives that button,
     * and onChanged follows a selection or favorite change.
     */
    interface OnItemClickListener {
        fun onClick(coupon: CommonCoupon)
        fun onExchange(coupon: CommonCoupon, exchangeButton: Button?)
        fun onChanged()
    }
}
