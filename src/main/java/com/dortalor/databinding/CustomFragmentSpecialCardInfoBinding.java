/*
 * Declares the typed view fields and the model variable for the special card info layout, and
 * creates instances either by inflating R.layout.custom_fragment_special_card_info or by binding a
 * view already inflated from it. A concrete subclass fills the fields through the protected
 * constructor and supplies setModel. The static methods go through ViewDataBinding, which returns
 * the binding class registered for this layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the matching component overload.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortalor.R;

public abstract class CustomFragmentSpecialCardInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView customPointCardBarcodeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView customPointCardBarcodeText;
    @NonNull
    public final android.widget.ImageButton customPointCardButton;
    @NonNull
    public final ImageView customPointCardImage;
    @NonNull
    public final ImageView customPointCardRankImage;
    @NonNull
    public final android.widget.ImageButton customPointCardReload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView customPointCardSuggestion;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout customPointCardTimerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView customSpecialCardTimer;
    @Bindable
    protected com.lv.imanara.custom.member.card.PointCardViewModel mModel;

    /**
     * _localFieldCount is the number of LiveData observer slots the subclass uses; each view
     * argument is stored unchanged in the field of the same name.
     */
    protected CustomFragmentSpecialCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView customPointCardBarcodeImage
        , androidx.appcompat.widget.AppCompatTextView customPointCardBarcodeText
        , android.widget.ImageButton customPointCardButton
        , ImageView customPointCardImage
        , ImageView customPointCardRankImage
        , android.widget.ImageButton customPointCardReload
        , androidx.appcompat.widget.AppCompatTextView customPointCardSuggestion
        , androidx.constraintlayout.widget.ConstraintLayout customPointCardTimerLayout
        , androidx.appcompat.widget.AppCompatTextView customSpecialCardTimer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customPointCardBarcodeImage = customPointCardBarcodeImage;
        this.customPointCardBarcodeText = customPointCardBarcodeText;
        this.customPointCardButton = customPointCardButton;
        this.customPointCardImage = customPointCardImage;
        this.customPointCardRankImage = customPointCardRankImage;
        this.customPointCardReload = customPointCardReload;
        this.customPointCardSuggestion = customPointCardSuggestion;
        this.customPointCardTimerLayout = customPointCardTimerLayout;
        this.customSpecialCardTimer = customSpecialCardTimer;
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setModel(@Nullable com.lv.imanara.custom.member.card.PointCardViewModel Model);

    @Nullable
    public com.lv.imanara.custom.member.card.PointCardViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static CustomFragmentSpecialCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and the caller adds getRoot() itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomFragmentSpecialCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomFragmentSpecialCardInfoBinding>inflateInternal(inflater, R.layout.custom_fragment_special_card_info, root, attachToRoot, component);
    }
    @NonNull
    public static CustomFragmentSpecialCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() in a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomFragmentSpecialCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomFragmentSpecialCardInfoBinding>inflateInternal(inflater, R.layout.custom_fragment_special_card_info, null, false, component);
    }
    public static CustomFragmentSpecialCardInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomFragmentSpecialCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for the layout id and the result is cast to this type.
        return (CustomFragmentSpecialCardInfoBinding)bind(component, view, R.layout.custom_fragment_special_card_info);
    }
}
