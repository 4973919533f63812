/*
 * Connects a member page screen's views to a MyPageViewModel through AndroidX data binding, as one
 * Impl subclass of the binding base. The constructor maps 43 view slots from the inflated tree,
 * hands them to the superclass and queues a full bind. Ten LiveData fields on the model each own
 * one bit of mDirtyFlags, while bit 10 marks a new model and bit 11 a full invalidation. Change
 * callbacks set those bits, and executeBindings later takes a snapshot of them and re-reads and
 * pushes only the text, image and visibility values whose bits are set.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortalor.R;

/**
 * Instances are built through the public constructor, and the values they show come only from the
 * model passed to setModel or through setVariable with id 2.
 */
public class CustomActivityMyPageNewBindingImpl extends com.dortalor.databinding.CustomActivityMyPageNewBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings finds no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the bindings array that mapBindings fills. Only slots
     * 12 to 42 are listed here; slots 0 to 11 are the root and the views that carry bound
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The map is built once per class load and then shared by every instance, and each slot
        // index appears in it only once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.tool_bar, 13);
        sViewsWithIds.put(R.id.nested_scroll, 14);
        sViewsWithIds.put(R.id.custom_my_page_card, 15);
        sViewsWithIds.put(R.id.custom_my_page_point_layout, 16);
        sViewsWithIds.put(R.id.custom_my_page_point_top, 17);
        sViewsWithIds.put(R.id.custom_my_page_point_name_sama, 18);
        sViewsWithIds.put(R.id.custom_my_page_kao_mile, 19);
        sViewsWithIds.put(R.id.custom_my_page_point_kao_mile_layout, 20);
        sViewsWithIds.put(R.id.custom_my_page_kao_mile_title, 21);
        sViewsWithIds.put(R.id.custom_my_page_kao_mile_point_title, 22);
        sViewsWithIds.put(R.id.custom_my_page_kao_mile_point_point, 23);
        sViewsWithIds.put(R.id.custom_my_page_kao_mile_image_layout, 24);
        sViewsWithIds.put(R.id.custom_my_page_kao_mile_image, 25);
        sViewsWithIds.put(R.id.custom_my_page_unilever_image_layout, 26);
        sViewsWithIds.put(R.id.custom_my_page_unilever_image, 27);
        sViewsWithIds.put(R.id.custom_my_page_cosmetic_ledger_line, 28);
        sViewsWithIds.put(R.id.custom_my_page_cosmetic_ledger, 29);
        sViewsWithIds.put(R.id.custom_my_page_cosmetic_ledger_image, 30);
        sViewsWithIds.put(R.id.custom_my_page_cosmetic_ledger_arrow, 31);
        sViewsWithIds.put(R.id.custom_my_page_cosmetic_ledger_title, 32);
        sViewsWithIds.put(R.id.custom_my_page_cosmetic_ledger_explain, 33);
        sViewsWithIds.put(R.id.custom_my_page_favorite_shop_layout, 34);
        sViewsWithIds.put(R.id.custom_my_page_favorite_shop_title, 35);
        sViewsWithIds.put(R.id.custom_my_page_border_top, 36);
        sViewsWithIds.put(R.id.recommend_coupon_list_layout, 37);
        sViewsWithIds.put(R.id.recommend_coupon_list_title, 38);
        sViewsWithIds.put(R.id.recommend_coupon_list_link, 39);
        sViewsWithIds.put(R.id.recommend_coupon_list, 40);
        sViewsWithIds.put(R.id.custom_my_page_progress, 41);
        sViewsWithIds.put(R.id.ah_bottom_navigation, 42);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 43 is the number of slots, indexes 0 to 42, that mapBindings fills; each index in
     * sViewsWithIds and each cast in the private constructor must stay below it.
     */
    public CustomActivityMyPageNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each filled slot to its view type and passes it to the superclass constructor in the
     * order the base class expects. A reordered or re-typed cast would throw ClassCastException or
     * bind the wrong view.
     */
    private CustomActivityMyPageNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable fields, matching localFieldId 0 to 9 in
        // onFieldChange and the indexes given to updateLiveDataRegistration.
        super(bindingComponent, root, 10
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[42]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.ImageButton) bindings[30]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[25]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            );
        // The views that carry bound expressions were found through their tags during mapping, and
        // clearing the tags here leaves them empty once the binding holds direct references.
        this.customMyPageBarcodeImage.setTag(null);
        this.customMyPageBarcodeText.setTag(null);
        this.customMyPageNextRank.setTag(null);
        this.customMyPageNextRankTitle.setTag(null);
        this.customMyPageNextRankYen.setTag(null);
        this.customMyPagePointHistoryLink.setTag(null);
        this.customMyPagePointLimit.setTag(null);
        this.customMyPagePointLimitTitle.setTag(null);
        this.customMyPagePointName.setTag(null);
        this.customMyPagePointPoint.setTag(null);
        this.customMyPagePointRank.setTag(null);
        // Slot 0 is the root CoordinatorLayout, which has no id entry in sViewsWithIds and is
        // reached only through this field.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged before the first bind so that the binding can be looked up again from
        // its root view.
        setRootTag(root);
        // Queues the first bind, so every view is filled even before any LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x800 instead of OR-ing drops any pending per-field bits, which does
                // no harm because 0x800 is part of every mask that executeBindings tests, so all
                // of them rebind.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame result in one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock the change callbacks use, so a bit set on another
        // thread is seen. Nothing else is checked because sIncludes is null.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 2 is the only variable this layout declares. Any other id leaves the binding
     * untouched and returns false, and passing an object of the wrong type for id 2 throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.mypage.MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed; executeBindings then treats every LiveData as absent, so text
     * becomes null and each visibility becomes VISIBLE.
     */
    public void setModel(@Nullable com.lv.imanara.custom.member.mypage.MyPageViewModel Model) {
        // The field is written before the flag is set, so the bind that the flag triggers reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 10 (0x400) is inside every mask such as 0xc01 or 0xd00, so a new model makes
            // executeBindings re-read all ten LiveData fields and register observers on the new
            // instances.
            mDirtyFlags |= 0x400L;
        }
        // Id 2 is the same id that setVariable accepts, so listeners watching this binding's model
        // property are told of the swap.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the index that executeBindings
        // passed to updateLiveDataRegistration, so each case must keep the same number and the
        // same LiveData type as its registration. An unknown id returns false and no bit is set.
        switch (localFieldId) {
            case 0 :
                // Each handler sets only its own bit, so later binds touch only the views that
                // read that field.
                return onChangeModelIsHiddenPointHistory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIsHiddenExpire((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelIsHiddenRankUp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelPoints((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelBarcodeImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 5 :
                return onChangeModelRank((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 6 :
                return onChangeModelLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed. The handler then sets bit 0 (0x1) and
     * returns true, which tells the base class a rebind is needed; for any other fieldId it
     * returns false and marks nothing.
     */
    private boolean onChangeModelIsHiddenPointHistory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenPointHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handler above, using bit 1 (0x2) for the expiry-hidden flag.
     */
    private boolean onChangeModelIsHiddenExpire(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenExpire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsHiddenRankUp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenRankUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 3 (0x8) for the points text.
     */
    private boolean onChangeModelPoints(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBarcodeImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelBarcodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 5 (0x20) for the Spanned rank text.
     */
    private boolean onChangeModelRank(androidx.lifecycle.MutableLiveData<android.text.Spanned> ModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLimit(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 9 (0x200) for the amount text shown in the next-rank view.
     */
    private boolean onChangeModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. It first reads the values for every dirty bit from the current model,
     * then writes them to the views, so no view is written from a half-read model.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and zeroing under the lock means that a change arriving while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsHiddenPointHistoryGetValue = false;
        boolean modelIsHiddenExpireGetValue = false;
        boolean modelIsHiddenRankUpGetValue = false;
        java.lang.String modelPointsGetValue = null;
        java.lang.String modelLimitGetValue = null;
        java.lang.String modelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> modelBarcodeImage = null;
        java.lang.String modelAmountGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> modelRank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBarcode = null;
        int modelIsHiddenExpireViewINVISIBLEViewVISIBLE = 0;
        android.graphics.Bitmap modelBarcodeImageGetValue = null;
        @org.jetbrains.annotations.Nullable android.text.Spanned modelRankGetValue = null;
        int modelIsHiddenRankUpViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenExpire = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenRankUp = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPoints = null;
        int modelIsHiddenPointHistoryViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLimit = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenPointHistory = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelName = null;
        java.lang.String modelBarcodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAmount = null;
        // The model is read once into a local variable, so a setModel call on another thread
        // during this pass cannot mix two models in one bind.
        com.lv.imanara.custom.member.mypage.MyPageViewModel model = mModel;

        // 0xfff covers bits 0 to 11, every bit a callback, setModel or invalidateAll can set, so
        // the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is bit 0 plus bits 10 and 11. For example, if only the points LiveData fired,
            // dirtyFlags is 0x8 and 0x8 & 0xc01 is 0, so this block is skipped.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (model != null) {
                        // read model.isHiddenPointHistory
                        modelIsHiddenPointHistory = model.isHiddenPointHistory();
                    }
                    // Moves the observer for slot 0 onto the LiveData just read. With a null model
                    // this passes null, which removes any earlier registration, so an old model's
                    // LiveData no longer triggers binds.
                    updateLiveDataRegistration(0, modelIsHiddenPointHistory);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // shows the history link.
                    if (modelIsHiddenPointHistory != null) {
                        // read model.isHiddenPointHistory.getValue()
                        modelIsHiddenPointHistoryGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenPointHistory.getValue());
                    }
                // Records in the local copy which branch the boolean took, using bits 14 and 15
                // from the flag mapping below.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(modelIsHiddenPointHistoryGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // GONE removes the point history link from layout, so nearby views can shift
                    // into its space, unlike the INVISIBLE used for the expiry and rank-up views.
                    modelIsHiddenPointHistoryViewGONEViewVISIBLE = ((modelIsHiddenPointHistoryGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    if (model != null) {
                        // read model.isHiddenExpire
                        modelIsHiddenExpire = model.isHiddenExpire();
                    }
                    // Slot 1 belongs to isHiddenExpire, and it must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, modelIsHiddenExpire);


                    if (modelIsHiddenExpire != null) {
                        // read model.isHiddenExpire.getValue()
                        modelIsHiddenExpireGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenExpire.getValue());
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(modelIsHiddenExpireGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // INVISIBLE keeps the expiry views' space, so the layout does not move when
                    // they are hidden.
                    modelIsHiddenExpireViewINVISIBLEViewVISIBLE = ((modelIsHiddenExpireGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    if (model != null) {
                        // read model.isHiddenRankUp
                        modelIsHiddenRankUp = model.isHiddenRankUp();
                    }
                    updateLiveDataRegistration(2, modelIsHiddenRankUp);


                    if (modelIsHiddenRankUp != null) {
                        // read model.isHiddenRankUp.getValue()
                        modelIsHiddenRankUpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenRankUp.getValue());
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(modelIsHiddenRankUpGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // One computed value drives three views, the next rank text, its title and its
                    // yen label, so they always hide and show together.
                    modelIsHiddenRankUpViewINVISIBLEViewVISIBLE = ((modelIsHiddenRankUpGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // String values are passed through unchanged; a null LiveData or a LiveData with no
            // value leaves the text null.
            if ((dirtyFlags & 0xc08L) != 0) {
                    if (model != null) {
                        // read model.points
                        modelPoints = model.getPoints();
                    }
                    updateLiveDataRegistration(3, modelPoints);


                    if (modelPoints != null) {
                        // read model.points.getValue()
                        modelPointsGetValue = modelPoints.getValue();
                    }
            }
            // The Bitmap may stay null when the model is null or no image has been posted yet, and
            // it is handed to loadImage as it stands.
            if ((dirtyFlags & 0xc10L) != 0) {
                    if (model != null) {
                        // read model.barcodeImage
                        modelBarcodeImage = model.getBarcodeImage();
                    }
                    updateLiveDataRegistration(4, modelBarcodeImage);


                    if (modelBarcodeImage != null) {
                        // read model.barcodeImage.getValue()
                        modelBarcodeImageGetValue = modelBarcodeImage.getValue();
                    }
            }
            // The rank is held as Spanned rather than String, so any styling spans reach the
            // TextView.
            if ((dirtyFlags & 0xc20L) != 0) {
                    if (model != null) {
                        // read model.rank
                        modelRank = model.getRank();
                    }
                    updateLiveDataRegistration(5, modelRank);


                    if (modelRank != null) {
                        // read model.rank.getValue()
                        modelRankGetValue = modelRank.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    if (model != null) {
                        // read model.limit
                        modelLimit = model.getLimit();
                    }
                    updateLiveDataRegistration(6, modelLimit);


                    if (modelLimit != null) {
                        // read model.limit.getValue()
                        modelLimitGetValue = modelLimit.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    updateLiveDataRegistration(7, modelName);


                    if (modelName != null) {
                        // read model.name.getValue()
                        modelNameGetValue = modelName.getValue();
                    }
            }
            // 0xd00 is bit 8 (0x100) plus bits 10 and 11, so only a barcode change, a new model or
            // a full invalidation rebinds the barcode text.
            if ((dirtyFlags & 0xd00L) != 0) {
                    if (model != null) {
                        // read model.barcode
                        modelBarcode = model.getBarcode();
                    }
                    updateLiveDataRegistration(8, modelBarcode);


                    if (modelBarcode != null) {
                        // read model.barcode.getValue()
                        modelBarcodeGetValue = modelBarcode.getValue();
                    }
            }
            // 0xe00 is bit 9 (0x200) plus bits 10 and 11, for the amount field.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (model != null) {
                        // read model.amount
                        modelAmount = model.getAmount();
                    }
                    updateLiveDataRegistration(9, modelAmount);


                    if (modelAmount != null) {
                        // read model.amount.getValue()
                        modelAmountGetValue = modelAmount.getValue();
                    }
            }
        }
        // Each write below uses the same mask as the read that produced its value, so a view is
        // never set from a default that was not actually read in this pass.
        if ((dirtyFlags & 0xc10L) != 0) {

            // The image view is updated through the project's loadImage binding function rather
            // than by setting the bitmap directly.
            com.lv.imanara.custom.common.ImageBinderKt.loadImage(this.customMyPageBarcodeImage, modelBarcodeImageGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so unchanged values cause no text reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMyPageBarcodeText, modelBarcodeGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // The amount LiveData feeds customMyPageNextRank's text, while that view's visibility
            // comes from isHiddenRankUp in the block below, so text and visibility rebind on
            // separate bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMyPageNextRank, modelAmountGetValue);
        }
        // Mask 0xc04 is tied to bit 2, isHiddenRankUp, and it is not affected by changes to the
        // amount text.
        if ((dirtyFlags & 0xc04L) != 0) {

            this.customMyPageNextRank.setVisibility(modelIsHiddenRankUpViewINVISIBLEViewVISIBLE);
            this.customMyPageNextRankTitle.setVisibility(modelIsHiddenRankUpViewINVISIBLEViewVISIBLE);
            this.customMyPageNextRankYen.setVisibility(modelIsHiddenRankUpViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.customMyPagePointHistoryLink.setVisibility(modelIsHiddenPointHistoryViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMyPagePointLimit, modelLimitGetValue);
        }
        // The expiry text and its title share one visibility value from bit 1, separate from the
        // limit text set just above under bit 6.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.customMyPagePointLimit.setVisibility(modelIsHiddenExpireViewINVISIBLEViewVISIBLE);
            this.customMyPagePointLimitTitle.setVisibility(modelIsHiddenExpireViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMyPagePointName, modelNameGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMyPagePointPoint, modelPointsGetValue);
        }
        // Receives the Spanned value, so rank text styling is kept when it is shown.
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customMyPagePointRank, modelRankGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isHiddenPointHistory
        flag 1 (0x2L): model.isHiddenExpire
        flag 2 (0x4L): model.isHiddenRankUp
        flag 3 (0x8L): model.points
        flag 4 (0x10L): model.barcodeImage
        flag 5 (0x20L): model.rank
        flag 6 (0x40L): model.limit
        flag 7 (0x80L): model.name
        flag 8 (0x100L): model.barcode
        flag 9 (0x200L): model.amount
        flag 10 (0x400L): model
        flag 11 (0x800L): null
        flag 12 (0x1000L): model.isHiddenExpire false, VISIBLE
        flag 13 (0x2000L): model.isHiddenExpire true, INVISIBLE
        flag 14 (0x4000L): model.isHiddenPointHistory false, VISIBLE
        flag 15 (0x8000L): model.isHiddenPointHistory true, GONE
        flag 16 (0x10000L): model.isHiddenRankUp false, VISIBLE
        flag 17 (0x20000L): model.isHiddenRankUp true, INVISIBLE
    flag mapping end*/
}
