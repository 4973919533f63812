/*
 * Holds typed references to the in-app browser layout: a NautilusWebView, a MaterialToolbar
 * header, a linear progress indicator and a SwipeRefreshLayout. inflate creates the layout and
 * passes its root to bind. bind looks up each of the four views by id and either returns a binding
 * holding all of them or throws, naming the first one that is missing.
 */
package com.seldedex.ma2.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldedex.ma2.view.R;
import com.seldedex.ma2.view.in_app_browser.inner.NautilusWebView;

final public class FragmentNautilusInAppBrowserBinding implements ViewBinding {
    /**
     * Root of the layout, reachable only through getRoot.
     */
    @NonNull
    final private ConstraintLayout rootView;
    @NonNull
    final public NautilusWebView fniabBrowser;
    @NonNull
    final public MaterialToolbar fniabHeader;
    @NonNull
    final public LinearProgressIndicator fniabProgress;
    @NonNull
    final public SwipeRefreshLayout fniabRefresher;

    private FragmentNautilusInAppBrowserBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull NautilusWebView fniabBrowser,
        @NonNull MaterialToolbar fniabHeader,
        @NonNull LinearProgressIndicator fniabProgress,
        @NonNull SwipeRefreshLayout fniabRefresher
    ) {
        this.rootView = rootView;
        this.fniabBrowser = fniabBrowser;
        this.fniabHeader = fniabHeader;
        this.fniabProgress = fniabProgress;
        this.fniabRefresher = fniabRefresher;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNautilusInAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNautilusInAppBrowserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, not parent;
        // attaching is done by hand afterwards, and attachToParent true with a null parent makes
        // addView throw.
        final View root = inflater.inflate(R.layout.fragment_nautilus_in_app_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNautilusInAppBrowserBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; on failure it still holds the missing view's id.
        int id;

        id = R.id.fniab_browser;
        final NautilusWebView fniabBrowser = ViewBindings.findChildViewById(rootView, id);
        if (fniabBrowser != null) {
            id = R.id.fniab_header;
            // The local is named fniabToolbar, but the constructor stores it in the fniabHeader
            // field.
            final MaterialToolbar fniabToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fniabToolbar != null) {
                id = R.id.fniab_progress;
                final LinearProgressIndicator fniabProgress = ViewBindings.findChildViewById(rootView, id);
                if (fniabProgress != null) {
                    id = R.id.fniab_refresher;
                    final SwipeRefreshLayout fniabRefresher = ViewBindings.findChildViewById(rootView, id);
                    if (fniabRefresher != null) {
                        // Casting throws ClassCastException unless the root is a ConstraintLayout.
                        return new FragmentNautilusInAppBrowserBinding(
                            (ConstraintLayout) rootView,
                            fniabBrowser,
                            fniabToolbar,
                            fniabProgress,
                            fniabRefresher
                        );
                    }
                }
            }
        }

        // Reached only after a null lookup; for example, if fniab_browser and fniab_header resolve
        // but fniab_progress does not, the message names fniab_progress.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
