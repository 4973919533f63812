/*
 * Binds the multi-coupon layout to a coupon. It maps the inflated views into an array, hands them
 * to the parent constructor, and keeps three TextViews (title, text, notice) in step with the
 * current coupon's fields. All state is one dirty-flag word guarded by synchronized(this).
 * invalidateAll and setCoupon set bits and request a rebind, then executeBindings snapshots and
 * clears the bits before writing text. Only the coupon variable is handled, and it registers no
 * observable fields, so field-change callbacks never trigger a refresh.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.R;

public class CustomFragmentMultiCouponBindingImpl extends CustomFragmentMultiCouponBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because the root
        // card and the three coupon TextViews are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcode_layout, 4);
        sViewsWithIds.put(R.id.barcode_image, 5);
        sViewsWithIds.put(R.id.barcode_text, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.selected_coupon_layout, 8);
        sViewsWithIds.put(R.id.selected_coupon_badge_text, 9);
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.coupon_info_card_view, 11);
        sViewsWithIds.put(R.id.coupon_info_image_title_layout, 12);
        sViewsWithIds.put(R.id.coupon_image_max_width_guideline, 13);
        sViewsWithIds.put(R.id.coupon_image_view, 14);
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.selected_coupon_index, 16);
        sViewsWithIds.put(R.id.selected_coupons, 17);
        sViewsWithIds.put(R.id.coupon_expiration_date_text, 18);
        sViewsWithIds.put(R.id.qrcode_layout, 19);
        sViewsWithIds.put(R.id.guideline_imageview_start, 20);
        sViewsWithIds.put(R.id.guideline_imageview_end, 21);
        sViewsWithIds.put(R.id.qrcode_image, 22);
        sViewsWithIds.put(R.id.coupon_remaining_time_message_text, 23);
        sViewsWithIds.put(R.id.coupon_remaining_time_text, 24);
        sViewsWithIds.put(R.id.attention_text, 25);
        sViewsWithIds.put(R.id.before_use_coupon_layout, 26);
        sViewsWithIds.put(R.id.supplement_text, 27);
        sViewsWithIds.put(R.id.use_coupon_button, 28);
    }
    /**
     * The root CardView from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView boundCardView;

    public CustomFragmentMultiCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the length of the bindings array, covering slots 0 to 28, where 28 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CustomFragmentMultiCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent constructor's parameter order, not in slot order. For
        // example, slot 25 becomes attentionText and slot 1 becomes couponTitleText. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.couponNoticeText.setTag(null);
        this.couponTextText.setTag(null);
        this.couponTitleText.setTag(null);
        this.boundCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.boundCardView.setTag(null);
        // setRootTag records this binding on the root view, so a later bind on the same root can
        // find it.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings writes the texts even before any
        // coupon is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because executeBindings refreshes on either bit,
                // so 0x2 alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The field starts as all ones, so this
            // stays true until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the coupon variable, the same id that setCoupon passes to notifyPropertyChanged.
        // Any other id is ignored and reported as not set.
        if (1 == variableId) {
            setCoupon((com.lv.imanara.core.maapi.result.entity.CommonCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.lv.imanara.core.maapi.result.entity.CommonCoupon Coupon) {
        // The field is written before the flag is raised, so the rebind that sees bit 0x1 reads
        // this coupon.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered, so no field change
        // ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setCoupon that arrives while the texts
        // are being written sets a fresh bit and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponCommonCouponTitle = null;
        java.lang.String couponNoticeText = null;
        java.lang.String couponCommonCouponText = null;
        com.lv.imanara.core.maapi.result.entity.CommonCoupon coupon = mCoupon;

        // The mask 0x3 covers both the coupon bit and the invalidate bit. For example, after
        // construction the flags are 0x2 and the coupon is null, so all three strings stay null
        // and the TextViews are cleared. After setCoupon(c) the flags are 0x1, and the texts take
        // c's title, text and notice.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null coupon leaves all three strings null instead of failing.
                if (coupon != null) {
                    // read coupon.commonCouponTitle
                    couponCommonCouponTitle = coupon.commonCouponTitle;
                    // read coupon.commonCouponText
                    couponCommonCouponText = coupon.commonCouponText;
                    // read coupon.noticeText
                    couponNoticeText = coupon.noticeText;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals what the
            // TextView already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponNoticeText, couponNoticeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponTextText, couponCommonCouponText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponTitleText, couponCommonCouponTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
    flag mapping end*/
}
