/*
 * Binds a PointCardViewModel to the point-card rank layout. The model's rank image LiveData fills
 * customPointCardRankImage, its information LiveData fills customPointCardRankupInformationText,
 * and its isHiddenRankUp LiveData switches rankUpLayout between GONE and VISIBLE. setModel and the
 * three LiveData observers each set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, then redoes the reads and view writes they select. Bit 0x1 is
 * the rank image, 0x2 the hidden flag, 0x4 the information text, 0x8 a new model and 0x10 a full
 * invalidation, so the masks 0x19, 0x1a and 0x1c each join one property with the two
 * refresh-everything bits.
 */
package com.dortalor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomFragmentPointCardRankBindingImpl extends CustomFragmentPointCardRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives mapBindings the array slot for each view found by ID, slots 4 to 8; slots 0 to 3
        // are filled by mapBindings without an entry here, so adding a view by ID needs a new slot
        // number and a larger array size in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_now_rank_title, 4);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_point_history_1, 5);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_point_history_2, 6);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_point_history_3, 7);
        sViewsWithIds.put(com.dortalor.R.id.custom_point_card_suggestion, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * rankUpLayout is the only view here whose visibility is bound, driven by the model's
     * isHiddenRankUp value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rankUpLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x10 before any
     * pass runs; every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomFragmentPointCardRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array, one slot per index used in the casts of the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomFragmentPointCardRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves LiveData observer slots 0 to 2, the same ids used by
        // updateLiveDataRegistration in executeBindings and by the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Resets to null the tags of the views taken from slots 0 to 3; rootFrame is slot 0 and
        // rankUpLayout slot 1.
        this.customPointCardRankImage.setTag(null);
        this.customPointCardRankupInformationText.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rankUpLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rankUpLayout.setTag(null);
        setRootTag(root);
        // Requests a first pass even before a model is set; with no model every LiveData read
        // yields null, so the image and text get null and rankUpLayout is left VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone falls inside all three masks and makes
                // executeBindings reread every property.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, counts as a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the model variable; any other id leaves the binding unchanged and returns false.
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
            // Bit 0x8 lies in all three masks, so a new model, or null, makes the next pass read
            // all three LiveData again and move each observer slot to the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported by observer slot 0, 1 or 2 to the handler for the LiveData held
        // in that slot; a true result tells the base class to rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRankImg((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeModelIsHiddenRankUp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelInformation((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRankImg(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelRankImg, int fieldId) {
        // Field id 0 means the LiveData value itself changed; that case sets the rank image bit
        // 0x1, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsHiddenRankUp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenRankUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInformation(androidx.lifecycle.MutableLiveData<android.text.Spanned> ModelInformation, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lv.imanara.custom.member.card.PointCardViewModel Model = mModel;
        int ModelIsHiddenRankUpViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenRankUp = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> ModelInformation = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ModelRankImg = null;
        java.lang.Boolean ModelIsHiddenRankUpGetValue = null;
        android.graphics.drawable.Drawable ModelRankImgGetValue = null;
        android.text.Spanned ModelInformationGetValue = null;
        boolean ModelIsHiddenRankUpBoxingSafeUnbox = false;

        // 0x1f is the union of the five bits; with none of them set, no LiveData is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: dirtyFlags 0x1 passes this test but fails 0x1a and 0x1c, so only the rank
            // image is reread and only customPointCardRankImage is written.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Model != null) {
                        // read Model.rankImg
                        ModelRankImg = Model.getRankImg();
                    }
                    // Runs even when the model or its LiveData is null, so observer slot 0 always
                    // matches the current model's rank image LiveData, including none.
                    updateLiveDataRegistration(0, ModelRankImg);


                    if (ModelRankImg != null) {
                        // read Model.rankImg.getValue()
                        ModelRankImgGetValue = ModelRankImg.getValue();
                    }
            }
            // safeUnbox turns a null Boolean into false, so a missing model, a null LiveData or an
            // unset value leaves rankUpLayout VISIBLE; only a true value hides it with GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read Model.isHiddenRankUp
                        ModelIsHiddenRankUp = Model.isHiddenRankUp();
                    }
                    updateLiveDataRegistration(1, ModelIsHiddenRankUp);


                    if (ModelIsHiddenRankUp != null) {
                        // read Model.isHiddenRankUp.getValue()
                        ModelIsHiddenRankUpGetValue = ModelIsHiddenRankUp.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.isHiddenRankUp.getValue())
                    ModelIsHiddenRankUpBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ModelIsHiddenRankUpGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(ModelIsHiddenRankUpBoxingSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Model.isHiddenRankUp.getValue()) ? View.GONE : View.VISIBLE
                    ModelIsHiddenRankUpViewVISIBLEViewGONE = ((ModelIsHiddenRankUpBoxingSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.information
                        ModelInformation = Model.getInformation();
                    }
                    updateLiveDataRegistration(2, ModelInformation);


                    if (ModelInformation != null) {
                        // read Model.information.getValue()
                        ModelInformationGetValue = ModelInformation.getValue();
                    }
            }
        }

        // The writes use the same masks as the reads, so a view is set only in a pass that just
        // read its value; bits 0x8 and 0x10 set all three views.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.customPointCardRankImage, ModelRankImgGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customPointCardRankupInformationText, ModelInformationGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rankUpLayout.setVisibility(ModelIsHiddenRankUpViewVISIBLEViewGONE);
        }
    }
}
