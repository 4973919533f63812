/*
 * Holds the seven views of the point card rank layout and the PointCardViewModel bound to them. It
 * builds instances either by inflating that layout or by binding a view that is already inflated.
 * The factories without a component argument pass the default binding component to the deprecated
 * overloads. Every factory resolves against R.layout.custom_fragment_point_card_rank.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

/**
 * Binding for the point card rank layout.
 */
public abstract class CustomFragmentPointCardRankBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatTextView customPointCardNowRankTitle;
    public final androidx.appcompat.widget.AppCompatTextView customPointCardPointHistory1;
    public final androidx.appcompat.widget.AppCompatTextView customPointCardPointHistory2;
    public final androidx.appcompat.widget.AppCompatTextView customPointCardPointHistory3;
    public final android.widget.ImageView customPointCardRankImage;
    public final androidx.appcompat.widget.AppCompatTextView customPointCardRankupInformationText;
    public final androidx.appcompat.widget.AppCompatTextView customPointCardSuggestion;
    // variables
    @Bindable
    protected com.lv.imanara.custom.member.card.PointCardViewModel mModel;

    /**
     * The views arrive already looked up. _localFieldCount is handed to ViewDataBinding as the
     * number of observable slots this binding tracks.
     */
    protected CustomFragmentPointCardRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView customPointCardNowRankTitle
        , androidx.appcompat.widget.AppCompatTextView customPointCardPointHistory1
        , androidx.appcompat.widget.AppCompatTextView customPointCardPointHistory2
        , androidx.appcompat.widget.AppCompatTextView customPointCardPointHistory3
        , android.widget.ImageView customPointCardRankImage
        , androidx.appcompat.widget.AppCompatTextView customPointCardRankupInformationText
        , androidx.appcompat.widget.AppCompatTextView customPointCardSuggestion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customPointCardNowRankTitle = customPointCardNowRankTitle;
        this.customPointCardPointHistory1 = customPointCardPointHistory1;
        this.customPointCardPointHistory2 = customPointCardPointHistory2;
        this.customPointCardPointHistory3 = customPointCardPointHistory3;
        this.customPointCardRankImage = customPointCardRankImage;
        this.customPointCardRankupInformationText = customPointCardRankupInformationText;
        this.customPointCardSuggestion = customPointCardSuggestion;
    }
    /**
     * getModel returns the mModel field as stored, which is null until a model is set.
     */
    public abstract void setModel(com.lv.imanara.custom.member.card.PointCardViewModel model);
    public com.lv.imanara.custom.member.card.PointCardViewModel getModel() {
        return mModel;
    }
    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    public static CustomFragmentPointCardRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, the root only supplies layout parameters, and the new view is not
     * added to it.
     */
    public static CustomFragmentPointCardRankBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomFragmentPointCardRankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result of inflateInternal is cast to this binding type for this layout.
        return (CustomFragmentPointCardRankBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_fragment_point_card_rank, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static CustomFragmentPointCardRankBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CustomFragmentPointCardRankBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_fragment_point_card_rank, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static CustomFragmentPointCardRankBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomFragmentPointCardRankBinding bind(View view, Object bindingComponent) {
        // The lookup is keyed by this layout id, and the result is cast to this binding type.
        return (CustomFragmentPointCardRankBinding)bind(bindingComponent, view, R.layout.custom_fragment_point_card_rank);
    }
}
