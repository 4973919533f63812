/*
 * Binds the views of the common list fragment layout into one object of typed, final references:
 * an empty-state group, an error-state group with a button, a circular progress bar and a
 * RecyclerView. Callers either inflate the layout through inflate, which then hands the new root
 * to bind, or pass an already inflated root straight to bind. bind resolves every child by id
 * before it builds anything, so a returned binding always holds all nine non-null child views. If
 * any one is absent, it throws instead of returning a partial binding.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldedex.ma2.view.R;

final public class FragmentNautilusCommonListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reachable only through getRoot.
     */
    @NonNull
    final private ConstraintLayout rootView;
    @NonNull
    final public ImageView emptyImageView;
    @NonNull
    final public TextView emptyTextView;
    @NonNull
    final public ConstraintLayout emptyView;
    @NonNull
    final public Button errorButton;
    @NonNull
    final public ImageView errorImageView;
    @NonNull
    final public TextView errorTextView;
    @NonNull
    final public ConstraintLayout errorView;
    @NonNull
    final public ProgressBar progressCircular;
    @NonNull
    final public RecyclerView recycler;

    /**
     * Only bind calls this, and only after it has found every view, so no argument is null here.
     */
    private FragmentNautilusCommonListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView emptyImageView,
        @NonNull TextView emptyTextView,
        @NonNull ConstraintLayout emptyView,
        @NonNull Button errorButton,
        @NonNull ImageView errorImageView,
        @NonNull TextView errorTextView,
        @NonNull ConstraintLayout errorView,
        @NonNull ProgressBar progressCircular,
        @NonNull RecyclerView recycler
    ) {
        this.rootView = rootView;
        this.emptyImageView = emptyImageView;
        this.emptyTextView = emptyTextView;
        this.emptyView = emptyView;
        this.errorButton = errorButton;
        this.errorImageView = errorImageView;
        this.errorTextView = errorTextView;
        this.errorView = errorView;
        this.progressCircular = progressCircular;
        this.recycler = recycler;
    }

    /**
     * Typed as ConstraintLayout because bind casts the root to that type before building the
     * binding.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params are not resolved against any container
     * and the view stays detached until the caller adds it.
     */
    @NonNull
    public static FragmentNautilusCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException.
     */
    public static FragmentNautilusCommonListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true inflate would return parent rather
        // than the layout root, and bind would then search and cast the wrong view; parent is
        // still used to build the root's layout params.
        final View root = inflater.inflate(R.layout.fragment_nautilus_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere, as long as it is a ConstraintLayout whose children
     * carry every id looked up below.
     */
    @NonNull
    public static FragmentNautilusCommonListBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so when a lookup fails the exception below names
        // exactly that view.
        int id;

        // Lookups run in a fixed order and stop at the first null; for example, if
        // empty_image_view and empty_text_view are found but empty_view is not, id still equals
        // R.id.empty_view when control falls out of the nested ifs.
        id = R.id.empty_image_view;
        final ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
        if (emptyImageView != null) {
            id = R.id.empty_text_view;
            final TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView != null) {
                id = R.id.empty_view;
                final ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    id = R.id.error_button;
                    final Button errorButton = ViewBindings.findChildViewById(rootView, id);
                    if (errorButton != null) {
                        id = R.id.error_image_view;
                        final ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
                        if (errorImageView != null) {
                            id = R.id.error_text_view;
                            final TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
                            if (errorTextView != null) {
                                id = R.id.error_view;
                                final ConstraintLayout errorView = ViewBindings.findChildViewById(rootView, id);
                                if (errorView != null) {
                                    id = R.id.progress_circular;
                                    final ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
                                    if (progressCircular != null) {
                                        id = R.id.recycler;
                                        final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                                        if (recycler != null) {
                                            // The cast throws ClassCastException if the root view
                                            // is not a ConstraintLayout.
                                            return new FragmentNautilusCommonListBinding(
                                                (ConstraintLayout) rootView,
                                                emptyImageView,
                                                emptyTextView,
                                                emptyView,
                                                errorButton,
                                                errorImageView,
                                                errorTextView,
                                                errorView,
                                                progressCircular,
                                                recycler
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after some lookup returned null; getResourceName turns that id into its
        // full package:type/entry name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
