/*
 * Binds the six child views of the fragment_point_prize_list layout, rooted in a RelativeLayout,
 * into public final fields: a RecyclerView, a ProgressBar, a RelativeLayout, a LinearLayout and
 * two TextViews. Either inflate overload leads to bind. bind can also wrap a root from elsewhere
 * and is the only caller of the private constructor. It returns a binding only when all six ids
 * are found beneath the root.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentPointPrizeListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noPrizeDescription;

    @NonNull
    public final LinearLayout noPrizeLayout;

    @NonNull
    public final TextView noPrizeTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Stores the references without checking them; bind has already verified each one, and keeping
     * the constructor private ensures that always holds.
     */
    private FragmentPointPrizeListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noPrizeDescription, @NonNull LinearLayout noPrizeLayout,
            @NonNull TextView noPrizeTitle, @NonNull ProgressBar progress,
            @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.noPrizeDescription = noPrizeDescription;
        this.noPrizeLayout = noPrizeLayout;
        this.noPrizeTitle = noPrizeTitle;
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
    public static FragmentPointPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root carries no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointPrizeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView rather than the inflater; a non-null parent here only
        // supplies LayoutParams, and attachToParent true with no parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_point_prize_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPointPrizeListBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.no_prize_description;
            // Each lookup searches beneath rootView only and casts to the local's type; a view of
            // another class with this id throws ClassCastException instead of breaking to the
            // error path.
            TextView noPrizeDescription = ViewBindings.findChildViewById(rootView, id);
            if (noPrizeDescription == null) {
                break missingId;
            }

            id = R.id.no_prize_layout;
            LinearLayout noPrizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noPrizeLayout == null) {
                break missingId;
            }

            id = R.id.no_prize_title;
            TextView noPrizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (noPrizeTitle == null) {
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

            // Requires rootView to be a RelativeLayout; another root type fails this cast even
            // though all six views were found.
            return new FragmentPointPrizeListBinding((RelativeLayout) rootView, noPrizeDescription,
                    noPrizeLayout, noPrizeTitle, progress, progressLayout, recycler);
        }
        // With no_prize_layout and recycler both absent, the second lookup breaks first, so the
        // message names only no_prize_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
