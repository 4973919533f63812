/*
 * Binds the seven child views of the fragment_event_list layout, rooted in a RelativeLayout, into
 * public final fields: a RecyclerView, a ProgressBar and a RelativeLayout, and a LinearLayout, an
 * ImageView and two TextViews. Inflation through either overload and direct use on an existing
 * root both go through bind. bind is the only code that builds an instance, so a returned binding
 * has every field set. Lookups are scoped to the given root, which lets this layout reuse ids such
 * as progress and recycler that other layouts also declare.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class FragmentEventListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Fields are public and final; callers read them directly, and none can be null after a
     * successful bind.
     */
    @NonNull
    public final TextView emptyDescription;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final RecyclerView recycler;

    private FragmentEventListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView emptyDescription, @NonNull ImageView emptyImage,
            @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTitle,
            @NonNull ProgressBar progress, @NonNull RelativeLayout progressLayout,
            @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.emptyDescription = emptyDescription;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyTitle = emptyTitle;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root element's layout_ attributes are not turned
        // into LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for LayoutParams; attaching happens through addView, which
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_event_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, a failing bind leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEventListBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.empty_description;
            // The order of lookups decides which id is reported: with empty_description and
            // recycler both absent, the exception names empty_description.
            TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
            if (emptyDescription == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_title;
            TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Reached only when all seven lookups have found views; the cast then requires
            // rootView to be a RelativeLayout.
            return new FragmentEventListBinding((RelativeLayout) rootView, emptyDescription,
                    emptyImage, emptyLayout, emptyTitle, progress, progressLayout, recycler);
        }
        // getResourceName turns the int id back into its full resource name, so the message shows
        // a readable name ending in something like id/empty_description rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
