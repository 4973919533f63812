/*
 * Keeps the point card info views in step with a PointCardViewModel that holds ten values, each in
 * a MutableLiveData. A long of dirty bits records what has changed: bits 0x1 to 0x200 belong to
 * LiveData slots 0 to 9, 0x400 to a new model and 0x800 to a full refresh. setModel and
 * onFieldChange only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits, re-reads just the values whose mask matches, re-registers those LiveData observers and
 * then writes text, images and visibility to the views. The slot numbers in onFieldChange must
 * match those passed to updateLiveDataRegistration, or a change would raise the wrong bit.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Binds the live data of a PointCardViewModel to the views of the point card info layout.
 */
public class CustomFragmentPointCardInfoBindingImpl extends CustomFragmentPointCardInfoBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag. The slots 9 to 15 here must match the indices that the private constructor
     * casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_point_card_button, 15);
        sViewsWithIds.put(R.id.custom_point_card_copy_card_number, 11);
        sViewsWithIds.put(R.id.custom_point_card_info_layout, 12);
        sViewsWithIds.put(R.id.custom_point_card_reload, 13);
        sViewsWithIds.put(R.id.custom_point_card_suggestion, 14);
        sViewsWithIds.put(R.id.custom_point_card_timer, 10);
        sViewsWithIds.put(R.id.custom_point_card_timer_layout, 9);
    }
    // views
    private final android.widget.FrameLayout boundRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into a 16-slot array, with slot 0 being the root FrameLayout, and
     * hands the array to the private constructor.
     */
    public CustomFragmentPointCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CustomFragmentPointCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one for each LiveData slot 0 to 9 that onFieldChange
        // handles. Each cast must match the view type found at its slot.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        // Clears the binding tags on the bound views once mapping has used them to find the views.
        // Views looked up by id through sViewsWithIds are left alone.
        this.customPointCardBarcodeImage.setTag(null);
        this.customPointCardBarcodeText.setTag(null);
        this.customPointCardImage.setTag(null);
        this.customPointCardLimit.setTag(null);
        this.customPointCardLimitTitle.setTag(null);
        this.customPointCardPoint.setTag(null);
        this.customPointCardRankImage.setTag(null);
        this.customPointCardSeniorImage.setTag(null);
        this.boundRootLayout = (android.widget.FrameLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings writes every view even before a
        // model is set. With no model, every value is null, the boolean flags unbox to false and
        // every visibility becomes VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x800 is in every mask that executeBindings tests,
                // so this one bit already forces every block to run.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a single LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is handled. Any other id returns false and changes no state.
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.card.PointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.lv.imanara.custom.member.card.PointCardViewModel Model) {
        // Only the reference is stored here, and the new model's LiveData is not yet observed.
        // Registration happens in executeBindings, where bit 0x400 makes every block re-read from
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Reports property id 2 as changed to listeners on this binding, then schedules the
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered LiveData changes, and localFieldId is the slot it was registered
        // under. The slot picks the handler and so the dirty bit: for example, slot 7 (points)
        // sets 0x80. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLimit((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRankNewImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeModelIsHiddenSenior((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIsHiddenExpire((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeModelCustomPointCardImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeModelIsHiddenRankUp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelPoints((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelBarcodeImage((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 9 :
                return onChangeModelSeniorImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLimit(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLimit, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1 and returns true,
        // which schedules a rebind. Any other id is ignored. Each handler below follows this
        // pattern with its own bit, from 0x2 up to 0x200.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelRankNewImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelRankNewImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelIsHiddenSenior(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenSenior, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelIsHiddenExpire(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenExpire, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelCustomPointCardImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelCustomPointCardImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which drives only the rank image's visibility. The rank image's drawable
     * is driven by 0x2.
     */
    private boolean onChangeModelIsHiddenRankUp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenRankUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelPoints(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelBarcodeImage(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelBarcodeImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, the last per-field bit. Bits 0x400 and 0x800 are kept for a new model and
     * a full refresh.
     */
    private boolean onChangeModelSeniorImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelSeniorImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the shared flags under the lock. A change that arrives while the views
        // are being written then sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. If a block is skipped its local stays at that
        // default, but the matching write below tests the same mask, so the default is never
        // written to a view.
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLimit = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> modelRankNewImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelBarcode = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> modelCustomPointCardImg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPoints = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> modelBarcodeImage = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> modelSeniorImg = null;
        // Reads the model once for the whole pass. With a null model every LiveData stays null,
        // which drops the observers and binds null text, null images and VISIBLE.
        com.lv.imanara.custom.member.card.PointCardViewModel model = mModel;
        java.lang.String modelLimitGetValue = null;
        boolean modelIsHiddenExpireGetValueInt32Ge = false;
        android.graphics.drawable.Drawable modelRankNewImgGetValue = null;
        boolean modelIsHiddenSeniorGetValueInt32Ge = false;
        java.lang.String modelBarcodeGetValue = null;
        android.graphics.Bitmap modelBarcodeImageGetValue = null;
        int modelIsHiddenSeniorGetValueViewINVISIBLEViewVISIBLE = 0;
        int modelIsHiddenExpireGetValueViewGONEViewVISIBLE = 0;
        java.lang.String modelPointsGetValue = null;
        int modelIsHiddenRankUpGetValueViewINVISIBLEViewVISIBLE = 0;
        boolean modelIsHiddenRankUpGetValueInt32Ge = false;
        android.graphics.drawable.Drawable modelSeniorImgGetValue = null;
        android.graphics.drawable.Drawable modelCustomPointCardImgGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenSenior = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenExpire = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenRankUp = null;

        // 0xfff covers all twelve bits that setModel, invalidateAll and the field handlers can
        // raise.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is 0xc00 plus one field bit, so a block runs on a full refresh, on a new
            // model, or on a change of its own LiveData. For example, a change to points alone
            // gives 0x80, which matches 0xc80 and no other block.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.limit
                        modelLimit = model.getLimit();
                    }
                    // Observes the current limit LiveData in slot 0 and replaces any earlier
                    // registration in that slot. Passing null only drops the old one, so a
                    // replaced model stops driving these views.
                    updateLiveDataRegistration(0, modelLimit);


                    if (modelLimit != null) {
                        // read model.limit.getValue()
                        modelLimitGetValue = modelLimit.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (model != null) {
                        // read model.rankNewImg
                        modelRankNewImg = model.getRankNewImg();
                    }
                    updateLiveDataRegistration(1, modelRankNewImg);


                    if (modelRankNewImg != null) {
                        // read model.rankNewImg.getValue()
                        modelRankNewImgGetValue = modelRankNewImg.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (model != null) {
                        // read model.isHiddenSenior
                        modelIsHiddenSenior = model.isHiddenSenior();
                    }
                    // The slot is registered before its value is read. safeUnbox turns a null
                    // LiveData or null value into false, so the senior image is shown unless the
                    // value is true. When it is true, the image becomes INVISIBLE and still keeps
                    // its space.
                    updateLiveDataRegistration(2, modelIsHiddenSenior);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenSenior().getValue())
                    modelIsHiddenSeniorGetValueInt32Ge = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenSenior != null ? modelIsHiddenSenior.getValue() : null);
                if((dirtyFlags & 0xc04L) != 0) {
                    if(modelIsHiddenSeniorGetValueInt32Ge) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenSenior().getValue()) ? View.INVISIBLE : View.VISIBLE
                    modelIsHiddenSeniorGetValueViewINVISIBLEViewVISIBLE = ((modelIsHiddenSeniorGetValueInt32Ge) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (model != null) {
                        // read model.barcode
                        modelBarcode = model.getBarcode();
                    }
                    updateLiveDataRegistration(3, modelBarcode);


                    if (modelBarcode != null) {
                        // read model.barcode.getValue()
                        modelBarcodeGetValue = modelBarcode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (model != null) {
                        // read model.isHiddenExpire
                        modelIsHiddenExpire = model.isHiddenExpire();
                    }
                    // Works like the senior flag, except that a true value hides both the limit
                    // and the limit title with GONE, so they take no space.
                    updateLiveDataRegistration(4, modelIsHiddenExpire);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenExpire().getValue())
                    modelIsHiddenExpireGetValueInt32Ge = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenExpire != null ? modelIsHiddenExpire.getValue() : null);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(modelIsHiddenExpireGetValueInt32Ge) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenExpire().getValue()) ? View.GONE : View.VISIBLE
                    modelIsHiddenExpireGetValueViewGONEViewVISIBLE = ((modelIsHiddenExpireGetValueInt32Ge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (model != null) {
                        // read model.customPointCardImg
                        modelCustomPointCardImg = model.getCustomPointCardImg();
                    }
                    // The card image's drawable comes from slot 5 and has no separate visibility
                    // flag.
                    updateLiveDataRegistration(5, modelCustomPointCardImg);


                    if (modelCustomPointCardImg != null) {
                        // read model.customPointCardImg.getValue()
                        modelCustomPointCardImgGetValue = modelCustomPointCardImg.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (model != null) {
                        // read model.isHiddenRankUp
                        modelIsHiddenRankUp = model.isHiddenRankUp();
                    }
                    // The rank-up flag in slot 6 chooses INVISIBLE or VISIBLE for the rank image,
                    // separately from its drawable in slot 1.
                    updateLiveDataRegistration(6, modelIsHiddenRankUp);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenRankUp().getValue())
                    modelIsHiddenRankUpGetValueInt32Ge = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenRankUp != null ? modelIsHiddenRankUp.getValue() : null);
                if((dirtyFlags & 0xc40L) != 0) {
                    if(modelIsHiddenRankUpGetValueInt32Ge) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.isHiddenRankUp().getValue()) ? View.INVISIBLE : View.VISIBLE
                    modelIsHiddenRankUpGetValueViewINVISIBLEViewVISIBLE = ((modelIsHiddenRankUpGetValueInt32Ge) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (model != null) {
                        // read model.points
                        modelPoints = model.getPoints();
                    }
                    updateLiveDataRegistration(7, modelPoints);


                    if (modelPoints != null) {
                        // read model.points.getValue()
                        modelPointsGetValue = modelPoints.getValue();
                    }
            }
            // The masks combine by OR, so 0x800 | 0x400 | 0x100 gives 0xd00 for the barcode image
            // in slot 8.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (model != null) {
                        // read model.barcodeImage
                        modelBarcodeImage = model.getBarcodeImage();
                    }
                    updateLiveDataRegistration(8, modelBarcodeImage);


                    if (modelBarcodeImage != null) {
                        // read model.barcodeImage.getValue()
                        modelBarcodeImageGetValue = modelBarcodeImage.getValue();
                    }
            }
            // 0x800 | 0x400 | 0x200 gives 0xe00 for the senior image in slot 9.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (model != null) {
                        // read model.seniorImg
                        modelSeniorImg = model.getSeniorImg();
                    }
                    updateLiveDataRegistration(9, modelSeniorImg);


                    if (modelSeniorImg != null) {
                        // read model.seniorImg.getValue()
                        modelSeniorImgGetValue = modelSeniorImg.getValue();
                    }
            }
        }

        // Each write tests the same mask as its read, so a view is touched only when its value was
        // re-read in this pass.
        if ((dirtyFlags & 0xd00L) != 0) {

                // The barcode Bitmap, which may be null, is passed to the loadImage helper instead
                // of being set on the view directly.
                com.lv.imanara.custom.common.ImageBinderKt.loadImage(this.customPointCardBarcodeImage, modelBarcodeImageGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customPointCardBarcodeText, modelBarcodeGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.customPointCardImage, modelCustomPointCardImgGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customPointCardLimit, modelLimitGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // One expire flag drives two views, so the limit and its title always share the same
            // visibility.
            this.customPointCardLimit.setVisibility(modelIsHiddenExpireGetValueViewGONEViewVISIBLE);
            this.customPointCardLimitTitle.setVisibility(modelIsHiddenExpireGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customPointCardPoint, modelPointsGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.customPointCardRankImage, modelRankNewImgGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The rank image takes its drawable and its visibility from different bits, so either
            // one may update without the other.
            this.customPointCardRankImage.setVisibility(modelIsHiddenRankUpGetValueViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.customPointCardSeniorImage, modelSeniorImgGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The senior image likewise has its drawable set under 0xe00 and its visibility under
            // 0xc04.
            this.customPointCardSeniorImage.setVisibility(modelIsHiddenSeniorGetValueViewINVISIBLEViewVISIBLE);
        }
    }
}
