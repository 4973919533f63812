/*
 * Binds an empty-list state: a LinearLayoutCompat container, a reload MaterialButton, and title
 * and message text views. Its root is the parent view the layout is inflated into, not a view of
 * its own, so inflate always attaches to parent and then binds parent. bind finds the four views
 * under that root or throws, naming the first missing id.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldedex.ma2.view.R;

final public class ViewListEmptyBinding implements ViewBinding {
    /**
     * Typed as View because it is whatever container was passed in, not a view inflated from the
     * layout.
     */
    @NonNull
    final private View rootView;
    @NonNull
    final public LinearLayoutCompat layoutRootEmpty;
    @NonNull
    final public MaterialButton viewButtonEmptyReload;
    @NonNull
    final public AppCompatTextView viewTextEmptyMessage;
    @NonNull
    final public AppCompatTextView viewTextEmptyTitle;

    private ViewListEmptyBinding(
        @NonNull View rootView,
        @NonNull LinearLayoutCompat layoutRootEmpty,
        @NonNull MaterialButton viewButtonEmptyReload,
        @NonNull AppCompatTextView viewTextEmptyMessage,
        @NonNull AppCompatTextView viewTextEmptyTitle
    ) {
        this.rootView = rootView;
        this.layoutRootEmpty = layoutRootEmpty;
        this.viewButtonEmptyReload = viewButtonEmptyReload;
        this.viewTextEmptyMessage = viewTextEmptyMessage;
        this.viewTextEmptyTitle = viewTextEmptyTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parent is required, since the layout is added straight into it and it becomes the binding's
     * root; a null parent throws NullPointerException with the message parent before any inflation
     * takes place.
     */
    @NonNull
    public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate attaches the new views to parent, so
        // bind can then find them by searching parent.
        inflater.inflate(R.layout.view_list_empty, parent);
        return bind(parent);
    }

    /**
     * When called directly, rootView must be the view that contains the layout's children; no cast
     * is applied, so any View type is accepted.
     */
    @NonNull
    public static ViewListEmptyBinding bind(@NonNull View rootView) {
        // Records the current lookup id so that a failure can report it.
        int id;

        id = R.id.layout_root_empty;
        final LinearLayoutCompat layoutRootEmpty = ViewBindings.findChildViewById(rootView, id);
        if (layoutRootEmpty != null) {
            id = R.id.view_button_empty_reload;
            final MaterialButton viewButtonEmptyReload = ViewBindings.findChildViewById(rootView, id);
            if (viewButtonEmptyReload != null) {
                id = R.id.view_text_empty_message;
                final AppCompatTextView viewTextEmptyMessage = ViewBindings.findChildViewById(rootView, id);
                if (viewTextEmptyMessage != null) {
                    id = R.id.view_text_empty_title;
                    final AppCompatTextView viewTextEmptyTitle = ViewBindings.findChildViewById(rootView, id);
                    if (viewTextEmptyTitle != null) {
                        // rootView is stored as given, so getRoot returns the same container that
                        // was passed in.
                        return new ViewListEmptyBinding(
                            rootView,
                            layoutRootEmpty,
                            viewButtonEmptyReload,
                            viewTextEmptyMessage,
                            viewTextEmptyTitle
                        );
                    }
                }
            }
        }

        // Reached only on a null lookup; for example, a missing view_text_empty_title leaves id at
        // that value, and it appears in the message by its resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
