/*
 * Binds a PointCardViewModel to the special card info layout. The model's expiry date LiveData
 * fills customPointCardBarcodeText, its custom card image LiveData fills customPointCardImage, and
 * its barcode bitmap LiveData goes to customPointCardBarcodeImage through ImageBinderKt.loadImage.
 * setModel and the three LiveData observers each set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits and redoes only the reads and writes they select.
 * Bit 0x1 is the expiry date, 0x2 the card image, 0x4 the barcode bitmap, 0x8 a new model and 0x10
 * a full invalidation, so masks 0x19, 0x1a and 0x1c each pair one property with both
 * refresh-everything bits.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomFragmentSpecialCardInfoBindingImpl extends CustomFragmentSpecialCardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives mapBindings the array slot for each view found by ID, slots 4 to 9; slots 0 to 3
        // are filled by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_timer_layout, 4);
        sViewsWithIds.put(com.dortalor.R.id.custom_special_card_timer, 5);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_rank_image, 6);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_reload, 7);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_suggestion, 8);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_button, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * Starts with every bit set, but invalidateAll in the constructor narrows it to 0x10 before
     * any pass; it is read and written under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomFragmentSpecialCardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the length of the bindings array, matching the highest slot index 9 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomFragmentSpecialCardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves LiveData observer slots 0 to 2, matching updateLiveDataRegistration ids
        // and the onFieldChange cases; the views are passed in the base constructor's order, not
        // slot order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Resets to null the tags of the views taken from slots 0 to 3, with rootFrame as slot 0.
        this.customPointCardBarcodeImage.setTag(null);
        this.customPointCardBarcodeText.setTag(null);
        this.customPointCardImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Requests a first pass before any model exists; every LiveData read then yields null, so
        // both image views and the text receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own is inside all three masks, so every property is reread.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model variable; other ids leave the binding unchanged and return false.
        if (2 == variableId) {
            setModel((com.lv.imanara.custom.member.card.PointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.custom.member.card.PointCardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new or null model rereads every LiveData and
            // moves each observer slot to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the expiry date, slot 1 the custom card image and slot 2 the barcode
        // bitmap, as registered in executeBindings; true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpiryDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCustomPointCardImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeModelSpecialCardBarCodeImg((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExpiryDate(androidx.lifecycle.MutableLiveData<java.lang.String> ModelExpiryDate, int fieldId) {
        // Only field id 0, a change to the LiveData value itself, marks bit 0x1; other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCustomPointCardImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelCustomPointCardImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpecialCardBarCodeImg(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelSpecialCardBarCodeImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means changes that arrive during the view writes
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lv.imanara.custom.member.card.PointCardViewModel Model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> ModelExpiryDate = null;
        android.graphics.Bitmap ModelSpecialCardBarCodeImgGetValue = null;
        java.lang.String ModelExpiryDateGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelCustomPointCardImg = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ModelSpecialCardBarCodeImg = null;
        android.graphics.drawable.Drawable ModelCustomPointCardImgGetValue = null;

        // 0x1f is the union of all five bits; with none set, no LiveData is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: dirtyFlags 0x4 fails this test and 0x1a but passes 0x1c, so only the
            // barcode bitmap is reread and only customPointCardBarcodeImage is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Model != null) {
                        // read Model.expiryDate
                        ModelExpiryDate = Model.getExpiryDate();
                    }
                    // Runs even when the model is null, so observer slot 0 always tracks the
                    // current model's expiry date LiveData, or none.
                    updateLiveDataRegistration(0, ModelExpiryDate);


                    if (ModelExpiryDate != null) {
                        // read Model.expiryDate.getValue()
                        ModelExpiryDateGetValue = ModelExpiryDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read Model.customPointCardImg
                        ModelCustomPointCardImg = Model.getCustomPointCardImg();
                    }
                    updateLiveDataRegistration(1, ModelCustomPointCardImg);


                    if (ModelCustomPointCardImg != null) {
                        // read Model.customPointCardImg.getValue()
                        ModelCustomPointCardImgGetValue = ModelCustomPointCardImg.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.specialCardBarCodeImg
                        ModelSpecialCardBarCodeImg = Model.getSpecialCardBarCodeImg();
                    }
                    updateLiveDataRegistration(2, ModelSpecialCardBarCodeImg);


                    if (ModelSpecialCardBarCodeImg != null) {
                        // read Model.specialCardBarCodeImg.getValue()
                        ModelSpecialCardBarCodeImgGetValue = ModelSpecialCardBarCodeImg.getValue();
                    }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when the model, its LiveData or the value is missing; the view write
            // uses the same 0x1c mask as the read above.
            com.lv.imanara.custom.common.ImageBinderKt.loadImage(this.customPointCardBarcodeImage, ModelSpecialCardBarCodeImgGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The expiry date string is shown in customPointCardBarcodeText, the text view paired
            // with the barcode image.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customPointCardBarcodeText, ModelExpiryDateGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.customPointCardImage, ModelCustomPointCardImgGetValue);
        }
    }
}
