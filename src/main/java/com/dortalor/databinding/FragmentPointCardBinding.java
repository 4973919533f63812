/*
 * Binds the sixteen child views of the fragment_point_card layout, rooted in a RelativeLayout,
 * into public final fields. These are two Buttons, seven TextViews, three LinearLayouts, two plain
 * Views, a ProgressBar and a second RelativeLayout. Both inflate overloads inflate the layout and
 * then call bind, which can also wrap a root inflated elsewhere. bind looks up each id under that
 * root in a fixed order and only then calls the private constructor, so a binding either holds all
 * sixteen views or is never created.
 */
package com.dortalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortalor.R;

public final class FragmentPointCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button aboutReadReciptButton;

    @NonNull
    public final TextView pointBalance;

    @NonNull
    public final TextView pointBalanceHeaderTitle;

    @NonNull
    public final TextView pointExpirationCount;

    @NonNull
    public final TextView pointExpirationCountTitle;

    @NonNull
    public final TextView pointExpirationDate;

    @NonNull
    public final TextView pointExpirationDateTitle;

    @NonNull
    public final LinearLayout pointExpirationLayout;

    @NonNull
    public final LinearLayout pointHistoryBaseLayout;

    @NonNull
    public final LinearLayout pointHistoryHeader;

    /**
     * Typed as plain View, like pointHistoryTopBorder, so bind accepts a view of any class under
     * this id; only the presence of the id is checked.
     */
    @NonNull
    public final View pointHistoryHeaderBorder;

    @NonNull
    public final TextView pointHistoryHeaderTitle;

    @NonNull
    public final View pointHistoryTopBorder;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final Button readReciptButton;

    /**
     * The parameter order must match the argument list in bind; adjacent parameters often share a
     * type (seven TextViews, three LinearLayouts), so a swap would still compile and put views
     * into the wrong fields.
     */
    private FragmentPointCardBinding(@NonNull RelativeLayout rootView,
            @NonNull Button aboutReadReciptButton, @NonNull TextView pointBalance,
            @NonNull TextView pointBalanceHeaderTitle, @NonNull TextView pointExpirationCount,
            @NonNull TextView pointExpirationCountTitle, @NonNull TextView pointExpirationDate,
            @NonNull TextView pointExpirationDateTitle,
            @NonNull LinearLayout pointExpirationLayout,
            @NonNull LinearLayout pointHistoryBaseLayout, @NonNull LinearLayout pointHistoryHeader,
            @NonNull View pointHistoryHeaderBorder, @NonNull TextView pointHistoryHeaderTitle,
            @NonNull View pointHistoryTopBorder, @NonNull ProgressBar progress,
            @NonNull RelativeLayout progressLayout, @NonNull Button readReciptButton) {
        this.rootView = rootView;
        this.aboutReadReciptButton = aboutReadReciptButton;
        this.pointBalance = pointBalance;
        this.pointBalanceHeaderTitle = pointBalanceHeaderTitle;
        this.pointExpirationCount = pointExpirationCount;
        this.pointExpirationCountTitle = pointExpirationCountTitle;
        this.pointExpirationDate = pointExpirationDate;
        this.pointExpirationDateTitle = pointExpirationDateTitle;
        this.pointExpirationLayout = pointExpirationLayout;
        this.pointHistoryBaseLayout = pointHistoryBaseLayout;
        this.pointHistoryHeader = pointHistoryHeader;
        this.pointHistoryHeaderBorder = pointHistoryHeaderBorder;
        this.pointHistoryHeaderTitle = pointHistoryHeaderTitle;
        this.pointHistoryTopBorder = pointHistoryTopBorder;
        this.progress = progress;
        this.progressLayout = progressLayout;
        this.readReciptButton = readReciptButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root is created without container LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching; parent only shapes LayoutParams, and
        // the addView below does the attaching, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_point_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPointCardBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.about_read_recipt_button;
            // Lookups run top to bottom and stop at the first null; each result is cast to the
            // local's type, so a different class under a Button or TextView id throws
            // ClassCastException here rather than breaking out.
            Button aboutReadReciptButton = ViewBindings.findChildViewById(rootView, id);
            if (aboutReadReciptButton == null) {
                break missingId;
            }

            id = R.id.point_balance;
            TextView pointBalance = ViewBindings.findChildViewById(rootView, id);
            if (pointBalance == null) {
                break missingId;
            }

            id = R.id.point_balance_header_title;
            TextView pointBalanceHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointBalanceHeaderTitle == null) {
                break missingId;
            }

            id = R.id.point_expiration_count;
            TextView pointExpirationCount = ViewBindings.findChildViewById(rootView, id);
            if (pointExpirationCount == null) {
                break missingId;
            }

            id = R.id.point_expiration_count_title;
            TextView pointExpirationCountTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointExpirationCountTitle == null) {
                break missingId;
            }

            id = R.id.point_expiration_date;
            TextView pointExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (pointExpirationDate == null) {
                break missingId;
            }

            id = R.id.point_expiration_date_title;
            TextView pointExpirationDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointExpirationDateTitle == null) {
                break missingId;
            }

            id = R.id.point_expiration_layout;
            LinearLayout pointExpirationLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointExpirationLayout == null) {
                break missingId;
            }

            id = R.id.point_history_base_layout;
            LinearLayout pointHistoryBaseLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointHistoryBaseLayout == null) {
                break missingId;
            }

            id = R.id.point_history_header;
            LinearLayout pointHistoryHeader = ViewBindings.findChildViewById(rootView, id);
            if (pointHistoryHeader == null) {
                break missingId;
            }

            id = R.id.point_history_header_border;
            // Because the local is declared as View, this lookup succeeds for a view of any class
            // with this id, unlike the typed lookups around it.
            View pointHistoryHeaderBorder = ViewBindings.findChildViewById(rootView, id);
            if (pointHistoryHeaderBorder == null) {
                break missingId;
            }

            id = R.id.point_history_header_title;
            TextView pointHistoryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (pointHistoryHeaderTitle == null) {
                break missingId;
            }

            id = R.id.point_history_top_border;
            View pointHistoryTopBorder = ViewBindings.findChildViewById(rootView, id);
            if (pointHistoryTopBorder == null) {
                break missingId;
            }

            // progress and progress_layout are app-wide id constants shared with other layouts;
            // because the search starts at this rootView, views with the same names elsewhere are
            // not picked up.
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

            id = R.id.read_recipt_button;
            Button readReciptButton = ViewBindings.findChildViewById(rootView, id);
            if (readReciptButton == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; with another root type, all sixteen lookups can
            // succeed and the cast still throws.
            return new FragmentPointCardBinding((RelativeLayout) rootView, aboutReadReciptButton,
                    pointBalance, pointBalanceHeaderTitle, pointExpirationCount,
                    pointExpirationCountTitle, pointExpirationDate, pointExpirationDateTitle,
                    pointExpirationLayout, pointHistoryBaseLayout, pointHistoryHeader,
                    pointHistoryHeaderBorder, pointHistoryHeaderTitle, pointHistoryTopBorder,
                    progress, progressLayout, readReciptButton);
        }
        // Example: if read_recipt_button is the only id missing, the fifteen earlier lookups pass,
        // id holds R.id.read_recipt_button, and the message ends with id/read_recipt_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
