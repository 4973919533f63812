/*
 * Binds a MileViewModel to the views of one layout. Ten String LiveData values become text, and
 * three Boolean LiveData values switch four views between GONE and VISIBLE. Views are located once
 * at construction by mapBindings into a 47-slot array and handed to the superclass constructor. A
 * change arrives through setModel (flag 13), invalidateAll (flag 14) or a LiveData callback routed
 * through onFieldChange (flags 0–12). Each sets a bit in mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings later takes and clears those bits, re-reads and re-registers
 * only the LiveData whose own bit, the model bit or the invalidate bit is set, then writes the
 * values into the matching views.
 */
package com.dortalor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Declares only the root CoordinatorLayout itself; mModel and every other view reference used
 * below, such as kaoMileConfirmMileHistoryButton, are inherited from
 * KaoActivityMileConfirmBinding.
 */
public class KaoActivityMileConfirmBindingImpl extends KaoActivityMileConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means the layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 15 through 46 hold views
        // found by id. Slots 0 to 14 hold the root and the fourteen views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.tool_bar, 16);
        sViewsWithIds.put(R.id.nested_scroll, 17);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile, 18);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_layout, 19);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_number_layout, 20);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_number_title, 21);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_number_text, 22);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_rank_layout, 23);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_rank_title, 24);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_point_layout, 25);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_point_title, 26);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_point_text, 27);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_how_to_container, 28);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_how_to, 29);
        sViewsWithIds.put(R.id.kao_mile_confirm_campaign_layout, 30);
        sViewsWithIds.put(R.id.kao_mile_confirm_campaign_label, 31);
        sViewsWithIds.put(R.id.kao_mile_confirm_campaign_list, 32);
        sViewsWithIds.put(R.id.kao_mile_confirm_rankup_mile_text1, 33);
        sViewsWithIds.put(R.id.kao_mile_confirm_rankup_mile_text, 34);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_layout2, 35);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_number_layout2, 36);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_number_title2, 37);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_number_text2, 38);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_rank_layout2, 39);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_rank_title2, 40);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_point_layout2, 41);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_point_title2, 42);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_point_text2, 43);
        sViewsWithIds.put(R.id.kao_mile_confirm_mile_message, 44);
        sViewsWithIds.put(R.id.kao_mile_confirm_progress, 45);
        // The highest slot used is 46, so the array built by mapBindings needs 47 entries, 0
        // through 46, which is the count passed in the public constructor.
        sViewsWithIds.put(R.id.ah_bottom_navigation, 46);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    public KaoActivityMileConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy and fills a 47-slot Object array using
        // sViewsWithIds; that array is then consumed by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array and casts each slot to the concrete view class the
     * superclass expects; a slot whose view has another class makes construction throw
     * ClassCastException.
     */
    private KaoActivityMileConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the number of local field slots, matching slots 0 to 12 that executeBindings
        // registers with updateLiveDataRegistration and that onFieldChange switches on.
        super(bindingComponent, root, 13
            , (com.aurelhubert.ahbottomnavigation.AHBottomNavigation) bindings[46]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Resets the tag of each of the fourteen views in slots 1 to 14 to null; these are exactly
        // the views executeBindings later writes text or visibility to.
        this.kaoMileConfirmMileHistoryButton.setTag(null);
        this.kaoMileConfirmMileHistoryButton2.setTag(null);
        this.kaoMileConfirmMileLastYearLayout.setTag(null);
        this.kaoMileConfirmMileNumberValue.setTag(null);
        this.kaoMileConfirmMileNumberValue2.setTag(null);
        this.kaoMileConfirmMilePointValue.setTag(null);
        this.kaoMileConfirmMilePointValue2.setTag(null);
        this.kaoMileConfirmMileRankText.setTag(null);
        this.kaoMileConfirmMileRankText2.setTag(null);
        this.kaoMileConfirmMileTerm.setTag(null);
        this.kaoMileConfirmMileTerm2.setTag(null);
        this.kaoMileConfirmRankupMileLayout.setTag(null);
        this.kaoMileConfirmRankupMileNumberValue.setTag(null);
        this.kaoMileConfirmRankupMileTitle1.setTag(null);
        // Slot 0 is the root view itself, kept in the one view field declared in this class.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with flag 14 alone. The first
        // executeBindings therefore reads every LiveData and registers all thirteen observers.
        invalidateAll();
    }

    /**
     * Marks the whole binding stale and schedules a pass of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 14 lies inside every mask tested in
                // executeBindings (each is 0x6xxx or 0x7000), so older bits would change nothing
                // and are simply dropped.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit counts as pending,
        // including the all-ones start value before the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry used to set a layout variable by id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted and handed to setModel. The cast throws
        // ClassCastException for an object that is not a MileViewModel, while null is passed
        // through. Any other id returns false and leaves all state unchanged.
        if (2 == variableId) {
            setModel((com.lv.imanara.kao.mile.confirm.MileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lv.imanara.kao.mile.confirm.MileViewModel Model) {
        // mModel is written outside the lock; executeBindings copies it into a local once, after
        // taking the flags.
        this.mModel = Model;
        synchronized(this) {
            // Flag 13 makes every LiveData block in executeBindings re-read from this model,
            // because every mask includes 0x2000. Setting the same model again still re-reads
            // everything. A null model leaves every text null and all four views VISIBLE, since
            // safeUnbox of null gives false.
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners on this binding that property 2 changed before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, from 0
        // for nowMile up to 12 for nowRank. Each case casts the object back to the LiveData type
        // registered in that slot. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNowMile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsHiddenRankupMile((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelLastMile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelRankupMileTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelRankupMile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelLastPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelPoint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelLastMileTerm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelLastRank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelIsHiddenHistory((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeModelMileTerm((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelIsHiddenLastYearRank((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeModelNowRank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below has this shape: for fieldId 0 it ORs its slot's bit (1 shifted left by
     * the slot number) into mDirtyFlags and returns true. Any other fieldId returns false and
     * marks nothing. Slot 0 gives 0x1.
     */
    private boolean onChangeModelNowMile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNowMile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives 0x2, which later reruns the 0x6002 block and only the visibility of
     * kaoMileConfirmRankupMileLayout.
     */
    private boolean onChangeModelIsHiddenRankupMile(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenRankupMile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastMile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastMile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRankupMileTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRankupMileTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRankupMile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelRankupMile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 gives 0x20. In executeBindings only the 0x6020 block re-reads lastPoint, and only
     * kaoMileConfirmMilePointValue2 gets new text.
     */
    private boolean onChangeModelLastPoint(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPoint(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastMileTerm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastMileTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLastRank(androidx.lifecycle.MutableLiveData<java.lang.String> ModelLastRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 gives 0x200, which reruns the 0x6200 block and resets the visibility of both history
     * buttons together.
     */
    private boolean onChangeModelIsHiddenHistory(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMileTerm(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMileTerm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 gives 0x800, which reruns only the 0x6800 block and the visibility of
     * kaoMileConfirmMileLastYearLayout.
     */
    private boolean onChangeModelIsHiddenLastYearRank(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsHiddenLastYearRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 gives 0x1000, the highest observed-field bit. Its mask in executeBindings is 0x7000,
     * which is 0x1000 plus the model and invalidate bits.
     */
    private boolean onChangeModelNowRank(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNowRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads the values of the marked LiveData; then it writes those
     * values to the views, using the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears mDirtyFlags in one locked step. A change that arrives while the
        // views are being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block below works from the same model even if setModel runs
        // meanwhile.
        com.lv.imanara.kao.mile.confirm.MileViewModel model = mModel;
        java.lang.String modelNowMileGetValue = null;
        int modelIsHiddenHistoryViewGONEViewVISIBLE = 0;
        int modelIsHiddenLastYearRankViewGONEViewVISIBLE = 0;
        java.lang.Boolean modelIsHiddenHistoryGetValue = null;
        int modelIsHiddenRankupMileViewGONEViewVISIBLE = 0;
        java.lang.Boolean modelIsHiddenRankupMileGetValue = null;
        java.lang.Boolean modelIsHiddenLastYearRankGetValue = null;
        java.lang.String modelNowRankGetValue = null;
        java.lang.String modelLastMileGetValue = null;
        java.lang.String modelLastPointGetValue = null;
        java.lang.String modelMileTermGetValue = null;
        java.lang.String modelRankupMileGetValue = null;
        java.lang.String modelRankupMileTitleGetValue = null;
        java.lang.String modelLastRankGetValue = null;
        java.lang.String modelLastMileTermGetValue = null;
        java.lang.String modelPointGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenHistory = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenRankupMile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNowRank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRankupMileTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastRank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastMileTerm = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsHiddenLastYearRank = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastMile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMileTerm = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPoint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNowMile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelLastPoint = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelRankupMile = null;
        boolean modelIsHiddenLastYearRankGetValueBooleanModelIsHiddenLastYearRank = false;
        boolean modelIsHiddenRankupMileGetValueBooleanModelIsHiddenRankupMile = false;
        boolean modelIsHiddenHistoryGetValueBooleanModelIsHiddenHistory = false;

        // 0x7fff covers flags 0 to 14; when none is set, nothing is read. Each inner mask joins
        // one field bit with 0x2000 and 0x4000. For example, a change to lastMile alone (0x4)
        // passes only the 0x6004 test and skips every other block.
        if ((dirtyFlags & 0x7fffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {

                    if (model != null) {
                        // read model.nowMile
                        modelNowMile = model.getNowMile();
                    }
                    // Runs even when the model or its getter yields null. Registering slot 0
                    // replaces whatever LiveData the slot observed before, so a replaced model's
                    // LiveData no longer marks flags here.
                    updateLiveDataRegistration(0, modelNowMile);


                    // getValue is null while the LiveData holds no value, and that null later
                    // reaches the text view unchanged.
                    if (modelNowMile != null) {
                        // read model.nowMile.getValue()
                        modelNowMileGetValue = modelNowMile.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (model != null) {
                        // read model.isHiddenRankupMile
                        modelIsHiddenRankupMile = model.isHiddenRankupMile();
                    }
                    updateLiveDataRegistration(1, modelIsHiddenRankupMile);


                    if (modelIsHiddenRankupMile != null) {
                        // read model.isHiddenRankupMile.getValue()
                        modelIsHiddenRankupMileGetValue = modelIsHiddenRankupMile.getValue();
                    }


                    // read safe.unbox(model.isHiddenRankupMile.getValue())
                    modelIsHiddenRankupMileGetValueBooleanModelIsHiddenRankupMile = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenRankupMileGetValue);
                // safeUnbox maps a null Boolean to false, so an unset or missing
                // isHiddenRankupMile shows the rankup layout. The branch bits (flags 19 and 20)
                // are ORed into the local copy only, never into mDirtyFlags.
                if((dirtyFlags & 0x6002L) != 0) {
                    if(modelIsHiddenRankupMileGetValueBooleanModelIsHiddenRankupMile) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read safe.unbox(model.isHiddenRankupMile.getValue()) ? View.GONE : View.VISIBLE
                modelIsHiddenRankupMileViewGONEViewVISIBLE = ((modelIsHiddenRankupMileGetValueBooleanModelIsHiddenRankupMile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (model != null) {
                        // read model.lastMile
                        modelLastMile = model.getLastMile();
                    }
                    // Slot 2 holds lastMile, so a later change to it comes back to onFieldChange
                    // as case 2 and sets 0x4.
                    updateLiveDataRegistration(2, modelLastMile);


                    if (modelLastMile != null) {
                        // read model.lastMile.getValue()
                        modelLastMileGetValue = modelLastMile.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (model != null) {
                        // read model.rankupMileTitle
                        modelRankupMileTitle = model.getRankupMileTitle();
                    }
                    updateLiveDataRegistration(3, modelRankupMileTitle);


                    if (modelRankupMileTitle != null) {
                        // read model.rankupMileTitle.getValue()
                        modelRankupMileTitleGetValue = modelRankupMileTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (model != null) {
                        // read model.rankupMile
                        modelRankupMile = model.getRankupMile();
                    }
                    updateLiveDataRegistration(4, modelRankupMile);


                    if (modelRankupMile != null) {
                        // read model.rankupMile.getValue()
                        modelRankupMileGetValue = modelRankupMile.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (model != null) {
                        // read model.lastPoint
                        modelLastPoint = model.getLastPoint();
                    }
                    updateLiveDataRegistration(5, modelLastPoint);


                    if (modelLastPoint != null) {
                        // read model.lastPoint.getValue()
                        modelLastPointGetValue = modelLastPoint.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (model != null) {
                        // read model.point
                        modelPoint = model.getPoint();
                    }
                    updateLiveDataRegistration(6, modelPoint);


                    if (modelPoint != null) {
                        // read model.point.getValue()
                        modelPointGetValue = modelPoint.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (model != null) {
                        // read model.lastMileTerm
                        modelLastMileTerm = model.getLastMileTerm();
                    }
                    updateLiveDataRegistration(7, modelLastMileTerm);


                    if (modelLastMileTerm != null) {
                        // read model.lastMileTerm.getValue()
                        modelLastMileTermGetValue = modelLastMileTerm.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (model != null) {
                        // read model.lastRank
                        modelLastRank = model.getLastRank();
                    }
                    updateLiveDataRegistration(8, modelLastRank);


                    if (modelLastRank != null) {
                        // read model.lastRank.getValue()
                        modelLastRankGetValue = modelLastRank.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (model != null) {
                        // read model.isHiddenHistory
                        modelIsHiddenHistory = model.isHiddenHistory();
                    }
                    updateLiveDataRegistration(9, modelIsHiddenHistory);


                    if (modelIsHiddenHistory != null) {
                        // read model.isHiddenHistory.getValue()
                        modelIsHiddenHistoryGetValue = modelIsHiddenHistory.getValue();
                    }


                    // read safe.unbox(model.isHiddenHistory.getValue())
                    modelIsHiddenHistoryGetValueBooleanModelIsHiddenHistory = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenHistoryGetValue);
                // Example: isHiddenHistory holding true sets flag 16 in the local copy and yields
                // View.GONE, hiding both history buttons. False or null sets flag 15 and yields
                // View.VISIBLE.
                if((dirtyFlags & 0x6200L) != 0) {
                    if(modelIsHiddenHistoryGetValueBooleanModelIsHiddenHistory) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read safe.unbox(model.isHiddenHistory.getValue()) ? View.GONE : View.VISIBLE
                modelIsHiddenHistoryViewGONEViewVISIBLE = ((modelIsHiddenHistoryGetValueBooleanModelIsHiddenHistory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (model != null) {
                        // read model.mileTerm
                        modelMileTerm = model.getMileTerm();
                    }
                    updateLiveDataRegistration(10, modelMileTerm);


                    if (modelMileTerm != null) {
                        // read model.mileTerm.getValue()
                        modelMileTermGetValue = modelMileTerm.getValue();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (model != null) {
                        // read model.isHiddenLastYearRank
                        modelIsHiddenLastYearRank = model.isHiddenLastYearRank();
                    }
                    updateLiveDataRegistration(11, modelIsHiddenLastYearRank);


                    if (modelIsHiddenLastYearRank != null) {
                        // read model.isHiddenLastYearRank.getValue()
                        modelIsHiddenLastYearRankGetValue = modelIsHiddenLastYearRank.getValue();
                    }


                    // read safe.unbox(model.isHiddenLastYearRank.getValue())
                    modelIsHiddenLastYearRankGetValueBooleanModelIsHiddenLastYearRank = androidx.databinding.ViewDataBinding.safeUnbox(modelIsHiddenLastYearRankGetValue);
                // Same pattern as the other two Booleans: true sets flag 18 locally and hides the
                // last-year layout, while false or null sets flag 17 and shows it.
                if((dirtyFlags & 0x6800L) != 0) {
                    if(modelIsHiddenLastYearRankGetValueBooleanModelIsHiddenLastYearRank) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read safe.unbox(model.isHiddenLastYearRank.getValue()) ? View.GONE : View.VISIBLE
                modelIsHiddenLastYearRankViewGONEViewVISIBLE = ((modelIsHiddenLastYearRankGetValueBooleanModelIsHiddenLastYearRank) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // nowRank's own bit is 0x1000, so the model and invalidate bits make its mask 0x7000
            // rather than the 0x6xxx form of the others.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (model != null) {
                        // read model.nowRank
                        modelNowRank = model.getNowRank();
                    }
                    updateLiveDataRegistration(12, modelNowRank);


                    if (modelNowRank != null) {
                        // read model.nowRank.getValue()
                        modelNowRankGetValue = modelNowRank.getValue();
                    }
            }
        }

        // Second phase, outside the lock. Each guard repeats its read-phase mask, so a view is
        // written only when its value was just read. Otherwise the local defaults would overwrite
        // it: null text, or 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x6200L) != 0) {

            // Both history buttons take one value, so they always hide and show together.
            this.kaoMileConfirmMileHistoryButton.setVisibility(modelIsHiddenHistoryViewGONEViewVISIBLE);
            this.kaoMileConfirmMileHistoryButton2.setVisibility(modelIsHiddenHistoryViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // Shown or hidden from isHiddenLastYearRank alone; the texts inside it are still
            // written by the guards below.
            this.kaoMileConfirmMileLastYearLayout.setVisibility(modelIsHiddenLastYearRankViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Views ending in 2 receive the "last" values throughout: nowMile goes here and
            // lastMile to kaoMileConfirmMileNumberValue2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMileNumberValue, modelNowMileGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMileNumberValue2, modelLastMileGetValue);
        }
        // point and lastPoint are written in the opposite order from their read blocks (0x6040
        // before 0x6020); only the order of the writes changes.
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMilePointValue, modelPointGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMilePointValue2, modelLastPointGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Uses the 0x7000 mask, so nowRank's text is set on a change to nowRank, a new model
            // or a full invalidate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMileRankText, modelNowRankGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMileRankText2, modelLastRankGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMileTerm, modelMileTermGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmMileTerm2, modelLastMileTermGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Hides or shows the rankup layout as a whole from isHiddenRankupMile.
            this.kaoMileConfirmRankupMileLayout.setVisibility(modelIsHiddenRankupMileViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmRankupMileNumberValue, modelRankupMileGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The rankup title and number are still written while their layout is GONE, so they
            // are current as soon as it becomes VISIBLE again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kaoMileConfirmRankupMileTitle1, modelRankupMileTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.nowMile
        flag 1 (0x2L): model.isHiddenRankupMile
        flag 2 (0x4L): model.lastMile
        flag 3 (0x8L): model.rankupMileTitle
        flag 4 (0x10L): model.rankupMile
        flag 5 (0x20L): model.lastPoint
        flag 6 (0x40L): model.point
        flag 7 (0x80L): model.lastMileTerm
        flag 8 (0x100L): model.lastRank
        flag 9 (0x200L): model.isHiddenHistory
        flag 10 (0x400L): model.mileTerm
        flag 11 (0x800L): model.isHiddenLastYearRank
        flag 12 (0x1000L): model.nowRank
        flag 13 (0x2000L): model
        flag 14 (0x4000L): invalidate all
        flag 15 (0x8000L): safe.unbox(model.isHiddenHistory.getValue()) is false
        flag 16 (0x10000L): safe.unbox(model.isHiddenHistory.getValue()) is true
        flag 17 (0x20000L): safe.unbox(model.isHiddenLastYearRank.getValue()) is false
        flag 18 (0x40000L): safe.unbox(model.isHiddenLastYearRank.getValue()) is true
        flag 19 (0x80000L): safe.unbox(model.isHiddenRankupMile.getValue()) is false
        flag 20 (0x100000L): safe.unbox(model.isHiddenRankupMile.getValue()) is true
    flag mapping end*/
}
