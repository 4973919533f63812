/*
 * Concrete binding for the point card screen. It finds the views of the inflated layout, passes
 * them to the parent constructor, and then keeps the views in sync with four LiveData values read
 * from PointCardViewModel. setModel and the LiveData callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits under the lock, re-reads and
 * re-registers only the LiveData whose bits are set, then applies visibility and background
 * changes. Three Boolean flags map true to View.GONE and false or null to View.VISIBLE, and an
 * Integer color becomes the background of the tab layout and the pager. The included tool binding
 * receives the same model, lifecycle owner and invalidation, and its bindings run at the end of
 * each pass.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public class CustomActivityPointCardBindingImpl extends CustomActivityPointCardBinding {

    /**
     * Tells mapBindings that the view at index 1 contains an include of custom_point_card_tool,
     * whose binding is placed in bindings[9]. The 35 is the size of the bindings array that the
     * constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"custom_point_card_tool"},
            new int[] {9},
            new int[] {R.layout.custom_point_card_tool});
        // Maps view ids to bindings indexes for views that have an id but no binding expression;
        // mapBindings finds these by id, for example banner at 7 and the bottom navigation at 34.
        // Indexes 0 to 6 are not listed because those views are located by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.custom_point_card_benefit, 8);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.nested_scroll, 12);
        sViewsWithIds.put(R.id.custom_banner_title, 13);
        sViewsWithIds.put(R.id.recommend_coupon_list_layout, 14);
        sViewsWithIds.put(R.id.recommend_coupon_list_title, 15);
        sViewsWithIds.put(R.id.recommend_coupon_list_link, 16);
        sViewsWithIds.put(R.id.recommend_coupon_list, 17);
        sViewsWithIds.put(R.id.lorlevik_area_1, 18);
        sViewsWithIds.put(R.id.container_banner, 19);
        sViewsWithIds.put(R.id.topics_benefit_list_layout, 20);
        sViewsWithIds.put(R.id.topics_benefit_list_title, 21);
        sViewsWithIds.put(R.id.topics_benefit_list_link, 22);
        sViewsWithIds.put(R.id.topics_benefit_list, 23);
        sViewsWithIds.put(R.id.lorlevik_area_2, 24);
        sViewsWithIds.put(R.id.lorlevik_area_3, 25);
        sViewsWithIds.put(R.id.lorlevik_area_4, 26);
        sViewsWithIds.put(R.id.lorlevik_area_5, 27);
        sViewsWithIds.put(R.id.lorlevik_area_6, 28);
        sViewsWithIds.put(R.id.custom_point_card_progress, 29);
        sViewsWithIds.put(R.id.custom_point_card_rakuten_space, 30);
        sViewsWithIds.put(R.id.custom_point_card_kao_mile, 31);
        sViewsWithIds.put(R.id.custom_badge_point_card_kao_mile, 32);
        sViewsWithIds.put(R.id.custom_point_card_rakuten, 33);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 34);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Container at index 1 that holds the included tool layout; the parent class has no public
     * field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * FrameLayout at index 5 whose visibility follows the LiveData observed in slot 3; the parent
     * class has no public field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    /**
     * mapBindings walks root once and fills a 35-slot array using the two static tables. Entries
     * for views not found stay null, which is why the banner and benefit bindings are created only
     * when their slot is non-null.
     */
    public CustomActivityPointCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private CustomActivityPointCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots: 0, 1, 3 and 4 hold LiveData, and 2 is the tool
        // binding, matching the cases in onFieldChange. bindings[9] already holds a
        // CustomPointCardToolBinding made by mapBindings for the include, so it is cast rather
        // than bound.
        super(bindingComponent, root, 5
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[34]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (bindings[7] != null) ? com.dortalor.databinding.CustomBannerBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (bindings[8] != null) ? com.dortalor.databinding.CustomPointCardBenefitBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageButton) bindings[33]
            , (androidx.legacy.widget.Space) bindings[30]
            , (com.dortalor.databinding.CustomPointCardToolBinding) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Views found by tag have their tag cleared once mapped, so app code that calls getTag on
        // them sees null.
        this.customPointCardEtcButton.setTag(null);
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.customPointCardTool);
        this.customPointCardYumeCoupon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tabPointCard.setTag(null);
        this.vpPointCard.setTag(null);
        // Stores this binding on the root view so that binding the same view again can reuse this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; without it the views would keep their layout defaults
        // until something first changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so the next pass recomputes everything. Assigning rather than OR-ing drops
                // earlier bits, which 0x40 already covers; it also replaces the all-ones starting
                // value when the constructor calls this.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        customPointCardTool.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the include counts as pending here, so callers that wait for settled
        // views also wait on the include.
        if (customPointCardTool.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and routed to setModel. A value of the wrong type throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.card.PointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False for any other id tells the caller this layout has no such variable.
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.card.PointCardViewModel Model) {
        // The field is written before the bit is set, so a pass started by this call reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // 0x20 marks the model itself as changed. Like 0x40 it is part of every mask, so all
            // four LiveData are re-read and re-registered, and the tool binding receives the new
            // model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        // Asks the base class to schedule executeBindings rather than running it now, so several
        // changes in a row can share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is observed only while a lifecycle owner is set, so the include gets the same
        // owner as this binding.
        customPointCardTool.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0, 1, 3
        // or 4), or slot 2 for the tool binding. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsHiddenYumeCoupon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPointCardBackground((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCustomPointCardTool((com.dortalor.databinding.CustomPointCardToolBinding) object, fieldId);
            case 3 :
                return onChangeModelIsHiddenKaoMile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelIsHiddenEtcButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots return false, leaving the views unchanged.
        return false;
    }
    /**
     * Only fieldId 0 is handled: any new value sets bit 0x1, which executeBindings tests through
     * masks 0x61 and 0x7b.
     */
    private boolean onChangeModelIsHiddenYumeCoupon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenYumeCoupon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings re-read only the background color, through mask 0x62.
     */
    private boolean onChangeModelPointCardBackground(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelPointCardBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCustomPointCardTool(com.dortalor.databinding.CustomPointCardToolBinding CustomPointCardTool, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 makes executeBindings re-read only the slot 3 flag, through mask 0x68.
     */
    private boolean onChangeModelIsHiddenKaoMile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenKaoMile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x10 makes executeBindings re-read only the slot 4 flag, through mask 0x70.
     */
    private boolean onChangeModelIsHiddenEtcButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenEtcButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. A null model leaves every LiveData null, so the
        // flags unbox to false (views VISIBLE) and the color unboxes to 0.
        com.lv.imanara.custom.member.card.PointCardViewModel model = mModel;
        java.lang.Integer modelPointCardBackgroundGetValue = null;
        java.lang.Boolean modelIsHiddenKaoMileGetValueJavaLangBooleanFalse = false;
        boolean modelIsHiddenKaoMileGetValueJavaLangBooleanFalse1 = false;
        int modelIsHiddenEtcButtonViewGONEViewVISIBLE = 0;
        int modelIsHiddenKaoMileViewGONEViewVISIBLE = 0;
        java.lang.Boolean modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse = false;
        boolean modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse1 = false;
        int modelIsHiddenYumeCouponViewGONEViewVISIBLE = 0;
        boolean modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenKaoMile = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenYumeCoupon = null;
        java.lang.Boolean modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenEtcButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelPointCardBackground = null;

        // 0x7b joins every bit that requires reading the model; if only 0x4 is set, all reads are
        // skipped.
        if ((dirtyFlags & 0x7bL) != 0) {


            // Example: after a new value in slot 0, only 0x1 is set. 0x1 & 0x61 is non-zero, while
            // 0x62, 0x68 and 0x70 give zero, so only this block and the coupon visibility update
            // run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.isHiddenYumeCoupon()
                        modelIsHiddenYumeCoupon = model.isHiddenYumeCoupon();
                    }
                    // Re-registering with the current LiveData moves the observer if the model now
                    // returns a different instance; passing null drops the observer for slot 0.
                    updateLiveDataRegistration(0, modelIsHiddenYumeCoupon);


                    // A null LiveData leaves the value false, so the button stays VISIBLE.
                    if (modelIsHiddenYumeCoupon != null) {
                        // read model.isHiddenYumeCoupon().getValue()
                        modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse = modelIsHiddenYumeCoupon.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenYumeCoupon().getValue())
                    modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse);
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenYumeCoupon().getValue()) ? View.GONE : View.VISIBLE
                    modelIsHiddenYumeCouponViewGONEViewVISIBLE = ((modelIsHiddenYumeCouponGetValueJavaLangBooleanFalse1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only the raw Integer is kept here; it is unboxed when the backgrounds are set below.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.getPointCardBackground()
                        modelPointCardBackground = model.getPointCardBackground();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or new colors would set the wrong
                    // dirty bit.
                    updateLiveDataRegistration(1, modelPointCardBackground);


                    if (modelPointCardBackground != null) {
                        // read model.getPointCardBackground().getValue()
                        modelPointCardBackgroundGetValue = modelPointCardBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.isHiddenKaoMile()
                        modelIsHiddenKaoMile = model.isHiddenKaoMile();
                    }
                    // Slot 3 must match case 3 in onFieldChange, which sets bit 0x8 that mask 0x68
                    // tests.
                    updateLiveDataRegistration(3, modelIsHiddenKaoMile);


                    if (modelIsHiddenKaoMile != null) {
                        // read model.isHiddenKaoMile().getValue()
                        modelIsHiddenKaoMileGetValueJavaLangBooleanFalse = modelIsHiddenKaoMile.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenKaoMile().getValue())
                    modelIsHiddenKaoMileGetValueJavaLangBooleanFalse1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenKaoMileGetValueJavaLangBooleanFalse);
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelIsHiddenKaoMileGetValueJavaLangBooleanFalse1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenKaoMile().getValue()) ? View.GONE : View.VISIBLE
                    modelIsHiddenKaoMileViewGONEViewVISIBLE = ((modelIsHiddenKaoMileGetValueJavaLangBooleanFalse1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.isHiddenEtcButton()
                        modelIsHiddenEtcButton = model.isHiddenEtcButton();
                    }
                    // Slot 4 must match case 4 in onFieldChange, which sets bit 0x10 that mask
                    // 0x70 tests.
                    updateLiveDataRegistration(4, modelIsHiddenEtcButton);


                    if (modelIsHiddenEtcButton != null) {
                        // read model.isHiddenEtcButton().getValue()
                        modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse = modelIsHiddenEtcButton.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenEtcButton().getValue())
                    modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse1 = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse);
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenEtcButton().getValue()) ? View.GONE : View.VISIBLE
                    modelIsHiddenEtcButtonViewGONEViewVISIBLE = ((modelIsHiddenEtcButtonGetValueJavaLangBooleanFalse1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each view setter uses the same mask as its read above, so a view whose inputs did not
        // change is not touched.
        if ((dirtyFlags & 0x70L) != 0) {

            this.customPointCardEtcButton.setVisibility(modelIsHiddenEtcButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The model is passed even when it is null, so the tool's views follow a cleared
            // model; only bits 0x20 or 0x40 trigger this.
            this.customPointCardTool.setModel(model);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // true gives GONE and false or null gives VISIBLE, because safeUnbox turns null into
            // false.
            this.customPointCardYumeCoupon.setVisibility(modelIsHiddenYumeCouponViewGONEViewVISIBLE);
        }
        // Hides or shows the whole FrameLayout at index 5 according to the slot 3 flag.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setVisibility(modelIsHiddenKaoMileViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null background value is read as 0, a transparent color, on both views.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabPointCard, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(modelPointCardBackgroundGetValue)));
            // Each view gets a drawable from its own conversion call rather than sharing one
            // instance.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vpPointCard, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(modelPointCardBackgroundGetValue)));
        }
        // Runs the include's pending bindings after it has received the model above, so both
        // bindings update in the same pass.
        executeBindingsOn(customPointCardTool);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
