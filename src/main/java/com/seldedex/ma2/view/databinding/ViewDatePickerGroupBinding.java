/*
 * Wraps the date picker group layout, whose LinearLayout root contains a nested LinearLayout, a
 * date text, an icon image and a title text. inflate builds the layout and delegates to bind. bind
 * resolves the four children by id in a fixed order and returns a binding only when all of them
 * are present; otherwise it throws with the name of the first absent id.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.seldedex.ma2.view.R;

final public class ViewDatePickerGroupBinding implements ViewBinding {
    /**
     * Root of the layout, distinct from the nested datePickerLayout field.
     */
    @NonNull
    final private LinearLayout rootView;
    @NonNull
    final public LinearLayout datePickerLayout;
    @NonNull
    final public MaterialTextView dateText;
    @NonNull
    final public ImageView iconImage;
    @NonNull
    final public MaterialTextView titleText;

    private ViewDatePickerGroupBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout datePickerLayout,
        @NonNull MaterialTextView dateText,
        @NonNull ImageView iconImage,
        @NonNull MaterialTextView titleText
    ) {
        this.rootView = rootView;
        this.datePickerLayout = datePickerLayout;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewDatePickerGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatePickerGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, so bind casts the right view, and
        // parent only supplies layout params; a null parent with attachToParent true fails in
        // addView.
        final View root = inflater.inflate(R.layout.view_date_picker_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatePickerGroupBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the exception names the view that was not found.
        int id;

        id = R.id.date_picker_layout;
        final LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
        if (datePickerLayout != null) {
            id = R.id.date_text;
            final MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText != null) {
                id = R.id.icon_image;
                final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.title_text;
                    final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The cast requires the root to be a LinearLayout; any other type throws
                        // ClassCastException.
                        return new ViewDatePickerGroupBinding(
                            (LinearLayout) rootView,
                            datePickerLayout,
                            dateText,
                            iconImage,
                            titleText
                        );
                    }
                }
            }
        }

        // For example, with date_picker_layout and date_text found but icon_image absent, id is
        // R.id.icon_image here, and its resource name goes into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
